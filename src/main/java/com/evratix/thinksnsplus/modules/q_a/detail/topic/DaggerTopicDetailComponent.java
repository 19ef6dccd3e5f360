/*
 * Builds the object graph behind TopicDetailActivity. Builder2 collects an AppComponent, a
 * ShareModule and a TopicDetailModule, build() checks all three, and the constructor runs
 * initialize once to wire every provider field. Application and RemoteServiceManager are read from
 * the AppComponent. Local sources, repositories, the share policy and the view are layered on top
 * of them and meet in a single cached TopicDetailPresenter. Callers go through builder(), the
 * three setters in any order, build(), then inject(activity), which hands that presenter to the
 * activity. The provider fields are the only state, and they are written only during initialize.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.topic;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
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
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.cache.TopicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per binding and never rebuilds them, so every inject call
 * on one instance shares the same wiring. Only the presenter is cached here; the other providers
 * are used exactly as their create methods return them.
 */
public final class DaggerTopicDetailComponent implements TopicDetailComponent {
  /**
   * This is the shared root of the graph: almost every factory below takes it, so it is assigned
   * first in initialize. It asks the AppComponent for the Application on each get rather than
   * storing one.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountSourceFactory;

  private Provider<LocalDataSource> localDataSource;

  private Provider<ChatDataSource> chatDataSource;

  private Provider<CacheDataSource> cacheDataSource;

  private Provider<FileDataSourceModule> fileDataSourceModule;

  private Provider<CommentDataSource2> commentDataSource2;

  private Provider<ChannelDataSource> channelDataSource;

  private Provider<ChatRemoteSource> chatRemoteSource;

  private Provider<AccountDataSourceModule> accountDataSourceModule;

  private Provider<BadgeLocalSource> badgeLocalSource;

  private Provider<DeviceDataSourceModule> deviceDataSourceModule;

  private Provider<FavoriteLocalSource> favoriteLocalSource;

  private Provider<LocalDataSource2> localDataSource2;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> baseRepoModule;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModule;

  private Provider<CacheModule> cacheModule;

  /**
   * Unlike the other members injectors built from no-op defaults, this one is built from
   * cacheModule and feeds apiServiceModule, so cacheModule, this field and apiServiceModule must
   * be assigned in that order.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModule;

  private Provider<CircleMemberDataSource> circleMemberDataSource;

  private Provider<BadgeLocalFactory> badgeLocalFactory;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactory;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * This is the second value taken straight from the AppComponent. Every repository factory below
   * is created with it.
   */
  private Provider<RemoteServiceManager> serviceManager;

  private Provider<AppRepository> appRepository;

  private Provider<CoverRepository> coverRepository;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepository;

  private Provider<UserDataSource> userDataSource;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepository;

  private Provider<TopicLocalSource> topicLocalSource;

  private Provider<SharePolicy> sharePolicy;

  private MembersInjector<QARepository> qaRepositoryMembersInjector;

  private Provider<QARepository> qaRepository;

  private MembersInjector<TopicDetailPresenter> topicDetailPresenterMembersInjector;

  private Provider<TopicDetailContract.View> topicDetailView;

  /**
   * This is the only field wrapped in DoubleCheck, so one component hands out one presenter no
   * matter how often it is read.
   */
  private Provider<TopicDetailPresenter> topicDetailPresenter;

  private MembersInjector<TopicDetailActivity> topicDetailActivityMembersInjector;

  /**
   * Private so that instances come only from Builder2.build, which has already rejected missing
   * inputs. The assert only fires when Java assertions are enabled.
   */
  private DaggerTopicDetailComponent(Builder2 builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers; the returned Builder2 starts with all three inputs null.
   */
  public static Builder2 builder() {
    return new Builder2();
  }

  /**
   * Assigns fields strictly in dependency order. Each create call reads the fields passed to it at
   * that moment, and a field not yet assigned is still null, so moving a block above one it uses
   * would wire a null provider into the graph.
   */
  private void initialize(final Builder2 builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Copied from the builder when this factory is created, so setting a different
          // AppComponent on the builder afterwards does not change this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // The null check runs on every get, not at build time. An AppComponent that returns
            // null fails here with a NullPointerException the first time the Application is
            // needed.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Most blocks from here to configLocalFactory follow one pattern. Each uses a no-op members
    // injector, so nothing is field-injected after construction, and takes applicationProvider as
    // its only dependency.
    this.accountSourceFactory =
        AccountSourceFactory_Factory.create(
            MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.localDataSource =
        DigLocalFactory.create(
            MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.chatDataSource =
        ChatDataSource_Factory.create(
            MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    this.cacheDataSource =
        CacheDataSource_Factory.create(
            MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.fileDataSourceModule =
        ImageDataSourceModule.create(
            MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.commentDataSource2 =
        CommentDataSource2_Factory.create(
            MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.channelDataSource =
        ChannelDataSource_Factory.create(
            MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.chatRemoteSource =
        ChatRepositoryFactory.create(
            MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.accountDataSourceModule =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    this.badgeLocalSource =
        BadgeLocalSource_Factory.create(
            MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.deviceDataSourceModule =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    this.favoriteLocalSource =
        FavoriteLocalSource_Factory.create(
            MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.localDataSource2 =
        LocalDataSource2_Factory.create(
            MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    this.baseRepoModule =
        ApiDataSource.create(
            MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    this.currencyDataSourceModule =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    this.cacheModule =
        ApiClientModule.create(
            MembersInjectors.<CacheModule>noOp(), applicationProvider);

    this.circleMemberDataSource =
        DetailDataSource.create(
            MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.apiServiceModuleMembersInjector =
        AuthRemoteSource.create(
            cacheModule);

    // Pairs the injector just built with applicationProvider. AppRepository's members injector
    // below receives this provider, not the injector.
    this.apiServiceModule =
        AuthRepoProvider.create(
            apiServiceModuleMembersInjector,
            applicationProvider);

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(
            MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    this.badgeLocalFactory =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    this.configLocalFactory =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // Takes 23 providers by position, including both cacheModule and apiServiceModule. The
    // argument order must match AppRepository_MembersInjector.create and differs from the order
    // the fields were assigned in (badgeLocalFactory comes before commentRepoProvider here), so
    // edits must follow that signature.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceFactory,
            localDataSource,
            chatDataSource,
            cacheDataSource,
            fileDataSourceModule,
            commentDataSource2,
            channelDataSource,
            chatRemoteSource,
            accountDataSourceModule,
            badgeLocalSource,
            deviceDataSourceModule,
            favoriteLocalSource,
            localDataSource2,
            albumRepoProvider,
            baseRepoModule,
            currencyDataSourceModule,
            apiServiceModule,
            cacheModule,
            circleMemberDataSource,
            badgeLocalFactory,
            commentRepoProvider,
            configLocalFactory);

    // Same pattern as applicationProvider: it captures the AppComponent once and checks each
    // returned RemoteServiceManager for null on every get.
    this.serviceManager =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // AppRepository is built from serviceManager and then receives the 23 providers through its
    // members injector, so both must already exist at this point.
    this.appRepository =
        AppRepository_Factory.create(
            appRepositoryMembersInjector,
            serviceManager);

    // Needs only serviceManager. It is assigned before userRepository2MembersInjector because that
    // injector takes it.
    this.coverRepository =
        CoverRepository_Factory.create(
            serviceManager);

    // Mixes a low-level source with two repositories, so appRepository and coverRepository must
    // already be assigned. That is why the user repositories come after the app repository block.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2,
            accountSourceFactory,
            appRepository,
            applicationProvider,
            coverRepository);

    this.userRepository2 =
        UserRepository2_Factory.create(
            userRepository2MembersInjector,
            serviceManager);

    // UserRepository depends only on userRepository2 for injection. This gives the chain
    // serviceManager, then appRepository, then userRepository2, then userRepository; reordering
    // any link breaks it.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2);

    this.userRepository =
        UserRepository_Factory.create(
            userRepositoryMembersInjector,
            serviceManager);

    this.userDataSource =
        UserDataSource_Factory.create(
            MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // Reuses the same localDataSource2 and accountDataSourceModule provider objects that
    // AppRepository's injector received.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            localDataSource2,
            accountDataSourceModule);

    this.userInfoRepository =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector,
            serviceManager,
            applicationProvider);

    this.topicLocalSource =
        TopicLocalSource_Factory.create(
            MembersInjectors.<TopicLocalSource>noOp(), applicationProvider);

    // Reads builder.shareModule directly, which is why build refuses to proceed while it is null.
    this.sharePolicy = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    // Also takes userRepository2, so the QA repository and the user repositories draw on one
    // provider object for it.
    this.qaRepositoryMembersInjector =
        QARepository_MembersInjector.create(
            applicationProvider,
            albumRepoProvider,
            baseRepoModule,
            userRepository2);

    this.qaRepository =
        QARepository_Factory.create(
            qaRepositoryMembersInjector,
            serviceManager);

    // Passes nine providers in the exact order of TopicDetailPresenterMembersInjector.create:
    // application, app repository, user repository, localDataSource2, user data source, user info
    // repository, topic source, share policy, QA repository.
    this.topicDetailPresenterMembersInjector =
        TopicDetailPresenterMembersInjector.create(
            applicationProvider,
            appRepository,
            userRepository,
            localDataSource2,
            userDataSource,
            userInfoRepository,
            topicLocalSource,
            sharePolicy,
            qaRepository);

    // The view comes from the TopicDetailModule passed to the builder, and TopicDetailViewFactory
    // asks the module for it on each get.
    this.topicDetailView =
        TopicDetailViewFactory.create(builder.topicDetailModule);

    // DoubleCheck makes the first get construct the presenter, view first and then fields, and
    // every later get returns that same instance. It locks during that first creation, so
    // concurrent first reads still see one presenter.
    this.topicDetailPresenter =
        DoubleCheck.provider(
            TopicDetailPresenterFactory.create(
                topicDetailPresenterMembersInjector, topicDetailView));

    // Built last because it needs the cached presenter provider.
    this.topicDetailActivityMembersInjector =
        TopicDetailActivityMembersInjector.create(topicDetailPresenter);
  }

  /**
   * Entry point after build. Any presenter an activity obtains through this injector's provider is
   * the single instance held by the DoubleCheck, even across several injected activities.
   */
  @Override
  public void inject(TopicDetailActivity activity) {
    topicDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three inputs. Fields stay null until the matching setter runs, and calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder2 {
    private TopicDetailModule topicDetailModule;

    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder2() {}

    /**
     * The checks run in a fixed order, so the message names the first missing input. With only
     * appComponent and topicDetailModule set, or with nothing set, it reports ShareModule; with
     * ShareModule and appComponent set, it reports TopicDetailModule.
     */
    public TopicDetailComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (topicDetailModule == null) {
        throw new IllegalStateException(TopicDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // All three inputs are non-null here, and initialize relies on that when it reads them from
      // this builder.
      return new DaggerTopicDetailComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException, so only an absent module reaches the
     * check in build. Returns this for chaining.
     */
    public Builder2 topicDetailModule(TopicDetailModule topicDetailModule) {
      this.topicDetailModule = Preconditions.checkNotNull(topicDetailModule);
      return this;
    }

    public Builder2 shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder2 appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
