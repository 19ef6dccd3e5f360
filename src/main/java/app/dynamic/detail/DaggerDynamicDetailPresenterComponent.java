/*
 * Assembles the object graph for the dynamic detail screen. initialize turns the app component's
 * Application and RemoteServiceManager into DAO providers, then repositories, then a presenter,
 * and inject hands that presenter to a DynamicDetailActivity. A component can only be made through
 * DynamicDetailComponentBuilder, whose build requires ShareModule, DynamicDetailPresenterModule
 * and AppComponent. Every provider field is written once, inside initialize, in dependency order,
 * and is only read afterwards. The presenter provider is wrapped in DoubleCheck, so one component
 * builds at most one presenter.
 */
package app.dynamic.detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailContract;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailPresenterCompnent;

import dagger.internal.MembersInjectors;

import app.di.dao.AccountBeanGreenDao;
import app.di.dao.AccountBeanGreenDaoFactory;
import app.di.dao.AdvertDao;
import app.di.dao.AdvertGreenDaoInjector;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.AdvertRepository;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.BaseDynamicBeanGreenDao;
import app.di.dao.BaseDynamicBeanGreenDaoFactory;
import app.di.dao.ChatDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CircleRepositoryDao;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupBeanGreenDao;
import app.di.dao.GroupBeanGreenDaoFactory;
import app.di.dao.MessageBeanGreenDao;
import app.di.dao.MessageBeanGreenDaoFactory;
import app.di.dao.MusicBeanGreenDao;
import app.di.dao.MusicBeanGreenDaoFactory;
import app.di.dao.NewsBeanGreenDao;
import app.di.dao.NewsBeanGreenDaoFactory;
import app.di.dao.NoticeBeanGreenDao;
import app.di.dao.NoticeBeanGreenDaoFactory;
import app.di.dao.QuestionBeanGreenDao;
import app.di.dao.QuestionBeanGreenDaoFactory;
import app.di.dao.RankBeanGreenDao;
import app.di.dao.RankBeanGreenDaoFactory;
import app.di.dao.ShareDaoFactory;
import app.di.dao.SystemBeanGreenDao;
import app.di.dao.SystemBeanGreenDaoFactory;
import app.di.dao.TopicBeanGreenDao;
import app.di.dao.TopicBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BaseDynamicRepositoryFactory;
import app.di.factory.BaseDynamicRepositoryMembersInjector;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.RewardRepository;
import app.di.factory.RewardRepositoryFactory;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerDynamicDetailPresenterComponent implements DynamicDetailPresenterCompnent {
  /**
   * Source of the Application for every DAO factory and several repositories; it asks the app
   * component again on each get() instead of keeping the result.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<BaseDynamicBeanGreenDao> baseDynamicBeanGreenDaoProvider;

  private Provider<AccountBeanGreenDao> accountBeanGreenDaoProvider;

  /**
   * Provides DynamicToolBeanGreenDao; it feeds both DynamicBeanMembersInjector and the presenter's
   * dynamicToolBean field.
   */
  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<MessageBeanGreenDao> messageBeanGreenDaoProvider;

  /**
   * Provides CommentedBeanGreenDao and is consumed only by DynamicBeanMembersInjector.
   */
  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemBeanGreenDao> systemBeanGreenDaoProvider;

  private Provider<NoticeBeanGreenDao> noticeBeanGreenDaoProvider;

  private Provider<TopicBeanGreenDao> topicBeanGreenDaoProvider;

  private Provider<GroupBeanGreenDao> groupBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<RankBeanGreenDao> rankBeanGreenDaoProvider;

  /**
   * Provides AnswerDraftBeanGreenDao and is consumed only by DynamicBeanMembersInjector.
   */
  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * Injector for the circle post list DAO; it carries the circle post comment DAO provider into
   * that DAO.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<QuestionBeanGreenDao> questionBeanGreenDaoProvider;

  private Provider<MusicBeanGreenDao> musicBeanGreenDaoProvider;

  private Provider<NewsBeanGreenDao> newsBeanGreenDaoProvider;

  /**
   * Members injector for AuthRepository2, built from the Application provider plus 22 DAO
   * providers.
   */
  private MembersInjector<AuthRepository2> authRepository2MembersInjector;

  /**
   * Reads RemoteServiceManager from the app component on each get(); every repository factory in
   * initialize takes it.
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

  /**
   * Built by ChatDaoFactory; the presenter receives its value in the followFansBean field.
   */
  private Provider<ShareDaoFactory> shareDaoFactoryProvider;

  private Provider<RewardRepository> rewardRepositoryProvider;

  private Provider<SharePolicy> sharePolicyProvider;

  /**
   * Built by AdvertDao and used only to inject the advert list DAO.
   */
  private Provider<CircleRepositoryDao> circleRepositoryDaoProvider;

  private MembersInjector<AdvertListBeanGreenDao> advertListBeanGreenDaoMembersInjector;

  private Provider<AdvertListBeanGreenDao> advertListBeanGreenDaoProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterMembersInjector;

  private Provider<DynamicDetailContract.View> viewProvider;

  /**
   * Caching provider: the first get() builds and injects the presenter, and later calls return
   * that same object.
   */
  private Provider<DynamicDetailPresenter> dynamicDetailPresenterProvider;

  /**
   * Hands the presenter provider to each activity passed to inject.
   */
  private MembersInjector<DynamicDetailActivity> dynamicDetailActivityMembersInjector;

  /**
   * The constructor is private, so a component comes only from the builder after its checks pass.
   * All wiring happens here, once.
   */
  private DaggerDynamicDetailPresenterComponent(DynamicDetailComponentBuilder builder) {  
    initialize(builder);
  }

  public static DynamicDetailComponentBuilder builder() {  
    return new DynamicDetailComponentBuilder();
  }

  /**
   * Each create call captures the current value of the provider field it is given. A provider must
   * therefore be assigned before any later line passes it on. Moving a line above one of its
   * dependencies would hand a null provider down the chain.
   */
  private void initialize(final DynamicDetailComponentBuilder builder) {  
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        // The null check runs on every get(), not at construction. A null Application from the app
        // component therefore surfaces as a NullPointerException with this message only when a
        // dependent object is created.
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Every DAO provider below that has no members to inject gets MembersInjectors.noOp() and shares
    // the same applicationProvider.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.baseDynamicBeanGreenDaoProvider = BaseDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.accountBeanGreenDaoProvider = AccountBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.dynamicCommentBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.messageBeanGreenDaoProvider = MessageBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.systemBeanGreenDaoProvider = SystemBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.noticeBeanGreenDaoProvider = NoticeBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.topicBeanGreenDaoProvider = TopicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.groupBeanGreenDaoProvider = GroupBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.rankBeanGreenDaoProvider = RankBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    // This is the only DAO in the group whose injector is not MembersInjectors.noOp(). It depends on
    // the comment DAO provider assigned just above.
    this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);

    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, this.applicationProvider);

    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.questionBeanGreenDaoProvider = QuestionBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.musicBeanGreenDaoProvider = MusicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.newsBeanGreenDaoProvider = NewsBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    // The AuthRepository2 injector needs all the DAO providers above, so it must come after the
    // last of them. The arguments follow the parameter order of DynamicBeanMembersInjector.create.
    this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, baseDynamicBeanGreenDaoProvider, accountBeanGreenDaoProvider, executorFactoryProvider, dynamicCommentBeanGreenDaoProvider, messageBeanGreenDaoProvider, configFactoryProvider, systemBeanGreenDaoProvider, noticeBeanGreenDaoProvider, topicBeanGreenDaoProvider, groupBeanGreenDaoProvider, userInfoBeanGreenDaoProvider, rankBeanGreenDaoProvider, answerDigDaoFactoryProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, questionBeanGreenDaoProvider, musicBeanGreenDaoProvider, newsBeanGreenDaoProvider);

    // Same pattern as applicationProvider: each get() asks the app component and rejects a null
    // result.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {  
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Combines the AuthRepository2 injector above with the service manager provider.
    this.authRepositoryProvider = AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);

    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);

    // The user info repository's injector depends on the auth repository and API service
    // providers, so both are assigned first.
    this.userInfoRepositoryMembersInjector = UserInfoRepositoryMembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, applicationProvider, apiServiceProvider);

    this.userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // The comment repository's injector takes only the user info repository provider, which must
    // already be set.
    this.commentRepositoryMembersInjector = CacheRepositoryMembers.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    // The system repository's injector needs the user info and system DAO providers.
    this.systemRepositoryMembersInjector = SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, systemBeanGreenDaoProvider);

    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.shareDaoFactoryProvider = ChatDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.rewardRepositoryProvider = RewardRepositoryFactory.create(serviceManagerProvider);

    // The ShareModule comes from the builder, which guarantees it is non-null; the share policy is
    // obtained through it.
    this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    // The advert chain runs from the DAO, to its injector, to the AdvertListBeanGreenDao provider,
    // and each step uses the previous one.
    this.circleRepositoryDaoProvider = AdvertDao.create(MembersInjectors.noOp(), this.applicationProvider);

    this.advertListBeanGreenDaoMembersInjector = AdvertGreenDaoInjector.create(circleRepositoryDaoProvider);

    this.advertListBeanGreenDaoProvider = AdvertRepository.create(advertListBeanGreenDaoMembersInjector, this.applicationProvider);

    // BaseDynamicRepository needs the user info repository plus the comment, detail and base
    // dynamic DAO providers assigned earlier.
    this.baseDynamicRepositoryMembersInjector = BaseDynamicRepositoryMembersInjector.create(userInfoRepositoryProvider, this.applicationProvider, dynamicCommentBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, baseDynamicBeanGreenDaoProvider);

    this.baseDynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // The presenter's injector gathers 15 providers, passed in the order of
    // DynamicDetailPresenterFactory.create's parameters.
    this.dynamicDetailPresenterMembersInjector = DynamicDetailPresenterFactory.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, executorFactoryProvider, shareDaoFactoryProvider, dynamicCommentBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, rewardRepositoryProvider, sharePolicyProvider, userInfoRepositoryProvider, advertListBeanGreenDaoProvider, baseDynamicRepositoryProvider);

    // The view comes from the DynamicDetailPresenterModule given to the builder.
    this.viewProvider = DynamicDetailPresenterModuleProvideViewFactory.create(builder.dynamicDetailPresenterModule);

    // DoubleCheck makes the presenter a single instance per component. Without it, each get()
    // would construct and inject a new presenter.
    this.dynamicDetailPresenterProvider = DoubleCheck.provider(DynamicDetailPresenterProvider.create(dynamicDetailPresenterMembersInjector, viewProvider));

    this.dynamicDetailActivityMembersInjector = DynamicDetailActivityMembersInjector.create(dynamicDetailPresenterProvider);
  }

  @Override
  public void inject(DynamicDetailActivity injectData) {  
    dynamicDetailActivityMembersInjector.injectMembers(injectData);
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once through checkNotNull, and
   * build rejects any input that was never set.
   */
  public static final class DynamicDetailComponentBuilder {
    private ShareModule shareModule;

    private DynamicDetailPresenterModule dynamicDetailPresenterModule;

    private AppComponent appComponent;

    /**
     * Reached only through DaggerDynamicDetailPresenterComponent.builder().
     */
    private DynamicDetailComponentBuilder() {}

    /**
     * The checks run in the order ShareModule, DynamicDetailPresenterModule, AppComponent, so when
     * several inputs are missing the exception names the first of these.
     */
    public DynamicDetailPresenterCompnent build() {  
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (dynamicDetailPresenterModule == null) {
        throw new IllegalStateException(DynamicDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicDetailPresenterComponent(this);
    }

    /**
     * Setters return the builder for chaining and may be called again to replace a value; build
     * uses the last value set.
     */
    public DynamicDetailComponentBuilder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DynamicDetailComponentBuilder shareModule(ShareModule shareModule) {  
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public DynamicDetailComponentBuilder dynamicDetailPresenterModule(DynamicDetailPresenterModule dynamicDetailPresenterModule) {  
      this.dynamicDetailPresenterModule = Preconditions.checkNotNull(dynamicDetailPresenterModule);
      return this;
    }
  }
}
