package com.evratix.thinksnsplus.modules.feedback;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.cache.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChannelLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.CommentRepositoryFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.LocalAccountFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.LocalAlbumFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory_Factory;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryB_Factory;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryC_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.RepositoryG_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the feedback screen: initialize builds the provider graph once, and that graph is then
 * used to inject a presenter into each FeedBackActivity passed in.
 */
public final class FeedBackComponentImpl implements FeedBackComponent {
  private MembersInjector<FeedBackActivity> activityMembersInjector;

  private Provider<FeedBackPresenter> presenterProvider;

  private MembersInjector<FeedBackPresenter> presenterFactory;

  private Provider<Application> applicationProvider;

  private Provider<FeedBackContract.View> viewProvider;

  private Provider<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager> remoteServiceManagerProvider;

  private Provider<AppRepository> repositoryManagerProvider;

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

  private MembersInjector<ApiServiceModule> adapterFactoryT;

  private Provider<ApiServiceModule> adapterProviderU;

  private Provider<CircleMemberDataSource> adapterProviderV;

  private Provider<BadgeLocalFactory> adapterProviderW;

  private Provider<CommentRepoProvider> adapterProviderX;

  private Provider<ConfigLocalFactory> adapterProviderY;

  private Provider<CoverRepository> serviceProvider;

  private Provider<UserDataSource> userInfoRepositoryFactory;

  private MembersInjector<UserInfoRepository> userRepositoryFactory;

  private Provider<UserInfoRepository> userRepositoryProvider;

  private MembersInjector<UserRepository> feedBackDataSourceFactory;

  private Provider<UserRepository> feedBackDataSourceProvider;

  private MembersInjector<UserRepository2> feedBackRepositoryFactory;

  private Provider<UserRepository2> feedBackRepositoryProvider;

  @Override
  public void inject(Object object){
    // Anything that is not a FeedBackActivity fails here with a ClassCastException.
    injectActivity((FeedBackActivity) object);
  }

  private FeedBackComponentImpl(Builder builder) {	  
    // Only checked when assertions are enabled; build() already refuses a builder with missing
    // parts.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters. Each create call receives the current value of the fields it is given, so a
   * provider used before its own line runs would be passed as null.
   */
  private void initialize(final Builder builder) {

    // Asks the app component on every get(); a null Application throws NullPointerException here
    // instead of reaching the sources built below.
    this.applicationProvider = new Factory<Application>() {
      // The component reference is copied when the graph is built, so later builder changes have
      // no effect.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // These sources get a no-op members injector, so they receive only their constructor argument,
    // the Application, and no field injection.
    this.adapterProviderC = AccountDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderD = DigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderE = CategoryDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderF = AuthDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderG = ImageDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderH = CommentRepositoryFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderI = CommentDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderJ = ChatRepositoryFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderK = AddressDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderL = ChannelLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderM = LocalAccountFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderN = GiftLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.dataSourceProvider = LocalAlbumFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderP = CacheDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderQ = ApiDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderR = BadgeRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderS = ApiClientModule_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    // Depends on adapterProviderS, so it must come after it; adapterProviderU in turn needs
    // adapterFactoryT.
    this.adapterFactoryT = AuthRemoteSource_Factory.create(adapterProviderS);;

    this.adapterProviderU = AuthRepoProvider_Factory.create(adapterFactoryT, applicationProvider);;

    this.adapterProviderV = DetailDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderW = ChannelDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderX = KeyLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.adapterProviderY = AuthDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    // Takes the Application plus 22 source providers, matched by position. Note that U comes
    // before S here, not in letter order. Adding or reordering a source means changing both this
    // call and the factory's parameter list.
    this.repositoryFactoryZ = ApplicationRepository_Factory.create(applicationProvider, adapterProviderC, adapterProviderD, adapterProviderE, adapterProviderF, adapterProviderG, adapterProviderH, adapterProviderI, adapterProviderJ, adapterProviderK, adapterProviderL, adapterProviderM, adapterProviderN, dataSourceProvider, adapterProviderP, adapterProviderQ, adapterProviderR, adapterProviderU, adapterProviderS, adapterProviderV, adapterProviderW, adapterProviderX, adapterProviderY);;   

    // Same pattern as the Application provider: the service manager is fetched from the app
    // component on every get(), and null is rejected.
    this.remoteServiceManagerProvider = new Factory<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs both repositoryFactoryZ and the remote service manager, so it must follow both of
    // them.
    this.repositoryManagerProvider = RepositoryG_Factory.create(repositoryFactoryZ, remoteServiceManagerProvider);;

    this.serviceProvider = ChatRepository2_Factory.create(remoteServiceManagerProvider);;

    // Uses dataSourceProvider, adapterProviderC, repositoryManagerProvider and serviceProvider,
    // which are all assigned above.
    this.feedBackRepositoryFactory = AlbumRepoFactoryC_Factory.create(dataSourceProvider, adapterProviderC, repositoryManagerProvider, applicationProvider, serviceProvider);;

    this.feedBackRepositoryProvider = AlbumRepoFactoryB_Factory.create(feedBackRepositoryFactory, remoteServiceManagerProvider);;

    this.feedBackDataSourceFactory = AlbumDataRepoFactory_Factory.create(feedBackRepositoryProvider);;

    // Last step of a chain: factory C, then provider B, then the data repo injector, then this
    // UserRepository provider that the presenter receives.
    this.feedBackDataSourceProvider = CommentRepository2_Factory.create(feedBackDataSourceFactory, remoteServiceManagerProvider);;

    // Holds a Provider<UserDataSource>. Match it by type, not by name, when passing it on.
    this.userInfoRepositoryFactory = LocalRecordFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);;

    this.userRepositoryFactory = CommentDataRepoFactory_Factory.create(dataSourceProvider, adapterProviderK);;

    this.userRepositoryProvider = ChatDataSource_Factory.create(userRepositoryFactory, remoteServiceManagerProvider, applicationProvider);;

    // Six providers in positional order: Application, AppRepository, UserRepository,
    // LocalDataSource2, UserDataSource, UserInfoRepository. They must line up with the injector's
    // constructor.
    this.presenterFactory = FeedBackPresenter_MembersInjector.create(applicationProvider, repositoryManagerProvider, feedBackDataSourceProvider, dataSourceProvider, userInfoRepositoryFactory, userRepositoryProvider);

    // Calls the module's provideView on each get(); the module was checked non-null in build().
    this.viewProvider = FeedBackViewModule_ProvideViewFactory.create(builder.feedBackModule);

    // Unscoped: every get() builds a new presenter with its own view lookup.
    this.presenterProvider = FeedBackPresenter_Factory.create(presenterFactory, viewProvider);;

    this.activityMembersInjector = FeedBackActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * A null activity is rejected by the injector with a NullPointerException.
   */
  public void injectActivity(FeedBackActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Both the view module and the app component must be set before build(). Each setter rejects
   * null right away.
   */
  public static final class Builder {  
    private FeedBackViewModule feedBackModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Reports the first missing part by class name; the view module is checked before the app
     * component.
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
