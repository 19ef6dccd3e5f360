/*
 * Builds the object graph that fills an UploadCoverActivity. A builder collects an AppComponent
 * and a PublishInfoPresenterModule, and the constructor runs initialize once. initialize chains
 * providers from the Application and the RemoteServiceManager, through the DAO factories and the
 * repositories, to the presenter. Each provider is kept in a field, and later providers are
 * created from earlier ones, so the fields form one dependency graph that every later inject call
 * reuses.
 */
package app.information.publish.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.information.publish.PublishInfoComponent;
import com.evratix.thinksnsplus.modules.information.publish.PublishInfoContract;
import com.evratix.thinksnsplus.modules.information.publish.uploadcover.UploadCoverActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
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
import app.di.factory.SystemRepository;
import app.di.factory.CommentRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.ApiServiceProvider;
import app.di.factory.BaseInfoRepository;
import app.di.factory.ApiServiceFactory;
import app.di.factory.BaseInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.BaseInfoRepositoryMembersInjector;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.information.publish.di.uploadcover.DynamicCommentTopPresenter;

import javax.inject.Provider;

/**
 * Implements PublishInfoComponent with a single inject entry point; instances come only from the
 * nested builder because the constructor is private.
 */
public final class DaggerPublishInfoComponent implements PublishInfoComponent {
    /**
     * Declared first but assigned late in initialize, only after repositoryMembersInjector and
     * serviceManagerProvider exist.
     */
    private Provider<AuthRepository2> authRepositoryProvider;

    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<Application> applicationProvider;

    private Provider<DynamicBeanGreenDao> userDaoProvider;

    private Provider<DynamicDetailBeanV2GreenDao> chatDaoProvider;

    private Provider<TopDynamicBeanGreenDao> groupDaoProvider;

    private Provider<DynamicDetailBeanGreenDao> cacheDaoProvider;

    private Provider<DynamicToolBeanGreenDao> settingsDaoProvider;

    private Provider<DynamicCommentBeanGreenDao> draftDaoProvider;

    private Provider<DigedBeanGreenDao> pageDaoProvider;

    private Provider<CommentedBeanGreenDao> configFactoryProvider;

    private Provider<SystemConversationBeanGreenDao> systemDaoProvider;

    private Provider<GroupInfoBeanGreenDao> recordDaoProvider;

    private Provider<RechargeSuccessBeanGreenDao> imageLoaderProvider;

    private Provider<InfoListDataBeanGreenDao> networkProvider;

    private Provider<UserInfoBeanGreenDao> userInfoDaoProvider;

    private Provider<QAPublishBeanGreenDao> sessionProvider;

    private Provider<AnswerDraftBeanGreenDao> tokenProvider;

    private Provider<UserTagBeanGreenDao> walletProvider;

    private Provider<CirclePostCommentBeanGreenDao> userInfoProvider;

    private MembersInjector<CirclePostListBeanGreenDao> presenterInjector;

    private Provider<CirclePostListBeanGreenDao> presenterProviderB;

    private Provider<CircleInfoGreenDao> localeProvider;

    private Provider<MusicAlbumListBeanGreenDao> configProvider;

    private Provider<PostDraftBeanGreenDao> eventBusProvider;

    private Provider<InfoDraftBeanGreenDao> preferenceProvider;

    private MembersInjector<AuthRepository2> repositoryMembersInjector;

    private Provider<ApiServiceProvider> upLoadRepositoryProvider;

    private MembersInjector<UserInfoRepository2> mediaRepositoryMembersInjector1;

    private Provider<UserInfoRepository2> mediaRepositoryProvider;

    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

    private Provider<CommentRepository> commentRepositoryProvider;

    /**
     * Built apart from the other DAO providers; the presenter members injector is its only user in
     * this graph.
     */
    private Provider<WalletBeanGreenDao> walletDaoProvider;

    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

    private Provider<SystemRepository> systemRepositoryProvider;

    private MembersInjector<BaseInfoRepository> baseInfoRepositoryMembersInjector;

    private Provider<BaseInfoRepository> baseInfoRepositoryProvider;

    private MembersInjector<PublishInfoPresenter> presenterMembersInjector;

    private Provider<PublishInfoContract.View> viewProvider;

    /**
     * Backed by PublishInfoPresenterFactory, which keeps no instance, so each get() yields a new
     * presenter.
     */
    private Provider<PublishInfoPresenter> presenterProvider;

    private MembersInjector<UploadCoverActivity> uploadCoverActivityMembersInjector;

    /**
     * Private so that only PublishInfoComponentBuilder.build can call it, after it has checked
     * that both inputs are set; all wiring happens here, once.
     */
    private DaggerPublishInfoComponent(PublishInfoComponentBuilder builder) {
        initialize(builder);
    }

    public static PublishInfoComponentBuilder builder() {
        return new PublishInfoComponentBuilder();
    }

    /**
     * Assigns the provider fields in dependency order. Each create call receives the current value
     * of the fields passed to it, so a field used before its own assignment would be captured as
     * null. For example, presenterInjector must follow userInfoProvider, and
     * authRepositoryProvider must follow both repositoryMembersInjector and
     * serviceManagerProvider.
     */
    private void initialize(final PublishInfoComponentBuilder builder) {
        this.applicationProvider =
                new Factory<Application>() {
                    // Copies the AppComponent reference when initialize runs, so setting another
                    // one on the builder afterwards does not affect this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        // Asks the AppComponent on every get(). A null result becomes a
                        // NullPointerException with this message instead of reaching the DAO
                        // factories.
                        return Preconditions.checkNotNull(
                                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Each DAO factory in this run gets a no-op members injector, so no field injection runs
        // on the DAOs it produces; applicationProvider is their only dependency here.
        this.userDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.chatDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.groupDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.cacheDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.settingsDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.draftDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.pageDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.systemDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.recordDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.imageLoaderProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.networkProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.userInfoDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.sessionProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.tokenProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.walletProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.userInfoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        // The one DAO members injector here that is not a no-op; userInfoProvider must already be
        // assigned on the line above.
        this.presenterInjector = CirclePostListBeanGreenDao_MembersInjector.create(userInfoProvider);

        // Pairs that injector with applicationProvider; the resulting provider is then handed to
        // DynamicBeanMembersInjector together with the others.
        this.presenterProviderB = CirclePostListBeanGreenDaoFactory.create(presenterInjector, applicationProvider);

        this.localeProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.configProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.eventBusProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        this.preferenceProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        // Gathers applicationProvider and every DAO provider built so far into one injector, which
        // is passed to AuthRepositoryFactory below. The arguments are positional, so they must
        // stay in the order that DynamicBeanMembersInjector.create declares.
        this.repositoryMembersInjector =
                DynamicBeanMembersInjector.create(
                        applicationProvider,
                        userDaoProvider,
                        chatDaoProvider,
                        groupDaoProvider,
                        cacheDaoProvider,
                        settingsDaoProvider,
                        draftDaoProvider,
                        pageDaoProvider,
                        configFactoryProvider,
                        systemDaoProvider,
                        recordDaoProvider,
                        imageLoaderProvider,
                        networkProvider,
                        userInfoDaoProvider,
                        sessionProvider,
                        tokenProvider,
                        walletProvider,
                        presenterProviderB,
                        userInfoProvider,
                        localeProvider,
                        configProvider,
                        eventBusProvider,
                        preferenceProvider);

        // Same null-checking pattern as applicationProvider. It must be assigned before
        // authRepositoryProvider and before every repository factory that follows, since each of
        // them receives it.
        this.serviceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.authRepositoryProvider =
                AuthRepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);

        // This provider is shared by the user-info repository injector and by the presenter
        // injector.
        this.upLoadRepositoryProvider =
                ApiServiceFactory.create(serviceManagerProvider);

        // Combines the user-info and dynamic DAO providers with the auth repository, the
        // Application and the ApiServiceProvider; authRepositoryProvider and
        // upLoadRepositoryProvider must both be set before this line.
        this.mediaRepositoryMembersInjector1 =
                UserInfoRepository2_MembersInjector.create(userInfoDaoProvider, userDaoProvider, authRepositoryProvider, applicationProvider, upLoadRepositoryProvider);

        // mediaRepositoryProvider feeds both the comment repository injector and the base-info
        // repository injector below, so it has to exist before either of them.
        this.mediaRepositoryProvider =
                UserInfoRepositoryFactory.create(mediaRepositoryMembersInjector1, serviceManagerProvider);

        this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(mediaRepositoryProvider);

        this.commentRepositoryProvider =
                CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);

        this.walletDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        // Uses the user-info and system-conversation DAO providers; SystemRepositoryFactory also
        // receives the service manager and the Application.
        this.systemRepositoryMembersInjector =  SystemRepository_MembersInjector.create(userInfoDaoProvider, systemDaoProvider);
        this.systemRepositoryProvider =
                SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

        // Reuses mediaRepositoryProvider and userInfoDaoProvider, so the base-info repository
        // draws on the same providers as the comment and system repositories.
        this.baseInfoRepositoryMembersInjector = BaseInfoRepositoryMembersInjector.create(mediaRepositoryProvider, userInfoDaoProvider, applicationProvider);
        this.baseInfoRepositoryProvider =
                BaseInfoRepositoryFactory.create(baseInfoRepositoryMembersInjector, serviceManagerProvider);

        // Brings together every repository-level provider built above; all eight must already be
        // assigned, because their current field values are what get captured.
        this.presenterMembersInjector =
                PublishInfoPresenter_MembersInjector.create(
                        applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoDaoProvider, walletDaoProvider, systemRepositoryProvider, upLoadRepositoryProvider, baseInfoRepositoryProvider);

        // Reads the view from the module supplied to the builder; build() has already rejected a
        // missing module.
        this.viewProvider =
                PublishInfoViewFactory.create(builder.presenterModule);

        // Each get() constructs a presenter around the view and then runs presenterMembersInjector
        // on it.
        this.presenterProvider = PublishInfoPresenterFactory.create(presenterMembersInjector, viewProvider);
        // Final link: the UploadCoverActivity injector is built from presenterProvider, so the
        // whole chain above exists to supply that presenter.
        this.uploadCoverActivityMembersInjector = DynamicCommentTopPresenter.create(presenterProvider);
    }

    @Override
    public void inject(UploadCoverActivity injectData) {
        // Delegates to the injector assembled at the end of initialize; repeated calls reuse the
        // same provider fields.
        uploadCoverActivityMembersInjector.injectMembers(injectData);
    }

    /**
     * Collects the two required inputs. The setters reject null immediately and return the builder
     * for chaining, while build() reports whichever input is still missing.
     */
    public static final class PublishInfoComponentBuilder {
        private PublishInfoPresenterModule presenterModule;

        private AppComponent appComponent;

        private PublishInfoComponentBuilder() {
        }

        public PublishInfoComponent build() {
            // presenterModule is checked first, so when both inputs are missing the exception
            // names PublishInfoPresenterModule.
            if (presenterModule == null) {
                throw new IllegalStateException(
                        PublishInfoPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPublishInfoComponent(this);
        }

        public PublishInfoComponentBuilder presenterModule(PublishInfoPresenterModule presenterModule) {
            // Throws NullPointerException at once for a null module rather than deferring the
            // failure to build().
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public PublishInfoComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
