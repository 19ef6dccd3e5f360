package com.evratix.thinksnsplus.modules.information.publish.detail;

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
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2_Factory;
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
 * Component for the info-detail editing screen. Its graph matches AddInfoComponentImpl up to
 * draftRepository, but it has no category or InfoTypeCache providers.
 */
public final class EditeInfoDetailComponentImpl implements EditeInfoDetailComponent {
  /**
   * Every provider resolves the Application through this field, taken from the AppComponent given
   * to the builder.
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
   * The injector/provider pairs work like this: the provider constructs the object and then runs
   * the injector on it.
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

  private MembersInjector<EditeInfoDetailPresenter> presenterFactory;

  private Provider<EditeInfoDetailContract.View> editeInfoView;

  private Provider<EditeInfoDetailPresenter> presenter;

  private MembersInjector<EditeInfoDetailActivity> editeInfoDetailInjector;

  /**
   * The unchecked suppression covers the raw noOp() injectors passed to typed factories.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final EditeInfoDetailComponentBuilder builder) {
    this.application =
        new Factory<Application>() {
          // The AppComponent is captured when the factory is created; the Application itself is
          // fetched on each get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            Application provided = appComponent.Application();
            // A null Application from the parent component is turned into an immediate exception
            // rather than being passed on.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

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

    // This depends on remoteSource, which was assigned on the line above.
    this.remoteSourceFactory = AuthRemoteSource_Factory.create(remoteSource);

    this.remoteSourceProvider = AuthRepoProvider_Factory.create(remoteSourceFactory, application);

    this.localSource = DetailDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.messageStore =
        ChannelDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.sessionStore = KeyLocalSource_Factory.create(MembersInjectors.noOp(), application);

    this.userStore = AuthDataSource_Factory.create(MembersInjectors.noOp(), application);

    // The arguments are positional; reordering them changes which source fills each member of
    // AppRepository.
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

    // RemoteServiceManager is looked up lazily from the parent, and a null fails fast with an
    // exception.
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

    // Needs repositoryFactory and serviceManager, which are both already assigned at this point.
    this.dataRepository = AppRepository_Factory.create(repositoryFactory, serviceManager);

    this.fileUploader = ChatRepository2_Factory.create(serviceManager);

    // Reads dataRepository and fileUploader, so it must come after both of them.
    this.infoRepositoryFactory =
        UserRepository2_MembersInjector.create(
            infoStore, appDatabase, dataRepository, application, fileUploader);

    this.infoRepository = UserRepository2_Factory.create(infoRepositoryFactory, serviceManager);

    this.infoCacheFactory = AlbumDataRepoFactory_Factory.create(infoRepository);

    // The chain infoRepository → infoCacheFactory → infoCache must keep this order.
    this.infoCache = CommentRepository2_Factory.create(infoCacheFactory, serviceManager);

    this.preferences = LocalRecordFactory_Factory.create(MembersInjectors.noOp(), application);

    this.draftFactory = CommentDataRepoFactory_Factory.create(infoStore, searchStore);

    this.draftRepository =
        com.evratix.thinksnsplus.data.source.repository.ChatDataSource_Factory.create(
            draftFactory, serviceManager, application);

    // Unlike the add-info presenter, this one also receives fileUploader and userStore; the
    // arguments are positional.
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

    // The view comes from the module given to the builder.
    this.editeInfoView = EditeInfoDetailViewFactory.create(builder.editeInfoDetailModule);

    this.presenter = EditeInfoDetailPresenterFactory.create(presenterFactory, editeInfoView);

    this.editeInfoDetailInjector = EditeInfoDetailMembersInjector.create(presenter);
  }

  /**
   * The activity is filled in through the injector built at the end of initialize().
   */
  @Override
  public void inject(EditeInfoDetailActivity activity) {
    editeInfoDetailInjector.injectMembers(activity);
  }

  private EditeInfoDetailComponentImpl(EditeInfoDetailComponentBuilder builder) {
    // The assert is active only when assertions are enabled; build() is the only caller.
    assert builder != null;
    initialize(builder);
  }

  public static EditeInfoDetailComponentBuilder builder() {
    return new EditeInfoDetailComponentBuilder();
  }

  public static final class EditeInfoDetailComponentBuilder {
    private EditeInfoDetailModule editeInfoDetailModule;

    private AppComponent appComponent;

    private EditeInfoDetailComponentBuilder() {}

    /**
     * build() fails with IllegalStateException, naming the missing type, if either dependency is
     * unset.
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

    public EditeInfoDetailComponentBuilder setEditeInfoDetailModule(
        EditeInfoDetailModule editeInfoDetailModule) {
      // Null is rejected here, when the setter is called.
      this.editeInfoDetailModule = Preconditions.checkNotNull(editeInfoDetailModule);
      return this;
    }

    public EditeInfoDetailComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
