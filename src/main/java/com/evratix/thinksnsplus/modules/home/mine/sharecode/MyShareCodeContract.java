/*
 * Pairs the share-code view, which is told of success with the code or of failure, with a
 * presenter whose getCoupon starts the request.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public class MyShareCodeContract {

    interface View extends IBaseView<Presenter> {

        void getShareCodeError();

        void getShareCodeSuceess(String sharecode);
    }

    interface Presenter extends IBasePresenter {

        void getCoupon();
    }
}
