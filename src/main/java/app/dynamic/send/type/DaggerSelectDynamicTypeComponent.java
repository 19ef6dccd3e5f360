/*
 * Builds the object graph that gives SelectDynamicTypeActivity its presenter, taking the
 * Application and RemoteServiceManager from a parent AppComponent and the view from a
 * SelectDynamicTypeModule. Builder requires both before build, which calls the private
 * constructor, which runs initialize once to create every provider in dependency order. That order
 * is DAO factories over the Application, then repository injectors and factories over those DAOs
 * and the service manager, then the presenter injector, the view provider and a memoized presenter
 * provider. inject then only runs the activity injector built at the end of that chain. Read each
 * field by its declared type, because the field names differ from the DAO and repository types
 * they hold.
 */
package app.dynamic.send.type;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeComponent;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.factory.AuthRepository2;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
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
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.UserCertificationInfoDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.CommentDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

public final class DaggerSelectDynamicTypeComponent implements SelectDynamicTypeComponent {
  /**
   * Adapter over the parent component; every DAO factory and several repositories read the
   * Application through it.
   */
  private Provider<Application> application;

  private Provider<DynamicBeanGreenDao> draftRepository;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDao;

  private Provider<TopDynamicBeanGreenDao> dataBaseCache;

  private Provider<DynamicDetailBeanGreenDao> keyValueCache;

  private Provider<DynamicToolBeanGreenDao> groupRepository;

  private Provider<DynamicCommentBeanGreenDao> topicRepository;

  private Provider<DigedBeanGreenDao> dynamicTypeStore;

  private Provider<CommentedBeanGreenDao> sendDynamicDataStore;

  private Provider<SystemConversationBeanGreenDao> dynamicListStore;

  private Provider<GroupInfoBeanGreenDao> commentStore;

  private Provider<RechargeSuccessBeanGreenDao> likeStore;

  private Provider<InfoListDataBeanGreenDao> followStore;

  private Provider<UserInfoBeanGreenDao> userStore;

  private Provider<QAPublishBeanGreenDao> imageStore;

  private Provider<AnswerDraftBeanGreenDao> videoStore;

  private Provider<UserTagBeanGreenDao> uploadStore;

  private Provider<CirclePostCommentBeanGreenDao> typeStore;

  /**
   * The only DAO members injector here that is not a no-op; it is built from typeStore and used by
   * typeProvider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> typeStoreInjector;

  private Provider<CirclePostListBeanGreenDao> typeProvider;

  private Provider<CircleInfoGreenDao> typeListStore;

  private Provider<MusicAlbumListBeanGreenDao> feedStore;

  private Provider<PostDraftBeanGreenDao> sessionStore;

  private Provider<InfoDraftBeanGreenDao> pushStore;

  /**
   * Injector for AuthRepository2, built from the Application and the DAO providers above and
   * handed to AuthRepositoryFactory together with the service manager.
   */
  private MembersInjector<AuthRepository2> repositoryInjector;

  private Provider<RemoteServiceManager> serviceManager;

  private Provider<AuthRepository2> authRepository;

  private Provider<ApiServiceProvider> iUploadRepository;

  private Provider<UserInfoRepository2> repository;

  private MembersInjector<UserInfoRepository2> repositoryMembersInjector;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepository;

  private Provider<WalletBeanGreenDao> walletBeanGreenDao;

  private Provider<SystemRepository> systemRepository;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<UserCertificationInfoDao> cacheProvider;

  private MembersInjector<SelectDynamicTypePresenter> presenterMembersInjector;

  private Provider<SelectDynamicTypeContract.View> rootViewProvider;

  /**
   * Wrapped in DoubleCheck, so one component instance hands out a single presenter no matter how
   * often it is asked.
   */
  private Provider<SelectDynamicTypePresenter> selectDynamicTypePresenterProvider;

  private MembersInjector<SelectDynamicTypeActivity> selectDynamicTypeActivityMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout this method: each factory is given the current value of a field, not
   * the field itself, so a provider used before its own assignment would be captured as null. For
   * example typeStore must exist before typeStoreInjector, which must exist before typeProvider,
   * and serviceManager must exist before authRepository.
   */
  private void initialize(final Builder builder) {
    this.application =
        new Factory<Application>() {
          // builder.appComponent is read once, when the adapter is created; the parent method is
          // then called on every get, and a null result throws NullPointerException with the
          // message below instead of passing into the DAO factories.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // These DAO factories pair the Application provider with a no-op injector, so no further
    // fields are injected into the DAOs they return.
    this.draftRepository = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.dynamicDetailBeanV2GreenDao =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.dataBaseCache = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.keyValueCache = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.groupRepository = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.topicRepository = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.dynamicTypeStore = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.sendDynamicDataStore = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.dynamicListStore = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.commentStore = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.likeStore = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.followStore = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.userStore = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.imageStore = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.videoStore = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.uploadStore = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.typeStore = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    // typeStore serves twice: as the source for typeStoreInjector and again as a separate argument
    // to DynamicBeanMembersInjector below.
    this.typeStoreInjector = CirclePostListBeanGreenDao_MembersInjector.create(this.typeStore);
    this.typeProvider = CirclePostListBeanGreenDaoFactory.create(this.typeStoreInjector, this.application);
    this.typeListStore = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.feedStore = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.sessionStore = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    this.pushStore = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    // Collects the Application and the DAO providers built so far, including typeProvider with its
    // own injected typeStore; walletBeanGreenDao and cacheProvider are created later and are not
    // part of it.
    this.repositoryInjector =
        DynamicBeanMembersInjector.create(
            this.application,
            draftRepository,
            dynamicDetailBeanV2GreenDao,
            dataBaseCache,
            keyValueCache,
            groupRepository,
            topicRepository,
            dynamicTypeStore,
            sendDynamicDataStore,
            dynamicListStore,
            commentStore,
            likeStore,
            followStore,
            userStore,
            imageStore,
            videoStore,
            uploadStore,
            typeProvider,
            typeStore,
            typeListStore,
            feedStore,
            sessionStore,
            pushStore);
    // Same null-checking bridge as the application adapter, for the parent's RemoteServiceManager.
    this.serviceManager =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // authRepository must precede repositoryMembersInjector, which takes it as a dependency, so
    // the user-info repository, the comment repository built from it and the presenter injector
    // all draw on this one AuthRepository2 provider.
    this.authRepository =
        AuthRepositoryFactory.create(this.repositoryInjector, this.serviceManager);
    // Built from the service manager alone and passed only to the UserInfoRepository2 injector.
    this.iUploadRepository = ApiServiceFactory.create(this.serviceManager);
    this.repositoryMembersInjector =
        UserInfoRepository2_MembersInjector.create(this.userStore, this.draftRepository, this.authRepository, this.application, this.iUploadRepository);
    // The user-info repository is created before the comment repository because
    // CommentRepository_MembersInjector takes it as its only dependency.
    this.repository =
        UserInfoRepositoryFactory.create(repositoryMembersInjector, this.serviceManager);
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(this.repository);
    this.commentRepository =
        CommentRepositoryFactory.create(this.commentRepositoryMembersInjector, this.serviceManager);
    this.walletBeanGreenDao = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
    // SystemRepository is injected with the UserInfoBeanGreenDao and
    // SystemConversationBeanGreenDao providers and built with both the service manager and the
    // Application.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(this.userStore, this.dynamicListStore);
    this.systemRepository =
        SystemRepositoryFactory.create(this.systemRepositoryMembersInjector, this.serviceManager, this.application);
    this.cacheProvider = CommentDao.create(MembersInjectors.noOp(), this.application);
    // Takes the Application, the auth, comment, system and user-info repositories and the
    // UserInfoBeanGreenDao, WalletBeanGreenDao and UserCertificationInfoDao providers, so every
    // one of them must be assigned before this line.
    this.presenterMembersInjector =
        PresenterMembersInjector.create(
            this.application,
            this.authRepository,
            this.commentRepository,
            this.userStore,
            this.walletBeanGreenDao,
            this.systemRepository,
            this.repository,
            this.cacheProvider);
    // The view comes from the module the Builder required, so it stays the same for the life of
    // this component.
    this.rootViewProvider =
        SelectDynamicTypeModule_ProvideViewFactory.create(builder.selectDynamicTypeModule);
    // DoubleCheck memoizes the factory: the first get constructs the presenter with the view and
    // runs presenterMembersInjector on it, and later calls return that same instance.
    this.selectDynamicTypePresenterProvider =
        DoubleCheck.provider(
            SelectDynamicTypePresenter_Factory.create(
                this.presenterMembersInjector, this.rootViewProvider));
    this.selectDynamicTypeActivityMembersInjector =
        SelectDynamicTypeActivity_MembersInjector.create(this.selectDynamicTypePresenterProvider);
  }

  /**
   * Sets the activity's presenter through the injector built last in initialize; calling it again
   * on another activity gives that activity the same memoized presenter.
   */
  @Override
  public void inject(SelectDynamicTypeActivity activity) {
    selectDynamicTypeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Private so that instances come only from Builder.build, which ensures the module and parent
   * component are set before initialize reads them.
   */
  private DaggerSelectDynamicTypeComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private SelectDynamicTypeModule selectDynamicTypeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so a missing module or parent component fails here with
     * IllegalStateException instead of as a NullPointerException later inside a provider.
     */
    public SelectDynamicTypeComponent build() {
      if (selectDynamicTypeModule == null) {
        throw new IllegalStateException(
            SelectDynamicTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectDynamicTypeComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it twice keeps the last module.
     */
    public Builder selectDynamicTypeModule(
        SelectDynamicTypeModule selectDynamicTypeModule) {
      this.selectDynamicTypeModule = Preconditions.checkNotNull(selectDynamicTypeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
