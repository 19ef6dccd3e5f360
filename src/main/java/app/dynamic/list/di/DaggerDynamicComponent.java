/*
 * Builds the object graph behind DynamicComponent and uses it to inject a DynamicFragment with its
 * presenter. Builder collects the DynamicPresenterModule and the AppComponent, and build checks
 * both before the constructor calls initialize once. initialize wires the providers in dependency
 * order. The Application and RemoteServiceManager come from AppComponent, the DAO factories take
 * the Application, and the repositories take DAO providers plus the service manager. The presenter
 * takes repositories, DAOs and the module's view. inject then runs the fragment injector, which
 * pulls the presenter through this chain.
 */
package app.dynamic.list.di;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicComponent;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.sns.core.data.source.local.AdvertGreenDaoInjector;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.AdvertListBeanGreenDao_Factory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.sns.core.data.source.local.ChatFactory;
import app.di.dao.ChatGreenDao;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CircleRepositoryDao;
import app.sns.core.data.source.local.CircleRepositoryDao_Factory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.sns.core.data.source.repository.BaseDynamicRepositoryFactory;
import app.sns.core.data.source.repository.BaseDynamicRepositoryMembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;

public final class DaggerDynamicComponent implements DynamicComponent {
  /**
   * Bridges the Application out of AppComponent. Almost every factory in initialize takes it.
   */
  private Provider<Application> applicationProvider;
  /**
   * From here down to tokenProvider, the field names do not describe their types. For example,
   * appRepositoryProvider supplies DynamicBeanGreenDao, followFansProvider supplies
   * DynamicDetailBeanV2GreenDao and apiProvider supplies UserInfoBeanGreenDao. Check the declared
   * type before reusing one.
   */
  private Provider<DynamicBeanGreenDao> appRepositoryProvider;
  private Provider<DynamicDetailBeanV2GreenDao> followFansProvider;
  private Provider<TopDynamicBeanGreenDao> userInfoBeanGreenDaoProvider;
  private Provider<DynamicDetailBeanGreenDao> walletProvider;
  private Provider<DynamicToolBeanGreenDao> dynamicDetailProvider;
  private Provider<DynamicCommentBeanGreenDao> userProvider;
  private Provider<DigedBeanGreenDao> commentProvider;
  private Provider<CommentedBeanGreenDao> dynamicListProvider;
  private Provider<SystemConversationBeanGreenDao> systemProvider;
  private Provider<GroupInfoBeanGreenDao> rootProvider;
  private Provider<RechargeSuccessBeanGreenDao> groupProvider;
  private Provider<InfoListDataBeanGreenDao> feedProvider;
  private Provider<UserInfoBeanGreenDao> apiProvider;
  private Provider<QAPublishBeanGreenDao> cacheProvider;
  private Provider<AnswerDraftBeanGreenDao> presenterProvider;
  private Provider<UserTagBeanGreenDao> searchProvider;
  private Provider<CirclePostCommentBeanGreenDao> settingsProvider;
  /**
   * This is a MembersInjector for CirclePostListBeanGreenDao, not a Provider. It is built in
   * initialize from the CirclePostCommentBeanGreenDao provider held in settingsProvider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> sharedProvider;
  private Provider<CirclePostListBeanGreenDao> imageProvider;
  private Provider<CircleInfoGreenDao> shareProvider;
  private Provider<MusicAlbumListBeanGreenDao> pushProvider;
  private Provider<PostDraftBeanGreenDao> loginProvider;
  private Provider<InfoDraftBeanGreenDao> tokenProvider;
  /**
   * Feeds AuthRepositoryFactory. initialize builds it from the Application and twenty-two DAO
   * providers.
   */
  private MembersInjector<AuthRepository2> authMembersInjector;
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private Provider<AuthRepository2> authRepositoryProvider;
  private Provider<ApiServiceProvider> managerBoundProvider;
  private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;
  private Provider<UserInfoRepository2> userInfoRepositoryProvider;
  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
  private Provider<CommentRepository> commentRepositoryProvider;
  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
  private Provider<SystemRepository> systemRepositoryProvider;
  private MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector;
  private Provider<DynamicContract.View> viewProvider;
  private Provider<CircleRepositoryDao> chatProvider;
  private MembersInjector<AdvertListBeanGreenDao> chatMembersInjector;
  private Provider<AdvertListBeanGreenDao> chatFactoryProvider;
  private Provider<ChatGreenDao> userInfoBeanProvider;
  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  /**
   * Wrapped in DoubleCheck, so this component hands out one DynamicPresenter for its whole
   * lifetime.
   */
  private Provider<DynamicPresenter> dynamicPresenterProvider;
  private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both inputs are present.
   */
  private DaggerDynamicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call goes through the same injector chain, so fragments injected by one component
   * instance share its single cached presenter. A null fragment throws NullPointerException in the
   * injector.
   */
  @Override
  public void inject(DynamicFragment injectData) {
    dynamicFragmentMembersInjector.injectMembers(injectData);
  }

  /**
   * Order matters here. Each provider must be assigned before a later line passes it on; moving a
   * line above its inputs would pass a field that is still null.
   */
  private void initialize(final Builder builder) {
    // Reads builder.appComponent once, when this object is created. Each get then asks it for the
    // Application and throws NullPointerException if it returns null.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Most DAO factories here get a no-op members injector, so they depend only on the
    // Application. The two exceptions are CirclePostListBeanGreenDao and AdvertListBeanGreenDao,
    // which get real injectors.
    this.appRepositoryProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.<DynamicBeanGreenDao>noOp(), applicationProvider);
    this.followFansProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDao>noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider =
        TopDynamicBeanGreenDaoFactory.create(MembersInjectors.<TopDynamicBeanGreenDao>noOp(), applicationProvider);
    this.walletProvider =
        DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.<DynamicDetailBeanGreenDao>noOp(), applicationProvider);
    this.dynamicDetailProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.<DynamicToolBeanGreenDao>noOp(), applicationProvider);
    this.userProvider =
        DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.<DynamicCommentBeanGreenDao>noOp(), applicationProvider);
    this.commentProvider =
        DigedBeanGreenDaoFactory.create(MembersInjectors.<DigedBeanGreenDao>noOp(), applicationProvider);
    this.dynamicListProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.<CommentedBeanGreenDao>noOp(), applicationProvider);
    this.systemProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.<SystemConversationBeanGreenDao>noOp(), applicationProvider);
    this.rootProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.<GroupInfoBeanGreenDao>noOp(), applicationProvider);
    this.groupProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.<RechargeSuccessBeanGreenDao>noOp(), applicationProvider);
    this.feedProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.<InfoListDataBeanGreenDao>noOp(), applicationProvider);
    this.apiProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.<UserInfoBeanGreenDao>noOp(), applicationProvider);
    this.cacheProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.<QAPublishBeanGreenDao>noOp(), applicationProvider);
    this.presenterProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.<AnswerDraftBeanGreenDao>noOp(), applicationProvider);
    this.searchProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.<UserTagBeanGreenDao>noOp(), applicationProvider);
    this.settingsProvider =
        CirclePostCommentBeanGreenDaoFactory.create(
            MembersInjectors.<CirclePostCommentBeanGreenDao>noOp(), applicationProvider);
    // settingsProvider must already be set at this point. This injector is built from it and then
    // handed to the CirclePostListBeanGreenDao factory on the next line.
    this.sharedProvider = CirclePostListBeanGreenDao_MembersInjector.create(settingsProvider);
    this.imageProvider = CirclePostListBeanGreenDaoFactory.create(sharedProvider, applicationProvider);
    this.shareProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.<CircleInfoGreenDao>noOp(), applicationProvider);
    this.pushProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.<MusicAlbumListBeanGreenDao>noOp(), applicationProvider);
    this.loginProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.<PostDraftBeanGreenDao>noOp(), applicationProvider);
    this.tokenProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.<InfoDraftBeanGreenDao>noOp(), applicationProvider);
    // All twenty-two DAO providers assigned above feed this injector, which is why they are all
    // wired before it.
    this.authMembersInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider, appRepositoryProvider, followFansProvider, userInfoBeanGreenDaoProvider,
            walletProvider, dynamicDetailProvider, userProvider, commentProvider, dynamicListProvider,
            systemProvider, rootProvider, groupProvider, feedProvider, apiProvider, cacheProvider,
            presenterProvider, searchProvider, imageProvider, settingsProvider, shareProvider, pushProvider,
            loginProvider, tokenProvider);
    // A second bridge to AppComponent, like applicationProvider. Every repository factory below
    // takes it as well as a members injector.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Needs both authMembersInjector and serviceManagerProvider, so it must stay after both.
    this.authRepositoryProvider = AuthRepositoryFactory.create(authMembersInjector, serviceManagerProvider);
    this.managerBoundProvider = ApiServiceFactory.create(serviceManagerProvider);
    // The repositories form a chain: UserInfoRepository2 needs authRepositoryProvider, and
    // CommentRepository needs userInfoRepositoryProvider. So auth, user-info and comment must be
    // wired in that order.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository2_MembersInjector.create(
            apiProvider, appRepositoryProvider, authRepositoryProvider, applicationProvider, managerBoundProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.<WalletBeanGreenDao>noOp(), applicationProvider);
    // Built from the UserInfoBeanGreenDao and SystemConversationBeanGreenDao providers, held in
    // apiProvider and systemProvider.
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(apiProvider, systemProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    this.dynamicPresenterMembersInjector =
        DynamicPresenterMembersInjectorFactory.create(
            applicationProvider, authRepositoryProvider,
            commentRepositoryProvider, apiProvider, walletBeanGreenDaoProvider, systemRepositoryProvider);
    // Uses the module given to the Builder. build has already rejected a missing module, so this
    // factory always receives one.
    this.viewProvider = DynamicPresenterModule_ProvideViewFactory.create(builder.dynamicPresenterModule);
    this.chatProvider =
        CircleRepositoryDao_Factory.create(MembersInjectors.<CircleRepositoryDao>noOp(), applicationProvider);
    // Injector for AdvertListBeanGreenDao, built from the CircleRepositoryDao provider held in
    // chatProvider. The chat-named fields here hold neither chat types nor factories.
    this.chatMembersInjector = AdvertGreenDaoInjector.create(chatProvider);
    this.chatFactoryProvider = AdvertListBeanGreenDao_Factory.create(chatMembersInjector, applicationProvider);
    this.userInfoBeanProvider = ChatFactory.create(MembersInjectors.<ChatGreenDao>noOp(), applicationProvider);
    // Takes the user-info repository, the Application, and three DAOs: DynamicCommentBeanGreenDao
    // from userProvider, DynamicDetailBeanV2GreenDao from followFansProvider and
    // TopDynamicBeanGreenDao from userInfoBeanGreenDaoProvider.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepositoryMembersInjector.create(
            userInfoRepositoryProvider, applicationProvider, userProvider, followFansProvider,
            userInfoBeanGreenDaoProvider);
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);
    // DoubleCheck keeps the first presenter returned and gives back that same instance on every
    // later get, from any thread. Without it, each get would go back to Dynamic_Factory.
    this.dynamicPresenterProvider =
        DoubleCheck.provider(
            Dynamic_Factory.create(
                dynamicPresenterMembersInjector, viewProvider, chatFactoryProvider,
                followFansProvider, userProvider, userInfoBeanProvider,
                userInfoBeanGreenDaoProvider, baseDynamicRepositoryProvider));
    // Last step, because it needs the finished presenter provider.
    this.dynamicFragmentMembersInjector =
        DynamicFragment_MembersInjector.create(dynamicPresenterProvider);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and calling a setter twice
   * keeps the last value.
   */
  public static final class Builder {
    private DynamicPresenterModule dynamicPresenterModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either input was never set, so
     * initialize never sees a null module or AppComponent.
     */
    public DynamicComponent build() {
      if (dynamicPresenterModule == null) {
        throw new IllegalStateException(
            DynamicPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicComponent(this);
    }

    /**
     * Returns the same builder, so calls can still be chained through it.
     */
    @Deprecated
    public Builder shareModule(ShareModule shareModule) {
      // 该组件不使用 ShareModule，这里只做非空检查
      Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder dynamicPresenterModule(DynamicPresenterModule dynamicPresenterModule) {
      this.dynamicPresenterModule = Preconditions.checkNotNull(dynamicPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

}
