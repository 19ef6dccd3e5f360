/*
 * Builds the object graph for the topic list screen from an AppComponent and a TopicListModule,
 * then injects TopicListPresenter and TopicListFragment instances. Builder collects both inputs
 * and refuses to build without them. The constructor runs initialize, which creates each provider
 * and members injector in dependency order and stores it in a field. Application and
 * RemoteServiceManager come from AppComponent, and the local sources are built from the
 * application. They feed AppRepository, then UserRepository2, then UserRepository. Those
 * repositories, together with the view, a BaseDynamicRepository and a TopicListDataSource, make up
 * the presenter. The two inject methods only delegate to injectors made in initialize.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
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
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.TopicListDataSource;
import com.evratix.thinksnsplus.data.source.cache.TopicListDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTopicListComponent implements TopicListComponent {
  /**
   * Every field below is assigned exactly once, inside initialize, and none is reassigned later. A
   * field read before its assignment is still null, and that is why initialize assigns them in the
   * order later factories need them.
   */
  private Provider<Application> applicationProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<AlbumRepoProvider> albumRepoProviderProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  private Provider<CacheModule> cacheModuleProvider;

  private MembersInjector<ApiServiceModule> authRepoProviderMembersInjector;

  private Provider<ApiServiceModule> authRepoProviderProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProviderProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Created once. It is used inside presenterProvider and also by inject(TopicListPresenter),
   * through topicListPresenterMembersInjector, which refers to this same object.
   */
  private MembersInjector<TopicListPresenter> presenterMembersInjector;

  private Provider<TopicListContract.View> viewProvider;

  private MembersInjector<BaseDynamicRepository> commentRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> commentRepositoryProvider;

  private Provider<TopicListDataSource> topicDataSourceProvider;

  private Provider<TopicListPresenter> presenterProvider;

  private MembersInjector<TopicListPresenter> topicListPresenterMembersInjector;

  private MembersInjector<TopicListFragment> topicListFragmentMembersInjector;

  /**
   * build() has already checked that appComponent and topicListModule are set, and initialize
   * reads both.
   */
  private DaggerTopicListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the provider fields as they are at that moment, so a provider must be
   * assigned before any line that passes it on. For example, appRepositoryProvider is assigned
   * before userRepository2MembersInjector takes it, and userRepository2Provider before
   * userRepositoryMembersInjector and commentRepositoryMembersInjector.
   */
  private void initialize(final Builder builder) {

    // Wraps AppComponent's Application() as a Provider. The component is copied into a field when
    // this factory is created, so later get() calls never touch the builder.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Each get() asks AppComponent again, and throws NullPointerException with this
            // message if the component returns null.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern for the RemoteServiceManager, which the repository factories further down take
    // as their service manager.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // From here to cacheModuleProvider, and again for the three sources after
    // authRepoProviderProvider, each source is built from a no-op members injector plus the
    // application provider.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Several factories here have names that differ from the type they provide, such as
    // DigLocalFactory for LocalDataSource and ApiDataSource for BaseRepoModule. Match each one by
    // the field's declared type.
    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumRepoProviderProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    // ApiServiceModule gets a real members injector, built from cacheModuleProvider. So
    // cacheModuleProvider must already be assigned, and this injector must exist before
    // authRepoProviderProvider is created.
    this.authRepoProviderMembersInjector =
        AuthRemoteSource.create(cacheModuleProvider);

    this.authRepoProviderProvider =
        AuthRepoProvider.create(authRepoProviderMembersInjector, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentRepoProviderProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // AppRepository's members injector takes every provider assigned above except
    // serviceManagerProvider. The service manager is combined with it in appRepositoryProvider
    // just below.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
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
            albumRepoProviderProvider,
            baseRepoModuleProvider,
            currencyDataSourceModuleProvider,
            authRepoProviderProvider,
            cacheModuleProvider,
            circleMemberDataSourceProvider,
            badgeLocalFactoryProvider,
            commentRepoProviderProvider,
            configLocalFactoryProvider);

    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    // CoverRepository needs only the service manager. It is created here because the
    // UserRepository2 injector below takes it.
    this.coverRepositoryProvider =
        CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 needs appRepositoryProvider, and UserRepository's injector needs
    // userRepository2Provider. This gives the fixed chain AppRepository, then UserRepository2,
    // then UserRepository.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            appRepositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);

    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            localDataSource2Provider,
            accountDataSourceModuleProvider);

    // Of the repository factories in this component, only UserInfoRepository's also takes the
    // application provider alongside the service manager.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // Receives the same six providers, in the same order, that TopicDetailJoinedMembersInjector
    // takes before its topic-specific ones: application, AppRepository, UserRepository,
    // LocalDataSource2, UserDataSource and UserInfoRepository.
    this.presenterMembersInjector =
        PresenterMembersInjector_Factory.create(
            applicationProvider,
            appRepositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider);

    // The view comes from the builder's TopicListModule. build() rejects a missing module, so
    // builder.topicListModule is non-null here.
    this.viewProvider = TopicListModule_ViewFactory.create(builder.topicListModule);

    // This injector is for a BaseDynamicRepository. It needs userRepository2Provider, the
    // application and the comment, local and chat sources, so all of them must be assigned before
    // this line.
    this.commentRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            userRepository2Provider,
            applicationProvider,
            commentDataSource2Provider,
            localDataSourceProvider,
            chatDataSourceProvider);

    this.commentRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            commentRepositoryMembersInjector, serviceManagerProvider);

    this.topicDataSourceProvider =
        TopicListDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The presenter provider gets the presenter members injector, the view, the
    // BaseDynamicRepository provider and the topic list data source. It receives the same
    // presenterMembersInjector object that inject(TopicListPresenter) uses.
    this.presenterProvider =
        TopicListPresenterFactory_Factory.create(
            presenterMembersInjector, viewProvider, commentRepositoryProvider, topicDataSourceProvider);

    // An alias, not a new injector. Any change to presenterMembersInjector's wiring affects both
    // presenterProvider and inject(TopicListPresenter).
    this.topicListPresenterMembersInjector =
        presenterMembersInjector;

    // The fragment injector gets only presenterProvider, and asks it for a presenter on each
    // fragment injection.
    this.topicListFragmentMembersInjector =
        TopicListFragmentInjector.create(presenterProvider);
  }

  @Override
  public void inject(TopicListPresenter topicListPresenter) {
    // Fills the fields of a presenter that already exists. It neither creates a presenter nor
    // calls presenterProvider.
    topicListPresenterMembersInjector.injectMembers(topicListPresenter);
  }

  @Override
  public void inject(TopicListFragment topicListFragment) {
    // Sets the fragment's presenter field through TopicListFragmentInjector, which calls
    // presenterProvider.get() once per call.
    topicListFragmentMembersInjector.injectMembers(topicListFragment);
  }

  /**
   * Both inputs are required. build() checks topicListModule first, so a builder missing both
   * reports the module.
   */
  public static final class Builder {
    private TopicListModule topicListModule;

    private AppComponent appComponent;

    private Builder() {}

    public TopicListComponent build() {
      if (topicListModule == null) {
        throw new IllegalStateException(TopicListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicListComponent(this);
    }
    /**
     * Passing null throws NullPointerException right away, instead of IllegalStateException later
     * at build().
     */
    public Builder topicListModule(TopicListModule topicListModule) {
      this.topicListModule = Preconditions.checkNotNull(topicListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
