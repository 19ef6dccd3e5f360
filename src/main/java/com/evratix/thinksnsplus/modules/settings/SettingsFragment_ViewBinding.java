/*
 * Binds the settings screen's views into a SettingsFragment's fields and clears them again. The
 * constructor looks each view up by id in the given root view and stores it on the target. unbind
 * then drops the target and nulls every one of those fields, so it must follow the constructor
 * exactly once.
 */
package com.evratix.thinksnsplus.modules.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.baseproject.widget.button.LoadingButton;

public final class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Each lookup is optional: a missing id leaves the field null instead of failing, so this
    // binding also works with layouts that lack some of these views. The quoted name is only used
    // in the error raised when a view has the wrong type.
    target.mBtBlackList = Utils.findOptionalViewAsType(source, R.id.bt_blacklis, "field 'mBtBlackList'", CombinationButton.class);
    target.mBtFeedback = Utils.findOptionalViewAsType(source, R.id.bt_feedback, "field 'mBtFeedback'", CombinationButton.class);
    target.mBtLoginOut = Utils.findOptionalViewAsType(source, R.id.bt_login_out, "field 'mBtLoginOut'", LoadingButton.class);
    target.mBtSetVertify = Utils.findOptionalViewAsType(source, R.id.bt_set_vertify, "field 'mBtSetVertify'", CombinationButton.class);
    target.mBtChangePassword = Utils.findOptionalViewAsType(source, R.id.bt_change_password, "field 'mBtChangePassword'", CombinationButton.class);
    target.mBtChangeLanguage = Utils.findOptionalViewAsType(source, R.id.bt_change_language, "field 'mBtChangeLanguage'", CombinationButton.class);
    target.mBtCleanCache = Utils.findOptionalViewAsType(source, R.id.bt_clean_cache, "field 'mBtCleanCache'", CombinationButton.class);
    target.mBtAboutUs = Utils.findOptionalViewAsType(source, R.id.bt_about_us, "field 'mBtAboutUs'", CombinationButton.class);
    target.mBtAccountManager = Utils.findOptionalViewAsType(source, R.id.bt_account_manager, "field 'mBtAccountManager'", CombinationButton.class);
    // This is a separate field from mBtFeedback, bound to the id bt_feedbak rather than
    // bt_feedback; either, both or neither may end up set.
    target.mBtFeedBack = Utils.findOptionalViewAsType(source, R.id.bt_feedbak, "field 'mBtFeedBack'", CombinationButton.class);
    target.mBtCheckVersion = Utils.findOptionalViewAsType(source, R.id.bt_check_version, "field 'mBtCheckVersion'", CombinationButton.class);
    target.mRbOne = Utils.findOptionalViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findOptionalViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = Utils.findOptionalViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
    target.mRbDaysGroup = Utils.findOptionalViewAsType(source, R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
    target.mTvChooseTip = Utils.findOptionalViewAsType(source, R.id.tv_choose_tip, "field 'mTvChooseTip'", TextView.class);
    target.mTvMetric = Utils.findOptionalViewAsType(source, R.id.metric_unit, "field 'mTvMetric'", TextView.class);
    target.mTvImperial = Utils.findOptionalViewAsType(source, R.id.imperial_unit, "field 'mTvImperial'", TextView.class);
    target.btUploadLog = Utils.findOptionalViewAsType(source, R.id.bt_upload_log, "field 'btUploadLog'", CombinationButton.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind call reaches here with target already null and fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from keeping the view tree alive after the views are
    // gone; a field added to the constructor needs a matching line here.
    target.mBtBlackList = null;
    target.mBtFeedback = null;
    target.mBtLoginOut = null;
    target.mBtSetVertify = null;
    target.mBtChangePassword = null;
    target.mBtChangeLanguage = null;
    target.mBtCleanCache = null;
    target.mBtAboutUs = null;
    target.mBtAccountManager = null;
    target.mBtFeedBack = null;
    target.mBtCheckVersion = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mRbDaysGroup = null;
    target.mTvChooseTip = null;
    target.mTvMetric = null;
    target.mTvImperial = null;
    target.btUploadLog = null;
  }
}
