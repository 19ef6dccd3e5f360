/*
 * Binds the reward fragment's view fields to the views of an inflated layout, and clears them
 * again. The constructor looks up each id under the source view through ButterKnife's Utils and
 * writes the result straight into the fragment's fields. unbind nulls those same fields. This
 * object holds the fragment from construction until unbind, so unbind may run only once after the
 * constructor; a second call throws.
 */
package com.evratix.thinksnsplus.modules.q_a.reward;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.CombinationButton;

public class QARewardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it as null to tell that the bindings are
   * already cleared.
   */
  private QARewardFragment fragment;

  /**
   * Call on the UI thread with the fragment's inflated root, before the fragment reads any of
   * these fields.
   */
  @UiThread
  public QARewardFragment_ViewBinding(QARewardFragment target, View source) {
    // Stored first so that unbind can later reach the same target.
    this.fragment = target;

    // Every lookup here is required: a missing id, or a view of another class, throws at once with
    // a message naming the field string passed in.
    target.mTvChooseTip = Utils.findRequiredViewAsType(source, R.id.tv_choose_tip, "field 'mTvChooseTip'", TextView.class);
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
    // Both radio groups, the days group and the onlookers days group below, are bound along with
    // their three buttons each, so fragment code can read a choice from either the group or the
    // single buttons.
    target.mRbDaysGroup = Utils.findRequiredViewAsType(source, R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
    target.mTvInviteHint = Utils.findRequiredViewAsType(source, R.id.tv_invite_hint, "field 'mTvInviteHint'", TextView.class);
    target.mWcInvite = Utils.findRequiredViewAsType(source, R.id.wc_invite, "field 'mWcInvite'", CheckBox.class);
    target.mLlQaSetMoney = Utils.findRequiredViewAsType(source, R.id.ll_qa_set_money, "field 'mLlQaSetMoney'", LinearLayout.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mBtQaSelectExpert = Utils.findRequiredViewAsType(source, R.id.bt_qa_select_expert, "field 'mBtQaSelectExpert'", CombinationButton.class);
    target.mWcOnlooker = Utils.findRequiredViewAsType(source, R.id.wc_onlooker, "field 'mWcOnlooker'", CheckBox.class);
    target.mRlOnlooker = Utils.findRequiredViewAsType(source, R.id.rl_onlooker, "field 'mRlOnlooker'", RelativeLayout.class);
    target.mRbOnlookersOne = Utils.findRequiredViewAsType(source, R.id.rb_onlookers_one, "field 'mRbOnlookersOne'", RadioButton.class);
    target.mRbOnlookersTwo = Utils.findRequiredViewAsType(source, R.id.rb_onlookers_two, "field 'mRbOnlookersTwo'", RadioButton.class);
    target.mRbOnlookersThree = Utils.findRequiredViewAsType(source, R.id.rb_onlookers_three, "field 'mRbOnlookersThree'", RadioButton.class);
    target.mRbOnlookersDaysGroup = Utils.findRequiredViewAsType(source, R.id.rb_onlookers_days_group, "field 'mRbOnlookersDaysGroup'", RadioGroup.class);
    target.mLlQaSetOnlookersMoney = Utils.findRequiredViewAsType(source, R.id.ll_qa_set_onlookers_money, "field 'mLlQaSetOnlookersMoney'", LinearLayout.class);
    target.mBtPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'mBtPublish'", TextView.class);
    target.mTvRewardRule = Utils.findRequiredViewAsType(source, R.id.tv_reward_rule, "field 'mTvRewardRule'", TextView.class);
    target.mEtOnlookerInput = Utils.findRequiredViewAsType(source, R.id.et_onlooker_input, "field 'mEtOnlookerInput'", EditText.class);
    target.mLlOnlookerSetCustomMoney = Utils.findRequiredViewAsType(source, R.id.ll_onlooker_set_custom_money, "field 'mLlOnlookerSetCustomMoney'", LinearLayout.class);
    target.mRlInviteContainer = Utils.findRequiredViewAsType(source, R.id.rl_invite_container, "field 'mRlInviteContainer'", RelativeLayout.class);
    target.mCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mCustomMoney'", TextView.class);
    // Bound as a plain View with no type check, so a view of any class with this id is accepted.
    target.mLlInviteLine = Utils.findRequiredView(source, R.id.ll_invite_line, "field 'mLlInviteLine'");
  }

  /**
   * Undoes the constructor for the same target; after it returns, every field listed here reads
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    QARewardFragment target = this.fragment;
    // A repeated call finds the field already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding itself no longer keeps the fragment
    // reachable.
    this.fragment = null;

    // Nulling drops the fragment's references to the old view hierarchy; fragment code that runs
    // after unbind must not use these fields.
    target.mTvChooseTip = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mRbDaysGroup = null;
    target.mTvInviteHint = null;
    target.mWcInvite = null;
    target.mLlQaSetMoney = null;
    target.mEtInput = null;
    target.mBtQaSelectExpert = null;
    target.mWcOnlooker = null;
    target.mRlOnlooker = null;
    target.mRbOnlookersOne = null;
    target.mRbOnlookersTwo = null;
    target.mRbOnlookersThree = null;
    target.mRbOnlookersDaysGroup = null;
    target.mLlQaSetOnlookersMoney = null;
    target.mBtPublish = null;
    target.mTvRewardRule = null;
    target.mEtOnlookerInput = null;
    target.mLlOnlookerSetCustomMoney = null;
    target.mRlInviteContainer = null;
    target.mCustomMoney = null;
    target.mLlInviteLine = null;
  }
}
