/*
 * Builds the object graph for the init-password screen and injects a presenter into an
 * InitPasswordActivity. A Builder collects an AppComponent and an InitPasswordPresenterModule,
 * build checks both, and the private constructor runs initialize once. initialize chains providers
 * in dependency order: Application and RemoteServiceManager come from the AppComponent, feed a set
 * of DAO providers, then the auth, user-info, comment, password and system repositories, and
 * finally the presenter and its view. Only the presenter provider is wrapped in DoubleCheck, so
 * one component hands the same presenter to every activity it injects. All fields are assigned
 * during construction, and afterwards only activityInjector is read.
 */
package app.initpassword.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.settings.init_password.InitPasswordActivity;
import com.evratix.thinksnsplus.modules.settings.init_password.InitPasswordComponent;
import com.evratix.thinksnsplus.modules.settings.init_password.InitPasswordContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDigBeanGreenDao;
import app.di.dao.AnswerDigBeanGreenDaoFactory;
import app.di.dao.ChatBeanGreenDao;
import app.di.dao.ChatBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DraftBeanGreenDao;
import app.di.dao.DraftBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.FollowBeanGreenDao;
import app.di.dao.FollowBeanGreenDaoFactory;
import app.di.dao.MessageBeanGreenDao;
import app.di.dao.MessageBeanGreenDaoFactory;
import app.di.dao.NotificationBeanGreenDao;
import app.client.core.data.source.local.NotificationBeanGreenDaoFactory;
import app.di.dao.PostBeanGreenDao;
import app.client.core.data.source.local.PostBeanGreenDaoFactory;
import app.di.dao.SearchBeanGreenDao;
import app.client.core.data.source.local.SearchBeanGreenDaoFactory;
import app.client.core.data.source.local.SecretBeanGreenDao;
import app.client.core.data.source.local.SecretBeanGreenDaoFactory;
import app.client.core.data.source.local.SignBeanGreenDao;
import app.client.core.data.source.local.SignBeanGreenDaoFactory;
import app.di.dao.SystemBeanGreenDao;
import app.di.dao.SystemBeanGreenDaoFactory;
import app.di.dao.SystemConfigBeanGreenDao;
import app.di.dao.SystemConfigBeanGreenDaoFactory;
import app.di.dao.TagBeanGreenDao;
import app.di.dao.TagBeanGreenDaoFactory;
import app.di.dao.UserBeanGreenDao;
import app.di.dao.UserBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.WalletRecordBeanGreenDao;
import app.di.dao.WalletRecordBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.client.core.data.source.repository.AuthRepository;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.AuthRepositoryMembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepositoryMembersInjector;
import app.client.core.data.source.repository.PasswordRepository;
import app.client.core.data.source.repository.PasswordRepositoryFactory;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.client.core.data.source.repository.SystemRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import app.di.factory.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;

import javax.inject.Provider;

public final class InitPasswordComponentImpl implements InitPasswordComponent {
  /**
   * Root input for almost every provider below; the DAO factories receive this provider rather
   * than an Application value.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<UserBeanGreenDao> userBeanGreenDaoProvider;

  private Provider<WalletRecordBeanGreenDao> walletRecordBeanGreenDaoProvider;

  private Provider<FollowBeanGreenDao> followBeanGreenDaoProvider;

  private Provider<SystemBeanGreenDao> systemBeanGreenDaoProvider;

  private Provider<MessageBeanGreenDao> messageBeanGreenDaoProvider;

  private Provider<ChatBeanGreenDao> chatBeanGreenDaoProvider;

  private Provider<PostBeanGreenDao> postBeanGreenDaoProvider;

  private Provider<NotificationBeanGreenDao> notificationBeanGreenDaoProvider;

  private Provider<TagBeanGreenDao> tagBeanGreenDaoProvider;

  private Provider<DraftBeanGreenDao> draftBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<SearchBeanGreenDao> searchBeanGreenDaoProvider;

  private Provider<AnswerDigBeanGreenDao> answerDigBeanGreenDaoProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * The circle post list DAO is the only DAO here with a real members injector, fed from the
   * circle post comment DAO provider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<SecretBeanGreenDao> secretBeanGreenDaoProvider;

  private Provider<SystemConfigBeanGreenDao> systemConfigBeanGreenDaoProvider;

  private Provider<SignBeanGreenDao> signBeanGreenDaoProvider;

  /**
   * Receives the Application provider plus every DAO provider, and is then combined with the
   * service manager to build the auth repository provider.
   */
  private MembersInjector<AuthRepository> authRepositoryInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<ApiServiceProvider> sessionProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private Provider<PasswordRepository> passwordRepositoryProvider;

  private MembersInjector<SystemRepository> systemRepositoryInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Holds the seven providers the presenter's fields need; it is applied through the presenter
   * factory, not called directly by this class.
   */
  private MembersInjector<InitPasswordPresenter> presenterInjector;

  private Provider<InitPasswordContract.View> passwordViewProvider;

  /**
   * Memoizing provider for the presenter, shared by every injection that goes through this
   * component.
   */
  private Provider<InitPasswordPresenter> presenterProvider;

  /**
   * The only field that inject reads, so it must be set before any activity is injected.
   */
  private MembersInjector<InitPasswordActivity> activityInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * AppComponent or module; initialize can therefore read both without null checks.
   */
  private InitPasswordComponentImpl(Builder builder) {
    initialize(builder);

  }

  /**
   * Each call returns an empty Builder; nothing is shared between builders or the components they
   * produce.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Wires the providers from the app component and the presenter module.
  private void initialize(final Builder builder) {
    // The anonymous Factory copies the AppComponent once, when it is created, and calls
    // Application() again on every get(); a null result becomes a NullPointerException with the
    // message below instead of reaching a DAO.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.getAppComponent();

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // MembersInjectors.noOp() means these DAOs get no field injection after construction; their
    // only input is the Application provider.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userBeanGreenDaoProvider = UserBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.walletRecordBeanGreenDaoProvider = WalletRecordBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.followBeanGreenDaoProvider = FollowBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemBeanGreenDaoProvider = SystemBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageBeanGreenDaoProvider = MessageBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatBeanGreenDaoProvider = ChatBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.postBeanGreenDaoProvider = PostBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.notificationBeanGreenDaoProvider = NotificationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.tagBeanGreenDaoProvider = TagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.draftBeanGreenDaoProvider = DraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.searchBeanGreenDaoProvider = SearchBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.answerDigBeanGreenDaoProvider = AnswerDigBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Must come after the circle post comment DAO assignment: create receives the field's current
    // value, and if this line ran earlier it would receive null.
    this.circlePostListBeanGreenDaoInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    // Unlike its neighbours, this factory receives the real injector built just above instead of
    // noOp.
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoInjector, applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.secretBeanGreenDaoProvider = SecretBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemConfigBeanGreenDaoProvider = SystemConfigBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.signBeanGreenDaoProvider = SignBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Takes the Application provider and twenty-two DAO providers. The arguments are positional,
    // so their order must match the parameter order of create, not the order in which the fields
    // are declared.
    this.authRepositoryInjector = AuthRepositoryMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, userBeanGreenDaoProvider, walletRecordBeanGreenDaoProvider, followBeanGreenDaoProvider, systemBeanGreenDaoProvider, messageBeanGreenDaoProvider, chatBeanGreenDaoProvider, postBeanGreenDaoProvider, notificationBeanGreenDaoProvider, tagBeanGreenDaoProvider, draftBeanGreenDaoProvider, userInfoBeanGreenDaoProvider, searchBeanGreenDaoProvider, answerDigBeanGreenDaoProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, secretBeanGreenDaoProvider, systemConfigBeanGreenDaoProvider, signBeanGreenDaoProvider);
    // Built after the DAOs but before the first use below; like the Application factory, it asks
    // the AppComponent on each get() and rejects a null result.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.getAppComponent();

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The user-info repository injector two lines down needs this provider, so this assignment
    // cannot move below it.
    this.authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryInjector, serviceManagerProvider);
    // Session provider derived from the same service manager provider; only the user-info
    // repository injector uses it.
    this.sessionProvider = ApiServiceFactory.create(serviceManagerProvider);
    this.userInfoRepositoryInjector = UserInfoRepositoryMembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, applicationProvider, sessionProvider);
    this.userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepositoryInjector, serviceManagerProvider);
    // Completes the chain service manager, auth repository, user-info repository, comment
    // repository; each step needs the field set on the line before it.
    this.commentRepositoryInjector = CommentRepositoryMembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryInjector, serviceManagerProvider);
    // Created here rather than with the other DAOs; the presenter injector is its only consumer.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The password repository needs no field injection, only the service manager.
    this.passwordRepositoryProvider = PasswordRepositoryFactory.create(MembersInjectors.noOp(), serviceManagerProvider);
    // The system repository takes the user-info DAO and post DAO providers as field inputs, plus
    // the service manager and Application in its factory.
    this.systemRepositoryInjector = SystemRepositoryMembersInjector.create(userInfoBeanGreenDaoProvider, postBeanGreenDaoProvider);
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryInjector, serviceManagerProvider, applicationProvider);
    // Passes the Application provider, the auth, comment and system repositories, the user-info
    // and wallet DAOs, and the password repository, seven providers in total.
    this.presenterInjector = InitPasswordPresenterMembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, passwordRepositoryProvider);
    // The view comes from the module stored in the builder, which build has already checked is
    // non-null.
    this.passwordViewProvider = InitPasswordViewFactory.create(builder.getModule());
    // DoubleCheck makes the first get() build the presenter and every later get() return that same
    // object. Its locking means concurrent callers still receive a single instance.
    this.presenterProvider = DoubleCheck.provider(InitPasswordPresenterFactory.create(presenterInjector, passwordViewProvider));
    // The activity injector receives the memoizing provider, not a presenter, so the presenter is
    // only built when an activity is injected.
    this.activityInjector = InitPasswordActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(InitPasswordActivity injectData) {
    // The injector null-checks the activity before assigning the presenter.
    activityInjector.injectMembers(injectData);
  }

  /**
   * Both setters must be called before build, in any order; calling a setter again replaces the
   * earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private InitPasswordPresenterModule initPasswordPresenterModule;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // checkNotNull throws a NullPointerException at once, so a null argument fails here rather
      // than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(InitPasswordPresenterModule initPasswordPresenterModule) {
      this.initPasswordPresenterModule = Preconditions.checkNotNull(initPasswordPresenterModule);
      return this;
    }

    /**
     * The module is checked first, so if both inputs are missing the exception names the module.
     * Each call creates a new component with its own DoubleCheck, so presenters are not shared
     * between components.
     */
    public InitPasswordComponent build() {
      if (initPasswordPresenterModule == null) {
        throw new IllegalStateException(InitPasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new InitPasswordComponentImpl(this);
    }

    /**
     * Private, but still reachable from the enclosing class, which reads it while initialize
     * creates the anonymous factories.
     */
    private AppComponent getAppComponent() {
      return this.appComponent;
    }

    private InitPasswordPresenterModule getModule() {
      return this.initPasswordPresenterModule;
    }
  }
}
