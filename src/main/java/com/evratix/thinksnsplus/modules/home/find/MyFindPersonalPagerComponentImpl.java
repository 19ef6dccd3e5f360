/*
 * Builds the dependency graph for MyFindPersonalPageActivity. A Builder collects a ShareModule, a
 * MyFindPersonalPagerModule and the parent AppComponent. initialize then creates providers in a
 * fixed order: first the Application and a long row of local data sources, then the repositories,
 * which also need the parent's RemoteServiceManager, and last the presenter and the activity
 * injector. Each provider is stored in a field and handed to later factories, so the assignment
 * order in initialize follows the dependencies. inject passes the activity to the last injector,
 * which sets its presenter from a provider that builds a new presenter on each request.
 */
package com.evratix.thinksnsplus.modules.home.find;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MyFindPersonalPagerComponentImpl implements MyFindPersonalPagerComponent {
  /**
   * Taken by every local source factory in initialize, and also by the AppRepository,
   * UserRepository2, UserInfoRepository, BaseDynamicRepository and presenter injectors or
   * factories.
   */
  private Provider<Application> applicationProvider;

  /**
   * Field names below often differ from the type they hold (dynamicLocalSourceProvider holds
   * ChatDataSource, feedRepositoryProvider holds UserRepository), so trace each dependency by its
   * declared type.
   */
  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> dynamicLocalSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  private Provider<ChannelDataSource> messageLocalSourceProvider;

  private Provider<ChatRemoteSource> groupLocalSourceProvider;

  private Provider<AccountDataSourceModule> topicLocalSourceProvider;

  private Provider<BadgeLocalSource> noticeLocalSourceProvider;

  private Provider<DeviceDataSourceModule> draftLocalSourceProvider;

  private Provider<FavoriteLocalSource> musicLocalSourceProvider;

  private Provider<LocalDataSource2> userInfoLocalSourceProvider;

  private Provider<AlbumRepoProvider> rewardLocalSourceProvider;

  private Provider<BaseRepoModule> advertLocalSourceProvider;

  private Provider<CurrencyDataSourceModule> userTagLocalSourceProvider;

  private Provider<CacheModule> conversationLocalSourceProvider;

  private MembersInjector<ApiServiceModule> conversationListLocalSourceMembersInjector;

  private Provider<ApiServiceModule> conversationListLocalSourceProvider;

  private Provider<CircleMemberDataSource> collectLocalSourceProvider;

  private Provider<BadgeLocalFactory> searchHistoryLocalSourceProvider;

  private Provider<CommentRepoProvider> systemConfigLocalSourceProvider;

  private Provider<ConfigLocalFactory> questionLocalSourceProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Assigned only after all the local sources, because only the repository factories use it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Taken by userRepository2MembersInjector and by presenterMembersInjector.
   */
  private Provider<AppRepository> appRepositoryProvider;

  /**
   * Taken by UserRepository2's injector and by the presenter injector.
   */
  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  /**
   * Shared by three consumers: UserRepository's injector, BaseDynamicRepository's injector and the
   * presenter's injector.
   */
  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> feedRepositoryMembersInjector;

  private Provider<UserRepository> feedRepositoryProvider;

  private Provider<UserDataSource> followLocalSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  /**
   * Only the presenter injector takes this provider.
   */
  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<LocalDownloadFactory> localDownloadFactoryProvider;

  private Provider<ChatLocalSource> chatLocalSourceProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  /**
   * Only the presenter injector takes this provider.
   */
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * Built from the Builder's ShareModule, and only the presenter injector takes it.
   */
  private Provider<SharePolicy> sharePolicyProvider;

  private MembersInjector<MyFindPersonalPagerPresenter> presenterMembersInjector;

  /**
   * Returns the view stored in the Builder's MyFindPersonalPagerModule, and only the presenter
   * factory takes it.
   */
  private Provider<MyFindPersonalPagerContract.View> viewProvider;

  /**
   * A new presenter is constructed and field-injected on each get(), and no single instance is
   * kept here.
   */
  private Provider<MyFindPersonalPagerPresenter> presenterProvider;

  /**
   * Despite its name, this injects MyFindPersonalPageActivity.
   */
  private MembersInjector<MyFindPersonalPageActivity> fragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build after its null checks. The assert takes
   * effect only when Java assertions are enabled.
   */
  private MyFindPersonalPagerComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Each create call receives the current values of the fields it
   * is given, so a field used before it is assigned would be passed as null. Place any new
   * provider below everything it takes and above everything that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Application and RemoteServiceManager come from the parent component, not from a module here. Each
    // get() asks the parent again and fails fast if the parent returns null.
    this.applicationProvider =
        new Factory<Application>() {
          // Read from the Builder when this anonymous provider is made, so later changes to the
          // Builder do not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Most local sources are made from the Application alone, with MembersInjectors.noOp(), which
    // injects no fields after construction. Only ApiServiceModule below differs.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(
            MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    // Several factory classes here produce a type other than the one their name suggests: for
    // example, DigLocalFactory gives LocalDataSource and ChatRepositoryFactory gives
    // ChatRemoteSource. Go by the field's type.
    this.localDataSourceProvider =
        DigLocalFactory.create(
            MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.dynamicLocalSourceProvider =
        ChatDataSource_Factory.create(
            MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(
            MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(
            MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(
            MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.messageLocalSourceProvider =
        ChannelDataSource_Factory.create(
            MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.groupLocalSourceProvider =
        ChatRepositoryFactory.create(
            MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.topicLocalSourceProvider =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    this.noticeLocalSourceProvider =
        BadgeLocalSource_Factory.create(
            MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.draftLocalSourceProvider =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    this.musicLocalSourceProvider =
        FavoriteLocalSource_Factory.create(
            MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.userInfoLocalSourceProvider =
        LocalDataSource2_Factory.create(
            MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.rewardLocalSourceProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    this.advertLocalSourceProvider =
        ApiDataSource.create(
            MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    this.userTagLocalSourceProvider =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    // This CacheModule provider is used twice: by ApiServiceModule's injector just below and
    // directly by AppRepository's injector.
    this.conversationLocalSourceProvider =
        ApiClientModule.create(
            MembersInjectors.<CacheModule>noOp(), applicationProvider);

    // ApiServiceModule is the only local source here with a real members injector. It
    // is handed conversationLocalSourceProvider, so that provider must be assigned first.
    this.conversationListLocalSourceMembersInjector =
        AuthRemoteSource.create(conversationLocalSourceProvider);

    this.conversationListLocalSourceProvider =
        AuthRepoProvider.create(
            conversationListLocalSourceMembersInjector, applicationProvider);

    this.collectLocalSourceProvider =
        DetailDataSource.create(
            MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.searchHistoryLocalSourceProvider =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    this.systemConfigLocalSourceProvider =
        CommentRepoProvider_Factory.create(
            MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    this.questionLocalSourceProvider =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // Takes 23 providers by position, so their order must match the order
    // AppRepository_MembersInjector.create expects. Here conversationListLocalSourceProvider
    // (ApiServiceModule) comes before conversationLocalSourceProvider (CacheModule), the reverse
    // of the order in which they were assigned above.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            dynamicLocalSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceModuleProvider,
            commentDataSource2Provider,
            messageLocalSourceProvider,
            groupLocalSourceProvider,
            topicLocalSourceProvider,
            noticeLocalSourceProvider,
            draftLocalSourceProvider,
            musicLocalSourceProvider,
            userInfoLocalSourceProvider,
            rewardLocalSourceProvider,
            advertLocalSourceProvider,
            userTagLocalSourceProvider,
            conversationListLocalSourceProvider,
            conversationLocalSourceProvider,
            collectLocalSourceProvider,
            searchHistoryLocalSourceProvider,
            systemConfigLocalSourceProvider,
            questionLocalSourceProvider);

    // Every repository factory below takes this provider: AppRepository, CoverRepository,
    // UserRepository2, UserRepository, UserInfoRepository and BaseDynamicRepository. No local
    // source takes it.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // AppRepository needs both its members injector and RemoteServiceManager, so both are assigned above
    // this line.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    // Must exist before userRepository2MembersInjector, which takes it.
    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // Needs appRepositoryProvider and coverRepositoryProvider, both assigned just above, plus the
    // earlier LocalDataSource2, AccountSourceFactory and Application providers.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            userInfoLocalSourceProvider,
            accountSourceFactoryProvider,
            appRepositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);

    // UserRepository receives UserRepository2 through field injection, so userRepository2Provider
    // must be built first.
    this.feedRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);

    // Yields UserRepository, which only the presenter injector receives.
    this.feedRepositoryProvider =
        UserRepository_Factory.create(feedRepositoryMembersInjector, serviceManagerProvider);

    // UserDataSource, like LocalDownloadFactory and ChatLocalSource below, is created here only
    // for the presenter injector. No repository takes any of them.
    this.followLocalSourceProvider =
        UserDataSource_Factory.create(
            MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // Field-injects LocalDataSource2 and AccountDataSourceModule, and the factory below adds the
    // service manager and the Application.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoLocalSourceProvider, topicLocalSourceProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.localDownloadFactoryProvider =
        LocalDownloadFactory_Factory.create(
            MembersInjectors.<LocalDownloadFactory>noOp(), applicationProvider);

    this.chatLocalSourceProvider =
        ChatLocalSource_Factory.create(
            MembersInjectors.<ChatLocalSource>noOp(), applicationProvider);

    // Depends on userRepository2Provider, so it has to follow that assignment. It also reuses the
    // CommentDataSource2, LocalDataSource and ChatDataSource providers built earlier.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            userRepository2Provider,
            applicationProvider,
            commentDataSource2Provider,
            localDataSourceProvider,
            dynamicLocalSourceProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // build() has already rejected a missing ShareModule, so this factory always receives a
    // module.
    this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    // Built after all 17 providers it takes. Their order is positional and must match
    // MyFindPersonalPagerPresenter_MembersInjector.create.
    this.presenterMembersInjector =
        MyFindPersonalPagerPresenter_MembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            feedRepositoryProvider,
            userInfoLocalSourceProvider,
            followLocalSourceProvider,
            userInfoRepositoryProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            coverRepositoryProvider,
            userRepository2Provider,
            fileDataSourceModuleProvider,
            commentDataSource2Provider,
            cacheDataSourceProvider,
            localDownloadFactoryProvider,
            chatLocalSourceProvider,
            baseDynamicRepositoryProvider,
            sharePolicyProvider);

    // Uses the module from the Builder, whose view becomes the presenter's constructor argument.
    this.viewProvider =
        MyFindPersonalPagerModule_ProvideViewFactory.create(builder.myFindPersonalPagerModule);

    // Combines the constructor argument from viewProvider with field injection from
    // presenterMembersInjector, as MyFindPersonalPagerPresenter_Factory.get shows.
    this.presenterProvider =
        MyFindPersonalPagerPresenter_Factory.create(presenterMembersInjector, viewProvider);

    // Assigned last because it needs presenterProvider, which depends on everything above it.
    this.fragmentMembersInjector =
        MyFindPersonalPageActivityMembersInjector.create(presenterProvider);
  }

  /**
   * The parameter is the activity, despite its name. The injector sets the activity's presenter
   * through BaseActivity_MembersInjector.
   */
  @Override
  public void inject(MyFindPersonalPageActivity fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the three inputs the graph cannot build itself. Each setter returns the Builder for
   * chaining, and a later call replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Required, and it feeds sharePolicyProvider.
     */
    private ShareModule shareModule;

    /**
     * Required, and its view is what the presenter is constructed with.
     */
    private MyFindPersonalPagerModule myFindPersonalPagerModule;

    /**
     * Required, and it is the source of the Application and RemoteServiceManager providers.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in the order ShareModule, MyFindPersonalPagerModule, AppComponent and stop at
     * the first one missing. For example, a Builder given only appComponent fails naming
     * ShareModule. Each successful call creates a new component with its own providers.
     */
    public MyFindPersonalPagerComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (myFindPersonalPagerModule == null) {
        throw new IllegalStateException(MyFindPersonalPagerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyFindPersonalPagerComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws at once on null, so build() can only ever see a module
     * that was never set, never a null one.
     */
    public Builder myFindPersonalPagerModule(MyFindPersonalPagerModule myFindPersonalPagerModule) {
      this.myFindPersonalPagerModule = Preconditions.checkNotNull(myFindPersonalPagerModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
