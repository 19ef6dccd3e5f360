/*
 * Holds the serial number chosen in the app in a process-wide singleton, in memory only. Static
 * helpers check a serial against its cached state and forward a serial to SerialStateUploader.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.physics.utils.SerialCacheManager;

/**
 * 设备SN选择管理，单例实现
 *
 * 本地SN管理
 * 上传SN管理
 *
 */
public class SerialManager {
    private Context context;
    private  static SerialManager instance;
    private String selectedSerial ;
    private PreferenceHelper prefs;

    /**
     * Double-checked creation. The context from the first call is kept for the life of the
     * singleton, and contexts passed later are ignored.
     */
    public static SerialManager getInstance(Context context){
        if(instance == null){
            synchronized (SerialManager.class){
                if(instance == null){
                    instance = new SerialManager(context);
                }
            }
        }
        return instance;
    }

    public SerialManager(Context context){
        this.context = context;
        prefs = PreferenceHelper.getInstance(this.context);
    }

    public void setSelectedSerial(String selectedSerial) {
        this.selectedSerial = selectedSerial;
    }

    public String getSelectedSerial() {
        return this.selectedSerial;
    }

    /**
     * A serial counts as supported only when the cache returns "1" or "2". A null or empty serial,
     * an empty result or any other state such as "0" gives false.
     */
    public static boolean isSupportedSerial(Context context, String serialNo) {
        boolean isSupported = true;
        if (TextUtils.isEmpty(serialNo)) {
            isSupported = false;
        } else {
            String checkResult = SerialCacheManager.getInstance().querySerialState(serialNo);
            if (TextUtils.isEmpty(checkResult)) {
                isSupported = false;
            } else if (!"1".equals(checkResult) && !"2".equals(checkResult)) {
                isSupported = false;
            }
        }
        return isSupported;
    }


    public static void storeSerial(Context context, String serialNo) {
        SerialStateUploader.getInstance(context).updateSerialNo(serialNo);
    }
}
