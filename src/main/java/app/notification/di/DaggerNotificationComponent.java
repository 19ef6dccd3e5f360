/*
 * Builds the object graph for the notification screen and injects a NotificationActivity with its
 * presenter. The Builder takes an AppComponent and a NotificationPresenterModule, and the private
 * constructor runs initialize, which chains providers in dependency order. The Application and
 * RemoteServiceManager come from the AppComponent, and the DAO providers take the Application.
 * Repositories take DAO providers and the service manager, and the presenter takes all of these
 * plus the view from the module. inject hands the activity to one members injector, which reads
 * the presenter from a provider that keeps a single instance per component.
 */
package app.notification.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationActivity;
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationComponent;
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.LocalDaoEleven;
import app.di.dao.LocalDaoEleven_Factory;
import app.di.dao.LocalDaoFour;
import app.di.dao.LocalDaoFour_Factory;
import app.di.dao.LocalDaoFourteen;
import app.di.dao.LocalDaoFourteen_Factory;
import app.di.dao.LocalDaoNine;
import app.di.dao.LocalDaoNine_Factory;
import app.di.dao.LocalDaoSeven;
import app.di.dao.LocalDaoSeven_Factory;
import app.di.dao.LocalDaoSix;
import app.di.dao.LocalDaoSix_Factory;
import app.di.dao.LocalDaoSixteen;
import app.di.dao.LocalDaoSixteen_Factory;
import app.di.dao.LocalDaoTen;
import app.di.dao.LocalDaoTen_Factory;
import app.di.dao.LocalDaoThree;
import app.di.dao.LocalDaoThree_Factory;
import app.di.dao.LocalDaoTwelve;
import app.di.dao.LocalDaoTwelve_Factory;
import app.di.dao.LocalDaoTwenty;
import app.di.dao.LocalDaoTwentyOne;
import app.di.dao.LocalDaoTwentyOne_Factory;
import app.di.dao.LocalDaoTwentyTwo;
import app.di.dao.LocalDaoTwentyTwo_Factory;
import app.di.dao.LocalDaoTwenty_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.ClientFactory;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.MessageRepository;
import app.di.factory.MessageRepositoryFactory;
import app.di.factory.MessageRepositoryMembers;
import app.di.factory.NotificationRepository2;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

public final class DaggerNotificationComponent implements NotificationComponent {
  /**
   * Every field is assigned once in initialize and never reassigned. Afterwards it is read only by
   * later lines of initialize, or, for notificationActivityMembersInjector, by inject.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<LocalDaoThree> localDaoThreeProvider;

  private Provider<LocalDaoFour> localDaoFourProvider;

  /**
   * Holds the DynamicToolBeanGreenDao provider built by DynamicToolBeanGreenDaoFactory, so trace
   * it by its type rather than its field name.
   */
  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<LocalDaoSix> localDaoSixProvider;

  private Provider<LocalDaoSeven> localDaoSevenProvider;

  /**
   * Holds the CommentedBeanGreenDao provider built by CommentedBeanGreenDaoFactory.
   */
  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<LocalDaoNine> localDaoNineProvider;

  private Provider<LocalDaoTen> localDaoTenProvider;

  private Provider<LocalDaoEleven> localDaoElevenProvider;

  private Provider<LocalDaoTwelve> localDaoTwelveProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<LocalDaoFourteen> localDaoFourteenProvider;

  /**
   * Holds the AnswerDraftBeanGreenDao provider built by AnswerDraftBeanGreenDaoFactory.
   */
  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<LocalDaoSixteen> localDaoSixteenProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * This is the one DAO members injector that is not MembersInjectors.noOp(). It is fed the circle
   * post comment DAO provider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<LocalDaoTwenty> localDaoTwentyProvider;

  private Provider<LocalDaoTwentyOne> localDaoTwentyOneProvider;

  private Provider<LocalDaoTwentyTwo> localDaoTwentyTwoProvider;

  /**
   * Built by DynamicBeanMembersInjector from twenty-three providers and used when AuthRepository2
   * instances are created.
   */
  private MembersInjector<AuthRepository2> authRepository2MembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepository2Provider;

  private Provider<ApiServiceProvider> apiServiceProvider;

  /**
   * Injector for UserInfoRepository2 instances, built by CertificationDetailHolder.create.
   */
  private MembersInjector<UserInfoRepository2> certificationDetailHolderMembersInjector;

  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private MembersInjector<CommentRepository> cacheRepositoryMembersMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryFactory2MembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<MessageRepository> messageRepositoryMembersMembersInjector;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<NotificationRepository2> notificationRepository2Provider;

  private MembersInjector<NotificationPresenter> notificationPresenterMembersInjector;

  private Provider<NotificationContract.View> notificationViewProvider;

  /**
   * Wrapped in DoubleCheck in initialize, so every get on one component returns the same
   * presenter.
   */
  private Provider<NotificationPresenter> notificationPresenterProvider;

  private MembersInjector<NotificationActivity> notificationActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked that both inputs are non-null.
   */
  private DaggerNotificationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run top to bottom, and each create call captures the provider references it is
   * given at that moment. A provider must therefore be assigned before any later line passes it
   * on. Moving a line above its inputs would hand a null reference to that factory and fail only
   * later, on get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // No caching here: each get asks the AppComponent again. A null Application throws
    // NullPointerException with this message instead of reaching the DAOs.
    this.applicationProvider =
        new Factory<Application>() {
          // Captures builder.appComponent when this factory is created, after build has rejected a
          // null value, so later changes to the builder do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each plain DAO provider gets MembersInjectors.noOp(), so no field injection is applied to
    // it, and it depends only on the Application provider.
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoThreeProvider = LocalDaoThree_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoFourProvider = LocalDaoFour_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoSixProvider = LocalDaoSix_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoSevenProvider = LocalDaoSeven_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoNineProvider = LocalDaoNine_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoTenProvider = LocalDaoTen_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoElevenProvider = LocalDaoEleven_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoTwelveProvider = LocalDaoTwelve_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoFourteenProvider =
        LocalDaoFourteen_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.answerDigDaoFactoryProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoSixteenProvider = LocalDaoSixteen_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.circlePostListBeanGreenDaoMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    // The circle post list DAO factory receives the injector built above in place of noOp, so it
    // depends on the comment DAO provider as well as the Application.
    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);
    this.circleInfoGreenDaoProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoTwentyProvider = LocalDaoTwenty_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoTwentyOneProvider =
        LocalDaoTwentyOne_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDaoTwentyTwoProvider =
        LocalDaoTwentyTwo_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Arguments are positional and must follow the parameter order of
    // DynamicBeanMembersInjector.create. Here circlePostList comes before circlePostComment, which
    // is the reverse of their assignment order above, so do not reorder by declaration. Every one
    // of these providers must already be assigned.
    this.authRepository2MembersInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            dynamicBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            localDaoThreeProvider,
            localDaoFourProvider,
            executorFactoryProvider,
            localDaoSixProvider,
            localDaoSevenProvider,
            configFactoryProvider,
            localDaoNineProvider,
            localDaoTenProvider,
            localDaoElevenProvider,
            localDaoTwelveProvider,
            userInfoBeanGreenDaoProvider,
            localDaoFourteenProvider,
            answerDigDaoFactoryProvider,
            localDaoSixteenProvider,
            circlePostListBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            localDaoTwentyProvider,
            localDaoTwentyOneProvider,
            localDaoTwentyTwoProvider);
    // Same pattern as the Application provider: no caching, and a null RemoteServiceManager fails on
    // get().
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // AuthRepository2 is built from the service manager and uses the twenty-three-provider
    // injector. It must precede the user info injector that consumes it.
    this.authRepository2Provider =
        AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
    // apiServiceProvider is read only by the user info repository injector below.
    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Takes authRepository2Provider, so AuthRepository2 comes before UserInfoRepository2 in this
    // chain.
    this.certificationDetailHolderMembersInjector =
        CertificationDetailHolder.create(
            userInfoBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            authRepository2Provider,
            applicationProvider,
            apiServiceProvider);
    this.userInfoRepository2Provider =
        UserInfoRepositoryFactory.create(
            certificationDetailHolderMembersInjector, serviceManagerProvider);
    // The CommentRepository injector depends only on the user info repository provider.
    this.cacheRepositoryMembersMembersInjector =
        CacheRepositoryMembers.create(userInfoRepository2Provider);
    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(cacheRepositoryMembersMembersInjector, serviceManagerProvider);
    // Unlike the other DAO providers, this one is not passed to the twenty-three-provider
    // injector. Only the presenter injector reads it.
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The SystemRepository injector takes the user info DAO and LocalDaoNine providers, and the
    // factory below also takes the service manager and Application.
    this.systemRepositoryFactory2MembersInjector =
        SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, localDaoNineProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryFactory2MembersInjector, serviceManagerProvider, applicationProvider);
    // Needs the Application, user info repository, user info DAO and system repository providers,
    // all assigned above this line.
    this.messageRepositoryMembersMembersInjector =
        MessageRepositoryMembers.create(
            applicationProvider,
            userInfoRepository2Provider,
            userInfoBeanGreenDaoProvider,
            systemRepositoryProvider);
    this.messageRepositoryProvider =
        MessageRepositoryFactory.create(
            messageRepositoryMembersMembersInjector, serviceManagerProvider);
    // NotificationRepository2 is built from the service manager alone, with no members injector.
    this.notificationRepository2Provider = ClientFactory.create(serviceManagerProvider);
    // The eight providers are passed in the same order as the fields of
    // NotificationPresenter_MembersInjector.
    this.notificationPresenterMembersInjector =
        NotificationPresenter_MembersInjector.create(
            applicationProvider,
            authRepository2Provider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider,
            messageRepositoryProvider,
            notificationRepository2Provider);
    // Reads the view from the module given to the builder, and each get calls provideView again.
    this.notificationViewProvider =
        NotificationViewFactory.create(builder.notificationPresenterModule);
    // DoubleCheck.provider memoizes. The first get builds the presenter through the factory, which
    // pulls the view and runs the presenter injector. Later gets return that same object, so
    // activities injected from one component share one presenter.
    this.notificationPresenterProvider =
        DoubleCheck.provider(
            NotificationPresenterFactory.create(
                notificationPresenterMembersInjector, notificationViewProvider));
    // The activity injector receives the memoized provider, not the bare factory.
    this.notificationActivityMembersInjector =
        NotificationActivity_MembersInjector.create(notificationPresenterProvider);
  }

  /**
   * Can be called for any number of activities. A null activity is rejected with
   * NullPointerException by the injector's requireNonNull.
   */
  @Override
  public void inject(NotificationActivity notificationActivity) {
    notificationActivityMembersInjector.injectMembers(notificationActivity);
  }

  /**
   * Both setters are required before build. Calling a setter twice keeps the last non-null value.
   */
  public static final class Builder {
    private NotificationPresenterModule notificationPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder notificationPresenterModule(NotificationPresenterModule notificationPresenterModule) {
      // A null module is rejected here with NullPointerException rather than later at build.
      this.notificationPresenterModule = Preconditions.checkNotNull(notificationPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first. For example, builder().build() with neither value set throws
     * IllegalStateException naming app.notification.di.NotificationPresenterModule.
     */
    public NotificationComponent build() {
      if (notificationPresenterModule == null) {
        throw new IllegalStateException(
            NotificationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads the builder's fields once, inside initialize, so setter calls made
      // after build do not affect this component.
      return new DaggerNotificationComponent(this);
    }
  }
}
