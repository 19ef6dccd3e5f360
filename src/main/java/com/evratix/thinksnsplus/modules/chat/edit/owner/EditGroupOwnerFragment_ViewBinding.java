/*
 * Binds a search edit text and a cancel text view from a root view into an EditGroupOwnerFragment,
 * and sends clicks on the cancel view to the fragment's onClick through a debouncing listener.
 * unbind reverses this and may run only once.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class EditGroupOwnerFragment_ViewBinding implements Unbinder {
  private EditGroupOwnerFragment target;

  private View tvCancelView;

  @UiThread
  public EditGroupOwnerFragment_ViewBinding(final EditGroupOwnerFragment target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes Butter Knife throw, with the quoted field name
    // in the message.
    target.mEditSearchFriends = Utils.findRequiredViewAsType(source, R.id.edit_search_friends, "field 'mEditSearchFriends'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    // Kept separately so unbind can detach the listener after the fragment's fields have been
    // nulled.
    tvCancelView = view;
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
    EditGroupOwnerFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearchFriends = null;
    target.mTvCancel = null;

    // Removing the listener stops later clicks from reaching the fragment after the bindings are
    // cleared.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
