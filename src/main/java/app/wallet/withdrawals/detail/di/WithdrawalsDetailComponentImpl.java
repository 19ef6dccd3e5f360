/*
 * Assembles a graph of Dagger providers for the withdrawals detail screen, ending in the activity
 * injector that inject calls. initialize runs once from the private constructor and assigns every
 * field in dependency order, and inject is the only instance method that then uses the graph.
 * Repositories stack in layers: DAO providers sit on the application provider, authRepository on
 * those DAOs plus the service manager, userInfoRepository2 on authRepository, and
 * commentRepository and billRepository on userInfoRepository2. The presenter's members injector
 * gathers eight of these providers, and the view comes from the module given to the Builder.
 */
package app.wallet.withdrawals.detail.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailActivity;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailComponent;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailConstract;

import dagger.internal.MembersInjectors;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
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
import app.di.dao.EleventhAuthDao;
import app.di.dao.EleventhAuthDao_Factory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FourteenthAuthDao;
import app.di.dao.FourteenthAuthDao_Factory;
import app.di.dao.FourthAuthDao;
import app.di.dao.FourthAuthDao_Factory;
import app.di.dao.SeventhAuthDao;
import app.di.dao.SeventhAuthDao_Factory;
import app.di.dao.SharedCacheDao;
import app.di.dao.SharedCacheDao_Factory;
import app.di.dao.SixteenthAuthDao;
import app.di.dao.SixteenthAuthDao_Factory;
import app.di.dao.SixthAuthDao;
import app.di.dao.SixthAuthDao_Factory;
import app.di.dao.TenthAuthDao;
import app.di.dao.TenthAuthDao_Factory;
import app.di.dao.ThirdAuthDao;
import app.di.dao.ThirdAuthDao_Factory;
import app.di.dao.TwelfthAuthDao;
import app.di.dao.TwelfthAuthDao_Factory;
import app.di.dao.TwentiethAuthDao;
import app.di.dao.TwentiethAuthDao_Factory;
import app.di.dao.TwentyFirstAuthDao;
import app.di.dao.TwentyFirstAuthDao_Factory;
import app.di.dao.TwentySecondAuthDao;
import app.di.dao.TwentySecondAuthDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.WithdrawalsListBeanGreenDao;
import app.di.dao.WithdrawalsListBeanGreenDao_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.BillRepository;
import app.di.factory.BillRepositoryFactory;
import app.di.factory.BillDaoProvider;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Component for the withdrawals detail screen. It takes the Application and RemoteServiceManager from
 * AppComponent, builds the DAOs and repositories the presenter needs from them, and injects the
 * presenter into the activity. Instances come only from Builder.
 */
public final class WithdrawalsDetailComponentImpl implements WithdrawalsDetailComponent {
  /**
   * Wraps appComponent.Application(); every DAO factory below takes this provider.
   */
  private Provider<Application> application;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<ThirdAuthDao> thirdAuthDaoProvider;

  private Provider<FourthAuthDao> fourthAuthDaoProvider;

  /**
   * Provider of DynamicToolBeanGreenDao, passed with the other DAO providers into
   * DynamicBeanMembersInjector.
   */
  private Provider<DynamicToolBeanGreenDao> executorFactory;

  private Provider<SixthAuthDao> sixthAuthDaoProvider;

  private Provider<SeventhAuthDao> seventhAuthDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactory;

  private Provider<SharedCacheDao> sharedCacheDaoProvider;

  private Provider<TenthAuthDao> tenthAuthDaoProvider;

  private Provider<EleventhAuthDao> eleventhAuthDaoProvider;

  private Provider<TwelfthAuthDao> twelfthAuthDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;

  private Provider<FourteenthAuthDao> fourteenthAuthDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactory;

  private Provider<SixteenthAuthDao> sixteenthAuthDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDao;

  /**
   * Unlike the other DAOs here, CirclePostListBeanGreenDao gets a real members injector, fed by
   * circlePostCommentBeanGreenDao, instead of MembersInjectors.noOp().
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<TwentiethAuthDao> twentiethAuthDaoProvider;

  private Provider<TwentyFirstAuthDao> twentyFirstAuthDaoProvider;

  private Provider<TwentySecondAuthDao> twentySecondAuthDaoProvider;

  /**
   * Built by DynamicBeanMembersInjector.create from the application provider and 22 DAO providers,
   * then used by AuthRepositoryFactory.
   */
  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  /**
   * Wraps appComponent.serviceManager(); each repository factory below takes it alongside its
   * members injector.
   */
  private Provider<RemoteServiceManager> serviceManager;

  private Provider<AuthRepository2> authRepository;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  private Provider<UserInfoRepository2> userInfoRepository2;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepository;

  private Provider<WalletBeanGreenDao> walletBeanGreenDao;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepository;

  private Provider<WithdrawalsListBeanGreenDao> withdrawalsListBeanGreenDao;

  private MembersInjector<BillRepository> billRepositoryMembersInjector;

  private Provider<BillRepository> billRepository;

  private MembersInjector<WithdrawalsDetailPresenter> presenterMembersInjector;

  /**
   * Yields the view held by the Builder's presenterModule.
   */
  private Provider<WithdrawalsDetailConstract.View> rootView;

  private Provider<WithdrawalsDetailPresenter> presenter;

  /**
   * End of the graph; inject goes only through this injector.
   */
  private MembersInjector<WithdrawalsDetailActivity> activityMembersInjector;

  /**
   * All wiring runs here, once; the builder's values are read only during this call, so later
   * changes to the Builder's fields do not reach this component.
   */
  private WithdrawalsDetailComponentImpl(Builder builder) {

    initialize(builder);
  }

  /**
   * Returns an empty Builder; presenterModule and appComponent must both be set before build.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  // Builds the provider graph; each provider is created after the ones it depends on.
  private void initialize(final Builder builder) {
    // appComponent is copied out of the builder when this factory is created, and every get()
    // checks that Application() did not return null, throwing NullPointerException with the given
    // message if it did.
    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Most DAO providers take MembersInjectors.noOp(), an injector that does nothing, so they
    // depend on the application provider alone.
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.thirdAuthDaoProvider =
        ThirdAuthDao_Factory.create(MembersInjectors.noOp(), application);
    this.fourthAuthDaoProvider =
        FourthAuthDao_Factory.create(MembersInjectors.noOp(), application);
    this.executorFactory =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.sixthAuthDaoProvider =
        SixthAuthDao_Factory.create(MembersInjectors.noOp(), application);
    this.seventhAuthDaoProvider =
        SeventhAuthDao_Factory.create(MembersInjectors.noOp(), application);
    this.configFactory =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.sharedCacheDaoProvider =
        SharedCacheDao_Factory.create(MembersInjectors.noOp(), application);
    this.tenthAuthDaoProvider =
        TenthAuthDao_Factory.create(MembersInjectors.noOp(), application);
    this.eleventhAuthDaoProvider =
        EleventhAuthDao_Factory.create(MembersInjectors.noOp(), application);
    this.twelfthAuthDaoProvider =
        TwelfthAuthDao_Factory.create(MembersInjectors.noOp(), application);
    this.userInfoBeanGreenDao =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.fourteenthAuthDaoProvider =
        FourteenthAuthDao_Factory.create(MembersInjectors.noOp(), application);
    this.answerDigDaoFactory =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.sixteenthAuthDaoProvider =
        SixteenthAuthDao_Factory.create(MembersInjectors.noOp(), application);
    this.circlePostCommentBeanGreenDao =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    // Must come after circlePostCommentBeanGreenDao is assigned: create receives the field's
    // current value, and an unassigned field would be passed as null.
    this.circlePostListBeanGreenDaoMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDao);
    // Uses the injector just built, so it has to follow it.
    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, application);
    this.circleInfoGreenDaoProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.twentiethAuthDaoProvider =
        TwentiethAuthDao_Factory.create(MembersInjectors.noOp(), application);
    this.twentyFirstAuthDaoProvider =
        TwentyFirstAuthDao_Factory.create(MembersInjectors.noOp(), application);
    this.twentySecondAuthDaoProvider =
        TwentySecondAuthDao_Factory.create(MembersInjectors.noOp(), application);
    // Every DAO provider listed here has to be assigned above, since create receives the field
    // values as they stand at this point.
    this.authRepositoryMembersInjector =
        DynamicBeanMembersInjector
            .create(
                application,
                dynamicBeanGreenDaoProvider,
                dynamicDetailBeanV2GreenDaoProvider,
                thirdAuthDaoProvider,
                fourthAuthDaoProvider,
                executorFactory,
                sixthAuthDaoProvider,
                seventhAuthDaoProvider,
                configFactory,
                sharedCacheDaoProvider,
                tenthAuthDaoProvider,
                eleventhAuthDaoProvider,
                twelfthAuthDaoProvider,
                userInfoBeanGreenDao,
                fourteenthAuthDaoProvider,
                answerDigDaoFactory,
                sixteenthAuthDaoProvider,
                circlePostListBeanGreenDaoProvider,
                circlePostCommentBeanGreenDao,
                circleInfoGreenDaoProvider,
                twentiethAuthDaoProvider,
                twentyFirstAuthDaoProvider,
                twentySecondAuthDaoProvider);
    // Same pattern as application: appComponent is copied now, and serviceManager() is checked for
    // null on each get().
    this.serviceManager =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // authRepository joins the large DAO injector with the service manager; the
    // userInfoRepository2 injector below needs it, so this order is fixed.
    this.authRepository =
        AuthRepositoryFactory
            .create(authRepositoryMembersInjector, serviceManager);
    // Depends only on the service manager and feeds the userInfoRepository2 injector.
    this.apiServiceProvider =
        ApiServiceFactory
            .create(serviceManager);
    // The injector from CertificationDetailHolder.create takes userInfoBeanGreenDao,
    // dynamicBeanGreenDaoProvider, authRepository, application and apiServiceProvider, all
    // assigned above.
    this.userInfoRepository2MembersInjector =
        CertificationDetailHolder
            .create(
                userInfoBeanGreenDao,
                dynamicBeanGreenDaoProvider,
                authRepository,
                application,
                apiServiceProvider);
    this.userInfoRepository2 =
        UserInfoRepositoryFactory
            .create(userInfoRepository2MembersInjector, serviceManager);
    // commentRepository and billRepository both get injectors built only from userInfoRepository2,
    // so both depend on it being assigned first.
    this.commentRepositoryMembersInjector =
        CacheRepositoryMembers
            .create(userInfoRepository2);
    this.commentRepository =
        CommentRepositoryFactory
            .create(commentRepositoryMembersInjector, serviceManager);
    // walletBeanGreenDao is used only by the presenter injector, not by any repository.
    this.walletBeanGreenDao =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    // SystemRepository's injector reuses userInfoBeanGreenDao and sharedCacheDaoProvider made
    // earlier; SystemRepositoryFactory also takes the application provider.
    this.systemRepositoryMembersInjector =
        SystemRepositoryFactory2
            .create(userInfoBeanGreenDao, sharedCacheDaoProvider);
    this.systemRepository =
        SystemRepositoryFactory
            .create(systemRepositoryMembersInjector, serviceManager, application);
    // Used only by the presenter injector.
    this.withdrawalsListBeanGreenDao =
        WithdrawalsListBeanGreenDao_Factory.create(MembersInjectors.noOp(), application);
    this.billRepositoryMembersInjector =
        BillDaoProvider
            .create(userInfoRepository2);
    this.billRepository =
        BillRepositoryFactory
            .create(billRepositoryMembersInjector, serviceManager);
    // Passes the eight providers the presenter needs; of the DAOs only userInfoBeanGreenDao,
    // walletBeanGreenDao and withdrawalsListBeanGreenDao reach the presenter directly, the rest
    // only through repositories.
    this.presenterMembersInjector =
        WithdrawalsDetailPresenterMembersInjector
            .create(
                application,
                authRepository,
                commentRepository,
                userInfoBeanGreenDao,
                walletBeanGreenDao,
                systemRepository,
                withdrawalsListBeanGreenDao,
                billRepository);
    // Reads builder.presenterModule now; each get() returns that module's view, failing with
    // NullPointerException if the view is null.
    this.rootView =
        WithdrawalsDetailViewFactory.create(builder.presenterModule);
    // Each get() on this factory constructs a new presenter with the view and then runs
    // presenterMembersInjector on it.
    this.presenter =
        WithdrawalsDetailPresenterFactory
            .create(presenterMembersInjector, rootView);
    // Last step, since it needs the presenter provider.
    this.activityMembersInjector =
        WithdrawalsDetailActivityMembersInjector
            .create(presenter);
  }

  @Override
  public void inject(WithdrawalsDetailActivity withdrawalsDetailActivity) {
    // The activity injector throws NullPointerException for a null activity before the presenter
    // provider is used.
    activityMembersInjector.injectMembers(withdrawalsDetailActivity);
  }

  /**
   * Collects the two inputs; each setter rejects null at once through Preconditions.checkNotNull
   * and returns the builder for chaining.
   */
  public static final class Builder {
    private WithdrawalsDetailPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first unset input, checking presenterModule
     * before appComponent; with neither set, the message names WithdrawalsDetailPresenterModule.
     */
    public WithdrawalsDetailComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            WithdrawalsDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WithdrawalsDetailComponentImpl(this);
    }

    /**
     * Calling a setter again replaces the earlier value; build uses whatever is set at that
     * moment.
     */
    public Builder presenterModule(WithdrawalsDetailPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
