/*
 * Binds the single RecyclerView field of ResetMainSoftFragment from a root view and clears it on
 * unbind, which throws if called twice.
 */
package com.renvenix.diagnose.activity.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrerix.video.R;

public class ResetMainSoftFragment_ViewBinding implements Unbinder {
  private ResetMainSoftFragment target;

  @UiThread
  public ResetMainSoftFragment_ViewBinding(ResetMainSoftFragment target, View source) {
    this.target = target;

    // The id comes from the imported com.fenrerix.video.R, so the layout must use that
    // recyclerView id; a missing view or another class makes the constructor throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetMainSoftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
