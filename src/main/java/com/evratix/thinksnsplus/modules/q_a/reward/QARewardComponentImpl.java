/*
 * Assembles the object graph that fills a QARewardActivity: initialize creates providers for local
 * data sources, repositories, the view and a RewardPresenter, and inject hands the presenter
 * provider to the activity. A Builder must be given both a QARewardModule and an AppComponent; the
 * AppComponent supplies Application and ApiService, and the module supplies the view. initialize
 * runs once, from the constructor, and assigns providers in dependency order, because each factory
 * call receives the current value of the fields it reads. Only the presenter provider is wrapped
 * in DoubleCheck, so one component hands out one presenter across repeated injections.
 */
package com.evratix.thinksnsplus.modules.q_a.reward;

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
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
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
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.ApiService;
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
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class QARewardComponentImpl implements QARewardComponent {
  /**
   * Wraps the AppComponent's Application; most factories in initialize receive it, so it is
   * assigned first.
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

  private Provider<AlbumRepoProvider> albumRepoProviderProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  /**
   * Built by ApiClientModule.create and read twice: by AuthRemoteSource.create for the
   * ApiServiceModule injector, and by AppRepository's injector.
   */
  private Provider<CacheModule> linkedLocalSourceProvider;

  /**
   * The only data-source injector here that is not MembersInjectors.noOp();
   * AuthRepoProvider.create reads it, so it must be assigned before apiServiceModuleProvider.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> appLocalSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProviderProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Comes from the Builder's module, not the AppComponent, and is the one constructor argument the
   * presenter receives.
   */
  private Provider<QARewardContract.View> viewProvider;

  /**
   * Yields AppRepository; UserRepository2's injector and the presenter's injector both read it, so
   * both are created after it.
   */
  private Provider<AppRepository> repositoryProvider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<QARepository> qaRepositoryMembersInjector;

  private Provider<QARepository> qaRepositoryProvider;

  private MembersInjector<RewardPresenter> presenterMembersInjector;

  private Provider<RewardPresenter> presenterProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<QARewardActivity> activityMembersInjector;

  /**
   * Wraps AppComponent.serviceManager(); every repository factory in initialize takes it.
   */
  private Provider<ApiService> serviceManagerProvider;

  @Override
  public void inject(Object activity) {
    injectActivity((QARewardActivity) activity);
  }

  /**
   * Private, so only Builder.build can call it, after it has checked that both module and
   * appComponent are set.
   */
  private QARewardComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Java passes each field's current value to create, so a field read before its assignment would
   * pass null; for example, AppRepository_Factory needs serviceManagerProvider, and
   * UserRepository2's injector needs repositoryProvider and coverRepositoryProvider, so those are
   * assigned ahead of them.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Copies the AppComponent out of the builder when initialize runs, so later changes to
          // the builder do not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Asks the AppComponent again on every get(); a null result becomes a
            // NullPointerException with this message instead of reaching a dependant.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The local source providers from here on are built the same way: a no-op members injector, so
    // no fields are injected after construction, plus applicationProvider.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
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
    this.albumRepoProviderProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.linkedLocalSourceProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // Reads linkedLocalSourceProvider, which is why that provider is assigned just before this.
    this.apiServiceModuleMembersInjector =
        AuthRemoteSource.create(linkedLocalSourceProvider);
    // Unlike the neighbouring providers, this one is given a real injector rather than
    // MembersInjectors.noOp().
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);
    this.appLocalSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProviderProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Arguments are positional and follow the parameter order of
    // AppRepository_MembersInjector.create; all 23 providers it reads must already be assigned, so
    // it comes after the last data source.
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
            albumRepoProviderProvider,
            baseRepoModuleProvider,
            currencyDataSourceModuleProvider,
            apiServiceModuleProvider,
            linkedLocalSourceProvider,
            appLocalSourceProvider,
            badgeLocalFactoryProvider,
            commentRepoProviderProvider,
            configLocalFactoryProvider);
    // Must precede AppRepository_Factory.create just below, the first factory to read it.
    this.serviceManagerProvider =
        new Factory<ApiService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Pairs the AppRepository injector assembled above with the ApiService provider.
    this.repositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);
    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            repositoryProvider,
            applicationProvider,
            coverRepositoryProvider);
    // UserRepository and QARepository both read userRepository2Provider, so they are built after
    // it.
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);
    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);
    // Built like the local sources above; it only has to exist before presenterMembersInjector
    // reads it.
    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);
    // Unlike the other repository factories, UserInfoRepository_Factory also takes
    // applicationProvider besides ApiService.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    this.qaRepositoryMembersInjector =
        QARepository_MembersInjector.create(
            applicationProvider, albumRepoProviderProvider, baseRepoModuleProvider, userRepository2Provider);
    this.qaRepositoryProvider = QARepository_Factory.create(qaRepositoryMembersInjector, serviceManagerProvider);
    // Gathers the seven providers injected into RewardPresenter after construction; the four
    // repository providers among them are assigned above, so this must follow them.
    this.presenterMembersInjector =
        RewardPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            qaRepositoryProvider);
    // Reads builder.module directly, so the module given to Builder.setModule is the one whose
    // provideQARewardContractView supplies the view.
    this.viewProvider = QARewardViewFactory.create(builder.module);
    // Wrapping with DoubleCheck.provider gives one shared presenter instance per component, unlike the unwrapped
    // providers above, which create a new object on each get().
    this.presenterProvider =
        DoubleCheck.provider(
            QARewardPresenterFactory.create(presenterMembersInjector, viewProvider));
    // Trace of one injection: injectActivity calls this injector, which passes presenterProvider
    // to the base activity injector; on the first presenterProvider.get(), DoubleCheck calls
    // QARewardPresenterFactory, which gets a view from the module, constructs RewardPresenter with
    // it and injects the seven providers; later get() calls return that same presenter.
    this.activityMembersInjector = QARewardActivityMembersInjector.create(presenterProvider);
  }

  public void injectActivity(QARewardActivity activity) {
    // Can be called for several activities; any presenter they obtain through presenterProvider is
    // the same object.
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; build refuses to create a component until both are present.
   */
  public static final class Builder {
    private QARewardModule module;

    private AppComponent appComponent;

    private Builder() {}

    public QARewardComponent build() {
      // A missing input fails with IllegalStateException naming the class, e.g. an unset module
      // reports QARewardModule's canonical name followed by " must be set".
      if (module == null) {
        throw new IllegalStateException(QARewardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new QARewardComponentImpl(this);
    }

    public Builder setModule(QARewardModule module) {
      // Rejects null immediately with NullPointerException, so build's own null check only catches
      // a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Same null rule as setModule; calling a setter twice keeps the last value, and returning
      // this allows chained calls.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
