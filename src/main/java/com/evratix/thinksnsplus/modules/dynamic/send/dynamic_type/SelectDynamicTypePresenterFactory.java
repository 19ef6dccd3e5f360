/*
 * Builds a SelectDynamicTypePresenter in two steps: the constructor receives the view, then the
 * members injector fills the remaining fields.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectDynamicTypePresenterFactory implements Factory<SelectDynamicTypePresenter> {
  private final MembersInjector<SelectDynamicTypePresenter> membersInjector;

  private final Provider<SelectDynamicTypeContract.View> viewProvider;

  public SelectDynamicTypePresenterFactory(
      MembersInjector<SelectDynamicTypePresenter> membersInjector,
      Provider<SelectDynamicTypeContract.View> viewProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectDynamicTypePresenter get() {  
    // Construction comes first and field injection second, so the presenter's constructor cannot
    // rely on injected fields; injectMembers returns the same instance. This factory does not
    // memoize; the component wraps it in DoubleCheck.
    return MembersInjectors.injectMembers(
        membersInjector, new SelectDynamicTypePresenter(viewProvider.get()));
  }

  public static Factory<SelectDynamicTypePresenter> create(
      MembersInjector<SelectDynamicTypePresenter> membersInjector,
      Provider<SelectDynamicTypeContract.View> viewProvider) {  
    return new SelectDynamicTypePresenterFactory(membersInjector, viewProvider);
  }
}
