/*
 * Builds a new BindOldAccountPresenter on each get call. It takes the view from viewProvider,
 * constructs the presenter with it, and then runs the members injector to fill the presenter's
 * injected repository fields. The static create method returns a factory that wraps these two
 * inputs.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindOldAccountPresenter_Factory implements Factory<BindOldAccountPresenter> {
  private final MembersInjector<BindOldAccountPresenter> membersInjector;
  private final Provider<BindOldAccountContract.View> viewProvider;

  public BindOldAccountPresenter_Factory(MembersInjector<BindOldAccountPresenter> membersInjector, Provider<BindOldAccountContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BindOldAccountPresenter get() {
    // The constructor runs before injectMembers, so injected fields are unset during construction,
    // and the injected instance is the one returned.
    return MembersInjectors.injectMembers(membersInjector, new BindOldAccountPresenter(viewProvider.get()));
  }

  public static Factory<BindOldAccountPresenter> create(MembersInjector<BindOldAccountPresenter> membersInjector, Provider<BindOldAccountContract.View> viewProvider) {
    return new BindOldAccountPresenter_Factory(membersInjector, viewProvider);
  }
}
