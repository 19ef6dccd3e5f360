/*
 * Routes View calls through the running SDK level so callers get one entry point on every Android
 * version. The newer calls sit in nested classes that are reached only after the version check
 * passes.
 */
package com.renvenix.diagnose.widget.view.pulltorefresh.internal;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewHelper {

	/**
	 * Below API 11 this does nothing, so the view keeps whatever layer handling the platform gives
	 * it by default.
	 */
	public static void setLayerType(View view, int layerType) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ViewApi11.setLayerType(view, layerType);
		}
	}

	public static void setBackground(View view, Drawable background) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ViewApi16.setBackground(view, background);
		} else {
			view.setBackgroundDrawable(background);
		}
	}

	/**
	 * The fallback is a plain timed post and is not tied to the display's refresh.
	 */
	public static void postOnNextFrame(View view, Runnable action) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ViewApi16.postOnAnimation(view, action);
		} else {
			// 16ms so ~60fps
			view.postDelayed(action, 16);
		}
	}

	@TargetApi(11)
	static class ViewApi11 {
		public static void setLayerType(View view, int layerType) {
			// Passing null supplies no Paint for the layer.
			view.setLayerType(layerType, null);
		}
	}

	@TargetApi(16)
	static class ViewApi16 {

		public static void postOnAnimation(View view, Runnable action) {
			view.postOnAnimation(action);
		}

		@SuppressWarnings({ "deprecation" })
		public static void setBackground(View view, Drawable background) {
			view.setBackground(background);
		}
	}
}
