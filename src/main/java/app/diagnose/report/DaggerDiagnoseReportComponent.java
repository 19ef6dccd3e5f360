/*
 * Builds the object graph for the diagnose report screen and uses it to fill the presenter field
 * of DiagnoseReportForNetFragment. The Builder collects a DiagnoseReportModule, which supplies the
 * view, and an AppComponent, which supplies the Application and RemoteServiceManager; build()
 * refuses to run without both. initialize then wires providers bottom up. DAO providers are fed by
 * the Application, and repository providers are fed by the RemoteServiceManager plus member
 * injectors that pull in those DAOs and other repositories. Last comes a memoized presenter
 * provider, which inject reads through the fragment injector.
 */
package app.diagnose.report;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportComponent;
import com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportContract;
import com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportForNetFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerInfoBeanGreenDao;
import app.social.core.data.source.local.AnswerInfoBeanGreenDao_Factory;
import app.di.dao.ChatGroupBeanGreenDao;
import app.di.dao.ChatGroupBeanGreenDao_Factory;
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
import app.di.dao.FollowFansBeanGreenDao;
import app.di.dao.FollowFansBeanGreenDao_Factory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao_Factory;
import app.di.dao.InfoListBeanGreenDao;
import app.di.dao.InfoListBeanGreenDao_Factory;
import app.di.dao.MessageItemBeanGreenDao;
import app.di.dao.MessageItemBeanGreenDao_Factory;
import app.di.dao.MusicAlbumBeanGreenDao;
import app.di.dao.MusicAlbumBeanGreenDao_Factory;
import app.di.dao.NoticeBeanGreenDao;
import app.di.dao.NoticeBeanGreenDao_Factory;
import app.di.dao.QAListInfoBeanGreenDao;
import app.di.dao.QAListInfoBeanGreenDao_Factory;
import app.di.dao.RechargeBeanGreenDao;
import app.di.dao.RechargeBeanGreenDao_Factory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao_Factory;
import app.di.dao.TopicListBeanGreenDao;
import app.di.dao.TopicListBeanGreenDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceProvider;
import app.social.core.data.source.repository.ApiServiceProvider_Factory;
import app.di.factory.AuthRepository2;
import app.social.core.data.source.repository.AuthRepository2_Factory;
import app.social.core.data.source.repository.AuthRepository2_MembersInjector;
import app.social.core.data.source.repository.BaseDynamicRepository_Factory;
import app.social.core.data.source.repository.BaseDynamicRepository_MembersInjector;
import app.di.factory.CommentRepository;
import app.social.core.data.source.repository.CommentRepository_Factory;
import app.social.core.data.source.repository.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository;
import app.social.core.data.source.repository.SystemRepository_Factory;
import app.social.core.data.source.repository.SystemRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.social.core.data.source.repository.UserInfoRepository2_Factory;
import app.social.core.data.source.repository.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;

/**
 * Component that wires the diagnose report screen. It builds every DAO and repository provider the
 * presenter needs, on top of the Application and RemoteServiceManager taken from AppComponent. Only the
 * presenter provider is wrapped for reuse; every other provider creates a new object on each
 * get().
 */
public final class DaggerDiagnoseReportComponent implements DiagnoseReportComponent {
  /**
   * Root of every DAO provider below, each of which receives this provider rather than an
   * Application value, so AppComponent.Application() is called again on each get().
   */
  private Provider<Application> applicationProvider;

  /**
   * The DAO provider fields from here on are assigned in initialize in dependency order, and
   * several feed more than one injector; userInfoBeanGreenDaoProvider, for example, goes to the
   * AuthRepository2, UserInfoRepository2, SystemRepository and presenter injectors.
   */
  private Provider<FollowFansBeanGreenDao> followFansBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<ChatGroupBeanGreenDao> chatGroupBeanGreenDaoProvider;

  private Provider<MessageItemBeanGreenDao> messageItemBeanGreenDaoProvider;

  private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> digedBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> commentedBeanGreenDaoProvider;

  private Provider<AnswerInfoBeanGreenDao> answerInfoBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAListInfoBeanGreenDao> qAListInfoBeanGreenDaoProvider;

  private Provider<TopicListBeanGreenDao> topicListBeanGreenDaoProvider;

  private Provider<RechargeBeanGreenDao> rechargeBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  /**
   * Unlike every other DAO provider in this component, CirclePostListBeanGreenDao gets a real
   * member injector, built from circleInfoGreenDaoProvider, so its provider depends on the circle
   * info DAO provider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDao_MembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<MusicAlbumBeanGreenDao> musicAlbumBeanGreenDaoProvider;

  private Provider<NoticeBeanGreenDao> noticeBeanGreenDaoProvider;

  private Provider<InfoListBeanGreenDao> infoListBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;

  private MembersInjector<AuthRepository2> authRepository2_MembersInjector;

  /**
   * Second value taken from AppComponent; every repository factory below, and ApiServiceProvider,
   * receives this provider.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepository2Provider;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepository2_MembersInjector;

  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private MembersInjector<CommentRepository> commentRepository_MembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<UserTagBeanGreenDao> provideUserTagBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepository_MembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepository_MembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<DiagnoseReportPresenter> diagnoseReportPresenter_MembersInjector;

  /**
   * Reads the view out of the module on each get(); only the presenter factory consumes it.
   */
  private Provider<DiagnoseReportContract.View> provideViewProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and later calls on the same
   * component return that same instance.
   */
  private Provider<DiagnoseReportPresenter> diagnoseReportPresenterProvider;

  private MembersInjector<DiagnoseReportForNetFragment> diagnoseReportForNetFragment_MembersInjector;

  /**
   * All wiring happens here, once per component; build() has already checked that both
   * dependencies are set before calling this.
   */
  private DaggerDiagnoseReportComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set both diagnoseReportModule and appComponent on the returned Builder before
   * calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set by earlier ones, so order matters: moving a line above the
   * provider it uses would pass null into that factory or injector, because the field is still
   * unassigned when the argument is evaluated.
   */
  private void initialize(final Builder builder) {

    // Adapts the AppComponent method into a provider; the instance initializer copies
    // builder.appComponent once, so later changes to the builder do not affect it.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent;

      @Override
      public Application get() {
        // A null Application from AppComponent fails here with a NullPointerException carrying
        // this message, rather than later inside a DAO.
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }

      {
        this.appComponent = builder.appComponent;
      }
    };

    // Each DAO factory here except the circle post list one gets MembersInjectors.noOp(), so
    // nothing is injected into the DAO after construction; only the Application provider is
    // passed.
    this.followFansBeanGreenDaoProvider =
        FollowFansBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicCommentBeanGreenDaoProvider =
        DynamicCommentBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatGroupBeanGreenDaoProvider =
        ChatGroupBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageItemBeanGreenDaoProvider =
        MessageItemBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemConversationBeanGreenDaoProvider =
        SystemConversationBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.digedBeanGreenDaoProvider =
        DigedBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentedBeanGreenDaoProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.answerInfoBeanGreenDaoProvider =
        AnswerInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qAListInfoBeanGreenDaoProvider =
        QAListInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.topicListBeanGreenDaoProvider =
        TopicListBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.rechargeBeanGreenDaoProvider =
        RechargeBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.circleInfoGreenDaoProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Must come after circleInfoGreenDaoProvider is assigned, since that provider is passed in
    // here.
    this.circlePostListBeanGreenDao_MembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circleInfoGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(
            circlePostListBeanGreenDao_MembersInjector, applicationProvider);
    this.musicAlbumBeanGreenDaoProvider =
        MusicAlbumBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.noticeBeanGreenDaoProvider =
        NoticeBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.infoListBeanGreenDaoProvider =
        InfoListBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.groupInfoBeanGreenDaoProvider =
        GroupInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Takes the Application provider and 22 DAO providers, which are all the DAO providers
    // assigned above, so every one of them must already be set.
    this.authRepository2_MembersInjector =
        AuthRepository2_MembersInjector.create(
            applicationProvider,
            followFansBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            dynamicCommentBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            chatGroupBeanGreenDaoProvider,
            messageItemBeanGreenDaoProvider,
            systemConversationBeanGreenDaoProvider,
            digedBeanGreenDaoProvider,
            commentedBeanGreenDaoProvider,
            answerInfoBeanGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            qAListInfoBeanGreenDaoProvider,
            topicListBeanGreenDaoProvider,
            rechargeBeanGreenDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            musicAlbumBeanGreenDaoProvider,
            noticeBeanGreenDaoProvider,
            infoListBeanGreenDaoProvider,
            groupInfoBeanGreenDaoProvider);

    // Same pattern as the Application adapter, for RemoteServiceManager; a null from AppComponent
    // throws at get().
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }

      {
        this.appComponent = builder.appComponent;
      }
    };

    // AuthRepository2 is built from the RemoteServiceManager and then has its DAO fields filled by the
    // injector created above.
    this.authRepository2Provider =
        AuthRepository2_Factory.create(authRepository2_MembersInjector, serviceManagerProvider);

    // Depends only on the service manager, and its only consumer is the UserInfoRepository2
    // injector.
    this.apiServiceProvider = ApiServiceProvider_Factory.create(serviceManagerProvider);

    // Needs authRepository2Provider, so it has to follow it; CommentRepository and
    // BaseDynamicRepository in turn need the UserInfoRepository2 provider built next.
    this.userInfoRepository2_MembersInjector =
        UserInfoRepository2_MembersInjector.create(
            userInfoBeanGreenDaoProvider,
            followFansBeanGreenDaoProvider,
            authRepository2Provider,
            applicationProvider,
            apiServiceProvider);
    this.userInfoRepository2Provider =
        UserInfoRepository2_Factory.create(userInfoRepository2_MembersInjector, serviceManagerProvider);

    this.commentRepository_MembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepository2Provider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepository_MembersInjector, serviceManagerProvider);

    // The user tag DAO provider is used only by the presenter injector.
    this.provideUserTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // SystemRepository gets the user info and system conversation DAOs through its injector and
    // the Application through its factory.
    this.systemRepository_MembersInjector =
        SystemRepository_MembersInjector.create(
            userInfoBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider);
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(
            systemRepository_MembersInjector, serviceManagerProvider, applicationProvider);

    // Gets UserInfoRepository2, the Application and the three dynamic DAOs; BaseDynamicRepository
    // is the type of the presenter's repository field.
    this.baseDynamicRepository_MembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            userInfoRepository2Provider,
            applicationProvider,
            dynamicBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            dynamicCommentBeanGreenDaoProvider);
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepository_MembersInjector, serviceManagerProvider);

    // Receives seven providers, among them baseDynamicRepositoryProvider, whose type matches the
    // presenter's repository field.
    this.diagnoseReportPresenter_MembersInjector =
        DiagnoseReportPresenter_MembersInjector.create(
            applicationProvider,
            authRepository2Provider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            provideUserTagBeanGreenDaoProvider,
            systemRepositoryProvider,
            baseDynamicRepositoryProvider);

    // Uses the module stored in the Builder, which build() has guaranteed is non-null.
    this.provideViewProvider = DiagnoseReportModule_ProvideViewFactory.create(builder.diagnoseReportModule);

    // The presenter factory receives both the injector and the view provider; DoubleCheck wraps
    // that factory, so what it memoizes is the presenter the factory returns.
    this.diagnoseReportPresenterProvider =
        DoubleCheck.provider(
            DiagnoseReportPresenter_Factory.create(
                diagnoseReportPresenter_MembersInjector, provideViewProvider));
    // The fragment injector depends only on the memoized presenter provider.
    this.diagnoseReportForNetFragment_MembersInjector =
        DiagnoseReportForNetFragmentMembersInjector.create(diagnoseReportPresenterProvider);

  }

  /**
   * Repeated calls on one component, for the same or different fragments, all receive the same
   * presenter instance because of DoubleCheck.
   */
  @Override
  public void inject(DiagnoseReportForNetFragment injectData) {
    diagnoseReportForNetFragment_MembersInjector.injectMembers(injectData);
  }

  /**
   * Both dependencies are mandatory, and neither setter accepts null.
   */
  public static final class Builder {
    private DiagnoseReportModule diagnoseReportModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing the exception names
     * DiagnoseReportModule.
     */
    public DiagnoseReportComponent build() {
      if (diagnoseReportModule == null) {
        throw new IllegalStateException(DiagnoseReportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiagnoseReportComponent(this);
    }

    public Builder diagnoseReportModule(DiagnoseReportModule diagnoseReportModule) {
      // checkNotNull throws NullPointerException at once, so a null argument fails in the setter
      // rather than at build().
      this.diagnoseReportModule = Preconditions.checkNotNull(diagnoseReportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
