/*
 * Injects a WalletActivity by passing the presenter provider to the shared base-activity injector,
 * which sets the activity's presenter. create builds the injector, and injectMembers forwards to
 * injectActivity, which throws NullPointerException on a null activity before any field is
 * touched.
 */
package com.evratix.thinksnsplus.modules.wallet;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {  
  
  public WalletActivity_MembersInjector(Provider<WalletPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<WalletActivity> create(Provider<WalletPresenter> presenterProvider) {   
      return new WalletActivity_MembersInjector(presenterProvider);
  }
  
  @Override
  public void injectMembers(WalletActivity instance) {  
    injectActivity(instance);
  }

  public void injectActivity(WalletActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

  /**
   * The constructor never calls get on this provider, so no presenter is built when the injector
   * is created.
   */
  private final Provider<WalletPresenter> presenterProvider;
}
