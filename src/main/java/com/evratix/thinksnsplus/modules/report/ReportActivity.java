/*
 * Hosts the report fragment and wires its presenter. start puts the resource bean into the intent
 * extras, and getFragment passes all of those extras on as the fragment's arguments.
 * componentInject builds a Dagger component from the app-wide component and a presenter module
 * wrapping the container fragment, then injects this activity.
 */
package com.evratix.thinksnsplus.modules.report;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;

import app.report.di.DaggerReportComponent;
import app.report.di.ReportPresenter;
import app.report.di.ReportPresenterModule;

/** Reports a resource (a feed, ...) with the reporter's reason. */
public class ReportActivity extends TSActivity<ReportPresenter, ReportFragment> {
    /**
     * The bean travels as a Serializable extra under this key, and ReportFragment reads it back
     * under the same key.
     */
    static final String BUNDLE_REPORT_RESOURCE = "report_resource";

    public static void start(Context context, ReportResourceBean reportResource) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(BUNDLE_REPORT_RESOURCE, reportResource);
        context.startActivity(intent);
    }

    @Override
    protected ReportFragment getFragment() {
        return ReportFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerReportComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new ReportPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
