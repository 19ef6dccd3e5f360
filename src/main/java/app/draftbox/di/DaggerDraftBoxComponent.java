/*
 * Builds the object graph for the draft box screen. A Builder collects an AppComponent and a
 * DraftBoxModule, build checks both and constructs the component, and initialize wires every
 * provider. Application and RemoteServiceManager come from the AppComponent through small
 * anonymous factories. DAO providers are built from the application, repositories from DAO
 * providers plus the service manager, and the presenter from the repositories plus the view taken
 * from the module. Calling inject on a DraftBoxFragment then pulls the whole chain: fragment
 * injector, presenter factory, view factory and presenter members injector.
 */
package app.draftbox.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.draftbox.DraftBoxComponent;
import com.evratix.thinksnsplus.modules.draftbox.DraftBoxContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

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
import app.di.dao.DigBeanGreenDao;
import app.di.dao.DigBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FollowFansBeanGreenDao;
import app.di.dao.FollowFansBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.MessageItemBeanGreenDao;
import app.di.dao.MessageItemBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QuestionDraftBeanGreenDao;
import app.di.dao.QuestionDraftBeanGreenDaoFactory;
import app.di.dao.SearchHistoryBeanGreenDao;
import app.di.dao.SearchHistoryBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopicBeanGreenDao;
import app.di.dao.TopicBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

/**
 * Each field below is written once in initialize and only read afterwards. Several names differ
 * from the type they hold, for example executorFactoryProvider holds a DynamicToolBeanGreenDao
 * provider and sessionProvider holds a WalletBeanGreenDao provider, so go by the declared type
 * when tracing.
 */
public final class DaggerDraftBoxComponent implements DraftBoxComponent {
    private Provider<Application> applicationProvider;
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    private Provider<TopicBeanGreenDao> topicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanGreenDao> dynamicDetailBeanGreenDaoProvider;
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;
    private Provider<DigBeanGreenDao> digBeanGreenDaoProvider;
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;
    private Provider<FollowFansBeanGreenDao> followFansBeanGreenDaoProvider;
    private Provider<SearchHistoryBeanGreenDao> searchHistoryBeanGreenDaoProvider;
    private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<PostDraftBeanGreenDao> postDraftBeanGreenDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    /**
     * Only CirclePostListBeanGreenDao gets a real members injector; the other DAO factories
     * receive a no-op one.
     */
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembers;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<MessageItemBeanGreenDao> messageItemBeanGreenDaoProvider;
    private Provider<QuestionDraftBeanGreenDao> questionDraftBeanGreenDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDraftBeanGreenDaoProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepositoryMembers;
    private Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private MembersInjector<CommentRepository> cacheRepositoryMembers;
    private Provider<CommentRepository> cacheRepositoryProvider;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<ApiServiceProvider> serviceManagerRefProvider;
    private Provider<WalletBeanGreenDao> sessionProvider;
    private Provider<SystemRepository> systemRepositoryProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembers;
    private Provider<AuthRepository2> draftBoxRepositoryProvider;
    private MembersInjector<AuthRepository2> draftBoxRepositoryMembers;
    private Provider<DraftBoxContract.View> draftBoxViewProvider;
    private Provider<DraftBoxPresenter> draftBoxPresenterProvider;
    private MembersInjector<DraftBoxPresenter> draftBoxPresenterMembers;
    private MembersInjector<DraftBoxFragment> draftBoxFragmentMembers;

    /**
     * Private, so the only way to get an instance is Builder.build, which has already checked that
     * both required inputs are present.
     */
    private DaggerDraftBoxComponent(final Builder builder) {
        this.initialize(builder);
    }

    /**
     * Each create call captures the provider values held in the fields at that moment, so a field
     * must be assigned before the line that passes it on. Moving a line above its inputs would
     * hand a null provider to the factory, which fails only when get is first called.
     */
    private void initialize(final Builder builder) {
        // Reads the AppComponent from the builder once, when this factory is built. On each get it
        // asks that component for the Application and throws a NullPointerException with the given
        // message if the result is null.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = Builder.appComponentOf(builder);

            @Override
            public Application get() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Every DAO factory in this run gets Dagger's no-op members injector and the application
        // provider as its only inputs.
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.topicBeanGreenDaoProvider = TopicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicDetailBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicCommentBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.digBeanGreenDaoProvider = DigBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.systemConversationBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.followFansBeanGreenDaoProvider = FollowFansBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.searchHistoryBeanGreenDaoProvider = SearchHistoryBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.groupInfoBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.postDraftBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // CirclePostListBeanGreenDao takes a CirclePostCommentBeanGreenDao provider through its
        // members injector. That injector is built from the comment DAO provider assigned on the
        // line above and is then passed to the list DAO's factory.
        this.circlePostListBeanGreenDaoMembers = CirclePostListBeanGreenDao_MembersInjector.create(this.circlePostCommentBeanGreenDaoProvider);
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(this.circlePostListBeanGreenDaoMembers, this.applicationProvider);
        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.messageItemBeanGreenDaoProvider = MessageItemBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.questionDraftBeanGreenDaoProvider = QuestionDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Built with the same factory as answerDigDaoFactoryProvider but as a separate provider
        // object. The two are passed as different arguments further down.
        this.answerDraftBeanGreenDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The members injector for the AuthRepository2 behind draftBoxRepositoryProvider takes the
        // application and the DAO providers built above, which is why it comes after the last of
        // them. sessionProvider is not among them; it is only built further down.
        this.draftBoxRepositoryMembers = DynamicBeanMembersInjector.create(this.applicationProvider, this.dynamicBeanGreenDaoProvider, this.dynamicDetailBeanV2GreenDaoProvider, this.topicBeanGreenDaoProvider, this.dynamicDetailBeanGreenDaoProvider, this.executorFactoryProvider, this.dynamicCommentBeanGreenDaoProvider, this.digBeanGreenDaoProvider, this.configFactoryProvider, this.systemConversationBeanGreenDaoProvider, this.followFansBeanGreenDaoProvider, this.searchHistoryBeanGreenDaoProvider, this.groupInfoBeanGreenDaoProvider, this.userInfoBeanGreenDaoProvider, this.postDraftBeanGreenDaoProvider, this.answerDigDaoFactoryProvider, this.userTagBeanGreenDaoProvider, this.circlePostListBeanGreenDaoProvider, this.circlePostCommentBeanGreenDaoProvider, this.circleInfoGreenDaoProvider, this.messageItemBeanGreenDaoProvider, this.questionDraftBeanGreenDaoProvider, this.answerDraftBeanGreenDaoProvider);

        // Same pattern as the application factory: the service manager is taken from the
        // AppComponent on each get, and a null result throws.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = Builder.appComponentOf(builder);

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The repositories are chained in dependency order. The AuthRepository2 provider feeds the
        // UserInfoRepository2 injector, and that provider feeds the injector of the
        // CommentRepository in cacheRepositoryProvider. Each repository factory also gets the
        // service manager.
        this.draftBoxRepositoryProvider = AuthRepositoryFactory.create(this.draftBoxRepositoryMembers, this.serviceManagerProvider);
        // Wraps the service manager provider as an ApiServiceProvider source; its only consumer is
        // the user info repository injector on the next line.
        this.serviceManagerRefProvider = ApiServiceFactory.create(this.serviceManagerProvider);
        this.userInfoRepositoryMembers = CertificationDetailHolder.create(this.userInfoBeanGreenDaoProvider, this.dynamicBeanGreenDaoProvider, this.draftBoxRepositoryProvider, this.applicationProvider, this.serviceManagerRefProvider);
        this.userInfoRepositoryProvider = UserInfoRepositoryFactory.create(this.userInfoRepositoryMembers, this.serviceManagerProvider);
        this.cacheRepositoryMembers = CacheRepositoryMembers.create(this.userInfoRepositoryProvider);
        this.cacheRepositoryProvider = CommentRepositoryFactory.create(this.cacheRepositoryMembers, this.serviceManagerProvider);
        this.sessionProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The SystemRepository injector gets the user info and system conversation DAOs, and its
        // factory also takes the service manager and the application.
        this.systemRepositoryMembers = SystemRepositoryFactory2.create(this.userInfoBeanGreenDaoProvider, this.systemConversationBeanGreenDaoProvider);
        this.systemRepositoryProvider = SystemRepositoryFactory.create(this.systemRepositoryMembers, this.serviceManagerProvider, this.applicationProvider);
        // The presenter injector receives ten providers: the application, three repositories and
        // six DAO providers, including both answer draft providers.
        this.draftBoxPresenterMembers = DraftBoxPresenterMembersInjector.create(this.applicationProvider, this.draftBoxRepositoryProvider, this.cacheRepositoryProvider, this.userInfoBeanGreenDaoProvider, this.sessionProvider, this.systemRepositoryProvider, this.postDraftBeanGreenDaoProvider, this.answerDigDaoFactoryProvider, this.questionDraftBeanGreenDaoProvider, this.answerDraftBeanGreenDaoProvider);
        // The view comes from the module stored in the builder. DraftBoxViewFactory calls
        // provideView on each get, so the presenter receives the view that was given to the
        // module's constructor.
        this.draftBoxViewProvider = DraftBoxViewFactory.create(Builder.draftBoxModuleOf(builder));
        // The presenter factory needs both the fully wired members injector and the view provider,
        // and the fragment injector on the next line in turn needs this presenter provider.
        this.draftBoxPresenterProvider = DraftBoxPresenterFactory.create(this.draftBoxPresenterMembers, this.draftBoxViewProvider);
        this.draftBoxFragmentMembers = DraftBoxFragmentMembersInjector.create(this.draftBoxPresenterProvider);
    }

    /**
     * Entry point: set both appComponent and draftBoxModule on the returned builder, then call
     * build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills the fragment's presenter field. Each call asks the presenter provider again, which
     * through DraftBoxPresenterFactory constructs a new DraftBoxPresenter.
     */
    @Override
    public void inject(DraftBoxFragment injectData) {
        draftBoxFragmentMembers.injectMembers(injectData);
    }

    public static final class Builder {
        private DraftBoxModule draftBoxModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * These static accessors let the component's anonymous factories and the view factory read
         * the builder's fields during initialize.
         */
        public static AppComponent appComponentOf(Builder builder) {
            return builder.appComponent;
        }

        public static DraftBoxModule draftBoxModuleOf(Builder builder) {
            return builder.draftBoxModule;
        }

        /**
         * Rejects null immediately with a NullPointerException; calling it again replaces the
         * stored component.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DraftBoxComponent build() {
            // The module is checked before the component, so if neither is set, the error names
            // DraftBoxModule.
            if (this.draftBoxModule == null) {
                throw new IllegalStateException(DraftBoxModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerDraftBoxComponent(this);
            }
        }

        /**
         * Null is rejected here just as in appComponent, so build's own checks only catch a setter
         * that was never called.
         */
        public Builder draftBoxModule(DraftBoxModule draftBoxPresenterModule) {
            this.draftBoxModule = Preconditions.checkNotNull(draftBoxPresenterModule);
            return this;
        }
    }
}
