/*
 * Fills the dependency fields of a TollCommentPresenter from seven providers handed in at
 * construction. create and the constructor only store the providers, and no provider is asked for
 * a value until injectMembers or injectPresenter runs. Injection then goes in a fixed order: first
 * the base presenter's context and listener setup through BasePresenter_MembersInjector, then five
 * repositories and data sources through PresenterInjector, and last the presenter's own
 * dynamicRepository field, which is set directly.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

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

public final class TollCommentPresenter_MembersInjector
        implements MembersInjector<TollCommentPresenter> {
    /**
     * The static block sets this to true, so every null check in the constructor short-circuits. A
     * null provider is then stored as is and only shows up when it is first used.
     */
    private static final boolean $assertionsOff;
    private final Provider<Application> contextProvider;
    private final Provider<AppRepository> repositoryProvider;
    private final Provider<UserRepository> dataRepositoryProvider;
    private final Provider<LocalDataSource2> sourceProvider;
    private final Provider<UserDataSource> sourceFactoryProvider;
    private final Provider<UserInfoRepository> dependencyProvider;
    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    public TollCommentPresenter_MembersInjector(Provider<Application> contextProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> dataRepositoryProvider, Provider<LocalDataSource2> sourceProvider, Provider<UserDataSource> sourceFactoryProvider, Provider<UserInfoRepository> dependencyProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
        if (!$assertionsOff && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (!$assertionsOff && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!$assertionsOff && dataRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.dataRepositoryProvider = dataRepositoryProvider;
        if (!$assertionsOff && sourceProvider == null) {
            throw new AssertionError();
        }
        this.sourceProvider = sourceProvider;
        if (!$assertionsOff && sourceFactoryProvider == null) {
            throw new AssertionError();
        }
        this.sourceFactoryProvider = sourceFactoryProvider;
        if (!$assertionsOff && dependencyProvider == null) {
            throw new AssertionError();
        }
        this.dependencyProvider = dependencyProvider;
        if (!$assertionsOff && dynamicRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    }

    /**
     * Passes the providers through unchanged and in the same order. Each parameter has a distinct
     * Provider type, so a swapped argument fails to compile rather than injecting the wrong
     * object.
     */
    public static MembersInjector<TollCommentPresenter> create(Provider<Application> contextProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> dataRepositoryProvider, Provider<LocalDataSource2> sourceProvider, Provider<UserDataSource> sourceFactoryProvider, Provider<UserInfoRepository> dependencyProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider) {
        return new TollCommentPresenter_MembersInjector(contextProvider, repositoryProvider, dataRepositoryProvider, sourceProvider, sourceFactoryProvider, dependencyProvider, dynamicRepositoryProvider);
    }

    public void injectPresenter(TollCommentPresenter instance) {
        // An explicit check, so that a null presenter fails with a clear message instead of
        // failing somewhere inside the helper calls.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are filled before the subclass field. injectSetupListeners takes no
        // provider and runs right after mContext is set.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        PresenterInjector.injectAppRepository(instance, repositoryProvider);
        PresenterInjector.injectUserRepository(instance, dataRepositoryProvider);
        PresenterInjector.injectLocalDataSource2(instance, sourceProvider);
        PresenterInjector.injectUserDataSource(instance, sourceFactoryProvider);
        PresenterInjector.injectUserInfoRepository(instance, dependencyProvider);
        // Set directly rather than through a helper. get() is called once per injection, so
        // whether several presenters share one repository depends on that provider.
        instance.dynamicRepository = dynamicRepositoryProvider.get();
    }

    @Override
    public void injectMembers(TollCommentPresenter instance) {
        // The MembersInjector interface method, which only delegates to injectPresenter.
        injectPresenter(instance);
    }

    /**
     * Sets only dynamicRepository and leaves every other member untouched. It has no null check,
     * so a null instance ends in a plain NullPointerException from the field write instead of the
     * descriptive message.
     */
    public static void injectRepository(TollCommentPresenter instance, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        instance.dynamicRepository = baseDynamicRepositoryProvider.get();
    }

    static {
        $assertionsOff = true;
    }
}
