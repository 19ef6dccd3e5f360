/*
 * Assembles the dependency graph that gives a TopicDetailActivity its TopicDetailPresenter. A
 * Builder collects an AppComponent, a ShareModule and a TopicDetailModule, and build() goes no
 * further until all three are set. The private constructor then runs initialize once. initialize
 * stores a chain of providers and members injectors in fields, creating each one after the
 * providers it takes, so reordering the steps would hand a null reference to a later factory. The
 * Application and the RemoteServiceManager are read from the AppComponent on demand, while the
 * share policy and the view come from the two modules. inject hands the activity to the last
 * injector in that chain.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.cache.ListenerDataSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements TopicDetailComponent. Its fields hold the wiring built by initialize, and after
 * initialize returns, only topicDetailActivityInjector is read, by injectActivity.
 */
public final class DaggerTopicDetailComponent implements TopicDetailComponent {
  /**
   * Supplies the RemoteServiceManager from the AppComponent; the AppRepository, CoverRepository,
   * user and dynamic repository factories all take it.
   */
  private Provider<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2Injector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * This injector and baseDynamicRepositoryInjector are built from the same five providers; this
   * one feeds the presenter members injector, the other the presenter factory.
   */
  private MembersInjector<BaseDynamicRepository> dynamicRepositoryFactoryInjector;

  private Provider<BaseDynamicRepository> dynamicRepositoryFactoryProvider;

  /**
   * Comes from the ShareModule given to the Builder and is passed only to the presenter members
   * injector.
   */
  private Provider<SharePolicy> sharePolicyProvider;

  /**
   * Built from eight providers and handed to the presenter factory as its first argument.
   */
  private MembersInjector<TopicDetailPresenter> topicDetailPresenterInjector;

  /**
   * Supplies the view from the TopicDetailModule, which the activity constructs around its
   * container fragment.
   */
  private Provider<TopicDetailContract.View> viewProvider;

  private Provider<DraftLocalFactory> draftLocalFactoryProvider;

  private MembersInjector<ConfigLocalSource> configLocalSourceInjector;

  private Provider<ConfigLocalSource> configLocalSourceProvider;

  private Provider<LocalDownloadFactory> localDownloadFactoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Creates the presenter that the activity injector places into TopicDetailActivity.
   */
  private Provider<TopicDetailPresenter> topicDetailPresenterProvider;

  private MembersInjector<TopicDetailActivity> topicDetailActivityInjector;

  /**
   * Reads the Application from the AppComponent each time get() is called; most data source
   * factories take it as their only dependency besides a no-op members injector.
   */
  private Provider<Application> applicationProvider;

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

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  private Provider<CacheModule> cacheModuleProvider;

  private MembersInjector<ApiServiceModule> apiServiceModuleInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryInjector;

  private DaggerTopicDetailComponent(Builder builder) {  
    // Runs only when Java assertions are enabled; the constructor is private and reached only from
    // Builder.build, which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the providers in dependency order: the Application bridge first, then the
   * Application-only data sources, then the RemoteServiceManager bridge and the repositories, then
   * the presenter pieces, and last the activity injector. Each create call receives the current
   * field values, so a provider assigned after its consumer would be passed as null.
   */
  private void initialize(final Builder builder) {  
      this.applicationProvider = new Factory<Application>() {
      // Captures the AppComponent when initialize runs, so a later change to the Builder does not
      // reach this factory.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        // Calls the AppComponent on every get(); a null result throws NullPointerException with
        // the given message instead of being passed on.
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    
      // Each source in this run takes only the Application provider, with a no-op members
      // injector, so nothing is injected into its fields after construction.
      this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(),
        applicationProvider);
    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(),
        applicationProvider);
    this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(),
        applicationProvider);
    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // cacheModuleProvider must already be assigned here, because AuthRemoteSource.create receives
    // its current value; the resulting injector then goes to AuthRepoProvider.create for
    // apiServiceModuleProvider.
    this.apiServiceModuleInjector = AuthRemoteSource.create(this.cacheModuleProvider);
    this.apiServiceModuleProvider = AuthRepoProvider.create(apiServiceModuleInjector,
        applicationProvider);
    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Gathers the Application and twenty-two data source providers into the AppRepository members
    // injector, so every one of them must be assigned above this call.
    this.appRepositoryInjector = AppRepository_MembersInjector.create(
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
        albumRepoProvider,
        baseRepoModuleProvider,
        currencyDataSourceModuleProvider,
        apiServiceModuleProvider,
        cacheModuleProvider,
        circleMemberDataSourceProvider,
        badgeLocalFactoryProvider,
        commentRepoProvider,
        configLocalFactoryProvider);
    // Bridges the RemoteServiceManager from the AppComponent in the same way as the Application,
    // throwing NullPointerException if it returns null.
    this.serviceManagerProvider = new Factory<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The AppRepository factory pairs the service manager with the members injector built above.
    this.repositoryProvider = AppRepository_Factory.create(appRepositoryInjector, serviceManagerProvider);
    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);
    // UserRepository2 needs the AppRepository and CoverRepository providers, so it follows them;
    // UserRepository in turn needs userRepository2Provider.
    this.userRepository2Injector = UserRepository2_MembersInjector.create(
        localDataSource2Provider,
        accountSourceFactoryProvider,
        repositoryProvider,
        applicationProvider,
        coverRepositoryProvider);
    this.userRepository2Provider = UserRepository2_Factory.create(userRepository2Injector, serviceManagerProvider);
    this.userRepositoryInjector = UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryInjector, serviceManagerProvider);
    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(
        localDataSource2Provider, accountDataSourceModuleProvider);
    // UserInfoRepository takes the Application directly as well as the service manager, and its
    // injector takes two local sources.
    this.userInfoRepositoryProvider = com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory.create(
        userInfoRepositoryInjector, serviceManagerProvider, applicationProvider);
    this.dynamicRepositoryFactoryInjector = BaseDynamicRepository_MembersInjector
        .create(userRepository2Provider,
            applicationProvider,
            commentDataSource2Provider,
            localDataSourceProvider,
            chatDataSourceProvider);
    this.dynamicRepositoryFactoryProvider = com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory.create(
        dynamicRepositoryFactoryInjector, serviceManagerProvider);
    // Reads builder.shareModule, which build() has already checked is non-null.
    this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
    // The result is stored as the presenter's members injector. It needs the user, dynamic and
    // share providers built above, so it must stay after them.
    this.topicDetailPresenterInjector = TopicDetailPresenterModule_ProvideRepositoryFactory.create(
        applicationProvider,
        repositoryProvider,
        userRepositoryProvider,
        localDataSource2Provider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        dynamicRepositoryFactoryProvider,
        sharePolicyProvider);
    // Reads builder.topicDetailModule, which build() has also checked is non-null.
    this.viewProvider = TopicDetailModule_ProvideViewFactory.create(builder.topicDetailModule);
    this.draftLocalFactoryProvider = DraftLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // The ConfigLocalSource injector depends on draftLocalFactoryProvider, which is why that
    // provider is created just before it.
    this.configLocalSourceInjector = ListenerDataSource.create(draftLocalFactoryProvider);
    this.configLocalSourceProvider = ConfigLocalSource_Factory.create(configLocalSourceInjector,
        applicationProvider);
    this.localDownloadFactoryProvider = LocalDownloadFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // A second BaseDynamicRepository provider built from the same five inputs, used only by the
    // presenter factory below.
    this.baseDynamicRepositoryInjector = BaseDynamicRepository_MembersInjector.create(
        userRepository2Provider,
        applicationProvider,
        commentDataSource2Provider,
        localDataSourceProvider,
        chatDataSourceProvider);
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(
        baseDynamicRepositoryInjector, serviceManagerProvider);
    // Combines the presenter members injector and the view with data source and repository
    // providers; this is the only provider the activity injector receives.
    this.topicDetailPresenterProvider = TopicDetailPresenterModule_ProvideFactory.create(
        topicDetailPresenterInjector,
        viewProvider,
        configLocalSourceProvider,
        localDataSourceProvider,
        commentDataSource2Provider,
        localDownloadFactoryProvider,
        chatDataSourceProvider,
        baseDynamicRepositoryProvider);
    // Last step: the activity injector wraps the presenter provider, and inject uses nothing else.
    this.topicDetailActivityInjector = TopicDetailActivity_MembersInjector.create(topicDetailPresenterProvider);
  }

  /**
   * Entry point from the component interface; the activity calls it on the built component in
   * componentInject.
   */
  @Override
  public void inject(TopicDetailActivity instance) {
      injectActivity(instance);
  }

  /**
   * Hands the instance to topicDetailActivityInjector, which injects the activity's members from
   * topicDetailPresenterProvider.
   */
  public void injectActivity(TopicDetailActivity instance) {  
    topicDetailActivityInjector.injectMembers(instance);
  }

  /**
   * Collects the three inputs. The fields stay null until their setters run, and each setter
   * rejects null at once through Preconditions.checkNotNull.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ShareModule shareModule;

    private TopicDetailModule topicDetailModule;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {  
    }

    /**
     * Checks ShareModule, then TopicDetailModule, then AppComponent, so the exception names the
     * first one missing; for example, a builder with only appComponent set fails naming
     * ShareModule.
     */
    public TopicDetailComponent build() {  
      if (shareModule == null) {throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");}
      if (topicDetailModule == null) {throw new IllegalStateException(TopicDetailModule.class.getCanonicalName() + " must be set");}
      if (appComponent == null) {throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");}
      return new DaggerTopicDetailComponent(this);
    }

    /**
     * Setting a value twice keeps the last one; returning this allows the chained calls the
     * activity uses.
     */
    public Builder shareModule(ShareModule shareModule) {  
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder topicDetailModule(TopicDetailModule topicDetailModule) {  
      this.topicDetailModule = Preconditions.checkNotNull(topicDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
