/*
 * Base for list adapters that recycle row views through a holder kept in each row's tag: getView
 * asks the subclass for a new holder when no row is offered for reuse, takes the tagged holder
 * back from a recycled row, and then asks the subclass to bind the item at that position.
 */
package com.renvenix.feedback.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ItemListAdapter<VH extends ItemListAdapter.ItemViewHolder, T> extends BaseAdapter {

    protected List<T> items;
    private Context context;
    private LayoutInflater inflater;

    public static class ItemViewHolder {
        /**
         * The row's root view, which carries its own holder as a tag so a recycled row can hand it
         * back.
         */
        View itemView;

        public ItemViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public ItemListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public abstract VH createViewHolder(ViewGroup parent, int viewType);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = createViewHolder(parent, getItemViewType(position));
            // Tagging here is what lets the else branch below cast the tag back to the holder on
            // later calls for a reused row.
            holder.itemView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindViewHolder(holder, position);
        return holder.itemView;
    }

    public abstract void bindViewHolder(VH holder, int position);

    public View inflate(int layoutId, ViewGroup parent) {
        // Passing false lets the parent supply layout parameters while leaving the list itself to
        // add the row.
        return inflater.inflate(layoutId, parent, false);
    }

    public List<T> getItems() {
        return items;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

}
