package com.renvenix.diagnose.activity.elm

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evratix.baseproject.bluetooth.elm.DataStream
import com.evratix.baseproject.bluetooth.elm.ELMBluetoothController
import com.us.evtavo.R

/**
 * The ELM327 reader page GadgetOBDActivity opens once the link connects, while the controller sets the
 * adapter up. The controller parses each reply by what was asked last (its writeState), so each read is
 * the user's: read the VIN, read the stored fault codes, clear them (then they are read again). It shows
 * what ELMBluetoothController reads back.
 */
class ElmReadActivity : AppCompatActivity(), ELMBluetoothController.ReadCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_elm_read)
        ELMBluetoothController.getInstance().setReadCallback(this)
        findViewById<TextView>(R.id.btn_elm_vin)!!.setOnClickListener { ELMBluetoothController.getInstance().getCarVin() }
        findViewById<TextView>(R.id.btn_elm_codes)!!.setOnClickListener { ELMBluetoothController.getInstance().getFaultCod() }
        findViewById<TextView>(R.id.btn_elm_clear)!!.setOnClickListener {
            ELMBluetoothController.getInstance().getClearFaultCod()
            ELMBluetoothController.getInstance().getFaultCod()
        }
    }

    override fun onDestroy() {
        ELMBluetoothController.getInstance().removeCallback(this)
        super.onDestroy()
    }

    override fun readVin(vin: String?) {
        runOnUiThread { findViewById<TextView>(R.id.tv_vin)!!.text = vin }
    }

    override fun connectionLost() {
        runOnUiThread { findViewById<TextView>(R.id.tv_state)!!.setText(com.fenrerix.video.R.string.reconnect_obd_900) }
    }

    override fun readDataFault(list: MutableList<String>?) {
        val codes = list?.joinToString("\n")
        runOnUiThread { findViewById<TextView>(R.id.tv_fault)!!.text = codes }
    }

    override fun readDataStream(dataStream: DataStream?) {
        runOnUiThread { findViewById<TextView>(R.id.tv_stream)!!.append(dataStream?.title + "\n") }
    }

    override fun readInit(type: Boolean) {
    }
}
