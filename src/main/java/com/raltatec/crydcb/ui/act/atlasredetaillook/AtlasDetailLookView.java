/*
 * Extends BaseView with two int-code callbacks, one per permission outcome.
 */
package com.raltatec.crydcb.ui.act.atlasredetaillook;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface AtlasDetailLookView  extends BaseView {

    void dealAgreenPermission(int what);

    void dealRefusePermission(int what);

}
