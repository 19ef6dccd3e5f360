/*
 * Gives an InfoDigListActivity its presenter by passing the activity and the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. The provider comes from the component, where it
 * is wrapped in DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.information.dig;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoDigListActivityMembersInjector implements MembersInjector<InfoDigListActivity> {
    private final Provider<InfoDigListPresenter> presenterProvider;

  public InfoDigListActivityMembersInjector(Provider<InfoDigListPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoDigListActivity> create(
      Provider<InfoDigListPresenter> presenterProvider) {  
    return new InfoDigListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoDigListActivity instance) {  
    // A null activity is rejected here with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider);
  }
}
