/*
 * Injects a CertificationInputActivity by passing the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the activity's presenter. Create
 * simply wraps the constructor.
 */
package com.evratix.thinksnsplus.modules.certification.input;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationInputActivity_MembersInjector implements MembersInjector {
  private static final boolean $assertionsOff;
  
  private final Provider<CertificationInputPresenter> presenterProvider;
  
  static {
    $assertionsOff = true;
  }
  
  /**
   * Casts to CertificationInputActivity, so any other type throws ClassCastException.
   */
  @Override
  public void injectMembers(Object object) {
    injectActivity((CertificationInputActivity)object);
  }
  
  public CertificationInputActivity_MembersInjector(Provider<CertificationInputPresenter> presenterProvider) {
    if (!$assertionsOff && presenterProvider == null)
      throw new AssertionError(); 
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<CertificationInputActivity> create(Provider<CertificationInputPresenter> presenterProvider) {
    return new CertificationInputActivity_MembersInjector(presenterProvider);
  }
  
  public void injectActivity(CertificationInputActivity activity) {
    // A null activity fails here with a NullPointerException before the presenter provider is
    // used.
    if (activity == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    BaseActivity_MembersInjector.injectMPresenter(activity, this.presenterProvider);
  }
}
