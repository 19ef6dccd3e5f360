/*
 * Builds a three-part horizontal bar in code: a back label, a title that takes the free width, and
 * a right label whose click action the screen sets later.
 */
package com.evtavo.thinkim.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The title bar of an IM screen: back (closes the screen), the screen's title, and a right action ("..."). */
class CommonTitleView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val right = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val back = TextView(context)
        back.text = "<"
        back.setPadding(32, 24, 32, 24)
        back.setOnClickListener { (context as? Activity)?.finish() }
        addView(back)
        val title = TextView(context)
        // The title is read once here, so a later title change is not shown; a context that is not
        // an Activity leaves it empty and makes back do nothing.
        title.text = (context as? Activity)?.title
        title.gravity = Gravity.CENTER
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        right.text = "..."
        right.setPadding(32, 24, 32, 24)
        addView(right)
    }

    fun setRightClickListener(listener: (android.view.View) -> Unit) {
        right.setOnClickListener(listener)
    }
}
