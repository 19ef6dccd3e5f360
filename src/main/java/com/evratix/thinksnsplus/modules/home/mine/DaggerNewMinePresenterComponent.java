/*
 * Builds the object graph for the mine screen from a parent AppComponent and a DriverMineModule,
 * ending in one MinePresenter that is injected into NewMineFragment. Builder collects both inputs,
 * and build() rejects either one if it is missing. The private constructor then runs initialize(),
 * which assigns each field in dependency order, because each create call receives the field values
 * as they stand at that moment. Two anonymous factories call back into the AppComponent for the
 * Application and the RemoteServiceManager on each get(). Once the component is built, inject() is
 * the only public entry.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.PayRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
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
import com.evratix.thinksnsplus.data.source.cache.MineCacheSource;
import com.evratix.thinksnsplus.data.source.cache.MineCacheSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.MineDataSource;
import com.evratix.thinksnsplus.data.source.cache.MineDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerNewMinePresenterComponent implements NewMinePresenterComponent {
  /**
   * Unlike the providers built by factory classes, this one and applicationProvider are anonymous
   * factories that read straight from the parent AppComponent.
   */
  private Provider<RemoteServiceManager>
      serviceManagerProvider;

  private Provider<AppRepository>
      repositoryProvider;

  private Provider<CoverRepository>
      coverRepositoryProvider;

  private MembersInjector<UserRepository2>
      userRepository2Members;

  private Provider<UserRepository2>
      userRepository2Provider;

  private MembersInjector<UserRepository>
      userRepositoryMembers;

  private Provider<UserRepository>
      userRepositoryProvider;

  private Provider<UserDataSource>
      userDataSourceProvider;

  private MembersInjector<UserInfoRepository>
      userInfoRepositoryMembers;

  private Provider<UserInfoRepository>
      userInfoRepositoryProvider;

  private Provider<PayRepository>
      payRepositoryProvider;

  /**
   * Holds the seven providers listed for MinePresenter's members; it is handed to
   * MinePresenter_Factory together with the constructor-side providers.
   */
  private MembersInjector<MinePresenter>
      presenterMembers;

  /**
   * Supplies the view held by the DriverMineModule given to the builder, through ViewModule.
   */
  private Provider<MineContract.View>
      viewProvider;

  private Provider<MineDataSource>
      mineDataSourceProvider;

  private Provider<MineCacheSource>
      mineCacheSourceProvider;

  /**
   * This is the only provider in this class wrapped in DoubleCheck, so repeated get() calls on one
   * component instance return the same MinePresenter.
   */
  private Provider<MinePresenter>
      presenterProvider;

  private MembersInjector<NewMineFragment>
      fragmentMembers;

  private Provider<Application>
      applicationProvider;

  private Provider<AccountSourceFactory>
      accountSourceFactoryProvider;

  private Provider<LocalDataSource>
      localDataSourceProvider;

  private Provider<ChatDataSource>
      categoryLocalSourceProvider;

  private Provider<CacheDataSource>
      cacheDataSourceProvider;

  private Provider<FileDataSourceModule>
      fileDataSourceModuleProvider;

  private Provider<CommentDataSource2>
      commentDataSource2Provider;

  private Provider<ChannelDataSource>
      channelDataSourceProvider;

  private Provider<ChatRemoteSource>
      chatRemoteSourceProvider;

  private Provider<AccountDataSourceModule>
      addressDataSourceProvider;

  private Provider<BadgeLocalSource>
      badgeLocalSourceProvider;

  private Provider<DeviceDataSourceModule>
      deviceDataSourceModuleProvider;

  private Provider<FavoriteLocalSource>
      favoriteLocalSourceProvider;

  private Provider<LocalDataSource2>
      localDataSource2Provider;

  private Provider<AlbumRepoProvider>
      albumRepoProviderProvider;

  private Provider<BaseRepoModule>
      baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule>
      currencyDataSourceModuleProvider;

  private Provider<CacheModule>
      apiClientModuleProvider;

  /**
   * Built from apiClientModuleProvider and then passed into apiServiceProvider's factory, so the
   * three are assigned in that order.
   */
  private MembersInjector<ApiServiceModule>
      apiServiceMembers;

  private Provider<ApiServiceModule>
      apiServiceProvider;

  private Provider<CircleMemberDataSource>
      circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory>
      badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider>
      commentRepoProviderProvider;

  private Provider<ConfigLocalFactory>
      configLocalFactoryProvider;

  /**
   * Built from twenty-three providers that are all assigned earlier in initialize(), and consumed
   * afterwards by repositoryProvider.
   */
  private MembersInjector<AppRepository>
      repositoryMembers;

  /**
   * fragmentMembers is built only from the memoized presenterProvider, so any presenter it
   * supplies is this component's single instance.
   */
  @Override
  public void inject(NewMineFragment newMineFragment) {
    fragmentMembers.injectMembers(newMineFragment);
  }

  /**
   * Only Builder.build() reaches this constructor, after checking both inputs. The assert is
   * evaluated only when Java assertions are enabled.
   */
  private DaggerNewMinePresenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder. Both moduleSetter and componentSetter must be called before build(),
   * or build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider references it is passed at that moment. Moving an
   * assignment above one of its inputs would therefore pass null in place of that provider. For
   * example, serviceManagerProvider is set after repositoryMembers but before repositoryProvider,
   * its first consumer.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies builder.appComponent once into the factory's own field, then calls Application() on
    // every get(). A null result makes checkNotNull throw NullPointerException with the message
    // below.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                component.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // From here to configLocalFactoryProvider, each provider pairs a no-op members injector with
    // applicationProvider, except apiServiceMembers and apiServiceProvider. That is why
    // applicationProvider is assigned first.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(
            MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.localDataSourceProvider =
        DigLocalFactory.create(
            MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.categoryLocalSourceProvider =
        ChatDataSource_Factory.create(
            MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(
            MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(
            MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(
            MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(
            MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(
            MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.addressDataSourceProvider =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(
            MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(
            MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(
            MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.albumRepoProviderProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);

    this.baseRepoModuleProvider =
        ApiDataSource.create(
            MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);

    // Must come before apiServiceMembers, which is created from it.
    this.apiClientModuleProvider =
        ApiClientModule.create(
            MembersInjectors.<CacheModule>noOp(), applicationProvider);

    this.apiServiceMembers =
        AuthRemoteSource.create(
            apiClientModuleProvider);

    // Combines the members injector just built with applicationProvider; both must already be set.
    this.apiServiceProvider =
        AuthRepoProvider.create(
            apiServiceMembers, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(
            MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);

    this.commentRepoProviderProvider =
        CommentRepoProvider_Factory.create(
            MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);

    // Can only be assembled once all twenty-three providers it lists are set. Its result is the
    // members injector that repositoryProvider passes to AppRepository_Factory.
    this.repositoryMembers =
        AppRepository_MembersInjector.create(
                applicationProvider,
                accountSourceFactoryProvider,
                localDataSourceProvider,
                categoryLocalSourceProvider,
                cacheDataSourceProvider,
                fileDataSourceModuleProvider,
                commentDataSource2Provider,
                channelDataSourceProvider,
                chatRemoteSourceProvider,
                addressDataSourceProvider,
                badgeLocalSourceProvider,
                deviceDataSourceModuleProvider,
                favoriteLocalSourceProvider,
                localDataSource2Provider,
                albumRepoProviderProvider,
                baseRepoModuleProvider,
                currencyDataSourceModuleProvider,
                apiServiceProvider,
                apiClientModuleProvider,
                circleMemberDataSourceProvider,
                badgeLocalFactoryProvider,
                commentRepoProviderProvider,
                configLocalFactoryProvider);

    // Assigned just before repositoryProvider, its first consumer. Like applicationProvider, it
    // copies builder.appComponent and throws NullPointerException if serviceManager() returns
    // null.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                component.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider =
        AppRepository_Factory.create(
                repositoryMembers,
                serviceManagerProvider);

    // Both this and repositoryProvider feed userRepository2Members, so both must exist before that
    // injector is built.
    this.coverRepositoryProvider =
        CoverRepository_Factory.create(serviceManagerProvider);

    this.userRepository2Members =
        UserRepository2_MembersInjector.create(
                localDataSource2Provider,
                accountSourceFactoryProvider,
                repositoryProvider,
                applicationProvider,
                coverRepositoryProvider);

    // userRepositoryMembers is built from this provider, and userRepositoryProvider from those
    // members, so the UserRepository2 steps must come first.
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2Members, serviceManagerProvider);

    this.userRepositoryMembers =
        UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembers, serviceManagerProvider);

    this.userDataSourceProvider =
        UserDataSource_Factory.create(
            MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // Uses localDataSource2Provider and addressDataSourceProvider, both of which were assigned in
    // the data-source block above.
    this.userInfoRepositoryMembers =
        UserInfoRepository_MembersInjector.create(
            localDataSource2Provider, addressDataSourceProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembers,
            serviceManagerProvider,
            applicationProvider);

    this.payRepositoryProvider =
        PayRepositoryFactory.create(serviceManagerProvider);

    // Gathers the presenter's member dependencies; payRepositoryProvider, assigned just above, is
    // the last of them to be created.
    this.presenterMembers =
        MinePresenter_MembersInjector.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            payRepositoryProvider);

    // Reads builder.module at this point. A null view from provideView() is rejected only when
    // get() is called, not here.
    this.viewProvider =
        ViewModule.create(builder.module);

    // This provider and mineCacheSourceProvider are consumed only by presenterProvider below.
    this.mineDataSourceProvider =
        MineDataSourceFactory.create(
            MembersInjectors.<MineDataSource>noOp(), applicationProvider);

    this.mineCacheSourceProvider =
        MineCacheSourceFactory.create(
            MembersInjectors.<MineCacheSource>noOp(), applicationProvider);

    // the presenter is created once per component
    this.presenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(
                presenterMembers,
                viewProvider,
                mineDataSourceProvider,
                userRepository2Provider,
                mineCacheSourceProvider));

    // Built last because it needs the memoized presenterProvider, and inject() uses only this
    // field.
    this.fragmentMembers =
        NewMineFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Holds the two inputs until build(). The component copies builder.appComponent and
   * builder.module during construction, so setting new values on the same builder later does not
   * change a component already built.
   */
  @SuppressWarnings("unchecked")
  public static final class Builder {
    private DriverMineModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks module before appComponent, so with neither set the message names DriverMineModule.
     * Each call builds a separate component with its own memoized presenter.
     */
    public NewMinePresenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            DriverMineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewMinePresenterComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module fails here rather than in
     * build(). Calling this again replaces the earlier module.
     */
    public Builder moduleSetter(DriverMineModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null immediately, as moduleSetter does; the last value set is the one build() uses.
     */
    public Builder componentSetter(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
