/*
 * Assembles the objects behind DynamicCommentTollActivity and injects the activity's presenter.
 * The builder takes an AppComponent, which supplies the Application and RemoteServiceManager, and
 * a DynamicCommentTollModule, which supplies the view. initialize turns these into a chain of
 * providers. Many DAO providers are built from the Application, and members injectors feed those
 * DAOs into repositories. Repository factories also take the RemoteServiceManager, a presenter
 * injector sits over the repositories, and a presenter factory joins it with the view. inject
 * hands the activity to the last link, so each call ends in a newly constructed presenter.
 */
package app.inject.tollComment;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollActivity;
import com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollComponent;
import com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BaseDynamicRepository_Factory;
import app.di.factory.BaseDynamicRepository_MembersInjector;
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
import app.di.dao.BannerDao;
import app.di.dao.BannerDao_Factory;
import app.di.dao.CacheDao;
import app.di.dao.CacheDao_Factory;
import app.di.dao.ChatDao;
import app.di.dao.ChatDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DraftDao;
import app.di.dao.DraftDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDao;
import app.di.dao.DynamicDao_Factory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FeedDao;
import app.di.dao.FeedDao_Factory;
import app.di.dao.MessageDao;
import app.di.dao.MessageDao_Factory;
import app.di.dao.SessionDao;
import app.di.dao.SessionDao_Factory;
import app.di.dao.SettingsDao;
import app.di.dao.SettingsDao_Factory;
import app.di.dao.ShareDao;
import app.di.dao.ShareDao_Factory;
import app.di.dao.UploadDao;
import app.di.dao.UploadDao_Factory;
import app.di.dao.UserCertificationDao;
import app.di.dao.UserCertificationDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

public final class DaggerDynamicCommentTollComponent implements DynamicCommentTollComponent {
    /**
     * Every provider and injector field is assigned exactly once, in initialize, and is read only
     * by later steps of initialize and by inject.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<AuthRepository2> authRepositoryProvider;

    private Provider<ApiServiceProvider> apiServiceProvider;

    private MembersInjector<UserInfoRepository2> certificationRepositoryInjector;

    private Provider<UserInfoRepository2> certificationRepositoryProvider;

    private MembersInjector<CommentRepository> commentRepositoryInjector;

    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<WalletBeanGreenDao> walletDaoProvider;

    private MembersInjector<SystemRepository> systemRepositoryInjector;

    private Provider<SystemRepository> systemRepositoryProvider;

    private MembersInjector<BaseDynamicRepository> dynamicRepositoryInjector;

    private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

    private MembersInjector<DynamicCommentTollPresenter> presenterInjector;

    private Provider<DynamicCommentTollContract.View> viewProvider;

    private Provider<DynamicCommentTollPresenter> presenterProvider;

    private MembersInjector<DynamicCommentTollActivity> activityInjector;

    private Provider<Application> contextProvider;

    private Provider<DynamicBeanGreenDao> userInfoDaoProvider;

    private Provider<DynamicDetailBeanV2GreenDao> walletDaoProvider2;

    private Provider<UserCertificationDao> userCertificationDaoProvider;

    private Provider<MessageDao> messageDaoProvider;

    private Provider<DynamicToolBeanGreenDao> commentDaoProvider;

    private Provider<DynamicDao> dynamicDaoProvider;

    private Provider<BannerDao> bannerDaoProvider;

    private Provider<CommentedBeanGreenDao> tollDaoProvider;

    private Provider<SessionDao> repositoryDaoProvider;

    private Provider<CacheDao> cacheProvider;

    private Provider<DraftDao> draftDaoProvider;

    private Provider<SettingsDao> settingsProvider;

    private Provider<UserInfoBeanGreenDao> userInfoRepositoryProvider;

    private Provider<ChatDao> chatRepositoryProvider;

    private Provider<AnswerDraftBeanGreenDao> imageRepositoryProvider;

    private Provider<UserTagBeanGreenDao> tollRepositoryProvider;

    private Provider<CirclePostCommentBeanGreenDao> authDaoProvider;

    private MembersInjector<CirclePostListBeanGreenDao> sourceInjector;

    private Provider<CirclePostListBeanGreenDao> sourceProvider;

    private Provider<CircleInfoGreenDao> messageRepositoryProvider;

    private Provider<FeedDao> feedRepositoryProvider;

    private Provider<ShareDao> shareRepositoryProvider;

    private Provider<UploadDao> uploadRepositoryProvider;

    private MembersInjector<AuthRepository2> authRepositoryInjector;

    /**
     * Only build() can reach this constructor, and build() has already checked both the module and
     * the AppComponent.
     */
    private DaggerDynamicCommentTollComponent(DynamicCommentTollComponentBuilder builder) {

        initialize(builder);
    }

    public static DynamicCommentTollComponentBuilder builder() {
        return new DynamicCommentTollComponentBuilder();
    }

    /**
     * The order of assignments matters throughout this method. Each create call receives the
     * current value of the fields passed to it, so a field used before its own assignment would be
     * handed over as null.
     */
    private void initialize(final DynamicCommentTollComponentBuilder builder) {

        // Reads the AppComponent from the builder once, when this factory is created. Each get()
        // then calls Application() and throws NullPointerException with this message if the result
        // is null.
        this.contextProvider =
                new Factory<Application>() {
                    private final AppComponent appComponent =
                            DynamicCommentTollComponentBuilder.getAppComponent(builder);

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Every DAO provider in this method is made from the context provider and
        // MembersInjectors.noOp(), a Dagger injector that does nothing. The one exception is
        // sourceProvider, whose injector is built from authDaoProvider.
        this.userInfoDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

        this.walletDaoProvider2 = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

        this.userCertificationDaoProvider = UserCertificationDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.messageDaoProvider = MessageDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.commentDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

        this.dynamicDaoProvider = DynamicDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.bannerDaoProvider = BannerDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.tollDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

        // repositoryDaoProvider is reused later by the system repository injector, and
        // userInfoRepositoryProvider below is reused by three consumers: the certification
        // injector, the system injector and the presenter injector.
        this.repositoryDaoProvider = SessionDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.cacheProvider = CacheDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.draftDaoProvider = DraftDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.settingsProvider = SettingsDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.userInfoRepositoryProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

        this.chatRepositoryProvider = ChatDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.imageRepositoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

        this.tollRepositoryProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

        this.authDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

        // authDaoProvider is assigned on the line above because this create receives the field's
        // current value; swapping the two lines would pass null.
        this.sourceInjector = CirclePostListBeanGreenDao_MembersInjector.create(authDaoProvider);

        // This is the only DAO factory in the component that gets a real members injector instead
        // of a no-op one.
        this.sourceProvider = CirclePostListBeanGreenDaoFactory.create(sourceInjector, contextProvider);

        this.messageRepositoryProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

        this.feedRepositoryProvider = FeedDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.shareRepositoryProvider = ShareDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        this.uploadRepositoryProvider = UploadDao_Factory.create(MembersInjectors.noOp(), contextProvider);

        // Takes the context and the DAO providers listed here, so all of them must be assigned
        // before this call. Its result is the input to authRepositoryProvider.
        this.authRepositoryInjector =
                DynamicBeanMembersInjector.create(
                        contextProvider,
                        userInfoDaoProvider,
                        walletDaoProvider2,
                        userCertificationDaoProvider,
                        messageDaoProvider,
                        commentDaoProvider,
                        dynamicDaoProvider,
                        bannerDaoProvider,
                        tollDaoProvider,
                        repositoryDaoProvider,
                        cacheProvider,
                        draftDaoProvider,
                        settingsProvider,
                        userInfoRepositoryProvider,
                        chatRepositoryProvider,
                        imageRepositoryProvider,
                        tollRepositoryProvider,
                        sourceProvider,
                        authDaoProvider,
                        messageRepositoryProvider,
                        feedRepositoryProvider,
                        shareRepositoryProvider,
                        uploadRepositoryProvider);

        // Created after the DAO block and before the first repository factory that needs it. Like
        // the context factory, it reads the AppComponent once at creation and null-checks each
        // get().
        this.serviceManagerProvider =
                new Factory<RemoteServiceManager>() {
                    private final AppComponent appComponent =
                            DynamicCommentTollComponentBuilder.getAppComponent(builder);

                    @Override
                    public RemoteServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The repositories are built so that each provider exists before a later create receives
        // it. The auth repository and the API service feed the certification repository. That
        // repository in turn feeds both the comment repository and the dynamic repository, and all
        // of them reach the presenter injector.
        this.authRepositoryProvider =
                AuthRepositoryFactory.create(authRepositoryInjector, serviceManagerProvider);

        // The API service provider depends only on the service manager, so it could be placed
        // anywhere after the factory above, as long as it comes before the certification injector.
        this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);

        this.certificationRepositoryInjector =
                CertificationDetailHolder.create(userInfoRepositoryProvider,
                        userInfoDaoProvider,
                        authRepositoryProvider,
                        contextProvider,
                        apiServiceProvider);

        // Both commentRepositoryInjector and dynamicRepositoryInjector receive this same provider
        // object, so both depend on one shared provider.
        this.certificationRepositoryProvider =
                UserInfoRepositoryFactory.create(certificationRepositoryInjector,
                        serviceManagerProvider);

        this.commentRepositoryInjector =
                CacheRepositoryMembers.create(certificationRepositoryProvider);

        this.commentRepositoryProvider =
                CommentRepositoryFactory.create(commentRepositoryInjector, serviceManagerProvider);

        // walletDaoProvider is used only by the presenter injector, which is why it can be created
        // this late.
        this.walletDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);

        // The system repository reuses userInfoRepositoryProvider and repositoryDaoProvider from
        // the DAO block rather than getting new DAO providers.
        this.systemRepositoryInjector =
                SystemRepositoryFactory2.create(userInfoRepositoryProvider, repositoryDaoProvider);

        this.systemRepositoryProvider =
                SystemRepositoryFactory.create(
                        systemRepositoryInjector, serviceManagerProvider, contextProvider);

        // The dynamic repository injector reuses the certification repository provider and three
        // DAO providers from the DAO block. BaseDynamicRepository_Factory then pairs it with the
        // service manager, the same way the other repository factories do.
        this.dynamicRepositoryInjector =
                BaseDynamicRepository_MembersInjector.create(certificationRepositoryProvider,
                        contextProvider,
                        dynamicDaoProvider,
                        walletDaoProvider2,
                        userCertificationDaoProvider);

        this.dynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(dynamicRepositoryInjector, serviceManagerProvider);

        // Draws on the context, four repository providers (auth, comment, system and dynamic) and
        // two DAO providers. It must exist before presenterProvider, which wraps it.
        this.presenterInjector =
                DynamicDetailPresenter_MembersInjector.create(contextProvider,
                        authRepositoryProvider,
                        commentRepositoryProvider,
                        userInfoRepositoryProvider,
                        walletDaoProvider,
                        systemRepositoryProvider,
                        dynamicRepositoryProvider);

        // The view comes only from the builder's module. build() refuses to run without that
        // module, so getPresenterModule cannot return null here.
        this.viewProvider =
                DynamicCommentTollModule_ProvideViewFactory.create(DynamicCommentTollComponentBuilder
                        .getPresenterModule(builder));

        this.presenterProvider =
                DynamicCommentTollPresenter_Factory.create(presenterInjector, viewProvider);

        // The activity injector is the end of the chain; inject uses only this field.
        this.activityInjector =
                DynamicCommentTollActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(DynamicCommentTollActivity injectData) {
        activityInjector.injectMembers(injectData);
    }

    public static final class DynamicCommentTollComponentBuilder {
        private AppComponent appComponent;

        private DynamicCommentTollModule presenterModule;

        private DynamicCommentTollComponentBuilder() {}

        /**
         * These static accessors let the anonymous factories and initialize read the builder's
         * private fields.
         */
        public static AppComponent getAppComponent(DynamicCommentTollComponentBuilder builder) {
            return builder.appComponent;
        }

        public static DynamicCommentTollModule getPresenterModule(DynamicCommentTollComponentBuilder builder) {
            return builder.presenterModule;
        }

        public DynamicCommentTollComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked before the AppComponent, so when neither was set, the exception
         * names DynamicCommentTollModule.
         */
        public DynamicCommentTollComponent build() {
            if (presenterModule == null) {
                throw new IllegalStateException(
                        DynamicCommentTollModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDynamicCommentTollComponent(this);
        }

        public DynamicCommentTollComponentBuilder setPresenterModule(
                DynamicCommentTollModule dynamicCommentTollPresenterModule) {
            // Null is rejected here with a NullPointerException, which leaves the check in build()
            // to catch the case where the module was never set.
            this.presenterModule = Preconditions.checkNotNull(dynamicCommentTollPresenterModule);
            return this;
        }
    }
}
