/*
 * Builds and holds the dependency graph that injects a CertificationDetailActivity. The Builder
 * collects an AppComponent and a CertificationDetailViewModule, and build will not proceed until
 * both are set. The private constructor then runs initialize once, which fills every provider and
 * injector field in dependency order. Application and RemoteServiceManager come from the
 * AppComponent, and the many storage-layer providers are made from the Application. Those
 * providers feed repository providers and the presenter's members injector. The presenter provider
 * is memoized with DoubleCheck, and inject hands each activity to the members injector built on
 * top of it.
 */
package app.certification.detail.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailActivity;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailComponent;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.social.client.data.source.local.RepositoryDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.social.client.data.source.local.RepositoryDao_Factory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.social.client.data.source.local.HandlerDao;
import app.social.client.data.source.local.HandlerDao_Factory;
import app.social.client.data.source.local.ServiceDao;
import app.social.client.data.source.local.ServiceDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.social.client.data.source.local.PreferencesDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.social.client.data.source.local.PreferencesDao_Factory;
import app.social.client.data.source.local.CallbackDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.social.client.data.source.local.CallbackDao_Factory;
import app.social.client.data.source.local.CacheDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.social.client.data.source.local.CacheDao_Factory;
import app.social.client.data.source.local.ListenerDao;
import app.social.client.data.source.local.ListenerDao_Factory;
import app.social.client.data.source.local.NetworkDao;
import app.social.client.data.source.local.OkHttpDao;
import app.social.client.data.source.local.NetworkDao_Factory;
import app.di.dao.UserCertificationInfoDao;
import app.social.client.data.source.local.OkHttpDao_Factory;
import app.social.client.data.source.local.CommentDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.SettingsDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.social.client.data.source.local.RetrofitDao;
import app.social.client.data.source.local.SettingsDao_Factory;
import app.di.dao.UserTagBeanGreenDao;
import app.social.client.data.source.local.RetrofitDao_Factory;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.social.client.data.source.local.ImageLoaderDao;
import app.di.dao.WalletBeanGreenDao;
import app.social.client.data.source.local.ImageLoaderDao_Factory;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.CertificationDetailHolder;

import javax.inject.Provider;

public final class DaggerCertificationDetailComponent implements CertificationDetailComponent {
  /**
   * Applied by inject; it is assigned last in initialize because it is built from
   * activityProvider.
   */
  private MembersInjector<CertificationDetailActivity> activityInjector;

  /**
   * Memoizing provider: after the first get, every later get on this component returns the same
   * presenter instance.
   */
  private Provider<CertificationDetailPresenter> activityProvider;

  /**
   * Supplies the view taken from the CertificationDetailViewModule that the Builder holds.
   */
  private Provider<CertificationDetailContract.View> viewInstanceProvider;

  /**
   * Root provider: nearly every storage provider below is created from it, so it must be assigned
   * first.
   */
  private Provider<Application> applicationProvider;

  /**
   * This and most of the storage providers that follow are created from a no-op members injector
   * plus applicationProvider; modelProvider instead takes modelFactory.
   */
  private Provider<DynamicBeanGreenDao> dataManagerProvider;

  private Provider<DynamicDetailBeanV2GreenDao> userInfoProvider;

  private Provider<CacheDao> cacheProvider;

  private Provider<ImageLoaderDao> imageLoaderProvider;

  private Provider<DynamicToolBeanGreenDao> gsonProvider;

  private Provider<RetrofitDao> retrofitProvider;

  private Provider<OkHttpDao> okHttpProvider;

  private Provider<CommentedBeanGreenDao> apiServiceProvider;

  private Provider<ServiceDao> serviceProvider;

  private Provider<PreferencesDao> preferencesProvider;

  private Provider<RepositoryDao> repositoryProvider;

  private Provider<SettingsDao> settingsProvider;

  private Provider<UserInfoBeanGreenDao> storageProvider;

  private Provider<NetworkDao> networkProvider;

  private Provider<AnswerDraftBeanGreenDao> loggerProvider;

  private Provider<UserTagBeanGreenDao> eventBusProvider;

  private Provider<CirclePostListBeanGreenDao> modelProvider;

  private Provider<CirclePostCommentBeanGreenDao> contextProvider;

  /**
   * Built from contextProvider and handed to modelProvider's factory in place of a no-op injector.
   */
  private MembersInjector<CirclePostListBeanGreenDao> modelFactory;

  private Provider<CircleInfoGreenDao> mapperProvider;

  private Provider<HandlerDao> handlerProvider;

  private Provider<CallbackDao> callbackProvider;

  private Provider<ListenerDao> listenerProvider;

  /**
   * Built from twenty-three providers and read only when presenterProvider is created.
   */
  private MembersInjector<AuthRepository2> viewModelFactory;

  private Provider<WalletBeanGreenDao> viewProvider;

  private Provider<UserCertificationInfoDao> viewFactory;

  /**
   * Collects eight providers produced by the chains in initialize and is handed to the presenter
   * factory together with the view provider.
   */
  private MembersInjector<CertificationDetailPresenter>
      certificationDetailPresenterMembersInjector;

  /**
   * Second AppComponent-backed provider, read by presenterProvider, serviceManagerFactory,
   * presenterProviderFactory, presenterGenerator and detailProvider.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private MembersInjector<UserInfoRepository2> mainPresenterFactory;

  private Provider<AuthRepository2> presenterProvider;

  private Provider<UserInfoRepository2> presenterProviderFactory;

  private Provider<ApiServiceProvider> serviceManagerFactory;

  private MembersInjector<CommentRepository> membersInjectorFactory;

  private Provider<CommentRepository> presenterGenerator;

  private MembersInjector<SystemRepository> injectorFactory;

  private Provider<SystemRepository> detailProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerCertificationDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set both the view module and the AppComponent on the returned Builder before
   * calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignments matters: each create call receives the current value of the fields passed
   * to it, so moving a line above the assignment of one of its inputs would hand null to that
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>() {
      // The AppComponent is read from the builder once, when this anonymous factory is created, so
      // later changes to the Builder do not reach it.
      private final AppComponent appComponent = Builder.getAppComponent(builder);

      @Override
      public Application get() {
        // Asks the AppComponent on every get instead of caching; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dataManagerProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheProvider =
        CacheDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.imageLoaderProvider =
            ImageLoaderDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.gsonProvider =
            DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.retrofitProvider =
            RetrofitDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.okHttpProvider =
            OkHttpDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceProvider =
            CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.serviceProvider =
            ServiceDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.preferencesProvider =
            PreferencesDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.repositoryProvider =
            RepositoryDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.settingsProvider =
            SettingsDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.storageProvider =
            UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.networkProvider =
            NetworkDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.loggerProvider =
        AnswerDraftBeanGreenDaoFactory
              .create(MembersInjectors.noOp(), applicationProvider);

    this.eventBusProvider =
                UserTagBeanGreenDaoFactory
                        .create(MembersInjectors.noOp(), applicationProvider);
    // contextProvider must exist before modelFactory, and modelFactory before modelProvider,
    // because each step reads the one before it.
    this.contextProvider =
                CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.modelFactory = CirclePostListBeanGreenDao_MembersInjector.create(contextProvider);

    this.modelProvider = CirclePostListBeanGreenDaoFactory
                                .create(modelFactory, applicationProvider);

    this.mapperProvider =
            CircleInfoGreenDaoFactory
                    .create(MembersInjectors.noOp(), applicationProvider);

    this.handlerProvider =
            HandlerDao_Factory
                    .create(MembersInjectors.noOp(), applicationProvider);

    this.callbackProvider =
            CallbackDao_Factory
                    .create(MembersInjectors.noOp(), applicationProvider);

    this.listenerProvider =
            ListenerDao_Factory
                    .create(MembersInjectors.noOp(), applicationProvider);

    // The twenty-three providers are passed by position, so their order must match the parameter
    // list of DynamicBeanMembersInjector.create; each one is assigned above this point.
    this.viewModelFactory = DynamicBeanMembersInjector.create(
            applicationProvider,
            dataManagerProvider,
            userInfoProvider,
            cacheProvider,
            imageLoaderProvider,
            gsonProvider,
            retrofitProvider,
            okHttpProvider,
            apiServiceProvider,
            serviceProvider,
            preferencesProvider,
            repositoryProvider,
            settingsProvider,
            storageProvider,
            networkProvider,
            loggerProvider,
            eventBusProvider,
            modelProvider,
            contextProvider,
            mapperProvider,
            handlerProvider,
            callbackProvider,
            listenerProvider
    );

    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      // Same pattern as applicationProvider: the AppComponent is captured once, and a null
      // RemoteServiceManager is rejected on each get.
      private final AppComponent appComponent = Builder.getAppComponent(builder);

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Reads viewModelFactory, so it can only come after that assignment.
    this.presenterProvider = AuthRepositoryFactory.create(viewModelFactory, serviceManagerProvider);

    this.serviceManagerFactory = ApiServiceFactory.create(serviceManagerProvider);

    // Start of a chain: mainPresenterFactory feeds presenterProviderFactory, which feeds
    // membersInjectorFactory, which feeds presenterGenerator, and each step must stay after the
    // one it reads.
    this.mainPresenterFactory =
            CertificationDetailHolder.create(
                    storageProvider,
                    dataManagerProvider,
                    presenterProvider,
                    applicationProvider,
                    serviceManagerFactory);

    this.presenterProviderFactory =
            UserInfoRepositoryFactory.create(mainPresenterFactory, serviceManagerProvider);

    this.membersInjectorFactory = CacheRepositoryMembers.create(presenterProviderFactory);

    this.presenterGenerator =
            CommentRepositoryFactory.create(membersInjectorFactory, serviceManagerProvider);

    this.viewProvider =
            WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Must precede detailProvider, which takes it together with the service manager and
    // Application providers.
    this.injectorFactory = SystemRepositoryFactory2.create(storageProvider, serviceProvider);

    this.detailProvider =
            SystemRepositoryFactory.create(injectorFactory, serviceManagerProvider, applicationProvider);

    this.viewFactory = CommentDao.create(MembersInjectors.noOp(), applicationProvider);

    // Gathers results of the chains above; the arguments are positional again, so their order must
    // match the create signature.
    this.certificationDetailPresenterMembersInjector =
            CertificationDetailPresenterMembersInjector.create(
                    applicationProvider,
                    presenterProvider,
                    presenterGenerator,
                    storageProvider,
                    viewProvider,
                    detailProvider,
                    viewFactory,
                    presenterProviderFactory
            );

    // The module read here is never null, because the setter and build both reject null.
    this.viewInstanceProvider =
        CertificationDetailViewFactory.create(Builder.getPresenterModule(builder));
    // DoubleCheck makes the presenter a single instance per component, created on the first get.
    this.activityProvider =
        DoubleCheck.provider(
            CertificationDetailPresenterFactory.create(
                certificationDetailPresenterMembersInjector,
                viewInstanceProvider));
    // Built last because it needs the memoized presenter provider.
    this.activityInjector = CertificationDetailActivityMembersInjector.create(activityProvider);
  }

  @Override
  public void inject(CertificationDetailActivity certificationDetailActivity) {
    activityInjector.injectMembers(certificationDetailActivity);
  }

  /**
   * Setters reject null immediately, and build rejects any input left unset.
   */
  public static final class Builder {
    private CertificationDetailViewModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Used by initialize and its anonymous factories to read the builder's fields.
     */
    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static CertificationDetailViewModule getPresenterModule(Builder builder) {
      return builder.presenterModule;
    }

    /**
     * Checks the module first, so when both inputs are missing the error names the module; each
     * successful call creates a new component with its own presenter.
     */
    public CertificationDetailComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            CertificationDetailViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCertificationDetailComponent(this);
    }

    public Builder certificationDetailPresenterModule(
        CertificationDetailViewModule certificationDetailViewModule) {
      // checkNotNull throws NullPointerException on null, so a null module fails here rather than
      // in build.
      this.presenterModule = Preconditions.checkNotNull(certificationDetailViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the module setter; the AppComponent is read later by both anonymous
      // factories.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
