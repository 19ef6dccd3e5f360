/*
 * Wires the providers that give an InfoDigListActivity its InfoDigListPresenter. Builder collects
 * an InfoDigListModule and an AppComponent, and build rejects either one if it is missing. The
 * private constructor then runs initialize, which assigns every provider field bottom-up:
 * Application and RemoteServiceManager come from the AppComponent, the local data sources are
 * built on the Application provider, repository injectors and providers are layered on those, and
 * the presenter provider sits on top. After construction, inject is the only public operation; it
 * hands the activity to a members injector that draws the presenter from that top provider.
 */
package com.evratix.thinksnsplus.modules.information.dig;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All 41 provider and injector fields are assigned once, inside initialize. Most are read only
 * there, as arguments to later create calls, and inject reads just activityMembersInjector. A
 * field passed before its own assignment would be passed as null, so the statements in initialize
 * must keep their dependency order.
 */
public final class DaggerInfoDigListComponent implements InfoDigListComponent {
    /**
     * Supplies the Application taken from the AppComponent. Every data-source provider built in
     * initialize receives it as its second argument, and several repository injectors take it too.
     */
    private Provider<Application> applicationProvider;

    private MembersInjector<UserRepository> presenterSourceFactory;

    private MembersInjector<UserRepository2> injectorPresenterFactory;

    /**
     * UserRepository2 provider with three consumers: the UserRepository injector, the
     * ChatRepository injector and the presenter injector.
     */
    private Provider<UserRepository2> presenterSourceProvider;

    private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

    private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

    private Provider<BadgeLocalSource> badgeLocalSourceProvider;

    private Provider<InfoDigListContract.View> viewProvider;

    private Provider<ConfigLocalFactory> getConfigProvider;

    private Provider<AlbumRepoProvider> albumRepoProvider;

    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

    private Provider<AccountSourceFactory> accountDataSourceProvider;

    private Provider<CacheModule> cacheModuleProvider;

    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

    /**
     * Supplies the RemoteServiceManager from the AppComponent; each of the six repository
     * factories takes it.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<ChatDataSource> chatDataSourceProvider;

    private Provider<ChatRemoteSource> chatRemoteSourceProvider;

    /**
     * AppRepository provider, read by the UserRepository2 injector and by the presenter injector.
     */
    private Provider<AppRepository> repositoryProviderC;

    private Provider<ApiServiceModule> apiServiceModuleProvider;

    private MembersInjector<AppRepository> appRepository;

    private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

    private MembersInjector<ApiServiceModule> apiServiceModuleMembers;

    private MembersInjector<ChatRepository> commentRepositoryFactory;

    private Provider<CommentRepoProvider> commentRepositoryProvider;

    private Provider<CoverRepository> commentRepositoryProviderA;

    private Provider<UserRepository> presenterProvider;

    /**
     * The only provider here wrapped in DoubleCheck, so it hands out one shared presenter per
     * component.
     */
    private Provider<InfoDigListPresenter> presenterInstanceProvider;

    private Provider<LocalDataSource> digLocalProvider;

    private Provider<UserDataSource> cacheProvider;

    private MembersInjector<UserInfoRepository> localSourceFactory;

    private Provider<UserInfoRepository> localRepositoryProvider;

    private Provider<CacheDataSource> cacheDataSourceProvider;

    private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;

    private Provider<BaseRepoModule> baseRepoModuleProvider;

    private Provider<ChannelDataSource> channelDataSourceProvider;

    private Provider<CommentDataSource2> commentDataSource2Provider;

    private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;

    private Provider<ChatRepository> commentRepositoryProviderC;

    private MembersInjector<InfoDigListPresenter> presenterFactory;

    /**
     * LocalDataSource2 provider with five consumers: the AppRepository, UserRepository2,
     * UserInfoRepository and ChatRepository injectors and the presenter injector.
     */
    private Provider<LocalDataSource2> localDataSource2Provider;

    private MembersInjector<InfoDigListActivity> activityMembersInjector;

    private DaggerInfoDigListComponent(Builder builder) {  
        // The assert only runs when assertions are enabled. The constructor is private and is
        // called only from Builder.build, which passes the builder it has just validated.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a new, empty Builder; because the constructor is private, this is the only way to
     * obtain the component.
     */
    public static Builder builder() {  
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {  
        // Reads builder.appComponentField once, when initialize runs, so later changes to the
        // builder do not reach it. Each get asks the AppComponent again and throws
        // NullPointerException with the given message if the result is null.
        this.applicationProvider = new Factory<Application>() {
        private final AppComponent appComponent = builder.appComponentField;

        @Override
        public Application get() {  
            return Preconditions.checkNotNull(
                    appComponent.Application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    };

    // The local sources from here on are each built from a no-op members injector plus
    // applicationProvider. They do not depend on one another, only on applicationProvider being
    // assigned first.
    this.accountDataSourceProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.digLocalProvider =
        DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(
            MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(
            MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(
            MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(
            MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(
            MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(
            MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    this.baseRepoModuleProvider =
        ApiDataSource.create(
            MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), applicationProvider);

    // ApiServiceModule is the only local provider with field injection, and it needs the cache
    // module. That is why cacheModuleProvider must be assigned above this line.
    this.apiServiceModuleMembers =
        AuthRemoteSource.create(cacheModuleProvider);

    // Pairs the field injector built just above with applicationProvider, so this assignment has
    // to follow apiServiceModuleMembers.
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(
            apiServiceModuleMembers, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(
            MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    this.commentRepositoryProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    this.getConfigProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // Takes 23 providers in the order AppRepository_MembersInjector.create declares them. Each
    // argument is the field's value at this moment, so every one of them must already be assigned.
    // serviceManagerProvider is not among them, so it can still be assigned afterwards.
    this.appRepository =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountDataSourceProvider,
            digLocalProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceModuleProvider,
            commentDataSource2Provider,
            channelDataSourceProvider,
            chatRemoteSourceProvider,
            accountDataSourceModuleProvider,
            badgeLocalSourceProvider,
            deviceDataSourceModuleProvider,
            favoriteLocalSourceProvider,
            localDataSource2Provider,
            albumRepoProvider,
            baseRepoModuleProvider,
            currencyDataSourceModuleProvider,
            apiServiceModuleProvider,
            cacheModuleProvider,
            circleMemberDataSourceProvider,
            badgeLocalFactoryProvider,
            commentRepositoryProvider,
            getConfigProvider);

    // Same pattern as applicationProvider, for the RemoteServiceManager. It must exist before
    // repositoryProviderC, the first of the repository factories that take it.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponentField;

      @Override
      public RemoteServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The first repository provider; it needs both appRepository and serviceManagerProvider, so it
    // cannot move above either of them.
    this.repositoryProviderC =
        AppRepository_Factory.create(appRepository, serviceManagerProvider);

    this.commentRepositoryProviderA =
        CoverRepository_Factory.create(serviceManagerProvider);

    // Starts a strict chain. AppRepository and CoverRepository feed the UserRepository2 injector,
    // which feeds presenterSourceProvider, which feeds the UserRepository injector, which feeds
    // presenterProvider; each step reads the field set by the step before it.
    this.injectorPresenterFactory =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountDataSourceProvider,
            repositoryProviderC,
            applicationProvider,
            commentRepositoryProviderA);

    this.presenterSourceProvider =
        UserRepository2_Factory.create(
            injectorPresenterFactory, serviceManagerProvider);

    this.presenterSourceFactory =
        UserRepository_MembersInjector.create(presenterSourceProvider);

    this.presenterProvider =
        UserRepository_Factory.create(presenterSourceFactory, serviceManagerProvider);

    // UserDataSource provider built from applicationProvider alone; only the presenter injector
    // reads it.
    this.cacheProvider =
        UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // The UserInfoRepository injector draws on LocalDataSource2 and AccountDataSourceModule, and
    // the factory below adds the service manager and the Application.
    this.localSourceFactory =
        UserInfoRepository_MembersInjector.create(
            localDataSource2Provider,
            accountDataSourceModuleProvider);

    this.localRepositoryProvider =
        UserInfoRepository_Factory.create(
            localSourceFactory,
            serviceManagerProvider,
            applicationProvider);

    // Reuses presenterSourceProvider, so the ChatRepository injector must come after the
    // UserRepository2 chain above.
    this.commentRepositoryFactory =
        ChatRepository_MembersInjector.create(
            presenterSourceProvider,
            localDataSource2Provider,
            applicationProvider);

    this.commentRepositoryProviderC =
        ChatRepository_Factory.create(
            commentRepositoryFactory, serviceManagerProvider);

    // Gathers eight providers for the presenter's fields, in the positions
    // InfoDigListPresenterMembersInjector.create expects: Application, AppRepository,
    // UserRepository, LocalDataSource2, UserDataSource, UserInfoRepository, ChatRepository,
    // UserRepository2.
    this.presenterFactory = InfoDigListPresenterMembersInjector.create(
            applicationProvider,
            repositoryProviderC,
            presenterProvider,
            localDataSource2Provider,
            cacheProvider,
            localRepositoryProvider,
            commentRepositoryProviderC,
            presenterSourceProvider);

    // builder.module is non-null here because build refuses to construct the component otherwise.
    this.viewProvider = InfoDigListViewFactory.create(builder.module);

    // With DoubleCheck, the first get builds the presenter, with the view from viewProvider and
    // its fields injected, and every later get returns that same instance. Without it, each inject
    // would construct a new presenter and ask for the view again.
    this.presenterInstanceProvider =
        DoubleCheck.provider(InfoDigListPresenterFactory.create(presenterFactory, viewProvider));

    // Top of the graph: the activity injector needs only the shared presenter provider, so it is
    // assigned last.
    this.activityMembersInjector =
        InfoDigListActivityMembersInjector.create(
            presenterInstanceProvider);
  }

  /**
   * Sets the activity's presenter from presenterInstanceProvider. Two activities injected by the
   * same component get the same presenter, and a null activity throws NullPointerException.
   */
  @Override
  public void inject(InfoDigListActivity infoDigListActivity) {  
    activityMembersInjector.injectMembers(infoDigListActivity);
  }

  /**
   * Collects the two inputs the component requires. Setters return this for chaining, and a second
   * call to the same setter replaces the first value.
   */
  public static final class Builder {  
    private InfoDigListModule module;

    private AppComponent appComponentField;

    private Builder() {}

    public InfoDigListComponent build() {  
      // The module is checked first, so when both inputs are missing the message names
      // InfoDigListModule.
      if (module == null) {
        throw new IllegalStateException(InfoDigListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponentField == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoDigListComponent(this);
    }

    public Builder infoDigListModule(InfoDigListModule module) {  
      // checkNotNull rejects null at once with NullPointerException, so build's null check only
      // catches a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      // Rejects null the same way; the stored AppComponent is later read by both anonymous
      // factories in initialize.
      this.appComponentField = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
