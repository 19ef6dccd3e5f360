/*
 * Provides the ListView that PullToRefreshBase wraps and turns scroll stops into onEdgeReached
 * calls. The setters pass straight through to that ListView.
 */
package com.renvenix.diagnose.widget.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/** A ListView that refreshes when scrolled to its first or last item. */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Built in code rather than from attrs; the base constructor calls this before this
        // class's constructor body runs.
        ListView listView = new ListView(context);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when scrolling stops, and an empty list never counts as an edge.
                if (scrollState != SCROLL_STATE_IDLE || view.getCount() == 0) return;
                // The end is tested first. When every item fits (say 5 items, first visible 0,
                // last visible 4), a stop counts as the end, so under PULL_FROM_START it refreshes
                // nothing.
                if (view.getLastVisiblePosition() == view.getCount() - 1) onEdgeReached(true);
                else if (view.getFirstVisiblePosition() == 0) onEdgeReached(false);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setSelection(int position) {
        getRefreshableView().setSelection(position);
    }
}
