/*
 * Swaps a view for another in the same slot of its parent. On first use it records the original
 * view's parent, child index and layout params. Each showLayout then removes whatever sits at that
 * index and inserts the new view there with the saved params. restoreView puts the original back,
 * and release does that and forgets the recorded parent.
 */
package com.raltatec.crydcb.ui.view.loadview.help;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * IVaryViewHelper 的实现：在目标视图的父布局中，用同样的位置和布局参数替换显示另一个视图。
 */
public class VaryViewHelper implements IVaryViewHelper {

    /**
     * The original view; restoreView always puts this one back.
     */
    private View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    private void init() {
        params = view.getLayoutParams();
        // A view with no parent falls back to the content frame of its root; if the view is not
        // among that frame's children, the index stays 0.
        if (view.getParent() != null) {
            parentView = (ViewGroup) view.getParent();
        } else {
            parentView = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        }
        int count = parentView.getChildCount();
        for (int index = 0; index < count; index++) {
            if (view == parentView.getChildAt(index)) {
                viewIndex = index;
                break;
            }
        }
        currentView = view;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public void showLayout(@NonNull View view) {
        if (parentView == null) {
            init();
        }
        // Recorded even when no swap is needed.
        this.currentView = view;
        // 如果已经是那个view，那就不需要再进行替换操作了
        if (parentView.getChildAt(viewIndex) != view) {
            // A view can have only one parent, so the new view is detached from any previous one
            // before addView.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            parentView.removeViewAt(viewIndex);
            // Reusing the saved params keeps the replacement at the original's size and position.
            parentView.addView(view, viewIndex, params);
        }
    }

    @Override
    public void showLayout(@LayoutRes int layoutId) {
        showLayout(inflate(layoutId));
    }

    @Override
    public View inflate(@LayoutRes int layoutId) {
        // Inflating with no parent drops the layout params of the XML root; showLayout applies the
        // original's params instead.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void release() {
        if (parentView != null) {
            restoreView();
        }
        // Clearing parentView makes the next showLayout record the slot again.
        parentView = null;
        currentView = null;
    }
}
