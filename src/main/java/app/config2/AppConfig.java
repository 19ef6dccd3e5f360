package app.config2;

import android.os.Bundle;

import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys of the app-wide settings read from the properties and kept in the preferences, and the
 * app-wide state of the running diagnosis (licence, trial and time-record flags, the report bundle
 * of a full scan, the last menu shown).
 */
public class AppConfig {
    public static final String isShowPrinterSet = "is_show_printer_set";
    public static final String dialogContentPrint = "dialog_content_print";
    /** The time pattern of the prefix a continued feedback gets (DiagLogHistoryDetailFragment). */
    public static final String INFO_TYPE = "yyyy-MM-dd HH:mm:ss";
    /** Folder of the downloaded software documents, ending with a separator. */
    public static String dataDir = PathUtils.getRootPath();
    /** The notice type of the last push received (ThinkFCMMSGService). */
    public static String messageNoticeName;
    public static boolean licenseChecked;
    public static boolean licenseNeeded;
    public static boolean skipTrialTiming;
    public static boolean diagTimingStarted;
    public static boolean skipTimeRecord;
    public static boolean timeRecording;
    public static boolean demoTimeRecorded;
    public static boolean demoTimeDisabled;
    public static boolean isEnabledA;
    public static boolean isEnabledB;
    public static boolean isEnabledC;
    public static boolean dcFlagUnused;
    public static Bundle extrasBundle;
    public static ArrayList<BasicSelectMenuBean> basicSelectMenuBeans;
    /** Start time (Unix seconds) of the black-box record being read or shown. */
    public static long lastUpdateTime;
    /** The data stream frames of the black-box record being played back, and its text. */
    public static ArrayList<List<DsBean>> dsBeanLists;
    public static String cachedStringB;
}
