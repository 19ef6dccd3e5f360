/*
 * Lists the users who liked an item, reading the item's type and id from its arguments. Rows are
 * drawn by a single BaseDigItem delegate that forwards follow taps to the presenter, and
 * upDataFollowState redraws one row afterwards.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.thinksnsplus.modules.circle.detailv2.dig.adapter.BaseDigItem;
import com.us.evtavo.R;

/** The users who liked a feed, a news item or a post ("sourceid" and "type" of the arguments). */
public class DigListFragment extends TSListFragment<DigListContract.Presenter, BaseListBean> implements DigListContract.View {

    /**
     * Returns this so the fragment can be created and given arguments in one expression.
     */
    public DigListFragment withArguments(Bundle args) {
        setArguments(args);
        return this;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dig_list_title);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // Returning true asks the list base to load data as soon as the screen opens.
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The single delegate matches only UserInfoBean items in mListDatas.
        MultiItemTypeAdapter<BaseListBean> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        adapter.addItemViewDelegate(new BaseDigItem(mPresenter));
        return adapter;
    }

    @Override
    public String getType() {
        // Null when the arguments have no "type" entry.
        return getArguments().getString("type");
    }

    @Override
    public long getSourceId() {
        // Bundle.getLong returns 0 when "sourceid" is absent.
        return getArguments().getLong("sourceid");
    }

    @Override
    public void upDataFollowState(int position) {
        // Rebinding the row makes BaseDigItem.convert read the user's follow flag again.
        mAdapter.notifyItemChanged(position);
    }
}
