/*
 * Assembles everything the answer details screen needs and injects it into the activity.
 * Builder.build insists on a ShareModule, a presenter module and an AppComponent, then the
 * constructor runs initialize once, which creates every provider in dependency order: bridges to
 * the app component's Application and service manager, DAO factories, repository members injectors
 * and repositories, the presenter's members injector, the view from the presenter module, and last
 * the presenter. inject hands the activity to the activity injector, and the presenter is built
 * through this chain when its provider is asked. Only the presenter provider is wrapped to keep a
 * single instance per component.
 */
package app.qa.answer.detail.dagger;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.q_a.detail.answer.AnswerDetailsActivity;
import com.evratix.thinksnsplus.modules.q_a.detail.answer.AnswerDetailsComponent;
import com.evratix.thinksnsplus.modules.q_a.detail.answer.AnswerDetailsConstract;

import dagger.internal.MembersInjectors;

import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BaseQaRepository;
import app.di.factory.BaseQaRepositoryBinder;
import app.di.factory.BaseQaRepositoryFactory;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import app.di.dao.AdvertDao;
import app.di.dao.AdvertDao_Factory;
import app.di.dao.AdvertGreenDaoInjector;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.AdvertRepository;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.AnswerInfoDaoFactory;
import app.di.dao.ChatStoreFactory;
import app.di.dao.ChatStoreFactory_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigBeanGreenDao;
import app.di.dao.DigBeanGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao_Factory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDao_Factory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao_Factory;
import app.di.dao.InfoListBeanGreenDao;
import app.di.dao.InfoListBeanGreenDao_Factory;
import app.di.dao.MessageItemBeanGreenDao;
import app.di.dao.MessageItemBeanGreenDao_Factory;
import app.di.dao.MusicAlbumBeanGreenDao;
import app.di.dao.MusicAlbumBeanGreenDao_Factory;
import app.di.dao.NoticeBeanGreenDao;
import app.di.dao.NoticeBeanGreenDao_Factory;
import app.di.dao.QaInfoDaoFactory;
import app.di.dao.QaListInfoBeanGreenDao;
import app.di.dao.QaListInfoBeanGreenDao_Factory;
import app.di.dao.RewardBeanGreenDao;
import app.di.dao.RewardBeanGreenDao_Factory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao_Factory;
import app.di.dao.TopicBeanGreenDao;
import app.di.dao.TopicBeanGreenDao_Factory;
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

public final class DaggerAnswerDetailsComponent implements AnswerDetailsComponent {
  /**
   * Bridge to the app component's Application; nearly every factory below takes it, so it is
   * created first.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<TopicBeanGreenDao> topicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> dynamicDetailBeanGreenDaoProvider;

  /**
   * Holds the DynamicToolBeanGreenDao provider; it fills that slot in the auth repository
   * injector.
   */
  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<DigBeanGreenDao> digBeanGreenDaoProvider;

  /**
   * Holds the CommentedBeanGreenDao provider, passed in the slot after the dig DAO.
   */
  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;

  private Provider<RewardBeanGreenDao> rewardBeanGreenDaoProvider;

  private Provider<MessageItemBeanGreenDao> messageItemBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QaListInfoBeanGreenDao> qaListInfoBeanGreenDaoProvider;

  /**
   * Holds the AnswerDraftBeanGreenDao provider; used by both the auth repository injector and the
   * base QA repository injector.
   */
  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * Used only to build circlePostListBeanGreenDaoProvider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumBeanGreenDao> musicAlbumBeanGreenDaoProvider;

  private Provider<NoticeBeanGreenDao> noticeBeanGreenDaoProvider;

  private Provider<InfoListBeanGreenDao> infoListBeanGreenDaoProvider;

  /**
   * Built from the application and twenty-two DAO providers and used only by the auth repository
   * factory.
   */
  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  /**
   * Bridge to the app component's service manager; the auth, user info, comment, system and base
   * QA repository factories and the API service factory all take it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<SharePolicy> sharePolicyProvider;

  private Provider<ChatStoreFactory> answerCommentListBeanGreenDaoProvider;

  private Provider<AnswerInfoDaoFactory> answerInfoListBeanGreenDaoProvider;

  private Provider<AdvertDao> advertDaoProvider;

  private MembersInjector<AdvertListBeanGreenDao> advertListBeanGreenDaoMembersInjector;

  private Provider<AdvertListBeanGreenDao> allAdvertListBeanGreenDaoProvider;

  private MembersInjector<BaseQaRepository> baseQARepositoryMembersInjector;

  private Provider<BaseQaRepository> baseQARepositoryProvider;

  /**
   * Applies the twelve presenter dependencies; the presenter factory runs it on each new
   * presenter.
   */
  private MembersInjector<AnswerDetailsPresenter> answerDetailsPresenterMembersInjector;

  private Provider<AnswerDetailsConstract.View> rootViewProvider;

  /**
   * Wrapped in DoubleCheck, so every get on this component returns the same presenter.
   */
  private Provider<AnswerDetailsPresenter> answerDetailsPresenterProvider;

  private MembersInjector<AnswerDetailsActivity> answerDetailsActivityMembersInjector;

  /**
   * Private so the only way in is Builder.build, which has already checked all three inputs that
   * initialize reads.
   */
  private DaggerAnswerDetailsComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line reads fields assigned above it, so the order is a dependency order: moving an
   * assignment below its first use would hand a null provider to that create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies builder.appComponent into the anonymous factory, so later setter calls on the builder
    // do not reach this component; a null Application from the app component fails at get time
    // with this message.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // These DAO factories take a no-op members injector, so no field injection is asked for on
    // their results, and the application as the only other input.
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.topicBeanGreenDaoProvider =
        TopicBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanGreenDaoProvider =
        DynamicDetailBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.executorFactoryProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicCommentBeanGreenDaoProvider =
        DynamicCommentBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.digBeanGreenDaoProvider =
        DigBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.configFactoryProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.systemConversationBeanGreenDaoProvider =
        SystemConversationBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.groupInfoBeanGreenDaoProvider =
        GroupInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.rewardBeanGreenDaoProvider =
        RewardBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.messageItemBeanGreenDaoProvider =
        MessageItemBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The user info DAO provider is shared: it feeds the auth repository injector, the user info
    // and system repository injectors and the presenter injector.
    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Also passed to the base QA repository injector further down.
    this.qaListInfoBeanGreenDaoProvider =
        QaListInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.answerDigDaoFactoryProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.circlePostCommentBeanGreenDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Unlike the no-op DAOs above, the circle post list DAO gets a real members injector fed by
    // the circle post comment DAO, so that comment provider must be assigned first.
    this.circlePostListBeanGreenDaoMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);

    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(
            circlePostListBeanGreenDaoMembersInjector, applicationProvider);

    this.circleInfoGreenDaoProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.musicAlbumBeanGreenDaoProvider =
        MusicAlbumBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.noticeBeanGreenDaoProvider =
        NoticeBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.infoListBeanGreenDaoProvider =
        InfoListBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The argument order must match DynamicBeanMembersInjector.create slot by slot; circlePostList
    // is passed before circlePostComment here, the reverse of the order they were built in. Since
    // each slot has its own DAO type, a misplaced argument fails to compile rather than injecting
    // the wrong DAO.
    this.authRepositoryMembersInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            dynamicBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            topicBeanGreenDaoProvider,
            dynamicDetailBeanGreenDaoProvider,
            executorFactoryProvider,
            dynamicCommentBeanGreenDaoProvider,
            digBeanGreenDaoProvider,
            configFactoryProvider,
            systemConversationBeanGreenDaoProvider,
            groupInfoBeanGreenDaoProvider,
            rewardBeanGreenDaoProvider,
            messageItemBeanGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            qaListInfoBeanGreenDaoProvider,
            answerDigDaoFactoryProvider,
            userTagBeanGreenDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            musicAlbumBeanGreenDaoProvider,
            noticeBeanGreenDaoProvider,
            infoListBeanGreenDaoProvider);

    // Same bridge pattern as the application: the app component is captured once, and a null
    // service manager fails at get time with this message.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The auth repository needs the DAO injector above plus the service manager; it is built
    // before the user info injector, which depends on it.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // API service provider derived from the service manager alone; used only by the user info
    // repository injector.
    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);

    // The user info repository injector takes the user info and dynamic DAOs, the auth repository,
    // the application and the API service, so all five must be assigned before this line.
    this.userInfoRepositoryMembersInjector =
        CertificationDetailHolder.create(
            userInfoBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            authRepositoryProvider,
                applicationProvider,apiServiceProvider);

    this.userInfoRepositoryProvider =
            UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector,serviceManagerProvider);

  // The comment repository injector depends only on the user info repository, which is why the
  // user info provider comes first.
  this.commentRepositoryMembersInjector =
        CacheRepositoryMembers.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
            CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider
        );

    // Wallet DAO goes only to the presenter injector.
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // The system repository injector uses the user info and system conversation DAOs; the
    // repository then also takes the application.
    this.systemRepositoryMembersInjector =
        SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider);

    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // Share policy comes from the ShareModule that build required.
    this.sharePolicyProvider =
        ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    // Typed ChatStoreFactory; it becomes the presenter's answerCommentListBeanGreenDao.
    this.answerCommentListBeanGreenDaoProvider =
        ChatStoreFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Built by QaInfoDaoFactory but typed AnswerInfoDaoFactory; it becomes
    // answerInfoListBeanGreenDao.
    this.answerInfoListBeanGreenDaoProvider =
        QaInfoDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Advert DAO exists only to feed the advert list injector on the next line, so it must come
    // before it.
    this.advertDaoProvider =
        AdvertDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.advertListBeanGreenDaoMembersInjector = AdvertGreenDaoInjector.create(advertDaoProvider);

    this.allAdvertListBeanGreenDaoProvider =
        AdvertRepository.create(advertListBeanGreenDaoMembersInjector, applicationProvider);

    // The base QA repository injector takes the application, the QA list and answer draft DAOs and
    // the user info repository; the repository adds the service manager.
    this.baseQARepositoryMembersInjector =
        BaseQaRepositoryBinder.create(
            applicationProvider,
            qaListInfoBeanGreenDaoProvider,
            answerDigDaoFactoryProvider,
            userInfoRepositoryProvider);

    this.baseQARepositoryProvider =
        BaseQaRepositoryFactory.create(baseQARepositoryMembersInjector, serviceManagerProvider);

    // Twelve providers in the order AnswerDetailsPresenter_MembersInjector.create expects; several
    // of them also feed the repositories above, so one injection can ask the same provider more
    // than once.
    this.answerDetailsPresenterMembersInjector =
        AnswerDetailsPresenter_MembersInjector.create(
            applicationProvider,
            authRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider,
            sharePolicyProvider,
            userInfoRepositoryProvider,
            answerCommentListBeanGreenDaoProvider,
            answerInfoListBeanGreenDaoProvider,
            allAdvertListBeanGreenDaoProvider,
            baseQARepositoryProvider);

    // The view comes from the presenter module the builder required; a null view fails when the
    // presenter is first built.
    this.rootViewProvider =
            AnswerViewFactory.create(builder.presenterModule);

    // DoubleCheck makes the first get build and inject the presenter and later gets return that
    // same object, so the view is asked for only once per component.
    this.answerDetailsPresenterProvider =
        DoubleCheck.provider(
            AnswerDetailsPresenterFactory.create(
                answerDetailsPresenterMembersInjector, rootViewProvider));

    // The activity injector receives the cached presenter provider, not a presenter, so nothing is
    // built until it is asked.
    this.answerDetailsActivityMembersInjector =
        AnswerDetailsActivity_MembersInjector.create(answerDetailsPresenterProvider);
  }

  @Override
  public void inject(AnswerDetailsActivity answerDetailsActivity) {
    answerDetailsActivityMembersInjector.injectMembers(answerDetailsActivity);
  }

  /**
   * Collects the three required inputs; setters reject null at once and build rejects any that
   * were never set.
   */
  public static final class Builder {
    private ShareModule shareModule;

    private AnswerDetailsPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run ShareModule, presenter module, AppComponent in that order, so with none set the
     * error names ShareModule; a builder can call build more than once, each time creating a
     * separate component with its own presenter.
     */
    public AnswerDetailsComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName()
            + " must be set");
      }
      if (presenterModule == null) {
        throw new IllegalStateException(AnswerDetailsPresenterModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerAnswerDetailsComponent(this);
    }

    /**
     * Null throws NullPointerException here; a second call replaces the earlier module.
     */
    public Builder setShareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder setPresenterModule(AnswerDetailsPresenterModule answerDetailsPresenterMudule) {
      this.presenterModule = Preconditions.checkNotNull(answerDetailsPresenterMudule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
