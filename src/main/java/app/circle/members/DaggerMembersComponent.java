/*
 * Wires the object graph that injects a MembersListActivity. A caller obtains a Builder, supplies
 * an AppComponent and a MembersPresenterModule, and calls build(). The constructor then runs
 * initialize once, which turns the parent component's Application and RemoteServiceManager into
 * providers and chains them through DAO factories, repository injectors and repository factories
 * up to a MembersPresenter provider. inject(activity) passes the activity to the last injector in
 * that chain. Nothing in this class caches a provided object, so every lookup goes back through
 * the factory chain.
 */
package app.circle.members;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.manager.members.MembersComponent;
import com.evratix.thinksnsplus.modules.circle.manager.members.MembersContract;
import com.evratix.thinksnsplus.modules.circle.manager.members.MembersListActivity;
import com.evratix.thinksnsplus.modules.circle.manager.members.MembersPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.BaseCircleDep;
import app.di.dao.BaseCircleRepositoryDep;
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
import app.di.dao.DigedBeanGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao_Factory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FollowFansBeanGreenDao;
import app.di.dao.FollowFansBeanGreenDao_Factory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao_Factory;
import app.di.dao.InfoListBeanGreenDao;
import app.di.dao.InfoListBeanGreenDao_Factory;
import app.di.dao.MusicAlbumBeanGreenDao;
import app.di.dao.MusicAlbumBeanGreenDao_Factory;
import app.di.dao.QaListInfoBeanGreenDao;
import app.di.dao.QaListInfoBeanGreenDao_Factory;
import app.di.dao.RechargeBeanGreenDao;
import app.di.dao.RechargeBeanGreenDao_Factory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao_Factory;
import app.di.dao.TopicBeanGreenDao;
import app.di.dao.TopicBeanGreenDao_Factory;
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
import app.di.factory.BaseCircleRepositoryProvider;
import app.di.factory.BaseCircleRepositoryFactory;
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
 * All fields are set in initialize, which runs from the constructor, and none is reassigned
 * afterwards.
 */
public final class DaggerMembersComponent implements MembersComponent {
    private Provider<Application> applicationProvider;
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    private Provider<TopicBeanGreenDao> topicBeanGreenDaoProvider;
    private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;
    /**
     * Built by the same factory as dynamicToolBeanGreenDaoProvider below; the two are separate
     * provider objects passed in separate argument slots of DynamicBeanMembersInjector.create.
     */
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<DynamicToolBeanGreenDao> dynamicToolBeanGreenDaoProvider;
    private Provider<CommentedBeanGreenDao> commentedBeanGreenDaoProvider;
    /**
     * Built by the same factory as commentedBeanGreenDaoProvider; like that pair above, the two
     * fill separate argument slots.
     */
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;
    private Provider<FollowFansBeanGreenDao> followFansBeanGreenDaoProvider;
    private Provider<RechargeBeanGreenDao> rechargeBeanGreenDaoProvider;
    private Provider<InfoListBeanGreenDao> infoListBeanGreenDaoProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<QaListInfoBeanGreenDao> qaListInfoBeanGreenDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    /**
     * Fills a CirclePostListBeanGreenDao with the circle post comment DAO; it is the only DAO
     * injector here that is not MembersInjectors.noOp().
     */
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;
    private Provider<MusicAlbumBeanGreenDao> musicAlbumBeanGreenDaoProvider;
    private Provider<DigedBeanGreenDao> digedBeanGreenDaoProvider;
    /**
     * Built by DynamicBeanMembersInjector.create from the application and all the DAO providers
     * above, then handed to AuthRepositoryFactory.
     */
    private MembersInjector<AuthRepository2> authRepository2MembersInjector;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository2> authRepositoryProvider;
    private Provider<ApiServiceProvider> apiServiceProviderProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;
    private Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<BaseCircleDep> baseCircleDepProvider;
    private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;
    private Provider<BaseCircleRepository> baseCircleRepositoryProvider;
    private MembersInjector<MembersPresenter> membersPresenterMembersInjector;
    private Provider<MembersContract.View> membersViewProvider;
    private Provider<MembersPresenter> membersPresenterProvider;
    private MembersInjector<MembersListActivity> membersListActivityMembersInjector;

    /**
     * Collects the two inputs the component needs; both setters reject null at once, and build()
     * checks that each has been set.
     */
    public static final class Builder {
        private MembersPresenterModule membersPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException right away, so a null parent is reported at
            // this setter and not later at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public MembersComponent build() {
            // The module is checked before the parent component, so when neither has been set the
            // error names MembersPresenterModule.
            if (this.membersPresenterModule == null) {
                throw new IllegalStateException(MembersPresenterModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                // Reached only when both inputs are present; the constructor builds the whole
                // provider graph in one go.
                return new DaggerMembersComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        public Builder membersPresenterModule(MembersPresenterModule membersPresenterModule) {
            // Rejects null immediately, the same way the parent component setter does.
            this.membersPresenterModule = Preconditions.checkNotNull(membersPresenterModule);
            return this;
        }
    }

    /**
     * Order matters here: each create call captures the current value of the fields passed to it,
     * so a provider must be assigned before any line that passes it on. Moving a line above one of
     * its inputs would capture null, and the failure would only show when get() is called.
     */
    private void initialize(final Builder builder) {
        // Adapts the parent component into a Provider: it keeps the builder's AppComponent and
        // asks it for the Application on every get() without caching the result.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public Application get() {
                // A null Application from the parent raises NullPointerException with this message
                // when a dependent provider calls get(), not when the component is built.
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Every DAO factory below receives the same Application provider; the ones given
        // MembersInjectors.noOp() do no field injection on the DAO they build.
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.topicBeanGreenDaoProvider = TopicBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicCommentBeanGreenDaoProvider = DynamicCommentBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicToolBeanGreenDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentedBeanGreenDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.systemConversationBeanGreenDaoProvider = SystemConversationBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.followFansBeanGreenDaoProvider = FollowFansBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.rechargeBeanGreenDaoProvider = RechargeBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.infoListBeanGreenDaoProvider = InfoListBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.qaListInfoBeanGreenDaoProvider = QaListInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Created after the comment DAO provider it uses and before the list DAO factory that
        // takes it, which is why these three assignments stay in this order.
        this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(this.circlePostCommentBeanGreenDaoProvider);
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(this.circlePostListBeanGreenDaoMembersInjector, this.applicationProvider);
        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.groupInfoBeanGreenDaoProvider = GroupInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.musicAlbumBeanGreenDaoProvider = MusicAlbumBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.digedBeanGreenDaoProvider = DigedBeanGreenDao_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The twenty-three providers are positional and two pairs share a type (two
        // DynamicToolBeanGreenDao and two CommentedBeanGreenDao providers), so swapping within
        // such a pair would still compile; the order has to match the create signature.
        this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(this.applicationProvider, this.dynamicBeanGreenDaoProvider, this.dynamicDetailBeanV2GreenDaoProvider, this.topicBeanGreenDaoProvider, this.dynamicCommentBeanGreenDaoProvider, this.executorFactoryProvider, this.dynamicToolBeanGreenDaoProvider, this.commentedBeanGreenDaoProvider, this.configFactoryProvider, this.systemConversationBeanGreenDaoProvider, this.followFansBeanGreenDaoProvider, this.rechargeBeanGreenDaoProvider, this.infoListBeanGreenDaoProvider, this.userInfoBeanGreenDaoProvider, this.qaListInfoBeanGreenDaoProvider, this.answerDigDaoFactoryProvider, this.userTagBeanGreenDaoProvider, this.circlePostListBeanGreenDaoProvider, this.circlePostCommentBeanGreenDaoProvider, this.circleInfoGreenDaoProvider, this.groupInfoBeanGreenDaoProvider, this.musicAlbumBeanGreenDaoProvider, this.digedBeanGreenDaoProvider);
        // Same adapter pattern as the Application provider, for the parent's RemoteServiceManager.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Combines the DAO-filled injector above with the service manager; every repository below
        // that needs authentication reaches it through this provider.
        this.authRepositoryProvider = AuthRepositoryFactory.create(this.authRepository2MembersInjector, this.serviceManagerProvider);
        this.apiServiceProviderProvider = ApiServiceFactory.create(this.serviceManagerProvider);
        // The user-info repository takes the auth repository provider, so the auth assignment must
        // come first; the comment repository in turn takes the user-info repository provider.
        this.userInfoRepository2MembersInjector = CertificationDetailHolder.create(this.userInfoBeanGreenDaoProvider, this.dynamicBeanGreenDaoProvider, this.authRepositoryProvider, this.applicationProvider, this.apiServiceProviderProvider);
        this.userInfoRepositoryProvider = UserInfoRepositoryFactory.create(this.userInfoRepository2MembersInjector, this.serviceManagerProvider);
        this.commentRepositoryMembersInjector = CacheRepositoryMembers.create(this.userInfoRepositoryProvider);
        this.commentRepositoryProvider = CommentRepositoryFactory.create(this.commentRepositoryMembersInjector, this.serviceManagerProvider);
        // The wallet DAO is used only by the presenter injector, not by any repository built here.
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The system repository draws on the user-info and system-conversation DAOs built earlier,
        // and its factory adds both parent services.
        this.systemRepositoryMembersInjector = SystemRepositoryFactory2.create(this.userInfoBeanGreenDaoProvider, this.systemConversationBeanGreenDaoProvider);
        this.systemRepositoryProvider = SystemRepositoryFactory.create(this.systemRepositoryMembersInjector, this.serviceManagerProvider, this.applicationProvider);
        // The circle repository chain: a dependency object built with a no-op injector, then an
        // injector taking the application, user-info repository, circle post comment DAO and that
        // dependency, then a factory adding the service manager.
        this.baseCircleDepProvider = BaseCircleRepositoryDep.create(MembersInjectors.noOp(), this.applicationProvider);
        this.baseCircleRepositoryMembersInjector = BaseCircleRepositoryFactory.create(this.applicationProvider, this.userInfoRepositoryProvider, this.circlePostCommentBeanGreenDaoProvider, this.baseCircleDepProvider);
        this.baseCircleRepositoryProvider = BaseCircleRepositoryProvider.create(this.baseCircleRepositoryMembersInjector, this.serviceManagerProvider);
        // Argument order matches the MembersPresenter_MembersInjector constructor: context, auth,
        // comment, user-info DAO, wallet DAO, system, circle.
        this.membersPresenterMembersInjector = MembersPresenter_MembersInjector.create(this.applicationProvider, this.authRepositoryProvider, this.commentRepositoryProvider, this.userInfoBeanGreenDaoProvider, this.walletBeanGreenDaoProvider, this.systemRepositoryProvider, this.baseCircleRepositoryProvider);
        // The module is read from the builder only here, so changing the builder's module after
        // build() does not affect this component.
        this.membersViewProvider = MembersPresenterModule_ProvideViewFactory.create(builder.membersPresenterModule);
        // Neither this provider nor the ones feeding it are cached here, so each get() constructs
        // a new MembersPresenter and re-runs its field injection.
        this.membersPresenterProvider = MembersPresenter_Factory.create(this.membersPresenterMembersInjector, this.membersViewProvider);
        this.membersListActivityMembersInjector = MembersListActivity_MembersInjector.create(this.membersPresenterProvider);
    }

    /**
     * The Builder constructor is private, so this is the only way to obtain one from outside.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MembersListActivity membersListActivity) {
        this.membersListActivityMembersInjector.injectMembers(membersListActivity);
    }

    /**
     * Private: construction goes through Builder.build(), which has already checked both inputs.
     */
    private DaggerMembersComponent(Builder builder) {
        initialize(builder);
    }
}
