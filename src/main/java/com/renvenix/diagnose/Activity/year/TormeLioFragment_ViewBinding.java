/*
 * Connects TormeLioFragment's lv_year field to the lv_year ListView of the given layout, and
 * clears that field again on unbind.
 */
package com.renvenix.diagnose.activity.year;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;

public class TormeLioFragment_ViewBinding implements Unbinder {
  private TormeLioFragment target;

  @UiThread
  public TormeLioFragment_ViewBinding(TormeLioFragment target, View source) {
    this.target = target;

    target.lv_year = Utils.findRequiredViewAsType(source, R.id.lv_year, "field 'lv_year'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TormeLioFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_year = null;
  }
}
