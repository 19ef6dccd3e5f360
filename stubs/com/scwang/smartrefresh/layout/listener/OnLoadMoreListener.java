// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by the registry: hears the content reaching its end (load more).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
