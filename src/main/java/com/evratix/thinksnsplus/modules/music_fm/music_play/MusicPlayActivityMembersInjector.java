/*
 * Sets the presenter on a MusicPlayActivity from a presenter provider that the component supplies.
 * The component builds this injector once through create and calls injectMembers, which casts the
 * object and forwards it to injectActivity.
 */
package com.evratix.thinksnsplus.modules.music_fm.music_play;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into {@link MusicPlayActivity}.
 */
public final class MusicPlayActivityMembersInjector implements MembersInjector {
	/**
	 * The component passes its DoubleCheck-wrapped provider here, so every activity injected
	 * through one component receives the same presenter.
	 */
	private final Provider<MusicPlayPresenter> presenterProvider;

	@SuppressWarnings("unchecked")
	@Override
	public void injectMembers(Object instance) {
		// Any object that is not a MusicPlayActivity fails this cast with ClassCastException. A
		// null passes the cast and is then rejected in injectActivity.
		injectActivity((MusicPlayActivity) instance);
	}

	public MusicPlayActivityMembersInjector(Provider<MusicPlayPresenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<MusicPlayActivity> create(
			Provider<MusicPlayPresenter> presenterProvider) {
		return new MusicPlayActivityMembersInjector(presenterProvider);
	}

	public void injectActivity(MusicPlayActivity instance) {
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// mPresenter is declared in BaseActivity
			BaseActivity_MembersInjector.injectMPresenter(
					instance, this.presenterProvider);
		}
	}
}
