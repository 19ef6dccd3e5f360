/*
 * Builds a Dagger component that fills a MyOrderListFragment with a presenter wired to data
 * sources and repositories. Builder collects a MyOrderListModule and an AppComponent, and build()
 * passes it to the constructor, which calls initialize exactly once. initialize assigns every
 * provider field in dependency order: Application and RemoteServiceManager come from the
 * AppComponent, most data sources are built from the Application, and these feed AppRepository,
 * the user repositories and the pay repository. Those, plus the view from the module, feed the
 * presenter factory and then the fragment injector. inject reuses that finished graph and creates
 * nothing new.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.PayRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOrderListComponentImpl implements MyOrderListComponent {

  /**
   * Each create call takes the current value of fields assigned above it, so an assignment moved
   * below its first use would hand a null provider to that factory. builder.appComponent and
   * builder.module are read here, and build() has already checked both.
   */
  private void initialize(final Builder builder) {

    // Calls appComponent.Application() on every get rather than storing the result, and
    // Preconditions.checkNotNull turns a null return into a NullPointerException with the message
    // given.
    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is read once when this factory is created, so calling the Builder's
          // setter again later does not change which component this factory asks.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          public Application provideApplication() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each data source from here down takes MembersInjectors.noOp(), so nothing is field-injected
    // into it, and the application provider as its one dependency.
    this.accountDataSourceProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.digLocalSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.categoryDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.imageDataSourceProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.commentLocalSourceProvider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatLocalSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.addressDataSourceProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountLocalSourceProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.giftLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumLocalSourceProvider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheLocalSourceProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiDataSourceProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Must be created before apiServiceSourceMembersInjector, which injects an CacheModule
    // into each ApiServiceModule.
    this.apiClientSourceProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    // This injector is built from apiClientSourceProvider and, unlike the no-op injectors around
    // it, fills in the ApiServiceModule created next.
    this.apiServiceSourceMembersInjector =
        AuthRemoteSource.create(apiClientSourceProvider);

    // Receives the injector built just above rather than a no-op one, so every ApiServiceModule it
    // provides gets the CacheModule injected.
    this.apiServiceSourceProvider =
        AuthRepoProvider.create(apiServiceSourceMembersInjector, applicationProvider);

    this.detailDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.channelDataSourceProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.keyLocalSourceProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.authDataSourceProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The argument order must match AppRepository_MembersInjector.create's parameter list. Several
    // arguments share a Provider shape, so a swap may still compile but inject the wrong source.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountDataSourceProvider,
            digLocalSourceProvider,
            categoryDataSourceProvider,
            cacheDataSourceProvider,
            imageDataSourceProvider,
            commentLocalSourceProvider,
            commentDataSourceProvider,
            chatLocalSourceProvider,
            addressDataSourceProvider,
            channelLocalSourceProvider,
            accountLocalSourceProvider,
            giftLocalSourceProvider,
            albumLocalSourceProvider,
            cacheLocalSourceProvider,
            apiDataSourceProvider,
            badgeLocalSourceProvider,
            apiServiceSourceProvider,
            apiClientSourceProvider,
            detailDataSourceProvider,
            channelDataSourceProvider,
            keyLocalSourceProvider,
            authDataSourceProvider);

    // Same shape as applicationProvider: it asks the AppComponent on each get and rejects null.
    // Every repository factory below takes this provider.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return provideRemoteServiceManager();
          }

          public RemoteServiceManager provideRemoteServiceManager() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the injector holding the long list of data source providers with the service
    // manager, so each AppRepository it provides has all those sources injected.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    // CoverRepository needs only the service manager, and here it is consumed only by the
    // UserRepository2 injector below.
    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // The user repositories chain together: UserRepository2 feeds UserRepository, so the
    // account provider has to be assigned first.
    this.userAccountRepositoryMembersInjector =
        UserRepository2_MembersInjector.create(
            albumLocalSourceProvider,
            accountDataSourceProvider,
            appRepositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    // Requires userAccountRepositoryMembersInjector, so it cannot move above the injector's
    // assignment.
    this.userAccountRepositoryProvider =
        UserRepository2_Factory.create(userAccountRepositoryMembersInjector, serviceManagerProvider);

    // UserRepository's injector depends on nothing but the UserRepository2 provider. Through it, a
    // UserRepository pulls in AppRepository, CoverRepository, LocalDataSource2 and
    // AccountSourceFactory.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userAccountRepositoryProvider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    // Used by nothing in this component except the presenter injector.
    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Reuses the LocalDataSource2 and AccountDataSourceModule providers already wired into
    // AppRepository, rather than building new ones.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(albumLocalSourceProvider, addressDataSourceProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // Like CoverRepository, the pay repository depends only on the service manager.
    this.payRepositoryProvider = PayRepositoryFactory.create(serviceManagerProvider);

    // The seven providers must follow the parameter order of
    // MyOrderListPresenterMembersInjector.create. Here albumLocalSourceProvider supplies a
    // LocalDataSource2 in the local data source slot.
    this.myOrderListPresenterMembersInjector =
        MyOrderListPresenterMembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            userRepositoryProvider,
            albumLocalSourceProvider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            payRepositoryProvider);

    // Wraps builder.module, which build() has already required to be non-null. The view itself is
    // checked for null only when viewProvider.get() runs.
    this.viewProvider = MyOrderListModuleProvideViewFactory.create(builder.module);

    // Pairs the view provider with the members injector so the presenter gets its constructor
    // argument and its injected fields from one place.
    this.myOrderListPresenterProvider =
        MyOrderListPresenterFactory.create(myOrderListPresenterMembersInjector, viewProvider);

    // Built last because it needs the presenter provider, and it is the one object inject uses.
    this.fragmentMembersInjector =
        MyOrderListFragmentMembersInjector.create(myOrderListPresenterProvider);
  }

  /**
   * All wiring is already done in the constructor. Each call only runs the fragment injector, so
   * injecting several fragments shares one set of providers.
   */
  @Override
  public void inject(MyOrderListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The caller must set both myOrderListModule and appComponent before build(), or build() throws
   * IllegalStateException.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Reachable only through Builder.build(), which has already validated the builder. The assert
   * runs only when JVM assertions are enabled.
   */
  private MyOrderListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each field below is assigned once in initialize. Several names do not match the type they
   * provide (categoryDataSourceProvider supplies ChatDataSource, for example), so go by the
   * declared type when rewiring.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountDataSourceProvider;

  private Provider<LocalDataSource> digLocalSourceProvider;

  private Provider<ChatDataSource> categoryDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> imageDataSourceProvider;

  private Provider<CommentDataSource2> commentLocalSourceProvider;

  private Provider<ChannelDataSource> commentDataSourceProvider;

  private Provider<ChatRemoteSource> chatLocalSourceProvider;

  private Provider<AccountDataSourceModule> addressDataSourceProvider;

  private Provider<BadgeLocalSource> channelLocalSourceProvider;

  private Provider<DeviceDataSourceModule> accountLocalSourceProvider;

  private Provider<FavoriteLocalSource> giftLocalSourceProvider;

  private Provider<LocalDataSource2> albumLocalSourceProvider;

  private Provider<AlbumRepoProvider> cacheLocalSourceProvider;

  private Provider<BaseRepoModule> apiDataSourceProvider;

  private Provider<CurrencyDataSourceModule> badgeLocalSourceProvider;

  private Provider<CacheModule> apiClientSourceProvider;

  /**
   * Stored as a MembersInjector rather than a Provider because it is passed into
   * AuthRepoProvider.create, not consumed directly.
   */
  private MembersInjector<ApiServiceModule> apiServiceSourceMembersInjector;

  private Provider<ApiServiceModule> apiServiceSourceProvider;

  private Provider<CircleMemberDataSource> detailDataSourceProvider;

  private Provider<BadgeLocalFactory> channelDataSourceProvider;

  private Provider<CommentRepoProvider> keyLocalSourceProvider;

  private Provider<ConfigLocalFactory> authDataSourceProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userAccountRepositoryMembersInjector;

  private Provider<UserRepository2> userAccountRepositoryProvider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<PayRepository> payRepositoryProvider;

  private MembersInjector<MyOrderListPresenter> myOrderListPresenterMembersInjector;

  private Provider<MyOrderListContract.View> viewProvider;

  private Provider<MyOrderListPresenter> myOrderListPresenterProvider;

  private MembersInjector<MyOrderListFragment> fragmentMembersInjector;

  /**
   * Both setters reject null at once with NullPointerException, so build() fails only when a
   * setter was never called. Calling a setter twice keeps the second value.
   */
  public static final class Builder {
    private MyOrderListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myOrderListModule(MyOrderListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first. With neither value set, the exception names MyOrderListModule, and
     * AppComponent is reported only once the module is present.
     */
    public MyOrderListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            MyOrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyOrderListComponentImpl(this);
    }
  }
}
