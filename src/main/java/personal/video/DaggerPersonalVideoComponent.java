/*
 * Builds the object graph for the personal video screen and injects its presenter into a
 * PersonalVideoFragment. The Builder needs a PersonalVideoModule and an AppComponent, and the
 * constructor runs initialize once to wire every provider. Application and RemoteServiceManager
 * come from the AppComponent, the DAO providers rest on the Application provider, and the auth,
 * user info, comment, system and dynamic repositories are layered over them and the service
 * manager. Unlike the dynamic component, it takes no share module and wires no chat, share DAO or
 * share policy providers, so its presenter injector gets seven providers.
 */
package personal.video;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.home.find.video.PersonalVideoComponent;
import com.evratix.thinksnsplus.modules.home.find.video.PersonalVideoContract;

import dagger.internal.MembersInjectors;

import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.social.client.data.source.repository.BaseDynamicRepository_Factory;
import app.social.client.data.source.repository.BaseDynamicRepository_MembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.CertificationDetailHolder;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDao_Factory;
import app.di.dao.MusicAlbumListGreenDao;
import app.social.client.data.source.local.MusicAlbumListGreenDao_Factory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao_Factory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDao_Factory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDao_Factory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDao_Factory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDao_Factory;
import app.di.dao.DigedBeanGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDao_Factory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao_Factory;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDao_Factory;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerPersonalVideoComponent implements PersonalVideoComponent {
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  /**
   * Read only when building the user info repository injector.
   */
  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryLazy;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryLazy;

  private Provider<CommentRepository> commentRepositoryProvider;

  /**
   * Not among the DAOs given to the data-source injector; only the presenter injector uses it.
   */
  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryLazy;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryLazy;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  /**
   * Built from seven providers and handed, with the view provider, to the presenter factory.
   */
  private MembersInjector<PersonalVideoPresenter> presenterMembersInjector;

  private Provider<PersonalVideoContract.View> viewProvider;

  /**
   * The only DoubleCheck-wrapped provider in this component, so repeated requests return one
   * presenter.
   */
  private Provider<PersonalVideoPresenter> presenterProvider;

  /**
   * Used by inject to populate a PersonalVideoFragment.
   */
  private MembersInjector<PersonalVideoFragment> injectorLazy;

  /**
   * Every DAO factory takes this provider, so initialize assigns it before any of them.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2DaoProvider;

  private Provider<TopDynamicBeanGreenDao> topDynamicBeanDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> dynamicDetailBeanDaoProvider;

  private Provider<DynamicToolBeanGreenDao> dynamicToolBeanDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanDaoProvider;

  private Provider<DigedBeanGreenDao> digedBeanDaoProvider;

  private Provider<CommentedBeanGreenDao> commentedBeanDaoProvider;

  private Provider<SystemConversationBeanGreenDao> systemConversationBeanDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupInfoBeanDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> rechargeSuccessBeanDaoProvider;

  private Provider<InfoListDataBeanGreenDao> infoListDataBeanDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanDaoProvider;

  private Provider<QAPublishBeanGreenDao> qaPublishBeanDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDraftBeanDaoProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanDaoProvider;

  private MembersInjector<CirclePostListBeanGreenDao> circlePostListMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoDaoProvider;

  private Provider<MusicAlbumListGreenDao> musicAlbumListDaoProvider;

  private Provider<PostDraftBeanGreenDao> postDraftBeanDaoProvider;

  private Provider<InfoDraftBeanGreenDao> infoDraftBeanDaoProvider;

  /**
   * Built from the Application provider plus twenty-two DAO providers and consumed by
   * AuthRepositoryFactory.
   */
  private MembersInjector<AuthRepository2> dynamicDataSourceLazy;

  /**
   * Only Builder.build calls this, after both required inputs have been checked.
   */
  private DaggerPersonalVideoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: create calls read the provider fields at the moment they run, so a field
   * consumed before its assignment would be passed as null. Dependencies flow from Application
   * through the DAOs, the data-source injector, the service manager and the repositories, then to
   * the presenter and finally the fragment injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the builder's AppComponent once; get queries it again each time and throws
    // NullPointerException with this message when it yields null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // These DAO providers take a no-op member injector and only the Application provider, which is
    // why that provider is assigned before them.
    this.dynamicBeanDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanV2DaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.topDynamicBeanDaoProvider = TopDynamicBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanDaoProvider = DynamicDetailBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicToolBeanDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicCommentBeanDaoProvider = DynamicCommentBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.digedBeanDaoProvider = DigedBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentedBeanDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemConversationBeanDaoProvider =
        SystemConversationBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.groupInfoBeanDaoProvider = GroupInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.rechargeSuccessBeanDaoProvider =
        RechargeSuccessBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.infoListDataBeanDaoProvider = InfoListDataBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaPublishBeanDaoProvider = QAPublishBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.answerDraftBeanDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userTagBeanDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.circlePostCommentBeanDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The single DAO with a real member injector; it reads the circle post comment provider, so
    // that one must be set before this.
    this.circlePostListMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(
            circlePostCommentBeanDaoProvider
        );
    this.circlePostListBeanDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(circlePostListMembersInjector, applicationProvider);
    this.circleInfoDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.musicAlbumListDaoProvider = MusicAlbumListGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.postDraftBeanDaoProvider = PostDraftBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.infoDraftBeanDaoProvider = InfoDraftBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Must follow every DAO provider it lists; the wallet DAO is left out and built later.
    this.dynamicDataSourceLazy =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            dynamicBeanDaoProvider,
            dynamicDetailBeanV2DaoProvider,
            topDynamicBeanDaoProvider,
            dynamicDetailBeanDaoProvider,
            dynamicToolBeanDaoProvider,
            dynamicCommentBeanDaoProvider,
            digedBeanDaoProvider,
            commentedBeanDaoProvider,
            systemConversationBeanDaoProvider,
            groupInfoBeanDaoProvider,
            rechargeSuccessBeanDaoProvider,
            infoListDataBeanDaoProvider,
            userInfoBeanDaoProvider,
            qaPublishBeanDaoProvider,
            answerDraftBeanDaoProvider,
            userTagBeanDaoProvider,
            circlePostListBeanDaoProvider,
            circlePostCommentBeanDaoProvider,
            circleInfoDaoProvider,
            musicAlbumListDaoProvider,
            postDraftBeanDaoProvider,
            infoDraftBeanDaoProvider);
    // Service manager lookups are deferred to get, so a null from the AppComponent raises
    // NullPointerException only when some provider first asks for it.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Needs the data-source injector and the service manager assigned above.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(dynamicDataSourceLazy, serviceManagerProvider);
    // The API service provider is built on the service manager alone.
    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);

    // Depends on the auth and API providers; the comment and dynamic repositories below depend on
    // the user info provider this feeds.
    this.userInfoRepositoryLazy =
        CertificationDetailHolder.create(userInfoBeanDaoProvider, dynamicBeanDaoProvider, authRepositoryProvider, applicationProvider, apiServiceProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryLazy, serviceManagerProvider);
    // The comment repository's injector uses only the user info repository provider, which must
    // therefore already be assigned.
    this.commentRepositoryLazy =
        CacheRepositoryMembers.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryLazy, serviceManagerProvider);
    // Assigned here because only the presenter injector, built further down, consumes it.
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The injector takes the user info and system conversation DAO providers; the factory then
    // adds the service manager and Application.
    this.systemRepositoryLazy =
        SystemRepositoryFactory2.create(userInfoBeanDaoProvider, systemConversationBeanDaoProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryLazy, serviceManagerProvider, applicationProvider);

    // Reuses the user info repository provider and the comment, detail V2 and top dynamic DAO
    // providers.
    this.dynamicRepositoryLazy =
        BaseDynamicRepository_MembersInjector.create(userInfoRepositoryProvider, applicationProvider, dynamicCommentBeanDaoProvider, dynamicDetailBeanV2DaoProvider, topDynamicBeanDaoProvider);
    this.dynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(dynamicRepositoryLazy, serviceManagerProvider);
    // The seven inputs are Application, auth, comment, user info DAO, wallet DAO, system
    // repository and dynamic repository providers. Unlike the dynamic screen, there are no chat,
    // share DAO or share policy providers.
    this.presenterMembersInjector =
        PersonalVideoPresenterMembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, dynamicRepositoryProvider);
    // The module comes straight from the builder; build has already ensured it is set.
    this.viewProvider =
        PersonalVideoModuleProvideViewFactory.create(builder.personalVideoModule);
    // DoubleCheck holds the first presenter this component creates and returns it for every later
    // request through the same component.
    this.presenterProvider =
        DoubleCheck.provider(
            PersonalVideoPresenterFactory.create(presenterMembersInjector, viewProvider));
    // The last assignment, since it needs the finished presenter provider.
    this.injectorLazy = PersonalVideoFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PersonalVideoFragment injectData) {
    injectorLazy.injectMembers(injectData);
  }

  /**
   * Has two required inputs and no ShareModule; setters reject null with NullPointerException and
   * return this for chaining.
   */
  public static final class Builder {
    private PersonalVideoModule personalVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks PersonalVideoModule before AppComponent, so a builder missing both reports
     * PersonalVideoModule in its IllegalStateException.
     */
    public PersonalVideoComponent build() {
      if (personalVideoModule == null) {
        throw new IllegalStateException(
            PersonalVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Every successful build yields a separate component with its own provider fields and its
      // own DoubleCheck presenter provider.
      return new DaggerPersonalVideoComponent(this);
    }

    public Builder personalVideoModule(PersonalVideoModule personalVideoModule) {
      this.personalVideoModule = Preconditions.checkNotNull(personalVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
