package app.config2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.x431.diag.R;
import app.dialog.MessageDialog;

import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.framework.cache.PreferenceHelper;

import app.diag.datastream.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the diagnosis screens: the product's settings (what the product type and its configuration choose),
 * screen state, language and file sizes.
 */
public class DiagnoseUtils {

    // ---- product and report settings (kept by PreferenceHelper; the product's configuration writes them)

    /** The product type from the configuration ("productType"); 0 when none is set. */
    public static int getProductType(Context context) {
        return StringUtils2.toInt(PreferenceHelper.getInstance(context).getString("productType"));
    }

    private static long lastClickTime;

    /** True when the previous click was less than intervalMs ago (the click is then ignored). */
    public static synchronized boolean isFastClick(long intervalMs) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Whether the feedback history is fetched (setting "history_sync_enabled", on by default). */
    public static boolean isHistorySyncEnabled(Context context) {
        return PreferenceHelper.getInstance(context).getBoolean("history_sync_enabled", true);
    }

    private static boolean setting(Context context, String key) {
        return PreferenceHelper.getInstance(context).getBoolean(key, false);
    }

    /** A function switch of the product (such as "FCA_EAWEB"), kept as a setting like the others. */
    public static boolean isFunctionEnabled(Context context, String function) {
        return setting(context, function);
    }

    public static boolean isSimpleReport(Context context) {
        return setting(context, "is_simple_report");
    }

    /** The report opens with the table of the systems read ("support_system_contents_table", from the product's config). */
    public static boolean isShowSystemTable(Context context) {
        return setting(context, "support_system_contents_table");
    }

    public static boolean isHideCarDetails(Context context) {
        return setting(context, "is_hide_car_details");
    }

    /** The feedback screen asks for the software's newest version before a log is sent ("is_version_check_enabled"). */
    public static boolean isVersionCheckEnabled(Context context) {
        return setting(context, "is_version_check_enabled");
    }

    public static boolean isHideContactInfo(Context context) {
        return setting(context, "is_hide_contact_info");
    }

    /** Fax and contact lines are shown; what hides them per product is {@link #isHideContactInfo}. */
    public static boolean isHideFaxInfo() {
        return false;
    }

    public static boolean isShowExtraInfo(Context context) {
        return setting(context, "is_show_extra_info");
    }

    /** The domestic (Chinese) report layout: the system language is Chinese. */
    public static boolean isDomesticLayout(Context context) {
        return "zh".equals(getLanguageCode(context));
    }

    /** One column of values on the data screens (portrait), as {@link FormatUtils#isSingleColumn} says. */
    public static boolean isSingleColumn(Context context) {
        return FormatUtils.isSingleColumn(context);
    }

    /** The unit conversion the data screens use, as {@link FormatUtils#getConversionType} says. */
    public static int getConversionType(Context context) {
        return FormatUtils.getConversionType(context);
    }

    /** The ids of the data streams a report keeps ("datastream_current_list", comma separated); empty: all of them. */
    public static List<String> getCurrentList(Context context) {
        String ids = PreferenceHelper.getInstance(context).getString("datastream_current_list", "");
        return TextUtils.isEmpty(ids) ? new ArrayList<String>() : Arrays.asList(ids.split(","));
    }

    /** Units of measure: 0 metric, 1 imperial ("unit_type"). */
    public static int getUnitType(Context context) {
        return PreferenceHelper.getInstance(context).getInt("unit_type", 0);
    }

    public static boolean isSoundMuted(Context context) {
        return setting(context, "is_sound_muted");
    }

    public static boolean isTrialVersion(Context context) {
        return setting(context, "is_trial_version");
    }

    /** A licence is needed unless the one stored for this device has been checked ("license_checked"). */
    public static boolean checkNeedLicense(Context context) {
        return !setting(context, "license_checked");
    }

    /** A serial number is valid when it is 12 digits. */
    public static boolean isValidSerialNo(String serialNo, Context context) {
        return serialNo != null && serialNo.matches("\\d{12}");
    }

    public static boolean isLegacyPad(Context context) {
        return setting(context, "is_legacy_pad");
    }

    public static boolean isDemoDevice(Context context) {
        return setting(context, "is_demo_device");
    }

    public static boolean isDriverMode(Context context) {
        return setting(context, "is_driver_mode");
    }

    public static boolean isManagerAllowed(Context context) {
        return setting(context, "is_manager_allowed");
    }

    public static boolean isNewVinMode(Context context) {
        return setting(context, "is_new_vin_mode");
    }

    public static boolean isPermissionOptional(Context context) {
        return setting(context, "is_permission_optional");
    }

    public static boolean isUseAddressLine(Context context) {
        return setting(context, "is_use_address_line");
    }

    /** Whether the diagnosis runs offline (the mode AppUtils holds). */
    public static boolean isOfflineMode() {
        return AppUtils.isOfflineMode();
    }

    /** Marks whether a loading dialog is showing ("is_loading"). */
    public static void setLoading(Context context, boolean loading) {
        PreferenceHelper.getInstance(context).putBoolean("is_loading", loading);
    }

    /** A VIN is 17 letters and digits without I, O and Q. */
    public static boolean checkVin(Context context, String vin) {
        return vin != null && vin.matches("[A-HJ-NPR-Z0-9]{17}");
    }

    /** Stores the vehicle chosen for the next diagnosis: the device's serial number and the software package. */
    public static void saveSelectedVehicle(Activity activity, String serialNo, String softPackageId) {
        FormatUtils.saveVehicleInfo(activity, serialNo, softPackageId);
    }

    public static String getCarUnupgradeNumKey() {
        return "car_unupgrade_num";
    }

    public static String getHeavydutyUnupgradeNumKey() {
        return "heavyduty_unupgrade_num";
    }

    // ---- screen state

    /** True when the activity is gone or going: null, finishing or destroyed. */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** True when the context is an activity that is finishing or destroyed. */
    public static boolean isContextDestroyed(Context context) {
        return context instanceof Activity && isActivityInvalid((Activity) context);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void openLocationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    // ---- language

    /** The system language, e.g. "en", "zh". */
    public static String getLanguageCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** The language the diagnosis software runs in, in its upper-case form (EN, ZH, ...). */
    public static String getSoftLanguage(Context context) {
        return getLanguageCode(context).toUpperCase(Locale.ENGLISH);
    }

    public static String getCountryCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    // ---- sizes

    /** A size in bytes as text: 512 B, 1.5 KB, 2.25 MB, 1.02 GB. */
    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + " B" : String.format(Locale.ENGLISH, "%.2f %s", value, units[unit]);
    }

    /** The size given as text (bytes); text that is no number is shown as it is. */
    public static String formatFileSize(String size) {
        if (TextUtils.isEmpty(size) || !size.trim().matches("\\d+")) return size == null ? "" : size;
        return formatFileSize(Long.parseLong(size.trim()));
    }

    /** With no country known, a Chinese system counts as the CN region. */
    public static boolean isCnDefault() {
        return "zh".equalsIgnoreCase(Locale.getDefault().getLanguage());
    }

    public static boolean isSpeechSupported(Context context) {
        return PreferenceHelper.getInstance(context).getBoolean("is_enable_speech", false);
    }

    // ---- vehicle software and product class

    /** The suffix a licence file name takes for the code (current_code of the app's settings): the code, empty for none. */
    public static String formatSuffix(String code) {
        return code == null ? "" : code.trim();
    }

    /** The name of the vehicle software of the package, or the package id when it has no icon. */
    public static String getCarSoftName(Activity activity, String softPackageId) {
        CarIcon icon = CarIconManager.getInstance(activity).getCarIcon(softPackageId);
        return icon == null || TextUtils.isEmpty(icon.getName()) ? softPackageId : icon.getName();
    }

    /** The licence file (LICENSE.DAT) in the folder of the installed package. */
    public static String getOfflineConfigPath(Context context, String serialNo, String softPackageId) {
        return CarIconManager.getInstance(context).getConfigDir(serialNo, softPackageId) + "LICENSE.DAT";
    }

    /** Tells the user that no version of the package is downloaded. */
    public static void showNoCarVersion(Activity activity, String softPackageId) {
        MessageDialog dialog = new MessageDialog(activity, R.string.dialog_title_default, R.string.no_this_carversion);
        dialog.setAlphaOnClickListener(R.string.btn_confirm, true, null);
        dialog.show();
    }

    /** A light-duty (car) connector: its serial number starts with one of the "serialNo_Prefix" prefixes. */
    public static boolean isLightDutyProduct(String serialNo, Context context) {
        return hasPrefix(serialNo, PreferenceHelper.getInstance(context).getString("serialNo_Prefix"));
    }

    /** A heavy-duty connector: its serial number starts with one of the "heavyduty_serialNo_Prefix" prefixes. */
    public static boolean isHeavyDutyProduct(String serialNo, Context context) {
        return hasPrefix(serialNo, PreferenceHelper.getInstance(context).getString("heavyduty_serialNo_Prefix"));
    }

    private static boolean hasPrefix(String serialNo, String prefixes) {
        if (TextUtils.isEmpty(serialNo) || TextUtils.isEmpty(prefixes)) {
            return false;
        }
        for (String prefix : prefixes.split(",")) {
            if (!prefix.trim().isEmpty() && serialNo.startsWith(prefix.trim())) {
                return true;
            }
        }
        return false;
    }

    /** A menu of buttons (image above text) in a dialog, in the order given. */
    public static Dialog createPopMenuDialog(Activity activity, int[] btnImageRes, int[] btnStringRes) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.title_right_pop_menu);
        LinearLayout menu = dialog.findViewById(R.id.title_right_pop_menu_main);
        for (int i = 0; i < btnImageRes.length; i++) {
            TextView button = new TextView(activity);
            button.setCompoundDrawablesWithIntrinsicBounds(0, btnImageRes[i], 0, 0);
            button.setText(btnStringRes[i]);
            menu.addView(button);
        }
        return dialog;
    }

    /** The IP address of host (a DNS lookup); empty when it cannot be resolved. */
    public static String resolveHostIp(String host) {
        try {
            return java.net.InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }
}
