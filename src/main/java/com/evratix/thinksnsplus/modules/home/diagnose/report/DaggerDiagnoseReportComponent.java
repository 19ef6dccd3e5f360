/*
 * Assembles everything the diagnose-report screen needs and injects it into a
 * DiagnoseReportFragment. A caller gets a Builder from builder(), sets a DiagnoseReportModule and
 * an AppComponent, and calls build(), which refuses to continue unless both are present. The
 * constructor then runs initialize once, which reads the Application and the RemoteServiceManager
 * from the AppComponent and derives every data-source and repository provider from them. Those
 * feed the presenter's members injector and factory, and the finished presenter provider is what
 * inject hands to the fragment. Because the presenter provider is wrapped in DoubleCheck, repeated
 * inject calls on one component receive the same presenter instance.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerDiagnoseReportComponent implements DiagnoseReportComponent {
  /**
   * Reads the Application from the AppComponent each time get is called. Almost every data-source
   * provider below, and several repository injectors, take it as a dependency.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> userInfoFactoryProvider;

  private Provider<LocalDataSource> reportFactoryProvider;

  private Provider<ChatDataSource> deviceFactoryProvider;

  private Provider<CacheDataSource> cacheFactoryProvider;

  private Provider<FileDataSourceModule> commentFactoryProvider;

  private Provider<CommentDataSource2> likeFactoryProvider;

  private Provider<ChannelDataSource> dynamicFactoryProvider;

  private Provider<ChatRemoteSource> authFactoryProvider;

  private Provider<AccountDataSourceModule> fileFactoryProvider;

  private Provider<BadgeLocalSource> messageFactoryProvider;

  private Provider<DeviceDataSourceModule> searchFactoryProvider;

  private Provider<FavoriteLocalSource> walletFactoryProvider;

  private Provider<LocalDataSource2> localDataSourceProvider;

  private Provider<AlbumRepoProvider> groupFactoryProvider;

  private Provider<BaseRepoModule> settingsFactoryProvider;

  private Provider<CurrencyDataSourceModule> pushFactoryProvider;

  private Provider<CacheModule> userRemoteSourceProvider;

  /**
   * Members injector for ApiServiceModule, fed by userRemoteSourceProvider. It must be assigned
   * before userSourceProvider, which applies it.
   */
  private MembersInjector<ApiServiceModule> userRepositorySourceFactory;

  private Provider<ApiServiceModule> userSourceProvider;

  private Provider<CircleMemberDataSource> tagFactoryProvider;

  private Provider<BadgeLocalFactory> dataCenterFactoryProvider;

  private Provider<CommentRepoProvider> wordFactoryProvider;

  private Provider<ConfigLocalFactory> bannerFactoryProvider;

  /**
   * Fills AppRepository fields with the long provider list passed in initialize. It is consumed
   * only by dynamicRepositoryProvider.
   */
  private MembersInjector<AppRepository> repositoryProvider;

  /**
   * Second value taken from the AppComponent. It is passed to the AppRepository, CoverRepository,
   * UserRepository2, UserRepository, UserInfoRepository and BaseDynamicRepository factories.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> dynamicRepositoryProvider;

  private Provider<CoverRepository> apiProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> dynamicMembersInjector;

  /**
   * Supplies the BaseDynamicRepository that ends up in the presenter's repository field, the
   * object every report request goes through.
   */
  private Provider<BaseDynamicRepository> dynamicProvider;

  /**
   * Sets the presenter's inherited fields and its repository field after construction.
   * DiagnoseReportPresenter_Factory applies it to each presenter it creates.
   */
  private MembersInjector<DiagnoseReportPresenter> presenterFactory;

  private Provider<DiagnoseReportContract.View> viewProvider;

  /**
   * Wrapped in DoubleCheck in initialize. The first get builds and injects a presenter, and later
   * gets on this component return that same object.
   */
  private Provider<DiagnoseReportPresenter> presenterProvider;

  /**
   * The only field read by inject. It is assigned last in initialize because it depends on
   * presenterProvider.
   */
  private MembersInjector<DiagnoseReportFragment> fragmentMembersInjector;

  /**
   * Only reached through Builder.build, which has already checked both inputs. initialize must run
   * here because inject reads fields that only initialize assigns.
   */
  private DaggerDiagnoseReportComponent(Builder builder) {  
    assert builder != null;

    initialize(builder);
  }

  /**
   * Entry point. Set diagnoseReportModule and appComponent on the result, then call build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  @Override
  public void inject(DiagnoseReportFragment diagnoseReportFragment) {
    fragmentMembersInjector.injectMembers(diagnoseReportFragment);
  }

  /**
   * Collects the two required inputs. Each setter rejects null through Preconditions.checkNotNull
   * and returns the builder for chaining, and a repeated call replaces the earlier value.
   */
  public static final class Builder { 
    private DiagnoseReportModule diagnoseReportModule;

    private AppComponent appComponent;

    private Builder() {  
      
    }

    /**
     * Fails with IllegalStateException naming the first missing input. The module is checked
     * before the AppComponent, so a builder with neither set reports the module.
     */
    public DiagnoseReportComponent build() {  
      if (diagnoseReportModule == null) {
        throw new IllegalStateException(DiagnoseReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiagnoseReportComponent(this);
    }

    public Builder diagnoseReportModule(DiagnoseReportModule diagnoseReportModule) {  
      this.diagnoseReportModule = Preconditions.checkNotNull(diagnoseReportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Assigns providers in dependency order. Each create call captures the provider objects passed
   * to it at that moment, so a provider has to be assigned before any line that passes it, or the
   * consumer would hold null.
   */
  private void initialize(final Builder builder) {
    // Anonymous factory that asks AppComponent.Application() on every get instead of caching. A
    // null result becomes a NullPointerException carrying the message below.
    this.applicationProvider = new Factory<Application>() {
      // Copies the AppComponent into the anonymous class, so get no longer depends on the Builder
      // after build returns.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {

        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each of these data-source providers is created with MembersInjectors.noOp(), so no fields
    // are injected into its instances, and with the Application provider as its other argument.
    this.userInfoFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.reportFactoryProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.deviceFactoryProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheFactoryProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentFactoryProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.likeFactoryProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicFactoryProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.authFactoryProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileFactoryProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageFactoryProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.searchFactoryProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.walletFactoryProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.groupFactoryProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.settingsFactoryProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.pushFactoryProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userRemoteSourceProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // Two-step chain: userRemoteSourceProvider feeds the ApiServiceModule members injector, which
    // userSourceProvider applies together with the Application. These three lines must stay in
    // this order.
    this.userRepositorySourceFactory = AuthRemoteSource.create(userRemoteSourceProvider);
    this.userSourceProvider = AuthRepoProvider.create(userRepositorySourceFactory, applicationProvider);
    this.tagFactoryProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.dataCenterFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.wordFactoryProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.bannerFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // The argument order must match the parameter order of AppRepository_MembersInjector.create. Swapping
    // two providers of the same type would still compile but wire the wrong source.
    this.repositoryProvider = AppRepository_MembersInjector.create(applicationProvider, userInfoFactoryProvider, reportFactoryProvider, deviceFactoryProvider, cacheFactoryProvider, commentFactoryProvider, likeFactoryProvider, dynamicFactoryProvider, authFactoryProvider, fileFactoryProvider, messageFactoryProvider, searchFactoryProvider, walletFactoryProvider, localDataSourceProvider, groupFactoryProvider, settingsFactoryProvider, pushFactoryProvider, userSourceProvider, userRemoteSourceProvider, tagFactoryProvider, dataCenterFactoryProvider, wordFactoryProvider, bannerFactoryProvider);
    // Same deferral as applicationProvider, but for the AppComponent's RemoteServiceManager. It is
    // checked for null on each get.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {

        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Combines the AppRepository members injector with the service manager. The result is used
    // both by UserRepository2 injection and by the presenter.
    this.dynamicRepositoryProvider = AppRepository_Factory.create(repositoryProvider, serviceManagerProvider);
    // CoverRepository needs only the service manager. It is used solely by the UserRepository2
    // injector.
    this.apiProvider = CoverRepository_Factory.create(serviceManagerProvider);
    // UserRepository2 injection depends on dynamicRepositoryProvider and apiProvider, so it must
    // come after both. UserRepository and BaseDynamicRepository in turn depend on
    // userRepository2Provider.
    this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(localDataSourceProvider, userInfoFactoryProvider, dynamicRepositoryProvider, applicationProvider, apiProvider);
    this.userRepository2Provider = UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);
    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);
    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // UserInfoRepository takes LocalDataSource2 and the AccountDataSourceModule provider through
    // field injection, plus the service manager and the Application through its factory.
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(localDataSourceProvider, fileFactoryProvider);
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // Besides UserRepository2 and the Application, the repository the presenter actually calls is
    // injected with the CommentDataSource2, LocalDataSource and ChatDataSource providers created
    // above.
    this.dynamicMembersInjector = BaseDynamicRepository_MembersInjector.create(userRepository2Provider, applicationProvider, likeFactoryProvider, reportFactoryProvider, deviceFactoryProvider);
    this.dynamicProvider = BaseDynamicRepository_Factory.create(dynamicMembersInjector, serviceManagerProvider);
    // Collects the seven providers the presenter needs after construction. They must be passed in
    // the same order as DiagnoseReportPresenter_MembersInjector.create declares them.
    this.presenterFactory = DiagnoseReportPresenter_MembersInjector.create(applicationProvider, dynamicRepositoryProvider, userRepositoryProvider, localDataSourceProvider, userDataSourceProvider, userInfoRepositoryProvider, dynamicProvider);
    // The view given to DiagnoseReportModule through the Builder becomes the presenter's
    // constructor argument.
    this.viewProvider = DiagnoseReportModule_ProvideViewFactory.create(builder.diagnoseReportModule);
    // DoubleCheck caches the first presenter built, so the fragment and any later inject on this
    // component share one presenter.
    this.presenterProvider = DoubleCheck.provider(DiagnoseReportPresenter_Factory.create(presenterFactory, viewProvider));
    // Built from the cached presenter provider, so inject never creates more than one presenter
    // per component.
    this.fragmentMembersInjector = DiagnoseReportFragment_MembersInjector.create(presenterProvider);
  }
}
