/*
 * Offers two connection choices in a dialog and reports the pick to a ConnectMethodListener as a
 * code: 1 for the manual option and 2 for the automatic one. Clicks do not dismiss the dialog, so
 * closing it after a choice is left to the listener or to a tap outside, which cancels it.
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
import android.widget.TextView;

import com.renvenix.x431.diag.R;

public class ConnectMethodDialog extends Dialog {

	private TextView manualConnectView;
	private TextView autoConnectView;
	/**
	 * Public and checked for null on every click; reassigning it changes where later choices go.
	 */
	public ConnectMethodListener listener;

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public interface ConnectMethodListener {
		void onSnRegister(int type);
	}

	public ConnectMethodDialog(Context context, ConnectMethodListener mOnSnRegisterListener) {
		super(context, R.style.daig);
		initViews();
		Window mDialogWindow = getWindow();
		// Sizes the window to the display pixels with a transparent decor background; onCreate
		// later resets the layout to full width and content height.
		if (mDialogWindow != null) {
			// 实例化一个DisplayMetrics对象
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
			WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
			lp.width = dm.widthPixels;
			lp.height = dm.heightPixels;
			mDialogWindow.setAttributes(lp);// 重新设置dialog大小以及位置
			mDialogWindow.getDecorView().getBackground().setAlpha(0); // 最大为255
			this.setCanceledOnTouchOutside(true);
			lp.gravity = Gravity.BOTTOM;
		}
		this.listener = mOnSnRegisterListener;
	}

	private void initViews() {
		setContentView(R.layout.connection_method_layout);
		manualConnectView = (TextView) findViewById(R.id.tv_manually_connect);
		autoConnectView = (TextView) findViewById(R.id.tv_auto_connect);
		manualConnectView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (listener != null) {
					listener.onSnRegister(1);
				}
			}
		});
		autoConnectView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (listener != null) {
					listener.onSnRegister(2);
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Full width, but only as tall as the content.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		getWindow().getDecorView().getBackground().setAlpha(0); // 最大为255
	}

	@Override
	public void show() {
		super.show();
	}

}
