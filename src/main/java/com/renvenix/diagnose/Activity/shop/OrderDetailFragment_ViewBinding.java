/*
 * Looks up each view of an order-detail screen by id from a root view and stores it in the
 * fragment's fields, then reverses that on unbind. The constructor does all lookups in one pass
 * and attaches a click listener to the buy button that forwards to the fragment's onClick. unbind
 * nulls the same fields and detaches that listener. The constructor runs on the UI thread once per
 * inflated layout, and unbind may follow only once, since a second call finds the target already
 * cleared and throws.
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

public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind knows which fragment to clear; it becomes null after unbind, and that null
   * is what marks the bindings as released.
   */
  private OrderDetailFragment target;

  /**
   * Kept apart from target.buyBtn because unbind nulls the fragment field before it detaches the
   * listener, so it needs its own reference to the same view.
   */
  private View buyBtnView;

  @UiThread
  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.enter = Utils.findRequiredViewAsType(source, R.id.enter, "field 'enter'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", LinearLayout.class);
    // The id comes from a different module's R class, as at 62 and 66 with skin.support.R; it must
    // still match a view inside the layout that was inflated into source.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.origText = Utils.findRequiredViewAsType(source, R.id.orig_text, "field 'origText'", TextView.class);
    target.taxText = Utils.findRequiredViewAsType(source, R.id.tax_text, "field 'taxText'", TextView.class);
    target.freightText = Utils.findRequiredViewAsType(source, R.id.freight_text, "field 'freightText'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", CheckBox.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.origPrice = Utils.findRequiredViewAsType(source, R.id.orig_price, "field 'origPrice'", TextView.class);
    target.taxPrice = Utils.findRequiredViewAsType(source, R.id.tax_price, "field 'taxPrice'", TextView.class);
    target.point_price = Utils.findRequiredViewAsType(source, R.id.point_price, "field 'point_price'", TextView.class);
    target.freightPrice = Utils.findRequiredViewAsType(source, R.id.freight_price, "field 'freightPrice'", TextView.class);
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'totalLayout'", ConstraintLayout.class);
    // Fetched as a plain View first so the same instance can be cast into the typed field and also
    // receive the click listener.
    View view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", AppCompatButton.class);
    buyBtnView = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself, so a
    // rapid double tap on the buy button reaches the fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so the button keeps the fragment reachable until
        // unbind removes it.
        target.onClick(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.viewline1 = Utils.findRequiredView(source, R.id.viewline1, "field 'viewline1'");
    target.freeBox = Utils.findRequiredViewAsType(source, R.id.freeBox, "field 'freeBox'", CheckBox.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_layout, "field 'freeLayout'", RelativeLayout.class);
    target.viewline2 = Utils.findRequiredView(source, R.id.viewline2, "field 'viewline2'");
    target.expressBox = Utils.findRequiredViewAsType(source, R.id.expressBox, "field 'expressBox'", CheckBox.class);
    target.text = Utils.findRequiredViewAsType(source, skin.support.R.id.text, "field 'text'", TextView.class);
    target.expressLayout = Utils.findRequiredViewAsType(source, R.id.express_layout, "field 'expressLayout'", RelativeLayout.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    target.tvOrderStateText = Utils.findRequiredViewAsType(source, R.id.tv_order_state_text, "field 'tvOrderStateText'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, skin.support.R.id.top, "field 'top'", RelativeLayout.class);
    target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serialNo, "field 'tvSerialNo'", TextView.class);
    target.tvOrderNoTag = Utils.findRequiredViewAsType(source, R.id.tv_order_no_tag, "field 'tvOrderNoTag'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_order_time_tag, "field 'tvOrderTimeTag'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPaytypeTag = Utils.findRequiredViewAsType(source, R.id.tv_paytype_tag, "field 'tvPaytypeTag'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPayTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_tag, "field 'tvPayTimeTag'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
    target.totalTag = Utils.findRequiredViewAsType(source, R.id.total_tag, "field 'totalTag'", TextView.class);
    target.vehiclePurchaseTotal = Utils.findRequiredViewAsType(source, R.id.vehicle_purchase_total, "field 'vehiclePurchaseTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared so the resets below still reach the
    // fragment.
    OrderDetailFragment target = this.target;
    // Guards against a second unbind; the target field is the only record of whether the bindings
    // are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to the old view tree, so that
    // tree can be collected while the fragment lives on; any use of these fields after this point
    // sees null.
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
    target.freightPrice = null;
    target.totalLayout = null;
    target.buyBtn = null;
    target.bottomLayout = null;
    target.viewline1 = null;
    target.freeBox = null;
    target.text1 = null;
    target.freeLayout = null;
    target.viewline2 = null;
    target.expressBox = null;
    target.text = null;
    target.expressLayout = null;
    target.ivOrderState = null;
    target.tvOrderStateText = null;
    target.top = null;
    target.tvSerialNo = null;
    target.tvOrderNoTag = null;
    target.tvOrderNo = null;
    target.tvOrderTimeTag = null;
    target.tvOrderTime = null;
    target.tvPaytypeTag = null;
    target.tvPaytype = null;
    target.tvPayTimeTag = null;
    target.tvPayTime = null;
    target.orderLayout = null;
    target.totalTag = null;
    target.vehiclePurchaseTotal = null;

    // Removing the listener breaks the path from the button back to the fragment held through the
    // captured target, and nulling the field afterward releases the view itself.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
  }
}
