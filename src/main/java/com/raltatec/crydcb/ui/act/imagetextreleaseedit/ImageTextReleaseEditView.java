/*
 * Adds permission-grant and permission-refusal callbacks to the base view; the presenter passes
 * flag 1.
 */
package com.raltatec.crydcb.ui.act.imagetextreleaseedit;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface ImageTextReleaseEditView extends BaseView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
