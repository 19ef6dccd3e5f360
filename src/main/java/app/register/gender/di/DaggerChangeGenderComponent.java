/*
 * Dagger component that wires the whole object graph needed to inject a ChooseGenderActivity.
 * initialize builds every provider once, in dependency order. Two providers read from the parent
 * AppComponent: the application and the remote service manager. From those it builds the DAO
 * factories, then the repositories with their members injectors, then the presenter and the
 * activity injector. inject passes the activity through that chain, and no scoping appears in this
 * class, so each inject call builds a new presenter. The Builder requires both the presenter
 * module and the AppComponent.
 */
package app.register.gender.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.register.gender.ChangeGenderComponent;
import com.evratix.thinksnsplus.modules.register.gender.ChooseGenderActivity;
import com.evratix.thinksnsplus.modules.register.gender.ChooseGenderContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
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

import javax.inject.Provider;

public final class DaggerChangeGenderComponent implements ChangeGenderComponent {
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2GreenDaoProvider;

  /**
   * Several field names in this block do not match the DAO type they hold; the declared generic
   * type is what actually gets wired.
   */
  private Provider<TopDynamicBeanGreenDao> commentBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> draftBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDao> executorFactoryProvider;

  private Provider<DynamicCommentBeanGreenDao> likeBeanGreenDaoProvider;

  private Provider<DigedBeanGreenDao> noticeBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDao> configFactoryProvider;

  private Provider<SystemConversationBeanGreenDao> conversationBeanGreenDaoProvider;

  private Provider<GroupInfoBeanGreenDao> chatGroupBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> topicBeanGreenDaoProvider;

  private Provider<InfoListDataBeanGreenDao> newsBeanGreenDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<QAPublishBeanGreenDao> questionBeanGreenDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDigDaoFactoryProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanGreenDaoProvider;

  /**
   * This is the only DAO members injector built here; every other DAO factory gets a no-op
   * injector.
   */
  private MembersInjector<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoMembersInjector;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanGreenDaoProvider;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanGreenDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoGreenDaoProvider;

  private Provider<MusicAlbumListBeanGreenDao> rewardBeanGreenDaoProvider;

  private Provider<PostDraftBeanGreenDao> searchHistoryBeanGreenDaoProvider;

  private Provider<InfoDraftBeanGreenDao> musicBeanGreenDaoProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> repositoryFactoryProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<ChooseGenderPresenter> chooseGenderPresenterMembersInjector;

  private Provider<ChooseGenderContract.View> rootViewProvider;

  private Provider<ChooseGenderPresenter> chooseGenderPresenterProvider;

  private MembersInjector<ChooseGenderActivity> chooseGenderActivityMembersInjector;

  /**
   * Reached only through Builder.build, after both required parts have been checked.
   */
  private DaggerChangeGenderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is copied from the builder once, so later changes to the builder do
          // not affect this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Asks the AppComponent on every get() and throws a NullPointerException if it returns
            // null.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each DAO factory receives a no-op members injector and the application provider, so the DAO
    // is only constructed and gets no fields filled afterwards.
    this.dynamicBeanGreenDaoProvider =
        DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanV2GreenDaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentBeanGreenDaoProvider =
        TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.draftBeanGreenDaoProvider =
        DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.executorFactoryProvider =
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.likeBeanGreenDaoProvider =
        DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.noticeBeanGreenDaoProvider =
        DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.configFactoryProvider =
        CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.conversationBeanGreenDaoProvider =
        SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatGroupBeanGreenDaoProvider =
        GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.topicBeanGreenDaoProvider =
        RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.newsBeanGreenDaoProvider =
        InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.questionBeanGreenDaoProvider =
        QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.answerDigDaoFactoryProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.userTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.circlePostCommentBeanGreenDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Must come after the comment DAO provider it receives, and before the list DAO factory below
    // that uses this injector.
    this.circlePostListBeanGreenDaoMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanGreenDaoProvider);

    this.circlePostListBeanGreenDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(
            circlePostListBeanGreenDaoMembersInjector, applicationProvider);

    this.circleInfoGreenDaoProvider =
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.rewardBeanGreenDaoProvider =
        MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.searchHistoryBeanGreenDaoProvider =
        PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.musicBeanGreenDaoProvider =
        InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // The AuthRepository2 members injector receives the application and every DAO provider created
    // so far, in a fixed parameter order. The wallet DAO is not among them because it is created
    // later.
    this.authRepositoryMembersInjector =
        DynamicBeanMembersInjector.create(
            applicationProvider,
            dynamicBeanGreenDaoProvider,
            dynamicDetailBeanV2GreenDaoProvider,
            commentBeanGreenDaoProvider,
            draftBeanGreenDaoProvider,
            executorFactoryProvider,
            likeBeanGreenDaoProvider,
            noticeBeanGreenDaoProvider,
            configFactoryProvider,
            conversationBeanGreenDaoProvider,
            chatGroupBeanGreenDaoProvider,
            topicBeanGreenDaoProvider,
            newsBeanGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            questionBeanGreenDaoProvider,
            answerDigDaoFactoryProvider,
            userTagBeanGreenDaoProvider,
            circlePostListBeanGreenDaoProvider,
            circlePostCommentBeanGreenDaoProvider,
            circleInfoGreenDaoProvider,
            rewardBeanGreenDaoProvider,
            searchHistoryBeanGreenDaoProvider,
            musicBeanGreenDaoProvider);

    // Same pattern as the application provider: it reads from the AppComponent on each call and
    // rejects null.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The auth repository is constructed with the service manager and then has its fields filled
    // by the injector built above.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);

    this.repositoryFactoryProvider = ApiServiceFactory.create(serviceManagerProvider);

    // Depends on the auth repository provider, so that provider has to exist before this line.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository2_MembersInjector.create(
            userInfoBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            authRepositoryProvider,
            applicationProvider,
            repositoryFactoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // The comment repository depends on the user-info repository provider, which is why it follows
    // it.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // Created this late because only the presenter injector below uses it.
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);

    // The system repository injector gets the user-info DAO and the system-conversation DAO held
    // in conversationBeanGreenDaoProvider.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, conversationBeanGreenDaoProvider);

    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // The same providers feed both the presenter's base fields and its own fields, matching the
    // parameter order of ChooseGenderPresenter_MembersInjector.create.
    this.chooseGenderPresenterMembersInjector =
        ChooseGenderPresenter_MembersInjector.create(
            applicationProvider,
            authRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider,
            userInfoRepositoryProvider);

    // The view comes from the module the caller gave the Builder, so the presenter talks to
    // whatever view was supplied at build time.
    this.rootViewProvider =
        ChooseGenderPresenterModule_ProvideViewFactory.create(builder.chooseGenderPresenterModule);

    // Chains the presenter injector and the view into the factory, and the activity injector below
    // wraps this factory.
    this.chooseGenderPresenterProvider =
        ChooseGenderPresenter_Factory.create(chooseGenderPresenterMembersInjector, rootViewProvider);

    this.chooseGenderActivityMembersInjector =
        ChooseGenderActivity_MembersInjector.create(chooseGenderPresenterProvider);
  }

  @Override
  public void inject(ChooseGenderActivity injectData) {
    chooseGenderActivityMembersInjector.injectMembers(injectData);
  }

  /**
   * Collects the two required parts. Each setter rejects null at once, and build checks that both
   * were set.
   */
  public static final class Builder {
    private ChooseGenderPresenterModule chooseGenderPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChangeGenderComponent build() {
      // The module is checked first, so if both parts are missing the exception names the module.
      if (chooseGenderPresenterModule == null) {
        throw new IllegalStateException(
            ChooseGenderPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeGenderComponent(this);
    }

    public Builder chooseGenderPresenterModule(ChooseGenderPresenterModule module) {
      this.chooseGenderPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
