/*
 * Screen contract for the reporter fragment, adding nothing to BaseView.
 */
package com.raltatec.crydcb.ui.fragment.main.reporter;

import com.raltatec.crydcb.base.mvp.BaseView;

interface ReporterView extends BaseView {

}
