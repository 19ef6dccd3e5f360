/*
 * Shows short toasts, using either the application context from BaseApplication or a context the
 * caller passes. Every method uses LENGTH_SHORT, and only showGravity moves the toast, placing it
 * at the given gravity with no offset.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.evratix.common.base.BaseApplication;

/**
 * Short toasts.
 */
public class ToastUtils {
    public static void showToast(String message) {
        // Needs no context from the caller, so code that holds none can show a toast once
        // BaseApplication has a context.
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(BaseApplication.getContext(), resId);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showGravity(Context context, String message, int gravity) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /** The message belongs to the given part of the screen and shows as a toast of its context. */
    public static void showMessage(View view, String message) {
        // The toast uses the view's context, which is all this method reads from the view.
        showShort(view.getContext(), message);
    }

    public static void showMessageRes(View view, Context context, int resId) {
        showToast(context, resId);
    }
}
