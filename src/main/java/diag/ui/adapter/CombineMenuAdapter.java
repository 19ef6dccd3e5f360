/*
 * Shows a list of combine-menu beans, each row holding the title and value read straight from the
 * bean at that position. setMenuItems swaps in a new list and asks the attached list to redraw.
 */
package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicCombineMenuBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class CombineMenuAdapter extends BaseAdapter {
	public ArrayList<BasicCombineMenuBean> menuItems;
	private LayoutInflater inflater;
	public MenuItemHolder holder = null;

	public CombineMenuAdapter(ArrayList<BasicCombineMenuBean> menuItems,
			Context context, int type) {
		this.inflater = LayoutInflater.from(context);
		this.menuItems = menuItems;
	}

	/**
	 * notifyDataSetChanged makes the list call getCount again and rebind the visible rows. Passing
	 * null makes the next getCount throw.
	 */
	public void setMenuItems(ArrayList<BasicCombineMenuBean> menuItems) {
		this.menuItems = menuItems;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the bean; callers that need the bean must index
		// menuItems.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new MenuItemHolder();
			convertView = inflater.inflate(R.layout.item_list_combinemenu, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.valueView = (TextView) convertView.findViewById(R.id.value);
			convertView.setTag(holder);
		} else {
			holder = (MenuItemHolder) convertView.getTag();
		}
		holder.titleView.setText(menuItems.get(position).getTitle());
		holder.valueView.setText(menuItems.get(position).getValue());
		// Set on every bind, so a recycled row always carries its current position as its view id.
		convertView.setId(position);
		return convertView;
	}

	public class MenuItemHolder {
		public TextView titleView;
		public TextView valueView;
	}
}
