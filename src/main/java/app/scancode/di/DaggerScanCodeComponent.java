/*
 * Builds the object graph for the scan-code screen. A Builder collects a ScanCodePresenterModule
 * and an AppComponent, and build() refuses to continue unless both are set. The constructor then
 * wires every provider once in initialize(). Providers for the Application and the
 * RemoteServiceManager read from the AppComponent, and the DAO providers, repositories and
 * presenter are layered on top of them. inject(ScanCodeActivity) is the only entry point: it hands
 * the activity to a members injector that takes its presenter from one memoized provider. Every
 * field is assigned only in initialize() and is not reassigned afterwards.
 */
package app.scancode.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeActivity;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeComponent;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeContract;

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
import app.di.factory.AuthRepository2;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.factory.DynamicBeanMembersInjector;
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
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.core.client.data.source.repository.AuthRepository;
import app.di.factory.AuthRepositoryFactory;
import app.di.dao.UserTagBeanGreenDao;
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
import app.di.dao.UserTagBeanGreenDaoFactory;

public final class DaggerScanCodeComponent implements ScanCodeComponent {
  /**
   * Supplies the Application from the AppComponent. Every DAO factory in initialize() takes it,
   * and so does SystemRepositoryFactory.
   */
  private Provider<Application> applicationProvider;

  /**
   * Each DAO provider field is identified by its type parameter, not by its name; for example,
   * settingProvider supplies DynamicToolBeanGreenDao and tagProvider supplies
   * SystemConversationBeanGreenDao.
   */
  private Provider<DynamicBeanGreenDao> beanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> settingProvider;

  private Provider<CommentedBeanGreenDao> feedProvider;

  private Provider<SystemConversationBeanGreenDao> tagProvider;

  private Provider<GroupInfoBeanGreenDao> topicProvider;

  private Provider<PostDraftBeanGreenDao> contactProvider;

  private Provider<InfoDraftBeanGreenDao> groupProvider;

  private Provider<DynamicCommentBeanGreenDao> sqlProvider;

  private Provider<InfoListDataBeanGreenDao> followProvider;

  private Provider<RechargeSuccessBeanGreenDao> likeProvider;

  private Provider<AnswerDraftBeanGreenDao> videoProvider;

  private Provider<UserInfoBeanGreenDao> userProvider;

  /**
   * Used only by the presenter's members injector; it is not among the providers passed to
   * DynamicBeanMembersInjector.
   */
  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> photoProvider;

  /**
   * Supplies UserTagBeanGreenDao; the WalletBeanGreenDao provider is walletBeanGreenDaoProvider.
   */
  private Provider<UserTagBeanGreenDao> walletProvider;

  private Provider<DynamicDetailBeanV2GreenDao> commentBeanProvider;

  private Provider<DigedBeanGreenDao> pageProvider;

  private Provider<CirclePostListBeanGreenDao> dataProvider;

  private Provider<DynamicDetailBeanGreenDao> cacheProvider;

  private Provider<CircleInfoGreenDao> chatProvider;

  private Provider<MusicAlbumListBeanGreenDao> messageProvider;

  private Provider<CirclePostCommentBeanGreenDao> noticeProvider;

  /**
   * The only DAO injector here that is not a no-op: it gives each CirclePostListBeanGreenDao built
   * by dataProvider the CirclePostCommentBeanGreenDao provider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> dataMembersInjector;

  private MembersInjector<UserInfoRepository> dataSourceMembersInjector;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<TopDynamicBeanGreenDao> userBeanProvider;

  /**
   * Takes the Application plus twenty-two DAO providers and is passed to AuthRepositoryFactory
   * together with the service manager.
   */
  private MembersInjector<AuthRepository2> authMembersInjector;

  private Provider<ApiServiceProvider> dataSourceProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies UserInfoRepository, which CommentRepository's members injector depends on.
   */
  private Provider<UserInfoRepository> localDataSourceProvider;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector;

  private Provider<ScanCodeContract.View> rootViewProvider;

  /**
   * Wrapped in DoubleCheck, so the presenter is built on the first get() and that same instance is
   * returned for the life of this component.
   */
  private Provider<ScanCodePresenter> scanCodePresenterProvider;

  private MembersInjector<ScanCodeActivity> scanCodeActivityMembersInjector;

  /**
   * Reads appComponent.serviceManager() on every get(). It feeds ApiServiceFactory and the Auth,
   * UserInfo, Comment and System repository factories.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Reached only from Builder.build(), after both required inputs have been checked.
   */
  private DaggerScanCodeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Set both scanCodePresenterModule and appComponent on the returned Builder before calling
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters, because each create() call receives the current value of a
   * field. Any provider still unassigned would be passed as null. For example, moving
   * noticeProvider below dataMembersInjector would hand CirclePostListBeanGreenDao_MembersInjector
   * a null provider.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Copied from the builder when this anonymous factory is created inside initialize().
          // get() then calls Application() on every request and throws NullPointerException with
          // the message if the AppComponent returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Every DAO factory here except the one for dataProvider gets MembersInjectors.noOp(), so
    // nothing is injected into those DAOs beyond what the factory does with the Application.
    this.beanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.commentBeanProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.userBeanProvider =
        TopDynamicBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.cacheProvider =
        DynamicDetailBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.settingProvider =
        DynamicToolBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.sqlProvider =
        DynamicCommentBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.pageProvider =
        DigedBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.feedProvider =
        CommentedBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.tagProvider =
        SystemConversationBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.topicProvider =
        GroupInfoBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.likeProvider =
        RechargeSuccessBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.followProvider =
        InfoListDataBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.userProvider =
        UserInfoBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.photoProvider =
        QAPublishBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.videoProvider =
        AnswerDraftBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.walletProvider =
        UserTagBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.noticeProvider =
        CirclePostCommentBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Needs noticeProvider from the step just above, and must itself come before dataProvider,
    // which consumes it.
    this.dataMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(
            noticeProvider
        );

    this.dataProvider =
        CirclePostListBeanGreenDaoFactory.create(
            dataMembersInjector, applicationProvider);

    this.chatProvider =
        CircleInfoGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.messageProvider =
        MusicAlbumListBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.contactProvider =
        PostDraftBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.groupProvider =
        InfoDraftBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Every provider passed here must already be assigned, which is why this step follows all the
    // DAO providers it lists. walletBeanGreenDaoProvider is not passed, so it can be created
    // later, before the presenter injector.
    this.authMembersInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            beanGreenDaoProvider,
            commentBeanProvider,
            userBeanProvider,
            cacheProvider,
            settingProvider,
            sqlProvider,
            pageProvider,
            feedProvider,
            tagProvider,
            topicProvider,
            likeProvider,
            followProvider,
            userProvider,
            photoProvider,
            videoProvider,
            walletProvider,
            dataProvider,
            noticeProvider,
            chatProvider,
            messageProvider,
            contactProvider,
            groupProvider);

    // Same pattern as applicationProvider, but for the RemoteServiceManager. It must exist before
    // authRepositoryProvider and the other repository factories below.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the DAO-heavy injector from above with the service manager.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(
            authMembersInjector, serviceManagerProvider);

    this.dataSourceProvider =
        ApiServiceFactory.create(serviceManagerProvider);

    // Depends on the two preceding steps (authRepositoryProvider and dataSourceProvider), as well
    // as the user and DynamicBeanGreenDao providers.
    this.dataSourceMembersInjector =
        UserInfoRepositoryMembersInjector.create(
            userProvider,
            beanGreenDaoProvider,
            authRepositoryProvider,
            applicationProvider,
            dataSourceProvider);

    this.localDataSourceProvider =
        UserInfoRepositoryFactory.create(
            dataSourceMembersInjector, serviceManagerProvider);

    // Uses localDataSourceProvider, so UserInfoRepository has to be wired before
    // CommentRepository.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(
            localDataSourceProvider
        );

    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(
            commentRepositoryMembersInjector, serviceManagerProvider);

    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Gets the UserInfoBeanGreenDao and SystemConversationBeanGreenDao providers.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(
            userProvider,
            tagProvider
        );

    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // Collects the six providers that ScanCodePresenterMembersInjector applies after the presenter
    // is constructed. All of them must be assigned above this line.
    this.scanCodePresenterMembersInjector =
        ScanCodePresenterMembersInjector.create(
            applicationProvider,
            authRepositoryProvider,
            commentRepositoryProvider,
            userProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider);

    // Reads the module stored in the builder; build() has already ensured it is non-null.
    this.rootViewProvider =
        ScanCodeViewFactory.create(builder.scanCodePresenterModule);

    // DoubleCheck makes the presenter one instance per component, even though
    // ScanCodePresenterFactory builds a new one on each call.
    this.scanCodePresenterProvider =
        DoubleCheck.provider(
            ScanCodePresenterFactory.create(
                scanCodePresenterMembersInjector, rootViewProvider));

    this.scanCodeActivityMembersInjector =
        ScanCodeActivityMembersInjector.create(scanCodePresenterProvider);
  }

  /**
   * Repeated calls share the presenter built on the first call. A null activity makes the members
   * injector throw NullPointerException.
   */
  @Override
  public void inject(ScanCodeActivity activity) {
    scanCodeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ScanCodePresenterModule scanCodePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if both inputs are missing, the IllegalStateException names
     * ScanCodePresenterModule.
     */
    public ScanCodeComponent build() {
      if (scanCodePresenterModule == null) {
        throw new IllegalStateException(ScanCodePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanCodeComponent(this);
    }

    /**
     * A null module throws NullPointerException here, before build() is reached.
     */
    public Builder scanCodePresenterModule(ScanCodePresenterModule scanCodePresenterModule) {
      this.scanCodePresenterModule = Preconditions.checkNotNull(scanCodePresenterModule);
      return this;
    }

    /**
     * A null AppComponent fails here with NullPointerException instead of later in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
