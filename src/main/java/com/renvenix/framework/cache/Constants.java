/*
 * Gathers the app's shared constants as static fields of an abstract class: service URLs, key
 * strings, work-mode numbers and file names. Each payment URL is MYCAR_SERVICE_URL followed by an
 * action path whose query ends in "orderSn=" with no value. The caller must append the order
 * serial, so a change to the base URL moves both payment URLs with it. The WiFi and USB work-mode
 * codes reuse the same values 0 to 3, so an int alone does not tell which link it describes. Every
 * field except ROOT_DIR is a compile-time constant; ROOT_DIR is not final, is computed once from
 * Environment.getExternalStorageDirectory() when the class initializes, and can be reassigned by
 * any code.
 */
package com.renvenix.framework.cache;

import android.os.Environment;

/**
 * 定义常量
 *
 */
public abstract class Constants {
    /** 全局经纬度查询地址 */
    public static final String GEOCODE_URL = "http://maps.google.com/maps/api/geocode/json";

    /**
     * 汽车关联服务接口URL
     */
    public static final String MYCAR_SERVICE_URL = "http://car-service.example/services/";

    /**
     * 系统使用的产品属性之一: 用户中心地址
     */
    public static final String UC_SERVICE_URL = "http://user-center.example/services/";
    public static final String EMPTY_VALUE_1 = "";
    public static final String EMPTY_VALUE_2 = "";
    /**
     * 支付宝手机快捷支付Url前缀
     */
    public static final String ALIPAY_ORDER_URL = MYCAR_SERVICE_URL + "alipay/enterMobileAlipay.action?orderSn=";
    /**
     * PayPal手机快捷支付Url前缀
     */
    public static final String PAYPAL_ORDER_URL = MYCAR_SERVICE_URL
            + "paypal/enterMobilePaypal.action?orderSn=";

    /**
     * An int literal, so like the final string keys it is copied into every class that reads it
     * when that class compiles; changing it only takes effect in classes that are rebuilt.
     */
    public static final int DEFAULT_DELAY_MS = 2000;

    /** log文件根目录 */
    public static String ROOT_DIR = Environment.getExternalStorageDirectory() + "/diagapp/";

    /**
     * Key strings are matched exactly and case-sensitively wherever they are used, so renaming the
     * value, not just the constant, breaks lookup of data already stored under the old text.
     */
    public static final String KEY_EXPIRED_REMIND = "expired_remind";
    /**
     * Distinct from KEY_LANG, which holds a different key text, so the two values are kept apart.
     */
    public static final String KEY_CUST_LANG = "cust_lang";
    /**
     * link_mode_serialport_switch 是否使用DPU(DL,DM)连接方式的开关 true开启，false不开启
     */
    public static final String KEY_LINK_MODE_SERIALPORT_SWITCH = "link_mode_serialport_switch";

    /**
     * 是否使用 WIFI连接方式的开关
     */
    public static final String KEY_LINK_MODE_WIFI_SWITCH = "link_mode_wifi_switch";

    /**
     * A separate key from KEY_LINK_MODE_WIFI_SWITCH, so this flag and the plain WiFi switch are
     * stored and read independently.
     */
    public static final String KEY_LINK_MODE_WIFI_SWITCH_FOR_SIMULATE = "link_mode_wifi_switch_for_simulate";

    /**
     * WIFI连接的工作模式 0-仅远程，1-仅本地，2-本地和远程皆有，3-本地和远程可切换
     */
    public static final String KEY_WIFI_WORK_MODE = "wifi_work_mode";
    /**
     * WIFI连接的工作模式 0-仅远程
     */
    public static final int WIFI_WORK_MODE_0 = 0;
    /**
     * WIFI连接的工作模式 1-仅本地
     */
    public static final int WIFI_WORK_MODE_1 = 1;
    /**
     * WIFI连接的工作模式 2-本地和远程皆有
     */
    public static final int WIFI_WORK_MODE_2 = 2;
    /**
     * WIFI连接的工作模式 3-本地和远程可切换
     */
    public static final int WIFI_WORK_MODE_3 = 3;
    /**
     * USB连接的工作模式 0-仅远程
     */
    public static final int USB_WORK_MODE_0 = 0;
    /**
     * USB连接的工作模式 1-仅本地
     */
    public static final int USB_WORK_MODE_1 = 1;
    /**
     * USB连接的工作模式 2-本地和远程皆有
     */
    public static final int USB_WORK_MODE_2 = 2;
    /**
     * USB连接的工作模式 3-本地和远程可切换
     */
    public static final int USB_WORK_MODE_3 = 3;

    /**
     * USB的工作模式 0-仅远程，1-仅本地，2-本地和远程皆有，3-本地和远程可切换
     */
    public static final String KEY_USB_WORK_MODE = "usb_work_mode";
    /**
     * AP_SSID
     */
    public static final String KEY_AP_SSID = "AP_SSID";
    /**
     * NETWORK_ID
     */
    public static final String KEY_AP_NETWORK_ID = "AP_NETWORK_ID";
    /**
     * 远程连接-应用ID
     */
    public static final String KEY_APP_ID = "app_id";
    /**
     * 远程连接-用户ID
     */
    public static final String KEY_USER_ID = "user_id";
    /**
     * 远程连接-验证码
     */
    public static final String KEY_TOKEN = "token";
    /**
     * 远程连接-签名
     */
    public static final String KEY_SIGN = "sign";
    /**
     * 远程连接-cc
     */
    public static final String KEY_CC = "cc";
    public static final String EMPTY_VALUE_3 = "";

    /**
     * 设备远程连接版本
     */
    public static final String APP_VERSION = "5.3.0";

    /**
     * 连接服务器类型 门户or DD
     */
    public static final String KEY_ACTION = "action";
    /**
     * 连接服务器类型 门户
     */
    public static final String ACTION_PREFIX = "action=";
    /**
     * 连接服务器类型 DD
     */
    public static final String ACTION_AUTHENTICATE = "authenticate";

    /** 公共服务号对应的Key值 */
    public static final String KEY_USER_PUBLIC_ID = "USER_PUBLIC_ID";
    /**
     * Upper-case key texts matching their constant names, unlike most keys here, which are
     * lower-case; the text, not the constant name, is what must match.
     */
    public static final String KEY_USER_PUBLIC_NAME = "USER_PUBLIC_NAME";
    /**
     * Paired with KEY_CURRENT_PUBLIC_ATTENTION below; each has its own key text.
     */
    public static final String KEY_CURRENT_PUBLIC_BIND = "CURRENT_PUBLIC_BIND";
    public static final String KEY_CURRENT_PUBLIC_ATTENTION = "CURRENT_PUBLIC_ATTENTION";
    /** 当前界面主题 */
    public static final String KEY_THEME = "Theme";
    /** 当前界面语言 */
    public static final String KEY_LANG = "Lang";
    /** 远程授权 */
    public static final String KEY_LOGIN_CC = "login_cc";
    /** 远程授权 */
    public static final String KEY_LOGIN_TOKEN = "login_token";
    /**
     * AP_SECURITY
     */
    public static final String KEY_AP_SECURITY = "AP_SECURITY";
    /**
     * AP_PASSWORD
     */
    public static final String KEY_AP_PASSWORD = "AP_PASSWORD";

    /**
     * Only a file name with no directory part; the caller has to supply the folder.
     */
    public static final String DPU_SETTINGS_FILE = "dpu_settings_information.txt";

    /**
     * Also a bare file name, distinct from DPU_SETTINGS_FILE, so the two sets of information go to
     * separate files.
     */
    public static final String DPU_DOWNLOADBIN_FILE = "dpu_downloadbin_information.txt";

    /**
     * The IP and port are kept under two separate keys, so each can be read or written without the
     * other.
     */
    public static final String KEY_WIFI_SERVICE_IP = "wifi_service_ip";

    public static final String KEY_WIFI_SERVICE_PORT = "wifi_service_port";

    /**
     * Key for a client name used alongside the WiFi service IP and port keys.
     */
    public static final String KEY_WIFI_CLIENT_NAME = "wifi_client_name";

    /**
     * Three keys sharing the htt_ prefix keep the check-station flag, station id and station token
     * as separate entries.
     */
    public static final String KEY_HTT_CHECK_STATION = "htt_check_station";

    public static final String KEY_HTT_STATION_ID = "htt_station_id";

    public static final String KEY_HTT_STATION_TOKEN = "htt_station_token";

    /**
     * Key text is snake case like most others here.
     */
    public static final String KEY_DIAGNOSE_LOG_WITH_AUTOSEARCH_SWITCH = "diagnose_log_with_autosearch_switch";

    /**
     * Key text is camel case, unlike its neighbours; it must be written exactly this way wherever
     * it is read.
     */
    public static final String KEY_PRODUCT_TYPE = "productType";

    /**
     * Separate from KEY_DIAGNOSE_LOG_WITH_AUTOSEARCH_SWITCH, so the two diagnose-log settings do
     * not overwrite each other.
     */
    public static final String KEY_IS_NO_SCREEN_DIAGNOSE_LOG = "is_no_screen_diagnose_log";

    /**
     * 是否使用蓝牙连接方式的开关 true开启，false不开启
     */
    public static final String KEY_LINK_MODE_BLUETOOTH_SWITCH = "link_mode_bluetooth_switch";

    /**
     * WiFi设备支持serialNo前缀
     */
    public static final String KEY_WIFI_SUPPORT_SERIALNO_PREFIX = "wifi_support_serialno_prefix";

    /**
     * 是否支持在线编程
     */
    public static final String KEY_ENABLE_ONLINE_PROGRAMMING = "enable_online_programming";

    /**
     * 是否使用境外工程车项目
     */
    public static final String KEY_IS_OVERSEAS_PROJECT = "is_overseas_project";

    /**
     * 是否启用TMMS
     */
    public static final String KEY_ENABLE_TMMS = "enable_tmms";

    /** Kpi_log通知智能自动搜索打开 */
    public static final String KEY_AUTOSEARCH = "AUTOSEARCH";
    /** Kpi_log 控制单元 */
    public static final String KEY_ECUAID = "ECUAID";
    public static final String EMPTY_VALUE_4 = "";

    /** 证书字段 */
    public static final String KEY_PARTNER_LICENSE = "MATCO_LICENSE";

    /**
     * EasyDiag3.0与Master3.0支持serialNo前缀
     */
    public static final String KEY_EASYDIAG30_AND_MASTER30_SERIALNO_PREFIX = "easydiag30_and_master30_serialno_prefix";

    /**
     * SmartBox3.0支持serialNo前缀
     */
    public static final String KEY_SMARTBOX30_SUPPORT_SERIALNO_PREFIX = "smartbox30_support_serialno_prefix";

    /**
     * 是否支持同时连蓝牙wifi
     */
    public static final String KEY_IS_SUPPORT_DUAL_WIFI = "is_support_dual_wifi";

    /**
     * 默认代码
     */
    public static final String DEFAULT_CODE = "12345678";

    // 远程诊断服务器ip、端口
    public static final String KEY_DEVICE_REMOTE_HOST_IP = "device_remote_host_ip";

    /**
     * Completes the remote host entry with KEY_DEVICE_REMOTE_HOST_IP above and
     * KEY_DEVICE_REMOTE_HOST_DOMAIN below, each under its own key.
     */
    public static final String KEY_DEVICE_REMOTE_HOST_PORT = "device_remote_host_port";
    /**
     * 新加远程诊断服务器域名
     */
    public static final String KEY_DEVICE_REMOTE_HOST_DOMAIN = "device_remote_host_domain";

    /**
     * 动态更换串口地址
     */
    public static final String KEY_DYNAMIC_SERIAL_PORT = "dynamic_serial_port";

    /**
     * 是否需要更换自动搜索界面
     */
    public static final String KEY_IS_NEED_REPLACE_LAUNCH = "is_need_replace_launch";
}
