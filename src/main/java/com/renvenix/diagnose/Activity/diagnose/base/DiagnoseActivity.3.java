package com.renvenix.diagnose.Activity.diagnose.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Messenger;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.module.diagnose.model.CarVersionInfo;
import com.renvenix.diagnose.utils.ndk.getDecryptData;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.icon.CarVersion;
import app.diag.datastream.AppUtils;
import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.MessageView;
import diagnose.ui.callback.TabListener;
import app.diagnose.fragment.LoadingConnectFragment;
import app.diagnose.manager.DeviceStatusNotifier;
import app.diagnose.manager.DiagnoseManager;
import app.diag.ui.FixCommandBuilder;
import app.config2.AppConfig;
import app.config2.DiagnoseUtils;
import app.config2.FileUtils2;
import app.config2.PathUtils;
import app.dialog.AbstractConfirmDialog;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import app.core.link.ConnectionManager;
import physics.link.BaseConnection;
import core.modules.link.bluetooth.BluetoothConnection;
import app.sytevex.SyteVexManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint("HandlerLeak")
public class DiagnoseActivity extends BaseActivity implements DiagnoseView, TabListener {
	public AbstractConfirmDialog confirmDialog;
	private MessageView diagnoseManager;
	private Context appContext;
	private Messenger replyMessenger;
	private CarIconManager carInfoHelper;
	private ArrayList<CarVersionInfo> carVersionList;
	private DeviceStatusNotifier connectionHelper;

	private int diagType;
	private Window window;
	private MessageDialog errorDialog;
	private FixCommandBuilder loadingDialog;
	private TextView messageView;
	private MessageDialog alertDialog2;
	private MessageDialog alertDialog;
	private boolean hasVin;
	private boolean autoReconnect;
	private boolean diagnoseStarted;
	private String softPackageId;
	private String carName;
	private String productId;//序列号
	private String areaId;//大区地区ID
	private String carModelName;
	private String softLanguage;//软件地址
	private String lastMessage;

	private int selectedIndex;

	private final int codeConnect;
	private final int codeDisconnect;
	private final int codeTimeout;
	private final int codeError;

	private boolean connectedFlag;
	private boolean isCancelled;
	private boolean isConnected;
	public boolean isExiting2;

	private final BroadcastReceiver broadcastReceiver;

	private PowerManager.WakeLock wakeLock = null;

	private boolean chatRoomOpen;

	private boolean diagnoseFlagAfterMenu;

	public class CarVersionComparator implements Comparator<CarVersionInfo> {
		@Override
		public int compare(CarVersionInfo lhs, CarVersionInfo rhs) {
			// Sorts newest first: the leading "V" is removed and the rest parsed as a double, so
			// "V10.20" sorts before "V9.80". A version string that is not numeric after removing
			// "V" throws NumberFormatException out of Collections.sort. Equal versions return -1
			// in both orders, so the comparator never reports equality.
			double js1 = Double.parseDouble(lhs.getVersion().replace("V", ""));
			double js2 = Double.parseDouble(rhs.getVersion().replace("V", ""));
			if (js2 > js1) {
				return 1;
			} else {
				return -1;
			}
		}
	}

	public static void onConnectFailed(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.handleConnectFailure();
	}

    private void parseLaunchBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // The same "carname" key is read in every branch, so the language check and the empty
        // check do not change the result.
        if (LanguageUtils2.getLanguage().equalsIgnoreCase("zh")) {
            carName = bundle.getString("carname");
            if (TextUtils.isEmpty(carName)) {
                carName = bundle.getString("carname");
            }
        } else {
            carName = bundle.getString("carname");
        }
        areaId = bundle.getString("areaId");
        softPackageId = bundle.getString("softpackageid");
        productId = PreferenceHelper.getInstance(this)
                .getString("serialNo");
        selectedIndex = 0;
        // A VIN passed in through "vin_scan" becomes the last message and marks the launch as
        // having a VIN; without it the message is empty.
        if (bundle.getString("vin_scan") != null) {
            lastMessage = bundle.getString("vin_scan");
            hasVin = true;
        } else {
            lastMessage = "";
            hasVin = false;
        }

        // Input type defaults to "0" when the bundle has no "model" entry; this is a global
        // setting for the whole diagnose module.
        if (bundle.getString("model") != null) {
            DiagnoseConstants.DIAG_INPUT_TYPE = bundle.getString("model");
        } else {
            DiagnoseConstants.DIAG_INPUT_TYPE = "0";
        }

        List<CarVersion> carVersions = carInfoHelper.loadCarVersions(productId, softPackageId);
        carVersionList = carInfoHelper.filterCarVersions(carVersions);
        // The newest version, index 0 after sorting, is started. A null list means no downloaded
        // version exists, so the user is told so and any loading state for AUTOSEARCH is cleared.
        if (carVersionList != null) {
            Collections.sort(carVersionList, new CarVersionComparator());
            startCarDiagnose(selectedIndex);
        } else {
            if (diagnoseManager != null && "AUTOSEARCH".equalsIgnoreCase(softPackageId)) {
                MLog.e("XEE", "xee autosearch not down load");
                diagnoseManager.setLoading(false);
            }
            DiagnoseUtils.showNoCarVersion(this, softPackageId);
        }
    }

	public static String getSerialNo(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.productId;
	}

	public static String getDiagnosePath(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.softLanguage;
	}

	public static String getSoftPackageId(DiagnoseActivity diagnoseActivity) {
		return diagnoseActivity.softPackageId;
	}

	private void handleDisconnectedAction() {
		connectionHelper.sendDisconnect(true);

		// In Bluetooth mode, with the menu displayed and the BT_INT flag file in the diagnose
		// library path, a disconnect offers reconnection instead of ending the session. If the
		// user cancelled earlier, the flag is cleared once and the normal disconnect path runs.
		if (AppUtils.isBluetoothMode() && isMenuDisplayed() && PathUtils.checkFlagFile(DiagnoseConstants.DIAGNOSE_LIB_PATH, "BT_INT")) {
			MLog.d("jqd", "BT_INT = 1");
			if (!isCancelled) {
				showReconnectDialog();
				return;
			} else {
				isCancelled = false;
			}
		}

		if (getDiagnoseUIDataBusiness() != null) {
			getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
		}
		// A diagnose status of 1 skips the disconnect dialog.
		if (getRunningInfoLocal().getDiagnoseStatue() == 1) {
			return;
		}
		if (MLog.isDebug) {
			MLog.d("jqd", "-------doDisconnectedActionInDiagnoseStatus-------------");
		}
        // The preference decides whether the disconnect dialog keeps the diagnose services
        // running.
        if (PreferenceHelper.getInstance(appContext).getBoolean(
                "is_need_remain_diagnose_services_with_disconnect", false)) {
            showDisconnectDialog(true);
        } else {
            showDisconnectDialog(false);
        }
	}

	/**
	 * Auto-diagnose and AI diagnose sessions keep their data and activities; every other type is
	 * cleared and finished.
	 */
	private void releaseDiagnoseSession() {
		if (!DiagnoseManager.getInstance().isDiagType(DiagnoseManager
				.autoDiagnoseFragmentName) && !DiagnoseManager.getInstance()
				.isDiagType(DiagnoseManager.aiDiagFragmentName)) {
			DiagnoseManager.getInstance().clearDiagInfo();
			finishActivities();
		}
	}

	public static String setSoftPackageId(DiagnoseActivity diagnoseActivity, String softPackageId) {
		diagnoseActivity.softPackageId = softPackageId;
		return softPackageId;
	}

	private void handleLaunchIntent(Intent intent) {
		// Only the "soft_data" bundle is handled; each shortcut id stores its own type code, 1 to
		// 4, in preferences, and the shortcuts other than remote diagnosis are skipped when a
		// loading and connect session is already running.
		if (intent.getExtras() == null) {
			return;
		}
		Bundle evtaVoBundle  = intent.getExtras().getBundle("soft_data");
		if (evtaVoBundle != null) {
			String diagnose_id = evtaVoBundle.getString("diagnose_id");
			MLog.e("jqd", "diagnose_id:" + diagnose_id);
			if(diagnose_id != null) {
				if (diagnose_id.equalsIgnoreCase("evtavo_fullscan")) {
					MLog.e("jqd", "跳转至智能诊断");
					if (!DiagnoseManager.getInstance().checkDiagRunning(LoadingConnectFragment.class.getName())) {
						PreferenceHelper.getInstance(appContext).putString("diagnose_evtavo_type", "1");
						DiagnoseManager.getInstance().gotoGuardDiag(LoadingConnectFragment.class.getName(), "fullscan_diag", evtaVoBundle);
					}
				} else if (diagnose_id.equalsIgnoreCase("evtavo_obd")) {
					MLog.e("jqd", "跳转至EOBD");
					if (!DiagnoseManager.getInstance().checkDiagRunning(LoadingConnectFragment.class.getName())) {
						PreferenceHelper.getInstance(appContext).putString("diagnose_evtavo_type", "2");
						DiagnoseManager.getInstance().gotoGuardDiag(LoadingConnectFragment.class.getName(), "obd_diag", evtaVoBundle);
					}
				} else if (diagnose_id.equalsIgnoreCase("LaunchWebRemoteDiag")) {
					MLog.e("jqd", "LaunchWebRemoteDiag");
					PreferenceHelper.getInstance(appContext).putString("diagnose_evtavo_type", "3");
					// Remote web diagnosis with a package id is handed to the manager; without
					// one, offline mode is turned off before diagnosis starts.
					if (intent.hasExtra("package_id")) {
						DiagnoseManager.getInstance().handleIntentPackage(intent);
					} else {
						MLog.e("yunfei", "WEB远程协议技师端");
						AppUtils.setOfflineMode(false);
						startDiagnose();
					}
				} else if (diagnose_id.equalsIgnoreCase("car_diag")) {
					MLog.e("jqd", "跳转至传统诊断");
					if (!DiagnoseManager.getInstance().checkDiagRunning(LoadingConnectFragment.class.getName())) {
						PreferenceHelper.getInstance(appContext).putString("diagnose_evtavo_type", "4");
						DiagnoseManager.getInstance().gotoGuardDiag(LoadingConnectFragment.class.getName(), "car_diag", evtaVoBundle);
					}
				} else if (diagnose_id.equalsIgnoreCase("evtavo_tpms")) {
					MLog.e("hrv", "tpms快捷方式");
					if (!DiagnoseManager.getInstance().checkDiagRunning(LoadingConnectFragment.class.getName())) {
						DiagnoseManager.getInstance().gotoGuardDiag(LoadingConnectFragment.class.getName(), "tpms_diag", null);
					}
				}
			}
		}
	}

	/**
	 * 远程诊断退出提示对话框
	 */
	private void showRemoteDiagExitDialog() {
		// Keeps a single exit prompt; confirming dismisses loading and sets status 1.
		if (errorDialog != null && errorDialog.isShowing())
			return;
		errorDialog = new MessageDialog( appContext, R.string.dialog_remotediag_handler_title,
				R.string.dialog_remotediag_handler_MSG_ExitTip, false);
		int rid = R.string.btn_confirm;
		errorDialog.setAlphaOnClickListener(rid, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoadingDialog3.dismissLoading(DiagnoseActivity.getAppContext(DiagnoseActivity.this));
				DiagnoseActivity.this.setStatus(1);
			}
		});
		rid = R.string.btn_canlce;
		errorDialog.setBetaOnClickListener(rid, true, null);
		errorDialog.show();
	}

	public static void triggerReleaseResources(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.releaseResources();
	}

	public static void triggerInitConnectorManager(DiagnoseActivity diagnoseActivity) {
		diagnoseActivity.initConnectorManager();
	}

	/**
	 * 检查离线配置文件 OnLineCfg.BIN 是否过期：过期则删除该文件，未过期则置 connectedFlag 为 true
	 */
	private void checkOfflineConfigExpiry() {
		// Reset first so every early return leaves the flag false.
		connectedFlag = false;
		CarIconManager carIconManager = carInfoHelper;
		String sSoftPathDir = carIconManager.getConfigDir(getRunningInfoLocal().getSerialNum(), getRunningInfoLocal().getSoftPackageid());//软件所在路径
		if (sSoftPathDir.isEmpty() || Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
			return;

		String str = sSoftPathDir + "OnLineCfg.BIN";
		byte[] fbuf = FileUtils2.readFileBytes(str);
		if (fbuf == null)
			return;                //没有找到该文件

		try {
			getDecryptData desc = new getDecryptData();
			String encryptFile = DiagnoseUtils.getOfflineConfigPath(appContext, getRunningInfoLocal().getSerialNum(), getRunningInfoLocal().getSoftPackageid());
			byte[] bytes = desc.getDecryptData(encryptFile, getRunningInfoLocal().getSerialNum(), fbuf, fbuf.length);
			// Reads the expiry time as an unsigned 32-bit value starting at byte offset 4 of the
			// decrypted data; it is compared against Unix seconds, not milliseconds.
			long v = readUnsignedInt(bytes, 4);
			long seconds = System.currentTimeMillis() / 1000;//格林尼治时间(总秒数)
			// Expired configs are deleted so later checks find no file; connectedFlag stays false
			// for a missing file, an expired file, an empty config dir, API level KitKat or lower,
			// and any decryption or read exception.
			if (seconds > v) {
				FileUtils2.deleteFile(str);	//过期后删除文件
			} else {
				connectedFlag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showReconnectDialog() {
		// Broadcasts a dismiss action before the reconnect dialog is shown, so other dialogs
		// listening for it can close first.
		Intent intent = new Intent("android.intent.action.DIALOG_DISMISS");
		// 发送广播
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

		// Only one reconnect dialog may be open at a time; an already showing dialog is kept.
		if (alertDialog2 != null && alertDialog2.isShowing()) {
			return;
		} else if (alertDialog2 != null && alertDialog2.isShowing()) {
			return;
		} else {
			// Set before the dialog appears; both buttons clear it again, and the dialog cannot be
			// cancelled, so one of them must be pressed.
			diagnoseFlagAfterMenu = true;
			setReconnectDialogBlocked(true);
			alertDialog2 = new MessageDialog(appContext);
			alertDialog2.setCancelable(false);
			String message = getString(R.string.reconnect_tips_message);

			int rid = R.string.reconnect_diagnose_button;
			alertDialog2.setAlphaOnClickListener(rid, true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setConnectFailed(DiagnoseActivity.this, true);
					setDiagnoseFlagAfterMenu(DiagnoseActivity.this, false);
					setNotAllowed(DiagnoseActivity.this, false);
					BaseConnection mConnetor = ConnectionManager.getInstance().getConnection(getAppContext(DiagnoseActivity.this), false);
					// Connect types used here: 0 Bluetooth, 1 WiFi, 2 serial port, 3 USB. Only
					// Bluetooth starts a connection from this dialog; the other types only show
					// the tip.
					int connectType = ConnectionManager.getInstance().getConnectType();
					String message = "";
					if (connectType == 0) {//蓝牙
						message = String.format("%1$s: %2$s......",
								getResources().getString(R.string.connect_bluetooth_tip_message)
								, PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo"));
						getDiagnoseView(DiagnoseActivity.this).setTip(message);
						getDiagnoseView(DiagnoseActivity.this).show();
						if (mConnetor instanceof BluetoothConnection) {
							final BluetoothConnection bluetoothConnection = (BluetoothConnection) mConnetor;
							// Connecting runs on a separate thread so the UI thread is not blocked
							// by the Bluetooth connect call.
							new Thread() {
								@Override
								public void run() {
									String serialNo = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("serialNo");
									String bluetoothAddress = "";
									// The saved Bluetooth address is reused only when the saved
									// device name matches the current serial number; otherwise an
									// empty address is passed.
									if (serialNo.equals(PreferenceHelper.getInstance(DiagnoseActivity.this).getString("bluetooth_name"))) {
										bluetoothAddress = PreferenceHelper.getInstance(DiagnoseActivity.this).getString("bluetooth_address");
									}
									bluetoothConnection.connect(serialNo, bluetoothAddress);
								}
							}.start();
						}
					} else if (connectType == 3) {//USB
						message = String.format("%1$s: %2$s......",
								getResources().getString(R.string.connect_dpu_device_with_usb_tip_message)
								, PreferenceHelper.getInstance(getAppContext(DiagnoseActivity.this)).getString("serialNo"));
						getDiagnoseView(DiagnoseActivity.this).setTip(message);
						getDiagnoseView(DiagnoseActivity.this).show();

					} else if (connectType == 1) {//WIFI
						message = String.format("%1$s: %2$s......",
								getResources().getString(R.string.connect_dpu_device_with_wifi_tip_message)
								, PreferenceHelper.getInstance(getAppContext(DiagnoseActivity.this)).getString("serialNo"));
						getDiagnoseView(DiagnoseActivity.this).setTip(message);
						getDiagnoseView(DiagnoseActivity.this).show();
					} else if (connectType == 2) {//串口
						message = String.format("%1$s: %2$s......",
								getResources().getString(R.string.connect_dpu_device_with_serialport_tip_message)
								, PreferenceHelper.getInstance(getAppContext(DiagnoseActivity.this)).getString("serialNo"));
						getDiagnoseView(DiagnoseActivity.this).setTip(message);
						getDiagnoseView(DiagnoseActivity.this).show();
					}
				}
			});

			rid = R.string.connector_disconnect_exit_action;
			alertDialog2.setBetaOnClickListener(rid, true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setNotAllowed(DiagnoseActivity.this, false);
					if (getDiagnoseUIDataBusiness() != null) {
						getDiagnoseUIDataBusiness().closeAlertDialog("100", true);
					}

					resetDiagnoseState2(DiagnoseActivity.this);
					// Back navigation, unbinding the service and disconnecting run only when the
					// activity is not already exiting.
					if (!isExiting2) {
						triggerBackPressed(DiagnoseActivity.this);
						unbindDiagnoseServer();
						disconnectAndReset();
					}
					setDiagnoseFlagAfterMenu(DiagnoseActivity.this, false);
				}
			});
			alertDialog2.setMessage(message);
			alertDialog2.show();
		}
	}

	public static void setTimeoutState(DiagnoseActivity diagnoseActivity, boolean timeout) {
		diagnoseActivity.sendTimeoutMessage(timeout);
	}

	private void handleConnectFailure() {
		MLog.e("jqd","设备连接失败处理逻辑:"+diagnoseManager);
		if (ConnectionManager.getInstance().isDeviceReady()) {
			ConnectionManager.getInstance().setDeviceReady(false);
			connectionHelper.sendLinkMode();
			connectionHelper.sendStatus(1);
		}
		// Without a diagnose manager, the session is released unless this launch came from a
		// report diagnose intent.
		if (diagnoseManager == null) {
			if (getIntent() != null && getIntent().hasExtra("roxie_report_diag")) {
				return;
			}
			releaseDiagnoseSession();
		}
		//tpms特殊处理
		if (DiagnoseManager.getInstance().isDiagType("SYTEVEX_DIAG")) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			if (isTpmsSoftware() && SyteVexManager.getInstance(appContext).isReconnecting()) {
				SyteVexManager.getInstance(appContext).setReconnecting(false);
				showDisconnectDialog(false);
			}
		}
		if (diagnoseManager != null)
			diagnoseManager.setLoading(false);
	}

	private void launchDiagnoseSession(String name, final String path, final String language, boolean needConnectDriver) {
		MLog.e("jqd","packageId=" + softPackageId
				+ ",name=" + name);
		softLanguage = path;
		// Demo software names, in English, simplified and traditional Chinese, and the HD_DEMO
		// package skip connecting to the real device.
		if (!name.equalsIgnoreCase("Demo")
				&& !name.equalsIgnoreCase("演示程序") && !name.equalsIgnoreCase("演示程式") && !"HD_DEMO".equals(softPackageId)) {
			// Software loads straight away only when the device is already connected and no driver
			// connection is required; otherwise the result path runs with -1.
			if (!needConnectDriver && DiagnoseConstants.driviceConnStatus) {
				DiagnoseConstants.DIAGNOSE_LIB_PATH = path;
				DiagnoseConstants.DIAGNOSE_LANGUAGE = language;
				loadingDialog.loadSoftPackage(softPackageId);
			} else {
				onResult(-1, path, language);
			}
		} else {
			// Trial use records the demo start time unless demo timing is disabled.
			if( PreferenceHelper.getInstance(appContext).getBoolean("tryFlag", false) && !AppConfig.demoTimeDisabled){
				Long diagStartTime = System.currentTimeMillis();
				PreferenceHelper.getInstance(appContext).putLong("diagStartTime", diagStartTime);
				AppConfig.demoTimeRecorded = true;
			}
			// With a status of 2 or higher, online mode and a non-demo device, a demo run first
			// needs the current connection reset.
			if (getRunningInfoLocal().getDiagnoseStatue() >= 2
					&& !AppUtils.isOfflineMode()
					&& !DiagnoseUtils.isDemoDevice(appContext)) {
				// Input type "2" resets and updates with no prompt. A serial number that differs
				// from the demo device serial asks the user first, and cancel keeps the current
				// connection by passing 0 as the result.
				if (DiagnoseConstants.DIAG_INPUT_TYPE.equals("2")) {
					disconnectAndReset();
					updateInfo(path, language);
				} else if(!ApplicationConfig.mDemo.getDevice_sn().equals(PreferenceHelper.getInstance(this).getString("serialNo"))){
					new AbstractConfirmDialog() {
						@Override
						public void onCancel() {
							DiagnoseActivity.this.onResult(0, path, language);
						}

						@Override
						public void onConfirm() {
							setLogicChainShown(DiagnoseActivity.this, true);
							DiagnoseActivity.this.disconnectAndReset();
							if (ConnectionManager.getInstance().getConnectType() == 0
									&& DiagnoseConstants.driviceConnStatus) {
								DiagnoseConstants.driviceConnStatus = false;
								ConnectionManager.getInstance().disconnect();
							}
							// No reconnect while a fix is in progress.
							if (!BaseActivity.fixing) {
								ConnectionManager.getInstance().reconnect();
							}
							DiagnoseActivity.this.updateInfo(path, language);
						}
					}.showDialogWithButtons(this,R.string.dialog_title_default, R.string.if_connect_bluetooth_message,
							R.string.if_connect_bluetooth_left_btn, R.string.if_connect_bluetooth_right_btn,
							false);
				} else {
					isConnected = true;
					disconnectAndReset();
					if (ConnectionManager.getInstance().getConnectType() == 0
							&& DiagnoseConstants.driviceConnStatus) {
						DiagnoseConstants.driviceConnStatus = false;
						ConnectionManager.getInstance().disconnect();
					}
					if (!BaseActivity.fixing) {
						ConnectionManager.getInstance().reconnect();
					}
					updateInfo(path, language);
				}
			} else {
				updateInfo(path, language);
			}
		}

	}

	public static void loadArguments(DiagnoseActivity diagnoseActivity, Bundle launch_bundle) {
		diagnoseActivity.parseLaunchBundle(launch_bundle);
	}
}
