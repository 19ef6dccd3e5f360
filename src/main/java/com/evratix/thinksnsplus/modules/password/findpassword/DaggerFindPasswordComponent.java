/*
 * Builds the object graph for the find-password screen. A Builder collects a FindPasswordModule
 * and an AppComponent, initialize turns them into a chain of providers, and inject hands the
 * resulting presenter to a FindPasswordActivity. Application and RemoteServiceManager come from
 * the parent AppComponent. Most data sources are built from the Application provider alone, then
 * feed AppRepository, UserRepository2 and finally the FindPasswordPresenter members injector.
 * Providers must be assigned in dependency order, because each factory receives earlier provider
 * fields as arguments.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.AppRepositoryModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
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
import com.evratix.thinksnsplus.data.source.cache.GreenDaoCacheFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize. Afterwards a field is read only as an argument to
 * later factories, or by inject in the case of the activity injector.
 */
public final class DaggerFindPasswordComponent implements FindPasswordComponent {
  /**
   * Resolves the Application from the parent component on each get, with no caching at this level.
   */
  private Provider<Application> application;

  private Provider<RemoteServiceManager> serviceManager;

  private Provider<AuthRepository> userRepositoryProvider;

  private Provider<RemoteRepository> renvenixDataProvider;

  private Provider<LocalDataSource2> userDataSourceProvider;

  private Provider<AccountSourceFactory> authDataSourceProvider;

  private Provider<LocalDataSource> feedDataSourceProvider;

  private Provider<ChatDataSource> commentDataSourceProvider;

  private Provider<CacheDataSource> groupDataSourceProvider;

  private Provider<FileDataSourceModule> chatDataSourceProvider;

  private Provider<CommentDataSource2> rewardDataSourceProvider;

  private Provider<ChannelDataSource> pushDataSourceProvider;

  private Provider<ChatRemoteSource> captchaDataSourceProvider;

  private Provider<AccountDataSourceModule> imageDataSourceProvider;

  private Provider<BadgeLocalSource> fileDataSourceProvider;

  private Provider<DeviceDataSourceModule> dynamicDataSourceProvider;

  private Provider<FavoriteLocalSource> messageDataSourceProvider;

  private Provider<AlbumRepoProvider> walletDataSourceProvider;

  private Provider<BaseRepoModule> configDataSourceProvider;

  private Provider<CurrencyDataSourceModule> searchDataSourceProvider;

  private Provider<CacheModule> deviceDataSourceProvider;

  private MembersInjector<ApiServiceModule> userInfoFactory;

  private Provider<ApiServiceModule> userInfoProvider;

  private Provider<CircleMemberDataSource> tokenDataSourceProvider;

  private Provider<BadgeLocalFactory> verifyDataSourceProvider;

  private Provider<CommentRepoProvider> smsDataSourceProvider;

  private Provider<ConfigLocalFactory> pwdDataSourceProvider;

  private MembersInjector<AppRepository> repositoryFactory;

  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> interceptorProvider;

  private MembersInjector<UserRepository2> presenterFactory;

  private Provider<UserRepository2> presenterProvider;

  private Provider<UserDataSource> localDataSourceProvider;

  private Provider<AppRepositoryModule> cacheDataSourceProvider;

  /**
   * Passed to the presenter factory to fill the presenter's injected fields, alongside the view
   * provider that the factory also receives.
   */
  private MembersInjector<FindPasswordPresenter> presenterFactoryInstance;

  private Provider<FindPasswordContract.View> viewProvider;

  private Provider<FindPasswordPresenter> presenterProviderInstance;

  private MembersInjector<FindPasswordActivity> activityMembersInjector;

  /**
   * Runs initialize at once, so all providers exist before any inject call. The assert fires only
   * when JVM assertions are enabled, and build has already rejected a missing module or
   * AppComponent.
   */
  private DaggerFindPasswordComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each create call reads provider fields that must already be assigned. Moving a line above one
   * of its inputs would pass a null field into that factory.
   */
  private void initialize(final Builder builder) {  
    // dependencies exposed by the parent AppComponent
    this.application = new Factory<Application>() {
      // Copies the AppComponent out of the builder when initialize runs, so later changes to the
      // builder's field do not reach this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override public Application get() {  
        // A null from the parent component throws NullPointerException with this message instead
        // of flowing on into the graph.
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManager = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override public RemoteServiceManager get() {  
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // With a no-op members injector, nothing is field-injected into the AuthRepository. Its only
    // supplied dependency is the RemoteServiceManager provider.
    this.userRepositoryProvider = AuthRepository_Factory.create(MembersInjectors.<AuthRepository>noOp(), serviceManager);

    this.renvenixDataProvider = RemoteRepositoryFactory.create(serviceManager);

    this.userDataSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), application);

    // This line and the data sources below take only a no-op injector and the Application
    // provider. Their order among themselves matters only where one feeds another, as
    // deviceDataSourceProvider feeds userInfoFactory. All of them must come before the
    // AppRepository injector.
    this.authDataSourceProvider = AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), application);

    this.feedDataSourceProvider = DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), application);

    this.commentDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), application);

    this.groupDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), application);

    this.chatDataSourceProvider = ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), application);

    this.rewardDataSourceProvider = CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), application);

    this.pushDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), application);

    this.captchaDataSourceProvider = ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), application);

    this.imageDataSourceProvider = AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), application);

    this.fileDataSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), application);

    this.dynamicDataSourceProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), application);

    this.messageDataSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), application);

    this.walletDataSourceProvider = AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), application);

    this.configDataSourceProvider = ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), application);

    this.searchDataSourceProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), application);

    this.deviceDataSourceProvider = ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), application);

    // A real members injector for ApiServiceModule, built from deviceDataSourceProvider. It must
    // sit after that provider and before AuthRepoProvider consumes it.
    this.userInfoFactory = AuthRemoteSource.create(deviceDataSourceProvider);

    // Unlike its neighbours, this provider gets userInfoFactory instead of a no-op injector, so
    // the ApiServiceModule instances it supplies receive their injected members.
    this.userInfoProvider = AuthRepoProvider.create(userInfoFactory, application);

    this.tokenDataSourceProvider = DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), application);

    this.verifyDataSourceProvider = BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), application);

    this.smsDataSourceProvider = CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), application);

    this.pwdDataSourceProvider = ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), application);

    // Arguments are matched by position to the parameters of AppRepository_MembersInjector.create. Every
    // provider listed here must already be assigned above this line.
    this.repositoryFactory = AppRepository_MembersInjector.create(application, authDataSourceProvider, feedDataSourceProvider, commentDataSourceProvider, groupDataSourceProvider, chatDataSourceProvider, rewardDataSourceProvider, pushDataSourceProvider, captchaDataSourceProvider, imageDataSourceProvider, fileDataSourceProvider, dynamicDataSourceProvider, messageDataSourceProvider, userDataSourceProvider, walletDataSourceProvider, configDataSourceProvider, searchDataSourceProvider, userInfoProvider, deviceDataSourceProvider, tokenDataSourceProvider, verifyDataSourceProvider, smsDataSourceProvider, pwdDataSourceProvider);

    // Not wrapped in DoubleCheck, so this component adds no caching of its own. Whether
    // AppRepository instances are shared is left to the factory.
    this.repositoryProvider = AppRepository_Factory.create(repositoryFactory, serviceManager);

    this.interceptorProvider = CoverRepository_Factory.create(serviceManager);

    // Needs repositoryProvider and interceptorProvider, so it has to follow both.
    this.presenterFactory = UserRepository2_MembersInjector.create(userDataSourceProvider, authDataSourceProvider, repositoryProvider, application, interceptorProvider);

    this.presenterProvider = UserRepository2_Factory.create(presenterFactory, serviceManager);

    this.localDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), application);

    this.cacheDataSourceProvider = GreenDaoCacheFactory.create(MembersInjectors.<AppRepositoryModule>noOp(), application);

    // Combines eight providers for the presenter's fields. The repositoryProvider and
    // presenterProvider it uses must both exist by this point.
    this.presenterFactoryInstance = FindPasswordPresenter_MembersInjector.create(application, userRepositoryProvider, renvenixDataProvider, presenterProvider, repositoryProvider, userDataSourceProvider, localDataSourceProvider, cacheDataSourceProvider);

    // Reads the view from builder.module, which build guarantees is non-null. The module's
    // provideFindPasswordView returns the view object the module was constructed with.
    this.viewProvider = FindPasswordViewFactory.create(builder.module);

    // the presenter is created once per component
    this.presenterProviderInstance = DoubleCheck.provider(FindPasswordPresenterFactory.create(presenterFactoryInstance, viewProvider));

    // Comes last because it wraps the cached presenter provider.
    this.activityMembersInjector = FindPasswordActivity_MembersInjector.create(presenterProviderInstance);
  }

  @Override
  public void inject(FindPasswordActivity activity) {  
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Its private constructor means instances come only from
   * DaggerFindPasswordComponent.builder().
   */
  public static final class Builder {
    private FindPasswordModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * For example, builder().appComponent(app).build() with no module throws IllegalStateException
     * naming FindPasswordModule. The module is checked first, so when both are missing the module
     * is the one reported.
     */
    public FindPasswordComponent build() {  
      if (module == null) {  
        throw new IllegalStateException(FindPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindPasswordComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, when it is set rather than at build.
     * Calling this twice keeps the last module.
     */
    public Builder findPasswordModule(FindPasswordModule findPasswordModule) {  
      this.module = Preconditions.checkNotNull(findPasswordModule);
      return this;
    }

    /**
     * Follows the same null rule as findPasswordModule and returns this, so calls can be chained
     * before build.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
