/*
 * Builds a presenter in two steps: the constructor receives the view from its provider, and then
 * the members injector sets the base presenter fields and the dynamic repository. Nothing is
 * cached, so each get returns a new presenter with a fresh view lookup.
 */
package app.remotestart.di;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RemoteStartPresenter_Factory implements Factory<RemoteStartPresenter> {
	private final MembersInjector<RemoteStartPresenter> remoteStartPresenterMembersInjector;

  private final Provider<RemoteStartContract.View2> rootViewProvider;

  public RemoteStartPresenter_Factory(
  		MembersInjector<RemoteStartPresenter> remoteStartPresenterMembersInjector,
  		Provider<RemoteStartContract.View2> rootViewProvider) {
		this.remoteStartPresenterMembersInjector = remoteStartPresenterMembersInjector;
		this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RemoteStartPresenter get() {
    // The instance must exist before injection, so its injected fields stay null until
    // injectMembers returns, and the constructor cannot use them.
    return MembersInjectors.injectMembers(remoteStartPresenterMembersInjector, new RemoteStartPresenter(rootViewProvider.get()));
  }

  public static Factory<RemoteStartPresenter> create(
  		MembersInjector<RemoteStartPresenter> remoteStartPresenterMembersInjector,
  		Provider<RemoteStartContract.View2> rootViewProvider) {
    return new RemoteStartPresenter_Factory(remoteStartPresenterMembersInjector, rootViewProvider);
  }
}
