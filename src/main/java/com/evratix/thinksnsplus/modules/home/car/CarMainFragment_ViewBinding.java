/*
 * Binds CarMainFragment's views and click handlers from a root view and clears them again. The
 * constructor looks up each required view by id, assigns it to the fragment's public fields, and
 * routes three of them to the fragment's onClick through debouncing listeners. unbind nulls those
 * fields and detaches the listeners, and may be called only once.
 */
package com.evratix.thinksnsplus.modules.home.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;
import com.evratix.baseproject.widget.CarMainValueView;
import com.evratix.baseproject.widget.DashboardViewNew;

public class CarMainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here to detect a second call.
     */
    private CarMainFragment target;

    /**
     * The three clickable views are held so unbind can remove their listeners.
     */
    private View btTipsView;
    private View voltageView;
    private View flashlightView;

    @UiThread
    public CarMainFragment_ViewBinding(final CarMainFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups fail when the id is absent or the view has the wrong type, so a
        // layout change must keep every id used here.
        target.mDashboardViewNew = Utils.findRequiredViewAsType(source, R.id.dash_board_view_new, "field 'mDashboardViewNew'", DashboardViewNew.class);
        view = Utils.findRequiredView(source, R.id.dash_board_view_bt_toast, "field 'mBtTips' and method 'onClick'");
        target.mBtTips = Utils.castView(view, R.id.dash_board_view_bt_toast, "field 'mBtTips'", TextView.class);
        btTipsView = view;
        // Debouncing drops rapid repeat taps before calling the fragment's single onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view with the voltage id fills mValueView1 and is also the click target that starts
        // a Bluetooth connect.
        view = Utils.findRequiredView(source, R.id.car_mainfragment_voltage, "field 'mValueView1' and method 'onClick'");
        target.mValueView1 = Utils.castView(view, R.id.car_mainfragment_voltage, "field 'mValueView1'", CarMainValueView.class);
        voltageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mValueView2 = Utils.findRequiredViewAsType(source, R.id.car_mainfragment_faultcode, "field 'mValueView2'", CarMainValueView.class);
        target.mValueView3 = Utils.findRequiredViewAsType(source, R.id.car_mainfragment_speed_ratio, "field 'mValueView3'", CarMainValueView.class);
        target.mValueView4 = Utils.findRequiredViewAsType(source, R.id.car_mainfragment_consultion, "field 'mValueView4'", CarMainValueView.class);
        view = Utils.findRequiredView(source, R.id.iv_flashlight, "field 'ivFlashlight' and method 'onClick'");
        target.ivFlashlight = Utils.castView(view, R.id.iv_flashlight, "field 'ivFlashlight'", ImageView.class);
        flashlightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id comes from another module's R class.
        target.overscroll = Utils.findRequiredViewAsType(source, com.zenmeno.core.R.id.overscroll, "field 'overscroll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind throws instead of touching released views.
        this.target = null;

        target.mDashboardViewNew = null;
        target.mBtTips = null;
        target.mValueView1 = null;
        target.mValueView2 = null;
        target.mValueView3 = null;
        target.mValueView4 = null;
        target.ivFlashlight = null;
        target.overscroll = null;

        // Listeners are removed so the views no longer hold the fragment through the captured
        // target.
        btTipsView.setOnClickListener(null);
        btTipsView = null;
        voltageView.setOnClickListener(null);
        voltageView = null;
        flashlightView.setOnClickListener(null);
        flashlightView = null;
    }
}
