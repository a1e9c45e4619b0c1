// Stand-in for SmartRefreshLayout 1.x (not served): the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

/**
 * Only this one method here; the 1.x interface has many more.
 */
public interface RefreshLayout {

    /** Ends the load-more and shows that there is nothing more to load. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
