package com.renvenix.diagnose.Activity.diagnose.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.module.diagnose.model.RemoteDiagRunningInfo;
import com.renvenix.diagnose.module.history.model.VehicleInfo;
import com.renvenix.diagnosemodule.DiagnoseEdgeParameters;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseLogUtil;
import com.renvenix.diagnosemodule.utils.DialogContentPrintUtil;
import com.renvenix.diagnosemodule.utils.JsonUtils;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;
import com.google.gson.Gson;
import com.lzy.okserver.OkDownload;
import com.evratix.baseproject.model.scan.ScanCodeActivity;
import com.evratix.baseproject.utils.DiagLogUtils;
import com.evratix.common.bean.EventInfo;
import com.evratix.common.bean.LogInfo;
import com.evratix.common.bean.LogParamsBean;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;
import app.diagnose.manager.DiagnoseDataBusiness;
import app.diagnose.manager.DeviceStatusNotifier;
import app.diagnose.manager.DiagnoseManager;
import lib.diag.app.activity.diagnose.business.DraftBoxFragment;
import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.TitleListener;
import diagnose.ui.callback.TabListener;
import diagnose.ui.callback.KeyActivityHandler;
import diagnose.ui.callback.KeyCallback;
import app.diag.ui.RemoteDiagHandler;
import app.diag.ui.DrawerManager;
import app.diag.ui.FixCommandBuilder;
import app.config2.AppConfig;
import app.config2.DiagnoseUtils;
import app.config2.FileUtils2;
import app.config2.PathUtils;
import app.diagnose.connect.RemoteDiagnoseController;
import app.diagnose.display.RemoteServiceClient;
import com.renvenix.diagnose.module.icon.CarIconManager;
import app.diag.datastream.AppUtils;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.core.link.ConnectionManager;
import lib.diag.link.bluetooth.BluetoothConnection;
import physics.link.BaseConnection;
import app.diagnose.remote2.DiagnoseUiDispatcher;
import lib.diag.record.DataRecorder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

@SuppressLint("HandlerLeak")
public class DiagnoseActivity extends BaseActivity implements DiagnoseView,
		TabListener {
	private String softPackageId;
	private String productId;
	/**
	 * Sliding container view.
	 */
	private View contentView2;

	private int retryCount = 0; // retry count of the service info request
	private boolean isDriverConnected;
	public boolean isBluetoothReconnecting;

	private boolean diagnoseAfterMenuDisplay;

	private CarIconManager carInfoHelper;
	private Window window;

	private PathUtils diagnoseHandler;

	private PreferenceHelper bluetoothHelper;
	private DraftBoxFragment bundleReceiver;


	private TextView messageView;

	/**
	 * Record start diagnose time
	 */
	private Long diagStartTime;
	/**
	 * Context instance
	 */
	private Context appContext;
	/**
	 * Root layout instance
	 */
	private RelativeLayout rootLayout;

	/**
	 * Dialog instance use for displaying.
	 */
	private MessageDialog alertDialog;
	private MessageDialog alertDialog2;
	private FixCommandBuilder loadingDialog;

	/**
	 * Timer instance
	 */
	private Timer timer;

	/**
	 * Title listener instance
	 */
	private TitleListener diagnoseListener;

	/**
	 * key call back instance
	 */
	private KeyCallback callback = null;
	private ResultCallback callback2;
	private TextView chatWindowName;
	private KeyActivityHandler activityResultListener = null;
	private RemoteDiagHandler connectorCallback = null;

	/**
	 * Device notify manager instance
	 */
	private DeviceStatusNotifier connectionHelper;

	private SoundPool soundPool;

	private boolean isLoaded = false;

	public DiagnoseEdgeParameters edgeParameters;

	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;
	private Messenger gMsgHandler;
	private final BroadcastReceiver actionReceiver;

	@Override
	public void startSession(String ecuId, String writeBuf, int blockSize) {
		// Block size 5 additionally writes an event of type "5" to the diagnose log before the
		// command is sent.
		if (blockSize == 5) {
			LogInfo logInfo = new LogInfo();
			logInfo.setType(1);
			EventInfo content = new EventInfo();
			content.setType("5");
			logInfo.setContent(new Gson().toJson(content));
			DiagLogUtils.getInstance().writeLogFile(logInfo, null);
		}
		diagnoseSession.sendCmdMessageTo(ecuId, writeBuf, blockSize, gMsgHandler);
	}

	/**
	 * Complete the diagnostic session
	 */
	@Override
	public void finishSession() {
		DiagnoseManager.deleteLibFiles(this);
		/**
		 * Pass the serial number and Bluetooth address to the Bluetooth connection
		 */
		new Thread() {
			public void run() {
				String serialNo = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo");
				String serialNo2 = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("bluetooth_name");
				String address = "";
				// The Bluetooth address is passed on only when the stored serial number matches
				// the stored Bluetooth name. Otherwise an empty address is sent with the serial.
				if (serialNo.equals(serialNo2))
					address = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("bluetooth_address");
				BaseConnection connection = ConnectionManager.getInstance().getConnection();
				BluetoothConnection connection2 = null;
				if (connection instanceof BluetoothConnection)
					connection2 = (BluetoothConnection) connection;
				if (connection2 != null)
					connection2.setSerialInfo(serialNo, address);
			}
		}.start();
	}

	public boolean disconnectIfOtherDevice(String newSn) {
		boolean isDiff = false;
		if (DiagnoseConstants.driviceConnStatus) {
			BaseConnection connection = ConnectionManager.getInstance().getConnection();
			// Only a connected device whose name differs from newSn is dropped. The status flag is
			// cleared before disconnecting, and true is returned only in that case.
			if ((connection != null) && (!newSn.equals(connection.getDeviceName()))) {
				DiagnoseConstants.driviceConnStatus = false;
				ConnectionManager.getInstance().disconnect();
				isDiff = true;
			}
		}
		return isDiff;
	}

	@Override
	public void requestData(String ecuId, String writeBuf, int readBufLen, int blockSize) {
		diagnoseSession.sendPagedMessage(ecuId, writeBuf, readBufLen, blockSize, gMsgHandler);
	}

	/**
	 * Check service information  to see if a service is currently running
	 * @param mContext application context
	 * @param className Target checked class's name
	 * @return A boolean value indicating whether the service is running
	 */
	public boolean isServiceRunning(Context mContext, String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
		for (ActivityManager.RunningServiceInfo info : serviceList) {
			MLog.e("service", info.service.getClassName());
			// The search returns on the first service whose class name matches exactly.
			if (className.equals(info.service.getClassName())) {
				isRunning = true;
				return isRunning;
			}
		}
		return isRunning;
	}


	private RemoteDiagRunningInfo remoteRunningInfo = null;
	public DiagnoseUiDispatcher licenseInfo;

	@Override
	public DiagnoseUiDispatcher getDeviceInfo() {
		// The dispatcher is created lazily on first request and then reused.
		if (licenseInfo == null) {
			licenseInfo = new DiagnoseUiDispatcher();
		}
		return licenseInfo;
	}

	public boolean isTpmsSoftware() {
		DiagnoseRunningInfo diagInfo = getRunningInfoLocal();
		if (diagInfo == null) {
			return false;
		}
		// The package id is compared case-insensitively using English rules, so "tpms" also
		// matches. A null running info yields false.
		return diagInfo.getSoftPackageid().toUpperCase(Locale.ENGLISH).equals("TPMS");
	}



	@Override
	public void addCallback(KeyCallback activityCallback) {
		callback = activityCallback;
	}

	/**
	 * Restart the diagnostic procedure
	 */
	public void resetDiagnose() {
		disconnectAndReset();
		exitDiagnose(null);
	}

	@Override
	public void refresh() {
		diagnoseSession.clearCallback();
		callback = null;
	}

	@Override
	public void setTabContent(KeyActivityHandler listener) {
		activityResultListener = listener;
	}

	/**
	 * Asks the diagnose service to upload the log
	 */
	public void sendLogToServer() {
		try {
			DiagnoseRunningInfo info = getRunningInfoLocal();
			// Log upload and item selection both require a diagnose status of at least 2 here.
			// Lower values show a toast for the upload, and selection acts only below 2.
			if (info.getDiagnoseStatue() < 2) {
				ToastUtils2.showToast(rootLayout, this, R.string.no_suport_in_remote);
				return;
			}
			if (DiagnoseUtils.isManagerAllowed(appContext)) {
				ToastUtils2.showToast(rootLayout, appContext, R.string.manager_can_use);
				return;
			}
			// Message 16 with type 1 goes to the diagnose service. The loading dialog and timeout
			// timer start only after the message has been handed off. Any exception on the way is
			// logged and swallowed.
			Message msg = Message.obtain(null, 16);
			Bundle data = new Bundle();
			data.putInt("type", 1);
			msg.setData(data);
			sendMessage2(msg);
			LoadingDialog3.showLoading(DiagnoseActivity.this);
			startTimeoutTimer();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("feekback", "send server CLIENT_DIAGNOSE_LOG_DATA failed!");
		}
	}

	@Override
	public Object doInBackground(int id) throws HttpException {
		switch (id) {
			case 20014:
				RemoteServiceClient client = new RemoteServiceClient(this);
				return client.fetchRemoteServiceInfo(remoteRunningInfo.getOtherUseID()).getData();
			default:
				return super.doInBackground(id);
		}
	}



	@Override
	public void selectItem(int position) {
		if (connectorCallback == null) {
			return;
		}
		DiagnoseRunningInfo diagInfo = getRunningInfoLocal();
		if (diagInfo.getDiagnoseStatue() < 2) {
			// Only positions 0 and 1 map to actions, 105 and 106. Other positions do nothing.
			if (position == 0) {
				Message msg = connectorCallback.obtainMessage(105);
				msg.sendToTarget();
			} else if (position == 1) {
				Message msg = connectorCallback.obtainMessage(106);
				msg.sendToTarget();
			}
		}

		return;
	}

	@Override
	public boolean isReady() {
		return isLoaded;
	}

	@Override
	public void updateInfo(final String path, final String language) {
		// Each update is logged with the path and the product and package ids before any library
		// init.
		LogInfo logInfo = new LogInfo();
		logInfo.setType(0);
		EventInfo content = new EventInfo();
		content.setType("-1");
		content.setContent(path);
		logInfo.setContent(new Gson().toJson(content));
		LogParamsBean logParamsBean=new LogParamsBean(productId,null,softPackageId);
		DiagLogUtils.getInstance().writeLogFile(logInfo, logParamsBean);

		if (PreferenceHelper.getInstance(appContext).getBoolean("tryFlag", false)) {
			if (!AppConfig.isEnabledA) {
				diagStartTime = System.currentTimeMillis();
				// In try mode, the gap since the stored try start time must be at least the stored
				// total diagnose time. Otherwise the activity shows a message and finishes. If
				// either preference is missing it defaults to 0, so the check passes.
				long diff = diagStartTime - PreferenceHelper.getInstance(appContext).getLong("tryFlagStartTime", 0);
				long totalDiagTime = PreferenceHelper.getInstance(appContext).getLong("totalDiagTime", 0);
				if (diff >= totalDiagTime) {
					PreferenceHelper.getInstance(appContext).putLong("diagStartTime", diagStartTime);
					AppConfig.isEnabledB = true;
				} else {
					ToastUtils2.showMessage(appContext, getResources().getString(R.string.tryflag_illegal_operation));
					AppConfig.isEnabledB = false;
					finish();
				}
			}
		}
		// TPMS software skips library init while a connection is still being set up. Other
		// software goes through showLogicChain only when the device is already connected.
		if (isTpmsSoftware()) {
			if (ConnectionManager.getInstance().isConnecting()) {
				return;
			}
			diagnoseSession.initDiagnoseLib(path, language);
		} else {
			if (DiagnoseConstants.driviceConnStatus) {
				showLogicChain(path, language);
			} else {
				diagnoseSession.initDiagnoseLib(path, language);
			}
		}
	}

	@Override
	public void setTitleListener(TitleListener titleListener) {
		diagnoseListener = titleListener;
	}

	@Override
	public DiagnoseRunningInfo getRunningInfoLocal() {
		if (diagnoseSession != null) {
			return diagnoseSession.getRunningInfo();
		} else {
			return null;
		}
	}

	/**
	 * Only the callback is kept; the context is ignored.
	 */
	public void setResultCallback(Context context, ResultCallback callBack) {
		callback2 = callBack;
	}

	public static int keyboardHeight;

	public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	public void registerKeyboardListener() {
		// keyboardHeight is static and survives across instances. Once a positive height is known,
		// no further listener is registered.
		if (keyboardHeight > 0) {
			return;
		}
		final View decorView = getWindow().getDecorView();
		layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				decorView.getWindowVisibleDisplayFrame(rect);
				int displayHight = rect.bottom - rect.top;
				int hight = decorView.getHeight();
				// The keyboard counts as shown when the visible frame is under 80% of the decor
				// height. For example, with a decor height of 2000 and a visible frame of 1200,
				// the ratio is 0.6, so it is shown. The height then recorded is 2000 - 1200 - the
				// status bar height.
				boolean visible = (double) displayHight / hight < 0.8;
				int statusBarHeight = 0;
				try {
					Rect frame = new Rect();
					getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
					statusBarHeight = frame.top;
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (visible) {
					// isBluetoothReconnecting holds the visibility from the previous layout pass.
					// The height is only captured on a hidden-to-shown transition, not on every
					// layout while the keyboard stays up.
					if (visible != isBluetoothReconnecting) {
						keyboardHeight = (hight - displayHight - statusBarHeight);
						Log.i("keyboardHeight==1213==", keyboardHeight + "");
					}
				}
				isBluetoothReconnecting = visible;
			}
		};
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	public void startScanCode(Context activity2) {
		Intent intent1 = new Intent(activity2, ScanCodeActivity.class);
		startActivityForResult(intent1, 275);
	}
	@Override
	public void showOptions(String choiceStr, ArrayList<String> optionStrs, int selectMode) {

		diagnoseSession.sendMaskList(choiceStr, optionStrs, selectMode, gMsgHandler);
	}

	/**
	 * Stop obtaining data stream
	 */
	public void requestDataStreamStop() {
		if (connectorCallback != null) {
			connectorCallback.sendAction(101);
		}
	}

	/**
	 * send server 104
	 * @param data json
	 */
	public void sendRemoteOtherMessage(String data) {
		Message msg = Message.obtain(null, 104);
		msg.replyTo = gMsgHandler;
		JSONObject json = new JSONObject();
		Bundle b = new Bundle();
		String message = JsonUtils.specialRemoteOtherJsonUser(json, data);
		// In remote mode the JSON goes to the service as message 104. In local mode it is written
		// raw to the data recorder. In any other mode it is dropped.
		if (AppUtils.isRemoteMode()) {
			b.putString("remote_other_message", message);
			msg.setData(b);
			sendMessage2(msg);
		} else if (AppUtils.isLocalMode()) {
			DataRecorder.getInstance().sendRaw(message);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		MLog.e("ykw", "onActivityResult onActivityResultListenter is null="
				+ activityResultListener);
		// The result callback is used once and then cleared. If no callback is set, request 274
		// falls through to the listener or to super.
		if (requestCode == 274) {
			if (callback2 != null) {
				if (resultCode == RESULT_OK) {
					callback2.onSuccess2(data);
					callback2 = null;
				} else {
					callback2.onError(data);
					callback2 = null;
				}
				return;
			}
		}
		// Request 275 is the code startScanCode uses, and it is always handled here, never
		// forwarded.
		if (requestCode == 275) {
			if (resultCode == RESULT_OK) {
				String sn = data.getStringExtra("strRet");
				sn = ByteHexHelper.bytesToHexString(sn.getBytes());
				// The scanned text is hex-encoded and framed by "01" and "00". For example, "AB"
				// becomes "4142" and then "01414200". A cancelled scan sends just "00" on the same
				// ECU id and block size.
				sn = "01" + sn + "00";
				startSession("93", sn, 3);
			} else {
				String sn = "00";
				startSession("93", sn, 3);
			}
		} else if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ApplicationConfig.commandSb = new StringBuilder();
		new Thread(){
			@Override
			public void run() {
				FileUtils2.copyFiles(DiagnoseActivity.this);
			}
		}.start();
		// The saved state is dropped before super.onCreate, so the framework restores no fragment
		// or view state. It also makes the later savedInstanceState == null checks always true, so
		// intent extras are handled on every creation.
		if (savedInstanceState != null) {
			savedInstanceState = null;
		}
		super.onCreate(savedInstanceState);
		bluetoothHelper = PreferenceHelper.getInstance(appContext);
		DrawerManager instance = DrawerManager.getInstance();
		instance.initDrawer(this,false);
		setTitleAndBodyRes(0, 0, R.layout.activity_main_remotediag);
		diagnoseSession = new DiagnoseDataBusiness(this);
		bundleReceiver = new DraftBoxFragment(this);
		alertDialog2 = null;
		// appContext is assigned only here, so the PreferenceHelper call above receives null.
		appContext = this;
		AppConfig.isEnabledC = false;



		rootLayout = (RelativeLayout) findViewById(R.id.layout_remote_mask);
		// Initialize DiagnoseManager
		DiagnoseManager.getInstance().init(this, appContext);
		DiagnoseManager.getInstance().clearReportPrefs();

		registerActionReceiver();

		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = this.powerManager.newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Lock");

		try {
			// ---get the package info---
			PackageInfo pi = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			StringBuffer sb = new StringBuffer(pi.versionName);

			// Process the soft version prefix
			if (sb.charAt(0) != 'V' && sb.charAt(0) != 'v')
				sb.insert(0, 'V');

			getRunningInfoLocal().setAppVersion(sb.toString());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		loadingDialog = new FixCommandBuilder(appContext, true,
				getResources().getString(R.string.common_title_tips), "", this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(false);
		bundleReceiver.setDialog(loadingDialog);

		// Vehicle info from history is applied first. After that only one extra is acted on, in
		// this order: soft_data, VIN_INFO, write_vin. If none is present, the icon fragment is
		// shown for diagnose_flag.
		if ((savedInstanceState == null) && (getIntent() != null)) {
			Intent setupIntent = getIntent();
			// the vehicle info
			VehicleInfo vi = (VehicleInfo) setupIntent
					.getSerializableExtra("vehicleInfo");
			if (vi != null) {
				selectVehicleFromHistory(this, vi, false);
			}

			if (setupIntent.hasExtra("soft_data")) {
				handleLaunchIntent(setupIntent);
			} else if (setupIntent.hasExtra("VIN_INFO")) {
				DiagnoseManager.getInstance().restoreVin(setupIntent.getBundleExtra("VIN_INFO"));
			} else if (setupIntent.hasExtra("write_vin")) {
				DiagnoseManager.getInstance().gotoVersionSelect(setupIntent.getBundleExtra("write_vin"));
			} else {
				String mode = setupIntent.getStringExtra("diagnose_flag");
				DiagnoseManager.getInstance().showIconFragment(mode);
			}
		}


		if (savedInstanceState == null) {
			contentView2 = findViewById(R.id.sliding_contanier);
		}


		ApplicationConfig.realSn = PreferenceHelper.getInstance(appContext).getString("real_sn", "");
		// When no real serial number is stored, the stored serialNo is used instead.
		if (TextUtils.isEmpty(ApplicationConfig.realSn)) {
			ApplicationConfig.realSn = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo");
		}

		/* Consume clicks on the mask layout */
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}

		});

		chatWindowName = (TextView) findViewById(R.id.chatwindow_name);
		diagnoseHandler = new PathUtils(appContext);
		carInfoHelper = CarIconManager.getInstance(appContext);

		PreferenceHelper.getInstance(appContext).putBoolean(
				"launch_datastream_show_fragment", true);

		diagnoseAfterMenuDisplay = false;

		isDriverConnected = false;

		RemoteDiagnoseController.getInstance().setCallback(this);

		// The print listener is registered only when the utility is enabled, and it is removed
		// again in onDestroy.
		if (DialogContentPrintUtil.enable(DiagnoseActivity.this)) {
			DialogContentPrintUtil.setOnClickPrintListener(new DialogContentPrintUtil.OnClickPrintListener() {
				@Override
				public void onClick(String data) {
					queryIndex(data);
				}
			});
		}

		connectionHelper = new DeviceStatusNotifier(DiagnoseActivity.this);
		edgeParameters = null;
	}

	@Override
	public void onDestroy() {
		window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// All teardown shares one try block, so an exception skips every later step, including
		// super.onDestroy. The sound pool release and listener removal below still run.
		try {
			DiagnoseLogUtil.getInstance().stopRecord();
			// An empty event is posted on the "diag_log_upload" tag after recording stops, so
			// subscribers see the final log.
			EventBus.getDefault().post("", "diag_log_upload");
			unregisterReceiver(actionReceiver);
			DiagnoseManager.getInstance().clearDiagInfo();
			OkDownload.getInstance().clearListener();
			unbindDiagnoseServer();
			DiagnoseConstants.driviceConnStatus = false;
			ApplicationConfig.IS_AIT = false;
			// The connection manager is released and then initialised again with auto-reconnect
			// off, so it stays usable after this activity is gone.
			ConnectionManager.getInstance().release();
			ConnectionManager.getInstance().init(appContext);
			ConnectionManager.getInstance().setAutoReconnect(false);
			ApplicationConfig.currentPre = 0;
			ApplicationConfig.currentTemp = 0;
			ApplicationConfig.commandSb = null;
			if (timer != null)
				timer.cancel();
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			super.onDestroy();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			/**
			 * 释放sound
			 */
			if (soundPool != null)
				soundPool.release();
		} catch (Exception e) {
			e.printStackTrace();
		}

		DialogContentPrintUtil.removeOnClickPrintListener();
	}

	@Override
	public void onFailure(int future, int code, Object err) {
		switch (future) {
			case 20014:
				// A failed 20014 request is retried silently once. On the second failure the
				// counter resets and a dialog offers a manual retry or exit.
				if (retryCount < 1) { //retry once
					retryCount++;
					requestWithNetworkCheck(20014);
				} else { //retry failed
					retryCount = 0;
					if (connectorCallback != null) {
						connectorCallback.dismissIfDismissible();
					}
					if (alertDialog != null && alertDialog.isShowing()) {
						alertDialog.dismiss();
					}
					alertDialog = new MessageDialog(
							appContext, R.string.remote_dialog_title, R.string.fail_to_request_address, false);
					alertDialog.setAlphaOnClickListener(R.string.retry, true, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							requestWithNetworkCheck(20014);
						}
					});
					alertDialog.setBetaOnClickListener(R.string.exitbtn, true, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							setStatus(1);
						}
					});
					alertDialog.show();
				}
				break;
			default:
				super.onFailure(future, code, err);
				break;
		}
	}


	/**
	 * Implemented by callers of setResultCallback. It receives the result data for request 274, on
	 * success or otherwise.
	 */
	public interface ResultCallback {

		public void onSuccess2(Object result);

		public void onError(Object data);
	}

}
