/*
 * Shows a new DiagnoseReportFragment as its content through the base activity's getFragment hook,
 * and injects nothing in componentInject.
 */
package com.renvenix.diagnose.activity.report;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

import app.diagnose.report.DiagnoseReportFragment;

public class DiagnoseReportActivity extends TSActivity {


    @Override
    public Fragment getFragment() {
        return new DiagnoseReportFragment();
    }

    @Override
    public void componentInject() {

    }
}
