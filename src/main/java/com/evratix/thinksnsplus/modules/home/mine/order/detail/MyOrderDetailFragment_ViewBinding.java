/*
 * Connects an order-detail fragment to its layout. The constructor looks up each required view by
 * id, assigns it to a field on the fragment and attaches click listeners; unbind undoes all of it.
 * Two views send their clicks to the fragment's onViewClicked. The binding keeps its own
 * references to those two views so that unbind can remove their listeners. Construction must come
 * before unbind, and unbind may run only once per binding.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class MyOrderDetailFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private MyOrderDetailFragment target;
    /**
     * Kept only so unbind can detach the listener. The fragment receives the same view, cast to
     * TextView, as vehiclePurchaseOk.
     */
    private View purchaseOkView;
    /**
     * The integral icon has no field on the fragment, so this is the only reference to it.
     */
    private View integralView;

    @UiThread
    public MyOrderDetailFragment_ViewBinding(final MyOrderDetailFragment target, View source) {
        this.target = target;

        target.ivOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'ivOrderIcon'", ImageView.class);
        target.tvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'tvCarVin'", TextView.class);
        target.tvCarMake = Utils.findRequiredViewAsType(source, R.id.tv_car_make, "field 'tvCarMake'", TextView.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        target.tvCarYear = Utils.findRequiredViewAsType(source, R.id.tv_car_year, "field 'tvCarYear'", TextView.class);
        target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serialNo, "field 'tvSerialNo'", TextView.class);
        target.tvProductDate = Utils.findRequiredViewAsType(source, R.id.tv_product_date, "field 'tvProductDate'", TextView.class);
        target.vehiclePurchasePrice = Utils.findRequiredViewAsType(source, R.id.vehicle_purchase_price, "field 'vehiclePurchasePrice'", TextView.class);
        target.vehiclePurchaseTax = Utils.findRequiredViewAsType(source, R.id.vehicle_purchase_tax, "field 'vehiclePurchaseTax'", TextView.class);
        target.vehiclePurchaseFreight = Utils.findRequiredViewAsType(source, R.id.vehicle_purchase_freight, "field 'vehiclePurchaseFreight'", TextView.class);
        target.vehiclePurchaseIntegral = Utils.findRequiredViewAsType(source, R.id.vehicle_purchase_integral, "field 'vehiclePurchaseIntegral'", TextView.class);
        target.vehiclePurchaseTotal = Utils.findRequiredViewAsType(source, R.id.vehicle_purchase_total, "field 'vehiclePurchaseTotal'", TextView.class);
        target.tv_bottom_price = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.rl_bottom_pay = Utils.findRequiredViewAsType(source, R.id.rl_bottom_pay, "field 'rl_bottom_pay'", RelativeLayout.class);
        View view;
        // Looked up as a plain View first, so the same object can be cast into the fragment's
        // field and also given the listener.
        view = Utils.findRequiredView(source, R.id.vehicle_purchase_ok, "field 'vehiclePurchaseOk' and method 'onViewClicked'");
        target.vehiclePurchaseOk = Utils.castView(view, R.id.vehicle_purchase_ok, "field 'vehiclePurchaseOk'", TextView.class);
        purchaseOkView = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // released, so a quick double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both listeners call the same onViewClicked, so the fragment has to tell the two
                // views apart using clickedView.
                target.onViewClicked(clickedView);
            }
        });
        target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
        target.tvOrderStateText = Utils.findRequiredViewAsType(source, R.id.tv_order_state_text, "field 'tvOrderStateText'", TextView.class);
        target.originalPriceTag = Utils.findRequiredViewAsType(source, R.id.original_price_tag, "field 'originalPriceTag'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.order_detail_type_name, "field 'mTvProductName'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.vehicle_purchase_full_system_message, "field 'mTvTips'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_integral, "method 'onViewClicked'");
        integralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the fragment's view fields are
        // reset.
        MyOrderDetailFragment target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivOrderIcon = null;
        target.tvCarVin = null;
        target.tvCarMake = null;
        target.tvCarModel = null;
        target.tvCarYear = null;
        target.tvSerialNo = null;
        target.tvProductDate = null;
        target.vehiclePurchasePrice = null;
        target.vehiclePurchaseTax = null;
        target.vehiclePurchaseFreight = null;
        target.vehiclePurchaseIntegral = null;
        target.vehiclePurchaseTotal = null;
        target.tv_bottom_price = null;
        target.tvOrderNo = null;
        target.tvOrderTime = null;
        target.rl_bottom_pay = null;
        target.vehiclePurchaseOk = null;
        target.ivOrderState = null;
        target.tvOrderStateText = null;
        target.originalPriceTag = null;
        target.tvOriginalPrice = null;
        target.mTvProductName = null;
        target.mTvTips = null;

        // Detaches the listeners, so the views no longer refer back to the fragment through the
        // anonymous listener objects.
        purchaseOkView.setOnClickListener(null);
        purchaseOkView = null;
        integralView.setOnClickListener(null);
        integralView = null;
    }
}
