/*
 * Wires up the object graph for the send-certification screen. A Builder collects the app-wide
 * component and the module holding the view, and build() creates the component. Its initialize
 * method then chains providers in dependency order. The Application and RemoteServiceManager come
 * from the app component, DAO factories are built on the Application, and repositories are layered
 * on those DAOs and the service manager. The presenter injector takes those repositories. The
 * cached presenter provider goes to the activity injector, which inject() runs against each
 * activity.
 */
package app.certification.send.injection;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.certification.send.SendCertificationActivity;
import com.evratix.thinksnsplus.modules.certification.send.SendCertificationComponent;
import com.evratix.thinksnsplus.modules.certification.send.SendCertificationContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.social.core.data.source.local.CertificationRepository;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.social.core.data.source.local.CertificationRepositoryMembersInjector;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.social.core.data.source.local.CommentDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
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
import app.di.dao.UserCertificationInfoDao;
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
import app.di.dao.UserTagBeanGreenDaoFactory;

/**
 * Fields are written only by initialize, which the private constructor calls once, so no provider
 * changes after build().
 */
public final class SendCertificationComponentImpl implements SendCertificationComponent {
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> userBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> commentBeanGreenDaoProvider;

  private Provider<TopDynamicBeanGreenDao> feedBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> settingBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> cacheBeanGreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> imageBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> messageBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> tagBeanGreenDaoProvider;

  private Provider<SystemConversationBeanGreenDao> dbBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> conversationBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> groupBeanGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> friendBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> localRepositoryProvider;

  private Provider<AnswerDraftBeanGreenDao> dynamicRepositoryProvider;

  private Provider<UserTagBeanGreenDao> userCertificationDaoProvider;

  private MembersInjector<CertificationRepository> certificationRepositoryMembersInjector;

  private Provider<CirclePostCommentBeanGreenDao> certificationBeanGreenDaoProvider;

  private Provider<CirclePostListBeanGreenDao> certificationRepositoryProvider;

  private Provider<CircleInfoGreenDao> walletRepositoryProvider;

  private Provider<MusicAlbumListBeanGreenDao> uploadRepositoryProvider;

  private Provider<PostDraftBeanGreenDao> imageRepositoryProvider;

  private Provider<InfoDraftBeanGreenDao> photoRepositoryProvider;

  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> apiServiceFactory;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UserCertificationInfoDao> userCertificationInfoGreenDaoProvider;

  private MembersInjector<SendCertificationPresenter> presenterMembersInjector;

  private Provider<SendCertificationContract.View> rootViewProvider;

  private Provider<SendCertificationPresenter> presenterProvider;

  private MembersInjector<SendCertificationActivity> activityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * builder values are set.
   */
  private SendCertificationComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty builder; appComponent and sendCertificationPresenterModule must both be set
   * before build().
   */
  public static Builder createBuilder() {
    return new Builder();
  }

  /**
   * Assignment order is the dependency order. Each create call receives the current value of a
   * provider field, so a field read before it is assigned would be passed in as null. For example,
   * the auth repository injector is built only after every DAO provider it takes exists, and the
   * comment repository only after the user info repository provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Application taken from the app-wide component
    this.applicationProvider =
        new Factory<Application>() {
          // Read from the builder when initialize runs, so later calls on the same builder do not
          // change which AppComponent this provider uses.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Asks the app component on every get(); a null Application becomes a
            // NullPointerException with this message instead of being injected.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each DAO factory like this one gets MembersInjectors.noOp(), so the DAO it makes receives no
    // further member injection, plus the Application provider.
    this.userBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.commentBeanGreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.feedBeanGreenDaoProvider =
        TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.settingBeanGreenDaoProvider =
        DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.cacheBeanGreenDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.imageBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.messageBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.tagBeanGreenDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.dbBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.conversationBeanGreenDaoProvider =
        GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.groupBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.friendBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.localRepositoryProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.dynamicRepositoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.userCertificationDaoProvider =
        UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    // The assignment inside the argument sets certificationBeanGreenDaoProvider in the same
    // statement, so that field is non-null here and also when it is passed to the auth repository
    // injector below.
    this.certificationRepositoryMembersInjector =
        CertificationRepositoryMembersInjector.create(
            this.certificationBeanGreenDaoProvider =
                CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider));

    // Unlike the surrounding DAO factories, this one is given the CertificationRepository members
    // injector built just above rather than a no-op injector.
    this.certificationRepositoryProvider =
        CirclePostListBeanGreenDaoFactory.create(this.certificationRepositoryMembersInjector, this.applicationProvider);

    this.walletRepositoryProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.uploadRepositoryProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.imageRepositoryProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.photoRepositoryProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    // Takes the Application provider and every DAO provider assigned above, in the order
    // DynamicBeanMembersInjector.create declares them. The result is stored as the AuthRepository2
    // members injector and passed to AuthRepositoryFactory below.
    this.authRepositoryMembersInjector =
        DynamicBeanMembersInjector
            .create(
                applicationProvider,
                userBeanGreenDaoProvider,
                commentBeanGreenDaoProvider,
                feedBeanGreenDaoProvider,
                settingBeanGreenDaoProvider,
                cacheBeanGreenDaoProvider,
                imageBeanGreenDaoProvider,
                messageBeanGreenDaoProvider,
                tagBeanGreenDaoProvider,
                dbBeanGreenDaoProvider,
                conversationBeanGreenDaoProvider,
                groupBeanGreenDaoProvider,
                friendBeanGreenDaoProvider,
                userInfoBeanGreenDaoProvider,
                localRepositoryProvider,
                dynamicRepositoryProvider,
                userCertificationDaoProvider,
                certificationRepositoryProvider,
                certificationBeanGreenDaoProvider,
                walletRepositoryProvider,
                uploadRepositoryProvider,
                imageRepositoryProvider,
                photoRepositoryProvider);

    // Same pattern as the Application provider: it asks the app component for the service manager
    // on each get() and rejects null with the same message.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the injector above with the service manager provider; the user info repository
    // injector and the presenter injector both consume it.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // Derived from the same service manager provider; the user info repository injector is the
    // only consumer here.
    this.apiServiceFactory = ApiServiceFactory.create(serviceManagerProvider);

    // Needs the auth repository provider and the API service provider, so it must follow both. The
    // comment repository injector in turn needs the provider built from this one.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository2_MembersInjector.create(
            userInfoBeanGreenDaoProvider,
            userBeanGreenDaoProvider,
            authRepositoryProvider,
            applicationProvider,
            apiServiceFactory);

    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // Depends only on the user info repository provider, which is why it is built after that
    // provider.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // Consumed only by the presenter injector below.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    // Receives the user info DAO provider and the SystemConversationBeanGreenDao provider.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, dbBeanGreenDaoProvider);

    // Unlike the other repository factories, this one also receives the Application provider.
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // Supplies the UserCertificationInfoDao that the presenter stores in
    // mUserCertificationInfoGreenDao; it is made through CommentDao.create with a no-op injector.
    this.userCertificationInfoGreenDaoProvider = CommentDao.create(MembersInjectors.noOp(), this.applicationProvider);

    // Arguments follow SendCertificationPresenterMembersInjector.create's order: context, auth
    // repository, comment repository, user info DAO, wallet DAO, system repository, certification
    // info DAO, then user info repository.
    this.presenterMembersInjector =
        SendCertificationPresenterMembersInjector.create(
            applicationProvider,
            authRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider,
            userCertificationInfoGreenDaoProvider,
            userInfoRepositoryProvider);

    // The view comes from the module the builder was given, so it is the instance that was passed
    // to that module's constructor.
    this.rootViewProvider =
        SendCertificationModuleProvideViewFactory.create(builder.sendCertificationPresenterModule);

    // The presenter is created once per component
    this.presenterProvider =
        DoubleCheck.provider(
            SendCertificationPresenterFactory.create(presenterMembersInjector, rootViewProvider));

    // The activity injector receives the cached provider, so every activity injected through one
    // component shares a single presenter and the view it was built with.
    this.activityMembersInjector = SendCertificationActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SendCertificationActivity injectData) {
    // The presenter and its dependency chain are created only when the cached provider is first
    // asked, not during initialize.
    activityMembersInjector.injectMembers(injectData);
  }

  /**
   * Both setters reject null at once with NullPointerException; build() rejects a value never set
   * with IllegalStateException naming the missing class.
   */
  public static final class Builder {
    private SendCertificationPresenterModule sendCertificationPresenterModule;

    private AppComponent appComponent;

    /**
     * Private, so builders are obtained through createBuilder().
     */
    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder sendCertificationPresenterModule(SendCertificationPresenterModule sendCertificationPresenterModule) {
      this.sendCertificationPresenterModule = Preconditions.checkNotNull(sendCertificationPresenterModule);
      return this;
    }

    public SendCertificationComponent build() {
      // The module is checked first, so when neither value is set the error names
      // SendCertificationPresenterModule.
      if (sendCertificationPresenterModule == null) {
        throw new IllegalStateException(SendCertificationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SendCertificationComponentImpl(this);
    }
  }
}
