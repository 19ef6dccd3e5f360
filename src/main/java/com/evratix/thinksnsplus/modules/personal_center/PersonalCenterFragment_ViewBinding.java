/*
 * Binds PersonalCenterFragment's view fields to views in an inflated layout and routes clicks on
 * the back and more icons to the fragment's onClick. The constructor looks up each id and casts
 * it, throwing if a view is missing or has the wrong type. unbind reverses the work, clearing the
 * fields and both click listeners, and may be called only once.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  private PersonalCenterFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it; moreView serves the same role for
   * the more icon.
   */
  private View backView;

  private View moreView;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method only for the error message thrown when the
    // id is not found in source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // Both icons call the same target.onClick with the clicked view, so the fragment tells them
    // apart by that view; the debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlToolbarContainer = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_container, "field 'mRlToolbarContainer'", RelativeLayout.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mLlFollowContainer = Utils.findRequiredViewAsType(source, R.id.ll_follow_container, "field 'mLlFollowContainer'", LinearLayout.class);
    target.mLLRewardContainer = Utils.findRequiredViewAsType(source, R.id.ll_reward_container, "field 'mLLRewardContainer'", LinearLayout.class);
    // Bound as a plain View, with no cast.
    target.mLineReward = Utils.findRequiredView(source, R.id.view_line_reward, "field 'mLineReward'");
    target.mLlChatContainer = Utils.findRequiredViewAsType(source, R.id.ll_chat_container, "field 'mLlChatContainer'", LinearLayout.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mLlToolbarContainerParent = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_container_parent, "field 'mLlToolbarContainerParent'", LinearLayout.class);
    // This id comes from com.zenmeno.core.R, not the app's R. The inflated layout must contain the
    // view under that library's id.
    target.mIvRefresh = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
  }


  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvMore = null;
    target.mRlToolbarContainer = null;
    target.mTvFollow = null;
    target.mLlFollowContainer = null;
    target.mLLRewardContainer = null;
    target.mLineReward = null;
    target.mLlChatContainer = null;
    target.mLlBottomContainer = null;
    target.mLlToolbarContainerParent = null;
    target.mIvRefresh = null;

    // Listeners are removed after the fields are cleared; this drops the anonymous listeners that
    // hold the fragment.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
