/*
 * Looks up a vehicle's identification for a VIN and passes it to a ResultListener as a Bundle.
 * queryCarInfo starts a signed cloud request through the order service, guarded by a 30-second
 * timeout message. Replies go through applyAutoCode. Failures go through notifyError, which
 * resends after a delay and then falls back to queryCacheOrRetry, which reads the VIN record saved
 * locally. A successful result goes through queryPlateInfo, persistVinInfo and startDiagnose,
 * which builds the Bundle. All of these methods share the vehicle fields, the retry counter and
 * the timedOut flag.
 */
package app.diagnose.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renvenix.diagnose.module.icon.CarIconManager;
import app.config2.DiagnoseUtils;
import app.config2.NetworkUtils2;
import app.config2.SignUtils;
import app.config2.StringUtils2;
import app.diagnose.manager.DiagnoseManager;
import com.renvenix.diagnose.module.cloud.remote.VehicleCloudService;
import com.renvenix.diagnose.Common.FormatUtils;
import app.diagnose.util.ScannerUtils;
import app.license.base.DefaultRequestCallback;
import app.license.base.ResultListener;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.cache.converter.JsonMapperProvider;
import app.vin.store.VinInfoStore;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnose.module.cloud.model.AutoCodeBean;
import com.renvenix.diagnose.module.cloud.model.AutoCodeResponse;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.order.EvtaVoOrderService;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.baseproject.utils.CollectionUtils;
import com.evratix.common.utils.MLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *    vin云查询车型管理类
 * 
 */

public class CarInfoQuery extends DefaultRequestCallback {
	/**
	 * Request ids for the inherited request mechanism; doInBackground branches on them, and only
	 * REQUEST_QUERY results are handled in onSuccess and onFailure.
	 */
	private static final int REQUEST_QUERY_MODEL = 101;
	private static final int REQUEST_QUERY = 100;
	/**
	 * Retry budget shared by notifyError and queryCacheOrRetry, since both decrement it. Once it
	 * drops below zero, any further failure reports onFailed(1).
	 */
	private int retryCount = 3;
	private String vin;
	private String cvn;
	private EvtaVoOrderService orderService;
	/**
	 * Message id for the timeout message; startTimeout posts it and every path that ends the query
	 * removes it.
	 */
	private final int queryTimeoutWhat = 8448;
	//超时时间30秒
	private final int queryTimeoutDelay = 1000*30;
	/**
	 * Set when the timeout message fires. After that, a late cloud reply no longer drives the
	 * listener, and notifyError and queryCacheOrRetry report failure at once.
	 */
	private boolean timedOut = false;
	private VehicleCloudService repository;
	/**
	 * These fields start as empty strings rather than null, so the log line and the Bundle hold ""
	 * for any value never filled.
	 */
	private String autoCode = "", carModel = "", year = "", displacement = "", gearBox = "", carVender = "", carBrand = "", diagCarModel = "", plate = "";
	private String engine = "", serialNo = "", cylinders = "", camshaft = "";
	private String jsonData = "";
	/**
	 * Candidate vehicles from the last reply. startDiagnose uses its size to decide whether a
	 * vehicle list goes into the Bundle.
	 */
	private ArrayList<AutoCodeBean> modelInfos = new ArrayList<AutoCodeBean>();
	/**
	 * Bundle keys under which startDiagnose hands the results to the listener.
	 */
	public static final String MARKET_CAR_MODEL_KEY = "market_car_model";
	public static final String YEAR_KEY = "year";
	public static final String DISPLACEMENT_KEY = "displacement";
	public static final String GEAR_BOX_KEY = "gearBox";
	public static final String CAR_VENDER_KEY = "carVender";
	public static final String CAR_BRAND_KEY = "carBrand";
	public static final String PLATE_KEY = "plate";
	public static final String ENGINE_KEY = "engine";
	public static final String CYLINDERS_KEY = "cylinders";
	public static final String CAMSHAFT_KEY = "camshaft";
	public static final String AUTO_CODE_KEY = "autoCode";
	public static final String DIAG_CAR_MODEL_KEY = "diag_car_model";
	public static final String VIN_KEY = "vin";
	public static final String VEHICLES_LIST_KEY = "vehicles_list";
	/**
	 * Runs when the 30-second timeout expires.
	 */
	private Handler timeoutHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == queryTimeoutWhat){
				MLog.e("XEE","力羊查询超时,从缓存获取");
				// timedOut is set only after this call, so this one fallback still runs normally.
				// Callbacks that arrive later see the flag.
				queryCacheOrRetry();
				timedOut = true;
			}
		}
	};
	public CarInfoQuery(Context context) {
		super(context);
	}


	/**
	 * Records the vehicle the user picked. It uploads the choice in the background only when there
	 * is a connection and vehicle upload is enabled; otherwise the values are only stored.
	 */
	public void setVehicleInfo(String _vin,String _model,String _year,String _CarVendor){
		vin=_vin;
		carModel=_model;
		year=_year;
		carVender=_CarVendor;
		if (NetworkUtils2.isNetworkConnected(context) && FormatUtils.isUploadVehicleInfoEnabled(context)){
			request(REQUEST_QUERY_MODEL, true);
		}
	}

	/**
	 * 云查询车型
	 * 
	 * @param vin
	 *            VIN号
	 * @param cvn
	 *            CVN号
	 * @param listener
	 *            回调函数
	 */
	public void queryCarInfo(String vin, String cvn, String plateStr,
			ResultListener listener) {
		// These overwrite any earlier query's state on this instance. retryCount is not reset
		// here.
		this.vin  =  vin;
		this.cvn  =  cvn;
		this.plate = plateStr;
		this.listener = listener;
		{
			this.serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
		}
		// The service is resolved by route here, so sendCloudQuery and its retries depend on
		// queryCarInfo having run first.
		this.orderService = (EvtaVoOrderService)
				ARouter.getInstance().build("/app/EvtaVoOrderServiceImpl").navigation();

		// Clears the shared diagnose records so that a failed lookup does not leave values from an
		// earlier vehicle in place.
		timedOut = false;
		DiagnoseConstants.RECORD_MODEL              = "";//记录诊断车辆型号
		DiagnoseConstants.RECORD_YEAR               = "";//记录诊断车辆的年款
		DiagnoseConstants.RECORD_DISPLACEMENT       = "";//记录诊断车辆的排量
		DiagnoseConstants.RECORD_TRANS              = "";//记录诊断车辆的变速箱类型
		DiagnoseConstants.MARKET_CAR_MODEL          = "";//记录诊断车型的市场车型
		DiagnoseConstants.RECORD_AutoEntranceID     = "";//记录诊断车型AutoEntranceID

		if(NetworkUtils2.isNetworkConnected(context)) {
			startTimeout();
			sendCloudQuery();
		}else
			queryCacheOrRetry();
	}

	// 云查询车型参数
	private void sendCloudQuery() {
		// The parameter map exists only to build the signature. The service call receives the same
		// values as separate arguments.
		String token = PreferenceHelper.getInstance(context).getString("token");
		String userId = PreferenceHelper.getInstance(context).getString("user_id");
		// 公共参数
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("app_id", "YOUR_APP_ID");
		map.put("ver", "5.3.0");
		map.put("vin", vin);
		map.put("cvn", cvn);
		map.put("type","3");
		map.put("sn",serialNo);
		// The signature covers the raw cvn, while the call below sends the percent-encoded one.
		String signValues = SignUtils.signValuesHash( token, map );
		orderService.fetchAutoCode(vin, serialNo, signValues, "YOUR_APP_ID", "5.3.0",userId, encodeUrl(cvn), 3, new EvtaVoOrderService.AutoCodeCallback() {
			@Override
			public void onAutoCode(AutoCode autoCode) {
				applyAutoCode(autoCode);
			}
		});
	}

	/**
	 * The success branch cancels the timeout and copies every field, turning null or empty into
	 * "". It then fills in a brand and an auto code where they are missing and continues to the
	 * plate query. If the code is still empty, it falls back to the cache. The failure branch goes
	 * to the retry logic in notifyError.
	 */
	private void applyAutoCode(AutoCode autoCode) {
		if (isSuccess(autoCode.getCode())) {
			timeoutHandler.removeMessages(queryTimeoutWhat);
			diagCarModel                = ScannerUtils.isEmptyOrNull(autoCode.getDiagCarModel()) ? "" : autoCode.getDiagCarModel();
			year                        = ScannerUtils.isEmptyOrNull(autoCode.getYear()) ? "" : autoCode.getYear();
			displacement                = ScannerUtils.isEmptyOrNull(autoCode.getDisplacement()) ? "" : autoCode.getDisplacement();
			gearBox                     = ScannerUtils.isEmptyOrNull(autoCode.getGearBox()) ? "" : autoCode.getGearBox();
			this.carModel               = ScannerUtils.isEmptyOrNull(autoCode.getCarModel()) ? "" : autoCode.getCarModel();
			this.carVender              = ScannerUtils.isEmptyOrNull(autoCode.getCarVender()) ? "" : autoCode.getCarVender();
			this.carBrand               = ScannerUtils.isEmptyOrNull(autoCode.getCarBrand()) ? "" : autoCode.getCarBrand();
			this.engine 		        = ScannerUtils.isEmptyOrNull(autoCode.getEngine()) ? "" : autoCode.getEngine();
			this.cylinders              = ScannerUtils.isEmptyOrNull(autoCode.getCylinders()) ? "" : autoCode.getCylinders();
			this.camshaft               = ScannerUtils.isEmptyOrNull(autoCode.getCamshaft()) ? "" : autoCode.getCamshaft();
			this.autoCode               = ScannerUtils.isEmptyOrNull(autoCode.getAutoCode()) ? "" : autoCode.getAutoCode();
			// The cast needs the reply's list to be an ArrayList, because startDiagnose passes it
			// to putParcelableArrayList.
			this.modelInfos             = (ArrayList<AutoCodeBean>) autoCode.getModelInfos();
			// Kept so that persistVinInfo can store the raw reply, which queryCacheOrRetry later
			// parses again.
			this.jsonData               = autoCode.getJsonData();
			DiagnoseConstants.RECORD_MODEL        = diagCarModel;
			DiagnoseConstants.RECORD_YEAR         = year;
			DiagnoseConstants.RECORD_DISPLACEMENT = displacement;
			DiagnoseConstants.RECORD_TRANS        = gearBox;
			DiagnoseConstants.MARKET_CAR_MODEL    = this.carModel;

			// A comma means the code lists several packages, so no single icon applies. Otherwise
			// the brand comes from a downloaded icon's localized name, or else is the code itself.
			if (ScannerUtils.isEmptyOrNull(carBrand) && !this.autoCode.contains(",")) {
				String sn = PreferenceHelper.getInstance(context).getString("serialNo");
				CarIcon icon = CarIconManager.getInstance(context).getCarIcon(sn, this.autoCode);
				if (icon != null && icon.getIsDownload()) {
					if(LanguageUtils2.getLanguage().equalsIgnoreCase("zh"))
						carBrand = icon.getZhShowName(context);
					else
						carBrand = icon.getName();
				} else {
					carBrand = this.autoCode;
				}
			}

			if(StringUtils2.isEmpty(this.autoCode)){
				this.autoCode = carBrand;
			}

			// Skipped after a timeout, because the timeout path has already taken over the
			// listener.
			if (listener != null && !timedOut) {
				if (ScannerUtils.isEmptyOrNull(this.autoCode)) {
					queryCacheOrRetry();
				} else {
					queryPlateInfo();
				}
			}
			// Uses the code exactly as it came in the reply, not the brand substituted above. It
			// runs even when the listener was skipped.
			queryMercedesPackage(autoCode.getAutoCode());
		} else {
			timeoutHandler.removeMessages(queryTimeoutWhat);
			notifyError(autoCode.getCode(), autoCode.getError());
		}
	}

	/**
	 * Percent-encodes a fixed set of reserved characters. "%" must be replaced first: for example,
	 * "a b%" becomes "a b%25" and then "a%20b%25". If "%" were replaced last, "%20" would turn
	 * into "%2520".
	 */
	private String encodeUrl(String s) {
		if (s == null) return null;
		String s1 = s.replace("%", "%25");
		String s2 = s1.replace(" ", "%20");
		String s3 = s2.replace("+", "%2B");
		String s4 = s3.replace("/", "%2F");
		String s5 = s4.replace("?", "%3F");
		String s6 = s5.replace("#", "%23");
		String s7 = s6.replace("&", "%26");
		String s8 = s7.replace("=", "%3D");
		return s8;
	}
	/**
	 * Starts a separate AutoCodeTask only for the two brand codes named below, compared without
	 * regard to case.
	 */
	private void queryMercedesPackage(String autoCode) {
		if ("BENZ".equalsIgnoreCase(autoCode) 
				|| "MERCEDES".equalsIgnoreCase(autoCode)) {
			AutoCodeTask task = new AutoCodeTask(context);
			task.start(vin, cvn, null, autoCode);
		}
	}

	private void queryCacheOrRetry() {
		// With the starting value of 3: two notifyError resends take it to 1, the third failure
		// takes it to 0, and the call from there brings it to -1, which reports failure.
		--retryCount;
		if ((retryCount < 0) || timedOut) {
			timeoutHandler.removeMessages(queryTimeoutWhat);
			listener.onFailed(1);
			return;
		}
		CloudVINInfo info = VinInfoStore.getInstance(context).findByVin(vin);
		if (info != null) {
			// Only a cached reply that looks complete, ending in "}", is replayed through
			// applyAutoCode. If parsing throws, the field-by-field fallback below runs instead.
			if (!ScannerUtils.isEmptyOrNull(info.getRemark_json()) && info.getRemark_json().endsWith("}")) {
				try {
					MLog.e("QDD", "获取缓存数据: " + info.getRemark_json());
					AutoCodeResponse response = JsonMapperProvider.getInstance().fromJson(info.getRemark_json(), AutoCodeResponse.class);
					applyAutoCode(response.getCtAutoCodeResult());
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Cached values fill only the fields that are still empty, so anything the caller or
			// the cloud already supplied wins.
			if (!ScannerUtils.isEmptyOrNull(info.getModel()) && ScannerUtils.isEmptyOrNull(carModel))
				carModel = info.getModel();
			if (!ScannerUtils.isEmptyOrNull(info.getDiagnose_model()) && ScannerUtils.isEmptyOrNull(diagCarModel))
				diagCarModel =  info.getDiagnose_model();
			if (!ScannerUtils.isEmptyOrNull(info.getYear()) && ScannerUtils.isEmptyOrNull(year))
				year = info.getYear();
			if (!ScannerUtils.isEmptyOrNull(info.getVender()) && ScannerUtils.isEmptyOrNull(carVender))
				carVender = info.getVender();
			if (!ScannerUtils.isEmptyOrNull(info.getDisplacement()) && ScannerUtils.isEmptyOrNull(displacement))
				displacement = info.getDisplacement();
			if (!ScannerUtils.isEmptyOrNull(info.getTrans()) && ScannerUtils.isEmptyOrNull(gearBox))
				gearBox  = info.getTrans();
			if (!ScannerUtils.isEmptyOrNull(info.getCar_brand()) && ScannerUtils.isEmptyOrNull(carBrand))
				carBrand = info.getCar_brand();
			if (!ScannerUtils.isEmptyOrNull(info.getEngine()) && ScannerUtils.isEmptyOrNull(engine))
				engine = info.getEngine();
			if (!ScannerUtils.isEmptyOrNull(info.getCylinders()) && ScannerUtils.isEmptyOrNull(cylinders))
				cylinders = info.getCylinders();
			if (!ScannerUtils.isEmptyOrNull(info.getCamshaft()) && ScannerUtils.isEmptyOrNull(camshaft))
				camshaft = info.getCamshaft();
			if (!ScannerUtils.isEmptyOrNull(info.getPlate()) && ScannerUtils.isEmptyOrNull(plate))
				plate = info.getPlate();
			// A cached package id counts as success without any network call. Otherwise the cloud
			// is queried again if possible.
			if (!ScannerUtils.isEmptyOrNull(info.getPackage_id()) && ScannerUtils.isEmptyOrNull(autoCode)) {
				autoCode = info.getPackage_id();
				queryMercedesPackage(autoCode);
				queryPlateInfo();
			} else {
				if (NetworkUtils2.isNetworkConnected(context)) {
					startTimeout();
					sendCloudQuery();
				} else {
					listener.onFailed(1);
				}
			}
		} else {
			// With no cached record, the current fields are saved first, so the next lookup for
			// this VIN finds a record.
			this.persistVinInfo();
			if(NetworkUtils2.isNetworkConnected(context)) {
				startTimeout();
				sendCloudQuery();
			}
			else {
				listener.onFailed(1);
				// The listener is told of failure here.
			}
		}
	}

	/**
	 * Runs on the background side of the inherited request mechanism and creates the repository on
	 * first use. REQUEST_QUERY_MODEL only uploads and returns null.
	 */
	@Override
	public Object doInBackground(int id) throws HttpException {
		if (id == REQUEST_QUERY) {
			if (repository == null) {
				repository = new VehicleCloudService(context);
			}
			return repository.getAutoCodeByVin(vin, cvn, serialNo);
		}
		else if (id == REQUEST_QUERY_MODEL) {
			if (repository == null) {
				repository = new VehicleCloudService(context);
			}
			repository.uploadUserSelectVehicleInfo(vin,carModel,year,carVender);
		}
		return null;
	}



	// 云查询回调函数
	@Override
	public void onSuccess(int what, Object result) {
		// Only lookup results are handled. A null result is treated as error 408 and enters the
		// retry path.
		if (what == REQUEST_QUERY) {
			if (result == null) {
				notifyError(408, null);
			} else {
				applyAutoCode((AutoCode) result);
			}
		}
	}

	@Override
	public void onFailure(int id, int state, Object errorMsg) {
		// Cancels the timeout before retrying. The delayed resends in notifyError do not start a
		// new one.
		if (id == REQUEST_QUERY) {
			timeoutHandler.removeMessages(queryTimeoutWhat);
			notifyError(state, null);
		}
	}

	// 云查询失败处理，判断重试
	@Override
	public void notifyError(int code, String error) {
		// Shares the budget with queryCacheOrRetry: while the decremented count is above zero, it
		// resends after 2 seconds; when it reaches zero, it tries the cache; below zero or after a
		// timeout, it reports failure.
		--retryCount;
		if ((retryCount < 0) || timedOut) {
			timeoutHandler.removeMessages(queryTimeoutWhat);
			listener.onFailed(1);
			return;
		}
		if (retryCount != 0 && !timedOut) {
			MLog.e("XEE","查询市场车型失败，重试中...");
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					sendCloudQuery();
				}
			}, 2 * 1000);
		} else {
			if(!timedOut){
				timeoutHandler.removeMessages(queryTimeoutWhat);
				queryCacheOrRetry();
			}
		}
	}

	// 查询车牌信息
	private void queryPlateInfo() {
		// If a plate is already known, it saves and continues. Otherwise it first asks
		// PlateQueryTask. Either outcome of that query also saves the record and continues, so a
		// failed plate lookup never fails the overall query.
		MLog.e("XEE","力洋查询成功:"+"VIN:"+vin+" packageID:"+autoCode+" 品牌:"+carBrand+" 市场车型:"+carModel+" 诊断车型:"+diagCarModel+"  年款:"+year+" 车牌:"+plate+" 厂商:"+carVender+"  DISPLACEMENT"+displacement+"  gearBox:"+gearBox+" engine:"+engine+" cylinders:"+cylinders+" camshaft:"+camshaft);
		if (ScannerUtils.isEmptyOrNull(plate)) {
			PlateQueryTask task = new PlateQueryTask(context);
			task.queryPlate(vin, new ResultListener() {
				//不查询车牌或查询车牌失败
				@Override
				public void onFailed(int code) {
					MLog.e("XEE","不查询车牌或查询车牌失败");
					persistVinInfo();
					startDiagnose();
				}

				@Override
				public void onSuccess(Bundle bundle) {
					// The plate is always taken from the result, but year and model only fill
					// empty fields.
					plate = bundle.getString("plate");
					if (ScannerUtils.isEmptyOrNull(year) && bundle.containsKey("year") &&
							!ScannerUtils.isEmptyOrNull(bundle.getString("year")))
						year  = bundle.getString("year");
					if (ScannerUtils.isEmptyOrNull(carModel) && bundle.containsKey("model") &&
							!ScannerUtils.isEmptyOrNull(bundle.getString("model")))
						carModel = bundle.getString("model");
					persistVinInfo();
					startDiagnose();
				}
			});
		}else{
			persistVinInfo();
			startDiagnose();
		}
	}

	/**
	 * Saves the current fields as the VIN's cache record. The raw reply is stored only when
	 * candidates exist, and only that stored reply can be replayed by queryCacheOrRetry.
	 */
	private void persistVinInfo() {
		CloudVINInfo r = new CloudVINInfo();
		r.setVin(vin);
		r.setPlate(plate);
		r.setPackage_id(autoCode);
		r.setModel(carModel);
		r.setDiagnose_model(diagCarModel);
		r.setYear(year);
		r.setVender(carVender);
		r.setDisplacement(displacement);
		r.setTrans(gearBox);
		r.setCar_brand(carBrand);
		r.setEngine(engine);
		r.setCylinders(cylinders);
		r.setCamshaft(camshaft);
		if (!CollectionUtils.isEmpty(modelInfos)) {
			r.setRemark_json(jsonData);
		}
		VinInfoStore.getInstance(context).saveVinInfo(r);
	}

	// 识别车型成功，开始诊断
	private void startDiagnose() {
		// Special soft ids end in failure instead of a result. Other codes are mapped to a package
		// id before the Bundle is built.
		if (ScannerUtils.isSpecialSoftId(autoCode)) {
			listener.onFailed(1);
		} else {
			autoCode = DiagnoseManager.getInstance().resolvePackageId(context, autoCode);
			Bundle bundle = new Bundle();
			bundle.putString(AUTO_CODE_KEY, autoCode);
			bundle.putString(MARKET_CAR_MODEL_KEY, carModel);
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
			// A vehicle list is added for one candidate only when plate auto-detection is on and a
			// plate is recorded. Otherwise it is added only for two or more candidates; an empty
			// list adds none.
			if (modelInfos != null && modelInfos.size() > 0) {
				if (PreferenceHelper.getInstance(context).getBoolean("is_enable_license_plate_auto_detect",false)
						&& !ScannerUtils.isEmptyOrNull(DiagnoseConstants.LICENSEPLATE)) {
					bundle.putParcelableArrayList(VEHICLES_LIST_KEY, modelInfos);
				} else if (modelInfos.size() > 1) {
					bundle.putParcelableArrayList(VEHICLES_LIST_KEY, modelInfos);
				}
			} else if (modelInfos == null) {
				// When there is no list at all and plate auto-detection applies, a single
				// candidate is built from the current fields.
				if (PreferenceHelper.getInstance(context).getBoolean("is_enable_license_plate_auto_detect",false)
						&& !ScannerUtils.isEmptyOrNull(DiagnoseConstants.LICENSEPLATE)) {
					modelInfos = new ArrayList<AutoCodeBean>();
					AutoCodeBean autoCodeBean = new AutoCodeBean();
					autoCodeBean.setAutoCode(autoCode);
					autoCodeBean.setCarModel(carModel);
					autoCodeBean.setYear(year);
					autoCodeBean.setDisplacement(displacement);
					autoCodeBean.setGearBox(gearBox);
					autoCodeBean.setCarVender(carVender);
					autoCodeBean.setDiagCarModel(diagCarModel);
					autoCodeBean.setCarBrand(carBrand);
					autoCodeBean.setEngine(engine);
					autoCodeBean.setCylinders(cylinders);
					autoCodeBean.setCamshaft(camshaft);
					modelInfos.add(autoCodeBean);
					bundle.putParcelableArrayList(VEHICLES_LIST_KEY, modelInfos);
				}
			}
			listener.onSuccess(bundle);
		}
	}

	/**
	 * Must be paired with removeMessages on every success and failure path, or the fallback fires
	 * 30 seconds later anyway.
	 */
	public void startTimeout() {
		Message message = new Message();
		message.what = queryTimeoutWhat;
		timeoutHandler.sendMessageDelayed(message, queryTimeoutDelay);
	}
}
