/*
 * Loads the profile shown on a personal page and supports following that user and opening a chat
 * with them. getCurrentUserInfo accepts a user id that is either a Long or a String. For a Long,
 * it fetches tags and user info together with zip, reading the signed-in user's own record when
 * the id is theirs. For a String, it fetches the user first and then that user's tags. In both
 * paths, the tagged user is saved to userInfoCache and passed to the view's header, and request
 * failures show the error view. handleFollow and getChatUserList work through UserRepository2 and
 * the same cache.
 */
package com.evratix.thinksnsplus.modules.home.find;

import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.hyphenate.easeui.bean.ChatVerifiedBean;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MyFindPersonalPagerPresenter extends BasePresenter2<MyFindPersonalPagerContract.View> implements MyFindPersonalPagerContract.Presenter {

    @Inject
    AccountSourceFactory userInfoRepository;
    @Inject
    LocalDataSource chatRepository;
    @Inject
    CoverRepository coverRepository;
    @Inject
    UserRepository2 userRepository;
    @Inject
    FileDataSourceModule fileDataSourceModule;
    @Inject
    CommentDataSource2 commentDataSource2;
    @Inject
    CacheDataSource cacheDataSource;
    @Inject
    LocalDownloadFactory localDownloadFactory;
    @Inject
    ChatLocalSource chatLocalSource;
    @Inject
    BaseDynamicRepository baseDynamicRepository;

    @Inject
    public SharePolicy sharePolicy;

    @Inject
    public MyFindPersonalPagerPresenter(MyFindPersonalPagerContract.View rootView) {
        super(rootView);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void getCurrentUserInfo(Object user_id) {
        if (AppApplication.getAuthBean() == null
                || user_id == null) {
            return;
        }
        List<Object> userIds = new ArrayList<>();
        userIds.add(user_id);
        // Stays null for a String id, and that null is what selects the sequential branch below.
        Observable<List<UserTagBean>> usertagO = null;
        if (!(user_id instanceof String)) {
            usertagO = userRepository.getUserTags((Long) user_id);
        }
        // The instanceof test comes first, so the (Long) cast is never applied to a String id.
        boolean isSelf = !(user_id instanceof String) && AppApplication.getMyUserId() == (Long) user_id;
        if (usertagO == null) {
            // Keeps only the first user in the result. Tags are then requested with the numeric id
            // that the server returned.
            userRepository.getUserInfo(userIds)
                    .flatMap(userinfo -> Observable.just(userinfo.get(0)))
                    .subscribe(new ResponseSubscriber<UserInfoBean>() {
                        @Override
                        protected void onSuccess(final UserInfoBean remoteUser) {
                            // A null or zero id in the response is treated as a missing or deleted
                            // user, and no tag request is made.
                            if (remoteUser.getUser_id() == null || remoteUser.getUser_id() == 0) {
                                mRootView.loadNobodyOrDeleted();
                            } else {
                                // If the tag request fails, the header is not set and the error
                                // view is shown.
                                userRepository.getUserTags(remoteUser.getUser_id())
                                        .subscribe(new ResponseSubscriber<List<UserTagBean>>() {
                                            @Override
                                            protected void onSuccess(List<UserTagBean> usertag) {
                                                remoteUser.setTags(usertag);
                                                userInfoCache.saveUserInfo(remoteUser);
                                                mRootView.setHeaderUserInfo(remoteUser);
                                            }

                                            @Override
                                            protected void onFailure(String message, int code) {
                                                mRootView.loadAllError();
                                            }

                                            @Override
                                            protected void onException(Throwable throwable) {
                                                mRootView.loadAllError();
                                            }
                                        });
                            }
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            mRootView.loadAllError();
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            mRootView.loadAllError();
                        }
                    });

        } else {
            // zip waits for both requests and emits once. If either request fails, the combined
            // stream fails and loadAllError runs.
            addSubscrebe(Observable.zip(usertagO,
                    isSelf ?
                            Observable.<UserInfoBean>create(s -> userRepository.getCurrentLoginUserInfo().subscribe(s::onNext, s::onError, s::onCompleted)) :
                            userRepository.getUserInfo(userIds).map(userInfoBeans -> userInfoBeans.get(0)),
                    (usertag, userInfo) -> {
                        userInfo.setTags(usertag);
                        return userInfo;
                    })
                    .subscribe(new ResponseSubscriber<UserInfoBean>() {
                        @Override
                        protected void onSuccess(UserInfoBean userinfo) {
                            userInfoCache.saveUserInfo(userinfo);
                            mRootView.setHeaderUserInfo(userinfo);
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            mRootView.loadAllError();
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            mRootView.loadAllError();
                        }
                    }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void handleFollow(UserInfoBean userInfo) {
        userRepository.handleFollow(userInfo);
        mRootView.setFollowState(userInfo);
    }

    @Override
    public List<ChatUserInfoBean> getChatUserList(UserInfoBean fellowUserInfoBean) {
        List<ChatUserInfoBean> chatUserInfoBeanList = new ArrayList<>();
        UserInfoBean mineUserInfoBean = userInfoCache.getUserInfo(AppApplication.getMyUserId());
        chatUserInfoBeanList.add(toChatUserInfo(mineUserInfoBean));
        chatUserInfoBeanList.add(toChatUserInfo(fellowUserInfoBean));
        return chatUserInfoBeanList;
    }

    /**
     * Copies id, avatar URL, name and sex. A missing avatar becomes an empty string, and
     * verification data is copied only when present, otherwise the chat bean's verified field is
     * left unset.
     */
    private ChatUserInfoBean toChatUserInfo(UserInfoBean data) {
        ChatUserInfoBean chatUserInfoBean = new ChatUserInfoBean();
        chatUserInfoBean.setUser_id(data.getUser_id());//用户id
        chatUserInfoBean.setAvatar(data.getAvatar() == null ? "" : data.getAvatar().getUrl());//头像
        chatUserInfoBean.setName(data.getName());//名字
        chatUserInfoBean.setSex(data.getSex());//性别
        if (data.getVerified() != null) {
            ChatVerifiedBean chatVerifiedBean = new ChatVerifiedBean();
            chatVerifiedBean.setDescription(data.getVerified().getDescription());
            chatVerifiedBean.setIcon(data.getVerified().getIcon());
            chatVerifiedBean.setStatus(data.getVerified().getStatus());
            chatVerifiedBean.setType(data.getVerified().getType());
            chatUserInfoBean.setVerified(chatVerifiedBean);
        }
        return chatUserInfoBean;

    }



}
