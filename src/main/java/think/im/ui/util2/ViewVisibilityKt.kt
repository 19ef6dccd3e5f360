/*
 * Null-tolerant View extensions switch visibility either at once or with an alpha animation, plus
 * a helper that inflates a layout for a parent without attaching it.
 */
package think.im.ui.util2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.fadeOutInvisible(duration: Long = 500L) {
    // Visibility is set before the fade starts, and fillAfter keeps the final alpha once the
    // animation ends.
    this?.visibility = View.INVISIBLE
    val invisibleAnimation = AlphaAnimation(1f, 0f)
    invisibleAnimation.duration = duration // 设置动画持续时长
    invisibleAnimation.fillAfter = true
    this?.startAnimation(invisibleAnimation)
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.fadeOutGone(duration: Long = 500L) {
    this?.visibility = View.GONE
    val goneAnimation = AlphaAnimation(1f, 0f)
    goneAnimation.duration = duration // 设置动画持续时长
    goneAnimation.fillAfter = true
    this?.startAnimation(goneAnimation)
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.fadeIn(duration: Long = 500L) {
    this?.visibility = View.VISIBLE
    val showAnimation = AlphaAnimation(0f, 1f)
    showAnimation.duration = duration // 设置动画持续时长
    showAnimation.fillAfter = true
    this?.startAnimation(showAnimation)
}

fun ViewGroup.inflate(resId: Int): View {
    // Passing this with attachToRoot false lets the parent supply layout params while the caller
    // adds the view itself.
    return LayoutInflater.from(context).inflate(resId, this, false)
}
