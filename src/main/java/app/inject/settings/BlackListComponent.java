/*
 * Builds the object graph for the blacklist screen and injects a presenter into a
 * BlackListActivity. The Builder must receive an AppComponent and a BlackListPresenterModule, and
 * the private constructor wires everything once through initialize. Providers are chained from the
 * AppComponent's Application and RemoteServiceManager, through DAO providers, to the auth,
 * user-info, comment and system repositories, a follow-fans DAO, the view and the presenter.
 * Several DAO fields carry names that do not describe the type they hold, so the declared generic
 * type is the one to go by. Only the presenter is memoized, through DoubleCheck, so one component
 * shares a single presenter across all activities it injects.
 */
package app.inject.settings;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.settings.blacklist.BlackListContract;
import com.evratix.thinksnsplus.modules.settings.blacklist.BlackListPresenterComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.factory.AuthRepository2;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.dao.FollowFansBeanGreenDao;
import app.di.dao.FollowFansBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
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
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.client.core.data.source.repository.AuthRepository;
import app.di.factory.AuthRepositoryFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import app.di.factory.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;

import javax.inject.Provider;
import app.di.dao.TopDynamicBeanGreenDaoFactory;

public final class BlackListComponent implements BlackListPresenterComponent {
  private Provider<Application> applicationProvider;

  /**
   * This and the DAO fields below up to signBeanGreenDaoProvider are each filled by the matching
   * factory in initialize and passed together to the auth injector.
   */
  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  /**
   * Holds TopDynamicBeanGreenDao providers despite its name; the same mismatch between name and
   * type applies to most fields down to signBeanGreenDaoProvider.
   */
  private Provider<TopDynamicBeanGreenDao> userBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> walletRecordBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> followBeanGreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> systemBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> messageBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> chatBeanGreenDaoProvider;

  private Provider<SystemConversationBeanGreenDao> postBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> notificationBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> tagBeanGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> draftBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> searchBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigBeanGreenDaoProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> secretBeanGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> systemConfigBeanGreenDaoProvider;

  private Provider<InfoDraftBeanGreenDao> signBeanGreenDaoProvider;

  /**
   * Typed for AuthRepository2 and built by DynamicBeanMembersInjector, yet handed to
   * AuthRepositoryFactory to produce the AuthRepository provider.
   */
  private MembersInjector<AuthRepository2> authRepositoryInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<ApiServiceProvider> sessionProvider;

  /**
   * Read twice: by the comment repository injector and, directly, by the presenter injector, so
   * both draw from the same provider.
   */
  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  /**
   * The only DAO provider this screen has that the init-password graph lacks; the presenter
   * injector is its only reader.
   */
  private Provider<FollowFansBeanGreenDao> followFansBeanProvider;

  private MembersInjector<BlackListPresenter> presenterInjector;

  private Provider<BlackListContract.View> blackListViewProvider;

  /**
   * DoubleCheck wrapper, so every activity injected through this component receives one shared
   * presenter.
   */
  private Provider<BlackListPresenter> presenterProvider;

  private MembersInjector<BlackListActivity> activityInjector;

  /**
   * Reachable only through Builder.build, which guarantees that both the AppComponent and the
   * module are set before initialize runs.
   */
  private BlackListComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Returns a new, empty Builder each time.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Wires the providers from the app component and the presenter module.
  private void initialize(final Builder builder) {
    // Reads the AppComponent once, when the factory is created, then calls Application() on every
    // get(), turning a null result into a NullPointerException with the message below.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.getAppComponent();

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // noOp injectors mean these DAOs receive no field injection; each one is built from the
    // Application provider alone.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Feeds the field named for user beans with the TopDynamicBeanGreenDao factory; later code
    // sees only the field, so the type here decides what the auth injector receives.
    this.userBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.walletRecordBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.followBeanGreenDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatBeanGreenDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.postBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.notificationBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.tagBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.draftBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.searchBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.answerDigBeanGreenDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Depends on the circle post comment DAO field assigned just above; if the order were swapped,
    // create would receive null.
    this.circlePostListBeanGreenDaoInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoInjector, applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.secretBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemConfigBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.signBeanGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Receives the Application provider and the twenty-two DAO providers above, matched by
    // position; reordering the arguments would hand a DAO to the wrong parameter.
    this.authRepositoryInjector = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, userBeanGreenDaoProvider, walletRecordBeanGreenDaoProvider, followBeanGreenDaoProvider, systemBeanGreenDaoProvider, messageBeanGreenDaoProvider, chatBeanGreenDaoProvider, postBeanGreenDaoProvider, notificationBeanGreenDaoProvider, tagBeanGreenDaoProvider, draftBeanGreenDaoProvider, userInfoBeanGreenDaoProvider, searchBeanGreenDaoProvider, answerDigBeanGreenDaoProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, secretBeanGreenDaoProvider, systemConfigBeanGreenDaoProvider, signBeanGreenDaoProvider);
    // Must exist before the auth repository provider two lines down, which is its first user.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.getAppComponent();

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Combines the AuthRepository2 injector with the service manager; the user-info repository
    // injector below depends on this field.
    this.authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryInjector, serviceManagerProvider);
    // The session provider derives from the service manager and is passed only to the user-info
    // repository injector.
    this.sessionProvider = ApiServiceFactory.create(serviceManagerProvider);
    this.userInfoRepositoryInjector = UserInfoRepositoryMembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, applicationProvider, sessionProvider);
    this.userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepositoryInjector, serviceManagerProvider);
    // The comment repository gets the user-info repository provider, so this must follow the
    // assignment on the line above.
    this.commentRepositoryInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryInjector, serviceManagerProvider);
    // Built late because its only consumer is the presenter injector.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The post DAO argument here is the SystemConversationBeanGreenDao provider, since that is
    // what postBeanGreenDaoProvider holds in this class.
    this.systemRepositoryInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, postBeanGreenDaoProvider);
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryInjector, serviceManagerProvider, applicationProvider);
    // Only the presenter injector uses this provider, so it can be created just before that
    // injector.
    this.followFansBeanProvider = FollowFansBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Eight providers in the order PresenterMembersInjector's constructor expects; the user-info
    // repository provider comes last.
    this.presenterInjector = PresenterMembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, followFansBeanProvider, userInfoRepositoryProvider);
    // Takes the view from the module stored in the builder, which build has already checked is
    // non-null.
    this.blackListViewProvider = BlackListPresenterModule_ProvideViewFactory.create(builder.getModule());
    // The first get() builds the presenter from the injector and the view provider, and every
    // later call returns that instance, with locking for concurrent callers.
    this.presenterProvider = DoubleCheck.provider(BlackListPresenter_Factory.create(presenterInjector, blackListViewProvider));
    // Receives the memoizing provider, so the presenter is only built when an activity is
    // injected.
    this.activityInjector = BlackListActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BlackListActivity injectData) {
    // A null activity is rejected inside the injector before any presenter is requested.
    activityInjector.injectMembers(injectData);
  }

  /**
   * Collects the two inputs build needs; setters can be called in any order, and a repeated call
   * overwrites the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private BlackListPresenterModule blackListPresenterModule;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // A null argument throws a NullPointerException immediately, so build only has to detect
      // setters that were never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(BlackListPresenterModule blackListPresenterModule) {
      this.blackListPresenterModule = Preconditions.checkNotNull(blackListPresenterModule);
      return this;
    }

    /**
     * The module check runs before the AppComponent check, so the module is named when both are
     * missing. Each call builds a separate component with its own presenter cache.
     */
    public BlackListPresenterComponent build() {
      if (blackListPresenterModule == null) {
        throw new IllegalStateException(BlackListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BlackListComponent(this);
    }

    /**
     * Private, yet readable from the enclosing class, which uses it while wiring the AppComponent
     * factories.
     */
    private AppComponent getAppComponent() {
      return this.appComponent;
    }

    private BlackListPresenterModule getModule() {
      return this.blackListPresenterModule;
    }
  }
}
