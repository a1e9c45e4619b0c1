/*
 * Marker view type for the annotation screen, adding nothing to BaseView.
 */
package com.raltatec.crydcb.ui.act.addcomments;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface AddCommentsView extends BaseView {
}
