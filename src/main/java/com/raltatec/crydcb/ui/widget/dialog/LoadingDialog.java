/*
 * Dialog with an animated indicator and a message line whose content is built in the constructor,
 * so setMessage, setStart and setStop can be chained right after creation.
 */
package com.raltatec.crydcb.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.raltatec.crydcb.R;

public class LoadingDialog extends Dialog {
    private AVLoadingIndicatorView avi;
    private TextView tv_text;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        // Color 0 is fully transparent, so only the layout's own drawing shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setContentView(R.layout.loading);
        tv_text = (TextView) findViewById(R.id.tv_text);
        avi = (AVLoadingIndicatorView) findViewById(R.id.avi);
        // Touches outside do not dismiss it; the back key still follows the dialog's cancelable
        // setting.
        this.setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setMessage(String str) {
        tv_text.setText(str);
        return this;
    }

    public LoadingDialog setStart() {
        avi.show();
        return this;
    }

    public LoadingDialog setStop() {
        avi.hide();
        return this;
    }
}
