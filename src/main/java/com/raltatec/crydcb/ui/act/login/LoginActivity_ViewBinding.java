/*
 * Connects LoginActivity's @BindView fields to views looked up by id under a root view, and nulls
 * them again on unbind. Each lookup throws if the id is missing or the view has another type, and
 * the message names the field.
 */
package com.raltatec.crydcb.ui.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatec.crydcb.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tvLoginPhoneTip = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_tip, "field 'tvLoginPhoneTip'", TextView.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.tvLoginVcodeTip = Utils.findRequiredViewAsType(source, R.id.tv_login_vcode_tip, "field 'tvLoginVcodeTip'", TextView.class);
    target.etLoginVcode = Utils.findRequiredViewAsType(source, R.id.et_login_vcode, "field 'etLoginVcode'", EditText.class);
    target.ivLoginRuleStatus = Utils.findRequiredViewAsType(source, R.id.iv_login_rule_status, "field 'ivLoginRuleStatus'", ImageView.class);
    target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'tvLoginRule'", TextView.class);
    target.tvLoginSubmit = Utils.findRequiredViewAsType(source, R.id.tv_login_submit, "field 'tvLoginSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginPhoneTip = null;
    target.etLoginAccount = null;
    target.tvLoginVcodeTip = null;
    target.etLoginVcode = null;
    target.ivLoginRuleStatus = null;
    target.tvLoginRule = null;
    target.tvLoginSubmit = null;
  }
}
