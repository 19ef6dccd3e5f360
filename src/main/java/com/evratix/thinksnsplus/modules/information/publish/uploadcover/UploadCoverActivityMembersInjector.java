/*
 * Supplies an UploadCoverActivity with its PublishInfoPresenter through Dagger's MembersInjector
 * contract. The provider given to the constructor or to create is kept, and each injectMembers
 * call passes it to BaseActivity_MembersInjector, which sets the presenter on the activity.
 */
package com.evratix.thinksnsplus.modules.information.publish.uploadcover;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.information.publish.PublishInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadCoverActivityMembersInjector
		implements MembersInjector<UploadCoverActivity> {
	private final Provider<PublishInfoPresenter> presenterProvider;

	public UploadCoverActivityMembersInjector(
			Provider<PublishInfoPresenter> presenterProvider) {
		// The check runs only when the JVM has assertions enabled; otherwise a null provider is
		// stored as is.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<UploadCoverActivity> create(
			Provider<PublishInfoPresenter> presenterProvider) {
		return new UploadCoverActivityMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(UploadCoverActivity instance) {
		// A null activity fails here with a clear message before anything reaches the base
		// injector.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
	}

}
