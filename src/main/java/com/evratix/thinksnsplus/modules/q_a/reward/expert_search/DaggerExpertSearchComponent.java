/*
 * Builds the dependency graph for the expert search screen from two Builder inputs: an
 * AppComponent that supplies the Application and RemoteServiceManager, and an
 * ExpertSearchPresenterModule that supplies the contract view. initialize chains Dagger providers
 * so that data-source factories feed the AppRepository, UserRepository2, UserRepository,
 * UserInfoRepository and QARepository providers. Those feed the presenter injector, and the
 * presenter provider in turn feeds the activity injector. Only the presenter provider is wrapped
 * in DoubleCheck, so one presenter is shared per component instance. Callers use builder(), set
 * both inputs, call build(), then pass the activity to inject or injectActivity.
 */
package com.evratix.thinksnsplus.modules.q_a.reward.expert_search;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;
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
 * Every field below is assigned only in initialize, which runs once from the private constructor,
 * so the wiring is fixed once the component exists.
 */
public final class DaggerExpertSearchComponent implements ExpertSearchComponent {
  private Provider<Application> application;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2Injector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<QARepository> qaRepositoryInjector;

  private Provider<QARepository> qaRepositoryProvider;

  private MembersInjector<ExpertSearchPresenter> presenterInjector;

  private Provider<ExpertSearchContract.View> contractViewProvider;

  private Provider<ExpertSearchPresenter> presenterProvider;

  private MembersInjector<ExpertSearchActivity> activityInjector;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceProvider;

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

  /**
   * Private, so instances come only from Builder.build, which has already checked both inputs; all
   * wiring is done eagerly here rather than on first injection.
   */
  private DaggerExpertSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout: each create call receives the current value of the provider fields
   * passed to it. A provider must therefore be assigned above every line that uses it, and moving
   * a consumer earlier would pass it a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wraps the AppComponent's Application accessor as a provider so the Application can be handed
    // to the factories below like any other dependency.
    this.application =
        new Factory<Application>() {
          // Read from the Builder when this factory object is created, so the AppComponent in use
          // is the one set before build().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Each get() calls appComponent.Application() again; a null result throws
            // NullPointerException with this message instead of reaching a factory.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Data sources without injected members get MembersInjectors.noOp() plus the Application
    // provider; the same pattern repeats down to configLocalFactoryProvider, apart from the
    // apiServiceModule pair.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), application);
    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), application);
    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(
            MembersInjectors.<ChatDataSource>noOp(), application);
    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(
            MembersInjectors.<CacheDataSource>noOp(), application);
    this.fileDataSourceProvider =
        ImageDataSourceModule.create(
            MembersInjectors.<FileDataSourceModule>noOp(), application);
    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(
            MembersInjectors.<CommentDataSource2>noOp(), application);
    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(
            MembersInjectors.<ChannelDataSource>noOp(), application);
    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(
            MembersInjectors.<ChatRemoteSource>noOp(), application);
    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.<AccountDataSourceModule>noOp(), application);
    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(
            MembersInjectors.<BadgeLocalSource>noOp(), application);
    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.<DeviceDataSourceModule>noOp(), application);
    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(
            MembersInjectors.<FavoriteLocalSource>noOp(), application);
    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(
            MembersInjectors.<LocalDataSource2>noOp(), application);
    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.<AlbumRepoProvider>noOp(), application);
    this.baseRepoModuleProvider =
        ApiDataSource.create(
            MembersInjectors.<BaseRepoModule>noOp(), application);
    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.<CurrencyDataSourceModule>noOp(), application);
    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), application);
    // ApiServiceModule gets a members injector built from cacheModuleProvider instead of noOp,
    // which is why cacheModuleProvider is assigned just above.
    this.apiServiceModuleInjector = AuthRemoteSource.create(cacheModuleProvider);
    // The provider pairs that injector with the Application, so resolving ApiServiceModule also
    // runs the injection built from cacheModuleProvider.
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleInjector, application);
    this.circleMemberDataSourceProvider =
        DetailDataSource.create(
            MembersInjectors.<CircleMemberDataSource>noOp(), application);
    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.<BadgeLocalFactory>noOp(), application);
    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(
            MembersInjectors.<CommentRepoProvider>noOp(), application);
    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.<ConfigLocalFactory>noOp(), application);
    // Twenty-three providers are passed by position, and their order must match the parameter
    // order of AppRepository_MembersInjector.create; every one of them has been assigned above.
    this.appRepositoryInjector =
        AppRepository_MembersInjector.create(
            application,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceProvider,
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
    // Second bridge from AppComponent: the RemoteServiceManager is fetched on every get() and
    // null-checked like the Application. All six repository factories below receive it.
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
    // Each repository factory takes its members injector plus the service manager, so every
    // injector line comes before its provider line.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryInjector, serviceManagerProvider);
    this.coverRepositoryProvider =
        CoverRepository_Factory.create(serviceManagerProvider);
    // UserRepository2 depends on the AppRepository and CoverRepository providers, so both must
    // exist before this injector is created.
    this.userRepository2Injector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            appRepositoryProvider,
            application,
            coverRepositoryProvider);
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2Injector, serviceManagerProvider);
    // UserRepository's injector takes only the UserRepository2 provider, making it the next link
    // after UserRepository2.
    this.userRepositoryInjector = UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryInjector, serviceManagerProvider);
    this.userDataSourceProvider =
        UserDataSource_Factory.create(
            MembersInjectors.<UserDataSource>noOp(), application);
    // UserInfoRepository reuses the LocalDataSource2 and AccountDataSourceModule providers already
    // built for AppRepository, rather than new ones.
    this.userInfoRepositoryInjector =
        UserInfoRepository_MembersInjector.create(
            localDataSource2Provider, accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryInjector, serviceManagerProvider, application);
    // QARepository combines the album and base repository providers with UserRepository2, so it
    // must follow the UserRepository2 provider.
    this.qaRepositoryInjector =
        QARepository_MembersInjector.create(
            application, albumRepoProvider, baseRepoModuleProvider, userRepository2Provider);
    this.qaRepositoryProvider = QARepository_Factory.create(qaRepositoryInjector, serviceManagerProvider);
    // Eight providers go in the order ExpertSearchPresenter_MembersInjector.create declares,
    // ending with UserRepository2 and QARepository, the two built last.
    this.presenterInjector =
        ExpertSearchPresenter_MembersInjector.create(
            application,
            appRepositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            userRepository2Provider,
            qaRepositoryProvider);
    // The view comes from the module set on the Builder, which build() has already ensured is
    // non-null.
    this.contractViewProvider = ExpertSearchPresenterModule_ProvideViewFactory.create(builder.module);
    // DoubleCheck keeps the first presenter it creates, so every injection through this component
    // gets that same presenter and its view.
    this.presenterProvider =
        DoubleCheck.provider(ExpertSearchPresenter_Factory.create(presenterInjector, contractViewProvider));
      // Assigned last because it needs the finished presenter provider.
      this.activityInjector =
        ExpertSearchActivity_MembersInjector.create(presenterProvider);
  }



/**
 * The argument is cast without a type test, so passing anything other than an ExpertSearchActivity
 * throws ClassCastException.
 */
@Override
  public void inject(Object o) {
            injectActivity((ExpertSearchActivity) o);
  }

  /**
   * Delegates to the activity injector, which hands the shared presenter provider to the
   * activity's base-class injection.
   */
  public void injectActivity(ExpertSearchActivity activity) {
    activityInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; both setters return this, so calls can be chained before
   * build().
   */
  public static final class Builder {
    private ExpertSearchPresenterModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates before constructing so initialize never reads a missing module or AppComponent;
     * each call builds a separate component with its own presenter.
     */
    public ExpertSearchComponent build() {
      if (module == null) {
        throw new IllegalStateException(ExpertSearchPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExpertSearchComponent(this);
    }

    public Builder module(ExpertSearchPresenterModule module) {
      // Null is rejected at set time with NullPointerException, so build() only ever has to detect
      // a field that was never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
