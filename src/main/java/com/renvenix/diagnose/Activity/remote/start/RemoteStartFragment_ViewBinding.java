/*
 * Binds the remote-start fragment's views. The constructor looks up the start text view and six
 * VerifyCodeView fields inside the given root view, and sends clicks on the start view to the
 * fragment's onClick. unbind clears all of them. unbind must follow the constructor and may run
 * once only.
 */
package com.renvenix.diagnose.activity.remote.start;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.widget.diagnose.VerifyCodeView;

public class RemoteStartFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already cleared.
   */
  private RemoteStartFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the same view.
   */
  private View startView;

  @UiThread
  public RemoteStartFragment_ViewBinding(final RemoteStartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout must contain every view
    // bound here.
    view = Utils.findRequiredView(source, R.id.remote_diagnose_start, "field 'mTvStart' and method 'onClick'");
    target.mTvStart = Utils.castView(view, R.id.remote_diagnose_start, "field 'mTvStart'", TextView.class);
    startView = view;
    // The debouncing listener drops repeated clicks that arrive together, so one burst of taps
    // leads to a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVerifyCodeView1 = Utils.findRequiredViewAsType(source, R.id.remote_start_verify_code_one, "field 'mVerifyCodeView1'", VerifyCodeView.class);
    target.mVerifyCodeView2 = Utils.findRequiredViewAsType(source, R.id.remote_start_verify_code_two, "field 'mVerifyCodeView2'", VerifyCodeView.class);
    target.mVerifyCodeView3 = Utils.findRequiredViewAsType(source, R.id.remote_start_verify_code_three, "field 'mVerifyCodeView3'", VerifyCodeView.class);
    target.mVerifyCodeView4 = Utils.findRequiredViewAsType(source, R.id.remote_start_verify_code_four, "field 'mVerifyCodeView4'", VerifyCodeView.class);
    target.mVerifyCodeView5 = Utils.findRequiredViewAsType(source, R.id.remote_start_verify_code_five, "field 'mVerifyCodeView5'", VerifyCodeView.class);
    target.mVerifyCodeView6 = Utils.findRequiredViewAsType(source, R.id.remote_start_verify_code_six, "field 'mVerifyCodeView6'", VerifyCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteStartFragment target = this.target;
    // A second unbind finds target null and fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStart = null;
    target.mVerifyCodeView1 = null;
    target.mVerifyCodeView2 = null;
    target.mVerifyCodeView3 = null;
    target.mVerifyCodeView4 = null;
    target.mVerifyCodeView5 = null;
    target.mVerifyCodeView6 = null;

    // Removing the listener lets the view stop referencing the fragment after unbind.
    startView.setOnClickListener(null);
    startView = null;
  }
}
