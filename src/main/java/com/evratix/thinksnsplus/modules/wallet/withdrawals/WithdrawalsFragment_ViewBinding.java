/*
 * Binds six view fields of a WithdrawalsFragment from a root View and clears them again on unbind.
 * The constructor looks up each field by id with findRequiredViewAsType, which fails with the
 * quoted field name if a view is missing or of another type. unbind drops the target reference
 * first, so the binding works only once.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.CombinationButton;

public class WithdrawalsFragment_ViewBinding implements Unbinder {
  private WithdrawalsFragment target;

  @UiThread
  public WithdrawalsFragment_ViewBinding(WithdrawalsFragment target, View source) {
    this.target = target;

    target.mEtWithdrawInput =
        Utils.findRequiredViewAsType(
            source, R.id.et_withdraw_input, "field 'mEtWithdrawInput'", EditText.class);
    target.mBtWithdrawStyle =
        Utils.findRequiredViewAsType(
            source, R.id.bt_withdraw_style, "field 'mBtWithdrawStyle'", CombinationButton.class);
    target.mEtWithdrawAccountInput =
        Utils.findRequiredViewAsType(
            source,
            R.id.et_withdraw_account_input,
            "field 'mEtWithdrawAccountInput'",
            EditText.class);
    // The confirm control is found as a TextView, so its layout view must be a TextView or a
    // subclass of it.
    target.mBtSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'mBtSure'", TextView.class);
    target.mTvWithdrawDec =
        Utils.findRequiredViewAsType(
            source, R.id.tv_withdraw_dec, "field 'mTvWithdrawDec'", TextView.class);
    // The lookup order has no meaning; if any id is missing, the fields assigned before it stay
    // set and the ones after it stay unset.
    target.mCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mCustomMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsFragment target = this.target;
    // A second unbind throws, because the target field was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the fragment object itself lives on.
    target.mEtWithdrawInput = null;
    target.mBtWithdrawStyle = null;
    target.mEtWithdrawAccountInput = null;
    target.mBtSure = null;
    target.mTvWithdrawDec = null;
    target.mCustomMoney = null;
  }
}
