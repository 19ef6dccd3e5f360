/*
 * Assembles the objects behind the information list screen and fills a fragment's presenter field
 * from them. A Builder takes a parent AppComponent and an InfoListPresenterModule, and the
 * constructor then runs initialize. It wires two adapters that read the Application and the
 * RemoteServiceManager from the parent, then local DAO providers built on the Application, then
 * repositories built on those DAOs and the service manager. Last comes a presenter built on the
 * repositories and on a view taken from the module. inject hands a fragment to a members injector
 * that reads the single cached presenter, and the parent is only queried when a provider's get
 * runs, so a null from it shows up at injection time rather than at build time.
 */
package app.infolist.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;
import com.evratix.thinksnsplus.modules.information.infomain.list.InfoListComponent;

import dagger.internal.MembersInjectors;

import app.di.dao.AdvertListBeanGreenDao;
import app.data.local.AdvertListBeanGreenDaoMembersInjector;
import app.di.dao.AdvertListBeanGreenDao_Factory;
import app.data.local.CircleAuditBeanGreenDao;
import app.data.local.CircleAuditBeanGreenDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.data.local.CircleListBeanGreenDao;
import app.data.local.CircleListBeanGreenDaoMembersInjector;
import app.data.local.CircleListBeanGreenDao_Factory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CircleRepositoryDao;
import app.data.local.CircleRepositoryDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.ConversationBeanGreenDao;
import app.di.dao.ConversationBeanGreenDao_Factory;
import app.data.local.DigListBeanGreenDao;
import app.data.local.DigListBeanGreenDao_Factory;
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
import app.data.local.GroupManageBeanGreenDao;
import app.data.local.GroupManageBeanGreenDao_Factory;
import app.data.local.GroupSendRecordsBeanGreenDao;
import app.data.local.GroupSendRecordsBeanGreenDao_Factory;
import app.data.local.ImRedPocketBeanGreenDao;
import app.data.local.ImRedPocketBeanGreenDao_Factory;
import app.data.local.NotificationPushBeanGreenDao;
import app.data.local.NotificationPushBeanGreenDao_Factory;
import app.data.local.PlusChargeBeanGreenDao;
import app.data.local.PlusChargeBeanGreenDao_Factory;
import app.data.local.PushAdvertBeanGreenDao;
import app.data.local.PushAdvertBeanGreenDao_Factory;
import app.data.local.SharePicBeanGreenDao;
import app.data.local.SharePicBeanGreenDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.data.local.WalletChargeBeanGreenDao;
import app.data.local.WalletChargeBeanGreenDao_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.data.repository.CommentRepositoryMembers;
import app.di.factory.DynamicBeanMembersInjector;
import app.data.repository.MailboxRepository;
import app.data.repository.MailboxRepositoryFactory;
import app.data.repository.MailboxRepositoryMembers;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.data.repository.SystemRepositoryMembers;
import app.di.factory.UserInfoRepository2;
import app.data.repository.UserInfoRepository2Injector;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Fields are not final, but initialize assigns each one exactly once and nothing reassigns them,
 * so the wiring is fixed for the component's lifetime.
 */
public final class DaggerInfoListComponent implements InfoListComponent {
    /**
     * These fields hold providers and members injectors rather than instances. A create call
     * receives the field's current value, so a field must be assigned before any later create call
     * reads it.
     */
    private Provider<InfoMainContract.InfoListView> infoListViewProvider;
    private Provider<InfoListPresenter> infoListPresenterProvider;
    private Provider<Application> applicationProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;
    private Provider<CommentedBeanGreenDao> commentedBeanGreenDaoProvider;
    private Provider<DynamicToolBeanGreenDao> dynamicToolBeanGreenDaoProvider;
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private Provider<WalletChargeBeanGreenDao> walletChargeBeanGreenDaoProvider;
    private Provider<ConversationBeanGreenDao> conversationBeanGreenDaoProvider;
    private Provider<GroupSendRecordsBeanGreenDao> groupSendRecordsBeanGreenDaoProvider;
    private Provider<NotificationPushBeanGreenDao> notificationPushBeanGreenDaoProvider;
    private Provider<GroupManageBeanGreenDao> groupManageBeanGreenDaoProvider;
    private Provider<FollowFansBeanGreenDao> followFansBeanGreenDaoProvider;
    private Provider<CircleAuditBeanGreenDao> circleAuditBeanGreenDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private MembersInjector<CircleListBeanGreenDao> circleListBeanGreenDaoMembersInjector;
    private Provider<CircleListBeanGreenDao> circleListBeanGreenDaoProvider;
    private Provider<PlusChargeBeanGreenDao> plusChargeBeanGreenDaoProvider;
    private Provider<ImRedPocketBeanGreenDao> imRedPocketBeanGreenDaoProvider;
    private Provider<PushAdvertBeanGreenDao> pushAdvertBeanGreenDaoProvider;
    private Provider<DigListBeanGreenDao> digListBeanGreenDaoProvider;
    private MembersInjector<AuthRepository2> authRepository2MembersInjector;
    private MembersInjector<InfoListPresenter> infoListPresenterMembersInjector;
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository2> authRepository;
    private Provider<ApiServiceProvider> apiServiceProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;
    private Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<SharePicBeanGreenDao> sharePicBeanGreenDaoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<CircleRepositoryDao> circleRepositoryDaoProvider;
    private MembersInjector<AdvertListBeanGreenDao> advertListBeanGreenDaoMembersInjector;
    private Provider<AdvertListBeanGreenDao> advertListBeanGreenDaoProvider;
    private MembersInjector<MailboxRepository> mailboxRepositoryMembersInjector;
    private Provider<MailboxRepository> mailboxRepositoryProvider;
    private MembersInjector<InfoListFragment> infoListFragmentMembersInjector;

    /**
     * Private so that instances come only through Builder.build, which has already checked that
     * both inputs are set.
     */
    private DaggerInfoListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds every provider in dependency order. Moving a line above the assignment of a provider
     * it reads would pass null into that factory; for example, authRepository must follow both
     * authRepository2MembersInjector and serviceManagerProvider.
     */
    private void initialize(final Builder builder) {

        // Adapts the parent's Application() into a Provider so local factories can depend on it.
        // Nothing is cached here: every get calls the parent again.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent;

            {
                // Copies the reference once, at wiring time, so setting a different AppComponent
                // on the builder after build does not change this provider.
                this.appComponent = builder.appComponent;
            }

            @Override
            public Application get() {
                // A null Application from the parent fails fast here with a NullPointerException
                // carrying this message, instead of reaching a DAO factory later.
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each plain DAO factory pairs MembersInjectors.noOp(), which injects no fields, with the
        // shared Application provider.
        this.userInfoBeanGreenDaoProvider =
                UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicDetailBeanV2GreenDaoProvider =
                DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circlePostListBeanGreenDaoProvider =
                CirclePostListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicCommentBeanGreenDaoProvider =
                DynamicCommentBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.commentedBeanGreenDaoProvider =
                CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicToolBeanGreenDaoProvider =
                DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.dynamicBeanGreenDaoProvider =
                DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.walletBeanGreenDaoProvider =
                WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.walletChargeBeanGreenDaoProvider =
                WalletChargeBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.conversationBeanGreenDaoProvider =
                ConversationBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.groupSendRecordsBeanGreenDaoProvider =
                GroupSendRecordsBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.notificationPushBeanGreenDaoProvider =
                NotificationPushBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.groupManageBeanGreenDaoProvider =
                GroupManageBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.followFansBeanGreenDaoProvider =
                FollowFansBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.circleAuditBeanGreenDaoProvider =
                CircleAuditBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.circlePostCommentBeanGreenDaoProvider =
                CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.circleInfoGreenDaoProvider =
                CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Unlike the no-op DAOs above, CircleListBeanGreenDao receives field injection from the
        // CircleInfoGreenDao provider, so circleInfoGreenDaoProvider has to be assigned first.
        this.circleListBeanGreenDaoMembersInjector =
                CircleListBeanGreenDaoMembersInjector.create(circleInfoGreenDaoProvider);
        this.circleListBeanGreenDaoProvider =
                CircleListBeanGreenDao_Factory.create(
                        circleListBeanGreenDaoMembersInjector, applicationProvider);
        this.plusChargeBeanGreenDaoProvider =
                PlusChargeBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.imRedPocketBeanGreenDaoProvider =
                ImRedPocketBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.pushAdvertBeanGreenDaoProvider =
                PushAdvertBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.digListBeanGreenDaoProvider =
                DigListBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // Built by DynamicBeanMembersInjector from the Application provider plus 22 DAO providers,
        // so every DAO provider above must already be assigned; the result is handed to
        // AuthRepositoryFactory below.
        this.authRepository2MembersInjector =
                DynamicBeanMembersInjector.create(
                        applicationProvider,
                        userInfoBeanGreenDaoProvider,
                        dynamicDetailBeanV2GreenDaoProvider,
                        circlePostListBeanGreenDaoProvider,
                        dynamicCommentBeanGreenDaoProvider,
                        commentedBeanGreenDaoProvider,
                        dynamicToolBeanGreenDaoProvider,
                        dynamicBeanGreenDaoProvider,
                        walletBeanGreenDaoProvider,
                        walletChargeBeanGreenDaoProvider,
                        conversationBeanGreenDaoProvider,
                        groupSendRecordsBeanGreenDaoProvider,
                        notificationPushBeanGreenDaoProvider,
                        groupManageBeanGreenDaoProvider,
                        followFansBeanGreenDaoProvider,
                        circleAuditBeanGreenDaoProvider,
                        circlePostCommentBeanGreenDaoProvider,
                        circleListBeanGreenDaoProvider,
                        circleInfoGreenDaoProvider,
                        plusChargeBeanGreenDaoProvider,
                        imRedPocketBeanGreenDaoProvider,
                        pushAdvertBeanGreenDaoProvider,
                        digListBeanGreenDaoProvider);
        // Same fail-fast rule as the Application provider: a null RemoteServiceManager from the parent
        // throws at get() time.
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // authRepository, apiServiceProvider and every repository factory below take
        // serviceManagerProvider, which is why that provider is assigned just before them.
        this.authRepository =
                AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
        this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
        // This injector reads authRepository and apiServiceProvider, so those two come first.
        // userInfoRepositoryProvider then feeds both the comment repository injector and the
        // mailbox repository injector.
        this.userInfoRepository2MembersInjector =
                UserInfoRepository2Injector.create(
                        groupManageBeanGreenDaoProvider,
                        userInfoBeanGreenDaoProvider,
                        authRepository,
                        applicationProvider,
                        apiServiceProvider);
        this.userInfoRepositoryProvider =
                UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
        this.commentRepositoryMembersInjector = CommentRepositoryMembers.create(userInfoRepositoryProvider);
        this.commentRepositoryProvider =
                CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
        this.sharePicBeanGreenDaoProvider =
                SharePicBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // The system repository gets two DAO providers by field injection; its factory also takes
        // the service manager and the Application.
        this.systemRepositoryMembersInjector =
                SystemRepositoryMembers.create(groupManageBeanGreenDaoProvider, walletChargeBeanGreenDaoProvider);
        this.systemRepositoryProvider =
                SystemRepositoryFactory.create(
                        systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
        // Collects what the presenter receives through its members injector. The view, the
        // notification DAO, the advert DAO and the mailbox repository are passed separately to
        // InfoListPresenterFactory below.
        this.infoListPresenterMembersInjector =
                InfoListPresenterMembersFactory.create(
                        applicationProvider,
                        authRepository,
                        commentRepositoryProvider,
                        groupManageBeanGreenDaoProvider,
                        sharePicBeanGreenDaoProvider,
                        systemRepositoryProvider);
        // The view comes from the module given to the builder, not from the parent component;
        // build guarantees that the module is non-null.
        this.infoListViewProvider = InfoListViewFactory.create(builder.infoListPresenterModule);
        this.circleRepositoryDaoProvider =
                CircleRepositoryDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // Same pattern as the circle list DAO: AdvertListBeanGreenDao gets the CircleRepositoryDao
        // provider for field injection, so that provider is created on the line above.
        this.advertListBeanGreenDaoMembersInjector =
                AdvertListBeanGreenDaoMembersInjector.create(circleRepositoryDaoProvider);
        this.advertListBeanGreenDaoProvider =
                AdvertListBeanGreenDao_Factory.create(
                        advertListBeanGreenDaoMembersInjector, applicationProvider);
        // Depends on userInfoRepositoryProvider, so it has to come after the user-info wiring
        // above.
        this.mailboxRepositoryMembersInjector =
                MailboxRepositoryMembers.create(
                        userInfoRepositoryProvider, groupManageBeanGreenDaoProvider, applicationProvider);
        this.mailboxRepositoryProvider =
                MailboxRepositoryFactory.create(mailboxRepositoryMembersInjector, serviceManagerProvider);
        // the presenter is created once per component
        this.infoListPresenterProvider =
                DoubleCheck.provider(
                        InfoListPresenterFactory.create(
                                infoListPresenterMembersInjector,
                                infoListViewProvider,
                                notificationPushBeanGreenDaoProvider,
                                advertListBeanGreenDaoProvider,
                                mailboxRepositoryProvider));
        // Passing the cached provider means every fragment injected by this component gets the
        // same presenter. For example, injecting two fragments makes two get calls, but only the
        // first constructs an InfoListPresenter.
        this.infoListFragmentMembersInjector = InfoListMembersInjector.create(infoListPresenterProvider);
    }

    @Override
    public void inject(InfoListFragment fragment) {
        // A null fragment makes the injector throw a NullPointerException. The first successful
        // call is what triggers creation of the cached presenter.
        infoListFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the two required inputs. Both setters reject null at once and build rejects an
     * unset one, so wiring never starts with either input missing.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private InfoListPresenterModule infoListPresenterModule;

        private Builder() {

        }

        public InfoListComponent build() {
            // The module is checked before the parent component, so when both are missing the
            // exception names InfoListPresenterModule.
            if (infoListPresenterModule == null) {
                throw new IllegalStateException(InfoListPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each build returns a new component with its own presenter cache, so two components
            // built from the same builder do not share a presenter.
            return new DaggerInfoListComponent(this);
        }

        /**
         * Returns the builder for chaining; calling a setter again replaces the earlier value
         * before build.
         */
        public Builder infoListPresenterModule(InfoListPresenterModule infoListPresenterModule) {
            this.infoListPresenterModule = Preconditions.checkNotNull(infoListPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
