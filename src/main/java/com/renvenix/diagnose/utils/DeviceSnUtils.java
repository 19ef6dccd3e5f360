/*
 * Classifies device serial numbers by their leading five-digit prefix, and maps each class to a
 * display name, a configuration selector and a Bluetooth mode. selectDeviceType and isSupportedSn
 * call startsWith directly, so they expect a non-null serial. The isXxxSn helpers return false on
 * null or empty input, and the name lookups and stored-device checks are built on them. isXkDevice
 * and isMiniDevice take no argument: they read the serial and an "is_xk_type" flag from saved
 * preferences.
 */
package com.renvenix.diagnose.utils;

import android.text.TextUtils;

import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import com.evratix.common.config.ApplicationConfig;

public class DeviceSnUtils {
    public static final String SN_PREFIX_HML     = "98886";          //HML
    public static final String SN_PREFIX_XK     = "97986";          //小卡
    public static final String SN_PREFIX_DIAG   = "98942";      //THINKDIAG
    public static final String SN_PREFIX_DRIVER = "98926";     //THINKDRIVER
    public static final String SN_PREFIX_MINI   = "98914";       //THINKMINI
    /**
     * 判断当前应用是否支持指定的SN号
     *
     * @param serialNo SN号
     */
    public static boolean isSupportedSn(String serialNo) {
        // The supported list is one comma-separated config string. Each entry is trimmed and tried
        // as a prefix, so with "98942, 98914" a serial starting "98914" is accepted through the
        // second entry.
        String[] supportedSn = ApplicationConfig.getDefaultSupportSn().split(",");
        if (supportedSn.length > 0) {
            for (String sn : supportedSn) {
                if (serialNo.startsWith(sn.trim())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 根据序列号，智能判断使用哪种设备类型
     */
    public static void selectDeviceType(String sn, boolean isDefault) {
        // The prefixes are distinct, so at most one branch runs, and an unknown serial leaves
        // selectSN and the Bluetooth mode unchanged. Driver and mini serials turn old BLE mode on
        // unless isDefault is true; the other two classes always turn it off.
        if (sn.startsWith(SN_PREFIX_DRIVER)) {
            ApplicationConfig.selectSN = 3;
            ConnectionManager.getInstance().setOldBleMode(isDefault ? false : true, "");
        } else if (sn.startsWith(SN_PREFIX_MINI)) {
            ApplicationConfig.selectSN = 1;
            ConnectionManager.getInstance().setOldBleMode(isDefault ? false : true, "");
        } else if (sn.startsWith(SN_PREFIX_XK) || sn.startsWith(SN_PREFIX_DIAG)) {
            ApplicationConfig.selectSN = 2;
            ConnectionManager.getInstance().setOldBleMode(false, "");
        } else if (sn.startsWith(SN_PREFIX_HML)) {
            ApplicationConfig.selectSN = 4;
            ConnectionManager.getInstance().setOldBleMode(false, "");
        }
    }

    /**
     * 获取指定序列号SN的设备名称
     */
    public static String getProductName(String sn) {
        // Checked in the same order as selectDeviceType. Both the 小卡 and THINKDIAG prefixes give
        // "THINKDIAG", and a null, empty or unmatched serial gives "".
        String name = "";
        if (isDriverSn(sn)) {
            name = "THINKDRIVER ";
        } else if (isMiniSn(sn)) {
            name = "THINKDIAG MINI";
        } else if (isDiagSn(sn)) {
            name = "THINKDIAG";
        } else if (isHmlSn(sn)) {
            name = "HML";
        }
        return name;
    }

    /**
     * 获取指定序列号SN的设备名称
     */
    public static  String getShortProductName(String sn) {
        if(TextUtils.isEmpty(sn)){
            return "";
        }
        // Unlike getProductName, an HML serial falls through to "" here, the same as an unknown
        // one.
        if(isDriverSn(sn)){
            return  "ThinkDriver ";
        }else if( isMiniSn(sn)){
            return "ThinkMini ";
        }else if(isDiagSn(sn)){
            return "ThinkDiag ";
        }else{
            return "";
        }
    }
    public static boolean isMiniSn(String sn) {
        if (TextUtils.isEmpty(sn)) return false;
        return sn.startsWith(SN_PREFIX_MINI);
    }

    public static boolean isDriverSn(String sn) {
        if (TextUtils.isEmpty(sn)) return false;
        return sn.startsWith(SN_PREFIX_DRIVER);
    }

    public static boolean isDiagSn(String sn) {
        if (TextUtils.isEmpty(sn)) return false;
        // Treats both the 小卡 and THINKDIAG prefixes as one family; isXkSn below accepts only the
        // first.
        return sn.startsWith(SN_PREFIX_XK) || sn.startsWith(SN_PREFIX_DIAG);
    }

    public static boolean isXkSn(String sn) {
        if (TextUtils.isEmpty(sn)) return false;
        return sn.startsWith(SN_PREFIX_XK);
    }

    public static boolean isHmlSn(String sn) {
        if (TextUtils.isEmpty(sn)) return false;
        return sn.startsWith(SN_PREFIX_HML);
    }

    public static boolean isXkDevice() {
        String sn = PreferenceHelper.getInstance(ApplicationConfig.context).getString("serialNo");
        // Both conditions must hold, so the stored flag alone is not enough: with the flag true
        // and a saved serial starting "98942", this returns false.
        return PreferenceHelper.getInstance(ApplicationConfig.context).getBoolean("is_xk_type", false) && isXkSn(sn);
    }

    public static boolean isMiniDevice() {
        String sn = PreferenceHelper.getInstance(ApplicationConfig.context).getString("serialNo");
        return PreferenceHelper.getInstance(ApplicationConfig.context).getBoolean("is_xk_type", false) && isMiniSn(sn);
    }

}
