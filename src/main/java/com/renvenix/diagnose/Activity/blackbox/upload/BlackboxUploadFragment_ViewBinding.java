/*
 * Connects BlackboxUploadFragment to its layout for ButterKnife. The constructor looks up the
 * retrieve button and the progress bar by id and routes button clicks to onClick; unbind reverses
 * all of it.
 */
package com.renvenix.diagnose.activity.blackbox.upload;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.us.evtavo.R;

public class BlackboxUploadFragment_ViewBinding implements Unbinder {
  private BlackboxUploadFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View view7f0b0185;

  @UiThread
  public BlackboxUploadFragment_ViewBinding(final BlackboxUploadFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so the layout must contain both views.
    view = Utils.findRequiredView(source, R.id.btn_upload_retrieve, "field 'btn_upload_retrieve' and method 'onClick'");
    target.btn_upload_retrieve = Utils.castView(view, R.id.btn_upload_retrieve, "field 'btn_upload_retrieve'", Button.class);
    view7f0b0185 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.system_Progressbar = Utils.findRequiredViewAsType(source, R.id.upload_Progressbar, "field 'system_Progressbar'", TCarProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackboxUploadFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_upload_retrieve = null;
    target.system_Progressbar = null;

    view7f0b0185.setOnClickListener(null);
    view7f0b0185 = null;
  }
}
