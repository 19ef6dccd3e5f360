/*
 * Binds the search fragment's views and click handlers: the constructor looks up the search edit
 * text and the cancel label as fields and routes cancel and back clicks to the fragment's onClick,
 * and unbind reverses all of it. The clickable views are kept in fields so their listeners can be
 * removed later.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.edittext.DeleteEditText;

public class SearchFriendsFragment_ViewBinding implements Unbinder {
  private SearchFriendsFragment target;

  private View cancleView;
  private View backView;

  @UiThread
  public SearchFriendsFragment_ViewBinding(final SearchFriendsFragment target, View source) {
    this.target = target;

    View view;
    target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_search_cancle, "field 'mCancle' and method 'onClick'");
    target.mCancle = Utils.castView(view, R.id.fragment_search_cancle, "field 'mCancle'", TextView.class);
    cancleView = view;
    // Debounced, so a click arriving before the previous one has been handled is dropped; cancel
    // and back share target.onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }

    });
    view = Utils.findRequiredView(source, R.id.fragment_search_back, "method 'onClick'");
    backView = view;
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
    SearchFriendsFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentInfoSearchEdittext = null;
    target.mCancle = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
