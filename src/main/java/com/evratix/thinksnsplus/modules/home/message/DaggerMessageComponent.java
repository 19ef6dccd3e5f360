package com.evratix.thinksnsplus.modules.home.message;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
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
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource2;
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
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.cache.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.AggregateRepository;
import com.evratix.thinksnsplus.data.source.repository.AggregateRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.AggregateRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryB;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryC;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the message screen. All bindings are wired once in initialize, and every
 * provider except the presenter creates a new instance on each get() call.
 */
public final class DaggerMessageComponent implements MessageComponent {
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
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private Provider<AppRepository> repositoryProvider;
  private Provider<CoverRepository> coverRepositoryProvider;
  private MembersInjector<UserRepository2> userRepository2Injector;
  private Provider<UserRepository2> userRepository2Provider;
  private MembersInjector<UserRepository> userRepositoryInjector;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<UserDataSource> userDataSourceProvider;
  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  private MembersInjector<AggregateRepository> aggregateRepositoryInjector;
  private Provider<AggregateRepository> aggregateRepositoryProvider;
  private MembersInjector<MessageRepository> messageRepositoryInjector;
  private Provider<MessageContract.View> viewProvider;
  private Provider<MessageRepository> messageRepositoryProvider;
  private MembersInjector<MessageFragmentInjector> messageCenterInjector;

  /**
   * Only the Builder calls this, and build() has already checked that both modules are set, so
   * initialize can read builder fields without further null checks.
   */
  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The AppComponent is captured when the provider is built, so later changes to the Builder do
    // not affect this component. A null from the parent component fails here with a
    // NullPointerException instead of spreading into the object graph.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each of these leaf sources gets a no-op members injector, so it receives nothing beyond the
    // Application passed to its factory.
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
    this.commentDataSource2Provider =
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
    this.localDataSource2Provider =
        LocalAlbumFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.albumRepoProvider =
        CacheDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider =
        BadgeRepoProvider.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // The cache provider has to exist before this injector is created, and this injector has to
    // exist before the provider on the next line, which uses it to fill the fields of each new
    // instance.
    this.apiServiceModuleInjector =
        AuthRemoteSource.create(cacheModuleProvider);
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleInjector, applicationProvider);
    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider =
        ChannelDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProvider =
        KeyLocalSource.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider =
        AuthDataSource.create(MembersInjectors.noOp(), applicationProvider);
    // This injector takes 23 providers in a fixed positional order. Reordering them, or swapping
    // two of the same type, would silently inject the wrong source into the repository fields.
    this.appRepositoryInjector =
        ApplicationRepository.create(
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
    // Works like the Application provider: the service manager comes from the parent component and
    // is checked for null each time get() is called.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The repository is built with the service manager and then has its fields filled by the
    // injector above. That is why appRepositoryInjector has to be assigned first.
    this.repositoryProvider =
        AppRepositoryFactory.create(appRepositoryInjector, serviceManagerProvider);
    this.coverRepositoryProvider =
        ChatRepository2.create(serviceManagerProvider);
    // The user repository injector depends on repositoryProvider, so this block has to come after
    // the AppRepository wiring.
    this.userRepository2Injector =
        AlbumRepoFactoryC.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            repositoryProvider,
            applicationProvider,
            coverRepositoryProvider);
    this.userRepository2Provider =
        AlbumRepoFactoryB.create(userRepository2Injector, serviceManagerProvider);
    // The user repository is injected with a UserRepository2 provider, so the UserRepository2
    // chain has to be finished before this line.
    this.userRepositoryInjector =
        AlbumDataRepoFactory.create(userRepository2Provider);
    this.userRepositoryProvider =
        CommentRepository2.create(userRepositoryInjector, serviceManagerProvider);
    this.userDataSourceProvider =
        LocalRecordFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoRepositoryInjector =
        CommentDataRepoFactory.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(
            userInfoRepositoryInjector, serviceManagerProvider, applicationProvider);
    // The aggregate repository depends on the user and user-info providers, so it has to be wired
    // after both of them.
    this.aggregateRepositoryInjector =
        AggregateRepositoryMembersInjector.create(
            applicationProvider,
            userRepository2Provider,
            localDataSource2Provider,
            userInfoRepositoryProvider);
    this.aggregateRepositoryProvider =
        AggregateRepositoryFactory.create(aggregateRepositoryInjector, serviceManagerProvider);
    // Every provider passed here must already be assigned. Moving this block earlier would capture
    // null references.
    this.messageRepositoryInjector =
        MessageRepositoryFactory.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            aggregateRepositoryProvider,
            userRepository2Provider);
    // The view comes from the MessageModule that the caller supplied to the Builder, and build()
    // has already checked that it is non-null.
    this.viewProvider = MessageViewFactory.create(builder.messageModule);
    // This is the only binding wrapped by dagger.internal.DoubleCheck.a. Unlike the unwrapped providers, it
    // hands out a single presenter instance for each component rather than a new one per get().
    this.messageRepositoryProvider =
        dagger.internal.DoubleCheck.provider(MessagePresenterFactory.create(messageRepositoryInjector, viewProvider));
    this.messageCenterInjector =
        DidFor3rdPartyModel.create(messageRepositoryProvider);
  }

  /**
   * Injects the fragment's fields. Calling this again on the same fragment assigns the same
   * presenter instance, because that provider is wrapped.
   */
  @Override
  public void inject(MessageFragmentInjector messageFragmentInjector) {
    messageCenterInjector.injectMembers(messageFragmentInjector);
  }

  public static final class Builder {
    private MessageModule messageModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both modules are required. A missing one fails here with its class name in the message,
     * instead of failing later in initialize.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      // A null module is rejected when it is set, not when build() is called.
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
