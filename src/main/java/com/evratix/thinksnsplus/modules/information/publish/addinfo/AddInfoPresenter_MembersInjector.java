/*
 * Fills every injected field of an AddInfoPresenter from eight providers. The constructor stores
 * the providers in order. injectMembers rejects null and then runs injectPresenter. That method
 * first sets the context and listeners through the base presenter injector, then the five
 * repositories and data sources through the BasePresenter2 injector. Last, it sets the two fields
 * declared on AddInfoPresenter itself by calling get on their providers. The two static inject
 * methods each set one of those fields alone.
 */
package com.evratix.thinksnsplus.modules.information.publish.addinfo;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.BasePresenter2_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.InfoTypeCache;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddInfoPresenter_MembersInjector implements MembersInjector<AddInfoPresenter> {
    /**
     * $assertionsOff is the constant true, so every check of the form !$assertionsOff && ... below
     * evaluates to false, and no provider is null-checked at construction.
     */
    private static final boolean $assertionsOff = true;
    private final Provider<Application> applicationProvider;
    /**
     * Provider names don't follow their types: commonRepositoryProvider supplies AppRepository,
     * feedRepositoryProvider UserRepository, dataSourceProvider LocalDataSource2,
     * localDataSourceProvider UserDataSource and mediaRepositoryProvider UserInfoRepository. Match
     * them by type, not by name, when editing.
     */
    private final Provider<AppRepository> commonRepositoryProvider;
    private final Provider<UserRepository> feedRepositoryProvider;
    private final Provider<LocalDataSource2> dataSourceProvider;
    private final Provider<UserDataSource> localDataSourceProvider;
    private final Provider<UserInfoRepository> mediaRepositoryProvider;
    private final Provider<ChatRepository> infoRepositoryProvider;
    private final Provider<InfoTypeCache> infoTypeCacheProvider;

    /**
     * Every parameter has a distinct Provider type argument, so passing providers in the wrong
     * order fails to compile rather than mixing up dependencies.
     */
    public AddInfoPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<AppRepository> commonRepositoryProvider,
            Provider<UserRepository> feedRepositoryProvider,
            Provider<LocalDataSource2> dataSourceProvider,
            Provider<UserDataSource> localDataSourceProvider,
            Provider<UserInfoRepository> mediaRepositoryProvider,
            Provider<ChatRepository> infoRepositoryProvider, Provider<InfoTypeCache> infoTypeCacheProvider) {
        if (!$assertionsOff && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
        if (!$assertionsOff && commonRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.commonRepositoryProvider = commonRepositoryProvider;
        if (!$assertionsOff && feedRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.feedRepositoryProvider = feedRepositoryProvider;
        if (!$assertionsOff && dataSourceProvider == null) {
            throw new AssertionError();
        }
        this.dataSourceProvider = dataSourceProvider;
        if (!$assertionsOff && localDataSourceProvider == null) {
            throw new AssertionError();
        }
        this.localDataSourceProvider = localDataSourceProvider;
        if (!$assertionsOff && mediaRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        if (!$assertionsOff && infoRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.infoRepositoryProvider = infoRepositoryProvider;
        if (!$assertionsOff && infoTypeCacheProvider == null) {
            throw new AssertionError();
        }
        this.infoTypeCacheProvider = infoTypeCacheProvider;
    }


    @Override
    public void injectMembers(AddInfoPresenter instance) {
        // A null instance is refused with NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectPresenter(instance);
    }

    private void injectPresenter(AddInfoPresenter instance) {
        // The base presenter fields come first: the context from the Application provider, then
        // injectSetupListeners, which is called with the instance only and no provider.
        BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // The five BasePresenter2 dependencies are set through that class's injector, and each
        // call receives the provider rather than a value.
        BasePresenter2_MembersInjector.injectAppRepository(instance, commonRepositoryProvider);
        BasePresenter2_MembersInjector.injectUserRepository(instance, feedRepositoryProvider);
        BasePresenter2_MembersInjector.injectLocalDataSource2(instance, dataSourceProvider);
        BasePresenter2_MembersInjector.injectUserDataSource(instance, localDataSourceProvider);
        BasePresenter2_MembersInjector.injectUserInfoRepository(instance, mediaRepositoryProvider);
        // The two AddInfoPresenter fields are assigned directly, with a fresh get from each
        // provider. This works because the fields have package access and this class is in the
        // same package.
        instance.infoRepository = infoRepositoryProvider.get();
        instance.infoTypeCache = infoTypeCacheProvider.get();
    }


    /**
     * Static factory that takes the same parameters in the same order as the constructor and does
     * nothing beyond construction.
     */
    public static MembersInjector<AddInfoPresenter> create(
            Provider<Application> applicationProvider,
            Provider<AppRepository> commonRepositoryProvider,
            Provider<UserRepository> feedRepositoryProvider,
            Provider<LocalDataSource2> dataSourceProvider,
            Provider<UserDataSource> localDataSourceProvider,
            Provider<UserInfoRepository> mediaRepositoryProvider,
            Provider<ChatRepository> infoRepositoryProvider, Provider<InfoTypeCache> infoTypeCacheProvider) {
        return new AddInfoPresenter_MembersInjector(
                applicationProvider,
                commonRepositoryProvider,
                feedRepositoryProvider,
                dataSourceProvider,
                localDataSourceProvider,
                mediaRepositoryProvider,
                infoRepositoryProvider, infoTypeCacheProvider);
    }

    /**
     * Sets only infoRepository, with the same get call that injectPresenter makes, and leaves
     * every other field unchanged.
     */
    public static void injectInfoRepository(AddInfoPresenter instance, Provider<ChatRepository> infoRepositoryProvider) {
        instance.infoRepository = infoRepositoryProvider.get();
    }

    /**
     * Same as injectInfoRepository, but for infoTypeCache.
     */
    public static void injectInfoTypeCache(AddInfoPresenter instance, Provider<InfoTypeCache> infoTypeCacheProvider) {
        instance.infoTypeCache = infoTypeCacheProvider.get();
    }

}
