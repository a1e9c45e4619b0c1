/*
 * A ScrollView whose one child, a FlowLayout, arranges tags left to right and starts a new row
 * whenever the next tag would overflow. setAdapter hooks a Runnable into the adapter so that every
 * data change calls fill. fill discards all tags and inflates, binds and wires a click listener
 * for each item in order. FlowLayout measures rows first and then lays out the same rows, and the
 * ScrollView scrolls the resulting height.
 */
package com.raltatec.crydcb.ui.widget.cyflowlayoutlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 可纵向滚动的流式布局：标签从左到右排列，一行放不下就换行。标签由 FlowLayoutAdapter 提供。
 */
public class FlowLayoutScrollView extends ScrollView {

    private final FlowLayout flowLayout;
    private FlowLayoutAdapter<?> adapter;

    public FlowLayoutScrollView(Context context) {
        this(context, null);
    }

    public FlowLayoutScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        flowLayout = new FlowLayout(context);
        // The only child a ScrollView allows: full width, with its height taken from the rows.
        addView(flowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public <T> void setAdapter(final FlowLayoutAdapter<T> adapter) {
        // Unhook the previous adapter so its later changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.setOnChanged(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnChanged(new Runnable() {
                @Override
                public void run() {
                    fill(adapter);
                }
            });
        }
        // Builds the tags at once; with a null adapter the layout is simply left empty.
        fill(adapter);
    }

    private <T> void fill(final FlowLayoutAdapter<T> adapter) {
        // Every refill throws away and re-inflates all tags; nothing is recycled, so cost grows
        // with item count.
        flowLayout.removeAllViews();
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final T bean = adapter.getItem(i);
            // Passing flowLayout with attach=false lets FlowLayout.generateLayoutParams turn the
            // item's XML layout_* attributes into MarginLayoutParams, which measure and layout
            // cast to.
            View item = inflater.inflate(adapter.getItemLayoutID(i, bean), flowLayout, false);
            adapter.bindDataToView(new FlowLayoutAdapter.ViewHolder(item), i, bean);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and bean are fixed when the tags are built; since every data change
                    // rebuilds them, they match the current list.
                    adapter.onItemClick(position, bean);
                }
            });
            flowLayout.addView(item);
        }
    }

    /**
     * 按行排列子 View 的布局
     */
    static class FlowLayout extends ViewGroup {

        FlowLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // maxWidth is the usable row width. Under UNSPECIFIED the spec size carries no limit,
            // so rows never wrap.
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
            int lineWidth = 0, lineHeight = 0, height = 0, width = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // Margins and padding are subtracted from the parent spec, so under AT_MOST or
                // EXACTLY a wrap_content child is capped to the row width.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // A new row starts only when the current row already holds something and this
                // child would overflow it. Example: maxWidth 300 and widths 120, 120, 100: the
                // third gives 340 > 300, so row one closes at 240 and the 100 opens row two.
                if (bounded && lineWidth > 0 && lineWidth + cw > maxWidth) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                    lineWidth = 0;
                    lineHeight = 0;
                }
                lineWidth += cw;
                lineHeight = Math.max(lineHeight, ch);
            }
            // Adds the last row, which is still open; with no visible children both totals are
            // just the padding.
            width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
            height += lineHeight + getPaddingTop() + getPaddingBottom();
            // resolveSize caps each total at the spec size under AT_MOST. A ScrollView measures
            // its child with UNSPECIFIED height, so the full height of all rows is kept.
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Rows wrap against the width actually laid out, using the same rule as onMeasure, so
            // the rows match the measured height.
            int maxRight = r - l - getPaddingRight();
            int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // x > paddingLeft does the job of lineWidth > 0 in onMeasure: the first child of a
                // row is never pushed down.
                if (x > getPaddingLeft() && x + cw > maxRight) {
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                }
                // The child sits inside its slot offset by its margins, while x advances by the
                // full width including margins.
                child.layout(x + lp.leftMargin, y + lp.topMargin,
                        x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
                x += cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }

        @Override
        public LayoutParams generateLayoutParams(AttributeSet attrs) {
            return new MarginLayoutParams(getContext(), attrs);
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected LayoutParams generateLayoutParams(LayoutParams p) {
            return new MarginLayoutParams(p);
        }

        @Override
        protected boolean checkLayoutParams(LayoutParams p) {
            return p instanceof MarginLayoutParams;
        }
    }
}
