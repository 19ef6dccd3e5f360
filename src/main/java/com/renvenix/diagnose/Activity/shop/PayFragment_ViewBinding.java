/*
 * Looks up PayFragment's views in a given root view by resource id, assigns each to a field on the
 * fragment, and sends clicks from seven of them to the fragment's single onClick method. The
 * constructor does every lookup at once, so each id must exist in the inflated layout with the
 * declared class, or construction fails. Clickable views are also kept in this binder's own fields
 * so that unbind, which may run only once, can detach their listeners after clearing the
 * fragment's fields.
 */
package com.renvenix.diagnose.activity.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class PayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects the null and throws.
   */
  private PayFragment target;

  /**
   * These hold the uncast views that got click listeners, because unbind nulls the fragment's
   * fields before it removes those listeners.
   */
  private View addressView;
  private View pointsView;
  private View buyButtonView;
  private View freeBoxView;
  private View freeLayoutView;
  private View expressBoxView;
  private View expressLayoutView;

  /**
   * Must run on the main thread with the layout already in source; each lookup throws an
   * IllegalStateException naming the field if the id is missing or the view has another class.
   */
  @UiThread
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    View view;
    // For clickable views, findRequiredView is used before the cast so the raw View can be kept in
    // addressView for unbind.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    // Every listener forwards to the same target.onClick, so that method has to tell the seven
    // views apart itself; DebouncingOnClickListener ignores further clicks until its reset has
    // been posted and run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without listeners are found and cast in one call, since no raw View needs keeping for
    // them.
    target.enter = Utils.findRequiredViewAsType(source, R.id.enter, "field 'enter'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", LinearLayout.class);
    // This id comes from com.fenrerix.video.R, not from the R imported here. The layout has to use
    // that package's recyclerView id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.origText = Utils.findRequiredViewAsType(source, R.id.orig_text, "field 'origText'", TextView.class);
    target.taxText = Utils.findRequiredViewAsType(source, R.id.tax_text, "field 'taxText'", TextView.class);
    target.freightText = Utils.findRequiredViewAsType(source, R.id.freight_text, "field 'freightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.points, "field 'points' and method 'onClick'");
    target.points = Utils.castView(view, R.id.points, "field 'points'", CheckBox.class);
    pointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.origPrice = Utils.findRequiredViewAsType(source, R.id.orig_price, "field 'origPrice'", TextView.class);
    target.taxPrice = Utils.findRequiredViewAsType(source, R.id.tax_price, "field 'taxPrice'", TextView.class);
    target.point_price = Utils.findRequiredViewAsType(source, R.id.point_price, "field 'point_price'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvBtmDiscount = Utils.findRequiredViewAsType(source, R.id.tv_btm_discount, "field 'tvBtmDiscount'", TextView.class);
    target.freightPrice = Utils.findRequiredViewAsType(source, R.id.freight_price, "field 'freightPrice'", TextView.class);
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'totalLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", AppCompatButton.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBtmTotal = Utils.findRequiredViewAsType(source, R.id.tv_btm_total, "field 'tvBtmTotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view class works for this id.
    target.viewline1 = Utils.findRequiredView(source, R.id.viewline1, "field 'viewline1'");
    view = Utils.findRequiredView(source, R.id.freeBox, "field 'freeBox' and method 'onClick'");
    target.freeBox = Utils.castView(view, R.id.freeBox, "field 'freeBox'", CheckBox.class);
    freeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.free_layout, "field 'freeLayout' and method 'onClick'");
    target.freeLayout = Utils.castView(view, R.id.free_layout, "field 'freeLayout'", RelativeLayout.class);
    freeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewline2 = Utils.findRequiredView(source, R.id.viewline2, "field 'viewline2'");
    view = Utils.findRequiredView(source, R.id.expressBox, "field 'expressBox' and method 'onClick'");
    target.expressBox = Utils.castView(view, R.id.expressBox, "field 'expressBox'", CheckBox.class);
    expressBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id here is resolved from skin.support.R rather than the imported R, so the layout's text
    // view must carry that package's text id.
    target.text = Utils.findRequiredViewAsType(source, skin.support.R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.express_layout, "field 'expressLayout' and method 'onClick'");
    target.expressLayout = Utils.castView(view, R.id.express_layout, "field 'expressLayout'", RelativeLayout.class);
    expressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
  }

  /**
   * Drops every reference from the fragment to its views and from the views to the listeners, so
   * the views can be collected once the fragment's view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeat call fails at the check above.
    this.target = null;

    target.address = null;
    target.enter = null;
    target.head = null;
    target.mRecyclerView = null;
    target.priceText = null;
    target.origText = null;
    target.taxText = null;
    target.freightText = null;
    target.points = null;
    target.price = null;
    target.origPrice = null;
    target.taxPrice = null;
    target.point_price = null;
    target.tvDiscount = null;
    target.tvBtmDiscount = null;
    target.freightPrice = null;
    target.totalLayout = null;
    target.buyBtn = null;
    target.tvBtmTotal = null;
    target.tvTotal = null;
    target.bottomLayout = null;
    target.viewline1 = null;
    target.freeBox = null;
    target.text1 = null;
    target.freeLayout = null;
    target.viewline2 = null;
    target.expressBox = null;
    target.text = null;
    target.expressLayout = null;
    target.tvSerial = null;
    target.tvValidity = null;

    // Listeners are removed through this binder's own fields, since the fragment's fields are
    // already null; each anonymous listener captures target, so leaving them attached would keep
    // the fragment reachable from its views.
    addressView.setOnClickListener(null);
    addressView = null;
    pointsView.setOnClickListener(null);
    pointsView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    freeBoxView.setOnClickListener(null);
    freeBoxView = null;
    freeLayoutView.setOnClickListener(null);
    freeLayoutView = null;
    expressBoxView.setOnClickListener(null);
    expressBoxView = null;
    expressLayoutView.setOnClickListener(null);
    expressLayoutView = null;
  }
}
