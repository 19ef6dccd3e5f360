/*
 * Binds RegisterNamePwdFragment's views to its fields and routes taps on the close icon, the
 * have-account link and the privacy policy link to onViewClicked. The constructor looks up each
 * view as required. It keeps the clickable views in fields so that unbind can detach their
 * listeners and clear every reference.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;

public class RegisterNamePwdFragment_ViewBinding implements Unbinder {
    private RegisterNamePwdFragment target;

    private View viewTopClose;
    private View viewPrivacyPolicy;
    private View viewHaveAccount;
    @UiThread
    public RegisterNamePwdFragment_ViewBinding(final RegisterNamePwdFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from the layout or the view is of
        // another type; the description string names the field in that error.
        target.etRegistUsername = Utils.findRequiredViewAsType(source, R.id.et_regist_username, "field 'etRegistUsername'", DeleteEditText.class);
        target.etRegistSurePassword = Utils.findRequiredViewAsType(source, R.id.et_regist_sure_password, "field 'etRegistSurePassword'", PasswordEditText.class);
        target.btRegistRegist = Utils.findRequiredView(source, R.id.bt_regist_regist, "field 'btRegistRegist'");
        View view = Utils.findRequiredView(source, R.id.tv_have_account, "field 'tvHaveAccount' and method 'onViewClicked'");
        target.tvHaveAccount = view;
        // Kept separately from target.tvHaveAccount because unbind clears the target's fields
        // before it removes this listener.
        viewHaveAccount = view;
        // DebouncingOnClickListener drops taps that come in quick succession, then calls
        // onViewClicked with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'onViewClicked'");
        viewTopClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.us.thinkcarpro.R.id.tv_privacy_policy, "method 'onViewClicked'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterNamePwdFragment target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRegistUsername = null;
        target.etRegistSurePassword = null;
        target.btRegistRegist = null;
        target.tvHaveAccount = null;

        // Listeners are removed so the views no longer call into a fragment whose fields are now
        // null.
        viewHaveAccount.setOnClickListener(null);
        this.viewHaveAccount = null;
        viewTopClose.setOnClickListener(null);
        this.viewTopClose = null;
        viewPrivacyPolicy.setOnClickListener(null);
        this.viewPrivacyPolicy = null;
    }
}
