/*
 * Creates ChooseBindPresenter instances: each get() fetches a view from the view provider, passes
 * it to the constructor, then runs the members injector on the new object and returns it.
 */
package com.evratix.thinksnsplus.modules.third_platform.choose_bind;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChooseBindPresenter_Factory implements Factory<ChooseBindPresenter> {
	private final MembersInjector<ChooseBindPresenter> membersInjector;

	private final Provider<ChooseBindContract.View> viewProvider;

	public ChooseBindPresenter_Factory(MembersInjector<ChooseBindPresenter> membersInjector , Provider<ChooseBindContract.View> viewProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert viewProvider != null;
		this.viewProvider = viewProvider;
	}

	@Override
	public ChooseBindPresenter get() {
		// The constructor runs before field injection, so the presenter's injected fields are
		// still unset while it executes; work that needs them can happen only after injectMembers.
		return MembersInjectors.injectMembers(membersInjector , new ChooseBindPresenter(viewProvider.get()));
	}

	public static Factory<ChooseBindPresenter> create(MembersInjector<ChooseBindPresenter> membersInjector , Provider<ChooseBindContract.View> viewProvider) {
		return new ChooseBindPresenter_Factory(membersInjector , viewProvider);
	}

}
