/*
 * Builds the search-friends object graph by hand. The builder must be given an AppComponent and a
 * SearchFriendsPresenterModule. The constructor then creates providers in dependency order: first
 * the Application-backed local stores, then the AuthRepository, API service, user info, comment,
 * system and friends repositories, and last the presenter and the activity injector. Everything
 * feeds SearchFriendsPresenterMembersInjector and SearchFriendsPresenterFactory, and their result
 * is memoized once per component instance. After build, inject is the only entry point, and it
 * passes the activity to the activity members injector.
 */
package app.main.core.modules.home.mine.friends.search;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.home.mine.friends.search.SearchFriendsActivity;
import com.evratix.thinksnsplus.modules.home.mine.friends.search.SearchFriendsComponent;
import com.evratix.thinksnsplus.modules.home.mine.friends.search.SearchFriendsContract;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.ChatGroupBeanGreenDao;
import app.di.dao.ChatGroupBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.factory.AuthRepository2;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.main.core.data.source.local.LocationBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceProvider;
import app.main.core.data.source.repository.ApiServiceProviderFactory;
import app.main.core.data.source.repository.AuthRepository;
import app.di.factory.AuthRepositoryFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.main.core.data.source.repository.BaseFriendsRepository;
import app.main.core.data.source.repository.BaseFriendsRepositoryFactory;
import app.main.core.data.source.repository.BaseFriendsRepositoryMembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import app.di.factory.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;

/**
 * Wires the local stores and repositories for the search-friends presenter and injects the activity.
 */
public final class SearchFriendsComponentImpl implements SearchFriendsComponent {

    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<ApiServiceProvider> apiServiceProviderProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<ChatGroupBeanGreenDao> chatGroupBeanGreenDaoProvider;
    private MembersInjector<BaseFriendsRepository> baseFriendsRepositoryMembersInjector;
    private Provider<BaseFriendsRepository> baseFriendsRepositoryProvider;
    private MembersInjector<SearchFriendsPresenter> searchFriendsPresenterMembersInjector;
    private Provider<SearchFriendsContract.View> provideViewProvider;
    /**
     * Assigned a DoubleCheck provider in the constructor, so one component instance hands out a
     * single presenter.
     */
    private Provider<SearchFriendsPresenter> searchFriendsPresenterProvider;
    private MembersInjector<SearchFriendsActivity> searchFriendsActivityMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    /**
     * This field is typed as a TopDynamicBeanGreenDao provider. Fields in this block are best
     * matched by their declared type, which is how the constructor fills them.
     */
    private Provider<TopDynamicBeanGreenDao> followFansBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanGreenDao> dynamicCommentBeanGreenDaoProvider;
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<DynamicCommentBeanGreenDao> digedBeanGreenDaoProvider;
    private Provider<DigedBeanGreenDao> commentedBeanGreenDaoProvider;
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;
    private Provider<GroupInfoBeanGreenDao> infoListBeanGreenDaoProvider;
    private Provider<RechargeSuccessBeanGreenDao> sendDynamicDataBeanGreenDaoProvider;
    private Provider<InfoListDataBeanGreenDao> groupInfoBeanGreenDaoProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<QAPublishBeanGreenDao> musicAlbumBeanGreenDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<MusicAlbumListBeanGreenDao> questionBeanGreenDaoProvider;
    private Provider<PostDraftBeanGreenDao> rechargeBeanGreenDaoProvider;
    private Provider<LocationBeanGreenDao> locationBeanGreenDaoProvider;
    /**
     * Built from DynamicBeanMembersInjector with the Application provider and twenty-two store
     * providers. It is consumed by AuthRepositoryFactory.
     */
    private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

    private SearchFriendsComponentImpl(final Builder builder) {
        // The Application provider keeps only the AppComponent copied from the builder and asks it
        // again on every get. A null answer throws NullPointerException with the given message, so
        // null never reaches the store factories.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each plain store factory gets a no-op members injector, so the Application provider is
        // its only input. Every one of these fields must be assigned before the AuthRepository2
        // injector below reads them, or it would receive null providers.
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.followFansBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicCommentBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.digedBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentedBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.systemConversationBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.infoListBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.sendDynamicDataBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.groupInfoBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.musicAlbumBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // CirclePostListBeanGreenDao is the one store here with a real members injector, and that
        // injector is fed by the circle post comment store. The comment store provider must
        // therefore be assigned first: until assignment the field is null, and null would be
        // passed.
        this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(this.circlePostCommentBeanGreenDaoProvider);
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(this.circlePostListBeanGreenDaoMembersInjector, this.applicationProvider);
        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.questionBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.rechargeBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The InfoDraftBeanGreenDao factory is held in a local and also stored in
        // locationBeanGreenDaoProvider. The local is what the AuthRepository2 injector receives.
        Factory<InfoDraftBeanGreenDao> locationBeanGreenDaoFactory = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.locationBeanGreenDaoProvider = locationBeanGreenDaoFactory;
        // Gathers the Application provider and the twenty-two store providers into one injector.
        // The arguments are positional, so any reordering must follow the parameter list of
        // DynamicBeanMembersInjector.create.
        this.authRepositoryMembersInjector = DynamicBeanMembersInjector.create(this.applicationProvider, this.dynamicBeanGreenDaoProvider, this.dynamicDetailBeanV2GreenDaoProvider, this.followFansBeanGreenDaoProvider, this.dynamicCommentBeanGreenDaoProvider, this.executorFactoryProvider, this.digedBeanGreenDaoProvider, this.commentedBeanGreenDaoProvider, this.configFactoryProvider, this.systemConversationBeanGreenDaoProvider, this.infoListBeanGreenDaoProvider, this.sendDynamicDataBeanGreenDaoProvider, this.groupInfoBeanGreenDaoProvider, this.userInfoBeanGreenDaoProvider, this.musicAlbumBeanGreenDaoProvider, this.answerDigDaoFactoryProvider, this.userTagBeanGreenDaoProvider, this.circlePostListBeanGreenDaoProvider, this.circlePostCommentBeanGreenDaoProvider, this.circleInfoGreenDaoProvider, this.questionBeanGreenDaoProvider, this.rechargeBeanGreenDaoProvider, locationBeanGreenDaoFactory);
        // Raw Factory type. Like the Application provider, it asks appComponent for the
        // RemoteServiceManager on every get and rejects null.
        Factory serviceManagerFactory = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.serviceManagerProvider = serviceManagerFactory;
        // AuthRepository is built from the AuthRepository2 injector plus the service manager
        // factory. The raw Factory locals here and below are each stored in a typed field and also
        // passed on directly, so the field and the local are the same provider object.
        Factory authRepositoryFactory = AuthRepositoryFactory.create(this.authRepositoryMembersInjector, serviceManagerFactory);
        this.authRepositoryProvider = authRepositoryFactory;
        // The API service provider depends only on the service manager, so it can be created as
        // soon as that factory exists.
        Factory apiServiceProviderFactory = ApiServiceProviderFactory.create(this.serviceManagerProvider);
        this.apiServiceProviderProvider = apiServiceProviderFactory;
        // The user info repository injector needs the user store, the dynamic store,
        // AuthRepository, Application and the API service provider. That is why it comes after all
        // of them.
        this.userInfoRepositoryMembersInjector = UserInfoRepositoryMembersInjector.create(this.userInfoBeanGreenDaoProvider, this.dynamicBeanGreenDaoProvider, authRepositoryFactory, this.applicationProvider, apiServiceProviderFactory);
        Factory userInfoRepositoryFactory = UserInfoRepositoryFactory.create(this.userInfoRepositoryMembersInjector, this.serviceManagerProvider);
        this.userInfoRepositoryProvider = userInfoRepositoryFactory;
        // Comment repository injection takes the user info repository provider, so it must follow
        // it.
        this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryFactory);
        this.commentRepositoryProvider = CommentRepositoryFactory.create(this.commentRepositoryMembersInjector, this.serviceManagerProvider);
        // Only the presenter injector uses the wallet store, so it just has to exist before that
        // injector is created.
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The system repository is injected with the user store and the system conversation store,
        // and it is constructed with the service manager and the Application.
        this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(this.userInfoBeanGreenDaoProvider, this.systemConversationBeanGreenDaoProvider);
        Factory systemRepositoryFactory = SystemRepositoryFactory.create(this.systemRepositoryMembersInjector, this.serviceManagerProvider, this.applicationProvider);
        this.systemRepositoryProvider = systemRepositoryFactory;
        // Only the friends repository injector uses the chat group store in this graph.
        Factory chatGroupBeanGreenDaoFactory = ChatGroupBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.chatGroupBeanGreenDaoProvider = chatGroupBeanGreenDaoFactory;
        // The friends repository gets the API service provider, the user store and the chat group
        // store, and is constructed with the service manager.
        this.baseFriendsRepositoryMembersInjector = BaseFriendsRepositoryMembersInjector.create(this.apiServiceProviderProvider, this.userInfoBeanGreenDaoProvider, chatGroupBeanGreenDaoFactory);
        Factory baseFriendsRepositoryFactory = BaseFriendsRepositoryFactory.create(this.baseFriendsRepositoryMembersInjector, this.serviceManagerProvider);
        this.baseFriendsRepositoryProvider = baseFriendsRepositoryFactory;
        // The presenter injector receives seven providers. The system and friends repositories are
        // passed as their raw locals, which are the same objects stored in the fields above.
        this.searchFriendsPresenterMembersInjector = SearchFriendsPresenterMembersInjector.create(this.applicationProvider, this.authRepositoryProvider, this.commentRepositoryProvider, this.userInfoBeanGreenDaoProvider, this.walletBeanGreenDaoProvider, systemRepositoryFactory, baseFriendsRepositoryFactory);
        // The view comes from the module held by the builder. build has already ensured the module
        // is set, and SearchFriendsViewFactory also rejects a null view at get time.
        Factory searchFriendsViewFactory = SearchFriendsViewFactory.create(builder.presenterModule);
        this.provideViewProvider = searchFriendsViewFactory;
        // DoubleCheck memoizes the presenter. The first get constructs it with the view and runs
        // member injection, and every later get returns that same instance for the life of this
        // component.
        this.searchFriendsPresenterProvider = DoubleCheck.provider(SearchFriendsPresenterFactory.create(this.searchFriendsPresenterMembersInjector, searchFriendsViewFactory));
        // The activity injector receives the memoized provider rather than the bare
        // SearchFriendsPresenterFactory.
        this.searchFriendsActivityMembersInjector = SearchFriendsActivityMembersInjector.create(this.searchFriendsPresenterProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SearchFriendsActivity searchFriendsActivity) {
        // The constructor never calls get on the presenter provider. The presenter is first built
        // when a get happens, which is through this injection path.
        this.searchFriendsActivityMembersInjector.injectMembers(searchFriendsActivity);
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once with
     * NullPointerException, and build rejects a missing input with IllegalStateException.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private SearchFriendsPresenterModule presenterModule;

        private Builder() {}

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SearchFriendsComponent build() {
            // The module is checked before the AppComponent. If neither setter was called, the
            // error names SearchFriendsPresenterModule.
            if (this.presenterModule == null) {
                throw new IllegalStateException(SearchFriendsPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                // The constructor reads appComponent and presenterModule straight from this
                // builder.
                return new SearchFriendsComponentImpl(this);
            }
        }

        public Builder setPresenterModule(SearchFriendsPresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }
    }

}
