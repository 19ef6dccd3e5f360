/*
 * A vertical row view that inflates l_result_item into itself and fills its title, value and
 * divider from XML attributes. The value text can then be replaced at runtime through
 * setContentValue.
 */
package com.evtavo.baselib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renvenix.baselib.R

class ResultItemView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.l_result_item, this)
        orientation = VERTICAL
        initAttributes(attrs)
    }

    /**
     * 初始化属性
     */
    private fun initAttributes(attrs: AttributeSet?) {
        // Without attributes, as when the view is built in code, the inflated layout keeps its own
        // default texts and divider.
        if (attrs != null) {
            val typedArray = resources.obtainAttributes(attrs, R.styleable.ResultItemView)
            val title = typedArray.getString(R.styleable.ResultItemView_riv_title)
            val content = typedArray.getString(R.styleable.ResultItemView_riv_content)
            // The divider is shown unless riv_show_line is set to false, and a missing title or
            // content is shown as empty text.
            val showLine = typedArray.getBoolean(R.styleable.ResultItemView_riv_show_line, true)
            typedArray.recycle()

            val tvTitle = findViewById<TextView>(R.id.tv_content_title)!!
            tvTitle.text = title ?: ""

            val tvContent = findViewById<TextView>(R.id.tv_value)!!
            tvContent.text = content ?: ""

            val vLine = findViewById<View>(R.id.v_line)!!
            vLine.visibility = if (showLine) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置数据信息
     */
    fun setContentValue(value: String) {
        val tvContent = findViewById<TextView>(R.id.tv_value)!!
        tvContent.text = value
    }

    private fun dp2px(context: Context, dpValue: Float): Int {
        // Rounds half up to whole pixels; for example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0,
        // which becomes 5.
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }


}
