/*
 * Shows a bottom dialog that scans for Bluetooth devices, narrows the results to the device whose
 * name matches a stored serial number, and connects to it as a TpmsGunDevice held by
 * SyteVexManager. onCreate reads the launch extras and then either starts a timed scan or shows
 * the failure panel. Scan events reach the Handler, which refilters the list and, on a state-100
 * event, queues a single auto-select. A selected device is bound at once, unless the freshly built
 * device reports state 3 and is not a different saved device; then readiness is checked on a
 * worker thread and binding happens when that result returns. Leaving without a finished
 * connection broadcasts a cancel action in diagnose mode.
 */
package com.renvenix.tpms;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.BaseDialogActivity;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.statistics.StatisticsUtils;
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.core.link.ConnectionManager;
import app.core.link.bluetooth.BluetoothSearcher;
import app.core.link.bluetooth.TpmsGunDevice;
import physics.callback.ScanCallback2;
import physics.link.AssistsMatcher;
import physics.link.BaseConnection;
import app.core.link.model.BluetoothDeviceDto;
import app.core.link.util.BytesUtil;
import app.config2.NetworkUtils2;
import app.config2.PathUtils;
import app.sytevex.SyteVexManager;

import java.util.ArrayList;

public class BluetoothSytevexActivity extends BaseDialogActivity implements
		View.OnClickListener {
	/**
	 * Starts at 3, not 0, so the first scan after launch gets a single 15-second round: the first
	 * timeout raises it to 4, which is above 2, so the failure panel shows and the count resets to
	 * 0. After a rescan, counts 1 and 2 restart the scan and 3 ends it, giving three rounds.
	 */
	private int scanCount = 3;
	private TextView connectStatusText = null;
	private Context context;
	private LinearLayout finishStatusLayout;
	private LinearLayout scanningLayout;
	private ImageView finishStatusImage;
	private BluetoothSearcher scanManager;
	/**
	 * Set only by the scan error callback; onDestroy skips the cancel broadcast when this or
	 * exitPressed is true.
	 */
	private boolean connectionFinished;
	/**
	 * Assigned in onCreate, so it refers to the most recently created instance.
	 */
	public static BluetoothSytevexActivity instance;
	private String libPath = "";
	private String libLanguage = "";
	private ImageView closeImage;
	private LinearLayout bottomButtonLayout;
	/**
	 * Holds the latest filtered result; cases 110 and 180 clear it and refill it from the
	 * searcher's full list on each scan event.
	 */
	private ArrayList<BluetoothDeviceDto> deviceList = null;
	private boolean isSyteVex;
	private boolean supportsBle;
	/**
	 * Handler code whose msg.obj is the BluetoothDeviceDto to connect.
	 */
	private static final int MSG_SELECT_DEVICE = 5632;

	/**
	 * Handler code for the readiness result posted by checkDeviceConnected.
	 */
	private final int MSG_CONNECT_RESULT = 20502;
	/**
	 * Keeps later scan events from queuing another auto-select once one has been posted; only
	 * onError clears it.
	 */
	private boolean autoConnectTriggered;
	private boolean connectFailed;
	/**
	 * Passed to TpmsGunDevice outside diagnose mode; onCreate leaves it true whatever the isFix
	 * extra held.
	 */
	private boolean fixMode;
	private boolean exitPressed = false;
	private boolean diagnoseMode = false;
	/**
	 * Name compared with scanned device names; it is never null after onCreate and is empty when
	 * no serial is stored.
	 */
	private String serialNumber;
	/**
	 * Captured from ConnectionManager in onCreate and set back on it before each bind and after a
	 * saved-device disconnect.
	 */
	private int deviceId;

	/**
	 * Turns searcher callbacks into Handler messages, so list updates and connects run on the
	 * Handler's thread; the scan state rides along in msg.obj and becomes the resultCode used in
	 * filtering.
	 */
	public ScanCallback2 scanCallback = new ScanCallback2() {
		@Override
		public void onDeviceFound(BluetoothAdapter mAdapter, int state,
				ArrayList<BluetoothDeviceDto> previousDto,
				Object obj) {
			// State 180 gets its own message so the Handler can record a failure statistic; every
			// other state refilters through case 110.
			if (state != 180) {
				Message msg = handler.obtainMessage(110, state);
				handler.sendMessage(msg);
			}else{
				Message msg = handler.obtainMessage(180, state);
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onError(String err) {
			// A scan error ends the dialog with RESULT_OK and marks the connection finished, so
			// onDestroy sends no cancel broadcast.
			if (scanManager != null) {
				scanManager.stopScan();
			}

			autoConnectTriggered = false;
			setResult(RESULT_OK);
			connectionFinished = true;
			finish();
		}

		@Override
		public void onComplete() {
			// The Handler has no case for 170 or 160, so completion and cancel messages fall to
			// the default branch and change nothing.
			handler.sendEmptyMessage(170);
		}

		@Override
		public void onCancel() {
			handler.sendEmptyMessage(160);
		}
	};

	private void connectDevice(BluetoothDeviceDto bluetoothListDto) {
		if (bluetoothListDto == null) {
			return;
		}
		// A device with a null BluetoothDevice would throw below before any fallback.
		ConnectionManager.getInstance().init(context);
		String deviceName = bluetoothListDto.getDevice().getName();
		TpmsGunDevice device = null;
		// Diagnose mode always passes false as the fix flag; otherwise fixMode, which onCreate
		// sets to true, is passed.
		if (diagnoseMode) {
			device = new TpmsGunDevice(context, false, deviceName,"49535343-FE7D-4AE5-8FA9-9FAFD205E455");
		} else {
			device = new TpmsGunDevice(context, fixMode, deviceName,"49535343-FE7D-4AE5-8FA9-9FAFD205E455");
		}
		SyteVexManager.getInstance(context).setDevice(device);
		if (device != null) {
			// For a state-3 device, a name that is saved but not connected is closed and rebuilt
			// before binding; any other state-3 device goes to the asynchronous readiness check,
			// and binding then happens in MSG_CONNECT_RESULT.
			if (device.getState() == 3) {
				boolean diffDevice = BytesUtil.isDeviceSaved(context,
						deviceName)
						&& !BytesUtil.isDeviceConnected(context, deviceName);
				if (diffDevice) {
					disconnect();
					ConnectionManager.getInstance().setDeviceId(deviceId);
					if (diagnoseMode) {
						device = new TpmsGunDevice(context, false, deviceName,"49535343-FE7D-4AE5-8FA9-9FAFD205E455");
					} else {
						device = new TpmsGunDevice(context, fixMode, deviceName,"49535343-FE7D-4AE5-8FA9-9FAFD205E455");
					}
					SyteVexManager.getInstance(context).setDevice(device);
				}else {
					checkDeviceConnected(1, bluetoothListDto);
					return;
				}
			}
			bindDevice(device, bluetoothListDto);
		} else {
			MLog.d("BluetoothSytevexActivity", "当前不是蓝牙连接模式 需关闭当前设备");
			ToastUtils2.showToast(context, "Communication mode error!");
		}
	}

	private void disconnect() {
		SyteVexManager.getInstance(context).closeDevice2();
	}

	/**
	 * Returns the devices to keep in deviceList and may, as a side effect, queue one auto-select.
	 * resultCode is the scan state from onDeviceFound; only 100 allows the auto-select, and only
	 * while autoConnectTriggered is false.
	 */
	private ArrayList<BluetoothDeviceDto> filterDevicesBySerial(
			ArrayList<BluetoothDeviceDto> bluetoothList, String serialNo,
			int resultCode) {
		if (isSyteVex) {   // TPMS gun: keep only devices named like the saved TPMS gun serial number
			ArrayList<BluetoothDeviceDto> dtoList = new ArrayList<BluetoothDeviceDto>();
			String syteVexSerialNo = PreferenceHelper.getInstance(this).getString("SyteVexSerialNo", "");
			if (null != bluetoothList && bluetoothList.size() > 0) {
				for(BluetoothDeviceDto dto : bluetoothList) {
					// Matching here is exact and case-sensitive, while the loop below compares
					// case-insensitively with serialNumber, which onCreate read from the same
					// preference key; an empty stored serial keeps nothing.
					if (!TextUtils.isEmpty(syteVexSerialNo) && syteVexSerialNo.equals(dto.getName())) {
						dtoList.add(dto);
					}
				}
			}
			// When SyteVexManager reports diagnose mode, the list is returned without
			// auto-selecting a device.
			if (isConnectedState()) {
				return dtoList;
			}
			// Only the first matching name is considered, and the loop breaks after it whether or
			// not a message was posted.
			for (int i = 0; i < dtoList.size(); i++) {
				if (!serialNo.equalsIgnoreCase(dtoList.get(i).getName())) {
					continue;
				}
				MLog.e("ykw","getBluetoothListDtoWithSerialNo BluetoothName =  "+dtoList.get(i).getName() + " isAutoConnectDevice=" + autoConnectTriggered);
				if (resultCode == 100
						&& !autoConnectTriggered) {
					MLog.e("ykw","isAutoConnectDevice state");
					autoConnectTriggered = true;
					Message msg = handler.obtainMessage(MSG_SELECT_DEVICE,
							dtoList.get(i));
					handler.sendMessage(msg);
				}
				break;
			}
			return dtoList;
		}

		// Outside TPMS gun mode, SyteVexManager's diagnose flag returns the searcher's list
		// unfiltered and skips the auto-select.
		if (isConnectedState()) {
			return bluetoothList;
		}

		// Otherwise the result holds at most one entry: the first device whose name equals
		// serialNo, ignoring case. Example: scanned names A and B with serial b give [B], and if
		// resultCode is 100 with no earlier auto-select, B is also posted as MSG_SELECT_DEVICE.
		ArrayList<BluetoothDeviceDto> dtoList = new ArrayList<BluetoothDeviceDto>();
		// Any exception thrown here is printed by the Handler's catch block, and deviceList stays
		// cleared.
		for (int i = 0; i < bluetoothList.size(); i++) {
			if (!serialNo.equalsIgnoreCase(bluetoothList.get(i).getName())) {
				continue;
			}
			dtoList.add(bluetoothList.get(i));
			if (MLog.isDebug) {
				MLog.d("BluetoothSytevexActivity", "getBluetoothListDtoWithSerialNo BluetoothName =  "
								+ bluetoothList.get(i).getName()
								+ " isAutoConnectDevice="
								+ autoConnectTriggered);
			}
			if (resultCode == 100
					&& !autoConnectTriggered) {
				MLog.d("BluetoothSytevexActivity", "isAutoConnectDevice state");
				autoConnectTriggered = true;
				Message msg = handler.obtainMessage(MSG_SELECT_DEVICE,
						bluetoothList.get(i));
				handler.sendMessage(msg);
			}
			break;
		}
		return dtoList;
	}
	/**
	 * Sizes the dialog to the full width and a resource-defined percentage of the display height,
	 * anchors it to the bottom, and dims the content behind it to 0.4.
	 */
	private void adjustWindowLayout() {
		int widthPercent = this.getResources().getInteger(
				R.integer.bluetoothlist_width_size);
		int heightPercent = this.getResources().getInteger(
				R.integer.bluetoothlist_height_size);
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		params.dimAmount = (float) 0.4;
		params.gravity = Gravity.BOTTOM;
		int width = window.getWindowManager().getDefaultDisplay().getWidth()
				* widthPercent / 100;

		// Example: a display 1920 pixels high with a height percentage of 50 gives 1920 * 50 / 100
		// = 960; the multiplication comes first, so integer division truncates only once.
		int height = window.getWindowManager().getDefaultDisplay().getHeight()
				* heightPercent / 100;
		window.setLayout(WindowManager.LayoutParams.FILL_PARENT, height);
	}

	/**
	 * Looks up the views that startScan and the Handler toggle, so it must run before the first
	 * startScan.
	 */
	private void initViews() {
		connectStatusText = (TextView) findViewById(R.id.tv_connect_status);
		finishStatusLayout =  (LinearLayout) findViewById(R.id.rl_connect_finish_status);
		closeImage = (ImageView) findViewById(R.id.iv_close);
		scanningLayout =  (LinearLayout) findViewById(R.id.rl_scan_connectting);
		bottomButtonLayout = (LinearLayout) findViewById(R.id.linearlayout_bottom_btn);
		finishStatusImage = (ImageView) findViewById(R.id.iv_connect_finish_status);

		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.btn_rescan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startScan();
			}
		});
	}

	/**
	 * Reads SyteVexManager's static diagnose flag, not this activity's diagnoseMode field.
	 */
	private boolean isConnectedState() {
		return SyteVexManager.diagnoseMode;
	}

	/**
	 * Resets the panel to its scanning look and schedules message 1 after 15 seconds, which then
	 * decides whether to scan again or to show failure; it does nothing without a searcher.
	 */
	private void startScan() {
		if (scanManager != null){
			scanningLayout.setVisibility(View.VISIBLE);
			finishStatusLayout.setVisibility(View.GONE);
			closeImage.setVisibility(View.VISIBLE);
			bottomButtonLayout.setVisibility(View.GONE);
			connectStatusText.setText("");
			scanManager.startScan();
			handler.sendEmptyMessageDelayed(1, 15000);
		}
	}

	/**
	 * Created without a Looper on the thread that constructs the activity, so messages from the
	 * scan callback and from the readiness thread are handled there; an exception in any case is
	 * printed and swallowed.
	 */
	private final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
					// Scan timeout: stops the current scan, then rescans or, once the count passes
					// 2, shows the failure panel with its rescan button.
					case 1:
						MLog.d("wxt", "蓝牙重新扫描" + scanCount);
						scanCount++;
						if (scanManager != null) {
							scanManager.stopScan();
							if (scanCount <= 2) {
								startScan();
							} else {
								scanCount = 0;
								scanningLayout.setVisibility(View.GONE);
								finishStatusLayout.setVisibility(View.VISIBLE);
								closeImage.setVisibility(View.VISIBLE);
								bottomButtonLayout.setVisibility(View.VISIBLE);
								finishStatusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_bluetooth_connect_fail));
								connectStatusText.setText("");
							}
						}
						break;
					// Scan update: rebuilds deviceList from the searcher's full list, passing the
					// scan state as resultCode, which may queue an auto-select.
					case 110:
						deviceList.clear();
						deviceList.addAll(filterDevicesBySerial(
								scanManager.getDeviceList(), serialNumber,
								(Integer) msg.obj));
						break;
					case MSG_SELECT_DEVICE:
						BluetoothDeviceDto dto = null;
						dto = (BluetoothDeviceDto) msg.obj;
						if (dto != null) {
							connectDevice(dto);
						}
						break;
					// Readiness result: arg1 is 1 when the device is ready and 0 otherwise, and a
					// device that is not ready is closed before rebinding.
					case MSG_CONNECT_RESULT:

						dto = (BluetoothDeviceDto) msg.obj;
						int arg0 = msg.arg1;
						TpmsGunDevice device = null;
						if (arg0 <= 0) {
							disconnect();
						}
						if (dto != null) {
							ConnectionManager.getInstance().setDeviceId(deviceId);
							// 建立连接
							BaseConnection deviceInfo = SyteVexManager.getInstance(context).getDevice();
							// A new device is built only when SyteVexManager holds none; diagnose
							// mode names it by serialNumber, otherwise by the scanned device's
							// name.
							if (diagnoseMode) {
								if (deviceInfo == null) {
									device = new TpmsGunDevice(context,false, serialNumber,"49535343-FE7D-4AE5-8FA9-9FAFD205E455");
								}
							} else {
								if (deviceInfo == null) {
									device = new TpmsGunDevice(context,fixMode, dto.getDevice().getName(),"49535343-FE7D-4AE5-8FA9-9FAFD205E455");
								}
							}

							// An existing TpmsGunDevice is reused; a current device of any other
							// type leaves device null.
							if (deviceInfo instanceof TpmsGunDevice) {
								device = (TpmsGunDevice) deviceInfo;
							}
							SyteVexManager.getInstance(context).setDevice(device);
							bindDevice(device, dto);
						}
						break;
					// Same refilter as case 110, after the connection-failure statistic is
					// recorded.
					case 180:
						StatisticsUtils.click("key_connect_bluetooth_fail");
						deviceList.clear();
						deviceList.addAll(filterDevicesBySerial(
								scanManager.getDeviceList(), serialNumber,
								(Integer) msg.obj));
						break;
					default:
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Connects over the entry's BluetoothDevice and stores the scanned name and address; diagnose
	 * mode first installs a frame matcher on the device.
	 */
	public void bindDevice(TpmsGunDevice device, BluetoothDeviceDto dto){
		if (diagnoseMode) {
			// The matcher reads up to initialIndex + 11, so it first requires that index to lie
			// before endIndex.
			device.setAssitsPhysicsMatcher(new AssistsMatcher() {
				@Override
				public boolean matches(byte[] prefixBuffer, int initialIndex, int endIndex) {
					// Recognizes the frame carrying 27 01 61 2A 03 from offset 7 on
					return initialIndex + 11 < endIndex && prefixBuffer[initialIndex + 7] == 0x27
							&& prefixBuffer[initialIndex + 8] == 0x01 && prefixBuffer[initialIndex + 9] == 0x61
							&& prefixBuffer[initialIndex + 10] == 0x2A && prefixBuffer[initialIndex + 11] == 0x03;
				}
			});
		}
		ConnectionManager.getInstance().setDeviceId(deviceId);
		if (device != null){
			device.connect(dto.getDevice());// 连接设备
			String name = dto.getName();
			String address = dto.getAddress();
			PreferenceHelper prefs = PreferenceHelper.getInstance(context);
			// TPMS gun and other connections write separate preference keys, so pairing one does
			// not overwrite the stored address of the other.
			if (isSyteVex) {
				prefs.putString("bluetooth_address_sytevex", address);
				prefs.putString("bluetooth_name_sytevex", name);
			} else {
				prefs.putString("bluetooth_address", address);
				prefs.putString("bluetooth_name", name);
			}
		} else {
			MLog.d("BluetoothSytevexActivity", "当前不是蓝牙连接模式 需关闭当前设备");
			ToastUtils2.showToast(context, "Communication mode error!");
		}
	}


	/**
	 * 验证蓝牙设备是否连接
	 */
	public void checkDeviceConnected(final int isAutoConnectDevice,
									 final BluetoothDeviceDto bluetoothListDto) {

		// Runs the readiness check on a new thread and reports through MSG_CONNECT_RESULT, with
		// arg1 set to 1 for ready and 0 otherwise; the caller has already returned without binding
		// and leaves that to the Handler.
		new Thread() {
			@Override
			public void run() {
				MLog.d("BluetoothSytevexActivity", "device Connected Check");
				Message msg;
				if (NetworkUtils2.isDeviceReady(SyteVexManager.getInstance(context).getDevice(),
						bluetoothListDto.getDevice().getName(), PathUtils.getRootPath())) {
					msg = handler
							.obtainMessage(MSG_CONNECT_RESULT, 1,
									isAutoConnectDevice, bluetoothListDto);
					handler.sendMessage(msg);
				} else {
					msg = handler
							.obtainMessage(MSG_CONNECT_RESULT, 0,
									isAutoConnectDevice, bluetoothListDto);
					handler.sendMessage(msg);
				}
			}
		}.start();

	}

	@Override
	public void onClick(View v) {
		// Exit stops scanning and sets exitPressed so onDestroy does not repeat the cancel
		// broadcast; the diagnose cancel is limited to this package, while the TPMS gun cancel is
		// not.
		if (v.getId() == R.id.btn_exit) {
			scanManager.stopScan();
			exitPressed = true;
			if (diagnoseMode) {
				Intent intent = new Intent();
				intent.setAction("CancelConnectBuletooth");
				intent.setPackage(getPackageName());
				BluetoothSytevexActivity.this.sendBroadcast(intent);
				this.setResult(RESULT_CANCELED);
			}

			if (isSyteVex) {
				Intent intent = new Intent();
				intent.setAction("CancelSytevexBuletooth");
				sendBroadcast(intent);
			}
			finish();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The window size depends on the display, so the layout is recomputed for the new
		// configuration.
		context = this;
		adjustWindowLayout();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (MLog.isDebug) {
			MLog.d("BluetoothSytevexActivity", "onCreate");
		}
		super.onCreate(savedInstanceState);
		instance = this;
		autoConnectTriggered = false;
		setContentView(R.layout.activity_bluetooth_list);
		adjustWindowLayout();
		diagnoseMode = false;
		libPath = "";
		libLanguage = "";
		fixMode = false;
		connectFailed = false;
		connectionFinished = false;
		Intent intent = getIntent();
		// Each extra is read only when present; otherwise the defaults assigned just above stay in
		// place.
		if (intent != null) {
			if (intent.hasExtra("isDiagModel")) {
				diagnoseMode = intent.getBooleanExtra("isDiagModel", false);
			}
			if (intent.hasExtra("Lib_path")) {
				libPath = intent.getStringExtra("Lib_path");
			}
			if (intent.hasExtra("Lib_language")) {
				libLanguage = intent.getStringExtra("Lib_language");
			}
			if (intent.hasExtra("isFix")) {
				fixMode = intent.getBooleanExtra("isFix", false);
			}
			if (intent.hasExtra("is_connect_fail")) {
				connectFailed = intent.getBooleanExtra("is_connect_fail", false);
			}
			if (intent.hasExtra("isSytevexConnect")) {
				isSyteVex = intent.getBooleanExtra("isSytevexConnect", false);
			}
		}
		fixMode = true;
		// The library path and language go into DiagnoseConstants' static fields.
		DiagnoseConstants.DIAGNOSE_LIB_PATH = libPath;
		DiagnoseConstants.DIAGNOSE_LANGUAGE = libLanguage;

		// The TPMS gun serial replaces the general one, and a missing value becomes empty so the
		// equalsIgnoreCase calls in filtering never receive null.
		serialNumber = PreferenceHelper.getInstance(this).getString("serialNo");
		if (isSyteVex) {
			serialNumber = PreferenceHelper.getInstance(this).getString("SyteVexSerialNo");
		}
		serialNumber = serialNumber == null ? "" : serialNumber;
		context = this;
		initViews();
		deviceId = ConnectionManager.getInstance().getDeviceId();
		deviceList = new ArrayList<BluetoothDeviceDto>();
		supportsBle = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
		ConnectionManager.getInstance().setResetState(false);
		ConnectionManager.getInstance().setReconnectFlag(false);
		// Compat mode or a TPMS gun connection builds the searcher with the device's BLE support
		// flag; otherwise the one-argument constructor is used.
		if (ConnectionManager.getInstance().isCompatMode() || isSyteVex) {
			scanManager = new BluetoothSearcher(context, supportsBle);
		} else {
			scanManager = new BluetoothSearcher(context);
		}

		scanManager.setScanCallback(scanCallback);
		// Opening after a failed connection skips scanning and shows the failure panel; setting
		// autoConnectTriggered keeps scans started later by the rescan button from auto-selecting
		// until onError clears it.
		if (connectFailed) {
			autoConnectTriggered = true;
			scanningLayout.setVisibility(View.GONE);
			finishStatusLayout.setVisibility(View.VISIBLE);
			closeImage.setVisibility(View.VISIBLE);
			bottomButtonLayout.setVisibility(View.VISIBLE);
			finishStatusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_bluetooth_connect_fail));
			connectStatusText.setText("");
		} else {
			startScan();

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending timeout messages are removed so message 1 cannot restart a scan or touch views
		// after destruction.
		handler.removeMessages(1);
		scanManager.stopScan();

		// A dialog closed any other way, such as through the close icon, still tells diagnose mode
		// that the connection was cancelled.
		if (!connectionFinished && !exitPressed) {
			if (diagnoseMode) {
				Intent intent = new Intent();
				intent.setAction("CancelConnectBuletooth");
				intent.setPackage(getPackageName());
				BluetoothSytevexActivity.this.sendBroadcast(intent);
				this.setResult(RESULT_CANCELED);
			}
		}
	}
}
