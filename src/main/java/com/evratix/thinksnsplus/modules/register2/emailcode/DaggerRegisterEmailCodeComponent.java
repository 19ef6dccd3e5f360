/*
 * Builds the dependency graph for the email-code registration screen and uses it to inject a
 * RegisterEmailCodeActivity. A caller gets a Builder, supplies a RegisterEmailCodeModule and an
 * AppComponent, and calls build. The constructor then runs initialize once, which fills the
 * provider and injector fields in dependency order. Application and RemoteServiceManager come from
 * the AppComponent and the view comes from the module; the local sources and repositories are
 * built on top of these. inject passes the activity to the activity members injector, whose
 * presenter provider pulls the presenter chain through these providers when it is asked for one.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;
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
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository_Factory;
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
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterEmailCodeComponent implements RegisterEmailCodeComponent {
  /**
   * Assigned last in initialize because it needs presenterProvider; inject is its only caller
   * here.
   */
  private MembersInjector<RegisterEmailCodeActivity> activityMembersInjector;

  private Provider<Application> applicationProvider;

  /**
   * Field names in this class often differ from the types they hold (addressDataSourceProvider
   * holds a LocalDataSource provider, for example), so follow the declared type, not the name,
   * when tracing or changing the wiring.
   */
  private Provider<AccountSourceFactory> accountDataSourceProvider;

  private Provider<LocalDataSource> addressDataSourceProvider;

  private Provider<ChatDataSource> apiDataSourceProvider;

  private Provider<CacheDataSource> authDataSourceProvider;

  private Provider<FileDataSourceModule> badgeLocalSourceProvider;

  private Provider<CommentDataSource2> cacheDataSourceProvider;

  private Provider<ChannelDataSource> categoryDataSourceProvider;

  private Provider<ChatRemoteSource> channelDataSourceProvider;

  private Provider<AccountDataSourceModule> channelLocalSourceProvider;

  private Provider<BadgeLocalSource> circleMemberDataSourceProvider;

  private Provider<DeviceDataSourceModule> commentDataSourceProvider;

  private Provider<FavoriteLocalSource> commentDataSource2Provider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<AlbumRepoProvider> detailDataSourceProvider;

  private Provider<BaseRepoModule> favoriteLocalSourceProvider;

  private Provider<CurrencyDataSourceModule> giftLocalSourceProvider;

  private Provider<CacheModule> keyLocalSourceProvider;

  /**
   * The one local-source injector that is not a noOp; localDataSourceProvider is built from it, so
   * it must be assigned first.
   */
  private MembersInjector<ApiServiceModule> localDataSourceMembersInjector;

  private Provider<ApiServiceModule> localDataSourceProvider;

  private Provider<CircleMemberDataSource> currencyDataSourceProvider;

  private Provider<BadgeLocalFactory> fileDataSourceProvider;

  private Provider<CommentRepoProvider> imageDataSourceProvider;

  private Provider<ConfigLocalFactory> deviceDataSourceProvider;

  /**
   * Takes 23 providers and is the input for repositoryProvider, so every source it lists has to be
   * assigned before it.
   */
  private MembersInjector<AppRepository> applicationRepositoryMembersInjector;

  /**
   * Backs every repository that talks to the server here: AppRepository, CoverRepository,
   * UserRepository2, UserRepository, UserInfoRepository, AccountRepository and RemoteRepository.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> authRepositoryMembersInjector;

  private Provider<UserRepository2> authRepositoryProvider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Supplies the presenter's verifyCodeRepository field, which getCode uses to request the email
   * code.
   */
  private Provider<AccountRepository> verifyCodeRepositoryProvider;

  private Provider<RemoteRepository> statisticsProvider;

  private MembersInjector<RegisterEmailCodePresenter> presenterMembersInjector;

  /**
   * Reads the view out of the RegisterEmailCodeModule that was passed to the Builder.
   */
  private Provider<RegisterEmailCodeContract.View> viewProvider;

  /**
   * Each get yields a new presenter, built by RegisterEmailCodePresenterFactory.
   */
  private Provider<RegisterEmailCodePresenter> presenterProvider;

  /**
   * Private, so build is the only way in, and build has already checked both inputs; the assert
   * only runs when assertions are enabled.
   */
  private DaggerRegisterEmailCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both the module and the AppComponent must be set before build
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the provider fields as they are at that moment, so a
   * field read before its assignment is passed as null. The factories' asserts only catch that
   * when assertions are on; otherwise it fails later, on first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get asks the AppComponent again rather than caching; if it returns null, a
    // NullPointerException with this message is thrown at get time, not at build time.
    this.applicationProvider =
        new Factory<Application>() {
          // Captures builder.appComponent when initialize runs, so changing the Builder after
          // build has no effect on this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The local sources from here on are built with a noOp members injector, so nothing is
    // injected after construction; the Application provider is their only input.
    this.accountDataSourceProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.addressDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.authDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.categoryDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelLocalSourceProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.circleMemberDataSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentDataSourceProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentDataSource2Provider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.detailDataSourceProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.giftLocalSourceProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.keyLocalSourceProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    // ApiServiceModule is the only local source with a real members injector, which fills in its
    // CacheModule after construction. The rest use noOp injectors.
    this.localDataSourceMembersInjector =
        AuthRemoteSource.create(keyLocalSourceProvider);

    // Uses localDataSourceMembersInjector, which in turn uses keyLocalSourceProvider, so this line
    // must come after both.
    this.localDataSourceProvider =
        AuthRepoProvider.create(localDataSourceMembersInjector, applicationProvider);

    this.currencyDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.fileDataSourceProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.imageDataSourceProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.deviceDataSourceProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The arguments are positional, so their order must match the create signature exactly; note
    // that localDataSourceProvider is passed before keyLocalSourceProvider, the reverse of their
    // field order.
    this.applicationRepositoryMembersInjector =
            AppRepository_MembersInjector.create(
                applicationProvider,
                accountDataSourceProvider,
                addressDataSourceProvider,
                apiDataSourceProvider,
                authDataSourceProvider,
                badgeLocalSourceProvider,
                cacheDataSourceProvider,
                categoryDataSourceProvider,
                channelDataSourceProvider,
                channelLocalSourceProvider,
                circleMemberDataSourceProvider,
                commentDataSourceProvider,
                commentDataSource2Provider,
                localDataSource2Provider,
                detailDataSourceProvider,
                favoriteLocalSourceProvider,
                giftLocalSourceProvider,
                localDataSourceProvider,
                keyLocalSourceProvider,
                currencyDataSourceProvider,
                fileDataSourceProvider,
                imageDataSourceProvider,
                deviceDataSourceProvider);

    // Works like applicationProvider: it reads serviceManager from the captured AppComponent on
    // each get and throws a NullPointerException if that returns null.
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

    // AppRepository gets the service manager through its constructor and the 23 sources through
    // the injector above.
    this.repositoryProvider =
        AppRepository_Factory.create(applicationRepositoryMembersInjector, serviceManagerProvider);

    this.coverRepositoryProvider =
        CoverRepository_Factory.create(serviceManagerProvider);

    // Needs repositoryProvider and coverRepositoryProvider, so it must follow both; the resulting
    // chain is AppRepository, then UserRepository2, then UserRepository.
    this.authRepositoryMembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountDataSourceProvider,
            repositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.authRepositoryProvider =
        UserRepository2_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // UserRepository's only injected dependency is the UserRepository2 provider, so it cannot be
    // created before authRepositoryProvider.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(authRepositoryProvider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Uses localDataSource2Provider and channelLocalSourceProvider (an AccountDataSourceModule
    // provider), both assigned earlier.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, channelLocalSourceProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // AccountRepository and RemoteRepository take only the service manager and have no members
    // injector.
    this.verifyCodeRepositoryProvider =
        AccountRepository_Factory.create(serviceManagerProvider);

    this.statisticsProvider =
        RemoteRepositoryFactory.create(serviceManagerProvider);

    // Nine positional providers in the order the presenter injector's constructor expects:
    // Application, AppRepository, UserRepository, LocalDataSource2, UserDataSource,
    // UserInfoRepository, UserRepository2, AccountRepository, RemoteRepository.
    this.presenterMembersInjector =
        RegisterEmailCodePresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            authRepositoryProvider,
            verifyCodeRepositoryProvider,
            statisticsProvider);

    // Reads builder.module directly rather than through a provider; build has already ensured it
    // is set.
    this.viewProvider = RegisterEmailCodeViewFactory.create(builder.module);

    // Combines the view provider with the injector: the presenter is constructed with the view and
    // then has its fields injected.
    this.presenterProvider =
        RegisterEmailCodePresenterFactory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        RegisterEmailCodeActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RegisterEmailCodeActivity mainActivity) {
    // A null activity makes the injector throw a NullPointerException.
    activityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Collects the two required inputs; each setter rejects null right away, and build rejects a
   * missing one.
   */
  public static final class Builder {
    private RegisterEmailCodeModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so if neither is set the message names
     * RegisterEmailCodeModule.
     */
    public RegisterEmailCodeComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            RegisterEmailCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterEmailCodeComponent(this);
    }

    public Builder registerEmailCodeModule(RegisterEmailCodeModule module) {
      // Preconditions.checkNotNull throws a NullPointerException on null, so null is never stored
      // and only "never set" reaches the build check.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as registerEmailCodeModule; setting it twice keeps the last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
