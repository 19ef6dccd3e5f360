/*
 * Makes an InfoDigListPresenter in two steps: get constructs it with the view from viewProvider,
 * then passes it through the members injector, which fills its fields. Each get yields a new
 * presenter; the component caches it with DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.information.dig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoDigListPresenterFactory implements Factory<InfoDigListPresenter> {
    private final MembersInjector<InfoDigListPresenter> membersInjector;

    private final Provider<InfoDigListContract.View> viewProvider;

  public InfoDigListPresenterFactory(
      MembersInjector<InfoDigListPresenter> membersInjector,
      Provider<InfoDigListContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InfoDigListPresenter get() {  
    // MembersInjectors.injectMembers returns the instance it was given once injection is done, so
    // the constructor always runs before field injection.
    return MembersInjectors.injectMembers(membersInjector, new InfoDigListPresenter(viewProvider.get()));
  }

  public static Factory<InfoDigListPresenter> create(
      MembersInjector<InfoDigListPresenter> membersInjector,
      Provider<InfoDigListContract.View> viewProvider) {  
    return new InfoDigListPresenterFactory(membersInjector, viewProvider);
  }
}
