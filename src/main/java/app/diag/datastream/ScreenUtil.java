/*
 * Static helpers for screen size, dp/sp/px conversion, resource id lookup by name and reading
 * asset text. The static fields are filled at class load from ApplicationConfig's context and
 * resources, so those must exist before the class is first touched. The shared displayMetrics is
 * filled once in the static block and overwritten by getScreenSize; getCachedScreenSize and the
 * methods built on it read whatever it last held.
 */
package app.diag.datastream;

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

/*屏幕相关并单位进行转换的工具类*/
public final class ScreenUtil {

    public static final String DRAWABLE_TYPE = "drawable";

    /**
     * Mutable and shared by every caller, so a getScreenSize call changes what the cached-size
     * methods return.
     */
    public static DisplayMetrics displayMetrics = new DisplayMetrics();

    public static WindowManager windowManager = (WindowManager) ApplicationConfig.context.getSystemService(Context.WINDOW_SERVICE);

    /**
     * Both densities are copied once at class load; later changes to the display or font scale are
     * not seen by the conversions.
     */
    public static float density = ApplicationConfig.resouce.getDisplayMetrics().density;

    public static float scaledDensity = ApplicationConfig.resouce.getDisplayMetrics().scaledDensity;

    public static final String ID_TYPE = "id";

    public static final String STRING_TYPE = "string";

    static {
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Convert the dp to px
     */
    public static int dpToPx(float dp) {
        // Rounds half up for positive input: 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, cast
        // to 26.
        return (int) (dp * density + .5f);
    }

    /**
     * Return the asset file by name.
     */
    public static String readAssetFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        try {
            InputStreamReader inputReader = new InputStreamReader(ApplicationConfig.resouce.getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = bufReader.readLine()) != null) {
                // Lines are appended without their line breaks, so a multi-line file comes back as
                // one joined line.
                result.append(line);
            }
            return result.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static HashMap<String, String> loadCityMap(String jsonFile) {
        String content = readAssetFile(jsonFile);
        try {
            // Empty content or any parse error gives null, while a file with no "city" key gives
            // an empty map.
            if (!TextUtils.isEmpty(content)) {
                HashMap<String, String> cityMap = new HashMap<String, String>();
                JSONObject json = new JSONObject(content);
                if (!json.has("city")) {
                    return cityMap;
                }
                final JSONArray array = json.getJSONArray("city");
                final int size = array.length();
                for (int i = 0; i < size; ++i) {
                    final String region = array.getString(i);
                    // Each entry is split on underscores, second part as key and first as value:
                    // "A_B" maps B to A. An entry with no underscore throws, is caught below, and
                    // the whole call returns null.
                    final String[] tmp = region.split("_");
                    cityMap.put(tmp[1], tmp[0]);
                }
                return cityMap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int[] getScreenSize(Activity context) {
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    /**
     * 返回的screenSize是剔除statusBar的高度
     */
    public static int[] getVisibleScreenSize(Activity context) {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height.
        int statusBarHeight = frame.top;
        // Height comes from the cached metrics, not this activity: a 1080x2340 cache with a frame
        // top of 63 gives {1080, 2277}.
        int[] size = getCachedScreenSize();
        return new int[]{size[0], size[1] - statusBarHeight};
    }

    public static int getDrawableId(String r_Type) {
        return getResourceId(DRAWABLE_TYPE, r_Type);
    }

    public static int getViewId(String r_Type) {
        return getResourceId(ID_TYPE, r_Type);
    }

    /**
     * Empty input gives -1; otherwise getIdentifier's result, which is 0 when no resource matches.
     */
    public static int getResourceId(String type, String r_type) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(r_type)) {
            return -1;
        }
        return ApplicationConfig.resouce.getIdentifier(r_type,
                type, ApplicationConfig.context.getPackageName());
    }

    /**
     * 返回的screenSize是全屏幕的高度
     */
    public static int[] getCachedScreenSize() {
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public static int getStringId(String r_Type) {
        return getResourceId(STRING_TYPE, r_Type);
    }

    /**
     * 返回屏幕宽度和statusBar的高度
     * - @{index:0:width}
     * - @{index:1:statusBarHeight}
     */
    public static int[] getSizeWithoutStatusBar(Activity context) {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int[] apiSize = getCachedScreenSize();
        // The second element is the status bar height itself, not a remaining height.
        return new int[]{apiSize[0], statusBarHeight};
    }

    /**
     * 测量view
     */
    public static int[] measureView(View view) {
        // With both specs UNSPECIFIED the view reports its preferred size with no parent limit.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public static int pxToDp(float px) {
        return (int) (px / density + .5f);
    }

    public static int pxToSp(float px) {
        // Uses scaledDensity, so the result follows the font scale read at class load.
        return (int) (px / scaledDensity + .5f);
    }

    /**
     * Convert the sp to px
     */
    public static int spToPx(float sp) {
        return (int) (sp * scaledDensity + .5f);
    }
}
