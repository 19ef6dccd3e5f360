/*
 * Wires the two choice views of HMLOBDFragment's layout to its onViewClicked handler through
 * debouncing click listeners. It keeps a reference to each view so unbind can remove its listener
 * and drop the fragment. No fragment fields are assigned, because the fragment has none bound to
 * views. A second call to unbind throws.
 */
package com.renvenix.diagnose.activity.serialnumber;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.evtavo.R;

public class HMLOBDFragment_ViewBinding implements Unbinder {
    private HMLOBDFragment target;

    private View viewObd;
    private View viewHmlObd;

    @UiThread
    public HMLOBDFragment_ViewBinding(final HMLOBDFragment target, View source) {
        this.target = target;

        View view;
        // Both views are required, so a layout missing either id fails here when binding rather
        // than later on a click.
        view = Utils.findRequiredView(source, R.id.tv_obd, "method 'onViewClicked'");
        viewObd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hml_obd, "method 'onViewClicked'");
        viewHmlObd = view;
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
        HMLOBDFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewObd.setOnClickListener(null);
        viewObd = null;
        viewHmlObd.setOnClickListener(null);
        viewHmlObd = null;
    }
}
