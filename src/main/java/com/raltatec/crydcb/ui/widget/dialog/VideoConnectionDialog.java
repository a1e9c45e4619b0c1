/*
 * Static helper that builds, shows and sizes a dialog for a video connection and returns no handle
 * to the caller. The dialog is shown first, and then its window is centered, set to 80% of the
 * activity's display width with wrapped height, made focusable, and given its content view.
 */
package com.raltatec.crydcb.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.raltatec.crydcb.App;
import com.raltatec.crydcb.R;

public class VideoConnectionDialog {
    public static void showVideoConnection(Activity mActivity){
        // Built on the activity context, so it uses the normal application window type set before
        // show().
        Dialog mDialog = new Dialog(mActivity, R.style.Dialog);
        // Inflated through the application context with a null parent, so the root element's XML
        // layout parameters are not applied.
        View inflate = LayoutInflater.from(App.getContext()).inflate(R.layout.dialog_videoconnection_layout, null);
        mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();//为获取屏幕宽、高
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing both flags lets the window take focus and work with the soft keyboard.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mDialog.getWindow().setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(false);
    }
}
