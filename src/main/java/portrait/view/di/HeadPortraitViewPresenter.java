/*
 * Presenter for the avatar-viewing screen. It reads user records from the local user-info cache
 * and, in updateHeadIcon, posts the current user's record on EventBus and writes it back to the
 * cache. The constructor receives only the view. mUserInfoRepository and the inherited
 * mUserInfoBeanGreenDao are set afterwards by HeadPortraitViewPresenter_MembersInjector, so they
 * are still null inside the constructor.
 */
package portrait.view.di;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.personal_center.portrait.HeadPortraitViewContract;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.factory.UserInfoRepository2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

@FragmentScoped
public class HeadPortraitViewPresenter extends BasePresenter2<HeadPortraitViewContract.View>
        implements HeadPortraitViewContract.Presenter {
    /**
     * Assigned by HeadPortraitViewPresenter_MembersInjector.injectMUserInfoRepository right after
     * construction, through a direct field write.
     */
    @Inject
    public UserInfoRepository2 mUserInfoRepository;

    @Inject
    public HeadPortraitViewPresenter(HeadPortraitViewContract.View rootView){
        super(rootView);
    }

    /**
     * 更新头像image
     *
     * @param user_id 头像id
     */
    private void updateHeadIcon(int user_id) {
        // The record to update is always the signed-in user's, found by the id from
        // AppApplication.getAuthBean(), whatever user_id is passed.
        long currentUserId = AppApplication.getAuthBean().getUser_id();
        UserInfoBean currentUser = mUserInfoBeanGreenDao.getSingleDataFromCache(currentUserId);
        // user_id is used only as a zero check. Example: a user_id of 0, or no cached record for
        // the current id, sends (-1, 0) to the view through setUpLoadHeadIconState, and nothing is
        // posted or saved.
        if (currentUser != null && user_id != 0) {
            // 发送event
            String image = currentUser.getAvatar();
            currentUser.setAvatar(image);
            List<UserInfoBean> userInfoBeens = new ArrayList<>();
            userInfoBeens.add(currentUser);

            // Subscribers on the "event_userinfo_update" tag receive a one-element
            // List<UserInfoBean>. The post happens before the cache write on the next line.
            EventBus.getDefault().post(userInfoBeens, "event_userinfo_update"
            );
            // 更新数据
            mUserInfoBeanGreenDao.updateSingleData(currentUser);
        } else {
            mRootView.setUpLoadHeadIconState(-1, 0);
        }
    }

    @Override
    public void changeUserHeadIcon(String imagePath) {

    }

    @Override
    public void updateUserInfo(HashMap<String, String> datas, int key) {

    }

    /**
     * 获取当前用户的信息
     */
    @Override
    public UserInfoBean getCurrentUser(long userId) {
        // Reads only the local cache through the DAO; no repository or network call is made here.
        return mUserInfoBeanGreenDao.getSingleDataFromCache(userId);
    }

}
