/*
 * Builds the objects that give an InfoActivity its container presenter, using Dagger providers and
 * members injectors. A Builder collects an AppComponent and an InfoContainerModule, and initialize
 * then wires providers in dependency order. The Application and the RemoteServiceManager come from
 * the AppComponent, and a set of green DAO providers is built on the Application. Repositories are
 * built from those DAOs and the service manager, and all of these feed the presenter. Only the
 * presenter provider is wrapped in DoubleCheck, so every inject call on one component instance
 * shares one presenter.
 */
package app.info.container.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.information.infomain.InfoActivity;
import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;
import com.evratix.thinksnsplus.modules.information.infomain.container.InfoContainerComponent;

import app.info.di.InfoActivityMembersInjector;

import dagger.internal.MembersInjectors;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.social.core.data.source.local.CommentDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.InfoTypeBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.InfoTypeBeanGreenDao_Factory;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.ApiServiceProvider;
import app.social.core.data.source.repository.BaseInfoRepository;
import app.di.factory.ApiServiceFactory;
import app.social.core.data.source.repository.BaseInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2;
import app.social.core.data.source.repository.BaseInfoRepositoryMembersInjector;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Instances can only be made through Builder.build, and every provider field is assigned only in
 * initialize, so none is reassigned after construction.
 */
public final class InfoContainerComponentImpl implements InfoContainerComponent {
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

  private Provider<InfoTypeBeanGreenDao> infoTypeBeanGreenDaoProvider;

  private Provider<UserCertificationInfoDao> userCertificationInfoDaoProvider;

  private MembersInjector<BaseInfoRepository> baseInfoRepositoryMembersInjector;

  private Provider<BaseInfoRepository> baseInfoRepositoryProvider;

  private MembersInjector<InfoContainerPresenter> infoContainerPresenterMembersInjector;

  private Provider<InfoMainContract.InfoContainerView> infoContainerViewProvider;

  private Provider<InfoContainerPresenter> infoContainerPresenterProvider;

  private MembersInjector<InfoActivity> infoActivityMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  /**
   * Go by the declared type, not the field name, when tracing which DAO a provider yields; for
   * example, messageItemBeanGreenDaoProvider yields TopDynamicBeanGreenDao and
   * executorFactoryProvider yields DynamicToolBeanGreenDao.
   */
  private Provider<TopDynamicBeanGreenDao> messageItemBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> digBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> collectBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> chatGroupBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> systemConfigBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> followFansBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> rewardBeanGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> groupInfoBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> musicAlbumBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> topicBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * This is the only DAO built with a real members injector instead of MembersInjectors.noOp();
   * that injector is given the circle post comment DAO provider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> qaListBeanGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> searchHistoryBeanGreenDaoProvider;

  private Provider<InfoDraftBeanGreenDao> noticeBeanGreenDaoProvider;

  /**
   * Receives the Application provider and 22 DAO providers, and is then handed to
   * AuthRepositoryFactory together with the service manager provider.
   */
  private MembersInjector<AuthRepository2> authRepository2MembersInjector;

  /**
   * The constructor is private, so Builder.build, which has already checked both inputs, is the
   * only way to create a component.
   */
  private InfoContainerComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments is a dependency order: each create call receives the current value of
   * the fields it names, so a provider used before its own assignment would be passed in as null.
   * The two anonymous factories copy builder.appComponent into their own field when they are
   * created, so they keep that component even if the builder is later changed.
   */
  private void initialize(final Builder builder) {
    // Asks the AppComponent for the Application on every get instead of caching it. A null result
    // throws NullPointerException with the given message rather than reaching a DAO factory.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each DAO provider gets a no-op members injector and the Application provider. None of them
    // is wrapped in DoubleCheck here, so whether DAO instances are reused is left to each factory.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageItemBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.digBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.collectBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatGroupBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemConfigBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.followFansBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.rewardBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.groupInfoBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.musicAlbumBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.topicBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Must come after the circlePostCommentBeanGreenDaoProvider assignment on the line above,
    // because that provider is passed in and would otherwise be null.
    this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    // Unlike its neighbours, this factory gets the members injector built above instead of a no-op
    // one.
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaListBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.searchHistoryBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.noticeBeanGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Arguments are positional: first the Application provider, then the 22 DAO providers in the
    // order this create expects. circlePostListBeanGreenDaoProvider comes before
    // circlePostCommentBeanGreenDaoProvider here, the reverse of the order in which they were
    // assigned, so keep the call order and not the assignment order when editing.
    this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, messageItemBeanGreenDaoProvider, digBeanGreenDaoProvider, executorFactoryProvider, collectBeanGreenDaoProvider, chatGroupBeanGreenDaoProvider, configFactoryProvider, systemConfigBeanGreenDaoProvider, followFansBeanGreenDaoProvider, rewardBeanGreenDaoProvider, groupInfoBeanGreenDaoProvider, userInfoBeanGreenDaoProvider, musicAlbumBeanGreenDaoProvider, answerDigDaoFactoryProvider, topicBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, qaListBeanGreenDaoProvider, searchHistoryBeanGreenDaoProvider, noticeBeanGreenDaoProvider);
    // Assigned after the DAO providers but before any repository provider, because every
    // repository factory below takes it. It uses the same null check as the Application factory.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Pairs the AuthRepository2 members injector with the service manager provider. It must come
    // before userInfoRepository2MembersInjector, which takes this provider.
    this.authRepositoryProvider = AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Injects UserInfoRepository2 with the user info and dynamic DAOs, the auth repository, the
    // Application and the API service provider.
    this.userInfoRepository2MembersInjector = UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, applicationProvider, apiServiceProvider);
    // This provider feeds the next stage: CommentRepository, BaseInfoRepository and the presenter
    // all take it, so it must be assigned before each of them.
    this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepository2Provider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, systemConfigBeanGreenDaoProvider);
    // SystemRepository is the only repository factory here that takes the Application directly as
    // well as the service manager; the others take only the service manager.
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    this.infoTypeBeanGreenDaoProvider = InfoTypeBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // The presenter receives this provider in its UserCertificationInfoDao slot.
    this.userCertificationInfoDaoProvider = CommentDao.create(MembersInjectors.noOp(), applicationProvider);
    this.baseInfoRepositoryMembersInjector = BaseInfoRepositoryMembersInjector.create(userInfoRepository2Provider, userInfoBeanGreenDaoProvider, applicationProvider);
    this.baseInfoRepositoryProvider = BaseInfoRepositoryFactory.create(baseInfoRepositoryMembersInjector, serviceManagerProvider);
    // Takes ten providers in positional order. Each one must already be assigned, which is why
    // this line comes after every repository and DAO provider it lists.
    this.infoContainerPresenterMembersInjector = InfoContainerPresenter_MembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, infoTypeBeanGreenDaoProvider, userInfoRepository2Provider, userCertificationInfoDaoProvider, baseInfoRepositoryProvider);
    // The view comes from the module given to the Builder, so each component's presenter is tied
    // to that module's view.
    this.infoContainerViewProvider = InfoContainerModule_ProvideInfoContainerViewFactory.create(builder.infoContainerPresenterModule);
    // DoubleCheck creates the presenter at most once and then returns the cached instance.
    // Repeated inject calls on this component therefore share one presenter.
    this.infoContainerPresenterProvider = DoubleCheck.provider(InfoContainerPresenter_Factory.create(infoContainerPresenterMembersInjector, infoContainerViewProvider));
    // Last step: the activity injector depends on the cached presenter provider assigned just
    // above.
    this.infoActivityMembersInjector = InfoActivityMembersInjector.create(infoContainerPresenterProvider);
  }

  @Override
  public void inject(InfoActivity injectData) {
    infoActivityMembersInjector.injectMembers(injectData);
  }

  /**
   * Collects the two required inputs. Both setters reject null immediately with
   * NullPointerException, and a later call replaces an earlier value.
   */
  public static final class Builder {
    private InfoContainerModule infoContainerPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before the AppComponent, so when both are missing the error names
     * InfoContainerModule.
     */
    public InfoContainerComponent build() {
      if (infoContainerPresenterModule == null) {
        throw new IllegalStateException(InfoContainerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new InfoContainerComponentImpl(this);
    }

    public Builder setInfoContainerPresenterModule(InfoContainerModule infoContainerPresenterModule) {
      this.infoContainerPresenterModule = Preconditions.checkNotNull(infoContainerPresenterModule);
      return this;
    }
  }
}
