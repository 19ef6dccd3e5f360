/*
 * Looks up the shop detail screen's views inside an inflated root view and stores them in the
 * target fragment's fields. It also routes clicks on four of those views to the fragment's
 * onClick. The constructor does every lookup and listener setup in one pass. unbind later nulls
 * the fragment's fields and detaches the listeners, which is why this object keeps its own
 * references to the four clickable views. A binding can be cleared only once.
 */
package com.renvenix.diagnose.activity.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.youth.banner.Banner;
import com.evratix.baseproject.widget.EmptyView;

public class ShopDeviceDetailFragment_ViewBinding implements Unbinder {
  private ShopDeviceDetailFragment target;

  /**
   * Holds each clickable view separately from the fragment's fields, so unbind can still reach it
   * after those fields are set to null.
   */
  private View viewShopCar;

  private View viewAddCart;

  private View viewBuyBtn;

  private View viewToolbarLeft;

  /**
   * Runs on the UI thread with source already inflated. Each lookup is required, so a layout
   * lacking any of these ids fails here with the quoted field name instead of leaving a null
   * field.
   */
  @UiThread
  public ShopDeviceDetailFragment_ViewBinding(final ShopDeviceDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the typed field, and
    // the same instance then gets the listener.
    View view;
    target.fragmentDiagnoseTitle = Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_title, "field 'fragmentDiagnoseTitle'", TextView.class);
    target.ivPublishWeibo = Utils.findRequiredViewAsType(source, R.id.iv_publish_weibo, "field 'ivPublishWeibo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_car, "field 'shopCar' and method 'onClick'");
    target.shopCar = Utils.castView(view, R.id.shop_car, "field 'shopCar'", RelativeLayout.class);
    viewShopCar = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so fast
    // double taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same onClick, so the fragment must tell the clicks
        // apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.bageView = Utils.findRequiredViewAsType(source, R.id.bage_view, "field 'bageView'", TextView.class);
    // toolbarView and line are kept as plain View, so no type check is made on them.
    target.toolbarView = Utils.findRequiredView(source, R.id.toolbar_view, "field 'toolbarView'");
    target.itemBanner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'itemBanner'", Banner.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.shop_detail, "field 'shopDetail'", TextView.class);
    target.pice = Utils.findRequiredViewAsType(source, R.id.pice, "field 'pice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.freeText = Utils.findRequiredViewAsType(source, R.id.freeText, "field 'freeText'", TextView.class);
    target.freeBtn = Utils.findRequiredViewAsType(source, R.id.free_btn, "field 'freeBtn'", AppCompatButton.class);
    target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_layout, "field 'freeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_cart, "field 'addCart' and method 'onClick'");
    target.addCart = Utils.castView(view, R.id.add_cart, "field 'addCart'", AppCompatImageButton.class);
    viewAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.us.thinkcarpro.R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, com.us.thinkcarpro.R.id.buy_btn, "field 'buyBtn'", Button.class);
    viewBuyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.imgRecyclerView, "field 'imgRecyclerView'", RecyclerView.class);
    target.nscrollView = Utils.findRequiredViewAsType(source, R.id.nscrollView, "field 'nscrollView'", NestedScrollView.class);
    // The left toolbar view has no field on the fragment; it is found only to attach its click
    // listener, and viewToolbarLeft is the sole reference to it.
    view = Utils.findRequiredView(source, com.fenrerix.video.R.id.tv_toolbar_left, "method 'onClick'");
    viewToolbarLeft = view;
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
    // Reading target into a local and nulling the field first makes any later call hit the
    // exception below, while the fields are still cleared through the local.
    ShopDeviceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentDiagnoseTitle = null;
    target.ivPublishWeibo = null;
    target.shopCar = null;
    target.bageView = null;
    target.toolbarView = null;
    target.itemBanner = null;
    target.shopName = null;
    target.shopDetail = null;
    target.pice = null;
    target.recyclerView = null;
    target.line = null;
    target.freeText = null;
    target.freeBtn = null;
    target.freeLayout = null;
    target.addCart = null;
    target.buyBtn = null;
    target.bottomLayout = null;
    target.emptyView = null;
    target.imgRecyclerView = null;
    target.nscrollView = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable after unbinding.
    viewShopCar.setOnClickListener(null);
    viewShopCar = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
    viewBuyBtn.setOnClickListener(null);
    viewBuyBtn = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
  }
}
