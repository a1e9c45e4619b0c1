/*
 * Switches a content view between itself, an empty-data notice and a load-failure notice by
 * handing them to VaryViewHelper. Both notices are centred grey text in a frame, built on first
 * use and reused. Tapping either notice calls the listener's onRetryClick.
 */
package com.raltatec.crydcb.ui.view.loadview.load;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltatec.crydcb.ui.view.loadview.help.IVaryViewHelper;
import com.raltatec.crydcb.ui.view.loadview.help.OnLoadViewListener;
import com.raltatec.crydcb.ui.view.loadview.help.VaryViewHelper;

/**
 * 在内容视图的位置切换显示：内容、无数据、加载失败。无数据和失败页点击时回调重试。
 */
public class LoadViewHelper {

    /**
     * Holds the content view and its slot; all switching goes through it.
     */
    private IVaryViewHelper helper;
    private OnLoadViewListener listener;
    private View emptyView;
    private View errorView;

    public LoadViewHelper(View contentView) {
        // Nothing is swapped until one of the show methods is called.
        this.helper = new VaryViewHelper(contentView);
    }

    public void setListener(OnLoadViewListener listener) {
        this.listener = listener;
    }

    /**
     * 显示内容
     */
    public void showContent() {
        // Puts the original content view back in its slot.
        helper.restoreView();
    }

    /**
     * 显示无数据
     */
    public void showEmpty() {
        // Built once and kept, so repeated calls reuse the same view; VaryViewHelper detaches it
        // before it is shown again.
        if (emptyView == null) {
            emptyView = createTipView("暂无数据");
        }
        helper.showLayout(emptyView);
    }

    /**
     * 显示加载失败
     */
    public void showError() {
        if (errorView == null) {
            errorView = createTipView("加载失败，点击重试");
        }
        helper.showLayout(errorView);
    }

    private View createTipView(String tip) {
        Context context = helper.getContext();
        FrameLayout layout = new FrameLayout(context);
        TextView textView = new TextView(context);
        textView.setText(tip);
        textView.setTextColor(Color.parseColor("#999999"));
        // A size given without a unit is in sp.
        textView.setTextSize(15);
        layout.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The whole frame takes the tap, not just the text.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set later still works, and none runs
                // after onDestroy.
                if (listener != null) {
                    listener.onRetryClick();
                }
            }
        });
        return layout;
    }

    public void onDestroy() {
        // Restores the content view; the cached notice views are kept.
        helper.release();
        listener = null;
    }
}
