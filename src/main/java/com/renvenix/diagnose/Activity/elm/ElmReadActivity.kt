package com.renvenix.diagnose.activity.elm

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evratix.baseproject.bluetooth.elm.DataStream
import com.evratix.baseproject.bluetooth.elm.ELMBluetoothController
import com.us.evtavo.R

/**
 * The ELM327 reader page GadgetOBDActivity opens once the link connects: asks the adapter for the
 * VIN, the stored fault codes and the data streams, and shows what ELMBluetoothController reads back.
 */
class ElmReadActivity : AppCompatActivity(), ELMBluetoothController.ReadCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_elm_read)
        ELMBluetoothController.getInstance().setReadCallback(this)
        ELMBluetoothController.getInstance().getCarVin()
        ELMBluetoothController.getInstance().getFaultCod()
        ELMBluetoothController.getInstance().getDataStream()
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
        runOnUiThread { findViewById<TextView>(R.id.tv_fault)!!.text = list?.joinToString("\n") }
    }

    override fun readDataStream(dataStream: DataStream?) {
        runOnUiThread { findViewById<TextView>(R.id.tv_stream)!!.append(dataStream?.title + "\n") }
    }

    override fun readInit(type: Boolean) {
    }
}
