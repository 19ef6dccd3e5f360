package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.renvenix.data.beans.VipTimeBean;

import java.util.List;

/**
 * MVP contract of the Mine tab (NewMineFragment, DriverMineFragment) and its presenter.
 */
public interface MineContract {

    interface View extends IBaseView<Presenter> {
        void setUserInfo(UserInfoBean userInfoBean);

        void updateCertification(UserCertificationInfo userCertificationInfo);

        void setNewFriendsTip(int friend);

        void setNewFollowTip(int friend);

        void setNewPersonalPageMessage(boolean isShow);

        void setNewSystemInfo(boolean isShow);

        void setVipTime(VipTimeBean result);

        void setDeviceList(List<DeviceListBean> result);

        void getShareCodeSuceess(String codeContent);

        void getShareCodeError();
    }

    interface Presenter extends IBasePresenter {
        /** Shows the signed-in user as stored on the device; nothing when no one is signed in. */
        void getUserInfoFromDB();

        /** Shows whether the personal page has news: new fans since they were last seen. */
        void updateUserNewMessage();

        /** Fetches the signed-in user, stores and shows it. */
        void updateUserInfo();

        void getCertificationInfo();

        /** Fetches the user's share (coupon) code: getShareCodeSuceess with it, else getShareCodeError. */
        void getCoupon();

        SystemConfigBean getSystemConfigBean();
    }
}
