/*
 * Builds the object graph that gives a MessageCommentActivity its presenter. A builder collects
 * the AppComponent and the presenter module, and the private constructor runs initialize once to
 * chain providers. The Application and RemoteServiceManager come from the AppComponent. DAO
 * providers are built on the Application, and repository providers on the DAOs and the service
 * manager. A presenter members injector built on those repositories feeds one cached presenter
 * provider. After building, inject is the only entry point; it hands the activity to the activity
 * members injector, which takes the presenter from that cached provider.
 */
package app.messagecomment.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentActivity;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentComponent;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentContract;

import dagger.internal.MembersInjectors;

import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BaseDynamicRepository_Factory;
import app.di.factory.BaseDynamicRepository_MembersInjector;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.ClientFactory;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.NotificationRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CacheGreenDao;
import app.di.dao.CacheGreenDao_Factory;
import app.di.dao.ChatMessageGreenDao;
import app.di.dao.ChatMessageGreenDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.ConversationGreenDao;
import app.di.dao.ConversationGreenDao_Factory;
import app.di.dao.DownloadGreenDao;
import app.di.dao.DownloadGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FeedGreenDao;
import app.di.dao.FeedGreenDao_Factory;
import app.di.dao.FollowGreenDao;
import app.di.dao.FollowGreenDao_Factory;
import app.di.dao.NoticeGreenDao;
import app.di.dao.NoticeGreenDao_Factory;
import app.di.dao.RewardGreenDao;
import app.di.dao.RewardGreenDao_Factory;
import app.di.dao.ShareGreenDao;
import app.di.dao.ShareGreenDao_Factory;
import app.di.dao.TopicGreenDao;
import app.di.dao.TopicGreenDao_Factory;
import app.di.dao.UploadGreenDao;
import app.di.dao.UploadGreenDao_Factory;
import app.di.dao.UserCommentGreenDao;
import app.di.dao.UserCommentGreenDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every provider and members injector is kept as a field so that later steps of initialize can
 * pass in earlier ones. All of them are assigned once, during construction.
 */
public final class DaggerMessageCommentComponent implements MessageCommentComponent {
  private Provider<Application> applicationProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<DynamicBeanGreenDao> userInfoBeanProvider;

  private Provider<DynamicDetailBeanV2GreenDao> messageProvider;

  private Provider<ChatMessageGreenDao> chatMessageProvider;

  private Provider<UserCommentGreenDao> userCommentProvider;

  private Provider<DynamicToolBeanGreenDao> likeProvider;

  private Provider<FollowGreenDao> followProvider;

  private Provider<ShareGreenDao> shareProvider;

  private Provider<CommentedBeanGreenDao> dynamicProvider;

  private Provider<TopicGreenDao> topicProvider;

  private Provider<FeedGreenDao> feedProvider;

  private Provider<NoticeGreenDao> noticeProvider;

  private Provider<ConversationGreenDao> conversationProvider;

  private Provider<UserInfoBeanGreenDao> walletProvider;

  private Provider<RewardGreenDao> rewardProvider;

  private Provider<AnswerDraftBeanGreenDao> settingProvider;

  private Provider<UserTagBeanGreenDao> transferProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanProvider;

  /**
   * The only DAO dependency here with a real members injector rather than a no-op. It is built on
   * circlePostCommentBeanProvider and is consumed by userCommentFactory.
   */
  private MembersInjector<CirclePostListBeanGreenDao> userCommentLazy;

  private Provider<CirclePostListBeanGreenDao> userCommentFactory;

  private Provider<CircleInfoGreenDao> searchProvider;

  private Provider<CacheGreenDao> cacheProvider;

  private Provider<UploadGreenDao> uploadProvider;

  private Provider<DownloadGreenDao> downloadProvider;

  private MembersInjector<AuthRepository2> authRepositoryLazy;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> systemServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryLazy;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryLazy;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryLazy;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<NotificationRepository2> notificationRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryLazy;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * A members injector, not a provider: it fills the fields of a presenter that already exists. It
   * is combined with viewProvider to make presenterProvider.
   */
  private MembersInjector<MessageCommentPresenter> presenterFactory;

  private Provider<MessageCommentContract.View> viewProvider;

  private Provider<MessageCommentPresenter> presenterProvider;

  private MembersInjector<MessageCommentActivity> activityMembersInjector;

  /**
   * Private, so instances come only from the builder, whose build has already checked that both
   * inputs are set.
   */
  private DaggerMessageCommentComponent(MessageCommentComponentBuilder builder) {
    initialize(builder);
  }

  public static MessageCommentComponentBuilder builder() {
    return new MessageCommentComponentBuilder();
  }

  /**
   * Assignment order matters. Each create call stores the provider references it receives, so a
   * field passed before it is assigned would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MessageCommentComponentBuilder builder) {

    // The factory reads appComponent from the builder once, when it is constructed. Each get asks
    // the AppComponent again, and a null result becomes a NullPointerException with the given
    // message instead of being passed on.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each of these DAO providers combines a no-op members injector with the Application provider,
    // so these DAOs get no field injection from this component.
    this.userInfoBeanProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.<DynamicBeanGreenDao>noOp(), applicationProvider);

    this.messageProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.<DynamicDetailBeanV2GreenDao>noOp(), applicationProvider);

    this.chatMessageProvider = ChatMessageGreenDao_Factory.create(MembersInjectors.<ChatMessageGreenDao>noOp(), applicationProvider);

    this.userCommentProvider = UserCommentGreenDao_Factory.create(MembersInjectors.<UserCommentGreenDao>noOp(), applicationProvider);

    this.likeProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.<DynamicToolBeanGreenDao>noOp(), applicationProvider);

    this.followProvider = FollowGreenDao_Factory.create(MembersInjectors.<FollowGreenDao>noOp(), applicationProvider);

    this.shareProvider = ShareGreenDao_Factory.create(MembersInjectors.<ShareGreenDao>noOp(), applicationProvider);

    this.dynamicProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.<CommentedBeanGreenDao>noOp(), applicationProvider);

    this.topicProvider = TopicGreenDao_Factory.create(MembersInjectors.<TopicGreenDao>noOp(), applicationProvider);

    this.feedProvider = FeedGreenDao_Factory.create(MembersInjectors.<FeedGreenDao>noOp(), applicationProvider);

    this.noticeProvider = NoticeGreenDao_Factory.create(MembersInjectors.<NoticeGreenDao>noOp(), applicationProvider);

    this.conversationProvider = ConversationGreenDao_Factory.create(MembersInjectors.<ConversationGreenDao>noOp(), applicationProvider);

    this.walletProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.<UserInfoBeanGreenDao>noOp(), applicationProvider);

    this.rewardProvider = RewardGreenDao_Factory.create(MembersInjectors.<RewardGreenDao>noOp(), applicationProvider);

    this.settingProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.<AnswerDraftBeanGreenDao>noOp(), applicationProvider);

    this.transferProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.<UserTagBeanGreenDao>noOp(), applicationProvider);

    this.circlePostCommentBeanProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.<CirclePostCommentBeanGreenDao>noOp(), applicationProvider);

    // Must be created before userCommentFactory, which takes it in place of a no-op injector.
    this.userCommentLazy = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanProvider);

    this.userCommentFactory = CirclePostListBeanGreenDaoFactory.create(userCommentLazy, applicationProvider);

    this.searchProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.<CircleInfoGreenDao>noOp(), applicationProvider);

    this.cacheProvider = CacheGreenDao_Factory.create(MembersInjectors.<CacheGreenDao>noOp(), applicationProvider);

    this.uploadProvider = UploadGreenDao_Factory.create(MembersInjectors.<UploadGreenDao>noOp(), applicationProvider);

    this.downloadProvider = DownloadGreenDao_Factory.create(MembersInjectors.<DownloadGreenDao>noOp(), applicationProvider);

    // Passes the Application provider and 22 DAO providers into one members injector, which
    // authRepositoryProvider later combines with the service manager. Every DAO provider above
    // must already be assigned.
    this.authRepositoryLazy =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            userInfoBeanProvider,
            messageProvider,
            chatMessageProvider,
            userCommentProvider,
            likeProvider,
            followProvider,
            shareProvider,
            dynamicProvider,
            topicProvider,
            feedProvider,
            noticeProvider,
            conversationProvider,
            walletProvider,
            rewardProvider,
            settingProvider,
            transferProvider,
            userCommentFactory,
            circlePostCommentBeanProvider,
            searchProvider,
            cacheProvider,
            uploadProvider,
            downloadProvider);

    // Same pattern as the Application factory. It is assigned here, before authRepositoryProvider,
    // which is its first user.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The repositories are created in dependency order. Auth feeds the user-info holder, user-info
    // feeds comment and base-dynamic, and each one combines its members injector with the
    // RemoteServiceManager.
    this.authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryLazy, serviceManagerProvider);

    // Depends only on the service manager. It must exist before the user-info members injector
    // below takes it.
    this.systemServiceProvider = ApiServiceFactory.create(serviceManagerProvider);

    // Needs authRepositoryProvider and systemServiceProvider to be set already. walletProvider
    // supplies UserInfoBeanGreenDao here.
    this.userInfoRepositoryLazy =
        CertificationDetailHolder.create(
            walletProvider,
            userInfoBeanProvider,
            authRepositoryProvider,
            applicationProvider,
            systemServiceProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryLazy, serviceManagerProvider);

    this.commentRepositoryLazy = CacheRepositoryMembers.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryLazy, serviceManagerProvider);

    // A WalletBeanGreenDao provider, separate from walletProvider, which supplies
    // UserInfoBeanGreenDao; the presenter injector takes both.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.<WalletBeanGreenDao>noOp(), applicationProvider);

    // The system repository's members injector uses walletProvider and topicProvider.
    // SystemRepositoryFactory then adds the service manager and the Application.
    this.systemRepositoryLazy =
        SystemRepositoryFactory2.create(walletProvider, topicProvider);

    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryLazy, serviceManagerProvider, applicationProvider);

    this.notificationRepositoryProvider = ClientFactory.create(serviceManagerProvider);

    // Uses userInfoRepositoryProvider, so it has to follow that assignment.
    this.baseDynamicRepositoryLazy =
        BaseDynamicRepository_MembersInjector.create(
            userInfoRepositoryProvider, applicationProvider, followProvider, messageProvider, chatMessageProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(baseDynamicRepositoryLazy, serviceManagerProvider);

    // The nine arguments must follow MessageCommentPresenterFactory's parameter order.
    // walletProvider fills the UserInfoBeanGreenDao slot and walletBeanGreenDaoProvider fills the
    // WalletBeanGreenDao slot.
    this.presenterFactory =
        MessageCommentPresenterFactory.create(
            applicationProvider,
            authRepositoryProvider,
            commentRepositoryProvider,
            walletProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider,
            userInfoRepositoryProvider,
            notificationRepositoryProvider,
            baseDynamicRepositoryProvider);

    // The view comes from the module held by the builder, which build has already checked is
    // non-null.
    this.viewProvider =
        MessageCommentViewModule_ProvideViewFactory.create(builder.presenterModule);

    // DoubleCheck asks the inner provider only once and returns that same presenter on every later
    // get. As a result, the presenter is shared for the life of this component.
    this.presenterProvider =
        DoubleCheck.provider(DiagnoseCompleteFragment.create(presenterFactory, viewProvider));

      // This comes last because it needs presenterProvider.
      this.activityMembersInjector =
        MessageCommentActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Can be called for more than one activity. Each one receives its presenter through
   * presenterProvider, which yields a single instance per component.
   */
  @Override
  public void inject(MessageCommentActivity messageCommentActivity) {
    activityMembersInjector.injectMembers(messageCommentActivity);
  }

  /**
   * Both inputs are required. Each setter rejects null at once and returns the builder for
   * chaining, e.g. builder().appComponent(c).messageCommentPresenterModule(m).build().
   */
  public static final class MessageCommentComponentBuilder {
    private AppComponent appComponent;

    private MessageCommentPresenterModule presenterModule;

    private MessageCommentComponentBuilder() {}

    public MessageCommentComponent build() {

        // The module is checked first, so when both inputs are missing the exception names
        // MessageCommentPresenterModule.
        if (presenterModule == null) {
        throw new IllegalStateException(MessageCommentPresenterModule.class.getCanonicalName() + " must be set");
      }

        if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize reads its fields, and the anonymous factories keep
      // the AppComponent they read.
      return new DaggerMessageCommentComponent(this);
    }

    public MessageCommentComponentBuilder messageCommentPresenterModule(MessageCommentPresenterModule presenterModule) {
        this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public MessageCommentComponentBuilder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
