/*
 * Wires the music comment screen's object graph and hands its presenter to the activity. Builder2
 * collects a MusicCommentModule and an AppComponent, and build() rejects either one missing before
 * calling the private constructor, which runs initialize once. In initialize, the Application and
 * RemoteServiceManager come from the AppComponent through anonymous factories. Data sources are
 * built on the Application provider and feed an AppRepository members injector, then repositories
 * that also take the service manager, then the presenter's members injector. Each create call
 * reads fields assigned above it, so reordering the steps can pass a still-null provider into a
 * factory.
 */
package com.evratix.thinksnsplus.modules.music_fm.music_comment;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataManager;
import com.evratix.thinksnsplus.data.source.local.LocalDataManagerFactory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.repository.ConversationRepository;
import com.evratix.thinksnsplus.data.source.repository.ConversationRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ConversationRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CircleRepository;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger component that wires the music comment screen. */
public final class Builder implements MusicCommentComponent {

  /**
   * Filled from appComponent.serviceManager() and passed to each repository factory in initialize
   * (AppRepository, CoverRepository, UserRepository2, UserRepository, UserInfoRepository,
   * CircleRepository, ConversationRepository).
   */
  private Provider<RemoteServiceManager> remoteServiceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CircleRepository> circleRepositoryMembersInjector;

  private Provider<CircleRepository> circleRepositoryProvider;

  private Provider<LocalDataManager> localFactoryProvider;

  private MembersInjector<ConversationRepository> conversationRepositoryMembersInjector;

  private Provider<ConversationRepository> conversationRepositoryProvider;

  private MembersInjector<MusicCommentPresenter> musicCommentPresenterMembersInjector;

  private Provider<com.evratix.thinksnsplus.modules.music_fm.music_comment.MusicCommentContract.View> viewProvider;

  /**
   * The only provider in this component wrapped in DoubleCheck, so it caches the first presenter
   * it builds and returns that same instance on later get() calls.
   */
  private Provider<MusicCommentPresenter> presenterProvider;

  private MembersInjector<MusicCommentActivity> activityMembersInjector;

  /**
   * Not cached: each get() calls appComponent.Application() again, and every data-source factory
   * below depends on it.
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

  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Reached only through Builder2.build, after both inputs have been checked as non-null; the
   * assert runs only when the JVM has assertions enabled.
   */
  private Builder(Builder2 builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: the caller must set both musicCommentModule and appComponent on the returned
   * builder before build(), or build() throws.
   */
  public static Builder2 builder() {
    return new Builder2();
  }

  /**
   * Assignment order is a dependency order: a create call that reads a field still holding null at
   * that point would capture null instead of a provider, and fail later when get() is called.
   */
  private void initialize(final Builder2 builder) {
    // The anonymous factory copies builder.appComponent into its own field when it is built. A
    // null result from Application() surfaces as a NullPointerException carrying the message
    // below, thrown at get() time rather than while wiring.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return
                Preconditions.checkNotNull(
                    appComponent.Application(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each of these data-source factories receives a no-op members injector, so nothing is
    // injected into the objects after construction; the Application provider is their only input
    // here.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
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
    this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // ApiServiceModule is the one source here given a real members injector, fed by
    // cacheModuleProvider, which must already be assigned two steps above.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);
    // Combines the injector above with the Application provider, so each ApiServiceModule it
    // returns has been through that injector.
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);
    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // The argument order must match the parameters of AppRepository_MembersInjector.create; two providers
    // of the same type swapped here still compile but wire the wrong source.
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
            albumRepoProvider,
            baseRepoModuleProvider,
            currencyDataSourceModuleProvider,
            apiServiceModuleProvider,
            cacheModuleProvider,
            circleMemberDataSourceProvider,
            badgeLocalFactoryProvider,
            commentRepoProvider,
            configLocalFactoryProvider);
    // Same pattern as the Application factory: it keeps the AppComponent captured at build time
    // and throws if serviceManager() returns null. It must be assigned before the repository
    // factories below that take it.
    this.remoteServiceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return
                Preconditions.checkNotNull(
                    appComponent.serviceManager(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };
    // AppRepository combines the long members injector above with the service manager; both must
    // be non-null fields by this point.
    this.appRepositoryProvider =
        AppRepository_Factory.create(
            appRepositoryMembersInjector, remoteServiceManagerProvider);
    this.coverRepositoryProvider =
        CoverRepository_Factory.create(remoteServiceManagerProvider);
    // UserRepository2's injection needs appRepositoryProvider and coverRepositoryProvider, so both
    // are assigned just above. As in the AppRepository call, arguments must follow the create
    // method's parameter order.
    this.userRepository2MembersInjector =
        com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            appRepositoryProvider,
            applicationProvider,
            coverRepositoryProvider);
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, remoteServiceManagerProvider);
    // UserRepository is injected with a UserRepository2 provider, so this step must come after
    // userRepository2Provider is set.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, remoteServiceManagerProvider);
    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // UserInfoRepository reuses the same LocalDataSource2 and AccountDataSourceModule providers as
    // the AppRepository wiring, so both paths read from the same source objects.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, remoteServiceManagerProvider, applicationProvider);
    // Circle and conversation repositories are injected from the same three providers
    // (Application, UserRepository2, BadgeLocalFactory), built by separate injectors and
    // factories.
    this.circleRepositoryMembersInjector =
        CircleRepositoryMembersInjector.create(applicationProvider, userRepository2Provider, badgeLocalFactoryProvider);
    this.circleRepositoryProvider =
        CircleRepositoryFactory.create(
            circleRepositoryMembersInjector, remoteServiceManagerProvider);
    this.localFactoryProvider =
        LocalDataManagerFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.conversationRepositoryMembersInjector =
        ConversationRepositoryMembersInjector.create(applicationProvider, userRepository2Provider, badgeLocalFactoryProvider);
    this.conversationRepositoryProvider =
        ConversationRepositoryFactory.create(conversationRepositoryMembersInjector, remoteServiceManagerProvider);
    // Gathers the repositories and sources assigned above into the presenter's injector; every
    // argument must already be assigned, and the order must match the create method's parameters.
    this.musicCommentPresenterMembersInjector =
        MusicCommentPresenterMembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            circleRepositoryProvider,
            localFactoryProvider,
            conversationRepositoryProvider);
    // Reads the module stored by Builder2; build() has already rejected a null module, so the view
    // factory always receives one.
    this.viewProvider = MusicCommentViewFactory.create(builder.musicCommentModule);
    // DoubleCheck builds the presenter lazily on the first get(), from its members injector and
    // the view. For example, two inject calls on one component give both activities the same
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            MusicCommentPresenterFactory.create(musicCommentPresenterMembersInjector, viewProvider));
    // The activity injector only needs the cached presenter provider, so it is assigned last,
    // after presenterProvider exists.
    this.activityMembersInjector =
        MusicCommentActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Fills the activity's fields from the wiring above; a null activity is rejected by the
   * injector, not here.
   */
  @Override
  public void inject(MusicCommentActivity arg0) {
    activityMembersInjector.injectMembers(arg0);
  }

  /**
   * Both fields stay null until their setters run. Each setter rejects null at once with
   * checkNotNull, and calling a setter twice keeps only the last value.
   */
  public static final class Builder2 {
    private MusicCommentModule musicCommentModule;

    private AppComponent appComponent;

    private Builder2() {}

    /**
     * The module is checked first, so with neither input set the exception names
     * MusicCommentModule. Each successful call returns a new component with its own presenter
     * cache.
     */
    public MusicCommentComponent build() {
      if (musicCommentModule == null) {
        throw new IllegalStateException(
            MusicCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new Builder(this);
    }

    public Builder2 musicCommentModule(MusicCommentModule musicCommentModule) {
      this.musicCommentModule = Preconditions.checkNotNull(musicCommentModule);
      return this;
    }

    public Builder2 appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
