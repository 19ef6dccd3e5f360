/*
 * Backs a checkable menu list of BasicSelectMenuBean items. Every assignment keeps dataList and
 * sourceList as the same list, and each check change writes to both. The constructor can sort the
 * items by title with a locale collator. On the "DataStream" path, when the titles match, it
 * switches to a list cached in AppConfig.basicSelectMenuBeans, so earlier check flags carry over
 * to the next visit. The checked state can be exported as per-page bit strings
 * (getSelectedGroups), a single bit string in num order (getSortedCheckString), two-byte num
 * values (getSelectedBytes) or diagSn values. Row taps go to ItemClickListener, and checkbox taps
 * toggle the item and notify a fragment that implements MultiSelectCallback.
 */
package diag.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

import app.config2.AppConfig;
import app.diagnose.fragment.MultiSelectCallback;
import app.diagnose.ui.BaseFragment2;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class MenuSelectAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<BasicSelectMenuBean> dataList;
    /**
     * In the constructor and setData it is always assigned the same list as dataList, so each
     * paired write below updates the same bean twice.
     */
    private ArrayList<BasicSelectMenuBean> sourceList;

    private boolean clickable = true;
    private boolean sortEnabled = false;
    private Comparator<BasicSelectMenuBean> comparator = null;
    /**
     * Its contents are rebuilt by getCheckedItems on each call.
     */
    private ArrayList<BasicSelectMenuBean> checkedItems = new ArrayList<>();
    /**
     * selectionStrings, selectionBits and selectedCount are the working state of getSelectedGroups
     * and recordSelection; selectionBits holds one character per item in dataList.
     */
    private ArrayList<String> selectionStrings = new ArrayList<>();
    private StringBuilder selectionBits = new StringBuilder();
    private int selectedCount = 0;

    private ItemClickListener listener;
    private BaseFragment2 fragment;
    private boolean forceFullWidth = false;
    /**
     * Set only in the constructor; when true, the cached DataStream list is replaced even if its
     * titles match.
     */
    private boolean jumpToMenu = false;

    public interface ItemClickListener {
        public void onItemClick(int index);
    }

    /**
     * Refills with one '0' per item, e.g. "00000" for five items; dataList must already be set,
     * since the constructor calls this before anything else touches the list.
     */
    private void resetSelectionBits() {
        selectionBits.delete(0, selectionBits.length());

        for (int i = 0; i < dataList.size(); i++) {
            selectionBits.append("0");
        }
    }

    /**
     * A value of 2 is Configuration.ORIENTATION_LANDSCAPE.
     */
    private boolean isLandscape() {
        return this.context.getResources().getConfiguration().orientation == 2;
    }

    private boolean isHalfColumnLayout() {
        return isLandscape() && !forceFullWidth;
    }

    private boolean isSelectedInData(int position) {
        if (dataList == null || dataList.size() <= 0) {
            return false;
        }

        return dataList.get(position).isCheck();
    }

    private boolean isSelectedInSource(int position) {
        if (sourceList == null || sourceList.size() <= 0) {
            return false;
        }

        return sourceList.get(position).isCheck();
    }

    /**
     * Checks the sizes, then the first, last and middle titles as a quick reject before a full
     * pass; with 7 items it checks indexes 0, 6 and 3, then all seven. Both lists must be
     * non-empty, since index 0 is read; the caller checks that list is not empty first.
     */
    private boolean isSameTitles(ArrayList<BasicSelectMenuBean> lList, ArrayList<BasicSelectMenuBean> rList) {
        if (lList.size() != rList.size()) {
            return false;
        } else {
            if (lList.get(0).getTitle().equals(rList.get(0).getTitle())) {
                int lastIndex = lList.size() - 1;
                int midIndex = lList.size() / 2;
                if (lList.get(lastIndex).getTitle()
                        .equals(rList.get(lastIndex).getTitle()) &&
                        lList.get(midIndex).getTitle()
                                .equals(rList.get(midIndex).getTitle())) {
                    for (int i = 0; i < lList.size(); i++) {
                        if (!lList.get(i).getTitle().equals(rList.get(i).getTitle()))
                            return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sorting is done in place, so the caller's list is reordered as well.
     */
    public MenuSelectAdapter(ArrayList<BasicSelectMenuBean> list, String jumpActivity, Context context, boolean isSort, boolean goBack, int mMenuSelectIndex, String mJumpType) {
        this.dataList = list;
        this.sourceList = list;
        this.selectionStrings.clear();

        this.context = context;
        this.resetSelectionBits();
        this.setSortEnabled(isSort);

//排序操作
        if (isSort) {
            comparator = new TitleComparator();
            Collections.sort(list, comparator);
        }
        inflater = LayoutInflater.from(context);

        //跳转到其他诊断界面
        if (AppConfig.defaultIndex != -1) {
            if (mMenuSelectIndex != AppConfig.defaultIndex) {
                if ("menu".equals(mJumpType)) {
                    jumpToMenu = true;
                }

            }
        }
        // When goBack is true, the cache is neither updated nor used.
        if ("DataStream".equals(jumpActivity) && !goBack) {
            if (AppConfig.basicSelectMenuBeans == null) {
                AppConfig.basicSelectMenuBeans = list;
            } else {
                // The cache is sorted the same way as the new list, so the index-by-index title
                // comparison lines up.
                if (isSort) {
                    comparator = new TitleComparator();
                    Collections.sort(AppConfig.basicSelectMenuBeans, comparator);
                }
                // Keeping the cache when titles match is what preserves the earlier check flags; a
                // new empty list, different titles or a menu jump discards it.
                if (list.isEmpty() || !isSameTitles(list, AppConfig.basicSelectMenuBeans)) {
                    AppConfig.basicSelectMenuBeans = list;
                } else {
                    if (jumpToMenu) {
                        AppConfig.basicSelectMenuBeans = list;
                    }
                }
            }
            if (AppConfig.basicSelectMenuBeans != null) {
                if (isSort) {
                    comparator = new TitleComparator();
                    Collections.sort(AppConfig.basicSelectMenuBeans, comparator);
                }
                // The adapter uses the cached beans only when the sizes and the first and last
                // titles match. Right after the cache was replaced it is the same list, so nothing
                // changes.
                if (!list.isEmpty() && list.size() == AppConfig.basicSelectMenuBeans.size() && list.get(0).getTitle().equals(AppConfig.basicSelectMenuBeans.get(0).getTitle()) &&
                        list.get(list.size() - 1).getTitle().equals(AppConfig.basicSelectMenuBeans.get(AppConfig.basicSelectMenuBeans.size() - 1).getTitle())) {
                    this.dataList = AppConfig.basicSelectMenuBeans;
                    this.sourceList = this.dataList;
                }
            }
        }
        // Stored so the next constructor call can tell whether the menu index changed.
        AppConfig.defaultIndex = mMenuSelectIndex;
    }

    /**
     * oldIndex is the item's num, used as its bit position, so every num must be below
     * dataList.size(). currentIndex counts the items processed. With a page size of 2 and five
     * checked items with nums 0 to 4, the saved strings are "11000" after the second item and
     * "00110" after the fourth. The last item has no full page, so the else branch saves "00001".
     */
    private void recordSelection(int oldIndex, int currentIndex, boolean isSelected) {
        if (isSelected) {
            selectedCount = selectedCount + 1;
            selectionBits.setCharAt(oldIndex, '1');
        }

        if (currentIndex < dataList.size()) { // The loop has not been completed
            if (selectedCount == DiagnoseConstants.DATASTREAM_PAGE) { // The number of selections on the current page has reached DATASTREAM_PAGE
                selectionStrings.add(selectionBits.toString());

                selectedCount = 0;
                resetSelectionBits();
            }
        } else { // The loop is over, not yet DATASTREAM_PAGE
            if (selectionBits.toString().contains("1")) { // Non-empty string to save
                selectionStrings.add(selectionBits.toString());
            }

            resetSelectionBits();
        }
    }

    /**
     * @param which item index
     * @param flag  is check flag
     */
    public void setItemChecked(int which, boolean flag) {
        dataList.get(which).setCheck(flag);
        sourceList.get((which)).setCheck(flag);
        this.notifyDataSetChanged();
    }

    /**
     * @param which item index
     * @return the current check status
     * Note! ! !Different from setItemChecked
     */
    public boolean toggleItem(int which) {
        // Unlike setItemChecked, it flips the current flag and returns the new value.
        boolean checked = !dataList.get(which).isCheck();
        dataList.get(which).setCheck(checked);
        sourceList.get((which)).setCheck(checked);
        this.notifyDataSetChanged();
        return checked;
    }

    public void setFragment(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    public void setData(ArrayList<BasicSelectMenuBean> dataList) {
        this.dataList = dataList;
        this.sourceList = this.dataList;
        this.notifyDataSetChanged();
    }

    public void setClickable(boolean flag) {
        this.clickable = flag;
    }

    public void setForceFullWidth(boolean forceFullWidth) {
        this.forceFullWidth = forceFullWidth;
    }

    public void setSortEnabled(boolean isSort) {
        sortEnabled = isSort;
    }

    public void uncheckAll() {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setCheck(false);
                sourceList.get(i).setCheck(false);
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * Does not call notifyDataSetChanged, so visible checkboxes keep their old state until the
     * next redraw.
     */
    public void clearSourceChecks() {
        ArrayList<BasicSelectMenuBean> list = new ArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            sourceList.get(i).setCheck(false);
        }
    }

    public void resetAllChecks() {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setCheck(false);
                sourceList.get(i).setCheck(false);
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * checkedItems is a field and is rebuilt on every call, so repeated calls return each item once.
     */
    public ArrayList<BasicSelectMenuBean> getCheckedItems() {
        checkedItems = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                checkedItems.add(dataList.get(i));
            }
        }
        return checkedItems;
    }

    /**
     * Returns 0 for an empty list, for no checked item and for a checked first item alike.
     */
    public int getFirstCheckedIndex() {
        if (dataList == null || dataList.size() <= 0) {
            return 0;
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                return i;
            }
        }
        return 0;
    }

    public ArrayList<BasicSelectMenuBean> getData() {
        return dataList;
    }

    /**
     * With sorting enabled, sourceList is sorted in place by num, and because dataList is the same
     * list the displayed order changes too. Nums 2, 0, 1 checked as true, false, true give "011".
     * The comparator field is also replaced.
     */
    public String getSortedCheckString() {
        StringBuilder checkBits = new StringBuilder();
        if (sortEnabled) {
            comparator = new NumComparator();
            Collections.sort(sourceList, comparator);
        }

        for (int i = 0; i < sourceList.size(); i++) {
            checkBits.append(isSelectedInSource(i) ? "1" : "0");
        }

        return checkBits.toString();
    }

    @Override
    public int getCount() {
        if (dataList == null)
            return 0;
        // Every item gets its own cell, because getView indexes dataList by position.
        return dataList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return dataList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    public GridViewHolder holder = null;

    public class GridViewHolder {
        public String itemId;
        public LinearLayout layoutContainer;
        public TextView titleView;
        public CheckBox checkBox;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_select, parent, false);

            holder.layoutContainer = convertView.findViewById(R.id.layout_select);
            holder.titleView = convertView.findViewById(R.id.tv_list_title);
            holder.checkBox = convertView.findViewById(R.id.cb_list_select);

            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        // The holder is rebound from dataList on every call, because recycled rows carry the
        // previous item's text and state.
        holder.itemId = dataList.get(position).getId();
        holder.titleView.setText(dataList.get(position).getTitle());
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.checkBox.setChecked(isSelectedInData(position));
        // Row taps only reach the listener; checking an item here is left to the listener.
        holder.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        // Disabled first so that a non-clickable adapter shows disabled boxes. This also stops a
        // listener left from a recycled row from firing.
        holder.checkBox.setEnabled(false);
        if (clickable) {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // toggleItem already redraws; the fragment is told afterwards so it can read
                    // the new selection.
                    toggleItem(position);
                    if (fragment != null && fragment instanceof MultiSelectCallback) {
                        ((MultiSelectCallback) fragment).onSelectionChanged();
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Clears the working state first, so repeated calls do not add to earlier results. Items are
     * visited in the current dataList order, with each bit placed by num.
     */
    public ArrayList<String> getSelectedGroups() {
        selectionStrings = new ArrayList<>();
        selectedCount = 0;
        resetSelectionBits();

        for (int i = 0; i < dataList.size(); i++) {
            recordSelection(dataList.get(i).getNum(), i + 1, dataList.get(i).isCheck());
        }

        return selectionStrings;
    }

    /**
     * Each checked item adds its num as two bytes, high byte first; num 0x0123 gives 0x01, 0x23.
     * Unfilled bytes stay zero, and the loop stops once byteIndex reaches byteSize.
     */
    public byte[] getSelectedBytes(int byteSize) {
        byte byteArrayList[] = new byte[byteSize];
        int byteIndex = 0;

        for (int i = 0; i < sourceList.size() && byteIndex < byteSize; i++) {
            char isCheck = sourceList.get(i).isCheck() ? '1' : '0';
            if (isCheck == '1') {
                int num = sourceList.get(i).getNum();
                byteArrayList[byteIndex++] = (byte) (num >> 8);
                byteArrayList[byteIndex++] = (byte) num;
            }
        }

        return byteArrayList;
    }

    /**
     * Values follow sourceList order, which getSortedCheckString may have changed to num order.
     */
    public ArrayList<Integer> getDiagSnList() {
        ArrayList<Integer> diagSnList = new ArrayList<Integer>();
        for (int i = 0; i < sourceList.size(); i++) {
            if (sourceList.get(i).isCheck()) {
                diagSnList.add(sourceList.get(i).getDiagSn());
            }
        }

        return diagSnList;
    }

    public int countChecked() {
        int checkCount = 0;
        for (int i = 0; i < sourceList.size(); i++) {
            if (sourceList.get(i).isCheck()) {
                checkCount++;
            }
        }
        return checkCount;
    }

    /**
     * Same count as countChecked, except that a null list gives 0.
     */
    public int countCheckedInSource() {
        if (sourceList == null) {
            return 0;
        }

        int checkCount = 0;
        for (int i = 0; i < sourceList.size(); i++) {
            if (sourceList.get(i).isCheck()) {
                checkCount++;
            }
        }
        return checkCount;
    }

    /**
     * Returns false for a null or empty list, not true.
     */
    public boolean isAllChecked() {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (!dataList.get(i).isCheck()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public boolean isSortEnabled() {
        return sortEnabled;
    }

    //选择所有的
    public void checkAll() {
        //将需要选择的值设置为true
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setCheck(true);
                sourceList.get(i).setCheck(true);
            }
            this.notifyDataSetChanged();
        }
    }

    //选择处理好的前几个
    public void checkFirst(int CheckCount) {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < CheckCount; i++) {
                dataList.get(i).setCheck(true);
                sourceList.get(i).setCheck(true);
            }
            this.notifyDataSetChanged();
        }
    }

    //选择处理好的多个
    public void checkBySn(ArrayList<Integer> diagSnList) {
        if (diagSnList != null && diagSnList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                BasicSelectMenuBean bean = dataList.get(i);
                BasicSelectMenuBean sourceBean = sourceList.get(i);
                if (diagSnList.contains(bean.getDiagSn())) {
                    bean.setCheck(true);
                    sourceBean.setCheck(true);
                } else {
                    bean.setCheck(false);
                    sourceBean.setCheck(false);
                }
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * 设置指定范围内的项目为选中状态
     *
     * @param startPosition 起始位置（包含）
     * @param endPosition   结束位置（包含）
     */
    public void checkRange(int startPosition, int endPosition) {
        if (dataList != null && dataList.size() > 0) {
            int actualStart = startPosition;
            for (int i = actualStart; i < dataList.size() && i <= endPosition; i++) {
                dataList.get(i).setCheck(true);
                sourceList.get(i).setCheck(true);
            }
            this.notifyDataSetChanged();
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the China collator when the default country is CN and otherwise the default locale's
     * collator. A null title on either side compares as equal.
     */
    public class TitleComparator implements Comparator<BasicSelectMenuBean> {
        public RuleBasedCollator collator = null;

        public TitleComparator() {
            Locale locale = Locale.getDefault();
            if ("CN".equalsIgnoreCase(locale.getCountry())) {
                collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
            } else {
                collator = (RuleBasedCollator) Collator.getInstance(locale);
            }
        }

        @Override
        public int compare(BasicSelectMenuBean lhs, BasicSelectMenuBean rhs) {
            String str1 = lhs.getTitle();
            String str2 = rhs.getTitle();
            if (str1 != null && str2 != null) {
                return collator.compare(str1, str2);
            }

            return 0;
        }
    }

    /**
     * Subtraction gives ascending num order.
     */
    public class NumComparator implements Comparator<BasicSelectMenuBean> {
        @Override
        public int compare(BasicSelectMenuBean base1, BasicSelectMenuBean base2) {
            return base1.getNum() - base2.getNum();
        }
    }
}
