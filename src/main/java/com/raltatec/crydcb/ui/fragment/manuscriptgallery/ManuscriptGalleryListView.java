/*
 * View contract for the gallery list; adds nothing beyond BaseView.
 */
package com.raltatec.crydcb.ui.fragment.manuscriptgallery;

import com.raltatec.crydcb.base.mvp.BaseView;

interface ManuscriptGalleryListView  extends BaseView {


}
