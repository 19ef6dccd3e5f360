/*
 * Wires the objects for the feedback screen. The Builder collects a FeedBackViewModule and an
 * AppComponent, build checks both, and the constructor runs initialize once to chain every
 * provider and members injector. Application and RemoteServiceManager come from the AppComponent
 * through anonymous factories. Most local data-source factories depend only on the application
 * provider, and they feed AppRepository, UserRepository2, UserRepository, UserInfoRepository and
 * SystemRepository, which FeedBackPresenter_MembersInjector sets on each presenter. All fields are
 * assigned only inside initialize, and each create call receives the fields assigned before it, so
 * the order of assignments matters.
 */
package com.evratix.thinksnsplus.modules.feedback;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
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
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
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
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedBackComponentImpl implements FeedBackComponent {
  /**
   * Assigned last in initialize; inject and injectActivity both run through it.
   */
  private MembersInjector<FeedBackActivity> activityMembersInjector;

  private Provider<FeedBackPresenter> presenterProvider;

  /**
   * Holds a MembersInjector, not a factory; FeedBackPresenter_Factory runs it on each presenter
   * right after constructing it.
   */
  private MembersInjector<FeedBackPresenter> presenterFactory;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<FeedBackContract.View> viewProvider;

  private Provider<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager> remoteServiceManagerProvider;

  private Provider<AppRepository> repositoryManagerProvider;

  /**
   * Members injector for AppRepository, fed with the application provider and most of the
   * data-source providers; AppRepository_Factory applies it.
   */
  private MembersInjector<AppRepository> repositoryFactoryZ;

  private Provider<AccountSourceFactory> adapterProviderC;

  private Provider<LocalDataSource> adapterProviderD;

  private Provider<ChatDataSource> adapterProviderE;

  private Provider<CacheDataSource> adapterProviderF;

  private Provider<FileDataSourceModule> adapterProviderG;

  private Provider<CommentDataSource2> adapterProviderH;

  private Provider<ChannelDataSource> adapterProviderI;

  private Provider<ChatRemoteSource> adapterProviderJ;

  private Provider<AccountDataSourceModule> adapterProviderK;

  private Provider<BadgeLocalSource> adapterProviderL;

  private Provider<DeviceDataSourceModule> adapterProviderM;

  private Provider<FavoriteLocalSource> adapterProviderN;

  private Provider<LocalDataSource2> dataSourceProvider;

  private Provider<AlbumRepoProvider> adapterProviderP;

  private Provider<BaseRepoModule> adapterProviderQ;

  private Provider<CurrencyDataSourceModule> adapterProviderR;

  private Provider<CacheModule> adapterProviderS;

  /**
   * A MembersInjector built from adapterProviderS and consumed by adapterProviderU, so S must be
   * assigned before T, and T before U.
   */
  private MembersInjector<ApiServiceModule> adapterFactoryT;

  private Provider<ApiServiceModule> adapterProviderU;

  private Provider<CircleMemberDataSource> adapterProviderV;

  private Provider<BadgeLocalFactory> adapterProviderW;

  private Provider<CommentRepoProvider> adapterProviderX;

  private Provider<ConfigLocalFactory> adapterProviderY;

  private Provider<CoverRepository> serviceProvider;

  /**
   * Provides UserDataSource; the presenter injector passes it to injectUserDataSource.
   */
  private Provider<UserDataSource> userInfoRepositoryFactory;

  private MembersInjector<UserInfoRepository> userRepositoryFactory;

  /**
   * Provides UserInfoRepository, built with userRepositoryFactory, the service manager and the
   * application.
   */
  private Provider<UserInfoRepository> userRepositoryProvider;

  private MembersInjector<UserRepository> feedBackDataSourceFactory;

  private Provider<UserRepository> feedBackDataSourceProvider;

  /**
   * Injector for UserRepository2, which in turn feeds the UserRepository injector below.
   */
  private MembersInjector<UserRepository2> feedBackRepositoryFactory;

  private Provider<UserRepository2> feedBackRepositoryProvider;

  @Override
  public void inject(FeedBackActivity object){
    // Delegates to injectActivity, so both entry points behave the same.
    injectActivity(object);
  }

  private FeedBackComponentImpl(Builder builder) {	  
    assert builder != null;
    // initialize runs exactly once per component, here, so every provider is ready before inject
    // can be called.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  private void initialize(final Builder builder) {

    // Calls the AppComponent on every get and turns a null Application into a NullPointerException
    // through Preconditions.checkNotNull.
    this.applicationProvider = new Factory<Application>() {
      // Copies builder.appComponent when the factory is created, so later changes to the builder
      // do not reach this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each data-source factory from here on gets a no-op members injector and the application
    // provider, except adapterProviderU, so their relative order is free.
    this.adapterProviderC = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderD = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderE = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderF = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderG = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderH = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderI = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderJ = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderK = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderL = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderM = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderN = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.dataSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderP = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderQ = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderR = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderS = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);;

    // Reads adapterProviderS, so this line has to follow its assignment; if it were moved up, a
    // null would be passed.
    this.adapterFactoryT = AuthRemoteSource.create(adapterProviderS);;

    // Needs adapterFactoryT and the application, so it must come after both.
    this.adapterProviderU = AuthRepoProvider.create(adapterFactoryT, applicationProvider);;

    this.adapterProviderV = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderW = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderX = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderY = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    // Passes 23 providers, and arguments bind by position, so adding or reordering a provider
    // means changing this call together with AppRepository_MembersInjector.create;
    // adapterProviderU comes before adapterProviderS here, the reverse of their assignment order.
    this.repositoryFactoryZ = AppRepository_MembersInjector.create(applicationProvider, adapterProviderC, adapterProviderD, adapterProviderE, adapterProviderF, adapterProviderG, adapterProviderH, adapterProviderI, adapterProviderJ, adapterProviderK, adapterProviderL, adapterProviderM, adapterProviderN, dataSourceProvider, adapterProviderP, adapterProviderQ, adapterProviderR, adapterProviderU, adapterProviderS, adapterProviderV, adapterProviderW, adapterProviderX, adapterProviderY);;   

    // Same pattern as the application factory: it asks the AppComponent for the service manager on
    // each get and rejects null.
    this.remoteServiceManagerProvider = new Factory<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // AppRepository needs both repositoryFactoryZ and the service manager provider, so it must
    // follow both assignments.
    this.repositoryManagerProvider = AppRepository_Factory.create(repositoryFactoryZ, remoteServiceManagerProvider);;

    this.serviceProvider = CoverRepository_Factory.create(remoteServiceManagerProvider);;

    // UserRepository2 is injected with the LocalDataSource2 provider, adapterProviderC, the
    // AppRepository provider, the application and the CoverRepository provider, so serviceProvider
    // and repositoryManagerProvider must already be set.
    this.feedBackRepositoryFactory = UserRepository2_MembersInjector.create(dataSourceProvider, adapterProviderC, repositoryManagerProvider, applicationProvider, serviceProvider);;

    this.feedBackRepositoryProvider = UserRepository2_Factory.create(feedBackRepositoryFactory, remoteServiceManagerProvider);;

    // UserRepository is injected with the UserRepository2 provider, so the chain runs
    // UserRepository2, then the UserRepository injector, then its provider.
    this.feedBackDataSourceFactory = UserRepository_MembersInjector.create(feedBackRepositoryProvider);;

    this.feedBackDataSourceProvider = UserRepository_Factory.create(feedBackDataSourceFactory, remoteServiceManagerProvider);;

    this.userInfoRepositoryFactory = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    // UserInfoRepository is injected with the LocalDataSource2 provider and adapterProviderK.
    this.userRepositoryFactory = UserInfoRepository_MembersInjector.create(dataSourceProvider, adapterProviderK);;

    this.userRepositoryProvider = UserInfoRepository_Factory.create(userRepositoryFactory, remoteServiceManagerProvider, applicationProvider);;

    // Uses a typed no-op injector plus the service manager and application; the presenter injector
    // below needs this provider, so it is assigned before it.
    this.systemRepositoryProvider = SystemRepositoryFactory.create(MembersInjectors.<SystemRepository>noOp(), remoteServiceManagerProvider, applicationProvider);

    // Arguments follow the injector's parameter types, not the field names: application,
    // AppRepository, UserRepository, LocalDataSource2, UserDataSource (userInfoRepositoryFactory),
    // UserInfoRepository (userRepositoryProvider), SystemRepository.
    this.presenterFactory = FeedBackPresenter_MembersInjector.create(applicationProvider, repositoryManagerProvider, feedBackDataSourceProvider, dataSourceProvider, userInfoRepositoryFactory, userRepositoryProvider,
        systemRepositoryProvider);

    // The only use of builder.feedBackModule; the view then comes from that module's provideView
    // on each get.
    this.viewProvider = FeedBackViewModule_ProvideViewFactory.create(builder.feedBackModule);

    // Needs both presenterFactory and viewProvider, and the activity injector below needs this
    // provider, so these three assignments stay last.
    this.presenterProvider = FeedBackPresenter_Factory.create(presenterFactory, viewProvider);;

    this.activityMembersInjector = FeedBackActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Public alias of inject; it runs activityMembersInjector on the given activity.
   */
  public void injectActivity(FeedBackActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Reached only through builder(), because its constructor is private.
   */
  public static final class Builder {  
    private FeedBackViewModule feedBackModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Both setters must be called before build; a missing module or AppComponent raises
     * IllegalStateException naming the missing class, while passing null to a setter fails earlier
     * in Preconditions.checkNotNull.
     */
    public FeedBackComponent build() {
      if (feedBackModule == null) {
        throw new IllegalStateException(FeedBackViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedBackComponentImpl(this);
    }

    public Builder setFeedBackModule(FeedBackViewModule feedBackModule) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
