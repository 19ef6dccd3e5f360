/*
 * Binds the list, toolbar, title, badge, back button and cart views of a ResetSoftFragment to its
 * fields, and nulls those fields again on unbind, so the fragment must not use them after
 * unbinding.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrerix.video.R;

public class ResetSoftFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until the first unbind, and null afterwards, which marks the binding as
   * cleared.
   */
  private ResetSoftFragment target;

  @UiThread
  public ResetSoftFragment_ViewBinding(ResetSoftFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type,
    // so the layout must contain all six views. The ids come from three different R classes.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_toolbar_center_outside, "field 'mTvToolbarCenter'", TextView.class);
    target.mBageView = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.bage_view, "field 'mBageView'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    target.mIvShopCar = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetSoftFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvToolbarCenter = null;
    target.mBageView = null;
    target.mIvBack = null;
    target.mIvShopCar = null;
    target.mToolbar = null;
  }
}
