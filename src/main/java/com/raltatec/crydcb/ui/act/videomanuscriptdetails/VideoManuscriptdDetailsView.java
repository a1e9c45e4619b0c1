/*
 * Marker view type for the manuscript details screen; every callback it receives is declared by
 * BaseView.
 */
package com.raltatec.crydcb.ui.act.videomanuscriptdetails;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface VideoManuscriptdDetailsView extends BaseView {

}
