/*
 * Keeps one process-wide holder of the application context, created lazily on the first
 * getInstance call. Its other methods do nothing.
 */
package com.renvenix.common;

import android.content.Context;
import android.widget.TextView;
import com.renvenix.diagnose.module.webremote.callback.DoneListener;

public class ContextHolder {
	private Context appContext = null;

	public static ContextHolder instance = null;

	public ContextHolder(Context appContext) {
		this.appContext = appContext;
	}

	/**
	 * Only the first call's context is used, and later arguments are ignored. The context is
	 * converted to the application context, so no Activity is kept.
	 */
	public static ContextHolder getInstance(Context appContext) {
		if (instance == null) {
			synchronized (ContextHolder.class) {
				if (instance == null) {
					instance = new ContextHolder(
							appContext.getApplicationContext());
				}
			}
		}
		return instance;
	}

	public void release() {
	}

	public void bindView(TextView tvDownload2, DoneListener doneListener) {
	}

	public void onProgress(int progress) {
	}
}
