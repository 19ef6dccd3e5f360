/*
 * Builds the objects the mine integration activity needs and injects them into it. The Builder
 * takes a module and an AppComponent, and build() checks both before it calls the constructor,
 * which only runs initialize. initialize assigns every provider field in dependency order. It
 * starts with the Application provider, then the local DAO factories, then the service manager,
 * then the repositories whose members injectors take the earlier providers. It ends with the
 * presenter injector, the view and presenter providers, and the activity injector. Each create
 * call reads a field's value at that moment, so a field used before its own assignment would be
 * passed as null.
 */
package app.wallet.integration.mine;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationComponent;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

import dagger.internal.MembersInjectors;

import app.data.source.local.AdvertDao;
import app.data.source.local.AdvertGreenDaoInjector;
import app.di.dao.AdvertListBeanGreenDao;
import app.data.source.local.AdvertRepository;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.ChatGreenDao;
import app.data.source.local.ChatGreenDao_Factory;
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
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.data.source.local.FeedbackGreenDao;
import app.data.source.local.FeedbackGreenDao_Factory;
import app.di.dao.GroupGreenDao;
import app.di.dao.GroupGreenDao_Factory;
import app.di.dao.MessageGreenDao;
import app.data.source.local.MessageGreenDao_Factory;
import app.data.source.local.NewsGreenDao;
import app.data.source.local.NewsGreenDao_Factory;
import app.data.source.local.NotificationGreenDao;
import app.data.source.local.NotificationGreenDao_Factory;
import app.data.source.local.PaymentGreenDao;
import app.data.source.local.PaymentGreenDao_Factory;
import app.di.dao.SearchGreenDao;
import app.di.dao.SearchGreenDao_Factory;
import app.data.source.local.ThemeGreenDao;
import app.data.source.local.ThemeGreenDao_Factory;
import app.di.dao.TopicGreenDao;
import app.di.dao.TopicGreenDao_Factory;
import app.data.source.local.UpdateGreenDao;
import app.data.source.local.UpdateGreenDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.data.source.local.VersionGreenDao;
import app.data.source.local.VersionGreenDao_Factory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BillDaoProvider;
import app.di.factory.BillRepository;
import app.di.factory.BillRepositoryFactory;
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

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MineIntegrationComponentImpl implements MineIntegrationComponent {
  private Provider<Application> context;

  /**
   * Its type is a DynamicBeanGreenDao provider. Several fields in this list have names that differ
   * from their declared types, so use the declared type to tell where each one may be passed.
   */
  private Provider<DynamicBeanGreenDao> advertRepository;

  private Provider<DynamicDetailBeanV2GreenDao> shareRepository;

  private Provider<ChatGreenDao> chatRepository;

  private Provider<MessageGreenDao> messageRepository;

  private Provider<DynamicToolBeanGreenDao> dynamicRepository;

  private Provider<TopicGreenDao> topicRepository;

  private Provider<NewsGreenDao> newsRepository;

  private Provider<CommentedBeanGreenDao> postRepository;

  private Provider<SearchGreenDao> searchRepository;

  private Provider<GroupGreenDao> groupRepository;

  private Provider<NotificationGreenDao> notificationRepository;

  private Provider<ThemeGreenDao> themeRepository;

  private Provider<UserInfoBeanGreenDao> fileRepository;

  private Provider<FeedbackGreenDao> feedbackRepository;

  private Provider<AnswerDraftBeanGreenDao> rankRepository;

  private Provider<UserTagBeanGreenDao> settingRepository;

  /**
   * Built from localeRepository and used only to construct localeProvider, so all three must be
   * assigned in that order.
   */
  private dagger.MembersInjector<CirclePostListBeanGreenDao> localeInjector;

  private Provider<CirclePostCommentBeanGreenDao> localeRepository;

  private Provider<CirclePostListBeanGreenDao> localeProvider;

  private Provider<CircleInfoGreenDao> cacheRepository;

  private Provider<PaymentGreenDao> paymentRepository;

  private Provider<VersionGreenDao> versionRepository;

  private Provider<UpdateGreenDao> updateRepository;

  /**
   * A members injector for AuthRepository2 built from the Application provider and 22 DAO
   * providers, 23 arguments in all.
   */
  private dagger.MembersInjector<AuthRepository2> walletRepositoryInjector;

  private Provider<RemoteServiceManager> serviceManager;

  /**
   * Injects the presenter fields. It is combined with the view provider in presenterProvider,
   * which the activity injector uses.
   */
  private dagger.MembersInjector<IntegrationConstants> presenterInjector;

  private dagger.MembersInjector<UserInfoRepository2> userInfoRepositoryInjector;

  private Provider<ApiServiceProvider> repositoryProvider;

  private dagger.MembersInjector<CommentRepository> commentRepositoryInjector;

  private Provider<WalletBeanGreenDao> walletBeanGreenDao;

  private Provider<AuthRepository2> authRepository;

  private Provider<CommentRepository> commentRepository;

  private Provider<UserInfoRepository2> userInfoRepository;

  private dagger.MembersInjector<SystemRepository> systemRepositoryInjector;

  private Provider<SystemRepository> systemRepository;

  private dagger.MembersInjector<BillRepository> billRepositoryInjector;

  private Provider<BillRepository> billRepository;

  private Provider<CircleRepositoryDao> dataBeanGreenDao;

  private dagger.MembersInjector<AdvertListBeanGreenDao> advertListBeanGreenDaoInjector;

  private Provider<AdvertListBeanGreenDao> advertListBeanGreenDao;

  private Provider<MineIntegrationContract.View> view;

  private Provider<IntegrationConstants> presenterProvider;

  /**
   * The only injector inject() uses; all other fields exist to build it.
   */
  private dagger.MembersInjector<MineIntegrationActivity> activityInjector;

  /**
   * The builder has already checked both inputs, so initialize can read them without null checks.
   */
  private MineIntegrationComponentImpl(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Wires the DAO and repository providers needed by the activity's presenter.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The instance initializer copies builder.appComponent when the provider is created, so a
    // later call to appComponent(...) on the Builder does not change this component. Each get()
    // throws NullPointerException if Application() returns null.
    this.context = new dagger.internal.Factory<Application>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each of these DAO factories depends only on the context provider, so their order among
    // themselves does not matter. They do have to be assigned before the injector on the
    // AuthRepository2 line reads them.
    this.advertRepository = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), context);
    this.shareRepository = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), context);
    this.chatRepository = ChatGreenDao_Factory.create(MembersInjectors.noOp(), context);
    this.messageRepository = MessageGreenDao_Factory.create(MembersInjectors.noOp(), context);
    this.dynamicRepository = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), context);
    this.topicRepository = TopicGreenDao_Factory.create(MembersInjectors.noOp(), context);
    this.newsRepository = NewsGreenDao_Factory.create(MembersInjectors.noOp(), context);
    this.postRepository = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), context);
    this.searchRepository = SearchGreenDao_Factory.create(MembersInjectors.noOp(), context);
    this.groupRepository = GroupGreenDao_Factory.create(MembersInjectors.noOp(), context);
    this.notificationRepository = NotificationGreenDao_Factory.create(MembersInjectors.noOp(), context);
    this.themeRepository = ThemeGreenDao_Factory.create(MembersInjectors.noOp(), context);
    this.fileRepository = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), context);
    this.feedbackRepository = FeedbackGreenDao_Factory.create(MembersInjectors.noOp(), context);
    this.rankRepository = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), context);
    this.settingRepository = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), context);
    // localeRepository has to be set before the next line builds localeInjector from it, and
    // localeInjector before localeProvider.
    this.localeRepository = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), context);
    this.localeInjector = CirclePostListBeanGreenDao_MembersInjector.create(localeRepository);
    this.localeProvider = CirclePostListBeanGreenDaoFactory.create(localeInjector, context);
    this.cacheRepository = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), context);
    this.paymentRepository = PaymentGreenDao_Factory.create(MembersInjectors.noOp(), context);
    this.versionRepository = VersionGreenDao_Factory.create(MembersInjectors.noOp(), context);
    this.updateRepository = UpdateGreenDao_Factory.create(MembersInjectors.noOp(), context);
    // The 23 arguments are positional, and every one must already be assigned above this line. Any
    // that were not would reach the injector as null.
    this.walletRepositoryInjector = DynamicBeanMembersInjector.create(context, advertRepository, shareRepository, chatRepository, messageRepository, dynamicRepository, topicRepository, newsRepository, postRepository, searchRepository, groupRepository, notificationRepository, themeRepository, fileRepository, feedbackRepository, rankRepository, settingRepository, localeProvider, localeRepository, cacheRepository, paymentRepository, versionRepository, updateRepository);
    // Captures the app component at creation just like the context provider. It has to exist
    // before the auth, user-info, comment, system and bill repository factories below take it.
    this.serviceManager = new dagger.internal.Factory<RemoteServiceManager>() {
      private final AppComponent appComponent;

      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Built from walletRepositoryInjector, so an AuthRepository2 from here is injected by the
    // injector built from the 23 DAO providers assigned above.
    this.authRepository = AuthRepositoryFactory.create(walletRepositoryInjector, serviceManager);
    this.repositoryProvider = ApiServiceFactory.create(serviceManager);
    // Takes authRepository, so it must come after that assignment. The chain runs auth to
    // user-info repository, and the user-info repository then feeds both the comment and the bill
    // injectors below.
    this.userInfoRepositoryInjector = CertificationDetailHolder.create(fileRepository, advertRepository, authRepository, context, repositoryProvider);
    this.userInfoRepository = UserInfoRepositoryFactory.create(userInfoRepositoryInjector, serviceManager);
    // Depends on userInfoRepository from the previous line; moving this above it would pass null.
    this.commentRepositoryInjector = CacheRepositoryMembers.create(userInfoRepository);
    this.commentRepository = CommentRepositoryFactory.create(commentRepositoryInjector, serviceManager);
    this.walletBeanGreenDao = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), context);
    // The SystemRepository injector gets the UserInfoBeanGreenDao provider held in fileRepository
    // and the SearchGreenDao provider held in searchRepository.
    this.systemRepositoryInjector = SystemRepositoryFactory2.create(fileRepository, searchRepository);
    this.systemRepository = SystemRepositoryFactory.create(systemRepositoryInjector, serviceManager, context);
    this.billRepositoryInjector = BillDaoProvider.create(userInfoRepository);
    this.billRepository = BillRepositoryFactory.create(billRepositoryInjector, serviceManager);
    // dataBeanGreenDao feeds the advert list injector, which feeds the AdvertListBeanGreenDao
    // provider. All three must stay in this order.
    this.dataBeanGreenDao = AdvertDao.create(MembersInjectors.noOp(), context);
    this.advertListBeanGreenDaoInjector = AdvertGreenDaoInjector.create(dataBeanGreenDao);
    this.advertListBeanGreenDao = AdvertRepository.create(advertListBeanGreenDaoInjector, context);
    // The argument order (user-info repository before bill repository, advert DAO last) matches
    // MineIntegrationPresenter_MembersInjector.create. fileRepository fills the
    // UserInfoBeanGreenDao slot.
    this.presenterInjector = MineIntegrationPresenter_MembersInjector.create(context, authRepository, commentRepository, fileRepository, walletBeanGreenDao, systemRepository, userInfoRepository, billRepository, advertListBeanGreenDao);
    // builder.presenterModule is non-null here because build() refused to proceed without it.
    this.view = MineIntegrationViewFactory.create(builder.presenterModule);
    this.presenterProvider = MineIntegrationPresenterFactory.create(presenterInjector, view);
    // The last step; it needs presenterProvider, which needs both presenterInjector and view.
    this.activityInjector = MineIntegrationActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MineIntegrationActivity mineIntegrationActivity) {
    // Resolves the activity's presenter through the chain built in initialize.
    activityInjector.injectMembers(mineIntegrationActivity);
  }

  public static final class Builder {
    private MineIntegrationModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module fails inside Preconditions.checkNotNull; build() only reports modules that were never passed.
     */
    public Builder presenterModule(MineIntegrationModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * A null app component throws here, so build() sees null only when this was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so if both are missing the error names the module.
     */
    public MineIntegrationComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(MineIntegrationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineIntegrationComponentImpl(this);
    }
  }
}
