/*
 * On the main thread, shows a reconnect dialog with its message, unless suppressReconnectPrompt is
 * set, in which case it returns without showing anything.
 */
package com.renvenix.diagnose.activity.elm

import com.fenrerix.video.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FirmwareUpgradeActivity.showConnectionLost() {
    withContext(Dispatchers.Main) {
        if (suppressReconnectPrompt) {
            return@withContext
        }
        showReconnectDialog(getString(R.string.reconnect_obd_900))
    }
}
