/*
 * Maps each incoming Unit to a one-item stream saying whether the soft keyboard looks open, by
 * comparing the content layout's visible frame with the root view height.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo

import android.graphics.Rect
import com.wcy.overscroll.OverScrollLayout
import com.evratix.common.utils.UIUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class KeyboardVisibilityChecker(
    private val overScrollLayout: OverScrollLayout,
    private val activity: UserInfoActivityNew,
) : Function<Unit, ObservableSource<out Boolean>> {

    override fun apply(aVoid: Unit): ObservableSource<out Boolean> {
        activity.contentLayout?.let { root ->
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = overScrollLayout.getRootView().getHeight()
            // The height below the visible frame, e.g. a 1920 root height minus a bottom of 1100
            // gives 820.
            val keypadHeight = screenHeight - r.bottom
            // The keyboard counts as shown once it covers more than a third of the window height
            return Observable.just(
                keypadHeight > UIUtils.getWindowHeight(activity) * 0.33333334f
            )
        } ?: run {
            // With no content layout, the keyboard is reported hidden.
            return Observable.just(false)
        }
    }
}
