/*
 * Opens BluetoothTcarActivity and passes the device serial number as the "device_sn" extra.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import app.config2.StringUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 启动蓝牙页面类
 */
public class BluetoothLauncher {
    /**
     * 启动蓝牙配置界面
     *
     * @param context
     */
    public static void startBluetoothActivity(Context context) {
        // 进入配置界面
        Intent intent = new Intent(context, BluetoothTcarActivity.class);
        String deviceSerial = "";
        if (AppApplication.getInstance() != null) {
            deviceSerial = FormatUtils.getSerialNo(context);
        }
        Log.e("weige","divicesn="+deviceSerial);
        // The serial is read only when the application instance exists; if the result is empty,
        // getSerialNo is called once more directly.
        intent.putExtra("device_sn", StringUtils2.isEmpty(deviceSerial) ? FormatUtils.getSerialNo(context) : deviceSerial);// 传设备序列号

        // NEW_TASK is what allows this activity to start from a non-Activity context, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
