/*
 * Binds the InfoDetailsFragment's views and later releases them: the constructor, which must run
 * on the UI thread, looks up seven views under source and writes them into the fragment's fields.
 * unbind clears those fields together with its own target reference. Subclasses that override
 * unbind must call it, as @CallSuper marks.
 */
package com.evratix.thinksnsplus.modules.information.infodetails;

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

public class InfoDetailsFragment_ViewBinding implements Unbinder {
  private InfoDetailsFragment target;

  @UiThread
  public InfoDetailsFragment_ViewBinding(InfoDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view has
    // another type, with the quoted field name in the message; the four toolbar ids come from
    // com.fenrerix.video.R rather than the app's own R.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.behavior_demo_coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mDdDynamicTool = Utils.findRequiredViewAsType(source, R.id.dd_dynamic_tool, "field 'mDdDynamicTool'", DynamicDetailMenuView.class);
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_center, "field 'mTvToolbarCenter'", TextView.class);
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    target.mTvToolbarRight = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLLBottomMenuContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu_container, "field 'mLLBottomMenuContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the fragment again.
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mDdDynamicTool = null;
    target.mTvToolbarCenter = null;
    target.mTvToolbarLeft = null;
    target.mTvToolbarRight = null;
    target.mToolbar = null;
    target.mLLBottomMenuContainer = null;
  }
}
