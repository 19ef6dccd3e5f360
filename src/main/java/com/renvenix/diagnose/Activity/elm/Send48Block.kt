/*
 * Marks the upgrade as done and shows the finish message, on the main thread so any coroutine can
 * invoke it.
 */
package com.renvenix.diagnose.activity.elm

import com.fenrerix.video.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Send48Block(private val activity: FirmwareUpgradeActivity) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            activity.setUpgradeDone(true)
            val message = activity.getString(R.string.download_upgrade_finish)
            activity.showMessage(message)
        }
    }
}
