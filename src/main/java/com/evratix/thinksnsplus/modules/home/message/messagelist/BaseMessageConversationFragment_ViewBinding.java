/*
 * Binds the search view from the inflated layout into a BaseMessageConversationFragment, and
 * clears that field again on unbind.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.widget.TSSearchView;

public class BaseMessageConversationFragment_ViewBinding implements Unbinder {
  private BaseMessageConversationFragment target;

  @UiThread
  public BaseMessageConversationFragment_ViewBinding(BaseMessageConversationFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id or the view is not a
    // TSSearchView, so such a layout fails at bind time.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", TSSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMessageConversationFragment target = this.target;
    // Each binding can be cleared only once. A second unbind throws because target is set to null
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
  }
}
