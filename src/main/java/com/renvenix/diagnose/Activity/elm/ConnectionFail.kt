/*
 * On the main thread, sets connect state 0 and lets an existing connection dialog offer retry.
 */
package com.renvenix.diagnose.activity.elm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FirmwareUpgradeActivity.showConnectionFail() {
    withContext(Dispatchers.Main) {
        updateConnectState(0)

        connectionDialog?.showRetry(true)
    }
}
