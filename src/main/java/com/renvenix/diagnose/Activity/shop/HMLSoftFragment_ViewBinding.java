/*
 * Looks up HMLSoftFragment's five views in the inflated layout, assigns them to its public fields,
 * and clears them again on unbind.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.fenrerix.video.R;

public class HMLSoftFragment_ViewBinding implements Unbinder {
  private HMLSoftFragment target;

  @UiThread
  public HMLSoftFragment_ViewBinding(HMLSoftFragment target, View source) {
    this.target = target;

    // This id comes from com.fenrerix.video.R and the others from com.us.evtavo.R. This matches the
    // R classes named in the field annotations.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view has
    // another type.
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tv_toolbar_center_outside, "field 'mTvToolbarCenter'", TextView.class);
    target.mBageView = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.bage_view, "field 'mBageView'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvShopCar = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes unbind one-shot. A second call finds null and throws
    // IllegalStateException.
    HMLSoftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvToolbarCenter = null;
    target.mBageView = null;
    target.mIvBack = null;
    target.mIvShopCar = null;
  }
}
