/*
 * Connects NewMineFragment's layout to its fields and click handler, then undoes that on teardown.
 * The constructor finds each view by id in the inflated source and assigns the nine view fields
 * the fragment declares. It also gives each of the fourteen clickable views a debouncing listener
 * that calls onViewClicked. Every clickable view is kept in a private field here, which lets
 * unbind remove those listeners later. unbind must run once, after the constructor, and it clears
 * both the fragment's fields and this object's references.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private NewMineFragment target;

  /**
   * Views that carry a click listener, held so that unbind can detach each one; the names follow
   * the clicked views rather than the fragment's fields.
   */
  private View personalPageView;
  private View accountManagentView;
  private View firmwareFixView;
  private View settingView;
  private View diagnoseFeedbackView;
  private View userInfoContainerView;
  private View deviceActivityView;
  private View mineDeviceView;
  private View headIconView;
  private View mineOrderView;
  private View mineReportView;
  private View mineCartView;
  private View mineRewardsView;
  private View faqView;

  /**
   * Must run on the UI thread with a source view that contains every id below. ButterKnife's
   * findRequiredView throws when an id is missing, and the description string names the field or
   * method in that error.
   */
  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    // These three views only display data and get no listener.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'mTvUserSignature'", TextView.class);
    View view;
    // For views with both a fragment field and a click, the raw view is found once, cast for the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_personal_page, "field 'btPersonalPage' and method 'onViewClicked'");
    target.btPersonalPage = Utils.castView(view, R.id.bt_personal_page, "field 'btPersonalPage'", CombinationButton.class);
    personalPageView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread
    // re-enables it after the previous one. It then passes the view on, so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_account_managent, "field 'btAccountManagent' and method 'onViewClicked'");
    target.btAccountManagent = Utils.castView(view, R.id.bt_account_managent, "field 'btAccountManagent'", CombinationButton.class);
    accountManagentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The firmware button is assigned to the field named jaldaVanFix, matching the fragment's
    // declaration.
    view = Utils.findRequiredView(source, R.id.bt_firmware_fix, "field 'jaldaVanFix' and method 'onViewClicked'");
    target.jaldaVanFix = Utils.castView(view, R.id.bt_firmware_fix, "field 'jaldaVanFix'", CombinationButton.class);
    firmwareFixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onViewClicked'");
    target.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", CombinationButton.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_diagnose_feedback, "field 'btDiagnoseFeedback' and method 'onViewClicked'");
    target.btDiagnoseFeedback = Utils.castView(view, R.id.bt_diagnose_feedback, "field 'btDiagnoseFeedback'", CombinationButton.class);
    diagnoseFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userinfo_container, "field 'rlUserinfoContainer' and method 'onViewClicked'");
    target.rlUserinfoContainer = Utils.castView(view, R.id.rl_userinfo_container, "field 'rlUserinfoContainer'", RelativeLayout.class);
    userInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no field in the fragment, only a click listener, so each lookup
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.bt_device_activi, "method 'onViewClicked'");
    deviceActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_device, "method 'onViewClicked'");
    mineDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_icon, "method 'onViewClicked'");
    headIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_order, "method 'onViewClicked'");
    mineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_report, "method 'onViewClicked'");
    mineReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_cart, "method 'onViewClicked'");
    mineCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_rewards, "method 'onViewClicked'");
    mineRewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_faq, "method 'onViewClicked'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before any clearing, so a second call fails fast with the
    // exception below instead of touching stale views.
    NewMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree it no longer shows.
    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.mTvUserSignature = null;
    target.btPersonalPage = null;
    target.btAccountManagent = null;
    target.jaldaVanFix = null;
    target.btSetting = null;
    target.btDiagnoseFeedback = null;
    target.rlUserinfoContainer = null;

    // Each kept view first loses its listener, whose anonymous class holds the fragment, and then
    // loses its reference here.
    personalPageView.setOnClickListener(null);
    personalPageView = null;
    accountManagentView.setOnClickListener(null);
    accountManagentView = null;
    firmwareFixView.setOnClickListener(null);
    firmwareFixView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    diagnoseFeedbackView.setOnClickListener(null);
    diagnoseFeedbackView = null;
    userInfoContainerView.setOnClickListener(null);
    userInfoContainerView = null;
    deviceActivityView.setOnClickListener(null);
    deviceActivityView = null;
    mineDeviceView.setOnClickListener(null);
    mineDeviceView = null;
    headIconView.setOnClickListener(null);
    headIconView = null;
    mineOrderView.setOnClickListener(null);
    mineOrderView = null;
    mineReportView.setOnClickListener(null);
    mineReportView = null;
    mineCartView.setOnClickListener(null);
    mineCartView = null;
    mineRewardsView.setOnClickListener(null);
    mineRewardsView = null;
    faqView.setOnClickListener(null);
    faqView = null;
  }
}
