/*
 * Connects the views of a vehicle purchase layout to the fields of VehiclePurchaseFragment, and
 * sends taps on two of those views to the fragment's onClick. The constructor looks up each view
 * by id in the given view tree, checks its type and stores it in the matching fragment field. The
 * two clickable views are also kept here so that unbind can detach their listeners. Build one
 * instance per inflated view tree on the UI thread and call unbind exactly once, since a second
 * call throws.
 */
package com.renvenix.diagnose.activity.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class VehiclePurchaseFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    private VehiclePurchaseFragment target;

    /**
     * Kept here so unbind can still reach this view to remove its listener after the fragment's
     * own mTvPurchase field has been cleared.
     */
    private View viewPurchaseOk;

    /**
     * This is the only reference to the integral icon, because no fragment field holds it.
     */
    private View viewIntegral;

    @UiThread
    public VehiclePurchaseFragment_ViewBinding(final VehiclePurchaseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the tree or the view has a
        // different class. The quoted description is put into that error message. Ids come from
        // two R classes, and both resolve to plain ints looked up in the same tree.
        target.vehiclePurchasePrice = Utils.findRequiredViewAsType(source, R.id.vehicle_purchase_price, "field 'vehiclePurchasePrice'", TextView.class);
        target.vehiclePurchaseTax = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.vehicle_purchase_tax, "field 'vehiclePurchaseTax'", TextView.class);
        target.vehiclePurchaseFreight = Utils.findRequiredViewAsType(source, R.id.vehicle_purchase_freight, "field 'vehiclePurchaseFreight'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.vehiclePurchaseIntegral = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.vehicle_purchase_integral, "field 'vehiclePurchaseIntegral'", TextView.class);
        target.vehiclePurchaseTotal = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.vehicle_purchase_total, "field 'vehiclePurchaseTotal'", TextView.class);
        target.tv_bottom_price = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
        target.tvCarVin = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.tv_car_vin, "field 'tvCarVin'", TextView.class);
        target.tvCarMake = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.tv_car_make, "field 'tvCarMake'", TextView.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        target.tvCarYear = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.tv_car_year, "field 'tvCarYear'", TextView.class);
        target.tvSerialNo = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.tv_serialNo, "field 'tvSerialNo'", TextView.class);
        // A single lookup serves both the mTvPurchase field and the click handler, which is why
        // the description names both.
        view = Utils.findRequiredView(source, com.us.thinkcarpro.R.id.vehicle_purchase_ok, "field 'mTvPurchase' and method 'onClick'");
        // castView only checks the type of the view already found above, without a second lookup.
        target.mTvPurchase = Utils.castView(view, com.us.thinkcarpro.R.id.vehicle_purchase_ok, "field 'mTvPurchase'", TextView.class);
        viewPurchaseOk = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so a double
        // tap on the purchase button reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onClick can branch on its id, because both
                // listeners in this class call the same method.
                target.onClick(p0);
            }
        });
        target.mPayView = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.vehicle_purchase_list, "field 'mPayView'", LinearLayout.class);
        target.originalPriceTag = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.original_price_tag, "field 'originalPriceTag'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.mCheckPoint = Utils.findRequiredViewAsType(source, R.id.check_point, "field 'mCheckPoint'", CheckBox.class);
        target.mIvOrderIcon = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.iv_order_icon, "field 'mIvOrderIcon'", ImageView.class);
        target.mOrderDetailTypeName = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.order_detail_type_name, "field 'mOrderDetailTypeName'", TextView.class);
        target.mVehiclePurchaseFullSystemMessage = Utils.findRequiredViewAsType(source, com.us.thinkcarpro.R.id.vehicle_purchase_full_system_message, "field 'mVehiclePurchaseFullSystemMessage'", TextView.class);
        // The integral icon is bound only for clicks, and its description therefore names just the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_integral, "method 'onClick'");
        viewIntegral = view;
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
        VehiclePurchaseFragment target = this.target;
        // Calling unbind a second time fails at this point, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the bindings count as released even though the fields below are nulled
        // afterwards.
        this.target = null;

        target.vehiclePurchasePrice = null;
        target.vehiclePurchaseTax = null;
        target.vehiclePurchaseFreight = null;
        target.tvPrice = null;
        target.vehiclePurchaseIntegral = null;
        target.vehiclePurchaseTotal = null;
        target.tv_bottom_price = null;
        target.tvCarVin = null;
        target.tvCarMake = null;
        target.tvCarModel = null;
        target.tvCarYear = null;
        target.tvSerialNo = null;
        target.mTvPurchase = null;
        target.mPayView = null;
        target.originalPriceTag = null;
        target.tvOriginalPrice = null;
        target.mCheckPoint = null;
        target.mIvOrderIcon = null;
        target.mOrderDetailTypeName = null;
        target.mVehiclePurchaseFullSystemMessage = null;

        // Each anonymous listener captures the fragment, so the listeners are removed to stop
        // these views from holding the fragment once unbound.
        viewPurchaseOk.setOnClickListener(null);
        viewPurchaseOk = null;
        viewIntegral.setOnClickListener(null);
        viewIntegral = null;
    }
}
