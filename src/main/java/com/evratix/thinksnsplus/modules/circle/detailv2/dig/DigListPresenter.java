/*
 * Loads the list of users who liked an item and handles following them. requestNetData picks one
 * of three repositories by the view's type string, subscribes, and reports either the list or the
 * error back to the view together with the isLoadMore flag. There is no cache, so requestCacheData
 * always reports null. The four @Inject fields are set by DigListPresenterMembersInjector after
 * the constructor returns.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

@FragmentScoped
public class DigListPresenter extends BasePresenter2<DigListContract.View> implements DigListContract.Presenter {

    @Inject
    ChatRepository                   infoRepository;
    @Inject
    UserRepository2                  followRepository;
    @Inject
    BaseCircleRepository             circleRepository;
    @Inject
    BaseDynamicRepository            dynamicRepository;

    @Inject
    public DigListPresenter(DigListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        Observable observable = null;
        switch (mRootView.getType()) {
            case "info":
                // The info query takes the source id as a String, so id 42 is sent as "42".
                observable = infoRepository.getInfoDigListV2(String.valueOf(mRootView.getSourceId()), maxId);
                break;
            case "post":
                // Only the post query also sends a page size, TSListFragment.DEFAULT_PAGE_SIZE.
                observable = circleRepository.getPostDigList(mRootView.getSourceId(), TSListFragment.DEFAULT_PAGE_SIZE, maxId);
                break;
            case "dynamic":
                observable = dynamicRepository.getDynamicDigListV2(mRootView.getSourceId(), maxId);
                break;
            default:
                break;
        }
        // isLoadMore is final so that the anonymous subscriber can carry it into each callback.
        addSubscrebe(observable.subscribe(new ResponseSubscriber() {
            @Override
            protected void onSuccess(Object data) {
                // The raw cast expects each of the three repositories to emit a List.
                List newList = (List) data;
                mRootView.onNetResponseSuccess(newList, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                // Only shows the message; unlike onException, it does not pass isLoadMore to the
                // view.
                mRootView.showMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // There is no local cache, so the view always receives null here.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void handleFollowUser(int position, UserInfoBean data) {
        // The view is refreshed right after handleFollow returns, without looking at any result.
        followRepository.handleFollow(data);
        mRootView.upDataFollowState(position);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<BaseListBean> data, boolean isLoadMore) {
        // Always reports false and leaves data untouched.
        return false;
    }
}
