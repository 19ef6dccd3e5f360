/*
 * Reads the display metrics of the application-wide context to report the screen size in pixels
 * and to convert between dp and px.
 */
package think.im.ui.util2

import think.im.core.base.app.helper.AppContextHolder

fun getScreenHeight(): Int {
    return AppContextHolder.instance.resources.displayMetrics.heightPixels
}

fun getScreenWidth(): Int {
    return AppContextHolder.instance.resources.displayMetrics.widthPixels
}

fun px2dp(px: Float): Int {
    val scale = AppContextHolder.instance.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest integer; e.g. 3 px at density 2.0 gives
    // 1.5 + 0.5 = 2.
    return (px / scale + 0.5f).toInt()
}

fun dp2px(dp: Float): Int {
    val scale = AppContextHolder.instance.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

fun getScreenSize(): String {
    val dm = AppContextHolder.instance.resources.displayMetrics
    return dm.widthPixels.toString() + "X" + dm.heightPixels
}
