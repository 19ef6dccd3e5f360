/*
 * Static helpers for a diagnostic app: they start external apps by explicit component, parse
 * auto-search result strings into result objects, check strings, numbers and file names, look up
 * installed packages, and store serializable objects in private files. The launchers share one
 * pattern. startScanner checks isPackageInstalled, then for one scanner type reads the installed
 * version with getPackageVersionName and gates it through compareVersion before it starts the
 * activity. The only mutable state is the static click time and type pair, which
 * checkClickInterval and isFastClick share across all callers.
 */
package app.diagnose.util;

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
import com.evratix.common.utils.MLog;

import com.renvenix.framework.cache.DiagConfig;
import com.renvenix.framework.cache.PreferenceHelper;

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
import java.util.regex.Pattern;

public class ScannerUtils {
    /**
     * Package and activity pairs for the scanner apps. startScanner picks one pair from its tag
     * argument; scanDrivingLicense uses only the tools pair.
     */
    public static final String vinPackage="com.renvenix.x431pro.scanner.vin";
    public static final String vinActivity="com.renvenix.x431pro.scanner.vin.activity.CaptureActivity";
    public static final String scannerPackage="com.renvenix.x431pro.scanner";
    public static final String scannerActivity="com.renvenix.x431pro.scanner.activity.CaptureActivity";

    /**
     * Lowest accepted version, in the dotted form compareVersion reads. startScanner applies it
     * only when the tag is 1, which targets the scanner pair rather than the tools pair.
     */
    private static final String minToolsVersion="1.00.010";
    private static final String toolsPackage="com.renvenix.x431pro.scanner.tools";
    private static final String toolsActivity="com.renvenix.x431pro.scanner.tools.activity.CaptureActivity";

    /**
     * Starts a fixed login activity in another package with startup_type 1. FLAG_ACTIVITY_NEW_TASK
     * lets a non-Activity context start it. Any failure, such as that package being absent, is
     * printed and swallowed, so callers get no signal.
     */
    public static void startLoginActivity(Context mContext){
        try{
            Intent intent = new Intent();
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.zenmeno.wallet", "com.zenmeno.wallet.ui.activity.common.LoginAndRegisterActivity"));
            intent.putExtra("startup_type", 1);
            mContext.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *@param version1
     * @param version2
     * @return positive ... version1>version2
     *@return 0 ... version1==version2
     * @return negative ... version1<version2
     *
     */
    public static int compareVersion(String version1, String version2) throws Exception {
        // Both arguments must be non-null. A null versionName from getPackageVersionName ends up
        // here, and startScanner catches the exception.
        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int idx = 0;
        int minLen = Math.min(versionArr1.length, versionArr2.length);//取最小长度值
        int diff = 0;
        // Segments are compared by length first and then lexically, so purely numeric segments
        // order as numbers without parsing. With "1.00.010" against "1.00.9", the third segments
        // differ in length, 3 against 1, so diff is 2 and the first version is larger.
        while (idx < minLen
                && (diff = versionArr1[idx].length() - versionArr2[idx].length()) == 0//先比较长度
                && (diff = versionArr1[idx].compareTo(versionArr2[idx])) == 0) {//再比较字符
            ++idx;
        }
        //如果已经分出大小，则直接返回，如果未分出大小，则再比较位数，有子版本的为大；
        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;

        return diff;
    }
    /**
     * Resolves the label resource of the calling app itself and returns "" only when the package
     * lookup fails.
     */
    public static String getAppName(Context cx) {
        try {
            PackageManager pm = cx.getPackageManager();
            PackageInfo packageinfo = null;
            packageinfo = pm.getPackageInfo(cx.getPackageName(), 0);
            int lableId = packageinfo.applicationInfo.labelRes;
            return cx.getResources().getString(lableId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 将子品牌软件包名映射为主品牌软件包名，无对应项时原样返回
     * @param packageID
     * @return
     */
    public static String mapPackageToBrand(String packageID) {

        // The table is rebuilt on every call. Lookup is exact and case-sensitive: "LEXUS" gives
        // "TOYOTA", while "lexus" comes back unchanged, and so does any unlisted id.
        Map <String,String> packageNameDic=new HashMap <String,String>();
        packageNameDic.put("MAYBACH", "BENZ");
        packageNameDic.put("MINI", "BMW");
        packageNameDic.put("HCBMW", "BMW");
        packageNameDic.put("ROLLSROYCE", "BMW");
        packageNameDic.put("BENTLEY", "VW");
        packageNameDic.put("BUGATTI", "VW");
        packageNameDic.put("LAMBORGHINI", "VW");
        packageNameDic.put("FUKANG", "CITROEN");
        packageNameDic.put("DFPEUGEOT", "PEUGEOT");
        packageNameDic.put("ABARTH", "FIAT");
        packageNameDic.put("LANCIA", "FIAT");
        packageNameDic.put("ROMEO", "FIAT");
        packageNameDic.put("NJFIAT", "FIAT");
        packageNameDic.put("GMSA", "OPEL");
        packageNameDic.put("VAUXHALL", "OPEL");
        packageNameDic.put("DACIA", "RENAULT");
        packageNameDic.put("CHANGANFORD", "USAFORD");
        packageNameDic.put("LINCOLN", "USAFORD");
        packageNameDic.put("EUROFORD", "USAFORD");
        packageNameDic.put("BUICK", "GM");
        packageNameDic.put("CADILLAC", "GM");
        packageNameDic.put("CHEVROLET", "GM");
        packageNameDic.put("DODGE", "CHRYSLER");
        packageNameDic.put("JEEP", "CHRYSLER");
        packageNameDic.put("CHCHEVROLET", "SGM");
        packageNameDic.put("CHBUICK", "SGM");
        packageNameDic.put("CHCADILLAC", "SGM");
        packageNameDic.put("YQMAZDA", "MAZDA");
        packageNameDic.put("LEXUS", "TOYOTA");
        packageNameDic.put("TJTOYOTA", "TOYOTA");
        packageNameDic.put("INFINITI", "NISSAN");
        packageNameDic.put("DFNISSAN", "NISSAN");
        packageNameDic.put("ACURA", "HONDA");
        packageNameDic.put("DFHONDA", "HONDA");
        packageNameDic.put("GZHONDA", "HONDA");
        packageNameDic.put("TLISUZU", "JPISUZU");
        packageNameDic.put("JAGUAR", "LANDROVER");
        packageNameDic.put("JIANGHUAI", "JACTY");
        packageNameDic.put("CHSUZUKI", "CHANGHE");
        packageNameDic.put("GQMITSUBISHI", "MITSUBISHI");

        if (packageNameDic.containsKey(packageID)) {
            return (String) packageNameDic.get(packageID);
        } else {
            return packageID;
        }
    }
    /**
     * 根据包名获取版本号.
     * @param ctx
     * @return
     */
    public static String getPackageVersionName(Context ctx, String pak) {
        // "0" is what callers get when the package is not installed. An installed package may
        // still return a null versionName, which compareVersion rejects.
        String v = "0";
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(pak, PackageManager.GET_ACTIVITIES);
            if(info != null)
                v = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * 将SoftId拼接成","分隔的字符串
     * @param softIds
     * @return
     */
    public static String joinWithComma(List<String> softIds) {
        // Items are joined with commas and no trailing comma. ["A","B","C"] gives "A,B,C", and a
        // null or empty list gives "". A null item is appended as the text "null".
        String strSoftIds = "";
        if (softIds != null && softIds.size() != 0) {
            for (int i = 0; i < softIds.size(); i++) {
                if (i == softIds.size() - 1) {
                    strSoftIds += softIds.get(i);
                }
                else {
                    strSoftIds += softIds.get(i) + ",";
                }
            }
        }
        return strSoftIds;
    }

    /**
     * 车辆自动检测的结果
     *
     * @param strRet
     * @return
     */
    public static ResultFromAutoSearch parseAutoSearchResult(String strRet) {
        // Expects records of the form Tag:value} in a fixed order: an optional VIN record first,
        // then SupNum:n, then n blocks of SoftId, optional Mode and optional Year. Each record is
        // consumed up to its first "}".
        ResultFromAutoSearch resultFromAutoSearch = new ResultFromAutoSearch();
        ArrayList<AutoSearchSoftInfo> autoSearchSoftInfos = new ArrayList<AutoSearchSoftInfo>();
        String vin = "";
        int softNum = 0;
        String[] softArray = null;
        String softIds = "";
        // VIN is cut up to the first "}" of the whole string, so it has to be the leading record
        // for its value to be right.
        if (strRet.contains("VIN:")) {
            vin = strRet.substring(strRet.indexOf("VIN:") + 4, strRet.indexOf("}"));
            strRet = strRet.substring(strRet.indexOf("}") + 1);
        }
        resultFromAutoSearch.setVin(vin);
        if (strRet.contains("SupNum:")) {
            // The count must be a decimal integer closed by "}". With no SupNum record, softNum
            // stays 0 and the result keeps an empty info list, with soft ids and array left unset.
            softNum = Integer.valueOf(strRet.substring(strRet.indexOf("SupNum:") + 7, strRet.indexOf("}")));
            strRet = strRet.substring(strRet.indexOf("}") + 1);
        }
        // The array and the comma list are filled in the same loop, so position i matches the i-th
        // info.
        softArray = new String[softNum];
        if (softNum > 0) {
            for (int i = 0; i < softNum; i++) {
                AutoSearchSoftInfo autoSearchSoftInfo = new AutoSearchSoftInfo();
                // A block without SoftId leaves the id null, and then "null" is appended to the
                // comma list.
                if (strRet.contains("SoftId:")) {
                    autoSearchSoftInfo.setSoftID(strRet.substring(strRet.indexOf("SoftId:") + 7, strRet.indexOf("}")));
                    strRet = strRet.substring(strRet.indexOf("}") + 1);
                }
                if (i == softNum - 1) {
                    softIds += autoSearchSoftInfo.getSoftID();
                }
                else {
                    softIds += autoSearchSoftInfo.getSoftID() + ",";
                }
                softArray[i] = autoSearchSoftInfo.getSoftID();

                // The index check keeps Mode (and Year below) tied to the current block. It reads
                // the tag only when the tag starts before the next "}", so it never takes the Mode
                // of a later SoftId. Trace "SoftId:X}Mode:M}Year:Y}SoftId:Z}" with SupNum 2: block
                // 0 gets X, M and Y, block 1 gets Z, and softIds is "X,Z".
                if (strRet.contains("Mode:") && strRet.indexOf("Mode:") < strRet.indexOf("}")) {
                    autoSearchSoftInfo.setModel(strRet.substring(strRet.indexOf("Mode:") + 5, strRet.indexOf("}")));
                    strRet = strRet.substring(strRet.indexOf("}") + 1);
                }
                if (strRet.contains("Year:") && strRet.indexOf("Year:") < strRet.indexOf("}")) {
                    autoSearchSoftInfo.setYear(strRet.substring(strRet.indexOf("Year:") + 5, strRet.indexOf("}")));
                    strRet = strRet.substring(strRet.indexOf("}") + 1);
                }

                autoSearchSoftInfos.add(autoSearchSoftInfo);
            }
            resultFromAutoSearch.setSoftIds(softIds);
            resultFromAutoSearch.setSoftArray(softArray);
        }
        resultFromAutoSearch.setAutoSearchSoftInfoArrayList(autoSearchSoftInfos);
        return resultFromAutoSearch;
    }

    /**
     * 隐藏软盘
     * @param editText
     */
    public static void hideSoftInput(View editText){
        // A null view is ignored. The window token comes from the view, so the view should be
        // attached to a window when this is called.
        if(editText == null){
            return;
        }
        ((InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }
    /**
     * 匹配包含小数点的字符串
     * @param str
     * @return true 为是否数字
     */
    public static boolean isDecimalString(String str){
        // Matches an optional sign followed by any run of digits and dots. "-12.5" and "3" match,
        // as do "" and "1.2.3", since nothing limits the count of dots or digits.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 判断字符串是否为空或是否为字符串null
     * @param string
     * @return
     */
    public static boolean isEmptyOrNull(String string) {
        // isEmpty is checked first, so trim never runs on null. " NULL " also counts as empty
        // because the check trims and ignores case.
        return TextUtils.isEmpty(string) || "null".equalsIgnoreCase(string.trim());
    }

    /** The key a software's version queries and downloads name it by: its package id. */
    public static String toPackageKey(String softPackageId) {
        return softPackageId;
    }

    /**
     * Shares the click state under type 0 with a 1500 ms window. A call to checkClickInterval with
     * another type resets that state, so the next isFastClick returns false.
     */
    public static boolean isFastClick() {
        boolean isFastClick = false;
        if (checkClickInterval(1500, 0)) {
            isFastClick = true;
        } else {
            isFastClick = false;
        }

        return isFastClick;
    }

    /**
     * 此类方法用于检测快速连续触发多个事件
     * 类型与上次不同时不算快点击
     * @param time 间隔
     * @param type 事件类型
     * @return 小于间隔 返回true 大于间隔 返回false
     */
    private static long lastClickTime;
    private static int lastClickType;  // 为了区分不同的类型
    /**
     * Synchronized because the time and type are static and shared by every caller. A rejected
     * click does not move lastClickTime, so the window runs from the last accepted click. With
     * type 0: accepted at t, true at t+1000, false and accepted again at t+1600.
     */
    public synchronized static boolean checkClickInterval(long time, int type){
        long currentTime = System.currentTimeMillis();
        // A change of type always counts as a new click and restarts the window for the new type.
        if (lastClickType != type){
            lastClickType = type;
            lastClickTime = currentTime;
            return false;
        }
        // abs lets a system clock that moved backwards still be measured as a distance.
        if (Math.abs(currentTime - lastClickTime) < time){
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 判断字符是否为十进制数值
     * @param number
     * @return
     */
    public static boolean isNumeric(String number){
        // Plain digit strings pass the quick isDigitsOnly test. Signed or dotted input such as
        // "-5" or "2.5" falls through to isDecimalString.
        if (TextUtils.isEmpty(number)){
            return false;
        }
        if (TextUtils.isDigitsOnly(number)){
            return true;
        }
        if (ScannerUtils.isDecimalString(number)){
            return true;
        }
        return false;
    }

    /**
     * 判断当前界面是否处于横屏的状态
     *
     * @param mContext
     */
    public static boolean isLandscape(Context mContext) {
        // Each resource and configuration lookup is null-checked, so a context without them
        // reports false rather than landscape.
        return mContext.getResources() != null && mContext.getResources().getConfiguration() != null && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Matco App 特殊功能复位项
     * @param softPackageId
     * @return
     */
    public static boolean isMatcoResetItem(String softPackageId, Context context) {
        // Both conditions must hold. The stored app id must equal one of the two DiagConfig codes,
        // and the package id must be auto-search or one of the listed reset ids, matched exactly
        // and case-sensitively.
        if ((DiagConfig.MFX_CODE.equals(PreferenceHelper.getInstance(context).getString("MATCO_APPID"))
                || DiagConfig.MFL_CODE.equals(PreferenceHelper.getInstance(context).getString("MATCO_APPID")))
                && (DiagConfig.PRODUCT_AUTOSEARCH.equals(softPackageId)
                        || "RESETSAS".equals(softPackageId)
                        || "RESETBRAKE".equals(softPackageId)
                        || "RESETBLEED".equals(softPackageId)
                        || "RESETOIL".equals(softPackageId)
                        || "RESETDPF".equals(softPackageId)
                        || "RESETBMS".equals(softPackageId)
                        || "RESETTPMS".equals(softPackageId)
                        || "RESETIMMO".equals(softPackageId)
                        || "RESETETS".equals(softPackageId))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查对应包名的apk是否安装在本机
     * @param context
     * @param packagename
     * @return true 应用存在 false 应用不存在
     */
    public static boolean isPackageInstalled(Context context, String packagename)
    {
        // Scans the full installed list and compares names ignoring case, so "COM.X" matches an
        // installed "com.x".
        PackageManager pm = context.getPackageManager();
        // 获取系统中安装的所有软件信息
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++)
        {
            if (installedPackages.get(i).packageName
                    .equalsIgnoreCase(packagename))
            {
                return true;
            }
        }
        return false;
    }

    /**
     *  判断两个字符串List是否含有相同的元素
     * @param list1
     * @param list2
     * @return
     */
    public static boolean isSameElements(List list1, List list2){
        // Null lists never count as equal. Size plus mutual containsAll ignores order and does not
        // count duplicates: [a,a,b] and [a,b,b] are reported as the same.
        if (list1 == null || list2 == null){
            return false;
        }
        if (list1.size() != list2.size()){
            return false;
        }
        if (list1.containsAll(list2) && list2.containsAll(list1)){
            return true;
        }
        return false;
    }

    /**
     * 判断是否是特殊功能软件
     * @param packageID
     * @return
     */
    public static boolean isSpecialSoftId(String packageID) {
        String[] specialSoftID = {
                "EOBD2",
                "RESETAFS",
                "RESETBLEED",
                "ECUAID",
                "RESETBMS",
                "RESETBOX",
                "RESETBRAKE",
                "RESETDPF",
                "RESETEGR",
                "RESETETS",
                "RESETGEAR",
                "RESETIMMO",
                "RESETINJEC",
                "RESETODO",
                "RESETOIL",
                "RESETSAS",
                "RESETSUN",
                "RESETSU",
                "RESTETPMS",
                "ECUAID",
                "RESETTPMS",

                "YUNNEI",
                "YUCHAI",
                "WP_DIESEL",
                "WEICHAIZY",
                "HD_LAIDONG",
                "HD_CHANGCHAI",
                "CHANGCHAIZY",
                "HD_QUANCHAITY",
                "HD_QUANCHAI",
                "HD_YANGCHAI",
                "DACHAI",
                "HD_XICHAI",
                "HD_SCR",
                "HD_ABS",
                "DIESEL",
                "HD_CHAOCHAI",
                "CHAOCHAIZY",
                "SIEMENS_DIESEL",
                "HD_MACHINERY",
                "SHANGCHAI",
                "DENSO_DIESEL",
                "DELPHI",
                "HD_BOSCH",
                "HD_ECU",
                "HD_DOOSAN",
                "HD_OBD",

                "CUMMINS",
                "HD_BENDIX_ABS",
                "HD_WABCO_ABS",
                "HD_ALLISON",
                "HD_DETROIT",
                "HD_EATON",
                "HD_CATERPILLAR",
                "HD_MAXXFORCE",
                "HD_PACCAR",
                "HD_HALDEX_ABS"
        };

        // A linear, case-sensitive exact match. A null id matches nothing and returns false.
        for (int i = 0; i < specialSoftID.length; i++) {
            if(specialSoftID[i].equals(packageID)){
                return true;
            }
        }
        return false;

    }

    /**
     * 判断软件路径是否有效
     * 不允许名称中出现下列字符：\ / : * ? " < > | %
     * @param filename
     * @return
     */
    public static boolean isValidFileName(String filename) {
        // The filename must be non-null. A byte-order mark is stripped first, so a name made only
        // of marks or spaces is rejected as blank.
        filename = filename.replace("\uFEFF", "");
        if (TextUtils.isEmpty(filename.trim())) {
            return false;
        }
        String[] array = new String[] { "\\", "/", ":", "*", "?", "\"", "<", ">", "|", "%" };
        for (int i = 0; i < array.length; i++) {
            if (filename.indexOf(array[i]) != -1) {
                return false;
            }
        }

        for (int i = 0; i < filename.length(); i++) {
            if (isValidXmlChar(filename.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // 为true时该字符不允许出现在文件名中：除\0、\t、\n、\r以外的控制字符，以及0xD7FF以上的字符
    public static boolean isValidXmlChar(char c) {
        // && binds tighter than ||, so the exclusions of \0, tab, newline and carriage return
        // apply only to the first clause. 0x01 gives true, 'A' gives false, and \t gives false, so
        // a tab passes isValidFileName.
        return (c != 0x0) && (c != 0x9) && (c != 0xA) && (c != 0xD) && ((c < 0x20) || (c > 0xD7FF))
                || ((c >= 0xE000) && (c <= 0xFFFD)) || ((c >= 0x10000) && (c <= 0x10FFFF));
    }

    /**
     * 打开第三方摄像头
     * @param activity
     * @param requestID
     */
    public static boolean openUvcCamera(Activity activity, int requestID){
        ComponentName componentName;
        // A fixed external camera activity that receives the string extra type "1". The result
        // comes back through the activity's onActivityResult with requestID.
        componentName = new ComponentName("com.renvenix.uvccamera", "com.renvenix.uvccamera.UvcCameraActivity");
        try{
            Intent intent = new Intent();
            intent.putExtra("type", "1");
            intent.setComponent(componentName);
            // Returns true once the start call returns. A missing target app throws, which is
            // logged and reported as false.
            activity.startActivityForResult(intent, requestID);
            return true;
        }catch (Exception e){
            MLog.i("toolslog", "openUvcCamera err:" + e.toString());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The key is used as a file name in the app's private file storage. A missing file returns
     * null silently, and other read or cast failures are printed and also return null.
     */
    public static Serializable readSerializable(Context context, String key) {
        Serializable serializable = null;
        FileInputStream inFile = null;
        ObjectInputStream objOut = null;
        try {
            inFile = context.openFileInput(key);
            objOut = new ObjectInputStream(inFile);
            serializable = (Serializable) objOut.readObject();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Either stream may still be null when opening failed. The swallowing catch
                // absorbs that as well as close errors, and closing the object stream first also
                // closes the file stream under it.
                objOut.close();
            } catch (Exception ex) {
            }
            try {
                inFile.close();
            } catch (Exception ex) {
            }
        }
        return serializable;
    }

    /**
     * The object is written to a private file named by the key, replacing any earlier content. It
     * returns true after the flush, and the finally block still closes both streams before the
     * method returns.
     */
    public static boolean writeSerializable(Context context, Serializable serializable,
                                            String key) {
        FileOutputStream outFile = null;
        ObjectOutputStream objOut = null;

        try {
            outFile = context.openFileOutput(key, Context.MODE_PRIVATE);
            objOut = new ObjectOutputStream(outFile);
            objOut.writeObject(serializable);
            objOut.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                objOut.close();
            } catch (Exception ex) {
            }

            try {
                outFile.close();
            } catch (Exception ex) {
            }
        }
    }
    /**
     * 打开指定app识别行驶证
     * @param activity
     * @param requestID
     */
    public static boolean scanDrivingLicense(Activity activity, int requestID){
        // The install check runs here for the log and again on the next line, so the package list
        // is scanned twice.
        MLog.d("licenselog","scanDrivingLicense enter,isExist=" + isPackageInstalled(activity, toolsPackage));

        boolean isExist = isPackageInstalled(activity, toolsPackage);
        boolean result = true;
        // Returns false when the tools package is absent or the start call throws. Otherwise the
        // scan result arrives in onActivityResult under requestID.
        if(isExist){
            ComponentName componentName = new ComponentName(toolsPackage, toolsActivity);
            try{
                Intent intent = new Intent();
                intent.setComponent(componentName);
                activity.startActivityForResult(intent, requestID);
            }catch (Exception e){
                MLog.d("licenselog", e);
                result = false;
            }
        }else{
            result = false;
        }

        MLog.d("licenselog","scanDrivingLicense exit,result=" + result);
        return result;
    }

    public static boolean startScanner(Activity activity, int requestID, int tagScanner){
        String packageName;
        String activityName;
        // Tag 0 selects the VIN scanner, tag 2 the tools app, and any other value the general
        // scanner.
        if(tagScanner == 0){
            packageName = vinPackage;
            activityName = vinActivity;
        }else if(tagScanner == 2){
            packageName = toolsPackage;
            activityName = toolsActivity;
        }else{
            packageName = scannerPackage;
            activityName = scannerActivity;
        }
        if(!isPackageInstalled(activity, packageName)){
            return false;
        }
        // Only tag 1 is version-gated. If the check throws, for example on a null installed
        // version, the error is printed and the launch goes ahead.
        if(tagScanner == 1){
        //判断条形码工具版本.
        String curVersion = getPackageVersionName(activity, packageName);

        try {
            // A version below minToolsVersion blocks the launch and returns false. "1.00.009"
            // against "1.00.010" compares "009" with "010" lexically and gives a negative value.
            if(compareVersion(curVersion,minToolsVersion)<0){
                MLog.i("toolslog", "车牌版本号太低 需要重新安装:"+curVersion+" need version:"+minToolsVersion);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            }
        ComponentName componentName = new ComponentName(packageName, activityName);
        try {
            Intent intent = new Intent();
            intent.setComponent(componentName);
            activity.startActivityForResult(intent, requestID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true once the package is installed and passes the version gate, even if the
        // start call itself failed and was printed.
        return true;
    }

    /**
     * 显示软盘
     * @param editText
     */
    public static void showSoftInput2(View editText){
        // A null view is ignored. The flag passed to showSoftInput is kept as the literal value.
        if(editText == null){
            return;
        }
        ((InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0x0002);
    }

    /**
     * Returns false only when the hard-coded package is missing. Once it is installed the result
     * is true, even if building or starting the intent fails.
     */
    public static boolean startCarzooApp(Activity aty, CarzooInfo info, int resultID) {
        //  检查Carzoo是否安装
        if(!isPackageInstalled(aty, "com.icarzoo")){
            return false;
        }

        String mainActivity = "com.icarzoo.pad.ui.MainActivity";

        ComponentName componentName = new ComponentName(
                "com.icarzoo",//Carzoo包名
                mainActivity);// Carzoo主界面activity全路径名
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target activity instead
            // of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            Bundle bd = new Bundle();
            // Passes the caller's package and a fixed diagnose activity name, together with user
            // and session fields from the info object, all as strings except the int theme.
            bd.putString("X431_PACKAGE", info.getPackageName());
            bd.putString("X431_ACTIVITY", "com.renvenix.x431pro.activity.diagnose.DiagnoseActivity");
            bd.putString("user_id", info.getUser_id());
            bd.putString("user_name", info.getUser_name());
            bd.putString("user_phone", info.getUser_phone());
            bd.putString("token", info.getToken());
            bd.putString("is_car", info.getIs_car());
            bd.putString("version", info.getVersion());
            bd.putInt("theme", info.getTheme());
            intent.putExtras(bd);
            intent.setComponent(componentName);
            aty.startActivityForResult(intent, resultID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

}
