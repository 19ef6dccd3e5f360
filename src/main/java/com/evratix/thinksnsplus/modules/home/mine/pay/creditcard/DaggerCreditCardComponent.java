/*
 * Wires the credit-card screen: from an AppComponent and a CreditCardModule it builds providers
 * for every data source and repository that CreditCardPresenter needs, then a presenter provider
 * and a members injector for CreditCardFragment. Builder collects both inputs, and build() refuses
 * to create a component until both are set. The constructor runs initialize once, and initialize
 * assigns each provider in dependency order, passing earlier providers into later create calls. No
 * provider here is wrapped for caching, so whether instances are shared is left to each factory
 * and to AppComponent.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.PayRepositoryFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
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
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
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
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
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

public final class DaggerCreditCardComponent implements CreditCardComponent {
  /**
   * Reads AppComponent.Application(); most local source factories below take it as their only
   * dependency, and CreditCardPresenter_MembersInjector uses it to set mContext.
   */
  private Provider<Application> application;
  private Provider<AccountSourceFactory> accountSourceFactory;
  private Provider<LocalDataSource> localDataSource;
  private Provider<ChatDataSource> chatDataSource;
  private Provider<CacheDataSource> cacheDataSource;
  private Provider<FileDataSourceModule> fileDataSourceModule;
  private Provider<CommentDataSource2> commentDataSource2;
  private Provider<ChannelDataSource> channelDataSource;
  private Provider<ChatRemoteSource> chatRemoteSource;
  private Provider<AccountDataSourceModule> accountDataSourceModule;
  private Provider<BadgeLocalSource> badgeLocalSource;
  private Provider<DeviceDataSourceModule> deviceDataSourceModule;
  private Provider<FavoriteLocalSource> favoriteLocalSource;
  private Provider<LocalDataSource2> localDataSource2;
  private Provider<AlbumRepoProvider> albumRepoProvider;
  private Provider<BaseRepoModule> baseRepoModule;
  private Provider<CurrencyDataSourceModule> currencyDataSourceModule;
  private Provider<CacheModule> cacheModule;
  /**
   * Built from cacheModule and passed to the factory that produces apiServiceModule, so
   * cacheModule must be assigned before both.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;
  private Provider<ApiServiceModule> apiServiceModule;
  private Provider<CircleMemberDataSource> circleMemberDataSource;
  private Provider<BadgeLocalFactory> badgeLocalFactory;
  private Provider<CommentRepoProvider> commentRepoProvider;
  private Provider<ConfigLocalFactory> configLocalFactory;
  /**
   * The widest injector in the graph: it takes twenty-three of the providers above, in the order
   * its create method declares.
   */
  private MembersInjector<AppRepository> appRepositoryMembersInjector;
  /**
   * Reads AppComponent.serviceManager(); appRepository, coverRepository, both user repositories,
   * userInfoRepository, payRepository and remoteRepository all take it.
   */
  private Provider<RemoteServiceManager> remoteServiceManager;
  private Provider<AppRepository> appRepository;
  private Provider<CoverRepository> coverRepository;
  private MembersInjector<UserRepository2> userRepository2MembersInjector;
  private Provider<UserRepository2> userRepository2;
  private MembersInjector<UserRepository> userRepositoryMembersInjector;
  private Provider<UserRepository> userRepository;
  private Provider<UserDataSource> userDataSource;
  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
  private Provider<UserInfoRepository> userInfoRepository;
  /**
   * payRepository and remoteRepository are the two payment backends the presenter chooses between,
   * each built from remoteServiceManager alone.
   */
  private Provider<PayRepository> payRepository;
  private Provider<RemoteRepository> remoteRepository;
  private MembersInjector<CreditCardPresenter> creditCardPresenterMembersInjector;
  /**
   * Supplies the view handed to the CreditCardPresenter constructor; it comes from the
   * CreditCardModule set on the Builder.
   */
  private Provider<CreditCardContract.View> creditCardViewProvider;
  private Provider<CreditCardPresenter> creditCardPresenter;
  private MembersInjector<CreditCardFragment> creditCardFragmentMembersInjector;

  /**
   * Only build() calls this, after it has checked both inputs, so initialize can read the
   * builder's fields without null checks.
   */
  private DaggerCreditCardComponent (Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * The Builder constructor is private, so this is the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Assignment order is dependency order: the create methods shown in this package store the
   * provider they receive, so a field passed before it is assigned would be stored as null and
   * throw on its first get().
   */
  private void initialize(final Builder builder) {  
    this.application = new Factory<Application>() {
      // The AppComponent is copied into the anonymous factory when the factory is created, so
      // later get() calls do not read the Builder.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        // Application() is called on every get() with no caching here; a null result makes
        // checkNotNull throw a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // From here each local source factory gets a no-op members injector, so nothing is set on the
    // instance after construction, and the Application provider as its single input.
    this.accountSourceFactory = AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), application);
    this.localDataSource = DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), application);
    this.chatDataSource = ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), application);
    this.cacheDataSource = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), application);
    this.fileDataSourceModule = ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), application);
    this.commentDataSource2 = CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), application);
    this.channelDataSource = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), application);
    this.chatRemoteSource = ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), application);
    this.accountDataSourceModule = AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), application);
    this.badgeLocalSource = BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), application);
    this.deviceDataSourceModule = DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), application);
    this.favoriteLocalSource = FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), application);
    this.localDataSource2 = LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), application);
    this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), application);
    this.baseRepoModule = ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), application);
    this.currencyDataSourceModule = CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), application);
    this.cacheModule = ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), application);
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModule);
    this.apiServiceModule = AuthRepoProvider.create(apiServiceModuleMembersInjector, application);
    this.circleMemberDataSource = DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), application);
    this.badgeLocalFactory = BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), application);
    this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), application);
    this.configLocalFactory = ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), application);
    // The argument order must match AppRepository_MembersInjector.create's parameter order; providers of
    // different types in the wrong position will not compile, but two of the same type could be
    // swapped silently.
    this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(application, accountSourceFactory, localDataSource, chatDataSource, cacheDataSource, fileDataSourceModule, commentDataSource2, channelDataSource, chatRemoteSource, accountDataSourceModule, badgeLocalSource, deviceDataSourceModule, favoriteLocalSource, localDataSource2, albumRepoProvider, baseRepoModule, currencyDataSourceModule, apiServiceModule, cacheModule, circleMemberDataSource, badgeLocalFactory, commentRepoProvider, configLocalFactory);
    // Same pattern as application, for the service manager; the copy of appComponent is taken when
    // initialize runs.
    this.remoteServiceManager = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // appRepository feeds two later consumers, userRepository2's injector and the presenter's
    // injector, so it must come before both.
    this.appRepository = AppRepository_Factory.create(appRepositoryMembersInjector, remoteServiceManager);
    this.coverRepository = CoverRepository_Factory.create(remoteServiceManager);
    // UserRepository2 gets five injected providers and is constructed with remoteServiceManager;
    // it has to exist before userRepository, whose injector takes it as its only input.
    this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(localDataSource2, accountSourceFactory, appRepository, application, coverRepository);
    this.userRepository2 = UserRepository2_Factory.create(userRepository2MembersInjector, remoteServiceManager);
    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2);
    this.userRepository = UserRepository_Factory.create(userRepositoryMembersInjector, remoteServiceManager);
    // UserDataSource follows the local source pattern: a no-op injector and the Application
    // provider.
    this.userDataSource = UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), application);
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(localDataSource2, accountDataSourceModule);
    // UserInfoRepository is injected from localDataSource2 and accountDataSourceModule and
    // constructed with remoteServiceManager and the Application.
    this.userInfoRepository = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, remoteServiceManager, application);
    this.payRepository = PayRepositoryFactory.create(remoteServiceManager);
    this.remoteRepository = RemoteRepositoryFactory.create(remoteServiceManager);
    // Arguments follow CreditCardPresenter_MembersInjector's parameter types in order:
    // Application, AppRepository, UserRepository, LocalDataSource2, UserDataSource,
    // UserInfoRepository, PayRepository, RemoteRepository; each has a distinct type, so a swap
    // would not compile.
    this.creditCardPresenterMembersInjector = CreditCardPresenter_MembersInjector.create(application, appRepository, userRepository, localDataSource2, userDataSource, userInfoRepository, payRepository, remoteRepository);
    this.creditCardViewProvider = CreditCardModule_ProvideViewFactory.create(builder.creditCardModule);
    // Each get() on this provider builds a new presenter with a view from creditCardViewProvider
    // and then runs the injector above on it.
    this.creditCardPresenter = CreditCardPresenter_Factory.create(creditCardPresenterMembersInjector, creditCardViewProvider);
    // The fragment's injector is created last because it needs the finished presenter provider.
    this.creditCardFragmentMembersInjector = CreditCardFragment_MembersInjector.create(creditCardPresenter);
  }

  @Override
  public void inject(CreditCardFragment creditCardFragment) {
    creditCardFragmentMembersInjector.injectMembers(creditCardFragment);
  }

  /**
   * Collects the two required inputs; both setters reject null at once, and build() rejects any
   * input that was never set.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private CreditCardModule creditCardModule;
  
    private Builder() {  
    }
  
    public CreditCardComponent build() {  
      // creditCardModule is checked first, so when both inputs are missing the message names
      // CreditCardModule.
      if (creditCardModule == null) { 
        throw new IllegalStateException(CreditCardModule.class.getCanonicalName() + " must be set"); 
      }
      if (appComponent == null) { 
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set"); 
      }
      // Each build() call makes a separate component with its own provider objects, which share
      // only the AppComponent and CreditCardModule held by this Builder.
      return new DaggerCreditCardComponent(this);
    }
  
    public Builder creditCardModule(CreditCardModule creditCardModule) {  
      // checkNotNull throws a NullPointerException on null; the Builder is returned for chaining.
      this.creditCardModule = Preconditions.checkNotNull(creditCardModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      // Replaces any AppComponent set earlier; the last value set before build() is the one used.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
