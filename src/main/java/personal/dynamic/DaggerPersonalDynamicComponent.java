/*
 * Builds the object graph for the personal dynamic screen and injects its presenter into a
 * PersonalDynamicFragment. The Builder collects a ShareModule, a PersonalDynamicModule and an
 * AppComponent, and build refuses to continue unless all three are set. The constructor then runs
 * initialize once to wire every provider field. Application and RemoteServiceManager come from the
 * AppComponent, the DAO providers are all built on the Application provider, and the repositories
 * are layered over those DAOs and the service manager. Everything meets in the presenter factory,
 * and inject hands the fragment to the member injector assembled last.
 */
package personal.dynamic;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.home.find.prsonal.PersonalDynamicComponent;
import com.evratix.thinksnsplus.modules.home.find.prsonal.PersonalDynamicContract;

import dagger.internal.MembersInjectors;

import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.social.client.data.source.repository.BaseDynamicRepository_Factory;
import app.social.client.data.source.repository.BaseDynamicRepository_MembersInjector;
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
import app.di.factory.CertificationDetailHolder;

import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDao;
import app.di.dao.RechargeSuccessBeanGreenDao_Factory;
import app.social.client.data.source.local.ShareDaoFactory;
import app.social.client.data.source.local.ChatDaoFactory;
import app.di.dao.MusicAlbumListGreenDao;
import app.di.dao.ChatGreenDao;
import app.social.client.data.source.local.MusicAlbumListGreenDao_Factory;
import app.social.client.data.source.local.ChatFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDao_Factory;
import app.di.dao.PostDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.PostDraftBeanGreenDao_Factory;
import app.di.dao.TopDynamicBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDao_Factory;
import app.di.dao.InfoDraftBeanGreenDao;
import app.di.dao.InfoDraftBeanGreenDao_Factory;
import app.di.dao.QAPublishBeanGreenDao;
import app.di.dao.DigedBeanGreenDao;
import app.di.dao.QAPublishBeanGreenDao_Factory;
import app.di.dao.DigedBeanGreenDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDao;
import app.di.dao.InfoListDataBeanGreenDao_Factory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.DynamicCommentBeanGreenDao_Factory;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDao;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.DynamicDetailBeanGreenDao_Factory;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaggerPersonalDynamicComponent implements PersonalDynamicComponent {
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  /**
   * Used only to build the user info repository injector.
   */
  private Provider<ApiServiceProvider> apiServiceProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryLazy;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryLazy;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryLazy;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<ChatGreenDao> chatDaoProvider;

  /**
   * Typed as ShareDaoFactory but built through ChatDaoFactory.create; like chatDaoProvider, it
   * feeds only the presenter injector.
   */
  private Provider<ShareDaoFactory> shareDaoProvider;

  private MembersInjector<BaseDynamicRepository> dynamicRepositoryLazy;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private Provider<SharePolicy> sharePolicyProvider;

  /**
   * Built from fifteen providers and handed to the presenter factory together with the view
   * provider.
   */
  private MembersInjector<PersonalDynamicPresenter> presenterLazy;

  private Provider<PersonalDynamicContract.View> viewProvider;

  /**
   * This is the only provider here wrapped in DoubleCheck, so one component returns the same
   * presenter on every request.
   */
  private Provider<PersonalDynamicPresenter> presenterProvider;

  /**
   * Used by inject to set the fragment's presenter field from presenterProvider.
   */
  private MembersInjector<PersonalDynamicFragment> injectorLazy;

  /**
   * Every DAO factory and several repository and presenter inputs share this provider, which is
   * why initialize assigns it first.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> dynamicBeanDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> dynamicDetailBeanV2DaoProvider;

  private Provider<TopDynamicBeanGreenDao> topDynamicBeanDaoProvider;

  private Provider<DynamicDetailBeanGreenDao> dynamicDetailBeanDaoProvider;

  private Provider<DynamicToolBeanGreenDao> dynamicToolBeanDaoProvider;

  private Provider<DynamicCommentBeanGreenDao> dynamicCommentBeanDaoProvider;

  private Provider<DigedBeanGreenDao> digedBeanDaoProvider;

  private Provider<CommentedBeanGreenDao> commentedBeanDaoProvider;

  private Provider<SystemConversationBeanGreenDao> systemConversationBeanDaoProvider;

  private Provider<GroupInfoBeanGreenDao> groupInfoBeanDaoProvider;

  private Provider<RechargeSuccessBeanGreenDao> rechargeSuccessBeanDaoProvider;

  private Provider<InfoListDataBeanGreenDao> infoListDataBeanDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanDaoProvider;

  private Provider<QAPublishBeanGreenDao> qaPublishBeanDaoProvider;

  private Provider<AnswerDraftBeanGreenDao> answerDraftBeanDaoProvider;

  private Provider<UserTagBeanGreenDao> userTagBeanDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> circlePostCommentBeanDaoProvider;

  private MembersInjector<CirclePostListBeanGreenDao> circlePostListMembersInjector;

  private Provider<CirclePostListBeanGreenDao> circlePostListBeanDaoProvider;

  private Provider<CircleInfoGreenDao> circleInfoDaoProvider;

  private Provider<MusicAlbumListGreenDao> musicAlbumListDaoProvider;

  private Provider<PostDraftBeanGreenDao> postDraftBeanDaoProvider;

  private Provider<InfoDraftBeanGreenDao> infoDraftBeanDaoProvider;

  /**
   * Member injector built from the Application provider and twenty-two DAO providers; it is the
   * injector given to AuthRepositoryFactory.
   */
  private MembersInjector<AuthRepository2> dynamicDataSourceLazy;

  /**
   * Reached only from Builder.build, which has already rejected a missing module or AppComponent,
   * so initialize can read the builder's fields without null checks.
   */
  private DaggerPersonalDynamicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the provider fields in dependency order. Each create call receives the current value
   * of every field it names, so moving a line above the assignment of a field it uses would pass
   * null into that provider. The chain runs from Application to the DAOs, the data-source
   * injector, the service manager, and the auth and API providers. It then continues through the
   * user info, comment, system and dynamic repositories, the share policy and the presenter, and
   * ends with the fragment injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The AppComponent is copied from the builder when this object is created, so later changes to
    // that Builder do not reach it. Each get asks the component again and throws
    // NullPointerException with the message below if it returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every DAO provider except the circle post list one gets a no-op member injector and needs
    // only the Application provider. These lines can therefore be reordered among themselves, as
    // long as they stay after the Application provider and the circle post ones keep their order.
    this.dynamicBeanDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanV2DaoProvider =
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.topDynamicBeanDaoProvider = TopDynamicBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanDaoProvider = DynamicDetailBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicToolBeanDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicCommentBeanDaoProvider = DynamicCommentBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.digedBeanDaoProvider = DigedBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentedBeanDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemConversationBeanDaoProvider =
        SystemConversationBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.groupInfoBeanDaoProvider = GroupInfoBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.rechargeSuccessBeanDaoProvider =
        RechargeSuccessBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.infoListDataBeanDaoProvider = InfoListDataBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaPublishBeanDaoProvider = QAPublishBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.answerDraftBeanDaoProvider = AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userTagBeanDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.circlePostCommentBeanDaoProvider =
        CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The circle post list DAO alone gets a real member injector, built from the circle post
    // comment provider, which therefore has to be assigned first.
    this.circlePostListMembersInjector =
        CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentBeanDaoProvider);
    this.circlePostListBeanDaoProvider =
        CirclePostListBeanGreenDaoFactory.create(circlePostListMembersInjector, applicationProvider);
    this.circleInfoDaoProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.musicAlbumListDaoProvider = MusicAlbumListGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.postDraftBeanDaoProvider = PostDraftBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.infoDraftBeanDaoProvider = InfoDraftBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Takes all twenty-two DAO providers above, so it must follow the last of them; the wallet DAO
    // is not among them and is assigned later.
    this.dynamicDataSourceLazy = DynamicBeanMembersInjector.create(
                applicationProvider,
                dynamicBeanDaoProvider,
                dynamicDetailBeanV2DaoProvider,
                topDynamicBeanDaoProvider,
                dynamicDetailBeanDaoProvider,
                dynamicToolBeanDaoProvider,
                dynamicCommentBeanDaoProvider,
                digedBeanDaoProvider,
                commentedBeanDaoProvider,
                systemConversationBeanDaoProvider,
                groupInfoBeanDaoProvider,
                rechargeSuccessBeanDaoProvider,
                infoListDataBeanDaoProvider,
                userInfoBeanDaoProvider,
                qaPublishBeanDaoProvider,
                answerDraftBeanDaoProvider,
                userTagBeanDaoProvider,
                circlePostListBeanDaoProvider,
                circlePostCommentBeanDaoProvider,
                circleInfoDaoProvider,
                musicAlbumListDaoProvider,
                postDraftBeanDaoProvider,
                infoDraftBeanDaoProvider);
    // Built the same way as the Application provider; a null service manager from the AppComponent
    // fails on get, not here.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // This is the first user of both the data-source injector and the service manager, which is
    // why those two are assigned before it.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(dynamicDataSourceLazy, serviceManagerProvider);
    this.apiServiceProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Needs the auth and API providers, so those two come first; the comment and dynamic
    // repositories in turn depend on the user info provider built next.
    this.userInfoRepositoryLazy = CertificationDetailHolder.create(userInfoBeanDaoProvider, dynamicBeanDaoProvider, authRepositoryProvider, applicationProvider, apiServiceProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(userInfoRepositoryLazy, serviceManagerProvider);
    this.commentRepositoryLazy =
        CacheRepositoryMembers.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryLazy, serviceManagerProvider);
    this.walletBeanGreenDaoProvider =
        WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The system repository injector needs only the user info and system conversation DAOs; its
    // factory adds the service manager and Application.
    this.systemRepositoryLazy =
        SystemRepositoryFactory2.create(userInfoBeanDaoProvider, systemConversationBeanDaoProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(systemRepositoryLazy, serviceManagerProvider, applicationProvider);
    // The chat and share DAO providers are consumed only by the presenter injector, so building
    // them here, just ahead of it, is enough.
    this.chatDaoProvider =
        ChatFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.shareDaoProvider =
        ChatDaoFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    // Reuses the user info repository provider and the comment, detail V2 and top dynamic DAO
    // providers already assigned.
    this.dynamicRepositoryLazy =
        BaseDynamicRepository_MembersInjector.create(userInfoRepositoryProvider, applicationProvider, dynamicCommentBeanDaoProvider, dynamicDetailBeanV2DaoProvider, topDynamicBeanDaoProvider)
            ;
    this.dynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(dynamicRepositoryLazy, serviceManagerProvider);
    // The module object is read straight from the builder; build guarantees it is not null.
    this.sharePolicyProvider =
        ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
    // All fifteen arguments must already be assigned; the dynamic repository and share policy
    // providers are the last ones built.
    this.presenterLazy =
        PersonalDynamicPresenterMembersInjector.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, dynamicDetailBeanV2DaoProvider, userInfoRepositoryProvider, dynamicToolBeanDaoProvider, dynamicCommentBeanDaoProvider, dynamicDetailBeanDaoProvider, chatDaoProvider, shareDaoProvider, dynamicRepositoryProvider, sharePolicyProvider)
            ;
    // Its get calls the module's provideView and throws NullPointerException on a null view. A
    // PersonalDynamicModule built with null therefore fails only when the view is first requested,
    // not in build.
    this.viewProvider =
        PersonalDynamicModule_ProvideViewFactory.create(builder.personalDynamicModule);
    // DoubleCheck keeps the first presenter built. Two fragments injected through the same
    // component receive the same presenter object, while a second component builds its own.
    this.presenterProvider =
        DoubleCheck.provider(
            PersonalDynamicPresenterFactory.create(presenterLazy, viewProvider));
    // Assigned last, since it needs the finished presenter provider.
    this.injectorLazy = PersonalDynamicFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PersonalDynamicFragment injectData) {
    injectorLazy.injectMembers(injectData);
  }

  /**
   * Each setter rejects null with NullPointerException and returns this for chaining; calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder {
    private ShareModule shareModule;

    private PersonalDynamicModule personalDynamicModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks ShareModule, then PersonalDynamicModule, then AppComponent, and throws
     * IllegalStateException naming the first one unset. For example, a builder given only
     * appComponent fails on ShareModule.
     */
    public PersonalDynamicComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(
            ShareModule.class.getCanonicalName() + " must be set");
      }
      if (personalDynamicModule == null) {
        throw new IllegalStateException(
            PersonalDynamicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call creates a new component with its own provider fields, including its own
      // DoubleCheck presenter provider.
      return new DaggerPersonalDynamicComponent(this);
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder personalDynamicModule(PersonalDynamicModule personalDynamicModule) {
      this.personalDynamicModule = Preconditions.checkNotNull(personalDynamicModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
