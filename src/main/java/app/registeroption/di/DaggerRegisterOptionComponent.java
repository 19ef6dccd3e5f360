/*
 * Builds the object graph that injects a RegisterOptionsActivity, taking the Application and
 * RemoteServiceManager from a parent AppComponent and the View from a RegisterOptionModule. The
 * Builder must receive both before build() is called. The private constructor then runs initialize
 * once, which wires providers in dependency order: the Application bridge, a set of GreenDao
 * factories that each take that Application, repositories layered on the RemoteServiceManager
 * bridge, then the presenter and finally the activity injector. inject hands the activity to that
 * last injector. Only the presenter provider is wrapped in DoubleCheck, so one component instance
 * gives every injected activity the same presenter.
 */
package app.registeroption.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionComponent;
import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionsActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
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

import javax.inject.Provider;
import app.di.dao.TopDynamicBeanGreenDaoFactory;

/**
 * Instances come only from Builder.build, because the constructor is private. The only entry point
 * shown after construction is inject.
 */
public final class DaggerRegisterOptionComponent implements RegisterOptionComponent {
  /**
   * Every provider field is assigned once in initialize and read only there. Several DAO fields
   * carry names that differ from their element types, so match them by declared type when
   * rewiring.
   */
  private Provider<InfoDraftBeanGreenDao> musicAlbumBeanGreenDaoProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  /**
   * Serves as the service-manager source for apiServiceProvider and for each repository factory
   * below.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Assigned first in initialize, because every DAO factory and several injectors take it as an
   * argument.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<TopDynamicBeanGreenDao> topicListBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicDigBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> dynamicToolBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> userFollowBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> systemConversationBeanGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> qaListBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> rankBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * This is the only DAO provider built with a real members injector rather than a no-op one. It
   * depends on circlePostCommentBeanGreenDaoProvider, so that field must be assigned before it.
   */
  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> channelBeanGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> messageItemBeanGreenDaoProvider;

  /**
   * Filled from DynamicBeanMembersInjector with the Application and 22 DAO providers. It is
   * consumed only by AuthRepositoryFactory.
   */
  private MembersInjector<AuthRepository2> authRepository2MembersInjector;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private Provider<AuthRepository2> authRepository2Provider;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<RegisterOptionPresenter> registerOptionPresenterMembersInjector;

  /**
   * Unscoped on its own. The DoubleCheck wrapper is applied only when this provider is handed to
   * the activity injector.
   */
  private Provider<RegisterOptionPresenter> registerOptionPresenterProvider;

  private MembersInjector<RegisterOptionsActivity> registerOptionsActivityMembersInjector;

  /**
   * Reached only through Builder.build, after both the module and the parent component have been
   * checked as non-null.
   */
  private DaggerRegisterOptionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call reads the current value of the fields it is passed, so
   * moving an assignment below a call that uses it would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous Factory copies builder.appComponent when it is created, so later changes to
    // the Builder do not reach it. Each get() asks the parent again and throws
    // NullPointerException with the given message if the parent returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each plain DAO factory gets MembersInjectors.noOp(), so no field injection runs on the DAO.
    // The Application provider is its only input.
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.topicListBeanGreenDaoProvider =
        TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicCommentBeanGreenDaoProvider =
        DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.executorFactoryProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDigBeanGreenDaoProvider =
        DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicToolBeanGreenDaoProvider =
        DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.configFactoryProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userFollowBeanGreenDaoProvider =
        SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.groupInfoBeanGreenDaoProvider =
        GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.systemConversationBeanGreenDaoProvider =
        RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.qaListBeanGreenDaoProvider =
        InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.rankBeanGreenDaoProvider =
        QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.answerDigDaoFactoryProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.circlePostCommentBeanGreenDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Unlike its neighbours, this DAO gets CirclePostListBeanGreenDao_MembersInjector, which is
    // fed the circle post comment DAO provider assigned just above.
    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory
            .create(
                CirclePostListBeanGreenDao_MembersInjector.create(
                    circlePostCommentBeanGreenDaoProvider),
                applicationProvider);

    this.circleInfoGreenDaoProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelBeanGreenDaoProvider =
        MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.messageItemBeanGreenDaoProvider =
        PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.musicAlbumBeanGreenDaoProvider =
        InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Passes 23 providers by position: the Application, then 22 DAO providers. The wallet DAO is
    // not among them and is assigned later. The resulting injector must exist before
    // authRepository2Provider is built.
    this.authRepository2MembersInjector =
        DynamicBeanMembersInjector.create(
                applicationProvider,
                dynamicBeanGreenDaoProvider,
                dynamicDetailBeanV2GreenDaoProvider,
                topicListBeanGreenDaoProvider,
                dynamicCommentBeanGreenDaoProvider,
                executorFactoryProvider,
                dynamicDigBeanGreenDaoProvider,
                dynamicToolBeanGreenDaoProvider,
                configFactoryProvider,
                userFollowBeanGreenDaoProvider,
                groupInfoBeanGreenDaoProvider,
                systemConversationBeanGreenDaoProvider,
                qaListBeanGreenDaoProvider,
                userInfoBeanGreenDaoProvider,
                rankBeanGreenDaoProvider,
                answerDigDaoFactoryProvider,
                userTagBeanGreenDaoProvider,
                circlePostListBeanGreenDaoProvider,
                circlePostCommentBeanGreenDaoProvider,
                circleInfoGreenDaoProvider,
                channelBeanGreenDaoProvider,
                messageItemBeanGreenDaoProvider,
                musicAlbumBeanGreenDaoProvider);

    // Same bridge as applicationProvider, for the parent's RemoteServiceManager; a null return fails
    // fast.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Derived solely from the service manager bridge. Among the shown wiring, it is used only by
    // the UserInfoRepository2 injector.
    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);

    // Pairs the large DAO injector with the service manager. The later user info and presenter
    // injectors depend on this provider, so it must come first.
    this.authRepository2Provider =
        AuthRepositoryFactory.create(
            authRepository2MembersInjector, serviceManagerProvider);

    // Needs authRepository2Provider and apiServiceProvider, which is why both are assigned above.
    this.userInfoRepository2MembersInjector =
        UserInfoRepository2_MembersInjector.create(
            userInfoBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            authRepository2Provider,
            applicationProvider,
            apiServiceProvider);

    this.userInfoRepository2Provider =
        UserInfoRepositoryFactory
            .create(userInfoRepository2MembersInjector, serviceManagerProvider);

    // This creates a chain: CommentRepository needs UserInfoRepository2, which needs
    // AuthRepository2. So these three are built in that order.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector
            .create(userInfoRepository2Provider);

    this.commentRepositoryProvider =
        CommentRepositoryFactory
            .create(commentRepositoryMembersInjector, serviceManagerProvider);

    // Assigned here rather than with the other DAOs. Among the shown wiring, its only consumer is
    // the presenter injector a few steps below.
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Injects the user info DAO and the SystemConversationBeanGreenDao provider held in
    // userFollowBeanGreenDaoProvider.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector
            .create(userInfoBeanGreenDaoProvider, userFollowBeanGreenDaoProvider);

    this.systemRepositoryProvider =
        SystemRepositoryFactory
            .create(
                systemRepositoryMembersInjector,
                serviceManagerProvider,
                applicationProvider);

    // Collects the six providers the presenter's base-class fields need. All six must already be
    // assigned at this point.
    this.registerOptionPresenterMembersInjector =
        RegisterOptionPresenterMembersInjector
            .create(
                applicationProvider,
                authRepository2Provider,
                commentRepositoryProvider,
                userInfoBeanGreenDaoProvider,
                walletBeanGreenDaoProvider,
                systemRepositoryProvider);

    // The View comes from builder.module through RegisterOptionViewFactory, which reads the module
    // each time the presenter is built.
    this.registerOptionPresenterProvider =
        RegisterOptionPresenterFactory
            .create(
                registerOptionPresenterMembersInjector,
                RegisterOptionViewFactory.create(builder.module));

    // DoubleCheck makes the presenter and its whole graph be built lazily on the first get() and
    // then reused. Repeated injections through this component therefore share one presenter.
    this.registerOptionsActivityMembersInjector =
        RegisterOptionsActivityMembersInjector
            .create(DoubleCheck.provider(registerOptionPresenterProvider));
  }

  /**
   * Delegates entirely to the activity injector. Injecting a second activity through the same
   * component gives it the presenter created for the first.
   */
  @Override
  public void inject(RegisterOptionsActivity injectData) {
    registerOptionsActivityMembersInjector.injectMembers(injectData);
  }

  /**
   * Both setters reject null immediately, and build() rejects any input that was never set. A
   * half-configured component therefore cannot be constructed.
   */
  public static final class Builder {
    private RegisterOptionModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: calling appComponent(c).build() without registerOptionModule throws
     * IllegalStateException naming RegisterOptionModule. Each successful call returns a new
     * component with its own presenter cache.
     */
    public RegisterOptionComponent build() {
      if (module == null) {
        throw new IllegalStateException(RegisterOptionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterOptionComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so build() only ever sees a
     * missing module, never a null one.
     */
    public Builder registerOptionModule(RegisterOptionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
