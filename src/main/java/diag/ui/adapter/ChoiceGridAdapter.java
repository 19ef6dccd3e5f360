/*
 * Shows a grid of string items, each with a checkbox, and keeps the selection as an ascending list
 * of item positions. Taps on a cell or its checkbox go through onItemClick. It ignores taps within
 * one second of the last accepted tap and refuses to clear the last selected item. Otherwise it
 * adds or removes the position, reports the change to DrawerManager and redraws. getView then
 * enables or disables each cell from the current count and the optional limit, so setData should
 * be called before the grid is shown.
 */
package diag.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

import app.diag.ui.DrawerManager;
import app.printer2.ToastUtils2;

import java.util.ArrayList;

public class ChoiceGridAdapter extends BaseAdapter {
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Kept in ascending order by insertSorted; setData assigns the caller's list object here, so
     * every later add and remove also changes that list.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();

    private boolean needLimitControl = false;
    /**
     * Applied only when needLimitControl is true; with a limit of 4 and 4 positions selected,
     * every unselected cell is disabled in getView.
     */
    private int maxChoiceNum = 4;
    private View toastAnchor;

    private Context context;
    private LayoutInflater inflater;

    public ChoiceGridAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Inserts before the first larger element, or appends; e.g. [1, 5, 9] with 6 stops at index 2
     * and gives [1, 5, 6, 9]. onItemClick calls this only for positions not yet present, so no
     * duplicates arise.
     */
    private void insertSorted(ArrayList<Integer> positions, int newPos) {
        // 小的在前
        for (int i = 0; i < positions.size(); i++) {
            if (positions.get(i) > newPos) {
                positions.add(i, newPos);
                return;
            }
        }
        positions.add(newPos); // 添加到末尾
    }

    private boolean isItemChecked(int pos) {
        if (selectedPositions.contains(pos)) return true;
        return false;
    }

    private boolean isItemSelected(int position) {
        if (selectedPositions == null || selectedPositions.size() <= 0) {
            return false;
        }
        return selectedPositions.contains(position);
    }

    public int getSelectedCount() {
        return this.selectedPositions.size();
    }

    public long lastClickTime = 0;
    /**
     * Only an accepted tap moves lastClickTime, so repeated fast taps stay rejected until a full
     * second after the last accepted one: accepted at 10000 ms, rejected at 10600, accepted at
     * 11000. Math.abs also rejects a tap when the clock has moved back less than a second.
     */
    public synchronized boolean isClickTooFast() {
        long newClickTime = System.currentTimeMillis();

		if (Math.abs(lastClickTime - newClickTime) < 1000) { //1秒内的重复点击判断为误操作
            return true;
        } else {
            lastClickTime = newClickTime;
            return false;
        }
    }

    /**
     * A null dataLst keeps the previous items, but ChoiceLst is stored as given, and the selection
     * limit is replaced on every call.
     */
    public void setData(ArrayList<String> dataLst, ArrayList<Integer> ChoiceLst, boolean NeedCtrolNum, int MaxChoiceNum) {
        if (dataLst != null) {
            this.items = dataLst;
        }
        this.selectedPositions = ChoiceLst;

        this.needLimitControl = NeedCtrolNum;
        this.setMaxChoiceNum(MaxChoiceNum);
        this.notifyDataSetChanged();
    }

    /**
     * Returns true on every path. Once any item is selected, at least one always stays selected,
     * because removing the only one is refused with a toast. For a checkbox tap the platform has
     * already flipped the box, which is why the refused paths redraw to restore it.
     */
    public boolean onItemClick(int position, boolean isCheckBox) {
        if (isClickTooFast()) {
            if (isCheckBox) {//checkbox相应不生效，但是原本就checked了;通过notify来恢复原来状态
                this.notifyDataSetChanged();
            }
            return true; // 拦截本次点击操作
        }

        if (selectedPositions.contains(position)) {
            if (selectedPositions.size() == 1) {
                ToastUtils2.showToast(context, context.getString(R.string.toast_need_one_item));
                if (isCheckBox) {
                    this.notifyDataSetChanged();
                }
                return true; // 拦截本次点击操作
            } else {
                // Integer.valueOf selects remove(Object), which removes the value; remove(int)
                // would remove by index instead.
                selectedPositions.remove(Integer.valueOf(position));
            }
        } else {
            insertSorted(selectedPositions, position);
        }

        // Passes the position and its new state, true after an insert and false after a removal.
        DrawerManager.getInstance().setChoice(position, selectedPositions.contains(position));
        this.notifyDataSetChanged();

        return true;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reassigned on every getView call, so it only refers to the row bound most recently.
     */
    public ChoiceViewHolder holder = null;

    public class ChoiceViewHolder {
        public LinearLayout container;
        public TextView titleView;
        public CheckBox checkBox;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ChoiceViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_select, null);
            toastAnchor = convertView;
            holder.container = convertView.findViewById(R.id.layout_select);
            holder.titleView = convertView.findViewById(R.id.tv_list_title);
            holder.checkBox = convertView.findViewById(R.id.cb_list_select);

            convertView.setTag(holder);
        } else {
            holder = (ChoiceViewHolder) convertView.getTag();
        }

        holder.titleView.setText(this.items.get(position));
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.checkBox.setChecked(this.isItemSelected(position));
        holder.container.setActivated(this.isItemSelected(position));

        // A selected cell is always enabled so it can be cleared. An unselected one is enabled
        // while the count is below the limit or no limit applies; e.g. limit 4 with 3 selected
        // enables all cells, and with 4 only the selected ones.
        boolean enableFlag = this.isItemChecked(position)
                || (this.getSelectedCount() < maxChoiceNum || !this.needLimitControl);
        holder.checkBox.setEnabled(enableFlag);
        if (enableFlag) {
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position, true);
                }
            });
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position, false);
                }
            });
        } else {
            // A recycled row may still carry listeners bound to another position, so disabled rows
            // drop them.
            holder.checkBox.setOnClickListener(null);
            holder.container.setOnClickListener(null);
        }

        return convertView;
    }

    public void setMaxChoiceNum(int maxChoiceNum) {
        this.maxChoiceNum = maxChoiceNum;
    }
}
