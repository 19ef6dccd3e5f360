/*
 * Adapts a data list to an Android list view by pairing each row view with a holder. getView asks
 * the subclass's onCreateViewHolder for a holder only when no recycled view is offered, stores the
 * holder as the view's tag, and reads it back from the tag when the view is reused. Every call
 * then runs onBindViewHolder for the row's position. getCount and getItem treat a null list as
 * empty.
 */
package app.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A list adapter over a data list whose rows keep a view holder (made once per row view, then bound). */
public abstract class BaseHolderAdapter<H extends BaseHolderAdapter.BaseHolder, T> extends BaseAdapter {

    protected final Context context;
    /**
     * Not final, and getDataList hands out this same list, so changes made through it show at the
     * next getCount or getItem.
     */
    protected List<T> dataList;

    public BaseHolderAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public abstract H onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(H holder, int position);

    public View inflateView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        // Null for a null list or for a position at or past the list's size.
        return dataList != null && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            // An unchecked cast: a recycled view must carry the holder that this adapter set as
            // its tag.
            holder = (H) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    public static class BaseHolder {
        public final View itemView;

        public BaseHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
