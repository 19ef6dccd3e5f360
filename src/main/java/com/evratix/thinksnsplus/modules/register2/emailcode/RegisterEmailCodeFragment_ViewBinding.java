/*
 * Binds the fragment's views and click handlers once its layout exists, and clears them again on
 * unbind. Each field is looked up by id and must exist in the layout. The close view and the
 * have-account view both forward their clicks to onViewClicked.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.verificationcode.VerificationCodeView;

public class RegisterEmailCodeFragment_ViewBinding implements Unbinder {
    private RegisterEmailCodeFragment target;
    private View mTopCloseView;
    private View mHaveAccountView;

    @UiThread
    public RegisterEmailCodeFragment_ViewBinding(final RegisterEmailCodeFragment target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when the id is absent or the view has
        // another type, naming the field or method in the message.
        target.etRegisterEmail = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'etRegisterEmail'", DeleteEditText.class);
        target.btRegistSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_regist_send_vertify_code, "field 'btRegistSendVertifyCode'", TextView.class);
        target.ivVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'ivVertifyLoading'", ImageView.class);
        target.rlSendVertifyCodeContainer = Utils.findRequiredView(source, R.id.rl_send_vertify_code_container, "field 'rlSendVertifyCodeContainer'");
        target.btSure = Utils.findRequiredView(source, com.zenmeno.core.R.id.bt_sure, "field 'btSure'");
        target.cvtVerificationCode = Utils.findRequiredViewAsType(source, R.id.cvt_verification_code, "field 'cvtVerificationCode'", VerificationCodeView.class);
        mTopCloseView = Utils.findRequiredView(source, R.id.iv_top_close, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding one to the
        // fragment.
        mTopCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        mHaveAccountView = Utils.findRequiredView(source, R.id.tv_have_account, "method 'onViewClicked'");
        mHaveAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // unbind may run only once; a second call finds target null and throws. The fields and
        // listeners are nulled so that this binding no longer keeps the fragment or its views
        // reachable.
        RegisterEmailCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRegisterEmail = null;
        target.btRegistSendVertifyCode = null;
        target.ivVertifyLoading = null;
        target.rlSendVertifyCodeContainer = null;
        target.btSure = null;
        target.cvtVerificationCode = null;

        mTopCloseView.setOnClickListener(null);
        mTopCloseView = null;
        mHaveAccountView.setOnClickListener(null);
        mHaveAccountView = null;
    }
}
