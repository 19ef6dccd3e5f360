/*
 * Builds the object graph that ends in a QATopicListFragment's presenter. The Application and
 * RemoteServiceManager come from a parent AppComponent, and the fragment's view comes from a
 * QATopicListModule. The Builder must receive both before build. The constructor then runs
 * initialize once, which creates every provider in dependency order: the GreenDao factories over
 * the Application first, then the repositories over the RemoteServiceManager, whose other fields
 * are filled by members injectors, then the presenter and finally the fragment injector. inject
 * only hands the fragment to that last injector, so the whole provider chain is called at inject
 * time.
 */
package app.qa.topiclist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist.QATopicListComponent;
import com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist.QATopicListConstact;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.client.core.data.di.factory.AuthRepository;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.AuthRepositoryMembersInjector;
import app.di.factory.BaseQaRepository;
import app.di.factory.BaseQaRepositoryFactory;
import app.client.core.data.di.factory.BaseQaRepositoryMembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepositoryMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.client.core.data.di.factory.SystemRepositoryMembersInjector;
import app.client.core.data.di.factory.UploadRepository;
import app.client.core.data.di.factory.UploadRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import app.di.factory.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.AnswerInfoBeanGreenDao;
import app.di.dao.AnswerInfoBeanGreenDaoFactory;
import app.client.core.data.di.provider.BackgroundTaskBeanGreenDao;
import app.client.core.data.di.provider.BackgroundTaskBeanGreenDaoFactory;
import app.di.dao.ChatGroupBeanGreenDao;
import app.di.dao.ChatGroupBeanGreenDaoFactory;
import app.client.core.data.di.provider.ChatGroupBeanGreenDaoMembersInjector;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CommentBeanGreenDao;
import app.di.dao.CommentBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.FeedTypeBeanGreenDao;
import app.client.core.data.di.provider.FeedTypeBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoBeanGreenDao;
import app.di.dao.InfoBeanGreenDaoFactory;
import app.di.dao.MessageBeanGreenDao;
import app.di.dao.MessageBeanGreenDaoFactory;
import app.di.dao.MusicBeanGreenDao;
import app.di.dao.MusicBeanGreenDaoFactory;
import app.di.dao.NoticeBeanGreenDao;
import app.di.dao.NoticeBeanGreenDaoFactory;
import app.di.dao.QaListInfoBeanGreenDao;
import app.di.dao.QaListInfoBeanGreenDaoFactory;
import app.di.dao.QaTopicBeanGreenDao;
import app.di.dao.QaTopicBeanGreenDaoFactory;
import app.di.dao.RewardBeanGreenDao;
import app.client.core.data.di.provider.RewardBeanGreenDaoFactory;
import app.di.dao.SystemConfigBeanGreenDao;
import app.di.dao.SystemConfigBeanGreenDaoFactory;
import app.di.dao.TopicBeanGreenDao;
import app.di.dao.TopicBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

public final class DaggerQATopicListComponent implements QATopicListComponent {
  /**
   * Anonymous Factory over appComponent.serviceManager(). Every repository factory below takes it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<UploadRepository> uploadRepositoryProvider;

  /**
   * Passed to UserInfoRepositoryFactory, which builds the repository from the service manager and
   * then lets this injector fill its GreenDao, auth, upload and Application fields.
   */
  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<QaTopicBeanGreenDao> qaTopicBeanGreenDaoProvider;

  private MembersInjector<BaseQaRepository> baseQaRepositoryMembersInjector;

  private Provider<BaseQaRepository> baseQaRepositoryProvider;

  /**
   * Fills the presenter's context, repository and GreenDao fields, plus the QaTopic GreenDao and
   * the Q&A repository. QATopicListPresenter_Factory takes it together with the view provider.
   */
  private MembersInjector<QATopicListPresenter> qaTopicListPresenterMembersInjector;

  /**
   * Comes from the QATopicListModule given to the Builder.
   */
  private Provider<QATopicListConstact.View> provideViewProvider;

  /**
   * The fragment injector calls get on this provider once per inject.
   */
  private Provider<QATopicListPresenter> presenterProvider;

  /**
   * Last link of the chain. inject delegates to it alone.
   */
  private MembersInjector<QATopicListFragment> injector;

  /**
   * Anonymous Factory over appComponent.Application(). Every GreenDao factory here, the auth
   * injector and several repositories take it.
   */
  private Provider<Application> applicationProvider;

  private Provider<CommentBeanGreenDao> commentBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<TopicBeanGreenDao> topicBeanGreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<FeedTypeBeanGreenDao> feedTypeBeanGreenDaoProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<SystemConfigBeanGreenDao> systemConfigBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;

  private Provider<RewardBeanGreenDao> rewardBeanGreenDaoProvider;

  private Provider<MessageBeanGreenDao> messageBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QaListInfoBeanGreenDao> qaListInfoBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDraftBeanGreenDaoProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<BackgroundTaskBeanGreenDao> backgroundTaskBeanGreenDaoProvider;

  /**
   * The only GreenDao with a real members injector here. It is fed the background-task GreenDao
   * provider.
   */
  private MembersInjector<ChatGroupBeanGreenDao> chatGroupBeanGreenDaoMembersInjector;

  private Provider<ChatGroupBeanGreenDao> chatGroupBeanGreenDaoProvider;

  private Provider<AnswerInfoBeanGreenDao> answerInfoBeanGreenDaoProvider;

  private Provider<MusicBeanGreenDao> musicBeanGreenDaoProvider;

  private Provider<NoticeBeanGreenDao> noticeBeanGreenDaoProvider;

  private Provider<InfoBeanGreenDao> infoBeanGreenDaoProvider;

  /**
   * Receives the Application and twenty-two GreenDao providers. It is passed to
   * AuthRepositoryFactory.
   */
  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  /**
   * Private, so a component exists only through Builder.build after its null checks.
   */
  private DaggerQATopicListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Both qaTopicListModule and appComponent must be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each create call copies the current value of the provider fields it is given,
   * so a field must be assigned before any later line passes it on. A field passed while still
   * null would be captured as null.
   */
  private void initialize(final Builder builder) {
    // The instance initializer copies builder.appComponent once. Each get then asks the parent
    // component again and rejects a null result with NullPointerException.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appComponent;
          }

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each GreenDao factory below takes applicationProvider, so that provider is assigned first.
    // All except the chat-group one get a no-op members injector, so nothing is injected into them
    // after construction.
    this.commentBeanGreenDaoProvider =
        CommentBeanGreenDaoFactory.create(
            MembersInjectors.<CommentBeanGreenDao>noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDao>noOp(), applicationProvider);
    this.topicBeanGreenDaoProvider =
        TopicBeanGreenDaoFactory.create(
            MembersInjectors.<TopicBeanGreenDao>noOp(), applicationProvider);
    this.dynamicCommentBeanGreenDaoProvider =
        DynamicCommentBeanGreenDaoFactory.create(
            MembersInjectors.<DynamicCommentBeanGreenDao>noOp(), applicationProvider);
    this.feedTypeBeanGreenDaoProvider =
        FeedTypeBeanGreenDaoFactory.create(
            MembersInjectors.<FeedTypeBeanGreenDao>noOp(), applicationProvider);
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(
            MembersInjectors.<DynamicBeanGreenDao>noOp(), applicationProvider);
    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(
            MembersInjectors.<CirclePostListBeanGreenDao>noOp(), applicationProvider);
    this.circleInfoGreenDaoProvider =
        CircleInfoGreenDaoFactory.create(
            MembersInjectors.<CircleInfoGreenDao>noOp(), applicationProvider);
    this.systemConfigBeanGreenDaoProvider =
        SystemConfigBeanGreenDaoFactory.create(
            MembersInjectors.<SystemConfigBeanGreenDao>noOp(), applicationProvider);
    this.groupInfoBeanGreenDaoProvider =
        GroupInfoBeanGreenDaoFactory.create(
            MembersInjectors.<GroupInfoBeanGreenDao>noOp(), applicationProvider);
    this.rewardBeanGreenDaoProvider =
        RewardBeanGreenDaoFactory.create(
            MembersInjectors.<RewardBeanGreenDao>noOp(), applicationProvider);
    this.messageBeanGreenDaoProvider =
        MessageBeanGreenDaoFactory.create(
            MembersInjectors.<MessageBeanGreenDao>noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(
            MembersInjectors.<UserInfoBeanGreenDao>noOp(), applicationProvider);
    this.qaListInfoBeanGreenDaoProvider =
        QaListInfoBeanGreenDaoFactory.create(
            MembersInjectors.<QaListInfoBeanGreenDao>noOp(), applicationProvider);
    this.answerDraftBeanGreenDaoProvider =
        AnswerDraftBeanGreenDaoFactory.create(
            MembersInjectors.<AnswerDraftBeanGreenDao>noOp(), applicationProvider);
    this.userTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoFactory.create(
            MembersInjectors.<UserTagBeanGreenDao>noOp(), applicationProvider);
    // Assigned before the chat-group injector, because that injector captures this provider.
    this.backgroundTaskBeanGreenDaoProvider =
        BackgroundTaskBeanGreenDaoFactory.create(
            MembersInjectors.<BackgroundTaskBeanGreenDao>noOp(), applicationProvider);
    this.chatGroupBeanGreenDaoMembersInjector =
        ChatGroupBeanGreenDaoMembersInjector.create(backgroundTaskBeanGreenDaoProvider);
    // Uses the real injector just built, not a no-op.
    this.chatGroupBeanGreenDaoProvider =
        ChatGroupBeanGreenDaoFactory.create(
            chatGroupBeanGreenDaoMembersInjector, applicationProvider);
    this.answerInfoBeanGreenDaoProvider =
        AnswerInfoBeanGreenDaoFactory.create(
            MembersInjectors.<AnswerInfoBeanGreenDao>noOp(), applicationProvider);
    this.musicBeanGreenDaoProvider =
        MusicBeanGreenDaoFactory.create(
            MembersInjectors.<MusicBeanGreenDao>noOp(), applicationProvider);
    this.noticeBeanGreenDaoProvider =
        NoticeBeanGreenDaoFactory.create(
            MembersInjectors.<NoticeBeanGreenDao>noOp(), applicationProvider);
    this.infoBeanGreenDaoProvider =
        InfoBeanGreenDaoFactory.create(
            MembersInjectors.<InfoBeanGreenDao>noOp(), applicationProvider);
    // The Application plus every GreenDao provider assigned above. Wallet and QaTopic are assigned
    // later and are not passed in here.
    this.authRepositoryMembersInjector =
        AuthRepositoryMembersInjector.create(
            applicationProvider,
            commentBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            topicBeanGreenDaoProvider,
            dynamicCommentBeanGreenDaoProvider,
            feedTypeBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            systemConfigBeanGreenDaoProvider,
            groupInfoBeanGreenDaoProvider,
            rewardBeanGreenDaoProvider,
            messageBeanGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            qaListInfoBeanGreenDaoProvider,
            answerDraftBeanGreenDaoProvider,
            userTagBeanGreenDaoProvider,
            chatGroupBeanGreenDaoProvider,
            backgroundTaskBeanGreenDaoProvider,
            answerInfoBeanGreenDaoProvider,
            musicBeanGreenDaoProvider,
            noticeBeanGreenDaoProvider,
            infoBeanGreenDaoProvider);
    // A second anonymous Factory on the same AppComponent, with the same null rejection on each
    // get.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appComponent;
          }

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // AuthRepository is built from RemoteServiceManager and then gets the DAO fields, so
    // authRepositoryMembersInjector has to come first.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
    // Takes only the service manager, with no members injector. The user-info injector below needs
    // it.
    this.uploadRepositoryProvider = UploadRepositoryFactory.create(serviceManagerProvider);
    // Needs authRepositoryProvider and uploadRepositoryProvider, which is why both are assigned
    // just above.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepositoryMembersInjector.create(
            userInfoBeanGreenDaoProvider,
            commentBeanGreenDaoProvider,
            authRepositoryProvider,
            applicationProvider,
            uploadRepositoryProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // The comment repository's injector takes only the user-info repository, so it must follow
    // that provider.
    this.commentRepositoryMembersInjector =
        CommentRepositoryMembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // Assigned late because only the presenter injector uses it. It still relies on
    // applicationProvider.
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(
            MembersInjectors.<WalletBeanGreenDao>noOp(), applicationProvider);
    // The user-info and system-config GreenDao providers were assigned earlier. The factory then
    // adds the service manager and the Application.
    this.systemRepositoryMembersInjector =
        SystemRepositoryMembersInjector.create(
            userInfoBeanGreenDaoProvider, systemConfigBeanGreenDaoProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // Like wallet, it is used only by the presenter injector.
    this.qaTopicBeanGreenDaoProvider =
        QaTopicBeanGreenDaoFactory.create(
            MembersInjectors.<QaTopicBeanGreenDao>noOp(), applicationProvider);
    // The Q&A repository gets the Application, the list-info and answer-draft GreenDao providers,
    // and the user-info repository.
    this.baseQaRepositoryMembersInjector =
        BaseQaRepositoryMembersInjector.create(
            applicationProvider,
            qaListInfoBeanGreenDaoProvider,
            answerDraftBeanGreenDaoProvider,
            userInfoRepositoryProvider);
    this.baseQaRepositoryProvider =
        BaseQaRepositoryFactory.create(baseQaRepositoryMembersInjector, serviceManagerProvider);
    // The first six arguments match those of QAListInfoPresenter_MembersInjector.create: context,
    // auth, comment, user-info GreenDao, wallet and system. The QaTopic GreenDao and the Q&A
    // repository come after them.
    this.qaTopicListPresenterMembersInjector =
        QATopicListPresenter_MembersInjector.create(
            applicationProvider,
            authRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider,
            qaTopicBeanGreenDaoProvider,
            baseQaRepositoryProvider);
    // Reads builder.qaTopicListModule, which build has already checked for null.
    this.provideViewProvider =
        QATopicListModule_ProvideViewFactory.create(builder.qaTopicListModule);
    // Combines the members injector with the view provider, so both must exist first.
    this.presenterProvider =
        QATopicListPresenter_Factory.create(
            qaTopicListPresenterMembersInjector, provideViewProvider);
    // Wraps presenterProvider, so it has to be created last.
    this.injector = QATopicListFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * The fragment injector rejects a null fragment with NullPointerException. Otherwise it requests
   * a presenter, which resolves the dependency chain at that moment.
   */
  @Override
  public void inject(QATopicListFragment fragment) {
    injector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs this graph cannot build itself.
   */
  public static final class Builder {
    private QATopicListModule qaTopicListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before appComponent, so with both missing the message names only
     * QATopicListModule.
     */
    public QATopicListComponent build() {
      if (qaTopicListModule == null) {
        throw new IllegalStateException(QATopicListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQATopicListComponent(this);
    }

    /**
     * Null is rejected here at once, so build's checks catch only setters that were never called.
     */
    public Builder qaTopicListModule(QATopicListModule qaTopicListModule) {
      this.qaTopicListModule = Preconditions.checkNotNull(qaTopicListModule);
      return this;
    }

    /**
     * Same immediate null rejection. The parent is used only by the two anonymous factories in
     * initialize.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
