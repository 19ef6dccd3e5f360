/*
 * Fills the injectable fields of a ReadVinPresenter after it has been constructed, taking each
 * dependency from a Provider supplied at creation. The base-presenter context and listener setup
 * come first, then the shared repositories and data sources through PresenterInjector, and finally
 * the presenter's own dynamicRepository. ReadVinPresenter_Factory calls injectMembers right after
 * building the presenter, so all these fields are set before the presenter is handed out.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadVinPresenter_MembersInjector implements MembersInjector<ReadVinPresenter>
{
    private static final boolean $assertionsOff;
    /**
     * The fields hold Providers rather than values, so each dependency is resolved at injection
     * time, not when this injector is built.
     */
    private final Provider<AppRepository> appRepository;
    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    private final Provider<LocalDataSource2> localDataSource;
    private final Provider<UserDataSource> userDataSource;
    private final Provider<Application> application;
    private final Provider<UserRepository> userRepository;
    private final Provider<UserInfoRepository> userInfoRepository;

    static
    {
        $assertionsOff = true;
    }

    /**
     * The parameters arrive in a different order from the field declarations, so only the names
     * tie each argument to its field; create uses the same parameter order as this constructor.
     */
    public ReadVinPresenter_MembersInjector(Provider<Application> application,
            Provider<AppRepository> appRepository,
            Provider<UserRepository> userRepository,
            Provider<LocalDataSource2> localDataSource,
            Provider<UserDataSource> userDataSource,
            Provider<UserInfoRepository> userInfoRepository,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider)
    {
        assert $assertionsOff || application != null;
        this.application = application;
        assert $assertionsOff || appRepository != null;
        this.appRepository = appRepository;
        assert $assertionsOff || userRepository != null;
        this.userRepository = userRepository;
        assert $assertionsOff || localDataSource != null;
        this.localDataSource = localDataSource;
        assert $assertionsOff || userDataSource != null;
        this.userDataSource = userDataSource;
        assert $assertionsOff || userInfoRepository != null;
        this.userInfoRepository = userInfoRepository;
        assert $assertionsOff || dynamicRepositoryProvider != null;
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    }

    @Override
    public void injectMembers(ReadVinPresenter instance)
    {
        injectMembersImpl(instance);
    }

    public static MembersInjector<ReadVinPresenter> create(Provider<Application> application,
            Provider<AppRepository> appRepository,
            Provider<UserRepository> userRepository,
            Provider<LocalDataSource2> localDataSource,
            Provider<UserDataSource> userDataSource,
            Provider<UserInfoRepository> userInfoRepository,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider)
    {
        return new ReadVinPresenter_MembersInjector(application,
                appRepository,
                userRepository,
                localDataSource,
                userDataSource,
                userInfoRepository,
                dynamicRepositoryProvider
        );
    }

    public void injectMembersImpl(ReadVinPresenter instance)
    {
        // A null presenter is rejected up front with an explicit message, before any field is
        // written.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These run before any repository is set, and injectSetupListeners works on the instance
        // alone without taking a provider.
        BasePresenter_MembersInjector.injectMContext(instance, application);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // These calls pass the providers themselves and leave PresenterInjector to resolve and
        // assign them.
        PresenterInjector.injectAppRepository(instance, appRepository);
        PresenterInjector.injectUserRepository(instance, userRepository);
        PresenterInjector.injectLocalDataSource2(instance, localDataSource);
        PresenterInjector.injectUserDataSource(instance, userDataSource);
        PresenterInjector.injectUserInfoRepository(instance, userInfoRepository);
        // dynamicRepository is package-private on ReadVinPresenter, so it is assigned directly
        // here. Every request method in the presenter reads this field.
        instance.dynamicRepository = dynamicRepositoryProvider.get();
    }

    /**
     * Static helper that sets only dynamicRepository, resolving the provider on each call and
     * leaving the other fields as they are.
     */
    public static void injectDynamicRepository(ReadVinPresenter instance,
            Provider<BaseDynamicRepository> dynamicRepositoryProvider)
    {
        instance.dynamicRepository = dynamicRepositoryProvider.get();
    }
}
