/*
 * Binds a DiagnoseCheckFragment to views under a root view, filling its ivFlashlight and light
 * fields and sending clicks on five views to the fragment's single onClick. The constructor does
 * all lookups and wiring, and keeps each clickable view in a field. unbind uses those fields to
 * detach the listeners, so it must follow the constructor and may run only once.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class DiagnoseCheckFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private DiagnoseCheckFragment target;

  private View viewDiagnoseMainFlash;

  private View viewDiagnoseMainFullsysLayout;

  private View viewDiagnoseMainObdLayout;

  private View viewDiagnoseMainSpeed;

  private View viewDiagnoseMainMaintenanceLayout;

  @UiThread
  public DiagnoseCheckFragment_ViewBinding(final DiagnoseCheckFragment target, View source) {
    this.target = target;

    View view;
    target.ivFlashlight = Utils.findRequiredViewAsType(source, R.id.obd_icon_, "field 'ivFlashlight'", ImageView.class);
    // The flash view is looked up once and used twice, cast into the light field and registered as
    // a click source.
    view = Utils.findRequiredView(source, R.id.diagnose_main_flash, "field 'light' and method 'onClick'");
    target.light = Utils.castView(view, R.id.diagnose_main_flash, "field 'light'", RelativeLayout.class);
    viewDiagnoseMainFlash = view;
    // All five listeners call the same onClick, which must tell sources apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout and the three after it are bound only for clicks and get no fragment field.
    view = Utils.findRequiredView(source, R.id.diagnose_main_fullsys_layout, "method 'onClick'");
    viewDiagnoseMainFullsysLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diagnose_main_obd_layout, "method 'onClick'");
    viewDiagnoseMainObdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diagnose_main_speed, "method 'onClick'");
    viewDiagnoseMainSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diagnose_main_maintenance_layout, "method 'onClick'");
    viewDiagnoseMainMaintenanceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiagnoseCheckFragment target = this.target;
    // A second unbind fails here, and the local copy lets fields be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlashlight = null;
    target.light = null;

    // Clearing listeners drops each anonymous listener's reference to the fragment.
    viewDiagnoseMainFlash.setOnClickListener(null);
    viewDiagnoseMainFlash = null;
    viewDiagnoseMainFullsysLayout.setOnClickListener(null);
    viewDiagnoseMainFullsysLayout = null;
    viewDiagnoseMainObdLayout.setOnClickListener(null);
    viewDiagnoseMainObdLayout = null;
    viewDiagnoseMainSpeed.setOnClickListener(null);
    viewDiagnoseMainSpeed = null;
    viewDiagnoseMainMaintenanceLayout.setOnClickListener(null);
    viewDiagnoseMainMaintenanceLayout = null;
  }
}
