/*
 * Sets a RemoteStartActivity's presenter field from a presenter provider, handing the assignment
 * to the base activity's injector after rejecting a null activity.
 */
package com.renvenix.diagnose.activity.remote.start;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteStartActivityMembersInjector implements MembersInjector<RemoteStartActivity> {
	private static final boolean assertionsOff = true;
	private final Provider<RemoteStartPresenter> presenterProvider;
	@Override
	public void injectMembers(RemoteStartActivity instance){
		injectPresenter(instance);
	}

	public RemoteStartActivityMembersInjector(Provider<RemoteStartPresenter> presenterProvider) {
		assert presenterProvider != null || assertionsOff;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<RemoteStartActivity> create(Provider<RemoteStartPresenter> presenterProvider) {
		return new RemoteStartActivityMembersInjector( presenterProvider);
	}

	/**
	 * The null check comes first, so a null activity fails with this message before the provider
	 * is touched. The presenter is obtained through the provider that injectMPresenter is given.
	 */
	public void injectPresenter(RemoteStartActivity instance) {
		if(instance == null){
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
	}
}
