/*
 * Lists Bluetooth devices by name, one text view per row. It also stores a selected index that
 * callers set, and can read, through the public field. setDevices replaces the list and triggers a
 * redraw.
 */
package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

import java.util.ArrayList;

import app.core.link.model.BluetoothDeviceDto;

public class DeviceListAdapter extends BaseAdapter {
	private ArrayList<BluetoothDeviceDto> devices;
	private LayoutInflater inflater;
	/**
	 * Starts at 0. Setting it does not call notifyDataSetChanged, so that alone does not redraw
	 * any row.
	 */
	public int selectedPosition = 0;// 选中的位置
	public DeviceHolder holder = null;

	public DeviceListAdapter(ArrayList<BluetoothDeviceDto> devices,
							 Context context) {
		this.devices = devices;
		inflater = LayoutInflater.from(context);
	}

	public void setDevices(ArrayList<BluetoothDeviceDto> devices) {
		this.devices = devices;
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Indices at or past the end give null instead of throwing. A negative index still throws
		// from ArrayList.get.
		if (arg0 >= devices.size()) {
			return null;
		}
		return devices.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup arg2) {
		// The holder is cached in the view's tag, so findViewById runs only once per inflated row.
		if (contentView == null) {
			holder = new DeviceHolder();
			contentView = inflater.inflate(R.layout.item_list_bluetooth, null);
			holder.nameView = (TextView) contentView
					.findViewById(R.id.bluetooth_name);
			contentView.setTag(holder);
		} else {
			holder = (DeviceHolder) contentView.getTag();
		}
		holder.nameView.setText(devices.get(position).getName());
		return contentView;
	}

	public class DeviceHolder {
		public TextView nameView;
		public TextView addressView;
	}


}
