/*
 * Takes a credit card payment and reports the outcome to the view. The payment goes down one of
 * two backends depending on the device type. payByCreditCard sends the card data through either
 * PayRepository or CloudRepository. It subscribes with a BaseSubscriber that posts a success event
 * on the default EventBus and calls paySuccess, or calls payFail with a message. Both repositories
 * and the context come from CreditCardPresenterMembersInjector after the constructor has run.
 * Every subscription is handed to addSubscrebe.
 */
package creditcard.di;

import com.renvenix.data.beans.BaseResult;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.data.beans.pay.NewPay;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardContract;
import com.fenrerix.video.R;

import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;
import app.diag.datastream.DeviceTypeUtils;
import diagnose.cloud.CloudRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.UnknownHostException;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * The view arrives through the constructor, and the repositories arrive through fields.
 * CreditCardPresenterFactory constructs the object first and injects the fields afterwards, so the
 * fields are still null inside the constructor.
 */
public class CreditCardPresenter extends BasePresenter2<CreditCardContract.View> implements CreditCardContract.Presenter {


    @Inject
    public PayRepository payRepository;

    /**
     * Serves the payment path taken when isThinkDriver is false, through createPayOrder.
     */
    @Inject
    public CloudRepository launchRepository;

    @Inject
    public CreditCardPresenter(CreditCardContract.View rootView) {
        super(rootView);
    }

    //信用卡支付
    @Override
    public void payByCreditCard(String order_no, String card_number, String expiration_date, String card_code, String year, String month) {
        if (DeviceTypeUtils.isThinkDriver()) {
            MLog.d("JChan", "支付 其他 情况");
            // On this path any PayInfo delivered to onSuccess counts as a successful payment. No
            // result code is checked.
            payRepository.payByCreditCard(order_no, card_number, expiration_date, card_code)
                    .subscribe(new BaseSubscriber<PayInfo>() {
                        @Override
                        public void onSuccess(PayInfo payInfo) {
                            MLog.d("liubo", "payInfo == " + payInfo);
                            // The success event is posted before the view is told, so other
                            // EventBus subscribers see event type 147 (successful, with null data)
                            // even if the view reacts by closing.
                            CommonEvent event = new CommonEvent();
                            event.setEventType(147);
                            event.setSuccessful(true);
                            event.setData(null);
                            EventBus.getDefault().post(event);
                            mRootView.paySuccess("");
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            super.onException(throwable);
                            MLog.d("liubo", "onException  message == " + throwable.getMessage());
                            // A failed host lookup is shown as the localized network error string
                            // from mContext. Every other exception passes its own message to
                            // payFail.
                            if (throwable instanceof UnknownHostException) {
                                mRootView.payFail(mContext.getResources().getString(R.string.err_net_not_work));
                            } else {
                                mRootView.payFail(throwable.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            MLog.d("liubo", "onFailure  message == " + message);
                            mRootView.payFail(message);
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            super.onSubscribe(d);
                            addSubscrebe(d);
                        }
                    });
        } else {
            MLog.d("JChan", "支付 diag 情况");
            // The auto-renew flag is sent as a string: "1" when isType4Device is true, otherwise
            // "0".
            String is_auto_renew = "0";
            if (DeviceTypeUtils.isType4Device()) {
                is_auto_renew = "1";
            }
            // The request is made on the io scheduler, and results are delivered on the Android
            // main thread, where the view callbacks run.
            launchRepository.createPayOrder(is_auto_renew, order_no, 1, card_number, year, month, card_code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseResult<NewPay>>() {
                        @Override
                        public void onSuccess(BaseResult<NewPay> data) {
                            // Here a delivered result is only a success when its code is 0. Any
                            // other code goes to payFail with the server's message.
                            if (data.getCode() == 0) {
                                CommonEvent event = new CommonEvent();
                                event.setEventType(147);
                                event.setSuccessful(true);
                                event.setData(null);
                                EventBus.getDefault().post(event);
                                mRootView.paySuccess("");
                            } else {
                                mRootView.payFail(data.getMsg());
                            }
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            super.onException(throwable);
                            MLog.d("liubo", "onException  message == " + throwable.getMessage());
                            if (throwable instanceof UnknownHostException) {
                                mRootView.payFail(mContext.getResources().getString(R.string.err_net_not_work));
                            } else {
                                mRootView.payFail(throwable.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            // This override does not call super.onFailure, unlike the one in the
                            // other branch. It logs the message and passes it on to the view.
                            MLog.d("liubo", "onFailure  message == " + message);
                            mRootView.payFail(message);
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            super.onSubscribe(d);
                            addSubscrebe(d);
                        }
                    });
        }

    }

}
