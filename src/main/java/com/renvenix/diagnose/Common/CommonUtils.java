/*
 * Groups static helpers for the diagnostic app. Device checks read Build fields, and browser
 * launchers pick an installed browser package and start an intent. The rest cover network state,
 * file appending, spreadsheet reading and color formatting. Most browser helpers share one
 * pattern: collect every installed package name, try fixed browser packages in order, and fall
 * back to a toast when none fits. showIdentifixDialog stores the user's tip choice and then calls
 * openUriInBrowser, which relies on countBrowsableActivities to decide whether a generic browsable
 * intent can resolve. The class holds no fields, so its methods need no call order.
 */
package com.renvenix.diagnose.Common;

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

import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnose.widget.dialog.TipDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.printing.LogWriter;
import app.printer2.ToastUtils2;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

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
 * 公用工具类
 */
public class CommonUtils {
    /**
     * 固件指纹是否包含 mid6901_ga
     */
    public static boolean isMid6901Fingerprint() {
        // Substring match, so any fingerprint carrying this marker anywhere counts.
        return Build.FINGERPRINT.contains("mid6901_ga");
    }

    /**
     * 机型是否为 LAUNCH VIM
     */
    public static boolean isLaunchVimModel() {
        // Case-insensitive match against the whole model string, so a model with extra text around
        // it does not match.
        return Build.MODEL.equalsIgnoreCase("LAUNCH VIM");
    }

    /**
     * 小ev这一家族的机器
     */
    public static boolean isEv17Family() {
        String modeStr = Build.MODEL;
        // Returns true only for these three model strings, compared ignoring case.
        return modeStr.equalsIgnoreCase("EV17")
                || modeStr.equalsIgnoreCase("X431_HTT")
                || modeStr.equalsIgnoreCase("e-VIN");
    }

    /**
     * 是否为 PAD V / THROTTLE / Maximus 3.0 系列平板型号
     */
    public static boolean isPadModel() {
        String modeStr = Build.MODEL;
        // Each entry is an exact, case-insensitive match; a model with an added suffix matches
        // none of them.
        return modeStr.equalsIgnoreCase("X-431 PAD V CN")
                || modeStr.equalsIgnoreCase("X-431 PAD V EN")
                || modeStr.equalsIgnoreCase("X-431 THROTTLE")
                || modeStr.equalsIgnoreCase("Maximus 3.0")
                || modeStr.equalsIgnoreCase("PAD V CN")
                || modeStr.equalsIgnoreCase("PAD V EN")
                || modeStr.equalsIgnoreCase("THROTTLE")
                || modeStr.equalsIgnoreCase("Maximus 3.0 HD");
    }

    /**
     * 判断是否是支持的平板型号
     */
    public static boolean isSupportedTablet() {
        String Manufacture = Build.MANUFACTURER;
        // The manufacturer check is case-sensitive, and any other manufacturer returns false
        // before model or display are examined.
        if (!Manufacture.equals("LENOVO") && !Manufacture.equals("QUALCOMM"))
            return false;

        String _Model = Build.MODEL;
        String _Display = Build.DISPLAY;
        // Model and display tests use contains, so a model such as TB-X304F also satisfies the
        // X304 checks further down.
        if (_Model.contains("X30")) {
            if (_Display.contains("_YZ") || _Display.contains("_HFT") || _Display.contains("_JLC") || _Display.contains("_UK")) {
                return true;
            } else if (_Display.contains("_SCP")) {
                return true;
            }
        }
        if (_Model.contains("A8-50")) {
            if (_Display.contains("_YZ")) {
                return true;
            }
        }
        if (_Model.contains("TB3-850M")) {
            if (_Display.contains("_YZ")) {
                return true;
            }
        }
        // 任意型号的 _SCP 版本均支持
        if (_Display.contains("_SCP")) {
            return true;
        }
        if (_Model.contains("TB3-850F")) {
            if (_Display.contains("_YZ") || _Display.contains("_HFT") || _Display.contains("_PAL")) {
                return true;
            } else if (_Display.contains("_SCP")) {
                return true;
            }
        }
        if (_Model.contains("TB3-730F")) {
            if (_Display.contains("_YZ")) {
                return true;
            }
        }
        if (_Model.contains("TB-8504F")) {
            if (_Display.contains("_YZ")) {
                return true;
            }
        }
        if (_Display.contains("_SCP")) {
            return true;
        }
        if (_Model.contains("TB-X304")) {
            if (_Display.contains("_YZ") || _Display.contains("PICC")) {
                return true;
            } else if (_Display.contains("_SCP")) {
                return true;
            }
        }
        // From here on the model alone decides, and the display string is no longer consulted.
        if (_Model.contains("TB-X704N")) {
            return true;
        }
        if (_Model.contains("X304N")) {
            return true;
        }
        if (_Model.contains("X304F")) {
            return true;
        }
        if (_Model.contains("X704N ")) {
            return true;
        }
        if (_Model.contains("8504F")) {
            return true;
        }
        // Example: with a matching manufacturer, model TB3-730F and a display containing _HFT but
        // no _SCP, no branch fires and this returns false, since that model only accepts _YZ.
        return false;
    }

    /**
     * 判断网络是否连通
     */
    public static boolean isNetworkConnected(Context context) {
        // Starts false, so a missing ConnectivityManager and a null active network both report
        // disconnected.
        boolean bIsConnected = false;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Connecting counts as connected, so this can return true before the link carries
            // traffic.
            if (info != null && info.isConnectedOrConnecting()) {
                bIsConnected = true;
            }
        }
        return bIsConnected;
    }

    public static void openIdentifixInBrowser(Context context) {
        // Every installed package name is collected only to test membership of the two browser
        // packages below.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < packages.size(); i++) {
            names.add(packages.get(i).packageName);
        }

        Uri uri = Uri.parse("https://www.identifix.com");
        Intent it = new Intent();
        // The first branch sets data and an explicit component but no action; the second also sets
        // ACTION_VIEW.
        if (names.contains("com.android.chrome")) {
            it.setData(uri);
            it.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
        } else if (names.contains("com.android.browser")) {
            it.setData(uri);
            it.setAction(Intent.ACTION_VIEW);
            it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        } else {
            // With neither package installed the user sees a toast and no activity starts.
            ToastUtils2.showToast(context, R.string.identifix_no_browser);
            return;
        }
        context.startActivity(it);
    }

    public static void openUriInBrowser(Context context, Uri uri) {
        // Counted up front so both fallback branches can tell whether an implicit browsable intent
        // would resolve.
        int browsable = countBrowsableActivities(context);
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> names = new ArrayList<String>();
        PackageInfo oldBrowserInfo = null;
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo pi = packages.get(i);
            names.add(pi.packageName);
            // Keeps this package's info so its enabled flag can be checked when it becomes the
            // chosen fallback.
            if (pi.packageName.equals("com.android.browser")) {
                oldBrowserInfo = pi;
            }
        }

        Intent it = new Intent();
        if (names.contains("com.android.chrome")) {
            it.setData(uri);
            it.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
        } else if (names.contains("com.android.browser")) {
            // 系统浏览器被禁用时改用任意可浏览的应用
            if (oldBrowserInfo.applicationInfo.enabled) {
                it.setData(uri);
                it.setAction(Intent.ACTION_VIEW);
                it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            } else if (0 < browsable) {
                it.setData(uri);
                it.setAction(Intent.ACTION_VIEW);
                it.addCategory(Intent.CATEGORY_BROWSABLE);
            } else {
                ToastUtils2.showToast(context, R.string.system_browser_disabled);
                return;
            }
        } else if (0 < browsable) {
            it.setData(uri);
            it.setAction(Intent.ACTION_VIEW);
            it.addCategory(Intent.CATEGORY_BROWSABLE);
        } else {
            ToastUtils2.showToast(context, R.string.identifix_no_browser);
            return;
        }
        context.startActivity(it);
    }

    private static int countBrowsableActivities(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // A bare http URI with no type matches activities whose filters accept the http scheme,
        // which makes the count a measure of installed web handlers.
        intent.setDataAndType(Uri.parse("http://"), null);
        List<ResolveInfo> info = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.GET_RESOLVED_FILTER);
        // A null list is treated as zero handlers.
        if (info == null)
            return 0;
        else
            return info.size();
    }

    public static void launchDefaultBrowser(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < packages.size(); i++) {
            names.add(packages.get(i).packageName);
        }

        // No URL is passed, and the older system browser package is tried before the other one,
        // unlike the order in the URL-opening helpers.
        Intent it = new Intent();
        if (names.contains("com.android.browser")) {
            it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        } else if (names.contains("com.android.chrome")) {
            it.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
        } else {
            ToastUtils2.showToast(context, R.string.identifix_no_browser);
            return;
        }
        context.startActivity(it);
    }

    /**
     * 游标中指定列是否不存在该值
     */
    private static boolean isColumnValueAbsent(Cursor c, int col, String value) {
        // An empty cursor skips the loop and reports the value as absent. Example: rows A and B
        // with value B return false on the second row; value C returns true after the last row.
        // The cursor's position is left moved either way.
        if (c.moveToFirst())
            do {
                String column = c.getString(col);
                if (column.equals(value)) {
                    return false;
                }
            } while (c.moveToNext());

        return true;
    }

    public static void showIdentifixDialog(final Context context) {
        TipDialog dialog = new TipDialog(context, R.string.tab_menu_Identifix, R.string.identifix_dialog_tips) {
            @Override
            public void onTipChecked(int which, boolean isChecked) {
                // Only the callback for index 1 acts: the checkbox state is saved as "1" or "0"
                // under show_identifix_tips, and the site opens in both cases.
                if (which == 1) {
                    if (isChecked) {
                        PreferenceHelper.getInstance(context).putString("show_identifix_tips", "1");
                    } else {
                        PreferenceHelper.getInstance(context).putString("show_identifix_tips", "0");
                    }
                    CommonUtils.openUriInBrowser(context, Uri.parse("https://www.identifix.com"));
                }
            }
        };
        dialog.setFirstButton(R.string.btn_confirm, true, null);
        dialog.setButtonMode(3);
        dialog.show();
    }

    public static void appendTextToFile(String filePath, String content) {
        try {
            File file = new File(filePath);
            // if file doesnt exists, then create it
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opened in append mode with UTF-8 encoding, so each call adds text at the end without
            // rewriting earlier content, and a missing file is created first.
            Writer output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
            output.append(content);
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogWriter.getInstance().write("writeFile() e:" + e.getMessage());
        }
    }

    public static void openUrlInBrowser(Context context, String url) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < packages.size(); i++) {
            names.add(packages.get(i).packageName);
        }

        Uri uri = Uri.parse(url);
        Intent it = new Intent();
        if (names.contains("com.android.chrome")) {
            it.setData(uri);
            it.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
        } else if (names.contains("com.android.browser")) {
            it.setData(uri);
            it.setAction(Intent.ACTION_VIEW);
            it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        } else {
            // Otherwise the first installed package whose name contains "browser" leads to a plain
            // ACTION_VIEW intent with no component, left for the system to resolve. Reaching the
            // last name without a match shows a toast instead.
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i).contains("browser")) {
                    it.setData(uri);
                    it.setAction(Intent.ACTION_VIEW);
                    break;
                }
                if (i == names.size() - 1) {
                    ToastUtils2.showToast(context, R.string.identifix_no_browser);
                    return;
                }
            }
        }
        // Start failures, such as no activity matching the intent, are caught and only their stack
        // trace is printed.
        try {
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取Asset文件夹xls表格中的数据
     */
    public static ArrayList<ExcelEntry> readEntriesFromAsset(Context context, String fileName) {
        ArrayList<ExcelEntry> mergedList = new ArrayList<ExcelEntry>();
        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open(fileName);
            // 创建工作簿
            Workbook wb = Workbook.getWorkbook(is);
            // 选择sheet
            Sheet sheet = wb.getSheet(0);
            wb.getNumberOfSheets();
            // 行
            int count = sheet.getRows();
            sheet.getColumns();
            // Every row of the first sheet, including any header row, becomes an entry: column 0
            // gives the name and column 1 the value.
            for (int i = 0; i < count; i++) {
                ExcelEntry entry = new ExcelEntry();
                entry.setName(sheet.getCell(0, i).getContents());
                entry.setValue(sheet.getCell(1, i).getContents());
                mergedList.add(entry);
            }
            wb.close();
        } catch (Exception e) {
            LogUtils.error("yhx", e.toString());
        }
        return mergedList;
    }

    /**
     * 读取配置文件
     */
    public static List<String> readLines(String fullFileName) {
        // Delegates entirely to AppSettings.getMappedNames, so that method's parsing rules decide
        // the returned list.
        return AppSettings.getMappedNames(fullFileName);

    }

    /**
     * 颜色转换色值
     */
    public static String colorToHex(int color) {
        StringBuffer stringBuffer = new StringBuffer();
        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));
        // Pads single hex digits so each channel is two characters. Example: Color.rgb(10, 11,
        // 255) gives a, b and ff, which become #0a0bff; the alpha channel is dropped.
        red = red.length() == 1 ? "0" + red : red;
        green = green.length() == 1 ? "0" + green : green;
        blue = blue.length() == 1 ? "0" + blue : blue;
        return stringBuffer.append("#").append(red).append(green).append(blue).toString();
    }

}
