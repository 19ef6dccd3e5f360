package com.evratix.thinksnsplus.modules.register2.emailcode;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DetailDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.FileDataSource;
import com.evratix.thinksnsplus.data.source.local.FileDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ImageDataSource;
import com.evratix.thinksnsplus.data.source.local.ImageDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the email-code registration screen. Each provider below is an unscoped factory, so every
 * get() builds a new instance, and only the Application and RemoteServiceManager come from the
 * outer AppComponent.
 */
public final class DaggerRegisterEmailCodeComponent implements RegisterEmailCodeComponent {
  private MembersInjector<RegisterEmailCodeActivity> activityMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  private Provider<AddressDataSource> addressDataSourceProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<AuthDataSource> authDataSourceProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<CategoryDataSource> categoryDataSourceProvider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChannelLocalSource> channelLocalSourceProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<CommentDataSource> commentDataSourceProvider;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<DetailDataSource> detailDataSourceProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<GiftLocalSource> giftLocalSourceProvider;

  private Provider<KeyLocalSource> keyLocalSourceProvider;

  private MembersInjector<LocalDataSource> localDataSourceMembersInjector;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<CurrencyDataSource> currencyDataSourceProvider;

  private Provider<FileDataSource> fileDataSourceProvider;

  private Provider<ImageDataSource> imageDataSourceProvider;

  private Provider<DeviceDataSource> deviceDataSourceProvider;

  private MembersInjector<AppRepository> applicationRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> authRepositoryMembersInjector;

  private Provider<UserRepository2> authRepositoryProvider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<AccountRepository> verifyCodeRepositoryProvider;

  private Provider<RemoteRepository> statisticsProvider;

  private MembersInjector<RegisterEmailCodePresenter> presenterMembersInjector;

  private Provider<RegisterEmailCodeContract.View> viewProvider;

  private Provider<RegisterEmailCodePresenter> presenterProvider;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerRegisterEmailCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider must be assigned before any later factory that captures it,
   * because the factories keep the reference they are given at creation time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() asks the AppComponent again and fails fast if it returns null, rather than
    // passing a null Application into every data source.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.accountDataSourceProvider =
        AccountDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.addressDataSourceProvider =
        AddressDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiDataSourceProvider =
        ApiDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.authDataSourceProvider =
        AuthDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.categoryDataSourceProvider =
        CategoryDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelLocalSourceProvider =
        ChannelLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.circleMemberDataSourceProvider =
        CircleMemberDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentDataSourceProvider =
        CommentDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.detailDataSourceProvider =
        DetailDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.giftLocalSourceProvider =
        GiftLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.keyLocalSourceProvider =
        KeyLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // LocalDataSource is the only local source with a real members injector, which fills in its
    // KeyLocalSource after construction. The rest use noOp injectors.
    this.localDataSourceMembersInjector =
        LocalDataSource_MembersInjector.create(keyLocalSourceProvider);

    this.localDataSourceProvider =
        LocalDataSource_Factory.create(localDataSourceMembersInjector, applicationProvider);

    this.currencyDataSourceProvider =
        CurrencyDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.fileDataSourceProvider =
        FileDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.imageDataSourceProvider =
        ImageDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.deviceDataSourceProvider =
        DeviceDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The argument order must match the parameter order of AppRepository_MembersInjector.create.
    // Several arguments share the Provider type, so a swap would still compile and inject the
    // wrong source.
    this.applicationRepositoryMembersInjector =
            AppRepository_MembersInjector.create(
                applicationProvider,
                accountDataSourceProvider,
                addressDataSourceProvider,
                apiDataSourceProvider,
                authDataSourceProvider,
                badgeLocalSourceProvider,
                cacheDataSourceProvider,
                categoryDataSourceProvider,
                channelDataSourceProvider,
                channelLocalSourceProvider,
                circleMemberDataSourceProvider,
                commentDataSourceProvider,
                commentDataSource2Provider,
                localDataSource2Provider,
                detailDataSourceProvider,
                favoriteLocalSourceProvider,
                giftLocalSourceProvider,
                localDataSourceProvider,
                keyLocalSourceProvider,
                currencyDataSourceProvider,
                fileDataSourceProvider,
                imageDataSourceProvider,
                deviceDataSourceProvider);

    // Same fail-fast wrapper as the Application provider, used by every remote repository below.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.repositoryProvider =
        AppRepository_Factory.create(applicationRepositoryMembersInjector, serviceManagerProvider);

    this.coverRepositoryProvider =
        CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 depends on AppRepository and CoverRepository, so both providers must exist
    // before this injector is created.
    this.authRepositoryMembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountDataSourceProvider,
            repositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.authRepositoryProvider =
        UserRepository2_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // UserRepository only gets a UserRepository2 injected. Each get() therefore builds a fresh
    // UserRepository2 chain.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(authRepositoryProvider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, channelLocalSourceProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.verifyCodeRepositoryProvider =
        AccountRepository_Factory.create(serviceManagerProvider);

    // This RemoteRepository is injected into the presenter as its statisticsHelper field.
    this.statisticsProvider =
        RemoteRepositoryFactory.create(serviceManagerProvider);

    // The argument order must match RegisterEmailCodePresenterMembersInjector.create. The names
    // differ from the field names there, for example userRepositoryProvider is passed as
    // dataSourceProvider.
    this.presenterMembersInjector =
        RegisterEmailCodePresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            authRepositoryProvider,
            verifyCodeRepositoryProvider,
            statisticsProvider);

    // The view comes from the module passed to the Builder, so each component is tied to the
    // single view it was built with.
    this.viewProvider = RegisterEmailCodeViewFactory.create(builder.module);

    this.presenterProvider =
        RegisterEmailCodePresenterFactory.create(presenterMembersInjector, viewProvider);

    // The activity only receives a presenter. Each inject call creates a new presenter and a new
    // repository graph.
    this.activityMembersInjector =
        RegisterEmailCodeActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Fills the activity's presenter field. A null activity throws NullPointerException.
   */
  @Override
  public void inject(RegisterEmailCodeActivity mainActivity) {
    activityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private RegisterEmailCodeModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called before build(). Otherwise an IllegalStateException names the
     * missing type.
     */
    public RegisterEmailCodeComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            RegisterEmailCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterEmailCodeComponent(this);
    }

    /**
     * A null module throws immediately here instead of failing later at build().
     */
    public Builder module(RegisterEmailCodeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
