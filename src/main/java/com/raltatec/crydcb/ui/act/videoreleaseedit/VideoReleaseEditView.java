/*
 * Adds permission grant and refusal callbacks, each keyed by a flag, to the progress view.
 */
package com.raltatec.crydcb.ui.act.videoreleaseedit;

import com.raltatec.crydcb.base.mvp.BaseProgressViewView;

public interface VideoReleaseEditView extends BaseProgressViewView {
    void dealAgreenPermission(int flag);

    void dealRefusePermission(int flag);
}
