// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by the registry: hears both refresh and load more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
