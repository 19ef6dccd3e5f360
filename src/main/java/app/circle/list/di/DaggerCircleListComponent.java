/*
 * Assembles the circle list dependency graph from an AppComponent and a CircleListPresenterModule
 * and uses it to inject CircleListInjectData objects. The Builder checks that both inputs are
 * supplied, the private constructor hands the builder to initialize, and initialize creates every
 * provider and members injector in dependency-first order, storing each in a field. Each green DAO
 * is created from the application context; the repositories are layered on those DAOs and the
 * remote service manager; the circle list presenter provider takes its members injector, the
 * module's view, the circle info DAO and the base circle repository. inject then runs the last
 * injector built, which holds the presenter provider.
 */
package app.circle.list.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.all_circle.CircleListComponent;
import com.evratix.thinksnsplus.modules.circle.all_circle.CircleListContract;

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
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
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
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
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

public final class DaggerCircleListComponent implements CircleListComponent {
  /**
   * These fields are assigned in initialize rather than in the constructor, so they cannot be
   * final; each is read by a later step of initialize, and the last one by inject.
   */
  private Provider<Application> contextProvider;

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

  private Provider<UserInfoBeanGreenDao> userInfoBeanDaoProvider;

  private Provider<QAPublishBeanGreenDao> qaPublishBeanDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDraftBeanDaoProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanDaoProvider;

  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> musicAlbumListDaoProvider;

  private Provider<PostDraftBeanGreenDao> postDraftBeanDaoProvider;

  private Provider<InfoDraftBeanGreenDao> infoDraftBeanDaoProvider;

  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<CircleListPresenter> circleListPresenterMembersInjector;

  private Provider<CircleListContract.View> circleListViewProvider;

  private Provider<CircleListPresenter> circleListPresenterProvider;

  private Provider<BaseCircleDep> baseCircleDepProvider;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;

  private MembersInjector<CircleListInjectData> circleListInjectDataMembersInjector;

  /**
   * All wiring happens here during construction; build has already checked that both inputs are
   * set.
   */
  private DaggerCircleListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous factory reads builder.appComponent once, when it is created, so a later setter
    // call on the same builder does not reach this component; each get calls Application() again
    // and throws NullPointerException if it returns null.
    this.contextProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each of these DAO factories gets a no-op members injector plus the context provider; they
    // are created before anything that takes them as an argument, because a field still null at
    // that point would be passed on as null.
    this.dynamicBeanDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.dynamicDetailBeanV2DaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.topDynamicBeanDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.dynamicDetailBeanDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.dynamicToolBeanDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.dynamicCommentBeanDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.digedBeanDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.commentedBeanDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.systemConversationBeanDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.groupInfoBeanDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.rechargeSuccessBeanDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.infoListDataBeanDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.userInfoBeanDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.qaPublishBeanDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.answerDraftBeanDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.userTagBeanDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.circlePostCommentBeanDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    // The circle post comment DAO provider must already exist here, since the circle post list
    // DAO's injector is built from it; that DAO is the only one in this list created with an
    // injector other than the no-op one.
    this.circlePostListBeanMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanDaoProvider);
    this.circlePostListBeanDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanMembersInjector, contextProvider);
    this.circleInfoDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.musicAlbumListDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.postDraftBeanDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.infoDraftBeanDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    // This injector is made by DynamicBeanMembersInjector from the context and twenty-two DAO
    // providers, and it feeds AuthRepositoryFactory below.
    this.authRepositoryMembersInjector = DynamicBeanMembersInjector.create(contextProvider, dynamicBeanDaoProvider, dynamicDetailBeanV2DaoProvider, topDynamicBeanDaoProvider, dynamicDetailBeanDaoProvider, dynamicToolBeanDaoProvider, dynamicCommentBeanDaoProvider, digedBeanDaoProvider, commentedBeanDaoProvider, systemConversationBeanDaoProvider, groupInfoBeanDaoProvider, rechargeSuccessBeanDaoProvider, infoListDataBeanDaoProvider, userInfoBeanDaoProvider, qaPublishBeanDaoProvider, answerDraftBeanDaoProvider, userTagBeanDaoProvider, circlePostListBeanDaoProvider, circlePostCommentBeanDaoProvider, circleInfoDaoProvider, musicAlbumListDaoProvider, postDraftBeanDaoProvider, infoDraftBeanDaoProvider);
    // Like contextProvider, this looks up the RemoteServiceManager on every call and rejects null.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // AuthRepository2 is created with the service manager provider and the injector above; its
    // provider is reused by the user info repository injector and by the presenter injector.
    this.authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
    // The API service provider depends only on the service manager and must exist before the user
    // info repository injector that takes it.
    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
    this.userInfoRepositoryMembersInjector = UserInfoRepository2_MembersInjector.create(userInfoBeanDaoProvider, dynamicBeanDaoProvider, authRepositoryProvider, contextProvider, apiServiceProvider);
    // The chain user info repository, comment repository, then presenter injector must keep this
    // order, since each create call receives a provider stored by an earlier step.
    this.userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // The wallet DAO is made later than the other DAOs and is read only by the presenter injector
    // built after the system repository.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanDaoProvider, systemConversationBeanDaoProvider);
    // The system repository gets the context as well as the service manager, and its injector the
    // user info and system conversation DAOs.
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, contextProvider);
    // The presenter injector is fed the six base-presenter dependencies;
    // PresenterMembersInjectorFactory shows the order in which it sets them.
    this.circleListPresenterMembersInjector = PresenterMembersInjectorFactory.create(contextProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider);
    // The view comes from the builder's CircleListPresenterModule, which build has already
    // required to be set.
    this.circleListViewProvider = NotificationFieldHolder.create(builder.circleListPresenterModule);
    // baseCircleDepProvider must exist before the base circle repository injector, which also
    // takes the context, the user info repository and the circle post comment DAO; the repository
    // provider then gets that injector and the service manager.
    this.baseCircleDepProvider = BaseCircleRepositoryDep.create(MembersInjectors.noOp(), contextProvider);
    this.baseCircleRepositoryMembersInjector = BaseCircleRepositoryFactory.create(contextProvider, userInfoRepositoryProvider, circlePostCommentBeanDaoProvider, baseCircleDepProvider);
    this.baseCircleRepositoryProvider = BaseCircleRepositoryProvider.create(baseCircleRepositoryMembersInjector, serviceManagerProvider);
    // The presenter provider combines the members injector, the module's view, the circle info DAO
    // and the base circle repository; it is the last provider assembled and the only input to the
    // injector that inject uses.
    this.circleListPresenterProvider = CircleListPresenterFactory.create(circleListPresenterMembersInjector, circleListViewProvider, circleInfoDaoProvider, baseCircleRepositoryProvider);
    this.circleListInjectDataMembersInjector = DraftBoxPresenter.create(circleListPresenterProvider);
  }

  @Override
  public void inject(CircleListInjectData circleFragmentInjectData) {
    // Delegates entirely to the injector assembled last in initialize, so every object passed in
    // gets its fields from the same wiring.
    circleListInjectDataMembersInjector.injectMembers(circleFragmentInjectData);
  }

  /**
   * Collects the two required inputs; each setter rejects null at once with a NullPointerException
   * and returns the builder, so calls can be chained in either order.
   */
  public static final class Builder {
    private CircleListPresenterModule circleListPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder circleListPresenterModule(CircleListPresenterModule circleListPresenterModule) {
      this.circleListPresenterModule = Preconditions.checkNotNull(circleListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class when either input was never set, so a
     * component is never constructed with a null module or AppComponent.
     */
    public CircleListComponent build() {
      if (circleListPresenterModule == null) {
        throw new IllegalStateException(CircleListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself goes to the constructor, and initialize reads its two fields, so
      // building twice from one builder yields a second, separate set of providers.
      return new DaggerCircleListComponent(this);
    }
  }
}
