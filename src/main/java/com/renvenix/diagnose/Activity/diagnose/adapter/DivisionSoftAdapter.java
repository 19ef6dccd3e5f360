/*
 * Feeds a list view with one row per division software entry, showing its name, the current
 * version (or a "none" string when that is null or empty), the latest version prefixed with "V", a
 * check box and a description button. Check state is written straight into the DivisionSoftDto
 * objects of the caller's list. The callback's onStart runs when setItems replaces the list and
 * again whenever the user changes a row's check box, so the host can react to the new selection.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseCallback;
import com.renvenix.diagnose.module.diagnose.model.DivisionSoftDto;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.x431.diag.R;

import java.util.List;

public class DivisionSoftAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<DivisionSoftDto> items;
	private DiagnoseCallback listener;

	private Context context;

	/**
	 * Returns the same list passed to setItems, so it carries the check flags written by the row
	 * listeners.
	 */
	public List<DivisionSoftDto> getItems() {
		return items;
	}

	public DivisionSoftAdapter(
			Context context,
			DiagnoseCallback listener) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	/**
	 * Does not call notifyDataSetChanged; the host hears of the new list only through onStart.
	 */
	public void setItems(List<DivisionSoftDto> items) {
		this.items = items;
		listener.onStart();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// No bounds or null check, so it relies on the list view asking only for positions below
		// getCount.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final DivisionSoftDto item = (DivisionSoftDto) getItem(position);
		ItemViewHolder holder = null;
		// Child views are looked up once per inflated row and cached in the tag; recycled rows
		// reuse that holder.
		if (view == null) {
			holder = new ItemViewHolder();
			view = inflater.inflate(
					R.layout.thesoft_division_list_item, null);
			holder.checkBox = (CheckBox) view.findViewById(R.id.cbox_item);
			holder.nameView = (TextView) view
					.findViewById(R.id.tv_carname_item);
			holder.versionView = (TextView) view
					.findViewById(R.id.tv_curversion_item);
			holder.upgradeView = (TextView) view
					.findViewById(R.id.tv_upgradeversion_item);
			holder.descButton = (Button) view.findViewById(R.id.division_softDes);
			view.setTag(holder);

		} else {
			holder = (ItemViewHolder) view.getTag();
		}

		if (item != null) {
			holder.nameView.setText(item.getSpfNameDesc());

			StringBuffer versionBuffer = new StringBuffer();
			versionBuffer.append(context.getString(R.string.cur_version_txt))
					.append(": ")
					.append((item.getMaxOldVersion() == null || item
							.getMaxOldVersion().isEmpty()) ? context
							.getString(R.string.personal_infomation_none)
							: item.getMaxOldVersion());

			holder.versionView.setText(versionBuffer.toString());

			holder.upgradeView
					.setText(context.getString(R.string.division_latest_version_tip)
						+ "V" + item.getvNum());

			// Mandatory entries get a disabled box, so the user can't clear them, though the box
			// still shows the item's own checked flag.
			holder.checkBox.setEnabled(!item.isMust());
			// The old listener is detached before setChecked so that restoring state on a recycled
			// row doesn't fire the previous row's listener, which would write the state into
			// another item and call onStart.
			holder.checkBox.setOnCheckedChangeListener(null);
			holder.checkBox.setChecked(item.isChecked());
			holder.checkBox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton arg0,
								boolean checked) {
							item.setChecked(checked);
							listener.onStart();
						}
					});
			holder.descButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Shows the item's description under the software introduction title, with a
					// confirm button whose handler does nothing itself.
					MessageDialog dialog = new MessageDialog(context, context.getString(R.string.text_softwareintroduction), item.getSpfDesc(), true);
					dialog.setFirstButton(R.string.confirm, true, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
					dialog.show();
				}
			});
		}

		return view;
	}

	static class ItemViewHolder {
		CheckBox checkBox;
		TextView nameView;
		TextView versionView;
		TextView upgradeView;
		Button descButton;
	}
}
