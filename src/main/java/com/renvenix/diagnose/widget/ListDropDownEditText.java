/*
 * A drop-down edit text whose list rows each show one string from the base class's items list. The
 * adapter is created on the first open over the same list reference. updateItems then pushes a new
 * list into both the base field and the adapter and refreshes the rows.
 */
package com.renvenix.diagnose.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * @Description: 下拉listView
 */
public class ListDropDownEditText extends BaseDropDownEditText {
    private DropDownAdapter adapter;

    /**构造函数*/
    public ListDropDownEditText(Context context) {
        this(context, null);
        this.context = context;
    }

    /**构造函数*/
    public ListDropDownEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        this.context = context;
    }

    /**构造函数*/
    public ListDropDownEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public BaseAdapter getBaseAdapter() {
        // Built over the current items the first time the list opens; later setList calls do not
        // reach it, while updateItems does.
        if (adapter == null) {
            adapter = new DropDownAdapter(items);
        }
        return adapter;
    }

    /**
     * @Description: 更新items数据
     */
    public void updateItems(ArrayList<String> items) {
        // Unlike setList, this accepts the list unchecked, and getCount later calls size() on it,
        // so the list should not be null.
        this.items = items;
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * A non-static inner class, so getView can use the outer view's context.
     */
    public class DropDownAdapter extends BaseAdapter {
        public class ViewHolder2 {
            public TextView nameView;
        }

        public ArrayList<String> items;

        /**构造函数*/
        public DropDownAdapter(ArrayList<String> items) {
            super();
            this.items = items;
        }

        public void setItems(ArrayList<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int arg0) {
            return items.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // The row id is simply its position.
            return arg0;
        }

        @Override
        public View getView(int arg0, View convertView, ViewGroup arg2) {
            View view = null;
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewHolder2 holder = null;
            // Rows are recycled: a new row is inflated and given a holder tag only when none is
            // passed in, and a reused row supplies its holder through getTag.
            if (convertView == null) {
                holder = new ViewHolder2();
                view = inflater.inflate(R.layout.item_list_dropdown, null);
                holder.nameView = view.findViewById(R.id.tv_item_name);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder2) convertView.getTag();
            }
            // Set on every call, because a recycled row still holds the text of the row it last
            // showed.
            holder.nameView.setText(items.get(arg0));
            return view;
        }
    }

}
