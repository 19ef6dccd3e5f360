/*
 * Drives two kinds of diagnosis menu from one adapter, chosen by listType. With 0 it shows
 * BasicMenuBean rows that mark the chosen item and report clicks through ItemClickListener; with
 * any other value it shows BasicSpecMenuBean rows with a second title and fixed colours. Titles
 * can be swapped for entries from a SerializableMap. Plain rows whose item has help show an icon
 * that builds a hex data stream from the position, sequence and, for one car type, the sub-type,
 * and sends it through the DiagnoseController; carType, sequence and the sender are read at tap
 * time, not at bind time.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.callback.DiagnoseController;
import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpecMenuBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 菜单适配器
 */
public class DiagnoseMenuAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<BasicMenuBean> menuList;
	private ArrayList<BasicSpecMenuBean> specMenuList;
	/**
	 * 0 selects the plain menu list and any other value the special list; getCount, getItem and
	 * getView all branch on it, so it must match the list given to the constructor.
	 */
	private int listType = 0;
	private int subType = 0;
	private String carType;
	private int displayMode;
	private int sequence;
	private DiagnoseController commandSender;
	private ItemClickListener itemClickListener;
	private SerializableMap titleMap;// 名称对照

	/**
	 * Holder for the row being bound; each getView call overwrites it.
	 */
	MenuViewHolder holder = null;

	class MenuViewHolder {
		LinearLayout firstLayout;
		TextView titleView;
		TextView secondTitleView;
		ImageView helpButton;
	}

	public interface ItemClickListener {
		public void onItemClick(int position);
	}

	public void setTitleMap(SerializableMap titleMap) {
		this.titleMap = titleMap;
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Plain-menu constructor: listType stays 0 and specMenuList stays null.
	 */
	public DiagnoseMenuAdapter(ArrayList<BasicMenuBean> menuList, Context context) {
		this.menuList = menuList;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * Callers pass a non-zero listType here so the other methods read specMenuList rather than the
	 * unset menuList.
	 */
	public DiagnoseMenuAdapter(ArrayList<BasicSpecMenuBean> specMenuList,
			Context context, int listType, int subType) {
		this.specMenuList = specMenuList;
		this.subType = subType;
		this.listType = listType;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setListType(int index) {
		listType = index;
	}

	/**
	 * 设置车系信息
	 * 
	 * @param carType
	 */

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setDisplayMode(int mode) {
		this.displayMode = mode;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setCommandSender(DiagnoseController commandSender) {
		this.commandSender = commandSender;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (listType != 0) {
			return specMenuList.size();
		} else {
			return menuList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (listType != 0) {
			return specMenuList.get(position);
		} else {
			return menuList.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new MenuViewHolder();
			// Each type inflates its own layout and fills only the holder fields that layout has:
			// plain rows get firstLayout but no secondTitleView, special rows the reverse.
			if (listType == 0)// 面板显示的列表菜单
			{
				convertView = inflater.inflate(R.layout.item_list_menu, null);
				holder.firstLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_menu_first);
				holder.titleView = (TextView) convertView.findViewById(R.id.title);
				holder.helpButton = (ImageView) convertView.findViewById(R.id.helpbt);
				convertView.setTag(holder);

			} else// 特殊列表选择菜单
			{
				convertView = inflater.inflate(
						R.layout.item_history_choice_list_menu, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.title);
				holder.secondTitleView = (TextView) convertView.findViewById(R.id.memu);
				holder.helpButton = (ImageView) convertView.findViewById(R.id.helpbt);
				convertView.setTag(holder);

			}

		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}

		String hasHelp = "";
		if (listType == 0) {
			// Only plain menu items carry a help flag, so special rows keep hasHelp empty and
			// never show the help icon.
			hasHelp = menuList.get(position).getHasHelp();
		}
		// 选择列表没有第一层布局，也没有普通菜单数据
		if (listType == 0) {
			// The row is activated when getHadChoiced returns "1" and cleared for any other value,
			// which also resets recycled rows.
			holder.firstLayout.setActivated(menuList.get(position).getHadChoiced()
					.equals("1"));
		}
		// With hasHelp "1" the button is shown and the click handler below sends the help
		// command.
		if ("1".equals(hasHelp)) {
			holder.helpButton.setVisibility(View.VISIBLE);
			holder.helpButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The stream is "1" followed by the two-character hex forms of position and
					// sequence; car type 330 sends it with id 78 and 340 with id 77, while 350
					// uses the prefix "01", appends the sub-type and uses id 85, and any other car
					// type sends nothing.
					String dataStream = "1" + ByteHexHelper.intToTwoHexString(position)
							+ ByteHexHelper.intToTwoHexString(sequence);
					String commandId;
					if (carType.equals("330")) {
						commandId = "78";
					} else if (carType.equals("340")) {
						commandId = "77";
					} else if (carType.equals("350")) {
						dataStream = "01" + ByteHexHelper.intToTwoHexString(position)
								+ ByteHexHelper.intToTwoHexString(sequence)
								+ ByteHexHelper.intToTwoHexString(subType);
						commandId = "85";
					} else {
						return;
					}
					commandSender.startSession(commandId, dataStream, 3);
				}
			});
		} else {
			// Hiding the icon here matters because a recycled row may have shown it for an earlier
			// item with help.
			if (holder.helpButton != null) {
				holder.helpButton.setVisibility(View.GONE);
			}
		}
		String titlestr = "";
		if (listType == 0) {
			titlestr = menuList.get(position).getTitle();
		} else {
			titlestr = specMenuList.get(position).getTitle();
		}
		// The mapped title is used only when the map holds a non-empty entry for the raw title;
		// with no entry, or no map at all, the raw title is shown.
		if (titleMap != null && titleMap.getMap() != null) {
			String mappedTitle = titleMap.getMap().get(titlestr);
			if (!TextUtils.isEmpty(mappedTitle)) {
				holder.titleView.setText(mappedTitle);
			} else {
				holder.titleView.setText(titlestr);
			}
		} else {
			holder.titleView.setText(titlestr);
		}
		// 判断列表是否是选择列表
		if (listType != 0) {
			// 判断是否为最后一个选项
			if (position == specMenuList.size() - 1) {
				convertView.setBackgroundColor(0xffff0000);
				holder.titleView.setTextColor(0xff000000);
				holder.secondTitleView.setVisibility(View.GONE);
			} else {
				convertView.setBackgroundColor(0xff888888);
				holder.titleView.setTextColor(0xff000000);
				holder.secondTitleView.setTextColor(0xff00ff00);
				holder.secondTitleView.setVisibility(View.VISIBLE);
				holder.secondTitleView
						.setText(specMenuList.get(position).getSecondTitle());
			}
		} else {
			// Clicks are taken on firstLayout rather than through the list's own item click, with
			// a new listener per bind capturing this position.
			holder.firstLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick(position);
					}
				}
			});
		}
		return convertView;
	}

}
