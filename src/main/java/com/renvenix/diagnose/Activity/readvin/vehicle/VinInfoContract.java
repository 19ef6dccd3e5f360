/*
 * Groups the VIN screen's MVP interfaces: the presenter issues detail, check and report requests
 * keyed by VIN string, area and app secret, and the view shows a message, an error text or a
 * purchase status.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;

public interface VinInfoContract {

    interface VinInfoCallback {
    }

    interface VinInfoPresenter extends IBasePresenter {
        void requestVinDetail(String vinString, String area, String appSecret, String languageId, String versionNo);

        void requestVinCheck(String vinString, String area, String appSecret);

        /**
         * A report request takes every detail-request parameter plus a model string.
         */
        void requestVinReport(String vinString, String area, String appSecret, String languageId, String versionNo, String model);
    }

    interface VinInfoView extends IBaseView<VinInfoPresenter> {
        void showMessage(MessageResponse messageResponse);

        void showError(String errorMessage);

        void showBuyStatus(IfBuyBean ifBuyBean);


    }
}
