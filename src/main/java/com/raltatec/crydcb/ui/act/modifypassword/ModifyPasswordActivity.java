/*
 * Lets the user change their password. A tap on tvSure checks that all three fields are filled and
 * that the two new entries match. It then sends the trimmed old and new passwords through
 * ModifyPasswordPresenter with flag 1. The outcome returns through the BaseView callbacks. An
 * empty result with flag 1 stores the new password under "secret" in shared preferences, shows a
 * success toast and closes the screen. A failure shows the error text as a toast.
 */
package com.raltatec.crydcb.ui.act.modifypassword;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.base.BaseActivity;
import com.raltatec.crydcb.utils.CustomToast;
import com.raltatec.crydcb.utils.SharedPreferenceUtil;
import com.raltatec.crydcb.utils.UIUtils;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordView {

    @BindView(R.id.et_old_pass)
    EditText etOldPass;
    @BindView(R.id.et_new_pass)
    EditText etNewPass;
    @BindView(R.id.et_new_pass_once)
    EditText etNewPassOnce;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return new ModifyPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_activity_modify_password;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.modify_password), false, null);
    }

    @Override
    protected void initData() {
        // The activity itself is the listener. Its onClick overrides a supertype method and
        // filters clicks by view id.
        tvSure.setOnClickListener(this);
    }

    @Override
    public void loadStart(Object o, int flag) {

    }

    @Override
    public void loadFail(Object o, int flag) {
        // The presenter's onError passes a String, which satisfies this CharSequence cast.
        CustomToast.showShortGravityCenter((CharSequence) o);

    }

    /**
     * Completion is handled only in loadEmpty. A result routed to onSuccess leaves the screen open
     * with no feedback.
     */
    @Override
    public void loadSuccess(Object o, int flag) {
    }

    @Override
    public void loadEmpty(Object o, int flag) {
        if(flag==1){
            // Stores the same trimmed value that was sent in the request, so "abc " is saved as
            // "abc".
            SharedPreferenceUtil.getInstance().setString("secret", etNewPass.getText().toString().trim());
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.modify_password_success));
            finish();
        }
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Checks run in order and stop at the first problem, so only one toast appears per
            // tap.
            if (etOldPass.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_old_password));
                return;
            }
            if (etNewPass.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_new_password));
                return;
            }
            if (etNewPassOnce.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.once_again_new_password));
                return;
            }
            // Compares the untrimmed text, so "abc" and "abc " are rejected as different. Two
            // identical entries of "abc " pass, and "abc" is sent.
            if (!etNewPass.getText().toString().equals(etNewPassOnce.getText().toString())) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.passwords_entered_different));
                return;
            }
            // Flag 1 must match the check in loadEmpty, or a successful change would never be
            // saved or close the screen.
            mPresenter.requestLoginOut(1,etOldPass.getText().toString().trim(),etNewPass.getText().toString().trim());
        }
    }

}
