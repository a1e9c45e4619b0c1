/*
 * Marker view contract for the detail screen, adding nothing beyond BaseView.
 */
package com.raltatec.crydcb.ui.act.linkmanuscriptdetails;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface LinkManuscriptdDetailsView extends BaseView {
}
