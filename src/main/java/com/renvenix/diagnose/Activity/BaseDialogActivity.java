/*
 * Chooses the screen orientation of each subclassed activity at creation from stored preferences,
 * and on Android 8.0 keeps translucent or floating windows from fixing an orientation. onCreate
 * first checks translucency by reflection and, on 8.0, resets the orientation held in the activity
 * info to unspecified. It then registers the activity with ViewRecycler. Finally it applies the
 * preferred orientation through the overridden setRequestedOrientation, which ignores such
 * requests on 8.0 for translucent windows.
 */
package com.renvenix.diagnose.Activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.cache.ViewRecycler;
import com.renvenix.physics.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Basic activity dialog activity
 *
 */
public class BaseDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //android 8.0上透明Activity先重置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // The reset runs before super.onCreate, so the orientation in the activity info is
            // already cleared when the base class handles creation; the logged result is false if
            // reflection failed.
            if(isTranslucentWindow()){
                LogUtils.log("ykw", "onCreate fixOrientation when Oreo, result = "
                        + resetScreenOrientation());
            }
        }
        super.onCreate(savedInstanceState);
        ViewRecycler.getInstance().push(this);
        // With the "is_screen_switch" flag set, the stored "Orientation" decides: 0 gives
        // landscape, 1 portrait, and anything else, including the default 2, follows the sensor.
        // Without the flag, "default_screen_orientation" gives portrait only when it equals
        // "portrait" ignoring case; any other value, or the default "landscape", gives landscape.
        if (PreferenceHelper.getInstance(this).getBoolean("is_screen_switch", false)) {
            if (PreferenceHelper.getInstance(this).getInt("Orientation", 2) == 0) {
                //0表示横向
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (PreferenceHelper.getInstance(this).getInt("Orientation", 2) == 1) {
                //1表示竖向
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        } else {
            if (PreferenceHelper.getInstance(this).getString("default_screen_orientation","landscape")
                    .equalsIgnoreCase("portrait")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On 8.0 a translucent or floating window drops every request, including the
        // preference-driven ones made in onCreate above.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //如果是透明的，则直接return
            if(isTranslucentWindow()){
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 判断是不是透明的Activity
     */
    private boolean isTranslucentWindow() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the hidden Window styleable array and passes the theme's styled attributes to
            // the hidden ActivityInfo.isTranslucentOrFloating. Any reflection failure is printed
            // and reported as false, so the window is then treated as opaque.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
            return isTranslucentOrFloating;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * 通过反射将屏幕方向重置为未指定
     */
    private boolean resetScreenOrientation() {
        try {
            // Sets screenOrientation on the private mActivityInfo of Activity to unspecified;
            // returns true on success, and false when any reflective step throws.
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            activityInfoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
