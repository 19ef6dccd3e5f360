/*
 * Binds the wallet fragment's views. The constructor looks up six views by resource id under the
 * given root view and stores them in the fragment's fields, and unbind clears the same six fields
 * so the fragment stops holding the views. unbind works only once per binding, because it nulls
 * its own target and throws IllegalStateException on a second call.
 */
package com.evratix.thinksnsplus.modules.wallet;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.CombinationButton;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named type. The quoted
    // field name is used in that error message.
    target.mTvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'mTvMineMoney'", TextView.class);
    target.mBtReCharge = Utils.findRequiredViewAsType(source, R.id.bt_recharge, "field 'mBtReCharge'", CombinationButton.class);
    target.mBtWithdraw = Utils.findRequiredViewAsType(source, R.id.bt_withdraw, "field 'mBtWithdraw'", CombinationButton.class);
    target.btMineIntegration = Utils.findRequiredViewAsType(source, R.id.bt_mine_integration, "field 'btMineIntegration'", CombinationButton.class);
    target.mTvReChargeAndWithdrawRule = Utils.findRequiredViewAsType(source, R.id.tv_recharge_and_withdraw_rule, "field 'mTvReChargeAndWithdrawRule'", TextView.class);
    target.getTvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_unit, "field 'getTvMineMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail fast instead of nulling the fields
    // again.
    this.target = null;

    target.mTvMineMoney = null;
    target.mBtReCharge = null;
    target.mBtWithdraw = null;
    target.btMineIntegration = null;
    target.mTvReChargeAndWithdrawRule = null;
    target.getTvMineMoney = null;
  }
}
