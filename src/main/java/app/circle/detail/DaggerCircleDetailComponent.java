/*
 * Hand-written Dagger component that builds the provider graph for the circle detail screen and
 * injects CircleDetailPresenter into CircleDetailActivity, CircleDetailFragment and
 * CircleDetailBaseFragment. The nested builder collects CircleDetailModule, ShareModule and the
 * parent AppComponent, and build() runs the constructor, which calls initialize once. initialize
 * feeds the Application and RemoteServiceManager taken from AppComponent into greenDAO DAO
 * factories. Those DAOs go into the auth, user info, comment, system and circle repository
 * providers, and finally into the presenter factory. Each inject method only forwards to a members
 * injector created in initialize.
 */
package app.circle.detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailActivity;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailComponent;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailContract;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailFragment;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailBaseFragment;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailModule;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailModule_ProvideViewFactory;
import com.evratix.thinksnsplus.modules.circle.detailv2.CircleDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.local.LocalStore_Factory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import com.evratix.thinksnsplus.data.source.cache.CircleShareDataSource;
import com.evratix.thinksnsplus.data.source.cache.CircleShareDataSource_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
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
import app.di.factory.BaseCircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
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
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDaoFactory;

public final class DaggerCircleDetailComponent implements CircleDetailComponent {

    /**
     * Supplies the parent component's Application; nearly every DAO and repository factory below
     * takes it, so it is assigned first in initialize.
     */
    private Provider<Application> bindApplicationProvider;

    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    /**
     * Supplies TopDynamicBeanGreenDao from TopDynamicBeanGreenDaoFactory; for this and the fields
     * that follow, the generic type, not the field name, says which DAO is yielded.
     */
    private Provider<TopDynamicBeanGreenDao> dynamicCommentBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanGreenDao> dynamicToolBeanGreenDaoProvider;
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<DynamicCommentBeanGreenDao> dynamicDigBeanGreenDaoProvider;
    private Provider<DigedBeanGreenDao> topDynamicBeanGreenDaoProvider;
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<SystemConversationBeanGreenDao> systemConfigBeanGreenDaoProvider;
    private Provider<GroupInfoBeanGreenDao> followFansBeanGreenDaoProvider;
    private Provider<RechargeSuccessBeanGreenDao> topicListBeanGreenDaoProvider;
    private Provider<InfoListDataBeanGreenDao> groupInfoBeanGreenDaoProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<QAPublishBeanGreenDao> qaListBeanGreenDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    /**
     * Injects into CirclePostListBeanGreenDao using circlePostCommentBeanGreenDaoProvider; it is
     * created inline in initialize together with both of those providers.
     */
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

    private Provider<MusicAlbumListBeanGreenDao> infoListBeanGreenDaoProvider;
    private Provider<PostDraftBeanGreenDao> messageItemBeanGreenDaoProvider;
    private Provider<InfoDraftBeanGreenDao> chatGroupBeanGreenDaoProvider;

    /**
     * The one presenter provider shared by all three members injectors; assigned near the end of
     * initialize because its factory needs most of the other providers.
     */
    private Provider<CircleDetailPresenter> circleDetailPresenterProvider;

    /**
     * Members injector for the presenter, handed to CircleDetailPresenter_Factory as its first
     * argument.
     */
    private MembersInjector<CircleDetailPresenter> circleDetailPresenterMembersInjector;

    private Provider<SharePolicy> provideSharePolicyProvider;

    private Provider<CircleShareDataSource> circleSearchBeanGreenDaoProvider;

    private MembersInjector<CircleDetailActivity> circleDetailActivityMembersInjector;

    private MembersInjector<CircleDetailFragment> circleDetailFragmentMembersInjector;

    private Provider<RemoteServiceManager> serviceManagerProvider;

    private MembersInjector<AuthRepository2> authRepositoryMembersInjector;
    private Provider<AuthRepository2> authRepositoryProvider;
    private Provider<ApiServiceProvider> apiServiceProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

    private Provider<SystemRepository> systemRepositoryProvider;
    /**
     * Supplies LocalStore, which BaseCircleRepositoryFactory takes as the last dependency of the
     * circle repository injector.
     */
    private Provider<LocalStore> baseCircleRepositoryDepProvider;
    private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;
    private Provider<BaseCircleRepository> baseCircleRepositoryProvider;
    private MembersInjector<CircleDetailBaseFragment> baseCircleDetailFragmentMembersInjector;
    /**
     * Supplies CircleDetailContract.View from the CircleDetailModule given to the builder.
     */
    private Provider<CircleDetailContract.View> provideCircleDetailViewProvider;

    /**
     * Private; instances come only from CircleDetailComponentBuilder.build(), which has already
     * checked that all three dependencies are set.
     */
    private DaggerCircleDetailComponent(CircleDetailComponentBuilder builder) {
        initialize(builder);
    }

    public static CircleDetailComponentBuilder builder() {
        return new CircleDetailComponentBuilder();
    }

    /**
     * Assigns every provider and injector in dependency order. Each field is read at the moment it
     * is passed to a create call, so moving a line above the assignment of a provider it uses
     * would hand that factory null. The chain runs from Application and RemoteServiceManager,
     * through the DAOs and the auth, user info, comment and system repositories, then the circle
     * repository and presenter, and ends with the three view injectors.
     */
    private void initialize(final CircleDetailComponentBuilder builder) {

        // Exposes the application held by the parent component
        this.bindApplicationProvider =
                new Factory<Application>() {
                    // Reads builder.appComponent once, when this factory is created; build()
                    // guarantees it is non-null. get() asks AppComponent on every call and throws
                    // NullPointerException with the message below if it returns null.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The DAO factories here receive MembersInjectors.noOp(), so each DAO gets only what its
        // factory builds from the Application provider.
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.dynamicCommentBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.dynamicToolBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.dynamicDigBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.topDynamicBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.systemConfigBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.followFansBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider);
        this.topicListBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.groupInfoBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.qaListBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );

        // Three assignments in one expression, evaluated innermost first.
        // circlePostCommentBeanGreenDaoProvider is created, then the CirclePostListBeanGreenDao
        // injector that uses it, then the list DAO provider that receives that injector. This is
        // the only place circlePostCommentBeanGreenDaoProvider is assigned, and the injector call
        // below, BaseCircleRepositoryFactory and the presenter factory all rely on it.
        this.circlePostListBeanGreenDaoProvider =
                CirclePostListBeanGreenDaoFactory.create(
                        this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(
                                this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), bindApplicationProvider)),
                        bindApplicationProvider);

        // Circle info DAO provider, used both by the injector below and directly by the presenter
        // factory.
        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(
                MembersInjectors.noOp(),
                bindApplicationProvider);

        this.infoListBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.messageItemBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
                );
        this.chatGroupBeanGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(),
                this.bindApplicationProvider
               );

        // Builds authRepositoryMembersInjector through DynamicBeanMembersInjector.create from the
        // Application and the DAO providers above. The arguments are positional, so adding or
        // reordering a DAO means matching the create signature exactly, and every provider listed
        // must already be assigned.
        this.authRepositoryMembersInjector =
                DynamicBeanMembersInjector.create(
                        bindApplicationProvider,
                        dynamicBeanGreenDaoProvider,
                        dynamicDetailBeanV2GreenDaoProvider,
                        dynamicCommentBeanGreenDaoProvider,
                        dynamicToolBeanGreenDaoProvider,
                        executorFactoryProvider,
                        dynamicDigBeanGreenDaoProvider,
                        topDynamicBeanGreenDaoProvider,
                        configFactoryProvider,
                        systemConfigBeanGreenDaoProvider,
                        followFansBeanGreenDaoProvider,
                        topicListBeanGreenDaoProvider,
                        groupInfoBeanGreenDaoProvider,
                        userInfoBeanGreenDaoProvider,
                        qaListBeanGreenDaoProvider,
                        answerDigDaoFactoryProvider,
                        userTagBeanGreenDaoProvider,
                        circlePostListBeanGreenDaoProvider,
                        circlePostCommentBeanGreenDaoProvider,
                        circleInfoGreenDaoProvider,
                        infoListBeanGreenDaoProvider,
                        messageItemBeanGreenDaoProvider,
                        chatGroupBeanGreenDaoProvider);

        // Exposes the service manager held by the parent component
        this.serviceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    // Same delegation as the Application factory: it captures builder.appComponent
                    // and null-checks serviceManager() on each get().
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The auth repository must exist before userInfoRepositoryMembersInjector, which takes it,
        // and it needs the service manager provider assigned just above.
        this.authRepositoryProvider =
                AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);

        // Derived from the same RemoteServiceManager provider; its only user here is the user info
        // repository injector.
        this.apiServiceProvider =
                ApiServiceFactory.create(serviceManagerProvider);

        this.userInfoRepositoryMembersInjector =
                UserInfoRepository2_MembersInjector.create(
                        userInfoBeanGreenDaoProvider,
                        dynamicBeanGreenDaoProvider,
                        authRepositoryProvider,
                        bindApplicationProvider,
                        apiServiceProvider);

        // The user info repository feeds both the comment repository injector and the circle
        // repository injector, so it has to be assigned before either.
        this.userInfoRepositoryProvider =
                UserInfoRepositoryFactory.create(
                        userInfoRepositoryMembersInjector,
                        serviceManagerProvider);

        this.commentRepositoryMembersInjector =
                CommentRepository_MembersInjector.create(
                        userInfoRepositoryProvider);

        this.commentRepositoryProvider = CommentRepositoryFactory.create(
                commentRepositoryMembersInjector,
                serviceManagerProvider);

        // The wallet DAO's only user in this component is the presenter members injector below.
        this.walletBeanGreenDaoProvider =
                WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), bindApplicationProvider);

        // The system repository injector reuses the user info DAO and the
        // SystemConversationBeanGreenDao held in systemConfigBeanGreenDaoProvider.
        this.systemRepositoryMembersInjector =
                SystemRepository_MembersInjector.create(
                        userInfoBeanGreenDaoProvider,
                        systemConfigBeanGreenDaoProvider
                        );

        this.systemRepositoryProvider =
                SystemRepositoryFactory.create(
                        systemRepositoryMembersInjector,
                        serviceManagerProvider,
                        bindApplicationProvider);

        // Gathers the Application, the auth, comment and system repositories and the user info and
        // wallet DAOs for the presenter; every provider it names is assigned above.
        this.circleDetailPresenterMembersInjector =
                CircleDetailPresenterMembersInjector.create(
                        bindApplicationProvider,
                        authRepositoryProvider,
                        commentRepositoryProvider,
                        userInfoBeanGreenDaoProvider,
                        walletBeanGreenDaoProvider,
                        systemRepositoryProvider);

        // builder.circleDetailPresenterModule is read here, which is why build() refuses to run
        // without a CircleDetailModule.
        this.provideCircleDetailViewProvider =
                CircleDetailModule_ProvideViewFactory.create(builder.circleDetailPresenterModule);

        // builder.shareModule is read here, so build() likewise requires a ShareModule.
        this.provideSharePolicyProvider =
                ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

        // Yields CircleShareDataSource, built with a no-op injector from the Application.
        this.circleSearchBeanGreenDaoProvider =
                CircleShareDataSource_Factory.create(MembersInjectors.noOp(), bindApplicationProvider);

        // LocalStore provider feeding the circle repository injector; it gets a no-op injector
        // like the DAOs.
        this.baseCircleRepositoryDepProvider =
                LocalStore_Factory.create(
                        MembersInjectors.noOp(),
                        bindApplicationProvider);
        // BaseCircleRepositoryFactory.create returns a MembersInjector for BaseCircleRepository,
        // not a provider. CircleRepositoryFactory below pairs it with the service manager to yield
        // repository instances.
        this.baseCircleRepositoryMembersInjector =
                BaseCircleRepositoryFactory.create(
                        bindApplicationProvider,
                        userInfoRepositoryProvider,
                        circlePostCommentBeanGreenDaoProvider,
                        baseCircleRepositoryDepProvider);

        this.baseCircleRepositoryProvider =
                CircleRepositoryFactory.create(
                        baseCircleRepositoryMembersInjector,
                        serviceManagerProvider);

        // Assembled last among the providers because it takes the presenter injector, the view,
        // both circle post DAOs, the share policy, the share data source, the circle info DAO and
        // the circle repository. No caching wrapper is applied here, so whether repeated get()
        // calls share a presenter is up to CircleDetailPresenter_Factory.
        this.circleDetailPresenterProvider = CircleDetailPresenter_Factory.create(
                circleDetailPresenterMembersInjector,
                provideCircleDetailViewProvider,
                circlePostCommentBeanGreenDaoProvider,
                circlePostListBeanGreenDaoProvider,
                provideSharePolicyProvider,
                circleSearchBeanGreenDaoProvider,
                circleInfoGreenDaoProvider,
                baseCircleRepositoryProvider);

        // All three view injectors take the same presenter provider, so the activity, fragment and
        // base fragment each get their presenter from one factory.
        this.circleDetailActivityMembersInjector =
                CircleDetailActivityMembersInjector.create(this.circleDetailPresenterProvider);

        this.circleDetailFragmentMembersInjector =
                CircleDetailFragment_MembersInjector.create(this.circleDetailPresenterProvider);

       // Uses the injector from this package, which null-checks the fragment before setting its
       // presenter field.
       this.baseCircleDetailFragmentMembersInjector =
                BaseCircleDetailFragmentMembersInjector.create(this.circleDetailPresenterProvider);

    }

    /**
     * Forwards to the injector built in initialize; the activity instance is passed straight
     * through.
     */
    @Override
    public void inject(CircleDetailActivity injectData) {
        circleDetailActivityMembersInjector.injectMembers(injectData);
    }

    @Override
    public void inject(CircleDetailFragment injectData) {
        circleDetailFragmentMembersInjector.injectMembers(injectData);
    }

    /**
     * A null base fragment ends in NullPointerException from the check in
     * BaseCircleDetailFragmentMembersInjector.
     */
    @Override
    public void inject(CircleDetailBaseFragment injectData) {
        baseCircleDetailFragmentMembersInjector.injectMembers(injectData);
    }

    /**
     * Collects the three required dependencies. The setters return this for chaining and may be
     * called in any order; a later call replaces an earlier value.
     */
    public static final class CircleDetailComponentBuilder {

        private CircleDetailModule circleDetailPresenterModule;

        private ShareModule shareModule;

        private AppComponent appComponent;

        private CircleDetailComponentBuilder() {
        }

        /**
         * Fails fast with IllegalStateException naming the first missing dependency, checked in
         * the order module, share module, app component. For example, a builder given only
         * appComponent reports CircleDetailModule.
         */
        public CircleDetailComponent build() {
            if (circleDetailPresenterModule == null) {
                throw new IllegalStateException(
                        CircleDetailModule.class.getCanonicalName() + " must be set");
            }

            if (shareModule == null) {
                throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new DaggerCircleDetailComponent(this);
        }

        public CircleDetailComponentBuilder circleDetailPresenterModule(
                CircleDetailModule circleDetailPresenterModule) {
            // Preconditions.checkNotNull throws NullPointerException for null, so a null module is
            // rejected here rather than in build().
            this.circleDetailPresenterModule = Preconditions.checkNotNull(circleDetailPresenterModule);
            return this;
        }

        public CircleDetailComponentBuilder shareModule(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }

        public CircleDetailComponentBuilder appComponent(AppComponent appComponent) {
            // A null AppComponent is rejected here too; both delegating factories in initialize
            // depend on this value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
