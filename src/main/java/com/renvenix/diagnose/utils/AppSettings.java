/*
 * Sets the application up once at startup and then holds its configuration for the whole process.
 * init stores a Handler and the application Context in static fields, fills ApplicationConfig,
 * applies the chosen locale, passes the files directory to StoragePath, reads the bundled
 * properties and configures ImageLoader, in that order. loadProperties copies most property keys
 * into PreferenceHelper and usually skips keys whose value is empty, so values stored on an
 * earlier start survive. A subset of keys is also kept in static fields, which the static getters
 * return, and these stay at their defaults until init has run. init is an instance method that
 * writes only statics, so every call overwrites the shared state. getMappedNames looks up a name
 * in a two-column table that init loads from an asset.
 */
package com.renvenix.diagnose.utils;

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

import com.renvenix.diagnose.Common.AppConstants;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.ExcelEntry;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.LocaleUtil;
import app.config2.PathUtils;
import app.config2.StringUtils2;
import com.renvenix.framework.cache.DiagConfig;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.cache.StoragePath;
import com.renvenix.framework.printing.Logger;
import app.printer2.lang.LanguageUtils2;
import com.renvenix.physics.utils.DebugModeHelper;
import com.renvenix.physics.utils.LogUtils;
import softpackage.util.PackageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.evratix.common.config.ApplicationConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * 应用配置类
 * @ClassName: AppSettings
 */
public class AppSettings {
	
	/**
	 * Assigned by initHandler on whatever thread calls init. getHandler returns null before that.
	 */
	private static Handler mainHandler;
	
	/**
	 * Shared by every helper below. initConfig, initLocale, initFilesDir and loadProperties all
	 * dereference it, so setAppContext must run before any of them.
	 */
	private static Context appContext;

	/**
	 * This is an instance field, unlike the rest of the state here. It is the log tag for
	 * getMetaData and for the messages written by loadProperties.
	 */
	private final String logTag = AppSettings.class.getSimpleName();

	/**
	 * Only the properties key "debug" changes this. It stays false when the key is empty or
	 * missing, and unlike the two logger switches it never includes the DebugModeHelper result.
	 */
	private static boolean debug = false;

	/*系统初始化*/
	public void init(Context context){
		// A Handler built with no arguments binds to the calling thread's Looper and throws if
		// that thread has none, so init has to run on a thread with a Looper.
		initHandler();
		// Must run before initConfig, because initConfig passes the static appContext to
		// isChinaRegion rather than its own context parameter.
		setAppContext(context);
		// Sets ApplicationConfig.context, which the initImageLoader call below reads.
		initConfig(context);
		initLocale();
		initFilesDir();
		// Runs after initLocale and initFilesDir but reads only appContext, so what it stores does
		// not depend on those two steps.
		loadProperties();
		// ApplicationConfig.context was assigned by initConfig a few steps earlier. If it were
		// null, initImageLoader would return without configuring ImageLoader.
		initImageLoader(ApplicationConfig.context);
		// Loads the two-column table that getMappedNames searches. If this yields null or an empty
		// list, every lookup returns an empty list.
		tyToZyList = CommonUtils.readEntriesFromAsset(context, "tyToZy.xls");

		// Runs on every init: any saved "savedUpgradeSerialNo" is dropped and "login_state" is
		// reset to "1", whatever it held before.
		PreferenceHelper.getInstance(context).remove("savedUpgradeSerialNo");
		PreferenceHelper.getInstance(context).putString("login_state", "1");
	}

	/**
	 * Walks the running app processes and keeps the name whose pid equals this process's pid. The
	 * last match wins, and the empty string is returned when nothing matches.
	 */
	private String  getProcessName (Context context) {
		// The pid of the current process, compared against each entry below.
		int pid = android.os.Process.myPid();

		String processName = "";

		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
			if (process.pid == pid) {
				processName = process.processName;
			}
		}
		return processName;
	}

	/**
	 * Reads one string from the application's manifest meta-data and logs the key and value. On
	 * NameNotFoundException it prints the stack trace and returns the initial empty string.
	 */
	private String getMetaData(String key){
		String value = "";
		try {
			ApplicationInfo appInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(),
					PackageManager.GET_META_DATA);
			value = appInfo.metaData.getString(key);
			Log.d(logTag, key + ", value: " + value);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * Reports only the properties "debug" value, so it can be false while the logger switches are
	 * true because of DebugModeHelper.
	 */
	public static boolean isDebug() {
		return debug;
	}
	
	/*创建Handler*/
	private static void initHandler(){
		mainHandler = new Handler();
	}
	
	/**
	 * Null until init has run. Runnables posted to it execute on the thread that called init.
	 */
	public static Handler getHandler(){
		return mainHandler;
	}

	private static void setAppContext(Context context){
		appContext = context;
	}
	
	/**
	 * Returns the Context handed to init, or null before init has run.
	 */
	public static Context getContext(){
		return appContext;
	}

	/**
	 * Copies the Context, its resources and the package name into the shared ApplicationConfig
	 * fields, then sets the region-dependent fields.
	 */
	private static void initConfig(Context context) {
		ApplicationConfig.context = context;
		ApplicationConfig.resouce = context.getResources();
		ApplicationConfig.packageName = context.getPackageName();
		// A second Handler, separate from mainHandler but bound to the same calling thread.
		ApplicationConfig.handler = new Handler();
		// The region decides two fields together. China gives IS_OVERSEA_PROJECT false and APP_ID
		// "151"; any other result gives true and "1522".
		if(isChinaRegion(appContext)){
			ApplicationConfig.IS_OVERSEA_PROJECT = false;
			ApplicationConfig.APP_ID = "151";
		}else{
			ApplicationConfig.IS_OVERSEA_PROJECT = true;
			ApplicationConfig.APP_ID = "1522";
		}
	}

	/**
	 * 判断是否是中国区
	 */
	public static boolean isChinaRegion(Context context){
		// A stored "current_country" preference takes priority. The device country from
		// LanguageUtils2 is used only as the default when nothing is stored.
		String country = PreferenceHelper.getInstance(context).getString("current_country", LanguageUtils2.getCountry());
		// An empty country from either source falls back to FormatUtils.isDomesticVersion().
		// Otherwise the comparison is case-sensitive, so "CN" gives true and "cn" gives false.
		if (TextUtils.isEmpty(country)) {
			return FormatUtils.isDomesticVersion();
		} else {
			return "CN".equals(country);
		}
	}

	
	
	/*初始化应用语言*/
	private void initLocale(){
		// Works on the Resources shared through appContext, so resource lookups made after this
		// step use the chosen locale.
		Resources res = appContext.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration config = res.getConfiguration();
		Locale l = LanguageUtils2.getLocale(appContext);
		// Sets the locale on the live Configuration object; updateConfiguration below then applies
		// it together with the current display metrics.
		config.locale = l;
		res.updateConfiguration(config, dm);
		// l is dereferenced here, so LanguageUtils2.getLocale must return a non-null Locale for
		// init to continue.
		Log.i("local", l.toString());
	}
	
	/**
	 * 初始化文件路径
	 */
	private void initFilesDir() {
		// Passes StoragePath the absolute path of the app-private files directory taken from
		// appContext.
		StoragePath.init(appContext.getFilesDir().getPath());
	}
	
	
	/*获取配置参数*/
	private void loadProperties() {
		// Every key below is read from this one Properties object except three, which go through
		// CommonUtils2.readProperty. Most blocks write a preference only when the value is
		// non-empty. Boolean.parseBoolean accepts only "true", in any letter case, so "yes" or "1"
		// store false.
		Properties properties = CommonUtils2.loadProperties(appContext);
		String debug_str = CommonUtils2.getProperty(properties, "debug");
		// The DebugModeHelper result is OR-ed into both logger switches below but is never stored
		// in the static debug.
		boolean BuildConfig = DebugModeHelper.getInstance(appContext).isDebugMode();

		// When "debug" is absent, the logger switches are left as they were, even if debug mode is
		// on. Example: debug=false with debug mode on leaves isDebug() false but enables both
		// loggers.
		if(!TextUtils.isEmpty(debug_str)){
			debug = Boolean.parseBoolean(debug_str);
			Logger.setDebug(debug || BuildConfig);
			LogUtils.setDebug(debug || BuildConfig);
		}

		// 获取当前版本TCAR是否需要对接加密加密
		String tcar_isneed_check_license = CommonUtils2.getProperty(properties, "tcar_isneed_check_license");
		// This local is only a parse result. Other code sees the flag only through the preference,
		// which is written only when the key has a value.
		boolean isCheckLicenseValid = false;
		if (!TextUtils.isEmpty(tcar_isneed_check_license)) {
			isCheckLicenseValid = Boolean.parseBoolean(tcar_isneed_check_license);
			LogUtils.log("tcar_license", "是否进行加密校验:" + tcar_isneed_check_license);
			PreferenceHelper.getInstance(appContext).putBoolean("tcar_isneed_check_license", isCheckLicenseValid);
		}

		// A non-empty value goes to both PathUtils.packagePath and PackageUtils. An empty value
		// leaves both at whatever they held before.
		String package_Path = CommonUtils2.getProperty(properties, "package_path");
		if (!TextUtils.isEmpty(package_Path)) {
			PathUtils.packagePath = package_Path;
			PackageUtils.setPackagePath(PathUtils.packagePath);
		}

		// Prefix and product strings from here on are stored verbatim, with no trimming or
		// validation.
		String serialNo_Prefix = CommonUtils2.getProperty(properties, "serialNo_Prefix");
		if(!TextUtils.isEmpty(serialNo_Prefix)){
			PreferenceHelper.getInstance(appContext).putString("serialNo_Prefix", serialNo_Prefix);
		}

		String serialNo_debug_Prefix = CommonUtils2.getProperty(properties, "serialNo_debug_Prefix");
		if(!TextUtils.isEmpty(serialNo_debug_Prefix)){
			PreferenceHelper.getInstance(appContext).putString("serialNo_debug_Prefix", serialNo_debug_Prefix);
		}

		String productType = CommonUtils2.getProperty(properties, "productType");
		if(!TextUtils.isEmpty(productType)){
			PreferenceHelper.getInstance(appContext).putString("productType", productType);
		}

		String pdt_type = CommonUtils2.getProperty(properties, "pdt_type");
		if(!TextUtils.isEmpty(pdt_type)){
			PreferenceHelper.getInstance(appContext).putString("pdt_type", pdt_type);
		}

		String productTypeCode = CommonUtils2.getProperty(properties, "productTypeCode");
		if(!TextUtils.isEmpty(productTypeCode)){
			PreferenceHelper.getInstance(appContext).putString("productTypeCode", productTypeCode);
		}

		String seria_no_product_type = CommonUtils2.getProperty(properties, "seria_no_product_type");
		if(!TextUtils.isEmpty(seria_no_product_type)){
			PreferenceHelper.getInstance(appContext).putString("seria_no_product_type", seria_no_product_type);
		}

		// From here on, boolean keys follow the same rule: an absent key keeps the previously
		// stored preference, while any present value other than "true" stores false.
		String isRelease = CommonUtils2.getProperty(properties, "isRelease");
		if(!TextUtils.isEmpty(isRelease)){
			PreferenceHelper.getInstance(appContext).putBoolean("isRelease", Boolean.parseBoolean(isRelease));
		}

		String is_allow_grap_no_unit = CommonUtils2.getProperty(properties, "is_allow_grap_no_unit");
		if(!TextUtils.isEmpty(is_allow_grap_no_unit)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_allow_grap_no_unit", Boolean.parseBoolean(is_allow_grap_no_unit));
		}

		String is_combined_grap_no_select = CommonUtils2.getProperty(properties, "is_combined_grap_no_select");
		if(!TextUtils.isEmpty(is_combined_grap_no_select)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_combined_grap_no_select", Boolean.parseBoolean(is_combined_grap_no_select));
		}
		
		String venderCode = CommonUtils2.getProperty(properties, "venderCode");
		if(!TextUtils.isEmpty(venderCode)){
			PreferenceHelper.getInstance(appContext).putString("venderCode", venderCode);
		}

		String diagnose_log_switch = CommonUtils2.getProperty(properties, "diagnose_log_switch");
		if(!TextUtils.isEmpty(diagnose_log_switch)) {
			PreferenceHelper.getInstance(appContext).putBoolean("diagnose_log_switch", Boolean.parseBoolean(diagnose_log_switch));
		}

		String is_golo = CommonUtils2.getProperty(properties, "is_golo");
		if(!TextUtils.isEmpty(is_golo)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_golo", Boolean.parseBoolean(is_golo));
		}

		// Logged before storing so the raw text and the parsed result can be compared in the log.
		// The same key also sets usaProject further down.
		String isUSA_str = CommonUtils2.getProperty(properties, "is_usa_project");
		if(!TextUtils.isEmpty(isUSA_str)) {
			LogUtils.log(logTag, "isUSA Switch: " + isUSA_str + " Boolean.parseBoolean(isUSA)=" + Boolean.parseBoolean(isUSA_str));
			PreferenceHelper.getInstance(appContext).putBoolean("is_usa_project", Boolean.parseBoolean(isUSA_str));
		}

		// Also read again further down into launchUsaProject. That field is assigned on every run,
		// whereas this preference is written only when the value is non-empty.
		String is_LaunchUsaProject = CommonUtils2.getProperty(properties, "is_launch_usa_project");
		if(!TextUtils.isEmpty(is_LaunchUsaProject)) {
			LogUtils.log(logTag, "isLAUNCH_USA_PROJECT Switch: " + is_LaunchUsaProject + " Boolean.parseBoolean(isLAUNCH_USA_PROJECT)=" + Boolean.parseBoolean(is_LaunchUsaProject));
			PreferenceHelper.getInstance(appContext).putBoolean("is_launch_usa_project", Boolean.parseBoolean(is_LaunchUsaProject));
		}

		String isEURProject = CommonUtils2.getProperty(properties, "is_eur_project");
		if(!TextUtils.isEmpty(isEURProject)) {
			LogUtils.log(logTag, "isEUR Switch: " + isEURProject + " Boolean.parseBoolean(isEUR)=" + Boolean.parseBoolean(isEURProject));
			PreferenceHelper.getInstance(appContext).putBoolean("is_eur_project", Boolean.parseBoolean(isEURProject));
		}

		String is_Sort = CommonUtils2.getProperty(properties, "is_sort");
		if(!TextUtils.isEmpty(is_Sort)) {
			// This check uses the device country from LanguageUtils2, not the stored
			// "current_country" that isChinaRegion prefers, and it ignores case. For CN, false is
			// stored whatever is_sort says.
			if(LanguageUtils2.getCountry().equalsIgnoreCase("CN")) {//如果是中国的话，默认不排序。
				PreferenceHelper.getInstance(appContext).putBoolean("is_sort", false);
			}else {
				PreferenceHelper.getInstance(appContext).putBoolean("is_sort", Boolean.parseBoolean(is_Sort));
			}
		}

		String is_upload_report = CommonUtils2.getProperty(properties, "is_upload_report");
		if(!TextUtils.isEmpty(is_upload_report)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_upload_report", Boolean.parseBoolean(is_upload_report));
		}
		String is_swing_logo = CommonUtils2.getProperty(properties, "is_swing_logo");
		if(!TextUtils.isEmpty(is_swing_logo)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_swing_logo", Boolean.parseBoolean(is_swing_logo));
		}
		String is_guide = CommonUtils2.getProperty(properties, "is_guide");
		if(!TextUtils.isEmpty(is_guide)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_guide", Boolean.parseBoolean(is_guide));
		}
		String guide_pages = CommonUtils2.getProperty(properties, "guide_pages");
		if(!TextUtils.isEmpty(guide_pages)) {
			// The conversion is left to StringUtils2.toInt, and its result is stored as an int
			// preference.
			int numberGuidePages = StringUtils2.toInt(guide_pages);
			PreferenceHelper.getInstance(appContext).putInt("guide_pages", numberGuidePages);
		}
		String is_themes_colorful = CommonUtils2.getProperty(properties, "is_themes_colorful");
		if(!TextUtils.isEmpty(is_themes_colorful)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_themes_colorful", Boolean.parseBoolean(is_themes_colorful));
		}
		String is_screen_switch = CommonUtils2.getProperty(properties, "is_screen_switch");
		if(!TextUtils.isEmpty(is_screen_switch)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_screen_switch", Boolean.parseBoolean(is_screen_switch));
		}
		String default_screen_orientation = CommonUtils2.getProperty(properties, "default_screen_orientation");
		// Written on every run. Only "portrait", in any case, stores "portrait"; an empty, missing
		// or other value such as "vertical" stores "landscape".
		if(!TextUtils.isEmpty(default_screen_orientation) && default_screen_orientation.equalsIgnoreCase("portrait")) {
			PreferenceHelper.getInstance(appContext).putString("default_screen_orientation", "portrait");
		}else {
			PreferenceHelper.getInstance(appContext).putString("default_screen_orientation", "landscape");
		}

		String need_update_gologuide = CommonUtils2.getProperty(properties, "need_update_gologuide");
		if(!TextUtils.isEmpty(need_update_gologuide)) {
			PreferenceHelper.getInstance(appContext).putBoolean("need_update_gologuide", Boolean.parseBoolean(need_update_gologuide));
		}

		// The key name comes from AppConstants, so the properties file and the preference share
		// the same constant.
		String is_show_printer_set = CommonUtils2.getProperty(properties, AppConstants.IS_SHOW_PRINTER_SET_KEY);
		if(!TextUtils.isEmpty(is_show_printer_set)) {
			PreferenceHelper.getInstance(appContext).putBoolean(AppConstants.IS_SHOW_PRINTER_SET_KEY, Boolean.parseBoolean(is_show_printer_set));
		}
        //串口连接诊断 模式开关
		String link_mode_serialport_switch = CommonUtils2.getProperty(properties, "link_mode_serialport_switch");
		if(!TextUtils.isEmpty(link_mode_serialport_switch)) {
			Log.e(logTag, "serialport switch=: " + link_mode_serialport_switch);
			PreferenceHelper.getInstance(appContext).putBoolean("link_mode_serialport_switch", Boolean.parseBoolean(link_mode_serialport_switch));
		}
        //wifi连接，支持的产品序列号
		String wifi_support_serialno_prefix = CommonUtils2.getProperty(properties, "wifi_support_serialno_prefix");
		if(!TextUtils.isEmpty(wifi_support_serialno_prefix)) {
			Log.e(logTag, "wifi support serialno prefix=: " + wifi_support_serialno_prefix);
			PreferenceHelper.getInstance(appContext).putString("wifi_support_serialno_prefix", wifi_support_serialno_prefix);
		}

		// The raw text is kept in a public static as well as being parsed into the preference.
		// Code reading the field gets a string, not a boolean.
		resetSwitch = CommonUtils2.getProperty(properties, "is_reset_switch");

		if(!TextUtils.isEmpty(resetSwitch)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_reset_switch", Boolean.parseBoolean(resetSwitch));
		}

		// Same pattern: a raw string field plus a parsed "is_heavyduty" preference written only
		// when the value is non-empty.
		heavyduty = CommonUtils2.getProperty(properties, "is_heavyduty");

		if(!TextUtils.isEmpty(heavyduty)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_heavyduty", Boolean.parseBoolean(heavyduty));
		}

		String heavyduty_serialNo_Prefix = CommonUtils2.getProperty(properties, "heavyduty_serialNo_Prefix");
		if(!TextUtils.isEmpty(heavyduty_serialNo_Prefix)) {
			PreferenceHelper.getInstance(appContext).putString("heavyduty_serialNo_Prefix", heavyduty_serialNo_Prefix);
		}

		String heavyduty_seria_no_product_type = CommonUtils2.getProperty(properties, "heavyduty_seria_no_product_type");
		if(!TextUtils.isEmpty(heavyduty_seria_no_product_type)) {
			PreferenceHelper.getInstance(appContext).putString("heavyduty_seria_no_product_type", heavyduty_seria_no_product_type);
		}

		//清除历史版本开关
		String is_clear_history_versions = CommonUtils2.getProperty(properties, "clear_history_versions_switch");
		if(!TextUtils.isEmpty(is_clear_history_versions)){
			PreferenceHelper.getInstance(appContext).putBoolean("clear_history_versions_switch", Boolean.parseBoolean(is_clear_history_versions));
		}

		String is_provides_search = CommonUtils2.getProperty(properties, "is_provides_search");
		if(!TextUtils.isEmpty(is_provides_search)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_provides_search", Boolean.parseBoolean(is_provides_search));
		}

		String is_provides_translation = CommonUtils2.getProperty(properties, "is_provides_translation");
		if(!TextUtils.isEmpty(is_provides_translation)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_provides_translation", Boolean.parseBoolean(is_provides_translation));
		}
		
		String enable_breakpointresume = CommonUtils2.getProperty(properties, "enable_breakpointresume");
		if(!TextUtils.isEmpty(enable_breakpointresume)){
			PreferenceHelper.getInstance(appContext).putBoolean("enable_breakpointresume", Boolean.parseBoolean(enable_breakpointresume));
		}
		
		String enable_upload_downloadlog = CommonUtils2.getProperty(properties, "enable_upload_downloadlog");
		if(!TextUtils.isEmpty(enable_upload_downloadlog)){
			PreferenceHelper.getInstance(appContext).putBoolean("enable_upload_downloadlog", Boolean.parseBoolean(enable_upload_downloadlog));
		}

		// Raw string kept in the public field; the parsed copy goes to the preference.
		enableHistoryDiagnose = CommonUtils2.getProperty(properties, "enable_history_diagnose");
		if(!TextUtils.isEmpty(enableHistoryDiagnose)){
			PreferenceHelper.getInstance(appContext).putBoolean("enable_history_diagnose", Boolean.parseBoolean(enableHistoryDiagnose));
		}
		
		enableVinscan = CommonUtils2.getProperty(properties, "enable_vinscan");
		if(!TextUtils.isEmpty(enableVinscan)){
			PreferenceHelper.getInstance(appContext).putBoolean("enable_vinscan", Boolean.parseBoolean(enableVinscan));
		}

		// Read through readProperty rather than the loaded Properties object. parseBoolean turns a
		// missing value into false, so this field is rewritten on every load.
		supportAutoUpgrade = Boolean.parseBoolean(CommonUtils2.readProperty(appContext, "is_support_autoupgrade"));

		// Also read through readProperty, but like the preference keys above it is stored only
		// when non-empty.
		String enableRenewals = CommonUtils2.readProperty(appContext, "enable_renewals");
		if(!TextUtils.isEmpty(enableRenewals)){
			PreferenceHelper.getInstance(appContext).putBoolean("enable_renewals", Boolean.parseBoolean(enableRenewals));
		}

		// Raw string field plus a parsed preference, as with the reset and heavy-duty switches.
		cariconDisplay = CommonUtils2.getProperty(properties, "caricon_display");
		if(!TextUtils.isEmpty(cariconDisplay)) {
			PreferenceHelper.getInstance(appContext).putBoolean("caricon_display", Boolean.parseBoolean(cariconDisplay));
		}

		enableCariconAutoUpdate = CommonUtils2.getProperty(properties, "enable_caricon_auto_update");
		if(!TextUtils.isEmpty(enableCariconAutoUpdate)) {
			PreferenceHelper.getInstance(appContext).putBoolean("enable_caricon_auto_update", Boolean.parseBoolean(enableCariconAutoUpdate));
		}


		// Kept only as raw text in a private field, with no preference, and exposed through
		// getEnableShare.
		enableShare = CommonUtils2.getProperty(properties, "enable_share");

		// Unlike the preference writes, these switches are assigned on every load. A missing or
		// empty key yields false, so removing a key from the file turns the switch off on the next
		// start.
		matco = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_matco"));
		maxflex = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_maxflex"));

		// This flag picks which pair of DiagConfig constants is written under the two keys below.
		// One pair is written on every run, so the stored values always follow the current flag.
		if(maxflex){
			PreferenceHelper.getInstance(appContext).putString("LALSTOKEN", DiagConfig.SECRET_KEY_4);
			PreferenceHelper.getInstance(appContext).putString("MATCO_APPID", DiagConfig.MFX_CODE);
		}else{
			PreferenceHelper.getInstance(appContext).putString("LALSTOKEN", DiagConfig.SECRET_KEY_2);
			PreferenceHelper.getInstance(appContext).putString("MATCO_APPID", DiagConfig.MM3_CODE);
		}

		maxlite = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_maxlite"));
		euroPro = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_euro_pro"));
		pro3s = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_pro3s"));
		padiii2018 = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_padiii_2018"));
		padiii2018En = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_padiii_2018EN"));
		zna = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_zna"));
		padiii = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_padiii"));
		padiii2017 = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_padiii2017"));
		padv = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_PADV"));
		padvEn = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_padv_en"));
		padx = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_PADX"));
		enableAdas = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "enable_adas"));
		enableImNewUi = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "enable_im_new_ui"));//默认关闭
		newUsReport = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_new_us_report"));
		launcherProject = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_launcher_project"));
		matcoUpgradeTestEnvironment = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_matco_upgrade_test_environment"));
		needHideIcon = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_need_hide_icon"));
		throttle = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_throttle"));
		padiiiUsa = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_padiii_usa"));
		pro3s2018 = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_pro3s_2018"));
		openInnerTools = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "open_inner_tools"));
		padiiiChery = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_padiii_chery"));
		padiiiDfm = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_padiii_dfm"));
		padiiiExeed = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_padiii_exeed"));
		pro3sGleagle = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_pro3s_gleagle"));
		// Holds the same key as the "is_usa_project" preference above, but this field becomes
		// false when the key is missing, while the preference keeps its old value.
		usaProject = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_usa_project"));
		launchUsaProject = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_launch_usa_project"));
		// Reset to false on every load; nothing in this class sets it to true.
		tempFlag = false;

		// An empty value short-circuits to false; otherwise the property is read again and parsed.
		// A missing key ends as false through parseBoolean either way.
		enableMultitasking = "".equals(CommonUtils2.getProperty(properties, "is_enable_multitasking"))? false: Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_enable_multitasking"));

		enableHistoryDiagnose = CommonUtils2.getProperty(properties, "enable_history_diagnose");
		if(!TextUtils.isEmpty(enableHistoryDiagnose)){
			PreferenceHelper.getInstance(appContext).putBoolean("enable_history_diagnose", Boolean.parseBoolean(enableHistoryDiagnose));
		}

		// Raw string field plus a parsed preference, following the same pattern.
		showHistoryDiagnose = CommonUtils2.getProperty(properties, "is_show_history_diagnose");
		if(!TextUtils.isEmpty(showHistoryDiagnose)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_show_history_diagnose", Boolean.parseBoolean(showHistoryDiagnose));
		}

		String isEnableSendReportToIcarzoo = CommonUtils2.getProperty(properties, "is_enable_send_report_to_icarzoo");
		if(!TextUtils.isEmpty(isEnableSendReportToIcarzoo)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_enable_send_report_to_icarzoo", Boolean.parseBoolean(isEnableSendReportToIcarzoo));
		}

		String isEcology = CommonUtils2.getProperty(properties, "is_ecology");
		if(!TextUtils.isEmpty(isEcology)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_ecology", Boolean.parseBoolean(isEcology));
		}

		String isEcologyF6 = CommonUtils2.getProperty(properties, "is_ecology_F6");
		if(!TextUtils.isEmpty(isEcologyF6)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_ecology_F6", Boolean.parseBoolean(isEcologyF6));
		}
		// Raw text goes to the public enableFavorites field; the parsed value goes to the
		// preference.
		enableFavorites = CommonUtils2.getProperty(properties, "is_enable_favorites");
		if(!TextUtils.isEmpty(enableFavorites)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_enable_favorites", Boolean.parseBoolean(enableFavorites));
		}
		String isSupportAitReport = CommonUtils2.getProperty(properties, "is_support_ait_report");
		if(!TextUtils.isEmpty(isSupportAitReport)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_support_ait_report", Boolean.parseBoolean(isSupportAitReport));
		}

		String isSupportBindingFlashDevices = CommonUtils2.getProperty(properties, "is_support_binding_flash_devices");
		if(!TextUtils.isEmpty(isSupportBindingFlashDevices)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_support_binding_flash_devices", Boolean.parseBoolean(isSupportBindingFlashDevices));
		}


		String enableLicensePlateAutoDetect = CommonUtils2.getProperty(properties, "is_enable_license_plate_auto_detect");
		if(!TextUtils.isEmpty(enableLicensePlateAutoDetect)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_enable_license_plate_auto_detect", Boolean.parseBoolean(enableLicensePlateAutoDetect));
		}

		String clearAppDataSwitch = CommonUtils2.getProperty(properties, "clean_app_data_switch");
		if(!TextUtils.isEmpty(clearAppDataSwitch)){
			PreferenceHelper.getInstance(appContext).putBoolean("clean_app_data_switch", Boolean.parseBoolean(clearAppDataSwitch));
		}

		String car_and_heavyduty_prefix = CommonUtils2.getProperty(properties, "car_and_heavyduty_prefix");
		if(!TextUtils.isEmpty(car_and_heavyduty_prefix)){
			PreferenceHelper.getInstance(appContext).putString("car_and_heavyduty_prefix", car_and_heavyduty_prefix);
		}

		String car_and_heavyduty_product_type = CommonUtils2.getProperty(properties, "car_and_heavyduty_product_type");
		if(!TextUtils.isEmpty(car_and_heavyduty_product_type)){
			PreferenceHelper.getInstance(appContext).putString("car_and_heavyduty_product_type", car_and_heavyduty_product_type);
		}

		String is_hire_purchase_app = CommonUtils2.getProperty(properties, "is_hire_purchase_app");
		if(!TextUtils.isEmpty(is_hire_purchase_app)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_hire_purchase_app", Boolean.parseBoolean(is_hire_purchase_app));
		}

		String new_car_prefix = CommonUtils2.getProperty(properties, "new_car_prefix");
		if(!TextUtils.isEmpty(new_car_prefix)){
			PreferenceHelper.getInstance(appContext).putString("new_car_prefix", new_car_prefix);
		}

		String new_car_product_type = CommonUtils2.getProperty(properties, "new_car_product_type");
		if(!TextUtils.isEmpty(new_car_product_type)){
			PreferenceHelper.getInstance(appContext).putString("new_car_product_type", new_car_product_type);
		}


		String upgradeVersion = CommonUtils2.getProperty(properties, "upgrade_center_version");
		if(!TextUtils.isEmpty(upgradeVersion)) {
			LogUtils.log(logTag, "upgradeVersion=: " + upgradeVersion);
			PreferenceHelper.getInstance(appContext).putString("upgrade_center_version", upgradeVersion);
		}

		String enable_online_programming = CommonUtils2.getProperty(properties, "enable_online_programming");
		if(!TextUtils.isEmpty(enable_online_programming)) {
			PreferenceHelper.getInstance(appContext).putBoolean("enable_online_programming", Boolean.parseBoolean(enable_online_programming));
		}

		String enable_Toolbox = CommonUtils2.getProperty(properties, "enable_Toolbox");
		if(!TextUtils.isEmpty(enable_Toolbox)) {
			PreferenceHelper.getInstance(appContext).putBoolean("enable_Toolbox", Boolean.parseBoolean(enable_Toolbox));
		}

		String enable_online_service = CommonUtils2.getProperty(properties, "enable_online_service");
		if(!TextUtils.isEmpty(enable_online_service)) {
			Log.e(logTag, "enable_online_service= " + enable_online_service);
			// The stored value is the property AND OnlineServiceUtils.isOnlineServiceSupported().
			// "true" without support stores false, and "false" stores false without calling the
			// support check.
			PreferenceHelper.getInstance(appContext).putBoolean("enable_online_service", Boolean.parseBoolean(enable_online_service) && app.config2.OnlineServiceUtils.isOnlineServiceSupported());
		}

		String enable_home_page_online_service = CommonUtils2.getProperty(properties, "enable_home_page_online_service");
		if(!TextUtils.isEmpty(enable_home_page_online_service)) {
			PreferenceHelper.getInstance(appContext).putBoolean("enable_home_page_online_service", Boolean.parseBoolean(enable_home_page_online_service));
		}

		// This log line reuses the online-service label but prints the enable_delete_png value.
		String enable_delete_png = CommonUtils2.getProperty(properties, "enable_delete_png");
		if(!TextUtils.isEmpty(enable_delete_png)) {
			Log.e(logTag, "enable_online_service= " + enable_delete_png);
			PreferenceHelper.getInstance(appContext).putBoolean("enable_delete_png", Boolean.parseBoolean(enable_delete_png));
		}
		String enable_paypal_pincard = CommonUtils2.getProperty(properties, "enable_paypal_pincard");
		if(!TextUtils.isEmpty(enable_paypal_pincard)) {
			Log.e(logTag, "enable_paypal_pincard= " + enable_paypal_pincard);
			PreferenceHelper.getInstance(appContext).putBoolean("enable_paypal_pincard", Boolean.parseBoolean(enable_paypal_pincard));
		}

		String is_torque_car_icon_style = CommonUtils2.getProperty(properties, "is_torque_car_icon_style");
		if(!TextUtils.isEmpty(is_torque_car_icon_style)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_torque_car_icon_style", Boolean.parseBoolean(is_torque_car_icon_style));
		}

		String is_small_ecology_style = CommonUtils2.getProperty(properties, "is_small_ecology_style");
		if(!TextUtils.isEmpty(is_small_ecology_style)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_small_ecology_style", Boolean.parseBoolean(is_small_ecology_style));
		}

		String can_search_car = CommonUtils2.getProperty(properties, "can_search_car");
		if(!TextUtils.isEmpty(can_search_car)) {
			PreferenceHelper.getInstance(appContext).putBoolean("can_search_car", Boolean.parseBoolean(can_search_car));
		}

		String support_setting_default_printer = CommonUtils2.getProperty(properties, "support_setting_default_printer");
		if(!TextUtils.isEmpty(support_setting_default_printer)) {
			// Compared with equals, so only lowercase "true" counts. "TRUE", which parseBoolean
			// would accept, stores false here and also writes false to default_printer_is_system.
			boolean b = "true".equals(support_setting_default_printer);
			PreferenceHelper.getInstance(appContext).putBoolean("support_setting_default_printer", b);
			if( !b)
				PreferenceHelper.getInstance(appContext).putBoolean("default_printer_is_system", false);
		}
		String default_printer_is_system = CommonUtils2.getProperty(properties, "default_printer_is_system");
		// Written on every run with the same exact-match rule, and a missing key stores false.
		// This write comes after the block above, so it sets the final default_printer_is_system
		// value.
		boolean b = "true".equals(default_printer_is_system);
		PreferenceHelper.getInstance(appContext).putBoolean("default_printer_is_system", b);

		String support_compare_system_code = CommonUtils2.getProperty(properties, "support_compare_system_code");
		if(!TextUtils.isEmpty(support_compare_system_code)){
			PreferenceHelper.getInstance(appContext).putBoolean("support_compare_system_code", Boolean.parseBoolean(support_compare_system_code));
		}

		String support_site_collection = CommonUtils2.getProperty(properties, "support_site_collection");
		if(!TextUtils.isEmpty(support_site_collection)){
			PreferenceHelper.getInstance(appContext).putBoolean("support_site_collection", Boolean.parseBoolean(support_site_collection));
		}

		String is_enable_speech = CommonUtils2.getProperty(properties, "is_enable_speech");
		if(!TextUtils.isEmpty(is_enable_speech)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_enable_speech", Boolean.parseBoolean(is_enable_speech));
		}



		String support_system_contents_table = CommonUtils2.getProperty(properties, "support_system_contents_table");
		if(!TextUtils.isEmpty(support_system_contents_table)){
			PreferenceHelper.getInstance(appContext).putBoolean("support_system_contents_table", Boolean.parseBoolean(support_system_contents_table));
		}

		String is_enable_sample_ds = CommonUtils2.getProperty(properties, "is_enable_sample_ds");
		if(!TextUtils.isEmpty(is_enable_sample_ds)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_enable_sample_ds", Boolean.parseBoolean(is_enable_sample_ds));
		}

		// These class names are stored as raw strings in private fields and are null until this
		// point. The getters return them as read, with no check that the classes exist.
		diagClassName = CommonUtils2.getProperty(properties, "diag_class_name");
		diagActivityClassNameMatco = CommonUtils2.getProperty(properties, "diag_activity_class_name_matco");
		managementActivityClassNameMatco = CommonUtils2.getProperty(properties, "management_activity_class_name_matco");
		applicationActivityClassNameMatco = CommonUtils2.getProperty(properties, "application_activity_class_name_matco");
		settingActivityClassName = CommonUtils2.getProperty(properties, "setting_activity_class_name");
		upgradeClassName = CommonUtils2.getProperty(properties, "upgrade_class_name");
		String is_division_upgrade_show = CommonUtils2.getProperty(properties, "is_division_upgrade_show");
		if(!TextUtils.isEmpty(is_division_upgrade_show)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_division_upgrade_show", Boolean.parseBoolean(is_division_upgrade_show));
		}

		String enable_vehicle_voltage = CommonUtils2.getProperty(properties, "enable_vehicle_voltage");
		if(!TextUtils.isEmpty(enable_vehicle_voltage)){
			PreferenceHelper.getInstance(appContext).putBoolean("enable_vehicle_voltage", Boolean.parseBoolean(enable_vehicle_voltage));
		}

		String newqcar = CommonUtils2.getProperty(properties, "is_newqcar");
		if(!TextUtils.isEmpty(newqcar)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_newqcar", Boolean.parseBoolean(newqcar));
		}

		String isTopdonServer = CommonUtils2.getProperty(properties, "is_topdon_server");
		if (!TextUtils.isEmpty(isTopdonServer)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_topdon_server", Boolean.parseBoolean(isTopdonServer));
		}

		// Assigned on every run, so a missing key resets it to false.
		smallEcologyJaccarzy = Boolean.parseBoolean(CommonUtils2.getProperty(properties, "is_small_ecology_jaccarzy"));

		String stdcfg_version = CommonUtils2.getProperty(properties, "stdcfg_version");
		if(!TextUtils.isEmpty(stdcfg_version)){
			LogUtils.log(logTag, "stdcfg_version: " + stdcfg_version);
			PreferenceHelper.getInstance(appContext).putString("stdcfg_version", stdcfg_version);
		}

        //判断修改诊断数据流的配置
		String argeeModifyStdcfg = CommonUtils2.getProperty(properties, "argee_modify_stdcfg");
		if (!TextUtils.isEmpty(argeeModifyStdcfg)) {
			PreferenceHelper.getInstance(appContext).putBoolean("argee_modify_stdcfg", Boolean.parseBoolean(argeeModifyStdcfg));
		}
		String enable_cars_Wallet = CommonUtils2.getProperty(properties, "enable_cars_Wallet");
		if(!TextUtils.isEmpty(enable_cars_Wallet)){
			PreferenceHelper.getInstance(appContext).putBoolean("enable_cars_Wallet", Boolean.parseBoolean(enable_cars_Wallet));
		}

		String baicyxProject = CommonUtils2.getProperty(properties, "is_baicyx_project");
		if(!TextUtils.isEmpty(baicyxProject)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_baicyx_project", Boolean.parseBoolean(baicyxProject));
		}
			
	    /*Smartbox30支持的序列号前缀*/
		String smartbox30_support_serialno_prefix = CommonUtils2.getProperty(properties, "smartbox30_support_serialno_prefix");
		if(!TextUtils.isEmpty(smartbox30_support_serialno_prefix)){
			PreferenceHelper.getInstance(appContext).putString("smartbox30_support_serialno_prefix", smartbox30_support_serialno_prefix);
		}
		
		String pro6style = CommonUtils2.getProperty(properties, "is_Pro6_Style");
		if(!TextUtils.isEmpty(pro6style)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_Pro6_Style", Boolean.parseBoolean(pro6style));
		}


		// The colour is seeded only while the stored value is the -1 default. Once a colour is
		// stored, later property values are ignored.
		if(PreferenceHelper.getInstance(appContext).getInt("web_theme_color", -1) == -1){
			String webThemeColor = CommonUtils2.getProperty(properties, "web_theme_color");
			if(!TextUtils.isEmpty(webThemeColor)){
				// The value must be a decimal int string, for example "3" is stored as 3.
				PreferenceHelper.getInstance(appContext).putInt("web_theme_color", Integer.parseInt(webThemeColor));
			}
		}
		//是否开启诊断社区
		String enable_diagnostic_community = CommonUtils2.getProperty(properties, "enable_diagnostic_community");
		if(!TextUtils.isEmpty(enable_diagnostic_community)){
			PreferenceHelper.getInstance(appContext).putBoolean("enable_diagnostic_community", Boolean.parseBoolean(enable_diagnostic_community));
		}

		String is_remind = CommonUtils2.getProperty(properties, "is_remind");
		if(!TextUtils.isEmpty(is_remind)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_remind", Boolean.parseBoolean(is_remind));
		}

		String is_enable_Report_save_with_xml = CommonUtils2.getProperty(properties, "is_enable_Report_save_with_xml");
		if(!TextUtils.isEmpty(is_enable_Report_save_with_xml)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_enable_Report_save_with_xml", Boolean.parseBoolean(is_enable_Report_save_with_xml));
		}

		String is_enable_export_DS_record_to_csv = CommonUtils2.getProperty(properties, "is_enable_export_DS_record_to_csv");
		if(!TextUtils.isEmpty(is_enable_export_DS_record_to_csv)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_enable_export_DS_record_to_csv", Boolean.parseBoolean(is_enable_export_DS_record_to_csv));
		}

		String is_support_dual_wifi = CommonUtils2.getProperty(properties, "is_support_dual_wifi");
		if(!TextUtils.isEmpty(is_support_dual_wifi)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_support_dual_wifi", Boolean.parseBoolean(is_support_dual_wifi));
		}

		String repairt_guide = CommonUtils2.getProperty(properties, "repairt_guide");
		if(!TextUtils.isEmpty(repairt_guide)) {
			PreferenceHelper.getInstance(appContext).putBoolean("repairt_guide", Boolean.parseBoolean(repairt_guide));
		}

		String is_PADV_Style = CommonUtils2.getProperty(properties, "is_PADV_Style");
		if(!TextUtils.isEmpty(is_PADV_Style)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_PADV_Style", Boolean.parseBoolean(is_PADV_Style));
		}

		String is_padiii_ecology = CommonUtils2.getProperty(properties, "is_padiii_ecology");
		if(!TextUtils.isEmpty(is_padiii_ecology)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_ecology", Boolean.parseBoolean(is_padiii_ecology));
		}

		String is_hanteng_project = CommonUtils2.getProperty(properties, "is_hanteng_project");
		if(!TextUtils.isEmpty(is_hanteng_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_hanteng_project", Boolean.parseBoolean(is_hanteng_project));
		}

		String is_support_tbox = CommonUtils2.getProperty(properties, "is_support_tbox");
		if(!TextUtils.isEmpty(is_support_tbox)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_support_tbox", Boolean.parseBoolean(is_support_tbox));
		}
		String is_red_project = CommonUtils2.getProperty(properties, "is_red_project");
		if(!TextUtils.isEmpty(is_red_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_red_project", Boolean.parseBoolean(is_red_project));
		}
		String is_padiiien_project = CommonUtils2.getProperty(properties, "is_padiiien_project");
		if(!TextUtils.isEmpty(is_padiiien_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_padiiien_project", Boolean.parseBoolean(is_padiiien_project));
		}
		String is_padiii_chery = CommonUtils2.getProperty(properties, "is_padiii_chery");
		if(!TextUtils.isEmpty(is_padiii_chery)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_chery", Boolean.parseBoolean(is_padiii_chery));
		}
		String is_padiii_dfm = CommonUtils2.getProperty(properties, "is_padiii_dfm");
		if(!TextUtils.isEmpty(is_padiii_dfm)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_dfm", Boolean.parseBoolean(is_padiii_dfm));
		}
		String is_padiii_exeed = CommonUtils2.getProperty(properties, "is_padiii_exeed");
		if(!TextUtils.isEmpty(is_padiii_exeed)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_exeed", Boolean.parseBoolean(is_padiii_exeed));
		}
		String is_padiii_dflz = CommonUtils2.getProperty(properties, "is_padiii_dflz");
		if(!TextUtils.isEmpty(is_padiii_dflz)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_dflz", Boolean.parseBoolean(is_padiii_dflz));
		}
		String is_mian_engine_project = CommonUtils2.getProperty(properties, "is_mian_engine_project");
		if(!TextUtils.isEmpty(is_mian_engine_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_mian_engine_project", Boolean.parseBoolean(is_mian_engine_project));
		}
		String is_pro3s_gleagle = CommonUtils2.getProperty(properties, "is_pro3s_gleagle");
		if(!TextUtils.isEmpty(is_pro3s_gleagle)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_pro3s_gleagle", Boolean.parseBoolean(is_pro3s_gleagle));
		}
		String is_europro4_project = CommonUtils2.getProperty(properties, "is_europro4_project");
		if(!TextUtils.isEmpty(is_europro4_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_europro4_project", Boolean.parseBoolean(is_europro4_project));
		}
		String is_eurotab_project = CommonUtils2.getProperty(properties, "is_eurotab_project");
		if(!TextUtils.isEmpty(is_eurotab_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_eurotab_project", Boolean.parseBoolean(is_eurotab_project));
		}
		String is_europrohd_project = CommonUtils2.getProperty(properties, "is_europrohd_project");
		if(!TextUtils.isEmpty(is_europrohd_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_europrohd_project", Boolean.parseBoolean(is_europrohd_project));
		}
		String is_artipad_project = CommonUtils2.getProperty(properties, "is_artipad_project");
		if(!TextUtils.isEmpty(is_artipad_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_artipad_project", Boolean.parseBoolean(is_artipad_project));
		}
		String is_vcds_project = CommonUtils2.getProperty(properties, "is_vcds_project");
		if(!TextUtils.isEmpty(is_vcds_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_vcds_project", Boolean.parseBoolean(is_vcds_project));
		}
		String is_small_ecology_project = CommonUtils2.getProperty(properties, "is_small_ecology_project");
		if(!TextUtils.isEmpty(is_small_ecology_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_small_ecology_project", Boolean.parseBoolean(is_small_ecology_project));
		}
		String is_mac_tools_project = CommonUtils2.getProperty(properties, "is_mac_tools_project");
		if(!TextUtils.isEmpty(is_mac_tools_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_mac_tools_project", Boolean.parseBoolean(is_mac_tools_project));
		}
		String is_padiii_2018KO = CommonUtils2.getProperty(properties, "is_padiii_2018KO");
		if(!TextUtils.isEmpty(is_padiii_2018KO)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_2018KO", Boolean.parseBoolean(is_padiii_2018KO));
		}

		String is_padiii_czw_project = CommonUtils2.getProperty(properties, "is_padiii_czw_project");
		if(!TextUtils.isEmpty(is_padiii_czw_project)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_czw_project", Boolean.parseBoolean(is_padiii_czw_project));
		}

		// Read through readProperty. Unlike its neighbours, an absent value explicitly stores
		// false, so this preference is rewritten on every run.
		String is_padiii_cheryholding = CommonUtils2.readProperty(appContext, "is_padiii_cheryholding");
		if(!TextUtils.isEmpty(is_padiii_cheryholding)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_cheryholding", Boolean.parseBoolean(is_padiii_cheryholding));
		}else{
			PreferenceHelper.getInstance(appContext).putBoolean("is_padiii_cheryholding", false);
		}

		String clear_cache = CommonUtils2.getProperty(properties, "clear_cache");
		if(!TextUtils.isEmpty(clear_cache)) {
			PreferenceHelper.getInstance(appContext).putBoolean("clear_cache", Boolean.parseBoolean(clear_cache));
		}

		String install_clean_toolApp = CommonUtils2.getProperty(properties, "install_clean_toolApp");
		if(!TextUtils.isEmpty(install_clean_toolApp)) {
			PreferenceHelper.getInstance(appContext).putBoolean("install_clean_toolApp", Boolean.parseBoolean(install_clean_toolApp));
		}

		String clean_version = CommonUtils2.getProperty(properties, "clean_version");
		if(!TextUtils.isEmpty(clean_version)) {
			// Integer.valueOf expects a decimal integer string here, for example "2" stores 2.
			PreferenceHelper.getInstance(appContext).putInt("clean_version", Integer.valueOf(clean_version).intValue());
		}

		// String values from here down are stored exactly as read.
		String apk_soft_name = CommonUtils2.getProperty(properties, "apk_soft_name");
		if(!TextUtils.isEmpty(apk_soft_name)) {
			PreferenceHelper.getInstance(appContext).putString("apk_soft_name", apk_soft_name);
		}

		String current_device_district = CommonUtils2.getProperty(properties, "current_device_district");
		if(!TextUtils.isEmpty(current_device_district)) {
			PreferenceHelper.getInstance(appContext).putString("current_device_district", current_device_district);
		}

		String if_uninstall_apps = CommonUtils2.getProperty(properties, "if_uninstall_apps");
		if(!TextUtils.isEmpty(if_uninstall_apps)) {
			PreferenceHelper.getInstance(appContext).putBoolean("if_uninstall_apps", Boolean.parseBoolean(if_uninstall_apps));
		}

		String report_style_table = CommonUtils2.getProperty(properties, "report_style_table");
		if (!TextUtils.isEmpty(report_style_table)) {
			PreferenceHelper.getInstance(appContext).putBoolean("report_style_table", Boolean.parseBoolean(report_style_table));
		}

		String enable_blacklist = CommonUtils2.getProperty(properties, "enable_blacklist");
		if (!TextUtils.isEmpty(enable_blacklist)) {
			PreferenceHelper.getInstance(appContext).putBoolean("enable_blacklist", Boolean.parseBoolean(enable_blacklist));
		}

		String enable_advertise = CommonUtils2.getProperty(properties, "enable_advertise");
		if (!TextUtils.isEmpty(enable_advertise)) {
			PreferenceHelper.getInstance(appContext).putBoolean("enable_advertise", Boolean.parseBoolean(enable_advertise));
		}

		String block_chain_project = CommonUtils2.getProperty(properties, "is_block_chain_project");
		if (!TextUtils.isEmpty(block_chain_project)) {
			// Kept only in the static field. An empty value leaves the field at its earlier value,
			// which is false in a fresh process.
			blockChainProject = Boolean.parseBoolean(block_chain_project);
		}

		String share_maintenance_project = CommonUtils2.getProperty(properties, "is_share_maintenance_project");
		if (!TextUtils.isEmpty(share_maintenance_project)) {
			// Same rule: static field only, updated only when the key has a value.
			shareMaintenanceProject = Boolean.parseBoolean(share_maintenance_project);
		}

		String is_show_odo = CommonUtils2.getProperty(properties, "is_show_odo");
		if (!TextUtils.isEmpty(is_show_odo)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_show_odo", Boolean.parseBoolean(is_show_odo));
		}

		// Raw string field plus a parsed preference written only when the value is non-empty.
		showHeavydutyClassification = CommonUtils2.getProperty(properties, "is_show_heavyduty_classification");

		if (!TextUtils.isEmpty(showHeavydutyClassification)) {
			PreferenceHelper.getInstance(appContext).putBoolean("is_show_heavyduty_classification", Boolean.parseBoolean(showHeavydutyClassification));
		}


		try {
			// Written whenever no exception occurs, and a missing key stores false. Any exception
			// from the lookup or the write is caught and ignored, so the last block still runs.
			PreferenceHelper.getInstance(appContext).putBoolean(AppConstants.DIALOG_CONTENT_PRINT, Boolean.parseBoolean(CommonUtils2.getProperty(properties, AppConstants.DIALOG_CONTENT_PRINT)));
		} catch (Exception e) {
		}

		// Stored only when present, like most other boolean keys.
		String is_need_remain_diagnose_services_with_disconnect = CommonUtils2.getProperty(properties, "is_need_remain_diagnose_services_with_disconnect");
		if(!TextUtils.isEmpty(is_need_remain_diagnose_services_with_disconnect)){
			PreferenceHelper.getInstance(appContext).putBoolean("is_need_remain_diagnose_services_with_disconnect", Boolean.parseBoolean(is_need_remain_diagnose_services_with_disconnect));
		}

	}

	/**
	 * 初始化图片加载配置
	 */
	public static final void initImageLoader(Context context) {
		// A null Context returns at once and leaves ImageLoader unconfigured by this method.
		if(context == null){
			return ;
		}
		// The memory cache is an LRU of 2 * 1024 * 1024 = 2,097,152 bytes. The disk cache is
		// capped at 50 * 1024 * 1024 = 52,428,800 bytes and 256 files named by MD5 hash, and tasks
		// run first in, first out. denyCacheImageMultipleSizesInMemory keeps only one decoded size
		// per image in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileCount(256)
				.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.FIFO).build();
		// Configures the ImageLoader singleton, which is global to the process.
		ImageLoader.getInstance().init(config);
		// Turns off the image library's own logging for the whole process.
		com.nostra13.universalimageloader.utils.L.disableLogging();
	}

	/**
	 * Not touched by init; it changes only through setInitFlag.
	 */
	private static boolean initFlag = false;

	/**
	 * Assigned from the properties on every loadProperties run; false before init.
	 */
	private static boolean matco = false;

	/**
	 * Besides its getter, this value decides which DiagConfig pair loadProperties writes.
	 */
	private static boolean maxflex = false;

	/**
	 * Has no initializer, so it relies on the default false until loadProperties assigns it.
	 */
	private static boolean maxlite;

	private static boolean euroPro = false;

	//Pro3s项目
	private static boolean pro3s = false;

	private static boolean padiii2018 = false;

	private static boolean padiii2018En = false;

	/**
	 * One of the two switches that keep their previous value when the key is empty.
	 */
	private static boolean blockChainProject = false;
	
	private static boolean shareMaintenanceProject = false;

	private static boolean padiii = false;

	private static boolean padiii2017 = false;

	private static boolean zna = false;
	
	private static boolean padv = false;
	
	private static boolean padx = false;
	
	private static boolean padvEn = false;
	
	/**
	 * Never read from the properties; only setStateFlag changes it.
	 */
	private static boolean stateFlag = false;

	private static boolean throttle = false;

	//是否增加了adas功能的项目
	private static boolean enableAdas = false;

	//im对话是否使用新界面
	private static boolean enableImNewUi = false;
	
	private static boolean newUsReport = false;
	
	private static boolean launcherProject = false;
	
	private static boolean matcoUpgradeTestEnvironment = false;

	/**
	 * Mirrors the properties value after init, and is false before.
	 */
	public static boolean isNeedHideIcon() {
		return needHideIcon;
	}

	//是否需要特殊处理隐藏Icon的包名
	private static boolean needHideIcon = false;

	private static boolean padiiiUsa = false;
	
	private static boolean pro3s2018 = false;

	private static boolean padiiiChery = false;
	
	private static boolean padiiiDfm = false;
	
	private static boolean padiiiExeed = false;
	
	private static boolean pro3sGleagle = false;

	private static boolean usaProject = false;

	private static boolean launchUsaProject = false;
	public static boolean isPadvEn(){
		return padvEn;
	}
	//PADX 项目
	public static boolean isPadx() {
		return padx;
	}

	//PADV项目
	public static boolean isPadv() {
		return padv;
	}
	
	public static boolean isPadiii2017(){
		return padiii2017;
	}
	
	public static boolean isPro3s(){
		return pro3s;
	}
	
	public static boolean isPadiii(){
		return padiii;
	}
	
	public static boolean isPadiii2018(){
		return padiii2018;
	}
	
	public static boolean isPadiii2018En(){
		return padiii2018En;
	}
	
	public static boolean isEuroPro(){
		return euroPro;
	}

	public static boolean isMatco(){
		return matco;
	}

	public static boolean isMaxflex(){
		return maxflex;
	}

	public static boolean isMaxlite(){
		return maxlite;
	}

	/**
	 * Public raw-string copies of property values; the parsed booleans for the same keys live in
	 * PreferenceHelper. These fields are non-final, so any code can overwrite them after init.
	 */
	public static String enableHistoryDiagnose;
	public static String showHistoryDiagnose;
	public static String resetSwitch;
	public static String heavyduty;
	public static String cariconDisplay;
	public static String enableCariconAutoUpdate;
	public static String showHeavydutyClassification;

	/**
	 * Parsed from a readProperty lookup on every load; false when the key is absent.
	 */
	public static boolean supportAutoUpgrade;

	/**
	 * Set by the empty-check expression in loadProperties.
	 */
	private static boolean enableMultitasking = false;
	
	/**
	 * Raw text of enable_vinscan; the parsed value is in the preference of the same name.
	 */
	public static String enableVinscan;

	private static String enableShare;
	
	public static boolean isEnableAdas() {
		return enableAdas;
	}
	
	public static boolean isEnableImNewUi() {
		return enableImNewUi;
	}

	public static boolean isNewUsReport() {
		return newUsReport;
	}

	public static boolean isLauncherProject() {
		return launcherProject;
	}

	/**
	 * Returns whatever setStateFlag last stored, or false.
	 */
	public static boolean isStateFlag() {
		return stateFlag;
	}

	public static void setStateFlag(boolean stateFlag) {
		AppSettings.stateFlag = stateFlag;
	}
	
	public static boolean isMatcoUpgradeTestEnvironment() {
		return matcoUpgradeTestEnvironment;
	}

	public static boolean isZna() {
		return zna;
	}

	public static boolean isThrottle() {
		return throttle;
	}

	public static boolean isPadiiiUsa() {
		return padiiiUsa;
	}
	
	public static boolean isPro3s2018() {
		return pro3s2018;
	}
	
	private static boolean tempFlag = false;
	
	/**
	 * Always false after loadProperties, because nothing here sets it to true.
	 */
	public static boolean isTempFlag() {
		return tempFlag;
	}
	
	public static boolean isEnableMultitasking() {
		return enableMultitasking;
	}
	
	private static boolean openInnerTools = false;

	/**
	 * Reflects the parsed static field, not the "is_usa_project" preference, so the two can differ
	 * when the key is missing.
	 */
	public static boolean isUsaProject() {
		return usaProject;
	}

	public static boolean isLaunchUsaProject(){ return launchUsaProject; }

	/** Graphs draw on the layout's own background instead of the renderer colour; no setting turns it on. */
	private static boolean transparentBackground = false;

	public static boolean useTransparentBackground() {
		return transparentBackground;
	}

	/**
	 * Returns the raw property text, which may be empty, rather than a boolean; callers must parse
	 * it themselves.
	 */
	public static String getEnableShare() {
		return enableShare;
	}



	/**
	 * Filled by init from the tyToZy asset and read only by getMappedNames.
	 */
	private static List<ExcelEntry> tyToZyList;

	/**
	 * All six class-name fields stay null until loadProperties assigns them.
	 */
	private static String diagClassName = null;
	private static String diagActivityClassNameMatco = null;
	private static String managementActivityClassNameMatco = null;
	private static String applicationActivityClassNameMatco = null;
	private static String settingActivityClassName = null;
	private static String upgradeClassName = null;

	public static String getDiagClassName() {
		return diagClassName;
	}

	public static String getDiagActivityClassNameMatco() {
		return diagActivityClassNameMatco;
	}

	public static String getManagementActivityClassNameMatco() {
		return managementActivityClassNameMatco;
	}

	public static String getApplicationActivityClassNameMatco() {
		return applicationActivityClassNameMatco;
	}

	public static String getSettingActivityClassName() {
		return settingActivityClassName;
	}

	public static String getUpgradeClassName() {
		return upgradeClassName;
	}

	public static String enableFavorites;

	private static boolean smallEcologyJaccarzy = false;

	public static boolean isSmallEcologyJaccarzy() {
		return smallEcologyJaccarzy;
	}

	/**
	 * Returns openInnerTools boxed as a Boolean, so callers always get a non-null value.
	 */
	public static Boolean getOpenInnerTools() {
		return openInnerTools;
	}

	/**
	 * Returns only what setInitFlag last stored; init never changes it.
	 */
	public static boolean getInitFlag() {
		return initFlag;
	}

	public static void setInitFlag(boolean initFlag) {
		AppSettings.initFlag = initFlag;
	}

	public static boolean isBlockChainProject() {
		return blockChainProject;
	}
	
	public static boolean isShareMaintenanceProject() {
		return shareMaintenanceProject;
	}

	// 在映射表中查找与之对应的另一列名称（大写）
	public static List<String> getMappedNames(String model) {
		// An empty list, never null, is returned for an empty model or an empty or missing table.
		List<String> mapp = new ArrayList<>();
		if (TextUtils.isEmpty(model) || tyToZyList == null || tyToZyList.isEmpty()) {
			return mapp;
		}
		ExcelEntry tempEntry = null;
		
		// Scans every entry, so several matches all go into the result, duplicates included, in
		// table order.
		for (int i = 0,size = tyToZyList.size(); i < size; i++) {
			tempEntry = tyToZyList.get(i);
			if(tempEntry != null){
			    // Matching ignores case, and a first-column match is checked before the second
			    // column of the same entry. Example: with the entry ("abc", "xyz"), model "ABC"
			    // gives ["XYZ"] and model "xyz" gives ["ABC"].
			    if (model.equalsIgnoreCase(tempEntry.getFirst())) {
			        mapp.add(tempEntry.getSecond().toUpperCase());
			    } else if(model.equalsIgnoreCase(tempEntry.getSecond())){
			        mapp.add(tempEntry.getFirst().toUpperCase());
			    } 
			}
		}
		
		return mapp;
	}

	/**
	 * A constant true, independent of any setting read here.
	 */
	public static boolean isSupported() {
		return true;
	}

}
