/*
 * Wires the views of an inflated layout into the fields of an IntegrationWithdrawalsFragment and
 * releases them again. The constructor looks up ten views by id in source and casts each one to
 * the declared type. unbind clears those same fields and may be called only once.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public final class IntegrationWithdrawalsFragment_ViewBinding implements Unbinder {
  private IntegrationWithdrawalsFragment target;

  /**
   * Must run on the UI thread after source has been inflated. findRequiredViewAsType throws
   * IllegalStateException when an id is absent or the view has another type, and the quoted field
   * name appears in that message.
   */
  @UiThread
  public IntegrationWithdrawalsFragment_ViewBinding(IntegrationWithdrawalsFragment target,
      View source) {
    this.target = target;

    // mTvMineIntegration is looked up under R.id.tv_ratio; the field name and the id differ.
    target.mTvMineIntegration = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'mTvMineIntegration'", TextView.class);
    target.mTvRechargeRule = Utils.findRequiredViewAsType(source, R.id.tv_recharge_rule, "field 'mTvRechargeRule'", TextView.class);
    // The toolbar views come from the com.fenrerix.video R class, while the other ids use
    // com.us.evtavo.R. Each id must exist in the layout inflated as source.
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_center, "field 'mTvToolbarCenter'", TextView.class);
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    target.mTvToolbarRight = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mBtSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'mBtSure'", TextView.class);
    target.mTvInputTip1 = Utils.findRequiredViewAsType(source, R.id.tv_input_tip1, "field 'mTvInputTip1'", TextView.class);
    target.mTvInputTip2 = Utils.findRequiredViewAsType(source, R.id.tv_input_tip2, "field 'mTvInputTip2'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second call finds null and throws instead of
   * running twice. After unbind, the fragment's ten view fields are all null.
   */
  @Override
  public void unbind() {
    IntegrationWithdrawalsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMineIntegration = null;
    target.mTvRechargeRule = null;
    target.mTvToolbarCenter = null;
    target.mTvToolbarLeft = null;
    target.mTvToolbarRight = null;
    target.mToolbar = null;
    target.mEtInput = null;
    target.mBtSure = null;
    target.mTvInputTip1 = null;
    target.mTvInputTip2 = null;
  }
}
