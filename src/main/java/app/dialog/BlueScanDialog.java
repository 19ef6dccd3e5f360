/*
 * Shows a full-screen dialog with a transparent window background that switches between a scanning
 * view and a finished view while a device scan runs elsewhere. Opening it through show() always
 * starts in the scanning view, and the caller calls showConnectFinish() when its scan completes.
 * The rescan button switches the dialog back to scanning and then notifies the ScanCallback2, so
 * the caller can restart the scan while the dialog stays open.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.x431.diag.R;
import com.renvenix.framework.cache.PreferenceHelper;

public class BlueScanDialog extends Dialog {

	private RelativeLayout scanLayout;
	private LinearLayout finishLayout;
	private TextView rescanButton;
	private LinearLayout bottomButtons;
	private TextView snText;

	private int scanState = 0;

	/**
	 * May be null, in which case a rescan click only resets the view.
	 */
	private ScanCallback2 scanCallback;

	public BlueScanDialog(Context context, ScanCallback2 scanCallback) {
		super(context, R.style.daig);
		this.scanCallback = scanCallback;
		initViews(context);
	}

	private void initViews(final Context context) {
		// The stored serial number is read once here and shown in the scanning view, so later
		// changes to the preference do not reach this instance.
		final String sn = PreferenceHelper.getInstance(context).getString("serialNo");
		setContentView(R.layout.blue_diag_layout);
		rescanButton = (TextView) findViewById(R.id.btn_rescan);
		snText = (TextView) findViewById(R.id.tv_sn);
		scanLayout = (RelativeLayout) findViewById(R.id.rl_scan_connectting);
		finishLayout = (LinearLayout) findViewById(R.id.rl_connect_finish_status);
		bottomButtons = (LinearLayout) findViewById(R.id.linearlayout_bottom_btn);
		snText.setText(sn);
		rescanButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showScanning();
				if (scanCallback != null) {
					scanCallback.onRescan();
				}
			}
		});
		// Sizes the window to the display's pixel size and makes the decor background fully
		// transparent, so only the layout's own drawing shows.
		Window mDialogWindow = getWindow();
		if (mDialogWindow != null) {
			// 实例化一个DisplayMetrics对象
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
			WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
			lp.width = dm.widthPixels;
			lp.height = dm.heightPixels;
			lp.gravity = Gravity.CENTER;
			mDialogWindow.setAttributes(lp);// 重新设置dialog大小以及位置
			mDialogWindow.getDecorView().getBackground().setAlpha(0); // 最大为255
		}
		
	}

	/*
	 * 显示搜索成功状态
	 */
	public void showConnectFinish() {
		snText.setVisibility(View.GONE);
		rescanButton.setVisibility(View.VISIBLE);
		finishLayout.setVisibility(View.VISIBLE);
		scanLayout.setVisibility(View.GONE);
		bottomButtons.setVisibility(View.VISIBLE);
	}

	/*
	 * 显示正在搜索状态
	 */
	public void showScanning() {
		scanLayout.setVisibility(View.VISIBLE);
		finishLayout.setVisibility(View.GONE);
		snText.setVisibility(View.VISIBLE);
		bottomButtons.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After creation, stretches the window to fill its parent, on top of the sizing done at
		// construction.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void show() {
		// Each show resets to the scanning view, even if an earlier scan had finished.
		showScanning();
		super.show();
	}

	public interface ScanCallback2 {
		public void onRescan();
	}
}
