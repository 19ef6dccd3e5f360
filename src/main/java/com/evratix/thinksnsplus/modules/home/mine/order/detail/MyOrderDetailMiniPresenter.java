/*
 * Drives a view that shows one order and pays for it. Each public method that does work starts one
 * request on the injected PayRepository, registers the subscription with addSubscrebe, and reports
 * the outcome to mRootView through a ResponseSubscriber. dataManager is set by field injection
 * after the constructor runs, so these methods depend on
 * MyOrderDetailMiniPresenter_MembersInjector having run first. Which view callback each outcome
 * reaches differs per method, as noted at each handler.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import com.renvenix.data.beans.OrderInfo;
import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.data.source.PayRepository;

import javax.inject.Inject;

public class MyOrderDetailMiniPresenter extends BasePresenter2<MyOrderDetailMiniContract.View> implements MyOrderDetailMiniContract.Presenter {
    /**
     * Package-visible so MyOrderDetailMiniPresenter_MembersInjector can assign it directly; it
     * stays null until that injector runs.
     */
    @Inject
    PayRepository dataManager;//支付的仓库

    /**
     * Only the view comes through the constructor; the repositories arrive later through field
     * injection.
     */
    @Inject
    public MyOrderDetailMiniPresenter(MyOrderDetailMiniContract.View baseView) {
        super(baseView);
    }

    /**
     * 获取付款详情
     * @param orderNo
     */
    @Override
    public void getOrderInfo(String orderNo) {
        // The view gets setOrderInfo on success, and loadAllError for both a failure response and
        // an exception, so it cannot tell those two cases apart.
        addSubscrebe(dataManager.getOrderInfoMini(orderNo).subscribe(new ResponseSubscriber<OrderInfo>() {

            @Override
            protected void onSuccess(OrderInfo orderInfo) {
                mRootView.setOrderInfo(orderInfo);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.loadAllError();
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.loadAllError();
            }
        }));
    }

    /**
     * 删除订单
     *
     * @param orderNo
     */
    @Override
    public void delOrder(String orderNo) {

    }


    /**
     * 获取付款token
     *
     * @param orderNo
     * @param payType
     * @param channel
     * @param payMode
     * @param tradeNo
     * @param returnUrl
     * @param cancelUrl
     * @param scene
     */
    @Override
    public void getPayToken(String orderNo, String payType, String channel, int payMode, String tradeNo, String returnUrl, String cancelUrl, String scene) {
        // All eight arguments pass through unchanged, in the same order, to
        // PayRepository.getPayToken.
        addSubscrebe(dataManager.getPayToken(orderNo,payType,channel,payMode,tradeNo,returnUrl,cancelUrl,scene)
                .subscribe(new ResponseSubscriber<PayInfo>() {
                    @Override
                    protected void onSuccess(PayInfo data) {
                        LogUtil.d("tester","payInfo == " + data);
                        // Only a non-null token reaches the view. A success with a null body or
                        // token is reported as a failure with fixed text.
                        if (data != null && data.getPayToken() != null){
                            mRootView.setPayToken(data);
                        } else {
                            mRootView.payFailed("pay failed");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Runs the base failure handling first, then logs the message.
                        super.onFailure(message, code);
                        LogUtil.d("tester","onFailure  message == " + message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // After the base handling and the log line, the view gets payFailed with
                        // fixed text instead of the exception message.
                        super.onException(throwable);
                        LogUtil.d("tester","onException  message == " + throwable.getMessage());
                        mRootView.payFailed("pay failed");
                    }
                }));
    }


    /**
     * 支付
     *
     * @param orderNo      订单号
     * @param payMode      支付方式
     * @param authCodeData
     */
    @Override
    public void paying(String orderNo, int payMode, String authCodeData) {
        // On success the view gets paySuccess whatever PayInfo comes back; the PayInfo is only
        // logged.
        addSubscrebe(dataManager.paying(orderNo,payMode,authCodeData).subscribe(new ResponseSubscriber<PayInfo>() {

            @Override
            protected void onSuccess(PayInfo data) {
                LogUtil.d("tester","支付成功 == " + data);
                mRootView.paySuccess();
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                LogUtil.d("tester","onFailure  message == " + message);
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                LogUtil.d("tester","onException  message == " + throwable.getMessage());
            }
        }));
    }

    @Override
    public void payByPayPal(String orderNo) {
        // Reads the current user's getCc value and sends it with the order number. getCurrentUser
        // must return a user here, or this line throws before any request starts.
        String cc = AppApplication.getCurrentUser().getCc();
        addSubscrebe(dataManager.payByPayPal(orderNo,cc).subscribe(new ResponseSubscriber<PayInfo>() {

            @Override
            protected void onSuccess(PayInfo data) {
                LogUtil.d("tester","支付成功 == " + data);
                // A non-null PayInfo hands its getPayToken value to setPayPalURL; a null body
                // becomes payFailed with fixed text.
                if(data != null)
                    mRootView.setPayPalURL(data.getPayToken());
                else
                    mRootView.payFailed("pay failed");
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                LogUtil.d("tester","onFailure  message == " + message);
                // Here a failure response passes the server message on to payFailed, while an
                // exception gets fixed text.
                mRootView.payFailed(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                LogUtil.d("tester","onException  message == " + throwable.getMessage());
                mRootView.payFailed("pay failed");
            }
        }));
    }
}
