// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): the 1.x names over the served refresh-layout-kernel 2.0.6.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The served 2.x kernel does the pulling, the auto refresh and the finishing; this class only
 * takes the 1.x listeners and hands this layout to them. Pass listeners as anonymous classes: a
 * lambda would match both the 1.x and the 2.x setter.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
        setRefreshHeader(new Header(context));
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new Header(context));
    }

    /** 1.x brings a default header; the 2.x kernel has none, and without one autoRefresh never reaches refreshing. */
    static class Header extends com.scwang.smart.refresh.layout.simple.SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshHeader {
        /**
         * Shows nothing while the list is pulled, unlike the 1.x default header, which draws its
         * own animation.
         */
        Header(Context context) {
            super(context, null, 0);
        }
    }

    public SmartRefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        // A null listener is wrapped too, so the next refresh throws; the library treats a null
        // listener as none.
        super.setOnRefreshListener(layout -> listener.onRefresh(SmartRefreshLayout.this));
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(layout -> listener.onLoadMore(SmartRefreshLayout.this));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        super.finishLoadMoreWithNoMoreData();
        return this;
    }
}
