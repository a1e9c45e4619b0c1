/*
 * A contract for the password screen that adds nothing to BaseView's callbacks.
 */
package com.raltatec.crydcb.ui.act.modifypassword;

import com.raltatec.crydcb.base.mvp.BaseView;

interface ModifyPasswordView extends BaseView {
}
