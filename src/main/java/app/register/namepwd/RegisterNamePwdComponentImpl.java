/*
 * Wires the dependency graph for the name-and-password registration screen. The Builder requires a
 * RegisterNamePwdModule and an AppComponent, and build() hands itself to the private constructor.
 * The constructor runs initialize() once to create every provider in dependency order. The
 * Application and RemoteServiceManager come from the AppComponent, and the DAO providers are built
 * from the Application. These feed the repository injectors and factories, which in turn feed the
 * presenter's members injector. The view comes from the module, and the presenter provider is
 * wrapped in DoubleCheck. inject() passes an activity to the activity members injector, which
 * hands it that one cached presenter.
 */
package app.register.namepwd;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdActivity;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdComponent;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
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
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

public final class RegisterNamePwdComponentImpl implements RegisterNamePwdComponent {
  /**
   * Reads the RemoteServiceManager from the AppComponent on every get(); every repository factory
   * below and the ApiServiceProvider factory take it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  /**
   * Holds an ApiServiceProvider built from the service manager, not a user-info repository; its
   * only use is the UserInfoRepository2 members injector.
   */
  private Provider<ApiServiceProvider> userInfoRepositoryFactory;

  private Provider<Application> applicationProvider;

  /**
   * This field and the other DAO fields down to mediaModelProvider have names that do not match
   * their declared DAO types; go by the type when tracing which DAO a provider yields.
   */
  private Provider<DynamicBeanGreenDao> accountRepositoryProvider;


  private Provider<DynamicDetailBeanV2GreenDao> gsonProvider;

  private Provider<TopDynamicBeanGreenDao> userInfoBeanDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> walletBeanDaoProvider;

  private Provider<DynamicToolBeanGreenDao> cacheProvider;

  private Provider<DynamicCommentBeanGreenDao> sharedPreferencesProvider;

  private Provider<DigedBeanGreenDao> dataBaseProvider;

  private Provider<CommentedBeanGreenDao> launchRepositoryProvider;

  private Provider<SystemConversationBeanGreenDao> imageLoaderProvider;

  private Provider<GroupInfoBeanGreenDao> settingsProvider;

  private Provider<RechargeSuccessBeanGreenDao> commonRepositoryProvider;

  private Provider<InfoListDataBeanGreenDao> loginRepositoryProvider;

  private Provider<UserInfoBeanGreenDao> networkProvider;


  private Provider<QAPublishBeanGreenDao> dynamicRepositoryProvider;

  private Provider<AnswerDraftBeanGreenDao> systemConfigProvider;

  private Provider<UserTagBeanGreenDao> tokenProvider;

  /**
   * Members injector for CirclePostListBeanGreenDao, fed by the CirclePostCommentBeanGreenDao
   * provider. It is the only DAO factory input here that is not MembersInjectors.noOp().
   */
  private MembersInjector<CirclePostListBeanGreenDao> retrofitInjector;


  private Provider<CirclePostCommentBeanGreenDao> authInterceptorProvider;

  private Provider<CirclePostListBeanGreenDao> retrofitProvider;

  private Provider<CircleInfoGreenDao> apiServiceProvider;

  private Provider<MusicAlbumListBeanGreenDao> userInfoModelProvider;

  private Provider<PostDraftBeanGreenDao> walletModelProvider;

  private Provider<InfoDraftBeanGreenDao> mediaModelProvider;

  /**
   * Members injector for AuthRepository2, built by DynamicBeanMembersInjector from the Application
   * and all the DAO providers, and passed to AuthRepositoryFactory.
   */
  private MembersInjector<AuthRepository2> repositoryInjector;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryInjector;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<SystemRepository> systemRepositoryInjector;

  /**
   * Fills the base-presenter fields of each presenter that presenterProvider creates.
   */
  private MembersInjector<RegisterNamePwdPresenter> presenterMembersInjector;


  private Provider<RegisterNamePwdContract.View> rootViewProvider;

  /**
   * DoubleCheck-wrapped, so the first get() creates and caches the presenter and later calls
   * return it.
   */
  private Provider<RegisterNamePwdPresenter> presenterProvider;

  private MembersInjector<RegisterNamePwdActivity> activityMembersInjector;

  /**
   * Private, so only Builder.build() can create a component, and only after both required inputs
   * are checked.
   */
  private RegisterNamePwdComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters here: each create() call captures the current value of the fields it is given,
   * so a field read before its assignment would be captured as null. For example,
   * authRepositoryProvider needs repositoryInjector and serviceManagerProvider to be set first.
   */
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.appComponent once, so later changes to the Builder do
    // not reach it. Each get() asks the AppComponent again and throws NullPointerException if it
    // returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each DAO factory gets a no-op members injector and the application provider. None of them is
    // wrapped in DoubleCheck here, so whether get() reuses a DAO is left to the factory.
    this.accountRepositoryProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.gsonProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanDaoProvider =
        TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.walletBeanDaoProvider =
        DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.sharedPreferencesProvider =
        DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dataBaseProvider =
        DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.launchRepositoryProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.imageLoaderProvider =
        SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.settingsProvider =
        GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.commonRepositoryProvider =
        RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.loginRepositoryProvider =
        InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.networkProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicRepositoryProvider =
        QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemConfigProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.tokenProvider =
        UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Created before retrofitInjector because that injector is built from this provider.
    this.authInterceptorProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.retrofitInjector = CirclePostListBeanGreenDao_MembersInjector.create(authInterceptorProvider);

    this.retrofitProvider =
        CirclePostListBeanGreenDaoFactory.create(retrofitInjector, applicationProvider);

    this.apiServiceProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoModelProvider =
        MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.walletModelProvider =
        PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.mediaModelProvider =
        InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The arguments are positional and follow the parameter order of
    // DynamicBeanMembersInjector.create, so every DAO provider above must already be assigned.
    this.repositoryInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
                accountRepositoryProvider,
                gsonProvider,
                userInfoBeanDaoProvider,
                walletBeanDaoProvider,
                cacheProvider,
                sharedPreferencesProvider,
                dataBaseProvider,
                launchRepositoryProvider,
                imageLoaderProvider,
                settingsProvider,
                commonRepositoryProvider,
                loginRepositoryProvider,
                networkProvider,
                dynamicRepositoryProvider,
                systemConfigProvider,
                tokenProvider,
                retrofitProvider,
                authInterceptorProvider,
                apiServiceProvider,
                userInfoModelProvider,
                walletModelProvider,
                mediaModelProvider);
    // Assigned after repositoryInjector and before the first repository factory that needs it. The
    // app component is read through the same null-rejecting pattern as applicationProvider.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // AuthRepository2 instances are created with the service manager and then passed through
    // repositoryInjector.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(repositoryInjector, serviceManagerProvider);

    this.userInfoRepositoryFactory =
        ApiServiceFactory.create(serviceManagerProvider);

    // The injector takes, in order, the UserInfoBeanGreenDao provider (networkProvider), the
    // DynamicBeanGreenDao provider (accountRepositoryProvider), the auth repository, the
    // Application and the ApiServiceProvider, so authRepositoryProvider must exist first.
    this.userInfoRepositoryInjector =
        UserInfoRepository2_MembersInjector.create(networkProvider, accountRepositoryProvider, authRepositoryProvider, applicationProvider, userInfoRepositoryFactory);

    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryInjector, serviceManagerProvider);

    // The comment repository's injector depends on the user-info repository provider, so this step
    // must follow it.
    this.commentRepositoryInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryInjector, serviceManagerProvider);

    // Built on its own with a no-op injector; its only consumer is the presenter members injector.
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // SystemRepository is field-injected from the UserInfoBeanGreenDao provider (networkProvider)
    // and the SystemConversationBeanGreenDao provider (imageLoaderProvider).
    this.systemRepositoryInjector =
        SystemRepository_MembersInjector.create(networkProvider, imageLoaderProvider);

    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(systemRepositoryInjector, serviceManagerProvider, applicationProvider);

    // The six providers are passed in the order RegisterNamePwdPresenterMembersInjector.create
    // expects: context, auth, comment, UserInfoBeanGreenDao, wallet, system.
    this.presenterMembersInjector =
        RegisterNamePwdPresenterMembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, networkProvider, walletBeanGreenDaoProvider, systemRepositoryProvider);

    // The view comes from the module the Builder received; RegisterNamePwdViewFactory rejects a
    // null view each time get() is called.
    this.rootViewProvider =
        RegisterNamePwdViewFactory.create(builder.registerNamePwdModule);

    // Inside DoubleCheck the factory runs only once, so the presenter is built and field-injected
    // a single time per component.
    this.presenterProvider =
        DoubleCheck.provider(RegisterNamePwdPresenterFactory.create(presenterMembersInjector, rootViewProvider));

    this.activityMembersInjector =
        RegisterNamePwdActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RegisterNamePwdActivity injectData) {
    // Delegates to the activity injector, which gives the activity the cached presenter.
    activityMembersInjector.injectMembers(injectData);
  }

  /**
   * Both setters reject null at once through checkNotNull. build() throws IllegalStateException
   * naming the first missing type, and the module is checked first: calling only appComponent(...)
   * and then build() fails with RegisterNamePwdModule's canonical name followed by " must be set".
   */
  public static final class Builder {
    private RegisterNamePwdModule registerNamePwdModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public RegisterNamePwdComponent build() {
      if (registerNamePwdModule == null) {
        throw new IllegalStateException(RegisterNamePwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RegisterNamePwdComponentImpl(this);
    }

    public Builder registerNamePwdModule(RegisterNamePwdModule registerNamePwdModule) {
      this.registerNamePwdModule = checkNotNull(registerNamePwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
