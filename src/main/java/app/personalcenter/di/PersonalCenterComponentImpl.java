/*
 * Builds the object graph behind the personal-center presenter. Builder collects a ShareModule, a
 * PersonalCenterPresenterModule and an AppComponent, and build constructs the component, whose
 * constructor runs initialize once to chain providers and members injectors field by field. The
 * Application and RemoteServiceManager come from the app component, over twenty storage providers
 * are built on the Application, and repositories are layered on those. All of them feed the
 * presenter's members injector. inject then hands an activity to the activity injector, which
 * draws its presenter from a provider that is cached once per component.
 */
package app.personalcenter.di;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterContract;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterPresenterComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.social.client.data.source.local.ChatDao;
import app.social.client.data.source.local.ChatDaoFactory;
import app.social.client.data.source.local.ChatFactory;
import app.di.dao.ChatGreenDao;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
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
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.social.client.data.source.repository.BaseDynamicRepositoryFactory;
import app.social.client.data.source.repository.BaseDynamicRepositoryMembersInjector;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

/**
 * Every field below is assigned exactly once, inside initialize; after construction only inject
 * reads any of them, through activityMembersInjector.
 */
public final class PersonalCenterComponentImpl implements PersonalCenterPresenterComponent {
    private Provider<RechargeSuccessBeanGreenDao> messageCacheProvider;
    private MembersInjector<AuthRepository2> authRepositoryMembersInjector;
    private Provider<AnswerDraftBeanGreenDao> pushCacheProvider;
    private MembersInjector<CirclePostListBeanGreenDao> dynamicCacheFactory;
    private Provider<PersonalCenterContract.View> viewProvider;
    private Provider<WalletBeanGreenDao> walletCacheProvider;
    private Provider<InfoListDataBeanGreenDao> imageCacheProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<TopDynamicBeanGreenDao> chatCacheProvider;
    private Provider<QAPublishBeanGreenDao> fileCacheProvider;
    private Provider<CirclePostListBeanGreenDao> dynamicCacheProvider;
    private Provider<SystemConversationBeanGreenDao> cacheProvider;
    private MembersInjector<BaseDynamicRepository> dynamicRepositoryFactory;
    private Provider<DynamicDetailBeanV2GreenDao> postCacheProvider;
    private Provider<PostDraftBeanGreenDao> noticeCacheProvider;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private MembersInjector<UserInfoRepository2> shareRepositoryFactory;
    /**
     * Members injector for the presenter, fed by seventeen providers; the presenter factory runs
     * it after it constructs each presenter.
     */
    private MembersInjector<PersonalCenterPresenter> presenterFactory;
    private Provider<Application> applicationProvider;
    private Provider<DynamicBeanGreenDao> userCacheRepositoryProvider;
    private Provider<DynamicDetailBeanGreenDao> groupCacheProvider;
    private Provider<DynamicToolBeanGreenDao> themeCacheProvider;
    private Provider<DynamicCommentBeanGreenDao> settingCacheProvider;
    private Provider<DigedBeanGreenDao> tokenCacheProvider;
    private Provider<CommentedBeanGreenDao> accountCacheProvider;
    private Provider<GroupInfoBeanGreenDao> searchCacheProvider;
    private Provider<UserInfoBeanGreenDao> greenDaoProvider;
    private Provider<UserTagBeanGreenDao> uploadCacheProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    private Provider<MusicAlbumListBeanGreenDao> draftCacheProvider;
    private Provider<InfoDraftBeanGreenDao> topicCacheProvider;
    private Provider<AuthRepository2> shareRepositoryProvider;
    private Provider<ApiServiceProvider> serviceManagerFactory;
    private Provider<UserInfoRepository2> shareRepositoryHolderProvider;
    private MembersInjector<CommentRepository> shareServiceFactory;
    private Provider<CommentRepository> shareServiceProvider;
    private MembersInjector<SystemRepository> userCacheFactory;
    private Provider<SystemRepository> userCacheProvider;
    private Provider<ChatGreenDao> localeCacheProvider;
    private Provider<ChatDao> localeCacheProvider2;
    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    private Provider<SharePolicy> sharePolicyProvider;
    /**
     * Wrapped in DoubleCheck, so the first get builds the presenter and later gets on the same
     * component return that same instance.
     */
    private Provider<PersonalCenterPresenter> presenterProvider;
    private MembersInjector<PersonalCenterActivity> activityMembersInjector;

    /**
     * Collects the three required inputs. Each setter rejects null through Preconditions.checkNotNull, and
     * build checks that every one was set.
     */
    public static final class Builder {
        /**
         * These stay null until the matching setter runs; the setters never store null, so null
         * here means the value was never set.
         */
        private ShareModule shareModule;
        private PersonalCenterPresenterModule presenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        // Static accessors used by the component while wiring the graph.
        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        public static ShareModule getShareModule(Builder builder) {
            return builder.shareModule;
        }

        public static PersonalCenterPresenterModule getPresenterModule(Builder builder) {
            return builder.presenterModule;
        }

        /**
         * Returns this for chaining; a second call simply replaces the earlier value.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setPresenterModule(PersonalCenterPresenterModule personalCenterPresenterModule) {
            this.presenterModule = Preconditions.checkNotNull(personalCenterPresenterModule);
            return this;
        }

        public Builder setShareModule(ShareModule shareModule) {
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }

        /**
         * Checks the inputs in a fixed order (shareModule, then presenterModule, then
         * appComponent) and reports only the first one missing. For example, with only shareModule
         * set, the message names PersonalCenterPresenterModule even though appComponent is also
         * absent. Each successful call makes a new component from the same modules, so two built
         * components hold separate presenter caches.
         */
        public PersonalCenterPresenterComponent build() {
            if (this.shareModule == null) {
                throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
            }
            if (this.presenterModule == null) {
                throw new IllegalStateException(PersonalCenterPresenterModule.class.getCanonicalName() + " must be set");
            }
            // The last check returns on success; falling through to the throw means appComponent
            // was never set.
            if (this.appComponent != null) {
                return new PersonalCenterComponentImpl(this);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
    }

    /**
     * This is the only way to get a Builder, because its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so components come only from Builder.build, which has already checked all three
     * inputs; initialize relies on that.
     */
    private PersonalCenterComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Order matters throughout: each create call receives the current value of the fields it
     * names, so a field read before its assignment would be passed as null. For example,
     * dynamicCacheFactory must be built after circlePostCommentBeanGreenDaoProvider,
     * dynamicCacheProvider after dynamicCacheFactory, and the presenter provider near the end
     * needs nearly everything above it.
     */
    private void initialize(final Builder builder) {
        // Adapter over the app component: the AppComponent is read from the builder once, and each
        // get calls Application() again without caching. A null return becomes a
        // NullPointerException carrying this message.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent;

            {
                this.appComponent = Builder.getAppComponent(builder);
            }

            @Override // javax.inject.Provider
            public Application get() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Most storage providers get MembersInjectors.noOp(), a members injector that does
        // nothing, plus the shared application provider.
        this.userCacheRepositoryProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.postCacheProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.chatCacheProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.groupCacheProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.themeCacheProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.settingCacheProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.tokenCacheProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.accountCacheProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.cacheProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.searchCacheProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.messageCacheProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.imageCacheProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.greenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.fileCacheProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.pushCacheProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.uploadCacheProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // This is the only real members injector among these storage providers:
        // CirclePostListBeanGreenDao is given the circle-post-comment provider, so that provider
        // must already be set.
        this.dynamicCacheFactory = CirclePostListBeanGreenDao_MembersInjector.create(this.circlePostCommentBeanGreenDaoProvider);
        // Receives dynamicCacheFactory instead of noOp, so it must follow the line that builds it.
        this.dynamicCacheProvider = CirclePostListBeanGreenDaoFactory.create(this.dynamicCacheFactory, this.applicationProvider);
        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.draftCacheProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.noticeCacheProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.topicCacheProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Takes the application provider and twenty-two storage providers by position. Its result
        // is passed to AuthRepositoryFactory below, so every provider named here must already be
        // assigned.
        this.authRepositoryMembersInjector = DynamicBeanMembersInjector.create(this.applicationProvider, this.userCacheRepositoryProvider, this.postCacheProvider, this.chatCacheProvider, this.groupCacheProvider, this.themeCacheProvider, this.settingCacheProvider, this.tokenCacheProvider, this.accountCacheProvider, this.cacheProvider, this.searchCacheProvider, this.messageCacheProvider, this.imageCacheProvider, this.greenDaoProvider, this.fileCacheProvider, this.pushCacheProvider, this.uploadCacheProvider, this.dynamicCacheProvider, this.circlePostCommentBeanGreenDaoProvider, this.circleInfoGreenDaoProvider, this.draftCacheProvider, this.noticeCacheProvider, this.topicCacheProvider);
        // Same adapter pattern as above, for the app component's RemoteServiceManager, with a null
        // return rejected the same way.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = Builder.getAppComponent(builder);
            }

            @Override // javax.inject.Provider
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The repository chain starts here: the AuthRepository2 and ApiServiceProvider providers
        // both depend on serviceManagerProvider, which is why that adapter is created just above.
        this.shareRepositoryProvider = AuthRepositoryFactory.create(this.authRepositoryMembersInjector, this.serviceManagerProvider);
        this.serviceManagerFactory = ApiServiceFactory.create(this.serviceManagerProvider);
        // UserInfoRepository2's members injector needs the AuthRepository2 and ApiServiceProvider
        // providers from the two previous lines, so these three lines cannot be reordered.
        this.shareRepositoryFactory = UserInfoRepository2_MembersInjector.create(this.greenDaoProvider, this.userCacheRepositoryProvider, this.shareRepositoryProvider, this.applicationProvider, this.serviceManagerFactory);
        this.shareRepositoryHolderProvider = UserInfoRepositoryFactory.create(this.shareRepositoryFactory, this.serviceManagerProvider);
        // CommentRepository is injected from the UserInfoRepository2 provider, and
        // BaseDynamicRepository below uses that provider too, so shareRepositoryHolderProvider
        // must come first.
        this.shareServiceFactory = CommentRepository_MembersInjector.create(this.shareRepositoryHolderProvider);
        this.shareServiceProvider = CommentRepositoryFactory.create(this.shareServiceFactory, this.serviceManagerProvider);
        // Used only by the presenter injector below, so it can sit anywhere before that line.
        this.walletCacheProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // SystemRepository is injected from the user-info and system-conversation storage
        // providers, then built with the service manager and application providers.
        this.userCacheFactory = SystemRepository_MembersInjector.create(this.greenDaoProvider, this.cacheProvider);
        this.userCacheProvider = SystemRepositoryFactory2.create(this.userCacheFactory, this.serviceManagerProvider, this.applicationProvider);
        // Both chat storage providers are consumed only by the presenter injector.
        this.localeCacheProvider = ChatFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.localeCacheProvider2 = ChatDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // BaseDynamicRepository's injector takes the UserInfoRepository2 provider plus three
        // storage providers built earlier.
        this.dynamicRepositoryFactory = BaseDynamicRepositoryMembersInjector.create(this.shareRepositoryHolderProvider, this.applicationProvider, this.settingCacheProvider, this.postCacheProvider, this.chatCacheProvider);
        this.dynamicRepositoryProvider = BaseDynamicRepositoryFactory.create(this.dynamicRepositoryFactory, this.serviceManagerProvider);
        // Reads the ShareModule stored in the builder; build already rejected a missing one, so
        // this factory gets a non-null module.
        this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(Builder.getShareModule(builder));
        // The argument order must match the parameter list of
        // PersonalCenterPresenterMembersInjector.create.
        this.presenterFactory = PersonalCenterPresenterMembersInjector.create(this.applicationProvider, this.shareRepositoryProvider, this.shareServiceProvider, this.greenDaoProvider, this.walletCacheProvider, this.userCacheProvider, this.userCacheRepositoryProvider, this.postCacheProvider, this.serviceManagerFactory, this.shareRepositoryHolderProvider, this.themeCacheProvider, this.settingCacheProvider, this.groupCacheProvider, this.localeCacheProvider, this.localeCacheProvider2, this.dynamicRepositoryProvider, this.sharePolicyProvider);
        // The view comes from the presenter module in the builder; the factory rejects a null view
        // on get, not here.
        this.viewProvider = PersonalCenterViewFactory.create(Builder.getPresenterModule(builder));
        // Each PersonalCenterPresenterFactory.get builds a fresh presenter; DoubleCheck keeps the
        // first one, so every activity injected through this component shares it.
        this.presenterProvider = DoubleCheck.provider(PersonalCenterPresenterFactory.create(this.presenterFactory, this.viewProvider));
        // Last step, because it needs the cached presenter provider.
        this.activityMembersInjector = PersonalCenterActivityMembersInjector.create(this.presenterProvider);
    }

    @Override // com.evratix.thinksnsplus.modules.personal_center.PersonalCenterPresenterComponent
    public void inject(PersonalCenterActivity injectData) {
        this.activityMembersInjector.injectMembers(injectData);
    }
}
