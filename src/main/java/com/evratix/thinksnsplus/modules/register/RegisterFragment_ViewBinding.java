/*
 * Wires the register fragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in a fragment field, and gives the close button a debounced handler that calls
 * the fragment's onViewClicked. unbind reverses this, clearing every field and removing the
 * listener, and may run only once per binding.
 */
package com.evratix.thinksnsplus.modules.register;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment; it is null once unbind has run, which is how a second unbind is detected.
   */
  private RegisterFragment fragment;

  /**
   * Close button, kept only so unbind can remove the click listener attached to it.
   */
  private View closeView;

  /**
   * Must run on the UI thread with view as the fragment's inflated root. Each lookup throws if its
   * id is absent or the view is not of the requested type, and the message names the field.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment fragment, View view) {
    this.fragment = fragment;

    fragment.mEtRegistSurePassword = Utils.findRequiredViewAsType(view, R.id.et_regist_sure_password, "field 'mEtRegistSurePassword'", PasswordEditText.class);
    fragment.mEtRegistPhone = Utils.findRequiredViewAsType(view, R.id.et_regist_phone, "field 'mEtRegistPhone'", DeleteEditText.class);
    fragment.mEtRegistUsername = Utils.findRequiredViewAsType(view, R.id.et_regist_username, "field 'mEtRegistUsername'", DeleteEditText.class);
    fragment.mEtRegisterEmail = Utils.findRequiredViewAsType(view, R.id.et_register_email, "field 'mEtRegisterEmail'", DeleteEditText.class);
    fragment.mBtRegistSendVertifyCode = Utils.findRequiredViewAsType(view, R.id.bt_regist_send_vertify_code, "field 'mBtRegistSendVertifyCode'", TextView.class);
    fragment.mIvVertifyLoading = Utils.findRequiredViewAsType(view, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    fragment.mEtRegistVertifyCode = Utils.findRequiredViewAsType(view, R.id.et_regist_vertify_code, "field 'mEtRegistVertifyCode'", DeleteEditText.class);
    fragment.mEtRegistPassword = Utils.findRequiredViewAsType(view, R.id.et_regist_password, "field 'mEtRegistPassword'", PasswordEditText.class);
    fragment.mBtRegistRegist = Utils.findRequiredViewAsType(view, R.id.bt_regist_regist, "field 'mBtRegistRegist'", ImageButton.class);
    fragment.mLlRegisterByPhone = Utils.findRequiredViewAsType(view, R.id.ll_register_by_phone, "field 'mLlRegisterByPhone'", LinearLayout.class);
    fragment.mLlRegisterByEmail = Utils.findRequiredViewAsType(view, R.id.ll_register_by_email, "field 'mLlRegisterByEmail'", LinearLayout.class);
    fragment.tvHaveAccout = Utils.findRequiredViewAsType(view, R.id.tv_have_accout, "field 'tvHaveAccout'", TextView.class);
    fragment.llRegisterEtPassword = Utils.findRequiredViewAsType(view, R.id.ll_register_et_password, "field 'llRegisterEtPassword'", LinearLayout.class);
    fragment.llRegisterEtSurePassword = Utils.findRequiredViewAsType(view, R.id.ll_register_et_sure_password, "field 'llRegisterEtSurePassword'", LinearLayout.class);
    fragment.rlTopHeaderLogo = Utils.findRequiredViewAsType(view, R.id.rl_top_header_logo, "field 'rlTopHeaderLogo'", RelativeLayout.class);
    fragment.tvUserNickname = Utils.findRequiredViewAsType(view, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    fragment.llTopHeaderTitle = Utils.findRequiredViewAsType(view, R.id.ll_top_header_title, "field 'llTopHeaderTitle'", LinearLayout.class);
    // From here view points at the close button, so no further lookups against the layout root can
    // follow this line.
    view = Utils.findRequiredView(view, R.id.iv_top_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap normally reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked();
      }
    });
  }

  /**
   * Releases the fragment's view references; a second call throws IllegalStateException because
   * the fragment field is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as spent, which the null check above relies on.
    this.fragment = null;

    // Nulling every bound view lets the views be garbage-collected independently of the fragment's
    // own lifetime.
    fragment.mEtRegistSurePassword = null;
    fragment.mEtRegistPhone = null;
    fragment.mEtRegistUsername = null;
    fragment.mEtRegisterEmail = null;
    fragment.mBtRegistSendVertifyCode = null;
    fragment.mIvVertifyLoading = null;
    fragment.mEtRegistVertifyCode = null;
    fragment.mEtRegistPassword = null;
    fragment.mBtRegistRegist = null;
    fragment.mLlRegisterByPhone = null;
    fragment.mLlRegisterByEmail = null;
    fragment.tvHaveAccout = null;
    fragment.llRegisterEtPassword = null;
    fragment.llRegisterEtSurePassword = null;
    fragment.rlTopHeaderLogo = null;
    fragment.tvUserNickname = null;
    fragment.llTopHeaderTitle = null;

    // Removing the listener drops the close button's hold on the anonymous handler, which captures
    // the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
