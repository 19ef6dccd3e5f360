/*
 * Builds the object graph for the edit-user-tag screen and injects it into an EditUserTagActivity.
 * A Builder collects an EditUserTagModule and an AppComponent, and build checks both before the
 * constructor runs initialize. initialize assigns each provider and members injector once, in
 * dependency order, into the instance fields. The Application and RemoteServiceManager come from
 * the AppComponent, and the data sources and repositories are chained from them. They meet in the
 * presenter injector, the presenter factory and finally the activity injector, and inject and
 * injectActivity only hand the activity to that last injector.
 */
package com.evratix.thinksnsplus.modules.usertag;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyMembersInjector;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditUserTagComponentImpl implements EditUserTagComponent {

  /**
   * Fixed at true, which turns off the constructor's null check on the builder.
   */
  private static final boolean assertionsOff;


  /**
   * Assigned late in initialize from the currency data source module provider, and read only by
   * currencyLocalSourceProvider.
   */
  private MembersInjector<CurrencyLocalSource> currencyLocalSourceInjector;


  /**
   * Passed to nearly every factory below as its context argument; each get asks the AppComponent
   * for the Application again.
   */
  private Provider<Application> application;

  private Provider<LocalDataSource2> userTagRepositoryProvider;

  private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  /**
   * Supplies the RemoteServiceManager to the UserInfoRepository, AppRepository, CoverRepository
   * and UserRepository2 factories.
   */
  private Provider<RemoteServiceManager> remoteServiceManagerProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  /**
   * Used three times: by AppRepository's injector, by the currency local source injector and
   * directly by the presenter injector.
   */
  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  /**
   * Fed both to the ApiServiceModule injector and straight to the AppRepository injector.
   */
  private Provider<CacheModule> cacheModuleProvider;

  private MembersInjector<ApiServiceModule> apiServiceModuleInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryInjector;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2Injector;

  private Provider<UserRepository2> userRepository2Provider;

  private Provider<CurrencyLocalSource> currencyLocalSourceProvider;

  private MembersInjector<EditUserTagPresenter> presenterInjector;

  /**
   * The only provider built from builder.module; it supplies the view that goes into the
   * presenter's constructor.
   */
  private Provider<EditUserTagContract.View> viewProvider;

  /**
   * The activity injector receives this provider rather than a presenter, and
   * EditUserTagPresenterFactory builds a new presenter on each get.
   */
  private Provider<EditUserTagPresenter> presenterProvider;

  private MembersInjector<EditUserTagActivity> activityMembersInjector;

  static {
    assertionsOff = true;
  }

  @Override
  public void inject(Object mainActivity) {
    // The cast has no type check, so any object that is not an EditUserTagActivity throws
    // ClassCastException. A null passes the cast and then fails in
    // EditUserTagActivityMembersInjector with a NullPointerException.
    injectActivity((EditUserTagActivity) mainActivity);
  }

  /**
   * Reached only through Builder.build, which has already checked that module and appComponent are
   * set; the assertion below never runs because assertionsOff is true.
   */
  private EditUserTagComponentImpl(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call reads the fields as they are at that moment, so a provider
   * must be assigned before any later line passes it on. Moving the appRepositoryProvider
   * assignment below userRepository2Injector, for example, would hand
   * UserRepository2_MembersInjector a null.
   */
  private void initialize(final Builder builder) {

    this.application =
        new Factory<Application>() {
          // Captures builder.appComponent while initialize runs, so the factory keeps that
          // component reference and not the Builder.
          private final AppComponent component = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          private Application provideApplication() {
            // If the component returns a null Application, this throws a NullPointerException with
            // the message instead of letting the null reach the data sources.
            return Preconditions.checkNotNull(
                this.component.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The field name says user tags, but this is the LocalDataSource2 provider. It is shared with
    // UserInfoRepository, AppRepository_MembersInjector and UserRepository2.
    this.userTagRepositoryProvider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.application);

    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);

    // Needs the LocalDataSource2 and AccountDataSourceModule providers, so both are assigned just
    // above.
    this.userInfoRepositoryInjector =
        UserInfoRepository_MembersInjector.create(this.userTagRepositoryProvider, this.accountDataSourceModuleProvider);

    this.remoteServiceManagerProvider =
        new Factory<RemoteServiceManager>() {
          // Captured the same way as in the Application factory, and a null serviceManager result
          // fails with the same message.
          private final AppComponent component = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return provideRemoteServiceManager();
          }

          private RemoteServiceManager provideRemoteServiceManager() {
            return Preconditions.checkNotNull(
                this.component.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes the injector built above plus the service manager and Application providers, so it has
    // to come after all three.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(this.userInfoRepositoryInjector, this.remoteServiceManagerProvider, this.application);

    // From here to configLocalFactoryProvider, each source gets a no-op members injector and the
    // Application only. The exception is the ApiServiceModule injector and provider, which need
    // cacheModuleProvider to be assigned first.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.application);

    // The provider's type is LocalDataSource, as the field declares, even though the factory class
    // is DigLocalFactory. Several fields below likewise differ in type from their factory's class
    // name, and the field types are what the AppRepository injector's signature expects.
    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), this.application);

    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), this.application);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), this.application);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), this.application);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.application);

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.application);

    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), this.application);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.application);

    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.application);

    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);

    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), this.application);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);

    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.noOp(), this.application);

    // Builds the ApiServiceModule members injector from cacheModuleProvider, and the provider on
    // the next line needs this injector.
    this.apiServiceModuleInjector =
        AuthRemoteSource.create(cacheModuleProvider);

    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleInjector, this.application);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), this.application);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);

    // AppRepository_MembersInjector.create returns the members injector for AppRepository. Its 23
    // arguments are positional, so their order has to stay exactly as the create signature
    // declares it.
    this.appRepositoryInjector =
        AppRepository_MembersInjector.create(
            this.application,
            this.accountSourceFactoryProvider,
            this.localDataSourceProvider,
            this.chatDataSourceProvider,
            this.cacheDataSourceProvider,
            this.fileDataSourceModuleProvider,
            this.commentDataSource2Provider,
            this.channelDataSourceProvider,
            this.chatRemoteSourceProvider,
            this.accountDataSourceModuleProvider,
            this.badgeLocalSourceProvider,
            this.deviceDataSourceModuleProvider,
            this.favoriteLocalSourceProvider,
            this.userTagRepositoryProvider,
            this.albumRepoProvider,
            this.baseRepoModuleProvider,
            this.currencyDataSourceModuleProvider,
            apiServiceModuleProvider,
            cacheModuleProvider,
            circleMemberDataSourceProvider,
            badgeLocalFactoryProvider,
            commentRepoProvider,
            configLocalFactoryProvider);

    // Receives the fully wired AppRepository injector and the service manager provider, so it must
    // follow both.
    this.appRepositoryProvider =  AppRepository_Factory.create(appRepositoryInjector,   this.remoteServiceManagerProvider);

    // The CoverRepository provider is built by CoverRepository_Factory.create and needs only the remote
    // service manager.
    this.coverRepositoryProvider =
        CoverRepository_Factory.create(this.remoteServiceManagerProvider);

    // Needs the AppRepository and CoverRepository providers, so it comes after both. Its
    // LocalDataSource2 provider is the same object UserInfoRepository's injector received.
    this.userRepository2Injector =
        UserRepository2_MembersInjector.create(
            this.userTagRepositoryProvider,
            this.accountSourceFactoryProvider,
            this.appRepositoryProvider,
            this.application,
            this.coverRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2Injector,  this.remoteServiceManagerProvider);

        // The currency local source gets its own injector fed by currencyDataSourceModuleProvider,
        // and the next line combines that injector with the Application.
        this.currencyLocalSourceInjector = CurrencyMembersInjector.create(this.currencyDataSourceModuleProvider);
        this.currencyLocalSourceProvider =  CurrencyLocalFactory.create(currencyLocalSourceInjector,  this.application);

    // The five providers are positional and must keep this order: Application, UserInfoRepository,
    // UserRepository2, CurrencyLocalSource, CurrencyDataSourceModule.
    this.presenterInjector =
        EditUserTagPresenterMembersInjector.create(
            this.application,
            this.userInfoRepositoryProvider,
            this.userRepository2Provider,
            this.currencyLocalSourceProvider,
            this.currencyDataSourceModuleProvider);

    // Reads builder.module, which build has already checked is non-null.
    this.viewProvider = EditUserTagViewFactory.create(builder.module);

    // The presenter needs the view provider for its constructor and presenterInjector for its
    // fields.
    this.presenterProvider =
        EditUserTagPresenterFactory.create(this.presenterInjector, this.viewProvider);

    // Last step: the activity injector holds only presenterProvider, so the rest of the graph
    // reaches the activity through it.
    this.activityMembersInjector =
        EditUserTagActivityMembersInjector.create(this.presenterProvider);
  }

  public void injectActivity(EditUserTagActivity activity) {
    // initialize has always finished by the time this runs, because the constructor calls it. A
    // null activity throws NullPointerException from the injector.
    this.activityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build, and calling a setter again replaces the earlier
   * value.
   */
  public static final class Builder {
    private EditUserTagModule module;
    private AppComponent appComponent;

    private Builder() {}

    public EditUserTagComponent build() {
      // module is checked first, so with neither value set, the message names EditUserTagModule.
      if (module == null) {
        throw new IllegalStateException(
            EditUserTagModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EditUserTagComponentImpl(this);
    }

    public Builder module(EditUserTagModule module) {
      // A null argument is rejected here, so build's null checks only catch a setter that was
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
