/*
 * Hosts StickTopFragment and builds its Dagger component. The type and id extras from the
 * launching intent are passed straight through to the fragment.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/** Pins a resource of the user on top for some days (see StickTopFragment.start). */
public class StickTopActivity extends TSActivity<StickTopPresenter, StickTopFragment> {
    @Override
    protected StickTopFragment getFragment() {
        // The intent extras become the fragment's arguments, so the type and id keys written by
        // StickTopFragment.start can be read back there.
        return StickTopFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module gets mContanierFragment as the view the presenter will call.
        StickTopComponentImpl.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new StickTopModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
