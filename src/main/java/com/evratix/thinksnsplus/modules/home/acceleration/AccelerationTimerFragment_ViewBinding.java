/*
 * Connects an AccelerationTimerFragment to its inflated layout by looking up each required child
 * view in source and assigning it to the matching fragment field. Only the start button gets a
 * listener, a debounced one that calls onStartClicked. Its view is kept privately so unbind can
 * detach that listener. unbind clears the fragment reference and every bound field, and a second
 * call throws.
 */
package com.evratix.thinksnsplus.modules.home.acceleration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.spinner.NiceSpinner;

public class AccelerationTimerFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which checks it to detect a repeated call.
   */
  private AccelerationTimerFragment target;

  /**
   * Holds the start button's view only so unbind can remove its click listener.
   */
  private View tvStartView;

  @UiThread
  public AccelerationTimerFragment_ViewBinding(final AccelerationTimerFragment target,
      View source) {
    this.target = target;

    target.ivRotateRed = Utils.findRequiredViewAsType(source, R.id.iv_rotate_red, "field 'ivRotateRed'", ImageView.class);
    target.ivRotateBlue = Utils.findRequiredViewAsType(source, R.id.iv_rotate_blue, "field 'ivRotateBlue'", ImageView.class);
    // The start view is looked up once as a plain View and then cast with castView, which throws
    // if it is not a Button. The same instance therefore serves both the field and the listener.
    View view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onStartClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", Button.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since only this control triggers onStartClicked.
        target.onStartClicked();
      }
    });
    target.tvCarSpeed = Utils.findRequiredViewAsType(source, R.id.tv_car_speed, "field 'tvCarSpeed'", TextView.class);
    // This id comes from com.us.thinkcarpro.R rather than the imported R, so the lookup succeeds
    // only if the inflated layout holds a view with that class's tv_car_model id.
    target.tvCarModel = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.llCarSpeed = Utils.findRequiredViewAsType(source, R.id.ll_car_speed, "field 'llCarSpeed'", LinearLayout.class);
    target.tvAccelerationTimerStart = Utils.findRequiredViewAsType(source, R.id.tv_acceleration_timer_start, "field 'tvAccelerationTimerStart'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'llTimer'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_acceleration_share, "field 'tvShare'", TextView.class);
    target.llTimerDialog = Utils.findRequiredViewAsType(source, R.id.ll_timer_dialog, "field 'llTimerDialog'", LinearLayout.class);
    target.tvDialogTime = Utils.findRequiredViewAsType(source, R.id.tv_dialog_time, "field 'tvDialogTime'", TextView.class);
    // The view at this id must be a NiceSpinner or a subclass of it, or construction throws.
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.rlTimerDialog = Utils.findRequiredViewAsType(source, R.id.rl_timer_dialog, "field 'rlTimerDialog'", RelativeLayout.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvStartState = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tvStartState'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccelerationTimerFragment target = this.target;
    // Throws if the bindings were already cleared, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRotateRed = null;
    target.ivRotateBlue = null;
    target.tvStart = null;
    target.tvCarSpeed = null;
    target.tvCarModel = null;
    target.llCarSpeed = null;
    target.tvAccelerationTimerStart = null;
    target.llSelect = null;
    target.tvTimer = null;
    target.llTimer = null;
    target.tvShare = null;
    target.llTimerDialog = null;
    target.tvDialogTime = null;
    target.niceSpinner = null;
    target.rlTimerDialog = null;
    target.tvPercent = null;
    target.tvStartState = null;
    target.tvNote = null;

    // Detaching the listener drops its captured reference to the fragment, so the button no longer
    // keeps the fragment reachable.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
