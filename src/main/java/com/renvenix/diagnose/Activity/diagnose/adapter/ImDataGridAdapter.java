/*
 * Shows BasicAITHDIMData records two per row, or one per row when FormatUtils.isSingleColumn
 * reports single-column mode. The constructor and setItems split the list by index parity into
 * leftItems and rightItems, so row n shows item 2n on the left and item 2n+1 on the right.
 * getCount returns the left list's size, and getView binds the left half of every row and the
 * right half only where a right item exists. The mode is checked again on every call, so the
 * split, the view lookups and the binding all rely on it giving the same answer throughout. Each
 * value string maps to an icon and a status text.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class ImDataGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Kept as handed in; of the methods shown only getItem reads it.
     */
    private ArrayList<BasicAITHDIMData> items;
    /**
     * Left-column records; in single-column mode this is the caller's list itself and holds every
     * record.
     */
    private ArrayList<BasicAITHDIMData> leftItems = new ArrayList<BasicAITHDIMData>();// 用来存放左边显示内容
    /**
     * Right-column records, always a list created by the adapter; stays empty in single-column
     * mode.
     */
    private ArrayList<BasicAITHDIMData> rightItems = new ArrayList<BasicAITHDIMData>();// 用来存放右边显示内容
    /**
     * Overwritten on every getView call with the holder of the row being bound.
     */
    ViewHolder2 holder = null;
    private Context context;

    /**
     * In two-column mode items must be non-null because its size is read. Example: five records A
     * to E give leftItems [A, C, E] and rightItems [B, D], so there are three rows: A|B, C|D, and
     * E with an empty right half.
     */
    public ImDataGridAdapter(ArrayList<BasicAITHDIMData> items, Context ctx,
            String sourceKey) {
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.items = items;
        leftItems.clear();
        rightItems.clear();
        if (FormatUtils.isSingleColumn(this.context)) {
            // In single-column mode leftItems becomes the caller's list itself.
            leftItems = items;// 单列时将所有数据存入到左边列中
        } else {
            int len = items.size();
            for (int i = 0; i < len; i++) {
                if (i % 2 == 0) {// 下标为0、2、4....存入左边列中
                    leftItems.add(items.get(i));
                } else {// 下标为1、3、5...添加到右边列
                    rightItems.add(items.get(i));
                }
            }
        }
    }

    /**
     * Rebuilds both columns from the new list with the same parity split as the constructor, then
     * notifies the list view so it asks again for count and rows; in two-column mode items must be
     * non-null.
     */
    public void setItems(ArrayList<BasicAITHDIMData> items) {
        this.items = items;
        // A new left list is used so the previous caller's list from single-column mode is not
        // emptied.
        leftItems = new ArrayList<BasicAITHDIMData>();
        // rightItems is never the caller's list, so emptying it in place does not touch any list
        // handed in from outside.
        rightItems.clear();
        if (FormatUtils.isSingleColumn(context)) {
            leftItems = items;// 单列时将所有数据存入到左边列中
        } else {
            // 根据items中的数据进行分割，将新数据存入到左右两边
            int len = items.size();
            for (int i = 0; i < len; i++) {
                if (i % 2 == 0) {// 下标为0、2、4....存入左边列中
                    leftItems.add(items.get(i));
                } else {// 下标为1、3、5...添加到右边列
                    rightItems.add(items.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts rows, not records. Single-column mode gives one row per record. Two-column mode
        // gives the left list's size, which is half the record count rounded up: 5 records give 3
        // rows, and 4 records give 2.
        if (FormatUtils.isSingleColumn(context)) {
            return leftItems.size();
        } else {
                if (leftItems == null) {
                    return 0;
                }
            return leftItems.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (FormatUtils.isSingleColumn(context)) {
            return items.get(position);
        } else {
            return items.get(position / 2);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Runs only when no recycled view is passed in; the holder stored with setTag lets later
        // binds of this view skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.item_list_im_data_new,
                    null);
            holder.firstLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_im_first);
            holder.leftTitle = (TextView) convertView
                    .findViewById(R.id.tv_im_title_left);
            holder.leftImage = (ImageView) convertView
                    .findViewById(R.id.iv_im_value_left);
            holder.leftValue = (TextView) convertView
                    .findViewById(R.id.tv_im_value_left);
            // Right-half views are looked up only in two-column mode. In single-column mode those
            // holder fields stay null, and every later use of them sits behind the same mode
            // check.
            if (!FormatUtils.isSingleColumn(context)) {
                holder.secondLayout = (LinearLayout) convertView
                        .findViewById(R.id.ll_im_second);
                holder.rightTitle = (TextView) convertView
                        .findViewById(R.id.tv_im_title_right);
                holder.rightImage = (ImageView) convertView
                        .findViewById(R.id.iv_im_value_right);
                holder.rightValue = (TextView) convertView
                        .findViewById(R.id.tv_im_value_right);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // position is below leftItems.size() because getCount returns that size, so the left half
        // always has a record.
        String tv_title_left = leftItems.get(position).getTitle();
        holder.leftTitle.setText(tv_title_left);
        if (!FormatUtils.isSingleColumn(context)) {
            // Visibility is set on every bind, since a recycled view may come from a row that had
            // or lacked a right item.
            holder.secondLayout.setVisibility(position < rightItems.size() ? View.VISIBLE : View.INVISIBLE);
            // The last row has no right item when the count is odd; then the right half is hidden.
            if (position < rightItems.size()) {
                String tv_title_right = rightItems.get(position).getTitle();
                holder.rightTitle.setText(tv_title_right);
            }
        }
        // Two-step mapping: the first switch turns "1" to "8" into 0 to 7 and "255" into 8. Any
        // other string leaves -1, which reaches the default case and looks the same as 255. A null
        // value makes the String switch throw NullPointerException.
        String tv_value_left = leftItems.get(position).getValue();
        int use_value_left = -1;
        switch (tv_value_left) {
            case "1":
                use_value_left = 0;
                break;
            case "2":
                use_value_left = 1;
                break;
            case "3":
                use_value_left = 2;
                break;
            case "4":
                use_value_left = 3;
                break;
            case "5":
                use_value_left = 4;
                break;
            case "6":
                use_value_left = 5;
                break;
            case "7":
                use_value_left = 6;
                break;
            case "8":
                use_value_left = 7;
                break;
            case "255":
                use_value_left = 8;
                break;
        }
        // Indices 0 to 3 show the completed icon, 4, 5 and 7 the enabled icon, and 6 the disabled
        // icon. Index 8 or -1 shows the unsupported icon with the status-255 text. Example: value
        // "7" becomes 6 and shows im_disable with im_value_status_7.
        switch (use_value_left) {
            case 0:
                holder.leftImage.setBackgroundResource(R.drawable.im_completed);
                holder.leftValue.setText(R.string.im_value_status_1);
                break;
            case 1:
                holder.leftImage.setBackgroundResource(R.drawable.im_completed);
                holder.leftValue.setText(R.string.im_value_status_2);
                break;
            case 2:
                holder.leftImage.setBackgroundResource(R.drawable.im_completed);
                holder.leftValue.setText(R.string.im_value_status_3);
                break;
            case 3:
                holder.leftImage.setBackgroundResource(R.drawable.im_completed);
                holder.leftValue.setText(R.string.im_value_status_4);
                break;
            case 4:
                holder.leftImage.setBackgroundResource(R.drawable.im_enabled);
                holder.leftValue.setText(R.string.im_value_status_5);
                break;
            case 5:
                holder.leftImage.setBackgroundResource(R.drawable.im_enabled);
                holder.leftValue.setText(R.string.im_value_status_6);
                break;
            case 6:
                holder.leftImage.setBackgroundResource(R.drawable.im_disable);
                holder.leftValue.setText(R.string.im_value_status_7);
                break;
            case 7:
                holder.leftImage.setBackgroundResource(R.drawable.im_enabled);
                holder.leftValue.setText(R.string.im_value_status_8);
                break;
            case 8:
                holder.leftImage.setBackgroundResource(R.drawable.im_unsupported);
                holder.leftValue.setText(R.string.im_value_status_255);
                break;
            default:
                holder.leftImage.setBackgroundResource(R.drawable.im_unsupported);
                holder.leftValue.setText(R.string.im_value_status_255);
                break;
        }
        if (!FormatUtils.isSingleColumn(context)) {// 双列时，显示右边部分数据
            // Only rows that have a right item refresh the right icon and text; on other rows the
            // right half is hidden.
            if (position < rightItems.size()) {// 当前position下标未超过右边数据的大小时，显示右边部分数据
                // The right record's value goes through the same two-step mapping as the left one;
                // for example "2" becomes 1 and shows im_completed with im_value_status_2.
                String tv_value_right = rightItems.get(position).getValue();
                int use_value_right = -1;
                switch (tv_value_right) {
                    case "1":
                        use_value_right = 0;
                        break;
                    case "2":
                        use_value_right = 1;
                        break;
                    case "3":
                        use_value_right = 2;
                        break;
                    case "4":
                        use_value_right = 3;
                        break;
                    case "5":
                        use_value_right = 4;
                        break;
                    case "6":
                        use_value_right = 5;
                        break;
                    case "7":
                        use_value_right = 6;
                        break;
                    case "8":
                        use_value_right = 7;
                        break;
                    case "255":
                        use_value_right = 8;
                        break;
                }
                switch (use_value_right) {
                    case 0:
                        holder.rightImage.setBackgroundResource(R.drawable.im_completed);
                        holder.rightValue.setText(R.string.im_value_status_1);
                        break;
                    case 1:
                        holder.rightImage.setBackgroundResource(R.drawable.im_completed);
                        holder.rightValue.setText(R.string.im_value_status_2);
                        break;
                    case 2:
                        holder.rightImage.setBackgroundResource(R.drawable.im_completed);
                        holder.rightValue.setText(R.string.im_value_status_3);
                        break;
                    case 3:
                        holder.rightImage.setBackgroundResource(R.drawable.im_completed);
                        holder.rightValue.setText(R.string.im_value_status_4);
                        break;
                    case 4:
                        holder.rightImage.setBackgroundResource(R.drawable.im_enabled);
                        holder.rightValue.setText(R.string.im_value_status_5);
                        break;
                    case 5:
                        holder.rightImage.setBackgroundResource(R.drawable.im_enabled);
                        holder.rightValue.setText(R.string.im_value_status_6);
                        break;
                    case 6:
                        holder.rightImage.setBackgroundResource(R.drawable.im_disable);
                        holder.rightValue.setText(R.string.im_value_status_7);
                        break;
                    case 7:
                        holder.rightImage.setBackgroundResource(R.drawable.im_enabled);
                        holder.rightValue.setText(R.string.im_value_status_8);
                        break;
                    case 8:
                        holder.rightImage
                                .setBackgroundResource(R.drawable.im_unsupported);
                        holder.rightValue.setText(R.string.im_value_status_255);
                        break;
                    default:
                        holder.rightImage
                                .setBackgroundResource(R.drawable.im_unsupported);
                        holder.rightValue.setText(R.string.im_value_status_255);
                        break;
                }
            }
            return convertView;
        } else {// 单列时，不显示右边部分
            return convertView;
        }

    }

    /**
     * Holds one row's child views; the right-half fields and secondLayout are filled only when the
     * row was inflated in two-column mode.
     */
    class ViewHolder2 {
        TextView leftTitle;// 表格中显示文本
        ImageView leftImage;
        TextView leftValue;
        TextView rightTitle;
        ImageView rightImage;
        TextView rightValue;
        LinearLayout firstLayout;// 第一部分
        LinearLayout secondLayout;// 第二部分
    }
}
