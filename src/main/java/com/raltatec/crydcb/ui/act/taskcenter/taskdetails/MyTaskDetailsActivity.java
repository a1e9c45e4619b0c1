/*
 * Narrows the task detail screen inherited from TaskDetailsActivity to what the task's executor
 * may do. setFunction hides every action area and title-bar button, then shows again only those
 * that match the task's state and the current user. setPermissions limits the in-progress area to
 * the finish action. setFunction reads bean, so it must run after the task has been loaded.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskdetails;

import android.view.View;

import com.raltatec.crydcb.utils.LoginUtils;

/**
 * desc   : 我的任务详情（从"我的任务"进入）
 * <p>
 * Same layout, loading and actions as TaskDetailsActivity. Only the executor's own actions are
 * offered: navigation, sign-in (when the task needs it and the user has not signed in yet) and
 * finishing an in-progress task (status 0 or 4). Every other area stays hidden.
 */
public class MyTaskDetailsActivity extends TaskDetailsActivity {

    @Override
    public void setFunction() {
        // Everything starts hidden, so only the branches below decide what appears.
        llMy.setVisibility(View.GONE);
        llJinxingzhong.setVisibility(View.GONE);
        llYcs.setVisibility(View.GONE);
        llYwc.setVisibility(View.GONE);
        llYzz.setVisibility(View.GONE);
        llHsz.setVisibility(View.GONE);
        llSignin.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
        tv_righttwo.setVisibility(View.GONE);

        // A deleted task returns here with every area still hidden.
        if (bean.getTask().isF_DeleteMark()) {
            //回收站里的任务不能操作
            return;
        }
        int status = bean.getTask().getF_TaskStatus();
        String executor = bean.getTask().getF_Executor();
        // Ownership is a substring match of the current login id within the executor text; a null
        // on either side means the user is not the executor.
        boolean isMine = executor != null && LoginUtils.getF_Id() != null && executor.contains(LoginUtils.getF_Id());
        if (isMine && (status == 0 || status == 4)) {
            //我执行的进行中任务：导航、签到、完成
            tv_right.setVisibility(View.VISIBLE);
            llJinxingzhong.setVisibility(View.VISIBLE);
            // Sign-in appears only when the task requires it and its register status is not 1; the
            // second title button then carries the sign-in label.
            if (bean.getTask().isIsNeedRegister() && bean.getTask().getRegisterStatus() != 1) {
                llSignin.setVisibility(View.VISIBLE);
                tv_righttwo.setVisibility(View.VISIBLE);
                tv_righttwo.setText("签到");
            }
        }
    }

    /**
     * In the in-progress area only finish is shown; delete, edit and stop belong to the task
     * center and its menu rights.
     */
    @Override
    public void setPermissions() {
        llJxzdelect.setVisibility(View.GONE);
        llJxzedit.setVisibility(View.GONE);
        llJxzover.setVisibility(View.GONE);
        // Finish stays visible even when the in-progress area itself is hidden; setFunction
        // decides whether that area shows at all.
        llJxzfinish.setVisibility(View.VISIBLE);
    }
}
