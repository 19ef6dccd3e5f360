/*
 * Connects the fragment's views from an inflated layout. The constructor looks up the progress
 * bar, info text, positive button and progress container by id and stores them in the fragment's
 * fields. Clicks on the progress bar and on the positive button both go to the fragment's single
 * onClick. The binding keeps its own references to those two clickable views so that unbind can
 * detach their listeners. Unbind runs once, and afterwards the fragment's fields are null.
 */
package com.renvenix.diagnose.activity.btfirwarefix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.us.thinkcarpro.R;

public class BluetoothFirwareFixFragment_ViewBinding implements Unbinder {
  private BluetoothFirwareFixFragment fragment;

  private View progressDialogView;

  private View positiveButtonView;

  @UiThread
  public BluetoothFirwareFixFragment_ViewBinding(final BluetoothFirwareFixFragment fragment,
      View source) {
    this.fragment = fragment;

    View view;
    // If the id is missing from the layout, findRequiredView fails with an exception carrying this
    // description, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.progress_dialog, "field 'mProgressBar' and method 'onClick'");
    fragment.mProgressBar = Utils.castView(view, R.id.progress_dialog, "field 'mProgressBar'", TCarProgressBar.class);
    progressDialogView = view;
    // DebouncingOnClickListener lets rapid repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.mTvInfo = Utils.findRequiredViewAsType(source, R.id.progress_info, "field 'mTvInfo'", TextView.class);
    // The positive button's id comes from a different R class than the other ids, so the layout
    // must use that id.
    view = Utils.findRequiredView(source, com.us.evtavo.R.id.positiveButton, "field 'mPositiveButton' and method 'onClick'");
    fragment.mPositiveButton = Utils.castView(view, com.us.evtavo.R.id.positiveButton, "field 'mPositiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.mLlProgressContain = Utils.findRequiredViewAsType(source, R.id.ll_progress_contain, "field 'mLlProgressContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothFirwareFixFragment target = fragment;
    // A null fragment marks the binding as already cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.mProgressBar = null;
    target.mTvInfo = null;
    target.mPositiveButton = null;
    target.mLlProgressContain = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment.
    progressDialogView.setOnClickListener(null);
    progressDialogView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
