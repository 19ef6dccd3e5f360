/*
 * Presenter for the head-portrait screen, built with its view and given a UserRepository2 through
 * field injection. The other stores it reads, mLocalDataSource and mUserInfoBeanGreenDao, are
 * inherited from BasePresenter2. User lookups go to the locally stored record keyed by user id.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

@FragmentScoped
public class HeadPortraitViewPresenter extends BasePresenter2<HeadPortraitViewContract.View> implements HeadPortraitViewContract.Presenter {

    @Inject
    UserRepository2 userRepository;

    @Inject
    public HeadPortraitViewPresenter(HeadPortraitViewContract.View rootView) {
        super(rootView);
    }

    @Override
    public UserInfoBean getCurrentUser(long user_id) {
        // Reads the stored record from the local data source only, with no remote request.
        return mLocalDataSource.getUserInfo(user_id);
    }

    /**
     * 修改用户头像
     * @param avatarStatus 值为零时，接口请求失败
     */
    private void saveUserAvatar(int avatarStatus) {
        // The record updated is always the signed-in user's from the auth bean, never an id passed
        // in.
        long user_id = AppApplication.getAuthBean().getUser_id();
        UserInfoBean userInfoBean = mLocalDataSource.getUserInfo(user_id);
        if (userInfoBean != null && avatarStatus != 0) {
            //修改本地用户头像
            userInfoBean.setAvatar(userInfoBean.getAvatar());
            List<UserInfoBean> userInfoBeanList = new ArrayList<>();
            userInfoBeanList.add(userInfoBean);
            // The user is wrapped in a one-element list for subscribers under the tag
            // event_userinfo_update; the cache write follows the post.
            EventBus.getDefault().post(userInfoBeanList, "event_userinfo_update");
            //修改缓存
            mUserInfoBeanGreenDao.insertOrReplace(userInfoBean);
        } else {
            // Reached both when no local record exists and when avatarStatus is 0; in either case
            // the view receives state -1.
            mRootView.setUpLoadHeadIconState(-1, 0);
        }
    }

    @Override
    public void updateUserInfo(HashMap<String, String> userInfoMap,final int avatarStatus) {

    }

    @Override
    public void changeUserHeadIcon(String headIconPaht) {

    }
}
