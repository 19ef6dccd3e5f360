/*
 * Builds the object graph that gives a ReportReviewActivity its presenter. The Builder takes an
 * AppComponent and a ReportReviewPresenterModule, and build() refuses to continue while either is
 * missing. The constructor then runs initialize once, which wires the providers in dependency
 * order. The Application and RemoteServiceManager come from the AppComponent, the DAO providers
 * are built from the application, and the repositories sit on those DAOs and the service manager.
 * The presenter combines the repositories with the view held by the module, and inject hands the
 * presenter provider to the activity's members injector.
 */
package report.review.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.manager.report.ReporReviewContract;
import com.evratix.thinksnsplus.modules.circle.manager.report.ReportReviewActivity;
import com.evratix.thinksnsplus.modules.circle.manager.report.ReportReviewComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.BaseCircleDep;
import app.di.dao.BaseCircleRepositoryDep;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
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
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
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
import app.di.factory.BaseCircleRepositoryProvider;
import app.di.factory.BaseCircleRepositoryFactory;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;

/**
 * Every field is assigned exactly once, inside initialize, which runs from the constructor.
 */
public final class DaggerReportReviewComponent implements ReportReviewComponent {
  private Provider<Application> application;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  /**
   * From here on, several DAO provider fields are named after other DAOs. The declared type shows
   * what each one holds: this field, for example, is filled from TopDynamicBeanGreenDaoFactory.
   */
  private Provider<TopDynamicBeanGreenDao> followFansBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> digedBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> circleInfoGreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> commentedBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> topicListBeanGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> infoListBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> qaListInfoBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> executorFactoryProvider;

  private Provider<MusicAlbumListBeanGreenDao> musicAlbumListBeanGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> rechargeSuccessBeanGreenDaoProvider;

  private Provider<InfoDraftBeanGreenDao> feedTypeGreenDaoProvider;

  private MembersInjector<AuthRepository2> authRepository2MembersInjector;

  private Provider<RemoteServiceManager> serviceManager;

  private Provider<AuthRepository2> authRepository2Provider;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<BaseCircleDep> baseCircleDepProvider;

  private MembersInjector<BaseCircleRepository> circleRepositoryMembersInjector;

  private Provider<BaseCircleRepository> circleRepository;

  /**
   * Fills in the presenter's members from the application and the repository and DAO providers
   * before the presenter is handed out.
   */
  private MembersInjector<ReportReviewPresenter> reportReviewPresenterMembersInjector;

  /**
   * Supplies the view that the presenter is built for; it comes from the builder's module.
   */
  private Provider<ReporReviewContract.View> reviewView;

  /**
   * Makes ReportReviewPresenter instances from the members injector above and the view provider.
   * It is the only input to the activity injector.
   */
  private Provider<ReportReviewPresenter> presenter;

  private MembersInjector<ReportReviewActivity> reviewActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerReportReviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call reads the provider fields at the moment it runs.
   * If an assignment moved below its first use, a null field would be passed in. For example, the
   * auth repository injector must be assigned before authRepository2Provider is built.
   */
  private void initialize(final Builder builder) {
    // The anonymous factory copies appComponent when it is created. Each get() asks the
    // AppComponent again, and checkNotNull turns a null Application into a NullPointerException
    // carrying the given message.
    this.application = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Most DAO providers follow this pattern: a no-op members injector plus the application
    // provider.
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.<DynamicBeanGreenDao>noOp(), application);
    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDao>noOp(), application);
    this.followFansBeanGreenDaoProvider =
        TopDynamicBeanGreenDaoFactory.create(
            MembersInjectors.<TopDynamicBeanGreenDao>noOp(), application);
    this.digedBeanGreenDaoProvider =
        DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.<DynamicDetailBeanGreenDao>noOp(), application);
    this.circleInfoGreenDaoProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.<DynamicToolBeanGreenDao>noOp(), application);
    this.dynamicCommentBeanGreenDaoProvider =
        DynamicCommentBeanGreenDaoFactory.create(
            MembersInjectors.<DynamicCommentBeanGreenDao>noOp(), application);
    this.commentedBeanGreenDaoProvider =
        DigedBeanGreenDaoFactory.create(
            MembersInjectors.<DigedBeanGreenDao>noOp(), application);
    this.configFactoryProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.<CommentedBeanGreenDao>noOp(), application);
    this.systemConversationBeanGreenDaoProvider =
        SystemConversationBeanGreenDaoFactory.create(
            MembersInjectors.<SystemConversationBeanGreenDao>noOp(), application);
    this.groupInfoBeanGreenDaoProvider =
        GroupInfoBeanGreenDaoFactory.create(
            MembersInjectors.<GroupInfoBeanGreenDao>noOp(), application);
    this.topicListBeanGreenDaoProvider =
        RechargeSuccessBeanGreenDaoFactory.create(
            MembersInjectors.<RechargeSuccessBeanGreenDao>noOp(), application);
    this.infoListBeanGreenDaoProvider =
        InfoListDataBeanGreenDaoFactory.create(
            MembersInjectors.<InfoListDataBeanGreenDao>noOp(), application);
    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(
            MembersInjectors.<UserInfoBeanGreenDao>noOp(), application);
    this.qaListInfoBeanGreenDaoProvider =
        QAPublishBeanGreenDaoFactory.create(
            MembersInjectors.<QAPublishBeanGreenDao>noOp(), application);
    this.answerDigDaoFactoryProvider =
        AnswerDraftBeanGreenDaoFactory.create(
            MembersInjectors.<AnswerDraftBeanGreenDao>noOp(), application);
    this.userTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoFactory.create(
            MembersInjectors.<UserTagBeanGreenDao>noOp(), application);
    this.circlePostCommentBeanGreenDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(
            MembersInjectors.<CirclePostCommentBeanGreenDao>noOp(), application);
    // The circle post list DAO is the one DAO factory here whose injector is not a no-op. Its
    // injector is fed the circle post comment DAO provider, so that provider must be assigned
    // first.
    this.circlePostListBeanGreenDaoMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(
            circlePostListBeanGreenDaoMembersInjector, application);
    this.executorFactoryProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.<CircleInfoGreenDao>noOp(), application);
    this.musicAlbumListBeanGreenDaoProvider =
        MusicAlbumListBeanGreenDaoFactory.create(
            MembersInjectors.<MusicAlbumListBeanGreenDao>noOp(), application);
    this.rechargeSuccessBeanGreenDaoProvider =
        PostDraftBeanGreenDaoFactory.create(
            MembersInjectors.<PostDraftBeanGreenDao>noOp(), application);
    this.feedTypeGreenDaoProvider =
        InfoDraftBeanGreenDaoFactory.create(MembersInjectors.<InfoDraftBeanGreenDao>noOp(), application);
    // The AuthRepository2 members injector gets the application and every DAO provider built so
    // far. The wallet DAO provider is built later and is not among them.
    this.authRepository2MembersInjector =
        DynamicBeanMembersInjector.create(
            application,
            dynamicBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            followFansBeanGreenDaoProvider,
            digedBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            dynamicCommentBeanGreenDaoProvider,
            commentedBeanGreenDaoProvider,
            configFactoryProvider,
            systemConversationBeanGreenDaoProvider,
            groupInfoBeanGreenDaoProvider,
            topicListBeanGreenDaoProvider,
            infoListBeanGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            qaListInfoBeanGreenDaoProvider,
            answerDigDaoFactoryProvider,
            userTagBeanGreenDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            executorFactoryProvider,
            musicAlbumListBeanGreenDaoProvider,
            rechargeSuccessBeanGreenDaoProvider,
            feedTypeGreenDaoProvider);
    // Follows the same pattern as the application factory: the AppComponent is captured once and
    // its serviceManager() result is null-checked on every get(). It must come before the
    // repository factories that take serviceManager.
    this.serviceManager = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The auth repository provider pairs its injector with the service manager. Later steps depend
    // on it: the user info repository injector and the presenter injector both take this provider.
    this.authRepository2Provider =
        AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManager);
    // The API service provider depends only on the service manager.
    this.apiServiceProvider = ApiServiceFactory.create(serviceManager);
    // The user info repository injector needs the auth repository and the API service providers,
    // so both must already be assigned.
    this.userInfoRepository2MembersInjector =
        UserInfoRepository2_MembersInjector.create(
            userInfoBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            authRepository2Provider,
            application,
            apiServiceProvider);
    this.userInfoRepository2Provider =
        UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManager);
    // The comment repository's injector takes only the user info repository provider, so that
    // provider is built first.
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepository2Provider);
    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManager);
    // Within this component, the wallet DAO provider is passed only to the presenter's members
    // injector.
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.<WalletBeanGreenDao>noOp(), application);
    // The system repository injector takes the user info and system conversation DAOs. Its factory
    // additionally takes the service manager and the application.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(
            userInfoBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManager, application);
    // Supplies BaseCircleDep from the application with a no-op injector. The BaseCircleRepository
    // injector below depends on it.
    this.baseCircleDepProvider =
        BaseCircleRepositoryDep.create(MembersInjectors.<BaseCircleDep>noOp(), application);
    // Although this call is named as a repository factory, the assigned type shows that it returns
    // the MembersInjector for BaseCircleRepository. The actual Provider is made on the next step,
    // with the service manager.
    this.circleRepositoryMembersInjector =
        BaseCircleRepositoryFactory.create(
            application,
            userInfoRepository2Provider,
            circlePostCommentBeanGreenDaoProvider,
            baseCircleDepProvider);
    this.circleRepository =
        BaseCircleRepositoryProvider.create(circleRepositoryMembersInjector, serviceManager);
    // Gathers the application plus six repository and DAO providers, so every repository chain
    // above must already be wired.
    this.reportReviewPresenterMembersInjector =
        ReportReviewPresenter_MembersInjector.create(
            application,
            authRepository2Provider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider,
            circleRepository);
    // Reads the module stored in the builder. build() guarantees it is not null, although the view
    // inside it may still be.
    this.reviewView = ReportReviewViewFactory.create(builder.reportReviewPresenterModule);
    this.presenter =
        ReportReviewPresenter_Factory.create(reportReviewPresenterMembersInjector, reviewView);
    // The activity injector depends only on the presenter provider, which makes this the last link
    // in the chain.
    this.reviewActivityMembersInjector = ReportReviewActivity_MembersInjector.create(presenter);
  }

  /**
   * Delegates the injection to the activity members injector, so the activity gets its presenter
   * from the provider assembled in initialize.
   */
  @Override
  public void inject(ReportReviewActivity reportReviewedActivity) {
    reviewActivityMembersInjector.injectMembers(reportReviewedActivity);
  }

  /**
   * Collects the two inputs the component needs; setters can be called in any order before
   * build().
   */
  public static final class Builder {
    private ReportReviewPresenterModule reportReviewPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder reportReviewPresenterModule(
        ReportReviewPresenterModule reportReviewPresenterModule) {
      // A null module is rejected here with a NullPointerException, instead of being stored until
      // build().
      this.reportReviewPresenterModule = Preconditions.checkNotNull(reportReviewPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException, naming the missing class, when either input is unset. The
     * module is checked first.
     */
    public ReportReviewComponent build() {
      if (reportReviewPresenterModule == null) {
        throw new IllegalStateException(
            ReportReviewPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportReviewComponent(this);
    }
  }
}
