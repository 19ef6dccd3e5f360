/*
 * Connects FirmwarSelectFragment to its inflated layout. The constructor looks up the three
 * clickable views in the source view and stores two of them in the fragment's TextView fields. It
 * routes clicks on all three to onViewClicked through debouncing listeners. It keeps its own
 * reference to each view so unbind can detach the listeners and release the fragment, and unbind
 * works only once per binding.
 */
package com.renvenix.diagnose.activity.serialnumber;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class FirmwarSelectFragment_ViewBinding implements Unbinder {
    private FirmwarSelectFragment target;

    /**
     * These references exist so unbind can remove the click listeners; the bluetooth view has no
     * matching fragment field.
     */
    private View viewTpmsFix;
    private View viewFix;
    private View viewBluetoothFix;

    @UiThread
    public FirmwarSelectFragment_ViewBinding(final FirmwarSelectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_tpms_fix, "field 'tvTpms' and method 'onViewClicked'");
        target.tvTpms = Utils.castView(view, R.id.tv_tpms_fix, "field 'tvTpms'", TextView.class);
        viewTpmsFix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fix, "field 'tvFix' and method 'onViewClicked'");
        target.tvFix = Utils.castView(view, R.id.tv_fix, "field 'tvFix'", TextView.class);
        viewFix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bluetooth_fix, "method 'onViewClicked'");
        viewBluetoothFix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FirmwarSelectFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTpms = null;
        target.tvFix = null;

        viewTpmsFix.setOnClickListener(null);
        viewTpmsFix = null;
        viewFix.setOnClickListener(null);
        viewFix = null;
        viewBluetoothFix.setOnClickListener(null);
        viewBluetoothFix = null;
    }
}
