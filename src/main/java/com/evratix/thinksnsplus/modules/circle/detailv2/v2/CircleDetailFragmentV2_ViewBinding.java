/*
 * Binds the circle detail fragment's layout to its fields and click handling, ButterKnife style.
 * The constructor looks up each view in the inflated source by id, casts it to the field's type
 * and stores it on the target fragment. For 13 clickable views it also installs a debouncing
 * listener that forwards to the fragment's single onViewClicked. Those 13 views are kept here so
 * unbind can detach their listeners. The constructor runs on the UI thread after the layout is
 * inflated, and unbind is meant to be called once when the fragment's view goes away; a second
 * call throws.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.v2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.widget.ExpandableTextView;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class CircleDetailFragmentV2_ViewBinding implements Unbinder {
  private CircleDetailFragmentV2 target;

  /**
   * Clickable views kept only so unbind can clear their listeners; the last three (detail, back,
   * search) have no fragment field, so these are their only references.
   */
  private View subscribView;
  private View exitCircleView;
  private View earningsContainerView;
  private View reportCircleView;
  private View permissionContainerView;
  private View blackContainerView;
  private View reportContainerView;
  private View shareView;
  private View settingView;
  private View memberContainerView;
  private View detailContainerView;
  private View backView;
  private View searchView;

  /**
   * Every lookup uses a required finder, so a missing id throws IllegalStateException from inside
   * this constructor; the quoted description strings are used only to build that error message.
   */
  @UiThread
  public CircleDetailFragmentV2_ViewBinding(final CircleDetailFragmentV2 target, View source) {
    this.target = target;

    // The same local is reused for each clickable lookup: the assignment inside the castView call
    // captures the raw view before casting, so that object can be both stored in a field below and
    // given a listener.
    View view;
    // castView checks the found view against CheckBox and throws IllegalStateException with the
    // field description if the layout puts another widget type at this id.
    target.mTvCircleSubscrib = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_circle_subscrib, "field 'mTvCircleSubscrib' and method 'onViewClicked'"), R.id.tv_circle_subscrib, "field 'mTvCircleSubscrib'", CheckBox.class);
    subscribView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread has run the
    // re-enable step posted by the previous debounced click, so a double tap reaches onViewClicked
    // once; all 13 views share that handler, so the fragment must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvExitCircle = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_exit_circle, "field 'mTvExitCircle' and method 'onViewClicked'"), R.id.tv_exit_circle, "field 'mTvExitCircle'", TextView.class);
    exitCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The earnings, report, permission, black, report and member containers are all cast to
    // CombinationButton, so the layout must use that widget for each of these ids.
    target.mLlEarningsContainer = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_earnings_container, "field 'mLlEarningsContainer' and method 'onViewClicked'"), R.id.ll_earnings_container, "field 'mLlEarningsContainer'", CombinationButton.class);
    earningsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBtReportCircle = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_report_circle, "field 'mBtReportCircle' and method 'onViewClicked'"), R.id.bt_report_circle, "field 'mBtReportCircle'", CombinationButton.class);
    reportCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPermissionContainer = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_permission_container, "field 'mLlPermissionContainer' and method 'onViewClicked'"), R.id.ll_permission_container, "field 'mLlPermissionContainer'", CombinationButton.class);
    permissionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBlackContainer = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_black_container, "field 'mLlBlackContainer' and method 'onViewClicked'"), R.id.ll_black_container, "field 'mLlBlackContainer'", CombinationButton.class);
    blackContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlReportContainer = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_report_container, "field 'mLlReportContainer' and method 'onViewClicked'"), R.id.ll_report_container, "field 'mLlReportContainer'", CombinationButton.class);
    reportContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one call, used for views that need a field
    // but no listener.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.circle_appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // This id comes from the com.zenmeno.core R class, not the app's own. The inflated layout must
    // include a view carrying it.
    target.mIvRefresh = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    // Field and id names differ here and below (uc_zoomiv, tv_dynamic_count, tv_circle_tag), so
    // search by id when tracing a field back to the layout.
    target.mIvCircleHeadBg = Utils.findRequiredViewAsType(source, R.id.uc_zoomiv, "field 'mIvCircleHeadBg'", ImageView.class);
    target.mIvCircleHead = Utils.findRequiredViewAsType(source, R.id.iv_circle_head, "field 'mIvCircleHead'", ImageView.class);
    target.mTvCirclePostCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mTvCirclePostCount'", TextView.class);
    target.mTvCircleFounder = Utils.findRequiredViewAsType(source, R.id.tv_circle_tag, "field 'mTvCircleFounder'", TextView.class);
    target.mTvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'mTvCircleName'", TextView.class);
    target.mTvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_title, "field 'mTvCircleTitle'", TextView.class);
    target.mTvCircleMember = Utils.findRequiredViewAsType(source, R.id.tv_circle_member, "field 'mTvCircleMember'", TextView.class);
    target.mTvCircleDec = Utils.findRequiredViewAsType(source, R.id.tv_circle_dec, "field 'mTvCircleDec'", TextView.class);
    target.mTvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_circle_owner, "field 'mTvOwnerName'", TextView.class);
    // Cast to ExpandableTextView; a plain TextView at tv_introduce_content would fail the type
    // check.
    target.mTvCircleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'mTvCircleIntroduce'", ExpandableTextView.class);
    target.mIvShare = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'"), R.id.iv_share, "field 'mIvShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSetting = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'"), R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Toolbar id from the com.fenrerix.video R class. Same rule: the layout must contain it or binding
    // throws.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The send-post button gets a field but no listener from this binding, so any click handling
    // for it has to be attached elsewhere.
    target.mBtnSendPost = Utils.findRequiredViewAsType(source, R.id.btn_send_post, "field 'mBtnSendPost'", ImageView.class);
    target.mLlMemberContainer = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_member_container, "field 'mLlMemberContainer' and method 'onViewClicked'"), R.id.ll_member_container, "field 'mLlMemberContainer'", CombinationButton.class);
    memberContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCircleNavigationContainer = Utils.findRequiredViewAsType(source, R.id.ll_circle_navigation_container, "field 'mLlCircleNavigationContainer'", LinearLayout.class);
    target.mLlDynamicCountContainer = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_count_container, "field 'mLlDynamicCountContainer'", LinearLayout.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
    target.mRvCircleChatMember = Utils.findRequiredViewAsType(source, R.id.rv_circle_chat_member, "field 'mRvCircleChatMember'", RecyclerView.class);
    target.mTvCircleChatTag = Utils.findRequiredViewAsType(source, R.id.tv_circle_chat_tag, "field 'mTvCircleChatTag'", TextView.class);
    // Another name mismatch: the field mLlIntroCountContainer maps to ll_intro_container.
    target.mLlIntroCountContainer = Utils.findRequiredViewAsType(source, R.id.ll_intro_container, "field 'mLlIntroCountContainer'", LinearLayout.class);
    // Taken as a plain View with no cast, so any widget type at this id is accepted; like
    // mIvRefresh, its id comes from the core library's R class.
    target.mLine = Utils.findRequiredView(source, com.zenmeno.core.R.id.v_line, "field 'mLine'");
    target.mLlGroupContainer = Utils.findRequiredViewAsType(source, R.id.ll_group_container, "field 'mLlGroupContainer'", LinearLayout.class);
    target.mGroupLine = Utils.findRequiredView(source, R.id.v_group_line, "field 'mGroupLine'");
    // Method-only bindings: the fragment has no field for these views, so the description names
    // only onViewClicked and the view is remembered just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_detail_container, "method 'onViewClicked'");
    detailContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_serach, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailFragmentV2 target = this.target;
    // A second unbind call hits this check, because the first call set target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment holding views of a destroyed layout; fragment code
    // that touches them after unbind sees null.
    target.mTvCircleSubscrib = null;
    target.mTvExitCircle = null;
    target.mLlEarningsContainer = null;
    target.mBtReportCircle = null;
    target.mLlPermissionContainer = null;
    target.mLlBlackContainer = null;
    target.mLlReportContainer = null;
    target.mDrawer = null;
    target.mAppBarLayout = null;
    target.mIvRefresh = null;
    target.mIvCircleHeadBg = null;
    target.mIvCircleHead = null;
    target.mTvCirclePostCount = null;
    target.mTvCircleFounder = null;
    target.mTvCircleName = null;
    target.mTvCircleTitle = null;
    target.mTvCircleMember = null;
    target.mTvCircleDec = null;
    target.mTvOwnerName = null;
    target.mTvCircleIntroduce = null;
    target.mIvShare = null;
    target.mIvSetting = null;
    target.mToolbar = null;
    target.mBtnSendPost = null;
    target.mLlMemberContainer = null;
    target.mLlCircleNavigationContainer = null;
    target.mLlDynamicCountContainer = null;
    target.mRvCircleChatMember = null;
    target.mTvCircleChatTag = null;
    target.mLlIntroCountContainer = null;
    target.mLine = null;
    target.mLlGroupContainer = null;
    target.mGroupLine = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures the fragment; nulling the field then releases the view from this binding.
    subscribView.setOnClickListener(null);
    subscribView = null;
    exitCircleView.setOnClickListener(null);
    exitCircleView = null;
    earningsContainerView.setOnClickListener(null);
    earningsContainerView = null;
    reportCircleView.setOnClickListener(null);
    reportCircleView = null;
    permissionContainerView.setOnClickListener(null);
    permissionContainerView = null;
    blackContainerView.setOnClickListener(null);
    blackContainerView = null;
    reportContainerView.setOnClickListener(null);
    reportContainerView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    memberContainerView.setOnClickListener(null);
    memberContainerView = null;
    detailContainerView.setOnClickListener(null);
    detailContainerView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
