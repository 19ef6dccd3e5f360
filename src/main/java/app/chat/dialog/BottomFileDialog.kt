/*
 * Shows a bottom dialog with a cancel entry and one action entry whose label comes from the "text"
 * argument that newInstance puts in the bundle. Cancel dismisses the dialog, and the action runs
 * the lambda given to setListener. Because listener is lateinit, setListener must be called before
 * the action can be tapped, or the tap throws.
 */
package app.chat.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.evtavo.thinkim.R

class BottomFileDialog : BaseBottomDialog() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_bottom_file_layout
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private lateinit var cancel: TextView
    private lateinit var saveLocal: TextView
    private lateinit var listener: () -> Unit

    override fun initView() {
        cancel = rootView?.findViewById<TextView>(R.id.cancel)!!
        saveLocal = rootView?.findViewById<TextView>(R.id.tv_save_local)!!
        arguments?.run {
            // The argument is read untyped and turned into a string through the template, so a
            // missing "text" would show the word null.
            saveLocal.text = "${get("text")}"
        }
        cancel.setOnClickListener {
            dismiss()
        }
        saveLocal.setOnClickListener {
            // This only invokes the callback and leaves the dialog open, so the callback has to
            // dismiss it if it should close.
            listener()
        }
    }

    companion object {
        fun newInstance(actionText: String): BottomFileDialog {
            val dialog = BottomFileDialog()
            val bundle = Bundle()
            bundle.putString("text", actionText)
            dialog.arguments = bundle
            return dialog
        }

        interface ActionCallback {
            fun onAction()
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
