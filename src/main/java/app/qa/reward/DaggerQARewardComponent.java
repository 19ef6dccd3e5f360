/*
 * Builds the dependency graph for the reward screen and uses it to inject a QARewardActivity.
 * Builder collects a QARewardPresenterModule and an AppComponent, and build() checks both before
 * calling the private constructor, which runs initialize(). initialize() wires every provider from
 * providers created before it, drawing Application and RemoteServiceManager from AppComponent,
 * down to one presenter provider. inject() then runs the activity members injector, which is
 * handed that presenter provider. A component can only be obtained through builder().build().
 */
package app.qa.reward;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.q_a.reward.QARewardActivity;
import com.evratix.thinksnsplus.modules.q_a.reward.QARewardComponent;
import com.evratix.thinksnsplus.modules.q_a.reward.QARewardContract;

import dagger.internal.MembersInjectors;

import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.BaseQaRepository;
import app.di.factory.BaseQaRepositoryBinder;
import app.di.factory.BaseQaRepositoryFactory;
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
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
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
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * All fields are assigned once in initialize() and afterwards only read, through inject(); nothing
 * reassigns them later.
 */
public final class DaggerQARewardComponent implements QARewardComponent {
  /**
   * Application taken from AppComponent on each get(); every DAO factory below is built on it.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> walletRepositoryProvider;

  private Provider<DynamicDetailBeanV2GreenDao> commentRepositoryProvider;

  private Provider<TopDynamicBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> walletBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> systemRepositoryFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> qaSearchBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> qaRepositoryProvider;

  private Provider<CommentedBeanGreenDao> qaCommentProvider;

  private Provider<SystemConversationBeanGreenDao> qaTopicProvider;

  private Provider<GroupInfoBeanGreenDao> qaAnswerProvider;

  private Provider<RechargeSuccessBeanGreenDao> qaQuestionProvider;

  private Provider<InfoListDataBeanGreenDao> qaSearchProvider;

  private Provider<UserInfoBeanGreenDao> qaUserProvider;

  private Provider<QAPublishBeanGreenDao> qaReplyProvider;

  private Provider<AnswerDraftBeanGreenDao> qaVoteProvider;

  private Provider<UserTagBeanGreenDao> qaFollowProvider;

  private Provider<CirclePostCommentBeanGreenDao> qaRewardProvider;

  /**
   * Members injector for CirclePostListBeanGreenDao, fed from qaRewardProvider; this DAO is the
   * only one here built with a real injector instead of MembersInjectors.noOp().
   */
  private MembersInjector<CirclePostListBeanGreenDao> rewardMembersInjector;

  private Provider<CirclePostListBeanGreenDao> rewardProvider;

  private Provider<CircleInfoGreenDao> qaCollectProvider;

  private Provider<MusicAlbumListBeanGreenDao> qaLikeProvider;

  private Provider<PostDraftBeanGreenDao> qaAttachProvider;

  private Provider<InfoDraftBeanGreenDao> qaPayProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Members injector for AuthRepository2 that carries the Application provider and each DAO
   * provider assigned before it.
   */
  private MembersInjector<AuthRepository2> qaPresenterMembersInjector;

  /**
   * ApiServiceProvider derived from serviceManagerProvider; only the UserInfoRepository2 injector
   * reads it.
   */
  private Provider<ApiServiceProvider> serviceManagerHolder;

  private Provider<AuthRepository2> authRepositoryProvider;

  private MembersInjector<UserInfoRepository2> chatRepositoryMembersInjector;

  private Provider<UserInfoRepository2> repositoryProvider;

  private MembersInjector<CommentRepository> repositoryMembersInjector;

  private Provider<CommentRepository> repositoryFactoryProvider;

  private Provider<WalletBeanGreenDao> userInfoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<BaseQaRepository> baseQARepositoryMembersInjector;

  private Provider<BaseQaRepository> baseQARepositoryProvider;

  private MembersInjector<QARewardPresenter> presenterMembersInjector;

  private Provider<QARewardContract.View> rootViewProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() creates and injects the presenter and every later
   * get() on this component returns that same instance.
   */
  private Provider<QARewardPresenter> presenterProvider;

  private MembersInjector<QARewardActivity> activityMembersInjector;

  private DaggerQARewardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are wired in dependency order: each create() call keeps the references it is given,
   * so a field must be assigned before it is passed on, or the later create() would capture null.
   * Only provider and injector objects are built here; the two anonymous factories read
   * AppComponent only when get() is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>() {
      // The AppComponent is copied out of the builder now, so setting a different one on the
      // builder afterwards does not reach this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // A null return surfaces as a NullPointerException with this message when get() is called,
        // not when build() runs.
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each DAO factory receives a no-op members injector and the Application provider; none is
    // wrapped in DoubleCheck, unlike presenterProvider.
    this.walletRepositoryProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepositoryProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.walletBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemRepositoryFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaSearchBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaRepositoryProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaCommentProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaTopicProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaAnswerProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaQuestionProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaSearchProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaUserProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaReplyProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaVoteProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaFollowProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaRewardProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Has to come after qaRewardProvider is assigned, because the injector keeps that provider
    // reference.
    this.rewardMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(qaRewardProvider);
    // Uses rewardMembersInjector, so it must follow the line above.
    this.rewardProvider = CirclePostListBeanGreenDaoFactory.create(rewardMembersInjector, applicationProvider);
    this.qaCollectProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaLikeProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaAttachProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaPayProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Gathers the Application provider and every DAO provider assigned so far into one injector,
    // later passed to AuthRepositoryFactory; the WalletBeanGreenDao provider is created further
    // down and is not part of it.
    this.qaPresenterMembersInjector = DynamicBeanMembersInjector.create(applicationProvider, walletRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryFactoryProvider, qaSearchBeanGreenDaoProvider, qaRepositoryProvider, qaCommentProvider, qaTopicProvider, qaAnswerProvider, qaQuestionProvider, qaSearchProvider, qaUserProvider, qaReplyProvider, qaVoteProvider, qaFollowProvider, rewardProvider, qaRewardProvider, qaCollectProvider, qaLikeProvider, qaAttachProvider, qaPayProvider);
    // This reads RemoteServiceManager lazily from AppComponent and rejects a null result, in the same
    // way as applicationProvider.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Takes qaPresenterMembersInjector and serviceManagerProvider, so both must already be
    // assigned.
    this.authRepositoryProvider = AuthRepositoryFactory.create(qaPresenterMembersInjector, serviceManagerProvider);
    this.serviceManagerHolder = ApiServiceFactory.create(serviceManagerProvider);
    // The UserInfoRepository2 injector needs authRepositoryProvider and serviceManagerHolder,
    // which is why those two are created just before it.
    this.chatRepositoryMembersInjector = UserInfoRepository2_MembersInjector.create(qaUserProvider, walletRepositoryProvider, authRepositoryProvider, applicationProvider, serviceManagerHolder);
    this.repositoryProvider = UserInfoRepositoryFactory.create(chatRepositoryMembersInjector, serviceManagerProvider);
    // CommentRepository's injector takes the UserInfoRepository2 provider, so repositoryProvider
    // must already be set.
    this.repositoryMembersInjector = CommentRepository_MembersInjector.create(repositoryProvider);
    this.repositoryFactoryProvider = CommentRepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);
    // The WalletBeanGreenDao provider is created only now, where the presenter injector is the
    // first to take it.
    this.userInfoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // SystemRepository is injected with the UserInfoBeanGreenDao and
    // SystemConversationBeanGreenDao providers, and its factory also takes RemoteServiceManager
    // and Application.
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(qaUserProvider, qaTopicProvider);
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // BaseQaRepository's injector takes Application, the QAPublishBeanGreenDao and
    // AnswerDraftBeanGreenDao providers, and the UserInfoRepository2 provider.
    this.baseQARepositoryMembersInjector = BaseQaRepositoryBinder.create(applicationProvider, qaReplyProvider, qaVoteProvider, repositoryProvider);
    this.baseQARepositoryProvider = BaseQaRepositoryFactory.create(baseQARepositoryMembersInjector, serviceManagerProvider);
    // The presenter injector takes Application, the auth, comment, system and base QA repositories
    // and the UserInfoBean and WalletBean DAOs, so it must follow all of them.
    this.presenterMembersInjector = QARewardPresenter_MembersInjector.create(applicationProvider, authRepositoryProvider, repositoryFactoryProvider, qaUserProvider, userInfoProvider, systemRepositoryProvider, baseQARepositoryProvider);
    // Captures the module set on the builder; build() has already rejected a missing module, so it
    // is never null here.
    this.rootViewProvider = QARewardPresenterModule_ProvideViewFactory.create(builder.qARewardPresenterModule);
    // The view and the presenter injector must both exist before the memoized presenter provider
    // is made.
    this.presenterProvider = DoubleCheck.provider(QARewardPresenter_Factory.create(presenterMembersInjector, rootViewProvider));
    this.activityMembersInjector = QARewardActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(QARewardActivity injectData) {
    // presenterProvider is memoized, so every activity injected through this one component is
    // handed the same presenter provider, which yields one shared presenter.
    activityMembersInjector.injectMembers(injectData);
  }

  public static final class Builder {
    private QARewardPresenterModule qARewardPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public QARewardComponent build() {
      // Both dependencies are required; a missing one fails here with IllegalStateException naming
      // its class, before any provider is wired.
      if (qARewardPresenterModule == null) {
        throw new IllegalStateException(QARewardPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQARewardComponent(this);
    }

    public Builder qARewardPresenterModule(QARewardPresenterModule qARewardPresenterModule) {
      // Passing null fails at once with NullPointerException instead of later in build().
      this.qARewardPresenterModule = Preconditions.checkNotNull(qARewardPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as the module setter; the value is read only when build() runs
      // initialize().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
