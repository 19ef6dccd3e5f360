/*
 * Shows BasicAITHDIMData items as status rows, in one column or two depending on
 * DiagnoseUtils.isSingleColumn. The constructor and setItems split the caller's list into
 * leftItems and rightItems. In two-column mode, list row p shows leftItems[p] on the left and
 * rightItems[p] on the right, so the row count is the left list's size. getCount, getItem and
 * getView ask isSingleColumn again on every call, so the split matches the display only while that
 * answer stays the same as when the lists were built.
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

public class ImDualColumnAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * The list as passed in; getItem reads from it, while getView reads only leftItems and
	 * rightItems.
	 */
	private ArrayList<BasicAITHDIMData> items;
	/**
	 * In single-column mode this is the caller's own list, not a copy; in two-column mode it holds
	 * the items at even indexes.
	 */
	private ArrayList<BasicAITHDIMData> leftItems = new ArrayList<BasicAITHDIMData>();
	/**
	 * Holds the items at odd indexes in two-column mode; it is only cleared or filled here and
	 * never replaced by a caller's list, so clearing it in place leaves caller data alone.
	 */
	private ArrayList<BasicAITHDIMData> rightItems = new ArrayList<BasicAITHDIMData>();

	public ImDualColumnAdapter(ArrayList<BasicAITHDIMData> items, Context mContext, String dataType) {
		this.context = mContext;
		this.inflater = LayoutInflater.from(mContext);
		this.items = items;
		leftItems.clear();
		rightItems.clear();
		// Example with five items in two columns: the left list gets indexes 0, 2 and 4 and the
		// right list gets 1 and 3, giving three rows with the last right cell empty.
		if (DiagnoseUtils.isSingleColumn(context)) {
			leftItems = items;
		} else {
			// even positions go to the left column, odd ones to the right
			for (int i = 0; i < items.size(); i++) {
				if (i % 2 == 0) {
					leftItems.add(items.get(i));
				} else {
					rightItems.add(items.get(i));
				}
			}
		}
	}

	public void setItems(ArrayList<BasicAITHDIMData> items) {
		this.items = items;
		// A new left list is used so the previous caller's list from single-column mode is not
		// emptied.
		leftItems = new ArrayList<BasicAITHDIMData>();
		// rightItems is never replaced by a caller list, so it can be cleared rather than
		// recreated.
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
		// Makes the list view query getCount again and rebind its visible rows with the new split.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (DiagnoseUtils.isSingleColumn(context)) {
			// Here the left list size equals the item count; in two-column mode it is the number
			// of rows, (n + 1) / 2 for n items.
			return leftItems.size();
		} else {
			return leftItems == null ? 0 : leftItems.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (DiagnoseUtils.isSingleColumn(context)) {
			return items.get(position);
		} else {
			// Divides the position by two before reading the full list, so position 3 reads
			// items.get(1).
			return items.get(position / 2);
		}
	}

	public class ImDualColumnHolder {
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
	 * Holder of the row bound last; getView overwrites it on each call.
	 */
	public ImDualColumnHolder holder = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View myConvertView = null;
		if (convertView == null) {
			holder = new ImDualColumnHolder();
			myConvertView = inflater.inflate(R.layout.item_list_im_data_new, null);
			holder.layoutLeft = (LinearLayout) myConvertView.findViewById(R.id.ll_im_first);
			holder.titleLeft = (TextView) myConvertView.findViewById(R.id.tv_im_title_left);
			holder.statusIconLeft = (ImageView) myConvertView.findViewById(R.id.iv_im_value_left);
			holder.valueLeft = (TextView) myConvertView.findViewById(R.id.tv_im_value_left);
			// Right-side views are looked up only in two-column mode, so every later use of them
			// sits behind the same check.
			if (!DiagnoseUtils.isSingleColumn(context)) {
				holder.layoutRight = (LinearLayout) myConvertView.findViewById(R.id.ll_im_second);
				holder.titleRight = (TextView) myConvertView.findViewById(R.id.tv_im_title_right);
				holder.statusIconRight = (ImageView) myConvertView.findViewById(R.id.iv_im_value_right);
				holder.valueRight = (TextView) myConvertView.findViewById(R.id.tv_im_value_right);
			}
			// The tag keeps the looked-up views with the row, so recycled rows skip findViewById.
			myConvertView.setTag(holder);
		} else {
			myConvertView = convertView;
			holder = (ImDualColumnHolder) convertView.getTag();
		}

		String sid = leftItems.get(position).getTitle();
		holder.titleLeft.setText(sid);
		if (!DiagnoseUtils.isSingleColumn(context)) {
			// INVISIBLE rather than GONE keeps the right half's space in the layout. The
			// visibility is set on every bind because a recycled row may have shown a right item
			// before.
			holder.layoutRight.setVisibility(position < rightItems.size() ? View.VISIBLE : View.INVISIBLE);
			// The last row has no right item when the count is odd; then the right half is hidden.
			if (position < rightItems.size()) {
				String sidRight = rightItems.get(position).getTitle();
				holder.titleRight.setText(sidRight);
			}
		}
		// Uses the same code-to-icon mapping as the single-column adapter: "1" to "4" completed,
		// "5", "6" and "8" enabled, "7" disable, and "255" or anything else unsupported. A null
		// value would throw NullPointerException in the switch.
		String value = leftItems.get(position).getValue();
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
			// When the right item is missing, the right half is hidden above.
			if (position < rightItems.size()) {
				// This line runs only when a right item exists, so rightItems.get(position) stays
				// in range. On the last row of an odd count, the old texts stay in the hidden
				// views.
				String value2 = rightItems.get(position).getValue();
				switch (value2) {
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
		// The row index doubles as the id, so the same id can name different items after setItems.
		return position;
	}
}
