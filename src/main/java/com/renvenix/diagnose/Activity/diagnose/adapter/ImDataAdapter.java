/*
 * Shows one list row per BasicAITHDIMData record: the record's title, plus an icon and a status
 * text picked from its value string. The adapter keeps the caller's list by reference. setItems
 * swaps in another list and calls notifyDataSetChanged, so the attached list view asks again for
 * getCount and getView. Recycled row views keep their looked-up children in a holder stored in the
 * view's tag, so only newly inflated rows pay for findViewById.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class ImDataAdapter extends BaseAdapter  {
    private LayoutInflater inflater;
    private ArrayList<BasicAITHDIMData> items;
    private String sourceKey = "133";
    /**
     * Overwritten on every getView call with the holder of the row being bound; it carries no
     * state from one row to the next.
     */
    ViewHolder2 holder = null;
    private Context context;
    /**
     * Stores the list itself, not a copy, so later changes to that list show once the adapter is
     * notified.
     */
    public ImDataAdapter(ArrayList<BasicAITHDIMData> items,
                            Context ctx,String sourceKey) {
        this.items = items;
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.sourceKey = sourceKey;
    }
    
    public void setItems(ArrayList<BasicAITHDIMData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position in that case.
        if(items == null){
            return 0;
        }else{
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer rather than the record at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder2();
            // Runs only when no recycled view is passed in; the holder stored with setTag lets
            // later binds of this view skip the lookups.
            convertView = inflater.inflate(R.layout.item_list_im_data, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.tv_im_title);
            holder.valueImage = (ImageView) convertView.findViewById(R.id.iv_im_value);
            holder.valueView = (TextView) convertView.findViewById(R.id.tv_im_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        String tv_title = items.get(position).getTitle();
        holder.titleView.setText(tv_title);
        String tv_value = items.get(position).getValue();
        // A switch on a String throws NullPointerException for a null value. Codes 1 to 4 show the
        // completed icon, 5, 6 and 8 the enabled icon, and 7 the disabled icon. "255" and any
        // other string, such as "0" or "9", show the unsupported icon with the status-255 text.
        // Example: value "6" gives im_enabled and im_value_status_6.
        switch (tv_value) {
            case "1":
                holder.valueImage.setBackgroundResource(R.drawable.im_completed);
                holder.valueView.setText(R.string.im_value_status_1);
                break;
            case "2":
                holder.valueImage.setBackgroundResource(R.drawable.im_completed);
                holder.valueView.setText(R.string.im_value_status_2);
                break;
            case "3":
                holder.valueImage.setBackgroundResource(R.drawable.im_completed);
                holder.valueView.setText(R.string.im_value_status_3);
                break;
            case "4":
                holder.valueImage.setBackgroundResource(R.drawable.im_completed);
                holder.valueView.setText(R.string.im_value_status_4);
                break;
            case "5":
                holder.valueImage.setBackgroundResource(R.drawable.im_enabled);
                holder.valueView.setText(R.string.im_value_status_5);
                break;
            case "6":
                holder.valueImage.setBackgroundResource(R.drawable.im_enabled);
                holder.valueView.setText(R.string.im_value_status_6);
                break;
            case "7":
                holder.valueImage.setBackgroundResource(R.drawable.im_disable);
                holder.valueView.setText(R.string.im_value_status_7);
                break;
            case "8":
                holder.valueImage.setBackgroundResource(R.drawable.im_enabled);
                holder.valueView.setText(R.string.im_value_status_8);
                break;
            case "255":
                holder.valueImage.setBackgroundResource(R.drawable.im_unsupported);
                holder.valueView.setText(R.string.im_value_status_255);
                break;
            default:
                holder.valueImage.setBackgroundResource(R.drawable.im_unsupported);
                holder.valueView.setText(R.string.im_value_status_255);
                break;
        }

        return convertView;
    }

    /**
     * Caches the child views of one row so rebinding a recycled view needs no further lookups.
     */
    class ViewHolder2 {
        TextView titleView;//表格中显示文本
        ImageView valueImage;
        TextView valueView;
        ImageView extraImage;
        TextView extraText;
    }
}
