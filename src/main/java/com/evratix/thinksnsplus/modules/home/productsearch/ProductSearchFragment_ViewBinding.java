/*
 * Connects ProductSearchFragment to its layout. The constructor finds each bound view in source by
 * id and stores it in the fragment's field. It also gives the search, toolbar-left and
 * history-delete views click listeners that forward to viewClick. unbind undoes all of this and
 * may be called only once.
 */
package com.evratix.thinksnsplus.modules.home.productsearch;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.thinkcarpro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProductSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private ProductSearchFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View searchButtonView;

  private View toolbarLeftView;

  private View historyDeleteView;

  @UiThread
  public ProductSearchFragment_ViewBinding(final ProductSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from source, so
    // every bound view must exist in the layout.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_recent_title = Utils.findRequiredView(source, com.us.evtavo.R.id.ll_recent_title, "field 'll_recent_title'");
    target.tfl_recent = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.tfl_recent, "field 'tfl_recent'", TagFlowLayout.class);
    target.rv_result = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.rv_result, "field 'rv_result'", RecyclerView.class);
    target.tv_empty_view = Utils.findRequiredView(source, com.us.evtavo.R.id.tv_empty_view, "field 'tv_empty_view'");
    view = Utils.findRequiredView(source, com.us.evtavo.R.id.btn_search, "field 'btn_search' and method 'viewClick'");
    target.btn_search = view;
    searchButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its reset, so a
    // rapid double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tool_bar = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.toolbar_layout, "field 'tool_bar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.us.evtavo.R.id.ibtn_toolbar_left, "method 'viewClick'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.us.evtavo.R.id.ibtn_history_del, "method 'viewClick'");
    historyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.ll_recent_title = null;
    target.tfl_recent = null;
    target.rv_result = null;
    target.tv_empty_view = null;
    target.btn_search = null;
    target.tool_bar = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    historyDeleteView.setOnClickListener(null);
    historyDeleteView = null;
  }
}
