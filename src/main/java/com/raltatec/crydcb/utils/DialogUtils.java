/*
 * Builds and shows the app's modal dialogs, each from its own layout, and hands the user's choice
 * back through a callback interface passed in by the caller. Every method follows the same steps:
 * inflate a layout, find its views, create an AlertDialog or a Dialog styled with MyDialog, show
 * it, then clear the focus flags, install the view and set the window width from the screen width.
 * Click listeners call the callback first and then dismiss the dialog. The two static fields are
 * the only state shared between calls, and only showGoLiveDialog reads or writes them.
 */
package com.raltatec.crydcb.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.bean.connectionreminder.CommandCenterListBean;
import com.raltatec.crydcb.bean.content.NextStepAuditorsBean;
import com.raltatec.crydcb.bean.issuancerecord.WeChatWeiBoListBean;
import com.raltatec.crydcb.bean.taskcenter.SelectMoreTaskTypeBean;
import com.raltatec.crydcb.bean.taskcenter.TaskTypeBean;
import com.raltatec.crydcb.ui.act.issuance.DialogSelectWeChatCallBack;
import com.raltatec.crydcb.ui.act.live.livestreaming.DialogGoLiveCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogAdoptCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogCreateRoomCallBack;
import com.raltatec.crydcb.ui.act.myroom.DialogTipBack;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogSelectMoreTaskTypeCallBack;
import com.raltatec.crydcb.ui.act.taskcenter.taskrelease.DialogTaskTypeCallBack;
import com.raltatec.crydcb.ui.adapter.BaseRecyclerAdapter;
import com.raltatec.crydcb.ui.adapter.connectionreminder.SelectCenterAdapter;
import com.raltatec.crydcb.ui.adapter.issuance.SelectWeChatAdapter;
import com.raltatec.crydcb.ui.adapter.selectpeople.SelectPeopleAdapter;
import com.raltatec.crydcb.ui.adapter.taskcenter.SelectMoreTaskTypeAdapter;
import com.raltatec.crydcb.ui.adapter.taskcenter.TaskTypeAdapter;
import com.raltatec.crydcb.ui.fragment.main.synergism.DialogSelectCenterCallBack;
import com.raltatec.crydcb.ui.widget.dialog.DialogJoinRoomBack;
import com.raltatec.crydcb.ui.widget.dialog.DialogSelectPeopleCallBack;
import com.raltatec.crydcb.ui.widget.videoconnection.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

import static android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

/**
 * Stateless helpers apart from the two fields below; each method needs an Activity because the
 * width is read from that Activity's WindowManager, and each must run on the UI thread because it
 * inflates views and shows a window.
 */
public class DialogUtils {
    /**
     * The quality chosen in the go-live dialog: "sd", "hd" or "fhd". showGoLiveDialog resets it on
     * every call, and its click listeners overwrite it, so a choice from an earlier dialog never
     * reaches start().
     */
    static String quality = "sd";
    /**
     * The orientation chosen in the go-live dialog: "vertical" or "horizontal". Like quality, it
     * is reset on each call and read only when the start button is pressed.
     */
    static String screen = "vertical";

    //创建房间
    public static void showCreateRoomDialog(Activity context, DialogCreateRoomCallBack callBack) {
        // A null parent means the layout's root layout params are ignored; the window size is set
        // explicitly further down instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_createroom, null);

        EditText tv_name = (EditText) view.findViewById(R.id.tv_name);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView iv_right = (TextView) view.findViewById(R.id.iv_right);

        // create() without show() would leave the window without content. show() runs the
        // AlertDialog's onCreate, which installs the stock alert layout, so setContentView must
        // come after show() to replace it.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field. Clearing
        // it, along with FLAG_NOT_FOCUSABLE, lets the EditText in the custom view take focus and
        // bring up the soft keyboard.
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        // The cast truncates. For example, 1080 px wide gives 864, and 1081 px gives 864.8, which
        // becomes 864. The height stays WRAP_CONTENT, so the dialog grows to fit its content.
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The cancel button only closes the dialog; the callback is not told about it.
        tv_left.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        iv_right.setOnClickListener((v) -> {
            // An empty name shows a toast and leaves the dialog open, so the user can type again.
            // Only a non-empty name reaches callBack.sure(), and the dialog closes only after that
            // call returns.
            if (tv_name.getText().toString() == null || tv_name.getText().toString().length() == 0) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_input_roomname));
            } else {
                callBack.sure(tv_name.getText().toString());
                dialog.dismiss();
            }
        });
    }

    //提示框
    public static void showTipDialog(Activity context, String content, DialogTipBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView iv_right = (TextView) view.findViewById(R.id.iv_right);
        tv_name.setText(content);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_left.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        // The callback runs before dismiss(). If it starts a new screen, this dialog is still
        // showing at that moment.
        iv_right.setOnClickListener((v) -> {
            callBack.sure();
            dialog.dismiss();
        });
    }

    //无按钮提示框
    public static void showTipNoButtonDialog(Activity context, String content, DialogTipBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView iv_right = (TextView) view.findViewById(R.id.iv_right);
        LinearLayout ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        View v_h = view.findViewById(R.id.v_h);
        View v_s = view.findViewById(R.id.v_s);

        tv_left.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
        v_h.setVisibility(View.GONE);
        v_s.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);

        tv_name.setText(content);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // Unlike showTipDialog, touching outside closes this dialog; without a visible button,
        // this is its only way out apart from the back key.
        dialog.setCanceledOnTouchOutside(true);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_left.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        iv_right.setOnClickListener((v) -> {
            callBack.sure();
            dialog.dismiss();
        });
    }

    //采纳申请
    public static void showAdoptDialog(Activity context, String left, String right, DialogAdoptCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_adopt, null);

        EditText tv_name = (EditText) view.findViewById(R.id.et_name);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        View view1 = view.findViewById(R.id.v_1);
        // The left button and its divider are hidden, so callBack.left() is not reachable from the
        // UI in this dialog even though a listener is attached below.
        tv_left.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        tv_left.setText(left);
        tv_right.setText(right);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // A touch outside closes the dialog without calling left() or right(), so the caller gets
        // no callback in that case.
        dialog.setCanceledOnTouchOutside(true);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_left.setOnClickListener((v) -> {
            callBack.left();
            dialog.dismiss();
        });

        tv_right.setOnClickListener((v) -> {
            // The comment text is passed as typed. An empty field gives "", never null, because
            // EditText.getText().toString() returns a string.
            callBack.right(tv_name.getText().toString().isEmpty() ? "" : tv_name.getText().toString());
            dialog.dismiss();

        });
    }

    //审批通过
    public static void showTaskSureDialog(Activity context, String title, String hinttext, String left, String right, DialogAdoptCallBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_adopt, null);

        EditText tv_name = (EditText) view.findViewById(R.id.et_name);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        View v_1 = view.findViewById(R.id.v_1);
        tv_left.setVisibility(View.GONE);
        v_1.setVisibility(View.GONE);
        tv_title.setText(title);
        tv_name.setHint(hinttext);
        tv_left.setText(left);
        tv_right.setText(right);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_left.setOnClickListener((v) -> {
            callBack.left();
            dialog.dismiss();
        });

        tv_right.setOnClickListener((v) -> {
            // The text is passed even when it is empty, so the callback must handle "" itself.
            callBack.right(tv_name.getText().toString());
            dialog.dismiss();
        });
    }

    //加入会议
    public static void showJoinRoomDialog(Activity context, String content, DialogJoinRoomBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView iv_right = (TextView) view.findViewById(R.id.iv_right);

        tv_left.setText(UIUtils.getString(R.string.disagree_join));
        iv_right.setText(UIUtils.getString(R.string.agree_join));

        tv_name.setText(content);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_left.setOnClickListener((v) -> {
            callBack.cancel();
            dialog.dismiss();
        });

        iv_right.setOnClickListener((v) -> {
            callBack.sure();
            dialog.dismiss();
        });
    }

    //更新版本
    public static void showUpVersionDialog(Activity context, String content, boolean isForceUpdates, DialogJoinRoomBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_version, null);

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);//取消
        TextView iv_right = (TextView) view.findViewById(R.id.iv_right);//确定

        // The visibility is set in both branches, so the result never depends on the layout's
        // default for tv_left.
        if (isForceUpdates) {//是强制更新
            tv_left.setVisibility(View.GONE);
        } else {
            tv_left.setVisibility(View.VISIBLE);
        }
        tv_name.setText(content);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // setCancelable(false) also blocks the back key. setCanceledOnTouchOutside(false) alone
        // would still let back dismiss the dialog without a callback.
        dialog.setCancelable(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_left.setOnClickListener((v) -> {
            callBack.cancel();
            dialog.dismiss();
        });

        iv_right.setOnClickListener((v) -> {
            callBack.sure();
            dialog.dismiss();
        });
    }

    //已下线（多端会议掉）
    public static void showIsUnlingDialog(Activity context, String content, DialogJoinRoomBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_version, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView iv_right = (TextView) view.findViewById(R.id.iv_right);

        tv_left.setVisibility(View.GONE);

        // The title is hard-coded here and not taken from resources, unlike the button labels in
        // showJoinRoomDialog.
        tv_title.setText("下线提醒");
        tv_name.setText(content);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_left.setOnClickListener((v) -> {
            callBack.cancel();
            dialog.dismiss();
        });

        iv_right.setOnClickListener((v) -> {
            callBack.sure();
            dialog.dismiss();
        });
    }

    //任务完成 二次确认
    public static void showFinishTaskDialog(Activity context, String left, String right, String content, DialogJoinRoomBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_version, null);

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.iv_right);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);

        tv_left.setText(left);
        tv_right.setText(right);

        tv_name.setText(content);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // An outside touch closes the dialog without calling cancel() or sure(), so the caller may
        // get no callback at all.
        dialog.setCanceledOnTouchOutside(true);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_left.setOnClickListener((v) -> {
            callBack.cancel();
            dialog.dismiss();
        });

        tv_right.setOnClickListener((v) -> {
            callBack.sure();
            dialog.dismiss();
        });
    }

    //开启直播
    public static void showGoLiveDialog(Activity context, DialogGoLiveCallBack callBack) {
        // Resetting here makes start() report "sd" and "vertical" when the user confirms without
        // touching any row.
        quality = "sd";
        screen = "vertical";
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gotolive, null);
        //清晰度
        LinearLayout ll_sd = (LinearLayout) view.findViewById(R.id.ll_sd);
        LinearLayout ll_hd = (LinearLayout) view.findViewById(R.id.ll_hd);
        LinearLayout ll_fhd = (LinearLayout) view.findViewById(R.id.ll_fhd);
        //横竖屏
        LinearLayout ll_horizontalscreen = (LinearLayout) view.findViewById(R.id.ll_horizontalscreen);
        LinearLayout ll_verticalscreen = (LinearLayout) view.findViewById(R.id.ll_verticalscreen);

        ImageView iv_sd = (ImageView) view.findViewById(R.id.iv_sd);
        ImageView iv_hd = (ImageView) view.findViewById(R.id.iv_hd);
        ImageView iv_fhd = (ImageView) view.findViewById(R.id.iv_fhd);
        //横竖屏
        ImageView iv_horizontalscreen = (ImageView) view.findViewById(R.id.iv_horizontalscreen);
        ImageView iv_verticalscreen = (ImageView) view.findViewById(R.id.iv_verticalscreen);

        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.iv_right);


        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        // This dialog is wider than the others at 90% of the screen; for example, 1080 px gives
        // 972.
        int x = (int) (d.getWidth() * 0.9);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Each quality listener writes the field and sets all three images, not only the selected
        // one. That way a previous selection is cleared whatever it was.
        ll_sd.setOnClickListener((v) -> {
            quality = "sd";
            iv_sd.setImageResource(R.mipmap.bg_checkbox_yes);
            iv_hd.setImageResource(R.mipmap.bg_checkbox_no);
            iv_fhd.setImageResource(R.mipmap.bg_checkbox_no);

        });
        ll_hd.setOnClickListener((v) -> {
            quality = "hd";
            iv_sd.setImageResource(R.mipmap.bg_checkbox_no);
            iv_hd.setImageResource(R.mipmap.bg_checkbox_yes);
            iv_fhd.setImageResource(R.mipmap.bg_checkbox_no);
        });
        ll_fhd.setOnClickListener((v) -> {
            quality = "fhd";
            iv_sd.setImageResource(R.mipmap.bg_checkbox_no);
            iv_hd.setImageResource(R.mipmap.bg_checkbox_no);
            iv_fhd.setImageResource(R.mipmap.bg_checkbox_yes);
        });

        ll_verticalscreen.setOnClickListener((v) -> {
            screen = "vertical";
            iv_verticalscreen.setImageResource(R.mipmap.bg_checkbox_yes);
            iv_horizontalscreen.setImageResource(R.mipmap.bg_checkbox_no);
        });
        ll_horizontalscreen.setOnClickListener((v) -> {
            screen = "horizontal";
            iv_verticalscreen.setImageResource(R.mipmap.bg_checkbox_no);
            iv_horizontalscreen.setImageResource(R.mipmap.bg_checkbox_yes);
        });

        tv_left.setOnClickListener((v) -> {
            callBack.cancel();
            dialog.dismiss();
        });

        tv_right.setOnClickListener((v) -> {
            // Reads the static fields at click time, so the values are the last rows tapped in
            // this dialog.
            callBack.start(quality, screen);
            dialog.dismiss();
        });
    }

    //不可取消的确认框
    public static void showSplashDialog(Activity context, String left, String right, String content, DialogJoinRoomBack callBack) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_version, null);

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.iv_right);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);

        tv_left.setText(left);
        tv_right.setText(right);

        tv_name.setText(content);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_left.setOnClickListener((v) -> {
            callBack.cancel();
            dialog.dismiss();
        });

        tv_right.setOnClickListener((v) -> {
            callBack.sure();
            dialog.dismiss();
        });
    }

    //不可点击dialog
    public static Dialog showNoClickDialog(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_noonclick, null);

        // The result of this lookup is discarded; the layout's text is left as inflated.
        view.findViewById(R.id.tv_name);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    //限制登陆dialog
    public static Dialog showRestrictLoginDialog(Activity context, String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_noonclick, null);

        // The cast requires the tv_name view in dialog_tip_noonclick to be a MarqueeTextView; a
        // plain TextView there would throw ClassCastException here.
        MarqueeTextView tv_name = (MarqueeTextView) view.findViewById(R.id.tv_name);

        tv_name.setText(content);

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    //任务选择
    public static void showTaskTypeDialog(Activity context, List<TaskTypeBean> listDatas, DialogTaskTypeCallBack callBack) {
        // A plain Dialog styled by MyDialog, not an AlertDialog, so show() installs no stock
        // layout. setContentView still comes after show(), the same order the other methods use.
        Dialog dialog = new Dialog(context, R.style.MyDialog); // 创建自定义样式dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutmanager);
        // The adapter gets the same list that the click handler indexes, so the position it
        // reports maps directly onto listDatas. Changing the list after this point would break
        // that mapping.
        TaskTypeAdapter taskTypeAdapter = new TaskTypeAdapter(context, listDatas);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);

        tv_left.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        taskTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // pos is a boxed Integer and is unboxed by get(). A null position would throw
                // here, so the adapter must always report a real index.
                callBack.sure(listDatas.get(pos).getTypeName(), listDatas.get(pos).getTypeId());
                dialog.dismiss();
            }
        });
    }

    //多选任务类型 SelectMoreTaskTypeBean
    public static void showTaskTypeMoreDialog(Activity context, List<SelectMoreTaskTypeBean> listDatas, List<SelectMoreTaskTypeBean> selectlistDatas, DialogSelectMoreTaskTypeCallBack callBack) {
        Dialog dialog = new Dialog(context, R.style.MyDialog); // 创建自定义样式dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        // The same dialog_task_type layout is reused, and its left button becomes the confirm
        // action, so this dialog has no separate cancel button.
        tv_left.setText("确定");//重置文字（确定）
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutmanager);
        SelectMoreTaskTypeAdapter taskTypeAdapter = new SelectMoreTaskTypeAdapter(context, listDatas, selectlistDatas);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);

        tv_left.setOnClickListener((v) -> {
            Log.d("tasktypeselect", taskTypeAdapter.getSelectData().size() + "");
            String typename = "";
            String typeid = "";
            if (taskTypeAdapter.getSelectData() != null && taskTypeAdapter.getSelectData().size() > 0) {
                // Builds the names and ids in the same order, so the n-th name and the n-th id
                // belong to the same item. For example, items (A, 5) and (B, 9) give "A,B," and
                // "5,9,".
                for (SelectMoreTaskTypeBean info : taskTypeAdapter.getSelectData()) {
                    typename = typename + info.getF_ItemName() + ",";
                    typeid = typeid + info.getF_Id() + ",";
                }
            }
            // 去掉末尾的逗号
            if (typename.length() > 0) {
                typename = typename.substring(0, typename.length() - 1);
                typeid = typeid.substring(0, typeid.length() - 1);
            }

            // With nothing selected, the callback gets "" and "" together with the adapter's
            // selection list itself, and the dialog still closes.
            callBack.sure(typename, typeid, taskTypeAdapter.getSelectData());
            dialog.dismiss();
        });
    }

    //选择微信微博
    public static void showSelectWeChatDialog(Activity context, List<WeChatWeiBoListBean> listDatas, List<WeChatWeiBoListBean> selectListDatas, DialogSelectWeChatCallBack callBack) {
        Dialog dialog = new Dialog(context, R.style.MyDialog); // 创建自定义样式dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_setlectwechatorblog, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutmanager);
        SelectWeChatAdapter selectWeChatAdapter = new SelectWeChatAdapter(context, listDatas, selectListDatas);
        recycler.setAdapter(selectWeChatAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);

        tv_left.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        tv_right.setOnClickListener((v) -> {
            // The selection is taken from the adapter at click time, so it reflects the toggles
            // made while the dialog was open.
            if (selectWeChatAdapter.getSelectData() != null && selectWeChatAdapter.getSelectData().size() > 0) {
                callBack.sure(selectWeChatAdapter.getSelectData());
                dialog.dismiss();
            } else {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_wechat));
            }
        });
    }

    //选择人员
    public static void showSelectPeopleDialog(Activity context, List<NextStepAuditorsBean> listDatas, DialogSelectPeopleCallBack callBack) {
        Dialog dialog = new Dialog(context, R.style.MyDialog); // 创建自定义样式dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_people, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutmanager);

        SelectPeopleAdapter taskTypeAdapter = new SelectPeopleAdapter(context, listDatas);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        // An outside touch closes this picker without calling cancel(), unlike the left button.
        dialog.setCanceledOnTouchOutside(true);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        int i = (int) (d.getHeight() * 0.80);//设置高
        // Only the width is applied. The height stays WRAP_CONTENT, so a long list makes the
        // dialog as tall as its content allows.
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_left.setOnClickListener((v) -> {
            callBack.cancel();
            dialog.dismiss();
        });
        tv_right.setOnClickListener((v) -> {
            // getSelectData() is tested with length(), so an empty result counts the same as null
            // and triggers the toast.
            if (taskTypeAdapter.getSelectData() != null && taskTypeAdapter.getSelectData().length() > 0) {
                callBack.sure(taskTypeAdapter.getSelectData());
                dialog.dismiss();
            } else {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_people));
            }

        });
    }

    //选择需通知的人员，未选时回调空字符串
    public static void showTopicSelectPeopleDialog(Activity context, List<NextStepAuditorsBean> listDatas, DialogSelectPeopleCallBack callBack) {
        Dialog dialog = new Dialog(context, R.style.MyDialog); // 创建自定义样式dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_people, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        View v_1 = view.findViewById(R.id.v_1);
        tv_title.setText("请选择需通知的人员");
        tv_left.setVisibility(View.GONE);
        v_1.setVisibility(View.GONE);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutmanager);

        SelectPeopleAdapter taskTypeAdapter = new SelectPeopleAdapter(context, listDatas);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        int i = (int) (d.getHeight() * 0.80);//设置高
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_left.setOnClickListener((v) -> {
            callBack.cancel();
            dialog.dismiss();
        });
        tv_right.setOnClickListener((v) -> {
            if (taskTypeAdapter.getSelectData() != null && taskTypeAdapter.getSelectData().length() > 0) {
                callBack.sure(taskTypeAdapter.getSelectData());
                dialog.dismiss();
            } else {
                // Unlike showSelectPeopleDialog, an empty choice is a valid outcome here and is
                // not rejected.
                callBack.sure("");
                dialog.dismiss();
            }

        });
    }


    //选择发送平台
    public static void showPtDialog(Activity context, String type, String text, String isIssuanceAkr, DialogTaskTypeCallBack callBack) {
        List<TaskTypeBean> list = new ArrayList<>();
        // The entry with first argument "0" is added unconditionally, so the list is never empty
        // whatever the arguments are.
        list.add(new TaskTypeBean("0", "CMS发布平台"));
        // The constant is the receiver of equals, written after a null check, so a null
        // isIssuanceAkr simply skips the entry.
        if (isIssuanceAkr != null && isIssuanceAkr.equals("1")) {
            list.add(new TaskTypeBean("3", "CMS旧版"));
        }
        // Any type other than "0", including null, leaves only the entries added above.
        if (type != null && type.equals("0")) {
            // 含视频时只提供微信平台
            if (text != null && text.contains("<video")) {
                list.add(new TaskTypeBean("1", "微信平台"));//1微信
            } else {
                list.add(new TaskTypeBean("1", "微信平台"));//1微信
                list.add(new TaskTypeBean("2", "微博平台"));//2微博
            }
        }
        Dialog dialog = new Dialog(context, R.style.MyDialog);// 创建自定义样式dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutmanager);
        TaskTypeAdapter taskTypeAdapter = new TaskTypeAdapter(context, list);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);

        tv_left.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        taskTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // Indexes the local list, which is the same list the adapter displays, so the
                // reported position matches the order built above.
                callBack.sure(list.get(pos).getTypeName(), list.get(pos).getTypeId());
                dialog.dismiss();
            }
        });
    }

    //点播频道
    public static void showOnDemandDialog(Activity context, DialogTaskTypeCallBack callBack) {
        List<TaskTypeBean> list = new ArrayList<>();
        list.add(new TaskTypeBean("1", "电视点播"));//电视点播
        list.add(new TaskTypeBean("2", "广播点播"));//广播点播
        Dialog dialog = new Dialog(context, R.style.MyDialog);// 创建自定义样式dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutmanager);
        TaskTypeAdapter taskTypeAdapter = new TaskTypeAdapter(context, list);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);

        tv_left.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        taskTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                callBack.sure(list.get(pos).getTypeName(), list.get(pos).getTypeId());
                dialog.dismiss();
            }
        });
    }

    //投稿发稿人重新编辑
    public static void showReprogrammingDialog(Activity context, DialogTaskTypeCallBack callBack) {
        List<TaskTypeBean> list = new ArrayList<>();
        list.add(new TaskTypeBean("1", "直接重编"));
        list.add(new TaskTypeBean("2", "退回发稿人重编"));
        Dialog dialog = new Dialog(context, R.style.MyDialog);// 创建自定义样式dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutmanager);
        TaskTypeAdapter taskTypeAdapter = new TaskTypeAdapter(context, list);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);

        tv_left.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        taskTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                callBack.sure(list.get(pos).getTypeName(), list.get(pos).getTypeId());
                dialog.dismiss();
            }
        });
    }

    //选择本地图或图片库
    public static void showLocalOrLineDialog(Activity context, DialogTaskTypeCallBack callBack) {
        List<TaskTypeBean> list = new ArrayList<>();
        list.add(new TaskTypeBean("1", "本地图"));
        list.add(new TaskTypeBean("2", "图片库"));
        Dialog dialog = new Dialog(context, R.style.MyDialog);// 创建自定义样式dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutmanager);
        TaskTypeAdapter taskTypeAdapter = new TaskTypeAdapter(context, list);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);

        tv_left.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        taskTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                callBack.sure(list.get(pos).getTypeName(), list.get(pos).getTypeId());
                dialog.dismiss();
            }
        });
    }

    //选择指挥中心
    public static void showSelectCenterDialog(Activity context, List<CommandCenterListBean> listDatas, DialogSelectCenterCallBack callBack) {
        Dialog dialog = new Dialog(context, R.style.MyDialog); // 创建自定义样式dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_task_type, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutmanager);
        // SelectCenterAdapter is given listDatas, and the click handler below indexes that same
        // list, so the position must come from the list shown here.
        SelectCenterAdapter taskTypeAdapter = new SelectCenterAdapter(context, listDatas);
        recycler.setAdapter(taskTypeAdapter);
        dialog.show();
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager w = context.getWindowManager();
        Display d = w.getDefaultDisplay();//取屏幕大小
        int x = (int) (d.getWidth() * 0.8);//设置宽
        dialog.getWindow().setLayout(x, LinearLayout.LayoutParams.WRAP_CONTENT);

        tv_left.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        taskTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
                // The nick comes first and the id second, the same name-then-id order that the
                // task-type dialogs use for their callbacks.
                callBack.sure(listDatas.get(pos).getUserNick(), listDatas.get(pos).getUserId());
                dialog.dismiss();
            }
        });
    }


}
