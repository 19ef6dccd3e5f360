/*
 * A step tip shown during a battery test, with a title, a message, a confirm button and a second
 * button that serves as skip, cancel or exit. The layout is set in init, and every setter finds
 * its view by id when called, so setters work any time after construction.
 */
package com.evtavo.baselib.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.renvenix.baselib.R

/** Step tip of a battery test: title, message, a confirm button and a skip / cancel / exit button. */
class TipDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    interface OnConfirmListener {
        fun confirm()
    }

    interface OnCancelListener {
        fun cancel()
    }

    init {
        setContentView(R.layout.dialog_battery_tip)
    }

    /**
     * Used for the title and message text views as well as the buttons; the non-null assertion
     * throws if the layout lacks the id.
     */
    private fun button(id: Int) = findViewById<TextView>(id)!!

    /**
     * Overrides Dialog's own title so the text goes into the layout's title view.
     */
    override fun setTitle(title: CharSequence?) {
        button(R.id.tv_tip_title).text = title
    }

    fun setMessage(message: String) {
        button(R.id.tv_tip_message).text = message
    }

    fun setSkipText(text: String) {
        button(R.id.tv_tip_skip).text = text
    }

    fun setConfirmVisible(visible: Boolean) {
        button(R.id.tv_tip_confirm).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCancelVisible(visible: Boolean) {
        // Shows or hides the skip button, the same view that setSkipText and setSkipListener use.
        button(R.id.tv_tip_skip).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Back-key cancelling and outside-touch cancelling are switched together.
     */
    fun setDialogCancelable(cancelable: Boolean) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }

    fun setConfirmListener(listener: View.OnClickListener) {
        button(R.id.tv_tip_confirm).setOnClickListener(listener)
    }

    fun setSkipListener(listener: View.OnClickListener) {
        button(R.id.tv_tip_skip).setOnClickListener(listener)
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        // Wraps the one-method interface in a click listener. A view keeps a single click
        // listener, so a later set replaces an earlier one.
        setConfirmListener { listener.confirm() }
    }

    fun setOnCancelListener(listener: OnCancelListener) {
        setSkipListener { listener.cancel() }
    }
}
