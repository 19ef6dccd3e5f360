/*
 * Looks up vehicle data for a VIN in the cloud, falls back to a local VIN table, and reports the
 * result as a Bundle through a ResultListener. startQuery resets shared DiagnoseConstants fields,
 * arms a 30-second timeout and sends QUERY_REQUEST. onSuccess passes the response to
 * applyAutoCode, which fills the fields and continues to fetchPlateOrProceed; there a blank plate
 * is looked up before saveVinInfo and sendResult. Failures go to onError, which shares retryCount
 * with queryFromCache, retries after 2 seconds and finally reads the cache. The timeout handler
 * sets timedOut and then calls queryFromCache. saveVehicleInfo is a separate upload path that uses
 * SAVE_REQUEST.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.base.NetworkCallback;
import com.renvenix.diagnose.module.base.ResultListener;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnose.module.cloud.model.AutoCodeBean;
import com.renvenix.diagnose.module.cloud.model.AutoCodeResponse;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.cloud.remote.VehicleCloudService;
import com.renvenix.diagnose.module.dao.VinInfoDao;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.cache.converter.JsonMapperProvider;
import com.renvenix.framework.network.http.HttpException;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.physics.utils.LogUtils;
import com.evratix.baseproject.utils.CollectionUtils;
import com.evratix.common.utils.log.LogUtil;

import java.util.ArrayList;

/**
 * 车辆云端查询任务
 */
public class CloudVinQueryTask extends NetworkCallback {
    /**
     * These are the Bundle keys written by sendResult. YEAR_KEY and PLATE_KEY are also read back
     * from the plate query's Bundle.
     */
    public static final String AUTO_CODE_KEY = "autoCode";
    public static final String MARKET_CAR_MODEL_KEY = "market_car_model";
    public static final String YEAR_KEY = "year";
    public static final String DISPLACEMENT_KEY = "displacement";
    public static final String GEAR_BOX_KEY = "gearBox";
    public static final String CAR_VENDER_KEY = "carVender";
    public static final String CAR_BRAND_KEY = "carBrand";

    public static final String DIAG_CAR_MODEL_KEY = "diag_car_model";
    public static final String PLATE_KEY = "plate";
    public static final String VIN_KEY = "vin";
    public static final String VEHICLES_LIST_KEY = "vehicles_list";
    public static final String ENGINE_KEY = "engine";
    public static final String CYLINDERS_KEY = "cylinders";
    public static final String CAMSHAFT_KEY = "camshaft";
    /**
     * These request codes tie doInBackground, onSuccess and onFailure together; only QUERY_REQUEST
     * has success or failure handling.
     */
    private static final int QUERY_REQUEST = 100;
    private static final int SAVE_REQUEST = 101;
    /**
     * One attempt budget shared by onError and queryFromCache, which each spend one. startQuery
     * never resets it, so it covers every query made by this instance.
     */
    private int retryCount = 3;
    private VehicleCloudService cloudApi;
    private String vin;
    private String vinQualifier;
    /**
     * The pending timeout message is identified by this what code, so removeMessages with the same
     * code cancels it. The delay is in milliseconds, giving 30 seconds.
     */
    private final int TIMEOUT_WHAT = 8448;
    private final int TIMEOUT_DELAY = 30000;
    private Handler timeoutHandler;
    /**
     * Set only by the timeout handler and cleared by startQuery. While it is true, applyAutoCode
     * stops reporting, and onError and queryFromCache report error 1.
     */
    private boolean timedOut = false;


    /**
     * Comes from the response or the cached row. It starts empty so queryFromCache can fill it,
     * and sendResult replaces it with the downloaded package chosen by DiagnoseSession.
     */
    private String packageId = "";
    // 市场车型
    private String marketCarModel = "";
    private String year = "";
    private String displacement = "";
    private String gearBox = "";
    private String carVender = "";
    private String carBrand = "";
    // 诊断车型
    private String diagCarModel = "";
    // 车牌
    private String plate = "";
    // 发动机型号
    private String engine = "";
    private String cylinders = "";
    private String camshaft = "";
    private String serialNo = "";
    /**
     * Raw JSON of the last accepted response. saveVinInfo stores it only when vehicleList is
     * non-empty, and queryFromCache parses it back as an AutoCodeResponse.
     */
    private String remarkJson = "";
    /**
     * Candidate vehicles from the response. It is replaced wholesale by applyAutoCode; sendResult
     * handles the null and the empty case differently.
     */
    private ArrayList<AutoCodeBean> vehicleList = new ArrayList<AutoCodeBean>();

    public CloudVinQueryTask(Context context) {
        super(context);
        // 查询超时后改从缓存获取
        timeoutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case TIMEOUT_WHAT:
                        LogUtils.log("XEE", "力羊查询超时,从缓存获取");
                        timedOut = true;
                        queryFromCache();
                        break;
                }
            }
        };

    }

    /**
     * Clears the shared DiagnoseConstants record fields for the new vehicle. Instance fields such
     * as marketCarModel keep earlier values, which matters because queryFromCache only fills blank
     * ones. Without a network it goes straight to the cache, spending a retry.
     */
    public void startQuery(String vin, String vinQualifier, String plate, ResultListener listener) {
        this.vin = vin;
        this.vinQualifier = vinQualifier;
        this.plate = plate;
        this.listener = listener;
        // The device serial number is read here and sent with the cloud query in doInBackground.
        serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        timedOut = false;
        DiagnoseConstants.RECORD_MODEL = "";
        DiagnoseConstants.RECORD_YEAR = "";
        DiagnoseConstants.RECORD_DISPLACEMENT = "";
        DiagnoseConstants.RECORD_TRANS = "";
        DiagnoseConstants.MARKET_CAR_MODEL = "";
        DiagnoseConstants.RECORD_AutoEntranceID = "";
        if (CommonUtils2.isNetworkAvailable(context)) {
            scheduleTimeout();
            request(QUERY_REQUEST, true);
        } else {
            queryFromCache();
        }
    }

    /**
     * Each call spends one retry. A row found for the VIN first tries its stored remark JSON. If
     * that fails, blank fields are filled from the row's columns. A stored package id then leads
     * on to the plate step; without one the cloud is queried again.
     */
    private void queryFromCache() {
        retryCount--;
        if (retryCount < 0 || timedOut) {
            timeoutHandler.removeMessages(TIMEOUT_WHAT);
            listener.onErrorCode(1);
            return;
        }
        CloudVINInfo info = VinInfoDao.getInstance(context).findByVin(vin);
        if (null == info) {
            // On a miss, a row with the current, possibly empty, field values is written for this
            // VIN before the cloud is tried again.
            saveVinInfo();
            /**
             * 查询VIN不存在，先看网络是否可用
             * 可用时，重新请求一次，否则返回错误
             */
            if (CommonUtils2.isNetworkAvailable(context)) {
                scheduleTimeout();
                request(QUERY_REQUEST, true);
            } else {
                listener.onErrorCode(1);
                // After the listener gets error 1, onError spends another retry. Depending on the
                // count, it then reports error 1 again, reads the cache again, or schedules a
                // retry.
                onError(408, null);
            }
            return;
        } else {
            //如果成功查询过，数据库存了数据就把该数据返回给调用者
            if (!LaunchUtils.isBlankOrNull(info.getRemark_json()) && info.getRemark_json().endsWith("}")) {
                try {
                    LogUtil.e("QDD", "获取缓存数据: " + info.getRemark_json());
                    AutoCodeResponse autoCodeResponse = JsonMapperProvider.getInstance().fromJson(info.getRemark_json(), AutoCodeResponse.class);
                    AutoCode autoCode = autoCodeResponse.getCtAutoCodeResult();
                    applyAutoCode(autoCode);
                    // When the code is accepted, applyAutoCode has already moved on to reporting
                    // or the cache, so this call stops. When the code is rejected, applyAutoCode
                    // has already called onError, yet execution still continues to the column
                    // fallback.
                    if (isOk(autoCode.getCode())) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each column fills a field only while that field is still blank, so values already
            // set from a response or an earlier call take precedence.
            if (!LaunchUtils.isBlankOrNull(info.getModel()) && LaunchUtils.isBlankOrNull(marketCarModel)) {
                marketCarModel = info.getModel();
            }
            if (!LaunchUtils.isBlankOrNull(info.getDiagnose_model()) && LaunchUtils.isBlankOrNull(diagCarModel)) {
                diagCarModel = info.getDiagnose_model();
            }
            if (!LaunchUtils.isBlankOrNull(info.getYear()) && LaunchUtils.isBlankOrNull(year)) {
                year = info.getYear();
            }
            if (!LaunchUtils.isBlankOrNull(info.getVender()) && LaunchUtils.isBlankOrNull(carVender)) {
                carVender = info.getVender();
            }
            if (!LaunchUtils.isBlankOrNull(info.getDisplacement()) && LaunchUtils.isBlankOrNull(displacement)) {
                displacement = info.getDisplacement();
            }
            if (!LaunchUtils.isBlankOrNull(info.getTrans()) && LaunchUtils.isBlankOrNull(gearBox)) {
                gearBox = info.getTrans();
            }
            if (!LaunchUtils.isBlankOrNull(info.getCar_brand()) && LaunchUtils.isBlankOrNull(carBrand)) {
                carBrand = info.getCar_brand();
            }
            if (!LaunchUtils.isBlankOrNull(info.getEngine()) && LaunchUtils.isBlankOrNull(engine)) {
                engine = info.getEngine();
            }
            if (!LaunchUtils.isBlankOrNull(info.getCylinders()) && LaunchUtils.isBlankOrNull(cylinders)) {
                cylinders = info.getCylinders();
            }
            if (!LaunchUtils.isBlankOrNull(info.getCamshaft()) && LaunchUtils.isBlankOrNull(camshaft)) {
                camshaft = info.getCamshaft();
            }
            if (!LaunchUtils.isBlankOrNull(info.getPlate()) && LaunchUtils.isBlankOrNull(plate)) {
                plate = info.getPlate();
            }
            // Taken only while packageId is still blank. A package id set earlier sends control to
            // the cloud-query branch instead. startBenzQuery runs before the plate step.
            if (!LaunchUtils.isBlankOrNull(info.getPackage_id()) && LaunchUtils.isBlankOrNull(packageId)) {
                packageId = info.getPackage_id();
                startBenzQuery(packageId);
                fetchPlateOrProceed();
            } else {
                if (CommonUtils2.isNetworkAvailable(context)) {
                    scheduleTimeout();
                    request(QUERY_REQUEST, true);
                } else {
                    listener.onErrorCode(1);
                }
            }
        }
    }

    @Override
    public void onError(int e, String msg) {
        retryCount--;
        if (retryCount < 0 || timedOut) {
            timeoutHandler.removeMessages(TIMEOUT_WHAT);
            listener.onErrorCode(1);
        } else {
            if (retryCount == 0 || timedOut) {
                if (!timedOut) {
                    timeoutHandler.removeMessages(TIMEOUT_WHAT);
                    queryFromCache();
                }
                return;
            }
            LogUtils.log("XEE", "查询市场车型失败，重试中...");
            // The delayed retry does not call scheduleTimeout. After an onFailure the timeout has
            // already been cancelled, so these retries run without one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    request(QUERY_REQUEST, true);
                }
            }, 2000);

        }
    }

    /**
     * Overwrites the VIN and three descriptive fields with the user's choice. They are uploaded
     * only when the network is up and uploading is enabled. Nothing is reported to the listener.
     */
    public void saveVehicleInfo(String vin, String marketCarModel, String year, String carVender) {
        this.vin = vin;
        this.marketCarModel = marketCarModel;
        this.year = year;
        this.carVender = carVender;
        if (CommonUtils2.isNetworkAvailable(context) && FormatUtils.isUploadVehicleInfoEnabled(context)) {
            request(SAVE_REQUEST, true);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {
            case QUERY_REQUEST:
                if (null == cloudApi) {
                    cloudApi = new VehicleCloudService(context);
                }
                return cloudApi.getAutoCodeByVin(vin,vinQualifier, serialNo);

            case SAVE_REQUEST:
                if (null == cloudApi) {
                    cloudApi = new VehicleCloudService(context);
                }
                cloudApi.uploadUserSelectVehicleInfo(vin, marketCarModel, year, carVender);
                break;

            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object t) {
        switch (requestCode) {
            case QUERY_REQUEST:
                if (null == t) {
                    onError(408, null);
                    return;
                }
                AutoCode autoCode = (AutoCode) t;
                applyAutoCode(autoCode);
                break;

            default:
                break;
        }
    }

    /**
     * For an accepted code, it cancels the timeout and replaces every field from the response,
     * turning blanks into empty strings. It publishes five values to DiagnoseConstants, then
     * derives brand and package id from each other. The listener path runs only if the timeout has
     * not fired, while startBenzQuery runs either way.
     */
    private void applyAutoCode(AutoCode autoCode) {
        if (isOk(autoCode.getCode())) {
            timeoutHandler.removeMessages(TIMEOUT_WHAT);
            diagCarModel = LaunchUtils.isBlankOrNull(autoCode.getDiagCarModel()) ? "" : autoCode.getDiagCarModel();
            year = LaunchUtils.isBlankOrNull(autoCode.getYear()) ? "" : autoCode.getYear();
            displacement = LaunchUtils.isBlankOrNull(autoCode.getDisplacement()) ? "" : autoCode.getDisplacement();
            gearBox = LaunchUtils.isBlankOrNull(autoCode.getGearBox()) ? "" : autoCode.getGearBox();
            marketCarModel = LaunchUtils.isBlankOrNull(autoCode.getCarModel()) ? "" : autoCode.getCarModel();
            carVender = LaunchUtils.isBlankOrNull(autoCode.getCarVender()) ? "" : autoCode.getCarVender();
            carBrand = LaunchUtils.isBlankOrNull(autoCode.getCarBrand()) ? "" : autoCode.getCarBrand();
            engine = LaunchUtils.isBlankOrNull(autoCode.getEngine()) ? "" : autoCode.getEngine();
            cylinders = LaunchUtils.isBlankOrNull(autoCode.getCylinders()) ? "" : autoCode.getCylinders();
            camshaft = LaunchUtils.isBlankOrNull(autoCode.getCamshaft()) ? "" : autoCode.getCamshaft();
            packageId = LaunchUtils.isBlankOrNull(autoCode.getAutoCode()) ? "" : autoCode.getAutoCode();
            vehicleList = (ArrayList<AutoCodeBean>) autoCode.getModelInfos();
            remarkJson = autoCode.getJsonData();
            DiagnoseConstants.RECORD_MODEL = diagCarModel;
            DiagnoseConstants.RECORD_YEAR = year;
            DiagnoseConstants.RECORD_DISPLACEMENT = displacement;
            DiagnoseConstants.RECORD_TRANS = gearBox;
            DiagnoseConstants.MARKET_CAR_MODEL = marketCarModel;
            // A blank brand with a single package id (no comma) takes the downloaded car icon's
            // name, the Chinese display name when the language is zh. Otherwise the brand is the
            // package id itself. Example: brand blank, package id X, icon not downloaded, so
            // carBrand becomes X.
            if (LaunchUtils.isBlankOrNull(carBrand) && !packageId.contains(",")) {
                String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
                CarIcon carIcon = CarIconManager.getInstance(context).getCarIcon(serialNo, packageId);
                if (null != carIcon && carIcon.getIsDownload()) {
                    carBrand = LanguageUtils2.getLanguage().equalsIgnoreCase("zh") ? carIcon.getZhShowName(context) : carIcon.getName();
                } else {
                    carBrand = packageId;
                }
            }
            // An empty package id then falls back to the brand, so a response that carries a brand
            // but no package id still proceeds.
            if (StringUtils2.isEmpty(packageId)) {
                packageId = carBrand;
            }
            if (listener != null && !timedOut) {
                // With still no package id, the local table is tried, which spends one retry.
                if (LaunchUtils.isBlankOrNull(packageId)) { //此车没有自动获取包名
                    queryFromCache();
                } else {
                    fetchPlateOrProceed();
                }
            }
            // Receives the raw auto code from the response, not packageId after the brand
            // fallback.
            startBenzQuery(autoCode.getAutoCode());
        } else {
            timeoutHandler.removeMessages(TIMEOUT_WHAT);
            onError(autoCode.getCode(), autoCode.getError());
        }
    }

    @Override
    public void onFailure(int requestCode, int error, Object msg) {
        switch (requestCode) {
            case QUERY_REQUEST:
                timeoutHandler.removeMessages(TIMEOUT_WHAT);
                onError(error, null);
                break;

            default:
                break;
        }
    }

    /**
     * 是否需要查车牌，如果不需要，发送诊断信息
     * （包括VIN，车牌，品牌，年款，车型，包名）；
     * 如果需要，则去查车牌，并把车牌号存入数据库
     */
    private void fetchPlateOrProceed() {
        LogUtils.log("XEE",
                "力洋查询成功:VIN:" + vin + " packageID:" + packageId + " 品牌:" + carBrand + " 市场车型:" + marketCarModel
                        + " 诊断车型:" + diagCarModel + "  年款:"
                        + year + " 车牌:" + plate + " 厂商:" + carVender + "  DISPLACEMENT" + displacement + "  gearBox:"
                        + gearBox + " engine:" + engine + " cylinders:" + cylinders + " camshaft:" + camshaft);
        // Only a blank plate triggers CloudPlateQuery. Both of its outcomes save the row and send
        // the result, so a failed plate lookup still delivers the vehicle data.
        if (LaunchUtils.isBlankOrNull(plate)) {
            new CloudPlateQuery(context).queryPlate(vin, new ResultListener() {
                @Override
                public void onDataReceived(Bundle data) {
                    // plate takes whatever the bundle holds under the plate key. Year and market
                    // model only fill blanks, and the model is read under the key model.
                    plate = data.getString(PLATE_KEY);
                    if (LaunchUtils.isBlankOrNull(year) && data.containsKey(YEAR_KEY) && !LaunchUtils.isBlankOrNull(data.getString(YEAR_KEY))) {
                        year = data.getString(YEAR_KEY);
                    }
                    if (LaunchUtils.isBlankOrNull(marketCarModel) && data.containsKey("model") && !LaunchUtils.isBlankOrNull(data.getString("model"))) {
                        marketCarModel = data.getString("model");
                    }
                    saveVinInfo();
                    sendResult();
                }

                @Override
                public void onErrorCode(int errorCode) {
                    // 车牌查询失败
                    LogUtils.log("XEE", "不查询车牌或查询车牌失败");
                    saveVinInfo();
                    sendResult();
                }
            });
        } else {
            saveVinInfo();
            sendResult();
        }
    }

    private void sendResult() {
        // A package id flagged by isDieselFunction is reported as error 1 with no data. Otherwise
        // the id is swapped for DiagnoseSession's choice among downloaded packages before it is
        // sent.
        if (LaunchUtils.isDieselFunction(packageId)) {
            listener.onErrorCode(1);
            return;
        }
        packageId = DiagnoseSession.getInstance().selectDownloadedPackage(context, packageId);
        Bundle bundle = new Bundle();
        bundle.putString(AUTO_CODE_KEY, packageId);
        bundle.putString(MARKET_CAR_MODEL_KEY, marketCarModel);
        bundle.putString(YEAR_KEY, year);
        bundle.putString(DISPLACEMENT_KEY, displacement);
        bundle.putString(GEAR_BOX_KEY, gearBox);
        bundle.putString(CAR_VENDER_KEY, carVender);
        bundle.putString(CAR_BRAND_KEY, carBrand);
        bundle.putString(DIAG_CAR_MODEL_KEY, diagCarModel);
        bundle.putString(PLATE_KEY, plate);
        bundle.putString(VIN_KEY, vin);
        bundle.putString(ENGINE_KEY, engine);
        bundle.putString(CYLINDERS_KEY, cylinders);
        bundle.putString(CAMSHAFT_KEY, camshaft);
        // && binds tighter than ||, so the list is attached when it has more than one entry, or
        // when plate auto-detection is on and DiagnoseConstants.LICENSEPLATE is not blank.
        // Example: one entry with detection off, so no list is sent.
        if (null != vehicleList && vehicleList.size() > 0) {
            if (PreferenceHelper.getInstance(context).getBoolean("is_enable_license_plate_auto_detect", false) && !LaunchUtils.isBlankOrNull(DiagnoseConstants.LICENSEPLATE) || vehicleList.size() > 1) {
                bundle.putParcelableArrayList(VEHICLES_LIST_KEY, vehicleList);
            }
        } else if (null == vehicleList && PreferenceHelper.getInstance(context).getBoolean("is_enable_license_plate_auto_detect", false) && !LaunchUtils.isBlankOrNull(DiagnoseConstants.LICENSEPLATE)) {
            vehicleList = new ArrayList<AutoCodeBean>();
            AutoCodeBean autoCodeBean = new AutoCodeBean();
            autoCodeBean.setAutoCode(packageId);
            autoCodeBean.setCarModel(marketCarModel);
            autoCodeBean.setYear(year);
            autoCodeBean.setDisplacement(displacement);
            autoCodeBean.setGearBox(gearBox);
            autoCodeBean.setCarVender(carVender);
            autoCodeBean.setDiagCarModel(diagCarModel);
            autoCodeBean.setCarBrand(carBrand);
            autoCodeBean.setEngine(engine);
            autoCodeBean.setCylinders(cylinders);
            autoCodeBean.setCamshaft(camshaft);
            vehicleList.add(autoCodeBean);
            bundle.putParcelableArrayList(VEHICLES_LIST_KEY, vehicleList);
        }
        listener.onDataReceived(bundle);
    }

    /**
     * 保存VIN信息
     */
    private void saveVinInfo() {
        // Builds one row from the current fields. The remark JSON is included only with a
        // non-empty vehicleList; rows without it fall back to column values in queryFromCache.
        CloudVINInfo cloudVINInfo = new CloudVINInfo();
        cloudVINInfo.setVin(vin);
        cloudVINInfo.setPlate(plate);
        cloudVINInfo.setPackage_id(packageId);
        cloudVINInfo.setModel(marketCarModel);
        cloudVINInfo.setDiagnose_model(diagCarModel);
        cloudVINInfo.setYear(year);
        cloudVINInfo.setVender(carVender);
        cloudVINInfo.setDisplacement(displacement);
        cloudVINInfo.setTrans(gearBox);
        cloudVINInfo.setCar_brand(carBrand);
        cloudVINInfo.setEngine(engine);
        cloudVINInfo.setCylinders(cylinders);
        cloudVINInfo.setCamshaft(camshaft);
        if (!CollectionUtils.isEmpty(vehicleList)) {
            cloudVINInfo.setRemark_json(remarkJson);
        }
        VinInfoDao.getInstance(context).saveVinInfo(cloudVINInfo);
    }

    /**
     * Each call queues another timeout message without removing earlier ones. removeMessages on
     * TIMEOUT_WHAT cancels all of them at once.
     */
    public void scheduleTimeout() {
        Message msg = new Message();
        msg.what = TIMEOUT_WHAT;
        timeoutHandler.sendMessageDelayed(msg, TIMEOUT_DELAY);
    }

    /**
     * For either of two fixed auto codes, compared ignoring case, a BenzAutoCodeTask is started
     * with no listener. Its only effect is then updating DiagnoseConstants.RECORD_AutoEntranceID.
     * Other codes do nothing.
     */
    private void startBenzQuery(String autoCode) {
        if ("BENZ".equalsIgnoreCase(autoCode) || "MERCEDES".equalsIgnoreCase(autoCode)) {
            BenzAutoCodeTask benzAutoCodeTask = new BenzAutoCodeTask(context);
            benzAutoCodeTask.start(vin, vinQualifier, null, autoCode);
        }
    }

}
