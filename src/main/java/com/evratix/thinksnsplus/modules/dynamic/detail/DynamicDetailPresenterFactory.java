/*
 * Builds a DynamicDetailPresenter in two steps: the constructor receives the view from
 * contractView, then the stored members injector fills in the remaining fields.
 * MembersInjectors.injectMembers returns that same instance.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicDetailPresenterFactory
    implements Factory<DynamicDetailPresenter> {
  private final MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterInjector;

  private final Provider<DynamicDetailContract.View> contractView;

  public DynamicDetailPresenterFactory(
      MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterInjector,
      Provider<DynamicDetailContract.View> contractView) {
    assert dynamicDetailPresenterInjector != null;
    this.dynamicDetailPresenterInjector = dynamicDetailPresenterInjector;
    assert contractView != null;
    this.contractView = contractView;
  }

  @Override
  public DynamicDetailPresenter get() {
    // Every call creates a new presenter; the component wraps this factory in DoubleCheck so it
    // runs only once there. The presenter's constructor runs before any injected field is set, so
    // code in it cannot use those fields.
    return MembersInjectors.injectMembers(
        dynamicDetailPresenterInjector, new DynamicDetailPresenter(contractView.get()));
  }

  public static Factory<DynamicDetailPresenter> create(
      MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterInjector,
      Provider<DynamicDetailContract.View> contractView) {
    return new DynamicDetailPresenterFactory(dynamicDetailPresenterInjector, contractView);
  }
}
