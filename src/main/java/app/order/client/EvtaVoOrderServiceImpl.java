/*
 * Runs the order-service requests by forwarding each one to an injected RemoteOrderClient and
 * reporting the asynchronous outcome through the caller's callback. init must run first: it keeps
 * the Context used to read the connection-failure text and runs the Dagger member injection that
 * fills repository. Each request subscribes with a BaseSubscriber; its onSuccess, onFailure (given
 * a message and a code) and onException (given a Throwable) hooks map the outcome onto callback
 * arguments. The methods that return a value return null at once, so results arrive only through
 * callbacks. Each hook checks its callback for null before using it.
 */
package app.order.client;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnose.order.EvtaVoOrderService;
import com.evratix.common.comment.DriverVinInfo;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.fenrerix.video.R;

import app.devicelist.FragmentInjectorComponent;
import app.di.component.BaseSubscriber;

import javax.inject.Inject;

/**
 * Registers this class with ARouter under this path, so it can be looked up by that path.
 */
@Route(path = "/app/EvtaVoOrderServiceImpl")
public class EvtaVoOrderServiceImpl implements EvtaVoOrderService {

    /**
     * Dagger field injection needs this field to be non-private; the members injector writes it
     * directly. It stays null until init has run, so a request method called earlier throws
     * NullPointerException.
     */
    @Inject
    public RemoteOrderClient repository;
    /**
     * Set only by init. It is read through getContext to load the connection-failure string in the
     * error hooks.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
        // Builds a new component from the application-wide component each time init runs and
        // injects this instance. A second init call therefore assigns repository again from the
        // provider.
        FragmentInjectorComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build()
                .injectEvtaVoOrderService(this);
    }

    @Override
    public String createOrder(String soft_name, String car_make,
                              String car_model, String car_year, StatusCallback callback) {
        // Outcome mapping: a server answer reaches callback.onFailure with status 4 and the
        // answer's code as text. The onFailure and onException hooks both use status 2, with the
        // server message or the connection-failure string.
        repository.checkResetValid(soft_name,car_make,car_model,car_year)
                .subscribe(new BaseSubscriber<MessageBean>() {
                    @Override
                    public void onSuccess(MessageBean data) {
                        MLog.e("alex","checkResetValid  MessageBean == "+data.toString());
                        if(callback != null){
                            callback.onFailure(4,String.valueOf(data.getCode()));
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        MLog.e("alex","checkResetValid throwable == "+throwable.getMessage());
                        if(callback != null){
                            // getContext reads the context field set in init. If init has not run,
                            // getResources is called on null and throws.
                            callback.onFailure(2,getContext(EvtaVoOrderServiceImpl.this).getResources().getString(R.string.connect_failuer_toast));
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        MLog.e("alex","checkResetValid message == "+message+" ,code == "+code);
                        if(callback != null){
                            callback.onFailure(2,message);
                        }
                    }
                });
        // Returns before the request completes; the caller learns the outcome only through the
        // callback.
        return null;
    }

    @Override
    public String downloadReport(String vin, String device_sn, ProgressCallback callback) {
        // On success, onProgress receives the answer's code and its is_renew value. Both error
        // hooks send the same pair (2, 0), so the arguments alone do not show which kind of error
        // occurred.
        repository.checkRenew(vin,device_sn)
                .subscribe(new BaseSubscriber<MessageBean>() {
                    @Override
                    public void onSuccess(MessageBean data) {
                        MLog.e("alex","checkOrder  MessageResponse == "+data.toString());
                        if(callback != null){
                            callback.onProgress(data.getCode(),data.getIs_renew());
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        MLog.e("alex","checkOrder throwable == "+throwable.getMessage());
                        if(callback != null){
                            callback.onProgress(2,0);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        MLog.e("alex","checkOrder message == "+message+" ,code == "+code);
                        if(callback != null){
                            callback.onProgress(2,0);
                        }
                    }
                });
        return null;
    }

    /**
     * Always returns null; the AutoCode is delivered through onAutoCode, on failure one with a
     * non-zero code (the HTTP code, or -1 when no answer came).
     */
    @Override
    public AutoCode fetchAutoCode(String vin, String device_sn,
                                  String sign, String appId, String ver,
                                  String cc, String cnv, int type,AutoCodeCallback callback) {
        repository.getAutoCodeByVin(vin, device_sn,sign,appId,ver,cc,cnv,type)
                .subscribe(new BaseSubscriber<BaseResult<AutoCode>>(){
                    // Errors are logged and reported to the callback as an AutoCode with a non-zero
                    // code, so callers waiting on it always get an answer they can read.
                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        MLog.e("robin","getAutoCoeByVin throwable == "+throwable.getMessage());
                        if(callback != null){
                            AutoCode failed = new AutoCode();
                            failed.setCode(-1);
                            callback.onAutoCode(failed);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        MLog.e("robin","getAutoCoeByVin message == "+message+" ,code == "+code);
                        if(callback != null){
                            AutoCode failed = new AutoCode();
                            failed.setCode(code);
                            callback.onAutoCode(failed);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult<AutoCode> data) {
                        if(callback != null){
                            // On success only the data part of the BaseResult is handed over; the
                            // wrapper's own fields are not passed on.
                            callback.onAutoCode(data.getData());
                        }

                    }
                });
        return null;
    }

    /**
     * Sends fixed values "1", "1" and "EvtaVo_Pro" with the caller's data; note that car_year is
     * passed before car_model, unlike this method's parameter order.
     */
    @Override
    public String submitRenewal(String vin, String device_sn,
                                String car_brand, String car_model, String car_year,
                                String reset_info, StatusCallback callback) {
        repository.checkOrder("1",vin,device_sn,car_brand,car_year,car_model,reset_info,"1","EvtaVo_Pro")
                .subscribe(new BaseSubscriber<MessageResponse>() {
                    @Override
                    public void onSuccess(MessageResponse data) {
                        MLog.e("alex","checkOrder  MessageResponse == "+data.toString());
                        if(callback != null){
                            // A server answer is reported as onFailure with status 2 and its
                            // message, the same status both error hooks use, so callers tell the
                            // outcomes apart only by the text.
                            callback.onFailure(2,data.getMessage());
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        MLog.e("alex","checkOrder throwable == "+throwable.getMessage());
                        if(callback != null){
                            callback.onFailure(2,getContext(EvtaVoOrderServiceImpl.this).getResources().getString(R.string.connect_failuer_toast));
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        MLog.e("alex","checkOrder message == "+message+" ,code == "+code);
                        if(callback != null){
                            callback.onFailure(2,message);
                        }
                    }
                });
        return null;
    }

    @Override
    public String requestOrderResult(String device_sn, String car_brand, String vin, ResultCallback callback) {
        // The product name is fixed to "EvtaVo_Pro" and the callback's first argument is always
        // 1.
        repository.ifBuyDevice(device_sn,car_brand,vin,"EvtaVo_Pro")
                .subscribe(new BaseSubscriber<IfBuyBean>(){
                    @Override
                    public void onSuccess(IfBuyBean ifBuyBean) {
                        MLog.e("alex","EvtaVoOrderServiceImpl  ifBuyBean == "+ifBuyBean.toString());
                        // If an answer has a null message, no callback is made at all.
                        if(ifBuyBean.getMessage() != null){
                            if(callback != null) {
                                callback.onResult(1, ifBuyBean.getMessage(),ifBuyBean.getDays(),ifBuyBean.getContent());
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        MLog.e("alex","EvtaVoOrderServiceImpl ifBuyDevice()>>>>>>  throwable == "+throwable.getMessage());
                        if(callback != null) {
                            // For any Throwable the code is sent as the text "-100", days as -1,
                            // and the connection-failure string as content.
                            callback.onResult(1, String.valueOf(-100),-1,getContext(EvtaVoOrderServiceImpl.this).getResources().getString(R.string.connect_failuer_toast));
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        MLog.e("alex","EvtaVoOrderServiceImpl ifBuyDevice()>>>>>>  "+"" +
                                " message == "+message+" ,code="+code);
                        if(callback != null) {
                            // A server failure sends its code as text with days -1 and the message
                            // as content. For example, code 500 with message m gives onResult(1,
                            // "500", -1, m).
                            callback.onResult(1, String.valueOf(code),-1,message);
                        }
                    }
                });
        return null;
    }


    @Override
    public String createOrderWithDetails(String days, String vin, String device_sn, String car_brand, String car_year, String product_name, String car_model, StatusCallback callback) {
        // The product_name parameter is not sent; "1" is passed in its place, and "1" and
        // "EvtaVo_Pro" fill the later fixed fields.
        repository.makeSaleOrder(days,vin,device_sn,car_brand,car_year,"1",car_model,"1","EvtaVo_Pro")
                .subscribe(new BaseSubscriber<MessageBean>() {
                    @Override
                    public void onSuccess(MessageBean data) {
                        MLog.e("alex","makeSaleOrder  MessageBean == "+data.toString());
                        if(callback != null){
                            // A server answer goes to onFailure with status 3 and the answer's
                            // message. The error hooks use status 2, as in the other order calls.
                            callback.onFailure(3,data.getMessage());
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        MLog.e("alex","makeSaleOrder throwable == "+throwable.getMessage());
                        if(callback != null){
                            callback.onFailure(2,getContext(EvtaVoOrderServiceImpl.this).getResources().getString(R.string.connect_failuer_toast));
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        MLog.e("alex","makeSaleOrder message == "+message+" ,code == "+code);
                        if(callback != null){
                            callback.onFailure(2,message);
                        }
                    }
                });
        return null;
    }

    @Override
    public void getDriverVINList(String device_sn) {
        // Only onSuccess is overridden, so errors get BaseSubscriber's default handling and this
        // method leaves the stored value unchanged.
        repository.getDriverVINList(device_sn)
                .subscribe(new BaseSubscriber<BaseResult<DriverVinInfo>>() {
                    @Override
                    public void onSuccess(BaseResult<DriverVinInfo> data) {
                        // Writes the data part into a static ApplicationConfig field that every
                        // reader of it shares. A later success overwrites it, and a null data part
                        // is stored as null.
                        ApplicationConfig.driverVinInfo = data.getData();
                    }
                });
    }

    /**
     * Static accessor for an instance's context, used by the anonymous subscribers. It returns
     * null until init has run on that instance.
     */
    public static Context getContext(EvtaVoOrderServiceImpl evtaVoOrderService)
    {
        return evtaVoOrderService.context;
    }

}
