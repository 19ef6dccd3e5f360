// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by the registry: the library's SharedPreferences file ("spUtils").
package com.luck.picture.lib.tools;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new SPUtils(app.getSharedPreferences("spUtils", Context.MODE_PRIVATE));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }
}
