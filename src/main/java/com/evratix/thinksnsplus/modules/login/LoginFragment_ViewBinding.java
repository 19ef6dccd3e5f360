/*
 * Binds the login fragment's views and click handlers with ButterKnife. The constructor looks up
 * each required view by id in the source view, assigns it to a field of the fragment, and attaches
 * debouncing listeners to three of them. Two listeners forward to onClick(View) and one to
 * onRegistClicked(). unbind() nulls every bound field and removes those listeners. It must run
 * once, after the constructor, and a second call throws.
 */
package com.evratix.thinksnsplus.modules.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.wcy.overscroll.OverScrollLayout;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks the binding as cleared.
   */
  private LoginFragment target;

  /**
   * These three references are kept so unbind() can remove the listeners after the fragment's
   * fields have been nulled.
   */
  private View viewTvLookAround;

  private View viewTvForgetPassword;

  private View viewTvRegist;

  /**
   * Every lookup below is required: if an id is absent from the source view or the view has the
   * wrong type, ButterKnife throws IllegalStateException, using the quoted field description in
   * its message.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.mBtLoginLogin = Utils.findRequiredView(source, R.id.bt_login_login, "field 'mBtLoginLogin'");
    // Fetched as a View first so the same reference can be cast into the field, saved for
    // unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_look_around, "field 'mTvLookAround' and method 'onClick'");
    target.mTvLookAround = Utils.castView(view, R.id.tv_look_around, "field 'mTvLookAround'", TextView.class);
    viewTvLookAround = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Look-around and forget-password share this handler, which must tell them apart by v's
        // id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onClick'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mEtCompleteInput = Utils.findRequiredViewAsType(source, R.id.et_complete_input, "field 'mEtCompleteInput'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onRegistClicked'");
    target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
    viewTvRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The register listener drops the clicked view and calls the no-argument handler.
        target.onRegistClicked();
      }
    });
    target.tvLoginByFb = Utils.findRequiredViewAsType(source, R.id.tv_login_by_fb, "field 'tvLoginByFb'", TextView.class);
    target.tvLoginByG = Utils.findRequiredViewAsType(source, R.id.tv_login_by_g, "field 'tvLoginByG'", TextView.class);
    target.tvLoginByT = Utils.findRequiredViewAsType(source, R.id.tv_login_by_t, "field 'tvLoginByT'", TextView.class);
    target.mFlPlaceholder = Utils.findRequiredViewAsType(source, R.id.fl_placeholder, "field 'mFlPlaceholder'", FrameLayout.class);
    target.mRlLoginByVertify = Utils.findRequiredViewAsType(source, R.id.rl_login_by_vertify, "field 'mRlLoginByVertify'", RelativeLayout.class);
    target.mEtLoginVertifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_vertify_code, "field 'mEtLoginVertifyCode'", EditText.class);
    target.mBtLoginSendVertifyCode = Utils.findRequiredViewAsType(source, R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode'", TextView.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    target.mRlTouristorContainer = Utils.findRequiredViewAsType(source, R.id.rl_touristor_container, "field 'mRlTouristorContainer'", RelativeLayout.class);
    // These two ids come from the com.zenmeno.core R class, not the app's R, so the layout must
    // include views defined in that module.
    target.mLlPsdContainer = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.ll_psd_container, "field 'mLlPsdContainer'", LinearLayout.class);
    target.overscroll = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.overscroll, "field 'overscroll'", OverScrollLayout.class);
    target.tvLastLoginType = Utils.findRequiredViewAsType(source, R.id.tv_last_login_type, "field 'tvLastLoginType'", TextView.class);
    target.ivTopClose = Utils.findRequiredViewAsType(source, R.id.iv_top_close, "field 'ivTopClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind() finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mBtLoginLogin = null;
    target.mTvLookAround = null;
    target.mTvForgetPassword = null;
    target.mIvClear = null;
    target.mEtCompleteInput = null;
    target.tvRegist = null;
    target.tvLoginByFb = null;
    target.tvLoginByG = null;
    target.tvLoginByT = null;
    target.mFlPlaceholder = null;
    target.mRlLoginByVertify = null;
    target.mEtLoginVertifyCode = null;
    target.mBtLoginSendVertifyCode = null;
    target.mIvVertifyLoading = null;
    target.mRlTouristorContainer = null;
    target.mLlPsdContainer = null;
    target.overscroll = null;
    target.tvLastLoginType = null;
    target.ivTopClose = null;

    // The saved view references are used here because target's fields were just set to null.
    viewTvLookAround.setOnClickListener(null);
    viewTvLookAround = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewTvRegist.setOnClickListener(null);
    viewTvRegist = null;
  }
}
