/*
 * View contract for the live review screen; it adds no methods to BaseView.
 */
package com.raltatec.crydcb.ui.fragment.videolibrary.livereview;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface LiveReviewView extends BaseView {
}
