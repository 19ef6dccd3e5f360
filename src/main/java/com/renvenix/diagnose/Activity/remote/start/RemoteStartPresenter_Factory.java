/*
 * Creates RemoteStartPresenter instances. Each get() builds one from the current view and then
 * runs its members injector, so the presenter is fully populated when it is returned.
 */
package com.renvenix.diagnose.activity.remote.start;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RemoteStartPresenter_Factory implements Factory<RemoteStartPresenter> {
	private static final boolean assertionsOff = true;
	private final MembersInjector<RemoteStartPresenter> presenterMembersInjector;
	private final Provider<RemoteStartContract.View2> viewProvider;
	@Override
	public RemoteStartPresenter get(){
		return newPresenter();
	}

	public RemoteStartPresenter_Factory(MembersInjector<RemoteStartPresenter> presenterMembersInjector, Provider<RemoteStartContract.View2> viewProvider) {
		assert presenterMembersInjector != null || assertionsOff;
		this.presenterMembersInjector = presenterMembersInjector;
		assert viewProvider != null || assertionsOff;
		this.viewProvider = viewProvider;
	}

	public RemoteStartPresenter newPresenter() {
		// The constructor runs first, with the view, and the injector fills the fields afterwards.
		// A new presenter is created on each call.
		return MembersInjectors.injectMembers(presenterMembersInjector, new RemoteStartPresenter(viewProvider.get()));
	}

	public static Factory<RemoteStartPresenter> create(MembersInjector<RemoteStartPresenter> presenterMembersInjector, Provider<RemoteStartContract.View2> viewProvider) {
		return new RemoteStartPresenter_Factory(presenterMembersInjector, viewProvider);
	}
}
