/*
 * Gives the diagnosis screens their settings-backed switches, screen-shape tests, unit choice,
 * date and text helpers, VIN records and the means to start a diagnosis. Nearly every switch reads
 * one boolean from PreferenceHelper through flag, which falls back to the application context when
 * given null, so the switches read false until something stores true. Software checks chain from
 * the stored serial number (checkDeviceReady) to the installed package folders (isSoftInstalled,
 * isSoftwareReady) to the screen state (isDiagnoseReady). mergeStatusLists combines two runs'
 * fault lists for comparison, and startDiagnose chooses between a broadcast and a new screen
 * depending on the calling activity.
 */
package com.renvenix.diagnose.Common;

import android.app.Activity;
import app.config2.NetworkUtils2;
import app.config2.DiagnoseUtils;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.evratix.common.config.ApplicationConfig;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.framework.cache.PreferenceHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.config2.SignUtils;
import app.config2.StringUtils2;

/**
 * The diagnosis screens' layout and edition switches (read from the settings, off unless set), and
 * their small helpers: dates, sizes, units, VIN records, fault code titles and starting the
 * diagnosis screen.
 */
public class FormatUtils {
    /** The text typed into the reset diagnosis search, highlighted in its results. */
    public static String highlightText = "";

    /** The diagnosis screen, started by name: it lives in the diagnosis engine. */
    private static final String DIAGNOSE_ACTIVITY = "com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity";

    /** The text typed into the car icon search, kept while the list reloads. */
    public static String searchKeyword = "";

    /**
     * A null context falls back to ApplicationConfig.context, which is how the no-argument
     * switches read the same store.
     */
    private static PreferenceHelper prefs(Context context) {
        return PreferenceHelper.getInstance(context != null ? context : ApplicationConfig.context);
    }

    private static boolean flag(Context context, String key) {
        // A missing key reads as false, so each switch is off until set.
        return prefs(context).getBoolean(key, false);
    }

    // ---- screen layout ----

    /** Data grids show one column in portrait, two in landscape. */
    public static boolean isSingleColumn(Context context) {
        // Anything but landscape, including an undefined orientation, counts as single column.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Six car icons a row on tablets (600dp and wider). */
    public static boolean isWideLayout(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isCompactLayout(Context context) {
        // The masked size bucket of SMALL or below, so an undefined size (0) also counts as
        // compact.
        return screenSize(context) <= Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    public static boolean isLargeScreen(Context context) {
        // LARGE and XLARGE both count.
        return screenSize(context) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Wider than 16:10. */
    public static boolean isWideScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Cross-multiplying avoids floating point and ignores orientation: 1920x1080 gives 19200 >
        // 17280, wide; 1280x800 gives 12800 > 12800, false, so exactly 16:10 is not wide.
        return Math.max(dm.widthPixels, dm.heightPixels) * 10 > Math.min(dm.widthPixels, dm.heightPixels) * 16;
    }

    private static int screenSize(Context context) {
        // Keeps only the size bits of screenLayout, dropping the long and direction bits packed
        // alongside.
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    public static boolean isOdd(int n) {
        // Compares with 0, not 1, because a negative odd n gives -1 here.
        return n % 2 != 0;
    }

    // ---- edition switches (settings) ----

    public static boolean isCardStyle() {
        return flag(null, "is_card_style");
    }

    /** The vehicle info page shows the history-record layout (plate and scan) instead of the diagnosis info. */
    public static boolean isHistoryLayout() {
        return flag(null, "is_history_layout");
    }

    public static boolean isBrandedEdition(Context context) {
        return flag(context, "is_branded_edition");
    }

    public static boolean showsLocalNames(Context context) {
        return flag(context, "is_show_local_names");
    }

    public static boolean prefersEnglishNames(Context context) {
        return flag(context, "is_prefer_english_names");
    }

    public static boolean showsEnglishTitle(Context context) {
        return flag(context, "is_show_english_title");
    }

    public static boolean supportsIconSelection(Context context) {
        return flag(context, "is_icon_selection");
    }

    public static boolean hasPriceLabel(Context context) {
        return flag(context, "is_price_label");
    }

    public static boolean showsPrice(Context context) {
        return flag(context, "is_show_price");
    }

    public static boolean hidesIconCaptions(Context context) {
        return flag(context, "is_hide_icon_captions");
    }

    public static boolean usesTitleTextColor(Context context) {
        return flag(context, "is_title_text_color");
    }

    public static boolean usesResetLayout(Context context) {
        return flag(context, "is_reset_switch");
    }

    public static boolean usesPackageIcons(Context context) {
        return flag(context, "is_package_icons");
    }

    public static boolean usesNumberedIcons(Context context) {
        return flag(context, "is_numbered_icons");
    }

    public static boolean isSimpleCarTitle(Context context) {
        return flag(context, "is_simple_car_title");
    }

    public static boolean isShowMenuIndex(Context context) {
        return flag(context, "is_show_menu_index");
    }

    public static boolean isShowFaultCodeIndex(Context context) {
        return flag(context, "is_show_fault_code_index");
    }

    public static boolean isGraphicMenuEnabled(Context context) {
        return flag(context, "is_graphic_menu");
    }

    public static boolean isHelpDisabled(Context context) {
        return flag(context, "is_help_disabled");
    }

    public static boolean isDownloadTipEnabled(Context context) {
        return flag(context, "is_download_tip");
    }

    public static boolean isAutoSearchEnabled(Context context) {
        return flag(context, "is_auto_search");
    }

    public static boolean isReportFieldEnabled(Context context) {
        return flag(context, "is_report_field");
    }

    public static boolean isUploadVehicleInfoEnabled(Context context) {
        return flag(context, "is_upload_report");
    }

    public static boolean isVersionCheckSkipped(Context context) {
        return flag(context, "is_skip_version_check");
    }

    public static boolean isOfflineMode(Context context) {
        return flag(context, "is_offline_mode");
    }

    public static boolean isDialogStateSyncedModel(Context context) {
        return flag(context, "is_dialog_state_synced_model");
    }

    public static boolean isDialogStateSyncedVersion(Context context) {
        return flag(context, "is_dialog_state_synced_version");
    }

    public static boolean shouldSkipSoftIdReply(Context context) {
        return flag(context, "is_skip_softid_reply");
    }

    public static boolean shouldHideVinDetails(Context context) {
        return flag(context, "is_hide_vin_details");
    }

    public static boolean shouldHideModelAndYear(Context context) {
        return flag(context, "is_hide_model_year");
    }

    public static boolean isDeviceAllowed(Context context) {
        return flag(context, "is_device_allowed");
    }

    public static boolean isDeviceRegistered(Context context) {
        return flag(context, "is_device_registered");
    }

    public static boolean isAppLocked(Context context) {
        return flag(context, "is_app_locked");
    }

    public static boolean isLocked(Context context) {
        return flag(context, "is_locked");
    }

    public static boolean isScreenLocked(Context context) {
        return flag(context, "is_screen_locked");
    }

    public static boolean shouldSkipRequest() {
        return flag(null, "is_skip_readiness_request");
    }

    public static boolean useAlternateRemoteHost() {
        return flag(null, "is_alternate_remote_host");
    }

    public static boolean isPlateEnabled() {
        return flag(null, "is_enable_license_plate_auto_detect");
    }

    /** The domestic (China) build is the one that is not an overseas project. */
    public static boolean isDomesticVersion() {
        return !ApplicationConfig.IS_OVERSEA_PROJECT;
    }

    /** Whether the current country (setting, else the device's) is China. */
    public static boolean getRegionFlag(Context context) {
        // The stored country wins; the device locale's country is used only when none is stored.
        // The comparison ignores case.
        return "CN".equalsIgnoreCase(prefs(context).getString("current_country", Locale.getDefault().getCountry()));
    }

    /** "1" for a customised build, as the car info reports it. */
    public static String isCustomized(Context context) {
        return flag(context, "is_customized") ? "1" : "0";
    }

    public static String getDomain(Context context) {
        // Returns "CN" for China in any stored case, otherwise the stored or device country
        // exactly as found.
        return getRegionFlag(context) ? "CN" : prefs(context).getString("current_country", Locale.getDefault().getCountry());
    }

    // ---- units ----

    /** 0 metric, 1 imperial (DataStreamUtil.CONVERSION_TYPE_*). */
    public static int getConversionType(Context context) {
        // CONVERSION_TYPE_NONE when nothing is stored.
        return prefs(context).getInt("conversion_type", DataStreamUtil.CONVERSION_TYPE_NONE);
    }

    public static String getNormalUnit(Context context) {
        // Only CONVERSION_TYPE_ALTERNATE gives imperial; NONE and any other stored value give
        // metric.
        return getConversionType(context) == DataStreamUtil.CONVERSION_TYPE_ALTERNATE ? "imperial" : "metric";
    }

    // ---- text ----

    public static String formatDate(long time, String pattern) {
        // A new formatter on each call, so no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatDate(String time, String pattern) {
        try {
            // The text must be epoch milliseconds; anything unparseable, e.g. "abc", is returned
            // unchanged, and null comes back as null.
            return formatDate(Long.parseLong(time.trim()), pattern);
        } catch (Exception e) {
            return time;
        }
    }

    /** The failure type byte of an online fault code, as "-XX", unless it is 00. */
    public static String getCodeSuffix(String failureType, String status) {
        // "05" gives "-05" and "00" gives "", for appending straight after the code.
        return "00".equals(failureType) ? "" : "-" + failureType;
    }

    public static String getSign(String token, Map<String, String> params) {
        return SignUtils.signWithToken(token, params);
    }

    public static boolean isZhLanguage() {
        // Reads the device locale, not the diagnosis language stored in the settings.
        return "zh".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    public static String getLanguageCode(Context context) {
        return DiagnoseUtils.getSoftLanguage(context);
    }

    public static String getAppVersion(Context context) {
        try {
            // "" when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isValidVin(Context context, String vin) {
        // The length must be exactly 17 before the format check runs.
        return vin != null && vin.length() == 17 && StringUtils2.isVinFormat(vin);
    }

    // ---- device, software, VIN records ----

    public static String getSerialNo(Context context) {
        // "" while no device is set, which is what checkDeviceReady tests.
        return prefs(context).getString("serialNo", "");
    }

    /** The version of the software to run: the one given, else the one last run. */
    public static String getSoftwareVersion(Context context, String version) {
        // An empty or null version falls back to the stored one, which may itself be "".
        return TextUtils.isEmpty(version) ? prefs(context).getString("soft_version", "") : version;
    }

    private static File softDir(Context context, String packageId) {
        // A folder named packageId inside the device's software path; with "" it is the software
        // path itself, as isSoftwareReady uses it.
        return new File(app.config2.PathUtils.getSoftPath(getSerialNo(context), true), packageId);
    }

    public static boolean isSoftInstalled(Context context, String packageId) {
        // An empty id never counts as installed; the folder must exist as a directory.
        return !TextUtils.isEmpty(packageId) && softDir(context, packageId).isDirectory();
    }

    public static String getSoftNameByPackage(Context context, String packageId) {
        // Names are stored per package under "soft_name_" plus the id; "" when none is stored.
        return prefs(context).getString("soft_name_" + packageId, "");
    }

    /** The device is set (a serial number) and the software of softId is in place. */
    public static boolean checkSoftware(Activity activity, String serialNo, String softId) {
        if (!checkDeviceReady(activity)) {
            return false;
        }
        // Once the device is set, an empty softId passes without checking any folder.
        return TextUtils.isEmpty(softId) || isSoftInstalled(activity, softId);
    }

    public static boolean checkSoftware(Activity activity, String serialNo, String softId, int type) {
        // Same check as the three-argument form; type does not change the outcome.
        return checkSoftware(activity, serialNo, softId);
    }

    public static boolean checkDeviceReady(Activity activity) {
        return !TextUtils.isEmpty(getSerialNo(activity));
    }

    public static boolean isSoftwareReady(Activity activity) {
        // Needs both the serial number and the device's software folder on disk.
        return checkDeviceReady(activity) && softDir(activity, "").isDirectory();
    }

    public static boolean isDiagnoseReady(Activity activity) {
        // Also rejects an activity that DiagnoseUtils reports as no longer valid.
        return isSoftwareReady(activity) && !isActivityFinished(activity);
    }

    public static boolean isAutoDiagAvailable(Activity activity) {
        // Automatic diagnosis needs the AUTOSEARCH package folder of the current device.
        return isSoftInstalled(activity, "AUTOSEARCH");
    }

    public static boolean isDiagnoseRunning(Context context) {
        return flag(context, "diagnose_running");
    }

    public static void setDialogShowing(Context context, boolean showing) {
        prefs(context).putBoolean("dialog_showing", showing);
    }

    public static void applyInputType(Activity activity, String inputType) {
        prefs(activity).putString("input_type", inputType);
    }

    public static void saveVehicleInfo(Activity activity, String serialNo, String softPackageId) {
        // Both keys are written one after the other, each with its own call.
        prefs(activity).putString("vehicle_serialNo", serialNo);
        prefs(activity).putString("vehicle_softpackageid", softPackageId);
    }

    public static void saveVin(Context context, String vin) {
        prefs(context).putString("vin", vin);
    }

    public static void saveVinRecord(Context context, String vin, String plate) {
        // Overwrites any earlier VIN and plate; only one record is kept.
        saveVin(context, vin);
        prefs(context).putString("plate", plate);
    }

    public static boolean hasVinRecord(Context context) {
        // Only the VIN is checked; a stored plate alone does not count.
        return !TextUtils.isEmpty(prefs(context).getString("vin", ""));
    }

    /** Puts the VIN first in the history under key (a serialized list, as the VIN dialogs keep it), without repeats. */
    @SuppressWarnings("unchecked")
    public static void saveVinList(Context context, String vin, String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // The history is one serialized list string under key.
            String stored = prefs(context).getString(key, "");
            if (!TextUtils.isEmpty(stored)) {
                list = (ArrayList<String>) StringUtils2.deserialize(stored);
            }
        } catch (Exception e) {
            // A corrupt entry leaves the list empty, so the history is replaced by just this VIN.
            e.printStackTrace();
        }
        // remove drops only the first equal entry; since the list is kept without repeats that is
        // enough, e.g. [B, A, C] with A becomes [A, B, C].
        list.remove(vin);
        list.add(0, vin);
        try {
            prefs(context).putString(key, StringUtils2.serialize(list));
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * One entry a system of both runs; each fault code marked 0 (new in this run), 1 (cleared since
     * the chosen run) or 2 (in both).
     */
    public static ArrayList<BasicSystemStatusBean> mergeStatusLists(ArrayList<BasicSystemStatusBean> chosen,
                                                                    ArrayList<BasicSystemStatusBean> current) {
        // Keyed by system name, in insertion order: systems of the current run first, then those
        // found only in the chosen run. Systems are matched by name, not by ID.
        Map<String, BasicSystemStatusBean> merged = new LinkedHashMap<>();
        for (BasicSystemStatusBean system : current) {
            BasicSystemStatusBean copy = new BasicSystemStatusBean();
            copy.setSystemID(system.getSystemID());
            copy.setSystemName(system.getSystemName());
            copy.setSystemFaultCodeBean(new ArrayList<BasicFaultCodeBean>());
            for (BasicFaultCodeBean code : system.getSystemFaultCodeBean()) {
                // The current run's code objects are marked and reused, not copied; only the
                // system holders are new.
                code.setstaus_forCompare(0);
                copy.getSystemFaultCodeBean().add(code);
            }
            merged.put(system.getSystemName(), copy);
        }
        for (BasicSystemStatusBean system : chosen) {
            BasicSystemStatusBean copy = merged.get(system.getSystemName());
            if (copy == null) {
                // A system with no entry in the current run gets an empty holder, so all its old
                // codes end up marked 1.
                copy = new BasicSystemStatusBean();
                copy.setSystemID(system.getSystemID());
                copy.setSystemName(system.getSystemName());
                copy.setSystemFaultCodeBean(new ArrayList<BasicFaultCodeBean>());
                merged.put(system.getSystemName(), copy);
            }
            for (BasicFaultCodeBean old : system.getSystemFaultCodeBean()) {
                BasicFaultCodeBean same = null;
                for (BasicFaultCodeBean code : copy.getSystemFaultCodeBean()) {
                    // Codes are matched by title; if several match, the last one found is marked.
                    if (TextUtils.equals(code.getTitle(), old.getTitle())) {
                        same = code;
                    }
                }
                if (same != null) {
                    same.setstaus_forCompare(2);
                } else {
                    // The old code object itself is marked and added. Example: current {A, B} and
                    // chosen {B, C} give A 0, B 2, C 1.
                    old.setstaus_forCompare(1);
                    copy.getSystemFaultCodeBean().add(old);
                }
            }
        }
        return new ArrayList<>(merged.values());
    }

    // ---- screens and messages ----

    public static boolean isActivityFinished(Activity activity) {
        // Delegates to DiagnoseUtils, so its notion of an invalid activity applies.
        return DiagnoseUtils.isActivityInvalid(activity);
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils2.isNetworkConnected(ApplicationConfig.context);
    }

    public static void showToast(Context context, String text) {
        // Short display; showMessage uses the long one.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** An orange button that darkens when pressed. */
    public static StateListDrawable getButtonDrawable(Context context) {
        StateListDrawable drawable = new StateListDrawable();
        // States are matched in order, so pressed must come first; the empty state set on the next
        // line matches every state and must stay last.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.rgb(0xCC, 0x66, 0x00)));
        drawable.addState(new int[]{}, new ColorDrawable(Color.rgb(0xFF, 0x88, 0x00)));
        return drawable;
    }

    public static void startActivity(Activity activity, Class<?> cls, Intent intent) {
        Intent start = intent != null ? intent : new Intent();
        // setClass replaces any component already set on the given intent, and that intent itself
        // is changed.
        start.setClass(activity, cls);
        activity.startActivity(start);
    }

    public static void startActivityNewTask(Activity activity, Class<?> cls, Intent intent) {
        Intent start = intent != null ? intent : new Intent();
        // The flag is added to the caller's intent, which then goes through startActivity.
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(activity, cls, start);
    }

    /**
     * Runs the software of packageId of the current device: in the diagnosis screen that asks, through the
     * startDiagnoseWithoutSelectVersion action it registers; from another screen, in a new diagnosis screen
     * through its car_diag entry (DiagLauncher's form).
     */
    public static void startDiagnose(Activity activity, String serialNo, String packageId) {
        if (activity instanceof DiagnoseActivity) {
            Bundle bundle = new Bundle();
            // In the diagnosis screen, carname and softpackageid both carry packageId; serialNo is
            // not passed on.
            bundle.putString("carname", packageId);
            bundle.putString("softpackageid", packageId);
            activity.sendBroadcast(new Intent("startDiagnoseWithoutSelectVersion").putExtras(bundle));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("diagnose_id", "car_diag");
        bundle.putString("soft_p_id", packageId);
        // The screen is named by class name string, and the bundle goes inside the "soft_data"
        // extra.
        activity.startActivity(new Intent().setClassName(activity, DIAGNOSE_ACTIVITY).putExtra("soft_data", bundle));
    }

    public static void openPackage(Activity activity, String packageId) {
        // Passes an empty serial number; the device comes from the stored settings.
        startDiagnose(activity, "", packageId);
    }

    public static void openDiagnoseByVin(Activity activity, String vin) {
        // The VIN is stored before the screen starts, so the settings hold it as well as the
        // intent.
        saveVin(activity, vin);
        activity.startActivity(new Intent().setClassName(activity, DIAGNOSE_ACTIVITY).putExtra("vin", vin));
    }
}
