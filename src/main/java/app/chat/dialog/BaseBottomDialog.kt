package app.chat.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog that sits at the bottom of the screen, full width: a subclass gives its layout and
 * height and finds its views in initView (rootView is the inflated layout).
 */
abstract class BaseBottomDialog : DialogFragment() {
    var rootView: View? = null

    abstract fun getLayoutResId(): Int

    abstract fun getHeight(): Int

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutResId(), container, false)
        initView()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getHeight())
        }
    }
}
