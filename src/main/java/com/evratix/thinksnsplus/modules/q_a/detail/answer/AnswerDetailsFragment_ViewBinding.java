/*
 * Connects the answer-details fragment's eight view fields to views in its inflated layout, and
 * later clears them. The constructor looks up each view by id inside the given source view and
 * stores it on the target. unbind must then be called once to drop those references.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.DynamicDetailMenuView;
import com.evratix.baseproject.widget.EmptyView;

/**
 * @Describe 问题回答详情
 */
public class AnswerDetailsFragment_ViewBinding implements Unbinder {
  private AnswerDetailsFragment target;

  @UiThread
  public AnswerDetailsFragment_ViewBinding(AnswerDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name is what that error reports.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.behavior_demo_coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mDdDynamicTool = Utils.findRequiredViewAsType(source, R.id.dd_dynamic_tool, "field 'mDdDynamicTool'", DynamicDetailMenuView.class);
    // The toolbar ids come from the com.fenrerix.video resource class, not the app's R, so the layout
    // must include that toolbar.
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_center, "field 'mTvToolbarCenter'", TextView.class);
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    target.mTvToolbarRight = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLLBottomMenuContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu_container, "field 'mLLBottomMenuContainer'", ViewGroup.class);
    target.mAnswerEmptyView = Utils.findRequiredViewAsType(source, R.id.answer_empty_view, "field 'mAnswerEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailsFragment target = this.target;
    // Any unbind after the first ends here, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so once unbind returns neither this
    // binding nor the fragment holds these views.
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mDdDynamicTool = null;
    target.mTvToolbarCenter = null;
    target.mTvToolbarLeft = null;
    target.mTvToolbarRight = null;
    target.mToolbar = null;
    target.mLLBottomMenuContainer = null;
    target.mAnswerEmptyView = null;
  }
}
