/*
 * Sends the vehicle purchase requests to PayRepository and reports each outcome to the view. Every
 * request subscribes with a BaseSubscriber whose onSubscribe passes the disposable to
 * addSubscrebe. Results arrive through onSuccess, onFailure (a message and a code) or onException.
 * Each branch calls exactly one view method: payments end in a success callback or payFailed, and
 * product detail ends in showProductDetail or showProductError. The repositories are
 * field-injected, so they must be set before any request method is called.
 */
package app.ui.vehiclepurchase;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.order.ProductDetail;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;

import javax.inject.Inject;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

public class VehiclePurchasePresenter extends BasePresenter2<VehiclePurchaseContract.View2>
        implements VehiclePurchaseContract.Presenter
{

    @Inject
    public BaseDynamicRepository baseDynamicRepository;

    /**
     * Every request in this class goes through this field, and the members injector sets it after
     * construction, so it stays null until injection has run.
     */
    @Inject
    public PayRepository payRepository;

    @Inject
    public VehiclePurchasePresenter(VehiclePurchaseContract.View2 rootView)
    {
        super(rootView);
    }


    /**
     * Pays an order with a code; the server's reply code decides the outcome. Code 0 calls
     * onTcodePaySuccess(true, message), and any other code, for example 1 with message m, calls
     * payFailed(m).
     */
    @Override
    public void payByTcode(String order_no, String tcode)
    {
        payRepository.payByTcode(order_no, tcode)
                .subscribe(new BaseSubscriber<MessageBean>()
                {

                    @Override
                    public void onSuccess(MessageBean messageBean)
                    {
                        MLog.d("jsmith", "tcodePay 支付成功 == " + messageBean.toString());
                        if (messageBean.getCode() == 0)
                        {
                            mRootView.onTcodePaySuccess(true, messageBean.getMessage());
                        } else
                        {
                            mRootView.payFailed(messageBean.getMessage());
                        }
                    }

                    @Override
                    public void onException(Throwable throwable)
                    {
                        // The base handler runs first, then the view gets fixed text rather than
                        // the exception's message.
                        super.onException(throwable);
                        MLog.d("jsmith", "onException  message == " + throwable.getMessage());
                        mRootView.payFailed("pay failed");
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {
                        // The base handler runs before the view is told, and the server's message
                        // is forwarded unchanged.
                        super.onFailure(message, code);
                        MLog.d("jsmith", "onFailure  message == " + message);
                        mRootView.payFailed(message);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d)
                    {
                        // The disposable goes to addSubscrebe when the request starts, before any
                        // result can arrive.
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }
                });
    }

    /**
     * Reads cc from the current auth bean before building the request, so the auth bean must be
     * present or the call throws before anything is sent.
     */
    @Override
    public void payByPaypal(String order_no)
    {
        String cc = AppApplication.getAuthBean().getCc();
        payRepository.payByPayPal(order_no, cc)
                .subscribe(new BaseSubscriber<PayInfo>()
                {

                    @Override
                    public void onSuccess(PayInfo payInfo)
                    {
                        MLog.d("jsmith", "支付成功 == " + payInfo);
                        // Only a null result counts as failure; a non-null result passes its token
                        // to showPayToken even when that token is null.
                        if (payInfo != null)
                        {
                            mRootView.showPayToken(payInfo.getPayToken());
                        } else
                        {
                            mRootView.payFailed("pay failed");
                        }
                    }

                    @Override
                    public void onException(Throwable throwable)
                    {
                        super.onException(throwable);
                        MLog.d("jsmith", "onException  message == " + throwable.getMessage());

                        mRootView.payFailed("pay failed");
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {
                        super.onFailure(message, code);
                        MLog.d("jsmith", "onFailure  message == " + message);

                        mRootView.payFailed(message);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d)
                    {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }
                });
    }

    /**
     * Requests a pay token for an order together with the vehicle and product fields. Unlike
     * payByTcode and payByPaypal, an exception forwards its own message to payFailed instead of
     * fixed text.
     */
    @Override
    public void getPayToken(String order_no, String vin, String device_sn, int productType, String product_time, String car_make, String car_model, String car_year)
    {
        payRepository.getPayToken(order_no, vin, device_sn, productType, product_time, car_make, car_model, car_year)
                .subscribe(new BaseSubscriber<PayInfo>()
                {
                    @Override
                    public void onException(Throwable throwable)
                    {
                        super.onException(throwable);
                        MLog.d("jsmith", "onException  message == " + throwable.getMessage());
                        mRootView.payFailed(throwable.getMessage());
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {
                        super.onFailure(message, code);
                        MLog.d("jsmith", "onFailure  message == " + message);
                        mRootView.payFailed(message);
                    }

                    @Override
                    public void onSuccess(PayInfo payInfo)
                    {
                        MLog.d("jsmith", "payInfo == " + payInfo);
                        // A response without a token is reported as a failure with fixed text.
                        if (payInfo.getPayToken() != null)
                        {
                            mRootView.showPayInfo(payInfo);
                        } else
                        {
                            mRootView.payFailed("pay failed");
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d)
                    {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }
                });
    }

    /**
     * Both failure paths collapse into showProductError, so the message and code reach only the
     * log.
     */
    @Override
    public void getProductDetail(String vin, String device_sn, int type, String software_package_id)
    {
        payRepository.getProductDetail(vin, device_sn, type, software_package_id)
                .subscribe(new BaseSubscriber<ProductDetail>()
                {

                    @Override
                    public void onSuccess(ProductDetail productDetail)
                    {
                        MLog.d("jsmith", "ProductDetail == " + productDetail);

                        mRootView.showProductDetail(productDetail);
                    }

                    @Override
                    public void onException(Throwable throwable)
                    {
                        super.onException(throwable);
                        MLog.d("jsmith", "onException  message == " + throwable.getMessage());
                        mRootView.showProductError();
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {
                        super.onFailure(message, code);
                        MLog.d("jsmith", "onFailure  message == " + message);
                        mRootView.showProductError();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d)
                    {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }
                });
    }

    /**
     * Exposes the base presenter's config through the contract so the view can read it.
     */
    @Override
    public SystemConfigBean getSystemConfigBean()
    {
        return super.getSystemConfigBean();
    }

    /**
     * Completes the payment with a nonce. Any success result triggers paySuccess whatever it
     * contains, so the returned PayInfo is only logged.
     */
    @Override
    public void paying(String order_no, int type, String nonce)
    {
        payRepository.paying(order_no, type, nonce)
                .subscribe(new BaseSubscriber<PayInfo>()
                {
                    @Override
                    public void onSuccess(PayInfo payInfo)
                    {
                        MLog.d("jsmith", "支付成功 == " + payInfo);
                        mRootView.paySuccess();
                    }

                    @Override
                    public void onException(Throwable throwable)
                    {
                        super.onException(throwable);
                        // The exception's own message is forwarded to the view, which may be null.
                        MLog.d("jsmith", "onException  message == " + throwable.getMessage());
                        mRootView.payFailed(throwable.getMessage());
                    }

                    @Override
                    public void onFailure(String message, int code)
                    {
                        super.onFailure(message, code);
                        MLog.d("jsmith", "onFailure  message == " + message);
                        mRootView.payFailed(message);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d)
                    {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }
                });
    }
}
