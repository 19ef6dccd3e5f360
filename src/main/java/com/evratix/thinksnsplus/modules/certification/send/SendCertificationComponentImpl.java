/*
 * Builds the object graph for the send-certification screen. A Builder collects a
 * SendCertificationModule and an AppComponent, build() checks both, and initialize() assigns every
 * provider field once, each after the providers it is made from. Application and
 * RemoteServiceManager come from AppComponent, and the local sources are made from the Application
 * alone. Those sources and the service manager produce the repositories, which, with the module's
 * view, feed the presenter injector and factory. The resulting presenter provider feeds the
 * activity injector, which inject() applies, so the constructor must finish initialize() before
 * inject() is used.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.MineSourceProviderFactory;
import com.evratix.thinksnsplus.data.source.local.MineSourceProviderFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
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

public final class SendCertificationComponentImpl implements SendCertificationComponent {
  /**
   * Each provider field is assigned exactly once, in initialize(), and the component never
   * reassigns it; which type a field holds is fixed only by its assignment there, so check that
   * before reusing a field for another consumer.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountDataSourceProvider;

  private Provider<LocalDataSource> addressDataSourceProvider;

  private Provider<ChatDataSource> apiDataSourceProvider;

  private Provider<CacheDataSource> authDataSourceProvider;

  private Provider<FileDataSourceModule> authRemoteSourceProvider;

  private Provider<CommentDataSource2> badgeLocalSourceProvider;

  private Provider<ChannelDataSource> cacheDataSourceProvider;

  private Provider<ChatRemoteSource> categoryDataSourceProvider;

  private Provider<AccountDataSourceModule> channelLocalSourceProvider;

  private Provider<BadgeLocalSource> chatDataSourceProvider;

  private Provider<DeviceDataSourceModule> chatRemoteSourceProvider;

  private Provider<FavoriteLocalSource> circleMemberDataSourceProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<AlbumRepoProvider> commentDataSourceProvider;

  private Provider<BaseRepoModule> commentDataSource2Provider;

  private Provider<CurrencyDataSourceModule> detailDataSourceProvider;

  private Provider<CacheModule> favoriteLocalSourceProvider;

  /**
   * Built by AuthRemoteSource.create from favoriteLocalSourceProvider, and consumed only by
   * giftLocalSourceProvider.
   */
  private MembersInjector<ApiServiceModule> giftLocalSourceMembersInjector;

  private Provider<ApiServiceModule> giftLocalSourceProvider;

  private Provider<CircleMemberDataSource> imageDataSourceRepositoryProvider;

  private Provider<BadgeLocalFactory> keyLocalSourceProvider;

  private Provider<CommentRepoProvider> localDataSourceProvider;

  private Provider<ConfigLocalFactory> remoteDataSourceProvider;

  /**
   * Read only by appRepositoryProvider, which pairs it with serviceManagerProvider.
   */
  private MembersInjector<AppRepository> appRepositoryMembersInjectorProvider;

  /**
   * Shared by the five repository factories here: AppRepository, CoverRepository, UserRepository2,
   * UserRepository and UserInfoRepository.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Consumed by two injectors, the one for UserRepository2 and the one for the presenter.
   */
  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> chatRepository2Provider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Made the same way as the other Application-only sources, but given only to the presenter
   * injector, not to the AppRepository injector.
   */
  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjectorProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Given only to the presenter injector, which stores its value in the presenter's
   * mMineSourceProviderFactory field.
   */
  private Provider<MineSourceProviderFactory> mineSourceProviderFactoryProvider;

  private MembersInjector<SendCertificationPresenter>
      sendCertificationPresenterMembersInjectorProvider;

  /**
   * Comes from the module passed to the Builder; only the presenter factory reads it.
   */
  private Provider<SendCertificationContract.View> viewProvider;

  private Provider<SendCertificationPresenter> sendCertificationPresenterProvider;

  /**
   * Used only by inject().
   */
  private MembersInjector<SendCertificationActivity> sendCertificationActivityMembersInjector;

  /**
   * Private, so a component can only come from Builder.build(), which has already rejected a
   * missing module or AppComponent; initialize() then sets every field before the constructor
   * returns.
   */
  private SendCertificationComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both sendCertificationModule(...) and appComponent(...) must be
   * called before build(), or build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout: each create call receives a field's current value, so a provider
   * referenced before its own assignment would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Asks AppComponent for the Application on every get() rather than once here; a null result
    // makes Preconditions.checkNotNull throw NullPointerException with the given message.
    this.applicationProvider =
        new Factory<Application>() {
          // Captured when the factory is created, so calling appComponent(...) on the builder
          // afterwards does not change what this provider reads.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // From here to remoteDataSourceProvider, every source except giftLocalSourceProvider gets
    // MembersInjectors.noOp() and the Application provider as its only inputs, so their order
    // among themselves does not matter.
    this.accountDataSourceProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.addressDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.apiDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.authDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.authRemoteSourceProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.categoryDataSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelLocalSourceProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatRemoteSourceProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.circleMemberDataSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSourceProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.detailDataSourceProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // ApiServiceModule is the one local source with field injection. It needs the favorite source,
    // so favoriteLocalSourceProvider must be assigned above this line.
    this.giftLocalSourceMembersInjector =
        AuthRemoteSource.create(favoriteLocalSourceProvider);
    // Must be assigned before the AppRepository injector below, which takes it as one of its
    // arguments.
    this.giftLocalSourceProvider =
        AuthRepoProvider.create(giftLocalSourceMembersInjector, applicationProvider);
    this.imageDataSourceRepositoryProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.keyLocalSourceProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.remoteDataSourceProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Takes Application plus the twenty-two source providers built above; the arguments are
    // positional, so any reordering has to follow the parameter list of
    // AppRepository_MembersInjector.create.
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
    // Needs both the injector above and the service manager, so it can only come after both are
    // assigned.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjectorProvider, serviceManagerProvider);
    // Needs only the service manager, and only the UserRepository2 injector consumes it.
    this.chatRepository2Provider = CoverRepository_Factory.create(serviceManagerProvider);
    // Uses appRepositoryProvider and chatRepository2Provider, so it has to follow both of them.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountDataSourceProvider,
            appRepositoryProvider,
            applicationProvider,
            chatRepository2Provider);
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);
    // UserRepository's injector takes userRepository2Provider, so the UserRepository2 chain must
    // be complete before this point.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);
    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Reuses the same localDataSource2Provider and channelLocalSourceProvider objects that were
    // given to the AppRepository injector.
    this.userInfoRepositoryMembersInjectorProvider =
        UserInfoRepository_MembersInjector.create(
            localDataSource2Provider, channelLocalSourceProvider);
    // Unlike the other repository factories, this one also receives the Application provider.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjectorProvider, serviceManagerProvider, applicationProvider);
    this.mineSourceProviderFactoryProvider =
        MineSourceProviderFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Argument order matches SendCertificationPresenter_MembersInjector.create: Application,
    // AppRepository, UserRepository, LocalDataSource2, UserDataSource and UserInfoRepository, then
    // the two providers for the presenter's own fields.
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
    // SendCertificationViewFactory calls the caller's module on each get(); in this component that
    // happens only when the presenter is first built.
    this.viewProvider =
        SendCertificationViewFactory.create(builder.sendCertificationModule);
    // DoubleCheck keeps the first presenter it builds, so every later inject() on this component
    // receives that same SendCertificationPresenter; the factory underneath builds it with the
    // view and then runs the members injector.
    this.sendCertificationPresenterProvider =
        DoubleCheck.provider(
            SendCertificationPresenterFactory.create(
                sendCertificationPresenterMembersInjectorProvider, viewProvider));
    // Created last because it depends on the cached presenter provider.
    this.sendCertificationActivityMembersInjector =
        SendCertificationActivity_MembersInjector.create(sendCertificationPresenterProvider);
  }

  /**
   * Applies the activity injector, which throws NullPointerException for a null activity.
   */
  @Override
  public void inject(SendCertificationActivity mCertificationActivity) {
    sendCertificationActivityMembersInjector.injectMembers(mCertificationActivity);
  }

  /**
   * Both setters reject null at once through Preconditions.checkNotNull, and build() rejects an
   * unset value, so the component never receives a null module or AppComponent.
   */
  public static final class Builder {
    private SendCertificationModule sendCertificationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before AppComponent, so when neither is set the exception names
     * SendCertificationModule; each successful call creates a new component with its own presenter
     * cache.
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
     * A later call replaces the earlier module; returns this so calls can be chained.
     */
    public Builder sendCertificationModule(SendCertificationModule sendCertificationModule) {
      this.sendCertificationModule = Preconditions.checkNotNull(sendCertificationModule);
      return this;
    }

    /**
     * A later call replaces the earlier AppComponent; the factories created in initialize() keep
     * the value that was set when build() ran.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
