/*
 * Sets the presenter on a SelectDynamicTypeActivity. The component builds this injector around its
 * memoized presenter provider, and injectMembers hands that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDynamicTypeActivity_MembersInjector implements MembersInjector<SelectDynamicTypeActivity> {
  private final Provider<SelectDynamicTypePresenter> presenterProvider;

  public SelectDynamicTypeActivity_MembersInjector(Provider<SelectDynamicTypePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectDynamicTypeActivity> create(Provider<SelectDynamicTypePresenter> presenterProvider) {  
    return new SelectDynamicTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectDynamicTypeActivity instance) {  
    // Null is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }

}
