/*
 * Presenter for RicheditorView; it only hands the view to BasePresenter.
 */
package com.raltatec.crydcb.ui.act.richeditor;

import com.raltatec.crydcb.base.mvp.BasePresenter;

public class RicheditorPresenter extends BasePresenter<RicheditorView> {
    public RicheditorPresenter(RicheditorView baseView) {
        super(baseView);
    }
}
