/*
 * Lays out BasicAITHDIMData items in one or two columns, like the dual-column adapter, but chooses
 * the status icon and text from each item's getUseValue instead of getValue. The constructor and
 * setItems build leftItems and rightItems from the caller's list. getView binds row p from
 * leftItems[p] and, in two-column mode, from rightItems[p]. DiagnoseUtils.isSingleColumn is asked
 * again in getCount and getView, so the split holds only while that answer matches the one used
 * when the lists were built.
 */
package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config2.DiagnoseUtils;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class ImUseValueDualAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * In single-column mode this becomes the caller's list itself; in two-column mode it holds the
	 * even-index items and sets the row count.
	 */
	private ArrayList<BasicAITHDIMData> leftItems = new ArrayList<BasicAITHDIMData>();
	/**
	 * Holds the odd-index items in two-column mode; it is only cleared or filled, never swapped
	 * for the caller's list.
	 */
	private ArrayList<BasicAITHDIMData> rightItems = new ArrayList<BasicAITHDIMData>();
	private String dataType = "133";

	public ImUseValueDualAdapter(ArrayList<BasicAITHDIMData> items, Context mContext, String dataType) {
		this.context = mContext;
		this.inflater = LayoutInflater.from(mContext);
		this.dataType = dataType;
		leftItems.clear();
		rightItems.clear();
		if (DiagnoseUtils.isSingleColumn(context)) {
			leftItems = items;
		} else {
			// even positions go to the left column, odd ones to the right
			for (int i = 0; i < items.size(); i++) {
				// With four items, the left list holds indexes 0 and 2 and the right list holds 1
				// and 3, giving two full rows.
				if (i % 2 == 0) {
					leftItems.add(items.get(i));
				} else {
					rightItems.add(items.get(i));
				}
			}
		}
	}

	public void setItems(ArrayList<BasicAITHDIMData> items) {
		// A new left list is used so the previous caller's list from single-column mode is not
		// emptied.
		leftItems = new ArrayList<BasicAITHDIMData>();
		// Cleared in place because this list always belongs to the adapter.
		rightItems.clear();
		if (DiagnoseUtils.isSingleColumn(context)) {
			leftItems = items;
		} else {
			for (int i = 0; i < items.size(); i++) {
				if (i % 2 == 0) {
					leftItems.add(items.get(i));
				} else {
					rightItems.add(items.get(i));
				}
			}
		}
		// Makes the list call getCount and getView again so it reflects the new split.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (DiagnoseUtils.isSingleColumn(context)) {
			// Gives one row per item in single-column mode and (n + 1) / 2 rows for n items
			// otherwise; for example, 7 items give 4 rows.
			return leftItems.size();
		} else {
			return leftItems == null ? 0 : leftItems.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as a boxed Integer rather than an item.
		return position;
	}

	public class ImUseValueDualHolder {
		public TextView titleLeft;
		public ImageView statusIconLeft;
		public TextView valueLeft;
		public TextView titleRight;
		public ImageView statusIconRight;
		public TextView valueRight;
		public LinearLayout layoutLeft;
		public LinearLayout layoutRight;
	}
	/**
	 * Set to the holder of whichever row getView bound last.
	 */
	public ImUseValueDualHolder holder = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View myConvertView = null;
		if (convertView == null) {
			holder = new ImUseValueDualHolder();
			myConvertView = inflater.inflate(R.layout.item_list_im_data_new, null);
			holder.titleLeft = (TextView) myConvertView.findViewById(R.id.tv_im_title_left);
			holder.statusIconLeft = (ImageView) myConvertView.findViewById(R.id.iv_im_value_left);
			holder.valueLeft = (TextView) myConvertView.findViewById(R.id.tv_im_value_left);
			holder.layoutLeft = (LinearLayout) myConvertView.findViewById(R.id.ll_im_first);
			// Right-side views are found only in two-column mode, and these fields stay null
			// otherwise, so every later access repeats the check.
			if (!DiagnoseUtils.isSingleColumn(context)) {
				holder.titleRight = (TextView) myConvertView.findViewById(R.id.tv_im_title_right);
				holder.statusIconRight = (ImageView) myConvertView.findViewById(R.id.iv_im_value_right);
				holder.valueRight = (TextView) myConvertView.findViewById(R.id.tv_im_value_right);
				holder.layoutRight = (LinearLayout) myConvertView.findViewById(R.id.ll_im_second);
				// This initial VISIBLE is overridden on every bind by the visibility line below.
				holder.layoutRight.setVisibility(View.VISIBLE);
			}
			myConvertView.setTag(holder);
		} else {
			myConvertView = convertView;
			// The recycled row's tag already carries its looked-up child views.
			holder = (ImUseValueDualHolder) convertView.getTag();
		}
		String sid = leftItems.get(position).getTitle();
		holder.titleLeft.setText(sid);
		if (!DiagnoseUtils.isSingleColumn(context)) {
			// On the last row of an odd count the right cell is hidden.
			holder.layoutRight.setVisibility(position < rightItems.size() ? View.VISIBLE : View.INVISIBLE);
			// The right cell's title and status are written only when the cell exists; otherwise
			// the stale text left by an earlier row stays inside the invisible half.
			if (position < rightItems.size()) {
				String sidRight = rightItems.get(position).getTitle();
				holder.titleRight.setText(sidRight);
			}
		}
		// getUseValue, not getValue, drives the status here; the switch throws
		// NullPointerException if it returns null.
		String value = leftItems.get(position).getUseValue();
		// "1" to "4" map to the completed icon, "5", "6" and "8" to enabled, "7" to disable, and
		// "255" or any other string to unsupported with the status-255 text.
		switch (value) {
		case "1":
			holder.statusIconLeft.setBackgroundResource(R.drawable.im_completed);
			holder.valueLeft.setText(R.string.im_value_status_1);
			break;
		case "2":
			holder.statusIconLeft.setBackgroundResource(R.drawable.im_completed);
			holder.valueLeft.setText(R.string.im_value_status_2);
			break;
		case "3":
			holder.statusIconLeft.setBackgroundResource(R.drawable.im_completed);
			holder.valueLeft.setText(R.string.im_value_status_3);
			break;
		case "4":
			holder.statusIconLeft.setBackgroundResource(R.drawable.im_completed);
			holder.valueLeft.setText(R.string.im_value_status_4);
			break;
		case "5":
			holder.statusIconLeft.setBackgroundResource(R.drawable.im_enabled);
			holder.valueLeft.setText(R.string.im_value_status_5);
			break;
		case "6":
			holder.statusIconLeft.setBackgroundResource(R.drawable.im_enabled);
			holder.valueLeft.setText(R.string.im_value_status_6);
			break;
		case "7":
			holder.statusIconLeft.setBackgroundResource(R.drawable.im_disable);
			holder.valueLeft.setText(R.string.im_value_status_7);
			break;
		case "8":
			holder.statusIconLeft.setBackgroundResource(R.drawable.im_enabled);
			holder.valueLeft.setText(R.string.im_value_status_8);
			break;
		case "255":
			holder.statusIconLeft.setBackgroundResource(R.drawable.im_unsupported);
			holder.valueLeft.setText(R.string.im_value_status_255);
			break;
		default:
			holder.statusIconLeft.setBackgroundResource(R.drawable.im_unsupported);
			holder.valueLeft.setText(R.string.im_value_status_255);
			break;
		}

		if (!DiagnoseUtils.isSingleColumn(context)) {
			if (position < rightItems.size()) {
				// The bound check above keeps rightItems.get in range on the short last row.
				String valueRight = rightItems.get(position).getUseValue();
				switch (valueRight) {
				case "1":
					holder.statusIconRight.setBackgroundResource(R.drawable.im_completed);
					holder.valueRight.setText(R.string.im_value_status_1);
					break;
				case "2":
					holder.statusIconRight.setBackgroundResource(R.drawable.im_completed);
					holder.valueRight.setText(R.string.im_value_status_2);
					break;
				case "3":
					holder.statusIconRight.setBackgroundResource(R.drawable.im_completed);
					holder.valueRight.setText(R.string.im_value_status_3);
					break;
				case "4":
					holder.statusIconRight.setBackgroundResource(R.drawable.im_completed);
					holder.valueRight.setText(R.string.im_value_status_4);
					break;
				case "5":
					holder.statusIconRight.setBackgroundResource(R.drawable.im_enabled);
					holder.valueRight.setText(R.string.im_value_status_5);
					break;
				case "6":
					holder.statusIconRight.setBackgroundResource(R.drawable.im_enabled);
					holder.valueRight.setText(R.string.im_value_status_6);
					break;
				case "7":
					holder.statusIconRight.setBackgroundResource(R.drawable.im_disable);
					holder.valueRight.setText(R.string.im_value_status_7);
					break;
				case "8":
					holder.statusIconRight.setBackgroundResource(R.drawable.im_enabled);
					holder.valueRight.setText(R.string.im_value_status_8);
					break;
				case "255":
					holder.statusIconRight.setBackgroundResource(R.drawable.im_unsupported);
					holder.valueRight.setText(R.string.im_value_status_255);
					break;
				default:
					holder.statusIconRight.setBackgroundResource(R.drawable.im_unsupported);
					holder.valueRight.setText(R.string.im_value_status_255);
					break;
				}
			}
		}
		return myConvertView;
	}

	@Override
	public long getItemId(int position) {
		// Ids are row indexes, so the same id can name different items after setItems.
		return position;
	}
}
