package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.AlbumDataSource;
import com.evratix.thinksnsplus.data.source.cache.AlbumDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChatDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRemoteSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSourceMembersInjector;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSource;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSource;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.DraftCache;
import com.evratix.thinksnsplus.data.source.cache.DraftCacheFactory;
import com.evratix.thinksnsplus.data.source.cache.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FavoriteLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.LocalDataSource2Factory;
import com.evratix.thinksnsplus.data.source.cache.LocalDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.cache.UserDataSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CircleRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ServiceRepository;
import com.evratix.thinksnsplus.data.source.repository.ServiceRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepositoryMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the object graph for the like list screen. Every provider is created once, inside
 * initialize, and is held for the life of this component.
 */
public final class DaggerDigListComponent implements DigListComponent {
  /**
   * The assert statements below only run when assertions are enabled for this class. With them
   * off, a null argument is not caught at that point.
   */
  private static final boolean $assertionsDisabled = !DaggerDigListComponent.class.desiredAssertionStatus();

  private Provider<Application> applicationProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSource> fileDataSourceProvider;

  private Provider<CommentDataSource> commentDataSourceProvider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<AddressDataSource> addressDataSourceProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<DeviceDataSource> deviceDataSourceProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<AlbumDataSource> albumDataSourceProvider;

  private Provider<CategoryDataSource> categoryDataSourceProvider;

  private Provider<CurrencyDataSource> currencyDataSourceProvider;

  private Provider<DetailDataSource> detailDataSourceProvider;

  private MembersInjector<CircleMemberDataSource> circleMemberDataSourceMembersInjector;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<GiftLocalSource> giftLocalSourceProvider;

  private Provider<KeyLocalSource> keyLocalSourceProvider;

  private Provider<ConfigLocalSource> configLocalSourceProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<ServiceRepository> serviceRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<ChatRepository> chatRepositoryMembersInjector;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<DraftCache> draftCacheProvider;

  private MembersInjector<BaseCircleRepository> baseCircleRepositoryMembersInjector;

  private Provider<BaseCircleRepository> circleRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private MembersInjector<DigListPresenter> digListPresenterMembersInjector;

  private Provider<DigListContract.View> digListViewProvider;

  private Provider<DigListPresenter> digListPresenterProvider;

  private MembersInjector<DigListActivity> digListActivityInjector;

  private DaggerDigListComponent(Builder builder) {
    // The constructor is private and only build calls it, so the builder it receives has already
    // passed the null checks on both modules.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. The fields are not final, so a provider created before
   * one of its inputs has been assigned would capture null, and the failure would only show up
   * later when get is called.
   */
  private void initialize(final Builder builder) {

    // This wraps appComponent.Application() without caching. Each get asks the app component
    // again. A null result throws a NullPointerException carrying the message below, instead of
    // passing null on.
    this.applicationProvider =
        new Factory<Application>() {
          // The app component is captured when this provider is created. Changing the builder
          // after build has no effect on it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // These data sources take no field injection, which is what the noOp injector gives them. Each
    // one depends only on the application provider. None of them is wrapped in DoubleCheck here.
    this.accountDataSourceProvider =
        AccountDataSourceFactory.create(MembersInjectors.<AccountDataSource>noOp(), applicationProvider);

    this.localDataSourceProvider =
        LocalDataSourceFactory.create(MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.chatDataSourceProvider =
        ChatDataSourceFactory.create(MembersInjectors.<ChatDataSource>noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSourceFactory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.fileDataSourceProvider =
        FileDataSourceFactory.create(MembersInjectors.<FileDataSource>noOp(), applicationProvider);

    this.commentDataSourceProvider =
        CommentDataSourceFactory.create(MembersInjectors.<CommentDataSource>noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChannelDataSourceFactory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.chatRemoteSourceProvider =
        ChatRemoteSourceFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);

    this.addressDataSourceProvider =
        AddressDataSourceFactory.create(MembersInjectors.<AddressDataSource>noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSourceFactory.create(MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);

    this.deviceDataSourceProvider =
        DeviceDataSourceFactory.create(MembersInjectors.<DeviceDataSource>noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSourceFactory.create(MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);

    this.localDataSource2Provider =
        LocalDataSource2Factory.create(MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);

    this.albumDataSourceProvider =
        AlbumDataSourceFactory.create(MembersInjectors.<AlbumDataSource>noOp(), applicationProvider);

    this.categoryDataSourceProvider =
        CategoryDataSourceFactory.create(MembersInjectors.<CategoryDataSource>noOp(), applicationProvider);

    this.currencyDataSourceProvider =
        CurrencyDataSourceFactory.create(MembersInjectors.<CurrencyDataSource>noOp(), applicationProvider);

    this.detailDataSourceProvider =
        DetailDataSourceFactory.create(MembersInjectors.<DetailDataSource>noOp(), applicationProvider);

    // CircleMemberDataSource does get field injection, from detailDataSourceProvider. That is why
    // the detail source has to be assigned before this line.
    this.circleMemberDataSourceMembersInjector =
        CircleMemberDataSourceMembersInjector.create(detailDataSourceProvider);

    this.circleMemberDataSourceProvider =
        CircleMemberDataSourceFactory.create(circleMemberDataSourceMembersInjector, applicationProvider);

    this.apiDataSourceProvider =
        ApiDataSourceFactory.create(MembersInjectors.<ApiDataSource>noOp(), applicationProvider);

    this.giftLocalSourceProvider =
        GiftLocalSourceFactory.create(MembersInjectors.<GiftLocalSource>noOp(), applicationProvider);

    this.keyLocalSourceProvider =
        KeyLocalSourceFactory.create(MembersInjectors.<KeyLocalSource>noOp(), applicationProvider);

    this.configLocalSourceProvider =
        ConfigLocalSourceFactory.create(MembersInjectors.<ConfigLocalSource>noOp(), applicationProvider);

    // The arguments are positional and must follow the parameter order of
    // AppRepositoryMembersInjector.create. Every provider passed here is assigned above.
    this.appRepositoryMembersInjector =
        AppRepositoryMembersInjector.create(
            applicationProvider,
            accountDataSourceProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceProvider,
            commentDataSourceProvider,
            channelDataSourceProvider,
            chatRemoteSourceProvider,
            addressDataSourceProvider,
            badgeLocalSourceProvider,
            deviceDataSourceProvider,
            favoriteLocalSourceProvider,
            localDataSource2Provider,
            albumDataSourceProvider,
            categoryDataSourceProvider,
            currencyDataSourceProvider,
            circleMemberDataSourceProvider,
            detailDataSourceProvider,
            apiDataSourceProvider,
            giftLocalSourceProvider,
            keyLocalSourceProvider,
            configLocalSourceProvider);

    // This follows the same pattern as applicationProvider. The service manager is looked up
    // through the app component on every get, and a null result is rejected.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // AppRepository is built with the service manager and then field-injected with the
    // twenty-three sources listed above.
    this.appRepositoryProvider =
        AppRepositoryFactory.create(appRepositoryMembersInjector, serviceManagerProvider);

    this.serviceRepositoryProvider = ServiceRepositoryFactory.create(serviceManagerProvider);

    // UserRepository2 needs appRepositoryProvider and serviceRepositoryProvider, so both must
    // already be assigned.
    this.userRepository2MembersInjector =
        UserRepository2MembersInjector.create(
            localDataSource2Provider,
            accountDataSourceProvider,
            appRepositoryProvider,
            applicationProvider,
            serviceRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2Factory.create(userRepository2MembersInjector, serviceManagerProvider);

    // UserRepository's only injected member comes from userRepository2Provider, which ties its
    // creation to UserRepository2's whole chain.
    this.userRepositoryMembersInjector = UserRepositoryMembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepositoryFactory.create(userRepositoryMembersInjector, serviceManagerProvider);

    this.userDataSourceProvider =
        UserDataSourceFactory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    this.userInfoRepositoryMembersInjector =
        UserInfoRepositoryMembersInjector.create(localDataSource2Provider, addressDataSourceProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.chatRepositoryMembersInjector =
        ChatRepositoryMembersInjector.create(
            userRepository2Provider, localDataSource2Provider, applicationProvider);

    this.chatRepositoryProvider =
        ChatRepositoryFactory.create(chatRepositoryMembersInjector, serviceManagerProvider);

    this.draftCacheProvider =
        DraftCacheFactory.create(MembersInjectors.<DraftCache>noOp(), applicationProvider);

    // The circle repository's injector uses userRepository2Provider, detailDataSourceProvider and
    // draftCacheProvider, and each of these is assigned earlier.
    this.baseCircleRepositoryMembersInjector =
        BaseCircleRepositoryMembersInjector.create(
            applicationProvider, userRepository2Provider, detailDataSourceProvider, draftCacheProvider);

    this.circleRepositoryProvider =
        CircleRepositoryFactory.create(baseCircleRepositoryMembersInjector, serviceManagerProvider);

    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepositoryMembersInjector.create(
            userRepository2Provider,
            applicationProvider,
            commentDataSourceProvider,
            localDataSourceProvider,
            chatDataSourceProvider);

    this.dynamicRepositoryProvider =
        DynamicRepositoryFactory.create(baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // These are the ten providers the presenter's injector needs, in its constructor order. Only
    // four of them feed DigListPresenter's own fields; the rest fill base presenter fields.
    this.digListPresenterMembersInjector =
        DigListPresenterMembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            chatRepositoryProvider,
            userRepository2Provider,
            circleRepositoryProvider,
            dynamicRepositoryProvider);

    // The view comes from the module passed to the builder, and DigListViewFactory rejects a null
    // view.
    this.digListViewProvider = DigListViewFactory.create(builder.digListModule);

    // DoubleCheck builds and injects the presenter on the first get and returns that same instance
    // afterwards. This holds only per component instance; a new component means a new presenter.
    this.digListPresenterProvider =
        DoubleCheck.provider(
            DigListPresenterFactory.create(digListPresenterMembersInjector, digListViewProvider));

    // The activity injector receives the presenter provider, not a presenter, so no presenter
    // exists until injection runs.
    this.digListActivityInjector = DigListActivityMembersInjector.create(digListPresenterProvider);
  }

  @Override
  public void inject(DigListActivity digListActivity) {
    // Calling inject again with this component hands out the same presenter, because of the
    // DoubleCheck above.
    digListActivityInjector.injectMembers(digListActivity);
  }

  public static final class Builder {
    private DigListModule digListModule;

    private AppComponent appComponent;

    /**
     * The constructor is private, so builder() is the only way to get an instance.
     */
    private Builder() {}

    /**
     * Both modules are required. A missing one throws IllegalStateException naming its class, and
     * no component is built.
     */
    public DigListComponent build() {
      if (digListModule == null) {
        throw new IllegalStateException(DigListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDigListComponent(this);
    }

    public Builder digListModule(DigListModule digListModule) {
      // A null argument fails right here with a NullPointerException, so build's null checks only
      // catch setters that were never called.
      this.digListModule = Preconditions.checkNotNull(digListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
