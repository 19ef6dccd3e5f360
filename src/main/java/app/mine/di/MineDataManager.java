package app.mine.di;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.MineContract;

import javax.inject.Inject;

/**
 * Presenter of the Mine tab: the fragment holds it both as mPresenter and as mineDataManager.
 */
public class MineDataManager extends BasePresenter2<MineContract.View> implements MineContract.Presenter {

    @Inject
    public MineDataManager(MineContract.View rootView) {
        super(rootView);
    }

    /**
     * The signed-in user's row of the local user table; the user kept with the sign-in when the
     * table does not hold it yet.
     */
    @Override
    public void getUserInfoFromDB() {
        AuthBean authBean = mAuthRepository.getAuthBean();
        if (authBean == null) {
            return;
        }
        UserInfoBean user = mUserInfoBeanGreenDao.getSingleDataFromCache(authBean.getUser_id());
        mRootView.setUserInfo(user != null ? user : authBean.getUser());
    }
}
