/*
 * Fills a GuidePresenter's dependencies from six stored providers when injectMembers is called.
 * The base presenter's injector first receives the Application provider and runs its setup step,
 * then five fields on the presenter are assigned from their providers in a fixed order. The
 * constructor and create only store the providers and do no injection. The static inject helpers
 * each set one field from a provider passed in by the caller, independent of the stored providers.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GuidePresenter_MembersInjector implements MembersInjector<GuidePresenter> {
    private final Provider<Application> applicationProvider;

    private final Provider<AppRepository> userRepositoryProvider;

    private final Provider<UserInfoRepository> commonRepositoryProvider;

    private final Provider<FeeRepository> fileRepositoryProvider;

    private final Provider<ConfigLocalSource> localSourceProvider;

    private final Provider<UserRepository2> carRepositoryProvider;

    public GuidePresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<AppRepository> userRepositoryProvider,
            Provider<UserInfoRepository> commonRepositoryProvider,
            Provider<FeeRepository> fileRepositoryProvider,
            Provider<ConfigLocalSource> localSourceProvider,
            Provider<UserRepository2> carRepositoryProvider) {
        // These asserts run only when JVM assertions are enabled; without them a null provider is
        // stored silently and fails later with a NullPointerException when injectPresenterMembers
        // calls get on it.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert commonRepositoryProvider != null;
        this.commonRepositoryProvider = commonRepositoryProvider;
        assert fileRepositoryProvider != null;
        this.fileRepositoryProvider = fileRepositoryProvider;
        assert localSourceProvider != null;
        this.localSourceProvider = localSourceProvider;
        assert carRepositoryProvider != null;
        this.carRepositoryProvider = carRepositoryProvider;
    }

    /**
     * Static factory that builds an injector holding the same six providers; it adds no checks
     * beyond the constructor's asserts.
     */
    public static MembersInjector<GuidePresenter> create(Provider<Application> applicationProvider,
            Provider<AppRepository> userRepositoryProvider, Provider<UserInfoRepository> commonRepositoryProvider,
            Provider<FeeRepository> fileRepositoryProvider, Provider<ConfigLocalSource> localSourceProvider,
            Provider<UserRepository2> carRepositoryProvider) {
        return new GuidePresenter_MembersInjector(applicationProvider, userRepositoryProvider,
                commonRepositoryProvider, fileRepositoryProvider, localSourceProvider, carRepositoryProvider);
    }

    @Override
    public void injectMembers(GuidePresenter instance) {
        // All injection is delegated, so changes to the injection steps belong in
        // injectPresenterMembers.
        injectPresenterMembers(instance);

    }

    public void injectPresenterMembers(GuidePresenter instance) {
        // A null presenter is rejected before any base or field injection happens, so nothing is
        // partly injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The two base-class steps run before any of this class's own fields are assigned.
            BasePresenter_MembersInjector.injectMContext(instance, this.applicationProvider);
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            // Each get is called once per injection, so the presenter receives whatever instance
            // each provider returns at that moment.
            instance.appRepository = this.userRepositoryProvider.get();
            instance.userInfoRepository = this.commonRepositoryProvider.get();
            instance.feeRepository = this.fileRepositoryProvider.get();
            instance.configLocalSource = this.localSourceProvider.get();
            instance.userRepository2 = this.carRepositoryProvider.get();
        }

    }

    /**
     * Unlike injectPresenterMembers, these helpers do not check for a null instance; a null
     * presenter throws from the field write itself.
     */
    public static void injectUserRepository(GuidePresenter instance, Provider<AppRepository> userRepositoryProvider) {
        instance.appRepository = userRepositoryProvider.get();
    }

    public static void injectCommonRepository(GuidePresenter instance,
            Provider<UserInfoRepository> commonRepositoryProvider) {
        instance.userInfoRepository = commonRepositoryProvider.get();
    }

    public static void injectFileRepository(GuidePresenter instance,
            Provider<FeeRepository> fileRepositoryProvider) {
        instance.feeRepository = fileRepositoryProvider.get();
    }

    public static void injectLocalSource(GuidePresenter instance,
            Provider<ConfigLocalSource> localSourceProvider) {
        instance.configLocalSource = localSourceProvider.get();
    }

    /**
     * The provider passed in here sets the userRepository2 field, not a field named after the
     * method.
     */
    public static void injectCarRepository(GuidePresenter instance,
            Provider<UserRepository2> carRepositoryProvider) {
        instance.userRepository2 = carRepositoryProvider.get();
    }
}
