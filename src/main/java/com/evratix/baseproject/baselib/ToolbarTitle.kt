/*
 * Fills a toolbar layout's title, left bar, right bar and extra right-side image from the
 * arguments, one view at a time. The Activity extension only forwards to the top-level function
 * with itself as activity, and that function works from the toolbar's own context without reading
 * activity. Each view is looked up by id and skipped when absent, so a layout lacking some ids
 * still works.
 */
package com.evratix.baseproject.baselib

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evratix.baseproject.R

/**
 * Fills the title bar of base_tool_bar: the title, the left image/text (with leftClick) and the
 * right image/text (with rightClick); rightLeftRes puts an image left of the right bar.
 */
@JvmName("setActivityToolbarTitle")
fun Activity.setToolbarTitleImpl(
    toolbar: ViewGroup?, title: String, showLeft: Boolean, leftTitle: String?, leftTitleSize: Int,
    leftTitleColor: Int, leftClick: View.OnClickListener?, rightRes: Int, leftRes: Int,
    rightClick: View.OnClickListener?, rightTitle: String?, rightTitleColor: Int, rightLeftRes: Int,
    rightLeftClick: View.OnClickListener?, titleClick: View.OnClickListener?
) = setToolbarTitleImpl(this, toolbar, title, showLeft, leftTitle, leftTitleSize, leftTitleColor, leftClick,
    rightRes, leftRes, rightClick, rightTitle, rightTitleColor, rightLeftRes, rightLeftClick, titleClick)

fun setToolbarTitleImpl(
    activity: Activity?, toolbar: ViewGroup?, title: String, showLeft: Boolean, leftTitle: String?,
    leftTitleSize: Int, leftTitleColor: Int, leftClick: View.OnClickListener?, rightRes: Int, leftRes: Int,
    rightClick: View.OnClickListener?, rightTitle: String?, rightTitleColor: Int, rightLeftRes: Int,
    rightLeftClick: View.OnClickListener?, titleClick: View.OnClickListener?
) {
    // A null toolbar makes the whole call do nothing.
    toolbar ?: return
    val context = toolbar.context
    toolbar.findViewById<TextView>(R.id.tv_actionbar_title)?.run {
        text = title
        setOnClickListener(titleClick)
    }
    toolbar.findViewById<View>(R.id.ll_left_bar)?.visibility = if (showLeft) View.VISIBLE else View.GONE
    toolbar.findViewById<ImageView>(R.id.iv_left_image)?.run {
        // A resource id of 0 means no image, so the view is hidden and nothing is loaded. The
        // right and right-left images follow the same rule.
        visibility = if (leftRes != 0) View.VISIBLE else View.GONE
        if (leftRes != 0) setImageResource(leftRes)
    }
    toolbar.findViewById<TextView>(R.id.tv_left_title)?.run {
        text = leftTitle
        // leftTitleSize is taken in sp, so 14 gives 14sp text.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, leftTitleSize.toFloat())
        // leftTitleColor and rightTitleColor are color resource ids resolved through the context,
        // not ARGB values, and a raw color value would fail to resolve.
        setTextColor(ContextCompat.getColor(context, leftTitleColor))
    }
    // The listener sits on the whole left bar, so its image and its text both trigger leftClick. A
    // null listener clears the previous one.
    toolbar.findViewById<View>(R.id.ll_left_bar)?.setOnClickListener(leftClick)
    toolbar.findViewById<ImageView>(R.id.iv_right_image)?.run {
        visibility = if (rightRes != 0) View.VISIBLE else View.GONE
        if (rightRes != 0) setImageResource(rightRes)
    }
    toolbar.findViewById<TextView>(R.id.tv_right_title)?.run {
        text = rightTitle
        setTextColor(ContextCompat.getColor(context, rightTitleColor))
    }
    toolbar.findViewById<View>(R.id.ll_right_bar)?.setOnClickListener(rightClick)
    toolbar.findViewById<ImageView>(R.id.iv_right_left_image)?.run {
        visibility = if (rightLeftRes != 0) View.VISIBLE else View.GONE
        if (rightLeftRes != 0) setImageResource(rightLeftRes)
        setOnClickListener(rightLeftClick)
    }
}
