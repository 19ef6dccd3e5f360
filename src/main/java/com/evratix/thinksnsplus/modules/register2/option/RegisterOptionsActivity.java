/*
 * Hosts the user type and sex selection step. It builds a RegisterOptionFragment from the
 * launching intent's extras, which carry the username and password. componentInject builds a
 * DaggerRegisterOptionComponent from the app-wide component and a module holding the container
 * fragment, then injects this activity.
 */
package com.evratix.thinksnsplus.modules.register2.option;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

import app.registeroption.di.DaggerRegisterOptionComponent;
import app.registeroption.di.RegisterOptionModule;
import app.registeroption.di.RegisterOptionPresenter;

public class RegisterOptionsActivity extends TSActivity<RegisterOptionPresenter, RegisterOptionFragment> {
    @Override
    public RegisterOptionFragment getFragment() {
        return RegisterOptionFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        DaggerRegisterOptionComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .registerOptionModule(new RegisterOptionModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
