package com.evratix.thinksnsplus.modules.certification.send;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AuthRemoteSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DetailDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.ImageDataSourceRepository;
import com.evratix.thinksnsplus.data.source.local.ImageDataSourceRepository_Factory;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.MineSourceProviderFactory;
import com.evratix.thinksnsplus.data.source.local.MineSourceProviderFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.RemoteDataSource;
import com.evratix.thinksnsplus.data.source.local.RemoteDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2_Factory;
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
 * Dagger component for the send-certification screen. Every provider is wired once in initialize,
 * and only the presenter is scoped, through DoubleCheck, so each component instance hands out a
 * single presenter.
 */
public final class SendCertificationComponentImpl implements SendCertificationComponent {
  private Provider<Application> applicationProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  private Provider<AddressDataSource> addressDataSourceProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<AuthDataSource> authDataSourceProvider;

  private Provider<AuthRemoteSource> authRemoteSourceProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<CategoryDataSource> categoryDataSourceProvider;

  private Provider<ChannelLocalSource> channelLocalSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<CommentDataSource> commentDataSourceProvider;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  private Provider<DetailDataSource> detailDataSourceProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private MembersInjector<GiftLocalSource> giftLocalSourceMembersInjector;

  private Provider<GiftLocalSource> giftLocalSourceProvider;

  private Provider<ImageDataSourceRepository> imageDataSourceRepositoryProvider;

  private Provider<KeyLocalSource> keyLocalSourceProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<RemoteDataSource> remoteDataSourceProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjectorProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<ChatRepository2> chatRepository2Provider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjectorProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<MineSourceProviderFactory> mineSourceProviderFactoryProvider;

  private MembersInjector<SendCertificationPresenter>
      sendCertificationPresenterMembersInjectorProvider;

  private Provider<SendCertificationContract.View> viewProvider;

  private Provider<SendCertificationPresenter> sendCertificationPresenterProvider;

  private MembersInjector<SendCertificationActivity> sendCertificationActivityMembersInjector;

  /**
   * The builder has already checked that both dependencies are set, so initialize can read them
   * without null checks.
   */
  private SendCertificationComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before any later factory that takes it as an
   * argument, because create() captures the reference held at that moment, not the field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Application comes from the parent AppComponent. A null return fails here with a
    // NullPointerException rather than reaching the data sources.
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
    // Each of these data sources gets only the Application and a no-op members injector. None is
    // scoped, so every get() builds a new instance.
    this.accountDataSourceProvider =
        AccountDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.addressDataSourceProvider =
        AddressDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.apiDataSourceProvider =
        ApiDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.authDataSourceProvider =
        AuthDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.authRemoteSourceProvider =
        AuthRemoteSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.categoryDataSourceProvider =
        CategoryDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelLocalSourceProvider =
        ChannelLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatRemoteSourceProvider =
        ChatRemoteSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.circleMemberDataSourceProvider =
        CircleMemberDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSourceProvider =
        CommentDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.detailDataSourceProvider =
        DetailDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // GiftLocalSource is the one local source with field injection. It needs the favorite source,
    // so favoriteLocalSourceProvider must be assigned above this line.
    this.giftLocalSourceMembersInjector =
        GiftLocalSource_MembersInjector.create(favoriteLocalSourceProvider);
    this.giftLocalSourceProvider =
        GiftLocalSource_Factory.create(giftLocalSourceMembersInjector, applicationProvider);
    this.imageDataSourceRepositoryProvider =
        ImageDataSourceRepository_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.keyLocalSourceProvider =
        KeyLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider =
        LocalDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.remoteDataSourceProvider =
        RemoteDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // The argument order must match the AppRepository_MembersInjector.create signature exactly.
    // Several parameters share the Provider shape, and a swap between two of the same type would
    // still compile.
    this.appRepositoryMembersInjectorProvider =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountDataSourceProvider,
            addressDataSourceProvider,
            apiDataSourceProvider,
            authDataSourceProvider,
            authRemoteSourceProvider,
            badgeLocalSourceProvider,
            cacheDataSourceProvider,
            categoryDataSourceProvider,
            channelLocalSourceProvider,
            chatDataSourceProvider,
            chatRemoteSourceProvider,
            circleMemberDataSourceProvider,
            localDataSource2Provider,
            commentDataSourceProvider,
            commentDataSource2Provider,
            detailDataSourceProvider,
            giftLocalSourceProvider,
            favoriteLocalSourceProvider,
            imageDataSourceRepositoryProvider,
            keyLocalSourceProvider,
            localDataSourceProvider,
            remoteDataSourceProvider);
    // Like applicationProvider, this defers to AppComponent and rejects a null RemoteServiceManager at
    // get() time.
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
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjectorProvider, serviceManagerProvider);
    this.chatRepository2Provider = ChatRepository2_Factory.create(serviceManagerProvider);
    // UserRepository2 depends on appRepositoryProvider and chatRepository2Provider, so both must
    // be built first.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountDataSourceProvider,
            appRepositoryProvider,
            applicationProvider,
            chatRepository2Provider);
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);
    // UserRepository is field-injected with a UserRepository2. Since neither is scoped, each
    // UserRepository gets its own UserRepository2.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);
    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoRepositoryMembersInjectorProvider =
        UserInfoRepository_MembersInjector.create(
            localDataSource2Provider, channelLocalSourceProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjectorProvider, serviceManagerProvider, applicationProvider);
    this.mineSourceProviderFactoryProvider =
        MineSourceProviderFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // The argument order follows SendCertificationPresenter_MembersInjector.create: the base
    // presenter fields come first, then the two presenter-specific ones.
    this.sendCertificationPresenterMembersInjectorProvider =
        SendCertificationPresenter_MembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            mineSourceProviderFactoryProvider,
            userRepository2Provider);
    // The View comes from the module passed to the builder, and the module must not return null.
    this.viewProvider =
        SendCertificationViewFactory.create(builder.sendCertificationModule);
    // DoubleCheck caches the first presenter, so repeated inject calls on this component share one
    // presenter and one view.
    this.sendCertificationPresenterProvider =
        DoubleCheck.provider(
            SendCertificationPresenterFactory.create(
                sendCertificationPresenterMembersInjectorProvider, viewProvider));
    this.sendCertificationActivityMembersInjector =
        SendCertificationActivity_MembersInjector.create(sendCertificationPresenterProvider);
  }

  /**
   * Only the presenter field is set here. The activity must be non-null or the injector throws.
   */
  @Override
  public void inject(SendCertificationActivity mCertificationActivity) {
    sendCertificationActivityMembersInjector.injectMembers(mCertificationActivity);
  }

  public static final class Builder {
    private SendCertificationModule sendCertificationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and AppComponent are required. A missing one fails here with
     * IllegalStateException instead of surfacing later as a null inside a provider.
     */
    public SendCertificationComponent build() {
      if (sendCertificationModule == null) {
        throw new IllegalStateException(SendCertificationModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new SendCertificationComponentImpl(this);
    }

    /**
     * Null is rejected immediately, so build() only sees null when the setter was never called.
     */
    public Builder sendCertificationModule(SendCertificationModule sendCertificationModule) {
      this.sendCertificationModule = Preconditions.checkNotNull(sendCertificationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
