/*
 * Binds the views of a DynamicCommentTollFragment layout to the fragment's fields and clears them
 * again. The constructor looks up eight views by id in the given root view and checks each one
 * against its expected widget type. unbind nulls those same fields and drops the fragment
 * reference, so a second unbind is detected.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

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

public class DynamicCommentTollFragment_ViewBinding implements Unbinder {
  private DynamicCommentTollFragment target;

  /**
   * Utils.findRequiredViewAsType fails when an id is absent from source or its view has another
   * type, so the layout must contain all eight ids with these widget classes.
   */
  @UiThread
  public DynamicCommentTollFragment_ViewBinding(DynamicCommentTollFragment target, View source) {
    this.target = target;

    target.mTvChooseTip = Utils.findRequiredViewAsType(source, R.id.tv_choose_tip, "field 'mTvChooseTip'", TextView.class);
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
    target.mRbDaysGroup = Utils.findRequiredViewAsType(source, R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
    target.mLlCommentChooseMoneyItem = Utils.findRequiredViewAsType(source, R.id.ll_comment_choose_money_item, "field 'mLlCommentChooseMoneyItem'", LinearLayout.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mBtTop = Utils.findRequiredViewAsType(source, R.id.bt_top, "field 'mBtTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentTollFragment target = this.target;
    // Once target has been set to null, a second unbind throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChooseTip = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mRbDaysGroup = null;
    target.mLlCommentChooseMoneyItem = null;
    target.mEtInput = null;
    target.mBtTop = null;
  }
}
