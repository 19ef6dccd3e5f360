package com.evratix.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.evratix.common.config.ApplicationConfig;

/**
 * Short toasts.
 */
public class ToastUtils {
    public static void showToast(String message) {
        Toast.makeText(ApplicationConfig.context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(ApplicationConfig.context, resId);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
