/*
 * When location permission is granted, builds the Bluetooth device picker and stores it on the
 * activity, wires its callbacks to the shared BluetoothController, shows it and then starts a
 * scan. Both the factory lambda and the select listener connect to the picked device. The dialog
 * is stored before the listener is set because the listener reaches it through
 * activity.connectionDialog.
 */
package com.renvenix.diagnose.activity.elm

import android.bluetooth.BluetoothDevice
import app.diag.datastream.LocationPermissionHelper
import com.evratix.baseproject.bluetooth.BluetoothController

class ConnectPermissionCallback(private val activity: FirmwareUpgradeActivity) : LocationPermissionHelper.PermissionCallback {
    override fun onGranted() {
        activity.connectionDialog = BlueToothConnectionDialog.newInstance { device ->
            //点击设备
            BluetoothController.getInstance().connectDevice(activity, device)
            // Only this factory path records the device name on the activity.
            activity.setDeviceName(device.name)
        }
        //点击设备
        activity.connectionDialog?.setDeviceSelectListener(object : BlueToothConnectionDialog.DeviceSelectListener {
            override fun onCancel() {
                BluetoothController.getInstance().cancel()
            }

            // Unlike the factory lambda, this path leaves the activity's device name unchanged and
            // closes the dialog itself.
            override fun onDeviceSelected(device: BluetoothDevice) {
                BluetoothController.getInstance().connectDevice(activity, device)
                activity.connectionDialog?.dismiss()
            }
        })
        activity.connectionDialog?.show(activity.supportFragmentManager, "look")
        BluetoothController.getInstance().scan()

    }
}
