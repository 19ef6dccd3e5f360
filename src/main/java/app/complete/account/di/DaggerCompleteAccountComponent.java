/*
 * Wires up the complete-account screen's dependencies and injects them into
 * CompleteAccountActivity. The Builder takes an AppComponent and a CompleteAccountPresenterModule,
 * and the private constructor then runs initialize once to chain the providers. Application and
 * RemoteServiceManager come from AppComponent. The DAO providers are built over the Application,
 * and the repositories are built from members injectors, DAOs and the service manager. The
 * presenter gets its view from the module and is wrapped so it is created only once. inject hands
 * an activity to the activity injector, which takes the presenter from that cached provider.
 */
package app.complete.account.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.third_platform.complete.CompleteAccountActivity;
import com.evratix.thinksnsplus.modules.third_platform.complete.CompleteAccountComponent;
import com.evratix.thinksnsplus.modules.third_platform.complete.CompleteAccountContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigBeanGreenDao;
import app.di.dao.DigBeanGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao_Factory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao_Factory;
import app.di.dao.InfoListBeanGreenDao;
import app.di.dao.InfoListBeanGreenDao_Factory;
import app.di.dao.MessageItemBeanGreenDao;
import app.di.dao.MessageItemBeanGreenDao_Factory;
import app.social.client.data.source.local.NoticeItemBeanGreenDao;
import app.social.client.data.source.local.NoticeItemBeanGreenDao_Factory;
import app.di.dao.QAListInfoBeanGreenDao;
import app.di.dao.QAListInfoBeanGreenDao_Factory;
import app.social.client.data.source.local.RewardsCountBeanGreenDao;
import app.social.client.data.source.local.RewardsCountBeanGreenDao_Factory;
import app.di.dao.SendDynamicDataBeanGreenDao;
import app.di.dao.SendDynamicDataBeanGreenDao_Factory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao_Factory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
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

/**
 * Every field is assigned once, in initialize, and initialize runs only from the private
 * constructor. So by the time build returns a component, all of its providers and injectors are in
 * place.
 */
public final class DaggerCompleteAccountComponent implements CompleteAccountComponent {
    /**
     * Both fields start as null and are set only through the two setters, which build then checks.
     */
    public static final class Builder {
        private CompleteAccountPresenterModule presenterModule;
        private AppComponent appComponent;

        /**
         * Checks presenterModule before appComponent, so if neither was set the message names only
         * the presenter module. For example, newBuilder().appComponent(c).build() throws
         * IllegalStateException naming CompleteAccountPresenterModule.
         */
        public CompleteAccountComponent build(){
            if (presenterModule==null){
                throw  new IllegalStateException(CompleteAccountPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent==null){
                throw  new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCompleteAccountComponent(this);
        }

        /**
         * A null argument fails here with NullPointerException from checkNotNull. So build's null
         * checks only catch a setter that was never called. Calling a setter twice keeps the last
         * value.
         */
        public Builder presenterModule(CompleteAccountPresenterModule presenterModule){
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }
        /**
         * Same rules as presenterModule: null is rejected at once, the last value wins, and the
         * builder is returned for chaining.
         */
        public Builder appComponent(AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The constructor is private, so newBuilder is the only way to obtain a Builder.
         */
        private Builder(){}
    }

    public static Builder newBuilder(){
        return new Builder();
    }

    private Provider<RemoteServiceManager> serviceManagerProvider;
    /**
     * The builder is read only during initialize and is not kept as a field. Later calls on the
     * same builder do not change this component.
     */
    private DaggerCompleteAccountComponent(Builder builder){
        initialize(builder);
    }
    private Provider<AuthRepository2> authRepository2Provider;

    private Provider<ApiServiceProvider> apiServiceProviderProvider;

    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

    private Provider<UserInfoRepository2> userInfoRepository2Provider;

    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

    private Provider<SystemRepository> systemRepositoryProvider;

    private MembersInjector<CompleteAccountPresenter> completeAccountPresenterMembersInjector;

    private Provider<CompleteAccountContract.View> viewProvider;

    /**
     * Holds the DoubleCheck wrapper built in initialize, so this component creates at most one
     * presenter.
     */
    private Provider<CompleteAccountPresenter> completeAccountPresenterProvider;

    private MembersInjector<CompleteAccountActivity> completeAccountActivityMembersInjector;

    private Provider<Application> applicationProvider;

    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

    private Provider<TopDynamicBeanGreenDao> topDynamicBeanGreenDaoProvider;

    private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

    private Provider<DigBeanGreenDao> digBeanGreenDaoProvider;

    private Provider<CommentedBeanGreenDao> commentedBeanGreenDaoProvider;

    private Provider<CommentedBeanGreenDao> configFactoryProvider;

    private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;

    private Provider<GroupInfoBeanGreenDao> groupInfoBeanGreenDaoProvider;

    private Provider<QAListInfoBeanGreenDao> qaListInfoBeanGreenDaoProvider;

    private Provider<InfoListBeanGreenDao> infoListBeanGreenDaoProvider;

    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

    private Provider<MessageItemBeanGreenDao> messageItemBeanGreenDaoProvider;

    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

    private Provider<RewardsCountBeanGreenDao> rewardsCountBeanGreenDaoProvider;

    private Provider<SendDynamicDataBeanGreenDao> sendDynamicDataBeanGreenDaoProvider;

    private Provider<NoticeItemBeanGreenDao> noticeItemBeanGreenDaoProvider;

    private MembersInjector<AuthRepository2> authRepository2MembersInjector;
    /**
     * Order matters here: each create call captures the provider references held at that moment.
     * Any provider must therefore be assigned before a line that passes it on. For example, moving
     * the serviceManagerProvider assignment below authRepository2Provider would hand
     * AuthRepositoryFactory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder){
            // The AppComponent reference is copied into the anonymous Factory when it is built.
            // Each get() asks AppComponent again, with no caching here. A null Application result
            // throws NullPointerException with the given message instead of being returned.
            this.applicationProvider = new Factory<Application>() {
                private final AppComponent appComponent = builder.appComponent;
                @Override
                public Application get() {
                    return Preconditions
                            .checkNotNull(
                                    appComponent.Application(), "Cannot return null from a non-@Nullable component method");
                }
            };
            // Each DAO provider is given MembersInjectors.noOp(), so nothing is injected into the
            // DAO after construction, plus the shared application provider. The exception is the
            // circle post list DAO further down.
            this.dynamicBeanGreenDaoProvider =
                    DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

            this.dynamicDetailBeanV2GreenDaoProvider =
                    DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

            this.topDynamicBeanGreenDaoProvider =
                    TopDynamicBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

            this.dynamicCommentBeanGreenDaoProvider =
                    DynamicCommentBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

            this.executorFactoryProvider =
                    DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

            this.digBeanGreenDaoProvider =
                    DigBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

            this.commentedBeanGreenDaoProvider =
                    CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

            this.configFactoryProvider =
                    CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

            this.systemConversationBeanGreenDaoProvider =
                    SystemConversationBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

            this.groupInfoBeanGreenDaoProvider =
                    GroupInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

            this.qaListInfoBeanGreenDaoProvider =
                    QAListInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

            this.infoListBeanGreenDaoProvider =
                    InfoListBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

            this.userInfoBeanGreenDaoProvider =
                    UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

            this.messageItemBeanGreenDaoProvider =
                    MessageItemBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

            this.answerDigDaoFactoryProvider =
                    AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

            this.userTagBeanGreenDaoProvider =
                    UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

            this.circlePostCommentBeanGreenDaoProvider =
                    CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

            // The circle post list DAO's injector is built from the circle post comment DAO
            // provider, so that provider has to be assigned first.
            this.circlePostListBeanGreenDaoMembersInjector =
                    CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);

            // This is the DAO factory that receives a real injector instead of noOp.
            this.circlePostListBeanGreenDaoProvider =
                    CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, applicationProvider);

            this.circleInfoGreenDaoProvider =
                    CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

            this.rewardsCountBeanGreenDaoProvider =
                    RewardsCountBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

            this.sendDynamicDataBeanGreenDaoProvider =
                    SendDynamicDataBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

            this.noticeItemBeanGreenDaoProvider =
                    NoticeItemBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);

            // The application provider and 22 DAO providers are passed by position. Two of them,
            // commentedBeanGreenDaoProvider and configFactoryProvider, share a type, so swapping
            // those two would still compile. The wallet DAO is not among them; it goes only to the
            // presenter injector.
            this.authRepository2MembersInjector =
                    DynamicBeanMembersInjector.create(
                            applicationProvider,
                            dynamicBeanGreenDaoProvider,
                            dynamicDetailBeanV2GreenDaoProvider,
                            topDynamicBeanGreenDaoProvider,
                            dynamicCommentBeanGreenDaoProvider,
                            executorFactoryProvider,
                            digBeanGreenDaoProvider,
                            commentedBeanGreenDaoProvider,
                            configFactoryProvider,
                            systemConversationBeanGreenDaoProvider,
                            groupInfoBeanGreenDaoProvider,
                            qaListInfoBeanGreenDaoProvider,
                            infoListBeanGreenDaoProvider,
                            userInfoBeanGreenDaoProvider,
                            messageItemBeanGreenDaoProvider,
                            answerDigDaoFactoryProvider,
                            userTagBeanGreenDaoProvider,
                            circlePostListBeanGreenDaoProvider,
                            circlePostCommentBeanGreenDaoProvider,
                            circleInfoGreenDaoProvider,
                            rewardsCountBeanGreenDaoProvider,
                            sendDynamicDataBeanGreenDaoProvider,
                            noticeItemBeanGreenDaoProvider);

            // Like the application provider, each get() delegates to AppComponent and rejects a
            // null RemoteServiceManager.
            this.serviceManagerProvider =
                    new Factory<RemoteServiceManager>() {
                        // The reference is captured when this Factory is created, inside
                        // initialize, while builder.appComponent is already known to be non-null.
                        private final AppComponent appComponent = builder.appComponent;

                        @Override
                        public RemoteServiceManager get() {
                            return Preconditions
                                    .checkNotNull(
                                            appComponent.serviceManager(),
                                            "Cannot return null from a non-@Nullable component method");
                        }
                    };

            // The auth repository needs its members injector and the service manager. That is why
            // both are assigned above this line.
            this.authRepository2Provider =
                    AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);

            // Depends only on the service manager provider, and it must come before the user info
            // repository injector that takes it.
            this.apiServiceProviderProvider =
                    ApiServiceFactory.create(serviceManagerProvider);

            // The user info repository's injector needs the auth repository provider. This fixes
            // the chain: service manager, then auth repository, then user info injector, then user
            // info repository, then comment repository.
            this.userInfoRepository2MembersInjector =
                    CertificationDetailHolder.create(
                            userInfoBeanGreenDaoProvider,
                            dynamicBeanGreenDaoProvider,
                            authRepository2Provider,
                            applicationProvider,
                            apiServiceProviderProvider);

            this.userInfoRepository2Provider =
                    UserInfoRepositoryFactory.create(
                            userInfoRepository2MembersInjector, serviceManagerProvider);

            // The comment repository's injector is built from the user info repository provider
            // alone. It must therefore follow userInfoRepository2Provider.
            this.commentRepositoryMembersInjector =
                    CacheRepositoryMembers.create(
                            userInfoRepository2Provider);

            // Like the other repository factories, this pairs the members injector with the
            // service manager provider.
            this.commentRepositoryProvider =
                    CommentRepositoryFactory.create(
                            commentRepositoryMembersInjector, serviceManagerProvider);

            // Built late because only the presenter injector below uses it.
            this.walletBeanGreenDaoProvider =
                    WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

            // The system repository's injector takes only the user info and system conversation
            // DAOs. Its factory then also takes RemoteServiceManager and the application.
            this.systemRepositoryMembersInjector =
                    SystemRepositoryFactory2.create(
                            userInfoBeanGreenDaoProvider,
                            systemConversationBeanGreenDaoProvider);

            this.systemRepositoryProvider =
                    SystemRepositoryFactory.create(
                            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

            // The presenter's injector gathers seven providers. Four are repositories (auth,
            // comment, system, user info), two are DAOs (user info, wallet), and one is the
            // application. All of them must already be assigned above.
            this.completeAccountPresenterMembersInjector =
                    CacheModule.create(
                            applicationProvider,
                            authRepository2Provider,
                            commentRepositoryProvider,
                            userInfoBeanGreenDaoProvider,
                            walletBeanGreenDaoProvider,
                            systemRepositoryProvider,
                            userInfoRepository2Provider);

            // The view comes from the presenter module passed to the builder, which build
            // guarantees is non-null.
            this.viewProvider =
                    CompleteAccountPresenterModule_ProvideViewFactory.create(builder.presenterModule);

            // DoubleCheck makes the first get() build the presenter, injecting its members and
            // taking its view. Later calls return that same instance. Two inject calls on this
            // component therefore share one presenter.
            this.completeAccountPresenterProvider =
                    DoubleCheck.provider(
                            CompleteAccountPresenter_Factory.create(
                                    completeAccountPresenterMembersInjector, viewProvider));

            // The activity injector is given only the cached presenter provider. Everything else
            // reaches the activity through the presenter.
            this.completeAccountActivityMembersInjector =
                    CompleteAccountActivity_MembersInjector.create(
                            completeAccountPresenterProvider);
    }
    @Override
    public void inject(CompleteAccountActivity completeAccountActivity) {
        completeAccountActivityMembersInjector.injectMembers(completeAccountActivity);
    }
}
