/*
 * Builds the dependency graph that injects a CircleMainActivity, starting from an app component
 * and a CircleMainPresenterModule collected by the builder. initialize wraps each dependency in a
 * provider or members injector that holds the providers it needs: DAOs from the Application
 * provider, repositories from DAOs plus the RemoteServiceManager, and the presenter from the view
 * plus eleven of those providers. inject(...) then runs the activity injector, which asks the
 * presenter provider for a presenter, which is constructed with the view and then filled by its
 * members injector. Nothing is injected until inject(...) is called on a built component.
 */
package app.circle.main;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.circle.main.CircleMainActivity;
import com.evratix.thinksnsplus.modules.circle.main.CircleMainContract;
import com.evratix.thinksnsplus.modules.circle.main.CircleMainPresenterComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.client.core.data.source.local.AdvertBeanDao;
import app.client.core.data.source.local.AdvertBeanDaoFactory;
import app.client.core.data.source.local.AdvertDao;
import app.client.core.data.source.local.AdvertGreenDaoInjector;
import app.di.dao.AdvertListBeanGreenDao;
import app.client.core.data.source.local.AdvertRepository;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.client.core.data.source.local.AnswerDraftBeanGreenDaoFactory;
import app.client.core.data.source.local.AuthDao;
import app.client.core.data.source.local.AuthDaoFactory;
import app.client.core.data.source.local.BaseCircleDep;
import app.client.core.data.source.local.BaseCircleRepositoryDep;
import app.client.core.data.source.local.CertificationDao;
import app.client.core.data.source.local.CertificationDaoFactory;
import app.client.core.data.source.local.CircleInfoDao;
import app.client.core.data.source.local.CircleInfoDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CircleRepositoryDao;
import app.client.core.data.source.local.CommentBeanDao;
import app.client.core.data.source.local.CommentBeanDaoFactory;
import app.client.core.data.source.local.CommentDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.client.core.data.source.local.DynamicDao;
import app.client.core.data.source.local.DynamicDaoFactory;
import app.client.core.data.source.local.FeedDao;
import app.client.core.data.source.local.FeedDaoFactory;
import app.client.core.data.source.local.MessageDao;
import app.client.core.data.source.local.MessageDaoFactory;
import app.client.core.data.source.local.RecordCacheDao;
import app.client.core.data.source.local.RecordCacheDaoFactory;
import app.client.core.data.source.local.RepositoryCacheDao;
import app.client.core.data.source.local.RepositoryCacheDaoFactory;
import app.client.core.data.source.local.SystemDao;
import app.client.core.data.source.local.SystemDaoFactory;
import app.client.core.data.source.local.UserCertificationDao;
import app.client.core.data.source.local.UserCertificationDaoFactory;
import app.di.dao.UserCertificationInfoDao;
import app.client.core.data.source.local.UserInfoBeanDao;
import app.client.core.data.source.local.UserInfoBeanDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.client.core.data.source.local.UserInfoListDao;
import app.client.core.data.source.local.UserInfoListDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.client.core.data.source.local.WalletBeanDao;
import app.client.core.data.source.local.WalletBeanDaoFactory;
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
 * Wires the providers for the main circle screen. The app component supplies the Application and
 * RemoteServiceManager, and the module supplies the view. Everything else is built here from those two.
 */
public final class CircleMainPresenterComponent2 implements CircleMainPresenterComponent {
    /**
     * Shared by the auth, API service, user info, comment, system and base circle repository
     * factories; each get() asks the app component again.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<AuthRepository2> authRepositoryProvider;

    /**
     * Its only consumer is certificationDetailRepositoryInjector, so it must be assigned before
     * that injector is created.
     */
    private Provider<ApiServiceProvider> serviceCallProvider;

    private MembersInjector<UserInfoRepository2> certificationDetailRepositoryInjector;

    /**
     * Feeds the comment repository injector, the base circle repository injector and the presenter
     * injector, so all three depend on this field being set first.
     */
    private Provider<UserInfoRepository2> certificationDetailRepositoryProvider;

    private MembersInjector<CommentRepository> commentRepositoryInjector;

    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private MembersInjector<SystemRepository> systemRepositoryInjector;

    private Provider<SystemRepository> systemRepositoryProvider;

    private Provider<UserCertificationInfoDao> userCertificationInfoDaoProvider;

    /**
     * Supplies the CircleRepositoryDao that advertGreenDaoInjector puts into each
     * AdvertListBeanGreenDao.
     */
    private Provider<CircleRepositoryDao> advertGreenDaoProvider;

    private MembersInjector<AdvertListBeanGreenDao> advertGreenDaoInjector;

    private Provider<AdvertListBeanGreenDao> advertListBeanGreenDaoProvider;

    private Provider<BaseCircleDep> baseCircleDepProvider;

    private MembersInjector<BaseCircleRepository> baseCircleRepositoryInjector;

    private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

    private MembersInjector<CircleMainPresenter> circleMainPresenterMembersInjector;

    private Provider<CircleMainContract.View> circleMainViewProvider;

    /**
     * Each get() goes through CircleMainPresenterFactory, which builds a fresh presenter with the
     * view and then fills its fields.
     */
    private Provider<CircleMainPresenter> circleMainPresenterProvider;

    private MembersInjector<CircleMainActivity> circleMainActivityInjector;

    /**
     * Every DAO factory in initialize takes this provider, so it is the first field assigned.
     */
    private Provider<Application> applicationProvider;

    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

    private Provider<UserInfoListDao> userInfoListDaoProvider;

    private Provider<UserInfoBeanDao> userInfoBeanDaoProvider;

    private Provider<WalletBeanDao> walletBeanDaoProvider;

    private Provider<AuthDao> authDaoProvider;

    private Provider<SystemDao> systemDaoProvider;

    private Provider<CommentBeanDao> commentDaoProvider;

    private Provider<CircleInfoDao> circleInfoDaoProvider;

    private Provider<UserCertificationDao> userCertificationDaoProvider;

    private Provider<CertificationDao> certificationDaoProvider;

    private Provider<AdvertBeanDao> advertDaoProvider;

    private Provider<RepositoryCacheDao> repositoryCacheDaoProvider;

    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private Provider<RecordCacheDao> recordCacheDaoProvider;

    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoInjector;

    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

    /**
     * Provides CircleInfoGreenDao to both the AuthRepository2 injector and the presenter injector.
     */
    private Provider<CircleInfoGreenDao> chatDaoProvider;

    private Provider<MessageDao> messageProvider;

    private Provider<FeedDao> feedDaoProvider;

    private Provider<DynamicDao> dynamicDaoProvider;

    /**
     * Despite the name this is the members injector for AuthRepository2; it carries the
     * Application provider and 22 DAO providers into each auth repository the factory builds.
     */
    private MembersInjector<AuthRepository2> uploadProvider;

    /**
     * Private so that only Builder.build() reaches it, after both required inputs have been
     * checked.
     */
    private CircleMainPresenterComponent2(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Java passes a field's current value, so a provider read before its assignment would be
     * handed over as null; each statement relies on the ones above it. For example, the
     * CirclePostListBeanGreenDao injector reads the post comment DAO provider, which is assigned
     * one step earlier.
     */
    private void initialize(final Builder builder) {
        this.applicationProvider = new Factory<Application>() {
            // The app component is read from the builder when this factory is created, not when
            // get() runs.
            private final AppComponent appComponent = Builder.getAppComponent(builder);

            @Override
            public Application get() {
                // Throws a NullPointerException with this message if the app component hands back
                // a null Application.
                return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each DAO factory here gets a no-op members injector, so only the Application provider is
        // used to build the DAO.
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.userInfoListDaoProvider = UserInfoListDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.userInfoBeanDaoProvider = UserInfoBeanDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.walletBeanDaoProvider = WalletBeanDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.authDaoProvider = AuthDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.systemDaoProvider = SystemDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.commentDaoProvider = CommentBeanDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circleInfoDaoProvider = CircleInfoDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.userCertificationDaoProvider = UserCertificationDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.certificationDaoProvider = CertificationDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.advertDaoProvider = AdvertBeanDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.repositoryCacheDaoProvider = RepositoryCacheDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.recordCacheDaoProvider = RecordCacheDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Needs the post comment DAO provider from the previous step; this injector is then handed
        // to the post list DAO factory instead of a no-op one.
        this.circlePostListBeanGreenDaoInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoInjector, applicationProvider);
        this.chatDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.messageProvider = MessageDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.feedDaoProvider = FeedDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicDaoProvider = DynamicDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // All 23 providers passed here must already be assigned; this is why the DAO block sits
        // above it.
        this.uploadProvider = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, userInfoListDaoProvider, userInfoBeanDaoProvider,
                walletBeanDaoProvider, authDaoProvider, systemDaoProvider, commentDaoProvider,
                circleInfoDaoProvider, userCertificationDaoProvider, certificationDaoProvider,
                advertDaoProvider, repositoryCacheDaoProvider, userInfoBeanGreenDaoProvider, recordCacheDaoProvider,
                answerDigDaoFactoryProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider,
                chatDaoProvider, messageProvider, feedDaoProvider, dynamicDaoProvider);
        // A second anonymous factory keeps its own reference to the same app component;
        // RemoteServiceManager is fetched on each get().
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = Builder.getAppComponent(builder);

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The auth repository is built with the RemoteServiceManager, then filled by the DAO injector
        // above. Both must exist before this line.
        this.authRepositoryProvider = AuthRepositoryFactory.create(uploadProvider, serviceManagerProvider);
        // ApiServiceProvider is derived only from the service manager provider.
        this.serviceCallProvider = ApiServiceFactory.create(serviceManagerProvider);
        // Needs authRepositoryProvider and serviceCallProvider, so it has to follow both
        // assignments above.
        this.certificationDetailRepositoryInjector = CertificationDetailHolder.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, applicationProvider, serviceCallProvider);
        this.certificationDetailRepositoryProvider = UserInfoRepositoryFactory.create(certificationDetailRepositoryInjector, serviceManagerProvider);
        // CacheRepositoryMembers fills CommentRepository with the UserInfoRepository2 provider, so
        // it must come after that provider exists.
        this.commentRepositoryInjector = CacheRepositoryMembers.create(certificationDetailRepositoryProvider);
        this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryInjector, serviceManagerProvider);
        // Used only by the presenter injector further down, so assigning it here is still early
        // enough.
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // The system repository injector reads the user info and user certification DAO providers
        // from the DAO block.
        this.systemRepositoryInjector = SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, userCertificationDaoProvider);
        this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryInjector, serviceManagerProvider, applicationProvider);
        // CommentDao.create returns the provider that fills the presenter's
        // UserCertificationInfoDao field.
        this.userCertificationInfoDaoProvider = CommentDao.create(MembersInjectors.noOp(), applicationProvider);
        this.advertGreenDaoProvider = AdvertDao.create(MembersInjectors.noOp(), applicationProvider);
        // Puts the CircleRepositoryDao from the previous line into each AdvertListBeanGreenDao
        // that the next line's factory produces.
        this.advertGreenDaoInjector = AdvertGreenDaoInjector.create(advertGreenDaoProvider);
        this.advertListBeanGreenDaoProvider = AdvertRepository.create(advertGreenDaoInjector, applicationProvider);
        this.baseCircleDepProvider = BaseCircleRepositoryDep.create(MembersInjectors.noOp(), applicationProvider);
        // Combines Application, UserInfoRepository2, the post comment DAO and BaseCircleDep; the
        // dependency provider is created one line earlier for this reason.
        this.baseCircleRepositoryInjector = BaseCircleRepositoryFactory.create(applicationProvider, certificationDetailRepositoryProvider, circlePostCommentBeanGreenDaoProvider, baseCircleDepProvider);
        this.baseCircleRepositoryProvider = BaseCircleRepositoryProvider.create(baseCircleRepositoryInjector, serviceManagerProvider);
        // Eleven providers go in positionally; their generic types are all distinct, so a swapped
        // argument fails to compile instead of injecting the wrong object.
        this.circleMainPresenterMembersInjector = CircleMainPresenterMembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, chatDaoProvider, userCertificationInfoDaoProvider, certificationDetailRepositoryProvider, advertListBeanGreenDaoProvider, baseCircleRepositoryProvider);
        // The module is read from the builder now, and the view factory keeps that module
        // reference for later get() calls.
        this.circleMainViewProvider = CircleMainViewFactory.create(Builder.getCircleMainPresenterModule(builder));
        this.circleMainPresenterProvider = CircleMainPresenterFactory.create(circleMainPresenterMembersInjector, circleMainViewProvider);
        // The last step of the chain; inject(...) uses only this injector.
        this.circleMainActivityInjector = CircleMainActivityMembersInjector.create(circleMainPresenterProvider);
    }

    @Override
    public void inject(CircleMainActivity injectData) {
        // Running this creates and injects a new presenter through circleMainPresenterProvider, so
        // the activity must already exist and be non-null.
        circleMainActivityInjector.injectMembers(injectData);
    }

    public static final class Builder {
        private CircleMainPresenterModule circleMainPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required; a missing one throws IllegalStateException naming the unset
         * type, and nothing is wired until both checks pass.
         */
        public CircleMainPresenterComponent build() {
            if (circleMainPresenterModule == null) {
                throw new IllegalStateException(CircleMainPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CircleMainPresenterComponent2(this);
        }

        public Builder circleMainPresenterModule(CircleMainPresenterModule circleMainPresenterModule) {
            // Rejects null right away with a NullPointerException, so build() only has to catch
            // the case where the setter was never called.
            this.circleMainPresenterModule = Preconditions.checkNotNull(circleMainPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same null rule as the module setter; returns the builder so the calls can be chained
            // before build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Static accessors let initialize and the anonymous factories read the builder's private
         * fields.
         */
        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        public static CircleMainPresenterModule getCircleMainPresenterModule(Builder builder) {
            return builder.circleMainPresenterModule;
        }
    }
}
