/*
 * Acts as one facade for cloud requests, returning each remote call as an Observable without
 * subscribing to it. Most methods are one-line forwards. A few first build the request, either as
 * a JSON body produced with Gson or as parameter maps completed by
 * CommonParams.buildParamsWithSession. Threading is set per method: some add subscribeOn(io())
 * only, and some also observe on the Android main thread. Methods that go through OrderService
 * inherit its choice, which is usually none. The AccountApi methods all go to EvtaVoOrderApi.
 */
package diagnose.cloud;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.DeviceListNewBean;
import com.renvenix.data.beans.DeviceNameBean;
import com.renvenix.data.beans.FileUpload;
import com.renvenix.data.beans.HotCarBean;
import com.renvenix.data.beans.LoginBean;
import com.renvenix.data.beans.OpenCheckBean;
import com.renvenix.data.beans.RegisterBena;
import com.renvenix.data.beans.SoftDocument;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.CarIconData;
import com.renvenix.diagnose.module.diagnose.model.ConfAllowSoftResult;
import com.renvenix.diagnose.module.diagnose.model.DiagSoftDocResult;
import com.renvenix.diagnose.module.diagnose.model.OrderCreateResponse;
import com.renvenix.diagnose.module.diagnose.model.SoftDetailInfo;
import com.renvenix.diagnose.module.diagnose.model.UserOrderListInfoResponse;
import com.renvenix.diagnose.module.diagnose.model.UserOrderResponse;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.feedback.model.SoftMaxVersionResponse;
import com.google.gson.Gson;
import com.evratix.common.bean.CreateOrderInfo;
import com.evratix.common.bean.CreateOrderResult;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.comment.DemoInfo;
import com.evratix.common.comment.DriverVinInfo;
import com.evratix.common.comment.TpmsSoftInfo;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.data.beans.AllResetBean;
import com.evratix.thinksnsplus.data.beans.SafePayBean;
import com.evratix.thinksnsplus.data.beans.pay.NewPay;
import com.evratix.thinksnsplus.data.beans.pay.PayOrder;
import com.evratix.thinksnsplus.data.source.remote.OrderClient;

import app.order.api.EvtaVoOrderApi;
import app.order.api.OrderService;
import app.printer2.lang.LanguageUtils2;
import app.settings.AppSettings;
import app.lorvilix.CommonParams;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

/**
 * Forwards calls to EvtaVoOrderApi, OrderService and OrderClient. Some methods set schedulers
 * and some leave threading to the caller, as each method shows.
 */
public class CloudRepository implements AccountApi {
    /**
     * Serves most methods here, including every AccountApi method.
     */
    private EvtaVoOrderApi cloudApi;
    private OrderService orderService;
    private OrderClient orderClient;

    /**
     * A null collaborator from serviceManager is stored as is and only fails, with a
     * NullPointerException, at the first method that uses it.
     */
    @Inject
    public CloudRepository(RemoteServiceManager serviceManager) {

        // All three collaborators come from RemoteServiceManager once, at construction time, and are
        // never swapped afterwards.
        cloudApi = serviceManager.getEvtaVoOrderApi();
        orderService = serviceManager.getOrderService();
        orderClient = serviceManager.getOrderClient();
    }

    /**
     * Both fixed string arguments go to querySoftLatestInfoByName unchanged on every call; only
     * serino and softName vary.
     */
    private SoftMaxVersionResponse requestSoftMaxVersion(String serino, String softName) throws Exception {
        return orderService.getUpgradeApi().querySoftLatestInfoByName(serino,softName,"1002","1001");
    }

    //设备列表
    public Observable<BaseResult<DeviceListNewBean>> getDeviceSnList() {
        return orderClient.getSnList() ;
    }

    /** The OBD900 switch of the tools screen (is_open == 1 shows the OBD900 entry). */
    public Observable<BaseResult<OpenCheckBean>> getOpenCheckPlan() {
        return cloudApi.getObd900Config();
    }

    //胎压设备列表
    public Observable<BaseResult<List<DeviceListBean>>> getTpmsDeviceList() {
        // Reads from OrderClient, like getDeviceSnList and getMiniPressStatus.
        return orderClient.getTpmsSnList() ;
    }

    //一键复位
    public Observable<BaseResult<AllResetBean>> getAllResetInfo(String serino) {
        return cloudApi.getAllReset(serino) ;
    }

    public Observable<ConfAllowSoftResult> getAllowedSofts(String seriNo, String lanId) {
        // The io() and main-thread schedulers are already set inside OrderService.getAllowedSofts.
        return orderService.getAllowedSofts(seriNo,lanId) ;
    }

    //获取软件详情
    public Observable<SoftDetailInfo> getSoftDetail(String lanId, String seriNo) {
        //32位为2，否则为3
        int app_type = DeviceUtils.getAppBit().equals("32") ? 2 : 3;
        // These two entries are passed as their own map argument, apart from the JSON body built
        // below.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("Charset", "UTF-8");
        fieldMap.put("Content-Type", "application/json");
        // Example: lanId L and seriNo S on a build where getAppBit() returns anything but "32"
        // give a body with lanType L, appType "3" and sn S. A "32" build sends appType "2". Key
        // order follows the HashMap.
        Map<String, String> map = new HashMap<>();
        map.put("lanType", lanId);
        map.put("appType", String.valueOf(app_type));
        map.put("sn", seriNo);
        RequestBody bodyParam= RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        // Subscribes on io() but sets no observe scheduler, so results arrive on that
        // background thread.
        return cloudApi.getAppSoftInfoList(bodyParam,fieldMap).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    public Observable<DiagSoftDocResult>  getSoftDocument(String versionDetailId) {
        return orderService.getSoftDocument(versionDetailId) ;
    }

    public Observable<BaseResult<List<SoftDocument>>> getSoftDocuments(String soft_name, String ver_no) {
        return cloudApi.getSoftDetailByName(soft_name,ver_no);
    }

    public Observable<LatestDiagSoftsResponse> getLatestSofts(String seriNo, String softId, String apkBit) {
        return orderService.getLatestSofts(seriNo,softId,apkBit) ;
    }

    public Observable<SoftMaxVersionResponse> getSoftMaxVersion(String serino, String softName) {
        // Each subscription runs the version lookup again on io(), and the result or error arrives
        // on the Android main thread.
        return  Observable.fromCallable(() -> requestSoftMaxVersion(serino, softName))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ;
    }


    public Observable<BaseResult<Integer>> getMiniPressStatus() {
        return orderClient.isMiniPress() ;
    }

    //安全支付
    public Observable<BaseResult<SafePayBean>> getSafePayInfo(HashMap<String, String> params) {
        return cloudApi.makeSafeOrder(params) ;
    }

    //支付
    public Observable<BaseResult<Object>> payByCard(String cc, String token
            , String orderSn, String cardNum, String expirationDate, String cardCode) {
        // The card fields go to authStartDiag in the given order; nothing is checked or formatted
        // here.
        return   cloudApi.authStartDiag(cc,token,orderSn,cardNum,expirationDate,cardCode);
    }

    //支付
    public Observable<BaseResult<NewPay>> createPayOrder(String orderType, String orderNo
            , int payType, String cardNum, String cardYear, String cardMonth
            , String cardCode) {
        // Unlike payByCard, the card expiry is sent as separate year and month strings, and
        // payType is an int.
        return   cloudApi.payOrder(orderType,orderNo,payType,cardNum,cardYear,cardMonth,cardCode);
    }

    public Observable<CommonResponse> submitDeviceInfo( HashMap<String, String> data) {
        return cloudApi.submitDeviceInfo(data) ;
    }

    public Observable<CommonResponse> submitFeedback(HashMap<String, String> data ) {
        return cloudApi.submitFeedback(data) ;
    }

    public Observable<BaseResult<Object>> bindPressureDevice( HashMap<String, String> params) {
        return cloudApi.bindPressureDevice(params) ;
    }



    /**
     * OrderService.bindSoftware sets no scheduler, so this blocking request runs on whatever
     * thread subscribes. The same holds for createOrder, getSoftDocument, getLatestSofts,
     * getUserOrder, getUserOrderList and getOpenCheckStatus.
     */
    public Observable<CommonResponse> bindSoftware(String seriNo, String softIds) {

        return orderService.bindSoftware(seriNo,softIds) ;
    }


    public Observable<CommonResponse> bindSoftPackage(String soft_package_id, String sn){
        return cloudApi.setSoftSelect(soft_package_id,sn) ;
    }


    public Observable<CommonResponse> getSoftPackageInfo(String soft_package_id){
        return cloudApi.setSelfSoft(soft_package_id) ;
    }

    //解绑胎压设备
    public Observable<BaseResult<Object>> unbindTpmsDevice(HashMap<String, String> params) {

        // Goes through OrderClient, while bindPressureDevice above goes through EvtaVoOrderApi.
        return orderClient.unbindPressureDevice(params) ;
    }

    //上传文件
    public Observable<BaseResult<Object>> uploadMultipart( MultipartBody params) {
        return cloudApi.uploadObserverLog(params) ;
    }

    //上传单个文件
    public Observable<BaseResult<FileUpload>> uploadFile(MultipartBody.Part part, int sort) {
        return cloudApi.uploadFile(part,sort);
    }

    //提交检测单信息
    public Observable<BaseResult<Void>> submitVehicleInspection(String email, String device_sn, String vin, String car_style, String inspection_date, String url) {
        // All six strings go to saveDiagLog as given; nothing is checked here.
        return  cloudApi.saveDiagLog(email,device_sn,vin,car_style,inspection_date,url) ;
    }

    @Override
    public Observable<BaseResult<LoginBean>> login(Map<String, String> params) {
        // params are sent as given; unlike sendVerifyCode and resetPassword, no session fields are
        // added here.
        return cloudApi.login(params);
    }

    @Override
    public Observable<BaseResult<RegisterBena>> register(Map<String, String> params) {
        return cloudApi.register(params);
    }
    @Override
    public Observable<BaseResult<Object>> sendVerifyCode(String email, boolean isRegister) {
        // Example: sendVerifyCode(e, true) builds req_info=e, lan set to the current language,
        // isres=1 and is_check=1. Passing false changes only is_check, to 2.
        Map<String, String> params = new HashMap<>();
        params.put("req_info", email);
        params.put("lan", LanguageUtils2.getLanguage());
        params.put("isres", "1");
        if (isRegister) {
            params.put("is_check", "1");
        } else {
            params.put("is_check", "2");
        }

        // The method name and params go to buildParamsWithSession. Its returned map is sent whole
        // as the second argument and is also the source of user_id, app_id and ver below.
        Map<String, String> paramsWithSession = CommonParams.buildParamsWithSession("verifycode.send_code", params);
        Map<String, String> paramsWithoutSign = new HashMap<>();
        // user_id is copied only when present, so a call without it sends no user_id key; app_id
        // and ver are always put, as null if missing.
        if (paramsWithSession.get("user_id") != null) {
            paramsWithoutSign.put("user_id", paramsWithSession.get("user_id"));
        }
        paramsWithoutSign.put("app_id", paramsWithSession.get("app_id"));
        paramsWithoutSign.put("ver", paramsWithSession.get("ver"));
        return cloudApi.sendVerifyCode(paramsWithoutSign, paramsWithSession)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ;
    }

    @Override
    public Observable<BaseResult<List<X431PadDtoSoft>>> getPadSofts(String type, String landId,String sn) {


        // The fixed "1", the app bit from DeviceUtils and the two trailing 1s go with every call.
        // It subscribes on io() but sets no observe scheduler, so items arrive on that background
        // thread.
        return cloudApi.getSoftList(type, "1", DeviceUtils.getAppBit()
                , landId, sn,1,1)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()) ;
    }

    @Override
    public Observable<BaseResult<Object>> resetPassword(String email, String verifyCode, String pwd) {
        Map<String, String> params = new HashMap<>();

        params.put("req", email);
        params.put("pass", pwd);
        // pwd fills both pass and confirm_pass, so the two always match.
        params.put("confirm_pass", pwd);
        params.put("verify_code", verifyCode);

        // Only the session-built map is sent, whereas sendVerifyCode also sends a second, smaller
        // map.
        Map<String, String> paramsWithSession = CommonParams.buildParamsWithSession("passport_service.reset_pass", params);
        return cloudApi.resetPassword(paramsWithSession)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ;
    }
    public Observable<UserOrderResponse> getOpenCheckStatus(String orderId) {
        // Answers with OrderService.getOrderDetail for orderId: the order as the server holds it.
        return orderService.getOrderDetail(orderId) ;
    }
    /**
     * This overload calls getUserLogConfig with email, a different endpoint from the no-argument
     * getOpenCheckPlan.
     */
    public Observable<BaseResult<OpenCheckBean>> getOpenCheckPlan(String email) {
        return cloudApi.getUserLogConfig(email) ;
    }

    public Observable<BaseResult<OpenCheckBean>> getCurrentOpenCheck() {
        // Makes the same getObd900Config call as the no-argument getOpenCheckPlan.
        return cloudApi.getObd900Config() ;
    }
    /**
     * data is a raw Map passed to makeDiagSoftOrder unchanged.
     */
    public Observable<BaseResult<PayOrder>> getPayOrder(Map data) {
        return cloudApi.makeDiagSoftOrder(data) ;
    }

    //创建订单
    public Observable<OrderCreateResponse> createOrder(int buyType,String seriNo, List<X431PadDtoSoft> softs) {
        return orderService.createOrder(buyType,seriNo,softs) ;
    }
    //创建订单记录
    public Observable<BaseResult<CreateOrderResult>> createOrderRecord(CreateOrderInfo data) {

        // Gson turns the CreateOrderInfo object into the JSON body, with UTF-8 declared in the
        // media type. This is a different request from createOrder above, which goes through
        // OrderService.
        RequestBody bodyParam= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(data));
        return cloudApi.createOrder( bodyParam);
    }
    public Observable<BaseResult<Object>> submitPayResult(Map data) {

        return cloudApi.submitPayResult(data) ;
    }

    public Observable<BaseResult<Object>> recordShare(int point_type, String app_name,int share_type) {
        return cloudApi.obtainPoint(point_type,app_name,share_type);
    }

    public Observable<BaseResult<TpmsSoftInfo>> getTpmsSoftInfo() {
        // Subscribes on io() and delivers on the Android main thread, so callers can update views
        // directly.
        return cloudApi.getT100UpgradeFile()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ;
    }

    public Observable<BaseResult<DemoInfo>> getDemoInfo() {
        return cloudApi.getDamenToken();
    }

    public Observable<BaseResult<List<DeviceNameBean>>> getDeviceNames() {
        return cloudApi.getDeviceName() ;
    }

    public Observable<BaseResult<CarIconData>> getCarIcon(String sn) {
        // Passes the app bit from DeviceUtils with sn; no scheduler is set.
        return cloudApi.getSoftwareList(sn,DeviceUtils.getAppBit()) ;
    }

    public Observable<BaseResult<List<String>>> getCarBrandList() {
        // Runs on io() and delivers on the main thread, like getDriverVinInfo and getTpmsSoftInfo.
        return cloudApi.getDiagProductList()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ;

    }

    public Observable<BaseResult<CarIconData>> getCarIconData(String sn) {
        // Unlike getCarIcon, this sends AppSettings.getCarIconParam() and the cloud app type
        // instead of the app bit, and subscribes on io() without a main-thread observeOn.
        return cloudApi.getSoftwareListByLanguage(sn, AppSettings.getCarIconParam(), DeviceUtils.getCloudAppType())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    public Observable<BaseResult<DriverVinInfo>> getDriverVinInfo(String sn) {
        return cloudApi.getDriverVINList(sn)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ;

    }

    /** Package ids of the softs that are free to take. */
    public Observable<BaseResult<List<String>>> getFreeSoftPackageIds() {
        return cloudApi.getFreeSoftPackageIds();
    }

    public Observable<BaseResult<ConfAllowSoftResult>> getConfAllowSofts() {
        return cloudApi.getSelfSetNum() ;
    }

    public Observable<BaseResult<List<HotCarBean>>> getHotCarList() {
        // Subscribed on io() only; callers that touch views need their own observeOn.
        return cloudApi.getPopularModels()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                ;
    }

    public EvtaVoOrderApi getCloudApi() {
        // Returns the same instance every method here uses, for callers needing endpoints not
        // wrapped here.
        return cloudApi;
    }

    public OrderService getOrderService() {
        return orderService;
    }

    public Observable<UserOrderResponse> getUserOrder(String orderNo) {
        // Same request as getOpenCheckStatus: both return OrderService.getOrderDetail.
        return orderService.getOrderDetail(orderNo) ;
    }

    public Observable<UserOrderListInfoResponse> getUserOrderList(String seriNo) {
        return orderService.getOrderList(seriNo) ;
    }
}
