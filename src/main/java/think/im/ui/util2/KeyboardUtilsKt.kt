/*
 * Watches the window's visible frame on every global layout pass and reports a keyboard change
 * when its height shifts by more than 200 px.
 */
package think.im.ui.util2

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

inline fun Activity.observeKeyboardChange(crossinline onChange: (isShowing: Boolean, lastHeight: Int) -> Unit) {
    val rootView = window.decorView
    // Captured by the listener and kept across layout passes; 0 means no height has been measured
    // yet.
    var lastHeight = 0
    val rect = Rect()
    rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            rootView.getWindowVisibleDisplayFrame(rect) // 获取可视区域高度

            if (lastHeight == 0) { // 初始化lastHeight的值
                lastHeight = rect.height()
            } else {
                // A shrink of over 200 px counts as showing; e.g. 1800 to 1000 gives 800 > 200, so
                // onChange(true, 1000). Smaller shifts leave lastHeight alone, so they are
                // compared against the old baseline.
                if (lastHeight - rect.height() > 200) { // 键盘显示
                    lastHeight = rect.height()
                    onChange(true, rect.height())
                } else if (lastHeight - rect.height() < -200) { // 键盘隐藏
                    lastHeight = rect.height()
                    onChange(false, rect.height())
                }
            }
        }
    })
}
