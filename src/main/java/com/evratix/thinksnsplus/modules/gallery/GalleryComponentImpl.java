/*
 * Builds the object graph for the gallery screen and uses it to fill the presenter field of a
 * GalleryPictureFragment. A Builder collects a GalleryModule, which supplies the view, and an
 * AppComponent, which supplies the Application and the RemoteServiceManager. The constructor then
 * wires providers once in dependency order. The fragment injector asks the presenter provider for
 * a GalleryPresenter. That provider builds the presenter from the view and a LocalDataSource, then
 * field-injects repositories and data sources. Those are built from the Application and the
 * service manager. Nothing in this class caches a provider's result, so any sharing of instances
 * is up to each factory.
 */
package com.evratix.thinksnsplus.modules.gallery;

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

import javax.inject.Provider;

public final class GalleryComponentImpl implements GalleryComponent {
  /**
   * Reads the service manager from the AppComponent on each get(); the app, cover, user and
   * user-info repository factories take it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2Injector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Fills the presenter's fields after construction with the Application, the app, user and
   * user-info repositories, and the LocalDataSource2 and UserDataSource providers.
   */
  private MembersInjector<GalleryPresenter> galleryPresenterInjector;

  /**
   * Always returns the view held by the GalleryModule given to the Builder.
   */
  private Provider<GalleryConstract.View> viewProvider;

  private Provider<GalleryPresenter> galleryPresenterProvider;

  private MembersInjector<GalleryPictureFragment> galleryPictureFragmentInjector;

  /**
   * Root dependency: nearly every data-source factory below takes this provider, so it must be
   * assigned first in initialize.
   */
  private Provider<Application> application;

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

  private Provider<CacheModule> cacheModuleProvider;

  /**
   * Unlike most members injectors here, this one is not a no-op; it is built from
   * cacheModuleProvider and passed to the ApiServiceModule factory.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProviderProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  /**
   * Takes the Application plus every data-source provider assigned from
   * accountSourceFactoryProvider through configLocalFactoryProvider, so it is built only after all
   * of them.
   */
  private MembersInjector<AppRepository> appRepositoryInjector;

  /**
   * Only the Builder calls this, and only after build() has checked both inputs. The assert runs
   * only when assertions are enabled.
   */
  private GalleryComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to get an instance: set both the gallery module and the app component, then call
   * build().
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each create call takes the provider fields as they stand at that moment. A field read before
   * its assignment would be passed as null, so the order of these statements follows the
   * dependency order.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies the app component into the provider so later get() calls do not go back through the
    // Builder.
    this.application = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the
        // AppComponent returns null.
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), application);

    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), application);

    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), application);

    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), application);

    this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), application);

    this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), application);

    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), application);

    this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), application);

    this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), application);

    this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), application);

    this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), application);

    this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), application);

    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), application);

    this.albumRepoProviderProvider = AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), application);

    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), application);

    this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), application);

    // Must come before the next line, which passes it into the ApiServiceModule members injector.
    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), application);

    this.apiServiceModuleInjector = AuthRemoteSource.create(cacheModuleProvider);

    // Uses the injector built just above instead of a no-op one, so the ApiServiceModule it
    // returns has its members filled from cacheModuleProvider.
    this.apiServiceModuleProvider = AuthRepoProvider.create(apiServiceModuleInjector, application);

    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), application);

    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), application);

    this.commentRepoProviderProvider = CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), application);

    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), application);

    // The Application comes first, then each data-source provider in the order the AppRepository
    // members injector expects. Adding or removing a source means changing this argument list to
    // match.
    this.appRepositoryInjector = AppRepository_MembersInjector.create(application
            , accountSourceFactoryProvider
            , localDataSourceProvider
            , chatDataSourceProvider
            , cacheDataSourceProvider
            , fileDataSourceModuleProvider
            , commentDataSource2Provider
            , channelDataSourceProvider
            , chatRemoteSourceProvider
            , accountDataSourceModuleProvider
            , badgeLocalSourceProvider
            , deviceDataSourceModuleProvider
            , favoriteLocalSourceProvider
            , localDataSource2Provider
            , albumRepoProviderProvider
            , baseRepoModuleProvider
            , currencyDataSourceModuleProvider
            , apiServiceModuleProvider
            , cacheModuleProvider
            , circleMemberDataSourceProvider
            , badgeLocalFactoryProvider
            , commentRepoProviderProvider
            , configLocalFactoryProvider);
    // Assigned after appRepositoryInjector but before its first use on the next statement; like
    // the Application provider, it rejects a null from the AppComponent with NullPointerException.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Builds the AppRepository from the service manager, then applies appRepositoryInjector to
    // fill its data sources.
    this.appRepositoryProvider = AppRepository_Factory.create(appRepositoryInjector, serviceManagerProvider);

    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 depends on appRepositoryProvider and coverRepositoryProvider, so both are
    // assigned above it.
    this.userRepository2Injector = UserRepository2_MembersInjector.create(localDataSource2Provider, accountSourceFactoryProvider, appRepositoryProvider, application, coverRepositoryProvider);

    this.userRepository2Provider = UserRepository2_Factory.create(userRepository2Injector, serviceManagerProvider);

    // The user repository chain nests: UserRepository is filled from UserRepository2, which is
    // filled from the app and cover repositories. Every get() on userRepositoryProvider runs that
    // whole chain through these providers.
    this.userRepositoryInjector = UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryInjector, serviceManagerProvider);

    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), application);

    // UserInfoRepository gets its members from LocalDataSource2 and AccountDataSourceModule; its
    // factory also takes the service manager and the Application.
    this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryInjector, serviceManagerProvider, application);

    // The arguments are, in order, the Application, the app, user and user-info repositories, and
    // the LocalDataSource2 and UserDataSource providers; their order must match GalleryPresenter's
    // injector.
    this.galleryPresenterInjector = GalleryPresenter_MembersInjector.create(application, appRepositoryProvider, userRepositoryProvider, localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider);

    this.viewProvider = GalleryModule_ProvideViewFactory.create(builder.galleryModule);

    // The presenter's constructor gets the view and a LocalDataSource. LocalDataSource2 reaches it
    // through field injection instead, via galleryPresenterInjector.
    this.galleryPresenterProvider = GalleryPresenter_Factory.create(galleryPresenterInjector, viewProvider, localDataSourceProvider);

    // Last step, because it needs the fully wired presenter provider.
    this.galleryPictureFragmentInjector = GalleryPictureFragment_MembersInjector.create(galleryPresenterProvider);
  }

  /**
   * Sets the fragment's presenter to a value from galleryPresenterProvider; a null fragment throws
   * NullPointerException in the injector.
   */
  public void injectFragment(GalleryPictureFragment fragment) {
    galleryPictureFragmentInjector.injectMembers(fragment);
  }

  /**
   * Accepts any object but casts it, so anything other than a GalleryPictureFragment throws
   * ClassCastException. A null passes the cast and then fails in the injector.
   */
  @Override
  public void inject(Object input) {
    injectFragment((GalleryPictureFragment) input);
  }

  /**
   * Both setters reject null at once, and build() rejects a field that was never set, so the
   * component never sees a missing module.
   */
  public static final class Builder {
    private GalleryModule galleryModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public GalleryComponent build() {
      // Missing inputs throw IllegalStateException naming the required class, for example
      // GalleryModule's canonical name followed by " must be set".
      if (galleryModule == null) {
        throw new IllegalStateException(GalleryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GalleryComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so the field stays unset and
     * build() fails later only if this was never called.
     */
    public Builder galleryModule(GalleryModule galleryModule) {
      this.galleryModule = Preconditions.checkNotNull(galleryModule);
      return this;
    }

    /**
     * Returns the same Builder so calls can be chained; a later call replaces the earlier app
     * component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
