/*
 * Builds the object graph for the personal photo list fragment. initialize creates every provider
 * once, in dependency order, from two sources: the Application and RemoteServiceManager exposed by
 * the parent AppComponent, and the view held by PersonalPhotoModule. DAO providers feed the
 * repository members injectors, those feed the repository factories, and the repositories in turn
 * feed the presenter's members injector and factory. DoubleCheck wraps the presenter provider, so
 * one component instance shares one presenter. inject passes a fragment to the fragment members
 * injector, which sets its presenter field; the Builder needs both the module and the AppComponent
 * before build.
 */
package personal.photo;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.home.find.photo.PersonalPhotoComponent;
import com.evratix.thinksnsplus.modules.home.find.photo.PersonalPhotoContract;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.local.AnswerDigGreenDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.local.AnswerDigGreenDao_MembersInjector;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.factory.AuthRepository2;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.UserCacheGreenDao;
import app.di.dao.UserCacheGreenDao_Factory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceProvider_Factory;
import app.di.factory.AuthRepository;
import app.di.factory.AuthRepository_Factory;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.factory.BaseDynamicRepository_Factory;
import app.di.factory.BaseDynamicRepository_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepository_Factory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepository_Factory;
import app.di.factory.SystemRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import app.di.factory.UserInfoRepository_Factory;
import app.di.factory.UserInfoRepository_MembersInjector;

import javax.inject.Provider;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;

/**
 * Each field is a provider or members injector assigned only in initialize, so everything handed
 * out by one component instance shares the same upstream chain of providers.
 */
public final class DaggerPersonalPhotoComponent implements PersonalPhotoComponent {
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ApiServiceProvider> apiServiceProviderProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<UserCacheGreenDao> userCacheGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<PersonalPhotoPresenter> personalPhotoPresenterMembersInjector;

  /**
   * Yields whatever view is stored in the PersonalPhotoModule given to the Builder; the presenter
   * factory receives it as the presenter's view.
   */
  private Provider<PersonalPhotoContract.View> provideViewProvider;

  /**
   * Scoped through DoubleCheck: the first get creates the presenter, and every later get through
   * this component returns that same instance.
   */
  private Provider<PersonalPhotoPresenter> personalPhotoPresenterProvider;

  private MembersInjector<PersonalPhotoFragment> personalPhotoFragmentMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<TopDynamicBeanGreenDao> loggerGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> configGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> networkGreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> imageLoaderGreenDaoProvider;

  private Provider<DigedBeanGreenDao> fileGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> dataStoreGreenDaoProvider;

  private Provider<SystemConversationBeanGreenDao> prefsGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> storageGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> cookieGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> sessionGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> serviceGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> apiGreenDaoProvider;

  private Provider<UserTagBeanGreenDao> networkClientGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private MembersInjector<AnswerDigGreenDao> answerDigGreenDaoMembersInjector;

  /**
   * The one DAO provider built with a real members injector instead of a no-op one.
   */
  private Provider<CirclePostListBeanGreenDao> answerDigGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> dbGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> handlerGreenDaoProvider;

  private Provider<InfoDraftBeanGreenDao> threadGreenDaoProvider;

  /**
   * Built by DynamicBeanMembersInjector from the application and the DAO providers, then passed to
   * AuthRepository_Factory together with the service manager provider.
   */
  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  /**
   * Private, so instances only come from Builder.build, which has already checked that both the
   * module and the AppComponent are set.
   */
  private DaggerPersonalPhotoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call reads the current value of provider fields assigned above
   * it, so using a field before its assignment would capture null. The DAO providers come first
   * because the auth, user info, system and base dynamic repository injectors consume them.
   */
  private void initialize(final Builder builder) {
    // Captures builder.appComponent when created and asks it for the Application on every get,
    // without caching; a null result fails with a NullPointerException carrying the message below.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each plain DAO factory receives only a no-op members injector and the application provider,
    // so these providers depend on nothing else in this graph.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.loggerGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.configGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.networkGreenDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.imageLoaderGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileGreenDaoProvider = DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dataStoreGreenDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.prefsGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.storageGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.cookieGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.sessionGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.serviceGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.apiGreenDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.networkClientGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // This injector is filled from circlePostCommentBeanGreenDaoProvider, so that provider must be
    // assigned before this line.
    this.answerDigGreenDaoMembersInjector = AnswerDigGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.answerDigGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(answerDigGreenDaoMembersInjector, applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dbGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.handlerGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.threadGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Takes the application provider plus 22 DAO providers, so every DAO provider above must
    // already be assigned when this line runs.
    this.authRepositoryMembersInjector = DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, loggerGreenDaoProvider, configGreenDaoProvider, networkGreenDaoProvider, imageLoaderGreenDaoProvider, fileGreenDaoProvider, dataStoreGreenDaoProvider, prefsGreenDaoProvider, storageGreenDaoProvider, cookieGreenDaoProvider, sessionGreenDaoProvider, userInfoBeanGreenDaoProvider, serviceGreenDaoProvider, apiGreenDaoProvider, networkClientGreenDaoProvider, answerDigGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, dbGreenDaoProvider, handlerGreenDaoProvider, threadGreenDaoProvider);
    // RemoteServiceManager also comes from the parent component; the same null check applies.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // AuthRepository needs both the injector built from the DAOs and the service manager, so it
    // can only be created after both exist.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);
    this.apiServiceProviderProvider = ApiServiceProvider_Factory.create(serviceManagerProvider);
    // The user info injector draws on two DAOs, the auth repository, the application and the API
    // service provider. The comment, base dynamic and presenter injectors all receive
    // userInfoRepositoryProvider or depend on it, so it must be assigned first.
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, applicationProvider, apiServiceProviderProvider);
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // The comment repository's members come only from the user info repository provider.
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider = CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // Consumed only by the presenter's members injector further down.
    this.userCacheGreenDaoProvider = UserCacheGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // SystemRepository is filled from the user info and system conversation DAOs; its factory
    // additionally takes the service manager and the application.
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, prefsGreenDaoProvider);
    this.systemRepositoryProvider = SystemRepository_Factory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // Combines the user info repository, the application and three DAO providers for the base
    // dynamic repository's members.
    this.baseDynamicRepositoryMembersInjector = BaseDynamicRepository_MembersInjector.create(userInfoRepositoryProvider, applicationProvider, imageLoaderGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, loggerGreenDaoProvider);
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);
    // Receives providers rather than instances, so none of these repositories is created until the
    // injector asks for them while filling a presenter.
    this.personalPhotoPresenterMembersInjector = PersonalPhotoPresenter_MembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, userCacheGreenDaoProvider, systemRepositoryProvider, baseDynamicRepositoryProvider);
    // Reads builder.photoModule, which build has already checked is non-null.
    this.provideViewProvider = PersonalPhotoModule_ProvideViewFactory.create(builder.photoModule);
    // Example: injecting two fragments through one component gives both the same presenter, bound
    // to the view inside the module passed to the Builder, not to the second fragment.
    this.personalPhotoPresenterProvider = DoubleCheck.provider(PersonalPhotoPresenter_Factory.create(personalPhotoPresenterMembersInjector, provideViewProvider));
    // Built last because it depends on the scoped presenter provider, which is the only thing the
    // fragment injector needs.
    this.personalPhotoFragmentMembersInjector = PersonalPhotoFragment_MembersInjector.create(personalPhotoPresenterProvider);
  }

  @Override
  public void inject(PersonalPhotoFragment fragment) {
    // Runs synchronously on the calling thread; the first call also creates the shared presenter
    // and the repositories it is injected with.
    personalPhotoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null immediately; build rejects a missing module or AppComponent with
   * IllegalStateException.
   */
  public static final class Builder {
    private PersonalPhotoModule photoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module check runs first. Example: with neither value set, the message is
     * PersonalPhotoModule's canonical name followed by " must be set"; with only the module set,
     * it names AppComponent instead.
     */
    public PersonalPhotoComponent build() {
      if (photoModule == null) {
        throw new IllegalStateException(PersonalPhotoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalPhotoComponent(this);
    }

    /**
     * Calling it again replaces the earlier module, so the last value wins.
     */
    public Builder photoModule(PersonalPhotoModule photoModule) {
      this.photoModule = Preconditions.checkNotNull(photoModule);
      return this;
    }

    /**
     * As with the module, a second call replaces the earlier component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
