/*
 * Sets the dynamicPresenter field of a DynamicFragment from a presenter provider.
 * DaggerDynamicComponent builds this injector with its cached presenter provider, so every
 * fragment that component injects gets the same presenter.
 */
package app.dynamic.list.di;

import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
  private final Provider<DynamicPresenter> dynamicPresenterProvider;

  public DynamicFragment_MembersInjector(Provider<DynamicPresenter> mDynamicPresenterProvider) {
    this.dynamicPresenterProvider = mDynamicPresenterProvider;
  }

  public static MembersInjector<DynamicFragment> create(
      Provider<DynamicPresenter> mDynamicPresenterProvider) {
    return new DynamicFragment_MembersInjector(mDynamicPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on each injection, so injecting the same fragment again overwrites the
    // field with whatever the provider returns at that moment.
    instance.dynamicPresenter = dynamicPresenterProvider.get();
  }

  public static void injectDynamicPresenter(
      DynamicFragment instance, Provider<DynamicPresenter> mDynamicPresenterProvider) {
    instance.dynamicPresenter = mDynamicPresenterProvider.get();
  }
}
