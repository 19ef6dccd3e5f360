/*
 * Fills the injected fields of a ShopCommentPresenter from seven providers. The constructor and
 * create only store the providers. injectPresenter first sets the base presenter fields through
 * BasePresenter_MembersInjector and PresenterInjector, then assigns softDataManager directly.
 * Field names do not follow their types: repositoryProvider holds AppRepository,
 * dataSourceProvider holds UserRepository, remoteDataSourceProvider holds UserDataSource, and
 * dataRepositoryProvider holds UserInfoRepository.
 */
package com.renvenix.diagnose.activity.shop.comment;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCommentPresenterMembersInjector implements MembersInjector {
    private static final boolean $assertionsOff;
    private final Provider<Application> applicationProvider;
    private final Provider<UserInfoRepository> dataRepositoryProvider;
    private final Provider<RemoteRepository> softDataManagerProvider;
    private final Provider<UserRepository> dataSourceProvider;
    private final Provider<LocalDataSource2> localDataSourceProvider;
    private final Provider<AppRepository> repositoryProvider;
    private final Provider<UserDataSource> remoteDataSourceProvider;

    @Override
    public void injectMembers(Object obj) {
        injectPresenter((ShopCommentPresenter) obj);
    }

    static {

        $assertionsOff = true;
    }

    /**
     * The parameter order differs from the field declaration order: Application, AppRepository,
     * UserRepository, LocalDataSource2, UserDataSource, UserInfoRepository, RemoteRepository. All
     * seven provider types differ, so passing them in the wrong order is a type error.
     */
    public ShopCommentPresenterMembersInjector(Provider<Application> applicationProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> dataSourceProvider, Provider<LocalDataSource2> localDataSourceProvider, Provider<UserDataSource> remoteDataSourceProvider, Provider<UserInfoRepository> dataRepositoryProvider, Provider<RemoteRepository> softDataManagerProvider) {
        // With $assertionsOff set to true, every nested test passes. The seven providers are
        // stored in turn, only the innermost return is reached, and no AssertionError line runs.
        if ($assertionsOff || applicationProvider != null) {
            this.applicationProvider = applicationProvider;
            if ($assertionsOff || repositoryProvider != null) {
                this.repositoryProvider = repositoryProvider;
                if ($assertionsOff || dataSourceProvider != null) {
                    this.dataSourceProvider = dataSourceProvider;
                    if ($assertionsOff || localDataSourceProvider != null) {
                        this.localDataSourceProvider = localDataSourceProvider;
                        if ($assertionsOff || remoteDataSourceProvider != null) {
                            this.remoteDataSourceProvider = remoteDataSourceProvider;
                            if ($assertionsOff || dataRepositoryProvider != null) {
                                this.dataRepositoryProvider = dataRepositoryProvider;
                                if ($assertionsOff || softDataManagerProvider != null) {
                                    this.softDataManagerProvider = softDataManagerProvider;
                                    return;
                                }
                                throw new AssertionError();
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<ShopCommentPresenter> create(Provider<Application> applicationProvider, Provider<AppRepository> repositoryProvider, Provider<UserRepository> dataSourceProvider, Provider<LocalDataSource2> localDataSourceProvider, Provider<UserDataSource> remoteDataSourceProvider, Provider<UserInfoRepository> dataRepositoryProvider, Provider<RemoteRepository> softDataManagerProvider) {
        return new ShopCommentPresenterMembersInjector(applicationProvider, repositoryProvider, dataSourceProvider, localDataSourceProvider, remoteDataSourceProvider, dataRepositoryProvider, softDataManagerProvider);
    }

    public void injectPresenter(ShopCommentPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // mContext is filled from applicationProvider. injectSetupListeners takes no provider and
        // runs next, before any repository field is set.
        BasePresenter_MembersInjector.injectMContext(instance, this.applicationProvider);
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        // These static helpers receive the provider itself, not an instance. The RemoteRepository
        // field below is instead set directly from get.
        PresenterInjector.injectAppRepository(instance, this.repositoryProvider);
        PresenterInjector.injectUserRepository(instance, this.dataSourceProvider);
        PresenterInjector.injectLocalDataSource2(instance, this.localDataSourceProvider);
        PresenterInjector.injectUserDataSource(instance, this.remoteDataSourceProvider);
        PresenterInjector.injectUserInfoRepository(instance, this.dataRepositoryProvider);
        // softDataManager is assigned last, after all base fields. Each injection calls get once,
        // so whether presenters share an instance depends on how the provider is scoped.
        instance.softDataManager = this.softDataManagerProvider.get();
    }

    /**
     * Sets only softDataManager. Unlike injectPresenter, it has no null check on instance and sets
     * no base fields.
     */
    public static void injectDataManager(ShopCommentPresenter instance, Provider<RemoteRepository> softDataManagerProvider) {
        instance.softDataManager = softDataManagerProvider.get();
    }
}
