/*
 * Builds the object graph that gives a HeadPortraitViewActivity its presenter. The Builder
 * collects a HeadPortraitViewModule and an AppComponent, and build() rejects either one if it is
 * missing; the constructor then runs initialize once to wire every provider. The Application and
 * RemoteServiceManager are read from the AppComponent. Each local source factory is built from the
 * application provider, and those sources feed member injectors for the repository classes. The
 * repositories in turn feed the presenter factory. Only the presenter provider is wrapped in
 * DoubleCheck, so inject and injectActivity share one presenter per component.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHeadPortraitViewComponent implements HeadPortraitViewComponent {
  private static final boolean assertionsOff;
  /**
   * Read by nearly every factory below; each get() asks the AppComponent again rather than holding
   * an Application of its own.
   */
  private Provider<Application> applicationProvider;
  private Provider<AccountSourceFactory> userRepositoryProvider;
  private Provider<LocalDataSource> topicRepositoryProvider;
  private Provider<ChatDataSource> feedRepositoryProvider;
  private Provider<CacheDataSource> commentRepositoryProvider;
  private Provider<FileDataSourceModule> groupRepositoryProvider;
  private Provider<CommentDataSource2> loginRepositoryProvider;
  private Provider<ChannelDataSource> fileRepositoryProvider;
  private Provider<ChatRemoteSource> configRepositoryProvider;
  private Provider<AccountDataSourceModule> accountRepositoryProvider;
  private Provider<BadgeLocalSource> messageRepositoryProvider;
  private Provider<DeviceDataSourceModule> searchRepositoryProvider;
  private Provider<FavoriteLocalSource> reportRepositoryProvider;
  private Provider<LocalDataSource2> pushRepositoryProvider;
  private Provider<AlbumRepoProvider> rankRepositoryProvider;
  private Provider<BaseRepoModule> shareRepositoryProvider;
  private Provider<CurrencyDataSourceModule> contactRepositoryProvider;
  /**
   * sessionProvider is the start of a chain: it feeds apiServiceFactory, which feeds
   * apiServiceProvider, so all three are assigned in that order.
   */
  private Provider<CacheModule> sessionProvider;
  private Provider<ApiServiceModule> apiServiceProvider;
  private MembersInjector<ApiServiceModule> apiServiceFactory;
  private Provider<CircleMemberDataSource> networkProvider;
  private Provider<BadgeLocalFactory> videoRepositoryProvider;
  private Provider<CommentRepoProvider> tagRepositoryProvider;
  private Provider<ConfigLocalFactory> settingsRepositoryProvider;
  private MembersInjector<AppRepository> repositoryFactory;
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private Provider<AppRepository> baseRepositoryProvider;
  private Provider<CoverRepository> fileServiceProvider;
  private MembersInjector<UserRepository2> uploadRepositoryFactory;
  private Provider<UserRepository2> uploadRepositoryProvider;
  private MembersInjector<UserRepository> profileRepositoryFactory;
  private Provider<UserRepository> profileRepositoryProvider;
  private Provider<UserDataSource> currencyServiceProvider;
  private MembersInjector<UserInfoRepository> chatRepositoryFactory;
  private Provider<UserInfoRepository> chatRepositoryProvider;
  /**
   * A members injector for the presenter, not the presenter itself; the module factory behind
   * presenterProvider uses it together with the view.
   */
  private MembersInjector<HeadPortraitViewPresenter> presenterFactory;
  private Provider<HeadPortraitViewContract.View> viewProvider;
  private Provider<HeadPortraitViewPresenter> presenterProvider;
  private MembersInjector<HeadPortraitViewActivity> activityMembersInjector;

  /**
   * The cast means any object other than a HeadPortraitViewActivity fails with ClassCastException.
   * A null passes the cast and then fails in the members injector with NullPointerException.
   */
  @Override
  public void inject(Object object) {
      injectActivity((HeadPortraitViewActivity) object);

  }

  /**
   * Only reachable through Builder.build, which has already checked that both builder fields are
   * set. The assert runs only when JVM assertions are enabled.
   */
  private DaggerHeadPortraitViewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
      return new Builder();
  }

  /**
   * Steps must stay in this order. Each create call receives the field's current value, so a
   * provider still null at that point would be handed on as null. For example,
   * serviceManagerProvider is assigned before AppRepository_Factory.create uses it, and
   * baseRepositoryProvider is assigned before UserRepository2_MembersInjector.create.
   */
  private void initialize(final Builder builder) {

    // The anonymous factory copies the AppComponent from the builder. Each get() calls
    // Application() and throws NullPointerException with the given message if that returns null.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
          return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Each local source factory from here on receives MembersInjectors.noOp(), so no field
    // injection is done on these objects. The application provider is their only supplied
    // dependency.
    this.userRepositoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.topicRepositoryProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.feedRepositoryProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.commentRepositoryProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.groupRepositoryProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.applicationProvider);

    this.loginRepositoryProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.fileRepositoryProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.configRepositoryProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.accountRepositoryProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.messageRepositoryProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.searchRepositoryProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.reportRepositoryProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.pushRepositoryProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.rankRepositoryProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.shareRepositoryProvider = ApiDataSource.create(MembersInjectors.noOp(), this.applicationProvider);

    this.contactRepositoryProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.sessionProvider = ApiClientModule.create(MembersInjectors.noOp(), this.applicationProvider);

    // Unlike the sources above, this one gets a real members injector built from sessionProvider.
    // AuthRepoProvider then combines it with the application provider to form apiServiceProvider.
    this.apiServiceFactory = AuthRemoteSource.create(this.sessionProvider);

    this.apiServiceProvider = AuthRepoProvider.create(this.apiServiceFactory, this.applicationProvider);

    this.networkProvider = DetailDataSource.create(MembersInjectors.noOp(), this.applicationProvider);

    this.videoRepositoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.tagRepositoryProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    this.settingsRepositoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    // The 23 providers are passed by position and must match the parameter order of
    // AppRepository_MembersInjector.create. The list runs from applicationProvider through
    // settingsRepositoryProvider, with apiServiceProvider and sessionProvider after
    // contactRepositoryProvider.
    this.repositoryFactory =
            AppRepository_MembersInjector.create(applicationProvider, userRepositoryProvider, topicRepositoryProvider, feedRepositoryProvider, commentRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, fileRepositoryProvider, configRepositoryProvider, accountRepositoryProvider, messageRepositoryProvider, searchRepositoryProvider, reportRepositoryProvider, pushRepositoryProvider, rankRepositoryProvider, shareRepositoryProvider, contactRepositoryProvider, apiServiceProvider, sessionProvider, networkProvider, videoRepositoryProvider, tagRepositoryProvider, settingsRepositoryProvider);

    // Same pattern as applicationProvider: the AppComponent is copied from the builder, and a null
    // serviceManager() result throws NullPointerException.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // baseRepositoryProvider is shared. It is passed to the presenter directly and also into
    // uploadRepositoryFactory below.
    this.baseRepositoryProvider = AppRepository_Factory.create(repositoryFactory, serviceManagerProvider);

    this.fileServiceProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // Starts a four-step chain: uploadRepositoryFactory, then uploadRepositoryProvider, then
    // profileRepositoryFactory, then profileRepositoryProvider. Each step needs the provider made
    // just before it.
    this.uploadRepositoryFactory =
            UserRepository2_MembersInjector.create(pushRepositoryProvider, userRepositoryProvider, baseRepositoryProvider, applicationProvider, fileServiceProvider);

    this.uploadRepositoryProvider = UserRepository2_Factory.create(uploadRepositoryFactory, serviceManagerProvider);

    this.profileRepositoryFactory = UserRepository_MembersInjector.create(uploadRepositoryProvider);

    this.profileRepositoryProvider = UserRepository_Factory.create(profileRepositoryFactory, serviceManagerProvider);

    // Does not depend on the repository chain above; its only use in this class is the presenter
    // factory.
    this.currencyServiceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);

    // Reuses the pushRepositoryProvider and accountRepositoryProvider built earlier instead of
    // creating new ones.
    this.chatRepositoryFactory = UserInfoRepository_MembersInjector.create(pushRepositoryProvider, accountRepositoryProvider);

    this.chatRepositoryProvider = com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory.create(chatRepositoryFactory, serviceManagerProvider, applicationProvider);

    // The presenter factory takes seven providers, passed by position: the application, the base,
    // profile and upload repositories, the push and currency sources, and the chat repository.
    this.presenterFactory = HeadPortraitViewPresenter_Factory.create(applicationProvider, baseRepositoryProvider, profileRepositoryProvider, pushRepositoryProvider, currencyServiceProvider, chatRepositoryProvider, uploadRepositoryProvider);

    // The view comes from the HeadPortraitViewModule instance that was passed to the builder.
    this.viewProvider = HeadPortraitViewModule_ProvideViewFactory.create(builder.headPortraitViewModule);

    // DoubleCheck creates the presenter on the first get() and returns that same instance on every
    // later call from this component.
    this.presenterProvider = DoubleCheck.provider(HeadPortraitViewModule_ProvidePresenterFactory.create(presenterFactory, viewProvider));

    // The activity injector holds the cached presenterProvider, so repeated injections receive the
    // same presenter.
    this.activityMembersInjector = HeadPortraitViewActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Public entry for callers that already hold the activity type; it skips the cast done in
   * inject.
   */
  public void injectActivity(HeadPortraitViewActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once through Preconditions.checkNotNull, so build's checks only
   * catch a setter that was never called. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private HeadPortraitViewModule headPortraitViewModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first. With neither value set, the message names HeadPortraitViewModule's
     * canonical class name followed by " must be set".
     */
    public HeadPortraitViewComponent build() {
      if (headPortraitViewModule == null) {
        throw new IllegalStateException(HeadPortraitViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHeadPortraitViewComponent(this);
    }

    public Builder headPortraitViewModule(HeadPortraitViewModule headPortraitViewModule) {
      this.headPortraitViewModule = Preconditions.checkNotNull(headPortraitViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  static {
    assertionsOff = true;
  }
}
