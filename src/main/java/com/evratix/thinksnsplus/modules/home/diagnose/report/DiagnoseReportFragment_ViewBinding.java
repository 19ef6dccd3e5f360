/*
 * Connects the fragment's toolbar field to the view with id toolbar inside the given layout, and
 * clears that field again on unbind.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrerix.video.R;

public class DiagnoseReportFragment_ViewBinding implements Unbinder {
  private DiagnoseReportFragment target;

  @UiThread
  public DiagnoseReportFragment_ViewBinding(DiagnoseReportFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a Toolbar, so the
    // fragment's layout must contain one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnoseReportFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
