/*
 * Drives an order list screen and its payment actions through an injected PayRepository. Each
 * network action subscribes to a repository call with a ResponseSubscriber, passes the outcome to
 * the view through mRootView, and registers the Subscription with addSubscrebe. The repository
 * field is set after construction by MyOrderListPresenter_MembersInjector, so list loading and
 * deletion check it for null first.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.data.source.PayRepository;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;

/**
 * The view arrives through the constructor, while orderDataSource arrives by field injection, so
 * the field is null between construction and injection.
 */
public class MyOrderListPresenter extends BasePresenter2<MyOrderListContract.View> implements MyOrderListContract.Presenter {

    @Inject
    PayRepository orderDataSource;


    @Inject
    public MyOrderListPresenter(MyOrderListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<OrderInfo> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {

    }


    @Override
    public void getOrderListData(Long maxId, boolean isLoadMore) {
        // When orderDataSource has not been injected yet, no request is made and the view gets no
        // callback at all.
        if (orderDataSource != null) {
            // Asks for one page of TSListFragment.DEFAULT_PAGE_SIZE orders, passing maxId through
            // unchanged.
            Subscription subscription = orderDataSource.getOrderList(maxId, TSListFragment.DEFAULT_PAGE_SIZE)
                    .subscribe(new ResponseSubscriber<List<OrderInfo>>() {
                        @Override
                        protected void onSuccess(List<OrderInfo> data) {

                            // Copies each order's id into its maxId; for example, orders with ids
                            // 57 and 56 get maxId 57 and 56. A null or empty list skips the loop
                            // and is still passed on to the view.
                            if (data != null && !data.isEmpty()) {
                                for (int i = 0; i < data.size(); i++) {
                                    OrderInfo orderInfo = data.get(i);
                                    orderInfo.setMaxId(orderInfo.getId());
                                    LogUtil.d("devlog", "after == " + maxId + " getMaxId == " + orderInfo.getMaxId());
                                }
                            }
                            mRootView.onNetResponseSuccess(data, isLoadMore);
                        }

                        @Override
                        protected void onFailure(String message, int statusCode) {
                            // Failure and exception both report the error and then call
                            // loadAllError; a server failure passes a null throwable because only
                            // a message and status code are available.
                            mRootView.onResponseError(null, isLoadMore);
                            mRootView.loadAllError();
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            mRootView.onResponseError(throwable, isLoadMore);
                            mRootView.loadAllError();
                        }
                    });
            addSubscrebe(subscription);
        }
    }

    @Override
    public void delOrder(String orderId, boolean need2SureDel) {
        // With need2SureDel true, only the confirmation dialog is shown and nothing is deleted; a
        // later call with false sends the request.
        if (need2SureDel) {
            mRootView.showSureDialog(orderId);
            return;
        }
        if (orderDataSource != null) {
            Subscription subscription = orderDataSource.delOrder(orderId)
                    .subscribe(new ResponseSubscriber<OrderInfo>() {
                        @Override
                        protected void onSuccess(OrderInfo data) {
                            // The returned OrderInfo is ignored, and the view always gets the same
                            // fixed text.
                            mRootView.delSuceess("successfully delete");
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            mRootView.delError(message);
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            mRootView.delError(throwable.getMessage());
                        }
                    });
            addSubscrebe(subscription);
        }
    }

    @Override
    public void payByPayPal(String orderNumber) {

        // Reads the currency held by AppApplication at call time and sends it with the order
        // number.
        String currency = AppApplication.getInstance().getCc();
        Subscription subscription = orderDataSource.payByPayPal(orderNumber, currency)
                .subscribe(new ResponseSubscriber<PayInfo>() {
                    @Override
                    protected void onSuccess(PayInfo payInfoBean) {
                        LogUtil.d("devlog", "支付成功 == " + payInfoBean);
                        // A null PayInfo counts as a failed payment; otherwise its pay token goes
                        // to setPayPalURL.
                        if (payInfoBean != null) {
                            mRootView.setPayPalURL(payInfoBean.getPayToken());
                        } else {
                            mRootView.payFailed("pay failed");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        // Runs the base ResponseSubscriber handling first and then forwards the
                        // server message, whereas onException sends fixed text instead of the
                        // exception message.
                        super.onFailure(message, statusCode);
                        LogUtil.d("devlog", "onFailure  message == " + message);
                        mRootView.payFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        LogUtil.d("devlog", "onException  message == " + throwable.getMessage());
                        mRootView.payFailed("pay failed");
                    }
                });

        addSubscrebe(subscription);
    }


    @Override
    public void tcodePay(String orderNumber, String tcodePwd) {
        Subscription subscription = orderDataSource.payByTcode(orderNumber, tcodePwd)
                .subscribe(new ResponseSubscriber<MessageBean>() {
                    @Override
                    protected void onSuccess(MessageBean payInfoBean) {
                        LogUtil.d("devlog", "tcodePay 支付成功 == " + payInfoBean.toString());
                        // Success here depends on the MessageBean code and not just on the request
                        // completing: code 0 reports success with its message, and any other code
                        // goes to payFailed with the server message.
                        if (payInfoBean.getCode() == 0) {
                            mRootView.tcodePayState(true, payInfoBean.getMessage());
                        } else {
                            mRootView.payFailed(payInfoBean.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        super.onFailure(message, statusCode);
                        LogUtil.d("devlog", "onFailure  message == " + message);
                        mRootView.payFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        LogUtil.d("devlog", "onException  message == " + throwable.getMessage());
                        mRootView.payFailed("pay failed");
                    }
                });

        addSubscrebe(subscription);
    }
}
