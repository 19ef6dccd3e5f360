/*
 * Wires the object graph for the rank type list screen and injects it into a RankTypeListActivity.
 * The builder collects an AppComponent and a RankTypeListPresenterModule. The constructor's
 * initialize step then chains providers from the application and the remote service manager,
 * through the GreenDao DAO providers and the repositories, up to one presenter provider. inject
 * hands that presenter to the activity. The fields hold only providers and injectors, and objects
 * are obtained from them when inject runs.
 */
package app.rank.typelist;

import android.app.Application;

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
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.social.core.data.source.repository.BaseRankRepository;
import app.social.core.data.source.repository.BaseRankRepositoryFactory;
import app.social.core.data.source.repository.BaseRankRepositoryMembersInjector;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.rank.type_list.RankTypeListActivity;
import com.evratix.thinksnsplus.modules.rank.type_list.RankTypeListComponent;
import com.evratix.thinksnsplus.modules.rank.type_list.RankTypeListContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankTypeListComponentImpl implements RankTypeListComponent {
  /**
   * Supplies the RemoteServiceManager from the AppComponent; it is assigned part-way through
   * initialize, just before the first repository factory that needs it.
   */
  private Provider<RemoteServiceManager> serviceManager;

  private Provider<Application> application;

  private Provider<DynamicBeanGreenDao> dynamicBeanDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2DaoProvider;

  private Provider<TopDynamicBeanGreenDao> topDynamicBeanDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> dynamicDetailBeanDaoProvider;

  private Provider<DynamicToolBeanGreenDao> dynamicToolBeanDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanDaoProvider;

  private Provider<DigedBeanGreenDao> digedBeanDaoProvider;

  private Provider<CommentedBeanGreenDao> commentedBeanDaoProvider;

  private Provider<SystemConversationBeanGreenDao> systemConversationBeanDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupInfoBeanDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> rechargeSuccessBeanDaoProvider;

  private Provider<InfoListDataBeanGreenDao> infoListDataBeanDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> qaPublishBeanDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDraftBeanDaoProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanDaoProvider;

  /**
   * Unlike the other DAO providers, which get a no-op members injector, the circle post list DAO
   * gets a real one fed with the circle post comment DAO provider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> musicAlbumListDaoProvider;

  private Provider<PostDraftBeanGreenDao> postDraftBeanDaoProvider;

  private Provider<InfoDraftBeanGreenDao> infoDraftBeanDaoProvider;

  /**
   * Built by DynamicBeanMembersInjector.create and used as the members injector that
   * AuthRepositoryFactory applies to AuthRepository2.
   */
  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  private Provider<AuthRepository2> authRepository;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<BaseRankRepository> baseRankRepositoryMembersInjector;

  private Provider<BaseRankRepository> baseRankRepositoryProvider;

  private MembersInjector<RankTypeListPresenter> rankTypeListPresenterMembersInjector;

  private Provider<RankTypeListContract.View> rootViewProvider;

  /**
   * Wrapped in DoubleCheck, so every get on one component returns the same presenter, created on
   * first use; none of the other providers here is wrapped this way.
   */
  private Provider<RankTypeListPresenter> rankTypeListPresenterProvider;

  private MembersInjector<RankTypeListActivity> rankTypeListActivityMembersInjector;

  /**
   * Components are made only through builder().build(), which has already checked both inputs
   * before this runs.
   */
  private RankTypeListComponentImpl(RankTypeListComponentBuilder builder) {
    initialize(builder);
  }

  public static RankTypeListComponentBuilder builder() {
    return new RankTypeListComponentBuilder();
  }

  /**
   * Order matters: each assignment reads fields set by earlier ones, and a provider field read
   * before its assignment would be captured as null. For example,
   * circlePostListBeanMembersInjector must follow circlePostCommentBeanDaoProvider, and
   * authRepository must follow both authRepositoryMembersInjector and serviceManager.
   */
  private void initialize(final RankTypeListComponentBuilder builder) {
    this.application = new Factory<Application>() {
      // The AppComponent is copied out of the builder when this provider is created, so later
      // changes to the builder do not reach it. Every get asks the AppComponent again and fails
      // with a NullPointerException if it returns null.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // These no-op DAO providers depend only on application, so their order among themselves does
    // not matter, as long as each comes before its first use.
    this.dynamicBeanDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicDetailBeanV2DaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.topDynamicBeanDaoProvider =
        TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicDetailBeanDaoProvider =
        DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicToolBeanDaoProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicCommentBeanDaoProvider =
        DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.digedBeanDaoProvider =
        DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.commentedBeanDaoProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.systemConversationBeanDaoProvider =
        SystemConversationBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), application);
    this.groupInfoBeanDaoProvider =
        GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.rechargeSuccessBeanDaoProvider =
        RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(),
            application);
    this.infoListDataBeanDaoProvider =
        InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.qaPublishBeanDaoProvider =
        QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.answerDraftBeanDaoProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.userTagBeanDaoProvider =
        UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.circlePostCommentBeanDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(),
            application);
    this.circlePostListBeanMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanDaoProvider);
    this.circlePostListBeanDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(circlePostListBeanMembersInjector, application);
    this.circleInfoDaoProvider =
        CircleInfoGreenDaoFactory.create(
            MembersInjectors.noOp(), application);
    this.musicAlbumListDaoProvider =
        MusicAlbumListBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), application);
    this.postDraftBeanDaoProvider =
        PostDraftBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), application);
    this.infoDraftBeanDaoProvider =
        InfoDraftBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), application);
    // This injector receives the application and every DAO provider built so far. The wallet DAO
    // is not among them, because it is created further down and only reaches the presenter
    // injector.
    this.authRepositoryMembersInjector =
        DynamicBeanMembersInjector.create(
            application,
            dynamicBeanDaoProvider,
            dynamicDetailBeanV2DaoProvider,
            topDynamicBeanDaoProvider,
            dynamicDetailBeanDaoProvider,
            dynamicToolBeanDaoProvider,
            dynamicCommentBeanDaoProvider,
            digedBeanDaoProvider,
            commentedBeanDaoProvider,
            systemConversationBeanDaoProvider,
            groupInfoBeanDaoProvider,
            rechargeSuccessBeanDaoProvider,
            infoListDataBeanDaoProvider,
            userInfoBeanGreenDaoProvider,
            qaPublishBeanDaoProvider,
            answerDraftBeanDaoProvider,
            userTagBeanDaoProvider,
            circlePostListBeanDaoProvider,
            circlePostCommentBeanDaoProvider,
            circleInfoDaoProvider,
            musicAlbumListDaoProvider,
            postDraftBeanDaoProvider,
            infoDraftBeanDaoProvider);
    // Follows the same pattern as the application provider: it reads appComponent on each get and
    // rejects a null result.
    this.serviceManager = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.authRepository =
        AuthRepositoryFactory.create(
            authRepositoryMembersInjector, serviceManager);
    this.apiServiceProvider =
        ApiServiceFactory.create(serviceManager);
    // The user info repository injector takes authRepository, so it has to come after it; the
    // comment repository injector below in turn takes userInfoRepositoryProvider.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository2_MembersInjector.create(
            userInfoBeanGreenDaoProvider,
            dynamicBeanDaoProvider,
            authRepository,
            application,
            apiServiceProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManager);
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManager);
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider,
            systemConversationBeanDaoProvider);
    // Unlike the comment and auth repository factories, the system repository factory also
    // receives the application alongside the service manager.
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManager, application);
    // The rank repository injector needs only the application; its factory then adds the service
    // manager.
    this.baseRankRepositoryMembersInjector = BaseRankRepositoryMembersInjector.create(application);
    this.baseRankRepositoryProvider =        BaseRankRepositoryFactory.create(
            baseRankRepositoryMembersInjector, serviceManager);
    // The presenter injector receives the base-presenter dependencies plus the user info and rank
    // repositories; the view provider goes to the presenter factory instead.
    this.rankTypeListPresenterMembersInjector =
        RankTypeListPresenter_MembersInjector.create(
            application,
            authRepository,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider,
            userInfoRepositoryProvider,
            baseRankRepositoryProvider);
    // The view comes from the module the builder required, through RankTypeListViewFactory, which
    // rejects a null view when get is called.
    this.rootViewProvider = RankTypeListViewFactory.create(builder.module);
    // Because of the DoubleCheck wrapper, repeated inject calls on one component hand every
    // activity the same presenter.
    this.rankTypeListPresenterProvider =
        DoubleCheck.provider(
            RankTypeListPresenter_Factory.create(
                rankTypeListPresenterMembersInjector, rootViewProvider));
    this.rankTypeListActivityMembersInjector =
        RankTypeListActivityMembersInjector.create(rankTypeListPresenterProvider);
  }

  @Override
  public void inject(RankTypeListActivity injectData) {
    // inject only delegates: the activity's presenter is set through
    // rankTypeListActivityMembersInjector, which draws on rankTypeListPresenterProvider.
    rankTypeListActivityMembersInjector.injectMembers(injectData);
  }

  /**
   * Both setters reject null immediately with a NullPointerException, and build refuses to run
   * until both have been set. As a result, the component constructor always sees a non-null module
   * and AppComponent.
   */
  public static final class RankTypeListComponentBuilder {
    private RankTypeListPresenterModule module;

    private AppComponent appComponent;

    private RankTypeListComponentBuilder() {
    }

    public RankTypeListComponentBuilder rankTypeListPresenterModule(RankTypeListPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public RankTypeListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Calling build twice creates two independent components, each with its own DoubleCheck
     * presenter provider and therefore its own presenter.
     */
    public RankTypeListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            RankTypeListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RankTypeListComponentImpl(this);
    }
  }
}
