/*
 * Hosts the registration fragment, built from the launching intent's extras, and injects the
 * activity through a Dagger component whose module is handed that fragment as the register view.
 */
package com.evratix.thinksnsplus.modules.register;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class RegisterActivity extends TSActivity {


    @Override
    protected Fragment getFragment() {
        return newRegisterFragment();
    }

    @Override
    protected void componentInject() {
        // The cast requires the hosted fragment to implement RegisterContract.View, or a
        // ClassCastException is thrown.
        DaggerRegisterComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).registerModule(new RegisterModule((RegisterContract.View) mContanierFragment)).build().inject(this);
    }

    protected RegisterFragment newRegisterFragment() {
        Bundle loginBundle = getIntent().getExtras();
        return RegisterFragment.newInstance(loginBundle);
    }
}
