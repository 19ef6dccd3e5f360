/*
 * Static helpers for an Android diagnostic app: they start other installed apps through explicit
 * component intents, save and load objects in private storage, debounce repeated calls and check
 * or convert strings. Most launchers first confirm the target package with isPackageInstalled and
 * then call startActivityForResult, so results come back to the caller's onActivityResult under
 * the request code it passed. startScanner also reads the installed versionName through
 * getPackageVersionName and compares it with compareVersion before launching. saveSerializable and
 * loadSerializable work as a pair on the same file name. The static lastCallKey and lastCallTime
 * fields are shared state, read and written only by isRecentCall.
 */
package com.renvenix.common.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renvenix.common.tools.model.AutoSearchSoftInfo;
import com.renvenix.common.tools.model.CarzooInfo;
import com.renvenix.common.tools.model.ResultFromAutoSearch;
import com.renvenix.framework.cache.DiagConfig;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.printing.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for launching companion apps, persisting serializables and checking strings.
 */
public class LaunchUtils {

    private static final String TOOLS_ACTIVITY_NAME = "com.renvenix.x431pro.scanner.tools.activity.CaptureActivity";
    private static final String TOOLS_PACKAGE_NAME = "com.renvenix.x431pro.scanner.tools";
    /**
     * Minimum versionName that startScanner requires, but only for type 1, which launches the
     * SCANNER_PACKAGE_NAME app.
     */
    private static final String MIN_VIN_VERSION = "1.00.010";
    public static final String SCANNER_ACTIVITY_NAME = "com.renvenix.x431pro.scanner.activity.CaptureActivity";//调用条码扫描
    public static final String SCANNER_PACKAGE_NAME = "com.renvenix.x431pro.scanner";//调用条码扫描
    public static final String VIN_ACTIVITY_NAME = "com.renvenix.x431pro.scanner.vin.activity.CaptureActivity";//调用VIN码扫描
    public static final String VIN_PACKAGE_NAME = "com.renvenix.x431pro.scanner.vin";
    /**
     * Time in ms of the last call that isRecentCall accepted; it starts at 0, so the first call
     * for key 0 is always accepted.
     */
    private static long lastCallTime;
    /**
     * Scene key of the last isRecentCall call; it starts at 0, which is the key isDuplicateCall
     * uses.
     */
    private static int lastCallKey;

    /**
     * 通过 icarzoo 打开诊断
     * 
     * @param context
     * @param carzooInfo
     * @param requestCode
     * @return
     */
    public static boolean openDiagnoseFromCarzoo(Activity context, CarzooInfo carzooInfo, int requestCode) {
        // The return value reports only whether this package is installed: once it is found, true
        // is returned even if the launch below throws, because the catch only prints.
        boolean isInstalled = isPackageInstalled(context, "com.icarzoo");
        if (!isInstalled) {
            return false;
        }

        ComponentName cn = new ComponentName("com.icarzoo", "com.icarzoo.pad.ui.MainActivity");
        try {
            Bundle bd = new Bundle();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The bundle tells the launched app which package and activity to start for diagnosis,
            // along with the user and session fields copied from carzooInfo.
            bd.putString("X431_PACKAGE", carzooInfo.getPackageName());// 包名
            bd.putString("X431_ACTIVITY", "com.renvenix.x431pro.activity.diagnose.DiagnoseActivity");// main Activity
            bd.putString("user_id", carzooInfo.getUser_id());
            bd.putString("user_name", carzooInfo.getUser_name());
            bd.putString("user_phone", carzooInfo.getUser_phone());
            bd.putString("token", carzooInfo.getToken());
            bd.putString("is_car", carzooInfo.getIs_car());
            bd.putString("version", carzooInfo.getVersion());
            bd.putInt("theme", carzooInfo.getTheme());

            intent.putExtras(bd);
            intent.setComponent(cn);
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * 打开条码or vin/vim码扫描
     * 
     * @param activity
     * @param requestCode
     * @param type 0 vin/vim 1 scanner 2 tool scan
     * @return
     */
    public static boolean startScanner(final Activity activity, final int requestCode, final int type) {
        // Any type other than 0 or 2 falls through to the barcode scanner package and activity.
        String packageName = SCANNER_PACKAGE_NAME;
        String activityName = SCANNER_ACTIVITY_NAME;
        if (type == 0) {
            packageName = VIN_PACKAGE_NAME;
            activityName = VIN_ACTIVITY_NAME;
        } else if (type == 2) {
            packageName = TOOLS_PACKAGE_NAME;
            activityName = TOOLS_ACTIVITY_NAME;
        }
        boolean isInstalled = isPackageInstalled(activity, packageName);
        if (!isInstalled) {
            return false;
        }

        if (type == 1) {
            // If the package has no versionName, compareVersion gets null and throws; the catch
            // only prints, so the launch still goes ahead.
            String curVersion = getPackageVersionName(activity, packageName);
            try {
                if (compareVersion(curVersion, MIN_VIN_VERSION) < 0) {
                    Logger.error("haizhi", "车牌版本号太低 需要重新安装:" + curVersion + " need version:" + MIN_VIN_VERSION);
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        ComponentName cn = new ComponentName(packageName, activityName);
        try {
            Intent intent = new Intent();
            intent.setComponent(cn);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 打开UVC摄像头
     * 
     * @param context
     * @param requestCode
     * @return
     */
    public static boolean openUvcCamera(Activity context, int requestCode) {
        // No install check is made here, so a missing app shows up as an exception from
        // startActivityForResult and the method returns false.
        ComponentName cn = new ComponentName("com.renvenix.uvccamera", "com.renvenix.uvccamera.UvcCameraActivity");
        try {
            Intent intent = new Intent();
            intent.putExtra("type", "1");
            intent.setComponent(cn);
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            Logger.error("haizhi", "openUvcCamera err:" + e.toString());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否存在已安装软件
     * 
     * @param context
     * @param packagename
     * @return
     */
    public static boolean isPackageInstalled(final Context context, final String packagename) {
        // Scans every installed package and compares names without regard to case. A null name
        // never matches, so the method returns false.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);

        for (int i = 0; i < pinfo.size(); i++) {
            PackageInfo pi = pinfo.get(i);
            if (pi.packageName.equalsIgnoreCase(packagename)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取包版本号
     * 
     * @param context
     * @param packageName
     * @return
     */
    public static String getPackageVersionName(final Context context, final String packageName) {
        PackageManager pm = context.getPackageManager();
        // "0" is returned when the package is not found. When it is found, versionName is returned
        // as is, which may be null.
        String version = "0";
        try {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 比较两个版本号
     * 
     * @param version1
     * @param version2
     * @return
     * @throws Exception
     */
    public static int compareVersion(final String version1, final String version2) throws Exception {
        // Returns a negative, zero or positive value, as compareTo does. Within each dot-separated
        // segment, a longer segment counts as larger; segments of equal length are compared
        // character by character. For example, "1.00.9" against "1.00.010" stops at the third
        // segment, where 1 - 3 gives -2, so the first is lower.
        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);// 取最小长度值
        int diff = 0;
        while (idx < minLength) {
            diff = versionArr1[idx].length() - versionArr2[idx].length();// 先比较长度
            if (diff != 0) {
                break;
            }
            diff = versionArr1[idx].compareTo(versionArr2[idx]);// 再比较字符
            if (diff != 0) {
                break;
            }
            ++idx;
        }
        // When every shared segment is equal, the version with more segments is larger: "1.0.1"
        // against "1.0" gives 3 - 2 = 1.
        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;
        return diff;
    }

    /**
     * @param str
     * @return 为空或为"null" 返回true
     *
     */
    public static boolean isBlankOrNull(final String str) {
        // Empty, null or a trimmed "null" in any case (for example " NULL ") returns true. A
        // whitespace-only string such as "  " returns false, because it is neither empty nor
        // "null" once trimmed.
        return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * Whether a display is in landscape mode
     */
    public static boolean isLandscape(Context context) {
        return context.getResources() != null && context.getResources().getConfiguration() != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * @param fileName
     * @return false:无效 true 有效
     */
    public static boolean isValidFileName(String fileName) {
        // The byte-order mark U+FEFF is removed first, so a name that contains only a BOM counts
        // as empty. fileName must not be null.
        fileName = fileName.replace("\ufeff", "");
        if (TextUtils.isEmpty(fileName.trim())) {

            return false;
        }
        String reservedChars[] = new String[] { "\\", "/", ":", "*", "?", "\"", "<", ">", "|", "%" };
        for (int i = 0; i < reservedChars.length; i++) {
            if (fileName.indexOf(reservedChars[i]) != -1) {
                return false;
            }
        }

        // Any character for which isValidXmlChar returns true makes the name invalid.
        for (int i = 0; i < fileName.length(); i++) {
            char ch = fileName.charAt(i);
            if (isValidXmlChar(ch)) {

                return false;
            }
        }
        return true;
    }

    /**
     * Returns true for control chars other than NUL, tab and line breaks,
     * for surrogates and for chars in U+E000..U+FFFD.
     * 
     * @param c
     *            char
     * @return boolean
     */
    public static boolean isValidXmlChar(char c) {
        return c != '\0' && c != '\t' && c != '\n' && c != '\r' && (c < ' ' || c > '\ud7ff')
                || c >= '\ue000' && c <= '\ufffd' || c >= 65536 && c <= 1114111;
    }

    /**
     * Judge package car brand to Standard car brand
     * 
     * @param packCarBrand
     * 
     * @return
     * 
     */
    public static String mapCarBrand(String packCarBrand) {
        // The map is rebuilt on every call. Keys match exactly and are case-sensitive. For
        // example, "LEXUS" maps to "TOYOTA", while "TOYOTA" or any unknown brand comes back
        // unchanged. A null brand is not a key, so null is returned.
        Map<String, String> map = new HashMap<String, String>();
        map.put("MAYBACH", "BENZ");
        map.put("MINI", "BMW");
        map.put("HCBMW", "BMW");
        map.put("ROLLSROYCE", "BMW");
        map.put("BENTLEY", "VW");
        map.put("BUGATTI", "VW");
        map.put("LAMBORGHINI", "VW");

        // -- 雪铁龙
        map.put("FUKANG", "CITROEN");

        // -- 标致
        map.put("DFPEUGEOT", "PEUGEOT");

        // -- 菲亚特
        map.put("ABARTH", "FIAT");
        map.put("LANCIA", "FIAT");
        map.put("ROMEO", "FIAT");
        map.put("NJFIAT", "FIAT");

        // -- 欧宝
        map.put("GMSA", "OPEL");
        map.put("VAUXHALL", "OPEL");

        // -- 雷诺
        map.put("DACIA", "RENAULT");

        // -- 福特
        map.put("CHANGANFORD", "USAFORD");
        map.put("LINCOLN", "USAFORD");
        map.put("EUROFORD", "USAFORD");

        // -- 通用
        map.put("BUICK", "GM");
        map.put("CADILLAC", "GM");
        map.put("CHEVROLET", "GM");

        // -- 克莱斯勒
        map.put("DODGE", "CHRYSLER");
        map.put("JEEP", "CHRYSLER");

        // -- 上海通用
        map.put("CHCHEVROLET", "SGM");
        map.put("CHBUICK", "SGM");
        map.put("CHCADILLAC", "SGM");

        // -- 一汽马自达
        map.put("YQMAZDA", "MAZDA");

        // -- 丰田
        map.put("LEXUS", "TOYOTA");
        map.put("TJTOYOTA", "TOYOTA");

        // -- 日产
        map.put("INFINITI", "NISSAN");
        map.put("DFNISSAN", "NISSAN");

        // -- 本田
        map.put("ACURA", "HONDA");
        map.put("DFHONDA", "HONDA");
        map.put("GZHONDA", "HONDA");

        // -- 五十铃
        map.put("TLISUZU", "JPISUZU");
        //
        // -- 捷豹路虎
        map.put("JAGUAR", "LANDROVER");
        //
        // -- 天汽
        map.put("JIANGHUAI", "JACTY");
        //
        // -- 昌河
        map.put("CHSUZUKI", "CHANGHE");

        // -- 三菱
        map.put("GQMITSUBISHI", "MITSUBISHI");
        if (map.containsKey(packCarBrand)) {
            return map.get(packCarBrand);
        } else {
            return packCarBrand;
        }
    }

    /**
     * Function types that isDieselFunction matches against. A value listed twice does not change
     * the result of the lookup.
     */
    private static String[] dieselSpecialFuns53 = new String[]{
            "EOBD2", "RESETAFS", "RESETBLEED", "ECUAID",
            "RESETBMS", "RESETBOX", "RESETBRAKE", "RESETDPF",
            "RESETEGR", "RESETETS", "RESETGEAR", "RESETIMMO",
            "RESETINJEC", "RESETODO", "RESETOIL", "RESETSAS",
            "RESETSUN", "RESETSU", "RESTETPMS", "ECUAID", "RESETTPMS",
            "YUNNEI", "YUCHAI", "WP_DIESEL", "WEICHAIZY",
            "HD_LAIDONG", "HD_CHANGCHAI", "CHANGCHAIZY", "HD_QUANCHAITY",
            "HD_QUANCHAI", "HD_YANGCHAI", "DACHAI", "HD_XICHAI",
            "HD_SCR", "HD_ABS", "DIESEL", "HD_CHAOCHAI",
            "CHAOCHAIZY", "SIEMENS_DIESEL", "HD_MACHINERY","SHANGCHAI",
            "DENSO_DIESEL","DELPHI","HD_BOSCH","HD_ECU",
            "HD_DOOSAN","HD_OBD","CUMMINS","HD_BENDIX_ABS",
            "HD_WABCO_ABS","HD_ALLISON","HD_DETROIT","HD_EATON",
            "HD_CATERPILLAR","HD_MAXXFORCE","HD_PACCAR","HD_HALDEX_ABS"
    };

    public static boolean isDieselFunction(String functionType) {
        // Exact, case-sensitive linear search; a null functionType matches nothing and gives
        // false.
        for (String sp : dieselSpecialFuns53) {
            if (sp.equals(functionType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 保存serializable
     * 
     * @param context
     * @param serializable
     * @param fileName
     * @return
     */
    public static boolean saveSerializable(Context context, Serializable serializable, String fileName) {
        boolean result = true;
        FileOutputStream ostream = null;
        ObjectOutputStream objOutputStream = null;
        try {
            // MODE_PRIVATE writes into the app's own files directory and replaces any existing
            // file with the same name.
            ostream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            // 实例化序列化对象
            objOutputStream = new ObjectOutputStream(ostream);
            objOutputStream.writeObject(serializable);
            objOutputStream.flush();

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            // If opening failed, the stream fields are still null; the NPE from close is swallowed
            // here, and the result stays false.
            try {
                objOutputStream.close();

            } catch (Exception e) {

            }
            try {

                ostream.close();

            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 加载serializable
     * 
     * @param context
     * @param fileName
     * @return
     */
    public static Serializable loadSerializable(Context context, String fileName) {
        Serializable result = null;
        FileInputStream istream = null;
        ObjectInputStream objInputStream = null;
        try {
            // Reads the file written by saveSerializable with the same name. The return inside try
            // still runs the finally block that closes the streams.
            istream = context.openFileInput(fileName);
            objInputStream = new ObjectInputStream(istream);
            result = (Serializable) objInputStream.readObject();
            return result;
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                objInputStream.close();

            } catch (Exception e) {

            }
            try {

                istream.close();

            } catch (Exception e) {

            }
        }

        return result;
    }

    /**
     * 解析自动搜索返回的字符串
     * 
     * @param jsonstr
     * 
     * @return
     */
    public static ResultFromAutoSearch parseAutoSearchResult(String jsonstr) {
        // Parses a tagged string in which each value runs from its tag to the next "}". For
        // example, "VIN:ABC}SupNum:2}SoftId:A}Mode:M}SoftId:B}" gives vin "ABC", softIds "A,B" and
        // two entries, the first with model "M". jsonstr must not be null.
        String vin = "";
        ArrayList<AutoSearchSoftInfo> autoSearchSoftInfoArrayList = new ArrayList<AutoSearchSoftInfo>();
        ResultFromAutoSearch resultFromAutoSearch = new ResultFromAutoSearch();
        if (jsonstr.contains("VIN:")) {
            vin = jsonstr.substring((jsonstr.indexOf("VIN:") + 4), jsonstr.indexOf("}"));
            // Cuts off everything up to and including the consumed "}", so each later indexOf sees
            // the next field first.
            jsonstr = jsonstr.substring(jsonstr.indexOf("}") + 1);
        }

        resultFromAutoSearch.setVin(vin);
        int supNum = 0;
        String showString = "";
        if (jsonstr.contains("SupNum:")) {
            // Integer.valueOf throws NumberFormatException, which is not caught here, if the text
            // between "SupNum:" and "}" is not an integer.
            supNum = Integer.valueOf(jsonstr.substring((jsonstr.indexOf("SupNum:") + 7), jsonstr.indexOf("}")));
            jsonstr = jsonstr.substring(jsonstr.indexOf("}") + 1);
        }

        // supNum sets how many entries are read; with no SupNum tag it stays 0, and softIds and
        // softArray are left unset.
        String[] softArray = new String[supNum];
        if (supNum > 0) {
            for (int i = 0; i < supNum; i++) {
                AutoSearchSoftInfo autoSearchSoftInfo = new AutoSearchSoftInfo();
                if (jsonstr.contains("SoftId:")) {
                    autoSearchSoftInfo.setSoftID(jsonstr.substring((jsonstr.indexOf("SoftId:") + 7), jsonstr.indexOf("}")));
                    jsonstr = jsonstr.substring(jsonstr.indexOf("}") + 1);
                }
                // Adds a comma after every ID except the last, giving for example "A,B,C" for
                // three entries.
                showString += (i == supNum - 1) ? autoSearchSoftInfo.getSoftID() : (autoSearchSoftInfo.getSoftID() + ",");
                softArray[i] = autoSearchSoftInfo.getSoftID();
                // Mode is taken only if its tag comes before the next "}", so the Mode of a later
                // entry is not taken for this one.
                if (jsonstr.contains("Mode:") && jsonstr.indexOf("Mode:") < jsonstr.indexOf("}")) {
                    autoSearchSoftInfo.setModel(jsonstr.substring((jsonstr.indexOf("Mode:") + 5), jsonstr.indexOf("}")));
                    jsonstr = jsonstr.substring(jsonstr.indexOf("}") + 1);
                }
                if (jsonstr.contains("Year:") && jsonstr.indexOf("Year:") < jsonstr.indexOf("}")) {
                    autoSearchSoftInfo.setYear(jsonstr.substring((jsonstr.indexOf("Year:") + 5), jsonstr.indexOf("}")));
                    jsonstr = jsonstr.substring(jsonstr.indexOf("}") + 1);
                }
                autoSearchSoftInfoArrayList.add(autoSearchSoftInfo);
            }
            resultFromAutoSearch.setSoftIds(showString);
            resultFromAutoSearch.setSoftArray(softArray);
        }

        resultFromAutoSearch.setAutoSearchSoftInfoArrayList(autoSearchSoftInfoArrayList);
        return resultFromAutoSearch;

    }

    /**
     * 判断1500ms内为重复调用
     * 
     * @return
     */
    public static boolean isDuplicateCall() {
        return isRecentCall(1500, 0);
    }

    /**
     * 两次调用间隔 < interval 算作重复调用
     * 
     * @param interval
     * @param key 用来区分不同的场景
     * @return
     */
    public static synchronized boolean isRecentCall(long interval, int key) {
        // Example with interval 1500 and key 0: an accepted call at t=1000 sets lastCallTime; a
        // call at 2000 returns true and leaves the time as it is; a call at 2600 is 1600 later, so
        // it returns false and becomes the new reference. Rejected calls never move the reference.
        long now = System.currentTimeMillis();
        // Changing scenes is never reported as a repeat; it resets the window to the new key.
        if (lastCallKey != key) { // 两次调用不是同一场景
            lastCallKey = key;
            lastCallTime = now;
            return false;
        }
        // Math.abs means a clock that moves backwards by less than the interval still counts as a
        // recent call.
        if (Math.abs(now - lastCallTime) < interval) { // 两次调用间隔ms内视为重复调用
            return true;
        }

        lastCallTime = now;
        return false;
    }

    /**
     * 隐藏输入法
     * 
     * @param v 输入法依附组件
     */
    public static void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 显示输入法
     * 
     * @param v
     * 
     */
    public static void showKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard to be shown even when the user did not request it
        // explicitly.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 对比两个list时候相同元素
     * 
     * @param list
     * @param list2
     * @return
     */
    public static boolean isSameElements(List list, List list2) {
        if (list == null || list2 == null) {
            return false;
        }
        // Equal sizes plus containment in both directions; counts of repeated elements are not
        // compared, so [a, a, b] and [a, b, b] count as the same.
        if (list.size() != list2.size()) {
            return false;
        }
        if (list.containsAll(list2) && list2.containsAll(list)) {
            return true;
        }
        return false;
    }

    /**
     * 打开钱包登录页
     * 
     * @param context
     */
    public static void openWalletLogin(Context context) {
        try {
            Intent lIntent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and
            // starting an activity from such a context needs a new task.
            lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lIntent.setComponent(new ComponentName("com.zenmeno.wallet", "com.zenmeno.wallet.ui.activity.common.LoginAndRegisterActivity"));
            lIntent.putExtra("startup_type", 1);
            context.startActivity(lIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * @param activity
     * @param requestCode
     * 
     */
    public static boolean scanDrivingLicense(Activity activity, int requestCode) {
        // Logs whether the tools package is installed, then launches the same activity that
        // startScanner uses for type 2, with no version check.
        Logger.log("yhx","scanDrivingLicense enter,isExist="+isPackageInstalled(activity,"com.renvenix.x431pro.scanner.tools"));
        boolean ret=false;
        if(isPackageInstalled(activity, TOOLS_PACKAGE_NAME))
        {
            ComponentName cn = new ComponentName(TOOLS_PACKAGE_NAME, TOOLS_ACTIVITY_NAME);
            try {
                Intent intent = new Intent();
                intent.setComponent(cn);
                activity.startActivityForResult(intent, requestCode);
                // true only when startActivityForResult returned without throwing; an uninstalled
                // package or a failed launch both give false.
                ret=true;
            } catch (Exception e) {
                ret=false;
                Logger.logThrowable("yhx",e);
            }
        }
        Logger.log("yhx","scanDrivingLicense exit,result="+ret);
        return ret;
    }
    
    /**
     * Return the app name.
     * 
     * @param context
     * @return
     */
	public static String getAppLabel(Context context) {
		PackageInfo pInfo = null;
		try {
			pInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// Resolves this app's own label through its labelRes resource id; "" is returned only
			// when the package lookup fails.
			int labelRes = pInfo.applicationInfo.labelRes;

			return context.getResources().getString(labelRes);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

   /**the return string format 11,33,555
     * @param adatper
     * @return
     */
   public static String joinWithComma(List<String> adatper){
       String joinNames="";
       if(adatper==null||adatper.size()==0){
            return joinNames; 
       }
       // Example: ["11", "33", "555"] gives "11,33,555". A null element is appended as the text
       // "null" by string concatenation.
       for(int i=0;i<adatper.size();i++){
           joinNames =  (i == (adatper.size()-1))? (joinNames + adatper.get(i)): (joinNames+adatper.get(i)+",");
       }
       return joinNames;
   }
    
    
    /**
     * Whether the function type is one of the special functions allowed for the MATCO app ids.
     * @param function_type
     * @param mContext
     * @return
     */
    public static boolean isMatcoFunction(String function_type,Context mContext) {
    	// Applies only when the stored MATCO_APPID preference equals DiagConfig.MFX_CODE or
    	// MFL_CODE; for any other value every function type gives false.
    	if ((DiagConfig.MFX_CODE.equals(PreferenceHelper.getInstance(mContext).getString("MATCO_APPID"))
                ||DiagConfig.MFL_CODE.equals(PreferenceHelper.getInstance(mContext).getString("MATCO_APPID")))) {
            if (DiagConfig.PRODUCT_AUTOSEARCH.equals(function_type)
                    ||"RESETSAS".equals(function_type)||"RESETBRAKE".equals(function_type)
                    ||"RESETBLEED".equals(function_type)||"RESETOIL".equals(function_type)
                    ||"RESETDPF".equals(function_type)||"RESETBMS".equals(function_type)
                    ||"RESETTPMS".equals(function_type)||"RESETIMMO".equals(function_type)) {
                return true;
            }
            else if ("RESETETS".equals(function_type)) {
                return true;
			}
            return false;
        }
        return false;
    }
    
    public static boolean isNumeric(String str){
         if(TextUtils.isEmpty(str)){
             return false;
         }
         // A string of digits alone returns right away. Signed or dotted forms such as "-3.5" go
         // on to the regex.
         if(TextUtils.isDigitsOnly(str)){
             return true;
         }else{
             if(matchesNumberPattern(str)){
                 return true;
             }
         }
         return false;
    }
    
    public static boolean matchesNumberPattern(String str){
            // An optional leading sign followed by any mix of dots and digits, so "+12", ".5" and
            // "1.2.3" all match. The pattern is compiled again on every call.
            Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
            Matcher isNum = pattern.matcher(str);
            if(isNum.matches() ){
                return true;
            }
        return false;
    }

}
