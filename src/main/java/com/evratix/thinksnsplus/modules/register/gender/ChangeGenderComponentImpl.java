/*
 * Builds the object graph for the gender-choice screen and injects it into a ChooseGenderActivity.
 * A Builder must receive both a ChooseGenderPresenterModule and an AppComponent before build()
 * will create the component. initialize() then wires providers bottom-up: the Application and
 * RemoteServiceManager come from the AppComponent, the data sources are built from the
 * Application, and together they feed AppRepository and the user repositories. Those repositories
 * feed the presenter's members injector, which is joined with the module's view to give the
 * presenter provider, and finally the activity injector. inject() is the only entry point that
 * uses the finished graph.
 */
package com.evratix.thinksnsplus.modules.register.gender;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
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
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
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
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeGenderComponentImpl implements ChangeGenderComponent {
  /**
   * Supplies the RemoteServiceManager held by the AppComponent; every repository factory below
   * takes it as its constructor dependency.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Shared AppRepository source, consumed both by the UserRepository2 injector and by the
   * presenter injector.
   */
  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> cacheProvider;

  /**
   * Fills UserRepository2 fields from five providers, including repositoryProvider and
   * cacheProvider, so those two must exist before this is created.
   */
  private dagger.MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private dagger.MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private dagger.MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Injects seven providers into a ChooseGenderPresenter after construction; the view is not among
   * them and is passed to the presenter factory instead.
   */
  private dagger.MembersInjector<ChooseGenderPresenter> presenterMembersInjector;

  private Provider<ChooseGenderContract.View> viewProvider;

  private Provider<ChooseGenderPresenter> presenterProvider;

  private dagger.MembersInjector<ChooseGenderActivity> activityMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<AlbumRepoProvider> albumRepoProviderProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  private Provider<CacheModule> cacheModuleProvider;

  /**
   * Unlike the other data-source providers, which use MembersInjectors.noOp(), ApiServiceModule
   * gets a real injector built from cacheModuleProvider.
   */
  private dagger.MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProviderProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private dagger.MembersInjector<AppRepository> repositoryMembersInjector;

  /**
   * Private, so only Builder.build() reaches this, after it has already rejected a null module or
   * AppComponent; the assert only runs when JVM assertions are enabled.
   */
  private ChangeGenderComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both setters must be called before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() call receives the current value of the fields it is given, so a provider must be
   * assigned before any line that passes it on; reordering these steps would capture null and fail
   * only when an object is later requested.
   */
  private void initialize(final Builder builder) {

    // Reads the Application from the AppComponent on each get() and turns a null result into a
    // NullPointerException with the message shown, instead of passing null into the data sources.
    this.applicationProvider =
        new Factory<Application>() {
          // Copies the AppComponent at construction, so setting a different one on the same
          // Builder afterwards does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // MembersInjectors.noOp() means no field injection happens on these instances; they depend on
    // the Application alone.
    this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumRepoProviderProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    // Must follow the cacheModuleProvider assignment above, since it is handed that field's
    // current value.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);

    // Pairs the injector from the previous step with the Application, so ApiServiceModule
    // instances get both constructor and field dependencies.
    this.apiServiceModuleProvider = AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);

    this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentRepoProviderProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Argument order must match the parameter order of AppRepository_MembersInjector.create. Every
    // provider listed must already be assigned above, since a null captured here only fails later,
    // when an AppRepository is injected.
    this.repositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceModuleProvider,
            commentDataSource2Provider,
            channelDataSourceProvider,
            chatRemoteSourceProvider,
            accountDataSourceModuleProvider,
            badgeLocalSourceProvider,
            deviceDataSourceModuleProvider,
            favoriteLocalSourceProvider,
            localDataSource2Provider,
            albumRepoProviderProvider,
            baseRepoModuleProvider,
            currencyDataSourceModuleProvider,
            apiServiceModuleProvider,
            cacheModuleProvider,
            circleMemberDataSourceProvider,
            badgeLocalFactoryProvider,
            commentRepoProviderProvider,
            configLocalFactoryProvider);

    // Built after the AppRepository members injector because nothing above needs it; the first use
    // is the AppRepository factory just below.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the members injector holding all 23 data-source providers with the service manager;
    // requesting an AppRepository constructs it and then fills those fields.
    this.repositoryProvider = AppRepository_Factory.create(repositoryMembersInjector, serviceManagerProvider);

    // Needs only the service manager, with no field injection.
    this.cacheProvider = CoverRepository_Factory.create(serviceManagerProvider);

    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider, accountSourceFactoryProvider, repositoryProvider, applicationProvider, cacheProvider);

    // Requesting a UserRepository2 also pulls in an AppRepository through its injector, so the
    // whole data-source set is built behind it.
    this.userRepository2Provider = UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);

    // UserRepository depends on UserRepository2, which must therefore be wired first.
    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    // Used only by the presenter injector below.
    this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Draws on two of the data-source providers already assigned, localDataSource2Provider and
    // accountDataSourceModuleProvider.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);

    // Needs both the service manager and the Application in addition to its field injector.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // Argument order follows ChooseGenderPresenterMembersInjector.create's parameters; note that
    // localDataSource2Provider is passed here directly as well as through the repositories.
    this.presenterMembersInjector =
        ChooseGenderPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            userRepository2Provider);

    // builder.module is non-null here because build() checked it before calling the constructor.
    this.viewProvider = ChooseGenderViewFactory.create(builder.module);

    // Each presenter gets the view from the module and then its fields from
    // presenterMembersInjector.
    this.presenterProvider = ChooseGenderPresenterFactory.create(presenterMembersInjector, viewProvider);

    // Created last because it needs the presenter provider, which sits at the top of the chain.
    this.activityMembersInjector = ChooseGenderActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to the activity injector, which sets the activity's injected fields from
   * presenterProvider; calling it again injects again.
   */
  @Override
  public void inject(ChooseGenderActivity chooseGenderActivity) {
    activityMembersInjector.injectMembers(chooseGenderActivity);
  }

  /**
   * Collects the two required dependencies; setters can be chained and a later call replaces an
   * earlier value.
   */
  public static final class Builder {
    private ChooseGenderPresenterModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, so when both are missing the exception names
     * ChooseGenderPresenterModule.
     */
    public ChangeGenderComponent build() {
      if (module == null) {
        throw new IllegalStateException(ChooseGenderPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChangeGenderComponentImpl(this);
    }

    /**
     * Rejects null at once with a NullPointerException rather than waiting for build().
     */
    public Builder setModule(ChooseGenderPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rejection as setModule; the AppComponent supplies the Application and
     * RemoteServiceManager for the whole graph.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
