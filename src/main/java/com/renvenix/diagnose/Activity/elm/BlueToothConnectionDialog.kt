package com.renvenix.diagnose.activity.elm

import android.bluetooth.BluetoothDevice
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.us.evtavo.R

/**
 * Picks the OBD reader among the Bluetooth devices a scan finds: a tap on a device hands it to the
 * DeviceSelectListener; after a failed connection the retry button connects the picked device
 * again through the callback given to newInstance; cancelling tells the listener.
 */
class BlueToothConnectionDialog : DialogFragment() {

    interface DeviceSelectListener {
        fun onCancel()

        fun onDeviceSelected(bluetoothDevice: BluetoothDevice)
    }

    private var retryCallback: ((BluetoothDevice) -> Unit)? = null
    private var listener: DeviceSelectListener? = null
    private val devices = ArrayList<BluetoothDevice>()
    private var selected: BluetoothDevice? = null
    private var adapter: ArrayAdapter<String>? = null

    companion object {
        fun newInstance(onRetry: (BluetoothDevice) -> Unit): BlueToothConnectionDialog =
            BlueToothConnectionDialog().apply { retryCallback = onRetry }
    }

    fun setDeviceSelectListener(listener: DeviceSelectListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_bluetooth_connection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, devices.map { it.name ?: it.address })
        val list = view.findViewById<ListView>(R.id.lv_bluetooth_devices)!!
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            selected = devices[position]
            listener?.onDeviceSelected(devices[position])
        }
        view.findViewById<Button>(R.id.btn_bluetooth_cancel)!!.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        view.findViewById<Button>(R.id.btn_bluetooth_retry)!!.setOnClickListener {
            selected?.let {
                showRetry(false)
                view.findViewById<TextView>(R.id.tv_bluetooth_state)!!.setText(R.string.bluetooth_connecting)
                retryCallback?.invoke(it)
            }
        }
    }

    /** A device the scan found; each address is listed once. [type] is the reader kind (0 OBD900, 1 ELM327). */
    fun addDevice(device: BluetoothDevice, type: Int) {
        if (devices.any { it.address == device.address }) return
        devices.add(device)
        adapter?.add(device.name ?: device.address)
    }

    /** The device is picked: the list gives way to the connection state. */
    fun dismissDeviceList() {
        view?.findViewById<ListView>(R.id.lv_bluetooth_devices)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tv_bluetooth_state)?.setText(R.string.bluetooth_connecting)
    }

    fun showRetry(show: Boolean) {
        val root = view ?: return
        root.findViewById<Button>(R.id.btn_bluetooth_retry)!!.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            root.findViewById<TextView>(R.id.tv_bluetooth_state)!!.setText(R.string.bluetooth_connect_failed)
        }
    }

    /** Back or a touch outside cancels like the cancel button. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }
}
