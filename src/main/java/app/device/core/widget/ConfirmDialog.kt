/*
 * Confirmation dialog in the CustomDialog style whose views come from the dialog_battery_confirm
 * layout set in init. Each setter finds one view of that layout by id and changes its text, colour
 * or click listener, and a missing id makes the !! throw.
 */
package app.device.core.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.renvenix.baselib.R

/** Title, message and two buttons (btnConfirm, btnCancel). */
class ConfirmDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    init {
        setContentView(R.layout.dialog_battery_confirm)
    }

    /**
     * Overrides Dialog.setTitle so the title goes into the layout's text view, not the window
     * title.
     */
    override fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.tv_confirm_title)!!.text = title
    }

    fun setMessage(message: String) {
        findViewById<TextView>(R.id.tv_confirm_message)!!.text = message
    }

    fun setConfirmText(text: String) {
        findViewById<TextView>(R.id.btnConfirm)!!.text = text
    }

    fun setCancelText(text: String) {
        findViewById<TextView>(R.id.btnCancel)!!.text = text
    }

    /** A reading out of the normal range shows its title in red. */
    fun setNormal(normal: Boolean) {
        // true gives black, false gives red.
        findViewById<TextView>(R.id.tv_confirm_title)!!.setTextColor(if (normal) Color.BLACK else Color.RED)
    }

    fun setConfirmListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.btnConfirm)!!.setOnClickListener(listener)
    }

    fun setCancelListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.btnCancel)!!.setOnClickListener(listener)
    }
}
