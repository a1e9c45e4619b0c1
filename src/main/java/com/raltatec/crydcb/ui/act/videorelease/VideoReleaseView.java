package com.raltatec.crydcb.ui.act.videorelease;

import com.raltatec.crydcb.base.mvp.BaseProgressViewView;

/**
 * View side of the video release screen. It reports the outcome of a permission request for the
 * given type code.
 */
public interface VideoReleaseView extends BaseProgressViewView {

    /**
     * Called when the permission request identified by type was granted.
     */
    void dealAgreenPermission(int type);

    /**
     * Called when the permission request identified by type was refused.
     */
    void dealRefusePermission(int type);

}
