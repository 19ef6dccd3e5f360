/*
 * Adapts a TSnackbar dismissal to a DialogInterface.OnDismissListener, calling it only for event
 * code 2 and printing any exception it throws.
 */
package com.evratix.baseproject.baselib.base

import android.content.DialogInterface
import com.evratix.common.mysnackbar.TSnackbar

class SnackbarDismissCallback(private val onDismissListener: DialogInterface.OnDismissListener) : TSnackbar.Callback() {
    override fun onDismissed(snackbar: TSnackbar, event: Int) {
        super.onDismissed(snackbar, event)
        when(event){
            2->{
                try {
                    // The listener receives null as its dialog argument, so it must not depend on
                    // it.
                    onDismissListener.onDismiss(null)
                }catch ( e :Exception){
                    e.printStackTrace()
                }
            }
        }
    }

}
