// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by the registry: hears a pull-down refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
