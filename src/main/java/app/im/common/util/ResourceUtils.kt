package app.im.common.util

import com.blankj.utilcode.util.Utils

/** The app's resources read without a screen at hand. */
object ResourceUtils {
    @JvmStatic
    fun getString(id: Int): String = Utils.getApp().getString(id)
}
