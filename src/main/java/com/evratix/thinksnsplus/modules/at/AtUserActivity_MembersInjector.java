/*
 * Dagger members injector for AtUserActivity: create or the constructor keeps a presenter
 * provider, and injectMembers passes that provider with the activity to
 * BaseActivity_MembersInjector.injectMPresenter. The provider is not resolved here; the base
 * injector receives it unchanged.
 */
package com.evratix.thinksnsplus.modules.at;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtUserActivity_MembersInjector implements MembersInjector<AtUserActivity>
{

    private final Provider<AtUserPresenter> presenterProvider;

    public AtUserActivity_MembersInjector(Provider<AtUserPresenter> presenterProvider) {
      // This check runs only when JVM assertions are enabled.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AtUserActivity> create(Provider<AtUserPresenter>
                                                        presenterProvider) {
      return new AtUserActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AtUserActivity instance) {
      // A null activity fails here before any injection is attempted.
      if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      }
     BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
