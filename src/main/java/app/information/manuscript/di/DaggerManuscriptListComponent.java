/*
 * Wires the dependency graph that fills a ManuscriptListActivity. The Builder collects a
 * ManuscriptListPresenterModule and an AppComponent, and build() hands it to the private
 * constructor, which runs initialize() once to assign every provider and members-injector field.
 * Application and RemoteServiceManager come from the AppComponent, and every DAO factory takes the
 * Application provider. The repositories (AuthRepository2, UserInfoRepository2, CommentRepository,
 * SystemRepository, BaseInfoRepository) are layered on the DAOs and the service manager.
 * ManuscriptListPresenter is built from the view, a BaseInfoRepository and a members injector, and
 * inject() passes the activity to the last injector in that chain.
 */
package app.information.manuscript.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.information.my_info.ManuscriptListComponent;
import com.evratix.thinksnsplus.modules.information.my_info.ManuscriptListContract;

import dagger.MembersInjector;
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
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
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
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.ApiServiceProvider;
import app.di.factory.BaseInfoRepository;
import app.di.factory.ApiServiceFactory;
import app.di.factory.BaseInfoRepositoryFactory;
import app.di.factory.BaseInfoRepositoryMembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;

public final class DaggerManuscriptListComponent implements ManuscriptListComponent {
  /**
   * Reads the Application from the AppComponent; it is passed to every DAO factory and to several
   * repository injectors below.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> infoListDataBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> commentBeanGreenDaoProvider;

  private Provider<TopDynamicBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> walletBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> dynamicListProvider;

  private Provider<DynamicCommentBeanGreenDao> cacheProvider;

  private Provider<DigedBeanGreenDao> dbProvider;

  private Provider<CommentedBeanGreenDao> userRepositoryProvider;

  private Provider<SystemConversationBeanGreenDao> sysRepositoryProvider;

  private Provider<GroupInfoBeanGreenDao> commentProvider;

  private Provider<RechargeSuccessBeanGreenDao> followProvider;

  private Provider<InfoListDataBeanGreenDao> infoDataProvider;

  private Provider<UserInfoBeanGreenDao> userInfoProvider;

  private Provider<QAPublishBeanGreenDao> collectProvider;

  private Provider<AnswerDraftBeanGreenDao> settingProvider;

  private Provider<UserTagBeanGreenDao> walletProvider;

  private Provider<CirclePostCommentBeanGreenDao> rateProvider;

  /**
   * The only DAO members injector here that is not a no-op; it carries the
   * CirclePostCommentBeanGreenDao provider into each CirclePostListBeanGreenDao.
   */
  private MembersInjector<CirclePostListBeanGreenDao> commentMembersInjector;

  private Provider<CirclePostListBeanGreenDao> commentPresenterProvider;

  private Provider<CircleInfoGreenDao> likeProvider;

  private Provider<MusicAlbumListBeanGreenDao> shareProvider;

  private Provider<PostDraftBeanGreenDao> uploadProvider;

  private Provider<InfoDraftBeanGreenDao> payProvider;

  private MembersInjector<AuthRepository2> baseRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> repositoryProvider;

  private MembersInjector<UserInfoRepository2> presenterMembersInjector;

  private Provider<UserInfoRepository2> presenterProvider;

  private MembersInjector<CommentRepository> listPresenterMembersInjector;

  private Provider<CommentRepository> listPresenterProvider;

  /**
   * Supplies WalletBeanGreenDao, unlike walletBeanGreenDaoProvider, which yields
   * DynamicDetailBeanGreenDao; only the presenter injector uses this one.
   */
  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider2;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<ManuscriptListPresenter> manuscriptPresenterMembersInjector;

  /**
   * Supplies the view held by the builder's ManuscriptListPresenterModule, null-checked on each
   * get().
   */
  private Provider<ManuscriptListContract.View> viewProvider;

  private MembersInjector<BaseInfoRepository> infoRepositoryMembersInjector;

  private Provider<BaseInfoRepository> infoRepositoryProvider;

  private Provider<ManuscriptListPresenter> manuscriptPresenterProvider;

  /**
   * Every other field reaches the activity only through this injector.
   */
  private MembersInjector<ManuscriptListActivity> activityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already verified that both builder fields
   * are set, so initialize() reads them without further checks.
   */
  private DaggerManuscriptListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of the fields it is
   * given. A provider must therefore be assigned before any later statement passes it on. For
   * example, moving the authRepositoryProvider assignment below presenterMembersInjector would
   * hand a null provider to UserInfoRepository2_MembersInjector. The two anonymous factories defer
   * their AppComponent calls until get().
   */
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Captured when this factory is created, so setting a different AppComponent on the
          // builder afterwards does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Each get() calls the component again and throws NullPointerException with this
            // message if it returns null; this factory caches nothing.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each DAO provider in this run gets a no-op members injector, so no fields are injected after
    // construction, and depends only on the Application provider.
    this.infoListDataBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(
            MembersInjectors.<DynamicBeanGreenDao>noOp(), applicationProvider);

    this.commentBeanGreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDao>noOp(), applicationProvider);

    this.userInfoBeanGreenDaoProvider =
        TopDynamicBeanGreenDaoFactory.create(
            MembersInjectors.<TopDynamicBeanGreenDao>noOp(), applicationProvider);

    this.walletBeanGreenDaoProvider =
        DynamicDetailBeanGreenDaoFactory.create(
            MembersInjectors.<DynamicDetailBeanGreenDao>noOp(), applicationProvider);

    this.dynamicListProvider =
        DynamicToolBeanGreenDaoFactory.create(
            MembersInjectors.<DynamicToolBeanGreenDao>noOp(), applicationProvider);

    this.cacheProvider =
        DynamicCommentBeanGreenDaoFactory.create(
            MembersInjectors.<DynamicCommentBeanGreenDao>noOp(), applicationProvider);

    this.dbProvider =
        DigedBeanGreenDaoFactory.create(
            MembersInjectors.<DigedBeanGreenDao>noOp(), applicationProvider);

    this.userRepositoryProvider =
        CommentedBeanGreenDaoFactory.create(
            MembersInjectors.<CommentedBeanGreenDao>noOp(), applicationProvider);

    this.sysRepositoryProvider =
        SystemConversationBeanGreenDaoFactory.create(
            MembersInjectors.<SystemConversationBeanGreenDao>noOp(), applicationProvider);

    this.commentProvider =
        GroupInfoBeanGreenDaoFactory.create(
            MembersInjectors.<GroupInfoBeanGreenDao>noOp(), applicationProvider);

    this.followProvider =
        RechargeSuccessBeanGreenDaoFactory.create(
            MembersInjectors.<RechargeSuccessBeanGreenDao>noOp(), applicationProvider);

    this.infoDataProvider =
        InfoListDataBeanGreenDaoFactory.create(
            MembersInjectors.<InfoListDataBeanGreenDao>noOp(), applicationProvider);

    this.userInfoProvider =
        UserInfoBeanGreenDaoFactory.create(
            MembersInjectors.<UserInfoBeanGreenDao>noOp(), applicationProvider);

    this.collectProvider =
        QAPublishBeanGreenDaoFactory.create(
            MembersInjectors.<QAPublishBeanGreenDao>noOp(), applicationProvider);

    this.settingProvider =
        AnswerDraftBeanGreenDaoFactory.create(
            MembersInjectors.<AnswerDraftBeanGreenDao>noOp(), applicationProvider);

    this.walletProvider =
        UserTagBeanGreenDaoFactory.create(
            MembersInjectors.<UserTagBeanGreenDao>noOp(), applicationProvider);

    this.rateProvider =
        CirclePostCommentBeanGreenDaoFactory.create(
            MembersInjectors.<CirclePostCommentBeanGreenDao>noOp(), applicationProvider);

    // Depends on rateProvider, assigned just above; this injector, not a no-op one, is then handed
    // to the CirclePostListBeanGreenDao factory.
    this.commentMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(rateProvider);

    this.commentPresenterProvider =
        CirclePostListBeanGreenDaoFactory.create(
            commentMembersInjector, applicationProvider);

    this.likeProvider =
        CircleInfoGreenDaoFactory.create(
            MembersInjectors.<CircleInfoGreenDao>noOp(), applicationProvider);

    this.shareProvider =
        MusicAlbumListBeanGreenDaoFactory.create(
            MembersInjectors.<MusicAlbumListBeanGreenDao>noOp(), applicationProvider);

    this.uploadProvider =
        PostDraftBeanGreenDaoFactory.create(
            MembersInjectors.<PostDraftBeanGreenDao>noOp(), applicationProvider);

    this.payProvider =
        InfoDraftBeanGreenDaoFactory.create(
            MembersInjectors.<InfoDraftBeanGreenDao>noOp(), applicationProvider);

    // Collects the Application provider plus the 22 DAO providers assigned above into one
    // injector. It is not applied to any DAO but is passed with the service manager to the
    // AuthRepository2 factory, so all 22 must exist before this point.
    this.baseRepositoryMembersInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            infoListDataBeanGreenDaoProvider,
            commentBeanGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            dynamicListProvider,
            cacheProvider,
            dbProvider,
            userRepositoryProvider,
            sysRepositoryProvider,
            commentProvider,
            followProvider,
            infoDataProvider,
            userInfoProvider,
            collectProvider,
            settingProvider,
            walletProvider,
            commentPresenterProvider,
            rateProvider,
            likeProvider,
            shareProvider,
            uploadProvider,
            payProvider);

    // Same pattern as the Application provider: a null RemoteServiceManager from the app component
    // throws on first use.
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

    // Receives the large DAO injector and the service manager provider; AuthRepository2 then feeds
    // both the UserInfoRepository2 injector and the presenter injector.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(
            baseRepositoryMembersInjector, serviceManagerProvider);

    // ApiServiceProvider depends only on the service manager, not on any DAO.
    this.repositoryProvider =
        ApiServiceFactory.create(serviceManagerProvider);

    // UserInfoRepository2 receives the UserInfoBeanGreenDao, DynamicBeanGreenDao, AuthRepository2,
    // Application and ApiServiceProvider providers, so it sits one layer above AuthRepository2.
    this.presenterMembersInjector =
        UserInfoRepository2_MembersInjector.create(
            userInfoProvider,
            infoListDataBeanGreenDaoProvider,
            authRepositoryProvider,
            applicationProvider,
            repositoryProvider);

    this.presenterProvider =
        UserInfoRepositoryFactory.create(
            presenterMembersInjector, serviceManagerProvider);

    // CommentRepository's injector needs only the UserInfoRepository2 provider, giving the chain
    // AuthRepository2, then UserInfoRepository2, then CommentRepository.
    this.listPresenterMembersInjector =
        CommentRepository_MembersInjector.create(presenterProvider);

    this.listPresenterProvider =
        CommentRepositoryFactory.create(
            listPresenterMembersInjector, serviceManagerProvider);

    this.walletBeanGreenDaoProvider2 =
        WalletBeanGreenDaoFactory.create(
            MembersInjectors.<WalletBeanGreenDao>noOp(), applicationProvider);

    // SystemRepository gets the UserInfoBeanGreenDao and SystemConversationBeanGreenDao providers
    // by injection, and its factory below also takes the Application provider.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(userInfoProvider, sysRepositoryProvider);

    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // Passes six providers in the order Application, AuthRepository2, CommentRepository,
    // UserInfoBeanGreenDao, WalletBeanGreenDao, SystemRepository, the same order
    // InfoSearchPresenterMembersInjector.create takes.
    this.manuscriptPresenterMembersInjector =
        ManuscriptListPresenterMembersInjector.create(
            applicationProvider,
            authRepositoryProvider,
            listPresenterProvider,
            userInfoProvider,
            walletBeanGreenDaoProvider2,
            systemRepositoryProvider);

    // Reads builder.presenterModule, which build() has checked is non-null; the view itself is
    // only checked when get() runs.
    this.viewProvider =
        ManuscriptListViewFactory.create(builder.presenterModule);

    // BaseInfoRepository's injector takes the UserInfoRepository2, UserInfoBeanGreenDao and
    // Application providers.
    this.infoRepositoryMembersInjector =
        BaseInfoRepositoryMembersInjector.create(
            presenterProvider, userInfoProvider, applicationProvider);

    this.infoRepositoryProvider =
        BaseInfoRepositoryFactory.create(
            infoRepositoryMembersInjector, serviceManagerProvider);

    // Combines the presenter injector, the view provider and the BaseInfoRepository provider, so
    // all three must be assigned by this point.
    this.manuscriptPresenterProvider =
        ManuscriptListPresenterFactory.create(
            manuscriptPresenterMembersInjector, viewProvider, infoRepositoryProvider);

    this.activityMembersInjector =
        ManuscriptListActivityMembersInjector.create(manuscriptPresenterProvider);
  }

  /**
   * Hands the activity to the injector built last in initialize(); no null check happens here
   * before the call.
   */
  @Override
  public void inject(ManuscriptListActivity injectData) {
    activityMembersInjector.injectMembers(injectData);
  }

  /**
   * Both setters must be called before build(). Each setter rejects null immediately through
   * checkNotNull, and build() rejects a setter that was never called.
   */
  public static final class Builder {
    private ManuscriptListPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public ManuscriptListComponent build() {
      // Checked first, so when both values are missing the exception names
      // ManuscriptListPresenterModule.
      if (presenterModule == null) {
        throw new IllegalStateException(
            ManuscriptListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call creates a fresh component from the builder's current values, so one builder can
      // build several components.
      return new DaggerManuscriptListComponent(this);
    }

    public Builder presenterModule(ManuscriptListPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
