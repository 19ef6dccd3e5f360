/*
 * Builds the dependency graph for the message review screen and uses it to inject a
 * MessageReviewActivity. The Builder requires both an AppComponent and a
 * MessageReviewPresenterModule. The constructor then calls initialize, which wires providers in
 * dependency order: the application context, the DAO providers, the injector passed to the auth
 * repository factory, the remote service manager, the repositories, and last the presenter and the
 * activity injector. inject hands the activity to the activity injector, which pulls the presenter
 * through this chain. The presenter provider is wrapped in DoubleCheck, so every activity injected
 * through one component instance receives the same presenter.
 */
package app.home.message.review;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.home.message.messagereview.MessageReviewActivity;
import com.evratix.thinksnsplus.modules.home.message.messagereview.MessageReviewComponent;
import com.evratix.thinksnsplus.modules.home.message.messagereview.MessageReviewContract;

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
import app.di.factory.MessageRepository;
import app.core.main.data.source.repository.MessageRepositoryFactory;
import app.core.main.data.source.repository.MessageRepositoryMembersInjector;
import app.core.main.data.source.repository.NotificationRepository;
import app.core.main.data.source.repository.NotificationRepositoryFactory;
import app.core.main.data.source.repository.NotificationRepositoryMembersInjector;

import app.di.dao.AnswerBeanGreenDao;
import app.core.main.data.source.local.AnswerBeanGreenDao_Factory;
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
import app.di.dao.DigedBeanGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao_Factory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FeedTypeBeanGreenDao;
import app.di.dao.FeedTypeBeanGreenDao_Factory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao_Factory;
import app.di.dao.MusicAlbumBeanGreenDao;
import app.di.dao.MusicAlbumBeanGreenDao_Factory;
import app.di.dao.NewsBeanGreenDao;
import app.di.dao.NewsBeanGreenDao_Factory;
import app.di.dao.QuestionBeanGreenDao;
import app.di.dao.QuestionBeanGreenDao_Factory;
import app.di.dao.QuestionCommentBeanGreenDao;
import app.di.dao.QuestionCommentBeanGreenDao_Factory;
import app.di.dao.RechargeBeanGreenDao;
import app.di.dao.RechargeBeanGreenDao_Factory;
import app.di.dao.SystemConfigBeanGreenDao;
import app.di.dao.SystemConfigBeanGreenDao_Factory;
import app.di.dao.TopicBeanGreenDao;
import app.di.dao.TopicBeanGreenDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageReviewComponent implements MessageReviewComponent {
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<Application> context;

  private Provider<ApiServiceProvider> dataProvider;

  private MembersInjector<AuthRepository2> authMembersInjector;

  private Provider<AuthRepository2> authRepository;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository2> userInfoRepository;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepository;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDao;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<TopicBeanGreenDao> topicBeanGreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicToolBeanGreenDao> dynamicToolBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> digedBeanGreenDao;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConfigBeanGreenDao> systemConfigBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;

  private Provider<RechargeBeanGreenDao> rechargeBeanGreenDaoProvider;

  private Provider<MusicAlbumBeanGreenDao> musicAlbumBeanGreenDaoProvider;

  private Provider<QuestionBeanGreenDao> questionBeanGreenDaoProvider;

  private Provider<AnswerBeanGreenDao> answerBeanGreenDaoProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<NewsBeanGreenDao> newsBeanGreenDaoProvider;

  private Provider<QuestionCommentBeanGreenDao> questionCommentBeanGreenDaoProvider;

  private Provider<FeedTypeBeanGreenDao> feedTypeBeanGreenDaoProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDao;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepository;

  /**
   * data and data2 hold the MessageRepository and NotificationRepository providers. Each is paired
   * with its own members injector, and both go to the presenter injector.
   */
  private MembersInjector<MessageRepository> dataMembersInjector;

  private Provider<MessageRepository> data;

  private MembersInjector<NotificationRepository> dataMembersInjector2;

  private Provider<NotificationRepository> data2;

  private MembersInjector<MessageReviewPresenter> presenterMembersInjector;

  private Provider<MessageReviewContract.View> provideMessageReviewView;

  private Provider<MessageReviewPresenter> presenterProvider;

  private MembersInjector<MessageReviewActivity> activityMembersInjector;

  /**
   * Private, so the Builder is the only way in. build() calls this only after checking that both
   * the module and the app component are set.
   */
  private DaggerMessageReviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the raw Provider cast used when the presenter provider is
   * wrapped in DoubleCheck.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.appComponent into its own field while initialize runs,
    // so later changes to the builder do not affect it. A null Application from the app component
    // throws NullPointerException instead of reaching the DAO factories.
    this.context = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Every DAO provider here, except the circle post list one, is built with a no-op members
    // injector and the context provider.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.topicBeanGreenDaoProvider = TopicBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.dynamicCommentBeanGreenDaoProvider = DynamicCommentBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);
    // Filled from the same factory as dynamicToolBeanGreenDaoProvider on the next line. The two
    // are separate provider objects and go into different parameter slots of
    // DynamicBeanMembersInjector.create.
    this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.dynamicToolBeanGreenDaoProvider = DynamicToolBeanGreenDaoFactory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.digedBeanGreenDao = DigedBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.configFactoryProvider = CommentedBeanGreenDaoFactory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.systemConfigBeanGreenDaoProvider = SystemConfigBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.groupInfoBeanGreenDaoProvider = GroupInfoBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.rechargeBeanGreenDaoProvider = RechargeBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.musicAlbumBeanGreenDaoProvider = MusicAlbumBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);
    userInfoBeanGreenDao = UserInfoBeanGreenDaoFactory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.questionBeanGreenDaoProvider = QuestionBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.answerBeanGreenDaoProvider = AnswerBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.proxyInstance(MembersInjectors.noOp(),this.context);

    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.proxyInstance(MembersInjectors.noOp(),this.context);
    // The circle post comment DAO provider must be assigned first, because the circle post list
    // injector is built from it. Moving this line above the previous one would capture a null
    // provider.
    circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);

    // This is the one DAO provider that gets a real members injector, so each circle post list DAO
    // it produces has its comment DAO dependency set.
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.proxyInstance(circlePostListBeanGreenDaoMembersInjector,this.context);

    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.proxyInstance(MembersInjectors.noOp(),this.context);

    this.newsBeanGreenDaoProvider = NewsBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);

    this.questionCommentBeanGreenDaoProvider = QuestionCommentBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);
    this.feedTypeBeanGreenDaoProvider = FeedTypeBeanGreenDao_Factory.proxyInstance(MembersInjectors.noOp(),this.context);

    // Takes the context and twenty-two DAO providers, so every DAO field above must be assigned
    // before this call. The result is stored as authMembersInjector and is what
    // AuthRepositoryFactory uses to finish each auth repository it creates.
    this.authMembersInjector = DynamicBeanMembersInjector.create(
            this.context,
            dynamicBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            topicBeanGreenDaoProvider,
            dynamicCommentBeanGreenDaoProvider,
            executorFactoryProvider,
            dynamicToolBeanGreenDaoProvider,
            digedBeanGreenDao,
            configFactoryProvider,
            systemConfigBeanGreenDaoProvider,
            groupInfoBeanGreenDaoProvider,
            rechargeBeanGreenDaoProvider,
            musicAlbumBeanGreenDaoProvider,
            userInfoBeanGreenDao,
            questionBeanGreenDaoProvider,
            answerBeanGreenDaoProvider,
            userTagBeanGreenDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            newsBeanGreenDaoProvider,
            questionCommentBeanGreenDaoProvider,
            feedTypeBeanGreenDaoProvider
    );

    // Built the same way as the context factory, and it rejects a null service manager. Every
    // repository factory below takes it, so it must be assigned before them.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The auth repository has to exist before the user-info injector is built, because that
    // injector takes authRepository as an input.
    this.authRepository = AuthRepositoryFactory.create(authMembersInjector, serviceManagerProvider);

    // The API service provider is derived from the service manager and is only used by the
    // user-info injector on the next statement.
    this.dataProvider = ApiServiceFactory.create(serviceManagerProvider);

    // This starts a chain in which each step reads the field assigned just before it: user-info
    // injector, user-info repository, comment repository injector, comment repository. Moving any
    // step earlier would pass a null provider to its factory.
    this.userInfoRepositoryMembersInjector = CertificationDetailHolder.create(userInfoBeanGreenDao, dynamicBeanGreenDaoProvider, authRepository, context, dataProvider);

    this.userInfoRepository = UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CacheRepositoryMembers.create(userInfoRepository);
    this.commentRepository = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // Assigned here rather than with the other DAOs because only the presenter injector below
    // reads it.
    this.walletBeanGreenDao = WalletBeanGreenDaoFactory.proxyInstance(MembersInjectors.noOp(),this.context);
    // The system repository's injector needs the user-info and system-config DAO providers, and
    // both are assigned above.
    this.systemRepositoryMembersInjector =
        SystemRepositoryFactory2.create(userInfoBeanGreenDao, systemConfigBeanGreenDaoProvider);
    this.systemRepository = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, context);

    // The MessageRepository injector needs the context, the user-info repository, the user-info
    // DAO and the system repository, so it must come after all four.
    this.dataMembersInjector =
        MessageRepositoryMembersInjector.create(this.context, this.userInfoRepository, this.userInfoBeanGreenDao, this.systemRepository);
    this.data = MessageRepositoryFactory.create(dataMembersInjector, serviceManagerProvider);
    this.dataMembersInjector2 = NotificationRepositoryMembersInjector.create(this.userInfoRepository);
    this.data2 = NotificationRepositoryFactory.create(dataMembersInjector2, serviceManagerProvider);
    // The presenter injector receives nine providers. Among them are both message-related
    // repositories (data and data2) and the shared repositories and DAOs built above.
    this.presenterMembersInjector =
        MessageReviewPresenterModule_PresenterMembersInjectorFactory.create(this.context, this.authRepository, this.commentRepository, this.userInfoBeanGreenDao, this.walletBeanGreenDao, this.systemRepository, this.data, this.data2, this.userInfoRepository);
    // The view comes from the presenter module, which build() has already guaranteed is non-null.
    this.provideMessageReviewView = MessageReviewPresenterModule_ProvideMessageReviewViewFactory.create(builder.presenterModule);
    // DoubleCheck keeps the first presenter it creates, and every later get() on this component
    // returns that same object. Each activity injected here therefore shares one presenter with
    // one view.
    this.presenterProvider = DoubleCheck.provider((Provider) MessageReviewPresenterFactory.create(this.presenterMembersInjector, this.provideMessageReviewView));
    // Built last because it needs the cached presenter provider from the previous line.
    this.activityMembersInjector = MessageReviewActivityMembersInjector.create(this.presenterProvider);
  }

  @Override
  public void inject(MessageReviewActivity activity) {
    // All wiring was done in the constructor, so injection only delegates. A null activity is
    // rejected inside the activity injector.
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once, and calling a setter twice keeps the later value. build()
   * checks presenterModule before appComponent and throws IllegalStateException naming the first
   * one missing.
   */
  public static final class Builder {
    private MessageReviewPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MessageReviewComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(MessageReviewPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageReviewComponent(this);
    }

    /**
     * Returns the same builder, so the setters can be chained before build().
     */
    public Builder presenterModule(MessageReviewPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
