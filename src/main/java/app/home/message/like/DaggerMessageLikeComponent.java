/*
 * Wires the dependencies that a MessageLikeActivity needs and injects them into it. A Builder
 * collects a MessageLikeModule and an AppComponent, and the private constructor runs initialize
 * once to build a chain of providers. The Application and RemoteServiceManager come from the
 * parent AppComponent. The database DAO providers are built from the Application, and the
 * repositories from those DAOs and the service manager. All of them feed the presenter's members
 * injector, and inject hands the activity to an injector that sets one cached presenter on it.
 */
package app.home.message.like;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.home.message.messagelike.MessageLikeActivity;
import com.evratix.thinksnsplus.modules.home.message.messagelike.MessageLikeComponent;
import com.evratix.thinksnsplus.modules.home.message.messagelike.MessageLikeContract;

import dagger.internal.MembersInjectors;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.NotificationRepository2;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.ClientFactory;
import app.di.factory.BaseDynamicRepositoryFactory;
import app.di.factory.BaseDynamicRepositoryMembersInjector;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every field is assigned only inside initialize, which the constructor calls exactly once.
 * Nothing else in the class writes them, so they behave as fixed after construction even though
 * they are not final.
 */
public final class DaggerMessageLikeComponent implements MessageLikeComponent {
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<TopDynamicBeanGreenDao> dynamicCacheDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> accountCacheDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicStateDaoProvider;

  private Provider<DigedBeanGreenDao> likeMessageDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> systemMessageDaoProvider;

  private Provider<GroupInfoBeanGreenDao> profileCacheDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> settingsCacheDaoProvider;

  private Provider<InfoListDataBeanGreenDao> draftCacheDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> historyCacheDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * This is the only DAO in this component built with a real members injector rather than a no-op
   * one.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> noticeCacheDaoProvider;

  private Provider<PostDraftBeanGreenDao> groupCacheDaoProvider;

  private Provider<InfoDraftBeanGreenDao> mediaCacheDaoProvider;

  private MembersInjector<AuthRepository2> authRepository2MembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepository2Provider;

  private Provider<ApiServiceProvider> apiServiceProviderProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<NotificationRepository2> notificationRepository2Provider;

  /**
   * The view comes from the MessageLikeModule passed to the builder, not from the parent
   * component.
   */
  private Provider<MessageLikeContract.View> viewProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<MessageLikePresenter> messageLikePresenterMembersInjector;

  /**
   * This provider is wrapped in DoubleCheck, so one presenter instance is shared for the life of
   * this component.
   */
  private Provider<MessageLikePresenter> messageLikePresenterProvider;

  private MembersInjector<MessageLikeActivity> messageLikeActivityMembersInjector;

  /**
   * Both presenterModule and appComponent must be called on the returned builder before build, or
   * build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created from fields that earlier statements already assigned. The arguments
   * are read when create is called, so moving a statement above the one that assigns its
   * dependency would pass null into that factory. For example, the user info repository needs the
   * auth repository, which needs its members injector, which needs the DAO providers.
   */
  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.appComponent once, when initialize runs, and then asks
    // that component for the Application on every get call.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null Application from the parent component fails here with a NullPointerException
            // carrying this message, instead of surfacing later inside a DAO.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // With MembersInjectors.noOp, no fields are injected into the DAO after its factory creates
    // it. The DAO providers that follow differ only in the factory they use.
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicCacheDaoProvider =
        TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountCacheDaoProvider =
        DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.executorFactoryProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicStateDaoProvider =
        DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.likeMessageDaoProvider =
        DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.configFactoryProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.systemMessageDaoProvider =
        SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.profileCacheDaoProvider =
        GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.settingsCacheDaoProvider =
        RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.draftCacheDaoProvider =
        InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.historyCacheDaoProvider =
        QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.answerDigDaoFactoryProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // This must be assigned before the next statement, which captures it for the
    // CirclePostListBeanGreenDao members injector.
    this.circlePostCommentBeanGreenDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.circlePostListBeanGreenDaoMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);

    // This factory receives the injector above in place of noOp, so each
    // CirclePostListBeanGreenDao it makes gets the circle post comment DAO provider injected.
    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(
            circlePostListBeanGreenDaoMembersInjector, applicationProvider);

    this.circleInfoGreenDaoProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.noticeCacheDaoProvider =
        MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.groupCacheDaoProvider =
        PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.mediaCacheDaoProvider =
        InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Receives the Application provider and every DAO provider assigned above it. The wallet DAO
    // is built later and is not among them. This injector is then consumed by
    // AuthRepositoryFactory.
    this.authRepository2MembersInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            dynamicBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            dynamicCacheDaoProvider,
            accountCacheDaoProvider,
            executorFactoryProvider,
            dynamicStateDaoProvider,
            likeMessageDaoProvider,
            configFactoryProvider,
            systemMessageDaoProvider,
            profileCacheDaoProvider,
            settingsCacheDaoProvider,
            draftCacheDaoProvider,
            userInfoBeanGreenDaoProvider,
            historyCacheDaoProvider,
            answerDigDaoFactoryProvider,
            userTagBeanGreenDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            noticeCacheDaoProvider,
            groupCacheDaoProvider,
            mediaCacheDaoProvider);

    // Same fail-fast pattern as applicationProvider, for the RemoteServiceManager of the parent
    // component.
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

    // Combines the members injector above with the parent component's service manager to supply
    // AuthRepository2.
    this.authRepository2Provider =
        AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);

    // The API service provider is derived only from the service manager; it is next used by the
    // user info repository injector.
    this.apiServiceProviderProvider = ApiServiceFactory.create(serviceManagerProvider);

    // The user info repository depends on the auth repository and the API service provider, so
    // both must already exist here.
    this.userInfoRepository2MembersInjector =
        UserInfoRepository2_MembersInjector.create(
            userInfoBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            authRepository2Provider,
            applicationProvider,
            apiServiceProviderProvider);

    this.userInfoRepository2Provider =
        UserInfoRepositoryFactory.create(
            userInfoRepository2MembersInjector, serviceManagerProvider);

    // The comment repository needs only the user info repository provider, which extends the chain
    // Application → DAOs → auth → user info → comment.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepository2Provider);

    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // The wallet DAO is used only by the presenter's members injector below.
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Injects the user info DAO and the system conversation DAO into SystemRepository.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, systemMessageDaoProvider);

    // Unlike the other repository factories, this one also takes the Application provider
    // directly.
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // The notification repository is built from the service manager alone, with no members
    // injector.
    this.notificationRepository2Provider = ClientFactory.create(serviceManagerProvider);

    // Reuses the user info repository and three DAO providers that were already built for the auth
    // repository.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepositoryMembersInjector.create(
            userInfoRepository2Provider,
            applicationProvider,
            dynamicStateDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            dynamicCacheDaoProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // Collects ten providers, covering the Application, repositories and DAOs, that are set on
    // each MessageLikePresenter after it is created.
    this.messageLikePresenterMembersInjector =
        MessageLikePresenterMembersInjector.create(
            applicationProvider,
            authRepository2Provider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider,
            likeMessageDaoProvider,
            userInfoRepository2Provider,
            notificationRepository2Provider,
            baseDynamicRepositoryProvider);

    // builder.messageLikeModule is non-null at this point because build checks it before calling
    // the constructor.
    this.viewProvider = MessageLikeViewFactory.create(builder.messageLikeModule);

    // DoubleCheck caches the first presenter that the factory produces, so later get calls on this
    // provider return that same instance.
    this.messageLikePresenterProvider =
        DoubleCheck.provider(
            MessageLikePresenterFactory.create(
                messageLikePresenterMembersInjector, viewProvider));

    // The activity injector holds the cached presenter provider, so every activity injected
    // through this component receives the same presenter.
    this.messageLikeActivityMembersInjector =
        MessageLikeActivityMembersInjector.create(messageLikePresenterProvider);
  }

  @Override
  public void inject(MessageLikeActivity injectData) {
    // All work happens in the members injector built in initialize; a null activity makes it throw
    // a NullPointerException.
    messageLikeActivityMembersInjector.injectMembers(injectData);
  }

  /**
   * Both dependencies are required. Each setter rejects null at once, and build rejects a value
   * that was never set.
   */
  public static final class Builder {
    private MessageLikeModule messageLikeModule;

    private AppComponent appComponent;

    private Builder() {}

    public MessageLikeComponent build() {
      if (messageLikeModule == null) {
        // The exception message names the missing type by its canonical class name, for example
        // the full name of MessageLikeModule.
        throw new IllegalStateException(MessageLikeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageLikeComponent(this);
    }

    /**
     * The setter is named presenterModule but stores the value in the messageLikeModule field that
     * build checks.
     */
    public Builder presenterModule(MessageLikeModule messageLikePresenterModule) {
      this.messageLikeModule = Preconditions.checkNotNull(messageLikePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Private so that components are created only through Builder.build, after both required values
   * have been validated.
   */
  private DaggerMessageLikeComponent(Builder builder) {
    initialize(builder);
  }

}
