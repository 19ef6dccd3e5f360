/*
 * Waiting screen that launches a diagnosis half a second after its view is ready, using the guard
 * type passed in its arguments, and then reacts to host and event-bus signals. onAttach reads the
 * arguments and binds the activity as DiagnoseView. onActivityCreated registers for events, sets
 * the OBD diagnosis flag, attaches itself as message view and posts the delayed launch.
 * onDestroyView undoes the callback binding, drops a pending launch and clears the OBD flag, and
 * onDestroy unregisters from the bus.
 */
package app.diagnose.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import app.diagnose.manager.DiagnoseManager;
import diagnose.ui.callback.DiagnoseView;
import diagnose.ui.callback.MessageView;

/**
 * 诊断引导布的Fragment
 *
 */
@SuppressLint("HandlerLeak")
public class LoadingConnectFragment extends BaseDiagnoseFragment2 implements MessageView {

	private TextView loadingText;

	private String guardType; // 判断从哪个专用程序跳转到这个页面

	private Bundle bundleData; // 从专用跳转过来需要传递的参数信息

	public DiagnoseView callback;

	public LoadingConnectFragment() {
		callback = null;
	}

	/**
	 * Bound to the looper of the thread that constructs the fragment. Message 0 is the only one
	 * handled, and guardType picks the launch path.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 0:
				MLog.e("ykw", "OBD buff fragment grardType:" + guardType);
				if (!StringUtils2.isEmpty(guardType)) {
					switch (guardType) {
					case "car_diag":
						String id = "";
						// Without bundle data the package id stays empty; a bundle that lacks the
						// key yields null.
						if (bundleData != null) {
							id = bundleData.getString("soft_p_id");
						}
						FormatUtils.openPackage(getActivity(), id);
						break;
					case "obd_diag":
						String diag_model = "6";
						if (bundleData != null) {
							diag_model = bundleData.getString("diag_model");
						}
						// This path opens the same fixed package name whatever the bundle holds.
						FormatUtils.openPackage(getActivity(), "EOBD2");
						break;
					case "fullscan_diag":
						if (bundleData != null) {
							String vincode = bundleData.getString("vin_code");
							String softVersion = bundleData.getString("softpackage_id");
							// The VIN is stored globally first, and diagnosis starts only when a
							// software package id is present.
							DiagnoseConstants.VIN_CODE = vincode;
							if (!StringUtils2.isEmpty(softVersion)) {
								FormatUtils.startDiagnose(getActivity(), "", softVersion);
							}
						}
						break;
					default:
						break;
					}
				}
			}
		}
	};

	private void initView() {
		setBackVisible(View.GONE);
		loadingText = (TextView) getActivity().findViewById(R.id.tv_connect_loading);
		// Launch is delayed by 500 ms; onDestroyView removes it if the view goes away first.
		handler.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
				   Bundle savedInstanceState) {
		return inflater.inflate(R.layout.loading_connect_fragment, container,
				false);
	}

	@Override
	public String getFragmentTitle() {
		if (!StringUtils2.isEmpty(guardType)) {
			if (guardType.equals("obd_diag")) {
				return getResources().getString(R.string.launch_obd);
			} else if (guardType.equals("fullscan_diag")) {
				return "Full System Scan";
			} else if (guardType.equals("car_diag")) {
				return "Diagnose";
			}
		}
		return super.getFragmentTitle();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		EventBus.getDefault().register(this);
		DiagnoseManager.getInstance().setObdDiagnose(true);
		// callback is assigned in onAttach, which the fragment lifecycle runs before this method.
		callback.setMessageView(this);
		initView();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			callback = (DiagnoseView) activity;
		} catch (ClassCastException e) {
			// Rethrown with the activity's description, so a host that does not implement
			// DiagnoseView fails with a readable message.
			throw new ClassCastException(activity.toString()
					+ " must implement FragmentCallback.OnMenuOnClickListener");
		}

		// 获取到专用程序跳转过来的数据
		Bundle data = getArguments();
		if (data != null) {
			guardType = data.getString("guard_Type");
			if (data.containsKey("bundle_data")) {
				bundleData = data.getBundle("bundle_data");
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (callback != null) {
			// Detaching from the host stops it from calling back into a fragment whose views are
			// gone.
			callback.addCallback(null);
			callback.setMessageView(null);
		}
		handler.removeCallbacksAndMessages(null);
		DiagnoseManager.getInstance().setObdDiagnose(false);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed here; the host is told status 0 instead of the fragment
			// being popped.
			getDiagnoseHost().setStatus(0);
			return true;
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private long lastEventTime = 0;

	@Subscriber(mode = ThreadMode.MAIN)
	public void receiveEvent(CommonEvent mEvent) {
		if (mEvent != null) {
			MLog.e("ykw", "obdbuffer fragment eventbus 监听:" + mEvent.getEventType());
			if (mEvent.isSuccessful() && mEvent.getEventType() == 52) {
				if (getDiagnoseHost() != null) {
					// Debounce: lastEventTime is refreshed by every matching event. Events at t,
					// t+400 and t+1000 ms therefore set status only at t and t+1000 (a 600 ms
					// gap), skipping t+400.
					if (System.currentTimeMillis() - lastEventTime > 500) {//简单防重复点击
						getDiagnoseHost().setStatus(3);
					}
					lastEventTime = System.currentTimeMillis();
				}
			}
		}
	}

	@Override
	public void showDialog(String vin, String cvn, String softID) {

	}

	@Override
	public void showMessage(String message) {
		// Host progress text is shown as-is in the loading label found by initView.
		loadingText.setText(message);
	}

	@Override
	public void showConfirm(String vin, String cvn, String softID,
                            boolean isSuccessfully) {

	}

	@Override
	public void showTitle(String ret) {

	}

	@Override
	public void dismissDialog() {

	}

	@Override
	public void setLoading(boolean isLoading) {
		// Only the end of loading acts: diagnosis state is reset and the activity is closed, if
		// the fragment is still attached.
		if (!isLoading) {
			if (getActivity() != null) {
				DiagnoseManager.getInstance().resetDiagState();
				getActivity().finish();
			}
		}
	}

}
