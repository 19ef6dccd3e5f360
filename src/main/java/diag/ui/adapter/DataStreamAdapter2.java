/*
 * Binds a list of diagnostic data-stream rows to an Android list view, one row per entry in
 * dataList, each with a title, value, unit and a standard value or sample range. getView fills
 * plain rows directly; rows that are BasicDataStreamWithSubItemBean groups show an expand arrow,
 * and when the fragment reports them expanded, bindSubItems inflates their child rows into a
 * nested LinearLayout. Checkbox and graph taps write flags into checkedStates, where top-level
 * rows and sub-item rows share one index space and no more than four flags can be set through the
 * toggle paths. Refreshes pass through notifyDataSetChanged, which drops calls while canRefresh is
 * false; a touch-down on a graph button or group title clears that flag, and scheduleRefresh sets
 * it again and refreshes 500 ms later. setRefreshFragment must be called before group rows or
 * sub-item checkboxes are bound, because those paths call refreshFragment without a null check.
 */
package diag.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamWithSubItemBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.utils.CollectionUtils;

import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import app.diag.datastream.AppInitializer;
import app.config2.DataStreamFilter;
import app.config2.DiagnoseUtils;
import app.diagnose.fragment.DataStreamFragment;
import app.diagnose.fragment.DataStreamState;
import app.dialog.SpinnerPopup;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DataStreamAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    private DataStreamFragment refreshFragment;
    /**
     * Indices 0 to dataList.size()-1 hold top-level rows by position, and sub-item rows take the
     * indices after them. Reading past the end counts as unchecked, and setCheckedAt pads with
     * false when writing past the end.
     */
    private List<Boolean> checkedStates = new ArrayList<>();
    /**
     * -1 means no row is selected; getView sets the activated state only on the row whose position
     * matches this value.
     */
    private int selectedPosition = -1;
    private List<BasicDataStreamBean> dataList = new ArrayList<>();
    private Context context;
    /**
     * The standard-value column is shown when this equals "1", compared without regard to case, or
     * when sample checking is on.
     */
    private String standValueMode = "0";
    /**
     * Maps a raw title to display text. A missing or empty translation falls back to the raw
     * title.
     */
    private SerializableMap translationMap;
    /**
     * The same list object is cleared and refilled by every getCheckedPositions call.
     */
    private ArrayList<Integer> checkedPositions = new ArrayList<Integer>();
    private OnGrapRequestListener callback;
    /**
     * When true, rows with an empty unit can still be checked and get a graph button. It is read
     * once in the constructor from the preference "is_allow_grap_no_unit", default false.
     */
    private boolean allowGrapNoUnit = false;
    private boolean choiceMode = false;
    /**
     * For remote sessions the graph button gets neither a touch listener nor a click listener.
     */
    private boolean remoteUser = false;
    private String uiType;
    private ArrayList<BasicSampleDataStreamBean> sampleDataList = null;
    private boolean needCheckSample = false;
    private boolean grapDisabled = false;
    /* 悬浮窗显示数据开关 */
    private boolean topShow = false;
    /**
     * Holds the most recently opened unit popup so dismissSpinner can close it; each unit tap
     * replaces it.
     */
    public SpinnerPopup spinnerDialog;
    /**
     * While false, notifyDataSetChanged is ignored. It is set back to true only by the runnable
     * that scheduleRefresh posts.
     */
    public boolean canRefresh = true;


    /**
     * Posts to the main handler, so the flag reset and the refresh run on the UI thread 500 ms
     * after the call, whatever value canRefresh had in the meantime.
     */
    private void scheduleRefresh() {
        AppInitializer.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canRefresh = true;
                notifyDataSetChanged();
            }
        }, 500);
    }

    /**
     * uitype must not be null, because getView calls uiType.equals on every row. The checkmask
     * must not be null either; only its length is used, to create that many unchecked slots.
     */
    public DataStreamAdapter2(String uitype, String dataStreamCheckmask, Context context, boolean bIsRemoteDiagnose) {
        super();
        this.uiType = uitype;
        if (uitype == null || uitype.equals("")) {

        }
        initCheckedStates(dataStreamCheckmask);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        allowGrapNoUnit = PreferenceHelper.getInstance(context).getBoolean("is_allow_grap_no_unit", false);
        this.remoteUser = bIsRemoteDiagnose;
        // decimalFormat is declared further down, but its field initializer runs before this
        // constructor body, so the object already exists here.
        initDecimalFormat();
    }

    /**
     * The value text always takes activeTextColor. isGrap chooses whether title, unit and standard
     * value also take it; every call in this class passes false, so the title gets normalTextColor
     * and unit and standard value get unitColor.
     */
    private void applyTextColors(ViewHolder2 holder, int normalTextColor, int activeTextColor, int unitColor,
                                 boolean isEmpty, boolean isGrap) {


        holder.titleView.setTextColor(isGrap ? activeTextColor : normalTextColor);


        holder.valueView.setTextColor(activeTextColor);
        // The typeface is reset on each bind because holders and their views are reused across
        // rows.
        holder.valueView.setTypeface(Typeface.DEFAULT);


        holder.unitView.setTextColor(isGrap ? activeTextColor : unitColor);


        holder.standValueView.setTextColor(isGrap ? activeTextColor : unitColor);
    }

    /**
     * The position must already have a slot, since List.set is used directly here, unlike
     * setCheckedAt. Clearing always succeeds. A new check is refused with a toast once four flags
     * are set: with three checked the fourth goes through, and the fifth returns false.
     */
    private boolean toggleChecked(int position) {
        if (isChecked(position)) {
            checkedStates.set(position, false);
            notifyDataSetChanged();
            return true;
        } else {
            if (getCheckedCount() == 4) {
                ToastUtils2.showToast(context, R.string.graph_over_limit);
                return false;
            }
            checkedStates.set(position, true);
            notifyDataSetChanged();
            return true;
        }
    }

    /**
     * Grows the list as needed. For example, with size 2 and position 5, slots 2, 3 and 4 are
     * added as false and then slot 5 is added with the given value.
     */
    private void setCheckedAt(int position, boolean checked) {
        if (checkedStates.size() > position) {
            checkedStates.set(position, checked);
        } else if (checkedStates.size() == position) {
            checkedStates.add(checked);
        } else {
            for (int i = checkedStates.size(); i < position; i++) {
                checkedStates.add(false);
            }
            checkedStates.add(checked);
        }
    }

    /**
     * Toggles a sub-item flag at its global index. It applies the same four-item cap as
     * toggleChecked and also mirrors the change into the fragment by group sn and child order when
     * DataStreamState.syncSubItemSelection is set.
     */
    private boolean toggleItemSelection(int display_sn, int position, int orderInList) {
        if (isChecked(position)) {
            setCheckedAt(position, false);
            if (DataStreamState.syncSubItemSelection) {
                refreshFragment.setSubItemChecked(display_sn, orderInList, false);
            }
            notifyDataSetChanged();
            return true;
        } else {
            if (getCheckedCount() == 4) {
                ToastUtils2.showToast(context, R.string.graph_over_limit);
                return false;
            }
            setCheckedAt(position, true);
            if (DataStreamState.syncSubItemSelection) {
                refreshFragment.setSubItemChecked(display_sn, orderInList, true);
            }
            notifyDataSetChanged();
            return true;
        }
    }

    /**
     * Returns false for any index beyond the list, so unpadded sub-item slots read as unchecked.
     */
    private boolean isChecked(int position) {
        return checkedStates.size() > position
                && checkedStates.get(position);
    }

    /**
     * True only when the fragment's checkedSubItems has an entry for this group sn and that entry
     * contains the child's order. A missing entry gives false.
     */
    private boolean isSampleChecked(int display_sn, int posOfItem) {
        return refreshFragment.checkedSubItems.get(display_sn) != null && refreshFragment.checkedSubItems.get(display_sn).contains(posOfItem);
    }

    /**
     * Rebuilds the child rows of the group at position inside layout_sub_item. Non-group rows and
     * collapsed groups leave the container empty, and expanded groups get one freshly inflated row
     * per sub item.
     */
    private void bindSubItems(final int position, LinearLayout layout_sub_item) {
        int originalPos = position;
        if (!(dataList.get(position) instanceof BasicDataStreamWithSubItemBean)) {
            return;
        }
        BasicDataStreamWithSubItemBean topLevelDataBean = (((BasicDataStreamWithSubItemBean) dataList.get(position)));
        // Example: if row 0 is a group with 3 sub items, the group at position 2 gets originalPos
        // 5; its sub items use flags after all top-level rows, from dataList.size() + 3 onward.
        for (int i = 0; i < position; i++) {
            // Adds up the child counts of every group above this one, so that originalPos -
            // position is the number of sub-item slots used before this group.
            if (dataList.get(i) instanceof BasicDataStreamWithSubItemBean) {
                originalPos += ((BasicDataStreamWithSubItemBean) dataList.get(i)).getArrSubItemDataStream().size();
            }
        }
        // The views are removed even when collapsed, so a recycled container never shows the
        // children of another group.
        if (refreshFragment.isGroupExpanded(topLevelDataBean.getSn()) == false) {
            layout_sub_item.setVisibility(View.GONE);
            layout_sub_item.removeAllViews();
            return;
        }
        layout_sub_item.setVisibility(View.VISIBLE);
        // Child rows are not recycled; each bind of an expanded group inflates every child again.
        layout_sub_item.removeAllViews();
        int subPosition = 0;
        int display_sn = topLevelDataBean.getSn();
        for (BasicDataStreamBean itemBean : topLevelDataBean.getArrSubItemDataStream()) {
            ViewHolder2 holder2 = new ViewHolder2();

            BasicSampleDataStreamBean sampleDataStream = null;
            // The default value color is dark grey. It switches to white when
            // AppInitializer.isUpgradeEnabled() is true, and this color is passed as both the
            // normal and the unit color below.
            int dataStreamValueColor = Color.rgb(49, 49, 49);
            View itemView = inflater.inflate(R.layout.item_list_datastream, layout_sub_item, false);
            holder2.titleView = (TextView) itemView.findViewById(R.id.title);
            holder2.valueView = (TextView) itemView.findViewById(R.id.value);
            holder2.valueView.getPaint().setFakeBoldText(true);
            holder2.unitView = (TextView) itemView.findViewById(R.id.unit);
            holder2.unitLayout = itemView.findViewById(R.id.ll_unit);
            holder2.moreIcon = itemView.findViewById(R.id.iv_more);
            holder2.standValueView = (TextView) itemView.findViewById(R.id.standValue);
            holder2.checkBoxView = (TextView) itemView.findViewById(R.id.cb_list_select);
            holder2.grapButton = (TextView) itemView.findViewById(R.id.grap_btn);
            holder2.itemId = itemBean.getId();

            context.getResources().getDimension(R.dimen.item_text_padding);
            ViewHolder2 mHolder = holder2;
            String title = itemBean.getTitle();
            if (translationMap != null && translationMap.getMap() != null) {
                String translationText = (String) translationMap.getMap().get(title);
                if (!TextUtils.isEmpty(translationText)) {
                    holder2.titleView.setText(translationText);
                } else {
                    holder2.titleView.setText(title);
                }
            } else {
                holder2.titleView.setText(title);
            }

            // Only items that allow a unit change show the more icon and get a click listener on
            // the unit area. Otherwise the listener is cleared, because views can be reused.
            if (itemBean.isCanChangeUnit()) {
                holder2.moreIcon.setVisibility(View.VISIBLE);
                final TextView unitView = mHolder.unitView;
                final ArrayList<String> unitList = itemBean.getUnitList();
                mHolder.unitLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new popup is made on each tap, 100 px wider than the unit text view.
                        spinnerDialog = new SpinnerPopup(context, R.layout.layout_dialog_spinner_new);
                        spinnerDialog.setScrollBarFading(true);
                        spinnerDialog.setPopupWidth(unitView.getWidth() + 100);
                        spinnerDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                unitView.setText(unitList.get(position));
                                // The key is a one-entry map of item id to current unit type, and
                                // HashMap equality compares entries. Picking the third unit for id
                                // A under unit type t stores {A=t} -> 2, replacing any earlier
                                // choice for that pair.
                                HashMap<String, Integer> map = new HashMap<>();
                                map.put(itemBean.getId(), DiagnoseUtils.getUnitType(context));
                                BasicDataStreamBean.mapDataStreamID2ChoiceUnit.put(map, position);
                            }
                        });
                        spinnerDialog.showAboveOrBelow(unitView, unitList, 0);
                    }
                });
            } else {
                mHolder.moreIcon.setVisibility(View.GONE);
                mHolder.unitLayout.setOnClickListener(null);
            }
            // Sub items are matched by both the group's id as parent and their own id. The lookup
            // returns null when sample checking is on but no list or no match exists.
            if (needCheckSample) {
                sampleDataStream = findSampleByIdAndParent(sampleDataList, topLevelDataBean.getId(), mHolder.itemId);
            }
            double minValue = Double.NaN;
            double maxValue = Double.NaN;
            boolean needCheck = false;
            if (sampleDataStream != null) {
                needCheck = true;
                minValue = sampleDataStream.getDbLeastValue();
                maxValue = sampleDataStream.getDbMaximalValue();
            }
            // The column for a child row depends on whether the group bean itself has a non-empty
            // standard value, while the text comes from the child.
            boolean hasStandValue = !TextUtils.isEmpty(dataList.get(position).getStandardvalue());

            if ((standValueMode.compareToIgnoreCase("1") == 0
                    || needCheckSample)
                    && hasStandValue) {
                holder2.standValueView.setVisibility(View.VISIBLE);
                // With a sample the column reads "min - max". For example, 10 and 12.5 give "10 -
                // 12.5"; without a sample it shows the child's own standard value.
                if (needCheck) {
                    String minString = decimalFormat.format(minValue);
                    String maxString = decimalFormat.format(maxValue);
                    holder2.standValueView.setText(minString + " - " + maxString);
                } else {
                    holder2.standValueView.setText(itemBean.getStandardvalue());
                }
                // The activated state tells the view whether the column shows a sample range
                // (true) or plain standard value text (false).
                holder2.standValueView.setActivated(needCheck);
            } else {
                holder2.standValueView.setVisibility(View.GONE);
            }
            if (AppInitializer.isUpgradeEnabled()) {
                dataStreamValueColor = Color.WHITE;
            }
            boolean inRange = true;
            double valueInDouble = 0;
            // A null numeric value is treated as 0 for the range check.
            if (itemBean.getDbValue() == null) {
                valueInDouble = 0;
            } else {
                valueInDouble = itemBean.getDbValue();
            }
            // The check runs only when a sample was found. With a range of 10 to 20, a value of 25
            // or 5 is out of range and colored red (231, 57, 56).
            if (needCheck && (maxValue < valueInDouble || minValue > valueInDouble)) {
                inRange = false;
            }

            if (needCheck) {
                if (!inRange) {
                    applyTextColors(mHolder, dataStreamValueColor, Color.rgb(231, 57, 56), dataStreamValueColor, TextUtils.isEmpty(itemBean.getUnit()), false);
                } else {
                    applyTextColors(mHolder, dataStreamValueColor, context.getResources().getColor(R.color.datastream_show_value), dataStreamValueColor, TextUtils.isEmpty(itemBean.getUnit()), false);
                }
            } else {
                // Without a sample, a value status of "1", compared without regard to case,
                // selects the red value color.
                if (itemBean.getValuestatus() != null && itemBean.getValuestatus().compareToIgnoreCase("1") == 0) {
                    applyTextColors(mHolder, dataStreamValueColor, Color.rgb(231, 57, 56), dataStreamValueColor, TextUtils.isEmpty(itemBean.getUnit()), false);
                } else {
                    applyTextColors(mHolder, dataStreamValueColor, context.getResources().getColor(R.color.datastream_show_value), dataStreamValueColor, TextUtils.isEmpty(itemBean.getUnit()), false);
                }
            }
            if (AppInitializer.isUpgradeEnabled()) {
                mHolder.valueView.setBackgroundColor(Color.TRANSPARENT);
            }
            String value = itemBean.getValue();
            mHolder.valueView.setText(value);
            mHolder.unitView.setText(itemBean.getUnit());

            if (choiceMode == false) {
                mHolder.checkBoxView.setVisibility(View.GONE);
            } else {
                // This is the child's slot in checkedStates. With 10 top-level rows, 3 children in
                // earlier groups and child index 1, it is 10 + 3 + 1 = 14.
                final int globalPos = dataList.size() + (originalPos - position) + subPosition;
                final int posOfItem = subPosition;
                mHolder.checkBoxView.setVisibility(View.VISIBLE);

                boolean itemEnabled = true;
                // An unchecked child is shown disabled once four flags are set anywhere, including
                // top-level rows. A tap on it then only shows the limit toast.
                if (!isChecked(globalPos)) {
                    if (getCheckedCount() >= 4) {
                        itemEnabled = false;
                    }
                }
                {
                    if (isChecked(globalPos)) {
                        mHolder.checkBoxView.setBackground(context.getResources().getDrawable(R.drawable.checkbox_red_cheched));
                    } else if (itemEnabled) {
                        mHolder.checkBoxView.setBackground(context.getResources().getDrawable(R.drawable.checkbox_red_normal));
                    } else {
                        mHolder.checkBoxView.setBackground(context.getResources().getDrawable(R.drawable.checkbox_red_disable));
                    }
                }
                final boolean itemEnabled2 = itemEnabled;
                mHolder.checkBoxView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (itemEnabled2) {
                            toggleItemSelection(display_sn, globalPos, posOfItem);
                        } else {
                            ToastUtils2.showToast(context, R.string.graph_over_limit);
                        }
                    }
                });
                // This listener is set on the shared container inside the loop, so each child
                // overwrites the previous one.
                layout_sub_item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (itemEnabled2) {
                            toggleItemSelection(display_sn, globalPos, posOfItem);
                        } else {
                            ToastUtils2.showToast(context, R.string.graph_over_limit);
                        }
                    }
                });
            }
            mHolder.grapButton.setVisibility(View.VISIBLE);
            {
                if (choiceMode || grapDisabled) {
                    mHolder.grapButton.setBackground(context.getResources().getDrawable(R.drawable.data_stream_grap_btn));
                } else {
                    mHolder.grapButton.setBackground(context.getResources().getDrawable(R.drawable.data_stream_grap_btn));
                }
            }

            // Remote sessions and disabled graphing attach no listeners here. A reused row keeps
            // whatever listeners it had, but child rows are always freshly inflated.
            if (remoteUser || grapDisabled) {
            } else {
                // Returning false lets the click still be delivered after the refresh pause
                // starts.
                mHolder.grapButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == event.ACTION_DOWN) {
                            setRefreshEnabled(false);
                        }
                        return false;
                    }
                });
                // In choice mode the graph button gets no click action for children.
                if (choiceMode == false) {
                    final int posOfItem = subPosition;
                    mHolder.grapButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the group's list position plus the child's index within that
                            // group. selectedPosition becomes the group row, not the child.
                            refreshFragment.showGraph(topShow, position, true, posOfItem);
                            selectedPosition = position;
                        }
                    });
                }
            }
            // Replaces the inflated parameters so each child row fills the container's width and
            // wraps its height.
            itemView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout_sub_item.addView(itemView);
            // Child rows are always shown as not activated; selection highlighting applies only to
            // top-level rows.
            itemView.setActivated(false);
            subPosition++;
        }
    }

    /**
     * 初始化格式化对象
     *
     */
    private void initDecimalFormat() {
        // "0.##" with grouping off and an English '.' separator gives locale-independent text:
        // 1234.567 becomes "1234.57" and 3.0 becomes "3".
        decimalFormat.setGroupingUsed(false);
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.ENGLISH);
        dfs.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(dfs);
    }

    /**
     * Creates one false slot per character of the mask; the characters themselves are not read.
     */
    private void initCheckedStates(String dataStreamCheckmask) {
        checkedStates.clear();
        for (int i = 0; i < dataStreamCheckmask.length(); i++) {
            checkedStates.add(false);
        }
    }

    /**
     * Any exception on the lookup, such as an index out of range, is reported as unchecked instead
     * of being thrown.
     */
    private boolean isItemChecked(int position) {
        if (checkedStates != null && checkedStates.size() > 0) {
            try {
                return checkedStates.get(position);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Checks indices a through b inclusive, clipped at the end of the list and never growing it.
     * With size 5, checkRange(3, 8) checks 3 and 4. Nothing happens on an empty list.
     */
    public void checkRange(int a, int b) {
        if (checkedStates != null && checkedStates.size() > 0) {
            for (int i = a; i < checkedStates.size() && i <= b; i++) {
                setCheckedAt(i, true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Sets every existing slot, sub-item slots included, to the same value. Nothing happens on an
     * empty list.
     */
    public void setAllChecked(boolean check) {
        if (checkedStates != null && checkedStates.size() > 0) {
            for (int i = 0; i < checkedStates.size(); i++) {
                setCheckedAt(i, check);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Whatever value is passed, a refresh is queued that sets canRefresh back to true 500 ms
     * later. A false value therefore pauses refreshes only for that window.
     */
    public void setRefreshEnabled(boolean enabled) {
        canRefresh = enabled;
        scheduleRefresh();
    }

    /**
     * Marks the row selected and, in choice mode, toggles its flag when the row has a unit or
     * unitless graphing is allowed. Out-of-range positions return without change.
     */
    public void selectItem(int position) {
        if (dataList.size() <= 0
                || dataList.size() <= position
                || "".equals(dataList.get(position))) {
            return;
        }
        if (choiceMode && !CollectionUtils.isEmpty(checkedStates) && (!TextUtils.isEmpty(dataList.get(position).getUnit()) || allowGrapNoUnit)) {
            if (isChecked(position)) {
                setCheckedAt(position, false);
            } else {
                // At the cap a new check is ignored without a toast, unlike the checkbox path.
                if (getCheckedCount() < 4) {
                    setCheckedAt(position, true);
                }
            }
        }
        if (selectedPosition != position) {
            selectedPosition = position;
        }

        notifyDataSetChanged();
    }

    /**
     * Leaving choice mode clears every flag. No refresh is requested here, so the list shows the
     * change on the next refresh.
     */
    public void setChoiceMode(boolean bChoiceMode) {
        choiceMode = bChoiceMode;
        if (choiceMode == false) {
            if (checkedStates != null && checkedStates.size() > 0) {
                for (int i = 0; i < checkedStates.size(); i++) {
                    setCheckedAt(i, false);
                }
            }
        }
    }

    /**
     * Flips each existing slot. With [false, true] the result is [true, false]. Nothing happens on
     * an empty list.
     */
    public void invertChecked() {
        if (checkedStates != null && checkedStates.size() > 0) {
            for (int i = 0; i < checkedStates.size(); i++) {
                setCheckedAt(i, !checkedStates.get(i));
            }
            notifyDataSetChanged();
        }
    }

    /* 数据流刷新*/
    public void refreshData() {
        // Filters the current list again using the present unit type and keeps the returned list.
        dataList = DataStreamFilter.filter(DiagnoseUtils.getUnitType(context), dataList);
        notifyDataSetChanged();
    }

    public void setRefreshFragment(DataStreamFragment refreshFragment) {
        this.refreshFragment = refreshFragment;
    }


    /**
     * Receives the top-level row position whose graph button was tapped while not in choice mode
     * and not in floating-window mode.
     */
    public interface OnGrapRequestListener {
        public void onGrapRequest(int position);
    }

    public void setCallback(OnGrapRequestListener callback) {
        this.callback = callback;
    }

    /**
     * Only the most recently created popup can be closed from here.
     */
    public void dismissSpinner() {
        if (spinnerDialog != null) {
            spinnerDialog.dismissPopup();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Calls made while canRefresh is false are dropped, not queued. The refresh comes later
        // from the runnable posted by scheduleRefresh.
        if (canRefresh) {
            super.notifyDataSetChanged();
        }
    }

    /**
     * Returns the indices of all set flags, sub-item slots included. The returned list is the
     * shared field, so a later call changes a list a caller still holds.
     */
    public ArrayList<Integer> getCheckedPositions() {
        checkedPositions.clear();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (isItemChecked(i)) {
                checkedPositions.add(Integer.valueOf(i));
            }
        }
        return checkedPositions;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Caches the views of one row layout so that reused list views skip findViewById.
     * subItemLayout is filled only for top-level rows.
     */
    public class ViewHolder2 {
        public TextView titleView;
        public TextView valueView;
        public TextView unitView;
        public LinearLayout unitLayout;
        public ImageView moreIcon;
        public TextView standValueView;
        public TextView checkBoxView;
        public TextView grapButton;
        public LinearLayout subItemLayout;

        /**
         * The id of the bean last bound to this holder, used for the sample lookup.
         */
        public String itemId;

        public ViewHolder2() {
            titleView = null;
            valueView = null;
            unitView = null;
            unitLayout = null;
            moreIcon = null;
            checkBoxView = null;
            grapButton = null;
            subItemLayout = null;
        }
    }

    /**
     * Moves the activated highlight to the given position on the next allowed refresh.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Returns the position itself as an Integer, not the bean.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Turns sample range checking on or off and sets the list it searches. With checking on and a
     * null or empty list, every lookup returns null and rows show plain standard values.
     */
    public void setSampleData(boolean needCheck, ArrayList<BasicSampleDataStreamBean> sampleDataList) {
        this.needCheckSample = needCheck;
        this.sampleDataList = sampleDataList;
    }

    public void setStandValueMode(String mode) {
        this.standValueMode = mode;
    }

    /**
     * Builds one character per slot, '1' for checked. For example, [false, true, true] gives
     * "011".
     */
    public String getCheckedMask() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (isItemChecked(i)) {
                sb.append("1");
            } else {
                sb.append("0");
            }
        }
        return sb.toString();
    }

    /**
     * Checked Count
     */
    public int getCheckedCount() {
        // Counts every slot, so checked sub items and top-level rows share the limit of four.
        int count = 0;
        for (int i = 0; i < checkedStates.size(); i++) {
            if (isItemChecked(i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Replaces all flags with count unchecked slots, without a refresh.
     */
    public void resetChecked(int cout) {
        checkedStates.clear();
        for (int i = 0; i < cout; i++) {
            checkedStates.add(false);
        }
    }

    public void setTopShow(boolean topShow) {
        this.topShow = topShow;
    }

    public void setTranslationMap(SerializableMap translationMap) {
        this.translationMap = translationMap;
    }

    /**
     * The flags keep their old indices when the list changes; resetChecked is what replaces them.
     */
    public void setDataList(ArrayList<BasicDataStreamBean> mlist) {
        this.dataList = DataStreamFilter.filter(DiagnoseUtils.getUnitType(context), mlist);
        this.notifyDataSetChanged();
    }

    /**
     * A linear scan that returns the first sample whose id matches, ignoring case. It returns null
     * for a null or empty list or an empty id.
     */
    public static BasicSampleDataStreamBean findSampleById(ArrayList<BasicSampleDataStreamBean> dataSampleStreamList, String id) {
        if (dataSampleStreamList == null || dataSampleStreamList.size() == 0) {
            return null;
        }

        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (int i = 0; i < dataSampleStreamList.size(); i++) {
            if (dataSampleStreamList.get(i).getId().equalsIgnoreCase(id)) {
                return dataSampleStreamList.get(i);
            }
        }
        return null;
    }

    /**
     * Like findSampleById, but both the id and the parent id must match, ignoring case. An empty
     * parent id gives null.
     */
    public static BasicSampleDataStreamBean findSampleByIdAndParent(ArrayList<BasicSampleDataStreamBean> dataSampleStreamList, String parentId, String id) {
        if (dataSampleStreamList == null || dataSampleStreamList.size() == 0) {
            return null;
        }

        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (TextUtils.isEmpty(parentId)) {
            return null;
        }

        for (int i = 0; i < dataSampleStreamList.size(); i++) {
            if (dataSampleStreamList.get(i).getId().equalsIgnoreCase(id)
                    && dataSampleStreamList.get(i).getParentID().equalsIgnoreCase(parentId)) {
                return dataSampleStreamList.get(i);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Formats sample range bounds with at most two decimals; configured in the constructor by
     * initDecimalFormat.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.##");

    /**
     * Binds one top-level row. Group rows take an early return after their children are built;
     * plain rows fall through to the shared checkbox, graph button and highlight steps. Because
     * views are reused, each branch sets visibility, text and listeners again instead of relying
     * on defaults.
     */
    @Override
    public synchronized View getView(final int position, View convertView,
                                     ViewGroup parent) {
        ViewHolder2 holder = null;
        BasicSampleDataStreamBean sampleDataStream = null;
        int dataStreamValueColor = Color.rgb(49, 49, 49);
        // New rows inflate the layout and cache the views in the tag; reused rows read the holder
        // back.
        if (convertView == null) {
            holder = new ViewHolder2();

            convertView = inflater.inflate(R.layout.item_list_datastream, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.valueView = (TextView) convertView.findViewById(R.id.value);
            holder.valueView.getPaint().setFakeBoldText(true);
            holder.unitView = (TextView) convertView.findViewById(R.id.unit);

            holder.standValueView = (TextView) convertView.findViewById(R.id.standValue);

            holder.checkBoxView = (TextView) convertView.findViewById(R.id.cb_list_select);
            holder.grapButton = (TextView) convertView.findViewById(R.id.grap_btn);
            holder.unitLayout = convertView.findViewById(R.id.ll_unit);
            holder.moreIcon = convertView.findViewById(R.id.iv_more);

            holder.subItemLayout = (LinearLayout) convertView.findViewById(R.id.layout_sub_datastream);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        holder.itemId = dataList.get(position).getId();

        String title = dataList.get(position).getTitle();
        if (translationMap != null && translationMap.getMap() != null) {
            String translationText = (String) translationMap.getMap().get(title);
            if (!TextUtils.isEmpty(translationText)) {
                holder.titleView.setText(translationText);
            } else {
                holder.titleView.setText(title);
            }
        } else {
            holder.titleView.setText(title);
        }

        // In this UI type, title color and weight come from the shared sn sets in DataStreamState:
        // red for redTitleSns and bold for boldTitleSns.
        if (uiType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {

            final Integer sn = dataList.get(position).getSn();

            if (DataStreamState.redTitleSns.contains(sn)) {
                holder.titleView.setTextColor(Color.rgb(231, 57, 56));
            } else {
                holder.titleView.setTextColor(Color.BLACK);
            }
            //设置加粗
            if (DataStreamState.boldTitleSns.contains(sn)) {
                holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (DataStreamState.latestValueSns.size() > 0) {
                if (DataStreamState.latestValueSns.contains(dataList.get(position).getSn())) {
                    dataList.get(position).getSn();
                }
            }
        }


        // Group rows hide the unit and checkbox. They show the value only while expanded, and
        // never show the graph button or standard value.
        if (dataList.get(position) instanceof BasicDataStreamWithSubItemBean) {
            boolean hasStandValue = !TextUtils.isEmpty(dataList.get(position).getStandardvalue());
            final BasicDataStreamWithSubItemBean topLevelDataBean = (((BasicDataStreamWithSubItemBean) dataList.get(position)));
            holder.valueView.setVisibility(View.GONE);
            holder.grapButton.setVisibility(View.GONE);
            if ((standValueMode.compareToIgnoreCase("1") == 0
                    || needCheckSample)
                    && hasStandValue) {
                holder.standValueView.setVisibility(View.GONE);
            } else {
                holder.standValueView.setVisibility(View.GONE);
            }
            holder.unitView.setVisibility(View.GONE);
            holder.checkBoxView.setVisibility(View.GONE);
            int icon = R.drawable.spinner_arrow_down;
            if (refreshFragment.isGroupExpanded(topLevelDataBean.getSn())) {
                icon = R.drawable.spinner_arrow_up;
            } else {
                icon = R.drawable.spinner_arrow_down;
            }
            if (icon == R.drawable.spinner_arrow_up) {
                holder.valueView.setVisibility(View.VISIBLE);
                holder.grapButton.setVisibility(View.GONE);
                holder.standValueView.setVisibility(View.GONE);
            } else {
                holder.valueView.setVisibility(View.GONE);
                holder.grapButton.setVisibility(View.GONE);
                holder.standValueView.setVisibility(View.GONE);
            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the intrinsic
            // minimum size is set first. The arrow goes in the end (right) slot.
            Drawable leftIcon = context.getResources().getDrawable(icon);
            leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
            holder.titleView.setCompoundDrawables(null, null, leftIcon, null);
            // Pauses refreshes on touch-down. If the click follows within 500 ms, its
            // notifyDataSetChanged is dropped, and the new expand state appears when the posted
            // refresh runs.
            holder.titleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == event.ACTION_DOWN) {
                        setRefreshEnabled(false);
                    }
                    return false;
                }
            });
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshFragment.toggleGroupExpanded(topLevelDataBean.getSn());
                    notifyDataSetChanged();
                }
            });
            // Children are rebuilt on every bind of the group row, after the fragment's expand
            // state may have changed.
            bindSubItems(position, holder.subItemLayout);
            if (selectedPosition == position) {
                convertView.setActivated(true);
            } else {
                convertView.setActivated(false);
            }
            return convertView;
        } else {
            holder.valueView.setVisibility(View.VISIBLE);

            holder.standValueView.setVisibility(View.VISIBLE);
            holder.unitView.setVisibility(View.VISIBLE);
            holder.subItemLayout.setVisibility(View.GONE);
            // Only this UI type gives plain rows a title click that selects the row and notifies
            // the fragment. Other types clear the listener left by earlier use of the view.
            if (uiType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
                holder.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        if (refreshFragment != null) {
                            refreshFragment.onTitleClick(topShow, position);
                        }
                    }
                });
                holder.titleView.setCompoundDrawables(null, null, null, null);
            } else {
                holder.titleView.setOnClickListener(null);
                holder.titleView.setCompoundDrawables(null, null, null, null);
            }

            if (dataList.get(position).isCanChangeUnit()) {
                holder.moreIcon.setVisibility(View.VISIBLE);
                final TextView unitView = holder.unitView;
                final ArrayList<String> unitList = dataList.get(position).getUnitList();
                holder.unitLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        spinnerDialog = new SpinnerPopup(context, R.layout.layout_dialog_spinner_new);
                        spinnerDialog.setScrollBarFading(true);
                        spinnerDialog.setPopupWidth(unitView.getWidth() + 100);
                        spinnerDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                unitView.setText(unitList.get(position1));
                                HashMap<String, Integer> map = new HashMap<String, Integer>();
                                // The position captured by the listener is read again at pick time
                                // to get the item id from dataList.
                                map.put(dataList.get(position).getId(), DiagnoseUtils.getUnitType(context));
                                BasicDataStreamBean.mapDataStreamID2ChoiceUnit.put(map, position1);
                            }
                        });
                        spinnerDialog.showAnchored(unitView, unitList, 0);
                    }
                });
            } else {
                // Without a unit picker, the unit text acts like the title in this UI type;
                // otherwise its listener is cleared.
                if (uiType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
                    holder.unitView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedPosition = position;
                            if (refreshFragment != null) {
                                refreshFragment.onTitleClick(topShow, position);
                            }
                        }
                    });
                } else {
                    holder.unitView.setOnClickListener(null);
                }
                holder.moreIcon.setVisibility(View.GONE);
                holder.unitLayout.setOnClickListener(null);
            }
            double minValue = Double.NaN;
            double maxValue = Double.NaN;
            boolean needCheck = false;
            if (needCheckSample) {
                sampleDataStream = findSampleById(sampleDataList, holder.itemId);
            }
            if (sampleDataStream != null) {
                needCheck = true;
                minValue = sampleDataStream.getDbLeastValue();
                maxValue = sampleDataStream.getDbMaximalValue();
            }


            // Unlike child rows, plain rows show this column whenever mode is "1" or sample
            // checking is on, even when the standard value is empty.
            if (standValueMode.compareToIgnoreCase("1") == 0
                    || needCheckSample) {
                holder.standValueView.setVisibility(View.VISIBLE);
                if (needCheck) {
                    String minString = decimalFormat.format(minValue);
                    String maxString = decimalFormat.format(maxValue);
                    holder.standValueView.setText(minString + " - " + maxString);
                } else {
                    holder.standValueView.setText(dataList.get(position).getStandardvalue());
                }
                holder.standValueView.setActivated(needCheck);
            } else {
                holder.standValueView.setVisibility(View.GONE);
            }
            boolean inRange = true;
            // A null numeric value counts as 0, so a range of 1 to 5 marks such a row out of
            // range.
            double valueInDouble = dataList.get(position).getDbValue() == null ? 0 : dataList.get(position).getDbValue();
            if (needCheck && (maxValue < valueInDouble || minValue > valueInDouble)) {
                inRange = false;
            }

            if (needCheck) {
                if (!inRange) {
                    applyTextColors(holder, dataStreamValueColor, Color.rgb(231, 57, 56), dataStreamValueColor, TextUtils.isEmpty(dataList.get(position).getUnit()), false);
                } else {
                    applyTextColors(holder, dataStreamValueColor, context.getResources().getColor(R.color.datastream_show_value), dataStreamValueColor, TextUtils.isEmpty(dataList.get(position).getUnit()), false);
                }
            } else {
                if (dataList.get(position).getValuestatus() != null && dataList.get(position).getValuestatus().compareToIgnoreCase("1") == 0) {
                    applyTextColors(holder, dataStreamValueColor, Color.rgb(231, 57, 56), dataStreamValueColor, TextUtils.isEmpty(dataList.get(position).getUnit()), false);
                } else {
                    applyTextColors(holder, dataStreamValueColor, context.getResources().getColor(R.color.datastream_show_value), dataStreamValueColor, TextUtils.isEmpty(dataList.get(position).getUnit()), false);
                }
            }
            holder.valueView.setText(dataList.get(position).getValue());
            holder.valueView.setVisibility(View.VISIBLE);
            holder.unitView.setVisibility(View.VISIBLE);
            holder.unitView.setText(dataList.get(position).getUnit());
            // applyTextColors above reset the title color, so the red title for this sn is applied
            // again after it.
            if (uiType.equals(DiagnoseConstants.UI_TYPE_DATA_STREAM_ALL_INFO_NEW)) {
                final Integer sn = dataList.get(position).getSn();
                if (DataStreamState.redTitleSns.contains(sn)) {
                    holder.titleView.setTextColor(Color.rgb(231, 57, 56));
                }
            }
        }

        if (choiceMode == false) {
            holder.checkBoxView.setVisibility(View.GONE);
        } else {
            holder.checkBoxView.setVisibility(View.VISIBLE);

            boolean itemEnabled = true;
            // An unchecked row with an empty unit is disabled unless unitless graphing is allowed.
            // The cap of four is checked later inside toggleChecked.
            if (!isChecked(position)) {
                if (TextUtils.isEmpty(dataList.get(position).getUnit())
                        && !allowGrapNoUnit) {
                    itemEnabled = false;
                }
            }
            {
                if (isChecked(position)) {
                    holder.checkBoxView.setBackground(context.getResources().getDrawable(R.drawable.checkbox_red_cheched));
                } else if (itemEnabled) {
                    holder.checkBoxView.setBackground(context.getResources().getDrawable(R.drawable.checkbox_red_normal));
                } else {
                    holder.checkBoxView.setBackground(context.getResources().getDrawable(R.drawable.checkbox_red_disable));
                }
            }
            final boolean itemEnabled2 = itemEnabled;
            holder.checkBoxView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemEnabled2) {
                        toggleChecked(position);
                    }
                }
            });
        }

        // Rows with no unit get no graph button unless allowGrapNoUnit is set, matching the
        // checkbox rule.
        if ((TextUtils.isEmpty(dataList.get(position).getUnit())) && !allowGrapNoUnit) {
            holder.grapButton.setVisibility(View.GONE);
            holder.grapButton.setOnClickListener(null);
        } else {
            holder.grapButton.setVisibility(View.VISIBLE);
            {
                if (choiceMode || grapDisabled) {
                    holder.grapButton.setBackground(context.getResources().getDrawable(R.drawable.data_stream_grap_btn));
                } else {
                    holder.grapButton.setBackground(context.getResources().getDrawable(R.drawable.data_stream_grap_btn));
                }
            }
            // As with child rows, remote sessions and disabled graphing leave the button without
            // new listeners.
            if (remoteUser || grapDisabled) {
            } else {
                holder.grapButton.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == event.ACTION_DOWN) {
                            setRefreshEnabled(false);
                        }
                        return false;
                    }
                });
                holder.grapButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In choice mode the graph button acts as a checkbox. At the cap, a tap on
                        // an unchecked row does nothing, without a toast.
                        if (choiceMode == true) {
                            if (isChecked(position) || (getCheckedCount() < 4)) {
                                toggleChecked(position);
                            }
                        } else {
                            // Nothing is requested when no callback is set. With topShow on, the
                            // fragment shows the graph directly instead of calling the callback.
                            if (callback != null) {
                                if (topShow) {
                                    refreshFragment.showGraph(true, position, false, 0);
                                } else {
                                    callback.onGrapRequest(position);
                                }

                            }
                        }
                        // The row is selected on any tap here, but the highlight appears only on
                        // the next allowed refresh.
                        selectedPosition = position;
                    }
                });
            }
        }

        // Only the row matching selectedPosition is activated; the reset to false clears a
        // highlight carried over from a reused view.
        if (selectedPosition == position) {
            convertView.setActivated(true);
        } else {
            convertView.setActivated(false);
        }
        return convertView;
    }
}
