/*
 * Injects the presenter into a ChooseBindActivity by passing the stored presenter provider to the
 * base activity's injector for the mPresenter member; a null activity fails with a
 * NullPointerException before anything is injected.
 */
package com.evratix.thinksnsplus.modules.third_platform.choose_bind;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseBindActivity_MembersInjector implements MembersInjector<ChooseBindActivity> {
	private final Provider<ChooseBindPresenter> presenterProvider;

	public ChooseBindActivity_MembersInjector(Provider<ChooseBindPresenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ChooseBindActivity> create(Provider<ChooseBindPresenter> presenterProvider) {
		return new ChooseBindActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(ChooseBindActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider itself is passed on, not a presenter instance, so the base injector
		// controls when get() is called.
		BaseActivity_MembersInjector.injectMPresenter(instance , presenterProvider);
	}

}
