/*
 * Device checks and small utilities for the diagnostic app. Model tests compare Build.MODEL,
 * FINGERPRINT, MANUFACTURER and DISPLAY against fixed strings. Browser launchers list installed
 * package names, pick a known browser by package, and fall back to an implicit browsable VIEW
 * intent or show a toast when none fits. The file also reads the id-mapping spreadsheet from
 * assets with jxl, formats colors as hex and appends text to files. No state is kept between
 * calls.
 */
package app.config2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;

import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diag.datastream.AppInitializer;
import app.dialog.TipDialog;
import app.printer2.LogHelper;
import app.printer2.ToastUtils2;
import com.renvenix.framework.cache.PreferenceHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/**
 * 设备相关工具类
 */
public class DeviceUtils2 {

    /**
     * 统计已安装的手机上浏览器的数目
     */
    private static int countBrowserApps(Context mContext) {
        // Counts the activities that resolve a browsable VIEW intent for a bare http URI, which is
        // what openUrlInBrowser uses to judge whether any browser can take an implicit intent. A
        // null result counts as 0.
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        mIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse("http://");
        mIntent.setDataAndType(uri, null);
        List<ResolveInfo> httpResolveList = mContext.getPackageManager().queryIntentActivities(mIntent,
                PackageManager.GET_INTENT_FILTERS);
        return httpResolveList == null ? 0 : httpResolveList.size();
    }

    public static List<String> getSoftPackageIds(String tySoftPackageId) {
        // Delegates to AppInitializer and returns its list unchanged; the caller owns any null or
        // empty handling.
        List<String> zySoftPackageIds = AppInitializer.findMatchingPackages(tySoftPackageId);
        return zySoftPackageIds;
    }

    //将excel表格中zy 和 ty 的softpackageid存在 arraylist  集合  通过ty 就可以查到zy。
    public static ArrayList<SoftPackageInfo> readWorkbook(Context context ,String excelName ) {
        // Only the first sheet is read. Each row gives one SoftPackageInfo, with column 0 as the
        // zy id and column 1 as the ty id. On any failure (missing asset, unreadable file, short
        // row) the error is logged and the rows collected so far are returned, possibly none.
        ArrayList<SoftPackageInfo> list = new ArrayList<>();
        AssetManager assetManager =  context.getAssets();
        try {
            InputStream in = assetManager.open(excelName);
            Workbook w;
            w = Workbook.getWorkbook(in);

            Sheet sheet = w.getSheet(0);
            int sheets = w.getNumberOfSheets();
            int rows = sheet.getRows();
            int cols = sheet.getColumns();
            // Rows start at index 0, so a header row, if the sheet has one, becomes an entry like
            // any other.
            for (int s = 0; s < rows; s++) {
                SoftPackageInfo zyAndtyInfo = new SoftPackageInfo();
                String zSoftpackageid = sheet.getCell(0, s).getContents();
                String tSoftpackageid = sheet.getCell(1, s).getContents();
                zyAndtyInfo.setZySoftPackageId(zSoftpackageid);
                zyAndtyInfo.setTySoftPackageId(tSoftpackageid);
                list.add(zyAndtyInfo);
            }

            w.close();
        } catch (Exception e) {
            MLog.e("xls",e.toString());
        }
        return list;
    }




    /**
     * Walks the cursor from its first row and compares column col with url by exact equals. It
     * returns false on the first match and true if nothing matches or the cursor is empty. The
     * cursor is left at the row where the scan stopped.
     */
    private static boolean isUrlAbsent(Cursor cursor, int col, String url) {
        boolean flag = true;
        if (cursor.moveToFirst()) {
            do {
                String value = cursor.getString(col);
                if (value.equals(url)) {
                    flag = false;
                    break;
                }
            } while (cursor.moveToNext());
        }
        return flag;
    }

    /**
     * 判断是否为launchvim 设备
     */

    /** The software can be upgraded from the feedback screen ("is_upgrade_enabled", off unless set). */
    public static boolean isUpgradeEnabled(Context context) {
        // Reads a boolean preference that stays false until something stores true under that key.
        return PreferenceHelper.getInstance(context).getBoolean("is_upgrade_enabled", false);
    }

    public static boolean isLaunchVim() {
        String deviceMode = Build.MODEL;
        // The model must match the whole string, ignoring case; a model that only contains it does
        // not count.
        if (deviceMode.equalsIgnoreCase("LAUNCH VIM")) {
            return true;
        }

        return false;
    }

    /**
     * 判断是否为MID6901
     */
    public static boolean isMid6901() {
        String FINGERPRINT = Build.FINGERPRINT;
        // A case-sensitive substring test on the build fingerprint rather than on the model name.
        boolean isMid6901 = FINGERPRINT.contains("mid6901_ga");
        return isMid6901;
    }

    /**
     * 判断是否为ev17 工具
     */
    public static boolean isEv17Device() {
        String deviceMode = Build.MODEL;
        // Three exact model names are accepted, case ignored.
        if (deviceMode.equalsIgnoreCase("EV17") || deviceMode.equalsIgnoreCase("X431_HTT") ||deviceMode.equalsIgnoreCase("e-VIN")) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为平板 设备
     */
    public static boolean isPadDevice() {
        String deviceMode = Build.MODEL;
        // Eight exact model names are accepted, case ignored; a new variant needs its own entry
        // here.
        if (deviceMode.equalsIgnoreCase("X-431 PAD V CN") || deviceMode.equalsIgnoreCase("X-431 PAD V EN") || deviceMode.equalsIgnoreCase
                ("X-431 THROTTLE") || deviceMode.equalsIgnoreCase("Maximus 3.0") || deviceMode.equalsIgnoreCase("PAD V CN") || deviceMode
                .equalsIgnoreCase("PAD V EN") || deviceMode.equalsIgnoreCase("THROTTLE") || deviceMode.equalsIgnoreCase("Maximus 3.0 HD")) {
            return true;
        }
        return false;
    }


    /**
     * 判断网络是否连通
     *
     * @return true 网络畅通
     *         <p>
     *         false 网络不畅通
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the service and the active network are null-checked, so the method returns false
        // rather than throwing when either is missing. A connecting network counts as connected.
        if (cm != null) {
            NetworkInfo newworkInfo = cm.getActiveNetworkInfo();
            if (newworkInfo != null) {
                return newworkInfo.isConnectedOrConnecting();
            }
        }
        return false;
    }

    /**
     * 某些特定的平板电脑。。
     */
    public static boolean isSpecialTablet() {
        // Only two manufacturer strings qualify, compared case-sensitively. After that, the first
        // branch whose model substring and DISPLAY build markers match sets the result, so the
        // order of the branches decides which test applies.
        boolean result = false;
        String manu = android.os.Build.MANUFACTURER;

        if (manu.equals("LENOVO") || manu.equals("QUALCOMM")) {

            String model = android.os.Build.MODEL;
            String display = android.os.Build.DISPLAY;
            if (model.contains("X30") && (display.contains("_YZ") || display.contains("_HFT") || display.contains("_JLC") || display.contains("_UK") ||display.contains("_SCP"))) {
                result = true;

            } else if (model.contains("A8-50") && display.contains("_YZ")) {
                result = true;

            } else if (model.contains("TB3-850M") && display.contains("_YZ") ||display.contains("_SCP")) {
                result = true;

            } else if (model.contains("TB3-850F") && (display.contains("_YZ") || display.contains("_HFT") || display.contains("_PAL") ||   display.contains("_SCP"))) {
                result = true;

            } else if (model.contains("TB3-730F") && display.contains("_YZ")) {
                result = true;

            } else if (model.contains("TB-8504F") && display.contains("_YZ") || display.contains("_SCP")) {
                result = true;

            } else if (model.contains("TB-X304") && (display.contains("_YZ") || display.contains("PICC") || display.contains("_SCP"))) {
                result = true;

            } else if (model.contains("TB-X704N")) {
                result = true;
            } else if (model.contains("X304N")) {
                result = true;
            } else if (model.contains("X304F")) {
                result = true;

            }else if (model.contains("X704N ")) {
                result = true;
            }else if (model.contains("8504F")) {
                result = true;
            }
        }

        return result;
    }

    /**
     * 弹出Identifix提示对话框
     */
    public static void showIdentifixDialog(Context e) {
        // The dialog is an anonymous TipDialog subclass. Only choice 1 acts: it stores the
        // checkbox state as "1" or "0" under "show_identifix_tips" and then opens the fixed https
        // site through openUrlInBrowser. Other choices just return.
        TipDialog dialog = new TipDialog(e, R.string.tab_menu_Identifix,
                R.string.identifix_dialog_tips) {

            @Override
            public void onChoice(int which, boolean checked) {
                if (which == 1) {
                    if (checked) {
                        PreferenceHelper.getInstance(e)
                                .putString("show_identifix_tips", "1");
                    } else {
                        PreferenceHelper.getInstance(e).putString("show_identifix_tips", "0");
                    }
                    openUrlInBrowser(e, Uri.parse("https://www.identifix.com"));
                }

            }
        };
        dialog.setAlphaOnClickListener(R.string.btn_confirm, true, null);
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.show();

    }

    public static void openDefaultBrowser(Context mContext) {

        // Package names are collected first so that membership can be tested. The platform browser
        // package wins over the second known browser package. The intent carries no URI, so the
        // browser opens on its own start page. With neither installed, a toast is shown and
        // nothing is started.
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        List<String> pn = new ArrayList<String>();
        for (int i = 0; i < packages.size(); i++) {
            pn.add(packages.get(i).packageName);
        }
        Intent intent = new Intent();
        if (pn.contains("com.android.browser")) {
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        } else if (pn.contains("com.android.chrome")) {
            intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
        } else {
            // 没有安装浏览器
            ToastUtils2.showToast(mContext, R.string.identifix_no_browser);
            return;
        }
        mContext.startActivity(intent);
    }

    /**
     * 使用外置浏览器打开Identifix网页
     */
    public static void openIdentifixInBrowser(Context mContext) {
        // The order is the reverse of openDefaultBrowser: the second known browser package is
        // tried first and the platform browser second. Only the platform browser branch also sets
        // ACTION_VIEW. With neither package present, the method shows a toast and returns.
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        List<String> pn = new ArrayList<String>();
        for (int i = 0; i < packages.size(); i++) {
            pn.add(packages.get(i).packageName);
        }
        Uri url = Uri.parse("https://www.identifix.com");
        Intent intent = new Intent();
        if (pn.contains("com.android.chrome")) {
            intent.setData(url);
            intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
        } else if (pn.contains("com.android.browser")) {
            intent.setData(url);
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        } else {
            // 没有安装浏览器
            ToastUtils2.showToast(mContext, R.string.identifix_no_browser);
            return;
        }

        mContext.startActivity(intent);
    }

    public static void openUrlInBrowser(Context mContext, Uri web) {
        // The implicit-browser count is taken up front because both fallback paths need it.
        int count = countBrowserApps(mContext);
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        List<String> pn = new ArrayList<String>();
        PackageInfo p = null;
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            pn.add(packageInfo.packageName);
            if (packageInfo.packageName.equals("com.android.browser")) {
                // p is set whenever the platform browser package is in the list, so it is non-null
                // when the branch at 379 reads it.
                p = packages.get(i);
            }
        }

        Intent intent = new Intent();
        // Choice order: an installed second known browser gets an explicit intent. Otherwise an
        // enabled platform browser gets an explicit VIEW intent. Otherwise any browsable activity
        // gets an implicit VIEW intent. For example, if the platform browser is disabled and the
        // count is 0, the user sees the browser-disabled toast; if no browser is installed and the
        // count is 0, the user sees the no-browser toast.
        if (pn.contains("com.android.chrome")) {
            intent.setData(web);
            intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
        } else if (pn.contains("com.android.browser")) {
            if (p.applicationInfo.enabled) {

                intent.setData(web);
                intent.setAction("android.intent.action.VIEW");
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            } else {
                if (count > 0) {
                    intent.setData(web);
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                } else {
                    ToastUtils2.showToast(mContext, R.string.system_browser_disabled);
                    return;
                }
            }
        } else {
            if (count > 0) {
                intent.setData(web);
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
            } else {
                // 没有安装浏览器
                ToastUtils2.showToast(mContext, R.string.identifix_no_browser);
                return;
            }
        }
        mContext.startActivity(intent);
    }

    /**
     * 打开浏览器
     *
     * @param web      网址
     */
    public static void openWebPage(Context mContext, String web) {

        // Same first two choices as openIdentifixInBrowser, for any URL string. The third fallback
        // looks for any installed package whose name contains "browser".
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        List<String> pn = new ArrayList<String>();
        for (int i = 0; i < packages.size(); i++) {
            pn.add(packages.get(i).packageName);
        }
        Uri url = Uri.parse(web);
        Intent intent = new Intent();
        if (pn.contains("com.android.chrome")) {
            intent.setData(url);
            intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
        } else if (pn.contains("com.android.browser")) {
            intent.setData(url);
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        } else {
            // The toast is shown only at the last index, so it fires only after every package name
            // has failed the "browser" test. The first hit sends an implicit VIEW intent with no
            // fixed class.
            for (int i = 0; i < pn.size(); i++) {
                if (pn.get(i).contains("browser")) {
                    intent.setData(url);
                    intent.setAction("android.intent.action.VIEW");
                    break;
                } else if (i == pn.size() - 1) {
                    // 没有安装浏览器
                    ToastUtils2.showToast(mContext, R.string.identifix_no_browser);
                    return;
                }
            }
        }
        try {
            // Unlike the other launchers, a failed start is caught and printed here.
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alpha is dropped, so the result is always "#rrggbb" in lowercase. For example, red 10, green
     * 171 and blue 0 give "a", "ab" and "0", which are padded to "#0aab00".
     */
    public static String colorToHex(int color) {
        StringBuffer sb = new StringBuffer();
        String haxR = Integer.toHexString(Color.red(color));
        String haxG = Integer.toHexString(Color.green(color));
        String haxB = Integer.toHexString(Color.blue(color));
        // Integer.toHexString gives one character for values below 16, so each channel is padded
        // to two characters to keep the string at seven characters.
        if (haxR.length() == 1) {
            haxR = "0" + haxR;
        }
        if (haxG.length() == 1) {
            haxG = "0" + haxG;
        }
        if (haxB.length() == 1) {
            haxB = "0" + haxB;
        }
        sb.append("#");
        sb.append(haxR);
        sb.append(haxG);
        sb.append(haxB);

        return sb.toString();
    }

    /**
     * 写到指定的路径中
     *
     * @param strFilePath 绝对路径名
     * @param strContent  要写到txt文件的内容
     */
    public static void appendToFile(String strFilePath, String strContent) {
        // Each call opens the file in append mode, writes UTF-8 text and closes it, so repeated
        // calls add to the end. A missing file is created, but missing parent directories are not;
        // that case and any write error are printed and logged rather than thrown.
        try {
            File file = new File(strFilePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
            out.append(strContent);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.getInstance().log("writeFile() e:" + e.getMessage());
        }
    }
}
