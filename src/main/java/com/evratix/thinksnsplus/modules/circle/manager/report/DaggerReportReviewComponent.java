/*
 * Builds the object graph for the report review screen with Dagger. The Builder takes a
 * ReviewModule and an AppComponent. initialize then wires every provider and members injector
 * once, and inject gives a ReportReviewActivity its presenter. Application and
 * RemoteServiceManager come from the AppComponent, and most local sources are built from the
 * Application alone. Repositories are layered on the service manager and those sources, and
 * ReviewPresenter is assembled from them plus the view that ReviewModule supplies. initialize
 * makes no get call, so objects are only requested later, through the providers.
 */
package com.evratix.thinksnsplus.modules.circle.manager.report;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.local.LocalStore_Factory;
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
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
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

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
public final class DaggerReportReviewComponent implements ReportReviewComponent {
  /**
   * Each field below is assigned exactly once, in initialize, and none is reassigned afterward;
   * fields holding a MembersInjector are passed to the matching factory further down.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> appProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

  private Provider<CommentDataSource2> commentLocalSourceProvider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<LocalDataSource2> albumLocalSourceProvider;

  private Provider<AlbumRepoProvider> albumRepoProviderProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  private Provider<CacheModule> cacheModuleProvider;

  /**
   * Unlike the Application-only sources, ApiServiceModule gets a real members injector rather than
   * a no-op one.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembers;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProviderProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> repositoryMembers;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> remoteCircleRepositoryProvider;

  private Provider<CoverRepository> remoteDataSourceProvider;

  private MembersInjector<UserRepository2> reportRepositoryMembers;

  private Provider<UserRepository2> reportRepositoryProvider;

  private MembersInjector<UserRepository> cacheRepositoryMembers;

  private Provider<UserRepository> cacheRepositoryProvider;

  private Provider<UserDataSource> userRepositoryProvider;

  private MembersInjector<UserInfoRepository> circleRepositoryMembers;

  private Provider<UserInfoRepository> circleRepositoryProvider;

  private Provider<LocalStore> localSourceProvider;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembers;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private MembersInjector<ReviewPresenter> reviewPresenterMembers;

  /**
   * Supplied from the ReviewModule given to the Builder; it is the only provider here that does
   * not come from the AppComponent or its derivatives.
   */
  private Provider<ReporReviewContract.View> reviewViewProvider;

  private Provider<ReviewPresenter> reviewPresenterProvider;

  private MembersInjector<ReportReviewActivity> reportActivityMembers;

  /**
   * Only build calls this, after both modules are checked; the assert itself runs only when the
   * JVM has assertions enabled.
   */
  private DaggerReportReviewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder; both setters must be called before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order: each create call captures the provider objects it is
   * given, so any provider used as an argument must be assigned on an earlier line. No get is
   * called here, so wiring builds only provider objects.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies the AppComponent reference at wiring time, so later Builder changes do not reach it.
    // Each get asks the component again and throws NullPointerException with the given message if
    // it returns null; nothing here caches the result.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // These factories take only the Application and a no-op members injector, so nothing is
    // field-injected into them. They do not depend on one another, so their order among themselves
    // is free, but all must precede repositoryMembers.
    this.appProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.commentLocalSourceProvider =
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

    this.albumLocalSourceProvider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumRepoProviderProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    // Must follow cacheModuleProvider, the only provider it captures. The resulting injector goes
    // to AuthRepoProvider, which makes ApiServiceModule the one source in this block with field
    // injection.
    this.apiServiceModuleMembers =
        AuthRemoteSource.create(cacheModuleProvider);

    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembers, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentRepoProviderProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The argument order must match the parameter order of AppRepository_MembersInjector.create exactly;
    // every provider passed here must already be assigned above, or null is captured.
    this.repositoryMembers =
        AppRepository_MembersInjector.create(applicationProvider, appProvider, localDataSourceProvider, chatDataSourceProvider, cacheDataSourceProvider, fileDataSourceModuleProvider, commentLocalSourceProvider, channelDataSourceProvider, chatRemoteSourceProvider, accountDataSourceModuleProvider, badgeLocalSourceProvider, deviceDataSourceModuleProvider, favoriteLocalSourceProvider, albumLocalSourceProvider, albumRepoProviderProvider, baseRepoModuleProvider, currencyDataSourceModuleProvider, apiServiceModuleProvider, cacheModuleProvider, circleMemberDataSourceProvider, badgeLocalFactoryProvider, commentRepoProviderProvider, configLocalFactoryProvider);

    // Same pattern as applicationProvider, for RemoteServiceManager; every repository factory
    // below captures it, so it has to be assigned first.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Passes the service manager to the factory together with repositoryMembers, which carries the
    // 23 providers listed above.
    this.remoteCircleRepositoryProvider =
        AppRepository_Factory.create(repositoryMembers, serviceManagerProvider);

    this.remoteDataSourceProvider =
        CoverRepository_Factory.create(serviceManagerProvider);

    // Captures remoteCircleRepositoryProvider and remoteDataSourceProvider, so both must already
    // exist. AppRepository thus feeds UserRepository2, which in turn feeds both UserRepository and
    // BaseCircleRepository, and reordering these blocks would capture null.
    this.reportRepositoryMembers =
        UserRepository2_MembersInjector.create(albumLocalSourceProvider, appProvider, remoteCircleRepositoryProvider, applicationProvider, remoteDataSourceProvider);

    this.reportRepositoryProvider =
        UserRepository2_Factory.create(reportRepositoryMembers, serviceManagerProvider);

    this.cacheRepositoryMembers =
        UserRepository_MembersInjector.create(reportRepositoryProvider);

    this.cacheRepositoryProvider =
        UserRepository_Factory.create(cacheRepositoryMembers, serviceManagerProvider);

    // Needs only the Application, so it is independent of the repository chain above.
    this.userRepositoryProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Both captured providers were assigned in the Application-only block, so this has no
    // dependency on the repository chain.
    this.circleRepositoryMembers =
        UserInfoRepository_MembersInjector.create(albumLocalSourceProvider, accountDataSourceModuleProvider);

    this.circleRepositoryProvider =
        UserInfoRepository_Factory.create(circleRepositoryMembers, serviceManagerProvider, applicationProvider);

    this.localSourceProvider =
        LocalStore_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Needs localSourceProvider from the line just above, plus reportRepositoryProvider from the
    // chain.
    this.baseCircleRepositoryMembers =
        BaseCircleRepositoryMembersInjector.create(applicationProvider, reportRepositoryProvider, cacheModuleProvider, localSourceProvider);

    this.baseCircleRepositoryProvider =
        CircleRepositoryFactory.create(baseCircleRepositoryMembers, serviceManagerProvider);

    // Collects seven providers for the presenter; as the last consumer of the repository chain,
    // every one of them must already be assigned.
    this.reviewPresenterMembers =
        ReviewPresenter_Factory.create(applicationProvider, remoteCircleRepositoryProvider, cacheRepositoryProvider, albumLocalSourceProvider, userRepositoryProvider, circleRepositoryProvider, baseCircleRepositoryProvider);

    // Reads builder.reviewModule once, here; replacing the module on the Builder afterward does
    // not affect this component.
    this.reviewViewProvider =
        ReviewViewModule_ProvideViewFactory.create(builder.reviewModule);

    // Combines the presenter's injector with the view provider; this is the only provider the
    // activity injector receives.
    this.reviewPresenterProvider =
        ReviewPresenterModule_ProvidePresenterFactory.create(reviewPresenterMembers, reviewViewProvider);

    // The activity depends only on this presenter provider, and the rest of the graph is reached
    // through it.
    this.reportActivityMembers =
        ReportReviewActivity_MembersInjector.create(reviewPresenterProvider);
  }

  /**
   * Delegates to the injector wired last in initialize. Injecting another activity reuses the same
   * providers, and since none is wrapped in a caching provider here, whether instances are shared
   * depends on the factories themselves.
   */
  @Override
  public void inject(ReportReviewActivity activity) {
    reportActivityMembers.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies; setters may be called in any order and repeated, and
   * the last value set is kept.
   */
  public static final class Builder {
    private ReviewModule reviewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks ReviewModule before AppComponent, so when both are missing the message names
     * ReviewModule. For example, builder().setAppComponent(c).build() throws IllegalStateException
     * saying ReviewModule must be set.
     */
    public ReportReviewComponent build() {
      if (reviewModule == null) {
        throw new IllegalStateException(ReviewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportReviewComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so the checks in build only catch a
     * setter that was never called.
     */
    public Builder setReviewModule(ReviewModule reviewModule) {
      this.reviewModule = Preconditions.checkNotNull(reviewModule);
      return this;
    }

    /**
     * Returns this for chaining, as in builder().setReviewModule(m).setAppComponent(c).build().
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
