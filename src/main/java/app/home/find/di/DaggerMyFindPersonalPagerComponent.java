/*
 * Wires the object graph for MyFindPersonalPageActivity. The builder collects three required
 * parts, and build() fails if any is missing, then runs initialize once. initialize turns those
 * parts into a chain of providers: application and service manager from the app component, DAOs
 * from the application, repositories from DAOs plus the service manager, and the presenter from
 * repositories, the share policy and the view. inject hands an activity to the activity injector,
 * which draws on the presenter provider. No provider here is wrapped in a caching provider, so how
 * often objects are created is left to each factory.
 */
package app.home.find.di;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPageActivity;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPagerComponent;
import com.evratix.thinksnsplus.modules.home.find.MyFindPersonalPagerContract;

import app.di.dao.AnswerDraftBeanGreenDao;
import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CacheBeanGreenDao;
import app.di.dao.CacheBeanGreenDao_Factory;
import app.data.source.local.ChatDaoFactory;
import app.data.source.local.ChatFactory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentBeanGreenDao;
import app.di.dao.CommentBeanGreenDao_Factory;
import app.di.dao.ConfigBeanGreenDao;
import app.data.source.local.ConfigBeanGreenDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.FileBeanGreenDao;
import app.di.dao.FileBeanGreenDao_Factory;
import app.di.dao.FollowBeanGreenDao;
import app.di.dao.FollowBeanGreenDao_Factory;
import app.di.dao.LikeBeanGreenDao;
import app.di.dao.LikeBeanGreenDao_Factory;
import app.di.dao.NotificationBeanGreenDao;
import app.di.dao.NotificationBeanGreenDao_Factory;
import app.di.dao.PostBeanGreenDao;
import app.data.source.local.PostBeanGreenDao_Factory;
import app.data.source.local.ReportBeanGreenDao;
import app.data.source.local.ReportBeanGreenDao_Factory;
import app.data.source.local.SettingsBeanGreenDao;
import app.di.dao.ShareBeanGreenDao;
import app.data.source.local.ShareBeanGreenDao_Factory;
import app.data.source.local.ShareDaoFactory;
import app.data.source.local.StorageBeanGreenDao;
import app.data.source.local.StorageBeanGreenDao_Factory;
import app.data.source.local.UpdateBeanGreenDao;
import app.data.source.local.UpdateBeanGreenDao_Factory;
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
import app.data.source.repository.AuthRepository2_MembersInjector;
import app.di.factory.AuthRepositoryFactory;
import app.data.source.repository.BaseDynamicRepository_Factory;
import app.data.source.repository.BaseDynamicRepository_MembersInjector;
import app.di.factory.CacheRepositoryMembers;
import app.di.factory.CertificationDetailHolder;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyFindPersonalPagerComponent implements MyFindPersonalPagerComponent {
  private Provider<Application> applicationProvider;
  private Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider;
  /**
   * Holds the DynamicDetailBeanV2GreenDao provider. The auth repository, base dynamic repository
   * and presenter injectors all read it.
   */
  private Provider<DynamicDetailBeanV2GreenDao> dataSourceProvider;
  private Provider<UpdateBeanGreenDao> updateBeanGreenDaoProvider;
  private Provider<ConfigBeanGreenDao> configBeanGreenDaoProvider;
  /**
   * Holds the DynamicToolBeanGreenDao provider, read by the auth repository and presenter
   * injectors.
   */
  private Provider<DynamicToolBeanGreenDao> chatGreenDaoProvider;
  private Provider<CacheBeanGreenDao> cacheBeanGreenDaoProvider;
  private Provider<PostBeanGreenDao> postBeanGreenDaoProvider;
  /**
   * Holds the CommentedBeanGreenDao provider; only the auth repository injector reads it.
   */
  private Provider<CommentedBeanGreenDao> messageBeanGreenDaoProvider;
  /**
   * Holds the StorageBeanGreenDao provider, shared by the auth repository and system repository
   * injectors.
   */
  private Provider<StorageBeanGreenDao> storageProvider;
  private Provider<FileBeanGreenDao> fileBeanGreenDaoProvider;
  private Provider<FollowBeanGreenDao> followBeanGreenDaoProvider;
  private Provider<CommentBeanGreenDao> commentBeanGreenDaoProvider;
  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;
  private Provider<NotificationBeanGreenDao> notificationBeanGreenDaoProvider;
  /**
   * Holds the AnswerDraftBeanGreenDao provider; the next field holds the UserTagBeanGreenDao
   * provider.
   */
  private Provider<AnswerDraftBeanGreenDao> searchBeanGreenDaoProvider;
  private Provider<UserTagBeanGreenDao> tagBeanGreenDaoProvider;
  /**
   * The circle fields pair up this way: this one holds CirclePostCommentBeanGreenDao,
   * groupRepositoryProvider holds CirclePostListBeanGreenDao and groupListProvider holds
   * CircleInfoGreenDao.
   */
  private Provider<CirclePostCommentBeanGreenDao> groupBeanGreenDaoProvider;
  private MembersInjector<CirclePostListBeanGreenDao> groupMembersInjector;
  private Provider<CirclePostListBeanGreenDao> groupRepositoryProvider;
  private Provider<CircleInfoGreenDao> groupListProvider;
  private Provider<LikeBeanGreenDao> likeBeanGreenDaoProvider;
  private Provider<ShareBeanGreenDao> shareBeanGreenDaoProvider;
  private Provider<ReportBeanGreenDao> reportBeanGreenDaoProvider;
  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private Provider<AuthRepository2> authRepositoryProvider;
  /**
   * Holds the ApiServiceProvider provider; the next two fields inject and provide
   * UserInfoRepository2.
   */
  private Provider<ApiServiceProvider> userCacheProvider;
  private MembersInjector<UserInfoRepository2> userCacheMembersInjector;
  private Provider<UserInfoRepository2> userCacheInstanceProvider;
  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
  private Provider<CommentRepository> commentRepositoryProvider;
  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;
  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;
  private Provider<SystemRepository> systemRepositoryProvider;
  /**
   * Holds the SettingsBeanGreenDao provider; the next field holds a ShareDaoFactory provider.
   */
  private Provider<SettingsBeanGreenDao> settingsProvider;
  private Provider<ShareDaoFactory> localeProvider;
  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;
  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  private Provider<SharePolicy> sharePolicyProvider;
  private MembersInjector<MyFindPersonalPagePresenter> presenterMembersInjector;
  private Provider<MyFindPersonalPagerContract.View> viewProvider;
  private Provider<MyFindPersonalPagePresenter> presenterProvider;
  private MembersInjector<MyFindPersonalPageActivity> activityMembersInjector;


  /**
   * Private, so instances come only from build(), which has already checked that all three parts
   * are set.
   */
  private DaggerMyFindPersonalPagerComponent(MyFindPersonalPagerComponentBuilder builder) {
    initialize(builder);
  }

  public static MyFindPersonalPagerComponentBuilder builder() {
    return new MyFindPersonalPagerComponentBuilder();
  }


  /**
   * Each create call captures the field values as they stand at that moment, so every provider
   * must be assigned before it is passed on. Moving a line above one it depends on would hand null
   * to a factory in place of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MyFindPersonalPagerComponentBuilder builder) {
    this.applicationProvider = new Factory<Application>() {
      // Read once when initialize runs, so later builder calls do not change what this provider
      // uses.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // Asks the app component on every get(). A null result throws NullPointerException with
        // this message instead of reaching the DAOs.
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // These DAO providers get a no-op members injector, so nothing is field-injected after each
    // factory constructs its DAO from the application.
    this.dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dataSourceProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.updateBeanGreenDaoProvider = UpdateBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configBeanGreenDaoProvider = ConfigBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatGreenDaoProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheBeanGreenDaoProvider = CacheBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.postBeanGreenDaoProvider = PostBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageBeanGreenDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.storageProvider = StorageBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileBeanGreenDaoProvider = FileBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.followBeanGreenDaoProvider = FollowBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentBeanGreenDaoProvider = CommentBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.notificationBeanGreenDaoProvider = NotificationBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.searchBeanGreenDaoProvider =
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.tagBeanGreenDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.groupBeanGreenDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // CirclePostListBeanGreenDao is the only DAO given a real members injector, fed by the
    // CirclePostCommentBeanGreenDao provider assigned just above.
    this.groupMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(groupBeanGreenDaoProvider);
    this.groupRepositoryProvider = CirclePostListBeanGreenDaoFactory.create(groupMembersInjector, applicationProvider);
    this.groupListProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.likeBeanGreenDaoProvider = LikeBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.shareBeanGreenDaoProvider =
        ShareBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.reportBeanGreenDaoProvider =
        ReportBeanGreenDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Every DAO provider built so far goes into the AuthRepository2 injector, together with the
    // application, which is why this step follows all of them.
    this.authRepositoryMembersInjector =
        AuthRepository2_MembersInjector.create(
            applicationProvider,
            dynamicBeanGreenDaoProvider,
            dataSourceProvider,
            updateBeanGreenDaoProvider,
            configBeanGreenDaoProvider,
            chatGreenDaoProvider,
            cacheBeanGreenDaoProvider,
            postBeanGreenDaoProvider,
            messageBeanGreenDaoProvider,
            storageProvider,
            fileBeanGreenDaoProvider,
            followBeanGreenDaoProvider,
            commentBeanGreenDaoProvider,
            userInfoBeanGreenDaoProvider,
            notificationBeanGreenDaoProvider,
            searchBeanGreenDaoProvider,
            tagBeanGreenDaoProvider,
            groupRepositoryProvider,
            groupBeanGreenDaoProvider,
            groupListProvider,
            likeBeanGreenDaoProvider,
            shareBeanGreenDaoProvider,
            reportBeanGreenDaoProvider);
    // Second bridge to the app component, for the remote service manager, with the same null rule
    // as the application provider.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // AuthRepository2 is built from the service manager and then field-injected with the DAOs
    // gathered above.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
    // ApiServiceProvider comes straight from the service manager, with no members injector.
    this.userCacheProvider = ApiServiceFactory.create(serviceManagerProvider);
    // The UserInfoRepository2 injector needs the auth repository provider, so the order is DAOs,
    // then AuthRepository2, then UserInfoRepository2.
    this.userCacheMembersInjector =
        CertificationDetailHolder.create(
            userInfoBeanGreenDaoProvider,
            dynamicBeanGreenDaoProvider,
            authRepositoryProvider,
            applicationProvider,
            userCacheProvider);
    this.userCacheInstanceProvider =
        UserInfoRepositoryFactory.create(userCacheMembersInjector, serviceManagerProvider);
    // CommentRepository's injector is fed only by the UserInfoRepository2 provider, so it must
    // follow that provider.
    this.commentRepositoryMembersInjector =
        CacheRepositoryMembers.create(userCacheInstanceProvider);
    this.commentRepositoryProvider =
        CommentRepositoryFactory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // The wallet DAO is created only here because its first user is the presenter injector below.
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // The SystemRepository injector uses the user info and storage DAO providers. The repository
    // itself is then built from the service manager and the application.
    this.systemRepositoryMembersInjector =
        SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, storageProvider);
    this.systemRepositoryProvider =
        SystemRepositoryFactory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // Both of these providers are used only by the presenter injector below.
    this.settingsProvider = ChatFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.localeProvider = ChatDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // BaseDynamicRepository's injector reuses the UserInfoRepository2 provider plus the
    // application and three DAO providers.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            userCacheInstanceProvider,
            applicationProvider,
            cacheBeanGreenDaoProvider,
            dataSourceProvider,
            updateBeanGreenDaoProvider);
    this.baseDynamicRepositoryProvider =BaseDynamicRepository_Factory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // The only binding taken from the share module. build() guarantees that module is set.
    this.sharePolicyProvider =
        ShareModule_ProvideSharePolicyFactory.create(
           builder.shareModule);


    // Collects seventeen providers for the presenter's field injection. The view is not among
    // them; it goes to the presenter provider below instead.
    this.presenterMembersInjector =
        MessageLikeModule.create(
            applicationProvider,
            authRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoProvider,
            walletBeanGreenDaoProvider,
            systemRepositoryProvider,
            dynamicBeanGreenDaoProvider,
            dataSourceProvider,
            userCacheProvider,
            userCacheInstanceProvider,
            chatGreenDaoProvider,
            cacheBeanGreenDaoProvider,
            configBeanGreenDaoProvider,
            settingsProvider,
            localeProvider,
            baseDynamicRepositoryProvider,
            sharePolicyProvider);
    // The view comes from the pager module. Its factory throws on get() if the module returns
    // null.
    this.viewProvider =
        MyFindPersonalPagerModuleProvideViewFactory.create(builder.myFindPersonalPagerModule);
    // Joins the presenter injector and the view provider into the MyFindPersonalPagePresenter
    // provider.
    this.presenterProvider =
        MessageLikePresenter.create(presenterMembersInjector, viewProvider);
    // The activity injector needs only the presenter provider; every other provider reaches the
    // activity through it.
    this.activityMembersInjector =
        MyFindPersonalPageActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MyFindPersonalPageActivity injectData) {
    activityMembersInjector.injectMembers(injectData);
  }

  /**
   * Collects the three parts that initialize reads. Setter order does not matter, and calling a
   * setter twice keeps the last value.
   */
  public final static class MyFindPersonalPagerComponentBuilder {
    private ShareModule shareModule;
    private MyFindPersonalPagerModule myFindPersonalPagerModule;
    private AppComponent appComponent;

    private MyFindPersonalPagerComponentBuilder() {
    }


    public MyFindPersonalPagerComponentBuilder shareM(
        ShareModule shareModule) {
      // Null is rejected here at once, so build() only has to detect parts that were never set.
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }


    public MyFindPersonalPagerComponentBuilder pagerM(
        MyFindPersonalPagerModule myFindPersonalPagerModule) {
      this.myFindPersonalPagerModule =
          Preconditions.checkNotNull(myFindPersonalPagerModule);
      return this;
    }

    public MyFindPersonalPagerComponentBuilder appComponentOf(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the parts in a fixed order and reports the first missing one by its class name. On
     * success, construction and initialize happen in one step.
     */
    public MyFindPersonalPagerComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (myFindPersonalPagerModule == null) {
        throw new IllegalStateException(
            MyFindPersonalPagerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFindPersonalPagerComponent(this);
    }
  }
}
