/*
 * Connects ToolsFragment's annotated fields and click handlers to the views of its layout. The
 * constructor finds each required view in source and stores it on the fragment or in a private
 * field. Each tile gets a DebouncingOnClickListener that forwards to onClick or, for the speed
 * tile, to accelerationTimeClick. unbind reverses this by clearing the fragment's fields and every
 * listener, and a second call throws.
 */
package com.evratix.thinksnsplus.modules.home.tools;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class ToolsFragment_ViewBinding implements Unbinder {
  private ToolsFragment target;

  /**
   * These six views are kept so unbind can detach their listeners. Flash and speed are also stored
   * on the fragment; the other four exist only here.
   */
  private View viewFlash;

  private View viewSpeed;

  private View viewEasy;

  private View viewHml;

  private View viewRepairInfo;

  private View viewTpms;

  @UiThread
  public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
    this.target = target;

    View view;
    // If an id is missing or has the wrong type, the lookup fails with the quoted field
    // description, so the layout must contain every id used here.
    target.ivFlashlight = Utils.findRequiredViewAsType(source, R.id.obd_icon, "field 'ivFlashlight'", ImageView.class);
    target.toggleIcon = Utils.findRequiredViewAsType(source, R.id.toggle_icon, "field 'toggleIcon'", ImageView.class);
    // The flash tile is both a field and a click source, so it is found once, then cast and wired,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.diagnose_main_flash, "field 'light' and method 'onClick'");
    target.light = Utils.castView(view, R.id.diagnose_main_flash, "field 'light'", RelativeLayout.class);
    viewFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.diagnose_main_speed, "field 'speed' and method 'accelerationTimeClick'");
    target.speed = Utils.castView(view, R.id.diagnose_main_speed, "field 'speed'", RelativeLayout.class);
    viewSpeed = view;
    // Unlike the other tiles, the speed tile's listener calls accelerationTimeClick with no view
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.accelerationTimeClick();
      }
    });
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    view = Utils.findRequiredView(source, R.id.diagnose_main_repair_info, "method 'onClick'");
    viewRepairInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.diagnose_main_tpms, "method 'onClick'");
    viewTpms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.diagnose_main_easy, "method 'onClick'");
    viewEasy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.diagnose_main_hml, "method 'onClick'");
    viewHml = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsFragment target = this.target;
    // target becomes null below, so any later unbind stops here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlashlight = null;
    target.toggleIcon = null;
    target.light = null;
    target.speed = null;
    target.space = null;

    // Listeners are removed through the saved views rather than through the fragment, because four
    // of them were never stored on it.
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewSpeed.setOnClickListener(null);
    viewSpeed = null;
    viewRepairInfo.setOnClickListener(null);
    viewRepairInfo = null;
    viewTpms.setOnClickListener(null);
    viewTpms = null;
    viewEasy.setOnClickListener(null);
    viewEasy = null;
    viewHml.setOnClickListener(null);
    viewHml = null;
  }
}
