/*
 * Wires the objects a BindOldAccountActivity needs and injects them into it. The Builder takes a
 * BindOldAccountPresenterModule and the parent AppComponent, and build() requires both. The
 * constructor then runs initialize once. It chains providers from the Application through the DAO
 * factories and the repositories up to one cached presenter. Each factory receives the provider
 * fields already assigned when it is created, so the assignments must stay in dependency order.
 * inject passes the activity to a members injector that sets that presenter.
 */
package app.thirdplatform.bindold;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.third_platform.bind.BindOldAccountActivity;
import com.evratix.thinksnsplus.modules.third_platform.bind.BindOldAccountComponent;
import com.evratix.thinksnsplus.modules.third_platform.bind.BindOldAccountContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.AnswerDraftBeanGreenDao;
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
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import javax.inject.Provider;

/**
 * Every provider and injector lives in a field so initialize can pass earlier ones into later
 * factories; initialize is the only place that assigns them, and it runs once from the
 * constructor.
 */
public final class DaggerBindOldAccountComponent implements BindOldAccountComponent {
    private Provider<Application> applicationProvider;

    private Provider< UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private Provider< DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

    private Provider< DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

    /**
     * The field name and the DAO type differ here and in several fields below; the generic type
     * decides what is provided, and the name is only the handle passed on to
     * DynamicBeanMembersInjector.
     */
    private Provider< TopDynamicBeanGreenDao> cacheRecordDaoProvider;

    private Provider< DynamicDetailBeanGreenDao> draftRecordDaoProvider;

    private Provider< DynamicToolBeanGreenDao> executorFactoryProvider;

    private Provider< DynamicCommentBeanGreenDao> historyRecordDaoProvider;

    private Provider< DigedBeanGreenDao> noticeRecordDaoProvider;

    private Provider< CommentedBeanGreenDao> configFactoryProvider;

    private Provider< SystemConversationBeanGreenDao> messageRecordDaoProvider;

    private Provider< GroupInfoBeanGreenDao> searchRecordDaoProvider;

    private Provider< RechargeSuccessBeanGreenDao> settingRecordDaoProvider;

    private Provider< InfoListDataBeanGreenDao> groupRecordDaoProvider;

    private Provider< QAPublishBeanGreenDao> rankRecordDaoProvider;

    private Provider< AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

    private Provider< UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

    private Provider< CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

    /**
     * A members injector rather than a provider; it is handed to the circle post list factory so
     * that DAO is not built with a no-op injector like the others.
     */
    private MembersInjector< CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

    private Provider< CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

    private Provider< CircleInfoGreenDao> circleInfoGreenDaoProvider;

    private Provider< MusicAlbumListBeanGreenDao> topicRecordDaoProvider;

    private Provider< PostDraftBeanGreenDao> mediaRecordDaoProvider;

    private Provider< InfoDraftBeanGreenDao> taskRecordDaoProvider;

    /**
     * Typed as a MembersInjector despite the Provider-style name; AuthRepositoryFactory applies it
     * to each AuthRepository2 it creates.
     */
    private MembersInjector< AuthRepository2> authRepositoryProvider;

    private Provider< RemoteServiceManager> serviceManagerProvider;

    private Provider<AuthRepository2> authRepository2Provider;

    private Provider<ApiServiceProvider> apiServiceProviderProvider;

    private MembersInjector< UserInfoRepository2> userInfoRepository2MembersInjector;

    private Provider< UserInfoRepository2> userInfoRepository2Provider;

    private Provider< WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private MembersInjector<BindOldAccountPresenter> bindOldAccountPresenterMembersInjector;

    private Provider< BindOldAccountContract.View> rootViewProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds and injects the presenter and every later
     * get() on this component returns that same instance.
     */
    private Provider<BindOldAccountPresenter> bindOldAccountPresenterProvider;

    private MembersInjector<BindOldAccountActivity> activityMembersInjector;

    /**
     * Entry point for callers; appComponent and presenterModule must both be set on the returned
     * Builder before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Root of most of the graph: every DAO factory below takes this provider. It asks the
        // AppComponent for the Application on each get() and throws a NullPointerException with
        // this message if that returns null.
        this.applicationProvider = new Factory< Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Each plain DAO factory gets MembersInjectors.noOp(), so nothing is injected into the DAO
        // after the factory creates it; the Application provider is its only input.
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.cacheRecordDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.draftRecordDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.historyRecordDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.noticeRecordDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.messageRecordDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.searchRecordDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.settingRecordDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.groupRecordDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.rankRecordDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        // Must come after circlePostCommentBeanGreenDaoProvider is assigned, because create
        // receives the field's value at this moment; moved earlier, it would capture null.
        this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);

        // Unlike the other DAO factories, this one is given the injector built just above, which
        // carries the comment DAO provider.
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);

        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.topicRecordDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.mediaRecordDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        this.taskRecordDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        // Collects the Application and every DAO provider created so far, which is all of them
        // except the wallet DAO. The argument order has to match what
        // DynamicBeanMembersInjector.create expects, since many parameters share the Provider
        // shape.
        this.authRepositoryProvider = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, cacheRecordDaoProvider, draftRecordDaoProvider, executorFactoryProvider, historyRecordDaoProvider, noticeRecordDaoProvider, configFactoryProvider, messageRecordDaoProvider, searchRecordDaoProvider, settingRecordDaoProvider, groupRecordDaoProvider, userInfoBeanGreenDaoProvider, rankRecordDaoProvider, answerDigDaoFactoryProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, topicRecordDaoProvider, mediaRecordDaoProvider, taskRecordDaoProvider);

        // Reads the RemoteServiceManager lazily from the parent AppComponent on each get(). A null
        // return throws instead of being injected.
        this.serviceManagerProvider = new Factory< RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Pairs that injector with the service manager. The resulting provider feeds both the user
        // info repository injector and the presenter injector.
        this.authRepository2Provider = AuthRepositoryFactory.create(authRepositoryProvider, serviceManagerProvider);

        // The API service depends only on the service manager, so it can be created as soon as
        // serviceManagerProvider exists.
        this.apiServiceProviderProvider = ApiServiceFactory.create(serviceManagerProvider);

        // Needs authRepository2Provider and apiServiceProviderProvider, so it must stay after
        // both; the factory on the next step applies it to each UserInfoRepository2.
        this.userInfoRepository2MembersInjector = UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepository2Provider, applicationProvider, apiServiceProviderProvider);

        this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);

        // Created this late because only the presenter injector uses it.
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors. noOp(), applicationProvider);

        // Fills the presenter's inherited fields from the Application, both repositories, the user
        // info DAO and the wallet DAO.
        this.bindOldAccountPresenterMembersInjector = BindOldAccountPresenter_MembersInjector.create(applicationProvider, userInfoRepository2Provider, authRepository2Provider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider);

        // builder.presenterModule is non-null here, because build() rejects a missing module
        // before the constructor runs.
        this.rootViewProvider = BindOldAccountViewFactory.create(builder.presenterModule);

        // The factory constructs the presenter with the view and then applies the members
        // injector; DoubleCheck keeps the first result, so both steps happen once per component.
        this.bindOldAccountPresenterProvider = DoubleCheck.provider(BindOldAccountPresenterFactory.create(bindOldAccountPresenterMembersInjector, rootViewProvider));

        // The activity injector holds the cached presenter provider, so two activities injected by
        // one component receive the same presenter.
        this.activityMembersInjector = BindOldAccountActivity_MembersInjector.create(bindOldAccountPresenterProvider);
    }

    @Override
    public void inject(BindOldAccountActivity activity) {
        // Sets the activity's presenter through the cached provider.
        activityMembersInjector.injectMembers(activity);
    }

    /**
     * Reachable only through Builder.build(), which has already checked both inputs.
     */
    private DaggerBindOldAccountComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Collects the two required inputs; setter order does not matter, and the last value set for
     * each wins.
     */
    public static final class Builder {
        private BindOldAccountPresenterModule presenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once with a NullPointerException instead of waiting for build() to
            // fail.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks presenterModule first, so with neither input set the error names the module. Each
         * call creates a new component with its own cached presenter, so two builds yield two
         * different presenters.
         */
        public BindOldAccountComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(BindOldAccountPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBindOldAccountComponent(this);
        }

        public Builder presenterModule(BindOldAccountPresenterModule presenterModule) {
            // Same immediate null check as appComponent.
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }
    }
}
