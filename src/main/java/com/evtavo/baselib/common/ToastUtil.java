package com.evtavo.baselib.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renvenix.baselib.R;

/**
 * Toast Helper Class
 */
public class ToastUtil {

	/**
	 * Kept so the next call can cancel the toast still showing.
	 */
	private static Toast toast;
	private static int defaultDuration;

	/**
	 * Set default toast show duration
	 *
	 * @param duration toast show duration
	 */
	public static void setDefaultDuration(int duration) {
		defaultDuration = duration;
	}

	/**
	 * Show short message in Toast
	 *
	 * @param context use applicationContext
	 * @param resId string resource id for toast message
	 */
	public static void showShort(Context context, int resId) {
		if (context != null) {
			showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Show short message in Toast
	 *
	 * @param context use applicationContext
	 * @param message toast message
	 */
	public static void showShort(Context context, String message) {
		if (context != null) {
			showToast(context, message, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Show long message in Toast
	 *
	 * @param context use applicationContext
	 * @param resId string resource id for toast message
	 */
	public static void showLong(Context context, int resId) {
		if (context != null) {
			showToast(context, context.getString(resId), Toast.LENGTH_LONG);
		}
	}

	/**
	 * Show long message in Toast
	 *
	 * @param context use applicationContext
	 * @param message toast message
	 */
	public static void showLong(Context context, String message) {
		if (context != null) {
			showToast(context, message, Toast.LENGTH_LONG);
		}
	}

	/**
	 * Show short message in Toast with toast align offset
	 *
	 * @param context use applicationContext
	 * @param resId string resource id for toast message
	 * @param offsetY align offset in vertical
	 */
	public static void showShort(Context context, int resId, int offsetY) {
		if (context != null) {
			showToastWithOffset(context, context.getString(resId), Toast.LENGTH_SHORT, offsetY);
		}
	}

	/**
	 * Show short message in Toast with toast align offset
	 *
	 * @param context use applicationContext
	 * @param message toast message
	 * @param offsetY align offset in vertical
	 */
	public static void showShort(Context context, String message, int offsetY) {
		if (context != null) {
			showToastWithOffset(context, message, Toast.LENGTH_SHORT, offsetY);
		}
	}

	/**
	 * Show long message in Toast with toast align offset
	 *
	 * @param context use applicationContext
	 * @param resId string resource id for toast message
	 * @param offsetY align offset in vertical
	 */
	public static void showLong(Context context, int resId, int offsetY) {
		if (context != null) {
			showToastWithOffset(context, context.getString(resId), Toast.LENGTH_LONG, offsetY);
		}
	}

	/**
	 * Show long message in Toast with toast align offset
	 *
	 * @param context use applicationContext
	 * @param message toast message
	 * @param offsetY align offset in vertical
	 */
	public static void showLong(Context context, String message, int offsetY) {
		if (context != null) {
			showToastWithOffset(context, message, Toast.LENGTH_LONG, offsetY);
		}
	}

	/**
	 * Show message in Toast
	 *
	 * @param context use applicationContext
	 * @param message toast message
	 * @param duration show duration
	 */
	public static void showToast(Context context, String message, int duration) {
		showToastWithCancel(context, message, duration, true);
	}

	/**
	 * Show message in Toast
	 *
	 * @param context use applicationContext
	 * @param message toast message
	 * @param duration show duration
	 * @param cancel whether cancel the previous toast or not
	 */
	public static void showToastWithCancel(Context context, String message, int duration, boolean cancel) {
		// An empty or null message shows nothing and leaves the previous toast alone.
		if (!TextUtils.isEmpty(message)) {
			if (cancel) { // cancel previous toast message first
				if (null != toast) {
					toast.cancel();
				}
			}
			// A new Toast and view are built on every call, using the context passed in.
			toast = new Toast (context);
			View view=View.inflate(context, R.layout.toastview_conten,null);
			TextView tvMessage=(TextView) view.findViewById(R.id.toast_text);
			if(tvMessage!=null){
				tvMessage.setText(message);
			}
			toast.setView(view);
			toast.setDuration(duration);
			// Always centered, offset by -10 on both axes.
			toast.setGravity(Gravity.CENTER, -10, -10);
			toast.show();
		}
	}

	/**
	 * Show message in Toast; the vertical offset is not applied
	 *
	 * @param context use applicationContext
	 * @param message toast message
	 * @param duration show duration
	 * @param offsetY align offset in vertical
	 */
	public static void showToastWithOffset(Context context, String message, int duration, int offsetY) {
		showToastWithCancel(context, message, duration, true);
	}

	/**
	 * Adding 0.5 rounds to nearest; 10 dp at density 2.75 gives 28 px.
	 */
	private static int dpToPx(Context context, float dp) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		return (int) (dp * displayMetrics.density + 0.5f);
	}
	private static Toast customToast;
	private static TextView messageView;

	/**
	 * Built once from the first caller's context; later calls only change the text.
	 */
	public static void showCustomToast(Context context, String message) {
		if (customToast == null) {
			synchronized (ToastUtil.class) {
				if (customToast == null) {
					customToast = new Toast(context.getApplicationContext());
					LayoutInflater inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View layout = inflater.inflate(R.layout.layout_toast, null);
					TextView tvToast = (TextView) layout.findViewById(R.id.toast_message);
					if (tvToast != null) {
						messageView = tvToast;
					}
					customToast.setDuration(Toast.LENGTH_SHORT);

					// Only these models get the raised center position; others keep the default
					// gravity.
					if(Build.MODEL != null && (Build.MODEL.contains("TB2-X30F")||Build.MODEL.contains("TOPDON")||Build.MODEL.contains("VCDS"))){
						customToast.setGravity(Gravity.CENTER, 0, -50);
					}
					customToast.setView(layout);
				}
			}
		}
		// If the layout has no toast_message view, nothing is ever shown.
		if (messageView != null) {
			messageView.setText(message);
			customToast.show();
		}
	}

}
