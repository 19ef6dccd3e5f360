/*
 * Connects the view fields of QATopicSearchListFragment and its bt_do click handler to views in
 * the given layout. unbind undoes all of it.
 */
package com.evratix.thinksnsplus.modules.q_a.search.list.topic;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class QATopicSearchListFragment_ViewBinding implements Unbinder {
  private QATopicSearchListFragment target;

  private View btDoView;

  @UiThread
  public QATopicSearchListFragment_ViewBinding(final QATopicSearchListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout that lacks one of these ids throws at bind time and
    // names the missing field.
    target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_do, "field 'mBtDo' and method 'onViewClicked'");
    target.mBtDo = Utils.castView(view, R.id.bt_do, "field 'mBtDo'", Button.class);
    // The button view is kept here because unbind must remove its listener after the fragment's
    // field has been cleared.
    btDoView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QATopicSearchListFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchHistory = null;
    target.mLlEmpty = null;
    target.mTvTip = null;
    target.mBtDo = null;

    btDoView.setOnClickListener(null);
    btDoView = null;
  }
}
