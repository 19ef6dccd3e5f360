/*
 * Builds the dependency graph for the circle post detail screen and injects its activity. The
 * builder collects three required modules, and build() rejects any that is missing. The private
 * constructor then runs initialize once, which assigns every provider field in dependency order:
 * Application-backed DAOs first, then repositories that take those DAOs, then the presenter
 * injector, view, presenter factory and activity injector. inject(activity) runs only that last
 * injector, which pulls the rest of the chain through the providers.
 */
package circle.postdetail.di;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.detailv2.post.CirclePostDetailActivity;
import com.evratix.thinksnsplus.modules.circle.detailv2.post.CirclePostDetailComponent;
import com.evratix.thinksnsplus.modules.circle.detailv2.post.CirclePostDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.CircleRepositoryDaoFactory;
import app.di.dao.AdvertListBeanGreenDao_MembersInjector;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.AdvertListBeanGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.local.LocalStore_Factory;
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
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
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
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BaseCircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

/**
 * Component for the circle post detail screen. It wires repositories and DAOs from scratch for
 * each component instance and takes only the Application and RemoteServiceManager from AppComponent.
 * None of these providers is wrapped in a caching scope, so every get() builds a new object graph.
 */
public final class DaggerCirclePostDetailComponent implements CirclePostDetailComponent {
  /**
   * Reads Application from the app component. Almost every DAO factory below and several
   * repository injectors take this provider.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  /**
   * The declared type is TopDynamicBeanGreenDao. Several fields below likewise have names that
   * differ from their types, and initialize wires them by type.
   */
  private Provider<TopDynamicBeanGreenDao> topicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> draftBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> newsBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> noticeBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> systemConfigBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> questionBeanGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> musicBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> messageBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * Used only to build circlePostListBeanGreenDaoProvider. It injects the post comment DAO into
   * each new post list DAO.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> rewardBeanGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> labelBeanGreenDaoProvider;

  private Provider<InfoDraftBeanGreenDao> historyBeanGreenDaoProvider;

  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  /**
   * Reads RemoteServiceManager from the app component. Each repository factory below and the API
   * service factory take it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<SharePolicy> sharePolicyProvider;

  /**
   * The declared type is LocalStore. It is passed only to the circle repository injector.
   */
  private Provider<LocalStore> baseCircleDepProvider;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private Provider<CircleRepositoryDao> circleRepositoryDaoProvider;

  private MembersInjector<AdvertListBeanGreenDao> advertListBeanGreenDaoMembersInjector;

  private Provider<AdvertListBeanGreenDao> advertListBeanGreenDaoProvider;

  private MembersInjector<CirclePostDetailPresenter> circlePostDetailPresenterMembersInjector;

  private Provider<CirclePostDetailContract.View> viewProvider;

  private Provider<CirclePostDetailPresenter> circlePostDetailPresenterProvider;

  private MembersInjector<CirclePostDetailActivity> circlePostDetailActivityMembersInjector;

  /**
   * The builder has already passed build()'s checks when this runs, so initialize can read its
   * three modules without null tests.
   */
  private DaggerCirclePostDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.appComponent into its own field when created here. Each
    // get() then asks that component for the Application and fails on null rather than passing
    // null into a DAO.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A noOp members injector means these DAOs are constructed from the Application provider
    // alone, with no fields injected afterwards.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.<DynamicBeanGreenDao>noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.<DynamicDetailBeanV2GreenDao>noOp(), applicationProvider);
    this.topicBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.<TopDynamicBeanGreenDao>noOp(), applicationProvider);
    this.draftBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.<DynamicDetailBeanGreenDao>noOp(), applicationProvider);
    this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.<DynamicToolBeanGreenDao>noOp(), applicationProvider);
    this.newsBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.<DynamicCommentBeanGreenDao>noOp(), applicationProvider);
    this.noticeBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.<DigedBeanGreenDao>noOp(), applicationProvider);
    this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.<CommentedBeanGreenDao>noOp(), applicationProvider);
    this.systemConfigBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.<SystemConversationBeanGreenDao>noOp(), applicationProvider);
    this.groupBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.<GroupInfoBeanGreenDao>noOp(), applicationProvider);
    this.questionBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.<RechargeSuccessBeanGreenDao>noOp(), applicationProvider);
    this.musicBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.<InfoListDataBeanGreenDao>noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.<UserInfoBeanGreenDao>noOp(), applicationProvider);
    this.messageBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.<QAPublishBeanGreenDao>noOp(), applicationProvider);
    this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.<AnswerDraftBeanGreenDao>noOp(), applicationProvider);
    this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.<UserTagBeanGreenDao>noOp(), applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.<CirclePostCommentBeanGreenDao>noOp(), applicationProvider);
    // A provider must be assigned before it is passed to a create call, because create stores the
    // reference it gets. The comment DAO provider is therefore set on the line above this
    // injector, and this injector is set before the post list factory that uses it.
    this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.<CircleInfoGreenDao>noOp(), applicationProvider);
    this.rewardBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.<MusicAlbumListBeanGreenDao>noOp(), applicationProvider);
    this.labelBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.<PostDraftBeanGreenDao>noOp(), applicationProvider);
    this.historyBeanGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.<InfoDraftBeanGreenDao>noOp(), applicationProvider);
    // The auth repository injector takes 23 providers: the Application plus 22 DAO providers.
    // Every one of them must already be assigned above, or create would store a null provider.
    this.authRepositoryMembersInjector = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, topicBeanGreenDaoProvider, draftBeanGreenDaoProvider, executorFactoryProvider, newsBeanGreenDaoProvider, noticeBeanGreenDaoProvider, configFactoryProvider, systemConfigBeanGreenDaoProvider, groupBeanGreenDaoProvider, questionBeanGreenDaoProvider, musicBeanGreenDaoProvider, userInfoBeanGreenDaoProvider, messageBeanGreenDaoProvider, answerDigDaoFactoryProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, rewardBeanGreenDaoProvider, labelBeanGreenDaoProvider, historyBeanGreenDaoProvider);
    // RemoteServiceManager is read lazily from AppComponent and checked for null, in the same way as the
    // Application provider.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The auth repository is created with the RemoteServiceManager, then its fields are filled by the
    // injector above.
    this.authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
    this.userInfoRepository2MembersInjector = UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, applicationProvider, apiServiceProvider);
    this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepository2Provider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // The wallet DAO is needed only by the presenter injector, so it can be created this late.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.<WalletBeanGreenDao>noOp(), applicationProvider);
    // The system repository injector takes the user info DAO and the
    // SystemConversationBeanGreenDao provider, named systemConfigBeanGreenDaoProvider. Its factory
    // also takes the Application provider.
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, systemConfigBeanGreenDaoProvider);
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // The share policy comes from the ShareModule the builder required.
    this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
    this.baseCircleDepProvider = LocalStore_Factory.create(MembersInjectors.<LocalStore>noOp(), applicationProvider);
    // BaseCircleRepositoryFactory.create returns the members injector for BaseCircleRepository,
    // while CircleRepositoryFactory on the next line builds the provider from that injector and
    // the service manager.
    this.baseCircleRepositoryMembersInjector = BaseCircleRepositoryFactory.create(applicationProvider, userInfoRepository2Provider, circlePostCommentBeanGreenDaoProvider, baseCircleDepProvider);
    this.baseCircleRepositoryProvider = CircleRepositoryFactory.create(baseCircleRepositoryMembersInjector, serviceManagerProvider);
    // The advert DAO injector needs the CircleRepositoryDao provider, so that DAO is created first
    // and the advert factory last.
    this.circleRepositoryDaoProvider = CircleRepositoryDaoFactory.create(MembersInjectors.<CircleRepositoryDao>noOp(), applicationProvider);
    this.advertListBeanGreenDaoMembersInjector = AdvertListBeanGreenDao_MembersInjector.create(circleRepositoryDaoProvider);
    this.advertListBeanGreenDaoProvider = AdvertListBeanGreenDaoFactory.create(advertListBeanGreenDaoMembersInjector, applicationProvider);
    // The eleven providers are passed in the order the presenter injector's create declares:
    // context, auth, comment, user info DAO, wallet DAO, system, post comment DAO, post list DAO,
    // share policy, circle repository, advert DAO.
    this.circlePostDetailPresenterMembersInjector = CirclePostDetailPresenter_MembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, circlePostCommentBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, sharePolicyProvider, baseCircleRepositoryProvider, advertListBeanGreenDaoProvider);
    // The view comes from the module the caller put into the builder.
    this.viewProvider = CirclePostDetailModule_ProvideViewFactory.create(builder.presenterModule);
    // The presenter factory needs both the presenter injector and the view provider, so it comes
    // after both.
    this.circlePostDetailPresenterProvider = CirclePostDetailPresenter_Factory.create(circlePostDetailPresenterMembersInjector, viewProvider);
    // The activity injector is built last because it depends on the presenter provider, which
    // depends on everything above.
    this.circlePostDetailActivityMembersInjector = CirclePostDetailActivity_MembersInjector.create(circlePostDetailPresenterProvider);
  }

  @Override
  public void inject(CirclePostDetailActivity activity) {
    // The activity injector rejects a null activity with a NullPointerException.
    circlePostDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three modules build() needs. Each setter rejects null at once and returns the
   * builder for chaining, and a second call for the same module replaces the first.
   */
  public static final class Builder {
    private CirclePostDetailPresenterModule presenterModule;

    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The checks run in a fixed order. If both shareModule and appComponent are missing, the
     * exception names ShareModule, and the next build() after setting it names AppComponent.
     */
    public CirclePostDetailComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        throw new IllegalStateException(CirclePostDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCirclePostDetailComponent(this);
    }

    public Builder circlePostDetailPresenterModule(
        CirclePostDetailPresenterModule circlePostDetailPresenterModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module here, so build()
      // never sees a null that was passed in.
      this.presenterModule = Preconditions.checkNotNull(circlePostDetailPresenterModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
