/*
 * Fills the presenter field of a CircleListInjectData object from a presenter provider. It does
 * this through injectMembers with the stored provider, or through the static injectPresenter with
 * a provider passed in.
 */
package app.circle.list.di;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CircleListPresenterMembersInjector implements MembersInjector<CircleListInjectData> {
  private final Provider<CircleListPresenter> presenterProvider;
  public CircleListPresenterMembersInjector(Provider<CircleListPresenter> mCircleListPresenterProvider) {

    presenterProvider = mCircleListPresenterProvider;
  }

  public static MembersInjector<CircleListInjectData> create(Provider<CircleListPresenter> mCircleListPresenterProvider) {

    return new CircleListPresenterMembersInjector(mCircleListPresenterProvider);
  }

  /**
   * Unlike injectMembers, this form has no explicit null check, so a null instance fails on the
   * field write itself.
   */
  public static void injectPresenter(CircleListInjectData instance, Provider<CircleListPresenter> mCircleListPresenterProvider) {

    instance.presenter = mCircleListPresenterProvider.get();
  }

  @Override
  public void injectMembers(CircleListInjectData instance) {
    // A null target is rejected before the provider is called, so no presenter is requested for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();

  }
}
