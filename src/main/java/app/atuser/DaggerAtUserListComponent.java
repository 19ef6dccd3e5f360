/*
 * Builds the dependency graph that AtUserActivity needs and injects it on request. The Builder
 * collects a parent AppComponent and a presenter module, and its build() calls the private
 * constructor, which runs initialize exactly once. initialize chains providers in dependency
 * order: two anonymous factories pull the Application and the RemoteServiceManager from the
 * parent, DAO providers are built on the Application, and those DAOs feed the auth, user-info,
 * comment and system repositories. The repositories fill a DraftBoxPresenter, which is paired with
 * a view taken from the module. inject() then passes the activity to the injector built last in
 * that chain.
 */
package app.atuser;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.aaaat.AtUserActivity;
import com.evratix.thinksnsplus.modules.at.AtUserContract;
import com.evratix.thinksnsplus.modules.aaaat.AtUserListComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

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
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepository_Factory;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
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

public final class DaggerAtUserListComponent implements AtUserListComponent {
    /**
     * Supplies the Application from the parent AppComponent. Every DAO factory below and the
     * system repository factory take this provider.
     */
    private Provider<Application> applicationProvider;

    /**
     * From here down to executorProvider, each Provider field holds the provider for one DAO type,
     * and each of those providers is built from the Application provider.
     */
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
     * Members injector that gives the CirclePostList DAO its CirclePostComment DAO dependency. Its
     * factory is the only DAO factory here that is given something other than
     * MembersInjectors.noOp().
     */
    private MembersInjector<CirclePostListBeanGreenDao> cacheHolder;

    private Provider<CirclePostListBeanGreenDao> cacheProviderImpl;

    private Provider<CircleInfoGreenDao> policyProvider;

    private Provider<MusicAlbumListBeanGreenDao> mapperProvider;

    private Provider<PostDraftBeanGreenDao> factoryProvider;

    private Provider<InfoDraftBeanGreenDao> executorProvider;

    /**
     * Members injector for AuthRepository2, handed to the auth repository factory together with
     * the service manager provider.
     */
    private MembersInjector<AuthRepository2> dataHolder;

    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<AuthRepository2> authRepositoryProvider;

    /**
     * Wraps serviceManagerProvider as an ApiServiceProvider, which only the user-info repository
     * injector consumes.
     */
    private Provider<ApiServiceProvider> serviceManagerHolderProvider;

    private MembersInjector<UserInfoRepository2> repositoryProviderHolder;

    private Provider<UserInfoRepository2> repositoryProvider;

    private MembersInjector<CommentRepository> presenterHolder;

    private Provider<CommentRepository> presenterProvider;

    /**
     * Holds the Wallet DAO provider. Only the presenter members injector receives it, and it is
     * not part of the AuthRepository2 injector.
     */
    private Provider<WalletBeanGreenDao> commonRepositoryProvider;

    private MembersInjector<SystemRepository> systemRepositoryHolder;

    private Provider<SystemRepository> systemRepositoryProvider;

    /**
     * Members injector for DraftBoxPresenter. It is combined with viewProvider to produce
     * atUserPresenterProvider.
     */
    private MembersInjector<DraftBoxPresenter> atUserPresenterHolder;

    private Provider<AtUserContract.View> viewProvider;

    private Provider<DraftBoxPresenter> atUserPresenterProvider;

    /**
     * Built from the presenter provider; inject() delegates to it for every AtUserActivity.
     */
    private MembersInjector<AtUserActivity> injectorHolder;

    /**
     * Private, so only Builder.build() reaches it, and build() has already verified that both
     * builder inputs are non-null. initialize can therefore read builder.appComponent and
     * builder.presenterModule directly.
     */
    private DaggerAtUserListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The only way to obtain a Builder, because its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of steps follows the dependency chain, because each create call takes providers
     * that already exist. For example, the dataHolder step reads the field cacheProviderImpl, so
     * moving that step above the assignment would pass null. The builder parameter is final so
     * that the anonymous factories can capture it.
     */
    private void initialize(final Builder builder) {
        // The anonymous Factory copies builder.appComponent into its own field when it is created.
        // It then asks the parent for the Application on every get() call and caches nothing. A
        // null answer becomes a NullPointerException carrying the message below, instead of
        // flowing into the DAOs.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each DAO provider is created into a local variable, copied to the field, and the later
        // create calls read that local. MembersInjectors.noOp() means the DAO receives no member
        // injection; its factory gets only the Application provider.
        Provider<DynamicBeanGreenDao> userProvider = DynamicBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.userProvider = userProvider;
        Provider<DynamicDetailBeanV2GreenDao> settingProvider = DynamicDetailBeanV2GreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.settingProvider = settingProvider;
        Provider<TopDynamicBeanGreenDao> cacheProvider = TopDynamicBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.cacheProvider = cacheProvider;
        Provider<DynamicDetailBeanGreenDao> dbProvider = DynamicDetailBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.dbProvider = dbProvider;
        Provider<DynamicToolBeanGreenDao> networkProvider = DynamicToolBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.networkProvider = networkProvider;
        Provider<DynamicCommentBeanGreenDao> converterProvider = DynamicCommentBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.converterProvider = converterProvider;
        Provider<DigedBeanGreenDao> interceptorProvider = DigedBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.interceptorProvider = interceptorProvider;
        Provider<CommentedBeanGreenDao> gsonProvider = CommentedBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.gsonProvider = gsonProvider;
        Provider<SystemConversationBeanGreenDao> dataSourceProvider = SystemConversationBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.dataSourceProvider = dataSourceProvider;
        Provider<GroupInfoBeanGreenDao> fileProvider = GroupInfoBeanGreenDaoFactory.create(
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
        // Must follow loggerProvider, because this injector takes the CirclePostComment DAO
        // provider. The CirclePostList DAO factory then receives this injector in place of noOp.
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
        Factory<InfoDraftBeanGreenDao> executorProvider = InfoDraftBeanGreenDaoFactory.create(
                MembersInjectors.noOp(),
                applicationProvider);
        this.executorProvider = executorProvider;
        // Receives the Application provider and every DAO provider built so far, including
        // cacheProviderImpl. The Wallet DAO provider does not exist yet at this point, so
        // AuthRepository2 never receives it.
        this.dataHolder = DynamicBeanMembersInjector.create(applicationProvider, userProvider, settingProvider, cacheProvider, dbProvider, networkProvider, converterProvider, interceptorProvider, gsonProvider, dataSourceProvider, fileProvider, sessionProvider, deviceProvider, apiProvider, localProvider, remoteProvider, tokenProvider, cacheProviderImpl, loggerProvider, policyProvider, mapperProvider, factoryProvider, executorProvider);
        // RemoteServiceManager also comes lazily from the parent component, with the same non-null check
        // as the Application.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The auth repository needs both its members injector and the service manager. Both the
        // user-info repository injector and the presenter injector take this provider.
        this.authRepositoryProvider = AuthRepositoryFactory.create(dataHolder, serviceManagerProvider);
        // Depends on serviceManagerProvider, which is why the service manager factory is assigned
        // just above.
        Factory<ApiServiceProvider> serviceManagerHolderProvider = ApiServiceFactory.create(serviceManagerProvider);
        this.serviceManagerHolderProvider = serviceManagerHolderProvider;
        // User-info repository injection draws on the UserInfo DAO, the Dynamic DAO, the auth
        // repository, the Application and the ApiServiceProvider. All five must already be built.
        MembersInjector<UserInfoRepository2> repositoryProviderHolder = UserInfoRepository2_MembersInjector.create(apiProvider, userProvider, authRepositoryProvider, applicationProvider, serviceManagerHolderProvider);
        this.repositoryProviderHolder = repositoryProviderHolder;
        this.repositoryProvider = UserInfoRepositoryFactory.create(repositoryProviderHolder, serviceManagerProvider);
        // The CommentRepository injector takes the user-info repository provider, so this step has
        // to come after repositoryProvider is assigned. The result is stored in presenterProvider.
        MembersInjector<CommentRepository> presenterHolder = CommentRepository_MembersInjector.create(repositoryProvider);
        this.presenterHolder = presenterHolder;
        this.presenterProvider = CommentRepository_Factory.create(presenterHolder, serviceManagerProvider);
        // Wallet DAO, built with noOp like the other DAOs but late, just before the presenter
        // injector that is its only consumer.
        Provider<WalletBeanGreenDao> commonRepositoryProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                applicationProvider);
        this.commonRepositoryProvider = commonRepositoryProvider;
        // The system repository injector takes the UserInfo DAO and the SystemConversation DAO.
        // Its factory also takes the service manager and the Application.
        MembersInjector<SystemRepository> systemRepositoryHolder = SystemRepository_MembersInjector.create(apiProvider, dataSourceProvider);
        this.systemRepositoryHolder = systemRepositoryHolder;
        this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryHolder, serviceManagerProvider, applicationProvider);
        // The presenter injector receives seven providers: the Application, auth, comment,
        // UserInfo DAO, Wallet DAO, system and user-info repository providers.
        MembersInjector<DraftBoxPresenter> atUserPresenterHolder = AtUserPresenterFactory.create(applicationProvider, authRepositoryProvider, presenterProvider, apiProvider, commonRepositoryProvider, systemRepositoryProvider, repositoryProvider);
        this.atUserPresenterHolder = atUserPresenterHolder;
        // The view comes from builder.presenterModule, which build() refuses to leave unset.
        Provider<AtUserContract.View> viewProvider = AtUserViewFactory.create(builder.presenterModule);
        this.viewProvider = viewProvider;
        // Pairs the presenter's members injector with the view provider, so each presenter gets
        // both its dependencies and its view.
        Provider<DraftBoxPresenter> atUserPresenterProvider = AtUserPresenterProviderFactory.create(atUserPresenterHolder, viewProvider);
        this.atUserPresenterProvider = atUserPresenterProvider;
        // Created last, because it needs the finished presenter provider.
        MembersInjector<AtUserActivity> injectorHolder = AtUserPresenterMembersInjector.create(atUserPresenterProvider);
        this.injectorHolder = injectorHolder;
    }

    @Override
    public void inject(AtUserActivity injectData) {
        // No wiring happens here, because everything was built in the constructor. Each call only
        // runs the stored injector on the given activity.
        injectorHolder.injectMembers(injectData);
    }

    /**
     * Both setters must be called before build(). A null argument is rejected at set time by
     * checkNotNull, and a missing value is rejected in build().
     */
    public static final class Builder {
        private SendCertificationPresenter presenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent. If neither has been set, the
         * IllegalStateException names SendCertificationPresenter.
         */
        public AtUserListComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(SendCertificationPresenter.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAtUserListComponent(this);
        }

        /**
         * Returns this so calls can be chained, as in
         * builder().presenterModule(m).appComponent(c).build().
         */
        public Builder presenterModule(SendCertificationPresenter atUserListPresenterModule) {
            this.presenterModule = Preconditions.checkNotNull(atUserListPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
