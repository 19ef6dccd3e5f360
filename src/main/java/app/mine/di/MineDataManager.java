package app.mine.di;

import android.text.TextUtils;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.MineContract;

import app.di.factory.UserInfoRepository2;

import javax.inject.Inject;

/**
 * Presenter of the Mine tab: the fragment holds it both as mPresenter and as mineDataManager.
 */
public class MineDataManager extends BasePresenter2<MineContract.View> implements MineContract.Presenter {

    private final UserInfoRepository2 mUserInfoRepository2;

    @Inject
    public MineDataManager(MineContract.View rootView, UserInfoRepository2 userInfoRepository) {
        super(rootView);
        mUserInfoRepository2 = userInfoRepository;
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

    @Override
    public void updateUserNewMessage() {
        addSubscrebe(mUserInfoRepository2.getNewFansCount().subscribe(count -> {
            mRootView.setNewFriendsTip(count);
            mRootView.setNewPersonalPageMessage(count > 0);
        }, Throwable::printStackTrace));
    }

    @Override
    public void updateUserInfo() {
        addSubscrebe(mUserInfoRepository2.getCurrentLoginUserInfo().subscribe(user -> {
            mUserInfoBeanGreenDao.insertOrReplace(user);
            mRootView.setUserInfo(user);
        }, Throwable::printStackTrace));
    }

    @Override
    public void getCertificationInfo() {
        addSubscrebe(mUserInfoRepository2.getCertificationInfo().subscribe(mRootView::updateCertification, Throwable::printStackTrace));
    }

    @Override
    public void getCoupon() {
        addSubscrebe(mUserInfoRepository2.getShareCode().subscribe(shareCode -> {
            if (TextUtils.isEmpty(shareCode.getCoupon_no())) {
                mRootView.getShareCodeError();
            } else {
                mRootView.getShareCodeSuceess(shareCode.getCoupon_no());
            }
        }, e -> mRootView.getShareCodeError()));
    }

    /** The new fans count as seen: the personal page's news marker goes. */
    public void cleanNewFans() {
        addSubscrebe(mUserInfoRepository2.cleanNewFans().subscribe(o -> mRootView.setNewPersonalPageMessage(false), Throwable::printStackTrace));
    }
}
