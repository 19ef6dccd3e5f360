/*
 * Binds the brand ListView of SelectCarBrandFragment for ButterKnife when constructed, and clears
 * it in unbind.
 */
package com.renvenix.diagnose.activity.brand;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;

public class SelectCarBrandFragment_ViewBinding implements Unbinder {
  private SelectCarBrandFragment target;

  @UiThread
  public SelectCarBrandFragment_ViewBinding(SelectCarBrandFragment target, View source) {
    this.target = target;

    // Fails when the layout lacks lv_brand.
    target.lv_brand = Utils.findRequiredViewAsType(source, R.id.lv_brand, "field 'lv_brand'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarBrandFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_brand = null;
  }
}
