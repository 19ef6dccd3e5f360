/*
 * Wires the dependency graph for the two add-info activities. The Builder collects an
 * AddInfoPresenterModule and an AppComponent, and the constructor runs initialize once to create
 * every provider and injector. The two inject methods then only run the activity injectors.
 * Application and RemoteServiceManager come from AppComponent. The DAO providers feed a chain of
 * repository injectors and factories that ends in AddInfoPresenterFactory, whose provider both
 * activity injectors share. No provider here is wrapped in a cache.
 */
package app.addinfo.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoActivity;
import com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoCategoryActivity;
import com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoComponent;
import com.evratix.thinksnsplus.modules.information.publish.addinfo.AddInfoContract;

import dagger.MembersInjector;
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
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoTypeBeanGreenDao;
import app.di.dao.InfoTypeBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDaoFactory;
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
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.BaseInfoRepository;
import app.di.factory.BaseInfoRepositoryFactory;
import app.di.factory.BaseInfoRepositoryMembersInjector;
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
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDao;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;

public final class DaggerAddInfoComponent implements AddInfoComponent {
  /**
   * Asks AppComponent.serviceManager on every get. It is passed to every repository factory below
   * and to ApiServiceFactory.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Built from authRepository2MembersInjector. It also feeds the UserInfoRepository2 injector and
   * the presenter injector.
   */
  private Provider<AuthRepository2> authRepositoryProvider;

  /**
   * Its only consumer is the UserInfoRepository2 members injector.
   */
  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepository2MembersInjector;

  /**
   * Shared by the CommentRepository and BaseInfoRepository injectors.
   */
  private Provider<UserInfoRepository2> userInfoRepository2Provider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<BaseInfoRepository> baseInfoRepositoryMembersInjector;

  /**
   * Ends up in AddInfoPresenter.baseInfoRepository.
   */
  private Provider<BaseInfoRepository> baseInfoRepositoryProvider;

  private Provider<InfoTypeBeanGreenDao> infoTypeBeanGreenDaoProvider;

  private MembersInjector<AddInfoPresenter> addInfoPresenterMembersInjector;

  /**
   * Reads the view out of builder.addInfoPresenterModule.
   */
  private Provider<AddInfoContract.View> viewProvider;

  /**
   * Used by both activity injectors. Each get returns a new presenter, and all of them hold the
   * module's single view.
   */
  private Provider<AddInfoPresenter> addInfoPresenterProvider;

  private MembersInjector<AddInfoActivity> addInfoActivityInjector;

  private MembersInjector<AddInfoCategoryActivity> addInfoCategoryActivityInjector;

  /**
   * Every DAO factory below takes this provider, as do several repository factories and injectors.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  /**
   * Holds a TopDynamicBeanGreenDao provider from TopDynamicBeanGreenDaoFactory.
   */
  private Provider<TopDynamicBeanGreenDao> dynamicCommentBeanGreenDaoProvider;

  /**
   * Holds a DynamicDetailBeanGreenDao provider from DynamicDetailBeanGreenDaoFactory.
   */
  private Provider<DynamicDetailBeanGreenDao> dynamicToolBeanGreenDaoProvider;

  /**
   * Holds a DynamicToolBeanGreenDao provider from DynamicToolBeanGreenDaoFactory.
   */
  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> digedBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> commentedBeanGreenDaoProvider;

  /**
   * Holds a CommentedBeanGreenDao provider from CommentedBeanGreenDaoFactory.
   */
  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> systemConversationBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> flushMessageBeanGreenDaoProvider;

  /**
   * Holds a RechargeSuccessBeanGreenDao provider from RechargeSuccessBeanGreenDaoFactory.
   */
  private Provider<RechargeSuccessBeanGreenDao> topDynamicBeanGreenDaoProvider;

  /**
   * Holds an InfoListDataBeanGreenDao provider from InfoListDataBeanGreenDaoFactory.
   */
  private Provider<InfoListDataBeanGreenDao> qaPublishBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> answerDraftBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  /**
   * Passes circlePostCommentBeanGreenDaoProvider into each CirclePostListBeanGreenDao. Every other
   * DAO here uses MembersInjectors.noOp() instead.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  /**
   * Holds a MusicAlbumListBeanGreenDao provider from MusicAlbumListBeanGreenDaoFactory.
   */
  private Provider<MusicAlbumListBeanGreenDao> postDraftBeanGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> messageGroupBeanGreenDaoProvider;

  /**
   * Holds an InfoDraftBeanGreenDao provider from InfoDraftBeanGreenDaoFactory.
   */
  private Provider<InfoDraftBeanGreenDao> followFansBeanGreenDaoProvider;

  /**
   * Built by DynamicBeanMembersInjector and consumed by AuthRepositoryFactory, so the
   * AuthRepository2 objects it injects receive the application and the DAO providers.
   */
  private MembersInjector<AuthRepository2> authRepository2MembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerAddInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each create call captures the provider fields as they stand at that moment, so
   * a field must be assigned before the step that passes it on; moving a step above its inputs
   * would hand over null. The anonymous factories and the add-info factories only hold their
   * inputs, and objects are built when inject pulls on them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Fetches the Application from AppComponent on every get rather than once, and throws
    // NullPointerException if the component returns null.
    this.applicationProvider =
        new Factory<Application>() {
          // Copied out of the builder so the provider keeps its AppComponent without keeping the
          // Builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // MembersInjectors.noOp() means no field injection on the DAO after it is built. The DAO
    // receives only the Application.
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.dynamicCommentBeanGreenDaoProvider =
        TopDynamicBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.dynamicToolBeanGreenDaoProvider =
        DynamicDetailBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.executorFactoryProvider =
        DynamicToolBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.digedBeanGreenDaoProvider =
        DynamicCommentBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.commentedBeanGreenDaoProvider =
        DigedBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.configFactoryProvider =
        CommentedBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.systemConversationBeanGreenDaoProvider =
        SystemConversationBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.flushMessageBeanGreenDaoProvider =
        GroupInfoBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.topDynamicBeanGreenDaoProvider =
        RechargeSuccessBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.qaPublishBeanGreenDaoProvider =
        InfoListDataBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.answerDraftBeanGreenDaoProvider =
        QAPublishBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.answerDigDaoFactoryProvider =
        AnswerDraftBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.userTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.circlePostCommentBeanGreenDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Must be built after circlePostCommentBeanGreenDaoProvider and before
    // circlePostListBeanGreenDaoProvider, which takes it in place of noOp.
    this.circlePostListBeanGreenDaoMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(
            circlePostCommentBeanGreenDaoProvider);

    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(
            circlePostListBeanGreenDaoMembersInjector, applicationProvider);

    this.circleInfoGreenDaoProvider =
        CircleInfoGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.postDraftBeanGreenDaoProvider =
        MusicAlbumListBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.messageGroupBeanGreenDaoProvider =
        PostDraftBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.followFansBeanGreenDaoProvider =
        InfoDraftBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Receives the application plus every DAO provider built above, which is why this step comes
    // after the whole DAO block.
    this.authRepository2MembersInjector =
        DynamicBeanMembersInjector.create(applicationProvider, dynamicBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider, dynamicCommentBeanGreenDaoProvider, dynamicToolBeanGreenDaoProvider, executorFactoryProvider, digedBeanGreenDaoProvider, commentedBeanGreenDaoProvider, configFactoryProvider, systemConversationBeanGreenDaoProvider, flushMessageBeanGreenDaoProvider, topDynamicBeanGreenDaoProvider, qaPublishBeanGreenDaoProvider, userInfoBeanGreenDaoProvider, answerDraftBeanGreenDaoProvider, answerDigDaoFactoryProvider, userTagBeanGreenDaoProvider, circlePostListBeanGreenDaoProvider, circlePostCommentBeanGreenDaoProvider, circleInfoGreenDaoProvider, postDraftBeanGreenDaoProvider, messageGroupBeanGreenDaoProvider, followFansBeanGreenDaoProvider);

    // Same pattern as applicationProvider, applied to RemoteServiceManager.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // AuthRepository2 needs the injector above and the service manager. It must exist before the
    // UserInfoRepository2 injector, which takes it as an input.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepository2MembersInjector, serviceManagerProvider);

    this.apiServiceProvider =
        ApiServiceFactory.create(serviceManagerProvider);

    // UserInfoRepository2 injection draws on the user info and dynamic DAOs, the auth repository,
    // the application and the API service.
    this.userInfoRepository2MembersInjector =
        UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, applicationProvider, apiServiceProvider);

    this.userInfoRepository2Provider =
        UserInfoRepositoryFactory.create(userInfoRepository2MembersInjector, serviceManagerProvider);

    // Each CommentRepository gets a UserInfoRepository2. CommentRepositoryFactory then pairs this
    // injector with the service manager.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepository2Provider);

    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // Only the presenter injector uses this wallet DAO.
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    // SystemRepository receives the user info and system conversation DAOs. Its factory also takes
    // the application.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider);

    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // BaseInfoRepository receives UserInfoRepository2, the user info DAO and the application.
    this.baseInfoRepositoryMembersInjector =
        BaseInfoRepositoryMembersInjector.create(userInfoRepository2Provider, userInfoBeanGreenDaoProvider, applicationProvider);

    this.baseInfoRepositoryProvider =
        BaseInfoRepositoryFactory.create(baseInfoRepositoryMembersInjector, serviceManagerProvider);

    // Feeds AddInfoPresenter.infoTypeBeanGreenDao.
    this.infoTypeBeanGreenDaoProvider =
        InfoTypeBeanGreenDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Argument order follows AddInfoPresenterMembersInjector.create: application, auth, comment,
    // user info DAO, wallet DAO, system, base info, info type DAO.
    this.addInfoPresenterMembersInjector =
        AddInfoPresenterMembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, baseInfoRepositoryProvider, infoTypeBeanGreenDaoProvider);

    // The module is non-null by Builder.build's check, but its view may still be null. That shows
    // up as NullPointerException only when a presenter is built.
    this.viewProvider =
        AddInfoPresenterModuleProvideViewFactory.create(builder.addInfoPresenterModule);

    // The last link in the presenter chain, so it needs both the injector and the view provider
    // above it.
    this.addInfoPresenterProvider =
        AddInfoPresenterFactory.create(addInfoPresenterMembersInjector, viewProvider);

    // Both activity injectors receive this same presenter provider.
    this.addInfoActivityInjector =
        AddInfoActivityMembersInjector.create(addInfoPresenterProvider);

    this.addInfoCategoryActivityInjector =
        AddInfoCategoryActivityMembersInjector.create(addInfoPresenterProvider);
  }

  @Override
  public void inject(AddInfoActivity injectData) {
    // Runs only the presenter injection. A null activity makes the injector throw
    // NullPointerException.
    addInfoActivityInjector.injectMembers(injectData);
  }

  @Override
  public void inject(AddInfoCategoryActivity addInfoCategoryActivity) {
    addInfoCategoryActivityInjector.injectMembers(addInfoCategoryActivity);
  }

  /**
   * Both setters reject null immediately, and build throws IllegalStateException naming the class
   * of whichever input is still unset. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private AddInfoPresenterModule addInfoPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddInfoComponent build() {
      // For example, setting only appComponent makes build throw with AddInfoPresenterModule's
      // canonical name followed by " must be set".
      if (addInfoPresenterModule == null) {
        throw new IllegalStateException(AddInfoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build makes a new component with its own providers, so two components share only what
      // AppComponent hands out.
      return new DaggerAddInfoComponent(this);
    }

    public Builder addInfoPresenterModule(AddInfoPresenterModule addInfoPresenterModule) {
      this.addInfoPresenterModule = Preconditions.checkNotNull(addInfoPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
