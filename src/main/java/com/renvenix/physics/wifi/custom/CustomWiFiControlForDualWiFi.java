/*
 * Joins a Wi‑Fi access point on a second interface by calling vendor methods, looked up by
 * reflection on ConnectivityManager and WifiManager, that accept supplicant-style text commands
 * such as ADD_NETWORK, SET_NETWORK, SELECT_NETWORK, STATIC, DHCP, STATUS and SCAN_RESULTS, and
 * that add IP rules and routes. The constructor, reached through getInstance, resolves those
 * methods once and records whether each exists; each operation checks the matching flag and
 * returns false, an empty result or NONE when its method is absent. Per-SSID progress is kept in a
 * concurrent map as 0, 2 or 3: the connect paths and waitForConnection write it, and getState, the
 * scan parser and a polling MonitorThread read it. In debug builds, a timestamped log file and a
 * background logcat capture are written under the app's external files directory, and older logs
 * are pruned first.
 */
package com.renvenix.physics.wifi.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.evratix.common.utils.MLog;

import core.device.physics.DraftBoxPresenter;
import core.device.physics.link.command.SendCertificationPresenter;
import com.renvenix.physics.utils.HexUtils;
import core.device.physics.wifi.BroadcastResponseChecker;
import app.wifi.info.AccessPointInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class CustomWiFiControlForDualWiFi {
	private final static String TAG = "CustomWiFiControl";
	/**
	 * Pruning keeps fewer than this many old logs before new ones are created: with 3 it leaves 2,
	 * and this run then adds its own log file and the logcat file.
	 */
	private static final int MAX_LOG_FILES = 3;
	/**
	 * These codes are stored in states; getState also returns 0 for an SSID that has never been
	 * stored, so unknown and STATE_NONE read the same.
	 */
	private static final int STATE_NONE = 0;
	private static final int STATE_CONNECTING = 2;
	private static final int STATE_CONNECTED = 3;
	private SimpleDateFormat dateFormat;
	/**
	 * Reopened in append mode and closed again on every log call, so it holds no open file between
	 * calls.
	 */
	public BufferedWriter logWriter;
	/**
	 * Holds the path of this run's debug log file; it stays null outside debug builds, where log
	 * returns before using it.
	 */
	public String getContextOf;
	// Monitoring thread
	private MonitorThread monitor;

	// Associating with AP
	private WifiManager setDefaultIpRuleFor;
	private ConnectivityManager connectivityManager;

	// Store the association status (ssid, state)
	private ConcurrentHashMap<String, Integer> states;

	/**
	 * Created lazily by getInstance; later calls reuse it and ignore the context they pass.
	 */
	private static CustomWiFiControlForDualWiFi instance;

	// Whether the private methods of the custom interface exist in the system
	public Method setIpRuleAddMethod = null;
	public Method setIpRouteAddMethod = null;
	public Method deleteIpRuleMethod = null;
	public boolean hasSetIpRuleAdd = false;
	public boolean hasSetIpRouteAdd = false;
	public boolean hasDeleteIpRule = false;
	public boolean hasSupplicantCommand = false;
	public boolean hasSetWifiEnabledRlt = false;
	public boolean hasGetWifiEnabledRlt = false;
	public Method supplicantCommandMethod = null;
	public Method setWifiEnabledRltMethod = null;
	public Method getWifiEnabledRltMethod = null;
	/**
	 * Context from the first getInstance call, used only by MonitorThread to send its disconnect
	 * broadcast.
	 */
	private Context appContext;

	@SuppressLint("NewApi")
	private CustomWiFiControlForDualWiFi(Context context) {
		appContext = context;
		setDefaultIpRuleFor = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Uses the default locale and supplies the timestamp prefix of each log line.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
		logWriter = null;
		getContextOf = null;
		monitor = null;

		if (MLog.isDebug) {
			String STORAGE_DIRECTORY = context.getExternalFilesDir("").getPath();
			SimpleDateFormat ldf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
			String LOG_DIRECTORY = String.format("%s%s%s%s%s", STORAGE_DIRECTORY, File.separator, "renvenix",
					File.separator, "dual_wifi_log");
			File f = new File(LOG_DIRECTORY);
			if (!f.exists()) {
				f.mkdirs();
			} else {
				// Old logs are pruned only when the directory already existed; a freshly created
				// directory has nothing to prune.
				CustomWiFiControlForDualWiFi.deleteOldLogs(LOG_DIRECTORY);
			}

			// The file is named after the current time in yyyyMMddHHmmss form with a .log suffix;
			// log creates it on its first append.
			getContextOf = String.format("%s%s%s%s", LOG_DIRECTORY, File.separator, ldf.format(new Date()), ".log");
			// The logcat capture goes to a second file named with the same timestamp followed by
			// 01, so it sits beside the app log in the same directory.
			String mArgue = String.format("logcat" + "  -v" + "  threadtime" + "  -f   %s &",
					(String) String.format("%s%s%s%s", LOG_DIRECTORY, File.separator, ldf.format(new Date()) + "01",
							".log"));
			try {
				// exec starts the logcat process and returns without waiting for it, so the
				// capture keeps running in the background.
				Runtime.getRuntime().exec(mArgue);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		states = new ConcurrentHashMap<String, Integer>();
		// Set up reflection
		setIpRuleAddMethod = findMethod("android.net.ConnectivityManager", "SetIpRuleAdd");
		setIpRouteAddMethod = findMethod("android.net.ConnectivityManager", "SetIpRouteAdd");
		deleteIpRuleMethod = findMethod("android.net.ConnectivityManager", "DeleteIpRule");
		supplicantCommandMethod = findMethod("android.net.wifi.WifiManager", "doCustomSupplicantCommandRlt");
		setWifiEnabledRltMethod = findMethod("android.net.wifi.WifiManager", "setWifiEnabledRlt");
		getWifiEnabledRltMethod = findMethod("android.net.wifi.WifiManager", "getWifiEnabledRlt");

		hasSetIpRuleAdd = (setIpRuleAddMethod != null);
		hasSetIpRouteAdd = (setIpRouteAddMethod != null);
		hasDeleteIpRule = (deleteIpRuleMethod != null);
		hasSupplicantCommand = (supplicantCommandMethod != null);
		hasSetWifiEnabledRlt = (setWifiEnabledRltMethod != null);
		hasGetWifiEnabledRlt = (getWifiEnabledRltMethod != null);

		Log.d(TAG,
				",isExistsMethod_ConnectivityManager_SetIpRuleAdd=" + hasSetIpRuleAdd
						+ ",isExistsMethod_ConnectivityManager_SetIpRouteAdd=" + hasSetIpRouteAdd
						+ ",isExistsMethod_ConnectivityManager_DeleteIpRule=" + hasDeleteIpRule
						+ ",isExistsMethod_WifiManager_doCustomSupplicantCommandRlt=" + hasSupplicantCommand
						+ ",isExistsMethod_WifiManager_setWifiEnabledRlt=" + hasSetWifiEnabledRlt
						+ ",isExistsMethod_WifiManager_getWifiEnabledRlt=" + hasGetWifiEnabledRlt);
	}

	/**
	 * Each call opens the log file for appending, writes the timestamp, the tag, the text and a
	 * newline, then closes it; if the file cannot be opened the line is dropped, and write errors
	 * are only printed.
	 */
	private void log(String cotent) {
		if (!MLog.isDebug) {
			return;
		}
		try {
			logWriter = new BufferedWriter(new FileWriter(getContextOf, true));
		} catch (IOException e1) {
			logWriter = null;
			e1.printStackTrace();
		}
		if (logWriter != null) {
			try {
				logWriter.write(dateFormat.format(new Date()));
				logWriter.write("     " + "CustomWiFiControl" + ":");
				logWriter.write(cotent);
				logWriter.newLine();
				logWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects the non-directory .log files in path, oldest first by lastModified; it returns an
	 * empty Vector when listFiles gives null, for instance when path is not a directory.
	 */
	private static Vector<File> listLogFiles(String path) {
		File[] list;
		Vector<File> times;
		File f, fn;
		int i, j;
		int next;

		times = new Vector<File>();

		// get files list
		list = new File(path).listFiles();
		if (list == null)
			return times;
		for (File f_file : list) {
			if (!f_file.isDirectory() && f_file.getName().endsWith(".log"))
				times.add(f_file);
		}

		// bubble sort, oldest first
		for (i = 0; i < times.size() - 1; i = next) {
			f = times.elementAt(i);
			next = i + 1;
			for (j = i + 1; j < times.size(); j++) {
				fn = times.elementAt(j);
				if (f.lastModified() > fn.lastModified()) {
					times.setElementAt(times.elementAt(j), i);
					times.setElementAt(f, j);
					f = times.elementAt(i);
				}
			}
		}

		return times;
	}

	/**
	 * Both setWifiEnabledRlt and DeleteIpRule must exist, even for enabling. It returns true as
	 * soon as the reflective calls return, whatever the radio then does, and false when a call
	 * throws.
	 */
	public synchronized boolean setWifiEnabled(boolean enabled) {
		if (!hasSetWifiEnabledRlt) {
			return false;
		}
		if (!hasDeleteIpRule) {
			return false;
		}
		try {
			if (enabled) {
				log("wifiManager.setWifiEnabledRlt(true) start");
				setWifiEnabledRltMethod.invoke(setDefaultIpRuleFor, Boolean.valueOf(true));
				log(" wifiManager.setWifiEnabledRlt(true)");
				return true;
			} else {
				log("wifiManager.setWifiEnabledRlt(false) start");
				setWifiEnabledRltMethod.invoke(setDefaultIpRuleFor, Boolean.valueOf(false));
				log(" wifiManager.setWifiEnabledRlt(false)");
				// Disabling also removes the IP rules added by setIpRule, through the no-argument
				// DeleteIpRule.
				deleteIpRuleMethod.invoke(connectivityManager);
				log(" cm.DeleteIpRule()");
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log(" setWifiEnabled Exception message=" + e.getMessage());
		}
		return false;
	}

	/**
	 * Reads the vendor enabled flag; it returns false when the method is missing or the call
	 * throws, which callers treat as disabled.
	 */
	public boolean isEnabled() {
		if (hasGetWifiEnabledRlt) {
			boolean wifiEnabled = false;
			try {
				wifiEnabled = ((Boolean) getWifiEnabledRltMethod.invoke(setDefaultIpRuleFor)).booleanValue();
				log(" isEnabled() =" + wifiEnabled);
				return wifiEnabled;
			} catch (Exception e) {
				e.printStackTrace();
				log(" isEnabled() Exception message=" + e.getMessage());
			}
		}
		return false;
	}

	/**
	 * Only sets the stop flag; the thread is not interrupted and exits after finishing its current
	 * poll and its 2-second sleep.
	 */
	public synchronized void stopMonitor() {
		if (monitor != null) {
			monitor.setStopped(true);
			monitor = null;
		}
	}

	public synchronized int getState(String ssid) {
		Integer state = (Integer) states.get(ssid);
		return state != null ? state.intValue() : 0;
	}

	private synchronized void putState(String ssid, int state) {
		states.put(ssid, Integer.valueOf(state));
	}

	private boolean setIpRule(final String routeRage, final String gateway) {
		if (!hasSetIpRuleAdd) {
			return false;
		}
		boolean success = false;
		try {
			log("setIpRule start");
			if (!TextUtils.isEmpty(routeRage) && !TextUtils.isEmpty(gateway)) {
				setIpRuleAddMethod.invoke(connectivityManager, routeRage, gateway);
				setIpRouteAddMethod.invoke(connectivityManager, gateway);
				log("SetIpRuleAdd  " + routeRage + "," + gateway);
				log("SetIpRouteAdd " + gateway);
			} else {
				setIpRuleAddMethod.invoke(connectivityManager, "192.168.100.0/24", "192.168.100.1");
				setIpRouteAddMethod.invoke(connectivityManager, "192.168.100.1");
				log("SetIpRuleAdd 192.168.100.0/24 \uff0c192.168.100.1 ");
				log("SetIpRouteAdd 192.168.100.1");
			}
			// Successfully invoked
			success = true;
			log(" setIpRule success");
		} catch (Exception e) {
			e.printStackTrace();
			log(" setIpRule Exception message=" + e.getMessage());
		}
		return success;
	}

	private boolean setDefaultIpRule() {
		// Empty arguments force setIpRule into its fixed-default branch.
		return setIpRule("", ""); // Intentionally use blank strings
	}

	/**
	 * Returns true whenever the supplicant method exists, even if the STATIC command throws or
	 * replies with nothing, so the connect paths stop at this step only when the method is
	 * missing.
	 */
	private boolean setStaticIp() {
		if (!hasSupplicantCommand) {
			return false;
		}
		try {
			// Set the static IP 192.168.100.144
			log("STATIC start");

			String setStaticRet = sendSupplicantCommand(this.setDefaultIpRuleFor,
					"STATIC 192.168.100.144");
			log("STATIC " + setStaticRet);

		} catch (Exception e) {
			e.printStackTrace();
			log("STATIC Exception message=" + e.getMessage());
		}
		return true;
	}

	/**
	 * The ADD_NETWORK reply is used verbatim as the network id in every later command and is also
	 * parsed and stored for ssid through DraftBoxPresenter. With a reply of "0", the next command
	 * is SET_NETWORK 0 ssid followed by the quoted SSID. The SET_NETWORK replies are only logged;
	 * only an empty ADD_NETWORK or SELECT_NETWORK reply makes this return false.
	 */
	private boolean addNetwork(String ssid, String password) {
		if (!hasSupplicantCommand) {
			return false;
		}
		boolean connected = false;
		try {
			// Issue the custom ADD_NETWORK command
			String networkId = sendSupplicantCommand(this.setDefaultIpRuleFor, "ADD_NETWORK");
			if (TextUtils.isEmpty(networkId))
				return false;
			DraftBoxPresenter.getInstance().putNetworkId(ssid,
					DraftBoxPresenter.getInstance().parseNetworkId(networkId));
			log("ADD_NETWORK " + networkId);

			log("SET_NETWORK " + networkId + " ssid \"" + ssid + "\"" + sendSupplicantCommand(setDefaultIpRuleFor,
					"SET_NETWORK " + networkId + " ssid \"" + ssid + "\""));

			log("SET_NETWORK " + networkId + " key_mgmt WPA-PSK "
					+ sendSupplicantCommand(setDefaultIpRuleFor, "SET_NETWORK " + networkId + " key_mgmt WPA-PSK"));

			// The log line masks the password, while the command itself carries it quoted.
			log("SET_NETWORK " + networkId + " psk \"******\"" + sendSupplicantCommand(setDefaultIpRuleFor,
					"SET_NETWORK " + networkId + " psk \"" + password + "\""));

			log("SET_NETWORK " + networkId + " scan_ssid 1" + sendSupplicantCommand(setDefaultIpRuleFor,
					"SET_NETWORK " + networkId + " scan_ssid 1"));
			String selectResult = sendSupplicantCommand(this.setDefaultIpRuleFor, "SELECT_NETWORK " + networkId);
			log("SELECT_NETWORK " + selectResult);

			if (TextUtils.isEmpty(selectResult))
				return false;
			else
				connected = true;
		} catch (Exception e) {
			e.printStackTrace();
			log(" addNetwork Exception message=" + e.getMessage());
		}
		return connected;
	}

	/**
	 * Any non-empty reply counts as success; its content is not inspected.
	 */
	private boolean requestDhcp() {
		if (!hasSupplicantCommand) {
			return false;
		}
		boolean requestDHCPSuccess = false;
		try {
			log("DHCP start");
			String dhcpResult = sendSupplicantCommand(this.setDefaultIpRuleFor, "DHCP");
			log("DHCP " + dhcpResult);
			if (dhcpResult != null && dhcpResult.length() > 0) {
				requestDHCPSuccess = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			log(" DHCP Exception message=" + e.getMessage());
		}
		return requestDHCPSuccess;
	}

	/**
	 * Returns "" when the method is missing and null when the invocation throws
	 * IllegalAccessException or InvocationTargetException. Callers test with TextUtils.isEmpty,
	 * which treats both the same. A non-String reply would throw ClassCastException from the cast,
	 * and the callers' catch blocks handle that.
	 */
	private String sendSupplicantCommand(Object invokeObject, String command) {
		if (!hasSupplicantCommand) {
			return "";
		}
		String commandResult = null;
		try {
			commandResult = ((String) supplicantCommandMethod.invoke(invokeObject, new Object[] { command }));
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (InvocationTargetException e1) {
			e1.printStackTrace();
		}
		return commandResult;
	}

	/**
	 * Checks STATUS once, then up to 6 more times one second apart, so it takes about six seconds
	 * at most before storing STATE_CONNECTED or STATE_NONE; isManual is not read.
	 */
	private void waitForConnection(String ssid, boolean isManual) {
		log("waitWiFiConnectStateAfterSelectNetwork ssid=" + ssid);
		int connectCount = 0;
		WifiState wifiState = getWifiState(ssid);
		while ((wifiState.state != WPAState.CONNECTED) && (connectCount < 6)) {
			String stringLog = String.format(
					"waitWiFiConnectStateAfterSelectNetwork Tools.isSupportDualWiFi wiFiState=%s connectCount=%d",
					wifiState.state, connectCount);
			if (MLog.isDebug) {
				MLog.d(TAG, stringLog);
			}
			log(stringLog);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			wifiState = getWifiState(ssid);
			connectCount++;
		}
		if (wifiState.state == WPAState.CONNECTED) {
			putState(ssid, STATE_CONNECTED);
		} else {
			putState(ssid, STATE_NONE);
		}

	}

	/**
	 * Same as connectInternal without forcing the radio to be re-enabled.
	 */
	public void connect(final String ssid, final String password) {
		connectInternal(ssid, password, false);
	}

	/**
	 * Follows the connectInternal sequence, but gets an address by retrying DHCP instead of
	 * setting a static IP, and installs the caller's rule and route in place of the defaults.
	 */
	public void connectWithRoute(final String ssid, final String password, final String routeRage, final String gateway) {
		putState(ssid, STATE_CONNECTING);
		// getWifiState does not compare the STATUS reply with ssid, so any connection the
		// supplicant reports ends the call here.
		if (getWifiState(ssid).state == WPAState.CONNECTED) {
			putState(ssid, STATE_CONNECTED);
			return;
		}

		if (!isEnabled()) {
			if (!setWifiEnabled(true)) {
				putState(ssid, STATE_NONE);
				return;
			}
		}

		if (!addNetwork(ssid, password)) {
			putState(ssid, STATE_NONE);
			return;
		}

		// Retries the DHCP command about once a second for up to 6 tries until it gets a non-empty
		// reply, then gives up with STATE_NONE.
		int dhcpCount = 0;
		while (!requestDhcp()) {
			// The pre-increment makes the sixth failed attempt return straight away, so there are
			// six attempts with five one-second sleeps between them.
			if (++dhcpCount >= 6) {
				putState(ssid, STATE_NONE);
				return;
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (!setIpRule(routeRage, gateway)) {
			putState(ssid, STATE_NONE);
			return;
		}
		waitForConnection(ssid, true);
	}

	private boolean checkDeviceBroadcast(String ssid) {

		byte[] buffer = new byte[1024];
		byte SEND_BUFFER[] = SendCertificationPresenter.getInstance().buildCommand(new byte[] { (byte) 0x2C, (byte) 0x2A },
				null);
		if (MLog.isDebug) {
			MLog.d(TAG, "DatagramSocket.send  requestBuffer=" + HexUtils.toHexString(SEND_BUFFER));
		}
		int broadcastCount = 0;
		int trials = 3; // Max Broadcast times and receive times
		boolean received = false;
		DatagramPacket dp_send;
		DatagramPacket dp_receive;
		DatagramSocket ds = null;
		InetSocketAddress socket;
		InetAddress adds;
		try {
			ds = new DatagramSocket();
			adds = InetAddress.getByName("192.168.100.255");
			socket = new InetSocketAddress(adds, 22536);
			dp_send = new DatagramPacket(SEND_BUFFER, SEND_BUFFER.length, socket);
			dp_receive = new DatagramPacket(buffer, buffer.length);
			ds.setSoTimeout(250);
		} catch (Exception e) {
			MLog.e(TAG, "DatagramSocket initialize error," + "exception :" + e.getMessage());
			return false;
		}
		while ((!received) && (broadcastCount < trials)) {
			broadcastCount++;
			// receive() only happens after a successful send()
			try {
				// A failed send skips the receive for this round and uses up one of the three
				// rounds after a 500 ms pause.
				ds.send(dp_send);
			} catch (Exception e) {
				e.printStackTrace();
				try {
					Thread.sleep(500);
				} catch (InterruptedException intexc) {
					intexc.printStackTrace();
				}
				if (MLog.isDebug) {
					MLog.e(TAG, "send broadcast error," + "exception :" + e.getMessage() + " ; "
							+ (trials - broadcastCount) + "  more tries...");
				}

				continue;
			}
			// receive the reply and check it against the request
			try {
				ds.receive(dp_receive);
				if (MLog.isDebug) {
					MLog.d(TAG, "DatagramSocket.receive  buffer=" + HexUtils.rangeToHexString(dp_receive.getData(), 0,
							dp_receive.getLength()));
					MLog.e(TAG, "dp_receive ip:" + dp_receive.getAddress().getHostAddress());
					MLog.e(TAG, "dp_receive port:" + dp_receive.getPort());
				}
				// The whole 1024-byte backing array is passed, not just the received length, so
				// bytes past the reply are whatever the buffer held before.
				received = BroadcastResponseChecker.isValidResponse(ssid, SEND_BUFFER, dp_receive.getData());

			} catch (Exception e) {
				// Reached on a receive timeout or error: the buffer is zeroed and reattached so
				// the next try starts from a clean, full-length packet.
				Arrays.fill(buffer, (byte) 0);
				dp_receive.setData(buffer);
				try {
					Thread.sleep(500);
				} catch (InterruptedException intexc) {
					intexc.printStackTrace();
				}
				if (MLog.isDebug) {
					MLog.e(TAG, "receive broadcast error," + "exception :" + e.getMessage() + " ; "
							+ (trials - broadcastCount) + "  more tries...");
				}
			}
		}
		ds.close();

		return received;
	}

	/**
	 * Sends the scan request and ignores its reply; it returns true whenever the method exists and
	 * sending does not throw.
	 */
	public boolean startScanOnly() {
		if (!hasSupplicantCommand) {
			return false;
		}
		boolean scanOnlySuccess = false;
		try {
			log("SCAN TYPE=ONLY start");
			sendSupplicantCommand(this.setDefaultIpRuleFor, "SCAN TYPE=ONLY");
			log("SCAN TYPE=ONLY");
			scanOnlySuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
			log(" SCAN TYPE=ONLY Exception message=" + e.getMessage());
		}
		return scanOnlySuccess;
	}

	/**
	 * Each step stops on failure, storing STATE_NONE: enable the radio if needed, add and select
	 * the network, set the static address, add the default rule, then wait. With isForce set,
	 * setWifiEnabled(true) is called again even when the radio already reports enabled.
	 */
	public void connectInternal(final String ssid, final String password, boolean isForce) {
		putState(ssid, STATE_CONNECTING);
		if (getWifiState(ssid).state == WPAState.CONNECTED) {
			putState(ssid, STATE_CONNECTED);
			return;
		}

		if (!isEnabled()) {
			if (!setWifiEnabled(true)) {
				putState(ssid, STATE_NONE);
				return;
			}
		} else if (isForce) {
			log("Force setWifiEnabled true ");
			Log.d(TAG, "Force setWifiEnabled true ");
			if (!setWifiEnabled(true)) {
				putState(ssid, STATE_NONE);
				return;
			}
		}

		if (!addNetwork(ssid, password)) {
			putState(ssid, STATE_NONE);
			return;
		}

		if (!setStaticIp()) {
			putState(ssid, STATE_NONE);
			return;
		}

		if (!setDefaultIpRule()) {
			putState(ssid, STATE_NONE);
			return;
		}
		waitForConnection(ssid, true);
	}

	/**
	 * The already-connected check runs on the caller's thread, and the rest runs on a new thread,
	 * so the caller returns with state 2 and must poll getState to learn the outcome.
	 */
	public void connectAsync(final String ssid, final String password) {
		putState(ssid, STATE_CONNECTING);
		if (getWifiState(ssid).state == WPAState.CONNECTED) {
			putState(ssid, STATE_CONNECTED);
			return;
		}

		new Thread(new Runnable() {

			@Override
			public void run() {
				if (!isEnabled()) {
					if (!setWifiEnabled(true)) {
						putState(ssid, STATE_NONE);
						return;
					}
				}

				if (!addNetwork(ssid, password)) {
					putState(ssid, STATE_NONE);
					return;
				}

				if (!setStaticIp()) {
					putState(ssid, STATE_NONE);
					return;
				}

				if (!setDefaultIpRule()) {
					putState(ssid, STATE_NONE);
					return;
				}

				waitForConnection(ssid, false);
			}
		}).start();
	}

	/**
	 * Connection state parsed from the STATUS reply by getWifiState.
	 */
	public static enum WPAState {
		NONE, CONNECTING, CONNECTED
	}

	/**
	 * A new instance starts with an empty ssid and state NONE until getWifiState fills it in.
	 */
	public static class WifiState {
		public WifiState() {
			reset();
		}

		public String ssid;
		public WPAState state;

		private void reset() {
			this.ssid = "";
			this.state = WPAState.NONE;
		}
	}

	/**
	 * Returns NONE when the radio is off or the supplicant method is missing. Otherwise the whole
	 * STATUS reply is compared without regard to case: the first literal gives CONNECTED, the
	 * second gives CONNECTING, and anything else, including an empty reply, gives NONE. The ssid
	 * argument only labels the result.
	 */
	public WifiState getWifiState(String ssid) {
		WifiState wifiState = new WifiState();
		wifiState.ssid = ssid;

		if (!isEnabled()) {
			log("getCurrentWiFiState state is WPAState.NONE isEnabled() =false");
			return wifiState;
		}
		if (!hasSupplicantCommand) {
			return wifiState;
		}

		String status = "";
		try {
			log("STATUS start");
			// Query the supplicant status via reflection
			status = sendSupplicantCommand(setDefaultIpRuleFor, "STATUS");
			log("STATUS " + status);

			if (!TextUtils.isEmpty(status)) {
				if (status.equalsIgnoreCase("CONNECTED")) {
					wifiState.state = WPAState.CONNECTED;
					log("getCurrentWiFiState state is WPAState.CONNECTED");
				} else if (status.equalsIgnoreCase("CONNECTEDING")) {
					wifiState.state = WPAState.CONNECTING;
					log("getCurrentWiFiState state is WPAState.CONNECTEDING");
				} else {
					wifiState.state = WPAState.NONE;
					log("getCurrentWiFiState state is WPAState.NONE");
				}

			} else {
				wifiState.state = WPAState.NONE;
				log("getCurrentWiFiState state is WPAState.NONE");
			}

		} catch (Exception e) {
			e.printStackTrace();
			log(" GET_NETWORK ssid Exception message=" + e.getMessage());
		}
		return wifiState;
	}


	public List<AccessPointInfo> getScanResults() {
		return getScanResultsFiltered(false);
	}

	/**
	 * Scan Wi-Fi parse results.
	 * 
	 * @return the parsed access points; an empty list if there are no results or
	 *         scanning fails.
	 **/
	public List<AccessPointInfo> getScanResultsFiltered(boolean isDebug) {
		List<AccessPointInfo> resultList = new ArrayList<AccessPointInfo>();
		if (!hasSupplicantCommand) {
			return resultList;
		}
		String scanResults;
		try {
			log("SCAN_RESULTS start");
			// Query scan results via the custom supplicant command
			scanResults = sendSupplicantCommand(setDefaultIpRuleFor, "SCAN_RESULTS");
			log("SCAN_RESULTS \n " + scanResults);
			String result;
			// A null reply makes the StringReader constructor throw a NullPointerException, which
			// the outer catch turns into an empty list.
			BufferedReader reader = new BufferedReader(new StringReader(scanResults));
			try {
				// The first line is the header
				result = reader.readLine();
				log("SCAN_RESULTS result " + result);
				result = reader.readLine();

				int rssi;
				while (result != null) {
					log("SCAN_RESULTS result " + result);

					// Tab-separated columns are assigned in order: 0 to mac, 1 to bssid, 2 to
					// rssi, 3 to the flags string and 4 to ssid.
					String[] valueList = result.split("\t");
					log("SCAN_RESULTS resultValue.size " + valueList.length);

					// Skip lines without all five columns
					if (valueList.length >= 5) {
						AccessPointInfo info = new AccessPointInfo();
						info.mac = valueList[0];
						info.bssid = valueList[1];
						// An unparsable signal column leaves rssi at Integer.MAX_VALUE.
						rssi = Integer.MAX_VALUE;
						try {
							rssi = Integer.parseInt(valueList[2]);
						} catch (Exception e) {
						}
						info.rssi = rssi;
						// Example: the flags "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" give security 2 and
						// pskType 3.
						info.security = getSecurityType(valueList[3]);
						info.pskType = getPskType(valueList[3]);
						info.ssid = valueList[4];
						info.isActive = false;
						// Mark the access point active if it is currently connected
						if (!TextUtils.isEmpty(info.ssid) && !isDebug) {
							WifiState wifiState = getWifiState(info.ssid);
							if (wifiState.state == WPAState.CONNECTED && getState(info.ssid) == STATE_CONNECTED) {
								info.isActive = true;
							}
						}
						if (!isDebug) {
							// matches needs the whole SSID to be exactly 12 digits: "123456789012"
							// is kept, while "12345678901" or "AP1234567890" is dropped. In debug
							// mode every row with at least five columns is kept.
							if (info.ssid.matches("([0-9]{12})")) {
								resultList.add(info);
							}
						} else {
							resultList.add(info);
						}

					}

					result = reader.readLine();

				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
			log(" SCAN_RESULTS Exception message=" + e.getMessage());
		}
		return resultList;
	}

	/**
	 * Polls every 2 seconds. When the stored state is 3 but STATUS reports NONE or CONNECTING, it
	 * broadcasts the disconnect action and stores STATE_NONE, so the broadcast is not repeated
	 * until a connect path stores 3 again. The synchronized accessors make a stop flag set from
	 * another thread visible to the loop.
	 */
	public class MonitorThread extends Thread {
		private String ssid;
		private boolean stopped;

		public MonitorThread(String ssid) {
			super();
			this.ssid = ssid;
			this.stopped = false;
		}

		public synchronized boolean isStopped() {
			return stopped;
		}

		public synchronized void setStopped(boolean stop) {
			this.stopped = stop;
		}

		@Override
		public void run() {
			while (!isStopped()) {
				WifiState wifiState = getWifiState(this.ssid);
				log("getState(ssid)=" + CustomWiFiControlForDualWiFi.this.getState(this.ssid));
				if (CustomWiFiControlForDualWiFi.this.getState(this.ssid) == STATE_CONNECTED
						&& (wifiState.state == WPAState.NONE || wifiState.state == WPAState.CONNECTING)) {

					log("getState(ssid) == STATE_CONNECTED && wifiState.wpaState == WPAState.NONE ");
					if (appContext != null) {
						log("mContext !=null mContext.sendBroadcast");
						Intent intent = new Intent("CUSTOMWiFiConnectDisconnected");
						appContext.sendBroadcast(intent);
					}
					putState(this.ssid, STATE_NONE);
				}
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * The previous monitor may run one more poll after being flagged, so two monitors can briefly
	 * overlap.
	 */
	public void startMonitor(final String ssid) {
		if (monitor != null) {
			monitor.setStopped(true);
			monitor = null;
		}
		monitor = new MonitorThread(ssid);
		monitor.start();
	}

	/**
	 * Lazily creates the single instance on first use; the context given then is the one kept.
	 */
	public static CustomWiFiControlForDualWiFi getInstance(Context context) {
		if (instance == null) {
			instance = new CustomWiFiControlForDualWiFi(context);
		}
		return instance;
	}

	// Look up a method by name to determine whether it exists in the system
	private Method findMethod(String className, String methodName) {
		try {

			Log.e(TAG, " checkClassMethodExists " + className + "   " + methodName);

			// getDeclaredMethods lists only methods declared on that class, not inherited ones.
			// The first method whose name matches is returned whatever its parameters, and any
			// lookup exception yields null.
			Class objectClass = Class.forName(className);
			Method[] methodArray = objectClass.getDeclaredMethods();
			for (int i = 0; i < methodArray.length; i++) {
				Log.e(TAG, className + " method= " + methodArray[i].getName());
				if (methodArray[i].getName().equals(methodName)) {
					Log.e(TAG, className + " find method= " + methodArray[i].getName());
					return methodArray[i];
				}
			}
			return null;
		} catch (Exception e) {
			Log.e(TAG, "checkClassMethodExists error: " + e.toString());
		}
		return null;
	}

	private static void deleteOldLogs(String path) {
		Vector<File> times = listLogFiles(path);

		// Example: 3 files delete 1 and 5 files delete 3, leaving 2 in both cases; with 2 or fewer
		// files nothing is deleted.
		if (times.size() < MAX_LOG_FILES) {

			return;
		}

		int ndel = times.size() + 1 - MAX_LOG_FILES;// The number of oldest files to delete

		for (int i = 0; i < ndel; i++) {
			File f = times.elementAt(i);

			if (f != null) {

				f.delete();
			}
		}
	}

	/**
	 * Checked in order, and the first match wins: WEP gives 1, PSK gives 2, EAP gives 3, and
	 * anything else 0. "[WPA2-EAP-CCMP]" gives 3, while flags containing both PSK and EAP give 2.
	 */
	private static int getSecurityType(String security) {

		if (security.contains("WEP")) {
			return 1;
		} else if (security.contains("PSK")) {
			return 2;
		} else if (security.contains("EAP")) {
			return 3;
		}
		return 0;
	}

	/**
	 * "WPA2-PSK" does not contain "WPA-PSK", so the two checks are independent: both give 3, only
	 * WPA2 gives 2, only WPA gives 1, and neither is logged and gives -1.
	 */
	private static int getPskType(String security) {
		boolean wpa = security.contains("WPA-PSK");
		boolean wpa2 = security.contains("WPA2-PSK");
		if (wpa2 && wpa) {
			return 3;
		} else if (wpa2) {
			return 2;
		} else if (wpa) {
			return 1;
		} else {
			Log.d("getPskType", "Received abnormal flag string: " + security);
			return -1;
		}
	}

}
