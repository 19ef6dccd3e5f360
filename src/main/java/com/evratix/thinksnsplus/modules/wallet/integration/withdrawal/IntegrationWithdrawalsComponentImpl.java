/*
 * Builds the object graph that injects an IntegrationWithdrawalsActivity. A Builder must receive
 * both an IntegrationWithdrawalsModule and an AppComponent, and the private constructor then runs
 * initialize once. initialize wires dozens of providers and members injectors into fields, each
 * built from fields assigned before it. The Application and RemoteServiceManager come from
 * AppComponent, the view comes from the module, and everything else is built from those through
 * factories. inject passes the activity to activityMembersInjector, whose presenter provider
 * builds the presenter with its view and repositories on demand.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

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
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegrationWithdrawalsComponentImpl implements IntegrationWithdrawalsComponent {
  /**
   * Supplies the RemoteServiceManager from AppComponent; every repository factory below takes it,
   * so it must be assigned before repositoryProvider and the later repository providers are
   * created.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> repositoryHolderProvider;

  /**
   * Members injector and provider for UserRepository2; the provider is also passed into the
   * UserRepository and FeeRepository injectors, so those get a UserRepository2 built through this
   * chain.
   */
  private MembersInjector<UserRepository2> presenterMembersInjector;

  private Provider<UserRepository2> presenterProvider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<FeeRepository> feeRepositoryMembersInjector;

  private Provider<FeeRepository> feeRepositoryProvider;

  private MembersInjector<IntegrationWithdrawalsPresenter> integrationWithdrawalsPresenterMembersInjector;

  /**
   * Supplies the IntegrationWithdrawalsContract.View that the presenter constructor receives,
   * taken from the module given to the Builder.
   */
  private Provider<IntegrationWithdrawalsContract.View> viewProvider;

  private Provider<IntegrationWithdrawalsPresenter> integrationWithdrawalsPresenterProvider;

  /**
   * Last link of the chain: injectActivity delegates to it, and it holds
   * integrationWithdrawalsPresenterProvider.
   */
  private MembersInjector<IntegrationWithdrawalsActivity> activityMembersInjector;

  /**
   * Passed to most data source factories in initialize; it asks AppComponent for the Application
   * on each get() instead of keeping one.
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

  /**
   * Passed to AuthRepoProvider in place of the no-op injector that the other data sources get; it
   * is built from cacheModuleProvider.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  /**
   * Receives all twenty-three providers created before it in initialize and is handed to
   * AppRepository_Factory.
   */
  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Public entry point of the component; it only forwards to injectActivity.
   */
  @Override
  public void inject(IntegrationWithdrawalsActivity instance) {
    injectActivity(instance);
  }

  /**
   * Private, so components come only from Builder.build, which has already checked that module and
   * appComponent are set; the assert runs only when assertions are enabled.
   */
  private IntegrationWithdrawalsComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout: each create call receives a field's current value, so a provider
   * used above its own assignment line would be passed as null. For example, cacheModuleProvider
   * is assigned before apiServiceModuleMembersInjector, and serviceManagerProvider before
   * repositoryProvider. None of these providers is wrapped in a caching provider.
   */
  private void initialize(final Builder builder) {

    // This anonymous factory captures builder.appComponent when initialize runs, so later changes
    // to that Builder do not affect this component. Each get() calls appComponent.Application()
    // again and throws NullPointerException if it returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Data sources created with MembersInjectors.noOp() get no member injection; their only input
    // is applicationProvider.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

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

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Must be assigned here, before the next statement, because AuthRemoteSource.create reads this
    // field immediately.
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceModuleMembersInjector =
        AuthRemoteSource.create(cacheModuleProvider);

    // Depends on both the injector above and applicationProvider, so neither of those lines may
    // move below this one.
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The arguments are positional and must keep the order that AppRepository_MembersInjector.create
    // expects. Swapping two providers of assignable types would still compile.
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

    // Assigned after appRepositoryMembersInjector, which does not use it, but before
    // repositoryProvider and the other repository factories, which all take it. Like
    // applicationProvider, it captures builder.appComponent once, queries serviceManager() on
    // every get() and rejects a null result.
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

    // AppRepository_Factory receives the injector above and serviceManagerProvider, so both must
    // already be assigned.
    this.repositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    this.repositoryHolderProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 needs repositoryProvider and repositoryHolderProvider, which is why those
    // two are created just before it; the argument order must match
    // UserRepository2_MembersInjector.create.
    this.presenterMembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            repositoryProvider,
            applicationProvider,
            repositoryHolderProvider);

    this.presenterProvider =
        UserRepository2_Factory.create(presenterMembersInjector, serviceManagerProvider);

    // UserRepository and FeeRepository both receive presenterProvider, so they depend on the whole
    // UserRepository2 chain above.
    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(presenterProvider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    // UserDataSource depends on nothing but applicationProvider, so it only has to exist before
    // the presenter injector below.
    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // UserInfoRepository is injected with localDataSource2Provider and
    // accountDataSourceModuleProvider, and its factory also receives serviceManagerProvider and
    // applicationProvider.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.feeRepositoryMembersInjector = FeeRepository_MembersInjector.create(presenterProvider);

    this.feeRepositoryProvider =
        FeeRepository_Factory.create(feeRepositoryMembersInjector, serviceManagerProvider);

    // Collects the seven providers the presenter is filled with; their order must match the
    // parameters of IntegrationWithdrawalsPresenter_MembersInjector.create, where application
    // comes first and feeRepository last.
    this.integrationWithdrawalsPresenterMembersInjector =
        IntegrationWithdrawalsPresenter_MembersInjector.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            feeRepositoryProvider);

    // Reads builder.module at this point; build has already rejected a missing module, so the
    // factory never holds null.
    this.viewProvider = IntegrationWithdrawalsModule_ProvideViewFactory.create(builder.module);

    // Each get() builds a new presenter with the module's view and then injects it, so every
    // activity injection gets its own presenter.
    this.integrationWithdrawalsPresenterProvider =
        IntegrationWithdrawalsPresenter_Factory.create(
            integrationWithdrawalsPresenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        IntegrationWithdrawalsActivity_MembersInjector.create(integrationWithdrawalsPresenterProvider);
  }

  /**
   * Forwards to the activity injector, which throws NullPointerException for a null activity
   * before it uses the presenter provider.
   */
  public void injectActivity(IntegrationWithdrawalsActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; the setters reject null at once, and build rejects a value
   * that was never set.
   */
  public static final class Builder {
    private IntegrationWithdrawalsModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * module is checked before appComponent, so when both are missing the exception names
     * IntegrationWithdrawalsModule. Each call returns a new component built from the Builder's
     * current values.
     */
    public IntegrationWithdrawalsComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            IntegrationWithdrawalsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new IntegrationWithdrawalsComponentImpl(this);
    }

    public Builder module(IntegrationWithdrawalsModule module) {
      // checkNotNull throws NullPointerException here, so a null argument fails at the setter and
      // not in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
