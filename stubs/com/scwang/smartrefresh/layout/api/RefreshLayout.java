// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by the registry: what a refresh/load-more listener gets.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableLoadMore(boolean enabled);
}
