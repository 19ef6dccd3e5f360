/*
 * Builds the object graph for the feedback screen and injects it into a FeedBackActivity. A
 * Builder collects the AppComponent and a FeedBackPresenterModule, and build() checks that both
 * are present. The private constructor then runs initialize(), which wires DAO providers from the
 * AppComponent's Application, then repositories that also use its RemoteServiceManager, then the
 * presenter. inject() starts the chain: the activity injector asks the presenter factory, which
 * takes the view from the module, constructs a FeedBackPresenter and fills its fields. Every
 * provider is assigned once in initialize() and only read afterwards, so the order of the
 * assignments there matters.
 */
package feedback.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.feedback.FeedBackActivity;
import com.evratix.thinksnsplus.modules.feedback.FeedBackComponent;
import com.evratix.thinksnsplus.modules.feedback.FeedBackContract;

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
import app.mobile.core.data.source.local.DraftDao;
import app.mobile.core.data.source.local.DraftDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.mobile.core.data.source.local.FeedBackDao;
import app.mobile.core.data.source.local.FeedBackDao_Factory;
import app.mobile.core.data.source.local.FileCacheDao;
import app.mobile.core.data.source.local.FileCacheDao_Factory;
import app.mobile.core.data.source.local.GsonDao;
import app.mobile.core.data.source.local.GsonDao_Factory;
import app.mobile.core.data.source.local.MessageDao;
import app.mobile.core.data.source.local.MessageDao_Factory;
import app.mobile.core.data.source.local.OkHttpClientDao;
import app.mobile.core.data.source.local.OkHttpClientDao_Factory;
import app.mobile.core.data.source.local.PostDao;
import app.mobile.core.data.source.local.PostDao_Factory;
import app.mobile.core.data.source.local.RetrofitDao;
import app.mobile.core.data.source.local.RetrofitDao_Factory;
import app.mobile.core.data.source.local.SearchDao;
import app.mobile.core.data.source.local.SearchDao_Factory;
import app.di.dao.SettingsDao;
import app.mobile.core.data.source.local.SettingsDao_Factory;
import app.mobile.core.data.source.local.SystemDao;
import app.mobile.core.data.source.local.SystemDao_Factory;
import app.mobile.core.data.source.local.TokenDao;
import app.mobile.core.data.source.local.TokenDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

public final class DaggerFeedBackComponent implements FeedBackComponent {
    /**
     * Passed to every DAO factory below, to the repository factories that need it, and to the
     * presenter injector as its context.
     */
    private Provider<Application> applicationProvider;

    private Provider<DynamicBeanGreenDao> userDaoProvider;

    private Provider<DynamicDetailBeanV2GreenDao> conversationDaoProvider;

    private Provider<FeedBackDao> feedBackDaoProvider;

    private Provider<MessageDao> messageDaoProvider;

    private Provider<DynamicToolBeanGreenDao> notificationDaoProvider;

    private Provider<PostDao> postDaoProvider;

    private Provider<TokenDao> tokenDaoProvider;

    private Provider<CommentedBeanGreenDao> cookieDaoProvider;

    private Provider<SystemDao> systemDaoProvider;

    private Provider<SettingsDao> settingsDaoProvider;

    private Provider<DraftDao> draftDaoProvider;

    private Provider<SearchDao> searchDaoProvider;

    private Provider<UserInfoBeanGreenDao> sqlDatabaseProvider;

    private Provider<FileCacheDao> fileCacheProvider;

    private Provider<AnswerDraftBeanGreenDao> preferenceProvider;

    private Provider<UserTagBeanGreenDao> sharedPreferencesProvider;

    private Provider<CirclePostCommentBeanGreenDao> networkServiceProvider;

    /**
     * A members injector is paired with the provider of the same type below, which receives it
     * when that provider is created.
     */
    private MembersInjector<CirclePostListBeanGreenDao> apiServiceMembersInjector;

    private Provider<CirclePostListBeanGreenDao> apiServiceProvider;

    private Provider<CircleInfoGreenDao> loggerProvider;

    private Provider<GsonDao> gsonProvider;

    private Provider<RetrofitDao> retrofitProvider;

    private Provider<OkHttpClientDao> okHttpClientProvider;

    private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

    /**
     * Supplies the RemoteServiceManager from the AppComponent; each repository factory in
     * initialize() takes it.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<AuthRepository2> authRepositoryProvider;

    private Provider<ApiServiceProvider> userRepositoryProvider;

    private MembersInjector<UserInfoRepository2> cacheRepositoryMembersInjector;

    private Provider<UserInfoRepository2> cacheRepositoryProvider;

    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

    private Provider<SystemRepository> systemRepositoryProvider;

    private MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector;

    /**
     * Comes from the FeedBackPresenterModule, so each presenter gets the view the module was built
     * with.
     */
    private Provider<FeedBackContract.View> feedBackViewProvider;

    private Provider<FeedBackPresenter> feedBackPresenterProvider;

    private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

    /**
     * Private so that instances come only from Builder.build(), after both dependencies have been
     * checked.
     */
    private DaggerFeedBackComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Assigns each provider after every provider it takes: the create calls receive the field
     * values as they are now, so moving a line above one of its inputs would hand it null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Copies builder.appComponent into the factory when initialize() runs, so later setter
        // calls on the same Builder do not affect this component; get() asks the AppComponent on
        // every call and throws NullPointerException if it returns null.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // These DAO providers take a no-op members injector and the Application provider; up to
        // networkServiceProvider they depend on nothing else here, so their order among themselves
        // is free.
        this.userDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.conversationDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.feedBackDaoProvider = FeedBackDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.messageDaoProvider = MessageDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.notificationDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.postDaoProvider = PostDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.tokenDaoProvider = TokenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.cookieDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.systemDaoProvider = SystemDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.settingsDaoProvider = SettingsDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.draftDaoProvider = DraftDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.searchDaoProvider = SearchDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.sqlDatabaseProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.fileCacheProvider = FileCacheDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.preferenceProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.sharedPreferencesProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.networkServiceProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // The only DAO here with a real members injector: CirclePostListBeanGreenDao instances get
        // networkServiceProvider, so that provider must be assigned first.
        this.apiServiceMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(networkServiceProvider);
        this.apiServiceProvider = CirclePostListBeanGreenDaoFactory.create(apiServiceMembersInjector, applicationProvider);
        this.loggerProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.gsonProvider = GsonDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.retrofitProvider = RetrofitDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.okHttpClientProvider = OkHttpClientDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // Collects the Application and the 22 DAO providers assigned above for AuthRepository2
        // field injection; walletBeanGreenDaoProvider is not among them.
        this.authRepositoryMembersInjector = DynamicBeanMembersInjector.create(applicationProvider, userDaoProvider, conversationDaoProvider, feedBackDaoProvider, messageDaoProvider, notificationDaoProvider, postDaoProvider, tokenDaoProvider, cookieDaoProvider, systemDaoProvider, settingsDaoProvider, draftDaoProvider, searchDaoProvider, sqlDatabaseProvider, fileCacheProvider, preferenceProvider, sharedPreferencesProvider, apiServiceProvider, networkServiceProvider, loggerProvider, gsonProvider, retrofitProvider, okHttpClientProvider);
        // Like applicationProvider, this captures the AppComponent now and rejects a null
        // RemoteServiceManager at each get().
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each repository provider pairs a members injector with the RemoteServiceManager
        // provider, and each later injector needs the repository provider before it, giving the
        // chain auth, then user info through the cache injector, then comment.
        this.authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
        this.userRepositoryProvider = ApiServiceFactory.create(serviceManagerProvider);
        // Needs sqlDatabaseProvider, userDaoProvider, authRepositoryProvider, the Application and
        // userRepositoryProvider, so it has to sit after both repository providers above.
        this.cacheRepositoryMembersInjector = CertificationDetailHolder.create(sqlDatabaseProvider, userDaoProvider, authRepositoryProvider, applicationProvider, userRepositoryProvider);
        this.cacheRepositoryProvider = UserInfoRepositoryFactory.create(cacheRepositoryMembersInjector, serviceManagerProvider);
        this.commentRepositoryMembersInjector = CacheRepositoryMembers.create(cacheRepositoryProvider);
        this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
        // Used only by the presenter injector below.
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // The system repository's injector takes sqlDatabaseProvider and systemDaoProvider; its
        // factory also takes the Application.
        this.systemRepositoryMembersInjector = SystemRepositoryFactory2.create(sqlDatabaseProvider, systemDaoProvider);
        this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
        // The presenter receives sqlDatabaseProvider as its UserInfoBeanGreenDao source, alongside
        // the auth, comment and system repositories and the wallet DAO.
        this.feedBackPresenterMembersInjector = FeedBackPresenter_MembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, sqlDatabaseProvider, walletBeanGreenDaoProvider, systemRepositoryProvider);
        // Reads builder.feedBackPresenterModule at this point; build() has already ensured it is
        // non-null.
        this.feedBackViewProvider = FeedBackViewFactory.create(builder.feedBackPresenterModule);
        // Each get() on this provider builds a new FeedBackPresenter, since no caching wrapper is
        // applied here.
        this.feedBackPresenterProvider = FeedBackPresenterFactory.create(feedBackPresenterMembersInjector, feedBackViewProvider);
        this.feedBackActivityMembersInjector = FeedBackActivity_MembersInjector.create(feedBackPresenterProvider);
    }

    /**
     * Entry point for the activity: runs the injector, which hands the activity the presenter
     * provider; no other members are injected here.
     */
    @Override
    public void inject(FeedBackActivity injectData) {
        feedBackActivityMembersInjector.injectMembers(injectData);
    }

    /**
     * Collects the two required dependencies; the setters return the Builder for chaining and may
     * be called in any order before build().
     */
    public static final class Builder {
        private FeedBackPresenterModule feedBackPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type if either dependency was never set;
         * the module is checked first, so with neither set the message names
         * FeedBackPresenterModule.
         */
        public FeedBackComponent build() {
            if (feedBackPresenterModule == null) {
                throw new IllegalStateException(FeedBackPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedBackComponent(this);
        }

        public Builder setFeedBackPresenterModule(FeedBackPresenterModule feedBackPresenterModule) {
            // Rejects null at once with NullPointerException, so build() can only fail for a
            // setter that was never called.
            this.feedBackPresenterModule = Preconditions.checkNotNull(feedBackPresenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Same null rule as the module setter.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
