/*
 * Feeds a list view one row per BasicAITHDIMData item, showing the item's title and turning its
 * status string into an icon and a text. The caller hands over the list in the constructor or in
 * setItems, and the adapter keeps that same list object. setItems then tells the view to rebind.
 * getView inflates a row only when no recycled view is given; otherwise it reuses the holder
 * stored in the view's tag.
 */
package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class ImDataAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<BasicAITHDIMData> items;
	private String dataType = "133";

	public ImDataAdapter(ArrayList<BasicAITHDIMData> items, Context mContext, String dataType) {
		this.items = items;
		this.context = mContext;
		this.inflater = LayoutInflater.from(mContext);
		this.dataType = dataType;
	}

	public void setItems(ArrayList<BasicAITHDIMData> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows and getView is not reached.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as a boxed Integer, not the item at that position.
		return position;
	}

	public class ImDataHolder {
		public TextView titleView;
		public ImageView statusIcon;
		public TextView valueView;
		public ImageView statusIcon2;
		public TextView valueView2;
	}
	/**
	 * Holds the holder of the row bound last; each getView call overwrites it, so it is not tied
	 * to any one row.
	 */
	public ImDataHolder holder = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ImDataHolder();
			convertView = inflater.inflate(R.layout.item_list_im_data, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_im_title);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_im_value);
			holder.valueView = (TextView) convertView.findViewById(R.id.tv_im_value);
			convertView.setTag(holder);
		} else {
			// A recycled row already has its child views looked up, so reading the tag skips the
			// findViewById calls.
			holder = (ImDataHolder) convertView.getTag();
		}
		String sid = items.get(position).getTitle();
		holder.titleView.setText(sid);
		// Codes "1" to "4" use the completed icon, "5", "6" and "8" the enabled icon, and "7" the
		// disable icon. getValue must not return null, because a switch on a null String throws
		// NullPointerException.
		String value = items.get(position).getValue();
		// map the status code to its icon and text; unknown codes show as unsupported
		switch (value) {
		case "1":
			holder.statusIcon.setBackgroundResource(R.drawable.im_completed);
			holder.valueView.setText(R.string.im_value_status_1);
			break;
		case "2":
			holder.statusIcon.setBackgroundResource(R.drawable.im_completed);
			holder.valueView.setText(R.string.im_value_status_2);
			break;
		case "3":
			holder.statusIcon.setBackgroundResource(R.drawable.im_completed);
			holder.valueView.setText(R.string.im_value_status_3);
			break;
		case "4":
			holder.statusIcon.setBackgroundResource(R.drawable.im_completed);
			holder.valueView.setText(R.string.im_value_status_4);
			break;
		case "5":
			holder.statusIcon.setBackgroundResource(R.drawable.im_enabled);
			holder.valueView.setText(R.string.im_value_status_5);
			break;
		case "6":
			holder.statusIcon.setBackgroundResource(R.drawable.im_enabled);
			holder.valueView.setText(R.string.im_value_status_6);
			break;
		case "7":
			holder.statusIcon.setBackgroundResource(R.drawable.im_disable);
			holder.valueView.setText(R.string.im_value_status_7);
			break;
		case "8":
			holder.statusIcon.setBackgroundResource(R.drawable.im_enabled);
			holder.valueView.setText(R.string.im_value_status_8);
			break;
		case "255":
			holder.statusIcon.setBackgroundResource(R.drawable.im_unsupported);
			holder.valueView.setText(R.string.im_value_status_255);
			break;
		default:
			holder.statusIcon.setBackgroundResource(R.drawable.im_unsupported);
			holder.valueView.setText(R.string.im_value_status_255);
			break;
		}
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
