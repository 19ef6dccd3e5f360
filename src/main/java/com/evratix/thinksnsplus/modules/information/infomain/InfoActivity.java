/*
 * Hosts an InfoContainerFragment as the screen's content and builds the screen's dependency graph
 * from the app-wide component. It also hands back presses to that fragment.
 */
package com.evratix.thinksnsplus.modules.information.infomain;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.information.infomain.container.InfoContainerComponentImpl;
import com.evratix.thinksnsplus.modules.information.infomain.container.InfoContainerFragment;
import com.evratix.thinksnsplus.modules.information.infomain.container.InfoContainerModule;

public class InfoActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createContainerFragment();
    }


    /**
     * getFragment delegates here, and the method is protected, so a subclass can override it to
     * host its own InfoContainerFragment subtype.
     */
    protected InfoContainerFragment createContainerFragment() {
        return new InfoContainerFragment();
    }

    @Override
    protected void componentInject() {

        // The cast requires mContanierFragment to already hold a fragment implementing
        // InfoMainContract.InfoContainerView; otherwise a ClassCastException is thrown before
        // anything is injected.
        InfoContainerComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .infoContainerModule(new InfoContainerModule((InfoMainContract.InfoContainerView) mContanierFragment))
                .build().inject(this);
    }

    /**
     * super.onBackPressed is not called, so the fragment alone decides what a back press does.
     */
    @Override
    public void onBackPressed() {
        ((InfoContainerFragment) mContanierFragment).onBackPressed();
    }

}
