/*
 * Wires a ContactsActivity to its presenter by building a graph of providers and members injectors
 * from two inputs. The AppComponent supplies the Application and RemoteServiceManager, and the
 * ContactsPresenterModule supplies the view. A Builder collects both and refuses to build without
 * either. initialize assigns the providers in dependency order, each create receiving providers
 * already stored in fields, ending in activityMembersInjector. inject then hands an activity to
 * that injector.
 */
package app.contacts.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.findsomeone.contacts.ContactsActivity;
import com.evratix.thinksnsplus.modules.findsomeone.contacts.ContactsComponent;
import com.evratix.thinksnsplus.modules.findsomeone.contacts.ContactsContract;

import dagger.internal.MembersInjectors;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.social.client.data.source.local.DiagnoseCompleteFragment;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.social.client.data.source.local.EighthAuthDao;
import app.social.client.data.source.local.EighthAuthDao_Factory;
import app.social.client.data.source.local.EleventhAuthDao;
import app.social.client.data.source.local.EleventhAuthDao_Factory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.social.client.data.source.local.FifteenthAuthDao;
import app.social.client.data.source.local.FifteenthAuthDao_Factory;
import app.social.client.data.source.local.FifthAuthDao;
import app.social.client.data.source.local.FifthAuthDao_Factory;
import app.social.client.data.source.local.FourthAuthDao;
import app.social.client.data.source.local.FourthAuthDao_Factory;
import app.social.client.data.source.local.SeventhAuthDao;
import app.social.client.data.source.local.SeventhAuthDao_Factory;
import app.social.client.data.source.local.TenthAuthDao;
import app.social.client.data.source.local.TenthAuthDao_Factory;
import app.social.client.data.source.local.ThirteenthAuthDao;
import app.social.client.data.source.local.ThirteenthAuthDao_Factory;
import app.social.client.data.source.local.TwelfthAuthDao;
import app.social.client.data.source.local.TwelfthAuthDao_Factory;
import app.social.client.data.source.local.TwentyFirstAuthDao;
import app.social.client.data.source.local.TwentyFirstAuthDao_Factory;
import app.social.client.data.source.local.TwentySecondAuthDao;
import app.social.client.data.source.local.TwentySecondAuthDao_Factory;
import app.social.client.data.source.local.TwentyThirdAuthDao;
import app.social.client.data.source.local.TwentyThirdAuthDao_Factory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerContactsComponent implements ContactsComponent {
    /**
     * Wraps appComponent.serviceManager(); every repository factory in initialize takes this same
     * provider.
     */
    private Provider<RemoteServiceManager> serviceManagerProvider;
    private Provider<AuthRepository2> authRepositoryProvider;
    /**
     * Built by ApiServiceFactory from the service manager provider, and read only when building
     * userInfoRepository2MembersInjector.
     */
    private Provider<ApiServiceProvider> userInfoRepositoryProvider;
    private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;
    private Provider<UserInfoRepository2> userInfoRepository2Provider;
    private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
    private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
    private Provider<SystemRepository> systemRepositoryProvider;
    private MembersInjector<ContactsPresenter> presenterMembersInjector;
    private Provider<ContactsContract.View> viewProvider;
    private Provider<ContactsPresenter> presenterProvider;
    private MembersInjector<ContactsActivity> activityMembersInjector;
    /**
     * Wraps appComponent.Application(). Every DAO factory here takes it, so it is assigned first.
     */
    private Provider<Application> application;
    private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
    private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;
    private Provider<FourthAuthDao> fourthAuthDaoProvider;
    private Provider<FifthAuthDao> fifthAuthDaoProvider;
    private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;
    private Provider<SeventhAuthDao> seventhAuthDaoProvider;
    private Provider<EighthAuthDao> eighthAuthDaoProvider;
    private Provider<CommentedBeanGreenDao> configFactoryProvider;
    private Provider<TenthAuthDao> tenthAuthDaoProvider;
    private Provider<EleventhAuthDao> eleventhAuthDaoProvider;
    private Provider<TwelfthAuthDao> twelfthAuthDaoProvider;
    private Provider<ThirteenthAuthDao> thirteenthAuthDaoProvider;
    /**
     * Shared by the dynamic-bean injector, the user-info repository injector, the system
     * repository injector and the presenter injector, so all four get the same provider object.
     */
    private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
    private Provider<FifteenthAuthDao> fifteenthAuthDaoProvider;
    private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;
    private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;
    private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;
    /**
     * The one DAO factory input here that is not MembersInjectors.noOp(): it fills a
     * CirclePostListBeanGreenDao from the circle post comment DAO provider.
     */
    private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;
    private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;
    private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;
    private Provider<TwentyFirstAuthDao> twentyFirstAuthDaoProvider;
    private Provider<TwentySecondAuthDao> twentySecondAuthDaoProvider;
    private Provider<TwentyThirdAuthDao> twentyThirdAuthDaoProvider;
    /**
     * Members injector from DynamicBeanMembersInjector over the application and twenty-two DAO
     * providers; it is passed to AuthRepositoryFactory along with the service manager provider.
     */
    private MembersInjector<AuthRepository2> comment;

    /**
     * Collects the two required inputs. The setters reject null at once, and build checks that
     * neither was left unset.
     */
    public static final class Builder {
        private ContactsPresenterModule contactsPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public ContactsComponent build() {
            // The module is checked before the app component, so when both are missing the message
            // names ContactsPresenterModule.
            if (this.contactsPresenterModule == null) {
                throw new IllegalStateException(ContactsPresenterModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerContactsComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        public Builder contactsPresenterModule(ContactsPresenterModule contactsPresenterModule) {
            this.contactsPresenterModule = Preconditions.checkNotNull(contactsPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Private, so the only way in is Builder.build, which ensures both builder fields are non-null
     * when initialize reads them.
     */
    private DaggerContactsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns fields strictly in dependency order: each create receives the current value of the
     * fields it reads. Moving a line above the assignment of a field it uses would pass null into
     * that factory. For example, authRepositoryProvider needs comment and serviceManagerProvider,
     * so both are assigned above it.
     */
    private void initialize(final Builder builder) {
        // Copies builder.appComponent into its own final field when created, so later calls on the
        // Builder do not reach it.
        this.application = new Factory<Application>() {
            private final AppComponent appComponent;

            {
                this.appComponent = builder.appComponent;
            }

            @Override
            public Application get() {
                // Asks the AppComponent again on every get; a null Application throws
                // NullPointerException with this message.
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each DAO factory here gets MembersInjectors.noOp(), so the DAO objects receive no field
        // injection, only the application provider.
        this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
        this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.application);
        this.fourthAuthDaoProvider = FourthAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        this.fifthAuthDaoProvider = FifthAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
        this.seventhAuthDaoProvider = SeventhAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        this.eighthAuthDaoProvider = EighthAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
        this.tenthAuthDaoProvider = TenthAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        this.eleventhAuthDaoProvider = EleventhAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        this.twelfthAuthDaoProvider = TwelfthAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        this.thirteenthAuthDaoProvider = ThirteenthAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
        this.fifteenthAuthDaoProvider = FifteenthAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
        this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
        // Must be assigned before the next line, which builds the circle post list injector from
        // it.
        this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
        this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(this.circlePostCommentBeanGreenDaoProvider);
        this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(this.circlePostListBeanGreenDaoMembersInjector, this.application);
        // DiagnoseCompleteFragment.create supplies the CircleInfoGreenDao provider, taking the
        // same noOp injector and application as the DAO factories above.
        this.circleInfoGreenDaoProvider = DiagnoseCompleteFragment.create(MembersInjectors.noOp(), this.application);
        this.twentyFirstAuthDaoProvider = TwentyFirstAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        this.twentySecondAuthDaoProvider = TwentySecondAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        this.twentyThirdAuthDaoProvider = TwentyThirdAuthDao_Factory.create(MembersInjectors.noOp(), this.application);
        // Argument order is positional: the application first, then the twenty-two DAO providers.
        // Here circlePostList comes before circlePostComment, the reverse of their assignment
        // order.
        this.comment = DynamicBeanMembersInjector.create(this.application, this.dynamicBeanGreenDaoProvider, this.dynamicDetailBeanV2GreenDaoProvider, this.fourthAuthDaoProvider, this.fifthAuthDaoProvider, this.executorFactoryProvider, this.seventhAuthDaoProvider, this.eighthAuthDaoProvider, this.configFactoryProvider, this.tenthAuthDaoProvider, this.eleventhAuthDaoProvider, this.twelfthAuthDaoProvider, this.thirteenthAuthDaoProvider, this.userInfoBeanGreenDaoProvider, this.fifteenthAuthDaoProvider, this.answerDigDaoFactoryProvider, this.userTagBeanGreenDaoProvider, this.circlePostListBeanGreenDaoProvider, this.circlePostCommentBeanGreenDaoProvider, this.circleInfoGreenDaoProvider, this.twentyFirstAuthDaoProvider, this.twentySecondAuthDaoProvider, this.twentyThirdAuthDaoProvider);
        // Built after the DAO graph but before the first repository factory, the earliest line
        // that reads it.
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
        // From here each repository depends on the one before it. The auth provider feeds the
        // user-info injector, and the user-info repository provider feeds the comment injector, so
        // these lines cannot be reordered.
        this.authRepositoryProvider = AuthRepositoryFactory.create(this.comment, this.serviceManagerProvider);
        this.userInfoRepositoryProvider = ApiServiceFactory.create(this.serviceManagerProvider);
        // The inputs are the user-info and dynamic DAO providers, the auth repository provider,
        // the application and the ApiServiceFactory provider.
        this.userInfoRepository2MembersInjector = CertificationDetailHolder.create(this.userInfoBeanGreenDaoProvider, this.dynamicBeanGreenDaoProvider, this.authRepositoryProvider, this.application, this.userInfoRepositoryProvider);
        this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(this.userInfoRepository2MembersInjector, this.serviceManagerProvider);
        this.commentRepositoryMembersInjector = CacheRepositoryMembers.create(this.userInfoRepository2Provider);
        this.commentRepositoryProvider = CommentRepositoryFactory.create(this.commentRepositoryMembersInjector, this.serviceManagerProvider);
        // Assigned late but still before the presenter injector, its only reader.
        this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.application);
        // Reuses the user-info DAO and tenth DAO providers already built for the dynamic-bean
        // injector.
        this.systemRepositoryMembersInjector = SystemRepositoryFactory2.create(this.userInfoBeanGreenDaoProvider, this.tenthAuthDaoProvider);
        this.systemRepositoryProvider = SystemRepositoryFactory.create(this.systemRepositoryMembersInjector, this.serviceManagerProvider, this.application);
        // The arguments follow ContactsPresenter_MembersInjector's constructor order: application,
        // auth, comment, user-info DAO, wallet DAO, system repository, user-info repository.
        this.presenterMembersInjector = ContactsPresenter_MembersInjector.create(this.application, this.authRepositoryProvider, this.commentRepositoryProvider, this.userInfoBeanGreenDaoProvider, this.walletBeanGreenDaoProvider, this.systemRepositoryProvider, this.userInfoRepository2Provider);
        // The view comes from the module supplied to the Builder; a null view surfaces only when a
        // presenter is requested.
        this.viewProvider = ContactsPresenterModule_ProvideViewFactory.create(builder.contactsPresenterModule);
        // Not cached: every get builds a new ContactsPresenter, with a fresh view lookup and field
        // injection.
        this.presenterProvider = ContactsPresenter_Factory.create(this.presenterMembersInjector, this.viewProvider);
        // The end of the chain; inject needs only this injector.
        this.activityMembersInjector = ContactsActivity_MembersInjector.create(this.presenterProvider);
    }

    @Override
    public void inject(ContactsActivity contactsActivity) {
        // Delegates to the injector built at the end of initialize; a null activity throws
        // NullPointerException there.
        this.activityMembersInjector.injectMembers(contactsActivity);
    }
}
