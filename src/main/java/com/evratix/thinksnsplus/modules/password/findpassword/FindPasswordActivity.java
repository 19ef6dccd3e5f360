/*
 * Hosts a FindPasswordFragment and injects itself through a component built from the app-wide
 * AppComponent. The component's module wraps the container fragment as the find-password view.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class FindPasswordActivity extends TSActivity {
  @Override
  protected Fragment getFragment() {
    return createFragment();
  }

  @Override
  protected void componentInject() {
    // The container fragment is cast to FindPasswordContract.View, so it must implement that
    // interface or a ClassCastException is thrown.
    DaggerFindPasswordComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).findPasswordModule
        (new FindPasswordModule((FindPasswordContract.View) mContanierFragment)).build()
        .inject(this);
  }

  /**
   * Protected, so a subclass can supply another FindPasswordFragment to host.
   */
  protected FindPasswordFragment createFragment() {
    return FindPasswordFragment.newInstance();
  }
}
