/*
 * Builds the object graph for the withdrawals screen and injects it into WithdrawalsActivity. A
 * Builder collects a WithdrawalsModule and an AppComponent, build() refuses to go on without both,
 * and the private constructor runs initialize once. initialize wires providers in dependency
 * order. First come the Application and RemoteServiceManager read from AppComponent, then a long
 * run of local data sources built from the Application. Next are AppRepository, the user,
 * user-info and fee repositories, the WithdrawPresenter with its view from the module, and last
 * the activity's members injector. inject only runs that final injector, which pulls the whole
 * chain through its providers.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_MembersInjector;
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
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All providers are plain fields assigned once in initialize; the component has no other mutable
 * state.
 */
public final class DaggerWithdrawalsComponent implements WithDrawalsComponent {
  /**
   * Read from AppComponent on each get(); shared by every repository factory below as their remote
   * access.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  /**
   * Each MembersInjector field is paired with the Provider just below it: the factory constructs
   * the object and then runs the injector to fill its fields.
   */
  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<FeeRepository> feeRepositoryMembersInjector;

  private Provider<FeeRepository> feeRepositoryProvider;

  private MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector;

  /**
   * Supplied by WithdrawalsModule, so the presenter's view comes from the module given to the
   * Builder, not from the activity being injected.
   */
  private Provider<WithDrawalsConstract.View> viewProvider;

  private Provider<WithdrawPresenter> presenterProvider;

  private MembersInjector<WithdrawalsActivity> activityMemberInjector;

  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountDataSourceProvider;

  private Provider<LocalDataSource> addressDataSourceProvider;

  private Provider<ChatDataSource> badgeLocalSourceProvider;

  private Provider<CacheDataSource> giftLocalSourceProvider;

  private Provider<FileDataSourceModule> cacheDataSourceProvider;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  private Provider<ChannelDataSource> apiDataSourceProvider;

  private Provider<ChatRemoteSource> authDataSourceProvider;

  private Provider<AccountDataSourceModule> categoryDataSourceProvider;

  private Provider<BadgeLocalSource> channelDataSourceProvider;

  private Provider<DeviceDataSourceModule> channelLocalSourceProvider;

  private Provider<FavoriteLocalSource> chatDataSourceProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<AlbumRepoProvider> circleMemberDataSourceProvider;

  private Provider<BaseRepoModule> commentDataSourceProvider;

  private Provider<CurrencyDataSourceModule> detailDataSourceProvider;

  private Provider<CacheModule> favoriteLocalSourceProvider;

  /**
   * Unlike the other local sources, which get no-op injectors, this one fills ApiServiceModule's
   * fields after construction.
   */
  private MembersInjector<ApiServiceModule> keyLocalSourceMembersInjector;

  private Provider<ApiServiceModule> keyLocalSourceProvider;

  private Provider<CircleMemberDataSource> localDataSourceProvider;

  private Provider<BadgeLocalFactory> configLocalSourceProvider;

  private Provider<CommentRepoProvider> digLocalSourceProvider;

  private Provider<ConfigLocalFactory> albumLocalSourceProvider;

  /**
   * Feeds AppRepository_Factory; it receives the Application and every local data source provider
   * built before it.
   */
  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Private, so only Builder.build can call it, and only after both builder inputs have been
   * checked; the assert only runs with assertions enabled.
   */
  private DaggerWithdrawalsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.appComponent into its own field when it is created, and
    // calls Application() on every get(). A null result throws a NullPointerException carrying the
    // given message rather than returning null.
    applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each local source from here on is made from a no-op members injector plus the Application
    // provider, so these sources depend only on the Application and may be created in any order
    // among themselves.
    accountDataSourceProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    addressDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    badgeLocalSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    giftLocalSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    cacheDataSourceProvider =
        ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    apiDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    authDataSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    categoryDataSourceProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    channelDataSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    channelLocalSourceProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    chatDataSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    circleMemberDataSourceProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    commentDataSourceProvider =
        ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    detailDataSourceProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    favoriteLocalSourceProvider =
        ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), applicationProvider);

    // ApiServiceModule is the only local source here that gets field injection, and it depends on
    // favoriteLocalSourceProvider, so that provider has to be created first.
    keyLocalSourceMembersInjector = AuthRemoteSource.create(favoriteLocalSourceProvider);

    // Passes the injector built just above, so the key source's fields are filled from
    // favoriteLocalSourceProvider each time it is provided.
    keyLocalSourceProvider =
        AuthRepoProvider.create(keyLocalSourceMembersInjector, applicationProvider);

    // Resumes the no-op pattern; these last three local sources have no dependency on one another.
    localDataSourceProvider =
        DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    configLocalSourceProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    digLocalSourceProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    albumLocalSourceProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // Arguments are positional and must follow the parameter order of
    // AppRepository_MembersInjector.create. Each provider field is read at this moment, so every
    // one of them must already be assigned above; a field still null here would be passed on as
    // null.
    appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountDataSourceProvider,
            addressDataSourceProvider,
            badgeLocalSourceProvider,
            giftLocalSourceProvider,
            cacheDataSourceProvider,
            commentDataSource2Provider,
            apiDataSourceProvider,
            authDataSourceProvider,
            categoryDataSourceProvider,
            channelDataSourceProvider,
            channelLocalSourceProvider,
            chatDataSourceProvider,
            localDataSource2Provider,
            circleMemberDataSourceProvider,
            commentDataSourceProvider,
            detailDataSourceProvider,
            keyLocalSourceProvider,
            favoriteLocalSourceProvider,
            localDataSourceProvider,
            configLocalSourceProvider,
            digLocalSourceProvider,
            albumLocalSourceProvider);

    // Built the same way as the Application factory, reading serviceManager() from AppComponent.
    // It must exist before the first repository factory below, since each takes it as an argument.
    serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // AppRepository is built from the service manager and then has the many local sources injected
    // by appRepositoryMembersInjector.
    repositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    // CoverRepository needs only the service manager, but it has to be created before
    // userRepository2MembersInjector, which takes it.
    coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 depends on repositoryProvider and coverRepositoryProvider, so both must be
    // created earlier. UserRepository, FeeRepository and the presenter all build on it, making it
    // the hub of the chain.
    userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountDataSourceProvider,
            repositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);

    // UserRepository gets UserRepository2 injected, so asking for a UserRepository also asks
    // userRepository2Provider and, through it, AppRepository.
    userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);

    userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // UserInfoRepository receives localDataSource2Provider and categoryDataSourceProvider, the
    // same instances of those providers that AppRepository uses.
    userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, categoryDataSourceProvider);

    userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // FeeRepository reuses userRepository2Provider, so whether it shares a UserRepository2 with
    // the presenter depends on that factory, not on this wiring.
    feeRepositoryMembersInjector = FeeRepository_MembersInjector.create(userRepository2Provider);

    feeRepositoryProvider =
        FeeRepository_Factory.create(feeRepositoryMembersInjector, serviceManagerProvider);

    // The order matches the parameters of WithdrawPresenter_MembersInjector.create. The first six
    // feed the base presenter members, and the last two feed the presenter's own UserRepository2
    // and FeeRepository fields.
    withdrawPresenterMembersInjector =
        WithdrawPresenter_MembersInjector.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            userRepository2Provider,
            feeRepositoryProvider);

    // Reads builder.componentModule, which build() has already checked is non-null.
    viewProvider = WithdrawalsModule_ProvideViewFactory.create(builder.componentModule);

    // The presenter is constructed with the view and then has its repositories injected.
    presenterProvider = WithdrawPresenter_Factory.create(withdrawPresenterMembersInjector, viewProvider);

    // Built last because it needs presenterProvider; inject relies on this field, and calling it
    // before initialize finished would fail on a null field.
    activityMemberInjector = WithdrawalsActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(WithdrawalsActivity activity) {
    injectWithdrawalsActivity(activity);
  }

  /**
   * Every call runs the activity injector once, which pulls a new presenter through
   * presenterProvider and the whole provider chain beneath it.
   */
  public void injectWithdrawalsActivity(WithdrawalsActivity activity) {
    activityMemberInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once through checkNotNull, so build() only has to detect inputs
   * that were never set.
   */
  public static final class Builder {
    private WithdrawalsModule componentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, setting only appComponent and calling build() throws IllegalStateException with
     * WithdrawalsModule's canonical name followed by " must be set". The module is checked before
     * AppComponent.
     */
    public WithDrawalsComponent build() {
      if (componentModule == null) {
        throw new IllegalStateException(
            WithdrawalsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The Builder itself is passed in; initialize copies appComponent into each factory and
      // reads componentModule once, so changing the Builder afterwards does not affect this
      // component.
      return new DaggerWithdrawalsComponent(this);
    }

    public Builder componentModule(WithdrawalsModule componentModule) {
      this.componentModule = Preconditions.checkNotNull(componentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
