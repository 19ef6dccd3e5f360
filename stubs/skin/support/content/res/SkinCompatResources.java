// Stand-in for skin-support's SkinCompatResources (skin.support, not served by the registry): resource lookups
// through the current skin; here the built-in skin only (see skin.setup.loader.DefaultSkinLoader), so each id is
// read from the application's own resources.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {
    private static volatile SkinCompatResources sInstance;
    private final Context mAppContext;

    private SkinCompatResources(Context context) {
        mAppContext = context;
    }

    public static SkinCompatResources getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatResources.class) {
                if (sInstance == null) sInstance = new SkinCompatResources(currentApplication());
            }
        }
        return sInstance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(mAppContext, resId);
    }

    public ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(mAppContext, resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(mAppContext, resId);
    }
}
