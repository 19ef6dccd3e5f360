/*
 * Builds by hand the Dagger-style object graph that gives CommentListFragment its
 * SoftCommentListPresenter. The Builder collects an AppComponent, which supplies the Application
 * and the RemoteServiceManager, and a SoftCommentModule, which supplies the view. initialize then
 * links providers in dependency order: 23 DAO providers first, then the auth, user info, comment,
 * system and cloud repositories, then the presenter, and finally a members injector for the
 * fragment. inject hands the fragment to that injector, which is the point where the chain is
 * asked for a presenter.
 */
package app.shop.comment;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import diagnose.cloud.CloudRepository;
import diagnose.cloud.CloudRepositoryFactory;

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
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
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
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

public final class CommentListComponent implements SoftCommentComponent {
  /**
   * Every provider and injector field below is assigned only in initialize, which the constructor
   * calls once.
   */
  private Provider<Application> applicationProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  /**
   * Shared by the user info injector and the presenter injector, so both receive the same provider
   * from AuthRepositoryFactory.
   */
  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<CloudRepository> cloudRepositoryProvider;

  /**
   * Built from seven providers in initialize and handed to SoftCommentListPresenter_Factory
   * together with the view provider.
   */
  private MembersInjector<SoftCommentListPresenter> softCommentListPresenterMembersInjector;

  /**
   * Comes from the SoftCommentModule given to the Builder; CommentListFragment builds that module
   * around itself, so the presenter's view is the fragment being injected.
   */
  private Provider<SoftCommentContract.View2> softCommentViewProvider;

  private Provider<SoftCommentListPresenter> softCommentListPresenterProvider;

  /**
   * Members injector for the fragment; inject delegates to it, and it is the last link created in
   * initialize.
   */
  private MembersInjector<CommentListFragment> injectorProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  private Provider<TopDynamicBeanGreenDao> topicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> dynamicDetailBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> digBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> systemConfigBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> followBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> searchHistoryBeanGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> messageBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> rewardBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> noticeBeanGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> questionBeanGreenDaoProvider;

  private Provider<InfoDraftBeanGreenDao> groupBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private MembersInjector<CirclePostListBeanGreenDao>
      circlePostListBeanGreenDaoMembersInjector;

  /**
   * Injector handed to AuthRepositoryFactory, built from the Application provider and 22 DAO
   * providers.
   */
  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already verified both required parts.
   */
  private CommentListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters throughout. Each create call receives the current value of the fields passed to
   * it, so a provider must be assigned before any later line that passes it, or that factory
   * receives null. For example, circlePostCommentBeanGreenDaoProvider is set before the circle
   * post list injector that uses it, and that injector is set before
   * circlePostListBeanGreenDaoProvider.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider = new Factory<Application>() {
      // Copied from the builder once, when initialize runs, so a later setAppComponent on the same
      // Builder does not change this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override public Application get() {
        // Calls appComponent.Application() on every get() and throws NullPointerException with
        // this message if it returns null, instead of passing null into the DAO factories.
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A noOp members injector means this DAO gets no field injection after construction; every DAO
    // factory here takes the Application provider.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(
        MembersInjectors.<DynamicBeanGreenDao>noOp(), applicationProvider);
    this.dynamicDetailBeanV2GreenDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(
        MembersInjectors.<DynamicDetailBeanV2GreenDao>noOp(), applicationProvider);
    this.topicBeanGreenDaoProvider = TopDynamicBeanGreenDaoFactory.create(
        MembersInjectors.<TopDynamicBeanGreenDao>noOp(), applicationProvider);
    this.dynamicDetailBeanGreenDaoProvider = DynamicDetailBeanGreenDaoFactory.create(
        MembersInjectors.<DynamicDetailBeanGreenDao>noOp(), applicationProvider);
    this.executorFactoryProvider = DynamicToolBeanGreenDaoFactory.create(
        MembersInjectors.<DynamicToolBeanGreenDao>noOp(), applicationProvider);
    this.dynamicCommentBeanGreenDaoProvider = DynamicCommentBeanGreenDaoFactory.create(
        MembersInjectors.<DynamicCommentBeanGreenDao>noOp(), applicationProvider);
    this.digBeanGreenDaoProvider = DigedBeanGreenDaoFactory.create(
        MembersInjectors.<DigedBeanGreenDao>noOp(), applicationProvider);
    this.configFactoryProvider = CommentedBeanGreenDaoFactory.create(
        MembersInjectors.<CommentedBeanGreenDao>noOp(), applicationProvider);
    this.systemConfigBeanGreenDaoProvider = SystemConversationBeanGreenDaoFactory.create(
        MembersInjectors.<SystemConversationBeanGreenDao>noOp(), applicationProvider);
    this.followBeanGreenDaoProvider = GroupInfoBeanGreenDaoFactory.create(
        MembersInjectors.<GroupInfoBeanGreenDao>noOp(), applicationProvider);
    this.searchHistoryBeanGreenDaoProvider = RechargeSuccessBeanGreenDaoFactory.create(
        MembersInjectors.<RechargeSuccessBeanGreenDao>noOp(), applicationProvider);
    this.messageBeanGreenDaoProvider = InfoListDataBeanGreenDaoFactory.create(
        MembersInjectors.<InfoListDataBeanGreenDao>noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(
        MembersInjectors.<UserInfoBeanGreenDao>noOp(), applicationProvider);
    this.rewardBeanGreenDaoProvider = QAPublishBeanGreenDaoFactory.create(
        MembersInjectors.<QAPublishBeanGreenDao>noOp(), applicationProvider);
    this.answerDigDaoFactoryProvider = AnswerDraftBeanGreenDaoFactory.create(
        MembersInjectors.<AnswerDraftBeanGreenDao>noOp(), applicationProvider);
    this.userTagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(
        MembersInjectors.<UserTagBeanGreenDao>noOp(), applicationProvider);
    this.circlePostCommentBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(
        MembersInjectors.<CirclePostCommentBeanGreenDao>noOp(), applicationProvider);
    // Unlike the other DAOs, CirclePostListBeanGreenDao gets a real members injector, fed by the
    // circle post comment DAO provider, which is why that provider is created just before it.
    this.circlePostListBeanGreenDaoMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);
    this.circlePostListBeanGreenDaoProvider = CirclePostListBeanGreenDaoFactory.create(
        circlePostListBeanGreenDaoMembersInjector, applicationProvider);
    this.circleInfoGreenDaoProvider = CircleInfoGreenDaoFactory.create(
        MembersInjectors.<CircleInfoGreenDao>noOp(), applicationProvider);
    this.noticeBeanGreenDaoProvider = MusicAlbumListBeanGreenDaoFactory.create(
        MembersInjectors.<MusicAlbumListBeanGreenDao>noOp(), applicationProvider);
    this.questionBeanGreenDaoProvider = PostDraftBeanGreenDaoFactory.create(
        MembersInjectors.<PostDraftBeanGreenDao>noOp(), applicationProvider);
    this.groupBeanGreenDaoProvider = InfoDraftBeanGreenDaoFactory.create(
        MembersInjectors.<InfoDraftBeanGreenDao>noOp(), applicationProvider);
    // Although created through DynamicBeanMembersInjector.create, this result is stored and used
    // as the members injector for AuthRepository2. Its arguments must follow that create method's
    // parameter order.
    this.authRepositoryMembersInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            dynamicBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            topicBeanGreenDaoProvider,
            dynamicDetailBeanGreenDaoProvider,
            executorFactoryProvider,
            dynamicCommentBeanGreenDaoProvider,
            digBeanGreenDaoProvider,
            configFactoryProvider,
            systemConfigBeanGreenDaoProvider,
            followBeanGreenDaoProvider,
            searchHistoryBeanGreenDaoProvider,
            messageBeanGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            rewardBeanGreenDaoProvider,
            answerDigDaoFactoryProvider,
            userTagBeanGreenDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            noticeBeanGreenDaoProvider,
            questionBeanGreenDaoProvider,
            groupBeanGreenDaoProvider);
    // Applies the same non-null rule to the RemoteServiceManager taken from the app component.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      // Captured from the builder at initialize time, the same way as the application provider
      // above.
      private final AppComponent appComponent = builder.appComponent;

      @Override public RemoteServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The auth repository depends on the large injector above and on the RemoteServiceManager, so both
    // must come first.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
    // Needs only the service manager, but must exist before the user info injector that takes it.
    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Takes authRepositoryProvider, so it has to follow the auth repository; the user info
    // repository it feeds is in turn needed by the comment repository injector.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, applicationProvider, apiServiceProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider = CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // Created here; only the presenter injector uses it.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(
        MembersInjectors.<WalletBeanGreenDao>noOp(), applicationProvider);
    // The system repository draws on the user info and system conversation DAOs, plus the service
    // manager and the Application.
    this.systemRepositoryMembersInjector = SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, systemConfigBeanGreenDaoProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // Needs only the service manager; it is one of the seven providers the presenter injector
    // receives.
    this.cloudRepositoryProvider = CloudRepositoryFactory.create(serviceManagerProvider);
    // Every provider passed here must already be assigned, so this line has to follow all the
    // repositories and DAOs it names.
    this.softCommentListPresenterMembersInjector = SoftCommentListPresenter_MembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, cloudRepositoryProvider);
    // Reads builder.commentListModule directly; build has already rejected a missing module, so it
    // is never null here.
    this.softCommentViewProvider = SoftCommentModule_ProvideViewFactory.create(builder.commentListModule);
    this.softCommentListPresenterProvider = SoftCommentListPresenter_Factory.create(softCommentListPresenterMembersInjector, softCommentViewProvider);
    // Last link: a members injector that sets CommentListFragment.presenter from the presenter
    // provider.
    this.injectorProvider = CommentListFragmentMembersInjector.create(softCommentListPresenterProvider);
  }

  /**
   * Each call asks the presenter provider for a presenter, and nothing here caches it, so
   * injecting twice may yield two presenters, depending on the factory.
   */
  @Override
  public void inject(CommentListFragment fragment) {
    injectorProvider.injectMembers(fragment);
  }

  /**
   * Both the module and the app component are required; build checks them, and the setters return
   * the Builder so calls can be chained.
   */
  public static final class Builder {
    private SoftCommentModule commentListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: newBuilder().setCommentListModule(m).build() with no app component throws
     * IllegalStateException whose message is AppComponent's canonical name followed by " must be
     * set".
     */
    public SoftCommentComponent build() {
      if (commentListModule == null) {
        throw new IllegalStateException(SoftCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CommentListComponent(this);
    }

    public Builder setCommentListModule(SoftCommentModule commentListModule) {
      // Null is rejected at set time through Preconditions.checkNotNull, so build's later null
      // check only catches a setter that was never called.
      this.commentListModule = Preconditions.checkNotNull(commentListModule);
      return this;
    }

    /**
     * Same null rule as the module setter; the stored AppComponent is read by the two anonymous
     * factories in initialize.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
