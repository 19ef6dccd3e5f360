/*
 * Sets the presenter on a FindPasswordActivity by handing the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordActivity_MembersInjector implements MembersInjector<FindPasswordActivity> {  
  private final Provider<FindPasswordPresenter> presenterProvider;

  public FindPasswordActivity_MembersInjector(Provider<FindPasswordPresenter> presenterProvider) {  
    // Checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindPasswordActivity> create(Provider<FindPasswordPresenter> presenterProvider) {  
      return new FindPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindPasswordActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

}
