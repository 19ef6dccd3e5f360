/*
 * Assembles the providers behind the edit-info detail screen. initialize links them so that local
 * stores, created from the Application taken from AppComponent, feed repository injectors. Those
 * injectors joined with the RemoteServiceManager give repository providers, which feed the
 * EditeInfoDetailPresenter injector. That injector joined with the view from EditeInfoDetailModule
 * forms the presenter provider behind the one activity injector that inject uses. Use runs
 * builder(), both setters, build(), then inject, and build() stops if either input is missing.
 */
package com.evratix.thinksnsplus.modules.information.publish.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields are set once, inside initialize called from the private constructor, and are not
 * reassigned anywhere in this class.
 */
public final class EditeInfoDetailComponentImpl implements EditeInfoDetailComponent {
  /**
   * First provider set, since the stores below and several repositories take it as an input.
   */
  private Provider<Application> application;

  private Provider<AccountSourceFactory> appDatabase;

  private Provider<LocalDataSource> userCache;

  private Provider<ChatDataSource> settingsStore;

  private Provider<CacheDataSource> tokenStore;

  private Provider<FileDataSourceModule> fileStore;

  private Provider<CommentDataSource2> draftStore;

  private Provider<ChannelDataSource> configStore;

  private Provider<ChatRemoteSource> pushStore;

  private Provider<AccountDataSourceModule> searchStore;

  private Provider<BadgeLocalSource> imageStore;

  private Provider<DeviceDataSourceModule> commentStore;

  private Provider<FavoriteLocalSource> tagStore;

  private Provider<LocalDataSource2> infoStore;

  private Provider<AlbumRepoProvider> categoryStore;

  private Provider<BaseRepoModule> apiStore;

  private Provider<CurrencyDataSourceModule> cityStore;

  private Provider<CacheModule> remoteSource;

  /**
   * Sits between remoteSource and remoteSourceProvider: it is made from the former and used to
   * create the latter.
   */
  private MembersInjector<ApiServiceModule> remoteSourceFactory;

  private Provider<ApiServiceModule> remoteSourceProvider;

  private Provider<CircleMemberDataSource> localSource;

  private Provider<BadgeLocalFactory> messageStore;

  private Provider<CommentRepoProvider> sessionStore;

  private Provider<ConfigLocalFactory> userStore;

  /**
   * Holds the 23 providers passed in initialize; with serviceManager it gives dataRepository.
   */
  private MembersInjector<AppRepository> repositoryFactory;

  private Provider<RemoteServiceManager> serviceManager;

  private Provider<AppRepository> dataRepository;

  private Provider<CoverRepository> fileUploader;

  private MembersInjector<UserRepository2> infoRepositoryFactory;

  private Provider<UserRepository2> infoRepository;

  private MembersInjector<UserRepository> infoCacheFactory;

  private Provider<UserRepository> infoCache;

  private Provider<UserDataSource> preferences;

  private MembersInjector<UserInfoRepository> draftFactory;

  private Provider<UserInfoRepository> draftRepository;

  /**
   * Injector for the eight providers the EditeInfoDetailPresenter receives, including fileUploader
   * and userStore.
   */
  private MembersInjector<EditeInfoDetailPresenter> presenterFactory;

  private Provider<EditeInfoDetailContract.View> editeInfoView;

  private Provider<EditeInfoDetailPresenter> presenter;

  /**
   * The only activity injector here, built on the presenter provider.
   */
  private MembersInjector<EditeInfoDetailActivity> editeInfoDetailInjector;

  /**
   * Order matters throughout: each create call takes the current values of the fields passed to
   * it, so every argument field has to be assigned on an earlier line, or the factory receives
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final EditeInfoDetailComponentBuilder builder) {
    this.application =
        new Factory<Application>() {
          // Takes the AppComponent from the builder once, when this provider is created.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Calls AppComponent on every get() and throws NullPointerException instead of
            // returning null to dependent stores.
            Application provided = appComponent.Application();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Most stores from here to userStore are made the same way: a no-op member injector plus the
    // application provider.
    this.appDatabase = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);

    this.userCache = DigLocalFactory.create(MembersInjectors.noOp(), application);

    this.settingsStore = ChatDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.tokenStore = CacheDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.fileStore = ImageDataSourceModule.create(MembersInjectors.noOp(), application);

    this.draftStore =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), application);

    this.configStore = ChannelDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.pushStore =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), application);

    this.searchStore = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.imageStore = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), application);

    this.commentStore = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.tagStore = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), application);

    this.infoStore = LocalDataSource2_Factory.create(MembersInjectors.noOp(), application);

    this.categoryStore =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), application);

    this.apiStore = ApiDataSource.create(MembersInjectors.noOp(), application);

    this.cityStore = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    // Needed before the two lines after it: remoteSourceFactory is built from it, and
    // remoteSourceProvider from that plus application.
    this.remoteSource = ApiClientModule.create(MembersInjectors.noOp(), application);

    this.remoteSourceFactory = AuthRemoteSource.create(remoteSource);

    this.remoteSourceProvider = AuthRepoProvider.create(remoteSourceFactory, application);

    this.localSource = DetailDataSource.create(MembersInjectors.noOp(), application);

    this.messageStore =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), application);

    this.sessionStore = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), application);

    this.userStore = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), application);

    // Positional arguments that follow the create method's parameter order; all 23 fields are
    // already set by this point.
    this.repositoryFactory =
        AppRepository_MembersInjector.create(
            application,
            appDatabase,
            userCache,
            settingsStore,
            tokenStore,
            fileStore,
            draftStore,
            configStore,
            pushStore,
            searchStore,
            imageStore,
            commentStore,
            tagStore,
            infoStore,
            categoryStore,
            apiStore,
            cityStore,
            remoteSourceProvider,
            remoteSource,
            localSource,
            messageStore,
            sessionStore,
            userStore);

    // Fetched from AppComponent on each get(), with null rejected. dataRepository, fileUploader,
    // infoRepository, infoCache and draftRepository all take it, so it precedes them.
    this.serviceManager =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            RemoteServiceManager provided = appComponent.serviceManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // dataRepository must exist before infoRepositoryFactory, which combines it with infoStore,
    // appDatabase, application and fileUploader.
    this.dataRepository = AppRepository_Factory.create(repositoryFactory, serviceManager);

    this.fileUploader = CoverRepository_Factory.create(serviceManager);

    this.infoRepositoryFactory =
        UserRepository2_MembersInjector.create(
            infoStore, appDatabase, dataRepository, application, fileUploader);

    // infoRepository is the single input of infoCacheFactory, so it has to be assigned first.
    this.infoRepository = UserRepository2_Factory.create(infoRepositoryFactory, serviceManager);

    this.infoCacheFactory = UserRepository_MembersInjector.create(infoRepository);

    this.infoCache = UserRepository_Factory.create(infoCacheFactory, serviceManager);

    this.preferences = UserDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.draftFactory = UserInfoRepository_MembersInjector.create(infoStore, searchStore);

    // Receives infoStore and searchStore through draftFactory and receives serviceManager and
    // application directly.
    this.draftRepository =
        com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory.create(
            draftFactory, serviceManager, application);

    // Arguments follow the create method's parameter order. infoStore is also given to the
    // AppRepository, UserRepository2 and UserInfoRepository injectors, and fileUploader to
    // UserRepository2, so they share those provider objects.
    this.presenterFactory =
        EditeInfoDetailPresenter_MembersInjector.create(
            application,
            dataRepository,
            infoCache,
            infoStore,
            preferences,
            draftRepository,
            fileUploader,
            userStore);

    // Reads the module stored on the builder, which build() has confirmed is non-null.
    this.editeInfoView = EditeInfoDetailViewFactory.create(builder.editeInfoDetailModule);

    // No cache wraps this provider here, so whether get() reuses a presenter is decided by
    // EditeInfoDetailPresenterFactory.
    this.presenter = EditeInfoDetailPresenterFactory.create(presenterFactory, editeInfoView);

    this.editeInfoDetailInjector = EditeInfoDetailMembersInjector.create(presenter);
  }

  /**
   * Delegates to the injector built on the presenter provider, and relies on initialize having
   * already run from the constructor.
   */
  @Override
  public void inject(EditeInfoDetailActivity activity) {
    editeInfoDetailInjector.injectMembers(activity);
  }

  /**
   * Reached only from build(), which never passes null; the assert is checked only when assertions
   * are enabled.
   */
  private EditeInfoDetailComponentImpl(EditeInfoDetailComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a builder with no dependency set yet.
   */
  public static EditeInfoDetailComponentBuilder builder() {
    return new EditeInfoDetailComponentBuilder();
  }

  /**
   * Holds the module and the AppComponent until build(), and each setter rejects null at once
   * through Preconditions.checkNotNull.
   */
  public static final class EditeInfoDetailComponentBuilder {
    private EditeInfoDetailModule editeInfoDetailModule;

    private AppComponent appComponent;

    private EditeInfoDetailComponentBuilder() {}

    /**
     * With the module set but no AppComponent, this throws
     * "com.evratix.thinksnsplus.base.AppComponent must be set". The module is checked first, so
     * when both are missing only the module is named.
     */
    public EditeInfoDetailComponent build() {
      if (editeInfoDetailModule == null) {
        throw new IllegalStateException(
            EditeInfoDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EditeInfoDetailComponentImpl(this);
    }

    /**
     * A later call overwrites the stored module, and only the value present at build() is used.
     */
    public EditeInfoDetailComponentBuilder setEditeInfoDetailModule(
        EditeInfoDetailModule editeInfoDetailModule) {
      this.editeInfoDetailModule = Preconditions.checkNotNull(editeInfoDetailModule);
      return this;
    }

    public EditeInfoDetailComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
