/*
 * Connects DriverInputVinFragment's tvInputVin field to the tv_input_vin view of the given layout,
 * and clears that field again on unbind.
 */
package com.renvenix.diagnose.activity.vin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.renvenix.diagnose.widget.view.VinDropdownEditText;
import com.us.evtavo.R;

public class DriverInputVinFragment_ViewBinding implements Unbinder {
  private DriverInputVinFragment target;

  @UiThread
  public DriverInputVinFragment_ViewBinding(DriverInputVinFragment target, View source) {
    this.target = target;

    // Throws if tv_input_vin is missing or is not a VinDropdownEditText, naming the field in the
    // message.
    target.tvInputVin = Utils.findRequiredViewAsType(source, R.id.tv_input_vin, "field 'tvInputVin'", VinDropdownEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverInputVinFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInputVin = null;
  }
}
