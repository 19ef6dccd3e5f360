/*
 * Binds the login form of the old-account binding screen into a BindOldAccountFragment: phone and
 * password inputs, a loading button, an error tip and an auto-complete input. As with any Unbinder
 * here, the constructor looks up and type-checks each view and assigns it, and unbind clears them
 * exactly once.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.LoadingButton;

public class BindOldAccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, and a second unbind then throws.
   */
  private BindOldAccountFragment target;

  @UiThread
  public BindOldAccountFragment_ViewBinding(BindOldAccountFragment target, View source) {
    this.target = target;

    // The views are looked up in the order shown, so a missing or mistyped id stops binding at
    // that field and leaves later fields unset.
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mBtLoginLogin = Utils.findRequiredViewAsType(source, R.id.bt_login_login, "field 'mBtLoginLogin'", LoadingButton.class);
    // This id comes from com.zenmeno.core's R, not the app R used by the other fields. The layout
    // must still contain it.
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    // The view with this id must be an AppCompatAutoCompleteTextView or a subclass of it, or the
    // cast check throws.
    target.mEtCompleteInput = Utils.findRequiredViewAsType(source, R.id.et_complete_input, "field 'mEtCompleteInput'", AppCompatAutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindOldAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mBtLoginLogin = null;
    target.mTvErrorTip = null;
    target.mEtCompleteInput = null;
  }
}
