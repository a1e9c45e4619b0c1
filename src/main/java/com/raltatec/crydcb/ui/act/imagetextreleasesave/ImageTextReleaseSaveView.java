/*
 * Adds callbacks for granted and refused permissions, each given a request code.
 */
package com.raltatec.crydcb.ui.act.imagetextreleasesave;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface ImageTextReleaseSaveView extends BaseView {
    void dealAgreenPermission(int what);

    void dealRefusePermission(int what);
}
