/*
 * Binds the personal-page fragment's views with ButterKnife. The constructor looks up each
 * required view in the source view by id, casts it and stores it in the matching field on the
 * target. It also puts a debouncing click listener on the head icon that forwards to
 * target.onViewClicked. unbind undoes this: it drops the target reference, nulls every field and
 * detaches the head icon listener. Because the constructor fills fields the fragment reads, it
 * must run on the UI thread before any bound field is touched.
 */
package com.evratix.thinksnsplus.modules.home.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.us.evtavo.R;
import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyFindPersonalPageFragment_ViewBinding implements Unbinder {
  private MyFindPersonalPageFragment target;

  /**
   * Kept separately so unbind can still reach the head icon and remove its listener after the
   * target's fields have been nulled.
   */
  private View headIconView;

  @UiThread
  public MyFindPersonalPageFragment_ViewBinding(final MyFindPersonalPageFragment target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException if the id is absent from source or
    // the view has the wrong type, so layout changes must keep every id below.
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.ll_personal_appbar, "field 'mAppbar'", AppBarLayout.class);
    // These two ids come from other modules' R classes, so the fragment's inflated layout must
    // include those modules' views.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tsvToolbar = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.tsv_toolbar, "field 'tsvToolbar'", TabSelectView.class);
    // One lookup serves both the field and the click binding, which is why the description string
    // names the method too.
    View view = Utils.findRequiredView(source, R.id.iv_head_icon, "field 'ivHeadIcon' and method 'onViewClicked'");
    target.ivHeadIcon = Utils.castView(view, R.id.iv_head_icon, "field 'ivHeadIcon'", UserAvatarView.class);
    headIconView = view;
    // The debouncing listener ignores further clicks, on this or other debounced views, until the
    // current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'tvUserIntro'", TextView.class);
    target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.tv_user_fans, "field 'mTvUserFans'", TextView.class);
    target.mTvUserFollow = Utils.findRequiredViewAsType(source, R.id.tv_user_follow, "field 'mTvUserFollow'", TextView.class);
    target.tvPersonalAddress = Utils.findRequiredViewAsType(source, R.id.tv_personal_address, "field 'tvPersonalAddress'", TextView.class);
    target.tvPersonalSex = Utils.findRequiredViewAsType(source, R.id.tv_personal_sex, "field 'tvPersonalSex'", TextView.class);
    target.tvPersonalBirth = Utils.findRequiredViewAsType(source, R.id.tv_personal_birth, "field 'tvPersonalBirth'", TextView.class);
    target.mFlTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'mFlTags'", TagFlowLayout.class);
    target.llPersonalHeader = Utils.findRequiredViewAsType(source, R.id.ll_personal_header, "field 'llPersonalHeader'", LinearLayout.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mLlFollowContainer = Utils.findRequiredViewAsType(source, R.id.ll_follow_container, "field 'mLlFollowContainer'", LinearLayout.class);
    target.mLlChatContainer = Utils.findRequiredViewAsType(source, R.id.ll_chat_container, "field 'mLlChatContainer'", LinearLayout.class);
    target.mLlBottomChatContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_chat_container, "field 'mLlBottomChatContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFindPersonalPageFragment target = this.target;
    // A second unbind call lands here and throws, because the reference was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any repeated call.
    this.target = null;

    target.mAppbar = null;
    target.mToolbar = null;
    target.tsvToolbar = null;
    target.ivHeadIcon = null;
    target.tvUserName = null;
    target.tvUserIntro = null;
    target.mTvUserFans = null;
    target.mTvUserFollow = null;
    target.tvPersonalAddress = null;
    target.tvPersonalSex = null;
    target.tvPersonalBirth = null;
    target.mFlTags = null;
    target.llPersonalHeader = null;
    target.mTvFollow = null;
    target.mLlFollowContainer = null;
    target.mLlChatContainer = null;
    target.mLlBottomChatContainer = null;

    // Removing the listener stops the view from holding the anonymous listener, which captures the
    // fragment.
    headIconView.setOnClickListener(null);
    headIconView = null;
  }
}
