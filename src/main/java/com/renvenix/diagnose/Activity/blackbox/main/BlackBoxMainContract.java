/*
 * Sets out the view-presenter contract for the black-box main screen. The presenter runs an order
 * check from vehicle, serial and version details, and the view gets the outcome through its
 * onCheckOrderResult callback.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.MessageResponse;

public interface BlackBoxMainContract   {


    interface BlackBoxMainContractView extends IBaseView<BlackBoxMainContractPresenter> {
        /**
         * 验证鉴权回调
         * @param messageResponse
         */
        void onCheckOrderResult(MessageResponse messageResponse) ;
    }

    interface BlackBoxMainContractPresenter extends IBasePresenter {
        /**
         * 验证鉴权
         * @param vin
         * @param serial
         * @param softVersion
         * @param apkVersion
         * @param countryCode
         */
        void checkOrder(String vin , String serial , String softVersion , String apkVersion ,String countryCode );
    }

    /**
     * Empty marker interface with no members, so it adds no methods to either side of the
     * contract.
     */
    public interface BlackBoxMainContractMarker {

    }
}
