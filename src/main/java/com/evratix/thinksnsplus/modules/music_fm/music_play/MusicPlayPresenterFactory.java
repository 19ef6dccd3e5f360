/*
 * Supplies MusicPlayPresenter instances for the component. Each get constructs a new presenter
 * around the view from the view provider, runs the members injector on it, then returns it.
 */
package com.evratix.thinksnsplus.modules.music_fm.music_play;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a {@link MusicPlayPresenter} for the view and injects its members.
 */
public final class MusicPlayPresenterFactory implements Factory {
	private final MembersInjector<MusicPlayPresenter> membersInjector;
	private final Provider<MusicPlayContract.View> viewProvider;

	@Override
	public Object get() {
		return newPresenter();
	}

	public MusicPlayPresenterFactory(MembersInjector<MusicPlayPresenter> membersInjector, Provider<MusicPlayContract.View> viewProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert viewProvider != null;
		this.viewProvider = viewProvider;
	}

	/**
	 * Injection runs only after the constructor returns. Code in the presenter's constructor
	 * therefore sees the view but none of the injected fields.
	 */
	public MusicPlayPresenter newPresenter() {
		return MembersInjectors.injectMembers(this.membersInjector, new MusicPlayPresenter(this.viewProvider.get()));
	}

	public static Factory<MusicPlayPresenter> create(MembersInjector<MusicPlayPresenter> membersInjector, Provider<MusicPlayContract.View> viewProvider) {
		return new MusicPlayPresenterFactory(membersInjector, viewProvider);
	}
}
