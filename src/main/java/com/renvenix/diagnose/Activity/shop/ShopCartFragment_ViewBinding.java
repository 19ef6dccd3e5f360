/*
 * Binds the cart fragment's view fields to views found by id in the inflated layout, and sends
 * clicks on five of them to the fragment's onClick. unbind undoes both, so the fragment no longer
 * refers to the views or gets their clicks.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.widget.SlideRecyclerView;
import com.fenrerix.video.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShopCartFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View seleteBoxView;

  private View seleteTextView;

  private View fastBuyView;

  private View tvEditView;

  private View backButtonView;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SlideRecyclerView.class);
    View view;
    // The check box is both a field and a click source; the click goes through the debouncing
    // listener, which filters rapid repeat clicks, before reaching onClick.
    view = Utils.findRequiredView(source, com.us.evtavo.R.id.seleteBox, "field 'seleteBox' and method 'onClick'");
    target.seleteBox = Utils.castView(view, com.us.evtavo.R.id.seleteBox, "field 'seleteBox'", CheckBox.class);
    seleteBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.us.evtavo.R.id.selete_text, "field 'selete' and method 'onClick'");
    target.selete = Utils.castView(view, com.us.evtavo.R.id.selete_text, "field 'selete'", TextView.class);
    seleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.us.evtavo.R.id.fast_buy, "field 'fastBuy' and method 'onClick'");
    target.fastBuy = Utils.castView(view, com.us.evtavo.R.id.fast_buy, "field 'fastBuy'", TextView.class);
    fastBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views and the toolbar are fields only, with no click handling.
    target.priceSum = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.priceSum, "field 'priceSum'", TextView.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.buy_layout, "field 'buyLayout'", RelativeLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, com.us.evtavo.R.id.no_data, "field 'noData'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.toolbar_layout, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.us.evtavo.R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, com.us.evtavo.R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.us.evtavo.R.id.ibtn_toolbar_left, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, com.us.evtavo.R.id.ibtn_toolbar_left, "field 'mBackBtn'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the fragment drops its references to the views.
    target.mRecyclerView = null;
    target.seleteBox = null;
    target.selete = null;
    target.fastBuy = null;
    target.priceSum = null;
    target.buyLayout = null;
    target.noData = null;
    target.mToolbar = null;
    target.mTvEdit = null;
    target.mBackBtn = null;

    // Removes each click listener before forgetting its view, so the views no longer call back
    // into the fragment.
    seleteBoxView.setOnClickListener(null);
    seleteBoxView = null;
    seleteTextView.setOnClickListener(null);
    seleteTextView = null;
    fastBuyView.setOnClickListener(null);
    fastBuyView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
