/*
 * Wires the object graph for the location search screen and injects it into a
 * LocationSearchActivity. Builder collects the presenter module and the AppComponent, and build
 * rejects either one if it is missing. The private constructor then runs initialize once, which
 * creates the providers in dependency order: Application and RemoteServiceManager lookups, the
 * GreenDao providers, the repositories whose members injectors consume those DAOs, the presenter
 * injector, the view and presenter providers, and last the activity injector. inject only
 * delegates to that last injector, so every dependency is resolved through the provider chain
 * built here.
 */
package app.modules.location.search;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.search.LocationSearchActivity;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.search.LocationSearchComponent;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.search.LocationSearchContract;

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
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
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
import app.di.dao.MusicAlbumListGreenDao;
import app.di.dao.MusicAlbumListGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QaPublishBeanGreenDao;
import app.di.dao.QaPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.RepositoryGreenDao;
import app.di.dao.RepositoryGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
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
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.ApiService;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.CertificationDetailHolder;

import javax.inject.Provider;

public final class LocationSearchComponentImpl implements LocationSearchComponent {
    /**
     * Looks the Application up from the AppComponent on each get. It is the context source passed
     * to every DAO factory, to the system repository and to the presenter injector.
     */
    private Provider<Application> applicationProvider;

    /**
     * Each GreenDao provider field from here to infoDraftBeanDaoProvider, plus
     * walletBeanGreenDaoProvider, is built in initialize from its factory and applicationProvider.
     * All of them get a no-op members injector except circlePostListBeanDaoProvider.
     */
    private Provider<RepositoryGreenDao> repositoryProvider;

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

    private Provider<QaPublishBeanGreenDao> qaPublishBeanDaoProvider;

    private Provider<AnswerDraftBeanGreenDao> answerDraftBeanDaoProvider;

    private Provider<UserTagBeanGreenDao> userTagBeanDaoProvider;

    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanDaoProvider;

    /**
     * Fills a CirclePostListBeanGreenDao from circlePostCommentBeanDaoProvider. It feeds the
     * factory of the provider declared just below.
     */
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListMembersInjector;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanDaoProvider;

    private Provider<CircleInfoGreenDao> circleInfoDaoProvider;

    private Provider<MusicAlbumListGreenDao> musicAlbumListDaoProvider;

    private Provider<PostDraftBeanGreenDao> postDraftBeanDaoProvider;

    private Provider<InfoDraftBeanGreenDao> infoDraftBeanDaoProvider;
    /**
     * Despite the type, it is built by DynamicBeanMembersInjector from the application, repository
     * and DAO providers, and completes each AuthRepository2 that authRepositoryProvider creates.
     */
    private MembersInjector<AuthRepository2> authRepositoryMembersInjector;
    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<AuthRepository2> authRepositoryProvider;

    private Provider<ApiService> apiServiceProvider;

    /**
     * Each members injector in the pairs below completes the objects made by the provider declared
     * next to it. The provider factory receives the injector together with serviceManagerProvider.
     */
    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;
    private Provider<UserInfoRepository2> userInfoRepositoryProvider;

    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;

    /**
     * The presenter chain: the injector fills presenter fields, viewProvider supplies the
     * constructor argument, and presenterProvider combines both.
     */
    private MembersInjector<LocationSearchPresenter> locationSearchPresenterMembersInjector;
    private Provider<LocationSearchContract.View> viewProvider;
    private Provider<LocationSearchPresenter> presenterProvider;

    /**
     * The final link of the graph and the only object that inject uses.
     */
    private MembersInjector<LocationSearchActivity> activityMembersInjector;

    /**
     * Only Builder.build calls this, after checking both modules for null. That lets initialize
     * read builder.appComponent and builder.presenterModule without checks of its own.
     */
    private LocationSearchComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns an empty Builder. presenterModule and appComponent must both be set before build.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The order of assignments matters. Each create call receives provider fields that must
     * already be assigned, and a field used too early would be passed as null. For example,
     * circlePostListMembersInjector needs circlePostCommentBeanDaoProvider from two steps earlier,
     * and authRepositoryProvider must exist before userInfoRepository2MembersInjector.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Only stores the AppComponent. The Application is fetched later, on each get.
        this.applicationProvider = new GetApplicationProvider(builder.appComponent);

        // repositoryProvider is reused by both the auth repository injector and the user info
        // repository injector.
        this.repositoryProvider = RepositoryGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.dynamicDetailBeanV2DaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.topDynamicBeanDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.dynamicDetailBeanDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.dynamicToolBeanDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.dynamicCommentBeanDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.digedBeanDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.commentedBeanDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.systemConversationBeanDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.groupInfoBeanDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.rechargeSuccessBeanDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.infoListDataBeanDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.userInfoBeanDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.qaPublishBeanDaoProvider = QaPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.answerDraftBeanDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.userTagBeanDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.circlePostCommentBeanDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        // Must follow the assignment of circlePostCommentBeanDaoProvider, its only input.
        this.circlePostListMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanDaoProvider);

        // The one DAO factory here that receives a real members injector instead of
        // MembersInjectors.noOp().
        this.circlePostListBeanDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListMembersInjector,applicationProvider);

        this.circleInfoDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.musicAlbumListDaoProvider = MusicAlbumListGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.postDraftBeanDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        this.infoDraftBeanDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        // Takes the application, the repository and the DAO providers assigned above, so it has to
        // come after all of them. The arguments are positional and must follow
        // DynamicBeanMembersInjector.create's parameter order.
        this.authRepositoryMembersInjector = DynamicBeanMembersInjector
                .create(applicationProvider, repositoryProvider, dynamicDetailBeanV2DaoProvider,
                        topDynamicBeanDaoProvider, dynamicDetailBeanDaoProvider,
                        dynamicToolBeanDaoProvider, dynamicCommentBeanDaoProvider, digedBeanDaoProvider,
                        commentedBeanDaoProvider, systemConversationBeanDaoProvider, groupInfoBeanDaoProvider,
                        rechargeSuccessBeanDaoProvider, infoListDataBeanDaoProvider,
                        userInfoBeanDaoProvider, qaPublishBeanDaoProvider, answerDraftBeanDaoProvider,
                        userTagBeanDaoProvider, circlePostListBeanDaoProvider, circlePostCommentBeanDaoProvider,
                        circleInfoDaoProvider, musicAlbumListDaoProvider, postDraftBeanDaoProvider,
                        infoDraftBeanDaoProvider);

        // Like the Application, the RemoteServiceManager is fetched from the AppComponent on each get().
        // The auth, api, user info, comment and system repository providers all share this one
        // provider object.
        this.serviceManagerProvider = new GetServiceManagerProvider(builder.appComponent);

        // authRepositoryProvider is passed both to the user info repository injector and to the
        // presenter injector.
        this.authRepositoryProvider = AuthRepositoryFactory
                .create(authRepositoryMembersInjector, serviceManagerProvider);

        // Built from serviceManagerProvider alone. It is consumed only by the user info repository
        // injector.
        this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);

        // Needs authRepositoryProvider and apiServiceProvider, so it has to follow both of them.
        this.userInfoRepository2MembersInjector =  CertificationDetailHolder
                .create(userInfoBeanDaoProvider, repositoryProvider, authRepositoryProvider, applicationProvider, apiServiceProvider);

        this.userInfoRepositoryProvider = UserInfoRepositoryFactory
                .create(userInfoRepository2MembersInjector, serviceManagerProvider);

        // The comment repository depends on the user info repository, which depends on the auth
        // repository, giving the chain auth, then user info, then comment.
        this.commentRepositoryMembersInjector =  CacheRepositoryMembers
                .create(userInfoRepositoryProvider);

        this.commentRepositoryProvider = CommentRepositoryFactory
                .create(commentRepositoryMembersInjector, serviceManagerProvider);

        // Created later than the other DAOs, but the presenter injector is its only user, so it
        // just has to precede that injector.
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        // The system repository injector takes the user info and system conversation DAO
        // providers. The provider below adds the service manager and the application.
        this.systemRepositoryMembersInjector =  SystemRepositoryFactory2.
                create(userInfoBeanDaoProvider, systemConversationBeanDaoProvider);

        this.systemRepositoryProvider = SystemRepositoryFactory
                .create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

        // The six providers go in the order of LocationSearchPresenterMembersInjector's
        // constructor: application, auth, comment, user info DAO, wallet DAO, then system
        // repository.
        this.locationSearchPresenterMembersInjector = LocationSearchPresenterMembersInjector
                .create(applicationProvider, authRepositoryProvider, commentRepositoryProvider,
                        userInfoBeanDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider);

        // Reads the view held by the presenter module that was passed to the builder. Its get
        // throws if that view is null.
        this.viewProvider = LocationSearchViewFactory
                .create(builder.presenterModule);

        // Each get constructs a new presenter around the provided view and then runs the presenter
        // injector on it.
        this.presenterProvider = LocationSearchPresenterFactory
                .create(locationSearchPresenterMembersInjector, viewProvider);

        // The last step, because it needs presenterProvider.
        this.activityMembersInjector = LocationSearchActivityMembersInjector
                .create(presenterProvider);
    }

    @Override
    public void inject(LocationSearchActivity activity) {
        // All field injection for the activity happens through this one injector.
        activityMembersInjector.injectMembers(activity);
    }

    /**
     * Both setters reject null at once through checkNotNull. build then throws
     * IllegalStateException, naming the missing type's canonical name, if either setter was never
     * called.
     */
    public static final class Builder {
        private LocationSearchPresenterModule presenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public LocationSearchComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(LocationSearchPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Every call builds a separate component and graph from the builder's current fields.
            return new LocationSearchComponentImpl(this);
        }

        public Builder presenterModule(LocationSearchPresenterModule locationSearchPresenterModule) {
            this.presenterModule = Preconditions.checkNotNull(locationSearchPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.Application() into a Factory. The lookup repeats on each get, and a null
     * result throws a NullPointerException with the message.
     */
    private static class GetApplicationProvider implements Factory<Application> {
        private final AppComponent appComponent;

        GetApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Same pattern for the RemoteServiceManager: it is fetched on each get, and a null result from
     * the AppComponent throws.
     */
    private static class GetServiceManagerProvider implements Factory<RemoteServiceManager> {
        private final AppComponent appComponent;

        GetServiceManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RemoteServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
