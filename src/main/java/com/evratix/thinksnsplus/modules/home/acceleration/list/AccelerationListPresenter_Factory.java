/*
 * Builds an AccelerationListPresenter on each get() call: it takes the view from viewProvider,
 * passes it to the constructor, then runs the members injector over the new object so its fields
 * are filled before it is returned.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccelerationListPresenter_Factory
        implements Factory<AccelerationListPresenter> {
  private final MembersInjector<AccelerationListPresenter>
      membersInjector;

  private final Provider<AccelerationListContract.View> viewProvider;

  public AccelerationListPresenter_Factory(
      MembersInjector<AccelerationListPresenter> membersInjector,
      Provider<AccelerationListContract.View> viewProvider) {  
    // These are assert statements, so they run only when assertions are enabled; otherwise a null
    // provider goes unnoticed until get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AccelerationListPresenter get() {  
    // Construction comes before field injection, so the presenter's constructor cannot rely on any
    // injected field.
    return MembersInjectors.injectMembers(
        membersInjector, new AccelerationListPresenter(viewProvider.get()));
  }

  public static Factory<AccelerationListPresenter> create(
      MembersInjector<AccelerationListPresenter> membersInjector,
      Provider<AccelerationListContract.View> viewProvider) {  
    return new AccelerationListPresenter_Factory(membersInjector, viewProvider);
  }
}
