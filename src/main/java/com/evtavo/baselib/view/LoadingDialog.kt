/*
 * A cancelable loading dialog, styled with CustomDialog, that shows the dialog_loading layout and
 * lets callers change its tv_desc text. A private helper can make the ll_loading container square
 * once it has been laid out.
 */
package com.evtavo.baselib.view

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.renvenix.baselib.R
import kotlin.math.max

class LoadingDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    init {
        initDialog()
    }

    private fun initDialog() {
        setContentView(R.layout.dialog_loading)
        setCancelable(true)
    }

    fun setLoadMessage(tip: String) {
        val tvDesc = findViewById<TextView>(R.id.tv_desc)!!
        tvDesc.text = tip
    }

    private fun updateLoadViewSize() {
        val llLoadView = findViewById<LinearLayout>(R.id.ll_loading)!!
        // The resize is posted so that it runs after the view has its measured width and height;
        // for example, 120x80 becomes 120x120, and an already square view is left alone.
        llLoadView.post {
            //根据宽高大的那边设定布局的宽高
            val width = llLoadView.width
            val height = llLoadView.height
            if (width == height) {
                return@post
            }
            val maxSide = max(width, height)
            val layoutParams = llLoadView.layoutParams
            layoutParams.width = maxSide
            layoutParams.height = maxSide
            llLoadView.layoutParams = layoutParams
        }
    }
}
