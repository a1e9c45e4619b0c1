/*
 * Presenter callbacks for permission outcomes and for starting or abandoning an update download.
 */
package com.raltatec.crydcb.ui.act.set;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface SetView extends BaseView {
    void dealAgreenPermission(int tag);

    void dealRefusePermission(int tag);

    void goDownload(String downloadurl);

    void stopDownload();
}
