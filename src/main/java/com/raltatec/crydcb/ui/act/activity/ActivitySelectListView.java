/*
 * Adds nothing to BaseView; the selection and vote-detail screens both implement it.
 */
package com.raltatec.crydcb.ui.act.activity;

import com.raltatec.crydcb.base.mvp.BaseView;

public interface ActivitySelectListView extends BaseView {

}
