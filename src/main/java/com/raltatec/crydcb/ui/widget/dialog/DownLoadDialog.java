/*
 * Wraps a plain Dialog that shows a title, a progress bar and a percentage label. The constructor
 * only caches the default display. builder() inflates the layout, creates the dialog and sizes it,
 * so it must run before any setter, show or disMiss, because they all use the views or the dialog
 * it creates. Setters return this so calls chain, e.g. new
 * DownLoadDialog(ctx).builder().setTitle(t).setCancelable(false).show().
 */
package com.raltatec.crydcb.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltatec.crydcb.R;

/**
 * 下载对话框
 *
 */

public class DownLoadDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView tv_progress;
    private ProgressBar progressbar_down;
    private Display display;

    public DownLoadDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Kept so that builder() can size the panel against the screen width.
        display = windowManager.getDefaultDisplay();
    }

    public DownLoadDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.module_dialog_down, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        tv_progress = (TextView) view.findViewById(R.id.tv_progress);
        progressbar_down = (ProgressBar) view.findViewById(R.id.progressbar_down);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public DownLoadDialog setTitle(CharSequence title) {
        // Only an empty String swaps in the default title resource; null or any other text goes to
        // setText unchanged.
        if ("".equals(title)) {
            txt_title.setText(context.getResources().getString(R.string.title));
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    public DownLoadDialog setTitleVisible(boolean b) {
        if (b) {
            txt_title.setVisibility(View.VISIBLE);
        } else {
            txt_title.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Updates bar and label together, e.g. 42 sets the bar to 42 and the text to "42%"; the value
     * is not clamped here.
     */
    public DownLoadDialog setProgress(int i) {
        progressbar_down.setProgress(i);
        tv_progress.setText(i + "%");
        return this;
    }

    public DownLoadDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        // Keeps a repeated show() from re-showing a dialog that is already visible.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    public void disMiss() {
        dialog.dismiss();
    }
}
