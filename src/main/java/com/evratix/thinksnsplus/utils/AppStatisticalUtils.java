/*
 * Builds AppStatisticalBean usage records and posts them on the simple EventBus under the tag
 * "event_add_app_statistical". All four overloads first read the device serial from preferences
 * under "serialNo". When that serial is empty or missing, nothing is posted. The first three
 * overloads copy vehicle details from the preference keys named by the constants below. The last
 * overload takes those details as arguments instead. Each vehicle field is set only when its value
 * is non-empty. OPERATION_TYPE holds the integer codes callers pass as operation_type.
 */
package com.evratix.thinksnsplus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evratix.thinksnsplus.data.beans.statistical.AppStatisticalBean;

import com.renvenix.framework.cache.PreferenceHelper;

import org.simple.eventbus.EventBus;

public class AppStatisticalUtils {
    /**
     * Preference key names, not values. Whatever string is stored under each key is copied into
     * the record by the first three overloads, so the code that learns a vehicle's VIN, package
     * id, brand and year must save them under exactly these names.
     */
    public final static String statistical_vin = "statistical_vin";
    public final static String statistical_car_packageid = "statistical_car_packageid";
    public final static String statistical_car_brand = "statistical_car_brand";
    public final static String statistical_car_year = "statistical_car_year";

    /**
     * The leanest record: serial, operation type and any stored vehicle fields. Status and error
     * fields are never set, so they keep whatever defaults AppStatisticalBean has.
     */
    public static void addAppStatisticalTask(Context context, int operation_type) {
        // The serial gate runs before anything else. An unregistered device produces no event at
        // all, not a record with a blank serial.
        String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        if (!TextUtils.isEmpty(serialNo)) {
            AppStatisticalBean appStatisticalBean = new AppStatisticalBean();
            appStatisticalBean.setDevice_sn(serialNo);
            appStatisticalBean.setOperation_type(operation_type);
            String statistical_vin = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_vin);
            String statistical_car_packageid = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_car_packageid);
            String statistical_car_brand = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_car_brand);
            String statistical_car_year = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_car_year);
            // Empty or missing preference values leave the bean field untouched instead of writing
            // an empty string. Note the name mapping: package id goes to car_model and brand goes
            // to car_make.
            if (!TextUtils.isEmpty(statistical_vin)) {
                appStatisticalBean.setVin(statistical_vin);
            }
            if (!TextUtils.isEmpty(statistical_car_packageid)) {
                appStatisticalBean.setCar_model(statistical_car_packageid);
            }
            if (!TextUtils.isEmpty(statistical_car_brand)) {
                appStatisticalBean.setCar_make(statistical_car_brand);
            }
            if (!TextUtils.isEmpty(statistical_car_year)) {
                appStatisticalBean.setCar_year(statistical_car_year);
            }
            // Subscribers must register with this exact tag string to receive the record. Every
            // overload uses the same tag, so one handler receives all variants.
            EventBus.getDefault().post(appStatisticalBean, "event_add_app_statistical");
        }
    }

    /**
     * Same as the first overload, but it also records an outcome: true is stored as status 1 and
     * false as status 0.
     */
    public static void addAppStatisticalTask(Context context, int operation_type, boolean isTrue) {
        String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        if (!TextUtils.isEmpty(serialNo)) {
            AppStatisticalBean appStatisticalBean = new AppStatisticalBean();
            appStatisticalBean.setDevice_sn(serialNo);
            appStatisticalBean.setOperation_type(operation_type);
            if (isTrue) {
                appStatisticalBean.setStatus(1);
            } else {
                appStatisticalBean.setStatus(0);
            }
            String statistical_vin = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_vin);
            String statistical_car_packageid = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_car_packageid);
            String statistical_car_brand = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_car_brand);
            String statistical_car_year = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_car_year);
            if (!TextUtils.isEmpty(statistical_vin)) {
                appStatisticalBean.setVin(statistical_vin);
            }
            if (!TextUtils.isEmpty(statistical_car_packageid)) {
                appStatisticalBean.setCar_model(statistical_car_packageid);
            }
            if (!TextUtils.isEmpty(statistical_car_brand)) {
                appStatisticalBean.setCar_make(statistical_car_brand);
            }
            if (!TextUtils.isEmpty(statistical_car_year)) {
                appStatisticalBean.setCar_year(statistical_car_year);
            }
            EventBus.getDefault().post(appStatisticalBean, "event_add_app_statistical");
        }
    }

    /**
     * Adds error_type and error_code, stored as given without any checking, alongside the 1/0
     * status from isActSuccess.
     */
    public static void addAppStatisticalTask(Context context, int operation_type, boolean isActSuccess, int error_type, int error_code) {
        String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        if (!TextUtils.isEmpty(serialNo)) {
            AppStatisticalBean appStatisticalBean = new AppStatisticalBean();
            appStatisticalBean.setDevice_sn(serialNo);
            appStatisticalBean.setOperation_type(operation_type);
            appStatisticalBean.setError_type(error_type);
            appStatisticalBean.setError_code(error_code);
            if (isActSuccess) {
                appStatisticalBean.setStatus(1);
            } else {
                appStatisticalBean.setStatus(0);
            }

            String statistical_vin = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_vin);
            String statistical_car_packageid = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_car_packageid);
            String statistical_car_brand = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_car_brand);
            String statistical_car_year = PreferenceHelper.getInstance(context).getString(AppStatisticalUtils.statistical_car_year);
            if (!TextUtils.isEmpty(statistical_vin)) {
                appStatisticalBean.setVin(statistical_vin);
            }
            if (!TextUtils.isEmpty(statistical_car_packageid)) {
                appStatisticalBean.setCar_model(statistical_car_packageid);
            }
            if (!TextUtils.isEmpty(statistical_car_brand)) {
                appStatisticalBean.setCar_make(statistical_car_brand);
            }
            if (!TextUtils.isEmpty(statistical_car_year)) {
                appStatisticalBean.setCar_year(statistical_car_year);
            }
            EventBus.getDefault().post(appStatisticalBean, "event_add_app_statistical");
        }
    }

    /**
     * Vehicle details come from the arguments, not from preferences, so stored preference values
     * are ignored even when an argument is empty. The serial is still read from preferences and
     * still gates the post. As elsewhere, m_PackageID maps to car_model and m_Brand maps to
     * car_make.
     */
    public static void addAppStatisticalTask(Context context, int operation_type, boolean isActSuccess, int error_type, int error_code, String m_VIN, String m_PackageID, String m_Brand, String m_Year) {
        String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
        if (!TextUtils.isEmpty(serialNo)) {
            AppStatisticalBean appStatisticalBean = new AppStatisticalBean();
            appStatisticalBean.setDevice_sn(serialNo);
            appStatisticalBean.setOperation_type(operation_type);
            appStatisticalBean.setError_type(error_type);
            appStatisticalBean.setError_code(error_code);
            if (isActSuccess) {
                appStatisticalBean.setStatus(1);
            } else {
                appStatisticalBean.setStatus(0);
            }

            if (!TextUtils.isEmpty(m_VIN)) {
                appStatisticalBean.setVin(m_VIN);
            }
            if (!TextUtils.isEmpty(m_PackageID)) {
                appStatisticalBean.setCar_model(m_PackageID);
            }
            if (!TextUtils.isEmpty(m_Brand)) {
                appStatisticalBean.setCar_make(m_Brand);
            }
            if (!TextUtils.isEmpty(m_Year)) {
                appStatisticalBean.setCar_year(m_Year);
            }
            EventBus.getDefault().post(appStatisticalBean, "event_add_app_statistical");
        }
    }

    /**
     * Codes run from 2 to 8; no code 1 is defined in this class.
     */
    public static final class OPERATION_TYPE {
        public static final int DIAG_ACTIVATION = 2;//dog激活
        public static final int LINCESE = 3;//授权码
        public static final int OBD_AGREEMENT_SCAN = 4;//obd协议扫描
        public static final int VIN = 5; //vin
        public static final int DIAGNOSE_SOFTLIST = 6;//诊断软件列表
        public static final int REMOTE = 7;//远控
        public static final int BLACKBOX = 8;//黑匣子
    }
}
