/*
 * Butter Knife binding that sends clicks on tv_obd and tv_hml_obd to HMLOBDFragment.onViewClicked
 * through debouncing listeners. It keeps both views so that unbind can detach their listeners and
 * drop every reference. The target is cleared first, so a second unbind throws.
 */
package com.renvenix.diagnose.activity.sn;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;

public class HMLOBDFragment_ViewBinding implements Unbinder {
  private HMLOBDFragment target;

  private View obdView;

  private View hmlObdView;

  @UiThread
  public HMLOBDFragment_ViewBinding(final HMLOBDFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from the source layout, and it uses the
    // description string in that error.
    view = Utils.findRequiredView(source, R.id.tv_obd, "method 'onViewClicked'");
    obdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hml_obd, "method 'onViewClicked'");
    hmlObdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null target marks an earlier unbind, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    obdView.setOnClickListener(null);
    obdView = null;
    hmlObdView.setOnClickListener(null);
    hmlObdView = null;
  }
}
