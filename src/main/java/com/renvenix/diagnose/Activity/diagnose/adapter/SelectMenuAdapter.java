/*
 * Backs a list or grid of selectable menu entries, drawing each with a title and a check box and
 * storing check state on the BasicSelectMenuBean objects themselves. The constructor can sort
 * entries by locale-aware title and, for a data stream menu outside compare mode, swaps in the
 * static AppConstants.BRAND_MENU_LIST when it matches, so check flags on those cached beans carry
 * over between visits. The selection is read back in several forms: a bit string over
 * originalItems, page-split bit strings keyed by item number, two-byte item numbers and diag
 * serial numbers. items and originalItems are set to the same list in every constructor path, so a
 * change through either shows in both.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Common.AppConstants;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/*******************************************************************************
 * 数据项选择列表适配器
 ******************************************************************************/
public class SelectMenuAdapter extends BaseAdapter {
	/**
	 * Called with the row position when the row layout is tapped; may stay null, in which case
	 * taps are ignored.
	 */
	private OnItemClickListener itemClickListener;
	/**
	 * Only used to notify a DataStreamSelectFragment after a check box click; any other host is
	 * not told.
	 */
	private com.renvenix.diagnose.Activity.BaseFragment2 host;
	/**
	 * When false, boxes are still shown and reflect the item state but are disabled and get no
	 * click handler.
	 */
	private boolean checkable = true;

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public void setHost(com.renvenix.diagnose.Activity.BaseFragment2 host) {
		this.host = host;
	}

	private Context context;
	private ArrayList<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean> items;
	/**
	 * Read by getCheckBits, getCheckedCount, countSourceChecked, getCheckedBytes and
	 * getCheckedDiagSns.
	 */
	private ArrayList<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean> originalItems;

	private boolean sortEnabled = false;
	private LayoutInflater inflater;
	private boolean isLandscape() {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Landscape and not single-column; consulted only by getCount.
	 */
	private boolean isGridMode() {
		return isLandscape() && !singleColumn;
	}
	//menu flag
	private boolean needsSave = false;

	public SelectMenuAdapter(ArrayList<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean> items, String flag,
							 Context context, boolean sortEnabled, boolean isCompare, int currentStateIdx,
							 String menuOrDataMenu) {
		this.items = items;
		originalItems = items;
		// Field initializers run before the constructor body, so resultStrings and bitBuffer,
		// declared near the end of the class, already exist here.
		resultStrings.clear();
		this.context = context;
		// resetBitBuffer reads this.items, so it must follow the assignment above; the buffer gets
		// one '0' per item.
		resetBitBuffer();
		//是否需要排序
		setSortEnabled(sortEnabled);
		if (sortEnabled) {
			comparator = new TitleCollatorComparator();
			Collections.sort(items, comparator);
		}
		inflater = LayoutInflater.from(context);

		// Example: if the last recorded index is 2 and this screen passes 3 with "menu", needsSave
		// becomes true; with -1 recorded (no earlier screen) it stays false.
		if (AppConstants.CURRENT_STATE_INDEX != -1
				&& currentStateIdx != AppConstants.CURRENT_STATE_INDEX) {
			if ("menu".equals(menuOrDataMenu)) {
				// needsSave forces the cached brand list to be replaced below even when its titles
				// match.
				needsSave = true;
			}
		}

		// 数据流菜单，且不是对比模式
		if ("DataStream".equals(flag) && !isCompare) {
			// First data stream visit: the incoming list itself becomes the cache.
			if (AppConstants.BRAND_MENU_LIST == null) {
				AppConstants.BRAND_MENU_LIST = items;
			} else {
				// The cache is re-sorted with the same comparator so its order lines up with the
				// already sorted items before titles are compared.
				if (sortEnabled) {
					comparator = new TitleCollatorComparator();
					Collections.sort(AppConstants.BRAND_MENU_LIST, comparator);
				}
				// 如果菜单列表有变化。则替换
                if(!hasSameTitles(items, AppConstants.BRAND_MENU_LIST)){
                    // Titles differ in count or order, so the new list, with its fresh check
                    // flags, replaces the cache.
                    AppConstants.BRAND_MENU_LIST = items;
                }else if(needsSave){
					// Same titles but a different screen index with "menu": the cache is replaced
					// anyway, dropping its earlier check flags.
					AppConstants.BRAND_MENU_LIST = items;
				}
			}
			if (AppConstants.BRAND_MENU_LIST != null) {
				if (sortEnabled) {
					comparator = new TitleCollatorComparator();
					Collections.sort(AppConstants.BRAND_MENU_LIST, comparator);
				}
				// This reuses the cached list after checking only the size and the first and last
				// titles. An empty list is skipped so get(0) is never called on it.
				if (!items.isEmpty() && (items.size() == AppConstants.BRAND_MENU_LIST.size())
						&& items.get(0).getTitle()
						.equals(AppConstants.BRAND_MENU_LIST.get(0).getTitle())
						&& items.get(items.size() - 1)
						.getTitle()
						.equals(AppConstants.BRAND_MENU_LIST.get(
								AppConstants.BRAND_MENU_LIST.size() - 1)
								.getTitle())) {
					// Both references now point at the cached beans, so their earlier check flags
					// are shown and later changes are kept in the cache.
					this.items = AppConstants.BRAND_MENU_LIST;
					originalItems = AppConstants.BRAND_MENU_LIST;
				}
			}

		}
		// 记录上次进入的界面，以便后面区分是否刷新
		AppConstants.CURRENT_STATE_INDEX = currentStateIdx;

	}

	// 判断两个列表的标题是否逐项相同
	private boolean hasSameTitles(
			ArrayList<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean> newItems,
			ArrayList<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean> lastItems) {
		// Size is checked first so the indexed access below stays in range. An empty pair of lists
		// counts as having the same titles.
		if (newItems.size() != lastItems.size()) {
			return false;
		}
		if (newItems.isEmpty()) {
			return true;
		}
		// 首先比较第一个，中间一个和最后一个
		if (newItems.get(0).getTitle().equals(lastItems.get(0).getTitle())
				&& newItems.get(newItems.size() - 1).getTitle()
						.equals(lastItems.get(lastItems.size() - 1).getTitle())
				&& newItems.get(newItems.size() / 2).getTitle()
						.equals(lastItems.get(lastItems.size() / 2).getTitle())) {
			// 然后逐个比较
			for (int i = 0; i < newItems.size(); i++) {
				// Runs only after the first, last and middle (size / 2) titles agree; for five
				// items, indexes 0, 4 and 2 are probed before the full pass.
				if (!newItems.get(i).getTitle()
						.equals(lastItems.get(i).getTitle())) {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Takes effect on the next getView, since it only changes how rows are bound.
	 */
	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
	}

	@Override
	public int getCount() {
		if (this.items == null) {
			return 0;
		}
		// In landscape grid mode each view still shows one item, so the count is the item count.
		int count;
		if (isGridMode()) {
			count = this.items.size();
		} else {
			count = this.items.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Indexes items directly; position counts items in every mode.
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Shared across calls; it holds the holder of whichever row was bound last.
	 */
	ItemViewHolder holder = null;

	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each bind sets new listeners capturing this position, so a recycled view acts on the
		// item it now shows.
		if (convertView == null) {
			holder = new ItemViewHolder();

			convertView = inflater.inflate(
					R.layout.item_grid_select, null);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.layout_select);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_list_title);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_list_select);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		holder.itemId = items.get(position).getId();
		holder.titleView.setText(items.get(position).getTitle());
		holder.checkBox.setVisibility(View.VISIBLE);
		holder.checkBox.setChecked(isItemChecked(position));
		//ItemClickListener
		holder.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (itemClickListener != null){
					itemClickListener.onItemClick(position);
				}
			}
		});

		// Disabled first and re-enabled only when checkable, so a recycled view never keeps an
		// enabled box from an earlier bind.
		holder.checkBox.setEnabled(false);
		if (checkable) {
			holder.checkBox.setEnabled(true);
			holder.checkBox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The bean is flipped and the list refreshed before the host is told, so
					// onCheckStateChanged sees the new state.
					toggleItem(position);
					if (host != null
							&& host instanceof com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamSelectFragment) {
						((com.renvenix.diagnose.Activity.diagnose.fragment.DataStreamSelectFragment) host).onCheckStateChanged();
					}
				}
			});
		}
		return convertView;
	}

	/** 获取所有元素 */
	public ArrayList<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean> getItems() {
		return items;
	}

	/**
	 * Toggle an item is checked or unchecked.
	 *
	 * @param position
	 * @return The final state, true if checked, false if unchecked.
	 */
	public boolean toggleItem(int position) {
		// Example: an unchecked item becomes checked and true is returned.
		boolean isChecked = items.get(position).isCheck();
		isChecked = !isChecked;
		items.get(position).setCheck(isChecked);
		notifyDataSetChanged();
		return isChecked;
	}

	/**
	 * check or uncheck an item.
	 *
	 * @param position
	 */
	public void setItemChecked(int position, boolean isChecked) {
		items.get(position).setCheck(isChecked);
		notifyDataSetChanged();
	}

	/**
	 * Reads originalItems rather than items; used by getCheckBits.
	 */
	private boolean isSourceChecked(int position) {
		if (originalItems == null || originalItems.size() <= 0) {
			return false;
		}
		return originalItems.get(position).isCheck();
	}

	private boolean isItemChecked(int position) {
		if (items == null || items.size() <= 0) {
			return false;
		}
		return items.get(position).isCheck();
	}

	/** Check all items. */
	public void checkAll() {
		if (items == null || items.size() <= 0) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setCheck(true);
		}
		notifyDataSetChanged();
	}

	public boolean isAllChecked() {
		if (items == null || items.size() <= 0) {
			return false;
		}
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isCheck() == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Check items according to the diag_sn passed from ui.
	 * 
	 * @param diag_snList
	 *            From UI
	 */
	public void checkByIds(ArrayList<Integer> diag_snList) {
		// A null or empty list leaves all checks as they are; otherwise every item is set, checked
		// only when its diag serial number is in the list.
		if (diag_snList == null || diag_snList.size() <= 0) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			com.renvenix.diagnosemodule.bean.BasicSelectMenuBean item = items.get(i);
			if (diag_snList.contains(item.getDiagSn())) {
				item.setCheck(true);
			} else {
				item.setCheck(false);
			}
		}
		notifyDataSetChanged();
	}

	/** Check the first passed-in count of items. */
	public void checkFirst(int count) {
		if (items == null || items.size() <= 0) {
			return;
		}
		// The loop is bounded by count alone, so count must not exceed the number of items.
		for (int i = 0; i < count; i++) {
			items.get(i).setCheck(true);
		}
		notifyDataSetChanged();
	}

	/** Check the item of a range. */
	public void checkRange(int start, int end) {
		if (items == null || items.size() <= 0) {
			return;
		}
		// end is inclusive and clipped to the list size; start 2, end 5 on four items checks
		// indexes 2 and 3.
		for (int i = start; i < items.size() && i <= end; i++) {
			items.get(i).setCheck(true);
		}
		notifyDataSetChanged();
	}

	/** Uncheck all items. */
	public void uncheckAll() {
		if (items == null || items.size() <= 0) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setCheck(false);
		}
		notifyDataSetChanged();
	}

	/** Reset items checks. */
	public void resetChecks() {
		// Same effect as uncheckAll.
		if (items == null || items.size() <= 0) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			items.get(i).setCheck(false);
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns 0 both when nothing is checked and when the first item is checked, so callers can't
	 * tell the two apart.
	 */
	public int getFirstCheckedIndex() {
		if (items == null || items.size() <= 0) {
			return 0;
		}
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isCheck()) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Replaced on each sort; holds the title or the number comparator depending on which sort ran
	 * last.
	 */
	private Comparator<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean> comparator = null;

	/**
	 * One list instance reused by getSelectedItems, so a caller holding it sees it refilled on the
	 * next call.
	 */
	private ArrayList<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean> selectedItems = new ArrayList<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean>();

	class ItemViewHolder {
		LinearLayout layout;
		TextView titleView;
		CheckBox checkBox;
		String itemId;
	}

	/**
	 * Get the bit string indicating the checks and unchecks.
	 * 
	 * @return The bit string indicating the checks and unchecks.
	 */
	public String getCheckBits() {
		StringBuilder checkBits = new StringBuilder();

		// Sorting originalItems by number in place also reorders the displayed rows, as it is the
		// same list as items.
		if (sortEnabled) {
			comparator = new MenuNumberComparator();
			Collections.sort(originalItems, comparator);
		}
		// One character per item in that order; three items numbered 1 to 3 with only the second
		// checked give "010".
		for (int i = 0; i < originalItems.size(); i++) {
			checkBits.append(isSourceChecked(i) ? "1" : "0");
		}

		return checkBits.toString();
	}

	/**
	 * Get the items checked count
	 * 
	 * @return The number of checked items.
	 */
	public int getCheckedCount() {
		if (originalItems == null) {
			return 0;
		}
		int count = 0;
		for (int i = 0; i < originalItems.size(); i++) {
			if (originalItems.get(i).isCheck()) {
				count++;
			}
		}
		return count;
	}

	class TitleCollatorComparator implements
			Comparator<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean> {
		RuleBasedCollator collator = null;

		public int compare(com.renvenix.diagnosemodule.bean.BasicSelectMenuBean x, com.renvenix.diagnosemodule.bean.BasicSelectMenuBean y) {
			return compareTitles(x, y);
		}

		public TitleCollatorComparator() {
			// 针对不同的语言进行排序
			Locale locale = Locale.getDefault();
			// A country code of CN selects the Locale.CHINA collator; other locales use their own.
			// The cast relies on Collator.getInstance returning a RuleBasedCollator.
			if ("CN".equalsIgnoreCase(locale.getCountry())) {
				collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
			} else {
				collator = (RuleBasedCollator) Collator.getInstance(locale);
			}
		}

		public int compareTitles(com.renvenix.diagnosemodule.bean.BasicSelectMenuBean lhs, com.renvenix.diagnosemodule.bean.BasicSelectMenuBean rhs) {
			String title1 = lhs.getTitle();
			String title2 = rhs.getTitle();
			int ret = 0;
			// A pair where either title is null compares as equal.
			if (title1 != null && title2 != null) {
				ret = collator.compare(title1, title2);
			}
			return ret;
		}
	}

	class MenuNumberComparator implements
			Comparator<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean> {
		public int compare(com.renvenix.diagnosemodule.bean.BasicSelectMenuBean x, com.renvenix.diagnosemodule.bean.BasicSelectMenuBean y) {
			return compareNum(x, y);
		}

		public int compareNum(com.renvenix.diagnosemodule.bean.BasicSelectMenuBean menuBean1,
				com.renvenix.diagnosemodule.bean.BasicSelectMenuBean menuBean2) {
			// Ascending by menu number, ordered by subtracting the two numbers.
			return menuBean1.getNum() - menuBean2.getNum();
		}
	}

	/** 获取选择项的位串 */
	public ArrayList<String> getCheckedBitStrings() {
		// Walks items in display order, passing each item's number as its bit position and its
		// 1-based index as progress. resultStrings and checkedInPage are reset first, so calls
		// don't pile up strings.
		resultStrings = new ArrayList<String>();
		checkedInPage = 0;
		for (int index = 0; index < items.size(); index++) {
			accumulateBit(items.get(index).getNum(), index + 1, items
					.get(index).isCheck());
		}
		return resultStrings;
	}

	/***获取选择项*/
	public ArrayList<com.renvenix.diagnosemodule.bean.BasicSelectMenuBean> getSelectedItems() {
		// selectedItems is cleared first, so each call returns only the current checked items.
		selectedItems.clear();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isCheck()) {
				selectedItems.add(items.get(i));
			}
		}
		return selectedItems;
	}

	/**
	 * Accumulate the checked bits; a bit string is emitted each time
	 * DiagnoseConstants.DATASTREAM_PAGE items are checked.
	 *
	 * @param index
	 * @param pageOffset
	 *            On the last item the remaining bits are emitted.
	 * @param isChecked
	 */
	private void accumulateBit(int index, int pageOffset, boolean isChecked) {
		// The item number is the character index, so it must be below items.size(), the length set
		// by resetBitBuffer.
		if (isChecked) {
			checkedInPage++;
			bitBuffer.setCharAt(index, '1');
		}
		// Once DATASTREAM_PAGE checked items collect before the last item, the buffer is emitted
		// and cleared, so each string holds at most that many 1s.
		if (pageOffset < items.size()
				&& checkedInPage == DiagnoseConstants.DATASTREAM_PAGE) {
			resultStrings.add(bitBuffer.toString());
			checkedInPage = 0;
			resetBitBuffer();
		} else if (pageOffset >= items.size()) {
			// On the last item the remainder is emitted only if it holds a 1, so an empty trailing
			// page adds no string.
			if (bitBuffer.toString().contains("1")) {
				resultStrings.add(bitBuffer.toString());
			}
			resetBitBuffer();
		}
	}

	/**
	 * Rebuilds the buffer as one '0' per current item, so its length follows items.size() at the
	 * time of the call.
	 */
	private void resetBitBuffer() {
		bitBuffer.delete(0, bitBuffer.length());
		for (int index = 0; index < items.size(); index++) {
			bitBuffer.append("0");
		}
	}

	/**
	 * 判断当前adapter 的datastream 有几个已经进行了选择
	 **/
	public int countSourceChecked() {
		// Same count as getCheckedCount but without its null guard, so originalItems must be set.
		int count = 0;
		for (int i = 0; i < originalItems.size(); i++) {
			if (originalItems.get(i).isCheck()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Each checked item in originalItems order adds its number as two bytes, high byte first;
	 * number 258 gives 0x01 then 0x02. Unused trailing bytes stay 0.
	 */
	public byte[] getCheckedBytes(int maxDataStreamCount) {
		byte bytes[] = new byte[maxDataStreamCount];
		int index = 0;
		for (int i = 0; i < originalItems.size(); i++) {
			// Stops once the byte index reaches the array length, so later checked items are left
			// out.
			if (index >= maxDataStreamCount) {
				return bytes;
			}
			if (originalItems.get(i).isCheck()) {
				int temp = originalItems.get(i).getNum();
				 bytes[index++] = (byte)(temp >> 8);
				 bytes[index++] = (byte)temp;
			}
		}
		return bytes;
	}

	public ArrayList<Integer> getCheckedDiagSns() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < originalItems.size(); i++) {
			if (originalItems.get(i).isCheck()) {
				list.add(originalItems.get(i).getDiagSn());
			}
		}
		return list;
	}

	/**
	 * Checked items seen since the last string was emitted in getCheckedBitStrings.
	 */
	private int checkedInPage = 0;
	private ArrayList<String> resultStrings = new ArrayList<String>();
	private StringBuilder bitBuffer = new StringBuilder();

	public boolean isSortEnabled() {
		return sortEnabled;
	}

	public void setSortEnabled(boolean sortEnabled) {
		this.sortEnabled = sortEnabled;
	}

	// Flag: just display single column in landscape mode.
	private boolean singleColumn = false;

	/**
	 * Only affects isGridMode, which getCount consults.
	 */
	public void setSingleColumn(boolean singleColumn) {
		this.singleColumn = singleColumn;
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
