/*
 * Hosts the email verification step of registration. It builds its fragment from the intent's
 * extras and injects the presenter through Dagger, using the app component and a module that wraps
 * that fragment.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

import com.evratix.thinksnsplus.modules.register2.emailcode.DaggerRegisterEmailCodeComponent;
import com.evratix.thinksnsplus.modules.register2.emailcode.RegisterEmailCodeModule;
import com.evratix.thinksnsplus.modules.register2.emailcode.RegisterEmailCodePresenter;

public class RegisterEmailCodeActivity extends TSActivity<RegisterEmailCodePresenter, RegisterEmailCodeFragment> {

    @Override
    public RegisterEmailCodeFragment getFragment() {
        return RegisterEmailCodeFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        DaggerRegisterEmailCodeComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .registerEmailCodeModule(new RegisterEmailCodeModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
