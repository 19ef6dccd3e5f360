/*
 * Builds the object graph that injects a presenter into MusicDetailActivity, using Dagger's
 * Provider, Factory, MembersInjector and DoubleCheck types. Builder collects a ShareModule, a
 * MusicDetailModule and an AppComponent. build() rejects any input that is missing and passes
 * itself to the private constructor, which runs initialize() once. initialize() turns the
 * AppComponent's Application and RemoteServiceManager into providers, then layers data sources,
 * repositories and finally the presenter on top, each later provider holding references to earlier
 * ones. The two anonymous factories read from the AppComponent only when get() is called, and the
 * presenter is built on demand through this chain when inject() fills an activity.
 */
package com.evratix.thinksnsplus.modules.music_fm.music_album_detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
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
import com.evratix.thinksnsplus.data.source.local.ShareRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AudioRepoProvider;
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
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository;
import com.evratix.thinksnsplus.data.source.repository.PlaylistDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.FavoriteDataRepoProvider;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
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
 * Implements MusicDetailComponent with inject() as its only method; every field below is assigned
 * once in initialize() and only read after that.
 */
@SuppressWarnings("unchecked")
public final class DaggerMusicDetailComponent implements MusicDetailComponent {
  /**
   * Wraps appComponent.serviceManager(). It is the remote dependency shared by the AppRepository,
   * CoverRepository, UserRepository2, UserRepository, UserInfoRepository and ApplicationRepository
   * factories.
   */
  private Provider<RemoteServiceManager> remoteServiceProvider;

  /**
   * Supplies AppRepository, built from appRepositoryMembersInjector plus the remote service. It
   * feeds both the UserRepository2 injector and the presenter injector.
   */
  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  /**
   * Fills UserRepository2 fields from the LocalDataSource2, AccountSourceFactory, AppRepository,
   * Application and CoverRepository providers.
   */
  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies UserDataSource objects built from the Application; used only by the presenter
   * injector.
   */
  private Provider<UserDataSource> commentProvider;

  /**
   * Fills UserInfoRepository fields from the LocalDataSource2 and AccountDataSourceModule
   * providers; the matching provider below adds the remote service and the Application.
   */
  private MembersInjector<UserInfoRepository> favoriteDataRepoFactoryMembersInjector;

  private Provider<UserInfoRepository> favoriteDataRepoFactoryProvider;

  /**
   * Fills ApplicationRepository fields from the Application, UserRepository2 and BadgeLocalFactory
   * providers.
   */
  private MembersInjector<ApplicationRepository> applicationRepositoryMembersInjector;

  private Provider<ApplicationRepository> applicationRepositoryProvider;

  private Provider<ShareRepoProvider> shareRepoProviderProvider;

  /**
   * Comes from the ShareModule handed to the builder.
   */
  private Provider<SharePolicy> sharePolicyProvider;

  private MembersInjector<MusicDetailPresenter> musicDetailPresenterMembersInjector;

  /**
   * Comes from the MusicDetailModule handed to the builder, and is the only constructor input to
   * the presenter factory besides its injector.
   */
  private Provider<MusicDetailContract.View> viewProvider;

  /**
   * Memoized, so one component instance hands out a single presenter.
   */
  private Provider<MusicDetailPresenter> musicDetailPresenterProvider;

  private MembersInjector<MusicDetailActivity> musicDetailActivityMembersInjector;

  /**
   * The Application taken from the AppComponent; most data-source factories below take it as their
   * only dependency.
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
   * The CacheModule provider is the only input to the ApiServiceModule injector on the next field.
   */
  private Provider<CacheModule> detailDataSourceProvider;

  private MembersInjector<ApiServiceModule> apiClientModuleMembersInjector;

  private Provider<ApiServiceModule> apiClientModuleProvider;

  private Provider<CircleMemberDataSource> apiDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProviderProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  /**
   * Used only when repositoryProvider is created; it collects every data-source provider assigned
   * before it.
   */
  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked all three
   * inputs. The assert runs only when Java assertions are enabled.
   */
  private DaggerMusicDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Creates an empty Builder; all three setters must be called before build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters here: each create() call receives the current value of the fields it
   * is given. A provider must therefore be assigned before any line that passes it on, and moving
   * a line above its dependencies would give the factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.appComponent into its own field when it is created, so
    // it keeps working after the builder is gone. Every get() calls Application() again, and
    // checkNotNull throws NullPointerException if the AppComponent returns null.
    this.applicationProvider =
        new Factory<Application>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each of these data-source factories gets a no-op members injector, so nothing is injected
    // after construction, and the Application provider as its only dependency.
    this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.albumRepoProviderProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.detailDataSourceProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // This injector depends on the CacheModule provider assigned on the line above. Its provider
    // then combines that injector with the Application provider.
    this.apiClientModuleMembersInjector = AuthRemoteSource.create(detailDataSourceProvider);
    this.apiClientModuleProvider = AuthRepoProvider.create(apiClientModuleMembersInjector, applicationProvider);
    this.apiDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProviderProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Takes the Application provider and every data-source provider assigned above, so none of
    // those lines may move below this one.
    this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(applicationProvider, accountSourceFactoryProvider, localDataSourceProvider, chatDataSourceProvider, cacheDataSourceProvider, fileDataSourceModuleProvider, commentDataSource2Provider, channelDataSourceProvider, chatRemoteSourceProvider, accountDataSourceModuleProvider, badgeLocalSourceProvider, deviceDataSourceModuleProvider, favoriteLocalSourceProvider, localDataSource2Provider, albumRepoProviderProvider, baseRepoModuleProvider, currencyDataSourceModuleProvider, apiClientModuleProvider, detailDataSourceProvider, apiDataSourceProvider, badgeLocalFactoryProvider, commentRepoProviderProvider, configLocalFactoryProvider);
    // Works like the Application factory: the AppComponent is captured now, serviceManager() is
    // called on each get(), and a null result is rejected.
    this.remoteServiceProvider =
        new Factory<RemoteServiceManager>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // AppRepository is constructed with the remote service and then has its fields filled by
    // appRepositoryMembersInjector. That is why both must already be assigned.
    this.repositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector, remoteServiceProvider);
    this.coverRepositoryProvider = CoverRepository_Factory.create(remoteServiceProvider);
    // Starts the chain AppRepository, then UserRepository2, then UserRepository: each injector
    // holds the provider produced by the previous step.
    this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(localDataSource2Provider, accountSourceFactoryProvider, repositoryProvider, applicationProvider, coverRepositoryProvider);
    this.userRepository2Provider = UserRepository2_Factory.create(userRepository2MembersInjector, remoteServiceProvider);
    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryMembersInjector, remoteServiceProvider);
    // Independent of the repositories; only the Application provider is needed.
    this.commentProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteDataRepoFactoryMembersInjector = UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.favoriteDataRepoFactoryProvider = UserInfoRepository_Factory.create(favoriteDataRepoFactoryMembersInjector, remoteServiceProvider, applicationProvider);
    this.applicationRepositoryMembersInjector = FavoriteDataRepoProvider.create(applicationProvider, userRepository2Provider, badgeLocalFactoryProvider);
    this.applicationRepositoryProvider = PlaylistDataRepoFactory.create(applicationRepositoryMembersInjector, remoteServiceProvider);
    this.shareRepoProviderProvider = AudioRepoProvider.create(MembersInjectors.noOp(), applicationProvider);
    // builder.shareModule is read directly; build() has already guaranteed it is non-null.
    this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
    // Collects nine providers: Application, AppRepository, UserRepository, LocalDataSource2,
    // UserDataSource, UserInfoRepository, ApplicationRepository, ShareRepoProvider and
    // SharePolicy.
    this.musicDetailPresenterMembersInjector = MusicDetailPresenter_MembersInjector.create(applicationProvider, repositoryProvider, userRepositoryProvider, localDataSource2Provider, commentProvider, favoriteDataRepoFactoryProvider, applicationRepositoryProvider, shareRepoProviderProvider, sharePolicyProvider);
    this.viewProvider = MusicDetailViewModule_ViewFactory.create(builder.module);
    // DoubleCheck.provider memoizes with thread-safe double-checked locking. The first get()
    // builds the presenter from the view and the injector, and every later get() on this component
    // returns that same instance.
    this.musicDetailPresenterProvider = DoubleCheck.provider(MusicDetailPresenterFactory.create(musicDetailPresenterMembersInjector, viewProvider));
    // The activity injector's only dependency is the memoized presenter provider.
    this.musicDetailActivityMembersInjector = MusicDetailActivity_MembersInjector.create(musicDetailPresenterProvider);
  }

  /**
   * Delegates to the activity injector, so activities injected through the same component instance
   * draw on one presenter.
   */
  @Override
  public void inject(MusicDetailActivity activity) {
    musicDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the three inputs that initialize() reads. Each setter rejects null at once with
   * checkNotNull and returns the builder for chaining, and calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private ShareModule shareModule;

    private MusicDetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks in a fixed order, so if several inputs are missing the exception names ShareModule
     * first, then MusicDetailModule, then AppComponent.
     */
    public MusicDetailComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(MusicDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMusicDetailComponent(this);
    }

    public Builder setShareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder setModule(MusicDetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
