/*
 * Wires the rank list screen so a NotificationFieldHolder can get its RankListPresenter. The
 * Builder takes an AppComponent and a RankListPresenterModule, and initialize turns them into a
 * chain of providers. The Application and RemoteServiceManager come from the AppComponent through
 * two anonymous factories. The DAO and repository factories are layered on top of these two
 * providers. Only the presenter provider is wrapped in DoubleCheck, so one component instance
 * hands out one presenter. Callers must go through builder() and set both parts before build();
 * initialize runs once, from the private constructor.
 */
package app.rank.list.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.rank.main.list.RankListComponent;
import com.evratix.thinksnsplus.modules.rank.main.list.RankListContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerBeanGreenDao;
import app.di.dao.AnswerBeanGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.data.source.local.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentBeanGreenDao;
import app.di.dao.CommentBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.data.source.local.CommentedBeanGreenDaoFactory;
import app.di.dao.ContactBeanGreenDao;
import app.di.dao.ContactBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.data.source.local.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FeedBeanGreenDao;
import app.di.dao.FeedBeanGreenDaoFactory;
import app.di.dao.GroupBeanGreenDao;
import app.di.dao.GroupBeanGreenDaoFactory;
import app.di.dao.ImageBeanGreenDao;
import app.di.dao.ImageBeanGreenDaoFactory;
import app.di.dao.InfoBeanGreenDao;
import app.di.dao.InfoBeanGreenDaoFactory;
import app.di.dao.QuestionBeanGreenDao;
import app.di.dao.QuestionBeanGreenDaoFactory;
import app.di.dao.RankBeanGreenDao;
import app.di.dao.RankBeanGreenDaoFactory;
import app.di.dao.RankIndexBeanGreenDao;
import app.data.source.local.RankIndexBeanGreenDaoFactory;
import app.di.dao.SessionBeanGreenDao;
import app.data.source.local.SessionBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.VideoBeanGreenDao;
import app.di.dao.VideoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.WalletRecordBeanGreenDao;
import app.di.dao.WalletRecordBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.data.source.repository.BaseRankRepository;
import app.data.source.repository.BaseRankRepositoryFactory;
import app.data.source.repository.BaseRepositoryMembers;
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

public final class DaggerRankListComponent implements RankListComponent {
    /**
     * Feeds every DAO factory in initialize and several of the repository injectors.
     */
    private Provider<Application> applicationProvider;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private MembersInjector<UserInfoRepository2> repositoryMembersInjector;
    private Provider<ApiServiceProvider> rankDataSourceProvider;
    private Provider<AuthRepository2> rankRepositoryProvider;
    private Provider<DynamicBeanGreenDao> cacheRepositoryProvider;
    private MembersInjector<SystemRepository> ranksMembersInjector;
    private Provider<SystemRepository> ranksProvider;
    private Provider<DynamicDetailBeanV2GreenDao> userCacheProvider;
    private Provider<SessionBeanGreenDao> sessionProvider;
    private Provider<ContactBeanGreenDao> contactProvider;
    private Provider<DynamicToolBeanGreenDao> followProvider;
    private Provider<FeedBeanGreenDao> feedProvider;
    private Provider<CommentBeanGreenDao> commentProvider;
    private Provider<CommentedBeanGreenDao> likeProvider;
    private Provider<RankBeanGreenDao> rankProvider;
    private Provider<InfoBeanGreenDao> infoProvider;
    private Provider<QuestionBeanGreenDao> questionProvider;
    private Provider<AnswerBeanGreenDao> answerProvider;
    private Provider<UserInfoBeanGreenDao> dynamicProvider;
    private Provider<WalletRecordBeanGreenDao> walletProvider;
    private Provider<AnswerDraftBeanGreenDao> settingsProvider;
    private Provider<UserTagBeanGreenDao> checkInProvider;
    private Provider<CirclePostCommentBeanGreenDao> expertProvider;
    private MembersInjector<CirclePostListBeanGreenDao> userInfoMembersInjector;
    private Provider<CirclePostListBeanGreenDao> userInfoProvider;
    private Provider<CircleInfoGreenDao> pagerProvider;
    private Provider<ImageBeanGreenDao> imageProvider;
    private Provider<VideoBeanGreenDao> videoProvider;
    private MembersInjector<AuthRepository2> presenterRepositoryProvider;
    private Provider<GroupBeanGreenDao> groupProvider;
    private Provider<WalletBeanGreenDao> rankApiProvider;
    private MembersInjector<CommentRepository> userRankMembersInjector;
    private Provider<CommentRepository> userRankProvider;
    /**
     * Used only as the first argument of the presenter factory, ahead of the view, the rank index
     * DAO and the base rank repository providers.
     */
    private MembersInjector<RankListPresenter> presenterMembersInjector;
    private MembersInjector<BaseRankRepository> baseRepositoryMembersInjector;
    private Provider<BaseRankRepository> baseRankRepositoryProvider;
    private Provider<RankListContract.View> rankListViewProvider;
    private Provider<RankIndexBeanGreenDao> rankIndexBeanDaoProvider;
    /**
     * The only scoped provider here: after the first get() it keeps returning the same presenter.
     */
    private Provider<RankListPresenter> rankListPresenterProvider;
    private MembersInjector<NotificationFieldHolder> rankListFragmentMembersInjector;
    /**
     * Declared last but assigned in the middle of initialize, because userRankMembersInjector
     * needs it.
     */
    private Provider<UserInfoRepository2> repositoryProvider;

    /**
     * The constructor is private, so this builder is the only way to create the component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both fields start null. Each setter rejects null at once, and build() rejects any part that
     * was never set.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private RankListPresenterModule rankListPresenterModule;

        private Builder() {
        }

        public Builder rankListPresenterModule(RankListPresenterModule rankListPresenterModule) {
            // checkNotNull throws a NullPointerException right here, so build() never sees an
            // explicitly passed null.
            this.rankListPresenterModule = Preconditions.checkNotNull(rankListPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked first, so with neither part set the message names
         * RankListPresenterModule. The whole Builder is handed on, and initialize reads both
         * fields from it.
         */
        public RankListComponent build() {
            if (this.rankListPresenterModule == null) {
                throw new IllegalStateException(RankListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRankListComponent(this);
        }
    }

    /**
     * Only assembles providers: nothing in initialize calls get(), so no repository or presenter
     * exists until inject runs.
     */
    private DaggerRankListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each create call receives the current field value, so a provider must be assigned before the
     * line that passes it on. For example, rankRepositoryProvider is set at 220, used at 222 by
     * repositoryMembersInjector, which feeds repositoryProvider at 223, which in turn feeds
     * userRankMembersInjector at 224.
     */
    private void initialize(final Builder builder) {
        // The AppComponent is copied in the instance initializer, and every get() asks it again;
        // this factory does no caching.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public Application get() {
                // A null Application from the AppComponent is passed to Preconditions.checkNotNull together
                // with the non-@Nullable component message.
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Every plain DAO factory gets MembersInjectors.noOp() plus the application provider. The
        // exception is CirclePostListBeanGreenDao, which gets its own members injector below.
        this.cacheRepositoryProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userCacheProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.sessionProvider = SessionBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.contactProvider = ContactBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.followProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.feedProvider = FeedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentProvider = CommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.likeProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.rankProvider = RankBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.infoProvider = InfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.questionProvider = QuestionBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.answerProvider = AnswerBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.walletProvider = WalletRecordBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.settingsProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.checkInProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.expertProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Takes expertProvider, so the CirclePostCommentBeanGreenDao factory on the line above has
        // to exist first.
        this.userInfoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(this.expertProvider);
        // Uses the injector from the line above instead of MembersInjectors.noOp().
        this.userInfoProvider = CirclePostListBeanGreenDaoFactory.create(this.userInfoMembersInjector, this.applicationProvider);
        this.pagerProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.imageProvider = ImageBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.videoProvider = VideoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.groupProvider = GroupBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // A members injector typed on AuthRepository2, built from the application provider plus 22
        // DAO providers. All of them are assigned above this line.
        this.presenterRepositoryProvider = DynamicBeanMembersInjector.create(this.applicationProvider, this.cacheRepositoryProvider, this.userCacheProvider, this.sessionProvider, this.contactProvider, this.followProvider, this.feedProvider, this.commentProvider, this.likeProvider, this.rankProvider, this.infoProvider, this.questionProvider, this.answerProvider, this.dynamicProvider, this.walletProvider, this.settingsProvider, this.checkInProvider, this.userInfoProvider, this.expertProvider, this.pagerProvider, this.imageProvider, this.videoProvider, this.groupProvider);
        // Same pattern as the application factory, this time for RemoteServiceManager.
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
        // The AuthRepository2 provider pairs the injector from 207 with the service manager, so
        // both must already be set.
        this.rankRepositoryProvider = AuthRepositoryFactory.create(this.presenterRepositoryProvider, this.serviceManagerProvider);
        // ApiServiceProvider depends only on the service manager.
        this.rankDataSourceProvider = ApiServiceFactory.create(this.serviceManagerProvider);
        // Combines dynamicProvider, cacheRepositoryProvider, rankRepositoryProvider, the
        // application and rankDataSourceProvider, which is why 220 and 221 come first.
        this.repositoryMembersInjector = CertificationDetailHolder.create(this.dynamicProvider, this.cacheRepositoryProvider, this.rankRepositoryProvider, this.applicationProvider, this.rankDataSourceProvider);
        this.repositoryProvider = UserInfoRepositoryFactory.create(this.repositoryMembersInjector, this.serviceManagerProvider);
        // The CommentRepository chain runs through the UserInfoRepository2 provider created on the
        // previous line.
        this.userRankMembersInjector = CacheRepositoryMembers.create(this.repositoryProvider);
        this.userRankProvider = CommentRepositoryFactory.create(this.userRankMembersInjector, this.serviceManagerProvider);
        // The WalletBeanGreenDao provider is created this late, but still before 229, which reads
        // it.
        this.rankApiProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // This injector uses dynamicProvider and rankProvider and feeds the SystemRepository
        // factory on the next line.
        this.ranksMembersInjector = SystemRepositoryFactory2.create(this.dynamicProvider, this.rankProvider);
        this.ranksProvider = SystemRepositoryFactory.create(this.ranksMembersInjector, this.serviceManagerProvider, this.applicationProvider);
        // Six providers go in here. The result is used only at 234.
        this.presenterMembersInjector = RankListPresenterMembersInjector.create(this.applicationProvider, this.rankRepositoryProvider, this.userRankProvider, this.dynamicProvider, this.rankApiProvider, this.ranksProvider);
        // Reads the module straight from the builder; build() has already guaranteed it is
        // non-null.
        this.rankListViewProvider = RankListPresenterModule_ProvideViewFactory.create(builder.rankListPresenterModule);
        this.rankIndexBeanDaoProvider = RankIndexBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.baseRepositoryMembersInjector = BaseRepositoryMembers.create(this.applicationProvider);
        this.baseRankRepositoryProvider = BaseRankRepositoryFactory.create(this.baseRepositoryMembersInjector, this.serviceManagerProvider);
        // The last three arguments match RankListPresenter's constructor: the view, the
        // RankIndexBeanGreenDao and the BaseRankRepository. DoubleCheck keeps the first presenter
        // it builds.
        this.rankListPresenterProvider = DoubleCheck.provider(RankListPresenterFactory.create(this.presenterMembersInjector, this.rankListViewProvider, this.rankIndexBeanDaoProvider, this.baseRankRepositoryProvider));
        // The fragment injector depends only on the cached presenter provider.
        this.rankListFragmentMembersInjector = RankFragmentMembersInjector.create(this.rankListPresenterProvider);
    }

    @Override
    public void inject(NotificationFieldHolder notificationFieldHolder) {
        // Sets the holder's presenter field. Two holders injected from the same component receive
        // the same presenter instance.
        this.rankListFragmentMembersInjector.injectMembers(notificationFieldHolder);
    }
}
