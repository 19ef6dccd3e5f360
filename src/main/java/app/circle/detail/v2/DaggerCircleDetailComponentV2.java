/*
 * Assembles the object graph for the circle detail screen and injects it into a
 * CircleDetailActivityV2. Callers get a Builder, supply a ShareModule, a CircleDetailModuleV2 and
 * an AppComponent, then call build(). The private constructor runs initialize once. initialize
 * chains providers from the Application and RemoteServiceManager exposed by the AppComponent,
 * through the local GreenDao stores and the repositories, up to the presenter. After that,
 * inject() is the only entry: it hands the activity to the members injector created last in
 * initialize, which reaches the presenter and, through it, the rest of the chain.
 */
package app.circle.detail.v2;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailContract;
import com.evratix.thinksnsplus.modules.circle.detailv2.v2.CircleDetailActivityV2;
import com.evratix.thinksnsplus.modules.circle.detailv2.v2.CircleDetailComponentV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.AnswerInfoListBeanGreenDao;
import app.data.local.AnswerInfoListBeanGreenDao_Factory;
import app.data.local.BaseCircleDep;
import app.data.local.BaseCircleRepositoryDep;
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
import app.di.dao.FlushMessageBeanGreenDao;
import app.di.dao.FlushMessageBeanGreenDao_Factory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao_Factory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDao_Factory;
import app.di.dao.LabelBeanGreenDao;
import app.di.dao.LabelBeanGreenDao_Factory;
import app.di.dao.QAListInfoBeanGreenDao;
import app.di.dao.QAListInfoBeanGreenDao_Factory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao_Factory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDao_Factory;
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
import app.di.factory.BaseCircleRepositoryProvider;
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

/**
 * Each field is written once in initialize, and later factories receive earlier field values as
 * arguments. A field must therefore be assigned before any line that passes it on; otherwise the
 * consumer captures null.
 */
public final class DaggerCircleDetailComponentV2 implements CircleDetailComponentV2 {
  private Provider<Application> applicationProvider;
  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
  private Provider<TopDynamicBeanGreenDao> topDynamicBeanGreenDaoProvider;
  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;
  /**
   * Holds a DynamicToolBeanGreenDao provider and fills that slot of the auth repository injector.
   */
  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
  private Provider<DigedBeanGreenDao> digedBeanGreenDaoProvider;
  private Provider<CommentedBeanGreenDao> commentedBeanGreenDaoProvider;
  /**
   * Holds a second CommentedBeanGreenDao provider, built from the same factory as
   * commentedBeanGreenDaoProvider, for its own parameter of the auth repository injector.
   */
  private Provider<CommentedBeanGreenDao> configFactoryProvider;
  private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;
  private Provider<FlushMessageBeanGreenDao> flushMessageBeanGreenDaoProvider;
  private Provider<InfoListDataBeanGreenDao> infoListDataBeanGreenDaoProvider;
  private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;
  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
  private Provider<QAListInfoBeanGreenDao> qAListInfoBeanGreenDaoProvider;
  /**
   * Holds an AnswerDraftBeanGreenDao provider from the same factory as
   * answerDraftBeanGreenDaoProvider; the two are separate provider objects passed to different
   * injector parameters.
   */
  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;
  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;
  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
  private Provider<AnswerDraftBeanGreenDao> answerDraftBeanGreenDaoProvider;
  private Provider<AnswerInfoListBeanGreenDao> answerInfoListBeanGreenDaoProvider;
  private Provider<LabelBeanGreenDao> labelBeanGreenDaoProvider;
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
  private Provider<SharePolicy> provideSharePolicyProvider;
  private Provider<BaseCircleDep> baseCircleDepProvider;
  private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;
  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;
  private MembersInjector<CircleDetailPresenterV2> circleDetailPresenterV2MembersInjector;
  private Provider<CircleDetailContract.ViewV2> provideViewV2Provider;
  private Provider<CircleDetailPresenterV2> circleDetailPresenterV2Provider;
  private MembersInjector<CircleDetailActivityV2> circleDetailActivityV2MembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that all three
   * inputs are present; initialize can read them without its own null checks.
   */
  private DaggerCircleDetailComponentV2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Delegates to the activity injector built last in initialize, which takes a presenter from the
   * provider chain for this activity.
   */
  @Override public void inject(CircleDetailActivityV2 circleDetailActivityV2) {
    this.circleDetailActivityV2MembersInjector.injectMembers(circleDetailActivityV2);
  }

  // Builds the provider graph from the local stores up to the detail screen's presenter.
  private void initialize(final Builder builder) {
    // Reads the AppComponent from the builder once, when this factory is created, then asks it for
    // the Application on every get(). A null Application fails right here with a
    // NullPointerException carrying the message below, instead of surfacing later inside one of
    // the stores.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = Builder.getAppComponent(builder);

      @Override public Application get() {
        return Preconditions.checkNotNull(this.appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each local store below gets a no-op members injector, so its only input is the Application.
    // These providers must exist before the injectors further down that take them.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.topDynamicBeanGreenDaoProvider = TopDynamicBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.dynamicCommentBeanGreenDaoProvider = DynamicCommentBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.digedBeanGreenDaoProvider = DigedBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.commentedBeanGreenDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Built from the same factory as the line above but kept as a separate provider, because the
    // auth repository injector takes a CommentedBeanGreenDao in two distinct parameters.
    this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.systemConversationBeanGreenDaoProvider = SystemConversationBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.flushMessageBeanGreenDaoProvider = FlushMessageBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.infoListDataBeanGreenDaoProvider = InfoListDataBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.groupInfoBeanGreenDaoProvider = GroupInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.qAListInfoBeanGreenDaoProvider = QAListInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Same factory as answerDraftBeanGreenDaoProvider further down; this instance goes to a
    // different parameter of the auth repository injector.
    this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // The circle post list store has one injected member, the circle post comment store. That
    // provider must already be assigned when this injector is created, or the injector would
    // capture null.
    this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(this.circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(this.circlePostListBeanGreenDaoMembersInjector, this.applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.answerDraftBeanGreenDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.answerInfoListBeanGreenDaoProvider = AnswerInfoListBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.labelBeanGreenDaoProvider = LabelBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Takes 23 providers by position. Two pairs share a type (CommentedBeanGreenDao and
    // AnswerDraftBeanGreenDao), so swapping either pair still compiles; the argument order itself
    // is what must match create.
    this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(this.applicationProvider,
        this.dynamicBeanGreenDaoProvider, this.dynamicDetailBeanV2GreenDaoProvider, this.topDynamicBeanGreenDaoProvider,
        this.dynamicCommentBeanGreenDaoProvider, this.executorFactoryProvider, this.digedBeanGreenDaoProvider,
        this.commentedBeanGreenDaoProvider, this.configFactoryProvider, this.systemConversationBeanGreenDaoProvider,
        this.flushMessageBeanGreenDaoProvider, this.infoListDataBeanGreenDaoProvider, this.groupInfoBeanGreenDaoProvider,
        this.userInfoBeanGreenDaoProvider, this.qAListInfoBeanGreenDaoProvider, this.answerDigDaoFactoryProvider,
        this.userTagBeanGreenDaoProvider, this.circlePostListBeanGreenDaoProvider, this.circlePostCommentBeanGreenDaoProvider,
        this.circleInfoGreenDaoProvider, this.answerDraftBeanGreenDaoProvider, this.answerInfoListBeanGreenDaoProvider,
        this.labelBeanGreenDaoProvider);
    // Like the Application factory above, captures the AppComponent when created and null-checks
    // each RemoteServiceManager it returns.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = Builder.getAppComponent(builder);

      @Override public RemoteServiceManager get() {
        return Preconditions.checkNotNull(this.appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The repository chain starts here and only works in this order. The auth repository needs the
    // stores through its injector plus the service manager. The user info repository's injector
    // needs the auth repository, and the comment repository's injector needs the user info
    // repository.
    this.authRepository2Provider = AuthRepositoryFactory.create(this.authRepository2MembersInjector, this.serviceManagerProvider);
    // Used only by the user info repository's injector below.
    this.apiServiceProviderProvider = ApiServiceFactory.create(this.serviceManagerProvider);
    this.userInfoRepository2MembersInjector = CertificationDetailHolder.create(this.userInfoBeanGreenDaoProvider,
        this.dynamicBeanGreenDaoProvider, this.authRepository2Provider, this.applicationProvider, this.apiServiceProviderProvider);
    this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(this.userInfoRepository2MembersInjector, this.serviceManagerProvider);
    this.commentRepositoryMembersInjector = CacheRepositoryMembers.create(this.userInfoRepository2Provider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(this.commentRepositoryMembersInjector, this.serviceManagerProvider);
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // The system repository gets the user info and system conversation stores as injected members,
    // and the service manager and Application as factory inputs.
    this.systemRepositoryMembersInjector = SystemRepositoryFactory2.create(this.userInfoBeanGreenDaoProvider, this.systemConversationBeanGreenDaoProvider);
    this.systemRepositoryProvider = SystemRepositoryFactory.create(this.systemRepositoryMembersInjector, this.serviceManagerProvider, this.applicationProvider);
    // build() refuses to construct the component without a ShareModule, so the module handed to
    // the share policy factory here is non-null.
    this.provideSharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(Builder.getShareModule(builder));
    this.baseCircleDepProvider = BaseCircleRepositoryDep.create(MembersInjectors.noOp(), this.applicationProvider);
    // Reuses the user info repository provider and the circle post comment store already built
    // above, plus the base circle dep store from the previous line.
    this.baseCircleRepositoryMembersInjector = BaseCircleRepositoryFactory.create(this.applicationProvider,
        this.userInfoRepository2Provider, this.circlePostCommentBeanGreenDaoProvider, this.baseCircleDepProvider);
    this.baseCircleRepositoryProvider = BaseCircleRepositoryProvider.create(this.baseCircleRepositoryMembersInjector, this.serviceManagerProvider);
    // The presenter's members take nine providers: the Application, four repositories (auth,
    // comment, system, base circle), three local stores (user info, wallet, circle info) and the
    // share policy. Every one of them must be assigned before this line.
    this.circleDetailPresenterV2MembersInjector = CircleDetailPresenterV2_MembersInjector.create(this.applicationProvider,
        this.authRepository2Provider, this.commentRepositoryProvider, this.userInfoBeanGreenDaoProvider,
        this.walletBeanGreenDaoProvider, this.systemRepositoryProvider, this.provideSharePolicyProvider,
        this.baseCircleRepositoryProvider, this.circleInfoGreenDaoProvider);
    // The view provider comes from the CircleDetailModuleV2 given to the builder, so the presenter
    // is tied to whatever view that module was created with.
    this.provideViewV2Provider = CircleDetailViewModule.create(Builder.getCircleDetailModuleV2(builder));
    // Pairs the presenter members injector above with the view provider.
    this.circleDetailPresenterV2Provider = CircleDetailPresenterV2_Factory.create(this.circleDetailPresenterV2MembersInjector, this.provideViewV2Provider);
    // Set last because it depends on the presenter provider; inject() reads only this field.
    this.circleDetailActivityV2MembersInjector = CircleDetailActivityV2_MembersInjector.create(this.circleDetailPresenterV2Provider);
  }

  /**
   * Collects the three inputs the component needs. Each setter rejects null at once, so every
   * builder field is either unset or non-null.
   */
  public static final class Builder {
    private ShareModule shareModule;
    private CircleDetailModuleV2 circleDetailModuleV2;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Static accessors that initialize and its anonymous factories use to read the builder's
     * private fields.
     */
    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static ShareModule getShareModule(Builder builder) {
      return builder.shareModule;
    }

    public static CircleDetailModuleV2 getCircleDetailModuleV2(Builder builder) {
      return builder.circleDetailModuleV2;
    }

    public Builder circleDetailModuleV2(CircleDetailModuleV2 circleDetailModuleV2) {
      this.circleDetailModuleV2 = Preconditions.checkNotNull(circleDetailModuleV2);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    /**
     * Checks in a fixed order: ShareModule, then CircleDetailModuleV2, then AppComponent. For
     * example, a builder with only appComponent set throws naming ShareModule, and one with
     * everything but appComponent set throws naming AppComponent.
     */
    public CircleDetailComponentV2 build() {
      if (this.shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      } else if (this.circleDetailModuleV2 == null) {
        throw new IllegalStateException(CircleDetailModuleV2.class.getCanonicalName() + " must be set");
      } else if (this.appComponent != null) {
        return new DaggerCircleDetailComponentV2(this);
      } else {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
