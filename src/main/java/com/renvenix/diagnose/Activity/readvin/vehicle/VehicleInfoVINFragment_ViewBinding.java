/*
 * Connects the VIN vehicle info layout to VehicleInfoVINFragment's fields and sends taps on the
 * OBD test and renew buttons to the fragment's onClick. The constructor looks up and type-checks
 * each view by id and stores it in the fragment. The two clickable views are also kept here so
 * that unbind can detach their listeners. Create one instance per inflated view on the UI thread;
 * unbind may run only once.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.widget.diagnose.CarInfoVINView;

public class VehicleInfoVINFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private VehicleInfoVINFragment target;

    /**
     * Kept so that unbind can remove this button's listener after the fragment's mTvOK field has
     * been cleared.
     */
    private View viewObdTest;

    private View viewRenewNow;

    @UiThread
    public VehicleInfoVINFragment_ViewBinding(final VehicleInfoVINFragment target, View source) {
        this.target = target;

        View view;
        // The field named tv_vin_show holds a LinearLayout, and the type check here enforces
        // exactly that class.
        target.tv_vin_show = Utils.findRequiredViewAsType(source, R.id.tv_vin_show, "field 'tv_vin_show'", LinearLayout.class);
        // The year, model and make views must be CarInfoVINView instances, otherwise the lookup
        // throws.
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_year, "field 'mTvYear'", CarInfoVINView.class);
        target.mTvModel = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_model, "field 'mTvModel'", CarInfoVINView.class);
        target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.vehicle_info_vin_view_make, "field 'mTvBrand'", CarInfoVINView.class);
        // One lookup fills the mTvOK field and also gets the click listener, which is why the
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.read_vin_info_obd_test, "field 'mTvOK' and method 'onClick'");
        target.mTvOK = Utils.castView(view, R.id.read_vin_info_obd_test, "field 'mTvOK'", TextView.class);
        viewObdTest = view;
        // Repeated rapid taps are dropped, and the view is passed on so that onClick can tell this
        // button from the renew button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The renew button is bound the same way as the OBD test button, with a shared onClick
        // that branches on the view id.
        view = Utils.findRequiredView(source, R.id.check_vin_renew_now, "field 'mTvRenew' and method 'onClick'");
        target.mTvRenew = Utils.castView(view, R.id.check_vin_renew_now, "field 'mTvRenew'", TextView.class);
        viewRenewNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.car_info_vin_purchase_tips, "field 'mTvTips'", TextView.class);
        // mDashView is type-checked as a TextView, so the view with this id must be a TextView or
        // a subclass of it.
        target.mDashView = Utils.findRequiredViewAsType(source, R.id.dash_line_view, "field 'mDashView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleInfoVINFragment target = this.target;
        // A second unbind throws here, before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_vin_show = null;
        target.mTvYear = null;
        target.mTvModel = null;
        target.mTvBrand = null;
        target.mTvOK = null;
        target.mTvRenew = null;
        target.mTvTips = null;
        target.mDashView = null;

        // The listeners capture the fragment, so they are removed to drop the views' references to
        // it.
        viewObdTest.setOnClickListener(null);
        viewObdTest = null;
        viewRenewNow.setOnClickListener(null);
        viewRenewNow = null;
    }
}
