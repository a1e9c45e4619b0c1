/*
 * A GridLayoutManager that reports it cannot scroll vertically, leaving vertical drags to an
 * enclosing scroll container.
 */
package com.raltatec.crydcb.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在 ScrollView 里的网格：高度按全部条目撑开（自动测量），自身不再纵向滚动，滑动交给外层。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // With false here, RecyclerView does no vertical scrolling of its own, from touch or from
        // code.
        return false;
    }
}
