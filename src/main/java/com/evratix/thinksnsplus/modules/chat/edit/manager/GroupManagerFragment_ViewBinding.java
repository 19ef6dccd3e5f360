/*
 * Binds a GroupManagerFragment to its inflated view. The constructor stores the required switch in
 * the fragment's mScOpen field and routes clicks on the change-owner row to the fragment's onClick
 * through a debouncing listener; unbind reverses both steps and can run only once.
 */
package com.evratix.thinksnsplus.modules.chat.edit.manager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class GroupManagerFragment_ViewBinding implements Unbinder {
  private GroupManagerFragment target;

  private View changeOwnerView;

  @UiThread
  public GroupManagerFragment_ViewBinding(final GroupManagerFragment target, View source) {
    this.target = target;

    View view;
    target.mScOpen = Utils.findRequiredViewAsType(source, R.id.sc_block_message, "field 'mScOpen'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_change_owner, "method 'onClick'");
    changeOwnerView = view;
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
    GroupManagerFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScOpen = null;

    // Removing the listener drops its reference to the fragment, which was captured in the
    // constructor.
    changeOwnerView.setOnClickListener(null);
    changeOwnerView = null;
  }
}
