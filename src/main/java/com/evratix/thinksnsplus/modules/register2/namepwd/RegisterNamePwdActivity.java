/*
 * Hosts the username-and-password registration step. It wraps a RegisterNamePwdFragment built from
 * the launching intent's extras. componentInject builds a RegisterNamePwdComponentImpl from the
 * app-wide component and a module holding the container fragment, then injects this activity.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

import app.register.namepwd.RegisterNamePwdComponentImpl;
import app.register.namepwd.RegisterNamePwdModule;
import app.register.namepwd.RegisterNamePwdPresenter;

public class RegisterNamePwdActivity extends TSActivity<RegisterNamePwdPresenter, RegisterNamePwdFragment> {
    @Override
    public RegisterNamePwdFragment getFragment() {
        return RegisterNamePwdFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        RegisterNamePwdComponentImpl.newBuilder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .registerNamePwdModule(new RegisterNamePwdModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
