/*
 * Shows a task read-only by reusing TaskDetailsActivity's screen and overriding only the title bar
 * and the two hooks that set up actions and rights.
 */
package com.raltatec.crydcb.ui.act.taskcenter.taskdetails;

import android.os.Bundle;
import android.view.View;

import com.raltatec.crydcb.R;

/**
 * desc   : 任务查看详情（从任务消息进入，只查看，不提供任何操作）
 * <p>
 * Same layout, loading and attachment display as TaskDetailsActivity; every action area and both
 * toolbar actions stay hidden, as TaskDetailsActivity does when opened from topic details.
 */
public class TaskLookDetailsActivity extends TaskDetailsActivity {

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.task_detail), false, "", false, "");
    }

    /**
     * 只查看：隐藏所有操作区域
     */
    @Override
    public void setFunction() {
        // Every action container is hidden whatever the task's state, so no button the parent
        // would show for a given state stays reachable.
        tv_right.setVisibility(View.GONE);
        tv_righttwo.setVisibility(View.GONE);
        llMy.setVisibility(View.GONE);
        llSignin.setVisibility(View.GONE);
        llJinxingzhong.setVisibility(View.GONE);
        llYcs.setVisibility(View.GONE);
        llYwc.setVisibility(View.GONE);
        llYzz.setVisibility(View.GONE);
        llHsz.setVisibility(View.GONE);
    }

    /**
     * No action is offered here, so the menu rights change nothing.
     */
    @Override
    public void setPermissions() {
    }
}
