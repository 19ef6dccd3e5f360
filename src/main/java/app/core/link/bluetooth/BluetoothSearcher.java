package app.core.link.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

import app.core.link.model.BluetoothDeviceDto;
import physics.callback.ScanCallback2;
import vehicle.VehicleConnector;

/**
 * Searches Bluetooth interfaces: the paired ones first, then those the adapter discovers. Each
 * find, the end of a search and, until stopScan, the link to an interface coming up go to the scan
 * callback.
 */
public class BluetoothSearcher {
    /** Status passed with each find. */
    public static final int DEVICE_FOUND = 110;

    private final Context context;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final ArrayList<BluetoothDeviceDto> devices = new ArrayList<>();
    private ScanCallback2 callback;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                add(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
                if (callback != null) {
                    callback.onDeviceFound(adapter, DEVICE_FOUND, getDeviceList(), null);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                if (callback != null) {
                    callback.onComplete();
                }
            } else if (callback != null) {
                // the link to an interface is up: the scan callback's onError is its connect-success call
                callback.onError("");
            }
        }
    };

    public BluetoothSearcher(Context context) {
        this.context = context;
        if (adapter != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                add(device);
            }
        }
    }

    /** compat: the interface works in the old (classic) Bluetooth mode, which this search uses. */
    public BluetoothSearcher(Context context, boolean compat) {
        this(context);
    }

    public void setScanCallback(ScanCallback2 callback) {
        this.callback = callback;
    }

    public ArrayList<BluetoothDeviceDto> getDeviceList() {
        return new ArrayList<>(devices);
    }

    public void startScan() {
        if (adapter == null) {
            return;
        }
        if (!registered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction("action.bt.device.con.success");
            context.registerReceiver(receiver, filter);
            registered = true;
        }
        if (callback != null) {
            callback.onCancel();
        }
        adapter.startDiscovery();
        // the connector of the vehicle file (stand-in, stubs/vehicle) is in range of the radio
        VehicleConnector.discover(context);
    }

    public void stopScan() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }

    private void add(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        for (BluetoothDeviceDto known : devices) {
            if (device.getAddress().equals(known.getAddress())) {
                return;
            }
        }
        BluetoothDeviceDto dto = new BluetoothDeviceDto();
        dto.setName(device.getName());
        dto.setAddress(device.getAddress());
        dto.setDevice(device);
        devices.add(dto);
    }
}
