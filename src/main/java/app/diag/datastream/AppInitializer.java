/*
 * Starts the diagnostic app once per process and then acts as a global, static registry of build
 * switches read from a properties bundle. A caller gets the eager singleton and calls start() or
 * init(), which stores the context and a Handler, then fills ApplicationConfig, the locale, the
 * data path, the property-driven flags, the image loader and the package-id mapping table, in that
 * order. The properties step writes most switches into PreferenceHelper and copies a subset into
 * static fields, which the static getters return. Before init has run, the flag getters return
 * Java defaults (false or null, except debugMode) and findMatchingPackages returns an empty list.
 */
package app.diag.datastream;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;

import app.config2.AppConfig;
import app.config2.DataStreamFilter;
import app.config2.DeviceUtils2;
import app.config2.DiagnoseUtils;
import app.config2.NetworkUtils2;
import app.config2.OnlineServiceUtils;
import app.config2.PathUtils;
import app.config2.SoftPackageInfo;
import app.config2.StringUtils2;

import com.evratix.common.base.BaseApplication;
import common.data.AppConstants;
import common.data.DirectoryHelper;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.lang.LanguageUtils2;

import softpackage.util.PackageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * All state lives in static fields, so values set by one init are seen process-wide. The single
 * instance exists only to run the instance-level steps (readMetaData, initDataPath,
 * applyProperties, updateLocale), and each of them reads the static appContext.
 */
public class AppInitializer {
    /**
     * Log tag built from the simple class name ("AppInitializer"). applyProperties and
     * readMetaData log under it, and some lines in applyProperties use MLog with this tag instead
     * of Log.
     */
    private final String tag = AppInitializer.class.getSimpleName();

    /**
     * Public and mutable, starting at true; isDebugMode returns it. Nothing in this class assigns
     * it afterwards, so any change comes from outside through the public field.
     */
    public static boolean debugMode = true;
    /**
     * Set by setAppContext inside init and read by most later init steps and by getAppContext. It
     * stays null until init runs, so calling the instance steps on their own before that would
     * dereference null.
     */
    private static Context appContext;
    /**
     * Created by createMainHandler as the first step of init. getMainHandler returns null before
     * that point.
     */
    private static Handler mainHandler;

    /**
     * Loaded from the bundled workbook at the end of init. It is null until then, which is why
     * findMatchingPackages checks for null and emptiness before it iterates.
     */
    private static List<SoftPackageInfo> packageMappings;

    /**
     * Public static strings that keep the raw property text (possibly null or empty) as last read
     * by applyProperties. Most of them also have a boolean preference of the same key that is
     * written only when the text is non-empty, so the string and the stored preference can
     * disagree when the key is absent.
     */
    public static String resetSwitch;
    public static String heavyduty;
    public static String cariconDisplay;
    public static boolean supportAutoUpgrade;
    public static String enableCariconAutoUpdate;
    public static String enableVinScan;
    public static String enableHistoryDiagnose;
    public static String showHistoryDiagnose;
    public static String showHeavydutyClassification;
    public static String enableFavorites;

    /**
     * Private variant flags, all false until applyProperties assigns them. Most are assigned on
     * every run through Boolean.parseBoolean, so a missing key resets them to false.
     * blockChainProject and shareMaintenanceProject change only when their property is non-empty,
     * and matcoBusiness is changed only through its setter.
     */
    private static boolean matcoUpgradeTestEnvironment;
    private static boolean matcoBusiness;
    private static boolean matco;
    private static boolean maxflex;
    private static boolean maxlite;
    private static boolean euroPro;
    private static boolean pro3s;
    private static boolean padiiiUsa;
    private static boolean padiii2018Pro3s;
    private static boolean shareMaintenanceProject;
    private static boolean blockChainProject;
    private static boolean needHideIcon;
    private static boolean smallEcologyJaccarzy;
    private static boolean zna;
    private static boolean padx;

    private static boolean padiii2018;
    private static boolean padiii2018EN;
    private static boolean padv;
    private static boolean padvEn;
    private static boolean padiii;
    private static boolean padiii2017;
    /**
     * applyProperties always sets this to false, whatever the properties hold, so isUpgradeEnabled
     * returns false once init has run.
     */
    private static boolean upgradeEnabled;
    private static boolean enableAdas;
    private static boolean enableImNewUi;
    private static boolean enableMultitasking;
    private static boolean newUsReport;

    private static boolean launcherProject;
    private static boolean throttle;
    private static boolean usaProject;
    private static boolean launchUsaProject;
    private static boolean padiiiChery;
    private static boolean padiiiDfm;
    private static boolean padiiiExeed;
    private static boolean pro3sGleagle;
    private static boolean subscriptionEdition;
    private static boolean testServer;
    private static boolean alternateBrand;
    private static boolean transparentChartBackground;
    /**
     * Raw text of the current_code property, with no parsing or default applied; it may be null or
     * empty.
     */
    private static String currentCode;

    public static boolean isSubscriptionEdition() {
        return subscriptionEdition;
    }

    public static boolean isTestServer() {
        return testServer;
    }

    public static boolean isAlternateBrand() {
        return alternateBrand;
    }

    public static boolean isTransparentChartBackground() {
        return transparentChartBackground;
    }

    public static String getCurrentCode() {
        return currentCode;
    }

    /**
     * Activity and class names taken as plain strings from the properties on every applyProperties
     * run. A key that is absent replaces any earlier value with whatever getProperty returns for
     * it.
     */
    private static String diagClassName;
    private static String settingActivityClassName;
    private static String upgradeClassName;
    private static String managementActivityClassName;
    private static String applicationActivityClassName;
    private static String diagActivityClassNameMatco;
    /**
     * Raw enable_share text. Unlike most switches it is not written to preferences, so
     * getEnableShare is the only way to read it.
     */
    private static String enableShare;
    /**
     * Changed only by setRegistering and never persisted, so it is false again in a new process.
     */
    private static boolean registering;
    /**
     * Filled from open_inner_tools through parseBoolean, so a missing key gives false.
     */
    private static boolean openInnerTools;

    public static boolean isNewUsReport() {
        return newUsReport;
    }

    public static boolean isPadiiiUsa() {
        return padiiiUsa;
    }

    public static boolean isMaxlite() {
        return maxlite;
    }

    public static boolean isMaxflex() {
        return maxflex;
    }

    public static boolean isPadiii() {
        return padiii;
    }

    public static boolean isPadiii2017() {
        return padiii2017;
    }

    public static boolean isPadiii2018() {
        return padiii2018;
    }

    public static boolean isPadiii2018EN() {
        return padiii2018EN;
    }

    public static boolean isPadv() {
        return padv;
    }

    public static boolean isPadvEn() {
        return padvEn;
    }

    public static boolean isPadx() {
        return padx;
    }

    public static boolean isPro3s() {
        return pro3s;
    }

    /**
     * Reads the field set from the is_pro3s_2018 key, not from is_pro3s, which feeds isPro3s.
     */
    public static boolean isPro3s2018() {
        return padiii2018Pro3s;
    }

    public static boolean isShareMaintenanceProject() {
        return shareMaintenanceProject;
    }

    public static boolean isThrottle() {

        return throttle;
    }

    public static boolean isEuroPro() {
        return euroPro;
    }

    public static boolean isLaunchUsaProject() {
        return launchUsaProject;
    }

    /**
     * The static value is parsed from is_usa_project on every run. The preference with the same
     * key is written only when the property is non-empty, so an older stored true can remain while
     * this returns false.
     */
    public static boolean isUsaProject() {
        return usaProject;
    }

    public static boolean isEnableMultitasking() {
        return enableMultitasking;
    }

    public static boolean isMatco() {
        return matco;
    }

    public static boolean isUpgradeEnabled() {
        return upgradeEnabled;
    }

    public static boolean isNeedHideIcon() {
        return needHideIcon;
    }

    public static boolean isSmallEcologyJaccarzy() {
        return smallEcologyJaccarzy;
    }

    /**
     * Stores the context as it is passed. init passes the caller's context here before any step
     * that reads appContext.
     */
    private static void setAppContext(Context context) {
        appContext = context;
    }

    public static String getApplicationActivityClassName() {
        return applicationActivityClassName;
    }

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so init must run
     * on a thread that has one (normally the main thread), or the constructor throws.
     */
    private static void createMainHandler() {
        mainHandler = new Handler();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The only writer of this flag. The value is held in memory only and returns to false when the
     * process restarts.
     */
    public static void setMatcoBusiness(boolean is_matco_business) {
        AppInitializer.matcoBusiness = is_matco_business;
    }

    /**
     * Finds this process's name by matching Process.myPid against the entries ActivityManager
     * reports as running. It returns the empty string when no entry has the same pid.
     */
    @SuppressWarnings("unused")
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * Sets the in-memory registering flag that isRegistering returns. The value is not persisted.
     */
    public static void setRegistering(boolean is_registing) {
        AppInitializer.registering = is_registing;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Returns true in every case; nothing in this class makes it depend on configuration.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Publishes the context, its Resources, the package name and a new Handler into the static
     * ApplicationConfig. The region check below reads the static appContext rather than the
     * parameter, so setAppContext must run first, and init calls it just before.
     */
    private static void initApplicationConfig(Context context) {
        ApplicationConfig.context = context;
        ApplicationConfig.resouce = context.getResources();
        ApplicationConfig.packageName = context.getPackageName();
        ApplicationConfig.handler = new Handler();

        //修改APP_ID
        if (AppInitializer.isCnRegion(appContext)) {
            // A CN region marks the project as domestic and selects the first app id. Every other
            // result of isCnRegion, including an empty country resolved by the default, takes the
            // else branch.
            ApplicationConfig.IS_OVERSEA_PROJECT = false;
            ApplicationConfig.APP_ID = "151";
        } else {
            // Any non-CN region sets the oversea flag and the second app id. Code that reads
            // ApplicationConfig.APP_ID sees whichever value was set on the last init.
            ApplicationConfig.IS_OVERSEA_PROJECT = true;
            ApplicationConfig.APP_ID = "1522";
        }
    }

    public static String getDiagActivityClassNameMatco() {
        return diagActivityClassNameMatco;
    }

    /**
     * Returns the primitive field autoboxed to Boolean, so the result is never null; before init
     * it is Boolean.FALSE.
     */
    public static Boolean getOpenInnerTools() {
        return openInnerTools;
    }

    /**
     * The raw diag_class_name text, set on every applyProperties run, or null before init.
     */
    public static String getDiagClassName() {
        return diagClassName;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static String getEnableShare() {
        return enableShare;
    }

    public static String getManagementActivityClassName() {
        return managementActivityClassName;
    }

    /**
     * Reads a string from the application's manifest meta-data. Bundle.getString returns null for
     * an absent key, so the result can be null. Only when the package lookup throws
     * NameNotFoundException does it print the trace and return the empty string.
     */
    private String readMetaData(String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = null;
            appInfo = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(key);
            Log.d(tag, key + ", value: " + value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getSettingActivityClassName() {
        return settingActivityClassName;
    }

    // returns the paired package ids, matching in either direction
    public static List<String> findMatchingPackages(String softPackageId) {
        // Collects the partner ids for softPackageId from the mapping table. For example, with
        // mappings (zy "a1", ty "b2") and (zy "c3", ty "A1"), the query "A1" matches the first
        // row's zy side and the second row's ty side and returns ["B2", "C3"].
        List<String> returnPackages = new ArrayList<>();
        // An empty or null id, or a table that has not been loaded or has no rows, skips the loop,
        // and the empty list is returned. The result is never null.
        if (!TextUtils.isEmpty(softPackageId) && packageMappings != null && !packageMappings.isEmpty()) {
            for (SoftPackageInfo softPackageInfo : packageMappings) {
                // Null rows from the workbook are skipped instead of being compared.
                if (softPackageInfo == null) {
                    continue;
                }
                // Matching ignores case on both sides, and the zy side is tested first. A row
                // whose two ids both equal the query adds only its ty id, and every returned id is
                // upper-cased.
                if (softPackageId.equalsIgnoreCase(softPackageInfo.getZySoftPackageId())) {
                    returnPackages.add(softPackageInfo.getTySoftPackageId().toUpperCase());
                } else if (softPackageId.equalsIgnoreCase(softPackageInfo.getTySoftPackageId())) {
                    returnPackages.add(softPackageInfo.getZySoftPackageId().toUpperCase());
                }
            }
        }
        return returnPackages;
    }

    public static String getUpgradeClassName() {
        return upgradeClassName;
    }

    /**
     * Points DirectoryHelper at the app's private files directory. init runs this before
     * applyProperties, so any path-based work started by the property step already sees the data
     * path.
     */
    private void initDataPath() {
        String dataPath = appContext.getFilesDir().getPath();
        DirectoryHelper.setDataPath(dataPath);
    }

    /**
     * Loads the properties bundle and spreads it into three places: PreferenceHelper entries,
     * static fields, and a few static paths and class names. Most keys follow one pattern: read
     * the text, and when it is non-empty, store Boolean.parseBoolean of it (true only for "true"
     * in any case, so "TRUE" gives true and "yes" gives false). A missing or empty key leaves the
     * stored preference as it was from earlier runs.
     */
    private void applyProperties() {
        Properties properties = NetworkUtils2.loadProperties(appContext);
        NetworkUtils2.getProperty(properties, "debug");

        // The license-check switch is logged before it is stored. "True" is stored as true, and
        // any other non-empty text is stored as false.
        String needCheckLicense = NetworkUtils2.getProperty(properties, "tcar_isneed_check_license");
        if (!TextUtils.isEmpty(needCheckLicense)) {
            MLog.e("jdoe", "是否进行加密校验:" + needCheckLicense);
            PreferenceHelper.getInstance(appContext).putBoolean("tcar_isneed_check_license", Boolean.parseBoolean(needCheckLicense));

        }

        // One non-empty package_path feeds both PathUtils and PackageUtils, so the two stay on the
        // same path. When it is empty, both keep their current value.
        String package_path2 = NetworkUtils2.getProperty(properties, "package_path");
        if (!TextUtils.isEmpty(package_path2)) {
            PathUtils.packagePath = package_path2;
            PackageUtils.setPackagePath(package_path2);
        }
        //receive params
        String serial_no_prefix = NetworkUtils2.getProperty(properties, "serialNo_Prefix");
        // Serial-number prefixes and product-type strings are stored as text, unparsed, and only
        // when non-empty.
        if (!TextUtils.isEmpty(serial_no_prefix)) {
            PreferenceHelper.getInstance(appContext).putString("serialNo_Prefix", serial_no_prefix);
        }
        String serial_no_debug_prefix = NetworkUtils2.getProperty(properties, "serialNo_debug_Prefix");
        if (!TextUtils.isEmpty(serial_no_debug_prefix)) {
            PreferenceHelper.getInstance(appContext).putString("serialNo_debug_Prefix", serial_no_debug_prefix);
        }
        String productType = NetworkUtils2.getProperty(properties, "productType");
        if (!TextUtils.isEmpty(productType)) {
            PreferenceHelper.getInstance(appContext).putString("productType", productType);
        }
        String pdt_type = NetworkUtils2.getProperty(properties, "pdt_type");
        if (!TextUtils.isEmpty(pdt_type)) {
            PreferenceHelper.getInstance(appContext).putString("pdt_type", pdt_type);
        }
        String productType_code = NetworkUtils2.getProperty(properties, "productTypeCode");
        if (!TextUtils.isEmpty(productType_code)) {
            PreferenceHelper.getInstance(appContext).putString("productTypeCode", productType_code);
        }
        String serialNo_productType = NetworkUtils2.getProperty(properties, "seria_no_product_type");
        if (!TextUtils.isEmpty(serialNo_productType)) {
            PreferenceHelper.getInstance(appContext).putString("seria_no_product_type", serialNo_productType);
        }

        // Stored as a boolean; a non-empty value other than "true" stores false rather than being
        // skipped.
        String isRelease = NetworkUtils2.getProperty(properties, "isRelease");
        if (!TextUtils.isEmpty(isRelease)) {
            PreferenceHelper.getInstance(appContext).putBoolean("isRelease", Boolean.parseBoolean(isRelease));
        }

        String isAllowGrapNoUnit = NetworkUtils2.getProperty(properties, "is_allow_grap_no_unit");
        if (!TextUtils.isEmpty(isAllowGrapNoUnit)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_allow_grap_no_unit", Boolean.parseBoolean(isAllowGrapNoUnit));
        }
        String isCombinedGrapNoSelect = NetworkUtils2.getProperty(properties, "is_combined_grap_no_select");
        if (!TextUtils.isEmpty(isCombinedGrapNoSelect)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_combined_grap_no_select", Boolean.parseBoolean(isCombinedGrapNoSelect));
        }
        String venderCode = NetworkUtils2.getProperty(properties, "venderCode");
        if (!TextUtils.isEmpty(venderCode)) {
            PreferenceHelper.getInstance(appContext).putString("venderCode", venderCode);
        }
        String isDiagnoseLogSwitch = NetworkUtils2.getProperty(properties, "diagnose_log_switch");
        if (!TextUtils.isEmpty(isDiagnoseLogSwitch)) {
            PreferenceHelper.getInstance(appContext).putBoolean("diagnose_log_switch", Boolean.parseBoolean(isDiagnoseLogSwitch));
        }
        String isGoloValue = NetworkUtils2.getProperty(properties, "is_golo");
        if (!TextUtils.isEmpty(isGoloValue)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_golo", Boolean.parseBoolean(isGoloValue));
        }
        String isUSA = NetworkUtils2.getProperty(properties, "is_usa_project");
        if (!TextUtils.isEmpty(isUSA)) {
            MLog.e(tag, "isUSA Switch: " + isUSA + " Boolean.parseBoolean(isUSA)=" + Boolean.parseBoolean(isUSA));
            PreferenceHelper.getInstance(appContext).putBoolean("is_usa_project", Boolean.parseBoolean(isUSA));
        }
        String isLAUNCH_USA_PROJECT = NetworkUtils2.getProperty(properties, "is_launch_usa_project");
        if (!TextUtils.isEmpty(isLAUNCH_USA_PROJECT)) {
            MLog.e(tag, "isLAUNCH_USA_PROJECT Switch: " + isLAUNCH_USA_PROJECT + " Boolean.parseBoolean(isLAUNCH_USA_PROJECT)=" + Boolean.parseBoolean(isLAUNCH_USA_PROJECT));
            PreferenceHelper.getInstance(appContext).putBoolean("is_launch_usa_project", Boolean.parseBoolean(isLAUNCH_USA_PROJECT));
        }
        String isEUR = NetworkUtils2.getProperty(properties, "is_eur_project");
        if (!TextUtils.isEmpty(isEUR)) {
            MLog.e(tag, "isEUR Switch: " + isEUR + " Boolean.parseBoolean(isEUR)=" + Boolean.parseBoolean(isEUR));
            PreferenceHelper.getInstance(appContext).putBoolean("is_eur_project", Boolean.parseBoolean(isEUR));
        }
        String isSortSwitch = NetworkUtils2.getProperty(properties, "is_sort");
        if (!TextUtils.isEmpty(isSortSwitch)) {
            // When the country is CN (compared without case), sorting is forced off whatever the
            // property says. For example, is_sort=true with country "cn" stores false, while with
            // country "US" it stores true.
            if (LanguageUtils2.getCountry().equalsIgnoreCase("CN")) {
                PreferenceHelper.getInstance(appContext).putBoolean("is_sort", false);
            } else {
                PreferenceHelper.getInstance(appContext).putBoolean("is_sort", Boolean.parseBoolean(isSortSwitch));
            }
        }
        String isUploadSwitch = NetworkUtils2.getProperty(properties, "is_upload_report");
        if (!TextUtils.isEmpty(isUploadSwitch)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_upload_report", Boolean.parseBoolean(isUploadSwitch));
        }
        String is_some_wlan_switch = NetworkUtils2.getProperty(properties, "is_swing_logo");
        if (!TextUtils.isEmpty(is_some_wlan_switch)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_swing_logo", Boolean.parseBoolean(is_some_wlan_switch));
        }
        String is_guide = NetworkUtils2.getProperty(properties, "is_guide");
        if (!TextUtils.isEmpty(is_guide)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_guide", Boolean.parseBoolean(is_guide));
        }
        String guide_pages = NetworkUtils2.getProperty(properties, "guide_pages");
        if (!TextUtils.isEmpty(guide_pages)) {
            // The page count goes through StringUtils2.toInt before it is stored as an int
            // preference.
            int page_count = StringUtils2.toInt(guide_pages);
            PreferenceHelper.getInstance(appContext).putInt("guide_pages", page_count);
        }
        String is_themes_colorful = NetworkUtils2.getProperty(properties, "is_themes_colorful");
        if (!TextUtils.isEmpty(is_themes_colorful)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_themes_colorful", Boolean.parseBoolean(is_themes_colorful));
        }
        String is_screen_switch = NetworkUtils2.getProperty(properties, "is_screen_switch");
        if (!TextUtils.isEmpty(is_screen_switch)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_screen_switch", Boolean.parseBoolean(is_screen_switch));
        }

        String default_screen_orientation = NetworkUtils2.getProperty(properties, "default_screen_orientation");
        // Always writes a value: "portrait" in any case stores "portrait", and any other text,
        // including a missing or empty key, stores "landscape".
        if (!TextUtils.isEmpty(default_screen_orientation) && default_screen_orientation.equalsIgnoreCase("portrait")) {
            PreferenceHelper.getInstance(appContext).putString("default_screen_orientation", "portrait");
        } else {
            PreferenceHelper.getInstance(appContext).putString("default_screen_orientation", "landscape");
        }

        String need_update_gologuide = NetworkUtils2.getProperty(properties, "need_update_gologuide");
        if (!TextUtils.isEmpty(need_update_gologuide)) {
            PreferenceHelper.getInstance(appContext).putBoolean("need_update_gologuide", Boolean.parseBoolean(need_update_gologuide));
        }
        // The AppConfig constant serves as both the property key and the preference key, so
        // renaming it changes both sides together.
        String Is_Printer_Show = NetworkUtils2.getProperty(properties, AppConfig.isShowPrinterSet);
        if (!TextUtils.isEmpty(Is_Printer_Show)) {
            PreferenceHelper.getInstance(appContext).putBoolean(AppConfig.isShowPrinterSet, Boolean.parseBoolean(Is_Printer_Show));
        }
        String serialPortSwitch = NetworkUtils2.getProperty(properties, "link_mode_serialport_switch");
        if (!TextUtils.isEmpty(serialPortSwitch)) {
            Log.e(tag, "serialport switch=: " + serialPortSwitch);
            PreferenceHelper.getInstance(appContext).putBoolean("link_mode_serialport_switch", Boolean.parseBoolean(serialPortSwitch));
        }
        String wifiSupportSerialNoPrefixStr = NetworkUtils2.getProperty(properties, "wifi_support_serialno_prefix");
        if (!TextUtils.isEmpty(wifiSupportSerialNoPrefixStr)) {
            Log.e(tag, "wifi support serialno prefix=: " + wifiSupportSerialNoPrefixStr);
            PreferenceHelper.getInstance(appContext).putString("wifi_support_serialno_prefix", wifiSupportSerialNoPrefixStr);
        }

        // Kept both as the public raw string and, when non-empty, as a boolean preference under
        // is_reset_switch.
        resetSwitch = NetworkUtils2.getProperty(properties, "is_reset_switch");
        if (!TextUtils.isEmpty(resetSwitch)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_reset_switch", Boolean.parseBoolean(resetSwitch));
        }
        // Like resetSwitch, the raw text stays public in heavyduty and the parsed value is stored
        // only when present.
        heavyduty = NetworkUtils2.getProperty(properties, "is_heavyduty");
        if (!TextUtils.isEmpty(heavyduty)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_heavyduty", Boolean.parseBoolean(heavyduty));
        }

        String heavyduty_serial_no_prefix = NetworkUtils2.getProperty(properties, "heavyduty_serialNo_Prefix");
        if (!TextUtils.isEmpty(heavyduty_serial_no_prefix)) {
            PreferenceHelper.getInstance(appContext).putString("heavyduty_serialNo_Prefix", heavyduty_serial_no_prefix);
        }
        String heavyduty_serialNo_productType = NetworkUtils2.getProperty(properties, "heavyduty_seria_no_product_type");
        if (!TextUtils.isEmpty(heavyduty_serialNo_productType)) {
            PreferenceHelper.getInstance(appContext).putString("heavyduty_seria_no_product_type", heavyduty_serialNo_productType);
        }

        String clean_history_versions_switch = NetworkUtils2.getProperty(properties, "clear_history_versions_switch");
        if (!TextUtils.isEmpty(clean_history_versions_switch)) {
            PreferenceHelper.getInstance(appContext).putBoolean("clear_history_versions_switch", Boolean.parseBoolean(clean_history_versions_switch));
        }

        String isProvidesSearch = NetworkUtils2.getProperty(properties, "is_provides_search");
        if (!TextUtils.isEmpty(isProvidesSearch)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_provides_search", Boolean.parseBoolean(isProvidesSearch));
        }

        String isProvidesTranslation = NetworkUtils2.getProperty(properties, "is_provides_translation");
        if (!TextUtils.isEmpty(isProvidesTranslation)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_provides_translation", Boolean.parseBoolean(isProvidesTranslation));
        }
        String enable_breakpointresume = NetworkUtils2.getProperty(properties, "enable_breakpointresume");
        if (!TextUtils.isEmpty(enable_breakpointresume)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_breakpointresume", Boolean.parseBoolean(enable_breakpointresume));
        }
        //上传下载log
        String enable_upload_downloadlog = NetworkUtils2.getProperty(properties, "enable_upload_downloadlog");
        if (!TextUtils.isEmpty(enable_upload_downloadlog)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_upload_downloadlog", Boolean.parseBoolean(enable_upload_downloadlog));
        }
        enableHistoryDiagnose = NetworkUtils2.getProperty(properties, "enable_history_diagnose");
        if (!TextUtils.isEmpty(enableHistoryDiagnose)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_history_diagnose", Boolean.parseBoolean(enableHistoryDiagnose));
        }

        enableVinScan = NetworkUtils2.getProperty(properties, "enable_vinscan");
        if (!TextUtils.isEmpty(enableVinScan)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_vinscan", Boolean.parseBoolean(enableVinScan));
        }
        // Unlike the properties above, this value comes from NetworkUtils2.getConfigValue, a
        // separate source. It only sets the static field and is never written to preferences.
        String support_autoupgrade = NetworkUtils2.getConfigValue(appContext, "is_support_autoupgrade");
        supportAutoUpgrade = Boolean.parseBoolean(support_autoupgrade);
        // Also read through getConfigValue; it is stored as a boolean only when non-empty.
        String enable_renewals = NetworkUtils2.getConfigValue(appContext, "enable_renewals");
        if (!TextUtils.isEmpty(enable_renewals)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_renewals", Boolean.parseBoolean(enable_renewals));
        }

        cariconDisplay = NetworkUtils2.getProperty(properties, "caricon_display");
        if (!TextUtils.isEmpty(cariconDisplay)) {
            PreferenceHelper.getInstance(appContext).putBoolean("caricon_display", Boolean.parseBoolean(cariconDisplay));
        }
        enableCariconAutoUpdate = NetworkUtils2.getProperty(properties, "enable_caricon_auto_update");
        if (!TextUtils.isEmpty(enableCariconAutoUpdate)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_caricon_auto_update", Boolean.parseBoolean(enableCariconAutoUpdate));
        }
        // Only kept as raw text in the field; no preference is written for it.
        enableShare = NetworkUtils2.getProperty(properties, "enable_share");

        String isMatco = NetworkUtils2.getProperty(properties, "is_matco");
        // Assigned on every run; a missing key gives false.
        matco = Boolean.parseBoolean(isMatco);

        String isMaxFlex = NetworkUtils2.getProperty(properties, "is_maxflex");
        maxflex = Boolean.parseBoolean(isMaxFlex);
        // The two stored token and app-id values are rewritten on every start, so they always
        // follow the current flag: the first AppConstants pair when the flag is true, the default
        // pair otherwise.
        if (maxflex) {
            PreferenceHelper.getInstance(appContext).putString("LALSTOKEN", AppConstants.maxflexLalsToken);
            PreferenceHelper.getInstance(appContext).putString("MATCO_APPID", AppConstants.maxflexMatcoAppId);
        } else {
            PreferenceHelper.getInstance(appContext).putString("LALSTOKEN", AppConstants.defaultLalsToken);
            PreferenceHelper.getInstance(appContext).putString("MATCO_APPID", AppConstants.defaultMatcoAppId);
        }

        String isMaxLite = NetworkUtils2.getProperty(properties, "is_maxlite");
        maxlite = Boolean.parseBoolean(isMaxLite);

        // Parsed inline with no emptiness check; parseBoolean turns null or empty into false.
        euroPro = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_euro_pro"));

        String isPro3s = NetworkUtils2.getProperty(properties, "is_pro3s");
        // The device-variant booleans from here on are parsed unconditionally, so each one
        // reflects exactly the current bundle, with false for every absent key.
        pro3s = Boolean.parseBoolean(isPro3s);
        String isPadiii2018 = NetworkUtils2.getProperty(properties, "is_padiii_2018");
        padiii2018 = Boolean.parseBoolean(isPadiii2018);
        String isPadiii2018EN = NetworkUtils2.getProperty(properties, "is_padiii_2018EN");
        padiii2018EN = Boolean.parseBoolean(isPadiii2018EN);
        String is_zna = NetworkUtils2.getProperty(properties, "is_zna");
        zna = Boolean.parseBoolean(is_zna);
        String is_padiii = NetworkUtils2.getProperty(properties, "is_padiii");
        padiii = Boolean.parseBoolean(is_padiii);
        String isPadv2017 = NetworkUtils2.getProperty(properties, "is_padiii2017");
        padiii2017 = Boolean.parseBoolean(isPadv2017);
        String isPadv = NetworkUtils2.getProperty(properties, "is_PADV");
        padv = Boolean.parseBoolean(isPadv);
        String isPadvEn = NetworkUtils2.getProperty(properties, "is_padv_en");
        padvEn = Boolean.parseBoolean(isPadvEn);
        String isPadx = NetworkUtils2.getProperty(properties, "is_PADX");
        padx = Boolean.parseBoolean(isPadx);
        String isADAS = NetworkUtils2.getProperty(properties, "enable_adas");
        enableAdas = Boolean.parseBoolean(isADAS);
        String enableImNewUiStr = NetworkUtils2.getProperty(properties, "enable_im_new_ui");
        enableImNewUi = Boolean.parseBoolean(enableImNewUiStr);
        newUsReport = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_new_us_report"));
        launcherProject = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_launcher_project"));
        matcoUpgradeTestEnvironment = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_matco_upgrade_test_environment"));
        needHideIcon = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_need_hide_icon"));
        throttle = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_throttle"));
        padiiiUsa = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_padiii_usa"));
        padiii2018Pro3s = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_pro3s_2018"));
        openInnerTools = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "open_inner_tools"));

        String isPadiiiChery = NetworkUtils2.getProperty(properties, "is_padiii_chery");
        padiiiChery = Boolean.parseBoolean(isPadiiiChery);

        padiiiDfm = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_padiii_dfm"));
        padiiiExeed = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_padiii_exeed"));
        pro3sGleagle = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_pro3s_gleagle"));
        // The same keys were already read above for the preferences; here the static fields are
        // assigned again, unconditionally, with false when the key is absent.
        usaProject = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_usa_project"));
        launchUsaProject = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_launch_usa_project"));
        subscriptionEdition = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_subscription_edition"));
        testServer = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_test_server"));
        alternateBrand = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_alternate_brand"));
        transparentChartBackground = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_transparent_chart_background"));
        // Kept as raw text with no trimming or parsing, and returned by getCurrentCode.
        currentCode = NetworkUtils2.getProperty(properties, "current_code");
        upgradeEnabled = false;
        String isMultitasking = "is_enable_multitasking";
        isMultitasking = NetworkUtils2.getProperty(properties, isMultitasking);
        // An empty value becomes "false" before parsing; a null value reaches parseBoolean
        // directly, which also yields false.
        if ("".equals(isMultitasking)) {
            isMultitasking = "false";
        }
        enableMultitasking = Boolean.parseBoolean(isMultitasking);
        //历史诊断
        String is_show_history_diagnose = "enable_history_diagnose";
        // The local first holds the key name and is then replaced by the property value, so only
        // the value reaches the emptiness check.
        is_show_history_diagnose = NetworkUtils2.getProperty(properties, is_show_history_diagnose);
        if (!TextUtils.isEmpty(is_show_history_diagnose)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_history_diagnose", Boolean.parseBoolean(is_show_history_diagnose));
        }
        showHistoryDiagnose = "is_show_history_diagnose";
        // The public field briefly holds the key name and is then overwritten with the raw
        // property value, so after this line it may be null or empty.
        showHistoryDiagnose = NetworkUtils2.getProperty(properties, showHistoryDiagnose);
        if (!TextUtils.isEmpty(showHistoryDiagnose)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_show_history_diagnose", Boolean.parseBoolean(showHistoryDiagnose));
        }
        String iTagStr = "is_enable_send_report_to_icarzoo";
        iTagStr = NetworkUtils2.getProperty(properties, iTagStr);
        if (!TextUtils.isEmpty(iTagStr)) {
            // Stored as a boolean only when the property is non-empty, following the general
            // pattern.
            PreferenceHelper.getInstance(appContext).putBoolean("is_enable_send_report_to_icarzoo", Boolean.parseBoolean(iTagStr));
        }
        String enableEcology = "is_ecology";
        enableEcology = NetworkUtils2.getProperty(properties, enableEcology);
        if (!TextUtils.isEmpty(enableEcology)) {
            // These ecology, report and binding switches follow the same reuse pattern: the local
            // starts as the key and ends as its value.
            PreferenceHelper.getInstance(appContext).putBoolean("is_ecology", Boolean.parseBoolean(enableEcology));
        }
        String enableF6 = "is_ecology_F6";
        enableF6 = NetworkUtils2.getProperty(properties, enableF6);
        if (!TextUtils.isEmpty(enableF6)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_ecology_F6", Boolean.parseBoolean(enableF6));
        }
        String enableAitReport = "is_support_ait_report";
        enableAitReport = NetworkUtils2.getProperty(properties, enableAitReport);
        if (!TextUtils.isEmpty(enableAitReport)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_support_ait_report", Boolean.parseBoolean(enableAitReport));
        }
        String bindingConnection = "is_support_binding_flash_devices";
        bindingConnection = NetworkUtils2.getProperty(properties, bindingConnection);
        if (!TextUtils.isEmpty(bindingConnection)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_support_binding_flash_devices", Boolean.parseBoolean(bindingConnection));
        }
        String enableLicensePlateAutoDetect = "is_enable_license_plate_auto_detect";
        enableLicensePlateAutoDetect = NetworkUtils2.getProperty(properties, enableLicensePlateAutoDetect);
        if (!TextUtils.isEmpty(enableLicensePlateAutoDetect)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_enable_license_plate_auto_detect", Boolean.parseBoolean(enableLicensePlateAutoDetect));
        }
        String clearAppDataIfExitSwitch = "clean_app_data_switch";
        clearAppDataIfExitSwitch = NetworkUtils2.getProperty(properties, clearAppDataIfExitSwitch);
        if (!TextUtils.isEmpty(clearAppDataIfExitSwitch)) {
            PreferenceHelper.getInstance(appContext).putBoolean("clean_app_data_switch", Boolean.parseBoolean(clearAppDataIfExitSwitch));
        }
        enableFavorites = "is_enable_favorites";
        // The public field ends up holding the raw text, while the parsed boolean goes to
        // preferences only when that text is non-empty.
        enableFavorites = NetworkUtils2.getProperty(properties, enableFavorites);
        if (!TextUtils.isEmpty(enableFavorites)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_enable_favorites", Boolean.parseBoolean(enableFavorites));
        }

        String car_and_heavyduty_prefix = NetworkUtils2.getProperty(properties, "car_and_heavyduty_prefix");
        if (!TextUtils.isEmpty(car_and_heavyduty_prefix)) {
            // Prefix and product-type values for the combined car and heavy-duty case are stored
            // as text.
            PreferenceHelper.getInstance(appContext).putString("car_and_heavyduty_prefix", car_and_heavyduty_prefix);
        }
        String car_and_heavyduty_product_type = NetworkUtils2.getProperty(properties, "car_and_heavyduty_product_type");
        if (!TextUtils.isEmpty(car_and_heavyduty_product_type)) {
            PreferenceHelper.getInstance(appContext).putString("car_and_heavyduty_product_type", car_and_heavyduty_product_type);
        }

        String is_hire_purchase_app = NetworkUtils2.getProperty(properties, "is_hire_purchase_app");
        if (!TextUtils.isEmpty(is_hire_purchase_app)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_hire_purchase_app", Boolean.parseBoolean(is_hire_purchase_app));
        }
        String new_car_prefix = NetworkUtils2.getProperty(properties, "new_car_prefix");
        if (!TextUtils.isEmpty(new_car_prefix)) {
            PreferenceHelper.getInstance(appContext).putString("new_car_prefix", new_car_prefix);
        }
        String new_car_product_type = NetworkUtils2.getProperty(properties, "new_car_product_type");
        if (!TextUtils.isEmpty(new_car_product_type)) {
            PreferenceHelper.getInstance(appContext).putString("new_car_product_type", new_car_product_type);
        }

        //升级中心的版本号
        String upgrade_center_version = NetworkUtils2.getProperty(properties, "upgrade_center_version");
        // The upgrade-center version is logged and stored as a string, without any version
        // parsing.
        if (!TextUtils.isEmpty(upgrade_center_version)) {
            MLog.e(tag, "upgradeVersion=: " + upgrade_center_version);
            PreferenceHelper.getInstance(appContext).putString("upgrade_center_version", upgrade_center_version);
        }
        String Enable_Online_Programming = NetworkUtils2.getProperty(properties, "enable_online_programming");
        if (!TextUtils.isEmpty(Enable_Online_Programming)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_online_programming", Boolean.parseBoolean(Enable_Online_Programming));
        }
        String Enable_Toolbox = NetworkUtils2.getProperty(properties, "enable_Toolbox");
        if (!TextUtils.isEmpty(Enable_Toolbox)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_Toolbox", Boolean.parseBoolean(Enable_Toolbox));
        }
        String Enable_Online_Service = NetworkUtils2.getProperty(properties, "enable_online_service");
        if (!TextUtils.isEmpty(Enable_Online_Service)) {
            Log.e(tag, "enable_online_service= " + Enable_Online_Service);
            // The stored value is the AND of the property and
            // OnlineServiceUtils.isOnlineServiceSupported(). For example, "true" on a build where
            // support is false stores false.
            PreferenceHelper.getInstance(appContext).putBoolean("enable_online_service", Boolean.parseBoolean(Enable_Online_Service) && OnlineServiceUtils.isOnlineServiceSupported());
        }
        String is_enable_ship_download = NetworkUtils2.getProperty(properties, "enable_home_page_online_service");
        if (!TextUtils.isEmpty(is_enable_ship_download)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_home_page_online_service", Boolean.parseBoolean(is_enable_ship_download));
        }

        String enable_delete_png = NetworkUtils2.getProperty(properties, "enable_delete_png");
        if (!TextUtils.isEmpty(enable_delete_png)) {
            Log.e(tag, "enable_online_service= " + enable_delete_png);
            PreferenceHelper.getInstance(appContext).putBoolean("enable_delete_png", Boolean.parseBoolean(enable_delete_png));
        }

        //enable paypal pincard switch
        String enable_paypal_pincard = NetworkUtils2.getProperty(properties, "enable_paypal_pincard");
        if (!TextUtils.isEmpty(enable_paypal_pincard)) {
            Log.e(tag, "enable_paypal_pincard= " + enable_paypal_pincard);
            PreferenceHelper.getInstance(appContext).putBoolean("enable_paypal_pincard", Boolean.parseBoolean(enable_paypal_pincard));
        }
        String is_torque_car_icon_style = NetworkUtils2.getProperty(properties, "is_torque_car_icon_style");
        if (!TextUtils.isEmpty(is_torque_car_icon_style)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_torque_car_icon_style", Boolean.parseBoolean(is_torque_car_icon_style));
        }
        String is_small_ecology_style = NetworkUtils2.getProperty(properties, "is_small_ecology_style");
        if (!TextUtils.isEmpty(is_small_ecology_style)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_small_ecology_style", Boolean.parseBoolean(is_small_ecology_style));
        }
        String can_search_car = NetworkUtils2.getProperty(properties, "can_search_car");
        if (!TextUtils.isEmpty(can_search_car)) {
            PreferenceHelper.getInstance(appContext).putBoolean("can_search_car", Boolean.parseBoolean(can_search_car));
        }

        String support_setting_default_printer = NetworkUtils2.getProperty(properties, "support_setting_default_printer");
        if (!TextUtils.isEmpty(support_setting_default_printer)) {
            // Only the exact lowercase "true" counts here, unlike parseBoolean elsewhere, so
            // "TRUE" stores false. A false result also writes default_printer_is_system=false.
            boolean support = "true".equals(support_setting_default_printer);
            PreferenceHelper.getInstance(appContext).putBoolean("support_setting_default_printer", support);
            if (!support) {
                PreferenceHelper.getInstance(appContext).putBoolean("default_printer_is_system", false);
            }
        }

        // This write runs on every start, with no emptiness check, and again requires the exact
        // string "true"; a missing key stores false.
        boolean isSystemPrinter = "true".equals(NetworkUtils2.getProperty(properties, "default_printer_is_system"));
        PreferenceHelper.getInstance(appContext).putBoolean("default_printer_is_system", isSystemPrinter);


        String s_c_s_c = NetworkUtils2.getProperty(properties, "support_compare_system_code");
        if (!TextUtils.isEmpty(s_c_s_c)) {
            PreferenceHelper.getInstance(appContext).putBoolean("support_compare_system_code", Boolean.parseBoolean(s_c_s_c));
        }

        String s_site_collection = NetworkUtils2.getProperty(properties, "support_site_collection");
        if (!TextUtils.isEmpty(s_site_collection)) {
            PreferenceHelper.getInstance(appContext).putBoolean("support_site_collection", Boolean.parseBoolean(s_site_collection));
        }

        String is_enable_speech = NetworkUtils2.getProperty(properties, "is_enable_speech");
        if (!TextUtils.isEmpty(is_enable_speech)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_enable_speech", Boolean.parseBoolean(is_enable_speech));
        }

        String ss_s_c_tb = NetworkUtils2.getProperty(properties, "support_system_contents_table");
        if (!TextUtils.isEmpty(ss_s_c_tb)) {
            PreferenceHelper.getInstance(appContext).putBoolean("support_system_contents_table", Boolean.parseBoolean(ss_s_c_tb));
        }

        String sEnableSampleDs = NetworkUtils2.getProperty(properties, "is_enable_sample_ds");
        if (!TextUtils.isEmpty(sEnableSampleDs)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_enable_sample_ds", Boolean.parseBoolean(sEnableSampleDs));
        }
        // These class names are refreshed on every run and returned by the static getters. They
        // are plain strings; nothing here checks that the classes exist.
        diagClassName = NetworkUtils2.getProperty(properties, "diag_class_name");
        diagActivityClassNameMatco = NetworkUtils2.getProperty(properties, "diag_activity_class_name_matco");
        managementActivityClassName = NetworkUtils2.getProperty(properties, "management_activity_class_name_matco");
        applicationActivityClassName = NetworkUtils2.getProperty(properties, "application_activity_class_name_matco");
        settingActivityClassName = NetworkUtils2.getProperty(properties, "setting_activity_class_name");
        upgradeClassName = NetworkUtils2.getProperty(properties, "upgrade_class_name");
        String is_division_upgrade_show = NetworkUtils2.getProperty(properties, "is_division_upgrade_show");
        if (!TextUtils.isEmpty(is_division_upgrade_show)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_division_upgrade_show", Boolean.parseBoolean(is_division_upgrade_show));
        }
        String is_enable_vehicle_voltage = NetworkUtils2.getProperty(properties, "enable_vehicle_voltage");
        if (!TextUtils.isEmpty(is_enable_vehicle_voltage)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_vehicle_voltage", Boolean.parseBoolean(is_enable_vehicle_voltage));
        }
        String is_newqcar = NetworkUtils2.getProperty(properties, "is_newqcar");
        if (!TextUtils.isEmpty(is_newqcar)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_newqcar", Boolean.parseBoolean(is_newqcar));
        }
        String is_topdon_server = NetworkUtils2.getProperty(properties, "is_topdon_server");
        if (!TextUtils.isEmpty(is_topdon_server)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_topdon_server", Boolean.parseBoolean(is_topdon_server));
        }
        // Parsed unconditionally, so isSmallEcologyJaccarzy is false whenever the key is absent.
        smallEcologyJaccarzy = Boolean.parseBoolean(NetworkUtils2.getProperty(properties, "is_small_ecology_jaccarzy"));
        String stdcfg_version = NetworkUtils2.getProperty(properties, "stdcfg_version");
        if (!TextUtils.isEmpty(stdcfg_version)) {
            // The standard config version is logged and stored as text when present.
            MLog.e(tag, "stdcfg_version: " + stdcfg_version);
            PreferenceHelper.getInstance(appContext).putString("stdcfg_version", stdcfg_version);
        }
        String argeemodifystdcfg = NetworkUtils2.getProperty(properties, "argee_modify_stdcfg");
        if (!TextUtils.isEmpty(argeemodifystdcfg)) {
            PreferenceHelper.getInstance(appContext).putBoolean("argee_modify_stdcfg", Boolean.parseBoolean(argeemodifystdcfg));
        }
        String enablewallet = NetworkUtils2.getProperty(properties, "enable_cars_Wallet");
        if (!TextUtils.isEmpty(enablewallet)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_cars_Wallet", Boolean.parseBoolean(enablewallet));
        }
        String isBaicyxProject = NetworkUtils2.getProperty(properties, "is_baicyx_project");
        if (!TextUtils.isEmpty(isBaicyxProject)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_baicyx_project", Boolean.parseBoolean(isBaicyxProject));
        }
        String smartbox30SupportSerialnoPrefixStr = NetworkUtils2.getProperty(properties, "smartbox30_support_serialno_prefix");
        if (!TextUtils.isEmpty(smartbox30SupportSerialnoPrefixStr)) {
            PreferenceHelper.getInstance(appContext).putString("smartbox30_support_serialno_prefix", smartbox30SupportSerialnoPrefixStr);
        }

        String is_pro6_style = NetworkUtils2.getProperty(properties, "is_Pro6_Style");
        if (!TextUtils.isEmpty(is_pro6_style)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_Pro6_Style", Boolean.parseBoolean(is_pro6_style));
        }

        // only taken from the properties while no value is stored yet
        if (PreferenceHelper.getInstance(appContext).getInt("web_theme_color", -1) == -1) {
            // Reached only while the stored int equals the -1 default, which means no value is
            // stored or -1 is. For example, with nothing stored and the property "3", 3 is stored,
            // and later runs keep 3 even if the property changes.
            String web_theme_color = NetworkUtils2.getProperty(properties, "web_theme_color");
            if (!TextUtils.isEmpty(web_theme_color)) {
                // Integer.parseInt throws NumberFormatException on text that is not a number.
                // Nothing in this method catches it, so the exception leaves applyProperties and
                // init.
                PreferenceHelper.getInstance(appContext).putInt("web_theme_color", Integer.parseInt(web_theme_color));
            }
        }
        //在线诊断社区
        String enable_diagnostic_community = NetworkUtils2.getProperty(properties, "enable_diagnostic_community");
        if (!TextUtils.isEmpty(enable_diagnostic_community)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_diagnostic_community", Boolean.parseBoolean(enable_diagnostic_community));
        }

        String remind = NetworkUtils2.getProperty(properties, "is_remind");
        if (!TextUtils.isEmpty(remind)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_remind", Boolean.parseBoolean(remind));
        }
        String is_enable_report_save_with_xml = NetworkUtils2.getProperty(properties, "is_enable_Report_save_with_xml");
        if (!TextUtils.isEmpty(is_enable_report_save_with_xml)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_enable_Report_save_with_xml", Boolean.parseBoolean(is_enable_report_save_with_xml));
        }
        String is_enable_export_DS_record_to_csv = NetworkUtils2.getProperty(properties, "is_enable_export_DS_record_to_csv");
        if (!TextUtils.isEmpty(is_enable_export_DS_record_to_csv)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_enable_export_DS_record_to_csv", Boolean.parseBoolean(is_enable_export_DS_record_to_csv));
        }
        //双wifi模块
        String is_support_dual_wifi = NetworkUtils2.getProperty(properties, "is_support_dual_wifi");
        if (!TextUtils.isEmpty(is_support_dual_wifi)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_support_dual_wifi", Boolean.parseBoolean(is_support_dual_wifi));
        }
        String repairt_guide = NetworkUtils2.getProperty(properties, "repairt_guide");
        if (!TextUtils.isEmpty(repairt_guide)) {
            PreferenceHelper.getInstance(appContext).putBoolean("repairt_guide", Boolean.parseBoolean(repairt_guide));
        }
        String is_PADV_Style = NetworkUtils2.getProperty(properties, "is_PADV_Style");
        if (!TextUtils.isEmpty(is_PADV_Style)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_PADV_Style", Boolean.parseBoolean(is_PADV_Style));
        }
        //PADIII生态
        String is_padiii_ecology = NetworkUtils2.getProperty(properties, "is_padiii_ecology");
        if (!TextUtils.isEmpty(is_padiii_ecology)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_ecology", Boolean.parseBoolean(is_padiii_ecology));
        }
        String is_hanteng_project = NetworkUtils2.getProperty(properties, "is_hanteng_project");
        if (!TextUtils.isEmpty(is_hanteng_project)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_hanteng_project", Boolean.parseBoolean(is_hanteng_project));
        }
        String is_support_tbox = NetworkUtils2.getProperty(properties, "is_support_tbox");
        if (!TextUtils.isEmpty(is_support_tbox)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_support_tbox", Boolean.parseBoolean(is_support_tbox));
        }
        //红色项目
        String is_red_project = NetworkUtils2.getProperty(properties, "is_red_project");
        if (!TextUtils.isEmpty(is_red_project)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_red_project", Boolean.parseBoolean(is_red_project));
        }
        String is_padiiien_project = NetworkUtils2.getProperty(properties, "is_padiiien_project");
        if (!TextUtils.isEmpty(is_padiiien_project)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_padiiien_project", Boolean.parseBoolean(is_padiiien_project));
        }
        String is_padiii_chery = NetworkUtils2.getProperty(properties, "is_padiii_chery");
        if (!TextUtils.isEmpty(is_padiii_chery)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_chery", Boolean.parseBoolean(is_padiii_chery));
        }
        String is_padiii_dfm = NetworkUtils2.getProperty(properties, "is_padiii_dfm");
        if (!TextUtils.isEmpty(is_padiii_dfm)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_dfm", Boolean.parseBoolean(is_padiii_dfm));
        }
        String is_padiii_exeed = NetworkUtils2.getProperty(properties, "is_padiii_exeed");
        if (!TextUtils.isEmpty(is_padiii_exeed)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_exeed", Boolean.parseBoolean(is_padiii_exeed));
        }
        String is_padiii_dflz = NetworkUtils2.getProperty(properties, "is_padiii_dflz");
        if (!TextUtils.isEmpty(is_padiii_dflz)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_dflz", Boolean.parseBoolean(is_padiii_dflz));
        }
        String is_main_engine_project = NetworkUtils2.getProperty(properties, "is_mian_engine_project");
        if (!TextUtils.isEmpty(is_main_engine_project)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_mian_engine_project", Boolean.parseBoolean(is_main_engine_project));
        }
        //pro3s
        String is_Pro3s_Gleagle = NetworkUtils2.getProperty(properties, "is_pro3s_gleagle");
        if (!TextUtils.isEmpty(is_Pro3s_Gleagle)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_pro3s_gleagle", Boolean.parseBoolean(is_Pro3s_Gleagle));
        }
        String is_EUROPRO4_PROJECT = NetworkUtils2.getProperty(properties, "is_europro4_project");
        if (!TextUtils.isEmpty(is_EUROPRO4_PROJECT)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_europro4_project", Boolean.parseBoolean(is_EUROPRO4_PROJECT));
        }
        //euroTab
        String is_EUROTAB_PROJECT = NetworkUtils2.getProperty(properties, "is_eurotab_project");
        if (!TextUtils.isEmpty(is_EUROTAB_PROJECT)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_eurotab_project", Boolean.parseBoolean(is_EUROTAB_PROJECT));
        }
        String is_EUROPROHD_PROJECT = NetworkUtils2.getProperty(properties, "is_europrohd_project");
        if (!TextUtils.isEmpty(is_EUROPROHD_PROJECT)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_europrohd_project", Boolean.parseBoolean(is_EUROPROHD_PROJECT));
        }
        String isArtipadProject = NetworkUtils2.getProperty(properties, "is_artipad_project");
        if (!TextUtils.isEmpty(isArtipadProject)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_artipad_project", Boolean.parseBoolean(isArtipadProject));
        }

        String isVcdsProject = NetworkUtils2.getProperty(properties, "is_vcds_project");
        if (!TextUtils.isEmpty(isVcdsProject)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_vcds_project", Boolean.parseBoolean(isVcdsProject));
        }

        String isSmallEcologyProject = NetworkUtils2.getProperty(properties, "is_small_ecology_project");
        if (!TextUtils.isEmpty(isSmallEcologyProject)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_small_ecology_project", Boolean.parseBoolean(isSmallEcologyProject));
        }
        String IS_MAC_TOOLS_PROJECT = NetworkUtils2.getProperty(properties, "is_mac_tools_project");
        if (!TextUtils.isEmpty(IS_MAC_TOOLS_PROJECT)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_mac_tools_project", Boolean.parseBoolean(IS_MAC_TOOLS_PROJECT));
        }
        //PADIII2018(KO)
        String IS_PADIII_2018_KO_PROJECT = NetworkUtils2.getProperty(properties, "is_padiii_2018KO");
        if (!TextUtils.isEmpty(IS_PADIII_2018_KO_PROJECT)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_2018KO", Boolean.parseBoolean(IS_PADIII_2018_KO_PROJECT));
        }
        String is_padiii_czw_project = NetworkUtils2.getProperty(properties, "is_padiii_czw_project");
        if (!TextUtils.isEmpty(is_padiii_czw_project)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_czw_project", Boolean.parseBoolean(is_padiii_czw_project));
        }
        // Read through getConfigValue, not the properties. The preference is written in both
        // branches, so an empty value stores false rather than leaving an older true in place.
        String is_padiii_cheryholding = NetworkUtils2.getConfigValue(appContext, "is_padiii_cheryholding");
        if (!TextUtils.isEmpty(is_padiii_cheryholding)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_cheryholding", Boolean.parseBoolean(is_padiii_cheryholding));
        } else {
            PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_cheryholding", false);
        }

        String is_clear_cache = NetworkUtils2.getProperty(properties, "clear_cache");
        if (!TextUtils.isEmpty(is_clear_cache)) {
            PreferenceHelper.getInstance(appContext).putBoolean("clear_cache", Boolean.parseBoolean(is_clear_cache));
        }

        String install_clean_toolApp = NetworkUtils2.getProperty(properties, "install_clean_toolApp");
        if (!TextUtils.isEmpty(install_clean_toolApp)) {
            PreferenceHelper.getInstance(appContext).putBoolean("install_clean_toolApp", Boolean.parseBoolean(install_clean_toolApp));
        }

        String version = NetworkUtils2.getProperty(properties, "clean_version");
        if (!TextUtils.isEmpty(version)) {
            // Integer.valueOf throws NumberFormatException for text that is not an integer (for
            // example "1.2"), and the exception leaves init.
            PreferenceHelper.getInstance(appContext).putInt("clean_version", Integer.valueOf(version));
        }

        String apk_soft_name = NetworkUtils2.getProperty(properties, "apk_soft_name");
        if (!TextUtils.isEmpty(apk_soft_name)) {
            PreferenceHelper.getInstance(appContext).putString("apk_soft_name", apk_soft_name);
        }

        String current_device_district = NetworkUtils2.getProperty(properties, "current_device_district");
        if (!TextUtils.isEmpty(current_device_district)) {
            PreferenceHelper.getInstance(appContext).putString("current_device_district", current_device_district);
        }

        String if_uninstall_apps = NetworkUtils2.getProperty(properties, "if_uninstall_apps");
        if (!TextUtils.isEmpty(if_uninstall_apps)) {
            PreferenceHelper.getInstance(appContext).putBoolean("if_uninstall_apps", Boolean.parseBoolean(if_uninstall_apps));
        }

        String report_style_table = NetworkUtils2.getProperty(properties, "report_style_table");
        if (!TextUtils.isEmpty(report_style_table)) {
            PreferenceHelper.getInstance(appContext).putBoolean("report_style_table", Boolean.parseBoolean(report_style_table));
        }

        String enable_blacklist = NetworkUtils2.getProperty(properties, "enable_blacklist");
        if (!TextUtils.isEmpty(enable_blacklist)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_blacklist", Boolean.parseBoolean(enable_blacklist));
        }
        String enable_advertise = NetworkUtils2.getProperty(properties, "enable_advertise");
        if (!TextUtils.isEmpty(enable_advertise)) {
            PreferenceHelper.getInstance(appContext).putBoolean("enable_advertise", Boolean.parseBoolean(enable_advertise));
        }
        String isBlockChains = NetworkUtils2.getProperty(properties, "is_block_chain_project");
        if (!TextUtils.isEmpty(isBlockChains)) {
            // Assigned only when non-empty, so without the key the field keeps its previous
            // in-memory value, which is false in a fresh process.
            blockChainProject = Boolean.parseBoolean(isBlockChains);
        }
        String is_share_maintenance_project = NetworkUtils2.getProperty(properties, "is_share_maintenance_project");
        if (!TextUtils.isEmpty(is_share_maintenance_project)) {
            // Same conditional assignment as blockChainProject; only the static field is set, with
            // no preference.
            shareMaintenanceProject = Boolean.parseBoolean(is_share_maintenance_project);
        }
        String isShowOdo = NetworkUtils2.getProperty(properties, "is_show_odo");
        if (!TextUtils.isEmpty(isShowOdo)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_show_odo", Boolean.parseBoolean(isShowOdo));
        }
        showHeavydutyClassification = "is_show_heavyduty_classification";
        // The public field first gets the key name and is then replaced by the raw property value
        // before the emptiness check.
        showHeavydutyClassification = NetworkUtils2.getProperty(properties, showHeavydutyClassification);
        if (!TextUtils.isEmpty(showHeavydutyClassification)) {
            PreferenceHelper.getInstance(appContext).putBoolean("is_show_heavyduty_classification", Boolean.parseBoolean(showHeavydutyClassification));
        }
        try {
            // Written on every run; parseBoolean turns a missing key into false. Any exception
            // raised while reading or storing is caught and dropped, so applyProperties continues
            // with the next key.
            PreferenceHelper.getInstance(appContext).putBoolean(AppConfig.dialogContentPrint, Boolean.parseBoolean(NetworkUtils2.getProperty(properties, AppConfig.dialogContentPrint)));
        } catch (Exception e) {
        }
        String isNeedRemainDiagnoseServicesWithDisconnect = NetworkUtils2.getProperty(properties, "is_need_remain_diagnose_services_with_disconnect");
        if (!TextUtils.isEmpty(isNeedRemainDiagnoseServicesWithDisconnect)) {
            // Whether diagnosis services stay up after a disconnect; stored as a boolean only when
            // present.
            PreferenceHelper.getInstance(appContext).putBoolean("is_need_remain_diagnose_services_with_disconnect", Boolean.parseBoolean(isNeedRemainDiagnoseServicesWithDisconnect));
        }
    }

    /**
     * Static and separate from init, so other callers can run it too; init passes
     * ApplicationConfig.context, which initApplicationConfig has just set.
     */
    public static final void initImageLoader(Context mContext) {
        // A null context returns early, leaving the image loader uninitialised rather than
        // throwing.
        if (mContext == null) {
            return;
        }
        // builds the image loader configuration: 2 MB memory cache, 50 MB disk cache, FIFO task order
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration localImageLoaderConfig = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(mContext).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(256).diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO).build();

        // initialise the image loader with this configuration
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(localImageLoaderConfig);

        // Turns off the image library's internal logging. This is global library state, so it
        // affects every ImageLoader user in the process.
        com.nostra13.universalimageloader.utils.L.disableLogging();
    }

    /**
     * Replaces the app resources' locale with the one from LanguageUtils2 and pushes the change
     * through updateConfiguration, keeping the current display metrics. init does this before the
     * property step.
     */
    private void updateLocale() {
        Resources resources = appContext.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale locale = LanguageUtils2.getLocale(appContext);
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        // Logs the locale applied, under the fixed tag "local".
        Log.i("local", locale.toString());
    }

    public static boolean isBlockChainProject() {
        return blockChainProject;
    }

    /**
     * Resolves the country from the stored current_country preference, falling back to
     * LanguageUtils2.getCountry() when nothing is stored.
     */
    public static boolean isCnRegion(Context context) {
        String country = PreferenceHelper.getInstance(context).getString("current_country", LanguageUtils2.getCountry());
        // When both the stored value and the fallback are empty or null,
        // DiagnoseUtils.isCnDefault() makes the decision.
        if (TextUtils.isEmpty(country)) {
            return DiagnoseUtils.isCnDefault();
        }
        // An exact, case-sensitive comparison: "CN" gives true, while "cn" or "US" give false.
        return "CN".equals(country);
    }

    public static boolean isEnableAdas() {
        return enableAdas;
    }

    public static boolean isEnableImNewUi() {
        return enableImNewUi;
    }

    public static boolean isZna() {
        return zna;
    }

    public static boolean isLauncherProject() {
        return launcherProject;
    }

    public static boolean isMatcoUpgradeTestEnvironment() {
        return matcoUpgradeTestEnvironment;
    }

    public static boolean isRegistering() {
        return registering;
    }

    public static boolean isMatcoBusiness() {
        return matcoBusiness;
    }

    /**
     * The order matters. The Handler and appContext must exist before initApplicationConfig, which
     * reads appContext; the locale and data path are set before the properties are applied; and
     * initImageLoader needs the ApplicationConfig.context set earlier. Running init again repeats
     * every step and rewrites the statics and preferences.
     */
    public void init(final Context mContext) {
        // Runs first so that the Handler is bound to the calling thread's Looper before anything
        // else.
        createMainHandler();
        setAppContext(mContext);
        // Fills ApplicationConfig and picks the app id from the region, which depends on the
        // appContext just stored.
        initApplicationConfig(mContext);
        updateLocale();
        initDataPath();
        // Runs after the locale update; the is_sort handling inside reads the country through
        // LanguageUtils2.
        applyProperties();
        // Turns the data-stream filter on for every start, whatever the properties say.
        DataStreamFilter.setEnabled(true);
        // Passes ApplicationConfig.context, which equals mContext after initApplicationConfig.
        initImageLoader(ApplicationConfig.context);
        // The mapping table is loaded last, so findMatchingPackages returns an empty list for any
        // call made before this line completes.
        packageMappings = DeviceUtils2.readWorkbook(mContext, "tyToZy.xls");
        // Clears any saved upgrade serial number on every start, then marks the login state with
        // the string "1".
        PreferenceHelper.getInstance(mContext).remove("savedUpgradeSerialNo");
        PreferenceHelper.getInstance(mContext).putString("login_state","1");
    }

    /**
     * Created eagerly when the class loads; it has no fields of its own, and the static state is
     * shared by all callers.
     */
    private static final AppInitializer instance = new AppInitializer();

    /**
     * Returns the same eager instance on every call; there is no lazy creation or locking.
     */
    public static AppInitializer getInstance() {
        return instance;
    }

    /** The launch-time start: init with the application's context. */
    public void start() {
        // Delegates to init, so the same requirements apply, including that the calling thread
        // must have a Looper for createMainHandler.
        init(BaseApplication.getContext());
    }
}
