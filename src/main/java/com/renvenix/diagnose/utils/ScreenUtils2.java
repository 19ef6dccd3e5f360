/*
 * Static helpers for screen and view measurement, density unit conversion, resource-id lookup and
 * reading JSON text from the app's assets. The static fields are filled once when the class loads,
 * from the application-wide context and resources held in ApplicationConfig, so that config must
 * be set up before any member is first touched. displayMetrics is one shared object: getScreenSize
 * and getContentSize read it, while getRealScreenSize refills it from the given activity's
 * display, which changes what later calls return. parseCityMap builds on readAssetText, and the
 * typed resource helpers all go through getResourceId.
 */
package com.renvenix.diagnose.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.evratix.common.config.ApplicationConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Android屏幕相关工具类
 */
public final class ScreenUtils2 {

    public static DisplayMetrics displayMetrics = new DisplayMetrics();
    public static WindowManager windowManager = (WindowManager) ApplicationConfig.context.getSystemService(Context.WINDOW_SERVICE);
    /**
     * Both density factors are copied once at class load, so a later change such as a new font
     * scale is not reflected in the conversions below.
     */
    public static float density = ApplicationConfig.resouce.getDisplayMetrics().density;
    public static float scaledDensity = ApplicationConfig.resouce.getDisplayMetrics().scaledDensity;

    static {
        // This runs after the field initialisers above, which it needs because it uses
        // windowManager; without it the metrics keep their zero defaults and getScreenSize returns
        // {0, 0}.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * 屏幕尺寸
     */
    public static int[] getScreenSize() {
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    /**
     * 内容视图尺寸
     */
    public static int[] getContentSize(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // rect.top is the top of the window's visible area, usually the status bar height, so the
        // content height is the screen height minus it, e.g. 1920 - 72 = 1848.
        int stateTop = rect.top;
        int[] screenSize = getScreenSize();
        return new int[]{screenSize[0], screenSize[1] - stateTop};
    }

    /**
     * 通过Activity获取屏幕尺寸
     */
    public static int[] getRealScreenSize(Activity activity) {
        // This overwrites the shared displayMetrics, so getScreenSize and getContentSize report
        // this activity's display from now on.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    /**
     * 得到屏幕宽度和可见区域顶部位置
     */
    public static int[] getScreenSizeWithTop(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The second element is the visible frame's top offset, not a screen height.
        int stateBar = frame.top;
        return new int[]{getScreenSize()[0], stateBar};
    }

    /**
     * 获得视图的尺寸
     */
    public static int[] getViewSize(View view) {
        // Both specs are UNSPECIFIED with size 0, so the view measures at its own desired size
        // with no parent limit, and the result can differ from its laid-out size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};

    }

    /**
     * dp(dpi)转px
     *
     * @param dpi dp值
     * @return 转换后的结果
     */
    public static int dpToPx(float dpi) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10dp at
        // density 2.75 is 27.5, plus 0.5 gives 28. Negative values truncate toward zero, so they
        // do not round the same way.
        return (int) (dpi * density + 0.5f);
    }

    /**
     * px转dp(dpi)
     *
     * @param px px值
     * @return 转换后的结果
     */
    public static int pxToDp(float px) {
        return (int) (px / density + 0.5f);
    }

    /**
     * px转sp
     *
     * @param px px值
     * @return 转换后的结果
     */
    public static int pxToSp(float px) {
        // This uses scaledDensity, which includes the user's font scale, unlike the dp conversions
        // that use density.
        return (int) (px / scaledDensity + 0.5f);
    }

    /**
     * sp转px
     *
     * @param sp float
     * @return 转换后的结果
     */
    public static int spToPx(float sp) {
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static final String DRAWABLE_TYPE = "drawable";
    public static final String ID_TYPE = "id";
    public static final String STRING_TYPE = "string";

    /**
     * get resouce id by type and name
     *
     * @return 类型或名称为空时返回-1
     */
    public static int getResourceId(String type, String name) {
        // A null or empty type or name gives -1; otherwise the result of getIdentifier is
        // returned, which is 0 when no resource matches.
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.isEmpty(name)) {
                return -1;
            } else {
                return ApplicationConfig.resouce.getIdentifier(name, type, ApplicationConfig.context.getPackageName());
            }
        }
        return -1;
    }

    public static int getDrawableResId(String name) {
        return getResourceId(DRAWABLE_TYPE, name);
    }

    public static int getStringResId(String name) {
        return getResourceId(STRING_TYPE, name);
    }

    public static int getIdResId(String name) {
        return getResourceId(ID_TYPE, name);
    }

    /**
     * 解析assets中json文件的city数组，每项按"_"拆分，后半部分为键，前半部分为值
     */
    public static HashMap<String, String> parseCityMap(String fileName) {
        String json = readAssetText(fileName);
        try {
            if (!TextUtils.isEmpty(json)) {
                HashMap<String, String> cityIdMap = new HashMap<String, String>();
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("city")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("city");
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        // Each item is read as value_key, so "X_Y" maps key Y to value X. An item
                        // with no "_" throws out of bounds, which the catch below turns into a
                        // null result for the whole file. With more than one "_", only the first
                        // two parts are used.
                        String[] cityStr = jsonArray.getString(i).split("_");
                        cityIdMap.put(cityStr[1], cityStr[0]);
                    }
                }
                // A JSON object without a "city" array yields an empty map; null comes only from
                // empty text or a parse failure.
                return cityIdMap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gets the text.
     *
     * @param assetsFileName The fileName
     * @return The text from a file
     */
    public static String readAssetText(String assetsFileName) {
        if (!TextUtils.isEmpty(assetsFileName)) {
            try {
                InputStreamReader inputReader = new InputStreamReader(ApplicationConfig.resouce.getAssets().open(assetsFileName));
                if (inputReader != null) {
                    BufferedReader bufReader = new BufferedReader(inputReader);
                    StringBuilder builder = new StringBuilder();
                    String line = null;
                    // readLine drops line terminators, so the lines are joined with no separator
                    // between them.
                    while ((line = bufReader.readLine()) != null) {
                        builder.append(line);
                    }
                    return builder.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null is returned for an empty file name or when opening or reading the asset throws
        // IOException.
        return null;
    }

}
