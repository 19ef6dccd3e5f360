/*
 * Builds the dependency graph for the question-comment screen from an AppComponent and a presenter
 * module, then injects a QuestionCommentActivity. The Builder collects both inputs, and build()
 * stops unless both are set. The private constructor runs initialize once. It wires providers in
 * dependency order: the application and the service manager come from the AppComponent, each DAO
 * factory takes the application provider, and repositories take DAO providers and the service
 * manager. The presenter takes the repositories plus the view from the module. inject() then runs
 * the activity injector, which gets the presenter through a memoized provider.
 */
package question.comment.injection;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.q_a.detail.question.comment.QuestionCommentActivity;
import com.evratix.thinksnsplus.modules.q_a.detail.question.comment.QuestionCommentComponent;
import com.evratix.thinksnsplus.modules.q_a.detail.question.comment.QuestionCommentContract;

import dagger.internal.MembersInjectors;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.core.main.data.source.local.AnswerDraftBeanGreenDaoFactory;
import app.core.main.data.source.local.CategoryGreenDao;
import app.core.main.data.source.local.CategoryGreenDaoFactory;
import app.core.main.data.source.local.ChannelGreenDao;
import app.core.main.data.source.local.ChannelGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.core.main.data.source.local.CommentedBeanGreenDaoFactory;
import app.core.main.data.source.local.ContentGreenDao;
import app.core.main.data.source.local.ContentGreenDaoFactory;
import app.di.dao.DraftGreenDao;
import app.core.main.data.source.local.DraftGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.core.main.data.source.local.EntryGreenDao;
import app.core.main.data.source.local.EntryGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.core.main.data.source.local.HistoryGreenDao;
import app.core.main.data.source.local.HistoryGreenDaoFactory;
import app.core.main.data.source.local.IndexGreenDao;
import app.core.main.data.source.local.IndexGreenDaoFactory;
import app.core.main.data.source.local.ItemGreenDao;
import app.core.main.data.source.local.ItemGreenDaoFactory;
import app.core.main.data.source.local.LabelGreenDao;
import app.core.main.data.source.local.LabelGreenDaoFactory;
import app.di.dao.MessageGreenDao;
import app.core.main.data.source.local.MessageGreenDaoFactory;
import app.di.dao.NoticeGreenDao;
import app.core.main.data.source.local.NoticeGreenDaoFactory;
import app.core.main.data.source.local.RecordGreenDao;
import app.core.main.data.source.local.RecordGreenDaoFactory;
import app.core.main.data.source.local.SettingGreenDao;
import app.core.main.data.source.local.SettingGreenDaoFactory;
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
import app.di.factory.BaseQaRepository;
import app.di.factory.BaseQaRepositoryBinder;
import app.di.factory.BaseQaRepositoryFactory;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every field below is assigned exactly once, inside initialize, and is never reassigned
 * afterwards.
 */
public final class DaggerQuestionCommentComponent implements QuestionCommentComponent {
    /**
     * Reads the service manager from the AppComponent on each get(); most repository factories
     * below take it as their remote source.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository2> authRepository2Provider;
    private Provider<ApiServiceProvider> apiServiceProviderProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;
    private Provider<UserInfoRepository2> userInfoRepository2Provider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<ContentGreenDao> contentGreenDaoProvider;
    private MembersInjector<BaseQaRepository> baseQaRepositoryMembersInjector;
    private Provider<BaseQaRepository> baseQaRepositoryProvider;
    private MembersInjector<QuestionCommentPresenter> questionCommentPresenterMembersInjector;
    /**
     * Returns the view held by the QuestionCommentPresenterModule given to the Builder.
     */
    private Provider<QuestionCommentContract.View> provideViewProvider;
    /**
     * Wrapped in DoubleCheck, so the presenter is built on the first get() and reused afterwards.
     */
    private Provider<QuestionCommentPresenter> questionCommentPresenterProvider;
    private MembersInjector<QuestionCommentActivity> questionCommentActivityMembersInjector;
    private Provider<Application> applicationProvider;
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    private Provider<RecordGreenDao> recordGreenDaoProvider;
    private Provider<EntryGreenDao> entryGreenDaoProvider;
    /**
     * Despite its name, this provider supplies DynamicToolBeanGreenDao instances.
     */
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<HistoryGreenDao> historyGreenDaoProvider;
    private Provider<DraftGreenDao> draftGreenDaoProvider;
    /**
     * Despite its name, this provider supplies CommentedBeanGreenDao instances.
     */
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<SettingGreenDao> settingGreenDaoProvider;
    private Provider<IndexGreenDao> indexGreenDaoProvider;
    private Provider<ItemGreenDao> itemGreenDaoProvider;
    private Provider<LabelGreenDao> labelGreenDaoProvider;
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<CategoryGreenDao> categoryGreenDaoProvider;
    /**
     * Supplies AnswerDraftBeanGreenDao instances; BaseQaRepository's injector uses it.
     */
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<NoticeGreenDao> noticeGreenDaoProvider;
    private Provider<MessageGreenDao> messageGreenDaoProvider;
    private Provider<ChannelGreenDao> channelGreenDaoProvider;
    /**
     * Injector for AuthRepository2. It is fed the application provider plus every DAO provider
     * assigned before it in initialize.
     */
    private MembersInjector<AuthRepository2> authRepository2MembersInjector;

    /**
     * Both fields stay null until their setter runs; build() checks them.
     */
    public static final class Builder {
        private QuestionCommentPresenterModule questionCommentPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first. With neither input set, the exception names
         * QuestionCommentPresenterModule, and AppComponent is reported only once the module has
         * been set.
         */
        public QuestionCommentComponent build() {
            if (this.questionCommentPresenterModule == null) {
                throw new IllegalStateException(QuestionCommentPresenterModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerQuestionCommentComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        public Builder questionCommentPresenterModule(QuestionCommentPresenterModule questionCommentPresenterModule) {
            // checkNotNull rejects a null argument at once with a NullPointerException. So a null
            // field in build() can only mean the setter was never called.
            this.questionCommentPresenterModule = Preconditions.checkNotNull(questionCommentPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * The only way to get a Builder, because its constructor is private. The component's own
     * constructor is also private, so build() is the only path to an instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The instance initializer copies builder.appComponent into the anonymous class, so get()
        // does not read the Builder again. Each get() calls Application() anew and throws if it
        // returns null.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // MembersInjectors.noOp() injects nothing, so these DAOs get only the application
        // provider. The same pattern repeats down to 304, except for CirclePostListBeanGreenDao.
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.recordGreenDaoProvider = RecordGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.entryGreenDaoProvider = EntryGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.historyGreenDaoProvider = HistoryGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.draftGreenDaoProvider = DraftGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.settingGreenDaoProvider = SettingGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.indexGreenDaoProvider = IndexGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.itemGreenDaoProvider = ItemGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.labelGreenDaoProvider = LabelGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.categoryGreenDaoProvider = CategoryGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Must come before 299, because the CirclePostListBeanGreenDao injector reads this
        // provider.
        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // CirclePostListBeanGreenDao is the one DAO here with a real members injector; it receives
        // the circle-post-comment DAO provider.
        this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(this.circlePostCommentBeanGreenDaoProvider);
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(this.circlePostListBeanGreenDaoMembersInjector, this.applicationProvider);
        this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.noticeGreenDaoProvider = NoticeGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.messageGreenDaoProvider = MessageGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.channelGreenDaoProvider = ChannelGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Uses the DAO providers built above and must follow all of them. walletBeanGreenDao and
        // contentGreenDao are not among its inputs, and they are built later.
        this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(this.applicationProvider, this.dynamicBeanGreenDaoProvider, this.dynamicDetailBeanV2GreenDaoProvider, this.recordGreenDaoProvider, this.entryGreenDaoProvider, this.executorFactoryProvider, this.historyGreenDaoProvider, this.draftGreenDaoProvider, this.configFactoryProvider, this.settingGreenDaoProvider, this.indexGreenDaoProvider, this.itemGreenDaoProvider, this.labelGreenDaoProvider, this.userInfoBeanGreenDaoProvider, this.categoryGreenDaoProvider, this.answerDigDaoFactoryProvider, this.userTagBeanGreenDaoProvider, this.circlePostListBeanGreenDaoProvider, this.circlePostCommentBeanGreenDaoProvider, this.circleInfoGreenDaoProvider, this.noticeGreenDaoProvider, this.messageGreenDaoProvider, this.channelGreenDaoProvider);
        // Like the application factory, it reads from the AppComponent on each get() and rejects a
        // null service manager.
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
        // Combines the injector from 305 with the service manager. Later repositories and the
        // presenter depend on this provider.
        this.authRepository2Provider = AuthRepositoryFactory.create(this.authRepository2MembersInjector, this.serviceManagerProvider);
        // The API service provider wraps the same service manager provider and goes into the
        // UserInfoRepository2 injector.
        this.apiServiceProviderProvider = ApiServiceFactory.create(this.serviceManagerProvider);
        // Needs authRepository2Provider and apiServiceProviderProvider, so it has to follow 318
        // and 319.
        this.userInfoRepository2MembersInjector = CertificationDetailHolder.create(this.userInfoBeanGreenDaoProvider, this.dynamicBeanGreenDaoProvider, this.authRepository2Provider, this.applicationProvider, this.apiServiceProviderProvider);
        this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(this.userInfoRepository2MembersInjector, this.serviceManagerProvider);
        // The comment repository's only injected dependency is the user-info repository provider
        // built just above.
        this.commentRepositoryMembersInjector = CacheRepositoryMembers.create(this.userInfoRepository2Provider);
        this.commentRepositoryProvider = CommentRepositoryFactory.create(this.commentRepositoryMembersInjector, this.serviceManagerProvider);
        // Built this late because only the presenter injector at 330 uses it.
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // The SystemRepository injector takes the user-info and settings DAO providers; the
        // repository itself also needs the service manager and the application.
        this.systemRepositoryMembersInjector = SystemRepositoryFactory2.create(this.userInfoBeanGreenDaoProvider, this.settingGreenDaoProvider);
        this.systemRepositoryProvider = SystemRepositoryFactory.create(this.systemRepositoryMembersInjector, this.serviceManagerProvider, this.applicationProvider);
        this.contentGreenDaoProvider = ContentGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        // BaseQaRepository is injected with the application, the category and answer-draft DAOs,
        // and the user-info repository.
        this.baseQaRepositoryMembersInjector = BaseQaRepositoryBinder.create(this.applicationProvider, this.categoryGreenDaoProvider, this.answerDigDaoFactoryProvider, this.userInfoRepository2Provider);
        this.baseQaRepositoryProvider = BaseQaRepositoryFactory.create(this.baseQaRepositoryMembersInjector, this.serviceManagerProvider);
        // Collects eight providers: application, AuthRepository2, CommentRepository, the user-info
        // and wallet DAOs, SystemRepository, the content DAO and BaseQaRepository. Every one of
        // them must already be assigned at this point.
        this.questionCommentPresenterMembersInjector = QuestionCommentPresenterMembersInjector.create(this.applicationProvider, this.authRepository2Provider, this.commentRepositoryProvider, this.userInfoBeanGreenDaoProvider, this.walletBeanGreenDaoProvider, this.systemRepositoryProvider, this.contentGreenDaoProvider, this.baseQaRepositoryProvider);
        // builder.questionCommentPresenterModule is non-null here, because build() refuses to
        // construct the component otherwise.
        this.provideViewProvider = QuestionCommentPresenterModule_ProvideViewFactory.create(builder.questionCommentPresenterModule);
        // the presenter is created once per component
        this.questionCommentPresenterProvider = DoubleCheck.provider(QuestionCommentPresenterFactory.create(this.questionCommentPresenterMembersInjector, this.provideViewProvider));
        // Receives the memoized presenter provider, not the bare factory, so presenter reuse
        // depends on 333 running first.
        this.questionCommentActivityMembersInjector = QuestionCommentActivityMembersInjector.create(this.questionCommentPresenterProvider);
    }

    @Override
    public void inject(QuestionCommentActivity questionCommentActivity) {
        // Passes the activity to the injector built in initialize; that injector rejects a null
        // activity with a NullPointerException.
        this.questionCommentActivityMembersInjector.injectMembers(questionCommentActivity);
    }

    /**
     * Reached only from Builder.build() after both inputs are confirmed non-null.
     */
    private DaggerQuestionCommentComponent(Builder builder) {
        initialize(builder);
    }
}
