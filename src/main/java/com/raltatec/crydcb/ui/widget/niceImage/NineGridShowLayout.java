/*
 * Shows up to nine image URLs as square cells in a three-column grid with 4dp gaps. setUrlList and
 * setIsShowAll both call fill, which adds or removes ImageViews until there is one per shown URL,
 * hands each URL and view to GlideUtils and asks for a new layout. onMeasure and onLayout both
 * compute the cell size from the width, so the cells line up with the measured height.
 */
package com.raltatec.crydcb.ui.widget.niceImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltatec.crydcb.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：每行 3 张正方形图片，最多 9 张；setIsShowAll(false) 时只显示一行（前 3 张）。
 */
public class NineGridShowLayout extends ViewGroup {

    private static final int COLUMNS = 3;
    private static final int MAX = 9;

    private final int spacing;
    private boolean showAll = true;
    private final List<String> urls = new ArrayList<>();

    public NineGridShowLayout(Context context) {
        this(context, null);
    }

    public NineGridShowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp in pixels, truncated; at density 3 this gives 12.
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 是否显示全部（最多 9 张），否则只显示一行
     */
    public void setIsShowAll(boolean isShowAll) {
        // Only a real change of the flag refills, so setting the same value again costs nothing.
        if (showAll != isShowAll) {
            showAll = isShowAll;
            fill();
        }
    }

    /**
     * 设置要显示的图片地址
     */
    public void setUrlList(List<String> urlList) {
        urls.clear();
        if (urlList != null) {
            urls.addAll(urlList);
        }
        fill();
    }

    private void fill() {
        // The cap is 9 when showing all and 3 (one row) otherwise; five URLs with showAll false
        // show the first three.
        int count = Math.min(urls.size(), showAll ? MAX : COLUMNS);
        // Existing ImageViews are reused; only the surplus at the end is removed or the shortfall
        // added.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(iv);
        }
        for (int i = 0; i < count; i++) {
            // Every shown cell is reloaded, including reused views, so each position always gets
            // its current URL.
            GlideUtils.Glide(getContext(), urls.get(i), (ImageView) getChildAt(i));
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // Three cells plus two gaps fill the inner width. Example: width 330, no padding, spacing
        // 12 gives (330 − 24) / 3 = 102, with integer division dropping any remainder.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        // Ceiling division: 4 children give 2 rows, 0 children give 0.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // With 4 children, 102-pixel cells and 12-pixel gaps, the height is 2 × 102 + 12 = 216
        // plus vertical padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        // The width is taken straight from the spec size whatever its mode, and the height spec is
        // ignored.
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Index i goes to column i % 3 and row i / 3, so the fifth image (i = 4) sits in the
            // middle of the second row.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
