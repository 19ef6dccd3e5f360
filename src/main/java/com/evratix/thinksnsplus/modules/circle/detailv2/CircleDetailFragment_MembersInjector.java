/*
 * Dagger members injector that writes the presenter field of a CircleDetailFragment from a
 * provider. Each injection asks the provider again, so whether fragments share one presenter
 * depends only on that provider's scope.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

import app.circle.detail.CircleDetailPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailFragment_MembersInjector implements MembersInjector<CircleDetailFragment> {
  private final Provider<CircleDetailPresenter> presenterProvider;

  public CircleDetailFragment_MembersInjector(Provider<CircleDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CircleDetailFragment> create(Provider<CircleDetailPresenter> presenterProvider) {
      return new CircleDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CircleDetailFragment instance) {
    // A null target fails here with a clear message instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static path that sets only the presenter field, for callers that hold the provider themselves.
   */
  public static void injectPresenter(CircleDetailFragment instance, Provider<CircleDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
