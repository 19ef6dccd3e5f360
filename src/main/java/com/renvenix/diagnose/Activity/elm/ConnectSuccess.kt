/*
 * Runs after a successful Bluetooth connection: on the main thread it marks the connect state as
 * 1, dismisses any connection dialog, shows a toast, then builds a fixed-length frame, sends it
 * through the shared BluetoothController and hides the upgrade button.
 */
package com.renvenix.diagnose.activity.elm

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.renvenix.diagnosemodule.utils.ByteHexHelper
import com.evratix.baseproject.bluetooth.BluetoothController
import com.fenrerix.video.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FirmwareUpgradeActivity.showConnectSuccess () {
    withContext(Dispatchers.Main) {
        updateConnectState(1)

        connectionDialog?.dismiss()
        Toast.makeText(
            this@showConnectSuccess,
            R.string.bluetooth_connect_success,
            Toast.LENGTH_SHORT
        ).show()

        val stringBuilder = StringBuilder()
        stringBuilder.append("7E0B024301000100")
        // pad the request frame with 'f' up to its fixed length
        while (stringBuilder.length < 1040) {
            stringBuilder.append("f")
        }
        // The checksum covers all 520 bytes built so far (16 header hex chars plus 1024 'f' make
        // 1040 hex chars). It is computed before the checksum and the trailing 7f are appended, so
        // it does not cover either of them.
        val stcc: String = checksum(
            ByteHexHelper.hexStringToBytes(
                stringBuilder.toString()
            )
        )!!
        stringBuilder.append(stcc + "7f")
        Log.e(
            "weq",
            "请求进入升级模式" + stringBuilder.toString()
        )
        BluetoothController.getInstance()
            .writeHex(stringBuilder.toString()) //请求进入升级模式

        // The button is hidden only after the frame has been written.
        findViewById<Button>(com.us.evtavo.R.id.btn_upgrade)!!.visibility = View.GONE
    }
}
