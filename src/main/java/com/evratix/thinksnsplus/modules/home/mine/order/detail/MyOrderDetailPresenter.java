/*
 * Runs the order detail screen's network requests: each request method subscribes to one
 * PayRepository call, forwards the outcome to the view in mRootView, and registers the
 * Subscription through addSubscrebe. The view arrives through the constructor, but payRepository
 * is set by field injection afterwards, so no request method can run until injection has finished.
 * The payment calls share one pattern: a server failure passes its message to payFailed, an
 * exception passes the fixed text "pay failed", and a success is checked before the view hears of
 * it. paying takes a pay_token, the kind of value getPayToken hands to setPayToken.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.data.source.PayRepository;

import javax.inject.Inject;

import rx.Subscription;

public class MyOrderDetailPresenter extends BasePresenter2<MyOrderDetailContract.View> implements MyOrderDetailContract.Presenter {

    /**
     * Assigned after construction by MyOrderDetailPresenter_MembersInjector, which writes the
     * field directly; it therefore cannot be private, and it is null until injection runs.
     */
    @Inject
    PayRepository payRepository;

    /**
     * Only passes the view to BasePresenter2. MyOrderDetailPresenter_Factory.newInstance calls
     * this first and then runs the members injector to supply the repositories.
     */
    @Inject
    public MyOrderDetailPresenter(MyOrderDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getOrderInfo(String orderNo) {

        Subscription subscribe = payRepository.getOrderInfo(orderNo)
                .subscribe(new ResponseSubscriber<OrderInfo>() {
                    @Override
                    protected void onSuccess(OrderInfo o) {
                        mRootView.setOrderInfo(o);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.loadAllError();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.loadAllError();
                    }
                });
        // Each method that starts a request ends this way, handing its Subscription to
        // BasePresenter2.
        addSubscrebe(subscribe);
    }

    @Override
    public void getPayToken(String orderNo, String payType, String successUrl, int expires, String user_id, String payChannel, String notifyUrl, String autoSubmit) {
        Subscription subscribe = payRepository.getPayToken(orderNo, payType, successUrl, expires, user_id, payChannel, notifyUrl, autoSubmit)
                .subscribe(new ResponseSubscriber<PayInfo>() {
                    @Override
                    protected void onSuccess(PayInfo data) {
                        LogUtil.d("tmorris", "payInfo == " + data);
                        // The view only hears of a result that carries a pay token; a null body or
                        // token is reported as a failure with fixed text.
                        if (data != null && data.getPayToken() != null) {
                            mRootView.setPayToken(data);
                        } else {
                            mRootView.payFailed("pay failed");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The base handler runs first. The view then receives the server's own
                        // message, whereas onException always sends "pay failed".
                        super.onFailure(message, code);
                        LogUtil.d("tmorris", "onFailure  message == " + message);
                        mRootView.payFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Logged and then reported to the view, like the other payment calls.
                        super.onException(throwable);
                        LogUtil.d("tmorris", "onException  message == " + throwable.getMessage());
                        mRootView.payFailed("pay failed");
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void paying(String orderNo, int payType, String pay_token) {
        Subscription subscribe = payRepository.paying(orderNo, payType, pay_token)
                .subscribe(new ResponseSubscriber<PayInfo>() {
                    @Override
                    protected void onSuccess(PayInfo data) {
                        LogUtil.d("tmorris", "支付成功 == " + data);
                        mRootView.paySuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        LogUtil.d("tmorris", "onFailure  message == " + message);
                        mRootView.payFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        LogUtil.d("tmorris", "onException  message == " + throwable.getMessage());
                        mRootView.payFailed("pay failed");
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void payByPayPal(String orderNo) {
        // The current user is read before the request is built. If AppApplication.getCurrentUser()
        // returns null, this line throws before anything is subscribed, and neither payFailed nor
        // any other view callback is reached.
        String currentCurrency = AppApplication.getCurrentUser().getCc();

        Subscription subscribe = payRepository.payByPayPal(orderNo, currentCurrency)
                .subscribe(new ResponseSubscriber<PayInfo>() {
                    @Override
                    protected void onSuccess(PayInfo data) {
                        LogUtil.d("tmorris", "支付成功 == " + data);
                        // Only a null body goes to payFailed. Otherwise the PayInfo's pay token
                        // field is what setPayPalURL receives.
                        if (data != null) {
                            mRootView.setPayPalURL(data.getPayToken());
                        } else {
                            mRootView.payFailed("pay failed");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        LogUtil.d("tmorris", "onFailure  message == " + message);
                        mRootView.payFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        LogUtil.d("tmorris", "onException  message == " + throwable.getMessage());
                        mRootView.payFailed("pay failed");
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void tcodePay(String order_no, String code) {
        Subscription subscribe = payRepository.payByTcode(order_no, code)
                .subscribe(new ResponseSubscriber<MessageBean>() {
                    @Override
                    protected void onSuccess(MessageBean data) {
                        LogUtil.d("tmorris", "tcodePay 支付成功 == " + data.toString());
                        // A code of 0 calls tcodePayState(true, message). Any other code, for
                        // example 1 or -1, goes to payFailed with the bean's message, so this
                        // method never calls tcodePayState with false.
                        if(data.getCode() == 0) {
                            mRootView.tcodePayState(true, data.getMessage());
                        } else {
                            mRootView.payFailed(data.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        LogUtil.d("tmorris", "onFailure  message == " + message);
                        mRootView.payFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        LogUtil.d("tmorris", "onException  message == " + throwable.getMessage());
                        mRootView.payFailed("pay failed");
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void delOrder(String orderNo) {

    }
}
