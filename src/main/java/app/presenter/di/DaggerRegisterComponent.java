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

import app.di.dao.AppConfigDao;
import app.di.dao.AppConfigDao_Factory;
import app.di.dao.AuthDao;
import app.di.dao.AuthDao_Factory;
import app.di.dao.CacheDao;
import app.di.dao.CacheDao_Factory;
import app.di.dao.ChatDao;
import app.di.dao.ChatDao_Factory;
import app.di.dao.CountryCodeDao;
import app.di.dao.CountryCodeDao_Factory;
import app.di.dao.CountryCodeListDao;
import app.di.dao.CountryCodeListDao_Factory;
import app.di.dao.CountryCodeListDao_MembersInjector;
import app.di.dao.DataCacheDao;
import app.di.dao.DataCacheDao_Factory;
import app.di.dao.DeviceDao;
import app.di.dao.DeviceDao_Factory;
import app.di.dao.DraftDao;
import app.di.dao.DraftDao_Factory;
import app.di.dao.FollowDao;
import app.di.dao.FollowDao_Factory;
import app.di.dao.ImageDao;
import app.di.dao.ImageDao_Factory;
import app.di.dao.LogDao;
import app.di.dao.LogDao_Factory;
import app.di.dao.MessageDao;
import app.di.dao.MessageDao_Factory;
import app.di.dao.MoneyDao;
import app.di.dao.MoneyDao_Factory;
import app.di.dao.NoticeDao;
import app.di.dao.NoticeDao_Factory;
import app.di.dao.ProfileDao;
import app.di.dao.ProfileDao_Factory;
import app.di.dao.RankDao;
import app.di.dao.RankDao_Factory;
import app.di.dao.RechargeDao;
import app.di.dao.RechargeDao_Factory;
import app.di.dao.SettingDao;
import app.di.dao.SettingDao_Factory;
import app.di.dao.SystemDao;
import app.di.dao.SystemDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.WalletDao;
import app.di.dao.WalletDao_Factory;
import app.di.factory.AuthRepository;
import app.di.factory.AuthRepository_Factory;
import app.di.factory.AuthRepository_MembersInjector;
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

/**
 * Object graph for the register screen. Every dependency is wired once in initialize, and inject
 * then only applies the prepared injector.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<Application> applicationProvider;

  private Provider<AppConfigDao> appConfigDaoProvider;

  private Provider<ProfileDao> profileDaoProvider;

  private Provider<CacheDao> cacheDaoProvider;

  private Provider<DeviceDao> deviceDaoProvider;

  private Provider<ImageDao> imageDaoProvider;

  private Provider<DraftDao> draftDaoProvider;

  private Provider<LogDao> logDaoProvider;

  private Provider<DataCacheDao> dataCacheDaoProvider;

  private Provider<RankDao> rankDaoProvider;

  private Provider<AuthDao> authDaoProvider;

  private Provider<WalletDao> walletDaoProvider;

  private Provider<ChatDao> chatDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoDaoProvider;

  private Provider<SystemDao> systemDaoProvider;

  private Provider<NoticeDao> noticeDaoProvider;

  private Provider<MessageDao> messageDaoProvider;

  private Provider<CountryCodeDao> countryCodeDaoProvider;

  private MembersInjector<CountryCodeListDao> countryCodeMembersInjector;

  private Provider<CountryCodeListDao> countryCodeListDaoProvider;

  private Provider<FollowDao> followDaoProvider;

  private Provider<MoneyDao> moneyDaoProvider;

  private Provider<RechargeDao> rechargeDaoProvider;

  private Provider<SettingDao> settingDaoProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<RelationRepository> relationRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<TradeRepository> tradeRepositoryProvider;

  private Provider<CloudRepository> cacheManagerProvider;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private Provider<RegisterContract.View> registerViewProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the ones already assigned above it, so moving a
   * line above one of its inputs passes null into a create call.
   */
  private void initialize(final Builder builder) {
    // Reads the Application from the parent component on every get(), and fails at once if the
    // parent returns null.
    this.applicationProvider = new Factory<Application>() {
        // The parent component is copied into the anonymous factory, so the builder is not read
        // again after build.
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public Application get() {
          return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Every DAO gets a no-op members injector and the same application provider; none of these
    // factories is wrapped in DoubleCheck, so each get() may build a new DAO.
    this.appConfigDaoProvider = AppConfigDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.profileDaoProvider = ProfileDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.cacheDaoProvider = CacheDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.deviceDaoProvider = DeviceDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.imageDaoProvider = ImageDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.draftDaoProvider = DraftDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.logDaoProvider = LogDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.dataCacheDaoProvider = DataCacheDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.rankDaoProvider = RankDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.authDaoProvider = AuthDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.walletDaoProvider = WalletDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.chatDaoProvider = ChatDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.userInfoDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.systemDaoProvider = SystemDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.noticeDaoProvider = NoticeDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.messageDaoProvider = MessageDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Nested assignments: the country-code DAO provider is set first, then the injector that uses
    // it, then the list DAO factory. The inner DAO provider is also used again at line 463.
    this.countryCodeListDaoProvider = CountryCodeListDao_Factory.create(this.countryCodeMembersInjector = CountryCodeListDao_MembersInjector.create(this.countryCodeDaoProvider = CountryCodeDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider)), this.applicationProvider);
    this.followDaoProvider = FollowDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.moneyDaoProvider = MoneyDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.rechargeDaoProvider = RechargeDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.settingDaoProvider = SettingDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Takes all 23 providers in a fixed position order; the argument order must match the
    // injector's constructor parameters exactly.
    this.authRepositoryMembersInjector = AuthRepository_MembersInjector.create(this.applicationProvider, this.appConfigDaoProvider, this.profileDaoProvider, this.cacheDaoProvider, this.deviceDaoProvider, this.imageDaoProvider, this.draftDaoProvider, this.logDaoProvider, this.dataCacheDaoProvider, this.rankDaoProvider, this.authDaoProvider, this.walletDaoProvider, this.chatDaoProvider, this.userInfoDaoProvider, this.systemDaoProvider, this.noticeDaoProvider, this.messageDaoProvider, this.countryCodeListDaoProvider, this.countryCodeDaoProvider, this.followDaoProvider, this.moneyDaoProvider, this.rechargeDaoProvider, this.settingDaoProvider);
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public RemoteServiceManager get() {
          return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.authRepositoryProvider = AuthRepository_Factory.create(this.authRepositoryMembersInjector, this.serviceManagerProvider);
    this.relationRepositoryProvider = RelationRepository_Factory.create(this.serviceManagerProvider);
    // The user-info repository provider is assigned inside this expression, so any later use of
    // it, such as the presenter injector, must come after this line.
    this.commentRepositoryProvider = CommentRepository_Factory.create(this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.userInfoDaoProvider, this.appConfigDaoProvider, this.authRepositoryProvider, this.applicationProvider, this.relationRepositoryProvider), this.serviceManagerProvider)), this.serviceManagerProvider);
    this.walletBeanDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // The system repository's injector only takes the user-info and rank DAO providers.
    this.systemRepositoryProvider = SystemRepository_Factory.create(this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(this.userInfoDaoProvider, this.rankDaoProvider), this.serviceManagerProvider, this.applicationProvider);
    this.tradeRepositoryProvider = TradeRepository_Factory.create(this.serviceManagerProvider);
    this.cacheManagerProvider = CloudRepositoryFactory.create(this.serviceManagerProvider);
    this.registerPresenterMembersInjector = RegisterPresenter_MembersInjector.create(this.applicationProvider, this.authRepositoryProvider, this.commentRepositoryProvider, this.userInfoDaoProvider, this.walletBeanDaoProvider, this.systemRepositoryProvider, this.userInfoRepositoryProvider, this.tradeRepositoryProvider, this.cacheManagerProvider);
    this.registerViewProvider = RegisterViewModule_ProvideRegisterContractViewFactory.create(builder.registerPresenterModule);
    // DoubleCheck makes the presenter a single instance per component, so every inject call on
    // this component gets the same presenter.
    this.registerPresenterProvider = DoubleCheck.provider(RegisterPresenterFactory.create(this.registerPresenterMembersInjector, this.registerViewProvider));
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(this.registerPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // The activity receives the presenter from the scoped provider set up in initialize.
    this.registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private RegisterPresenterModule registerPresenterModule;

    private Builder() {}

    /**
     * Both modules are required; build throws IllegalStateException naming whichever one is
     * missing, checking the register module first.
     */
    public RegisterComponent build() {
      if (this.registerPresenterModule == null)
        throw new IllegalStateException(RegisterPresenterModule.class.getCanonicalName() + " must be set"); 
      if (this.appComponent == null)
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set"); 
      return new DaggerRegisterComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is refused here rather than left to fail in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder registerPresenterModule(RegisterPresenterModule registerPresenterModule) {
      this.registerPresenterModule = Preconditions.checkNotNull(registerPresenterModule);
      return this;
    }
  }
}
