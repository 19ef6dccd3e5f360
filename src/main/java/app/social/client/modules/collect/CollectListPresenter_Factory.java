/*
 * Builds a new CollectListPresenter on every get() call. It takes a view from rootViewProvider,
 * constructs the presenter with it, runs the members injector over the result and returns the
 * presenter. Nothing is cached here, so two calls give two presenters.
 */
package app.social.client.modules.collect;

import com.evratix.thinksnsplus.modules.collect.CollectListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectListPresenter_Factory implements Factory<CollectListPresenter> {
  private final MembersInjector<CollectListPresenter> membersInjector;

  private final Provider<CollectListContract.View> rootViewProvider;

  public CollectListPresenter_Factory(
      MembersInjector<CollectListPresenter> membersInjector,
      Provider<CollectListContract.View> rootViewProvider) {
    this.membersInjector = membersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CollectListPresenter get() {
    // The view is fetched before the presenter is constructed. If the view provider fails, no
    // presenter is created.
    return MembersInjectors.injectMembers(
        membersInjector, new CollectListPresenter(rootViewProvider.get()));
  }

  public static Factory<CollectListPresenter> create(
      MembersInjector<CollectListPresenter> membersInjector,
      Provider<CollectListContract.View> rootViewProvider) {
    return new CollectListPresenter_Factory(membersInjector, rootViewProvider);
  }
}
