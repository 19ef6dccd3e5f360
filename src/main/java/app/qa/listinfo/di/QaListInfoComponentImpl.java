/*
 * Assembles, with Dagger's Provider and MembersInjector types, the object graph that fills a
 * QA_ListInfoFragment's injected members. The Builder takes a QAListInfoModule and a parent
 * AppComponent, and build checks both before the constructor runs initialize once. initialize
 * links providers in dependency order: Application and RemoteServiceManager from the parent
 * component, then the green DAO factories, then the repositories, and last the QAListInfoPresenter
 * and the fragment injector. Each provider keeps the providers it was created with, so the fields
 * form a graph fixed at construction, and inject drives the whole chain through its final
 * injector.
 */
package app.qa.listinfo.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.q_a.qa_main.qa_listinfo.QA_ListInfoComponent;
import com.evratix.thinksnsplus.modules.q_a.qa_main.qa_listinfo.QA_ListInfoConstact;
import com.evratix.thinksnsplus.modules.q_a.qa_main.qa_listinfo.QA_ListInfoFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.local.CircleInfoGreenDao_MembersInjector;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.local.CommentListDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.local.QaListDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.SystemRepositoryMembersInjector;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.BaseQaRepository;
import app.di.factory.BaseQaRepositoryFactory;
import app.di.factory.BaseQaRepositoryBinder;

import javax.inject.Provider;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDaoFactory;

public final class QaListInfoComponentImpl implements QA_ListInfoComponent {
  /**
   * Root of the graph: almost every DAO factory below, several repository injectors and the
   * presenter injector read the Application through this provider.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> rootFactory;

  private Provider<DynamicDetailBeanV2GreenDao> dataSourceFactory;

  private Provider<TopDynamicBeanGreenDao> databaseFactory;

  private Provider<DynamicDetailBeanGreenDao> networkFactory;

  private Provider<DynamicToolBeanGreenDao> cacheFactory;

  private Provider<DynamicCommentBeanGreenDao> preferenceFactory;

  private Provider<DigedBeanGreenDao> fileFactory;

  private Provider<CommentedBeanGreenDao> imageFactory;

  private Provider<SystemConversationBeanGreenDao> gsonFactory;

  private Provider<GroupInfoBeanGreenDao> retrofitFactory;

  private Provider<RechargeSuccessBeanGreenDao> okHttpFactory;

  private Provider<InfoListDataBeanGreenDao> loggerFactory;

  private Provider<UserInfoBeanGreenDao> apiFactory;

  private Provider<QAPublishBeanGreenDao> userFactory;

  private Provider<AnswerDraftBeanGreenDao> qaFactory;

  private Provider<UserTagBeanGreenDao> pageFactory;

  private Provider<CirclePostCommentBeanGreenDao> cacheProvider;

  private MembersInjector<CircleInfoGreenDao> cacheLazy;

  private Provider<CirclePostListBeanGreenDao> cacheInstanceProvider;

  private Provider<CircleInfoGreenDao> eventProvider;

  private Provider<MusicAlbumListBeanGreenDao> sharedPrefProvider;

  private Provider<PostDraftBeanGreenDao> configProvider;

  private Provider<InfoDraftBeanGreenDao> authProvider;

  private MembersInjector<AuthRepository2> cacheRepositoryLazy;

  /**
   * Second value taken from the parent component; every repository factory below (AuthRepository2,
   * CommentRepository, UserInfoRepository2, SystemRepository, BaseQaRepository) is built on it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> serviceProvider;

  private MembersInjector<UserInfoRepository2> listAdapterLazy;

  private Provider<UserInfoRepository2> listAdapterProvider;

  private Provider<WalletBeanGreenDao> dataProvider;

  private MembersInjector<CommentRepository> presenterLazy;

  private Provider<CommentRepository> presenterProvider;

  private Provider<ApiServiceProvider> api$di_releaseProvider;

  private MembersInjector<SystemRepository> dataLazy;

  private Provider<SystemRepository> dataProvider2;

  /**
   * Members injector applied to a QAListInfoPresenter after construction; it is handed to
   * presenterFactory rather than used directly here.
   */
  private MembersInjector<QAListInfoPresenter> injectorLazy;

  private Provider<QAListInfoPresenter> presenterFactory;

  private Provider<QaListDaoFactory> rxBusProvider;

  private MembersInjector<BaseQaRepository> gsonProvider;

  private Provider<BaseQaRepository> qaProvider;

  /**
   * Supplies the fragment's View contract from the module given to the Builder, so the presenter
   * talks back to that view.
   */
  private Provider<QA_ListInfoConstact.View> viewProvider;

  /**
   * The only injector that inject uses; it ends the chain that starts at applicationProvider.
   */
  private MembersInjector<QA_ListInfoFragment> injectorLazy2;

  /**
   * Private, so a component exists only through Builder.build, which has already checked that both
   * dependencies are set.
   */
  private QaListInfoComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are passed by value as they are assigned, so each provider must be assigned before any
   * line that passes it on. Calling one of them too early would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {
    // Copies appComponent from the builder in its instance initializer, so this provider keeps the
    // parent given at build time. On each get it asks the parent again.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public Application get() {
        // A null Application from the parent fails here with Dagger's NullPointerException
        // message, not later inside a DAO.
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The noOp members injector means no field injection runs on the DAO after its factory builds
    // it; only the Application is passed to its constructor.
    this.rootFactory = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dataSourceFactory = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.databaseFactory = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.networkFactory = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheFactory = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.preferenceFactory = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileFactory = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.imageFactory = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.gsonFactory = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.retrofitFactory = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.okHttpFactory = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.loggerFactory = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.apiFactory = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userFactory = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaFactory = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.pageFactory = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // cacheProvider is assigned first because this injector wraps it, and cacheInstanceProvider
    // then takes this injector. The order of these three lines cannot be swapped.
    this.cacheLazy = CircleInfoGreenDao_MembersInjector.create(cacheProvider);
    this.cacheInstanceProvider = CirclePostListBeanGreenDaoFactory.create(cacheLazy, applicationProvider);
    this.eventProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.sharedPrefProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.configProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.authProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Takes every DAO provider assigned above plus the Application, so it must stay after all of
    // them. serviceProvider then builds on it.
    this.cacheRepositoryLazy = DynamicBeanMembersInjector.create(applicationProvider, rootFactory, dataSourceFactory, databaseFactory, networkFactory, cacheFactory, preferenceFactory, fileFactory, imageFactory, gsonFactory, retrofitFactory, okHttpFactory, loggerFactory, apiFactory, userFactory, qaFactory, pageFactory, cacheInstanceProvider, cacheProvider, eventProvider, sharedPrefProvider, configProvider, authProvider);
    // Same fail-fast delegation as the Application provider, for the RemoteServiceManager from the
    // parent component.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // AuthRepository2 combines the DAO-heavy injector with the remote service manager. It is
    // reused by the CommentRepository injector and the presenter injector.
    this.serviceProvider = AuthRepositoryFactory.create(cacheRepositoryLazy, serviceManagerProvider);
    this.api$di_releaseProvider = ApiServiceFactory.create(serviceManagerProvider);
    // CommentRepository's members injector depends on serviceProvider and api$di_releaseProvider,
    // so both must exist first. That chain runs RemoteServiceManager, then AuthRepository2, then
    // CommentRepository, then UserInfoRepository2.
    this.presenterLazy = CertificationDetailHolder.create(apiFactory, rootFactory, serviceProvider, applicationProvider, api$di_releaseProvider);
    this.presenterProvider = CommentRepositoryFactory.create(presenterLazy, serviceManagerProvider);
    // UserInfoRepository2's injector depends on the CommentRepository provider, which is why
    // presenterProvider is assigned just before it.
    this.listAdapterLazy = CacheRepositoryMembers.create(presenterProvider);
    this.listAdapterProvider = UserInfoRepositoryFactory.create(listAdapterLazy, serviceManagerProvider);
    this.dataProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // SystemRepository gets field injection from the user-info and system-conversation DAO
    // providers, and gets the service manager and Application through its factory.
    this.dataLazy = SystemRepositoryMembersInjector.create(apiFactory, gsonFactory);
    this.dataProvider2 = SystemRepositoryFactory.create(dataLazy, serviceManagerProvider, applicationProvider);
    // Needs listAdapterProvider, dataProvider and dataProvider2, so those must already be assigned
    // above.
    this.injectorLazy = QAListInfoPresenter_MembersInjector.create(applicationProvider, serviceProvider, listAdapterProvider, apiFactory, dataProvider, dataProvider2);
    // Reads builder.presenterModule, which build has already checked is non-null.
    this.viewProvider = QAListInfoModule_ProvideViewFactory.create(builder.presenterModule);
    // BaseQaRepository is injected with the Application, the QA publish and answer-draft DAOs, and
    // the CommentRepository provider. The result is wrapped by qaProvider for the presenter.
    this.gsonProvider = BaseQaRepositoryBinder.create(applicationProvider, userFactory, qaFactory, presenterProvider);
    this.qaProvider = BaseQaRepositoryFactory.create(gsonProvider, serviceManagerProvider);
    this.rxBusProvider = CommentListDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The presenter factory brings together the members injector, the view, the QA repository, the
    // SystemRepository and the rxBusProvider DAO. None is wrapped for caching here, so every get
    // calls through to these providers.
    this.presenterFactory = QAListInfoPresenter_Factory.create(injectorLazy, viewProvider, qaProvider, dataProvider2, rxBusProvider);
    // The fragment's members injector pulls a presenter from presenterFactory each time it
    // injects.
    this.injectorLazy2 = QAListInfoFragment_MembersInjector.create(presenterFactory);
  }

  /**
   * The caller owns the fragment and passes it in. Its fields are set in place, and calling inject
   * again repeats the whole provider chain for it.
   */
  @Override
  public void inject(QA_ListInfoFragment injectData) {
    injectorLazy2.injectMembers(injectData);
  }

  /**
   * Collects the two required dependencies. Each setter rejects null at once, and build rejects
   * any dependency left unset.
   */
  public static final class Builder {
    private QAListInfoModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks presenterModule before appComponent, so when both are missing the error names the
     * module. Each call returns a new component with its own provider graph.
     */
    public QA_ListInfoComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(QAListInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new QaListInfoComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null module, so the field is
     * never set to null.
     */
    public Builder presenterModule(QAListInfoModule qA_listInfoFragmentPresenterModule) {
      this.presenterModule = Preconditions.checkNotNull(qA_listInfoFragmentPresenterModule);
      return this;
    }

    /**
     * The parent component supplies the Application and the RemoteServiceManager; both are read
     * lazily through the anonymous factories in initialize.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
