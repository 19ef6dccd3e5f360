/*
 * Binds the single recycler view field of DriverListSoftFragment from its root view and clears it
 * on unbind. A missing id or a view of another type fails at bind time with the field name in the
 * message.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.fenrerix.video.R;

public class DriverListSoftFragment_ViewBinding implements Unbinder {
  private DriverListSoftFragment target;

  @UiThread public DriverListSoftFragment_ViewBinding(DriverListSoftFragment target, View source) {
    this.target = target;
    
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper @Override public void unbind() {
    DriverListSoftFragment target = this.target;
    // Because target is nulled after this check, a second unbind throws instead of clearing the
    // field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mRecyclerView = null;
  }
}
