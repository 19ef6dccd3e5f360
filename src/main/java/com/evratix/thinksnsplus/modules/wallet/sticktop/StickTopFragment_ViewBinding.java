/*
 * Binds views from an inflated layout into the view fields of a StickTopFragment, then clears them
 * again. The constructor looks up each view by resource id under the given root and stores it on
 * the target. unbind nulls those same fields and drops the target, so each instance can be unbound
 * only once after it is built.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class StickTopFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private StickTopFragment target;

  @UiThread
  public StickTopFragment_ViewBinding(StickTopFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
    target.mEtTopInput = Utils.findRequiredViewAsType(source, R.id.et_top_input, "field 'mEtTopInput'", EditText.class);
    target.mEtTopTotal = Utils.findRequiredViewAsType(source, R.id.et_top_total, "field 'mEtTopTotal'", EditText.class);
    target.mBtTop = Utils.findRequiredViewAsType(source, R.id.bt_top, "field 'mBtTop'", TextView.class);
    target.mTvDynamicTopDec = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_top_dec, "field 'mTvDynamicTopDec'", TextView.class);
    target.mRbDaysGroup = Utils.findRequiredViewAsType(source, R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
    target.mCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mCustomMoney'", TextView.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTotalMoney'", TextView.class);
    target.mTvEtFocusableTip = Utils.findRequiredViewAsType(source, R.id.tv_et_focusable_tip, "field 'mTvEtFocusableTip'", TextView.class);
    // Stored as a plain View, so only presence is checked, not type.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLlTopMoney = Utils.findRequiredViewAsType(source, R.id.ll_top_money, "field 'mLlTopMoney'", LinearLayout.class);
    target.mLlTopTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_top_total_money, "field 'mLlTopTotalMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickTopFragment target = this.target;
    // A second unbind call fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment stop referencing views from a layout it no longer uses.
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mEtTopInput = null;
    target.mEtTopTotal = null;
    target.mBtTop = null;
    target.mTvDynamicTopDec = null;
    target.mRbDaysGroup = null;
    target.mCustomMoney = null;
    target.mTotalMoney = null;
    target.mTvEtFocusableTip = null;
    target.mLine = null;
    target.mLlTopMoney = null;
    target.mLlTopTotalMoney = null;
  }
}
