/*
 * Turns the multi-type adapter into a single-layout one. At construction it registers one delegate
 * that claims every item, so every row gets view type 0 and layoutId. Subclasses bind rows in the
 * three-argument convert. The previous item and the item count that the delegate receives are not
 * passed on to it.
 */
package com.evratix.baseproject.recyclerview;

import android.content.Context;

import com.evratix.baseproject.recyclerview.base.ItemViewDelegate;
import com.evratix.baseproject.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Adapter of rows that all use one layout; convert binds an item into its row.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
