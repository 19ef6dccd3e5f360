/*
 * Butter Knife binding that, once constructed, looks up each required view in the fragment's root
 * view by id, casts it, and stores it in the fragment's fields. Thirteen of those views also get
 * click listeners that all forward to the fragment's onViewClicked. The same thirteen views are
 * kept in this class's own fields so that unbind can detach them. Call the constructor once per
 * inflated view and unbind at most once afterwards, before the views are thrown away.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.drawerlayout.widget.DrawerLayout;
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

public class CircleDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private CircleDetailFragment target;

  /**
   * The view fields hold only the views that got a listener, because unbind needs them to remove
   * it. Views bound without a listener are not stored here. Five of them have no field on the
   * fragment at all.
   */
  private View viewReportCircle;

  private View viewDetailContainer;

  private View viewEarningsContainer;

  private View viewBlackContainer;

  private View viewPermissionContainer;

  private View viewReportContainer;

  private View viewMemberContainer;

  private View viewExitCircle;

  private View viewCircleSubscrib;

  private View viewBack;

  private View viewSetting;

  private View viewShare;

  private View viewSearch;

  @UiThread
  public CircleDetailFragment_ViewBinding(final CircleDetailFragment target, View source) {
    this.target = target;

    // A single local is reused for each lookup, so each view is copied into its field before the
    // next lookup overwrites it.
    View view;
    // The quoted description is used only in error messages, so it should match the fragment's
    // field and method names.
    view = Utils.findRequiredView(source, R.id.tv_circle_subscrib, "field 'mTvCircleSubscrib' and method 'onViewClicked'");
    // The layout view must be a CheckBox or a subclass of it, otherwise castView throws.
    target.mTvCircleSubscrib = Utils.castView(view, R.id.tv_circle_subscrib, "field 'mTvCircleSubscrib'", CheckBox.class);
    viewCircleSubscrib = view;
    // DebouncingOnClickListener instances share one enabled flag and re-enable it on the next
    // main-thread post. A second tap on any of these bound views in the same frame is therefore
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the clicked view, so onViewClicked tells the
        // sources apart by that view, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_circle, "field 'mTvExitCircle' and method 'onViewClicked'");
    target.mTvExitCircle = Utils.castView(view, R.id.tv_exit_circle, "field 'mTvExitCircle'", TextView.class);
    viewExitCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earnings_container, "field 'mLlEarningsContainer' and method 'onViewClicked'");
    // The earnings, report, permission, black, report-container and member views are all cast to
    // CombinationButton, so their layout tags must be that widget.
    target.mLlEarningsContainer = Utils.castView(view, R.id.ll_earnings_container, "field 'mLlEarningsContainer'", CombinationButton.class);
    viewEarningsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_report_circle, "field 'mBtReportCircle' and method 'onViewClicked'");
    target.mBtReportCircle = Utils.castView(view, R.id.bt_report_circle, "field 'mBtReportCircle'", CombinationButton.class);
    viewReportCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_permission_container, "field 'mLlPermissionContainer' and method 'onViewClicked'");
    target.mLlPermissionContainer = Utils.castView(view, R.id.ll_permission_container, "field 'mLlPermissionContainer'", CombinationButton.class);
    viewPermissionContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_black_container, "field 'mLlBlackContainer' and method 'onViewClicked'");
    target.mLlBlackContainer = Utils.castView(view, R.id.ll_black_container, "field 'mLlBlackContainer'", CombinationButton.class);
    viewBlackContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report_container, "field 'mLlReportContainer' and method 'onViewClicked'");
    target.mLlReportContainer = Utils.castView(view, R.id.ll_report_container, "field 'mLlReportContainer'", CombinationButton.class);
    viewReportContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the cast
    // in one step and needs no local.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.circle_appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // This id comes from the com.zenmeno.core R class, not the app's own R. Moving the view into
    // another module's layout means changing the R used here.
    target.mIvRefresh = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mIvCircleHeadBg = Utils.findRequiredViewAsType(source, R.id.uc_zoomiv, "field 'mIvCircleHeadBg'", ImageView.class);
    target.mIvCircleHead = Utils.findRequiredViewAsType(source, R.id.iv_circle_head, "field 'mIvCircleHead'", ImageView.class);
    target.mTvCirclePostCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mTvCirclePostCount'", TextView.class);
    target.mTvCircleFounder = Utils.findRequiredViewAsType(source, R.id.tv_circle_tag, "field 'mTvCircleFounder'", TextView.class);
    target.mTvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'mTvCircleName'", TextView.class);
    target.mTvCirclePostOrder = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvCirclePostOrder'", TextView.class);
    target.mTvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_title, "field 'mTvCircleTitle'", TextView.class);
    target.mTvCircleMember = Utils.findRequiredViewAsType(source, R.id.tv_circle_member, "field 'mTvCircleMember'", TextView.class);
    target.mTvCircleDec = Utils.findRequiredViewAsType(source, R.id.tv_circle_dec, "field 'mTvCircleDec'", TextView.class);
    target.mTvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_circle_owner, "field 'mTvOwnerName'", TextView.class);
    // The introduction text must be the project's ExpandableTextView, not a plain TextView, for
    // this cast to pass.
    target.mTvCircleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'mTvCircleIntroduce'", ExpandableTextView.class);
    // mLine is kept as a plain View, so any view type is accepted, and its id comes from the core
    // R class.
    target.mLine = Utils.findRequiredView(source, com.zenmeno.core.R.id.v_line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar id comes from the com.fenrerix.video R class.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The send-post button is bound without a listener here, so any click handling for it has to
    // be set up elsewhere.
    target.mBtnSendPost = Utils.findRequiredViewAsType(source, R.id.btn_send_post, "field 'mBtnSendPost'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_container, "field 'mLlMemberContainer' and method 'onViewClicked'");
    target.mLlMemberContainer = Utils.castView(view, R.id.ll_member_container, "field 'mLlMemberContainer'", CombinationButton.class);
    viewMemberContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCircleNavigationContainer = Utils.findRequiredViewAsType(source, R.id.ll_circle_navigation_container, "field 'mLlCircleNavigationContainer'", LinearLayout.class);
    target.mLlIntroCountContainer = Utils.findRequiredViewAsType(source, R.id.ll_intro_container, "field 'mLlIntroCountContainer'", LinearLayout.class);
    target.mLlDynamicCountContainer = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_count_container, "field 'mLlDynamicCountContainer'", LinearLayout.class);
    // The detail container, back and search views are bound only for clicks. The fragment gets no
    // field for them, and they are reachable only through this class. The id iv_serach must match
    // the layout spelling exactly.
    view = Utils.findRequiredView(source, R.id.ll_detail_container, "method 'onViewClicked'");
    viewDetailContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_serach, "method 'onViewClicked'");
    viewSearch = view;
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
    CircleDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call fails at the check above instead
    // of clearing half-released state.
    this.target = null;

    // Nulling each fragment field drops the fragment's hold on the destroyed view tree. This lets
    // the views be collected while the fragment instance lives on.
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
    target.mTvCirclePostOrder = null;
    target.mTvCircleTitle = null;
    target.mTvCircleMember = null;
    target.mTvCircleDec = null;
    target.mTvOwnerName = null;
    target.mTvCircleIntroduce = null;
    target.mLine = null;
    target.mIvShare = null;
    target.mIvSetting = null;
    target.mToolbar = null;
    target.mBtnSendPost = null;
    target.mLlMemberContainer = null;
    target.mLlCircleNavigationContainer = null;
    target.mLlIntroCountContainer = null;
    target.mLlDynamicCountContainer = null;

    // Each anonymous listener captures target. Removing it from its view cuts the path from view
    // to fragment, and then the stored reference is dropped.
    viewCircleSubscrib.setOnClickListener(null);
    viewCircleSubscrib = null;
    viewExitCircle.setOnClickListener(null);
    viewExitCircle = null;
    viewEarningsContainer.setOnClickListener(null);
    viewEarningsContainer = null;
    viewReportCircle.setOnClickListener(null);
    viewReportCircle = null;
    viewPermissionContainer.setOnClickListener(null);
    viewPermissionContainer = null;
    viewBlackContainer.setOnClickListener(null);
    viewBlackContainer = null;
    viewReportContainer.setOnClickListener(null);
    viewReportContainer = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMemberContainer.setOnClickListener(null);
    viewMemberContainer = null;
    viewDetailContainer.setOnClickListener(null);
    viewDetailContainer = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
