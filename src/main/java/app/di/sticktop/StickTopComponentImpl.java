/*
 * Builds the object graph for the stick-top screen and injects a StickTopActivity. A Builder
 * collects a StickTopPresenterModule and the parent AppComponent, and build() checks both before
 * initialize runs once to wire a chain of providers. The Application and RemoteServiceManager come
 * from the parent, and the DAO providers are built on the Application. Repositories are built on
 * the service manager, plus members injectors over those DAOs, and the presenter provider combines
 * them with the contract view. inject(StickTopActivity) then only runs the activity injector made
 * at the end of that chain.
 */
package app.di.sticktop;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopActivity;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopComponent;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopContract;

import dagger.internal.MembersInjectors;

import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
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
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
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
import app.di.factory.CommentRepository_MembersInjector;
import app.client.core.data.source.repository.ChannelRepository;
import app.client.core.data.source.repository.ChannelRepositoryFactory;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every field is set once in initialize and never reassigned, so a component instance always hands
 * out the same provider objects.
 */
public final class StickTopComponentImpl implements StickTopComponent {

  /**
   * Assigned only later in initialize, after authRepositoryMembersInjector and
   * serviceManagerProvider exist, even though it is declared first.
   */
  private Provider<AuthRepository2> authRepositoryProvider;

  /**
   * Root of most of the chain: every DAO factory below takes this provider.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2DaoProvider;

  private Provider<TopDynamicBeanGreenDao> topDynamicBeanDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> dynamicDetailBeanDaoProvider;

  private Provider<DynamicToolBeanGreenDao> dynamicToolBeanDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanDaoProvider;

  private Provider<DigedBeanGreenDao> digedBeanDaoProvider;

  private Provider<CommentedBeanGreenDao> commentedBeanDaoProvider;

  private Provider<SystemConversationBeanGreenDao> systemConversationBeanDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupInfoBeanDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> rechargeSuccessBeanDaoProvider;

  private Provider<InfoListDataBeanGreenDao> infoListDataBeanDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> qaPublishBeanDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDraftBeanDaoProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanDaoProvider;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanDaoProvider;

  /**
   * Unlike the other DAOs, the circle-post-list DAO gets a members injector that supplies
   * circlePostCommentBeanDaoProvider instead of a no-op one.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CircleInfoGreenDao> circleInfoDaoProvider;

  /**
   * Go by the declared type: this field holds the MusicAlbumListBeanGreenDao provider, and the
   * next two hold the PostDraftBeanGreenDao and InfoDraftBeanGreenDao providers.
   */
  private Provider<MusicAlbumListBeanGreenDao> topDynamicProvider;

  private Provider<PostDraftBeanGreenDao> musicAlbumListDaoProvider;

  private Provider<InfoDraftBeanGreenDao> postDraftBeanDaoProvider;

  /**
   * Despite its type parameter, it is built by DynamicBeanMembersInjector and then passed to
   * AuthRepositoryFactory.create for AuthRepository2.
   */
  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<StickTopContract.View> stickTopContractViewProvider;

  /**
   * Created by StickTopPresenterFactory from nine providers and later combined with the view
   * provider by ServiceModule.providePresenter.
   */
  private MembersInjector<ApplicationComponent> stickTopPresenterProvider;

  /**
   * Feeds stickTopActivityMembersInjector, so every dependency above ends up reachable from it.
   */
  private Provider<ApplicationComponent> presenterProvider;

  private MembersInjector<StickTopActivity> stickTopActivityMembersInjector;

  /**
   * Private: instances come only from Builder.build(), which has already checked that both builder
   * fields are non-null.
   */
  private StickTopComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters because each factory call receives the current value of the
   * provider fields passed to it. A provider must therefore be assigned before any line that uses
   * it. For example, moving the authRepositoryProvider assignment above the
   * DynamicBeanMembersInjector call would hand AuthRepositoryFactory a null injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads the Application from the parent component on every get() rather than once. A null
    // result throws NullPointerException with the given message instead of flowing into the DAO
    // factories.
    this.applicationProvider = new Factory<Application>() {
      // Copied out of the builder when initialize runs, so later setter calls on the builder do
      // not reach this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Most DAO providers here follow the same pattern: a factory given a no-op members injector
    // and the Application provider.
    this.dynamicBeanDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanV2DaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.topDynamicBeanDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicToolBeanDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicCommentBeanDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.digedBeanDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentedBeanDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemConversationBeanDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.groupInfoBeanDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.rechargeSuccessBeanDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.infoListDataBeanDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaPublishBeanDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.answerDraftBeanDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userTagBeanDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The circle-post-comment DAO provider must exist before the next two lines, which build the
    // circle-post-list DAO on top of it.
    this.circlePostCommentBeanDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanDaoProvider);
    this.circlePostListBeanDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);
    this.circleInfoDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.topDynamicProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.musicAlbumListDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.postDraftBeanDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Receives 23 providers, the Application plus the 22 DAO providers built above, so every one
    // of those must already be assigned.
    this.authRepositoryMembersInjector = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanDaoProvider, dynamicDetailBeanV2DaoProvider, topDynamicBeanDaoProvider, dynamicDetailBeanDaoProvider, dynamicToolBeanDaoProvider, dynamicCommentBeanDaoProvider, digedBeanDaoProvider, commentedBeanDaoProvider, systemConversationBeanDaoProvider, groupInfoBeanDaoProvider, rechargeSuccessBeanDaoProvider, infoListDataBeanDaoProvider, userInfoBeanGreenDaoProvider, qaPublishBeanDaoProvider, answerDraftBeanDaoProvider, userTagBeanDaoProvider, circlePostListBeanDaoProvider, circlePostCommentBeanDaoProvider, circleInfoDaoProvider, topDynamicProvider, musicAlbumListDaoProvider, postDraftBeanDaoProvider);
    // Same fail-fast pattern as the Application provider, with the RemoteServiceManager taken from the
    // parent component.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // AuthRepository2 gets both the service manager provider and the members injector built from
    // all the DAOs.
    this.authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
    // The UserInfoRepository2 injector needs authRepositoryProvider and apiServiceProvider, which
    // is why those two are created just above.
    this.userInfoRepository2MembersInjector = UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanDaoProvider, authRepositoryProvider, applicationProvider, apiServiceProvider);
    this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
    // CommentRepository depends on UserInfoRepository2 through its members injector, so this pair
    // must follow the user-info pair.
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepository2Provider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // The wallet DAO is not part of the repository chain; it only feeds the presenter factory.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The system repository reuses the user-info and system-conversation DAO providers built
    // above, the same provider objects the other consumers hold.
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, systemConversationBeanDaoProvider);
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    this.channelRepositoryProvider = ChannelRepositoryFactory.create(serviceManagerProvider);
    // The view comes from the module the Builder required, read at this point from
    // builder.presenterModule.
    this.stickTopContractViewProvider = StickTopContractViewFactory.create(builder.presenterModule);
    this.stickTopPresenterProvider = StickTopPresenterFactory.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, userInfoRepository2Provider, channelRepositoryProvider, dynamicCommentBeanDaoProvider);
    // Combines the presenter members injector with the view provider into the single presenter
    // provider that the activity receives.
    this.presenterProvider = ServiceModule.providePresenter(stickTopPresenterProvider, stickTopContractViewProvider);
    // Built last because it needs the finished presenter provider.
    this.stickTopActivityMembersInjector = StickTopActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(StickTopActivity injectData) {
        // Delegates entirely to the injector made in initialize; a null activity surfaces as the
        // NullPointerException thrown there.
        stickTopActivityMembersInjector.injectMembers(injectData);

  }

  /**
   * Both setters must be called before build(). Each setter rejects null at once with
   * NullPointerException and returns this for chaining.
   */
  public static final class Builder {
    private StickTopPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing piece fails here with IllegalStateException naming the class. For example, with no
     * module set, the message is the module's canonical name followed by " must be set".
     */
    public StickTopComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(StickTopPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call builds a new component with its own provider chain from the same builder.
      return new StickTopComponentImpl(this);
    }

    public Builder setPresenterModule(StickTopPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
