/*
 * Adds nothing to BaseView; names the view type LoginPresenter reports to.
 */
package com.raltatec.crydcb.ui.act.login;

import com.raltatec.crydcb.base.mvp.BaseView;

interface LoginView extends BaseView {
}
