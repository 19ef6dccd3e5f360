/*
 * Pushes the activity's progress into the progress bar as a percentage, on the main thread.
 */
package com.renvenix.diagnose.activity.elm

import com.renvenix.diagnose.widget.dialog.TCarProgressBar
import com.us.evtavo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetProgressBlock(private val activity: FirmwareUpgradeActivity) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            // Converting to Float before dividing keeps the fraction: progress 30 of max 120 gives
            // 0.25 × 100 = 25.0.
            val updateProgress = activity.getProgressValue().toFloat() / activity.getMaxProgress() * 100
            activity.findViewById<TCarProgressBar>(R.id.progress_dialog)!!.setProgress(updateProgress)
        }
    }
}
