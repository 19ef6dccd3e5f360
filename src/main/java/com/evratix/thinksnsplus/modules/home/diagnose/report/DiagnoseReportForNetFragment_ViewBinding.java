/*
 * Connects the fragment to its toolbar view. The constructor keeps the fragment and looks up the
 * toolbar in the source view; unbind drops both references.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.fenrerix.video.R;

/**
 * Butter Knife binding: toolbar is optional, so a layout without R.id.toolbar leaves it null
 * instead of failing.
 */
public final class DiagnoseReportForNetFragment_ViewBinding implements Unbinder {
    private DiagnoseReportForNetFragment fragment;

    @UiThread
    public DiagnoseReportForNetFragment_ViewBinding(DiagnoseReportForNetFragment target, View source) {
        fragment = target;
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        DiagnoseReportForNetFragment fragment = this.fragment;
        // The fragment reference is cleared on the first call, so a second unbind throws
        // IllegalStateException.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.toolbar = null;
        }
    }
}
