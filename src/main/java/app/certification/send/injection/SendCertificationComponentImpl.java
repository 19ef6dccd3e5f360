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

import app.di.dao.CacheBeanGreenDao;
import app.di.dao.CacheBeanGreenDaoFactory;
import app.social.core.data.source.local.CertificationBeanGreenDao;
import app.social.core.data.source.local.CertificationBeanGreenDaoFactory;
import app.social.core.data.source.local.CertificationRepository;
import app.social.core.data.source.local.CertificationRepositoryFactory;
import app.social.core.data.source.local.CertificationRepositoryMembersInjector;
import app.di.dao.CommentBeanGreenDao;
import app.di.dao.CommentBeanGreenDaoFactory;
import app.social.core.data.source.local.CommentDao;
import app.di.dao.ConversationBeanGreenDao;
import app.di.dao.ConversationBeanGreenDaoFactory;
import app.di.dao.DbBeanGreenDao;
import app.social.core.data.source.local.DbBeanGreenDaoFactory;
import app.social.core.data.source.local.DynamicRepository;
import app.social.core.data.source.local.DynamicRepositoryFactory;
import app.di.dao.FeedBeanGreenDao;
import app.di.dao.FeedBeanGreenDaoFactory;
import app.social.core.data.source.local.FriendBeanGreenDao;
import app.social.core.data.source.local.FriendBeanGreenDaoFactory;
import app.di.dao.GroupBeanGreenDao;
import app.di.dao.GroupBeanGreenDaoFactory;
import app.di.dao.ImageBeanGreenDao;
import app.di.dao.ImageBeanGreenDaoFactory;
import app.social.core.data.source.local.ImageRepository;
import app.social.core.data.source.local.ImageRepositoryFactory;
import app.social.core.data.source.local.LocalRepository;
import app.social.core.data.source.local.LocalRepositoryFactory;
import app.di.dao.MessageBeanGreenDao;
import app.di.dao.MessageBeanGreenDaoFactory;
import app.social.core.data.source.local.PhotoRepository;
import app.social.core.data.source.local.PhotoRepositoryFactory;
import app.di.dao.SettingBeanGreenDao;
import app.di.dao.SettingBeanGreenDaoFactory;
import app.di.dao.TagBeanGreenDao;
import app.di.dao.TagBeanGreenDaoFactory;
import app.social.core.data.source.local.UploadRepository;
import app.social.core.data.source.local.UploadRepositoryFactory;
import app.di.dao.UserBeanGreenDao;
import app.di.dao.UserBeanGreenDaoFactory;
import app.social.core.data.source.local.UserCertificationDao;
import app.social.core.data.source.local.UserCertificationDaoFactory;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.social.core.data.source.local.WalletRepository;
import app.social.core.data.source.local.WalletRepositoryFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

/**
 * Dagger component that builds the object graph for the send-certification screen. Every provider
 * is wired once in initialize, and inject() only runs the prebuilt activity injector.
 */
public final class SendCertificationComponentImpl implements SendCertificationComponent {
  private Provider<Application> applicationProvider;

  private Provider<UserBeanGreenDao> userBeanGreenDaoProvider;

  private Provider<CommentBeanGreenDao> commentBeanGreenDaoProvider;

  private Provider<FeedBeanGreenDao> feedBeanGreenDaoProvider;

  private Provider<SettingBeanGreenDao> settingBeanGreenDaoProvider;

  private Provider<CacheBeanGreenDao> cacheBeanGreenDaoProvider;

  private Provider<ImageBeanGreenDao> imageBeanGreenDaoProvider;

  private Provider<MessageBeanGreenDao> messageBeanGreenDaoProvider;

  private Provider<TagBeanGreenDao> tagBeanGreenDaoProvider;

  private Provider<DbBeanGreenDao> dbBeanGreenDaoProvider;

  private Provider<ConversationBeanGreenDao> conversationBeanGreenDaoProvider;

  private Provider<GroupBeanGreenDao> groupBeanGreenDaoProvider;

  private Provider<FriendBeanGreenDao> friendBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<LocalRepository> localRepositoryProvider;

  private Provider<DynamicRepository> dynamicRepositoryProvider;

  private Provider<UserCertificationDao> userCertificationDaoProvider;

  private MembersInjector<CertificationRepository> certificationRepositoryMembersInjector;

  private Provider<CertificationBeanGreenDao> certificationBeanGreenDaoProvider;

  private Provider<CertificationRepository> certificationRepositoryProvider;

  private Provider<WalletRepository> walletRepositoryProvider;

  private Provider<UploadRepository> uploadRepositoryProvider;

  private Provider<ImageRepository> imageRepositoryProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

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

  private SendCertificationComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder createBuilder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Each provider must be set before any later factory
   * captures it, or that factory would hold a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Application taken from the app-wide component
    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured when the factory is created, so the Builder must already
          // hold it. build() checks this before the constructor runs initialize.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null from the app component fails here at lookup time with this message, not later
            // inside a consumer.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each DAO and repository factory gets a no-op members injector, so only its constructor with
    // the Application sets it up.
    this.userBeanGreenDaoProvider =
        UserBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.commentBeanGreenDaoProvider =
        CommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.feedBeanGreenDaoProvider =
        FeedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.settingBeanGreenDaoProvider =
        SettingBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.cacheBeanGreenDaoProvider = CacheBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.imageBeanGreenDaoProvider = ImageBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.messageBeanGreenDaoProvider = MessageBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.tagBeanGreenDaoProvider = TagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.dbBeanGreenDaoProvider = DbBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.conversationBeanGreenDaoProvider =
        ConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.groupBeanGreenDaoProvider = GroupBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.friendBeanGreenDaoProvider = FriendBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.localRepositoryProvider = LocalRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.dynamicRepositoryProvider = DynamicRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.userCertificationDaoProvider =
        UserCertificationDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    // The certification DAO provider is assigned inside this argument so it exists before the
    // repository injector captures it. The same provider is passed on to the auth injector below.
    this.certificationRepositoryMembersInjector =
        CertificationRepositoryMembersInjector.create(
            this.certificationBeanGreenDaoProvider =
                CertificationBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider));

    // This is the only local repository here built with a real members injector. Its fields come
    // from the certification DAO provider.
    this.certificationRepositoryProvider =
        CertificationRepositoryFactory.create(this.certificationRepositoryMembersInjector, this.applicationProvider);

    this.walletRepositoryProvider = WalletRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.uploadRepositoryProvider = UploadRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.imageRepositoryProvider = ImageRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.photoRepositoryProvider = PhotoRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    // The auth repository's fields come from this injector. All of the providers above must
    // already be assigned, and the argument order must match what the create method expects.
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

    // This factory also reads builder.appComponent. Like the Application factory, it null-checks
    // on every get().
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

    // Later repositories depend on this provider, so it must be created before the user-info,
    // comment and system wiring below.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);

    this.apiServiceFactory = ApiServiceFactory.create(serviceManagerProvider);

    // This injector needs the auth repository and the API service, so it can only be built after
    // both exist.
    this.userInfoRepositoryMembersInjector =
        CertificationDetailHolder.create(
            userInfoBeanGreenDaoProvider,
            userBeanGreenDaoProvider,
            authRepositoryProvider,
            applicationProvider,
            apiServiceFactory);

    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // The comment repository's injector depends on the user-info repository provider, so this must
    // follow it.
    this.commentRepositoryMembersInjector =
        CacheRepositoryMembers.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.systemRepositoryMembersInjector =
        SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, dbBeanGreenDaoProvider);

    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // This provider is built by CommentDao.create but is typed as UserCertificationInfoDao. The
    // presenter receives it under that type.
    this.userCertificationInfoGreenDaoProvider = CommentDao.create(MembersInjectors.noOp(), this.applicationProvider);

    // None of these providers is scoped here, so each presenter injection may get fresh instances
    // from their factories.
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

    // A null view from the module fails when the presenter is created, not here at wiring time.
    this.rootViewProvider =
        SendCertificationModuleProvideViewFactory.create(builder.sendCertificationPresenterModule);

    // The presenter is created once per component
    this.presenterProvider =
        DoubleCheck.provider(
            SendCertificationPresenterFactory.create(presenterMembersInjector, rootViewProvider));

    this.activityMembersInjector = SendCertificationActivityMembersInjector.create(presenterProvider);
  }

  /**
   * This delegates to the prebuilt injector. A null activity makes it throw NullPointerException.
   */
  @Override
  public void inject(SendCertificationActivity injectData) {
    activityMembersInjector.injectMembers(injectData);
  }

  /**
   * Both dependencies are required. The setters reject null at once, and build() rejects any that
   * were never set.
   */
  public static final class Builder {
    private SendCertificationPresenterModule sendCertificationPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder sendCertificationPresenterModule(SendCertificationPresenterModule sendCertificationPresenterModule) {
      this.sendCertificationPresenterModule = Preconditions.checkNotNull(sendCertificationPresenterModule);
      return this;
    }

    /**
     * The module is checked before appComponent, so when both are missing the error names the
     * module.
     */
    public SendCertificationComponent build() {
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
