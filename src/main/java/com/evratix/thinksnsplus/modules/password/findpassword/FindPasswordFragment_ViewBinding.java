/*
 * Binds the find-password fragment's layout views to its fields and routes clicks on the top close
 * view to the fragment's onViewClicked. The constructor performs every lookup at once. unbind
 * clears the same fields, detaches the click listener, and may run only once per binding.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.baseproject.widget.verificationcode.VerificationCodeView;

public class FindPasswordFragment_ViewBinding implements Unbinder {
  private FindPasswordFragment target;

  private View topCloseView;

  @UiThread
  public FindPasswordFragment_ViewBinding(final FindPasswordFragment target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the id is absent from source or the view has the wrong
    // type. The quoted text names the field or method in that error.
    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", DeleteEditText.class);
    target.mBtSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_send_vertify_code, "field 'mBtSendVertifyCode'", TextView.class);
    target.mRlSendVertifyCodeContainer = Utils.findRequiredView(source, R.id.rl_send_vertify_code_container, "field 'mRlSendVertifyCodeContainer'");
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    target.mCvtVerificationCode = Utils.findRequiredViewAsType(source, R.id.cvt_verification_code, "field 'mCvtVerificationCode'", VerificationCodeView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", PasswordEditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", PasswordEditText.class);
    target.mBtSure = Utils.findRequiredView(source, R.id.bt_sure, "field 'mBtSure'");
    target.mLlFindByPhone = Utils.findRequiredViewAsType(source, R.id.ll_find_by_phone, "field 'mLlFindByPhone'", LinearLayout.class);
    target.mEtEmial = Utils.findRequiredViewAsType(source, R.id.et_emial, "field 'mEtEmial'", DeleteEditText.class);
    target.mLlFindByEmail = Utils.findRequiredView(source, R.id.ll_find_by_email, "field 'mLlFindByEmail'");
    // The close view is kept in a field so that unbind can remove its listener afterwards.
    view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'onViewClicked'");
    topCloseView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordFragment target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, which stops this binding from keeping the
    // fragment reachable.
    this.target = null;

    target.mEtPhone = null;
    target.mBtSendVertifyCode = null;
    target.mRlSendVertifyCodeContainer = null;
    target.mIvVertifyLoading = null;
    target.mCvtVerificationCode = null;
    target.mEtPassword = null;
    target.mEtConfirmPassword = null;
    target.mBtSure = null;
    target.mLlFindByPhone = null;
    target.mEtEmial = null;
    target.mLlFindByEmail = null;

    // The anonymous listener holds the fragment, so detaching it lets the close view drop that
    // reference.
    topCloseView.setOnClickListener(null);
    topCloseView = null;
  }
}
