/*
 * Hosts the black box main screen. It builds a BlackBoxMainFragment from the intent extras,
 * injects its presenter through a Dagger component built on the application component, and hands
 * back presses to the fragment.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

import diagnose.blackbox.di.BlackBoxMainPresenter;
import diagnose.blackbox.di.BlackBoxMainPresenterModule;
import diagnose.blackbox.di.DaggerBlackBoxMainComponent;

public class BlackBoxMainActivity extends TSActivity<BlackBoxMainPresenter, BlackBoxMainFragment> {

    @Override
    public BlackBoxMainFragment getFragment() {
        return BlackBoxMainFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        // The presenter module receives mContanierFragment, which ties the injected presenter to
        // this screen's fragment.
        DaggerBlackBoxMainComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .blackBoxMainPresenterModule(new BlackBoxMainPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back handling is fully delegated and super is never called, so the fragment decides
        // whether the activity finishes.
        if (mContanierFragment != null) {
            mContanierFragment.onBackPressed();
        }
    }
}
