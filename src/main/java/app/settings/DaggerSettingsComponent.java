/*
 * Builds the dependency graph for SettingsActivity and injects it on request. The Builder takes a
 * parent AppComponent and an ApplicationComponent module, and the private constructor runs
 * initialize once. That method wires the Application and the RemoteServiceManager from the parent
 * into DAO providers, and from there into the auth, user-info, comment, system, common and cloud
 * repositories. Those repositories fill a SettingsPresenter, which is paired with a view taken
 * from the module. inject() hands the activity to the last injector in that chain.
 */
package app.settings;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.settings.SettingsActivity;
import com.evratix.thinksnsplus.modules.settings.SettingsComponent;
import com.evratix.thinksnsplus.modules.settings.SettingsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import diagnose.cloud.CloudRepository;
import diagnose.cloud.CloudRepositoryFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CacheBeanGreenDao;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.ConverterBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DataSourceBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DbBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DeviceBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.ExecutorBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FactoryBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.FileBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InterceptorBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.LocalBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.MapperBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.SessionBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.TokenBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.CommonRepository;
import app.di.factory.CommonRepository_Factory;
import app.di.factory.CommonRepository_MembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepository_Factory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;

public final class DaggerSettingsComponent implements SettingsComponent {
    /**
     * Parent-supplied Application. Every DAO factory and the system and common repository wiring
     * read it.
     */
    private Provider<Application> applicationProvider;

    private Provider<DynamicBeanGreenDao> userProvider;

    private Provider<DynamicDetailBeanV2GreenDao> settingProvider;

    private Provider<TopDynamicBeanGreenDao> cacheProvider;

    private Provider<DynamicDetailBeanGreenDao> dbProvider;

    private Provider<DynamicToolBeanGreenDao> networkProvider;

    private Provider<DynamicCommentBeanGreenDao> converterProvider;

    private Provider<DigedBeanGreenDao> interceptorProvider;

    private Provider<CommentedBeanGreenDao> gsonProvider;

    private Provider<SystemConversationBeanGreenDao> dataSourceProvider;

    private Provider<GroupInfoBeanGreenDao> fileProvider;

    private Provider<RechargeSuccessBeanGreenDao> sessionProvider;

    private Provider<InfoListDataBeanGreenDao> deviceProvider;

    private Provider<UserInfoBeanGreenDao> apiProvider;

    private Provider<QAPublishBeanGreenDao> localProvider;

    private Provider<AnswerDraftBeanGreenDao> remoteProvider;

    private Provider<UserTagBeanGreenDao> tokenProvider;

    private Provider<CirclePostCommentBeanGreenDao> loggerProvider;

    /**
     * Injector that gives the CirclePostList DAO the CirclePostComment DAO provider. It is the one
     * DAO factory here that receives something other than noOp.
     */
    private MembersInjector<CirclePostListBeanGreenDao> cacheHolder;

    private Provider<CirclePostListBeanGreenDao> cacheProviderImpl;

    private Provider<CircleInfoGreenDao> policyProvider;

    private Provider<MusicAlbumListBeanGreenDao> mapperProvider;

    private Provider<PostDraftBeanGreenDao> factoryProvider;

    private Provider<InfoDraftBeanGreenDao> executorProvider;

    /**
     * AuthRepository2 members injector, built from the Application and the DAO providers created
     * before it.
     */
    private MembersInjector<AuthRepository2> dataHolder;

    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<AuthRepository2> authRepositoryProvider;

    private Provider<ApiServiceProvider> serviceManagerHolderProvider;

    private MembersInjector<UserInfoRepository2> repositoryProviderHolder;

    private Provider<UserInfoRepository2> repositoryProvider;

    private MembersInjector<CommentRepository> presenterHolder;

    private Provider<CommentRepository> presenterProvider;

    /**
     * Wallet DAO provider, which is distinct from commonProvider below. Only the settings
     * presenter injector receives it.
     */
    private Provider<WalletBeanGreenDao> commonRepositoryProvider;

    private MembersInjector<SystemRepository> systemRepositoryHolder;

    private Provider<SystemRepository> systemRepositoryProvider;

    /**
     * Members injector for CommonRepository, which depends only on the Application provider.
     */
    private MembersInjector<CommonRepository> commonRepositoryHolder;

    /**
     * The CommonRepository provider, not to be confused with commonRepositoryProvider, which holds
     * the Wallet DAO.
     */
    private Provider<CommonRepository> commonProvider;

    /**
     * CloudRepository provider, built directly from the service manager without a members
     * injector.
     */
    private Provider<CloudRepository> launchRepositoryProvider;

    private MembersInjector<SettingsPresenter> settingsPresenterHolder;

    private Provider<SettingsContract.View> viewProvider;

    private Provider<SettingsPresenter> settingsPresenterProvider;

    /**
     * The final injector, which inject() runs on each SettingsActivity.
     */
    private MembersInjector<SettingsActivity> settingsActivityHolder;

    /**
     * Reached only through Builder.build(), after both builder fields have been checked non-null.
     */
    private DaggerSettingsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Steps follow the dependency chain. Each create call takes providers assigned earlier, and a
     * field read too early would still be null. For example, dataHolder reads
     * this.cacheProviderImpl.
     */
    private void initialize(final Builder builder) {
        // Captures builder.appComponent once, then queries the parent on every get() call. A null
        // Application raises a NullPointerException with the message below.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each DAO provider is held in a local variable and then stored in its field. No DAO
        // receives member injection, apart from the CirclePostList DAO below.
        Provider<DynamicBeanGreenDao> userProvider = DynamicBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.userProvider = userProvider;
        Provider<DynamicDetailBeanV2GreenDao> settingProvider = DynamicDetailBeanV2GreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.settingProvider = settingProvider;
        Provider<CacheBeanGreenDao> cacheProvider = TopDynamicBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.cacheProvider = cacheProvider;
        Provider<DbBeanGreenDao> dbProvider = DynamicDetailBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.dbProvider = dbProvider;
        Provider<DynamicToolBeanGreenDao> networkProvider = DynamicToolBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.networkProvider = networkProvider;
        Provider<ConverterBeanGreenDao> converterProvider = DynamicCommentBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.converterProvider = converterProvider;
        Provider<InterceptorBeanGreenDao> interceptorProvider = DigedBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.interceptorProvider = interceptorProvider;
        Provider<CommentedBeanGreenDao> gsonProvider = CommentedBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.gsonProvider = gsonProvider;
        Provider<DataSourceBeanGreenDao> dataSourceProvider = SystemConversationBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.dataSourceProvider = dataSourceProvider;
        Provider<FileBeanGreenDao> fileProvider = GroupInfoBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.fileProvider = fileProvider;
        Provider<SessionBeanGreenDao> sessionProvider = RechargeSuccessBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.sessionProvider = sessionProvider;
        Provider<DeviceBeanGreenDao> deviceProvider = InfoListDataBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.deviceProvider = deviceProvider;
        Provider<UserInfoBeanGreenDao> apiProvider = UserInfoBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.apiProvider = apiProvider;
        Provider<LocalBeanGreenDao> localProvider = QAPublishBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.localProvider = localProvider;
        Provider<AnswerDraftBeanGreenDao> remoteProvider = AnswerDraftBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.remoteProvider = remoteProvider;
        Provider<TokenBeanGreenDao> tokenProvider = UserTagBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.tokenProvider = tokenProvider;
        Provider<CirclePostCommentBeanGreenDao> loggerProvider = CirclePostCommentBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.loggerProvider = loggerProvider;
        // Must come after loggerProvider, whose provider this injector consumes.
        MembersInjector<CirclePostListBeanGreenDao> cacheHolder = CirclePostListBeanGreenDao_MembersInjector.create(loggerProvider);
        this.cacheHolder = cacheHolder;
        this.cacheProviderImpl = CirclePostListBeanGreenDaoFactory
                .create(cacheHolder, applicationProvider);
        Provider<CircleInfoGreenDao> policyProvider = CircleInfoGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.policyProvider = policyProvider;
        Provider<MapperBeanGreenDao> mapperProvider = MusicAlbumListBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.mapperProvider = mapperProvider;
        Provider<FactoryBeanGreenDao> factoryProvider = PostDraftBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.factoryProvider = factoryProvider;
        Factory<ExecutorBeanGreenDao> executorProvider = InfoDraftBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.executorProvider = executorProvider;
        // The injector receives the Application and every DAO provider built so far. The Wallet
        // DAO is created later and is left out.
        this.dataHolder = DynamicBeanMembersInjector.create(applicationProvider, userProvider, settingProvider, cacheProvider, dbProvider, networkProvider, converterProvider, interceptorProvider, gsonProvider, dataSourceProvider, fileProvider, sessionProvider, deviceProvider, apiProvider, localProvider, remoteProvider, tokenProvider, cacheProviderImpl, loggerProvider, policyProvider, mapperProvider, factoryProvider, executorProvider);
        // Same lazy, null-checked lookup as the Application factory, this time for the
        // RemoteServiceManager.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The auth repository combines its injector with the service manager. The user-info
        // repository injector and the presenter injector both reuse this provider.
        this.authRepositoryProvider = AuthRepositoryFactory.create(dataHolder, serviceManagerProvider);
        Factory<ApiServiceProvider> serviceManagerHolderProvider = ApiServiceFactory.create(serviceManagerProvider);
        this.serviceManagerHolderProvider = serviceManagerHolderProvider;
        // Needs the UserInfo DAO, the Dynamic DAO, the auth repository, the Application and the
        // ApiServiceProvider wrapper built just above.
        MembersInjector<UserInfoRepository2> repositoryProviderHolder = UserInfoRepository2_MembersInjector.create(apiProvider, userProvider, authRepositoryProvider, applicationProvider, serviceManagerHolderProvider);
        this.repositoryProviderHolder = repositoryProviderHolder;
        this.repositoryProvider = UserInfoRepositoryFactory.create(repositoryProviderHolder, serviceManagerProvider);
        // The CommentRepository injector depends on the user-info repository, so it has to follow
        // repositoryProvider.
        MembersInjector<CommentRepository> presenterHolder = CommentRepository_MembersInjector.create(repositoryProvider);
        this.presenterHolder = presenterHolder;
        this.presenterProvider = CommentRepository_Factory.create(presenterHolder, serviceManagerProvider);
        Provider<WalletBeanGreenDao> commonRepositoryProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                applicationProvider);
        this.commonRepositoryProvider = commonRepositoryProvider;
        // System repository injection uses the UserInfo DAO and the SystemConversation DAO. Its
        // factory adds the service manager and the Application.
        MembersInjector<SystemRepository> systemRepositoryHolder = SystemRepository_MembersInjector.create(apiProvider, dataSourceProvider);
        this.systemRepositoryHolder = systemRepositoryHolder;
        this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryHolder, serviceManagerProvider, applicationProvider);
        // Chain for the common repository: its injector takes the Application, and its factory
        // adds the service manager.
        MembersInjector<CommonRepository> commonRepositoryHolder = CommonRepository_MembersInjector.create(applicationProvider);
        this.commonRepositoryHolder = commonRepositoryHolder;
        this.commonProvider = CommonRepository_Factory.create(commonRepositoryHolder, serviceManagerProvider);
        // The cloud repository needs only the service manager provider, which is why it can be
        // built after the other repositories.
        this.launchRepositoryProvider = CloudRepositoryFactory.create(serviceManagerProvider);
        // The presenter injector takes eight providers. Compared with the at-user wiring, it adds
        // commonProvider and launchRepositoryProvider and drops the user-info repository.
        MembersInjector<SettingsPresenter> settingsPresenterHolder = SettingsPresenterFactory.create(applicationProvider, authRepositoryProvider, presenterProvider, apiProvider, commonRepositoryProvider, systemRepositoryProvider, commonProvider, launchRepositoryProvider);
        this.settingsPresenterHolder = settingsPresenterHolder;
        // The view comes from the builder's module, which build() insists on.
        Provider<SettingsContract.View> viewProvider = SettingsViewFactory.create(builder.presenterModule);
        this.viewProvider = viewProvider;
        // Joins the presenter injector with the view provider to produce the SettingsPresenter
        // provider.
        Provider<SettingsPresenter> settingsPresenterProvider = SettingsPresenterInjectorFactory.create(settingsPresenterHolder, viewProvider);
        this.settingsPresenterProvider = settingsPresenterProvider;
        // Built last, because the activity injector needs the finished presenter provider.
        MembersInjector<SettingsActivity> settingsActivityHolder = SettingsActivityMembersInjector.create(settingsPresenterProvider);
        this.settingsActivityHolder = settingsActivityHolder;
    }

    @Override
    public void inject(SettingsActivity injectData) {
        // Only delegates, since all wiring was done once in the constructor.
        settingsActivityHolder.injectMembers(injectData);
    }

    /**
     * Both setters are required before build(). Null arguments fail in the setters, and missing
     * ones fail in build().
     */
    public static final class Builder {
        private ApplicationComponent presenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first. If both fields are missing, the exception names
         * ApplicationComponent.
         */
        public SettingsComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingsComponent(this);
        }

        public Builder presenterModule(ApplicationComponent settingsPresenterModule) {
            this.presenterModule = Preconditions.checkNotNull(settingsPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
