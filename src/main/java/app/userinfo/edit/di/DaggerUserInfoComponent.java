/*
 * Assembles the object graph that fills in a UserInfoActivity. A caller sets both a
 * UserInfoPresenterModule and an AppComponent on the Builder. build checks both and calls the
 * private constructor, which runs initialize once to assign every provider field, and inject then
 * hands the activity to the last injector in that chain. The Application and the
 * RemoteServiceManager are fetched from the AppComponent on demand. The DAO providers feed the
 * repository injectors, the repositories feed the presenter injector, and the presenter provider
 * feeds the activity injector. Only the presenter provider is wrapped in DoubleCheck, so one
 * component instance yields one presenter.
 */
package app.userinfo.edit.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoComponent;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

public final class DaggerUserInfoComponent implements UserInfoComponent {
    /**
     * Reads the Application from the AppComponent on every get. Nearly every DAO factory, several
     * repository injectors and the presenter injector take it.
     */
    private Provider<Application> application;
    private Provider<DynamicBeanGreenDao> dynamicBeanDaoProvider;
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
    private Provider<QAPublishBeanGreenDao> qaPublishBeanDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDraftBeanDaoProvider;
    private Provider<UserTagBeanGreenDao> userTagBeanDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanDaoProvider;
    /**
     * The one DAO member injector here that is not a no-op. It carries the circle post comment DAO
     * provider into the circle post list DAO.
     */
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListMembersInjector;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoDaoProvider;
    private Provider<MusicAlbumListBeanGreenDao> musicAlbumListDaoProvider;
    private Provider<PostDraftBeanGreenDao> postDraftBeanDaoProvider;
    private Provider<InfoDraftBeanGreenDao> infoDraftBeanDaoProvider;
    /**
     * Fills an AuthRepository2 from the Application provider and twenty-two DAO providers. For
     * most of those DAO providers it is the only consumer.
     */
    private MembersInjector<AuthRepository2> authRepository2MembersInjector;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository2> authRepository2Provider;
    private Provider<ApiServiceProvider> apiServiceProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;
    private Provider<UserInfoRepository2> userInfoRepository2Provider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanDaoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;
    private Provider<UserInfoContract.View> viewProvider;
    /**
     * Wrapped in DoubleCheck, so the first get builds the presenter and later gets on this
     * component return that same instance.
     */
    private Provider<UserInfoPresenter> userInfoPresenterProvider;
    private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

    /**
     * Reachable only through Builder.build, which has already rejected a missing module or
     * AppComponent, so initialize can read both without checking for null.
     */
    private DaggerUserInfoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order is a dependency order: each factory receives the current value of the
     * fields it is given, so a field passed before its own assignment would go in as null. For
     * example, the circle post list injector needs circlePostCommentBeanDaoProvider, so that
     * assignment must stay above it, and the presenter injector needs every repository provider
     * built first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.application = new Factory<Application>() {
            // Copies the builder's AppComponent into the factory, so get never reaches back into
            // the Builder later.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                // Nothing is cached here: each get asks the AppComponent again. A null answer
                // becomes a NullPointerException carrying this message rather than a null flowing
                // into a DAO.
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each plain DAO factory gets a no-op member injector, since nothing is injected into
        // those DAOs, plus the shared Application provider.
        this.dynamicBeanDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.dynamicDetailBeanV2DaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.topDynamicBeanDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.dynamicDetailBeanDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.dynamicToolBeanDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.dynamicCommentBeanDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.digedBeanDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.commentedBeanDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.systemConversationBeanDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.groupInfoBeanDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.rechargeSuccessBeanDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.infoListDataBeanDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.userInfoBeanDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.qaPublishBeanDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.answerDraftBeanDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.userTagBeanDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.circlePostCommentBeanDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // Must follow the circle post comment DAO assignment above. The resulting injector is then
        // given to the circle post list DAO factory in place of a no-op.
        this.circlePostListMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanDaoProvider);
        this.circlePostListBeanDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListMembersInjector, application);
        this.circleInfoDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.musicAlbumListDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.postDraftBeanDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        this.infoDraftBeanDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // Needs all the DAO providers above it to be assigned already. The wallet DAO is not among
        // its arguments and is built later.
        this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(application, dynamicBeanDaoProvider, dynamicDetailBeanV2DaoProvider, topDynamicBeanDaoProvider, dynamicDetailBeanDaoProvider, dynamicToolBeanDaoProvider, dynamicCommentBeanDaoProvider, digedBeanDaoProvider, commentedBeanDaoProvider, systemConversationBeanDaoProvider, groupInfoBeanDaoProvider, rechargeSuccessBeanDaoProvider, infoListDataBeanDaoProvider, userInfoBeanDaoProvider, qaPublishBeanDaoProvider, answerDraftBeanDaoProvider, userTagBeanDaoProvider, circlePostListBeanDaoProvider, circlePostCommentBeanDaoProvider, circleInfoDaoProvider, musicAlbumListDaoProvider, postDraftBeanDaoProvider, infoDraftBeanDaoProvider);
        // Same pattern as the Application factory: the service manager is fetched from the
        // AppComponent on each get, and a null result throws.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Pairs the service manager provider with the injector above. The resulting provider is
        // consumed by the user info repository injector and by the presenter injector.
        this.authRepository2Provider = AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
        this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
        // Depends on the auth repository and API service providers, which is why both are assigned
        // on the two lines above.
        this.userInfoRepository2MembersInjector = UserInfoRepository2_MembersInjector.create(userInfoBeanDaoProvider, dynamicBeanDaoProvider, authRepository2Provider, application, apiServiceProvider);
        this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
        // The comment repository injector takes only the user info repository provider, so this
        // pair must follow it.
        this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepository2Provider);
        this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
        // Created this late because only the presenter injector uses it.
        this.walletBeanDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), application);
        // The system repository takes the user info and system conversation DAO providers here,
        // plus the service manager and the Application in its factory.
        this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanDaoProvider, systemConversationBeanDaoProvider);
        this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, application);
        // Collects the nine providers the presenter receives after construction, so every one of
        // them must already be assigned.
        this.userInfoPresenterMembersInjector = UserInfoPresenter_MembersInjector.create(application, authRepository2Provider, commentRepositoryProvider, userInfoBeanDaoProvider, walletBeanDaoProvider, systemRepositoryProvider, apiServiceProvider, userTagBeanDaoProvider, userInfoRepository2Provider);
        // The view comes from the module handed to the Builder and is checked for null each time
        // it is read.
        this.viewProvider = UserInfoViewFactory.create(builder.userInfoPresenterModule);
        // UserInfoPresenterFactory builds a fresh presenter on every get. The DoubleCheck wrapper
        // is what makes it single per component.
        this.userInfoPresenterProvider = DoubleCheck.provider(UserInfoPresenterFactory.create(userInfoPresenterMembersInjector, viewProvider));
        // Last in the chain because it needs the finished presenter provider.
        this.userInfoActivityMembersInjector = UserInfoActivity_MembersInjector.create(userInfoPresenterProvider);
    }

    /**
     * Sets the presenter on the given activity through the activity injector. A null activity is
     * rejected there with a NullPointerException.
     */
    @Override
    public void inject(UserInfoActivity userInfoActivity) {
        userInfoActivityMembersInjector.injectMembers(userInfoActivity);
    }

    /**
     * Both setters must be called before build. Their order does not matter, and calling one twice
     * keeps the last value.
     */
    public static final class Builder {
        private UserInfoPresenterModule userInfoPresenterModule;
        private AppComponent appComponent;
        private Builder() {
        }


        /**
         * Rejects null at once with a NullPointerException, so a null module never reaches the
         * missing-value check in build.
         */
        public Builder userInfoPresenterModule(UserInfoPresenterModule userInfoPresenterModule) {
            this.userInfoPresenterModule = Preconditions.checkNotNull(userInfoPresenterModule);
            return this;
        }

        /**
         * Same immediate null rejection as the module setter.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the module before the AppComponent, so when both are missing the exception names
         * only the module type.
         */
        public UserInfoComponent build() {
            if (userInfoPresenterModule == null) {
                throw new IllegalStateException(UserInfoPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserInfoComponent(this);
        }

    }

}
