/*
 * Reuses the parent's whole screen and list and only replaces the toolbar title.
 */
package com.raltatec.crydcb.ui.act.reviewers.manuscriptlist;

import android.os.Bundle;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.utils.AppMenuUtils;
import com.raltatec.crydcb.utils.UIUtils;

/**
 * desc   : 稿件（审核 II 菜单入口）
 * <p>
 * The same review list as ManuscriptListActivity, titled with the menu entry's name.
 */
public class ManuscripListNewActivity extends ManuscriptListActivity {

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        String name = AppMenuUtils.getNameAuditII();
        // A null or empty menu name falls back to the parent's default title.
        setShowTitle(true, name != null && name.length() > 0 ? name : UIUtils.getString(R.string.to_be_audited), false, "");
    }
}
