/*
 * Assembles the object graph for the registration screen. The Builder collects an AppComponent and
 * a RegisterPresenterModule, the constructor runs initialize once to wire every provider, and
 * inject hands a RegisterActivity to the final members injector. Application and
 * RemoteServiceManager come from the AppComponent, and the green DAO providers, repositories and
 * the presenter are layered on top of them. Providers are passed to each other as field values, so
 * initialize must assign each one before any later provider that takes it. Only the
 * RegisterPresenter provider is wrapped in DoubleCheck, so one presenter is shared per component.
 */
package app.presenter.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.register.RegisterActivity;
import com.evratix.thinksnsplus.modules.register.RegisterComponent;
import com.evratix.thinksnsplus.modules.register.RegisterContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import diagnose.cloud.CloudRepository;
import diagnose.cloud.CloudRepositoryFactory;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.factory.AuthRepository2;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CountryCodeListDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.CountryCodeListDao_MembersInjector;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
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
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.factory.AuthRepository;
import app.di.factory.AuthRepository_Factory;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepository_Factory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.RelationRepository;
import app.di.factory.RelationRepository_Factory;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepository_Factory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.TradeRepository;
import app.di.factory.TradeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import app.di.factory.UserInfoRepository_Factory;
import app.di.factory.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * Supplies the Application from the AppComponent; every green DAO factory and several
   * repositories and injectors below take it.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> appConfigDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> profileDaoProvider;

  private Provider<TopDynamicBeanGreenDao> cacheDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> deviceDaoProvider;

  private Provider<DynamicToolBeanGreenDao> imageDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> draftDaoProvider;

  private Provider<DigedBeanGreenDao> logDaoProvider;

  private Provider<CommentedBeanGreenDao> dataCacheDaoProvider;

  private Provider<SystemConversationBeanGreenDao> rankDaoProvider;

  private Provider<GroupInfoBeanGreenDao> authDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> walletDaoProvider;

  private Provider<InfoListDataBeanGreenDao> chatDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoDaoProvider;

  private Provider<QAPublishBeanGreenDao> systemDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> noticeDaoProvider;

  private Provider<UserTagBeanGreenDao> messageDaoProvider;

  /**
   * Assigned inside the nested expression in initialize and used twice: by the CountryCodeListDao
   * injector and by the AuthRepository2 injector.
   */
  private Provider<CirclePostCommentBeanGreenDao> countryCodeDaoProvider;

  /**
   * Built from countryCodeDaoProvider and given to the CirclePostListBeanGreenDao factory in place
   * of the no-op injector the other DAO factories get.
   */
  private MembersInjector<CountryCodeListDao> countryCodeMembersInjector;

  private Provider<CirclePostListBeanGreenDao> countryCodeListDaoProvider;

  private Provider<CircleInfoGreenDao> followDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> moneyDaoProvider;

  private Provider<PostDraftBeanGreenDao> rechargeDaoProvider;

  private Provider<InfoDraftBeanGreenDao> settingDaoProvider;

  /**
   * Receives the Application provider plus twenty-two DAO providers and serves as the members
   * injector handed to AuthRepository_Factory.
   */
  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  /**
   * Supplies RemoteServiceManager from the AppComponent; every repository factory in initialize
   * and CloudRepositoryFactory take it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<RelationRepository> relationRepositoryProvider;

  /**
   * Fills a UserInfoRepository from the user-info DAO, the DynamicBean DAO held in
   * appConfigDaoProvider, AuthRepository, Application and RelationRepository providers.
   */
  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Built from userInfoRepositoryProvider, so the CommentRepository chain depends on the whole
   * UserInfoRepository wiring.
   */
  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  /**
   * Assigned apart from the twenty-two DAOs given to the AuthRepository2 injector; only the
   * RegisterPresenter injector takes it.
   */
  private Provider<WalletBeanGreenDao> walletBeanDaoProvider;

  /**
   * Fills a SystemRepository from the user-info DAO and the SystemConversationBeanGreenDao
   * provider stored in rankDaoProvider.
   */
  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<TradeRepository> tradeRepositoryProvider;

  private Provider<CloudRepository> cacheManagerProvider;

  /**
   * Takes nine providers, from the Application to the CloudRepository, and fills a
   * RegisterPresenter's fields after it is constructed.
   */
  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private Provider<RegisterContract.View> registerViewProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds and injects the presenter and every later
   * get() on this component returns that same instance.
   */
  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are present.
   */
  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Java passes the current value of each field, so a provider
   * read before its own assignment would be passed as null; for example the AuthRepository2
   * injector needs the whole DAO block assigned first, and the presenter injector needs every
   * repository provider.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>() {
        // Read from the builder when this factory is created, so later changes to the builder do
        // not reach it.
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public Application get() {
          // Asks the AppComponent on each get(); a null result fails at once with
          // NullPointerException and this message instead of spreading into the graph.
          return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Each green DAO factory here gets a no-op members injector and the Application provider; the
    // CirclePostListBeanGreenDao factory on the nested line below is the one exception.
    this.appConfigDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.profileDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.cacheDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.deviceDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.imageDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.draftDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.logDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.dataCacheDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.rankDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.authDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.walletDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.chatDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.userInfoDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.systemDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.noticeDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.messageDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Evaluated inside out: the CirclePostCommentBeanGreenDao provider is created and stored
    // first, then wrapped into the CountryCodeListDao injector, which is stored and becomes the
    // members injector of the CirclePostListBeanGreenDao factory.
    this.countryCodeListDaoProvider = CirclePostListBeanGreenDaoFactory.create(this.countryCodeMembersInjector = CountryCodeListDao_MembersInjector.create(this.countryCodeDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider)), this.applicationProvider);
    this.followDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.moneyDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.rechargeDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.settingDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Must follow the entire DAO block above; walletBeanDaoProvider, assigned later, is not among
    // its arguments.
    this.authRepositoryMembersInjector = DynamicBeanMembersInjector.create(this.applicationProvider, this.appConfigDaoProvider, this.profileDaoProvider, this.cacheDaoProvider, this.deviceDaoProvider, this.imageDaoProvider, this.draftDaoProvider, this.logDaoProvider, this.dataCacheDaoProvider, this.rankDaoProvider, this.authDaoProvider, this.walletDaoProvider, this.chatDaoProvider, this.userInfoDaoProvider, this.systemDaoProvider, this.noticeDaoProvider, this.messageDaoProvider, this.countryCodeListDaoProvider, this.countryCodeDaoProvider, this.followDaoProvider, this.moneyDaoProvider, this.rechargeDaoProvider, this.settingDaoProvider);
    // Same pattern as the Application factory: it reads serviceManager() from the captured
    // AppComponent on every get() and rejects null.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public RemoteServiceManager get() {
          return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Built through the AuthRepository2 injector created above, so that injector has to exist
    // before this line runs.
    this.authRepositoryProvider = AuthRepository_Factory.create(this.authRepositoryMembersInjector, this.serviceManagerProvider);
    this.relationRepositoryProvider = RelationRepository_Factory.create(this.serviceManagerProvider);
    // Also evaluated inside out: the UserInfoRepository injector first, then the
    // UserInfoRepository provider, then the CommentRepository injector that takes it, and last the
    // CommentRepository provider; the first step needs authRepositoryProvider and
    // relationRepositoryProvider from the two lines above.
    this.commentRepositoryProvider = CommentRepository_Factory.create(this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.userInfoDaoProvider, this.appConfigDaoProvider, this.authRepositoryProvider, this.applicationProvider, this.relationRepositoryProvider), this.serviceManagerProvider)), this.serviceManagerProvider);
    this.walletBeanDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // The SystemRepository injector is created and stored first, then passed with the service
    // manager and Application providers to the factory.
    this.systemRepositoryProvider = SystemRepository_Factory.create(this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(this.userInfoDaoProvider, this.rankDaoProvider), this.serviceManagerProvider, this.applicationProvider);
    this.tradeRepositoryProvider = TradeRepository_Factory.create(this.serviceManagerProvider);
    this.cacheManagerProvider = CloudRepositoryFactory.create(this.serviceManagerProvider);
    // Placed after the repository and cloud lines because every one of its nine providers must
    // already be assigned.
    this.registerPresenterMembersInjector = RegisterPresenter_MembersInjector.create(this.applicationProvider, this.authRepositoryProvider, this.commentRepositoryProvider, this.userInfoDaoProvider, this.walletBeanDaoProvider, this.systemRepositoryProvider, this.userInfoRepositoryProvider, this.tradeRepositoryProvider, this.cacheManagerProvider);
    // The view comes from the RegisterPresenterModule given to the builder, which build() required
    // to be non-null.
    this.registerViewProvider = RegisterViewModule_ProvideRegisterContractViewFactory.create(builder.registerPresenterModule);
    this.registerPresenterProvider = DoubleCheck.provider(RegisterPresenterFactory.create(this.registerPresenterMembersInjector, this.registerViewProvider));
    // The activity injector holds the cached presenter provider, so every activity injected
    // through this component receives the same presenter.
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(this.registerPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // Sets the activity's presenter; a null activity is rejected by the injector with
    // NullPointerException.
    this.registerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs; neither setter accepts null, and build() refuses to proceed until
   * both are present.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private RegisterPresenterModule registerPresenterModule;

    private Builder() {}

    public RegisterComponent build() {
      // The module is checked first, so when both inputs are missing the exception names
      // RegisterPresenterModule.
      if (this.registerPresenterModule == null)
        throw new IllegalStateException(RegisterPresenterModule.class.getCanonicalName() + " must be set"); 
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set"); 
      return new DaggerRegisterComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Fails right away with NullPointerException, so a null never reaches the check in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder registerPresenterModule(RegisterPresenterModule registerPresenterModule) {
      this.registerPresenterModule = Preconditions.checkNotNull(registerPresenterModule);
      return this;
    }
  }
}
