/*
 * On the main thread, shows the progress container and disables the upgrade button, so the button
 * cannot be pressed while progress is displayed.
 */
package com.renvenix.diagnose.activity.elm

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FirmwareUpgradeActivity.showReadProgress() {
    withContext(Dispatchers.Main) {
        findViewById<LinearLayout>(com.us.evtavo.R.id.ll_progress_contain)!!.visibility = View.VISIBLE
        findViewById<Button>(com.us.evtavo.R.id.btn_upgrade)!!.isEnabled = false
    }
}
