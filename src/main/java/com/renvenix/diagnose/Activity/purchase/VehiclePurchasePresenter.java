/*
 * Runs the vehicle purchase requests against the pay repository and reports each outcome to the
 * view. Each of the five network operations subscribes to an observable from dataRepository with a
 * ResponseSubscriber, whose onSuccess, onFailure and onException overrides choose a View2
 * callback. Each subscription is then passed to addSubscrebe from BasePresenter2. The view arrives
 * through the constructor, while dataRepository is set by field injection after construction, so
 * injection must finish before any operation runs. The failure handlers call the base handler
 * first, then log, and then notify the view.
 */
package com.renvenix.diagnose.activity.purchase;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.order.ProductDetail;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Inject;

import rx.Subscription;

public class VehiclePurchasePresenter extends BasePresenter2<VehiclePurchaseContract.View2> implements VehiclePurchaseContract.Presenter{
    @Inject BaseDynamicRepository dynamicRepository;
    @Inject PayRepository dataRepository;

    @Inject public VehiclePurchasePresenter(VehiclePurchaseContract.View2 view) {
        super(view);
    }

    @Override
    public void loadProductDetail(String productId, String productType, int currencyType, String version) {
        // A successful response goes straight to showProductDetail. Both failure kinds end in
        // onLoadFailed, so the view never receives the message or the error code.
        Subscription subscription = dataRepository.getProductDetail(productId, productType, currencyType,version)
                .subscribe(new ResponseSubscriber<ProductDetail>() {
                    @Override
                    protected void onSuccess(ProductDetail time) {
                        LogUtil.d("zhaolei","ProductDetail == "+time);
                        mRootView.showProductDetail(time);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        LogUtil.d("zhaolei","onFailure  message == "+message);
                        mRootView.onLoadFailed();
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        LogUtil.d("zhaolei","onException  message == "+throwable.getMessage());
                        mRootView.onLoadFailed();
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void requestPayToken(String productId, String productType, String vin, int currencyType, String carMake, String carModel, String carYear, String serialNo) {
        // All eight purchase details, including the VIN and vehicle make, model and year, go into
        // a single getPayToken request.
        Subscription subscription = dataRepository.getPayToken(productId, productType, vin, currencyType,carMake,carModel,carYear,serialNo)
                .subscribe(new ResponseSubscriber<PayInfo>() {
                    @Override
                    protected void onSuccess(PayInfo payInfo) {
                        LogUtil.d("zhaolei","payInfo == "+payInfo);
                        // A response with no body or pay token is reported as a failure with
                        // fixed text.
                        if (payInfo != null && payInfo.getPayToken() != null) {
                            mRootView.showPayInfo(payInfo);
                        } else {
                            mRootView.payFailed("pay failed");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        LogUtil.d("zhaolei","onFailure  message == "+message);
                        // A server failure passes its own message to payFailed. A thrown exception
                        // passes getMessage, which can be null.
                        mRootView.payFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        LogUtil.d("zhaolei","onException  message == "+throwable.getMessage());
                        mRootView.payFailed(throwable.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void confirmPayment(String orderNo, int currencyType, String payToken) {
        Subscription subscription = dataRepository.paying(orderNo, currencyType, payToken)
                .subscribe(new ResponseSubscriber<PayInfo>() {
                    @Override
                    protected void onSuccess(PayInfo payInfo) {
                        LogUtil.d("zhaolei","支付成功 == "+payInfo);
                        mRootView.paySuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        LogUtil.d("zhaolei","onFailure  message == "+message);
                        mRootView.payFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        LogUtil.d("zhaolei","onException  message == "+throwable.getMessage());
                        mRootView.payFailed(throwable.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void payWithPayPal(String orderNo) {
        // The second argument to payByPayPal is taken from the current user's getCc value at call
        // time, not from a parameter.
        String productName = AppApplication.getCurrentUserInfo().getCc();
        Subscription subscribe = dataRepository.payByPayPal(orderNo, productName)
                .subscribe(new ResponseSubscriber<PayInfo>() {
                    @Override
                    protected void onSuccess(PayInfo payInfo) {
                        LogUtil.d("zhaolei","支付成功 == "+payInfo);
                        // A null result is reported as a failure, as in requestPayToken.
                        if (payInfo != null) {
                            // Only the PayInfo itself is checked here, so a PayInfo whose token is
                            // null still reaches showPayToken. requestPayToken also requires a
                            // non-null token.
                            mRootView.showPayToken(payInfo.getPayToken());
                        }else {
                            mRootView.payFailed("pay failed");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        LogUtil.d("zhaolei","onFailure  message == "+message);
                        mRootView.payFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        LogUtil.d("zhaolei","onException  message == "+throwable.getMessage());
                        // Unlike onFailure, an exception reports the fixed text, not the
                        // throwable's message.
                        mRootView.payFailed("pay failed");
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void payWithTcode(String orderNo, String tcode) {
        Subscription subscribe = dataRepository.payByTcode(orderNo, tcode).subscribe(new ResponseSubscriber<MessageBean>() {
            @Override protected void onSuccess(MessageBean data) {
                LogUtil.d("zhaolei","tcodePay 支付成功 == "+data.toString());
                // A successful response can still carry a failure code. Code 0 calls
                // showPayResult(true, message); any other code, for example 1, calls payFailed
                // with that same message.
                if (data.getCode() == 0) {
                    mRootView.showPayResult(true,data.getMessage());
                }else {
                    mRootView.payFailed(data.getMessage());
                }
            }

            @Override protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                LogUtil.d("zhaolei","onFailure  message == "+message);
                mRootView.payFailed(message);
            }

            @Override protected void onException(Throwable throwable) {
                super.onException(throwable);
                LogUtil.d("zhaolei","onException  message == "+throwable.getMessage());
                mRootView.payFailed("pay failed");
            }
        });
        addSubscrebe(subscribe);
    }

    @Override
    public SystemConfigBean getSystemConfigBean() {
        // Returns the BasePresenter2 value unchanged and exposes it through the Presenter
        // interface.
        return super.getSystemConfigBean();
    }
}
