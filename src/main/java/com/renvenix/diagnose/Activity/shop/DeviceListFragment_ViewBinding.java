/*
 * Binds the six view fields of DeviceListFragment from its root view, looking each one up by id
 * and checking its type. The recycler view comes from one resource class, the toolbar from a
 * second, and the other four views from a third. unbind clears the fields and may be called only
 * once per binding.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.fenrerix.video.R;

public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  @UiThread public DeviceListFragment_ViewBinding(DeviceListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view is
    // of another type, so a layout change shows up at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source,      R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_toolbar_center_outside, "field 'mTvToolbarCenter'", TextView.class);
    target.mBageView = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.bage_view, "field 'mBageView'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    target.mIvShopCar = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source,
            com.zenmeno.core.R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
  }

  @CallSuper @Override public void unbind() {
    DeviceListFragment target = this.target;
    // target is set to null just below, so a second unbind always throws instead of silently
    // clearing the fields again.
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
