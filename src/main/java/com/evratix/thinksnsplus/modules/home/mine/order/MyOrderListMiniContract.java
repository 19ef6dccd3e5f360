package com.evratix.thinksnsplus.modules.home.mine.order;

import com.renvenix.data.beans.OrderInfo;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;

/**
 * The mini contract uses the OrderInfo from com.renvenix.data.beans, not the bean used by
 * MyOrderListContract, so the two contracts are not interchangeable.
 */
public interface MyOrderListMiniContract {
    interface View extends ITSListView<OrderInfo, Presenter> {

        void delSuceess(String msg);

        void delError(String msg);

        void showSureDialog(String msg);

        void goPay(OrderInfo data, int i, int visibility, int visibility1, String vinUrl);

        void loadAllError();
    }


    /**
     * Unlike the full contract, this one has no PayPal call and adds shop(OrderInfo).
     */
    interface Presenter extends ITSListPresenter<OrderInfo> {
        void delOrder(String order_no, boolean isDel);


        void tcodePay(String tcode, String order_no);

        void getOrderListData(Long maxId, final boolean isLoadMore);

        void shop(OrderInfo data);
    }
}
