/*
 * Pairs the order list view and presenter on top of the ITS list base contracts. The presenter
 * loads pages through getOrderListData, deletes orders, and pays by PayPal or tcode. It reports
 * back through the view's delete result, PayPal URL, confirm dialog and tcode pay-state callbacks.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;

public interface MyOrderListContract {
    interface View extends ITSListView<OrderInfo, MyOrderListContract.Presenter> {
        /**
         * 刷新完成，但是没有全部加载完
         */
        void loadAllError();

        void setPayPalURL(String url);

        void delSuceess(String msg);

        void delError(String msg);

        void showSureDialog(String msg);

        void tcodePayState(boolean isSuc, String msg);
    }


    interface Presenter extends ITSListPresenter<OrderInfo> {
        void delOrder(String order_no, boolean isDel);

        void payByPayPal(String order_no);


        void tcodePay(String tcode, String order_no);

        void getOrderListData(Long maxId, final boolean isLoadMore);
    }
}
