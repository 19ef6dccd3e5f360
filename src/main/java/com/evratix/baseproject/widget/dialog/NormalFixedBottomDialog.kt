/*
 * DialogFragment that inflates a tip layout, puts the given text in it and wires its confirm view
 * to the OnSureListener. onStart stretches the window to full width and moves it to the screen
 * bottom. Confirming does not dismiss the dialog; the listener receives it and decides.
 */
package com.evratix.baseproject.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evratix.baseproject.R

/**
 * A tip on a sheet fixed to the bottom of the screen, with one confirm button that hands the dialog to the listener.
 */
open class NormalFixedBottomDialog(
    private val tips: String,
    private val onSureListener: OnSureListener,
) : DialogFragment() {

    interface OnSureListener {
        fun onSure(dialog: NormalFixedBottomDialog?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ppw_for_user_expired, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Called from onViewCreated, so requireView has a view; the layout must hold tv_tips and
     * tv_confrim. Open so subclasses can bind more views.
     */
    open fun initView() {
        requireView().findViewById<TextView>(R.id.tv_tips)!!.text = tips
        requireView().findViewById<View>(R.id.tv_confrim)!!.setOnClickListener { onSureListener.onSure(this) }
    }
}
