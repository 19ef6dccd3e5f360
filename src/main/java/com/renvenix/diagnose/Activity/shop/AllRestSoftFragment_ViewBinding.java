/*
 * Connects the fragment's RecyclerView field to the view with id recyclerView in the inflated
 * layout, failing when that view is missing or has the wrong type, and clears the field on unbind.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrerix.video.R;

public class AllRestSoftFragment_ViewBinding implements Unbinder {
  private AllRestSoftFragment target;

  @UiThread
  public AllRestSoftFragment_ViewBinding(AllRestSoftFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRestSoftFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
