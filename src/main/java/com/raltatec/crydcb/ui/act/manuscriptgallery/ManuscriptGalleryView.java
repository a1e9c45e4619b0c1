/*
 * Callback contract for the manuscript gallery screen, adding nothing to BaseView.
 */
package com.raltatec.crydcb.ui.act.manuscriptgallery;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface ManuscriptGalleryView extends BaseView {

}
