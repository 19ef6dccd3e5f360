/*
 * Builds the chain of providers that ends in a news list fragment's presenter, then injects that
 * presenter into the fragment. The Builder collects an InfoListModule, which carries the view, and
 * the AppComponent, which supplies the Application and the remote service manager; build refuses
 * to go on without either. initialize turns those two roots into store providers, then the app and
 * user repositories, and finally a memoized presenter provider. The only state it keeps is the
 * fragment injector. inject works only after build, and it is how the fragment receives its
 * presenter.
 */
package com.evratix.thinksnsplus.modules.information.infomain.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the news list's graph: the same stores and repositories as InfoContainerComponentImpl (the
 * 23-store AppRepository injector in the same order), then the list presenter (InfoListPresenter_Factory).
 */
public final class DaggerInfoListComponent implements InfoListComponent {
    /**
     * Set once in initialize and wrapping the memoized presenter provider, so repeated inject
     * calls on one component hand out the same presenter.
     */
    private MembersInjector<InfoListFragment> infoListFragmentMembersInjector;

    /**
     * Private so that instances come only from Builder.build, which has already checked that both
     * inputs are present.
     */
    private DaggerInfoListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each local must be declared before the providers that take it, so the order follows the
     * dependencies: roots, stores, repositories, presenter, and last the fragment injector.
     */
    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // The lambda asks the AppComponent again on each get, not here, and turns a null
        // Application into a NullPointerException instead of passing null down to the stores.
        Provider<Application> application = () -> Preconditions.checkNotNull(appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
        // Same check for the service manager, which every repository factory below receives.
        Provider<RemoteServiceManager> serviceManager = () -> Preconditions.checkNotNull(appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
        // Stores made with MembersInjectors.noOp() get no field injection, only the Application.
        // These four are kept in locals because several consumers below take the same provider
        // object: for example, localDataSource2 feeds five of them.
        Provider<AccountSourceFactory> accountSource = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);
        Provider<AccountDataSourceModule> accountDataSourceModule = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
        Provider<LocalDataSource2> localDataSource2 = LocalDataSource2_Factory.create(MembersInjectors.noOp(), application);
        // Feeds both the injector on the next line and the AppRepository injector, so the two
        // share one provider.
        Provider<CacheModule> cacheModule = ApiClientModule.create(MembersInjectors.noOp(), application);
        // Unlike the other stores, the one built by AuthRepoProvider gets a real members injector,
        // and that injector draws on cacheModule.
        MembersInjector<ApiServiceModule> apiServiceModuleInjector = AuthRemoteSource.create(cacheModule);
        // The arguments are positional and must match the injector's parameter list: the
        // Application and the account source first, then the stores, with the shared locals placed
        // among them.
        MembersInjector<AppRepository> appRepositoryInjector = AppRepository_MembersInjector.create(application, accountSource,
                DigLocalFactory.create(MembersInjectors.noOp(), application),
                ChatDataSource_Factory.create(MembersInjectors.noOp(), application),
                CacheDataSource_Factory.create(MembersInjectors.noOp(), application),
                ImageDataSourceModule.create(MembersInjectors.noOp(), application),
                CommentDataSource2_Factory.create(MembersInjectors.noOp(), application),
                ChannelDataSource_Factory.create(MembersInjectors.noOp(), application),
                ChatRepositoryFactory.create(MembersInjectors.noOp(), application),
                accountDataSourceModule,
                BadgeLocalSource_Factory.create(MembersInjectors.noOp(), application),
                DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), application),
                FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), application),
                localDataSource2,
                AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), application),
                ApiDataSource.create(MembersInjectors.noOp(), application),
                CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), application),
                AuthRepoProvider.create(apiServiceModuleInjector, application),
                cacheModule,
                DetailDataSource.create(MembersInjectors.noOp(), application),
                BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), application),
                CommentRepoProvider_Factory.create(MembersInjectors.noOp(), application),
                ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), application));
        // The repository is built with the service manager and then has the store fields above
        // injected. This one provider is then shared by the second user repository and the
        // presenter injector.
        Provider<AppRepository> appRepository = AppRepository_Factory.create(appRepositoryInjector, serviceManager);
        // Depends on appRepository and on a cover repository built from the service manager, so it
        // has to come after appRepository.
        Provider<UserRepository2> userRepository2 = UserRepository2_Factory.create(UserRepository2_MembersInjector.create(
                localDataSource2, accountSource, appRepository, application, CoverRepository_Factory.create(serviceManager)), serviceManager);
        // These are the fields set on the presenter after construction: the app repository, a user
        // repository wrapping userRepository2, the shared local store, a user data store, and a
        // user info repository built from the local and account stores.
        MembersInjector<InfoListPresenter> presenterInjector = InfoListPresenter_MembersInjector.create(application, appRepository,
                UserRepository_Factory.create(UserRepository_MembersInjector.create(userRepository2), serviceManager),
                localDataSource2,
                UserDataSource_Factory.create(MembersInjectors.noOp(), application),
                UserInfoRepository_Factory.create(UserInfoRepository_MembersInjector.create(localDataSource2, accountDataSourceModule),
                        serviceManager, application));
        // DoubleCheck memoizes, so this component creates the presenter once, on the first get.
        // Besides the injector, the four arguments line up with the InfoListPresenter
        // constructor's parameters: the view from builder.infoListModule, a favorite store, a
        // config store and a chat repository.
        Provider<InfoListPresenter> presenter = DoubleCheck.provider(InfoListPresenter_Factory.create(presenterInjector,
                InfoListModule_ProvideInfoListViewFactory.create(builder.infoListModule),
                FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), application),
                ConfigLocalSource_Factory.create(MembersInjectors.noOp(), application),
                ChatRepository_Factory.create(ChatRepository_MembersInjector.create(userRepository2, localDataSource2, application),
                        serviceManager)));
        // Writes the memoized presenter into the fragment's @Inject field whenever inject runs.
        this.infoListFragmentMembersInjector = InfoListFragment_MembersInjector.create(presenter);
    }

    /**
     * Called from InfoListFragment.onCreate, which must happen before setPresenter reads the field
     * it fills.
     */
    @Override
    public void inject(InfoListFragment fragment) {
        infoListFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the two inputs; both setters return the builder so the calls chain, and their order
     * does not matter.
     */
    public static final class Builder {
        private InfoListModule infoListModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException naming the missing type, so no component is
         * made with a null module or AppComponent.
         */
        public InfoListComponent build() {
            if (infoListModule == null) {
                throw new IllegalStateException(InfoListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInfoListComponent(this);
        }

        public Builder infoListModule(InfoListModule infoListModule) {
            // A null argument throws NullPointerException here, at once, rather than later at
            // build.
            this.infoListModule = Preconditions.checkNotNull(infoListModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same immediate null check; the stored AppComponent is read only by initialize.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
