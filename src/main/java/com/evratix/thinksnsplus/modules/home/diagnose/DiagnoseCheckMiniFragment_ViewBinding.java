/*
 * Connects a DiagnoseCheckMiniFragment to its layout using ButterKnife. Four views are stored into
 * the fragment's fields, and eight views get debounced click listeners, each remembered here so
 * unbind can detach it. Seven of the clickable views, including the three that are also fields,
 * forward to target.onClick; diagnose_main_battery_test alone forwards to target.otherOnClick. The
 * constructor runs on the UI thread against an existing layout, and unbind clears the fields and
 * listeners exactly once.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.us.evtavo.R;

public class DiagnoseCheckMiniFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null marks the binding as released.
     */
    private DiagnoseCheckMiniFragment target;

    /**
     * Holds one slot per clickable view, needed only to clear that view's listener later.
     */
    private View viewDiagnoseMainHml;
    private View viewDiagnoseMainTpmsLayout;
    private View viewDiagnoseMainMaintanceLayout;
    private View viewDiagnoseMainObdLayout;
    private View viewDiagnoseMainFullsysLayout;
    private View viewDiagnoseMainReport;
    private View viewDiagnoseHistory;
    private View viewDiagnoseMainBatteryTest;

    @UiThread
    public DiagnoseCheckMiniFragment_ViewBinding(final DiagnoseCheckMiniFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if tv_all_system is missing or is not a
        // TextView.
        target.tvAllSystem = Utils.findRequiredViewAsType(source, R.id.tv_all_system, "field 'tvAllSystem'", TextView.class);
        // view is reused for every lookup, and each value is saved to its own slot before being
        // overwritten.
        View view;
        // The view is looked up once and used twice: cast for the fragment field and kept uncast
        // for the listener.
        view = Utils.findRequiredView(source, R.id.diagnose_main_hml, "field 'mDiagnoseMainHml' and method 'onClick'");
        target.mDiagnoseMainHml = Utils.castView(view, R.id.diagnose_main_hml, "field 'mDiagnoseMainHml'", LinearLayout.class);
        viewDiagnoseMainHml = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.diagnose_main_tpms_layout, "field 'mDiagnoseMainTpmsLayout' and method 'onClick'");
        target.mDiagnoseMainTpmsLayout = Utils.castView(view, R.id.diagnose_main_tpms_layout, "field 'mDiagnoseMainTpmsLayout'", LinearLayout.class);
        viewDiagnoseMainTpmsLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.diagnose_main_maintance_layout, "field 'diagnoseMainMaintanceLayout' and method 'onClick'");
        target.diagnoseMainMaintanceLayout = Utils.castView(view, R.id.diagnose_main_maintance_layout, "field 'diagnoseMainMaintanceLayout'", LinearLayout.class);
        viewDiagnoseMainMaintanceLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views are click-only, and the fragment holds no reference to them.
        view = Utils.findRequiredView(source, R.id.diagnose_main_obd_layout, "method 'onClick'");
        viewDiagnoseMainObdLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.diagnose_main_fullsys_layout, "method 'onClick'");
        viewDiagnoseMainFullsysLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.diagnose_main_report, "method 'onClick'");
        viewDiagnoseMainReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.diagnose_history, "method 'onClick'");
        viewDiagnoseHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Unlike the others, this view calls otherOnClick, so battery-test taps reach a different
        // handler than every other button.
        view = Utils.findRequiredView(source, R.id.diagnose_main_battery_test, "method 'otherOnClick'");
        viewDiagnoseMainBatteryTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.otherOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiagnoseCheckMiniFragment target = this.target;
        // Calling unbind twice throws here rather than failing on the nulled view slots below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four bound fields are cleared on the fragment, because the click-only views
        // were never stored there.
        target.tvAllSystem = null;
        target.mDiagnoseMainHml = null;
        target.mDiagnoseMainTpmsLayout = null;
        target.diagnoseMainMaintanceLayout = null;
        // Each listener is removed before its slot is nulled, because once the slot is nulled
        // there is no way left to reach the view.
        this.viewDiagnoseMainHml.setOnClickListener(null);
        this.viewDiagnoseMainHml = null;
        this.viewDiagnoseMainTpmsLayout.setOnClickListener(null);
        this.viewDiagnoseMainTpmsLayout = null;
        this.viewDiagnoseMainMaintanceLayout.setOnClickListener(null);
        this.viewDiagnoseMainMaintanceLayout = null;
        this.viewDiagnoseMainObdLayout.setOnClickListener(null);
        this.viewDiagnoseMainObdLayout = null;
        this.viewDiagnoseMainFullsysLayout.setOnClickListener(null);
        this.viewDiagnoseMainFullsysLayout = null;
        this.viewDiagnoseMainReport.setOnClickListener(null);
        this.viewDiagnoseMainReport = null;
        this.viewDiagnoseHistory.setOnClickListener(null);
        this.viewDiagnoseHistory = null;
        this.viewDiagnoseMainBatteryTest.setOnClickListener(null);
        this.viewDiagnoseMainBatteryTest = null;
    }
}
