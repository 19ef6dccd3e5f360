/*
 * Builds the dependency graph that injects a presenter into PreCircleActivity. The Builder
 * collects an AppComponent and a PreCirclePresenterModule, and the private constructor runs
 * initialize once. initialize creates every provider and members injector in dependency order: DAO
 * providers from the Application first, then the repositories, then the presenter, and last the
 * activity injector. Application and RemoteServiceManager come from the AppComponent through small
 * factories that null-check on each get. After building, inject is the only entry point; it hands
 * the activity to the final members injector.
 */
package app.circle.pre;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.pre.PreCircleActivity;
import com.evratix.thinksnsplus.modules.circle.pre.PreCircleComponent;
import com.evratix.thinksnsplus.modules.circle.pre.PreCircleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.BaseCircleDep;
import app.di.dao.BaseCircleRepositoryDep;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.BaseCircleRepositoryProvider;
import app.di.factory.BaseCircleRepositoryFactory;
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
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;

public final class PreCircleComponentImpl implements PreCircleComponent {
  /**
   * Supplies the Application from the AppComponent and is passed to every DAO factory in
   * initialize.
   */
  private Provider<Application> application;

  /**
   * Each provider field is filled once in initialize and then read as an argument by later steps.
   * Go by the declared type, not the field name, to see which DAO a field provides; for example,
   * userTagBeanGreenDaoProvider holds the TopDynamicBeanGreenDao provider.
   */
  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<TopDynamicBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicListBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> circleMemberBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> userCertificationBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> qaTopicBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> systemConversationBeanGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> commentedBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> followFansBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> chatGroupBeanGreenDaoProvider;

  private Provider<UserTagBeanGreenDao> userFollowerCountBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * Injects the CirclePostCommentBeanGreenDao provider into CirclePostListBeanGreenDao. Its
   * factory is the only DAO factory here that gets a real injector instead of
   * MembersInjectors.noOp().
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> digedBeanGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> dynamicToolBeanGreenDaoProvider;

  private Provider<InfoDraftBeanGreenDao> circleSearchHistoryBeanGreenDaoProvider;

  /**
   * Built by DynamicBeanMembersInjector.create from the Application and all the DAO providers
   * created before it.
   */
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

  /**
   * Provider for BaseCircleDep, which is only consumed by the BaseCircleRepository injector.
   */
  private Provider<BaseCircleDep> baseCircleDepProvider;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private MembersInjector<PreCirclePresenter> preCirclePresenterMembersInjector;

  private Provider<PreCircleContract.View> viewProvider;

  private Provider<PreCirclePresenter> preCirclePresenterProvider;

  private MembersInjector<PreCircleActivity> preCircleActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both the module and the
   * AppComponent are set.
   */
  private PreCircleComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  // Wires the provider graph that ends in the PreCircleActivity members injector.
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.appComponent into its own field when it is created.
    // Each get calls Application() again and throws NullPointerException with this message if the
    // result is null.
    this.application = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Every DAO provider takes a no-op injector plus the Application provider. They must all be
    // assigned before the AuthRepository2 injector below reads them, because create receives each
    // field's current value and an unassigned field would pass null.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.userTagBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicCommentBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicListBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.circleMemberBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.userCertificationBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.qaTopicBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.systemConversationBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.commentedBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.followFansBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.chatGroupBeanGreenDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.userFollowerCountBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    // Reads the CirclePostCommentBeanGreenDao provider assigned on the previous step, so these
    // steps must keep this order; the injector then goes into the CirclePostListBeanGreenDao
    // factory on the next line.
    this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, application);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.digedBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.dynamicToolBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    this.circleSearchHistoryBeanGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    // Passes the Application and the 22 DAO providers positionally. The injector is used by
    // AuthRepositoryFactory below, so adding a DAO here also means creating its provider above
    // this call.
    this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(application, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider,
        userTagBeanGreenDaoProvider, dynamicCommentBeanGreenDaoProvider, executorFactoryProvider, dynamicListBeanGreenDaoProvider,
        circleMemberBeanGreenDaoProvider, configFactoryProvider, userCertificationBeanGreenDaoProvider, qaTopicBeanGreenDaoProvider,
        systemConversationBeanGreenDaoProvider, commentedBeanGreenDaoProvider, userInfoBeanGreenDaoProvider, followFansBeanGreenDaoProvider,
        chatGroupBeanGreenDaoProvider, userFollowerCountBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider,
        circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, digedBeanGreenDaoProvider, dynamicToolBeanGreenDaoProvider,
        circleSearchHistoryBeanGreenDaoProvider);
    // Same lazy null-checked bridge as the Application factory, here for the RemoteServiceManager from
    // the AppComponent.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Field injection through authRepository2MembersInjector runs after construction with the
    // RemoteServiceManager, so the DAO providers must exist before this provider is first queried.
    this.authRepository2Provider = AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
    // ApiServiceProvider depends only on the RemoteServiceManager provider.
    this.apiServiceProviderProvider = ApiServiceFactory.create(serviceManagerProvider);
    // UserInfoRepository2 is injected with the UserInfoBeanGreenDao and DynamicBeanGreenDao
    // providers, the AuthRepository2 provider, the Application and the ApiServiceProvider
    // provider, so all five must already be assigned.
    this.userInfoRepository2MembersInjector = UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider,
        authRepository2Provider, application, apiServiceProviderProvider);
    this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
    // CommentRepository needs only UserInfoRepository2, so the repository chain runs
    // AuthRepository2, then UserInfoRepository2, then CommentRepository.
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepository2Provider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // Only the presenter injector reads the WalletBeanGreenDao provider, so it only has to exist
    // before that step.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
    // SystemRepository is field-injected with the UserInfoBeanGreenDao provider and the
    // SystemConversationBeanGreenDao provider held in userCertificationBeanGreenDaoProvider. Its
    // factory also takes the RemoteServiceManager and the Application.
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, userCertificationBeanGreenDaoProvider);
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, application);
    this.baseCircleDepProvider = BaseCircleRepositoryDep.create(MembersInjectors.noOp(), application);
    // The injector for BaseCircleRepository comes from BaseCircleRepositoryFactory.create, fed by
    // the Application, UserInfoRepository2, the circle post comment DAO and BaseCircleDep. The
    // provider built from it on the next line comes from BaseCircleRepositoryProvider.create.
    this.baseCircleRepositoryMembersInjector = BaseCircleRepositoryFactory.create(application, userInfoRepository2Provider,
        circlePostCommentBeanGreenDaoProvider, baseCircleDepProvider);
    this.baseCircleRepositoryProvider = BaseCircleRepositoryProvider.create(baseCircleRepositoryMembersInjector, serviceManagerProvider);
    // Gathers the Application, AuthRepository2, CommentRepository, UserInfoBeanGreenDao,
    // WalletBeanGreenDao, SystemRepository and BaseCircleRepository providers, which is why each
    // of them is built earlier in initialize.
    this.preCirclePresenterMembersInjector = PreCirclePresenterMembersInjector.create(application, authRepository2Provider,
        commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider,
        baseCircleRepositoryProvider);
    // Uses the module set on the Builder, which build has already required, so the module here is
    // never null.
    this.viewProvider = PreCircleViewFactory.create(builder.preCirclePresenterModule);
    // Through PreCirclePresenterFactory, each presenter is constructed with the view and then
    // field-injected with the dependencies gathered above.
    this.preCirclePresenterProvider = PreCirclePresenterFactory.create(preCirclePresenterMembersInjector, viewProvider);
    // The last step, because the activity injector needs only the fully wired presenter provider.
    this.preCircleActivityMembersInjector = PreCircleActivityMembersInjector.create(preCirclePresenterProvider);
  }

  /**
   * Passing null throws NullPointerException in PreCircleActivityMembersInjector. Otherwise the
   * presenter provider is handed to BaseActivity_MembersInjector.injectMPresenter for this
   * activity.
   */
  @Override
  public void inject(PreCircleActivity injectData) {
    preCircleActivityMembersInjector.injectMembers(injectData);
  }

  /**
   * Both setters reject null at once and return the Builder for chaining; build then requires both
   * values to have been set.
   */
  public static final class Builder {
    private PreCirclePresenterModule preCirclePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder preCirclePresenterModule(PreCirclePresenterModule preCirclePresenterModule) {
      this.preCirclePresenterModule = Preconditions.checkNotNull(preCirclePresenterModule);
      return this;
    }

    public PreCircleComponent build() {
      // The module is checked first, so a Builder with neither value set reports the missing
      // PreCirclePresenterModule.
      if (preCirclePresenterModule == null) {
        throw new IllegalStateException(PreCirclePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PreCircleComponentImpl(this);
    }
  }
}
