/*
 * A drop-down PopupWindow built in code: a white vertical list of three text items, each of which
 * closes the popup and opens OperationalHistoryActivity with an int "type" extra. Item order sets
 * the type, so the first title sends 1, the second 2 and the third 3. showPopupWindow opens the
 * popup under an anchor or closes it if it is already showing.
 */
package com.raltatec.crydcb.ui.widget.popwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.ui.act.reviewprocess.operationalhistory.OperationalHistoryActivity;

/**
 * 审校页“操作历史”下拉菜单：已编辑、已成稿、已签发，点一项打开对应类型（1、2、3）的操作历史列表。
 */
public class PopWindow extends PopupWindow {

    /**
     * Order matters: the index plus one becomes the "type" extra sent to
     * OperationalHistoryActivity.
     */
    private static final int[] TITLES = {R.string.already_edit, R.string.already_manuscript, R.string.already_issuance};

    public PopWindow(final Activity context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // 12dp in pixels, used as the vertical padding and doubled for the horizontal padding.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        for (int i = 0; i < TITLES.length; i++) {
            // Captured per item so each listener sends its own number and not the final loop
            // value.
            final int type = i + 1;
            TextView item = new TextView(context);
            item.setText(TITLES[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setTextColor(context.getResources().getColor(R.color.color333333));
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed first so the popup does not stay on screen above the activity that
                    // opens.
                    dismiss();
                    Intent intent = new Intent(context, OperationalHistoryActivity.class);
                    intent.putExtra("type", type);
                    // Requires an Activity context, so the Intent starts without
                    // FLAG_ACTIVITY_NEW_TASK.
                    context.startActivity(intent);
                }
            });
            content.addView(item);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions; transparent keeps the white content as the only visible surface.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 在 parent（标题栏）下方靠右显示，再点一次收起
     */
    public void showPopupWindow(View parent) {
        if (isShowing()) {
            dismiss();
        } else {
            // Gravity.END lines the popup's right edge up with the anchor's right edge.
            showAsDropDown(parent, 0, 0, Gravity.END);
        }
    }
}
