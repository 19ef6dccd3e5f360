/*
 * Builds the object graph for the add-info screens. initialize links the providers so that each
 * one is handed the providers it depends on, starting from two that read the Application and the
 * RemoteServiceManager out of the outer AppComponent. Local stores feed member injectors, and
 * those injectors joined with the service manager give the repository providers. The repository
 * providers feed the AddInfoPresenter injector, and that injector joined with the view from
 * AddInfoModule forms the presenter provider that both inject methods use. Callers go through
 * builder(), set the module and the AppComponent, call build(), and only then call inject.
 */
package com.evratix.thinksnsplus.modules.information.publish.addinfo;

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
import com.evratix.thinksnsplus.data.source.local.InfoTypeCache;
import com.evratix.thinksnsplus.data.source.local.InfoTypeCache_Factory;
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
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory;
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
 * Every field below is assigned exactly once, inside initialize, which the constructor runs, and
 * none is reassigned anywhere in this class.
 */
public final class AddInfoComponentImpl implements AddInfoComponent {
  /**
   * Reads the Application from AppComponent, and it is set first because nearly every store below
   * is created from it.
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
   * Built from remoteSource and then joined with application to give remoteSourceProvider, so
   * these three fields form a small chain of their own inside the store group.
   */
  private MembersInjector<ApiServiceModule> remoteSourceFactory;

  private Provider<ApiServiceModule> remoteSourceProvider;

  private Provider<CircleMemberDataSource> localSource;

  private Provider<BadgeLocalFactory> messageStore;

  private Provider<CommentRepoProvider> sessionStore;

  private Provider<ConfigLocalFactory> userStore;

  /**
   * Member injector holding the 23 providers listed in initialize; joined with serviceManager it
   * yields dataRepository, on which the other repositories build.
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

  private MembersInjector<ChatRepository> categoryFactory;

  private Provider<ChatRepository> categoryRepository;

  private Provider<InfoTypeCache> userInfoCache;

  /**
   * Injector holding the eight providers the AddInfoPresenter needs; the presenter provider pairs
   * it with addInfoView.
   */
  private MembersInjector<AddInfoPresenter> presenterFactory;

  private Provider<AddInfoContract.View> addInfoView;

  private Provider<AddInfoPresenter> presenter;

  /**
   * Both activity injectors are built on the same presenter provider, so each activity receives
   * whatever AddInfoPresenterFactory returns from it.
   */
  private MembersInjector<AddInfoActivity> addInfoActivityInjector;

  private MembersInjector<AddInfoCategoryActivity> addInfoCategoryActivityInjector;

  /**
   * Assigns the fields in dependency order, because each create call receives the value a field
   * holds at that moment. A field passed as an argument must already be set, so moving the
   * dataRepository line above repositoryFactory or serviceManager would hand the factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AddInfoComponentBuilder builder) {
    this.application =
        new Factory<Application>() {
          // Copies the AppComponent from the builder once, when this provider is made, and get()
          // reads only this copy.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Asks AppComponent on every get(), and a null result is rejected with
            // NullPointerException rather than passed on to the stores built from it.
            Application provided = appComponent.Application();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Like most stores down to userStore, this one gets a no-op member injector and only the
    // application provider as input.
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

    // Must be set before the next two lines: it feeds remoteSourceFactory, which with application
    // gives remoteSourceProvider, and both remoteSource and remoteSourceProvider go to the
    // AppRepository injector.
    this.remoteSource = ApiClientModule.create(MembersInjectors.noOp(), application);

    this.remoteSourceFactory = AuthRemoteSource.create(remoteSource);

    this.remoteSourceProvider = AuthRepoProvider.create(remoteSourceFactory, application);

    this.localSource = DetailDataSource.create(MembersInjectors.noOp(), application);

    this.messageStore =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), application);

    this.sessionStore = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), application);

    this.userStore = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), application);

    // The 23 providers are positional and follow the order of the create method's parameters, and
    // every one of them must already be assigned above this line.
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

    // Same pattern as application: fetched from AppComponent on each get(), with null rejected. It
    // has to come before dataRepository and every repository provider below, all of which take it.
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

    // Joins the AppRepository injector with the service manager; infoRepositoryFactory needs it
    // next, together with infoStore, appDatabase, application and fileUploader.
    this.dataRepository = AppRepository_Factory.create(repositoryFactory, serviceManager);

    this.fileUploader = CoverRepository_Factory.create(serviceManager);

    this.infoRepositoryFactory =
        UserRepository2_MembersInjector.create(
            infoStore, appDatabase, dataRepository, application, fileUploader);

    // The repositories stack here: infoRepository feeds both infoCacheFactory and categoryFactory,
    // so it must be set before either of them.
    this.infoRepository = UserRepository2_Factory.create(infoRepositoryFactory, serviceManager);

    this.infoCacheFactory = UserRepository_MembersInjector.create(infoRepository);

    this.infoCache = UserRepository_Factory.create(infoCacheFactory, serviceManager);

    this.preferences = UserDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.draftFactory = UserInfoRepository_MembersInjector.create(infoStore, searchStore);

    // Gets infoStore and searchStore through draftFactory, and receives serviceManager and
    // application directly.
    this.draftRepository =
        com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory.create(
            draftFactory, serviceManager, application);

    this.categoryFactory = ChatRepository_MembersInjector.create(infoRepository, infoStore, application);

    this.categoryRepository = ChatRepository_Factory.create(categoryFactory, serviceManager);

    this.userInfoCache = InfoTypeCache_Factory.create(MembersInjectors.noOp(), application);

    // The eight providers follow the order of the injector's create parameters. infoStore is also
    // given to the AppRepository, UserRepository2, UserInfoRepository and ChatRepository
    // injectors, so all five share one provider object.
    this.presenterFactory =
        AddInfoPresenter_MembersInjector.create(
            application,
            dataRepository,
            infoCache,
            infoStore,
            preferences,
            draftRepository,
            categoryRepository,
            userInfoCache);

    // Takes the view from the AddInfoModule held by the builder, which build() has already checked
    // for null.
    this.addInfoView = AddInfoViewFactory.create(builder.addInfoModule);

    // Nothing here wraps this provider in a cache, so whether repeated get() calls reuse one
    // presenter depends on AddInfoPresenterFactory alone.
    this.presenter = AddInfoPresenterFactory.create(presenterFactory, addInfoView);

    this.addInfoActivityInjector = AddInfoActivityMembersInjector.create(presenter);

    this.addInfoCategoryActivityInjector = AddInfoCategoryActivityMembersInjector.create(presenter);
  }

  /**
   * Fills the activity's injected members from the injector built on the shared presenter
   * provider, and relies on initialize having run, which the constructor ensures.
   */
  @Override
  public void inject(AddInfoActivity activity) {
    addInfoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddInfoCategoryActivity activity) {
    addInfoCategoryActivityInjector.injectMembers(activity);
  }

  /**
   * Private, so instances come only from build(), which never passes null; the assert runs only
   * when the JVM has assertions enabled.
   */
  private AddInfoComponentImpl(AddInfoComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new builder with neither dependency set, so both setters must be called before
   * build().
   */
  public static AddInfoComponentBuilder builder() {
    return new AddInfoComponentBuilder();
  }

  /**
   * Collects the two required inputs. Its setters return the builder for chaining and reject null
   * at once through Preconditions.checkNotNull.
   */
  public static final class AddInfoComponentBuilder {
    private AddInfoModule addInfoModule;

    private AppComponent appComponent;

    private AddInfoComponentBuilder() {}

    /**
     * Fails fast on a missing input: with the module set but no AppComponent, the message reads
     * "com.evratix.thinksnsplus.base.AppComponent must be set". The module is checked first, so
     * when both are missing only the module is reported.
     */
    public AddInfoComponent build() {
      if (addInfoModule == null) {
        throw new IllegalStateException(AddInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AddInfoComponentImpl(this);
    }

    /**
     * Calling this again replaces the stored module, and only the value held when build() runs
     * reaches the component.
     */
    public AddInfoComponentBuilder setAddInfoModule(AddInfoModule addInfoModule) {
      this.addInfoModule = Preconditions.checkNotNull(addInfoModule);
      return this;
    }

    public AddInfoComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
