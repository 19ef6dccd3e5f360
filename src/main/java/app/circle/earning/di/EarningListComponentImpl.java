/*
 * Builds the object graph behind EarningListActivity's presenter and injects the activity. The
 * builder collects an AppComponent and an EarningListViewModule; build checks both and calls the
 * private constructor, which runs initialize once. initialize wires providers bottom-up:
 * Application and RemoteServiceManager come from the AppComponent, the DAO providers are built on
 * the Application, repositories on DAOs and the service manager, and the presenter on those
 * repositories plus the view from the module. inject hands the activity to the members injector
 * built last, which links it to the presenter provider.
 */
package app.circle.earning.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.manager.earning.record.EarningListActivity;
import com.evratix.thinksnsplus.modules.circle.manager.earning.record.EarningListComponent;
import com.evratix.thinksnsplus.modules.circle.manager.earning.record.EarningListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.client.core.data.source.local.BaseCircleDep;
import app.client.core.data.source.local.BaseCircleRepositoryDep;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.client.core.data.source.local.EleventhLocalDao;
import app.client.core.data.source.local.EleventhLocalDao_Factory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.client.core.data.source.local.FourteenthLocalDao;
import app.client.core.data.source.local.FourteenthLocalDao_Factory;
import app.client.core.data.source.local.FourthLocalDao;
import app.client.core.data.source.local.FourthLocalDao_Factory;
import app.client.core.data.source.local.NinthLocalDao;
import app.client.core.data.source.local.NinthLocalDao_Factory;
import app.client.core.data.source.local.SeventhLocalDao;
import app.client.core.data.source.local.SeventhLocalDao_Factory;
import app.client.core.data.source.local.SixthLocalDao;
import app.client.core.data.source.local.SixthLocalDao_Factory;
import app.client.core.data.source.local.TenthLocalDao;
import app.client.core.data.source.local.TenthLocalDao_Factory;
import app.client.core.data.source.local.ThirdLocalDao;
import app.client.core.data.source.local.ThirdLocalDao_Factory;
import app.client.core.data.source.local.TwelfthLocalDao;
import app.client.core.data.source.local.TwelfthLocalDao_Factory;
import app.client.core.data.source.local.TwentiethLocalDao;
import app.client.core.data.source.local.TwentiethLocalDao_Factory;
import app.client.core.data.source.local.TwentyFirstLocalDao;
import app.client.core.data.source.local.TwentyFirstLocalDao_Factory;
import app.client.core.data.source.local.TwentySecondLocalDao;
import app.client.core.data.source.local.TwentySecondLocalDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BaseCircleRepositoryFactory;
import app.di.factory.BaseCircleRepositoryProvider;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

/**
 * All fields are assigned in initialize and never reassigned, so each provider keeps the
 * references it was given when it was created.
 */
public final class EarningListComponentImpl implements EarningListComponent {
  /**
   * Supplies WalletBeanGreenDao; its only reader is the presenter's members injector.
   */
  private Provider<WalletBeanGreenDao> dataSourceProvider;

  /**
   * Supplies BaseCircleDep, built on the Application with a no-op injector; its only reader is the
   * BaseCircleRepository injector.
   */
  private Provider<BaseCircleDep> gsonProvider;

  /**
   * Supplies AuthRepository2; read by the injector built through CertificationDetailHolder and by
   * the presenter's injector.
   */
  private Provider<AuthRepository2> dataManagerProvider;

  private Provider<SystemRepository> dataCacheProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<ApiServiceProvider> clientProvider;

  private Provider<UserInfoRepository2> pushServiceProvider;

  private Provider<CommentRepository> cacheServiceProvider;

  /**
   * Built from the Application, UserInfoRepository2, CirclePostCommentBeanGreenDao and
   * BaseCircleDep providers, then handed to the BaseCircleRepository provider.
   */
  private MembersInjector<BaseCircleRepository> injectorOfRepository;

  private Provider<BaseCircleRepository> repositoryProvider;

  /**
   * Backed by the builder's EarningListViewModule, so presenters receive whatever view that module
   * holds when get is called.
   */
  private Provider<EarningListContract.View> viewProvider;

  private MembersInjector<EarningListPresenter> injectorOfPresenter;

  private Provider<EarningListPresenter> presenterProvider;

  /**
   * Built last in initialize; inject delegates to it.
   */
  private MembersInjector<EarningListActivity> activityInjector;

  private Provider<Application> applicationProvider;

  /**
   * firstProvider through twentySecondProvider are DAO providers, each built on
   * applicationProvider, and all of them are passed to twentyThirdInjector.
   */
  private Provider<DynamicBeanGreenDao> firstProvider;

  private Provider<DynamicDetailBeanV2GreenDao> secondProvider;

  private Provider<ThirdLocalDao> thirdProvider;

  private Provider<FourthLocalDao> fourthProvider;

  private Provider<DynamicToolBeanGreenDao> fifthProvider;

  private Provider<SixthLocalDao> sixthProvider;

  private Provider<SeventhLocalDao> seventhProvider;

  private Provider<CommentedBeanGreenDao> eighthProvider;

  private Provider<NinthLocalDao> ninthProvider;

  private Provider<TenthLocalDao> tenthProvider;

  private Provider<EleventhLocalDao> eleventhProvider;

  private Provider<TwelfthLocalDao> twelfthProvider;

  private Provider<UserInfoBeanGreenDao> thirteenthProvider;

  private Provider<FourteenthLocalDao> fourteenthProvider;

  private Provider<AnswerDraftBeanGreenDao> fifteenthProvider;

  private Provider<UserTagBeanGreenDao> sixteenthProvider;

  private Provider<CirclePostCommentBeanGreenDao> seventeenthProvider;

  /**
   * Built from seventeenthProvider and given to the CirclePostListBeanGreenDao factory in place of
   * a no-op injector, the one DAO factory set up this way.
   */
  private MembersInjector<CirclePostListBeanGreenDao> seventeenthInjector;

  private Provider<CirclePostListBeanGreenDao> eighteenthProvider;

  private Provider<CircleInfoGreenDao> nineteenthProvider;

  private Provider<TwentiethLocalDao> twentiethProvider;

  private Provider<TwentyFirstLocalDao> twentyFirstProvider;

  private Provider<TwentySecondLocalDao> twentySecondProvider;

  /**
   * Members injector for AuthRepository2, built from applicationProvider and all twenty-two DAO
   * providers.
   */
  private MembersInjector<AuthRepository2> twentyThirdInjector;

  private MembersInjector<UserInfoRepository2> injectorOfPushService;

  private MembersInjector<CommentRepository> injectorOfCacheService;

  private MembersInjector<SystemRepository> injectorOfDataCache;

  @SuppressWarnings("unchecked")
  private void initialize(final EarningListComponentBuilder builder) {
    // Calls appComponent.Application() on every get instead of caching it; checkNotNull turns a
    // null result into a NullPointerException carrying the given message.
    this.applicationProvider =
        new Factory<Application>() {
          // Captured when the factory is created. build has already rejected a null appComponent,
          // so this is non-null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each DAO provider below is built the same way, from a no-op members injector plus the shared
    // applicationProvider.
    this.firstProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.secondProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.thirdProvider = ThirdLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fourthProvider = FourthLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fifthProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.sixthProvider = SixthLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.seventhProvider = SeventhLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.eighthProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.ninthProvider = NinthLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.tenthProvider = TenthLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.eleventhProvider = EleventhLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.twelfthProvider = TwelfthLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.thirteenthProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.fourteenthProvider = FourteenthLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fifteenthProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.sixteenthProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.seventeenthProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Must follow seventeenthProvider's assignment and precede eighteenthProvider, which takes
    // this injector.
    this.seventeenthInjector = CirclePostListBeanGreenDao_MembersInjector.create(seventeenthProvider);
    this.eighteenthProvider = CirclePostListBeanGreenDaoFactory.create(seventeenthInjector, applicationProvider);
    this.nineteenthProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.twentiethProvider = TwentiethLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.twentyFirstProvider = TwentyFirstLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.twentySecondProvider = TwentySecondLocalDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Takes applicationProvider and the twenty-two DAO providers, so it comes after all of them;
    // dataManagerProvider then consumes it.
    this.twentyThirdInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            firstProvider,
            secondProvider,
            thirdProvider,
            fourthProvider,
            fifthProvider,
            sixthProvider,
            seventhProvider,
            eighthProvider,
            ninthProvider,
            tenthProvider,
            eleventhProvider,
            twelfthProvider,
            thirteenthProvider,
            fourteenthProvider,
            fifteenthProvider,
            sixteenthProvider,
            eighteenthProvider,
            seventeenthProvider,
            nineteenthProvider,
            twentiethProvider,
            twentyFirstProvider,
            twentySecondProvider);
    // Same pattern as applicationProvider: a null RemoteServiceManager from appComponent fails at get
    // time with NullPointerException.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The AuthRepository2, UserInfoRepository2, CommentRepository, SystemRepository and
    // BaseCircleRepository providers each pair an injector with serviceManagerProvider, so they
    // are built after it.
    this.dataManagerProvider = AuthRepositoryFactory.create(twentyThirdInjector, serviceManagerProvider);
    this.clientProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Needs dataManagerProvider and clientProvider, so it has to come after both.
    this.injectorOfPushService =
        CertificationDetailHolder.create(
            thirteenthProvider, firstProvider, dataManagerProvider, applicationProvider, clientProvider);
    this.pushServiceProvider = UserInfoRepositoryFactory.create(injectorOfPushService, serviceManagerProvider);
    // The CommentRepository injector takes pushServiceProvider, so UserInfoRepository2's provider
    // must already exist.
    this.injectorOfCacheService = CacheRepositoryMembers.create(pushServiceProvider);
    this.cacheServiceProvider =
        CommentRepositoryFactory.create(injectorOfCacheService, serviceManagerProvider);
    this.dataSourceProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Reuses the UserInfoBeanGreenDao and NinthLocalDao providers already built for
    // twentyThirdInjector.
    this.injectorOfDataCache = SystemRepositoryFactory2.create(thirteenthProvider, ninthProvider);
    this.dataCacheProvider =
        SystemRepositoryFactory.create(injectorOfDataCache, serviceManagerProvider, applicationProvider);
    this.gsonProvider = BaseCircleRepositoryDep.create(MembersInjectors.noOp(), applicationProvider);
    // Needs pushServiceProvider, seventeenthProvider and gsonProvider, all assigned above.
    this.injectorOfRepository =
        BaseCircleRepositoryFactory.create(
            applicationProvider, pushServiceProvider, seventeenthProvider, gsonProvider);
    this.repositoryProvider = BaseCircleRepositoryProvider.create(injectorOfRepository, serviceManagerProvider);
    // Gathers seven providers: the Application, the four repositories (AuthRepository2,
    // CommentRepository, SystemRepository, BaseCircleRepository), UserInfoBeanGreenDao and
    // WalletBeanGreenDao.
    this.injectorOfPresenter =
        EarningListPresenter_MembersInjector.create(
            applicationProvider,
            dataManagerProvider,
            cacheServiceProvider,
            thirteenthProvider,
            dataSourceProvider,
            dataCacheProvider,
            repositoryProvider);
    // builder.module is non-null because build checked it; the value is captured now, so later
    // builder changes don't reach this component.
    this.viewProvider = EarningListViewProvider.create(builder.module);
    // Combines the presenter's members injector with the view provider; activityInjector is built
    // from this.
    this.presenterProvider = EarningListPresenter_Factory.create(injectorOfPresenter, viewProvider);
    this.activityInjector = EarningListActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(EarningListActivity activity) {
    // A null activity throws NullPointerException from EarningListActivityMembersInjector before
    // anything is injected.
    activityInjector.injectMembers(activity);
  }

  /**
   * Private, so build is the only way in, and both builder fields are checked before initialize
   * reads them.
   */
  private EarningListComponentImpl(EarningListComponentBuilder builder) {

    initialize(builder);
  }

  public static EarningListComponentBuilder newBuilder() {
    return new EarningListComponentBuilder();
  }

  /**
   * Collects the two required inputs. Setters may be called in any order and repeated; the last
   * value wins.
   */
  public static final class EarningListComponentBuilder {
    private EarningListViewModule module;

    private AppComponent appComponent;

    public EarningListComponentBuilder earningListPresenterModule(EarningListViewModule earningListPresenterModule) {
      // checkNotNull throws NullPointerException on a null module right here, so build's own check
      // only catches a setter that was never called.
      this.module = Preconditions.checkNotNull(earningListPresenterModule);
      return this;
    }

    public EarningListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each call creates a separate component with fresh providers built from the current module
     * and appComponent.
     */
    public EarningListComponent build() {
      if (module == null) {
        throw new IllegalStateException(EarningListViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EarningListComponentImpl(this);
    }

    /**
     * Private; newBuilder is the only way to obtain a builder.
     */
    private EarningListComponentBuilder() {}
  }
}
