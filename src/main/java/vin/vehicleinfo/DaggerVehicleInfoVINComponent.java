package vin.vehicleinfo;

import android.app.Application;

import com.renvenix.diagnose.activity.readvin.vehicle.VehicleInfoVINActivity;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AccountDao;
import app.di.dao.AccountDao_Factory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.ContactDao;
import app.di.dao.ContactDao_Factory;
import app.di.dao.DraftDao;
import app.di.dao.DraftDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FavoriteDao;
import app.di.dao.FavoriteDao_Factory;
import app.di.dao.FeedCacheDao;
import app.di.dao.FeedCacheDao_Factory;
import app.di.dao.FeedDao;
import app.di.dao.FeedDao_Factory;
import app.di.dao.HistoryDao;
import app.di.dao.HistoryDao_Factory;
import app.di.dao.LabelDao;
import app.di.dao.LabelDao_Factory;
import app.di.dao.NoticeDao;
import app.di.dao.NoticeDao_Factory;
import app.di.dao.ProfileDao;
import app.di.dao.ProfileDao_Factory;
import app.di.dao.SettingDao;
import app.di.dao.SettingDao_Factory;
import app.di.dao.SystemDao;
import app.di.dao.SystemDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.BaseDynamicRepositoryFactory;
import app.di.factory.BaseDynamicRepositoryMembersInjector;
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

/**
 * Component that wires the VIN vehicle info screen. All bindings are built once in initialize, so
 * every provider here is unscoped and creates a fresh object on each get().
 */
public final class DaggerVehicleInfoVINComponent implements VehicleInfoVINComponent {
    private Provider<Application> applicationProvider;
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    private Provider<FeedDao> feedDaoProvider;
    private Provider<AccountDao> accountDaoProvider;
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<FeedCacheDao> feedCacheDaoProvider;
    private Provider<ProfileDao> profileDaoProvider;
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<SystemDao> systemDaoProvider;
    private Provider<ContactDao> contactDaoProvider;
    private Provider<SettingDao> settingDaoProvider;
    private Provider<HistoryDao> historyDaoProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<DraftDao> draftDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<NoticeDao> noticeDaoProvider;
    private Provider<FavoriteDao> favoriteDaoProvider;
    private Provider<LabelDao> labelDaoProvider;
    private MembersInjector<AuthRepository2> authRepository2MembersInjector;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository2> authRepositoryProvider;
    private Provider<ApiServiceProvider> apiServiceProviderProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;
    private Provider<UserInfoRepository2> userInfoRepository2Provider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private MembersInjector<VehicleInfoVINPresenter> vehicleInfoVINPresenterMembersInjector;
    private Provider<VehicleInfoVINContract.View2> viewProvider;
    private Provider<VehicleInfoVINPresenter> vehicleInfoVINPresenterProvider;
    private MembersInjector<VehicleInfoVINActivity> vehicleInfoVINActivityMembersInjector;

    /**
     * Only reachable through Builder.build, which has already checked that both the app component
     * and the presenter module are set.
     */
    private DaggerVehicleInfoVINComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must be assigned before it is passed into a later factory,
     * because factories capture the reference at create time, and a still-null field would be
     * captured as null.
     */
    private void initialize(final Builder builder) {
        // Pulls the Application from the parent AppComponent on every get(). A null from the
        // parent fails here at get() time, not at build time.
        this.applicationProvider =
                new Factory<Application>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.appComponent;
                    }

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicDetailBeanV2GreenDaoProvider =
                DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.feedDaoProvider = FeedDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.accountDaoProvider = AccountDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.feedCacheDaoProvider = FeedCacheDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.profileDaoProvider = ProfileDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.systemDaoProvider = SystemDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.contactDaoProvider = ContactDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.settingDaoProvider = SettingDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.historyDaoProvider = HistoryDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.userInfoBeanGreenDaoProvider =
                UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.draftDaoProvider = DraftDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.answerDigDaoFactoryProvider =
                AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.userTagBeanGreenDaoProvider =
                UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // The comment DAO provider has to exist before the list DAO injector below, because that
        // injector takes it.
        this.circlePostCommentBeanGreenDaoProvider =
                CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circlePostListBeanGreenDaoMembersInjector =
                CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
        // This is the only DAO built with a real members injector instead of noOp, so its
        // instances get the comment DAO injected after construction.
        this.circlePostListBeanGreenDaoProvider =
                CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);
        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.noticeDaoProvider = NoticeDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.favoriteDaoProvider = FavoriteDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.labelDaoProvider = LabelDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // This one injector receives every DAO provider and is later used by
        // AuthRepositoryFactory. Its argument order must match the parameter order of
        // DynamicBeanMembersInjector.create, since many of the arguments share the Provider type
        // shape.
        this.authRepository2MembersInjector =
                DynamicBeanMembersInjector.create(
                        applicationProvider,
                        dynamicBeanGreenDaoProvider,
                        dynamicDetailBeanV2GreenDaoProvider,
                        feedDaoProvider,
                        accountDaoProvider,
                        executorFactoryProvider,
                        feedCacheDaoProvider,
                        profileDaoProvider,
                        configFactoryProvider,
                        systemDaoProvider,
                        contactDaoProvider,
                        settingDaoProvider,
                        historyDaoProvider,
                        userInfoBeanGreenDaoProvider,
                        draftDaoProvider,
                        answerDigDaoFactoryProvider,
                        userTagBeanGreenDaoProvider,
                        circlePostListBeanGreenDaoProvider,
                        circlePostCommentBeanGreenDaoProvider,
                        circleInfoGreenDaoProvider,
                        noticeDaoProvider,
                        favoriteDaoProvider,
                        labelDaoProvider);
        // Same delegation pattern as applicationProvider: the RemoteServiceManager comes from the
        // parent, and a null return is rejected at get() time.
        this.serviceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.appComponent;
                    }

                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.authRepositoryProvider =
                AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
        this.apiServiceProviderProvider = ApiServiceFactory.create(serviceManagerProvider);
        // The user info injector depends on authRepositoryProvider, so that provider must be
        // initialized first.
        this.userInfoRepository2MembersInjector =
                CertificationDetailHolder.create(
                        userInfoBeanGreenDaoProvider,
                        dynamicBeanGreenDaoProvider,
                        authRepositoryProvider,
                        applicationProvider,
                        apiServiceProviderProvider);
        this.userInfoRepository2Provider =
                UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
        // The comment repository gets a user info repository injected, so
        // userInfoRepository2Provider must already be set.
        this.commentRepositoryMembersInjector =
                CacheRepositoryMembers.create(userInfoRepository2Provider);
        this.commentRepositoryProvider =
                CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.systemRepositoryMembersInjector =
                SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, systemDaoProvider);
        this.systemRepositoryProvider =
                SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
        this.baseDynamicRepositoryMembersInjector =
                BaseDynamicRepositoryMembersInjector.create(
                        userInfoRepository2Provider,
                        applicationProvider,
                        feedCacheDaoProvider,
                        dynamicDetailBeanV2GreenDaoProvider,
                        feedDaoProvider);
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);
        // Argument order must follow the parameter order of
        // VehicleInfoVINPresenter_MembersInjector.create: application, auth, comment, user info
        // DAO, wallet DAO, system, dynamic repository.
        this.vehicleInfoVINPresenterMembersInjector =
                VehicleInfoVINPresenter_MembersInjector.create(
                        applicationProvider,
                        authRepositoryProvider,
                        commentRepositoryProvider,
                        userInfoBeanGreenDaoProvider,
                        walletBeanGreenDaoProvider,
                        systemRepositoryProvider,
                        baseDynamicRepositoryProvider);

        // The view is taken from the module that the caller passed to the builder.
        this.viewProvider =
                VehicleInfoVINPresenterModule_ProvideViewFactory.create(builder.vehiclePresenterModule);
        this.vehicleInfoVINPresenterProvider =
                VehicleInfoVINPresenter_Factory.create(
                        vehicleInfoVINPresenterMembersInjector, viewProvider);
        // The activity only receives a presenter. Each inject call builds a new presenter with a
        // newly injected repository graph.
        this.vehicleInfoVINActivityMembersInjector =
                VehicleInfoVINActivityMembersInjector.create(vehicleInfoVINPresenterProvider);
    }

    @Override
    public void inject(VehicleInfoVINActivity injectData) {
        vehicleInfoVINActivityMembersInjector.injectMembers(injectData);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private VehicleInfoVINPresenterModule vehiclePresenterModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both dependencies are required. A missing one throws IllegalStateException naming the
         * unset type, and the module is checked first.
         */
        public VehicleInfoVINComponent build() {
            if (vehiclePresenterModule == null) {
                throw new IllegalStateException( VehicleInfoVINPresenterModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException( AppComponent.class.getCanonicalName()
                                + " must be set");
            }
            return new DaggerVehicleInfoVINComponent(this);
        }

        /**
         * A null module is rejected right away by checkNotNull, so build() never sees a null that
         * was set explicitly.
         */
        public Builder vehiclePresenterModule(VehicleInfoVINPresenterModule vehicleInfoVINPresenterModule) {
            this.vehiclePresenterModule = Preconditions.checkNotNull(vehicleInfoVINPresenterModule);
            return this;
        }
    }
}
