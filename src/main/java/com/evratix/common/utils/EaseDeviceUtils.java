package com.evratix.common.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;

/**
 * The device's flashlight, network and keyboard.
 */
public class EaseDeviceUtils {
    /** Switches the torch of the first camera that has a flash. */
    public static void changeFlashLight(boolean on, Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    manager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public static boolean hasInternet(Context context) {
        return NetUtils.netIsConnected(context);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        DeviceUtils.hideSoftKeyboard(context, view);
    }
}
