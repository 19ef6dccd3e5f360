// Stand-in for uCrop's ScreenUtils as bundled with PictureSelector 2.x (com.yalantis.ucrop.util), not served by
// the registry: the screen width.
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
