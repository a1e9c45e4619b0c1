// Stand-in for SmartRefreshLayout 1.x (not served): called when the user pulls down or autoRefresh runs.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
