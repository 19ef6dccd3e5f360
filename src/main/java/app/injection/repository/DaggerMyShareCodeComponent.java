/*
 * Assembles the objects behind a MyShareCodeFragment. A Builder takes a MyShareCodeModule and an
 * AppComponent. initialize chains providers from the Application and RemoteServiceManager through
 * twenty-two DAO providers and the AuthRepository2, UserInfoRepository2, CommentRepository and
 * SystemRepository providers, ending in a MyShareCodePresenter provider. inject passes the
 * fragment to a members injector that reads that presenter provider. The presenter provider is not
 * wrapped in a caching provider, and MyShareCodePresenter_Factory constructs a new presenter on
 * every get(), so each inject call gives its fragment a fresh presenter. Call order is newBuilder,
 * both setters, build, then inject.
 */
package app.injection.repository;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.home.mine.sharecode.MyShareCodeComponent;
import com.evratix.thinksnsplus.modules.home.mine.sharecode.MyShareCodeContract;
import com.evratix.thinksnsplus.modules.home.mine.sharecode.MyShareCodeFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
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
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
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

/**
 * All providers are created once by initialize and then only read, by the later steps there and by
 * inject.
 */
public final class DaggerMyShareCodeComponent implements MyShareCodeComponent {
  /**
   * Base of most providers below; each get() goes to the AppComponent again instead of keeping the
   * Application.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dbHelperProvider;

  private Provider<DynamicDetailBeanV2GreenDao> sharedPrefProvider;

  private Provider<TopDynamicBeanGreenDao> cacheProvider;

  private Provider<DynamicDetailBeanGreenDao> httpClientProvider;

  private Provider<DynamicToolBeanGreenDao> retrofitProvider;

  private Provider<DynamicCommentBeanGreenDao> apiServiceProvider;

  private Provider<DigedBeanGreenDao> loggerProvider;

  private Provider<CommentedBeanGreenDao> imageLoaderProvider;

  private Provider<SystemConversationBeanGreenDao> databaseProvider;

  private Provider<GroupInfoBeanGreenDao> networkProvider;

  private Provider<RechargeSuccessBeanGreenDao> userInfoProvider;

  private Provider<InfoListDataBeanGreenDao> settingsProvider;

  private Provider<UserInfoBeanGreenDao> eventBusProvider;

  private Provider<QAPublishBeanGreenDao> rxBusProvider;

  private Provider<AnswerDraftBeanGreenDao> storageProvider;

  private Provider<UserTagBeanGreenDao> configProvider;

  private Provider<CirclePostCommentBeanGreenDao> resourceProvider;

  /**
   * The only DAO injector here that is not a no-op; it draws on resourceProvider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> converterMembersInjector;

  private Provider<CirclePostListBeanGreenDao> converterProvider;

  private Provider<CircleInfoGreenDao> mapperProvider;

  private Provider<MusicAlbumListBeanGreenDao> eventProvider;

  private Provider<PostDraftBeanGreenDao> schedulerProvider;

  private Provider<InfoDraftBeanGreenDao> errorProvider;

  /**
   * Members injector for AuthRepository2, built from the Application provider and 22 DAO
   * providers.
   */
  private MembersInjector<AuthRepository2> presenterMembersInjectorProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> repositoryProvider;

  private Provider<ApiServiceProvider> dataManagerProvider;

  private Provider<UserInfoRepository2> shareCodeServiceProvider;

  private MembersInjector<UserInfoRepository2> shareCodeServiceMembersInjector;

  private Provider<CommentRepository> couponServiceProvider;

  private MembersInjector<CommentRepository> couponServiceMembersInjector;

  private Provider<WalletBeanGreenDao> beanProvider;

  private Provider<SystemRepository> cacheServiceProvider;

  private MembersInjector<SystemRepository> cacheServiceMembersInjector;

  /**
   * Run by MyShareCodePresenter_Factory on each presenter after its constructor returns, so
   * injected fields are unset while the constructor runs.
   */
  private MembersInjector<MyShareCodePresenter> presenterMembersInjector;

  private Provider<MyShareCodeContract.View> rootViewProvider;

  /**
   * Not wrapped in any caching provider: every get() reaches MyShareCodePresenter_Factory.get,
   * which constructs a new presenter.
   */
  private Provider<MyShareCodePresenter> presenterProvider;

  private MembersInjector<MyShareCodeFragment> fragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has rejected a missing module or AppComponent, so
   * initialize can read both from the builder.
   */
  private DaggerMyShareCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Field assignments are ordered by dependency: a create call stores whatever value its argument
   * fields hold at that moment, so moving a line above the assignment of a field it uses would
   * leave that consumer with null. For example, serviceManagerProvider is set before
   * repositoryProvider, dataManagerProvider and every repository factory that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.appComponent when created; get() calls Application() each time and turns a
    // null result into a NullPointerException with this message.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each of these DAO providers gets a no-op members injector and the Application provider;
    // converterProvider is the single exception.
    this.dbHelperProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.sharedPrefProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.httpClientProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.retrofitProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.loggerProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.imageLoaderProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.databaseProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.networkProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.settingsProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.eventBusProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.rxBusProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.storageProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.configProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Assigned ahead of converterMembersInjector, which is built from it.
    this.resourceProvider =
        CirclePostCommentBeanGreenDaoFactory.create(
            MembersInjectors.noOp(),
            applicationProvider);

    this.converterMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(resourceProvider);

    // Uses the real injector just built, so it must follow that line.
    this.converterProvider = CirclePostListBeanGreenDaoFactory.create(converterMembersInjector, applicationProvider);

    this.mapperProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.eventProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.schedulerProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.errorProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Needs the Application provider and all 22 DAO providers, so it follows the last of them,
    // errorProvider.
    this.presenterMembersInjectorProvider =
        DynamicBeanMembersInjector.create(
           applicationProvider,
           dbHelperProvider,sharedPrefProvider,cacheProvider,httpClientProvider,retrofitProvider,apiServiceProvider,loggerProvider,imageLoaderProvider,databaseProvider,networkProvider,userInfoProvider,settingsProvider,eventBusProvider,rxBusProvider,storageProvider,configProvider,converterProvider,resourceProvider,mapperProvider,eventProvider,schedulerProvider,errorProvider);

    // Works like applicationProvider but for RemoteServiceManager; a null from serviceManager()
    // fails at get(), not at build.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // AuthRepository2 provider, later used by the UserInfoRepository2 injector and the presenter
    // injector.
    this.repositoryProvider =
        AuthRepositoryFactory.create(
            presenterMembersInjectorProvider, serviceManagerProvider);

    // Built from the service manager alone and used only by the UserInfoRepository2 injector
    // below.
    this.dataManagerProvider = ApiServiceFactory.create(serviceManagerProvider);

    // UserInfoRepository2 injector taking eventBusProvider, dbHelperProvider, the repository, the
    // Application and dataManagerProvider; it must exist before shareCodeServiceProvider.
    this.shareCodeServiceMembersInjector =
        UserInfoRepository2_MembersInjector.create(
            eventBusProvider,
            dbHelperProvider,
            repositoryProvider,
            applicationProvider,
            dataManagerProvider);

    this.shareCodeServiceProvider =
        UserInfoRepositoryFactory.create(shareCodeServiceMembersInjector, serviceManagerProvider);

    // CommentRepository injector depending on shareCodeServiceProvider, so UserInfoRepository2
    // must be wired first.
    this.couponServiceMembersInjector =
        CommentRepository_MembersInjector.create(shareCodeServiceProvider);

    this.couponServiceProvider =
        CommentRepositoryFactory.create(couponServiceMembersInjector, serviceManagerProvider);

    this.beanProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // SystemRepository injector drawing on eventBusProvider and databaseProvider.
    this.cacheServiceMembersInjector =
        SystemRepository_MembersInjector.create(eventBusProvider, databaseProvider);

    this.cacheServiceProvider =
        SystemRepositoryFactory.create(cacheServiceMembersInjector, serviceManagerProvider, applicationProvider);

    // Seven providers feed the presenter injector; shareCodeServiceProvider appears here as well
    // as inside the CommentRepository chain.
    this.presenterMembersInjector =
        MyShareCodePresenterRepoMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            couponServiceProvider,
            eventBusProvider,
            beanProvider,
            cacheServiceProvider,
            shareCodeServiceProvider);

    // The view comes from builder.myShareCodeModule, which build has confirmed is set.
    this.rootViewProvider =
        MyShareCodeModule_ProvideViewFactory.create(builder.myShareCodeModule);

    // Combines the presenter injector with the view provider; there is no DoubleCheck wrapper, so
    // presenters are not shared.
    this.presenterProvider =
        MyShareCodePresenter_Factory.create(
            presenterMembersInjector, rootViewProvider);

    // Last assignment; the fragment injector calls presenterProvider.get() on every injection.
    this.fragmentMembersInjector =
        MyShareCodeFragmentMembersInjector.create(presenterProvider);
  }

  /**
   * Each call builds a new presenter for the fragment: injecting the same fragment twice leaves it
   * holding the second presenter, and two fragments never share one.
   */
  @Override
  public void inject(MyShareCodeFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects both dependencies; setters return the builder for chaining, and a repeated call
   * overwrites the earlier value.
   */
  public static final class Builder {
    private MyShareCodeModule myShareCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so with neither set the IllegalStateException
     * names MyShareCodeModule.
     */
    public MyShareCodeComponent build() {
      if (myShareCodeModule == null) {
        throw new IllegalStateException(MyShareCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyShareCodeComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException; build's check only catches a setter that
     * was never called.
     */
    public Builder myShareCodeModule(MyShareCodeModule myShareCodeModule) {
      this.myShareCodeModule = Preconditions.checkNotNull(myShareCodeModule);
      return this;
    }

    /**
     * Same rule; both anonymous factories in initialize capture this value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
