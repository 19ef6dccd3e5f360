/*
 * Finds the model list view in the inflated layout and assigns it to the fragment's lv_model.
 * unbind clears that field once and throws if it is called again.
 */
package com.renvenix.diagnose.activity.model;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;

public class SelectCarModelFragment_ViewBinding implements Unbinder {
  private SelectCarModelFragment fragment;

  @UiThread
  public SelectCarModelFragment_ViewBinding(SelectCarModelFragment target, View source) {
    this.fragment = target;

    target.lv_model = Utils.findRequiredViewAsType(source, R.id.lv_model, "field 'lv_model'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarModelFragment target = this.fragment;
    // A null fragment means the bindings were already cleared, so a repeated unbind fails here
    // rather than touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.lv_model = null;
  }
}
