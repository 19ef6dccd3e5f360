/*
 * Lets one RecyclerView show several kinds of rows. Each item is matched against the delegates in
 * the order they were added, and the index of the first match becomes the view type. That index
 * later picks the delegate that inflates and binds the row. View types are indexes into the
 * delegate list, so the delegates have to be in place before rows are created. The data list is
 * held by reference, so changes made to it elsewhere need the matching notify calls.
 */
package com.evratix.baseproject.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.recyclerview.base.ItemViewDelegate;
import com.evratix.baseproject.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are drawn by the first delegate that takes the item (isForViewType);
 * the delegate's index is the row's view type.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        // Order matters: a delegate that claims everything, added first, hides every later one.
        // Example: with delegates [header, text] and header claiming only position 0, position 0
        // gets type 0 and position 5 gets type 1.
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added for item at position " + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mDelegates.get(viewType).getItemViewLayoutId());
        // The listener is read when the click happens, so it can be set or replaced after rows
        // exist. The position is looked up at click time because the row may have moved since it
        // was bound.
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // With no listener the long click returns false and is not consumed.
        holder.getConvertView().setOnLongClickListener(v ->
                mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // lastT is null for the first row.
        T lastT = position > 0 ? mDatas.get(position - 1) : null;
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), lastT, position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Takes the row at the position out of the list. */
    public void removeItem(int position) {
        // The list must be mutable. notifyItemRemoved updates only that row, without rebinding the
        // whole list.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public Context getContext() {
        return mContext;
    }
}
