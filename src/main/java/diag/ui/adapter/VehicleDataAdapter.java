package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.model.VehicleData;
import com.renvenix.diagnosemodule.bean.BasicJLDatastreamBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The Class VehicleDataAdapter.
 */

public class VehicleDataAdapter extends BaseAdapter {
	
	/** The inflater. */
	private LayoutInflater inflater;
	
	/** The data streams. */
	private ArrayList<BasicJLDatastreamBean> dataStreams;
	
	/** The vehicle data list. */
	private LinkedList<VehicleData> vehicleDataList;
	
	/** The context. */
	private Context context;
	
	/** The data type. */
	private String dataType = "255";
	
	/** The view holder. */
	public VehicleViewHolder viewHolder = null;

	/**
	 * Instantiates a new vehicle data adapter.
	 * 
	 * @param dataStreams
	 *            the data streams
	 * @param vehicleDataList
	 *            the vehicle data list
	 * @param context
	 *            the context
	 * @param dataType
	 *            the data type
	 */
	public VehicleDataAdapter(ArrayList<BasicJLDatastreamBean> dataStreams,
			LinkedList<VehicleData> vehicleDataList, Context context,
			String dataType) {
		this.dataStreams = dataStreams;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.dataType = dataType;
		this.vehicleDataList = vehicleDataList;

	}
	
	/**
	 * Index of id.
	 * 
	 * @param key
	 *            the key
	 * @return the int
	 */
	private int indexOfId(int key) {
		// A linear search by id, run twice per bound row in getView.
		for (int i = 0; i < vehicleDataList.size(); i++) {
			if (vehicleDataList.get(i).getId() == key) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sets the data streams.
	 * 
	 * @param dataStreams
	 *            the new data streams
	 */
	public void setDataStreams(ArrayList<BasicJLDatastreamBean> dataStreams) {
		this.dataStreams = dataStreams;
		notifyDataSetChanged();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null stream list shows as an empty list, but getView reads dataStreams without a null
		// check.
		if (dataStreams == null)
			return 0;
		else
			return dataStreams.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// The position itself is returned as the item, not the bean.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new VehicleViewHolder();
			convertView = inflater.inflate(R.layout.item_list_vehicle_data,
					null);

			viewHolder.rowLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_vehicle_item);
			viewHolder.orderText = (TextView) convertView
					.findViewById(R.id.tv_vehicle_data_order_num);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tv_vehicle_data_name);
			viewHolder.valueText = (TextView) convertView
					.findViewById(R.id.tv_vehicle_data_value);
			viewHolder.unitText = (TextView) convertView
					.findViewById(R.id.tv_vehicle_data_unit);
			viewHolder.frequencyText = (TextView) convertView
					.findViewById(R.id.tv_vehicle_data_frequency);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VehicleViewHolder) convertView.getTag();
		}

		// Rows alternate colors by position: even rows use the item color and odd rows are white.
		if (position % 2 == 0)
			viewHolder.rowLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.vehicle_data_item));
		else
			viewHolder.rowLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.white));

		// The upper bound allows position == size; the list view only asks for positions below
		// getCount, which is the size.
		if (position >= 0 && position <= dataStreams.size()) {
			// Streams with no matching VehicleData clear the recycled row's texts.
			if (indexOfId(dataStreams.get(position).getDsID()) != -1) {
				VehicleData vehicleData = vehicleDataList.get(indexOfId(dataStreams
						.get(position).getDsID()));

				String name = vehicleData.getTitle();
				String value = vehicleData.getContent(
						dataStreams.get(position).getDataStreamValue(),
						dataStreams.get(position).getDsID() < 190);
				String unit = vehicleData.getHasUnit() ? vehicleData.getUnit()
						: "";
				int frequency = dataStreams.get(position).getTotalNumber();

				// The order column is one-based: position 0 shows "1".
				viewHolder.orderText.setText((position + 1) + "");
				viewHolder.nameText.setText(name);
				viewHolder.valueText.setText(value);
				viewHolder.unitText.setText(unit);
				viewHolder.frequencyText.setText(frequency + "");
			} else {
				viewHolder.orderText.setText("");
				viewHolder.nameText.setText("");
				viewHolder.valueText.setText("");
				viewHolder.unitText.setText("");
				viewHolder.frequencyText.setText("");
			}
		}

		return convertView;
	}

	public class VehicleViewHolder {
		
		/** The row layout. */
		public LinearLayout rowLayout;
		
		/** The order text. */
		public TextView orderText;
		
		/** The name text. */
		public TextView nameText;
		
		/** The value text. */
		public TextView valueText;
		
		/** The unit text. */
		public TextView unitText;
		
		/** The frequency text. */
		public TextView frequencyText;
	}
}
