package com.renvenix.diagnose.activity.elm

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.diag.datastream.LocationPermissionHelper
import com.evratix.baseproject.bluetooth.BluetoothController
import com.us.evtavo.R
import kotlinx.coroutines.launch

/**
 * The reader's firmware page (GadgetOBDActivity's right toolbar icon). The transfer steps live in the
 * elm/ blocks (ConnectSuccess, EnterUpgradeMod1/2, ReadProgress, Send48Block, SetProgressBlock,
 * UpdateCompleteBlock, ...), which keep their transfer state on this activity.
 */
class FirmwareUpgradeActivity : AppCompatActivity() {
    var connectionDialog: BlueToothConnectionDialog? = null
    var suppressReconnectPrompt = false
    var isUpgradeCancelled = false
    var progressCount = 0
    var appBin: ByteArray? = null
    var fontBin: ByteArray? = null
    var softwareInfo = ""
    var totalPacketCount = 0
    var appPacketCount = 0
    var appOnlyPacketCount = 0
    var blockIndex = 0
    private var connectState = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firmware_upgrade)
        BluetoothController.getInstance().initBluDevice(this)
        BluetoothController.getInstance().setOnBluetoothStateCallback(object : BluetoothController.OnBluetoothStateCallback {
            override fun connectSuc() {
                lifecycleScope.launch { showConnectSuccess() }
            }

            override fun connectionFail() {
                lifecycleScope.launch { showConnectionFail() }
            }

            override fun connectionLost() {
                lifecycleScope.launch { showConnectionLost() }
            }

            override fun read(buffer: ByteArray?) {
            }
        })
        findViewById<Button>(R.id.btn_upgrade)!!.setOnClickListener { connect() }
    }

    override fun onDestroy() {
        isUpgradeCancelled = true
        BluetoothController.getInstance().setOnBluetoothStateCallback(null)
        BluetoothController.getInstance().stop()
        super.onDestroy()
    }

    private fun connect() {
        LocationPermissionHelper(this, ConnectPermissionCallback(this))
    }

    fun setDeviceName(name: String?) {
        title = name
    }

    fun updateConnectState(state: Int) {
        connectState = state
        findViewById<Button>(R.id.btn_upgrade)!!.isEnabled = connectState == 0
    }

    fun showReconnectDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> connect() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun showMessage(message: String) {
        findViewById<TextView>(R.id.progress_info)!!.text = message
    }

    /** Once the upgrade is done the reader restarts: the progress message stops and a dropped link is expected. */
    fun setUpgradeDone(done: Boolean) {
        isUpgradeCancelled = done
        suppressReconnectPrompt = done
    }

    fun getProgressValue(): Int = blockIndex

    fun getMaxProgress(): Int = totalPacketCount

    /** A packet number or count as the frames carry it: two bytes, low byte first ("0100" = 1). */
    fun getPacketBytes(value: Int): ByteArray = byteArrayOf((value and 0xFF).toByte(), (value shr 8 and 0xFF).toByte())

    /** One-byte sum of the frame bytes, as two hex digits. */
    fun checksum(bytes: ByteArray?): String {
        var sum = 0
        bytes?.forEach { sum += it.toInt() and 0xFF }
        return String.format("%02X", sum and 0xFF)
    }
}
