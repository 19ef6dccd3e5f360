/*
 * Wires the object graph for SelectDynamicTypeActivity. A Builder collects a
 * SelectDynamicTypeModule and an AppComponent, and the private constructor runs initialize once.
 * initialize builds providers in dependency order: the Application and RemoteServiceManager come
 * from AppComponent, the data sources are built on the Application, the repositories are built on
 * those, and the presenter sits on top together with the view from the module. Each provider
 * captures the references of the fields assigned before it, so the order of assignment is what
 * connects the graph. Only the presenter provider is wrapped in DoubleCheck, so one component
 * instance yields a single presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectDynamicTypeComponent implements SelectDynamicTypeComponent {
  /**
   * Every data-source factory below receives this provider as its only dependency besides a no-op
   * members injector.
   */
  private Provider<Application> applicationProvider;

  /**
   * All data-source provider fields except systemDaoProvider and draftDaoProvider go into
   * AppRepository's injector. accountDaoProvider, userInfoDaoProvider and topicDaoProvider are
   * also reused later by UserRepository2, UserInfoRepository or the presenter.
   */
  private Provider<AccountSourceFactory> userInfoDaoProvider;

  private Provider<LocalDataSource> followDaoProvider;

  private Provider<ChatDataSource> dynamicDaoProvider;

  private Provider<CacheDataSource> dynamicDetailDaoProvider;

  private Provider<FileDataSourceModule> dynamicCommentDaoProvider;

  private Provider<CommentDataSource2> digDaoProvider;

  private Provider<ChannelDataSource> collectionDaoProvider;

  private Provider<ChatRemoteSource> channelDaoProvider;

  private Provider<AccountDataSourceModule> topicDaoProvider;

  private Provider<BadgeLocalSource> groupDaoProvider;

  private Provider<DeviceDataSourceModule> messageDaoProvider;

  private Provider<FavoriteLocalSource> conversationDaoProvider;

  private Provider<LocalDataSource2> accountDaoProvider;

  private Provider<AlbumRepoProvider> noticeDaoProvider;

  private Provider<BaseRepoModule> areaDaoProvider;

  private Provider<CurrencyDataSourceModule> searchHistoryDaoProvider;

  private Provider<CacheModule> newsCategoryDaoProvider;

  private MembersInjector<ApiServiceModule> newsDaoMembersInjector;

  private Provider<ApiServiceModule> newsDaoProvider;

  private Provider<CircleMemberDataSource> questionDaoProvider;

  private Provider<BadgeLocalFactory> answerDaoProvider;

  private Provider<CommentRepoProvider> rewardDaoProvider;

  private Provider<ConfigLocalFactory> musicDaoProvider;

  private MembersInjector<AppRepository> commonRepositoryMembersInjector;

  /**
   * Every repository factory in this component takes this provider as a constructor dependency:
   * AppRepository, CoverRepository, UserRepository2, UserRepository and UserInfoRepository.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> commonRepositoryProvider;

  private Provider<CoverRepository> uploadRepositoryProvider;

  private MembersInjector<UserRepository2> sendDynamicRepositoryMembersInjector;

  private Provider<UserRepository2> sendDynamicRepositoryProvider;

  private MembersInjector<UserRepository> dynamicRepositoryMembersInjector;

  private Provider<UserRepository> dynamicRepositoryProvider;

  private Provider<UserDataSource> systemDaoProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<DraftLocalFactory> draftDaoProvider;

  private MembersInjector<SelectDynamicTypePresenter> selectDynamicTypePresenterMembersInjector;

  private Provider<SelectDynamicTypeContract.View> provideViewProvider;

  /**
   * Holds the DoubleCheck-wrapped presenter factory, so repeated get calls on one component return
   * the same presenter; only the activity injector reads it.
   */
  private Provider<SelectDynamicTypePresenter> selectDynamicTypePresenterProvider;

  private MembersInjector<SelectDynamicTypeActivity> selectDynamicTypeActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected missing inputs;
   * the assert only fires when the JVM runs with assertions enabled.
   */
  private DaggerSelectDynamicTypeComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Start of the chain used by SelectDynamicTypeActivity.componentInject; Builder's constructor is
   * private, so this is the only way to obtain one.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Runs once from the constructor and only assigns fields. The two anonymous factories query
   * AppComponent inside their get methods, not when they are created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  
    // Copies builder.appComponent into its own field when created, then asks it for the
    // Application on every get. A null result becomes a NullPointerException with the given
    // message instead of reaching a data source.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
  
    // Each data-source factory in this run gets a no-op members injector, so nothing is
    // field-injected into it, and it receives only the Application provider.
    this.userInfoDaoProvider = AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);
  
    // Here, and for dynamicCommentDaoProvider, channelDaoProvider, areaDaoProvider,
    // newsCategoryDaoProvider and questionDaoProvider, the factory class called differs in name
    // from the provided type. Trace these by the create call, not by the type name.
    this.followDaoProvider = DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), applicationProvider);
  
    this.dynamicDaoProvider = ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), applicationProvider);
  
    this.dynamicDetailDaoProvider = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);
  
    this.dynamicCommentDaoProvider = ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);
  
    this.digDaoProvider = CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);
  
    this.collectionDaoProvider = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);
  
    this.channelDaoProvider = ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);
  
    this.topicDaoProvider = AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);
  
    this.groupDaoProvider = BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);
  
    this.messageDaoProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);
  
    this.conversationDaoProvider = FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);
  
    this.accountDaoProvider = LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);
  
    this.noticeDaoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);
  
    this.areaDaoProvider = ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);
  
    this.searchHistoryDaoProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);
  
    this.newsCategoryDaoProvider = ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), applicationProvider);
  
    // ApiServiceModule is the only DAO with field injection, so its provider must be created after
    // newsCategoryDaoProvider, whose instances it receives.
    this.newsDaoMembersInjector = AuthRemoteSource.create(newsCategoryDaoProvider);
  
    // Pairs the injector just built with the Application provider. The result is passed to
    // AppRepository's injector alongside newsCategoryDaoProvider itself.
    this.newsDaoProvider = AuthRepoProvider.create(newsDaoMembersInjector, applicationProvider);
  
    this.questionDaoProvider = DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);
  
    this.answerDaoProvider = BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);
  
    this.rewardDaoProvider = CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);
  
    this.musicDaoProvider = ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);
  
    // AppRepository takes twenty-three providers by field injection; all the DAO providers
    // above must exist before this line, because create stores the references as they are now.
    this.commonRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            userInfoDaoProvider,
            followDaoProvider,
            dynamicDaoProvider,
            dynamicDetailDaoProvider,
            dynamicCommentDaoProvider,
            digDaoProvider,
            collectionDaoProvider,
            channelDaoProvider,
            topicDaoProvider,
            groupDaoProvider,
            messageDaoProvider,
            conversationDaoProvider,
            accountDaoProvider,
            noticeDaoProvider,
            areaDaoProvider,
            searchHistoryDaoProvider,
            newsDaoProvider,
            newsCategoryDaoProvider,
            questionDaoProvider,
            answerDaoProvider,
            rewardDaoProvider,
            musicDaoProvider);
  
    // RemoteServiceManager is fetched lazily from the parent component on each get(), with the same null
    // check as the Application.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
  
    // Combines the constructor dependency serviceManagerProvider with the field injector built
    // above; both must already be assigned at this point.
    this.commonRepositoryProvider =
        AppRepository_Factory.create(commonRepositoryMembersInjector, serviceManagerProvider);
  
    // CoverRepository depends only on the service manager and has no members injector, so it has
    // no ordering tie to the data sources.
    this.uploadRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);
  
    // UserRepository2 depends on AppRepository, so commonRepositoryProvider and
    // uploadRepositoryProvider must be assigned before this injector is built.
    this.sendDynamicRepositoryMembersInjector =
        UserRepository2_MembersInjector.create(
            accountDaoProvider,
            userInfoDaoProvider,
            commonRepositoryProvider,
            applicationProvider,
            uploadRepositoryProvider);
  
    // Used twice: by UserRepository's injector just below and again by the presenter's injector
    // for mSendDynamicRepository.
    this.sendDynamicRepositoryProvider =
        UserRepository2_Factory.create(sendDynamicRepositoryMembersInjector, serviceManagerProvider);
  
    // UserRepository in turn needs UserRepository2, so the order AppRepository,
    // UserRepository2, UserRepository cannot be reversed.
    this.dynamicRepositoryMembersInjector =
        UserRepository_MembersInjector.create(sendDynamicRepositoryProvider);
  
    // Feeds only the presenter's injector, where PresenterInjector.injectUserRepository receives
    // it.
    this.dynamicRepositoryProvider =
        UserRepository_Factory.create(dynamicRepositoryMembersInjector, serviceManagerProvider);
  
    // systemDaoProvider and draftDaoProvider are the only data sources outside AppRepository's
    // set; both go straight to the presenter.
    this.systemDaoProvider = UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);
  
    // UserInfoRepository reuses the account and topic DAO providers created earlier for
    // AppRepository.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(accountDaoProvider, topicDaoProvider);
  
    // Unlike the other repository factories here, this one also takes the Application provider as
    // a constructor dependency.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
  
    this.draftDaoProvider = DraftLocalFactory_Factory.create(MembersInjectors.<DraftLocalFactory>noOp(), applicationProvider);
  
    // Gathers the eight providers the presenter's fields need, mixing two data sources built just
    // above with the repositories and accountDaoProvider from earlier.
    this.selectDynamicTypePresenterMembersInjector =
        SelectDynamicTypePresenter_MembersInjector.create(
            applicationProvider,
            commonRepositoryProvider,
            dynamicRepositoryProvider,
            accountDaoProvider,
            systemDaoProvider,
            userInfoRepositoryProvider,
            sendDynamicRepositoryProvider,
            draftDaoProvider);
  
    // Holds only the module passed to the Builder. The view is read on get, so a null view
    // surfaces when the presenter is first built, not here.
    this.provideViewProvider =
        SelectDynamicTypeViewFactory.create(builder.selectDynamicTypeModule);
  
    // The first get constructs the presenter with the view and runs its injector; later gets
    // return that same object. Example: two get calls on one component give one presenter, and a
    // second component gives another.
    this.selectDynamicTypePresenterProvider =
        DoubleCheck.provider(
            SelectDynamicTypePresenterFactory.create(
                selectDynamicTypePresenterMembersInjector, provideViewProvider));
  
    // Assigned last because it captures selectDynamicTypePresenterProvider, the top of the chain.
    this.selectDynamicTypeActivityMembersInjector =
        SelectDynamicTypeActivity_MembersInjector.create(selectDynamicTypePresenterProvider);
  }

  @Override
  public void inject(SelectDynamicTypeActivity activity) {  
    // Delegates to the activity injector, which throws NullPointerException for a null activity
    // before touching any field.
    selectDynamicTypeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null at once and build rejects a missing input, so a built component
   * always has both.
   */
  public static final class Builder {
    private SelectDynamicTypeModule selectDynamicTypeModule;

    private AppComponent appComponent;

    private Builder() {  }
  
    public SelectDynamicTypeComponent build() {  
      // Example: calling build() without selectDynamicTypeModule(...) throws IllegalStateException
      // naming the module's canonical class. The module is checked first, so if both inputs are
      // missing only the module is reported.
      if (selectDynamicTypeModule == null) {
        throw new IllegalStateException(SelectDynamicTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectDynamicTypeComponent(this);
    }
  
    public Builder selectDynamicTypeModule(SelectDynamicTypeModule selectDynamicTypeModule) {  
      this.selectDynamicTypeModule = Preconditions.checkNotNull(selectDynamicTypeModule);
      return this;
    }
  
    /**
     * This is the AppComponent that both anonymous factories in initialize capture for their
     * lookups.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
