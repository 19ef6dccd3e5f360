/*
 * Builds the object graph that injects a RewardActivity: a builder collects a
 * RewardPresenterModule and an AppComponent, and the constructor wires providers in dependency
 * order. The Application and the remote service manager come from the AppComponent through two
 * nested providers. The DAO factories take the Application provider, repositories are layered on
 * DAOs and the service manager, and several of these feed the RewardPresenter members injector.
 * inject hands the activity to the activity injector, which asks the presenter provider for a
 * presenter built around the module's view.
 */
package app.wallet.reward.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardActivity;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardComponent;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardContract;

import dagger.internal.MembersInjectors;

import app.main.core.data.source.local.AccountGreenDao;
import app.main.core.data.source.local.AccountGreenDaoFactory;
import app.main.core.data.source.local.AnswerDigDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.main.core.data.source.local.AuthGreenDao;
import app.main.core.data.source.local.AuthGreenDaoFactory;
import app.main.core.data.source.local.BalanceGreenDao;
import app.main.core.data.source.local.BalanceGreenDaoFactory;
import app.main.core.data.source.local.BeanGreenDao;
import app.main.core.data.source.local.BeanGreenDaoFactory;
import app.main.core.data.source.local.BuilderGreenDao;
import app.main.core.data.source.local.BuilderGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.main.core.data.source.local.CommentedBeanGreenDaoFactory;
import app.main.core.data.source.local.ContextGreenDao;
import app.main.core.data.source.local.ContextGreenDaoFactory;
import app.main.core.data.source.local.DataGreenDao;
import app.main.core.data.source.local.DataGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.main.core.data.source.local.PluginGreenDao;
import app.main.core.data.source.local.PluginGreenDaoFactory;
import app.di.dao.RewardCacheGreenDao;
import app.di.dao.RewardCacheGreenDaoFactory;
import app.main.core.data.source.local.RewardDataGreenDao;
import app.main.core.data.source.local.RewardDataGreenDaoFactory;
import app.di.dao.RewardGreenDao;
import app.main.core.data.source.local.RewardGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserInfoCacheGreenDao;
import app.main.core.data.source.local.UserInfoCacheGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.WalletCacheGreenDao;
import app.main.core.data.source.local.WalletCacheGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.main.core.data.source.repository.AuthRepository;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.main.core.data.source.repository.RewardRepository;
import app.main.core.data.source.repository.RewardRepositoryFactory;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.main.core.data.source.repository.SystemRepositoryMembersInjector;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.CertificationDetailHolder;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every field below is assigned once, inside initialize, and read only by later steps of
 * initialize or by inject.
 */
public final class RewardComponentImpl implements RewardComponent {
  private Provider<DynamicDetailBeanV2GreenDao> walletProvider;

  private Provider<DynamicBeanGreenDao> commentProvider;

  private Provider<UserInfoCacheGreenDao> userInfoProvider;

  private Provider<RewardGreenDao> rewardRepositoryProvider;

  private Provider<DynamicToolBeanGreenDao> presenterFactoryProvider;

  private Provider<AuthGreenDao> authProvider;

  private Provider<ContextGreenDao> contextProvider;

  private Provider<CommentedBeanGreenDao> systemProvider;

  private Provider<DataGreenDao> dataProvider;

  private Provider<BalanceGreenDao> balanceProvider;

  private Provider<BeanGreenDao> beanProvider;

  private Provider<AccountGreenDao> accountProvider;

  private Provider<UserInfoBeanGreenDao> greenDaoProvider;

  private Provider<PluginGreenDao> pluginProvider;

  private Provider<AnswerDigDao> cacheProvider;

  private Provider<WalletCacheGreenDao> walletDaoProvider;

  private Provider<CirclePostListBeanGreenDao> tokenProviderInstance;

  private Provider<CirclePostCommentBeanGreenDao> tokenProvider;

  /**
   * Built from tokenProvider and handed to the factory behind tokenProviderInstance, in place of
   * the no-op injector the other DAO factories get.
   */
  private MembersInjector<CirclePostListBeanGreenDao> tokenFactory;

  private Provider<CircleInfoGreenDao> rewardServiceProvider;

  /**
   * This field has the same name as initialize's parameter, so initialize must write this.builder
   * to reach it; a bare builder there means the RewardComponentBuilder.
   */
  private Provider<BuilderGreenDao> builder;

  private Provider<RewardDataGreenDao> rewardDataProvider;

  private Provider<RewardCacheGreenDao> rewardCacheProvider;

  private MembersInjector<AuthRepository> repositoryInstance;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository> repositoryProvider;

  private Provider<ApiServiceProvider> systemRepositoryProvider;

  private MembersInjector<UserInfoRepository> rewardRepoFactory;

  private Provider<UserInfoRepository> rewardRepoProvider;

  private MembersInjector<CommentRepository> commentRepoFactory;

  private Provider<CommentRepository> commentRepoProvider;

  private Provider<WalletBeanGreenDao> walletBeanProvider;

  private MembersInjector<SystemRepository> systemRepoFactory;

  private Provider<SystemRepository> systemRepoProvider;

  private Provider<RewardRepository> rewardRepoInstance;

  private MembersInjector<RewardPresenter> presenterMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<RewardContract.View> rewardViewProvider;

  private Provider<RewardPresenter> presenterProvider;

  private MembersInjector<RewardActivity> activityMembersInjector;

  /**
   * Private, so only RewardComponentBuilder.build reaches it, and only after both required inputs
   * have been checked.
   */
  private RewardComponentImpl(RewardComponentBuilder builder) {
    initialize(builder);
  }

  public static RewardComponentBuilder builder() {
    return new RewardComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RewardComponentBuilder builder) {
    // Created first because every DAO factory below takes it. It only keeps the AppComponent, so
    // nothing is fetched from the AppComponent until get is called.
    this.applicationProvider = new ApplicationProvider(builder);
    // MembersInjectors.noOp() means no members are injected into that DAO after it is constructed.
    this.commentProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.walletProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.userInfoProvider =
        UserInfoCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.rewardRepositoryProvider =
        RewardGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.presenterFactoryProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.authProvider = AuthGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.contextProvider = ContextGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.systemProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.dataProvider = DataGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.balanceProvider = BalanceGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.beanProvider = BeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.accountProvider = AccountGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.greenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.pluginProvider = PluginGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.cacheProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.walletDaoProvider = WalletCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // tokenProvider must exist before tokenFactory, and tokenFactory before tokenProviderInstance,
    // because each step is handed the one before it; moving them around would pass a field that is
    // still null.
    this.tokenProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.tokenFactory = CirclePostListBeanGreenDao_MembersInjector.create(this.tokenProvider);
    this.tokenProviderInstance =
        CirclePostListBeanGreenDaoFactory.create(this.tokenFactory, this.applicationProvider);
    this.rewardServiceProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.builder = BuilderGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.rewardDataProvider = RewardDataGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.rewardCacheProvider =
        RewardCacheGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // The arguments are positional, so this list must stay in the order
    // DynamicBeanMembersInjector.create declares. Every DAO provider above must already be
    // assigned, and this.builder here is the BuilderGreenDao provider, not the component builder.
    this.repositoryInstance =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            commentProvider,
            walletProvider,
            userInfoProvider,
            rewardRepositoryProvider,
            presenterFactoryProvider,
            authProvider,
            contextProvider,
            systemProvider,
            dataProvider,
            balanceProvider,
            beanProvider,
            accountProvider,
            greenDaoProvider,
            pluginProvider,
            cacheProvider,
            walletDaoProvider,
            tokenProviderInstance,
            tokenProvider,
            rewardServiceProvider,
            this.builder,
            rewardDataProvider,
            rewardCacheProvider);
    // Reads the AppComponent from the RewardComponentBuilder parameter, not from the this.builder
    // field assigned above.
    this.serviceManagerProvider = new ServiceManagerProvider(builder);
    // Combines the AuthRepository members injector with the remote service manager, so it has to
    // follow both.
    this.repositoryProvider =
        AuthRepositoryFactory.create(
            repositoryInstance, serviceManagerProvider);
    this.systemRepositoryProvider = ApiServiceFactory.create(this.serviceManagerProvider);
    // Needs repositoryProvider and systemRepositoryProvider, so the AuthRepository and API-service
    // providers are wired before it.
    this.rewardRepoFactory =
        CertificationDetailHolder.create(
            greenDaoProvider, commentProvider, repositoryProvider, applicationProvider, systemRepositoryProvider);
    this.rewardRepoProvider =
        UserInfoRepositoryFactory.create(
                rewardRepoFactory, serviceManagerProvider);
    // Takes the UserInfoRepository provider, which makes a chain: AuthRepository feeds
    // UserInfoRepository injection, and UserInfoRepository feeds CommentRepository injection.
    this.commentRepoFactory =
        CacheRepositoryMembers.create(rewardRepoProvider);
    this.commentRepoProvider =
        CommentRepositoryFactory.create(
            commentRepoFactory, serviceManagerProvider);
    this.walletBeanProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // SystemRepository injection uses the UserInfoBean and Data DAO providers built earlier.
    this.systemRepoFactory =
        SystemRepositoryMembersInjector.create(
            greenDaoProvider, dataProvider);
    this.systemRepoProvider =
        SystemRepositoryFactory.create(
                systemRepoFactory,
                serviceManagerProvider,
                applicationProvider);
    // The reward repository needs only the remote service manager.
    this.rewardRepoInstance =
        RewardRepositoryFactory.create(serviceManagerProvider);
    // Positional like the constructor it calls: application, AuthRepository, CommentRepository,
    // UserInfoBean DAO, WalletBean DAO, SystemRepository, RewardRepository.
    this.presenterMembersInjector =
        RewardPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            commentRepoProvider,
            greenDaoProvider,
            walletBeanProvider,
            systemRepoProvider,
            rewardRepoInstance);
    // Takes the module from the builder; build has already rejected a missing module.
    this.rewardViewProvider =
        RewardViewProvider.create(
            RewardComponentBuilder.getPresenterModule(builder));
    // As RewardPresenterProvider shows, every get builds a new RewardPresenter around the current
    // view and then runs presenterMembersInjector on it.
    this.presenterProvider =
        RewardPresenterProvider.create(
            presenterMembersInjector,
            rewardViewProvider);
    // Wired last because it depends on presenterProvider.
    this.activityMembersInjector =
        RewardActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Trace: the activity injector calls presenterProvider.get, which asks rewardViewProvider for
   * the module's view, constructs RewardPresenter with it, injects its repositories and DAOs, and
   * then passes the provider to the base activity injection.
   */
  @Override
  public void inject(RewardActivity rewardActivity) {
    activityMembersInjector.injectMembers(rewardActivity);
  }

  /**
   * Collects the two required inputs. Both setters reject null at once, and build refuses to
   * construct the component until both are set.
   */
  public static final class RewardComponentBuilder {
    private RewardPresenterModule presenterModule;

    private AppComponent appComponent;

    private RewardComponentBuilder() {}

    /**
     * The module is checked first, so when neither input is set the error names
     * RewardPresenterModule.
     */
    public RewardComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(RewardPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RewardComponentImpl(this);
    }

    public RewardComponentBuilder rewardPresenterModule(RewardPresenterModule rewardPresenterModule) {
      this.presenterModule = Preconditions.checkNotNull(rewardPresenterModule);
      return this;
    }

    public RewardComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Used by initialize to take out the module for the view provider.
     */
    public static RewardPresenterModule getPresenterModule(RewardComponentBuilder c_) {
			return c_.presenterModule;
		}

    /**
     * Used by the two nested providers to capture the AppComponent when the component is wired.
     */
    public static AppComponent getAppComponent(RewardComponentBuilder c_) {
			return c_.appComponent;
		}

  }

  /**
   * Keeps the AppComponent but calls its Application method only inside get, once per call. A null
   * result becomes a NullPointerException with the message below.
   */
  private static class ApplicationProvider implements Factory<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(RewardComponentBuilder builder) {
      this.appComponent = RewardComponentBuilder.getAppComponent(builder);
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works the same way as ApplicationProvider, but for the remote service manager, which is
   * fetched anew on each get.
   */
  private static class ServiceManagerProvider implements Factory<RemoteServiceManager> {
    private final AppComponent appComponent;

    ServiceManagerProvider(RewardComponentBuilder builder) {
      this.appComponent = RewardComponentBuilder.getAppComponent(builder);
    }

    @Override
    public RemoteServiceManager get() {
      return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
