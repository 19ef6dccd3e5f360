/*
 * Assembles the object graph for the answer-dig-list screen and injects it into
 * AnswerDigListActivity. A builder collects a presenter module and the parent AppComponent. The
 * private constructor then runs initialize, which wires providers in dependency order: an
 * application provider first, then DAO providers built from it, then repository injectors and
 * providers that take those DAOs and the parent's RemoteServiceManager, and last the presenter and
 * activity injectors. Each field is assigned once during initialize, and afterwards inject only
 * reads the activity injector. The presenter sits behind DoubleCheck, so one component hands out
 * one presenter.
 */
package qa.answerdig.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list.AnswerDigListActivity;
import com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list.AnswerDigListContract;
import com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list.AnswerDigListPresenterComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerBeanGreenDao;
import app.di.dao.AnswerBeanGreenDaoFactory;
import app.main.core.data.source.local.AnswerCommentBeanGreenDao;
import app.main.core.data.source.local.AnswerCommentBeanGreenDaoFactory;
import app.di.dao.AnswerDigBeanGreenDao;
import app.di.dao.AnswerDigBeanGreenDaoFactory;
import app.di.dao.AnswerDigListBeanGreenDao;
import app.main.core.data.source.local.AnswerDigListBeanGreenDaoFactory;
import app.di.dao.AnswerInfoListBeanGreenDao;
import app.main.core.data.source.local.AnswerInfoListBeanGreenDaoFactory;
import app.di.dao.ChatBeanGreenDao;
import app.di.dao.ChatBeanGreenDaoFactory;
import app.main.core.data.source.local.CircleDigListBeanGreenDao;
import app.main.core.data.source.local.CircleDigListBeanGreenDaoFactory;
import app.main.core.data.source.local.CircleFollowBeanGreenDao;
import app.main.core.data.source.local.CircleFollowBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.ConversationBeanGreenDao;
import app.di.dao.ConversationBeanGreenDaoFactory;
import app.di.dao.DigBeanGreenDao;
import app.di.dao.DigBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.FeedBeanGreenDao;
import app.di.dao.FeedBeanGreenDaoFactory;
import app.di.dao.GroupBeanGreenDao;
import app.di.dao.GroupBeanGreenDaoFactory;
import app.di.dao.MessageBeanGreenDao;
import app.di.dao.MessageBeanGreenDaoFactory;
import app.di.dao.NoticeBeanGreenDao;
import app.di.dao.NoticeBeanGreenDaoFactory;
import app.main.core.data.source.local.NoticeListBeanGreenDao;
import app.main.core.data.source.local.NoticeListBeanGreenDaoFactory;
import app.main.core.data.source.local.NoticeListBeanGreenDaoMembersInjector;
import app.main.core.data.source.local.QaBeanGreenDao;
import app.main.core.data.source.local.QaBeanGreenDaoFactory;
import app.di.dao.RankBeanGreenDao;
import app.di.dao.RankBeanGreenDaoFactory;
import app.main.core.data.source.local.SystemCommentBeanGreenDao;
import app.main.core.data.source.local.SystemCommentBeanGreenDaoFactory;
import app.di.dao.TopicBeanGreenDao;
import app.di.dao.TopicBeanGreenDaoFactory;
import app.di.dao.UserBeanGreenDao;
import app.di.dao.UserBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.main.core.data.source.repository.AuthRepository2MembersInjector;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BaseQaRepository;
import app.di.factory.BaseQaRepositoryFactory;
import app.main.core.data.source.repository.BaseQaRepositoryMembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepositoryMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.main.core.data.source.repository.SystemRepositoryMembersInjector;
import app.di.factory.UserInfoRepository2;
import app.main.core.data.source.repository.UserInfoRepository2MembersInjector;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

/**
 * Implements AnswerDigListPresenterComponent, whose only public instance method here is inject.
 * The provider fields exist to chain one factory into the next during initialize.
 */
public final class AnswerDigListDaggerComponent implements AnswerDigListPresenterComponent {
    private Provider<WalletBeanGreenDao> getWallet;
    private Provider<SystemRepository> provideSystemRepoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<BaseQaRepository> provideBaseQaRepoProvider;
    private Provider<UserInfoRepository2> userInfoRepositoryProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<AuthRepository2> provideAuthRepoProvider;
    private MembersInjector<AuthRepository2> authRepositoryMembersInjector;
    private MembersInjector<BaseQaRepository> baseQaRepositoryMembersInjector;
    private MembersInjector<AnswerDigListPresenter> answerDigListPresenterMembersInjector;
    /**
     * Memoized by DoubleCheck in initialize, and handed to the activity injector as its only
     * input.
     */
    private Provider<AnswerDigListPresenter> answerDigListPresenterProvider;
    private MembersInjector<AnswerDigListActivity> answerDigListActivityMembersInjector;
    /**
     * Supplies the view taken from the builder's presenter module; the presenter factory receives
     * it together with the presenter members injector.
     */
    private Provider<AnswerDigListContract.View> provideViewProvider;
    private Provider<AnswerInfoListBeanGreenDao> answerInfoBeanGreenDaoProvider;
    private Provider<AnswerDigBeanGreenDao> answerDigBeanGreenDaoProvider;
    private Provider<UserBeanGreenDao> userDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao>dynamicDetailBeanV2GreenDaoProvider;
    private Provider<AnswerBeanGreenDao> answerBeanGreenDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    private Provider<AnswerCommentBeanGreenDao> answerCommentBeanGreenDaoProvider;
    private Provider<CircleFollowBeanGreenDao> circleFollowBeanGreenDaoProvider;
    private Provider<ChatBeanGreenDao> provideDaoProvider;
    private Provider<CircleDigListBeanGreenDao> circleDigListBeanGreenDaoProvider;
    private Provider<SystemCommentBeanGreenDao> systemCommentBeanGreenDaoProvider;
    private Provider<MessageBeanGreenDao> messageBeanGreenDaoProvider;
    private Provider<ConversationBeanGreenDao> conversationBeanGreenDaoProvider;
    private Provider<Application> applicationProvider;
    private Provider<DigBeanGreenDao> digBeanGreenDaoProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<QaBeanGreenDao> qaBeanGreenDaoProvider;
    private Provider<AnswerDigListBeanGreenDao> answerDigListBeanGreenDaoProvider;
    private Provider<TopicBeanGreenDao> topicBeanGreenDaoProvider;
    private Provider<NoticeBeanGreenDao> noticeBeanGreenDaoProvider;
    private MembersInjector<NoticeListBeanGreenDao> noticeListBeanGreenDaoMembersInjector;
    private Provider<NoticeListBeanGreenDao> noticeListBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<FeedBeanGreenDao> feedBeanGreenDaoProvider;
    private Provider<RankBeanGreenDao> rankBeanGreenDaoProvider;
    private Provider<GroupBeanGreenDao> groupBeanGreenDaoProvider;
    /**
     * Reads the parent component's RemoteServiceManager. Every repository factory call in
     * initialize takes it as an argument, as does ApiServiceFactory.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;

    /**
     * Private, so components come only from AnswerDigListComponentBuilder.build, which has already
     * checked that both inputs are set.
     */
    private AnswerDigListDaggerComponent(AnswerDigListComponentBuilder answerDigListComponentBuilder){
        initialize(answerDigListComponentBuilder);
    }

    /**
     * Starts an empty builder; nothing is validated until build is called.
     */
    public static AnswerDigListComponentBuilder builder(){
        return new AnswerDigListComponentBuilder();
    }

    /**
     * Each create call receives provider references as they are at that moment, so every provider
     * must be built before anything that takes it. A field that is still null when it is passed is
     * handed over as null, and the compiler does not catch this, so moving a statement above its
     * inputs breaks the graph silently.
     */
    private void initialize(final AnswerDigListComponentBuilder builder) {
        // Built first because almost every factory below takes it. Each get() asks the parent
        // AppComponent again rather than caching, and a null Application becomes a
        // NullPointerException carrying the message below.
        this.applicationProvider = new Factory<Application>(){
            // Copied from the builder when this factory is created, so later changes to the
            // builder do not reach this provider.
            private final AppComponent appComponent = builder.appComponent;
            @Override
            public Application get() {
                return  Preconditions.checkNotNull(appComponent.Application(),"Cannot return null from a non-@Nullable component method");
            }
        };

        // Every DAO provider follows one shape: a no-op members injector plus the application
        // provider. None is wrapped in DoubleCheck, so no caching happens at this level.
        userDaoProvider = UserBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
        dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        answerBeanGreenDaoProvider = AnswerBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        answerCommentBeanGreenDaoProvider = AnswerCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        circleFollowBeanGreenDaoProvider = CircleFollowBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        provideDaoProvider = ChatBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        circleDigListBeanGreenDaoProvider = CircleDigListBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        systemCommentBeanGreenDaoProvider = SystemCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        messageBeanGreenDaoProvider = MessageBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        conversationBeanGreenDaoProvider = ConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        digBeanGreenDaoProvider = DigBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        qaBeanGreenDaoProvider = QaBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);


        answerDigListBeanGreenDaoProvider = AnswerDigListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
        topicBeanGreenDaoProvider = TopicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        // Nested assignments are evaluated inside out. The notice DAO provider is stored first,
        // then wrapped in the notice-list members injector, which the notice-list DAO factory then
        // takes. Both notice providers must be set before the auth injector below, which takes
        // each of them.
        noticeListBeanGreenDaoProvider = NoticeListBeanGreenDaoFactory.create(noticeListBeanGreenDaoMembersInjector = NoticeListBeanGreenDaoMembersInjector.create(noticeBeanGreenDaoProvider = NoticeBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider)), applicationProvider);

        circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

        feedBeanGreenDaoProvider = FeedBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        rankBeanGreenDaoProvider = RankBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        groupBeanGreenDaoProvider = GroupBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        // Takes the application provider plus every DAO provider built so far, 23 arguments in
        // all. Each must already be assigned, because a field that is still null is passed as
        // null.
        authRepositoryMembersInjector =
                AuthRepository2MembersInjector.create(applicationProvider,userDaoProvider,dynamicDetailBeanV2GreenDaoProvider,answerBeanGreenDaoProvider,circlePostCommentBeanGreenDaoProvider,
                        answerCommentBeanGreenDaoProvider,circleFollowBeanGreenDaoProvider,provideDaoProvider,circleDigListBeanGreenDaoProvider,systemCommentBeanGreenDaoProvider,
                        messageBeanGreenDaoProvider,conversationBeanGreenDaoProvider,digBeanGreenDaoProvider,userInfoBeanGreenDaoProvider,qaBeanGreenDaoProvider,
                        answerDigListBeanGreenDaoProvider,topicBeanGreenDaoProvider,noticeListBeanGreenDaoProvider,noticeBeanGreenDaoProvider,circleInfoGreenDaoProvider,feedBeanGreenDaoProvider,
                        rankBeanGreenDaoProvider,groupBeanGreenDaoProvider);
        // Like the application factory, this reads the RemoteServiceManager from the parent on each
        // get() and rejects a null result.
        serviceManagerProvider = new Factory<RemoteServiceManager>() {
            private final AppComponent appComponent = builder.appComponent;
            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The auth repository needs both its field injector and the RemoteServiceManager. The injector
        // above must therefore be built first.
        provideAuthRepoProvider = AuthRepositoryFactory.create(authRepositoryMembersInjector,serviceManagerProvider);
        // Kept as a local because only the user-info injector in the next statement uses it.
        Provider<ApiServiceProvider> apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
        // Takes provideAuthRepoProvider, so it has to follow the statement that builds that
        // provider.
        userInfoRepository2MembersInjector =
                UserInfoRepository2MembersInjector.create(userInfoBeanGreenDaoProvider,userDaoProvider,provideAuthRepoProvider,applicationProvider,apiServiceProvider);

        // Read inside out. The user-info repository provider is built from the injector above and
        // stored, then fed to the comment repository injector, which the comment repository
        // factory takes together with the RemoteServiceManager. The base-QA injector and the
        // presenter injector further down read userInfoRepositoryProvider, so they rely on this
        // statement running first.
        commentRepositoryProvider =  CommentRepositoryFactory
                .create(commentRepositoryMembersInjector = CommentRepositoryMembersInjector.create(userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector,serviceManagerProvider)),serviceManagerProvider);

        getWallet = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
        // System repository injection needs only the user-info and system-comment DAO providers;
        // the factory after it adds the RemoteServiceManager and the application.
        systemRepositoryMembersInjector = SystemRepositoryMembersInjector.create(userInfoBeanGreenDaoProvider,systemCommentBeanGreenDaoProvider);

        provideSystemRepoProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector,serviceManagerProvider,applicationProvider);
        answerDigBeanGreenDaoProvider = AnswerDigBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);
        answerInfoBeanGreenDaoProvider = AnswerInfoListBeanGreenDaoFactory.create(MembersInjectors.noOp(),applicationProvider);

        // Uses userInfoRepositoryProvider, which is only set inside the nested chain above.
        baseQaRepositoryMembersInjector = BaseQaRepositoryMembersInjector.create(applicationProvider,qaBeanGreenDaoProvider,answerDigListBeanGreenDaoProvider,userInfoRepositoryProvider);
        provideBaseQaRepoProvider = BaseQaRepositoryFactory.create(baseQaRepositoryMembersInjector,serviceManagerProvider);

        // Needs the auth, comment, system and base-QA repository providers, the user-info
        // repository provider, and the user-info, wallet, answer-dig and answer-info DAO
        // providers, so it is the last injector built before the presenter.
        answerDigListPresenterMembersInjector = AnswerDigListPresenterMembersInjector.create(applicationProvider,provideAuthRepoProvider,commentRepositoryProvider,userInfoBeanGreenDaoProvider,getWallet,provideSystemRepoProvider,answerDigBeanGreenDaoProvider,answerInfoBeanGreenDaoProvider,userInfoRepositoryProvider,provideBaseQaRepoProvider);
        // presenterModule is non-null here because build refuses to construct the component
        // without it.
        provideViewProvider = AnswerDigListViewFactory.create(builder.presenterModule);
        // one presenter instance per component
        answerDigListPresenterProvider = DoubleCheck.provider(AnswerDigListPresenterFactory.create(answerDigListPresenterMembersInjector, provideViewProvider));
        // Built last, from the memoized presenter provider, which in turn depends on everything
        // above.
        answerDigListActivityMembersInjector = AnswerDigListActivity_MembersInjector.create(answerDigListPresenterProvider);
    }
    @Override
    public void inject(AnswerDigListActivity injectData) {
        answerDigListActivityMembersInjector.injectMembers(injectData);

    }

    /**
     * Collects the two required inputs. build may be called more than once: each call yields a new
     * component with its own presenter, but with the same module and AppComponent objects.
     */
    public static final class AnswerDigListComponentBuilder{
        private AnswerDigListPresenterModule presenterModule;
        private AppComponent appComponent;

        private AnswerDigListComponentBuilder(){

        }
        /**
         * Checks presenterModule before appComponent, so when both are missing the
         * IllegalStateException names the presenter module.
         */
        public AnswerDigListPresenterComponent build(){
            if(presenterModule==null){
                throw new IllegalStateException(AnswerDigListPresenterModule.class.getCanonicalName()+" must be set");
            }
            if(appComponent==null){
                throw new IllegalStateException(AppComponent.class.getCanonicalName()+" must be set");
            }
            return new AnswerDigListDaggerComponent(this);
        }
        /**
         * Rejects null at once with a NullPointerException, and returns this for chaining; a
         * repeated call overwrites the earlier module.
         */
        public AnswerDigListComponentBuilder presenterModule(AnswerDigListPresenterModule answerDigListPresenterModule){
            this.presenterModule = Preconditions.checkNotNull(answerDigListPresenterModule);
            return this;
        }
        /**
         * Follows the same null rule as presenterModule; a later call replaces the earlier value.
         */
        public AnswerDigListComponentBuilder appComponent(AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }//builder


}
