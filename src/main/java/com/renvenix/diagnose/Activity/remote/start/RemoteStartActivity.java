/*
 * Hosts RemoteStartFragment, built from the launching intent's extras, and injects this screen's
 * RemoteStartPresenter. It does this through a component built from the app-wide component and a
 * presenter module that receives mContanierFragment.
 */
package com.renvenix.diagnose.activity.remote.start;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

import app.remotestart.di.RemoteStartComponentImpl;
import app.remotestart.di.RemoteStartPresenter;
import app.remotestart.di.RemoteStartPresenterModule;

public class RemoteStartActivity extends TSActivity<RemoteStartPresenter, RemoteStartFragment> {

    @Override
    public RemoteStartFragment getFragment()
    {
        return RemoteStartFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject()
    {
        // The presenter module is given mContanierFragment as its view, so injection needs that
        // fragment to exist first.
        RemoteStartComponentImpl.newBuilder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .remoteStartPresenterModule(new RemoteStartPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
