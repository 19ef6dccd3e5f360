/*
 * Builds the object graph behind MyFollowComponent and uses it to give a MyFollowFragment its
 * presenter. A Builder collects a MyFollowModule and an AppComponent, and initialize then wires a
 * chain of providers and members injectors in which each step takes earlier fields as inputs.
 * Because each field's current value is passed at the moment it is wired, every field must be
 * assigned before the first step that consumes it, or that step would hold null. Application and
 * RemoteServiceManager come from the AppComponent through small anonymous factories, and the view
 * comes from the module. The chain ends at presenterProvider, which inject reaches through
 * fragmentInjector.
 */
package com.evratix.thinksnsplus.modules.q_a.mine.follow;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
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
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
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
import com.evratix.thinksnsplus.data.source.cache.ProfileDataSource;
import com.evratix.thinksnsplus.data.source.cache.ProfileDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepositoryFactory_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.QARepositoryProviderFactory_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyFollowComponentImpl implements MyFollowComponent {
  /**
   * Set to true once in the static block, so the !assertionsOff null check in the constructor
   * evaluates false and its AssertionError branch is skipped.
   */
  private static final boolean assertionsOff;
  /**
   * Assigned partway through initialize, after appRepositoryInjector but before
   * repositoryProvider, the first step that takes it. The repository factories and the QA
   * repository factory all receive it.
   */
  private Provider<RemoteServiceManager> serviceManager;

  /**
   * Root input of the graph: nearly every data source factory below receives it, so it is assigned
   * first in initialize.
   */
  private Provider<Application> application;

  private Provider<AccountSourceFactory> accountSourceFactory;

  private Provider<LocalDataSource> localDataSource;

  private Provider<com.evratix.thinksnsplus.data.source.local.ChatDataSource> chatDataSource;

  private Provider<CacheDataSource> cacheDataSource;

  private Provider<FileDataSourceModule> fileDataSourceModule;

  private Provider<CommentDataSource2> commentDataSource2;

  private Provider<ChannelDataSource> channelDataSource;

  private Provider<ChatRemoteSource> chatRemoteSource;

  private Provider<AccountDataSourceModule> accountDataSourceModule;

  private Provider<BadgeLocalSource> badgeLocalSource;

  private Provider<DeviceDataSourceModule> deviceDataSourceModule;

  private Provider<FavoriteLocalSource> favoriteLocalSource;

  private Provider<LocalDataSource2> localDataSource2;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> baseRepoModule;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModule;

  private Provider<CacheModule> cacheModule;

  /**
   * Built from cacheModule instead of a no-op injector, so ApiServiceModule instances produced by
   * apiServiceModule have their members filled from that provider.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleInjector;

  private Provider<ApiServiceModule> apiServiceModule;

  private Provider<CircleMemberDataSource> circleMemberDataSource;

  private Provider<BadgeLocalFactory> badgeLocalFactory;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactory;

  /**
   * Gathers 23 of the providers above into one injector that AppRepository_Factory applies to each
   * AppRepository it creates.
   */
  private MembersInjector<AppRepository> appRepositoryInjector;

  /**
   * Produces AppRepository instances that later steps share: the UserRepository2 injector and the
   * presenter injector both take this provider.
   */
  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> remoteProvider;

  private MembersInjector<UserRepository2> userRepository2Injector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<MyFollowPresenter> myFollowPresenterInjector;

  private Provider<MyFollowContract.View> viewProvider;

  private Provider<ProfileDataSource> profileDataSourceProvider;

  private MembersInjector<QARepository> qaRepositoryInjector;

  private Provider<QARepository> qaRepositoryProvider;

  /**
   * The only provider in this class wrapped in DoubleCheck, so it is the one that caches its
   * result per component instance.
   */
  private Provider<MyFollowPresenter> presenterProvider;

  private MembersInjector<MyFollowFragment> fragmentInjector;

  static {
    assertionsOff = true;
  }

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or
   * AppComponent. initialize stores providers and injectors, and the anonymous factories it
   * creates do not call the AppComponent until their get() runs.
   */
  private MyFollowComponentImpl(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Copies builder.appComponentField into its own field when created and asks the AppComponent
    // again on every get(). A null result throws NullPointerException with the given message
    // instead of flowing into the factories that depend on application.
    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponentField;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This source and the ones below up to configLocalFactory are each created with a no-op
    // members injector, and application is the only provider handed to them. Their order among
    // themselves is free, but all must be assigned before appRepositoryInjector reads them.
    this.accountSourceFactory =
        AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), application);

    this.localDataSource =
        DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), application);

    this.chatDataSource =
        ChatDataSource_Factory.create(
            MembersInjectors.<com.evratix.thinksnsplus.data.source.local.ChatDataSource>noOp(),
            application);

    this.cacheDataSource =
        CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), application);

    this.fileDataSourceModule =
        ImageDataSourceModule.create(
            MembersInjectors.<FileDataSourceModule>noOp(), application);

    this.commentDataSource2 =
        CommentDataSource2_Factory.create(
            MembersInjectors.<CommentDataSource2>noOp(), application);

    this.channelDataSource =
        ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), application);

    this.chatRemoteSource =
        ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), application);

    this.accountDataSourceModule =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.<AccountDataSourceModule>noOp(), application);

    this.badgeLocalSource =
        BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), application);

    this.deviceDataSourceModule =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.<DeviceDataSourceModule>noOp(), application);

    this.favoriteLocalSource =
        FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), application);

    this.localDataSource2 =
        LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), application);

    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.<AlbumRepoProvider>noOp(), application);

    this.baseRepoModule =
        ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), application);

    this.currencyDataSourceModule =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.<CurrencyDataSourceModule>noOp(), application);

    this.cacheModule =
        ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), application);

    // Must follow cacheModule, because the field's current value is read here; a field that was
    // still null would be captured as null.
    this.apiServiceModuleInjector = AuthRemoteSource.create(cacheModule);

    // Pairs the cacheModule-based injector with application, so this must come after
    // apiServiceModuleInjector.
    this.apiServiceModule =
        AuthRepoProvider.create(apiServiceModuleInjector, application);

    this.circleMemberDataSource =
        DetailDataSource.create(
            MembersInjectors.<CircleMemberDataSource>noOp(), application);

    this.badgeLocalFactory =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.<BadgeLocalFactory>noOp(), application);

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(
            MembersInjectors.<CommentRepoProvider>noOp(), application);

    this.configLocalFactory =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.<ConfigLocalFactory>noOp(), application);

    // Any provider added to this list must be assigned earlier in initialize, since its value is
    // read at this point.
    this.appRepositoryInjector =
        AppRepository_MembersInjector.create(
            application,
            accountSourceFactory,
            localDataSource,
            chatDataSource,
            cacheDataSource,
            fileDataSourceModule,
            commentDataSource2,
            channelDataSource,
            chatRemoteSource,
            accountDataSourceModule,
            badgeLocalSource,
            deviceDataSourceModule,
            favoriteLocalSource,
            localDataSource2,
            albumRepoProvider,
            baseRepoModule,
            currencyDataSourceModule,
            apiServiceModule,
            cacheModule,
            circleMemberDataSource,
            badgeLocalFactory,
            commentRepoProvider,
            configLocalFactory);

    // Same pattern as the application factory: it reads serviceManager() from the AppComponent on
    // each get() and rejects null with a NullPointerException.
    this.serviceManager =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponentField;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // serviceManager goes to the factory directly and appRepositoryInjector supplies the remaining
    // members, so this step must follow both.
    this.repositoryProvider =
        AppRepository_Factory.create(appRepositoryInjector, serviceManager);

    this.remoteProvider =
        CoverRepository_Factory.create(serviceManager);

    // Ties UserRepository2 to AppRepository and CoverRepository through repositoryProvider and
    // remoteProvider. That is why both of those are assigned just above.
    this.userRepository2Injector =
        UserRepository2_MembersInjector.create(localDataSource2,
        accountSourceFactory,
        repositoryProvider,
        application,
        remoteProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2Injector, serviceManager);

    // UserRepository is layered on UserRepository2: its injector takes only
    // userRepository2Provider, which must therefore already be set.
    this.userRepositoryInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryInjector, serviceManager);

    this.userDataSourceProvider =
        UserDataSource_Factory.create(
            MembersInjectors.<UserDataSource>noOp(), application);

    // Gets its members from localDataSource2 and accountDataSourceModule, while the factory below
    // also takes serviceManager and application.
    this.userInfoRepositoryInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2, accountDataSourceModule);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryInjector, serviceManager, application);

    // Field-level inputs for the presenter. They are applied after the presenter's constructor
    // runs, as MyFollowPresenterFactory.get shows, so the constructor cannot use them.
    this.myFollowPresenterInjector =
        MyFollowPresenter_MembersInjector.create(application,
        repositoryProvider,
        userRepositoryProvider,
        localDataSource2,
        userDataSourceProvider,
        userInfoRepositoryProvider);

    // The view is whatever the builder's MyFollowModule returns from provideView.
    // builder.moduleField is non-null here because build checks it first.
    this.viewProvider = MyFollowModuleViewFactory.create(builder.moduleField);

    this.profileDataSourceProvider =
        ProfileDataSourceModule_Factory.create(
            MembersInjectors.<ProfileDataSource>noOp(), application);

    // Reuses userRepository2Provider, the same provider handed to the UserRepository injector,
    // along with albumRepoProvider and baseRepoModule.
    this.qaRepositoryInjector =
        QARepositoryFactory_MembersInjector.create(application,
        albumRepoProvider,
        baseRepoModule,
        userRepository2Provider);

    this.qaRepositoryProvider = QARepositoryProviderFactory_Factory.create(qaRepositoryInjector, serviceManager);

    // DoubleCheck creates the presenter on the first get() and returns that instance afterwards.
    // For example, two inject calls on the same component both receive the first presenter, while
    // a new component builds a new one.
    this.presenterProvider =
        DoubleCheck.provider(
            MyFollowPresenterFactory.create(myFollowPresenterInjector,
            viewProvider,
            profileDataSourceProvider,
            qaRepositoryProvider));

    // The last step, because it needs presenterProvider. It is the only injector that inject uses
    // directly.
    this.fragmentInjector =
        MyFollowFragmentMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to fragmentInjector. In this class, only this path calls presenterProvider.get(),
   * which in turn pulls the view, profile source and QA repository.
   */
  @Override
  public void inject(MyFollowFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null at once with Preconditions.checkNotNull, and build rejects any setter
   * that was never called. For example, omitting appComponent(...) throws IllegalStateException
   * with AppComponent's canonical name followed by " must be set".
   */
  public static final class Builder {
    private MyFollowModule moduleField;

    private AppComponent appComponentField;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so when both are missing, the message names
     * MyFollowModule.
     */
    public MyFollowComponent build() {
      if (moduleField == null) {
        throw new IllegalStateException(MyFollowModule.class.getCanonicalName() + " must be set");
      }
      if (appComponentField == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyFollowComponentImpl(this);
    }

    /**
     * Calling a setter twice keeps only the last value, and returning this allows chained calls
     * before build.
     */
    public Builder module(MyFollowModule module) {
      this.moduleField = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponentField = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
