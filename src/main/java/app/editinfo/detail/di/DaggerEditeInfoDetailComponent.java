/*
 * Assembles the objects needed by EditeInfoDetailActivity. A Builder collects an AppComponent and
 * an EditeInfoDetailPresenterModule, and the private constructor wires a chain of providers and
 * members injectors from them. Application and RemoteServiceManager come from the AppComponent.
 * The DAO providers are built from the Application and feed members injectors for the
 * repositories. Those repositories feed the presenter's members injector, and the presenter is
 * built around the module's view. All wiring happens once in initialize, in dependency order, and
 * after that inject only reads the provider fields.
 */
package app.editinfo.detail.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.information.publish.detail.EditeInfoDetailActivity;
import com.evratix.thinksnsplus.modules.information.publish.detail.EditeInfoDetailComponent;
import com.evratix.thinksnsplus.modules.information.publish.detail.EditeInfoDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CacheBeanGreenDao;
import app.di.dao.CacheBeanGreenDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DbBeanGreenDao;
import app.di.dao.DbBeanGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.data.local.ErrorHandlerBeanGreenDao;
import app.data.local.ErrorHandlerBeanGreenDao_Factory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FeedBeanGreenDao;
import app.di.dao.FeedBeanGreenDao_Factory;
import app.data.local.FileManagerBeanGreenDao;
import app.data.local.FileManagerBeanGreenDao_Factory;
import app.data.local.GsonBeanGreenDao;
import app.data.local.GsonBeanGreenDao_Factory;
import app.data.local.ImageLoaderBeanGreenDao;
import app.data.local.ImageLoaderBeanGreenDao_Factory;
import app.data.local.NetworkBeanGreenDao;
import app.data.local.NetworkBeanGreenDao_Factory;
import app.data.local.OkHttpBeanGreenDao;
import app.data.local.OkHttpBeanGreenDao_Factory;
import app.data.local.ResourceBeanGreenDao;
import app.data.local.ResourceBeanGreenDao_Factory;
import app.di.dao.SearchBeanGreenDao;
import app.di.dao.SearchBeanGreenDao_Factory;
import app.data.local.SharedPreferencesBeanGreenDao;
import app.data.local.SharedPreferencesBeanGreenDao_Factory;
import app.di.dao.UploadBeanGreenDao;
import app.data.local.UploadBeanGreenDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

/**
 * Fields are assigned only inside initialize. The constructor is private and reached only through
 * Builder.build, so every field is set before inject can be called.
 */
public final class DaggerEditeInfoDetailComponent implements EditeInfoDetailComponent {
  private Provider<DynamicDetailBeanV2GreenDao> dataManagerProvider;

  private Provider<Application> applicationProvider;

  /**
   * Supplies DynamicBeanGreenDao objects built from the Application. It is passed to both the
   * AuthRepository2 injector and the UserInfoRepository2 injector (CertificationDetailHolder).
   */
  private Provider<DynamicBeanGreenDao> contextProvider;

  private Provider<ImageLoaderBeanGreenDao> imageLoaderProvider;

  private Provider<GsonBeanGreenDao> gsonProvider;

  private Provider<DynamicToolBeanGreenDao> retrofitProvider;

  private Provider<OkHttpBeanGreenDao> okHttpProvider;

  private Provider<CacheBeanGreenDao> cacheProvider;

  private Provider<CommentedBeanGreenDao> rxCacheProvider;

  private Provider<DbBeanGreenDao> dbProvider;

  private Provider<SharedPreferencesBeanGreenDao> sharedPreferencesProvider;

  private Provider<FileManagerBeanGreenDao> fileManagerProvider;

  private Provider<NetworkBeanGreenDao> networkProvider;

  /**
   * Supplies UserInfoBeanGreenDao objects and has four consumers: the AuthRepository2 injector,
   * the UserInfoRepository2 injector, the SystemRepository injector and the presenter injector.
   */
  private Provider<UserInfoBeanGreenDao> eventBusProvider;

  private Provider<ResourceBeanGreenDao> resourceProvider;

  private Provider<AnswerDraftBeanGreenDao> settingsProvider;

  private Provider<ErrorHandlerBeanGreenDao> errorHandlerProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentProvider;

  /**
   * This is the only DAO-level injector that is not a no-op. It fills CirclePostListBeanGreenDao
   * objects from circlePostCommentProvider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> commentMembersInjector;

  private Provider<CirclePostListBeanGreenDao> commentProvider;

  private Provider<CircleInfoGreenDao> topicProvider;

  private Provider<FeedBeanGreenDao> feedProvider;

  private Provider<SearchBeanGreenDao> searchProvider;

  private Provider<UploadBeanGreenDao> uploadProvider;

  private MembersInjector<AuthRepository2> componentMembersInjector;

  /**
   * Every repository factory receives this provider: AuthRepository2, UserInfoRepository2,
   * CommentRepository and SystemRepository. ApiServiceFactory receives it as well.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> serviceManagerMembersProvider;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> apiServiceMembersInjector;

  private Provider<UserInfoRepository2> cacheServiceProvider;

  private MembersInjector<CommentRepository> cacheServiceMembersInjector;

  private Provider<CommentRepository> repositoryProvider;

  private Provider<WalletBeanGreenDao> userInfoProvider;

  private MembersInjector<SystemRepository> userInfoMembersInjector;

  private Provider<SystemRepository> userInfoServiceProvider;

  /**
   * Combines eight providers so that each presenter built by presenterProvider gets its
   * repositories and DAOs after construction.
   */
  private MembersInjector<EditeInfoDetailPresenter> presenterMembersInjector;

  private Provider<EditeInfoDetailContract.View> viewProvider;

  private Provider<EditeInfoDetailPresenter> presenterProvider;

  private MembersInjector<EditeInfoDetailActivity> activityMembersInjector;

  /**
   * Builder.build has already rejected missing modules, so initialize can read
   * builder.appComponent and builder.presenterModule without checking them.
   */
  private DaggerEditeInfoDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of the provider fields passed to it. A provider
   * must therefore be assigned before any line that passes it on. For example, moving
   * circlePostCommentProvider below commentMembersInjector would hand that injector a null.
   */
  private void initialize(final Builder builder) {

    // The anonymous factory copies the AppComponent reference when it is created. Every get then
    // asks the AppComponent again and throws a NullPointerException carrying the message if the
    // result is null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The DAO factories receive MembersInjectors.noOp(), which injects nothing, together with the
    // Application provider.
    this.contextProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dataManagerProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.imageLoaderProvider = ImageLoaderBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.gsonProvider = GsonBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.retrofitProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.okHttpProvider = OkHttpBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheProvider = CacheBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.rxCacheProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dbProvider = DbBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.sharedPreferencesProvider = SharedPreferencesBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.fileManagerProvider = FileManagerBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.networkProvider = NetworkBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.eventBusProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.resourceProvider = ResourceBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.settingsProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.errorHandlerProvider = ErrorHandlerBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.circlePostCommentProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // circlePostCommentProvider must already be assigned here, because this injector keeps the
    // reference it is given.
    this.commentMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentProvider);

    this.commentProvider =
        CirclePostListBeanGreenDaoFactory.create(commentMembersInjector, applicationProvider);

    this.topicProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.feedProvider = FeedBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.searchProvider = SearchBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.uploadProvider = UploadBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Gathers all 23 providers built above, so each of them must be assigned before this line. The
    // resulting injector is used only for the AuthRepository2 objects produced by
    // serviceManagerMembersProvider.
    this.componentMembersInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            contextProvider,
            dataManagerProvider,
            imageLoaderProvider,
            gsonProvider,
            retrofitProvider,
            okHttpProvider,
            cacheProvider,
            rxCacheProvider,
            dbProvider,
            sharedPreferencesProvider,
            fileManagerProvider,
            networkProvider,
            eventBusProvider,
            resourceProvider,
            settingsProvider,
            errorHandlerProvider,
            commentProvider,
            circlePostCommentProvider,
            topicProvider,
            feedProvider,
            searchProvider,
            uploadProvider);

    // Same pattern as the Application factory, this time delegating to
    // appComponent.serviceManager() and rejecting a null result.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Pairs the 23-provider injector with the service manager provider to produce AuthRepository2
    // objects.
    this.serviceManagerMembersProvider =
        AuthRepositoryFactory.create(componentMembersInjector, serviceManagerProvider);

    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);

    // Receives the AuthRepository2 provider, so every UserInfoRepository2 produced below depends
    // on the AuthRepository2 chain.
    this.apiServiceMembersInjector =
        CertificationDetailHolder.create(
            eventBusProvider, contextProvider, serviceManagerMembersProvider, applicationProvider, apiServiceProvider);

    this.cacheServiceProvider =
        UserInfoRepositoryFactory.create(
            apiServiceMembersInjector, serviceManagerProvider);

    // Continues the chain: UserInfoRepository2 feeds this injector, which in turn feeds the
    // CommentRepository factory.
    this.cacheServiceMembersInjector =
        CacheRepositoryMembers.create(cacheServiceProvider);

    this.repositoryProvider =
        CommentRepositoryFactory.create(
            cacheServiceMembersInjector, serviceManagerProvider);

    // Assigned this late because only the presenter injector uses this provider.
    this.userInfoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Despite its name, SystemRepositoryFactory2 returns the members injector for
    // SystemRepository, built from the UserInfoBeanGreenDao and DbBeanGreenDao providers.
    this.userInfoMembersInjector =
        SystemRepositoryFactory2.create(eventBusProvider, dbProvider);

    this.userInfoServiceProvider =
        SystemRepositoryFactory.create(
            userInfoMembersInjector, serviceManagerProvider, applicationProvider);

    this.presenterMembersInjector =
        EditeInfoDetailPresenterMembersInjectorFactory.create(
            applicationProvider,
            serviceManagerMembersProvider,
            repositoryProvider,
            eventBusProvider,
            userInfoProvider,
            userInfoServiceProvider,
            apiServiceProvider,
            uploadProvider);

    // The factory keeps the module reference. Each get calls provideView again, so it returns
    // whatever the module's view field holds at that moment.
    this.viewProvider =
        EditeInfoDetailViewFactory.create(builder.presenterModule);

    // Needs both the presenter injector and the view provider to be set. This factory has no
    // caching, so each get builds a new presenter.
    this.presenterProvider =
        EditeInfoDetailPresenterFactory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        EditeInfoDetailActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to activityMembersInjector, which draws the presenter from presenterProvider. The
   * whole chain from view through repositories runs at that point.
   */
  @Override
  public void inject(EditeInfoDetailActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build. If only setAppComponent was called, build throws an
   * IllegalStateException naming EditeInfoDetailPresenterModule's canonical class name.
   */
  public static final class Builder {
    private EditeInfoDetailPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public EditeInfoDetailComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(EditeInfoDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditeInfoDetailComponent(this);
    }

    public Builder setPresenterModule(EditeInfoDetailPresenterModule presenterModule) {
      // Passing null here throws a NullPointerException immediately. The checks in build therefore
      // catch only setters that were never called.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
