/*
 * Backs a list of Bluetooth devices, showing each device's name in a single TextView per row.
 * getView inflates a row only when no recycled view is offered, caches its TextView in a holder
 * stored as the view's tag, and rebinds the name on every call. setBluetoothDevices swaps the
 * backing list and asks the list to redraw.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.physics.bluetooth.BluetoothDeviceInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class BluetoothAdapter2 extends BaseAdapter {
    private ArrayList<BluetoothDeviceInfo> bluetoothDevices;
    private LayoutInflater inflater;
    int selectedIndex = 0;
    BluetoothHolder holder = null;

    public BluetoothAdapter2(ArrayList<BluetoothDeviceInfo> bluetoothDevices, Context context) {
        this.bluetoothDevices = bluetoothDevices;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return bluetoothDevices.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end return null instead of throwing, but a negative position still
        // reaches get and throws.
        if (position >= bluetoothDevices.size()) {
            return null;
        }
        return bluetoothDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new BluetoothHolder();
            // The row is inflated without a parent, so layout attributes on the row XML's root are
            // not applied.
            convertView = inflater.inflate(R.layout.item_list_bluetooth, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.bluetooth_name);
            convertView.setTag(holder);
        } else {
            this.holder = (BluetoothHolder) convertView.getTag();
        }

        // The shared holder field is reassigned in both branches above before this line, so the
        // text always lands in this row's own cached TextView.
        holder.nameText.setText(bluetoothDevices.get(position).getName());
        return convertView;
    }

    public void setBluetoothDevices(ArrayList<BluetoothDeviceInfo> bluetoothDevices) {
        // The caller's list is kept by reference, not copied, so the caller's later changes to it
        // appear on the next redraw.
        this.bluetoothDevices = bluetoothDevices;
        notifyDataSetChanged();
    }

    class BluetoothHolder {
        TextView nameText;
        TextView detailText;
    }
}
