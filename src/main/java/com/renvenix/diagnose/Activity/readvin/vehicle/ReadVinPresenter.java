/*
 * Presenter for the VIN-reading screen that sends three requests through the injected
 * BaseDynamicRepository and reports each outcome back to the view. Each method subscribes to a
 * repository observable, routes success, failure and exception into one view callback, and passes
 * the subscription to the base presenter through addSubscrebe. On failure the view still receives
 * a result carrying only the error message, while on exception it receives null, so every view
 * callback must handle both. Only the order check shows and dismisses a loading snackbar.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import android.util.Log;

import com.renvenix.diagnose.activity.readvin.vehicle.VehicleContract.ReadVinContract;
import com.renvenix.diagnose.activity.readvin.vehicle.VehicleContract.ReadVinView;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.fenrerix.video.R;

import javax.inject.Inject;

import rx.Subscription;

public class ReadVinPresenter extends BasePresenter2<ReadVinView> implements ReadVinContract
{

    /**
     * Set by ReadVinPresenter_MembersInjector after the constructor returns, so no request method
     * may run before member injection has finished.
     */
    @Inject
    BaseDynamicRepository dynamicRepository;

    @Inject
    public ReadVinPresenter(ReadVinView rootView)
    {
        super(rootView);
    }

    @Override
    public void requestOrderCheck(String car_type, String car_serial, String car_language, String car_country, String car_old_softline)
    {
        // The first checkOrder argument is fixed at "1", and the other parameters pass through in
        // the order received. doOnSubscribe shows the loading snackbar when the subscription
        // starts.
        Subscription subscription = dynamicRepository.checkOrder("1", car_type, car_serial, car_language, car_country, car_old_softline
        )
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.interface_getting)))
                .subscribe(new ResponseSubscriber<MessageResponse>()
                {

                    @Override
                    protected void onSuccess(MessageResponse data)
                    {
                        // Clears the loading snackbar shown at subscribe time before the result
                        // reaches the view; the failure and exception paths replace it with an
                        // error snackbar instead.
                        mRootView.dismissSnackBar();
                        Log.e("weige", "data=" + data.toString());
                        mRootView.showOrderResult(data);
                    }

                    @Override
                    protected void onFailure(String message, int code)
                    {
                        // The base ResponseSubscriber handling runs first, then this screen adds
                        // its own error snackbar.
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);//订单校验接口返回失败
                        Log.e("weige", "message=" + message + " ,code=" + code);

                        // A fresh MessageResponse carrying only the failure message is passed on.
                        // As a result, showOrderResult gets a non-null object on failure and null
                        // only on exception.
                        MessageResponse response = new MessageResponse();
                        response.setMessage(message);
                        mRootView.showOrderResult(response);
                    }

                    @Override
                    protected void onException(Throwable throwable)
                    {
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.interface_getting_failed));//接口请求报异常
                        Log.e("weige", "throwable=" + throwable.getMessage());
                        // Null marks the exception case and keeps it distinct from a
                        // server-reported failure.
                        mRootView.showOrderResult(null);
                    }
                });
        addSubscrebe(subscription);

    }

    @Override
    public void checkIfBuyDevice(String device_id, String unique_sn, String car)
    {
        // Unlike the order check, no loading message is shown here, and every outcome goes
        // straight to showBuyResult.
        Subscription subscription = dynamicRepository.ifBuyDevice(device_id, unique_sn, car
        )
                .subscribe(new ResponseSubscriber<IfBuyBean>()
                {

                    @Override
                    protected void onSuccess(IfBuyBean data)
                    {
                        Log.e("weige", "data=" + data.toString());
                        mRootView.showBuyResult(data);
                    }

                    @Override
                    protected void onFailure(String message, int code)
                    {
                        super.onFailure(message, code);
                        Log.e("weige", "message=" + message + " ,code=" + code);

                        // This follows the same pattern as the order check: a failure yields a
                        // bean with only the message set, and an exception yields null.
                        IfBuyBean bean = new IfBuyBean();
                        bean.setMessage(message);

                        mRootView.showBuyResult(bean);//接口请求报错误
                    }

                    @Override
                    protected void onException(Throwable throwable)
                    {
                        super.onException(throwable);
                        Log.e("weige", "throwable=" + throwable.getMessage());
                        mRootView.showBuyResult(null);//接口请求报异常
                    }
                });
        addSubscrebe(subscription);

    }

    /**
     * 提交订单
     *
     * @param uniqueSn     序列号
     * @param diagVersion  诊断软件车型版本
     * @param diagLanguage 诊断软件语言
     */
    @Override
    public void submitSaleOrder(String device, String uniqueSn, String car, String carserial, String diagVersion, String diagLanguage)
    {
        // The sixth makeSaleOrder argument is fixed at "1", and diagLanguage comes after it, so
        // the repository's argument order differs from this method's parameter order.
        Subscription subscription = dynamicRepository.makeSaleOrder(device, uniqueSn, car, carserial, diagVersion, "1",
                diagLanguage
        )
                .subscribe(new ResponseSubscriber<MessageBean>()
                {

                    @Override
                    protected void onSuccess(MessageBean data)
                    {
                        Log.e("weige", "data=" + data.toString());
                        // Only the message text reaches the view, so showSaleResult takes a String
                        // in all three paths.
                        mRootView.showSaleResult(data.getMessage());
                    }

                    @Override
                    protected void onFailure(String message, int code)
                    {
                        super.onFailure(message, code);
                        Log.e("weige", "message=" + message + " ,code=" + code);
                        mRootView.showSaleResult(message);//接口请求报错误
                    }

                    @Override
                    protected void onException(Throwable throwable)
                    {
                        super.onException(throwable);
                        Log.e("weige", "throwable=" + throwable.getMessage());
                        // Null distinguishes an exception from a failure, which passes the server
                        // message string instead.
                        mRootView.showSaleResult(null);//接口请求报异常
                    }
                });
        addSubscrebe(subscription);
    }
}
