package com.evratix.thinksnsplus.widget;

import com.evratix.baseproject.recyclerview.base.ItemViewDelegate;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.us.evtavo.R;

/**
 * The empty-state row of a MultiItemTypeAdapter list ("nothing here yet"); a subclass says which
 * item stands for the empty state. The row shows only its text, so nothing is bound.
 */
public abstract class EmptyItem<T> implements ItemViewDelegate<T> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.list_empty_view;
    }

    @Override
    public void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts) {
    }
}
