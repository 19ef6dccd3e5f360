/*
 * Fills a SettingsViewModel with four repositories: auth, system, common and the CloudRepository.
 * The four providers are stored when the injector is created and are read only when injectMembers
 * runs.
 */
package app.settings;

import diagnose.cloud.CloudRepository;
import app.di.factory.AuthRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.CommonRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Although named after the at-user presenter, this class is typed to inject SettingsViewModel.
 */
public final class AtUserListPresenterMembersInjector implements MembersInjector<SettingsViewModel> {
    private final Provider<AuthRepository2> authRepositoryProvider;

    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<CommonRepository> commonRepositoryProvider;

    private final Provider<CloudRepository> launchRepositoryProvider;

    public AtUserListPresenterMembersInjector(
            Provider<AuthRepository2> mIAuthRepositoryProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<CommonRepository> mCommonRepositoryProvider,
            Provider<CloudRepository> mLaunchRepositoryProvider) {
        this.authRepositoryProvider = mIAuthRepositoryProvider;
        this.systemRepositoryProvider = mSystemRepositoryProvider;
        this.commonRepositoryProvider = mCommonRepositoryProvider;
        this.launchRepositoryProvider = mLaunchRepositoryProvider;
    }

    /**
     * Static creator that takes the providers in the same order as the constructor.
     */
    public static MembersInjector<SettingsViewModel> create(
            Provider<AuthRepository2> mIAuthRepositoryProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<CommonRepository> mCommonRepositoryProvider,
            Provider<CloudRepository> mLaunchRepositoryProvider) {
        return new AtUserListPresenterMembersInjector(
                mIAuthRepositoryProvider,
                mSystemRepositoryProvider,
                mCommonRepositoryProvider,
                mLaunchRepositoryProvider);
    }

    @Override
    public void injectMembers(SettingsViewModel instance) {
        // A null target fails fast with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get() is called once per injection, in field order. If one provider
        // throws, the fields after it stay unassigned.
        instance.mIAuthRepository = authRepositoryProvider.get();
        instance.mSystemRepository = systemRepositoryProvider.get();
        instance.mCommonRepository = commonRepositoryProvider.get();
        instance.mLaunchRepository = launchRepositoryProvider.get();
    }
}
