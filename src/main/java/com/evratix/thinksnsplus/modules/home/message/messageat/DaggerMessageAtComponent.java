package com.evratix.thinksnsplus.modules.home.message.messageat;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSource;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.cache.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.cache.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalUserSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeedRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component wiring the data sources, repositories and presenter for {@link MessageAtActivity}.
 */
public final class DaggerMessageAtComponent implements MessageAtComponent {
  /**
   * This is set to true in the static block, so the AssertionError branch in the constructor never
   * runs. Builder.build is the only null guard.
   */
  private static final boolean $assertionsOff;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CacheModule> cacheModuleProvider;

  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

  private Provider<CommentLocalSource> commentLocalSourceProvider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<LocalUserSource> localUserSourceProvider;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<ChatRepository> chatRepositoryMembersInjector;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<CommentInfoRepository> commentInfoRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<MessageAtPresenter> messageAtPresenterMembersInjector;

  private Provider<MessageAtContract.View> provideViewProvider;

  private Provider<MessageAtPresenter> providePresenterProvider;

  private MembersInjector<MessageAtActivity> messageAtActivityMembersInjector;

  static {
    $assertionsOff = true;
  }

  @Override
  public void inject(MessageAtActivity messageAtActivity) {
    injectActivity(messageAtActivity);
  }

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * dependencies are present.
   */
  private DaggerMessageAtComponent(Builder builder) {
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create call receives field values assigned earlier, and
   * a field still null at that point would be passed in as null.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is read from the builder once, when this factory is created, so later
          // changes to the builder do not reach it.
          private final AppComponent component = builder.appComponent;

          @Override
          public Application get() {
            // The Application is fetched from the parent component on every get. A null result
            // throws here instead of travelling into the repositories.
            return Preconditions.checkNotNull(
                component.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider and the ones that follow take only the Application provider and a no-op
    // members injector, so they have no order among themselves.
    this.accountSourceFactoryProvider =
        AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatDataSourceProvider =
        CategoryDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        AuthDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.commentLocalSourceProvider =
        CommentRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelDataSourceProvider =
        CommentDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountDataSourceModuleProvider =
        AddressDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        ChannelLocalSource.create(MembersInjectors.noOp(), applicationProvider);

    this.deviceDataSourceModuleProvider =
        LocalAccountFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        GiftLocalSource.create(MembersInjectors.noOp(), applicationProvider);

    this.localUserSourceProvider =
        LocalAlbumFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumRepoProvider =
        CacheDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        BadgeRepoProvider.create(MembersInjectors.noOp(), applicationProvider);

    // cacheModuleProvider, apiServiceModuleMembersInjector and apiServiceModuleProvider form a
    // chain and must stay in this order.
    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceModuleMembersInjector =
        AuthRemoteSource.create(cacheModuleProvider);

    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        ChannelDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.commentRepoProvider =
        KeyLocalSource.create(MembersInjectors.noOp(), applicationProvider);

    this.configLocalFactoryProvider =
        AuthDataSource.create(MembersInjectors.noOp(), applicationProvider);

    // Takes the Application-only providers above plus the API chain, so every one of them must be
    // assigned before this point.
    this.appRepositoryMembersInjector =
        ApplicationRepository.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceModuleProvider,
            commentLocalSourceProvider,
            channelDataSourceProvider,
            chatRemoteSourceProvider,
            accountDataSourceModuleProvider,
            badgeLocalSourceProvider,
            deviceDataSourceModuleProvider,
            favoriteLocalSourceProvider,
            localUserSourceProvider,
            albumRepoProvider,
            baseRepoModuleProvider,
            currencyDataSourceModuleProvider,
            apiServiceModuleProvider,
            cacheModuleProvider,
            circleMemberDataSourceProvider,
            badgeLocalFactoryProvider,
            commentRepoProvider,
            configLocalFactoryProvider);


    // This is the second bridge to AppComponent, with the same null rule as the Application
    // provider. Most repository factories below depend on it.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                component.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs both appRepositoryMembersInjector and serviceManagerProvider, so it must come after
    // both.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // Depends on appRepositoryProvider and coverRepositoryProvider, so it must come after them.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(
            localUserSourceProvider,
            accountSourceFactoryProvider,
            appRepositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    // The chat repository injector takes the user repository provider, so the user repository is
    // wired first.
    this.chatRepositoryMembersInjector = ChatRepository_MembersInjector.create(userRepositoryProvider);

    this.chatRepositoryProvider =
        ChatRepository_Factory.create(chatRepositoryMembersInjector, serviceManagerProvider);

    // Within this component it is used only by the presenter injector below.
    this.userDataSourceProvider =
        LocalRecordFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoRepositoryMembersInjector =
        CommentDataRepoFactory.create(localUserSourceProvider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector,
            serviceManagerProvider,
            applicationProvider);

    this.commentInfoRepositoryProvider = CommentInfoRepository_Factory.create(serviceManagerProvider);

    // Reuses the user repository provider and three local source providers created earlier.
    this.baseDynamicRepositoryMembersInjector =
        FeedRepository.create(
            userRepositoryProvider,
            applicationProvider,
            commentLocalSourceProvider,
            localDataSourceProvider,
            chatDataSourceProvider);

    this.baseDynamicRepositoryProvider =
        CommentRepository.create(
            baseDynamicRepositoryMembersInjector,
            serviceManagerProvider);

    // The presenter gets nine providers, and each must already be assigned when this runs.
    this.messageAtPresenterMembersInjector =
        MessageAtPresenter_MembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            chatRepositoryProvider,
            localUserSourceProvider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            userRepositoryProvider,
            commentInfoRepositoryProvider,
            baseDynamicRepositoryProvider);

    // The view comes from the module passed to the Builder.
    this.provideViewProvider =
        MessageAtModule_ProvideViewFactory.create(builder.messageAtModule);

    // Combines the module's view with the presenter members injector. Both must be set before this
    // line.
    this.providePresenterProvider =
        MessageAtModule_ProvidePresenterFactory.create(
            messageAtPresenterMembersInjector, provideViewProvider);

    // Assigned last because it depends on providePresenterProvider.
    this.messageAtActivityMembersInjector =
        MessageAtActivityMembersInjector.create(providePresenterProvider);
  }

  /**
   * Public, and also reached through inject.
   */
  public void injectActivity(MessageAtActivity messageAtActivity) {
    messageAtActivityMembersInjector.injectMembers(messageAtActivity);
  }

  /**
   * Both setters reject null at once, and build rejects a missing module or component, so the
   * constructor always sees both set.
   */
  public static final class Builder {
    private MessageAtModule messageAtModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call creates a new component with its own set of providers.
     */
    public MessageAtComponent build() {
      if (messageAtModule == null) {
        throw new IllegalStateException(
            MessageAtModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageAtComponent(this);
    }

    public Builder messageAtModule(MessageAtModule messageAtModule) {
      this.messageAtModule = Preconditions.checkNotNull(messageAtModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
