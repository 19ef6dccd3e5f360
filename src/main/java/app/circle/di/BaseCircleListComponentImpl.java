/*
 * Builds the dependency graph for the circle-list screen and uses it to fill a
 * BaseCircleListDataHolder. The Builder collects an AppComponent and a
 * BaseCircleListPresenterModule, and build() passes itself to the private constructor, which runs
 * initialize once. initialize turns those two inputs into a chain of Provider and MembersInjector
 * objects. Application and RemoteServiceManager come from the AppComponent through anonymous
 * adapters; DAO providers are built on the Application; repositories are built on DAOs and the
 * service manager; the CacheModule provider is built on all of these. inject() is the only entry
 * point and hands the holder to the last injector in that chain.
 */
package app.circle.di;

import static dagger.internal.MembersInjectors.noOp;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.mine.joined.BaseCircleListComponent;
import com.evratix.thinksnsplus.modules.circle.mine.joined.BaseCircleListContract;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.QaListBeanGreenDao;
import app.di.dao.CircleSearchBeanGreenDao;
import app.di.dao.QaListBeanGreenDao_Factory;
import app.di.dao.CircleSearchBeanGreenDao_Factory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.data.local.BaseCircleDep;
import app.di.dao.SystemConversationBeanGreenDao_Factory;
import app.data.local.BaseCircleRepositoryDep;
import app.di.dao.FlushMessageBeanGreenDao;
import app.di.dao.FlushMessageBeanGreenDao_Factory;
import app.di.dao.AnswerDigBeanGreenDao;
import app.di.dao.RechargeBeanGreenDao;
import app.data.local.AnswerDigBeanGreenDao_Factory;
import app.di.dao.RechargeBeanGreenDao_Factory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDao_Factory;
import app.di.dao.InfoListBeanGreenDao;
import app.di.dao.InfoListBeanGreenDao_Factory;
import app.di.dao.MusicAlbumBeanGreenDao;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.MusicAlbumBeanGreenDao_Factory;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.DigedBeanGreenDao_Factory;
import app.data.local.CommentDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao_Factory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao_Factory;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.BaseCircleRepositoryProvider;
import app.di.factory.BaseCircleRepositoryFactory;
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

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BaseCircleListComponentImpl implements BaseCircleListComponent {
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<TopDynamicBeanGreenDao> topDynamicBeanGreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> dynamicToolBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> digedBeanGreenDaoProvider;

  private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;

  private Provider<FlushMessageBeanGreenDao> flushMessageBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> commentedBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;

  private Provider<MusicAlbumBeanGreenDao> musicAlbumBeanGreenDaoProvider;

  private Provider<AnswerDigBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * The only DAO here with a real members injector. Every other DAO factory in initialize gets
   * noOp() instead.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<QaListBeanGreenDao> qaListBeanGreenDaoProvider;

  private Provider<RechargeBeanGreenDao> rechargeBeanGreenDaoProvider;

  private Provider<InfoListBeanGreenDao> infoListBeanGreenDaoProvider;

  private MembersInjector<AuthRepository2> authRepositoryInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> presenterTypeProvider;

  private MembersInjector<UserInfoRepository2> commentInjector;

  private Provider<UserInfoRepository2> commentProvider;

  private MembersInjector<CommentRepository> commentRepositoryInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<UserInfoBeanGreenDao> userInfoGreenDaoProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<CacheModule> presenterInjector;

  private Provider<BaseCircleListContract.View> viewProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<UserCertificationInfoDao> userInfoBeanGreenDaoProvider;

  private Provider<CircleSearchBeanGreenDao> sharedProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<BaseCircleDep> sharedProvider2;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryInjector;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private Provider<CacheModule> presenterProvider;

  /**
   * Last link of the chain and the only field inject() uses. It is built from presenterProvider.
   */
  private MembersInjector<BaseCircleListDataHolder> dataInjector;

  /**
   * All wiring happens in this call, so the component is fully set up before build() returns.
   */
  private BaseCircleListComponentImpl(BaseCircleListComponentImpl.Builder builder) {
    initialize(builder);
  }

  /**
   * Both appComponent and presenterModule must be set on the returned Builder before build(), or
   * build() throws.
   */
  public static BaseCircleListComponentImpl.Builder builder() {
    return new BaseCircleListComponentImpl.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BaseCircleListComponentImpl.Builder builder) {
    // Exposes the AppComponent's Application as a Provider. The AppComponent is read from the
    // builder once, when this factory is constructed, so the component doesn't see changes made to
    // the builder after build().
    this.applicationProvider =
        new Factory<Application>() {

          private final AppComponent appComponent;

          {
            this.appComponent = BaseCircleListComponentImpl.Builder.getAppComponent(builder);
          }

          @Override
          public Application get() {
            // Each get() asks the AppComponent again. A null result raises NullPointerException
            // with this message rather than reaching the DAOs.
            return checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // noOp() means these DAOs receive no field injection after construction; their only input is
    // the Application provider.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(noOp(), this.applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(noOp(), this.applicationProvider);
    this.topDynamicBeanGreenDaoProvider = TopDynamicBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    this.dynamicCommentBeanGreenDaoProvider = DynamicCommentBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    // executorFactoryProvider and dynamicToolBeanGreenDaoProvider are two separate Provider
    // objects from the same factory with the same inputs. Both are passed on below in distinct
    // argument slots.
    this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(noOp(), this.applicationProvider);
    this.dynamicToolBeanGreenDaoProvider = DynamicToolBeanGreenDaoFactory.create(noOp(), this.applicationProvider);
    this.digedBeanGreenDaoProvider = DigedBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    // Same pattern as above: configFactoryProvider and commentedBeanGreenDaoProvider are two
    // Provider objects built from the same CommentedBeanGreenDao factory.
    this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(noOp(), this.applicationProvider);
    this.systemConversationBeanGreenDaoProvider = SystemConversationBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    this.flushMessageBeanGreenDaoProvider = FlushMessageBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    this.commentedBeanGreenDaoProvider = CommentedBeanGreenDaoFactory.create(noOp(), this.applicationProvider);
    this.groupInfoBeanGreenDaoProvider = GroupInfoBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    this.userInfoGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(noOp(), this.applicationProvider);
    this.musicAlbumBeanGreenDaoProvider = MusicAlbumBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    this.answerDigDaoFactoryProvider = AnswerDigBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(noOp(), this.applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(noOp(), this.applicationProvider);
    // Needs circlePostCommentBeanGreenDaoProvider to be assigned already, because it captures that
    // provider for the circle-post-list DAO.
    this.circlePostListBeanGreenDaoInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoInjector, applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(noOp(), this.applicationProvider);
    this.qaListBeanGreenDaoProvider = QaListBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    this.rechargeBeanGreenDaoProvider = RechargeBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    this.infoListBeanGreenDaoProvider = InfoListBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    // Arguments are positional, and several share a type: the two DynamicToolBeanGreenDao
    // providers and the two CommentedBeanGreenDao providers. Swapping them would still compile but
    // would feed a provider into the wrong slot.
    this.authRepositoryInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            dynamicBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            topDynamicBeanGreenDaoProvider,
            dynamicCommentBeanGreenDaoProvider,
            executorFactoryProvider,
            dynamicToolBeanGreenDaoProvider,
            digedBeanGreenDaoProvider,
            configFactoryProvider,
            systemConversationBeanGreenDaoProvider,
            flushMessageBeanGreenDaoProvider,
            commentedBeanGreenDaoProvider,
            groupInfoBeanGreenDaoProvider,
            userInfoGreenDaoProvider,
            musicAlbumBeanGreenDaoProvider,
            answerDigDaoFactoryProvider,
            userTagBeanGreenDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            qaListBeanGreenDaoProvider,
            rechargeBeanGreenDaoProvider,
            infoListBeanGreenDaoProvider);
    // This works like the Application adapter, for the RemoteServiceManager. It is used by every
    // repository factory below.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {

          private final AppComponent appComponent;

          {
            this.appComponent = BaseCircleListComponentImpl.Builder.getAppComponent(builder);
          }

          @Override
          public RemoteServiceManager get() {
            return checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Depends on authRepositoryInjector, so the whole DAO set above must be wired before this
    // line.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepositoryInjector, serviceManagerProvider);
    // Depends only on the service manager. It is consumed by the user-info repository injector
    // that follows.
    this.presenterTypeProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Takes authRepositoryProvider as an input. That makes the auth repository a dependency of
    // commentProvider and, through it, of commentRepositoryProvider and the base circle
    // repository.
    this.commentInjector =
        CertificationDetailHolder.create(
            userInfoGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, applicationProvider, presenterTypeProvider);
    this.commentProvider = UserInfoRepositoryFactory.create(commentInjector, serviceManagerProvider);
    // The comment repository's injector is fed only by commentProvider. The repository itself also
    // gets the service manager on the next line.
    this.commentRepositoryInjector = CacheRepositoryMembers.create(commentProvider);
    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryInjector, serviceManagerProvider);
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(noOp(), this.applicationProvider);
    // The system repository injector uses the user-info and system-conversation DAOs. The factory
    // then adds the service manager and the Application.
    this.systemRepositoryInjector =
        SystemRepositoryFactory2.create(userInfoGreenDaoProvider, systemConversationBeanGreenDaoProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryInjector, serviceManagerProvider, applicationProvider);
    // Covers the presenter's inherited members: the Application, three repositories, and the
    // user-info and wallet DAOs. Every one of these must already be assigned above.
    this.presenterInjector =
        BasePresenterInjector.create(
            applicationProvider,
            authRepositoryProvider,
            commentRepositoryProvider,
            userInfoGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider);
    // Reads the presenter module from the builder at this point. The view provider is derived from
    // whatever module was supplied.
    this.viewProvider =
        BaseCircleListViewModule.create(BaseCircleListComponentImpl.Builder.getPresenterModule(builder));
    // Despite the field name, this provider yields UserCertificationInfoDao. The
    // UserInfoBeanGreenDao provider is userInfoGreenDaoProvider.
    this.userInfoBeanGreenDaoProvider = CommentDao.create(noOp(), applicationProvider);
    this.sharedProvider = CircleSearchBeanGreenDao_Factory.create(noOp(), this.applicationProvider);
    this.sharedProvider2 = BaseCircleRepositoryDep.create(noOp(), this.applicationProvider);
    // Combines the Application, the user-info repository, the circle-post-comment DAO and the
    // BaseCircleDep provider. The next line wraps this injector with the service manager.
    this.baseCircleRepositoryInjector =
        BaseCircleRepositoryFactory.create(
            applicationProvider,
            commentProvider,
            circlePostCommentBeanGreenDaoProvider,
            sharedProvider2);
    this.baseCircleRepositoryProvider =
        BaseCircleRepositoryProvider.create(
            baseCircleRepositoryInjector, serviceManagerProvider);
    // Top of the graph. Arguments are positional, with presenterInjector first and
    // userInfoGreenDaoProvider last, so keep this order when adding inputs.
    this.presenterProvider =
        ApplicationComponent.create(
            presenterInjector,
            viewProvider,
            circleInfoGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            sharedProvider,
            commentProvider,
            baseCircleRepositoryProvider,
            userInfoGreenDaoProvider);
    // Nothing else reads presenterProvider. This injector is the one inject() calls.
    this.dataInjector = DynamicCommentTopPresenter.create(presenterProvider);
  }

  @Override
  public void inject(BaseCircleListDataHolder injectData) {
    // Every call runs through dataInjector and from there pulls through presenterProvider and its
    // dependencies.
    dataInjector.injectMembers(injectData);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private BaseCircleListPresenterModule presenterModule;

    private Builder() {
    }

    /**
     * Used inside initialize by the anonymous adapters and the view module. It is read only during
     * construction.
     */
    public static AppComponent getAppComponent(BaseCircleListComponentImpl.Builder builder) {
      return builder.appComponent;
    }

    public static BaseCircleListPresenterModule getPresenterModule(
        BaseCircleListComponentImpl.Builder builder) {
      return builder.presenterModule;
    }

    public BaseCircleListComponentImpl.Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with NullPointerException, so build() only has to detect
      // values that were never set.
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public BaseCircleListComponentImpl.Builder presenterModule(
        BaseCircleListPresenterModule baseCircleListPresenterModule) {
      this.presenterModule = checkNotNull(baseCircleListPresenterModule);
      return this;
    }

    /**
     * presenterModule is checked first, so if neither value is set the exception names
     * BaseCircleListPresenterModule.
     */
    public BaseCircleListComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            BaseCircleListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BaseCircleListComponentImpl(this);
    }
  }
}
