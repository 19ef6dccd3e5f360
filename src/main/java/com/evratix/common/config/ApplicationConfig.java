/*
 * Holds process-wide configuration as static fields: fixed app type IDs, storage path pieces,
 * server addresses, feature flags, the logged-in user's identity, and a key-value map copied from
 * a Properties object. One of the setAppInfo overloads or setAppInfoLuhu must run before anything
 * reads context, resources, packageName, handler or APP_VERSION, and it must run on a thread that
 * has a Looper. The overloads that take Properties also fill configMap and override APP_ID,
 * switchable, log and related fields. Until configMap is filled, every string getter that reads it
 * returns an empty string and getMessage_index returns 2. The request-control methods forward to
 * autoDownload only after an implementation has been assigned to it.
 */
package com.evratix.common.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.evratix.common.bean.MergeBean;
import com.evratix.common.bean.SupperSnBase;
import com.evratix.common.comment.DemoInfo;
import com.evratix.common.comment.DriverVinInfo;
import com.evratix.common.comment.IAutoDownload;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

/**
 * @Describe 应用配置信息
 */
public class ApplicationConfig {
    /* ======================== 配置信息  ======================== */

    /**
     * APP类型ID
     */
    public static String APP_ID = "141";

    /**
     * X431 GOLO诊断服务类型ID
     */
    public static String X431_Golo_Diag_APP_ID = "151";


    /**
     * 卖家版软件应用类型 ID
     */
    public static String SELLER_APP_ID = "721";

    /**
     * 固件升级软件应用类型ID
     */
    public static String MINIDIAG_APP_ID = "2014042900000007";

    /**
     * app版本号
     */
    public static String APP_VERSION = "";

    /**
     * 数据安全KEY
     */
    public static String DES_KEY = "<DES_KEY>";

    /**
     * 数据安全编码
     */
    public static String DES_ENCODE = "ENCODE";

    /**
     * 数据安全解码
     */
    public static String DES_DECODE = "DECODE";

    /**
     * 是否为海外项目
     */
    public static boolean IS_OVERSEA_PROJECT = false;

    /**
     * 是否可以切换服务器
     */
    public static boolean switchable = false;

    /**
     * 测试用序列号
     */
    public static String testSeriano = "967790200455";

    /**
     * 是否出详细日志
     */
    public static boolean log = false;

    /* ======================== 分区信息  ======================== */

    public static final String ROOT = "/renvenix/golo3/";

    /**
     * Resolved once, when the class is first loaded, so the value never reflects a later change of
     * external storage.
     */
    public static final String SD_CARD_PATH = Environment.getExternalStorageDirectory().getPath();

    /**
     * 语音目录
     */
    public static final String VOICE = "/voice";

    /**
     * 图片目录
     */
    public static final String PICTURE = "/picture";

    /**
     * 用户上传头像
     */
    public static final String HEAD = "/head";

    /**
     * 缩略图目录
     */
    public static final String THUMB = "/thumb";

    /**
     * 文件目录
     */
    public static final String FILE = "/file";

    /**
     * 视频目录
     */
    public static final String VIDEO = "/video";

    /**
     * 默认logo图片地址
     */
    public static final String GOLO_LOGO = "http://file.api.carcloud.example/face/def/g2x.jpg";

    /**
     * 应用的context
     */
    public static Context context;

    /**
     * 应用的Resources
     */
    public static Resources resouce;

    /**
     * 应用包名
     */
    public static String packageName;

    /**
     * 在setAppInfo中创建的handler
     */
    public static Handler handler;

    /**
     * 当前服务器地址，默认为正式服务器
     */
    public static String cur_path = "http://base.api.carcloud.example";

    /**
     * 测试服务器地址
     */
    public static final String TEST_PATH = "http://app.test.diagtest.example:8008/dev";

    /**
     * 开发服务器地址
     */
    public static final String DEV_PATH = "http://192.168.85.212:8081/dev";

    /**
     * 正式服务器地址
     */
    public static final String OFFICIAL_PATH = "http://base.api.carcloud.example";

    /**
     * 下载跟打开文件的实现
     */
    public static IAutoDownload autoDownload;

    /**
     * 车辆VIN信息
     */
    public static DriverVinInfo driverVinInfo;

    /**
     * 真实序列号
     */
    public static String realSn;

    /**
     * 美国文件服务器地址
     */
    public static String BASE_FILE_URL_USA = "";


    /**
     * 深圳(国内)文件服务器地址
     */
    public static String BASE_FILE_URL_SHENGZHEN = "";

    /**
     * 命令足迹
     */
    public static StringBuilder commandSb;


    public static String imSn;


    /**
     * 是不是TD激活的
     */
    public static boolean isTD = false;

    public final static String FILE_NAME = ".TC";

    /**
     * 是否有licenseLocals
     */
    public static boolean isLICENSE = false;

    /**
     * 设备token
     */
    public static String device_token = "";


    /**
     * 设备token
     */
    public static String getDevice_token() {
        return device_token;
    }

    public static void setDevice_token(String token) {
        device_token = token;
    }


    /**
     * TPMS切换标志
     */
    public static boolean tpmsChange = false;

    /**
     * TPMS下载标志
     */
    public static boolean tpmsDownload = false;

    public static boolean noDiag = false;

    public static boolean isTest = false;

    public static boolean isTpms = false;


    /**
     * 是否显示H5标题
     */
    public static boolean isShowH5Title = true;

    /**
     * 设备激活页
     */
    public static boolean isActivityDevice = false;

    /**
     * 当前的选择
     */
    public static int currentPre = 0;

    public static int currentTemp = 0;

    /**
     * 是否内测升级
     */
    public static String PRIVATEBETAUPDATE = "0";
    public static final String UPDATEISTEST = "0";

    /**
     * 是否内测
     */
    public static String PRIVATEBETA = "0";
    private static String EXPERIENCE = "0";

    /**
     * 资源KEY（配置项 res_key）
     */
    public static String RES_KEY = "";

    public static int selectSN = 0;

    /**
     * 是否演示模式
     */
    public static boolean isDemo = false;

    public static DemoInfo mDemo;

    public static SupperSnBase supperSn;

    /**
     * Serial-number prefixes of the devices this app serves, comma-separated (THINKDIAG, THINKDRIVER,
     * THINKMINI, small card, HML).
     */
    public static String getDefaultSupportSn() {
        // The list is fixed in code and is not read from configMap, so a Properties file cannot
        // change which devices are accepted.
        return "98942,98926,98914,97986,98886";
    }

    /** Whether the serial number starts with one of the supported prefixes. */
    public static boolean isSupportSn(String sn) {
        // The list is split again on every call, and prefixes are tried in order. For example,
        // "98942123456" matches the first prefix and returns true. A null sn never matches, so it
        // falls through to false after all five prefixes have been checked.
        for (String prefix : getDefaultSupportSn().split(",")) {
            if (sn != null && sn.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static MergeBean mergeBean;
    public static String licenseLocals;

    public static String getAppName() {
        return "THINKDIAG+";
    }

    /**
     * 是否为AIT项目
     */
    public static boolean IS_AIT;


    /**
     * Null until setAppInfo with Properties or setAppInfoLuhu runs. Each of those calls replaces
     * the whole map, so keys from an earlier call do not survive.
     */
    private static HashMap<String, String> configMap;

    /**
     * Guards every configMap lookup: an empty or null key, or a map that has not been filled yet,
     * reports false instead of throwing. Each getter below uses it to fall back to its default.
     */
    private static boolean hasKey(String key){
        if(TextUtils.isEmpty(key)){
            return false;
        }
        if(configMap != null && configMap.containsKey(key) ){
            return true;
        }
        return false;
    }

    /**
     * 获取指南页配置，不存在时返回空字符串
     */
    public static String getGuide(){
        // Same pattern as the getters that follow: a missing key, or no map yet, gives "" rather
        // than null, so callers can test with isEmpty without a null check.
        if(hasKey("guide")){
            return configMap.get("guide");
        }
        return "";
    }

    /**
     * 注册设备页面的类名
     */
    public static String getRegister_device_class_name(){
        if(hasKey("register_device")){
            return configMap.get("register_device");
        }
        return "";
    }

    /**
     * 主activity类名
     */
    public static String getMain_class_name(){
        if(hasKey("main_class_name")){
            return configMap.get("main_class_name");
        }
        return "";
    }

    public static int getMessage_index(){
        // The value must parse as a decimal int, or Integer.parseInt throws NumberFormatException;
        // for example "3" gives 3. When the key is absent or configMap is still null, the result
        // is 2.
        return hasKey("message_index")?Integer.parseInt(configMap.get("message_index")):2;
    }

    /**
     * golo小程序的相关配置
     */
    public static String getGoloMiniMainClass(){
        if (hasKey("golo_mini_main_class")){
            return configMap.get("golo_mini_main_class");
        }
        return "";
    }

    public static String getGoloMiniDownLoadPath(){
        if (hasKey("golo_mini_download_path")){
            return configMap.get("golo_mini_download_path");
        }
        return "";
    }

    public static String getGoloMiniPackage(){
        if (hasKey("golo_mini_package")){
            return configMap.get("golo_mini_package");
        }
        return "";
    }

    /**
     * 技师用到的数据
     */
    public static String getTechnicianClientManage(){
        if (hasKey("technician_client_manage")){
            return configMap.get("technician_client_manage");
        }
        return "";
    }

    public static String getTechnicianOrderDetail(){
        if (hasKey("technician_order_detail")){
            return configMap.get("technician_order_detail");
        }
        return "";
    }

    public static String getTechnician_Report(){
        if (hasKey("technician_report")){
            return configMap.get("technician_report");
        }
        return "";
    }

    public static String getTechnician_Form_Posts(){
        if (hasKey("technician_form_posts")){
            return configMap.get("technician_form_posts");
        }
        return "";
    }

    public static String getTechnician_Export_Ranking(){
        if (hasKey("technician_export_ranking")){
            return configMap.get("technician_export_ranking");
        }
        return "";
    }

    public static String getTechnician_Self_Info(){
        if (hasKey("technician_self_info")){
            return configMap.get("technician_self_info");
        }
        return "";
    }

    public static String getTechnician_material(){
        if (hasKey("find_main_material")){
            return configMap.get("find_main_material");
        }
        return "";
    }

    // 店铺编辑页配置
    public static String getIntentShopEdit(){
        if(hasKey("intent_shop_edit")){
            return configMap.get("intent_shop_edit");
        }
        return "";
    }
    /*邀请车群好友页配置*/
    public static String getIntiveCarGroupFriends(){
        if (hasKey("intive_car_group_friends")){
            return configMap.get("intive_car_group_friends");
        }
        return "";
    }

    /* ======================== 卖家软件分区  ======================== */

    /**
     * 当前卖家的LOGIN_UID
     */
    public static String login_uid = "";
    /**
     * Private so that they change only through initLoginUserBaseInfo and setUserId; both start as
     * "" rather than null.
     */
    private static String token = "";
    private static String userId = "";

    /**
     * 当前登录用户token
     */
    public static String getUserToken() {
        return token;
    }

    /**
     * 当前登录用户id
     */
    public static String getUserId() {
        return userId;
    }

    /**
     * 设置登录用户信息
     */
    public static void initLoginUserBaseInfo(String mToken) {
        // Sets only the token; userId and login_uid are set by their own methods and are left
        // unchanged here.
        token = mToken;
    }

    /**
     * 登录用户id
     */
    public static void setUserId(String userId) {
        ApplicationConfig.userId = userId;
    }

    /**
     * 初始化当前用户的id
     */
    public static void initLoginUserIdForSeller(String seller_login_uid) {
        login_uid = seller_login_uid;
    }

    /**
     * 获取卖家的ID
     *
     * @return id
     */
    public static String getSellerLoginUid() {
        return login_uid;
    }

    /* ======================== 其他配置  ======================== */

    public static void setAppInfo(Context context) {
        // A null context returns at once and leaves every field as it was.
        if (context == null) return;
        // Keeps the application context rather than the caller's, so this static field does not
        // hold on to a shorter-lived context passed in.
        ApplicationConfig.context = context.getApplicationContext();
        resouce = context.getResources();
        packageName = context.getPackageName();
        // Handler() binds to the Looper of the calling thread and throws if that thread has none,
        // so this must run on such a thread, normally the main thread.
        handler = new Handler();
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            // If the package cannot be found, the exception is only printed and APP_VERSION keeps
            // its previous value ("" on the first call).
            pi = pm.getPackageInfo(packageName, 0);
            APP_VERSION = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the one-argument overload, this stores the context exactly as given and goes on to
     * load configMap from info.
     */
    public static void setAppInfo(Context mApplicationContext, Properties info) throws NullPointerException {
        // A null context throws NullPointerException before any field changes.
        Objects.requireNonNull(mApplicationContext, "context is not null");
        context = mApplicationContext;
        resouce = context.getResources();
        packageName = context.getPackageName();
        handler = new Handler();
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(packageName, 0);
            APP_VERSION = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This check runs after context, resources, handler and APP_VERSION have already been
        // updated. A null or empty info therefore leaves those set, while configMap keeps its old
        // contents and the ID and flag fields below are not touched.
        if (info == null || info.isEmpty())
            throw new NullPointerException("config info is not null");
        // Keys and values are copied with toString into a fresh map sized to the number of
        // entries, so later changes to info do not affect configMap.
        configMap = new HashMap<>(info.size());
        for (Map.Entry<Object,Object> entry:info.entrySet()) {
            configMap.put(entry.getKey().toString(),entry.getValue().toString());
        }
        // In this overload APP_ID comes from the "x431_golo_diag_app_id" key; setAppInfoLuhu reads
        // "app_id" for it instead.
        if (info.containsKey("x431_golo_diag_app_id"))
            APP_ID = info.getProperty("x431_golo_diag_app_id");
        // IS_OVERSEA_PROJECT must be set before this call. When it is true, it overrides any
        // APP_ID taken from info.
        if (IS_OVERSEA_PROJECT)
            APP_ID = "1522";
        // Only the exact string "1" enables the flag. "true" or " 1" set it to false, and a
        // missing key leaves the current value.
        if (info.containsKey("debug"))
            switchable = info.getProperty("debug").equals("1");
        if (info.containsKey("log"))
            log = info.getProperty("log").equals("1");
    }

    /**
     * Same context setup and configMap load as the two-argument setAppInfo, followed by a wider
     * set of overrides. It differs in that APP_ID comes from "app_id" and the oversea override is
     * not applied.
     */
    public static void setAppInfoLuhu(Context mApplicationContext, Properties info) throws NullPointerException {
        Log.i("cfgtrace","setAppInfoLuhu");
        Objects.requireNonNull(mApplicationContext, "context is not null");
        context = mApplicationContext;
        resouce = context.getResources();
        packageName = context.getPackageName();
        handler = new Handler();
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(packageName, 0);
            APP_VERSION = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info == null || info.isEmpty())
            throw new NullPointerException("config info is not null");
        configMap = new HashMap<>(info.size());
        for (Map.Entry<Object,Object> entry:info.entrySet()) {
            configMap.put(entry.getKey().toString(),entry.getValue().toString());
        }
        if (info.containsKey("app_id"))
            APP_ID = info.getProperty("app_id");
        // Here the "x431_golo_diag_app_id" key fills X431_Golo_Diag_APP_ID, not APP_ID.
        if (info.containsKey("x431_golo_diag_app_id"))
            X431_Golo_Diag_APP_ID = info.getProperty("x431_golo_diag_app_id");
        if (info.containsKey("debug"))
            switchable = info.getProperty("debug").equals("1");
        if (info.containsKey("log"))
            log = info.getProperty("log").equals("1");
        // The beta values are stored as raw strings, not compared with "1", so whatever text the
        // file holds is kept.
        if (info.containsKey("private_beta_update"))
            PRIVATEBETAUPDATE = info.getProperty("private_beta_update");
        if (info.containsKey("private_beta"))
            PRIVATEBETA = info.getProperty("private_beta");
        if (info.containsKey("experience"))
            EXPERIENCE = info.getProperty("experience");
        if (info.containsKey("res_key"))
            RES_KEY = info.getProperty("res_key");
        // Integer.valueOf throws NumberFormatException for a non-numeric value, and that exception
        // ends the call after all the earlier fields have been assigned.
        if(info.containsKey("minidiag_version"))
            MINIDIAG_VERSION = Integer.valueOf(info.getProperty("minidiag_version"));
        Log.i("cfgtrace","setAppInfo APP_ID:"+APP_ID);
    }

    /**
     * 诊断固件版本，可由配置项 minidiag_version 设置
     */
    public static int MINIDIAG_VERSION = 0;


    /**
     * 通知下载实现开始全部请求
     */
    /** True when the app runs in driver mode (the is_driver_mode setting). */
    public static boolean isDriver() {
        // The null check comes first, so isDriverMode is never called before one of the setAppInfo
        // methods has stored a context; until then the result is false.
        return context != null && app.config2.DiagnoseUtils.isDriverMode(context);
    }

    /**
     * Each of the request-control methods does nothing while autoDownload is null; no request is
     * queued for later.
     */
    public static void startAllRequest() {
        if (null != autoDownload)
            autoDownload.startAllRequest();
    }

    /**
     * 通知下载实现暂停其他请求
     */
    public static void pauseOtherRequest(String time) {
        // The time string is passed through unchanged to the download implementation.
        if (null != autoDownload)
            autoDownload.pauseOtherRequest(time);
    }

    /**
     * 通知下载实现暂停全部请求
     */
    public static void pauseAllRequest() {
        if (null != autoDownload)
            autoDownload.pauseAllRequest();
    }
}
