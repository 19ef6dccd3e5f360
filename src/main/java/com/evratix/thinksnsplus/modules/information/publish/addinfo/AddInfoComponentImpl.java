package com.evratix.thinksnsplus.modules.information.publish.addinfo;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ApiClientModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthRemoteSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChatRepositoryFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DetailDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.DigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.ImageDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.InfoTypeCache;
import com.evratix.thinksnsplus.data.source.local.InfoTypeCache_Factory;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.local.LocalAccountFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalRecordFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CacheRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.ThemeRepository_Factory;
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
 * Dagger-style component for the add-info screens; it builds one provider graph per instance and
 * uses it to inject AddInfoActivity and AddInfoCategoryActivity.
 */
public final class AddInfoComponentImpl implements AddInfoComponent {
  /**
   * Every provider below resolves the Application through this field, so all of them depend on the
   * AppComponent handed to the builder.
   */
  private Provider<Application> application;

  private Provider<AccountDataSource> appDatabase;

  private Provider<DigLocalFactory> userCache;

  private Provider<CategoryDataSource> settingsStore;

  private Provider<AuthDataSourceModule> tokenStore;

  private Provider<ImageDataSourceModule> fileStore;

  private Provider<CommentRepositoryFactory> draftStore;

  private Provider<CommentDataSource> configStore;

  private Provider<ChatRepositoryFactory> pushStore;

  private Provider<AddressDataSource> searchStore;

  private Provider<ChannelLocalSource> imageStore;

  private Provider<LocalAccountFactory> commentStore;

  private Provider<GiftLocalSource> tagStore;

  private Provider<LocalAlbumFactory> infoStore;

  private Provider<AlbumRepoProvider> categoryStore;

  private Provider<BaseRepoModule> apiStore;

  private Provider<CurrencyDataSourceModule> cityStore;

  private Provider<CacheModule> remoteSource;

  /**
   * Fields typed MembersInjector fill in members of an object that already exists; the matching
   * Provider field builds the object and then runs that injector on it.
   */
  private MembersInjector<ApiServiceModule> remoteSourceFactory;

  private Provider<ApiServiceModule> remoteSourceProvider;

  private Provider<CircleMemberDataSource> localSource;

  private Provider<BadgeLocalFactory> messageStore;

  private Provider<CommentRepoProvider> sessionStore;

  private Provider<ConfigLocalFactory> userStore;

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

  private MembersInjector<AddInfoPresenter> presenterFactory;

  private Provider<AddInfoContract.View> addInfoView;

  private Provider<AddInfoPresenter> presenter;

  private MembersInjector<AddInfoActivity> addInfoActivityInjector;

  private MembersInjector<AddInfoCategoryActivity> addInfoCategoryActivityInjector;

  /**
   * The unchecked suppression covers the raw MembersInjectors.noOp() arguments, which have no type
   * parameter in common with the factories they are passed to.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AddInfoComponentBuilder builder) {
    // Reads the Application from AppComponent each time get() is called, not once at build time.
    this.application =
        new Factory<Application>() {
          // The AppComponent is copied into the anonymous factory here, so a later change to the
          // builder's field has no effect on this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            Application provided = appComponent.Application();
            // A null from the parent component fails at the first get() with an exception, instead
            // of letting null reach the constructors that use the Application.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The local sources passed noOp() need no member injection after construction; each takes only
    // the Application.
    this.appDatabase = AccountDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.userCache = DigLocalFactory_Factory.create(MembersInjectors.noOp(), application);

    this.settingsStore = CategoryDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.tokenStore = AuthDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.fileStore = ImageDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.draftStore =
        CommentRepositoryFactory_Factory.create(MembersInjectors.noOp(), application);

    this.configStore = CommentDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.pushStore =
        ChatRepositoryFactory_Factory.create(MembersInjectors.noOp(), application);

    this.searchStore = AddressDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.imageStore = ChannelLocalSource_Factory.create(MembersInjectors.noOp(), application);

    this.commentStore = LocalAccountFactory_Factory.create(MembersInjectors.noOp(), application);

    this.tagStore = GiftLocalSource_Factory.create(MembersInjectors.noOp(), application);

    this.infoStore = LocalAlbumFactory_Factory.create(MembersInjectors.noOp(), application);

    this.categoryStore =
        CacheDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.apiStore = BaseRepoModule_Factory.create(MembersInjectors.noOp(), application);

    this.cityStore = BadgeRepoProvider_Factory.create(MembersInjectors.noOp(), application);

    this.remoteSource = ApiClientModule_Factory.create(MembersInjectors.noOp(), application);

    // remoteSourceFactory is an injector built on remoteSource, so remoteSource must already be
    // set on the line above.
    this.remoteSourceFactory = AuthRemoteSource_Factory.create(remoteSource);

    // remoteSourceProvider needs both the injector and the Application, and it must be ready
    // before repositoryFactory reads it.
    this.remoteSourceProvider = AuthRepoProvider_Factory.create(remoteSourceFactory, application);

    this.localSource = DetailDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.messageStore =
        ChannelDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.sessionStore = KeyLocalSource_Factory.create(MembersInjectors.noOp(), application);

    this.userStore = AuthDataSource_Factory.create(MembersInjectors.noOp(), application);

    // This single injector takes all of the data sources above; its arguments are positional, so
    // reordering them changes which source fills which member.
    this.repositoryFactory =
        ApplicationRepository_Factory.create(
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

    // Takes the same approach as the Application factory: the parent's RemoteServiceManager is
    // looked up lazily and a null fails fast.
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

    // dataRepository is built from serviceManager and then populated through repositoryFactory, so
    // both must be assigned first.
    this.dataRepository = AppRepository_Factory.create(repositoryFactory, serviceManager);

    this.fileUploader = ChatRepository2_Factory.create(serviceManager);

    // This injector reads dataRepository and fileUploader, so it can only be built after those two
    // are assigned.
    this.infoRepositoryFactory =
        UserRepository2_MembersInjector.create(
            infoStore, appDatabase, dataRepository, application, fileUploader);

    this.infoRepository = UserRepository2_Factory.create(infoRepositoryFactory, serviceManager);

    this.infoCacheFactory = AlbumDataRepoFactory_Factory.create(infoRepository);

    // infoCache is built through infoRepository, so these three assignments have to stay in this
    // order.
    this.infoCache = CommentRepository2_Factory.create(infoCacheFactory, serviceManager);

    this.preferences = LocalRecordFactory_Factory.create(MembersInjectors.noOp(), application);

    // draftFactory only reads infoStore and searchStore, which were both assigned near the top of
    // this method.
    this.draftFactory = CommentDataRepoFactory_Factory.create(infoStore, searchStore);

    this.draftRepository =
        com.evratix.thinksnsplus.data.source.repository.ChatDataSource_Factory.create(
            draftFactory, serviceManager, application);

    this.categoryFactory = CacheRepository_Factory.create(infoRepository, infoStore, application);

    this.categoryRepository = ThemeRepository_Factory.create(categoryFactory, serviceManager);

    this.userInfoCache = InfoTypeCache_Factory.create(MembersInjectors.noOp(), application);

    // The arguments are positional and must match the order of the presenter's injected members;
    // infoStore is shared with the repositories above.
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

    // The view comes from the module given to the builder, so it is the only per-screen input to
    // this graph.
    this.addInfoView = AddInfoViewFactory.create(builder.addInfoModule);

    // Both activity injectors below use this same presenter provider.
    this.presenter = AddInfoPresenterFactory.create(presenterFactory, addInfoView);

    this.addInfoActivityInjector = AddInfoActivityMembersInjector.create(presenter);

    this.addInfoCategoryActivityInjector = AddInfoCategoryActivityMembersInjector.create(presenter);
  }

  /**
   * inject() and the other public methods can be called only after initialize(), which the private
   * constructor always runs.
   */
  @Override
  public void inject(AddInfoActivity activity) {
    addInfoActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddInfoCategoryActivity activity) {
    addInfoCategoryActivityInjector.injectMembers(activity);
  }

  private AddInfoComponentImpl(AddInfoComponentBuilder builder) {
    // The assert runs only when assertions are enabled; the real guarantee is that build() is the
    // only path in.
    assert builder != null;
    initialize(builder);
  }

  public static AddInfoComponentBuilder builder() {
    return new AddInfoComponentBuilder();
  }

  public static final class AddInfoComponentBuilder {
    private AddInfoModule addInfoModule;

    private AppComponent appComponent;

    private AddInfoComponentBuilder() {}

    /**
     * build() fails with IllegalStateException if either dependency was never set, and it names
     * the missing type in the message.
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

    public AddInfoComponentBuilder setAddInfoModule(AddInfoModule addInfoModule) {
      // A null argument is rejected here, when the setter is called, instead of later inside
      // build().
      this.addInfoModule = Preconditions.checkNotNull(addInfoModule);
      return this;
    }

    public AddInfoComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
