/*
 * Builds the object graph for an InfoDetailsActivity. A Builder collects an AppComponent, an
 * InfoDetailsModule and a ShareModule, and initialize turns them into Dagger providers. The
 * Application and RemoteServiceManager come from the AppComponent through two anonymous factories.
 * Most DAO providers are built from the Application, and the repository providers are created with
 * members injectors that receive those DAO providers. All of this reaches one members injector for
 * InfoDetailsPresenter, whose factory also takes the view from the module. That factory is wrapped
 * in DoubleCheck, so each component hands one presenter to the activity when inject runs.
 */
package app.infodetails.di;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsActivity;
import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsComponent;
import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsConstract;

import dagger.internal.MembersInjectors;

import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.BaseInfoRepository;
import app.di.factory.BaseInfoRepositoryFactory;
import app.di.factory.BaseInfoRepositoryMembersInjectorFactory;
import app.di.factory.BaseRewardRepository;
import app.di.factory.BaseRewardRepositoryFactory;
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
import app.di.dao.AdvertDao;
import app.di.dao.AdvertDao_Factory;
import app.di.dao.AdvertGreenDaoInjector;
import app.di.dao.AdvertListBeanGreenDao;
import app.di.dao.AdvertListBeanGreenDao_Factory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.ChatCacheDao;
import app.di.dao.ChatCacheDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentCacheDao;
import app.di.dao.CommentCacheDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigCacheDao;
import app.di.dao.DigCacheDao_Factory;
import app.di.dao.DraftCacheDao;
import app.di.dao.DraftCacheDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FeedCacheDao;
import app.di.dao.FeedCacheDao_Factory;
import app.di.dao.FollowCacheDao;
import app.di.dao.FollowCacheDao_Factory;
import app.di.dao.InfoCacheDao;
import app.di.dao.InfoCacheDao_Factory;
import app.di.dao.InfoCommentListBeanDao;
import app.di.dao.InfoCommentListBeanDao_Factory;
import app.di.dao.InfoListBeanGreenDao;
import app.di.dao.InfoListBeanGreenDaoFactory;
import app.di.dao.InfoListBeanGreenDaoMembersInjectorFactory;
import app.di.dao.MessageCacheDao;
import app.di.dao.MessageCacheDao_Factory;
import app.di.dao.NoticeCacheDao;
import app.di.dao.NoticeCacheDao_Factory;
import app.di.dao.SystemCacheDao;
import app.di.dao.SystemCacheDao_Factory;
import app.di.dao.TagCacheDao;
import app.di.dao.TagCacheDao_Factory;
import app.di.dao.TopicCacheDao;
import app.di.dao.TopicCacheDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagCacheDao;
import app.di.dao.UserTagCacheDao_Factory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements InfoDetailsComponent with two public entry points, builder() and inject. All
 * providers are created once, in the constructor, so each component instance has its own set of
 * providers and its own memoized presenter.
 */
public final class DaggerInfoDetailsComponent implements InfoDetailsComponent {
    /**
     * Built last in initialize from presenterProvider; it is the only field that inject uses
     * directly.
     */
    private MembersInjector<InfoDetailsActivity> activityMembersInjector;
    /**
     * Receives the Application plus twelve providers, and sets the presenter's fields after its
     * constructor has run.
     */
    private MembersInjector<InfoDetailsPresenter> presenterMembersInjector;
    /**
     * Wrapped in DoubleCheck, so the first get builds the presenter and every later get on this
     * component returns that same instance.
     */
    private Provider<InfoDetailsPresenter> presenterProvider;

    /**
     * Reads the view stored in the InfoDetailsModule that was passed to the builder.
     */
    private Provider<InfoDetailsConstract.View> infoDetailsViewProvider;
    /**
     * Passed to both the user info repository injector and the presenter injector, so they use the
     * same provider.
     */
    private Provider<AuthRepository2> authRepositoryProvider;
    private MembersInjector<AuthRepository2> authRepository2MembersInjector;

    /**
     * Despite its name, this field holds a provider of ApiServiceProvider created from
     * serviceManagerProvider. Its only use is as an input to the user info repository injector.
     */
    private Provider<ApiServiceProvider> userInfoBeanGreenDaoFactory;
    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    /**
     * Delegates to AppComponent.Application() on every get. Nearly every DAO and repository
     * provider below depends on it.
     */
    private Provider<Application> application;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    private Provider<FeedCacheDao> feedCacheDaoProvider;
    private Provider<CommentCacheDao> commentCacheDaoProvider;
    /**
     * Provides DynamicToolBeanGreenDao, whatever the field name suggests, and is only passed on to
     * the AuthRepository2 injector.
     */
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<DraftCacheDao> draftCacheDaoProvider;
    private Provider<TopicCacheDao> topicCacheDaoProvider;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<MessageCacheDao> messageCacheDaoProvider;
    private Provider<ChatCacheDao> chatCacheDaoProvider;
    private Provider<DigCacheDao> digCacheDaoProvider;
    /**
     * Provides CommentedBeanGreenDao and is only passed on to the AuthRepository2 injector.
     */
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<SystemCacheDao> systemCacheDaoProvider;
    private Provider<FollowCacheDao> followCacheDaoProvider;
    private Provider<TagCacheDao> tagCacheDaoProvider;
    private Provider<InfoCacheDao> infoCacheDaoProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<UserTagCacheDao> userTagCacheDaoProvider;

    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<SharePolicy> sharePolicyProvider;
    private Provider<InfoCommentListBeanDao> infoCommentListBeanDaoProvider;
    private Provider<InfoListBeanGreenDao> infoListBeanGreenDaoProvider;
    private MembersInjector<InfoListBeanGreenDao> infoListBeanGreenDaoMembersInjector;
    /**
     * Provides AdvertListBeanGreenDao and becomes the presenter's advert list DAO.
     */
    private Provider<AdvertListBeanGreenDao> allAdvertRepositoryProvider;
    private MembersInjector<AdvertListBeanGreenDao> allAdvertRepositoryMembersInjector;
    private Provider<AdvertDao> advertDaoProvider;
    private Provider<BaseInfoRepository> baseInfoRepositoryProvider;
    private MembersInjector<BaseInfoRepository> baseInfoRepositoryMembersInjector;
    private Provider<BaseRewardRepository> baseRewardRepositoryProvider;
    private Provider<CommentRepository> commentRepositoryProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<NoticeCacheDao> noticeCacheDaoProvider;
    /**
     * Provides AnswerDraftBeanGreenDao and is only passed on to the AuthRepository2 injector.
     */
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that all three
     * inputs are set.
     */
    private DaggerInfoDetailsComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point: set all three inputs on the returned Builder, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory stores the provider references it gets at create time, so
     * every provider must be assigned before the first line that passes it on. Moving a line below
     * its first use would hand a null field to that factory. The lines only wire providers
     * together, and the presenter itself is not created here.
     */
    private void initialize(final Builder builder) {
        this.application = new Factory<Application>() {
            // Captures the AppComponent once, when this factory is created. Every later get goes
            // through that reference.
            private final AppComponent appComponent = Builder.getAppComponent(builder);

            @Override
            public Application get() {
                // Asks the AppComponent again on each get. A null result throws
                // NullPointerException with this message instead of spreading into the DAOs.
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Most DAO factories take MembersInjectors.noOp(), so after construction no fields are set
        // on them; the Application provider is their only input.
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.feedCacheDaoProvider = FeedCacheDao_Factory.create(MembersInjectors.noOp(), application);
        this.commentCacheDaoProvider = CommentCacheDao_Factory.create(MembersInjectors.noOp(), application);
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.draftCacheDaoProvider = DraftCacheDao_Factory.create(MembersInjectors.noOp(), application);
        this.topicCacheDaoProvider = TopicCacheDao_Factory.create(MembersInjectors.noOp(), application);
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.systemCacheDaoProvider = SystemCacheDao_Factory.create(MembersInjectors.noOp(), application);
        this.followCacheDaoProvider = FollowCacheDao_Factory.create(MembersInjectors.noOp(), application);
        this.tagCacheDaoProvider = TagCacheDao_Factory.create(MembersInjectors.noOp(), application);
        this.infoCacheDaoProvider = InfoCacheDao_Factory.create(MembersInjectors.noOp(), application);
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.noticeCacheDaoProvider = NoticeCacheDao_Factory.create(MembersInjectors.noOp(), application);
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.userTagCacheDaoProvider = UserTagCacheDao_Factory.create(MembersInjectors.noOp(), application);
        // Assigned before the CirclePostListBeanGreenDao lines below, because its members injector
        // needs this provider.
        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // The circle post list DAO is one of the few here that gets its own members injector,
        // which is fed the comment DAO provider.
        this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, application);
        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.messageCacheDaoProvider = MessageCacheDao_Factory.create(MembersInjectors.noOp(), application);
        this.chatCacheDaoProvider = ChatCacheDao_Factory.create(MembersInjectors.noOp(), application);
        this.digCacheDaoProvider = DigCacheDao_Factory.create(MembersInjectors.noOp(), application);
        // The AuthRepository2 injector takes the Application and twenty-two DAO providers, in this
        // exact order, so every one of them must already be assigned.
        this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(application, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, feedCacheDaoProvider, commentCacheDaoProvider, executorFactoryProvider, draftCacheDaoProvider, topicCacheDaoProvider, configFactoryProvider, systemCacheDaoProvider, followCacheDaoProvider, tagCacheDaoProvider, infoCacheDaoProvider, userInfoBeanGreenDaoProvider, noticeCacheDaoProvider, answerDigDaoFactoryProvider, userTagCacheDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, messageCacheDaoProvider, chatCacheDaoProvider, digCacheDaoProvider);
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            // Same pattern as the Application factory: the AppComponent is captured once and asked
            // again on each get.
            private final AppComponent appComponent = Builder.getAppComponent(builder);

            @Override
            public RemoteServiceManager get() {
                // A null service manager from the AppComponent throws here, with this message, on
                // each get.
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The AuthRepository2 provider takes the members injector above and the service manager
        // provider, so it must follow both.
        this.authRepositoryProvider = AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
        this.userInfoBeanGreenDaoFactory = ApiServiceFactory.create(serviceManagerProvider);
        // The user info repository injector depends on authRepositoryProvider and on the
        // ApiServiceProvider factory, so those lines must come first.
        this.userInfoRepositoryMembersInjector = CertificationDetailHolder.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, application, userInfoBeanGreenDaoFactory);
        this.userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
        // The chain continues: the comment repository injector needs the user info repository
        // provider, and that provider needs the auth provider.
        this.commentRepositoryMembersInjector = CacheRepositoryMembers.create(userInfoRepositoryProvider);
        this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // The system repository injector uses the user info DAO and the system cache DAO. The
        // repository factory then also takes the service manager and the Application.
        this.systemRepositoryMembersInjector = SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, systemCacheDaoProvider);
        this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, application);
        // The share policy provider is taken from the ShareModule given to the builder, which
        // build has already checked is non-null.
        this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(Builder.getShareModule(builder));
        this.infoCommentListBeanDaoProvider = InfoCommentListBeanDao_Factory.create(MembersInjectors.noOp(), application);
        // The info list DAO gets a members injector fed by the info cache DAO provider, which was
        // assigned earlier in this method.
        this.infoListBeanGreenDaoMembersInjector = InfoListBeanGreenDaoMembersInjectorFactory.create(infoCacheDaoProvider);
        this.infoListBeanGreenDaoProvider = InfoListBeanGreenDaoFactory.create(infoListBeanGreenDaoMembersInjector, application);
        this.advertDaoProvider = AdvertDao_Factory.create(MembersInjectors.noOp(), application);
        // The advert list DAO follows the same pattern, with an injector fed by the advert DAO
        // provider that was created one line above.
        this.allAdvertRepositoryMembersInjector = AdvertGreenDaoInjector.create(advertDaoProvider);
        this.allAdvertRepositoryProvider = AdvertListBeanGreenDao_Factory.create(allAdvertRepositoryMembersInjector, application);
        // The base info repository injector needs the user info repository, the user info DAO and
        // the Application. The reward repository needs only the service manager.
        this.baseInfoRepositoryMembersInjector = BaseInfoRepositoryMembersInjectorFactory.create(userInfoRepositoryProvider, userInfoBeanGreenDaoProvider, application);
        this.baseInfoRepositoryProvider = BaseInfoRepositoryFactory.create(baseInfoRepositoryMembersInjector, serviceManagerProvider);
        this.baseRewardRepositoryProvider = BaseRewardRepositoryFactory.create(serviceManagerProvider);

        // The thirteen providers must follow the parameter order of create. Each one is called
        // when the presenter is injected.
        this.presenterMembersInjector =
                InfoDetailsPresenter_MembersInjector.create(
                        application,
                        authRepositoryProvider,
                        commentRepositoryProvider,
                        userInfoBeanGreenDaoProvider,
                        walletBeanGreenDaoProvider,
                        systemRepositoryProvider,
                        sharePolicyProvider,
                        infoCommentListBeanDaoProvider,
                        userInfoRepositoryProvider,
                        infoListBeanGreenDaoProvider,
                        allAdvertRepositoryProvider,
                        baseInfoRepositoryProvider,
                        baseRewardRepositoryProvider);
        // The view comes from the InfoDetailsModule that build verified is set.
        this.infoDetailsViewProvider = InfoDetailsModule_ProvideViewFactory.create(Builder.getInfoDetailsPresenterModule(builder));
        // Without DoubleCheck, every get would build a new presenter and inject it again. With it,
        // creation happens once per component and later calls return that instance.
        this.presenterProvider = DoubleCheck.provider(InfoDetailsPresenter_Factory.create(presenterMembersInjector, infoDetailsViewProvider));
        // The activity injector holds the memoized presenter provider, so injecting more than one
        // activity through this component gives all of them the same presenter.
        this.activityMembersInjector = InfoDetailsActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(InfoDetailsActivity injectData) {
        // Delegates to the activity injector, which rejects a null activity and then requests the
        // presenter.
        activityMembersInjector.injectMembers(injectData);
    }

    /**
     * Collects the three inputs. Each setter rejects null right away, and build checks that none
     * was skipped.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private InfoDetailsModule infoDetailsPresenterModule;
        private ShareModule shareModule;

        /**
         * Public static accessors let initialize and its anonymous factories read the builder's
         * private fields.
         */
        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        public static ShareModule getShareModule(Builder builder) {
            return builder.shareModule;
        }

        /**
         * Private, so builders are obtained only through DaggerInfoDetailsComponent.builder().
         */
        private Builder() {
        }

        public static InfoDetailsModule getInfoDetailsPresenterModule(Builder builder) {
            return builder.infoDetailsPresenterModule;
        }

        /**
         * A null argument throws NullPointerException here, so build's null check on appComponent
         * only catches a setter that was never called.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The checks run in a fixed order. If several inputs are missing, the exception names
         * ShareModule first, then InfoDetailsModule, then AppComponent.
         */
        public InfoDetailsComponent build() {
            if (this.shareModule == null) {
                throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
            } else if (infoDetailsPresenterModule == null) {
                throw new IllegalStateException(InfoDetailsModule.class.getCanonicalName() + " must be set");
            } else if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInfoDetailsComponent(this);
        }

        /**
         * Stores the module that supplies the view. A null module is rejected here, but a module
         * holding a null view is not.
         */
        public Builder infoDetailsPresenterModule(InfoDetailsModule mudule) {
            this.infoDetailsPresenterModule = Preconditions.checkNotNull(mudule);
            return this;
        }

        /**
         * Stores the module that supplies the share policy provider used in initialize.
         */
        public Builder shareModule(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }
    }
}
