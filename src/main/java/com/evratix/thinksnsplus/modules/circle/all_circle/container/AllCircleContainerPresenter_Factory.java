/*
 * Makes AllCircleContainerPresenter instances. Each get builds a new presenter from the view, then
 * passes it through the members injector so its fields are filled before it is returned.
 */
package com.evratix.thinksnsplus.modules.circle.all_circle.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllCircleContainerPresenter_Factory implements Factory<AllCircleContainerPresenter> {
  private static final boolean $assertionsOff;
  private final MembersInjector<AllCircleContainerPresenter> membersInjector;
  private final Provider<AllCircleContainerContract.View> viewProvider;

  static {
    $assertionsOff = true;
  }

  @Override
  public AllCircleContainerPresenter get() {
    return createPresenter();
  }

  public AllCircleContainerPresenter_Factory(
      MembersInjector<AllCircleContainerPresenter> membersInjector, 
      Provider<AllCircleContainerContract.View> viewProvider) {
    if (!$assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsOff && viewProvider == null) {
      throw new AssertionError();
    }
    this.viewProvider = viewProvider;
  }

  public AllCircleContainerPresenter createPresenter() {
    // The view is read from viewProvider on every call, so presenters from one factory share a
    // view only if that provider returns the same object. Field injection runs after the
    // constructor, so the constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        membersInjector, new AllCircleContainerPresenter(viewProvider.get()));
  }

  public static Factory<AllCircleContainerPresenter> create(
      MembersInjector<AllCircleContainerPresenter> membersInjector, 
      Provider<AllCircleContainerContract.View> viewProvider) {  
    return new AllCircleContainerPresenter_Factory(membersInjector, viewProvider);
  }
}
