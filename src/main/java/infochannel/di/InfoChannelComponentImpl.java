/*
 * Wires the object graph for the info channel screen. A builder collects an InfoChannelModule and
 * the parent AppComponent, and the private constructor runs initialize once to chain providers
 * from the parent's Application and RemoteServiceManager, through DAOs and repositories, up to the
 * InfoChannelPresenter. After building, the only entry point is inject(ChannelActivity), which
 * passes the activity to ChannelActivityMembersInjector. That injector asks
 * InfoChannelPresenterFactory for a presenter, which is constructed with the module's view and
 * then given its fields by InfoChannelPresenterMembersInjector. Every field is assigned once, in
 * initialize, and never reassigned.
 */
package infochannel.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.information.infochannel.ChannelActivity;
import com.evratix.thinksnsplus.modules.information.infochannel.InfoChannelComponent;
import com.evratix.thinksnsplus.modules.information.infochannel.InfoChannelConstract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.RemoteDao_Factory;
import app.di.dao.InfoTypeDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.InfoTypeDao_Factory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.SettingsDao;
import app.di.dao.SettingsDao_Factory;
import app.di.dao.SystemDao;
import app.di.dao.SystemDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.ChatDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.ChatDao_Factory;
import app.di.dao.AccountDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AccountDao_Factory;
import app.di.dao.ChannelDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.ChannelDao_Factory;
import app.di.dao.DataServiceDao;
import app.di.dao.DataServiceDao_Factory;
import app.di.dao.TagDao;
import app.di.dao.CollectDao;
import app.di.dao.TagDao_Factory;
import app.di.dao.CollectDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.NotificationDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.FollowDao;
import app.di.dao.NotificationDao_Factory;
import app.di.dao.WalletDao;
import app.di.dao.FollowDao_Factory;
import app.di.dao.WalletDao_Factory;
import app.di.dao.FeedDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.FeedDao_Factory;
import app.di.dao.InfoTypeBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.InfoTypeBeanGreenDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.RemoteDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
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
import app.di.factory.InfoChannelRepository;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.InfoChannelRepositoryFactory;

import javax.inject.Provider;

public final class InfoChannelComponentImpl implements InfoChannelComponent {
    /**
     * Field names and types are paired as declared here, for example userInfoDaoProvider is a
     * Provider<DynamicBeanGreenDao> and groupDaoProvider a Provider<UserInfoBeanGreenDao>, so
     * trace a dependency by its type.
     */
    private Provider<Application> applicationProvider;

    private Provider<RemoteServiceManager> serviceManagerProvider;

    private Provider<ApiServiceProvider> serviceProvider;

    private Provider<AuthRepository2> authRepositoryProvider;

    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<UserInfoRepository2> repositoryProvider;

    private Provider<WalletBeanGreenDao> walletBeanProvider;

    private Provider<SystemRepository> systemRepositoryProvider;

    private Provider<InfoTypeBeanGreenDao> infoTypeBeanProvider;

    /**
     * Reads the view from the builder's InfoChannelModule, and it is the only provider in this
     * class not rooted in the parent AppComponent.
     */
    private Provider<InfoChannelConstract.View> viewProvider;

    private Provider<InfoChannelPresenter> channelPresenterProvider;

    private Provider<InfoChannelRepository> infoChannelRepositoryProvider;

    private Provider<DynamicBeanGreenDao> userInfoDaoProvider;

    private Provider<DynamicDetailBeanV2GreenDao> commentDaoProvider;

    private Provider<ChannelDao> channelDaoProvider;

    private Provider<FeedDao> feedDaoProvider;

    private Provider<DynamicToolBeanGreenDao> postDaoProvider;

    private Provider<FollowDao> followDaoProvider;

    private Provider<CollectDao> collectDaoProvider;

    private Provider<CommentedBeanGreenDao> likeDaoProvider;

    private Provider<SystemDao> systemDaoProvider;

    private Provider<ChatDao> chatDaoProvider;

    private Provider<InfoTypeDao> infoTypeDaoProvider;

    private Provider<NotificationDao> notificationDaoProvider;

    private Provider<UserInfoBeanGreenDao> groupDaoProvider;

    private Provider<TagDao> tagDaoProvider;

    private Provider<AnswerDraftBeanGreenDao> fileDaoProvider;

    private Provider<WalletDao> walletDaoProvider;

    private Provider<CirclePostCommentBeanGreenDao> dataRepositoryProvider;

    private MembersInjector<CirclePostListBeanGreenDao> presenterMembersInjector;

    private Provider<CirclePostListBeanGreenDao> presenterProvider;

    private Provider<RemoteDao> remoteRepositoryProvider;

    private Provider<SettingsDao> settingsProvider;

    private Provider<AccountDao> accountProvider;

    private Provider<DataServiceDao> dataServiceProvider;

    private MembersInjector<AuthRepository2> repositoryMembersInjector;

    private MembersInjector<UserInfoRepository2> cacheProvider;

    private MembersInjector<CommentRepository> infoRepositoryMembersInjector;

    private MembersInjector<SystemRepository> systemMembersInjector;

    private MembersInjector<InfoChannelPresenter> channelPresenterMembersInjector;

    private MembersInjector<ChannelActivity> channelActivityInjector;

    /**
     * The only way to get a builder, since its constructor is private; build() then requires both
     * setters to have been called.
     */
    public static InfoChannelComponentBuilder newBuilder() {
        return new InfoChannelComponentBuilder();
    }

    /**
     * Every provider must be assigned before it appears as an argument to a create call, because a
     * field read before its assignment would pass null instead of a provider. The statements below
     * follow that rule, from the Application provider through DAOs and repositories to the
     * activity injector.
     */
    private void initialize(final InfoChannelComponentBuilder builder) {
        this.applicationProvider = new Factory<Application>() {
            // Copies the builder's AppComponent reference when initialize runs, so later changes
            // to the builder do not reach this provider.
            private final AppComponent appComponent = builder.appComponent;
            @Override
            public Application get() {
                // Asks the parent component again on every get() and throws NullPointerException
                // with this message if it returns null; nothing is cached here.
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each DAO factory in this block gets a no-op members injector and the Application
        // provider, so none depends on anything else in this component.
        this.userInfoDaoProvider =
            DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.commentDaoProvider =
            DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.channelDaoProvider =
            ChannelDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.feedDaoProvider =
            FeedDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.remoteRepositoryProvider =
            RemoteDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.followDaoProvider =
            FollowDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.collectDaoProvider =
            CollectDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.likeDaoProvider =
            CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.systemDaoProvider =
            SystemDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.chatDaoProvider =
            ChatDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.infoTypeDaoProvider =
            InfoTypeDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.notificationDaoProvider =
            NotificationDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.groupDaoProvider =
            UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.tagDaoProvider =
            TagDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.fileDaoProvider =
            AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.walletDaoProvider =
            WalletDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.dataRepositoryProvider =
            CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // Unlike the surrounding DAO factories, CirclePostListBeanGreenDao gets a real members
        // injector built from dataRepositoryProvider, so dataRepositoryProvider must be set first.
        this.presenterMembersInjector =
            CirclePostListBeanGreenDao_MembersInjector.create(dataRepositoryProvider);
        this.presenterProvider =
            CirclePostListBeanGreenDaoFactory.create(presenterMembersInjector, applicationProvider);
        // These four follow the same no-op pattern and must exist before
        // repositoryMembersInjector, which takes them as arguments.
        this.postDaoProvider =
            DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        this.settingsProvider =
            SettingsDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.accountProvider =
            AccountDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        this.dataServiceProvider =
            DataServiceDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // The AuthRepository2 injector takes the Application provider and every DAO provider
        // created above, 23 providers in all, which is why all of them come first.
        this.repositoryMembersInjector =
            DynamicBeanMembersInjector.create(
                applicationProvider,
                userInfoDaoProvider,
                commentDaoProvider,
                channelDaoProvider,
                feedDaoProvider,
                remoteRepositoryProvider,
                followDaoProvider,
                collectDaoProvider,
                likeDaoProvider,
                systemDaoProvider,
                chatDaoProvider,
                infoTypeDaoProvider,
                notificationDaoProvider,
                groupDaoProvider,
                tagDaoProvider,
                fileDaoProvider,
                walletDaoProvider,
                presenterProvider,
                dataRepositoryProvider,
                postDaoProvider,
                settingsProvider,
                accountProvider,
                dataServiceProvider);
        // Same pattern as the Application provider: a null RemoteServiceManager from the parent
        // component throws on every get().
        this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;
            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(
                        appComponent.serviceManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // AuthRepositoryFactory combines repositoryMembersInjector with serviceManagerProvider, so
        // both must be assigned before this line.
        this.authRepositoryProvider =
            AuthRepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);
        // serviceProvider is consumed only by cacheProvider, just below.
        this.serviceProvider = ApiServiceFactory.create(serviceManagerProvider);
        // The repositories form a chain: authRepositoryProvider feeds the UserInfoRepository2
        // injector, and repositoryProvider then feeds the CommentRepository injector, so these
        // statements must stay in this order.
        this.cacheProvider =
            CertificationDetailHolder.create(
                groupDaoProvider, userInfoDaoProvider, authRepositoryProvider,
                applicationProvider, serviceProvider);
        this.repositoryProvider =
            UserInfoRepositoryFactory.create(cacheProvider, serviceManagerProvider);
        this.infoRepositoryMembersInjector = CacheRepositoryMembers.create(repositoryProvider);
        this.commentRepositoryProvider =
            CommentRepositoryFactory.create(infoRepositoryMembersInjector, serviceManagerProvider);
        this.walletBeanProvider =
            WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        // SystemRepository gets its own injector from the UserInfoBeanGreenDao and SystemDao
        // providers, then a factory that also takes the service manager and Application.
        this.systemMembersInjector =
            SystemRepositoryFactory2.create(groupDaoProvider, systemDaoProvider);
        this.systemRepositoryProvider =
            SystemRepositoryFactory.create(
                systemMembersInjector, serviceManagerProvider, applicationProvider);
        // InfoChannelRepository needs only the service manager and gets no members injector.
        this.infoChannelRepositoryProvider =
            InfoChannelRepositoryFactory.create(serviceManagerProvider);
        this.infoTypeBeanProvider =
            InfoTypeBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
        // Collects the eight providers the presenter's injector needs; each must already be
        // assigned, so this comes after every repository and DAO it lists.
        this.channelPresenterMembersInjector =
            InfoChannelPresenterMembersInjector.create(
                applicationProvider,
                authRepositoryProvider,
                commentRepositoryProvider,
                groupDaoProvider,
                walletBeanProvider,
                systemRepositoryProvider,
                infoChannelRepositoryProvider,
                infoTypeBeanProvider);
        // build() has already checked that presenterModule is non-null, but the view inside it may
        // still be null, which InfoChannelViewFactory.get reports.
        this.viewProvider = InfoChannelViewFactory.create(builder.presenterModule);
        this.channelPresenterProvider =
            InfoChannelPresenterFactory.create(channelPresenterMembersInjector, viewProvider);
        // This is the final link: the activity injector needs the presenter provider, which needs
        // the view provider and the presenter injector built above.
        this.channelActivityInjector =
            ChannelActivityMembersInjector.create(channelPresenterProvider);
    }

    @Override
    public void inject(ChannelActivity injectData) {
        channelActivityInjector.injectMembers(injectData);
    }

    /**
     * Private, so construction goes through InfoChannelComponentBuilder.build, which validates
     * both inputs first.
     */
    private InfoChannelComponentImpl(InfoChannelComponentBuilder builder) {

        initialize(builder);
    }

    /**
     * Holds the two inputs until build. Each setter rejects null immediately with a
     * NullPointerException via Preconditions.checkNotNull and returns the builder for chaining.
     */
    public static final class InfoChannelComponentBuilder {
        private InfoChannelModule presenterModule;

        private AppComponent appComponent;

        private InfoChannelComponentBuilder() {}

        public InfoChannelComponent build() {
            // The module is checked before the AppComponent, so with both missing the exception
            // names InfoChannelModule.
            if (presenterModule == null) {
                throw new IllegalStateException(InfoChannelModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each build() returns a new component with its own providers. Calling a setter
            // afterwards does not affect components already built, since initialize captured the
            // references it needed.
            return new InfoChannelComponentImpl(this);
        }

        public InfoChannelComponentBuilder setPresenterModule(InfoChannelModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public InfoChannelComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
