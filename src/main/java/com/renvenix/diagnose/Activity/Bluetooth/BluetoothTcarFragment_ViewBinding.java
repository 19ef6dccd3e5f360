/*
 * Binds the fragment's list view and scan button from the source view and routes clicks on the
 * scan and confirm buttons to the fragment's onClick through debouncing listeners. unbind clears
 * the fragment's view fields and both listeners, and a second call throws.
 */
package com.renvenix.diagnose.Activity.Bluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.x431.diag.R;

public class BluetoothTcarFragment_ViewBinding implements Unbinder {
    private BluetoothTcarFragment target;

    private View mBtnScanView;

    private View mBtnConfirmView;

    @UiThread
    public BluetoothTcarFragment_ViewBinding(final BluetoothTcarFragment target, View source) {
        this.target = target;

        target.listview_show = Utils.findRequiredViewAsType(source, R.id.listview_show, "field 'listview_show'", ListView.class);
        int id = R.id.btn_scan;
        View view = Utils.findRequiredView(source, id, "field 'mBtnScan' and method 'onClick'");
        target.mBtnScan = Utils.castView(view, id, "field 'mBtnScan'", Button.class);
        mBtnScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        mBtnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BluetoothTcarFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.listview_show = null;
            target.mBtnScan = null;

            mBtnScanView.setOnClickListener(null);
            mBtnScanView = null;
            mBtnConfirmView.setOnClickListener(null);
            mBtnConfirmView = null;
        }
    }
}
