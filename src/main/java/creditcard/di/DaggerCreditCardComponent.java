/*
 * Connects the credit card screen to its dependencies: an AppComponent supplies the Application
 * and RemoteServiceManager, and a CreditCardModule supplies the view. initialize builds a chain of
 * providers. The anonymous factories read the AppComponent on demand, the GreenDao providers use
 * the Application, and the repositories use the service manager and the DAOs. These feed
 * CreditCardPresenterMembersInjector and CreditCardPresenterFactory, which feed the fragment
 * injector. inject hands the fragment to the fragment injector, which creates a new presenter for
 * each injection.
 */
package creditcard.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardComponent;
import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardContract;
import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import diagnose.cloud.CloudRepository;
import diagnose.cloud.CloudRepositoryFactory;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.OrderRepositoryFactory;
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
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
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
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import javax.inject.Provider;

/**
 * Component for the credit card screen. It pulls the Application and RemoteServiceManager from
 * AppComponent, builds the DAO and repository providers locally, and injects the fragment.
 */
public final class DaggerCreditCardComponent implements CreditCardComponent {
  /**
   * Every other provider in this class that needs an Application reads it through this field, so
   * it must be assigned before all of them.
   */
  private Provider<Application> contextProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  /**
   * Several DAO provider fields are named by position rather than by type. Each field's declared
   * type shows which DAO it provides.
   */
  private Provider<TopDynamicBeanGreenDao> firstLocalDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> secondLocalDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> thirdLocalDaoProvider;

  private Provider<DigedBeanGreenDao> fourthLocalDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> fifthLocalDaoProvider;

  private Provider<GroupInfoBeanGreenDao> sixthLocalDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> seventhLocalDaoProvider;

  private Provider<InfoListDataBeanGreenDao> eighthLocalDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> ninthLocalDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * This is the only DAO here built with a real members injector instead of a no-op one. It
   * receives the post-comment DAO provider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> tenthLocalDaoProvider;

  private Provider<PostDraftBeanGreenDao> eleventhLocalDaoProvider;

  private Provider<InfoDraftBeanGreenDao> twelfthLocalDaoProvider;

  /**
   * Despite its name, this comes from DynamicBeanMembersInjector.create. It is fed with the
   * context and all twenty-two DAO providers before it is handed to AuthRepositoryFactory.
   */
  private MembersInjector<AuthRepository2> authRepository2MembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<PayRepository> payRepositoryProvider;

  private Provider<CloudRepository> cloudRepositoryProvider;

  private MembersInjector<CreditCardPresenter> creditCardPresenterMembersInjector;

  private Provider<CreditCardContract.View> viewProvider;

  private Provider<CreditCardPresenter> creditCardPresenterProvider;

  private MembersInjector<CreditCardFragment> creditCardFragmentMembersInjector;

  /**
   * All wiring happens once, at construction, so a component is ready to inject as soon as build
   * returns.
   */
  private DaggerCreditCardComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call receives the provider fields' current values, so
   * every provider must be set before anything that takes it. If the service manager factory were
   * moved below the repositories, for example, they would be handed null.
   */
  private void initialize(final Builder builder) {
    // The AppComponent is read from the builder when this factory is made, but Application() is
    // only called on each get. A null result throws an exception with this message.
    this.contextProvider = new Factory<Application>(){
        private final AppComponent appComponent;

        {
          this.appComponent = builder.appComponent;
        }

        @Override
        public Application get() {
          return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Each GreenDao factory here gets a no-op members injector and the shared context provider.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.firstLocalDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.secondLocalDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.thirdLocalDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.fourthLocalDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.fifthLocalDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.sixthLocalDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.seventhLocalDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.eighthLocalDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.ninthLocalDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    // The post-comment DAO provider has to exist first, because this injector takes it as its only
    // input.
    this.circlePostListBeanGreenDaoMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(circlePostListBeanGreenDaoMembersInjector, contextProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.tenthLocalDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.eleventhLocalDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.twelfthLocalDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    this.authRepository2MembersInjector = DynamicBeanMembersInjector.create(contextProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, firstLocalDaoProvider, secondLocalDaoProvider, executorFactoryProvider, thirdLocalDaoProvider, fourthLocalDaoProvider, configFactoryProvider, fifthLocalDaoProvider, sixthLocalDaoProvider, seventhLocalDaoProvider, eighthLocalDaoProvider, userInfoBeanGreenDaoProvider, ninthLocalDaoProvider, answerDigDaoFactoryProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, tenthLocalDaoProvider, eleventhLocalDaoProvider, twelfthLocalDaoProvider);
    // Like the context factory, this defers to appComponent.serviceManager() on every get and
    // rejects a null result.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>(){
        private final AppComponent appComponent;

        {
          this.appComponent = builder.appComponent;
        }

        @Override
        public RemoteServiceManager get() {
          return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // The auth repository combines the DAO-filled members injector with the service manager. It
    // then feeds both the user info repository's injector and the presenter.
    this.authRepositoryProvider = AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);
    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Receives the auth repository provider, so the user info repository is fully built only after
    // the auth repository's wiring exists. The comment repository then depends on the user info
    // repository.
    this.userInfoRepository2MembersInjector = UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, contextProvider, apiServiceProvider);
    this.userInfoRepository2Provider = UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepository2Provider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    // Reuses the user info DAO and the fifth DAO provider, which is the system conversation DAO.
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, fifthLocalDaoProvider);
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, contextProvider);
    // PayRepository comes from OrderRepositoryFactory, and CloudRepository comes from
    // CloudRepositoryFactory. Both are built from the service manager alone.
    this.payRepositoryProvider = OrderRepositoryFactory.create(serviceManagerProvider);
    this.cloudRepositoryProvider = CloudRepositoryFactory.create(serviceManagerProvider);
    // The arguments must follow CreditCardPresenterMembersInjector's parameter order, because
    // several slots share a style of type and a swap would only surface as a type error or as a
    // wrong field value.
    this.creditCardPresenterMembersInjector = CreditCardPresenterMembersInjector.create(contextProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, payRepositoryProvider, cloudRepositoryProvider);
    // The view comes from the module given to the builder. That is the only state, besides the
    // AppComponent, that a caller supplies.
    this.viewProvider = CreditCardModuleProvideViewFactory.create(builder.creditCardModule);
    this.creditCardPresenterProvider = CreditCardPresenterFactory.create(creditCardPresenterMembersInjector, viewProvider);
    // This is the last step in the chain. Each fragment injection goes back through it to the
    // presenter factory.
    this.creditCardFragmentMembersInjector = CreditCardFragmentMembersInjector.create(creditCardPresenterProvider);
  }

  @Override
  public void inject(CreditCardFragment injectData) {
    // A new presenter is built and assigned on every call. Injecting the same fragment twice
    // replaces its presenter.
    creditCardFragmentMembersInjector.injectMembers(injectData);
  }

  /**
   * Collects the two required inputs. Both setters reject null at once, and build refuses to
   * proceed while either one is missing.
   */
  public static final class Builder {
    private CreditCardModule creditCardModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder creditCardModule(CreditCardModule creditCardModule) {
      this.creditCardModule = Preconditions.checkNotNull(creditCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module or AppComponent fails here with an IllegalStateException that names the
     * class. This happens before any provider is created.
     */
    public CreditCardComponent build() {
      if (creditCardModule == null) {
        throw new IllegalStateException(CreditCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreditCardComponent(this);
    }
  }
}
