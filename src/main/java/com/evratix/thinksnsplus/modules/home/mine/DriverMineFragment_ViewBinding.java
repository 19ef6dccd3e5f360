/*
 * Connects DriverMineFragment's view fields to views in its inflated layout and sends clicks from
 * sixteen views to the fragment's single onViewClicked(View) handler. The constructor looks up
 * each id in the source view. It assigns the typed results to the target's fields and keeps every
 * clickable view in a private field of this class, so its listener can be removed later. unbind()
 * is meant to be called once after construction. It clears the fragment's view fields, detaches
 * every click listener and drops all held references; a second call throws IllegalStateException.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.UserAvatarView;

public class DriverMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this class fills; unbind() sets it to null and uses that null as the
   * marker that bindings are already cleared.
   */
  private DriverMineFragment target;

  /**
   * Held only so unbind() can detach the click listener; the same view also reaches the fragment
   * as mRlMembersEntrance.
   */
  private View membersEntranceView;

  /**
   * Like the other View fields below, this is kept only for listener removal in unbind(); the
   * fragment gets no field for these views.
   */
  private View headIconView;

  private View settingView;

  private View pointView;

  private View mineDeviceView;

  private View mineReportView;

  private View mineOrderView;

  private View diagnoseFeedbackView;

  private View firmwareFixView;

  private View contactUsView;

  private View invitationView;

  private View pointMallView;

  private View invitationTextView;

  private View shopView;

  private View pointsCenterView;

  private View userInfoContainerView;

  @UiThread
  public DriverMineFragment_ViewBinding(final DriverMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts, so a view whose class doesn't match the field's type
    // fails here rather than at first use.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'mTvUserSignature'", TextView.class);
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_points_size, "field 'tvTotalPoint'", TextView.class);
    target.rvMyDevice = Utils.findRequiredViewAsType(source, R.id.rv_my_device, "field 'rvMyDevice'", RecyclerView.class);
    // This id comes from com.us.thinkcarpro.R rather than the R imported above, and it must still
    // match a view present in the source layout.
    target.v_dot = Utils.findRequiredView(source, com.us.thinkcarpro.R.id.v_dot, "field 'v_dot'");
    target.rvDriverFree = Utils.findRequiredViewAsType(source, R.id.rv_driver_free, "field 'rvDriverFree'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvVinNum = Utils.findRequiredViewAsType(source, R.id.tv_vin_num, "field 'tvVinNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llDriverFree = Utils.findRequiredViewAsType(source, R.id.ll_driver_free, "field 'llDriverFree'", LinearLayout.class);
    target.llVinGet = Utils.findRequiredViewAsType(source, R.id.ll_vin_get, "field 'llVinGet'", TextView.class);
    // This view is both a field and a click source. It is looked up untyped first and then cast
    // for the field, and the untyped reference is saved for unbinding.
    View view = Utils.findRequiredView(source, R.id.rl_members_entrance, "field 'mRlMembersEntrance' and method 'onViewClicked'");
    target.mRlMembersEntrance = Utils.castView(view, R.id.rl_members_entrance, "field 'mRlMembersEntrance'", RelativeLayout.class);
    membersEntranceView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread, has run, so a burst of rapid taps produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls this same method with the tapped view, so the fragment must tell
        // sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mIvVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'mIvVipLogo'", ImageView.class);
    target.mIvMembersEntrance = Utils.findRequiredViewAsType(source, R.id.iv_members_entrance, "field 'mIvMembersEntrance'", ImageView.class);
    target.mTvVipText1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_text1, "field 'mTvVipText1'", TextView.class);
    target.mTvVipText2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_text2, "field 'mTvVipText2'", TextView.class);
    // From here on, views are bound only for clicks. The message names just the method, and the
    // view is kept in a private field rather than on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_head_icon, "method 'onViewClicked'");
    headIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point, "method 'onViewClicked'");
    pointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_device, "method 'onViewClicked'");
    mineDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_report, "method 'onViewClicked'");
    mineReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mine_order, "method 'onViewClicked'");
    mineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_diagnose_feedback, "method 'onViewClicked'");
    diagnoseFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_firmware_fix, "method 'onViewClicked'");
    firmwareFixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_contact_us, "method 'onViewClicked'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invitation, "method 'onViewClicked'");
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_mall, "method 'onViewClicked'");
    pointMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "method 'onViewClicked'");
    invitationTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onViewClicked'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_points_center, "method 'onViewClicked'");
    pointsCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding. A new clickable view needs a field above, a block here and a matching
    // release in unbind().
    view = Utils.findRequiredView(source, R.id.rl_userinfo_container, "method 'onViewClicked'");
    userInfoContainerView = view;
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
    // Copying target into a local lets the method keep using it after the field is cleared on the
    // next line.
    DriverMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so any later call to unbind() fails at the check above.
    this.target = null;

    // Only the fields the constructor assigned are cleared; the views bound solely for clicks
    // never had a fragment field.
    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.mTvUserSignature = null;
    target.tvTotalPoint = null;
    target.rvMyDevice = null;
    target.v_dot = null;
    target.rvDriverFree = null;
    target.tvCount = null;
    target.tvVinNum = null;
    target.tvTime = null;
    target.llDriverFree = null;
    target.llVinGet = null;
    target.mRlMembersEntrance = null;
    target.mIvVipLogo = null;
    target.mIvMembersEntrance = null;
    target.mTvVipText1 = null;
    target.mTvVipText2 = null;

    // Each anonymous listener captured the target fragment, so removing it from the view drops
    // that reference before the view reference itself is released.
    membersEntranceView.setOnClickListener(null);
    membersEntranceView = null;
    headIconView.setOnClickListener(null);
    headIconView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    pointView.setOnClickListener(null);
    pointView = null;
    mineDeviceView.setOnClickListener(null);
    mineDeviceView = null;
    mineReportView.setOnClickListener(null);
    mineReportView = null;
    mineOrderView.setOnClickListener(null);
    mineOrderView = null;
    diagnoseFeedbackView.setOnClickListener(null);
    diagnoseFeedbackView = null;
    firmwareFixView.setOnClickListener(null);
    firmwareFixView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    pointMallView.setOnClickListener(null);
    pointMallView = null;
    invitationTextView.setOnClickListener(null);
    invitationTextView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    pointsCenterView.setOnClickListener(null);
    pointsCenterView = null;
    userInfoContainerView.setOnClickListener(null);
    userInfoContainerView = null;
  }
}
