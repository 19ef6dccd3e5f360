/*
 * Sends three VIN-screen requests through the injected BaseDynamicRepository and reports each
 * outcome to the view. Each method subscribes a BaseSubscriber whose success, exception and
 * failure handlers all end by calling the matching View2 method. In onSubscribe, each Disposable
 * is passed to the base presenter's addSubscrebe after super runs. dynamicRepository is set by the
 * members injector only after the constructor returns, so none of these request methods may be
 * called during construction.
 */
package vin.vehicleinfo;

import android.util.Log;

import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.fenrerix.video.R;

import com.evratix.thinksnsplus.base.BasePresenter2;
import app.di.component.BaseSubscriber;

import javax.inject.Inject;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * 协调Model与View的角色,
 * 在获取到Model层的数据后进行处理,通过View层暴露的接口返回给View
 * 在需要的时候需要调用View层的方法来改变View层的界面
 */
public class VehicleInfoVINPresenter extends BasePresenter2<VehicleInfoVINContract.View2>
        implements VehicleInfoVINContract.Presenter {

    /**
     * Null until VehicleInfoVINPresenter_MembersInjector runs, which
     * VehicleInfoVINPresenter_Factory.get does right after constructing the presenter.
     */
    @Inject
    public BaseDynamicRepository dynamicRepository;

    /**
     * The view comes from VehicleInfoVINPresenterModule through the provide-view factory, which
     * rejects a null view before this constructor runs.
     */
    @Inject
    public VehicleInfoVINPresenter(VehicleInfoVINContract.View2 rootView) {
        super(rootView);
    }

    @Override
    public void checkOrder(String vin, String deviceNo, String carBrand, String calYear, String carModel) {
        // A fixed "1" comes first, ahead of the caller's five values. Of the three requests, only
        // this one shows a loading snack bar, raised in doOnSubscribe so it appears as soon as the
        // subscription starts.
        dynamicRepository.checkOrder("1",vin,deviceNo,carBrand,calYear,carModel)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Throwable {
                            mRootView.showSnackLoadingMessage(mContext.getString(R.string.interface_getting));
                        }
                    })
                    .subscribe(new BaseSubscriber<MessageResponse>() {
                        @Override
                        public void onSuccess(MessageResponse data) {
                            // Dismisses the loading bar raised at subscription before delivering
                            // the result.
                            mRootView.dismissSnackBar();
                            Log.e("vin_debug","data="+data.toString());
                            mRootView.showOrderResult(data);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            super.onException(throwable);
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.interface_getting_failed));
                            Log.e("vin_debug","throwable="+throwable.getMessage());
                            // The view gets null on an exception, so showOrderResult must accept a
                            // missing response.
                            mRootView.showOrderResult(null);
                        }

                        @Override
                        public void onFailure(String message, int code) {
                            super.onFailure(message, code);
                            mRootView.showSnackErrorMessage(message);
                            Log.e("vin_debug","message="+message+" ,code="+code);
                            // A failure becomes a MessageResponse carrying only the server
                            // message. The view can thus tell a failure (message only) from an
                            // exception (null).
                            MessageResponse result = new MessageResponse();
                            result.setMessage(message);
                            mRootView.showOrderResult(result);
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            super.onSubscribe(d);
                            // The same registration appears in all three requests. super runs
                            // first, then the Disposable goes to the base presenter.
                            addSubscrebe(d);
                        }
                    });
    }
    @Override
    public void makeSaleOrder(String days, String vin, String deviceNo, String carBrand, String calYear, String carModel) {
        // Here the fixed "1" is the sixth of seven arguments, between calYear and carModel,
        // whereas in checkOrder it leads. No loading message is shown for this request.
        dynamicRepository.makeSaleOrder(days,vin,deviceNo,carBrand,calYear,"1",carModel)
                .subscribe(new BaseSubscriber<MessageBean>() {
                    @Override
                    public void onSuccess(MessageBean data) {
                        Log.e("vin_debug","data="+data.toString());
                        // Only the message text reaches the view. A failure passes the server
                        // message instead, and an exception passes null, so showSaleOrderResult
                        // must handle null.
                        mRootView.showSaleOrderResult(data.getMessage());
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        Log.e("vin_debug","throwable="+throwable.getMessage());
                        mRootView.showSaleOrderResult(null);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        Log.e("vin_debug","message="+message+" ,code="+code);
                        mRootView.showSaleOrderResult(message);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }
                });
    }

    @Override
    public void ifBuyDevice(String deviceNo, String carBrand, String vin) {
        // Arguments pass through unchanged. The outcome maps as in checkOrder: the bean on
        // success, null on exception, and a new IfBuyBean carrying only the message on failure.
        dynamicRepository.ifBuyDevice(deviceNo,carBrand,vin)
                .subscribe(new BaseSubscriber<IfBuyBean>() {
                    @Override
                    public void onSuccess(IfBuyBean data) {
                        Log.e("vin_debug","data="+data.toString());
                        mRootView.showIfBuyResult(data);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        Log.e("vin_debug","throwable="+throwable.getMessage());
                        mRootView.showIfBuyResult(null);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        Log.e("vin_debug","message="+message+" ,code="+code);
                        IfBuyBean result = new IfBuyBean();
                        result.setMessage(message);
                        mRootView.showIfBuyResult(result);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        addSubscrebe(d);
                    }
                });
    }
}
