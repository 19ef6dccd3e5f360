package com.renvenix.diagnose.activity.elm

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evratix.baseproject.bluetooth.elm.DataStream
import com.evratix.baseproject.bluetooth.elm.DataStreamUtils
import com.evratix.baseproject.bluetooth.elm.ELMBluetoothController
import com.us.evtavo.R

/**
 * The live values of the data streams chosen on DataStreamSelectActivity (extra "VIN": the car's VIN, its
 * title): the ELM327 adapter is asked for each selected command in turn, and each reply's row shows the
 * stream's name, value and unit (a stream of several values shows each).
 */
class DataStreamShowActivity : AppCompatActivity(), ELMBluetoothController.ReadCallback {
    private val rows = LinkedHashMap<String, TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_datastream_show)
        title = intent.getStringExtra("VIN")
        val list = findViewById<LinearLayout>(R.id.ll_datastream)!!
        for (command in DataStreamUtils.getInstance().selectCommands.orEmpty()) {
            val row = TextView(this)
            row.text = DataStreamUtils.getInstance().getDescription(this, command.substring(2).toInt(16))
            rows[command] = row
            list.addView(row)
        }
        ELMBluetoothController.getInstance().setReadCallback(this)
    }

    override fun onDestroy() {
        ELMBluetoothController.getInstance().removeCallback(this)
        super.onDestroy()
    }

    override fun readDataStream(dataStream: DataStream?) {
        val stream = dataStream ?: return
        val text = if (stream.state == 1) {
            stream.listValue.orEmpty().joinToString("\n", stream.title + "\n") { "${it.title}: ${it.value} ${it.unit}" }
        } else {
            "${stream.title}: ${if (stream.getiValue() != 0 || stream.getdValue() == 0.0) stream.getiValue() else stream.getdValue()} ${stream.unit}"
        }
        runOnUiThread { rows[stream.pid]?.text = text }
    }

    override fun connectionLost() {
        runOnUiThread { findViewById<TextView>(R.id.tv_state)!!.setText(R.string.reconnect_elm) }
    }

    override fun readVin(vin: String?) {}

    override fun readInit(initState: Boolean) {}

    override fun readDataFault(dtcList: MutableList<String>?) {}
}
