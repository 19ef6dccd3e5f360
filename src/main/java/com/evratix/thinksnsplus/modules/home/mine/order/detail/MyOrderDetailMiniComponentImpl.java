/*
 * Builds the providers that end in a MyOrderDetailMiniPresenter for one MyOrderDetailMiniActivity,
 * then puts that presenter into the activity. Builder collects a MyOrderDetailMiniModule and an
 * AppComponent, and build checks both. The private constructor then runs initialize, which wires
 * every provider in dependency order, starting from the Application and RemoteServiceManager that
 * AppComponent supplies. injectActivity goes through MyOrderDetailMiniActivityMembersInjector,
 * whose presenter provider makes a new presenter with the module's view and fills its repository
 * fields. BaseActivity_MembersInjector.injectMPresenter receives that provider with the activity.
 * The provider fields are shared state: they are set once in initialize and read on every
 * injection.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.OrderRepositoryFactory;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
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
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOrderDetailMiniComponentImpl implements MyOrderDetailMiniComponent {
  /**
   * Each field is written once, in initialize, and no other code in the class writes it. When
   * wiring, go by the declared type rather than the name; for example, chatDataSourceProvider
   * holds the UserInfoRepository provider.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
  private Provider<ChatDataSource> categoryDataSourceProvider;
  private MembersInjector<UserRepository> userRepositoryInjector;
  private Provider<Application> applicationProvider;
  private Provider<CacheDataSource> authDataSourceModuleProvider;
  private MembersInjector<UserRepository2> userRepository2Injector;
  private Provider<CommentRepoProvider> keyLocalSourceProvider;
  private Provider<UserRepository2> userRepository2Provider;
  private MembersInjector<AppRepository> appRepositoryInjector;
  private Provider<AlbumRepoProvider> cacheDataSourceModuleProvider;
  private Provider<AppRepository> repositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<CommentDataSource2> commentRepositoryFactoryProvider;
  private Provider<ChannelDataSource> commentDataSourceProvider;
  private Provider<CurrencyDataSourceModule> badgeRepoProvider;
  private Provider<CoverRepository> repositoryFactoryProvider;
  private Provider<FileDataSourceModule> imageDataSourceModuleProvider;
  private Provider<ApiServiceModule> authRepoProvider;
  private Provider<LocalDataSource> digLocalFactoryProvider;
  private Provider<AccountDataSourceModule> addressDataSourceProvider2;
  private Provider<CircleMemberDataSource> detailDataSourceProvider;
  private Provider<BadgeLocalFactory> commentDataSourceProvider2;
  private Provider<ConfigLocalFactory> authDataSourceProvider;
  private Provider<AccountSourceFactory> accountDataSourceProvider;
  private Provider<CacheModule> apiClientModuleProvider;
  private MembersInjector<ApiServiceModule> apiServiceModuleInjector;
  private Provider<MyOrderDetailMiniContract.View> viewProvider;
  private Provider<FavoriteLocalSource> giftLocalSourceProvider;
  private Provider<DeviceDataSourceModule> localAccountFactoryProvider2;
  private MembersInjector<MyOrderDetailMiniPresenter> miniPresenterInjector;
  private Provider<PayRepository> dataManagerProvider;
  private Provider<ChatRemoteSource> chatRepositoryFactoryProvider;
  private Provider<MyOrderDetailMiniPresenter> presenterProvider;
  private Provider<LocalDataSource2> localAlbumFactoryProvider;
  private Provider<UserDataSource> localRecordFactoryProvider2;
  private Provider<UserInfoRepository> chatDataSourceProvider;
  private MembersInjector<MyOrderDetailMiniActivity> activityMembersInjector;
  private Provider<BadgeLocalSource> channelLocalSourceProvider2;
  private Provider<BaseRepoModule> apiDataSourceProvider;

  /**
   * Takes Object and casts it, so anything other than a MyOrderDetailMiniActivity throws
   * ClassCastException before injection starts.
   */
  @Override
  public void inject(Object o) {
    injectActivity((MyOrderDetailMiniActivity) o);
  }

  /**
   * Private, so only Builder.build can create the component, and only after its two checks. build
   * passes itself, so the assert never sees null on that path.
   */
  private MyOrderDetailMiniComponentImpl(final Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of the fields passed to it, so a provider must be
   * assigned before any line that passes it on. Moving a line above its inputs would hand null
   * along instead of a provider. The two anonymous factories ask AppComponent only when get is
   * called, not while this method runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wraps AppComponent.Application() as a provider, calling it again on every get. A null result
    // throws NullPointerException with the message below instead of passing null on to the data
    // sources.
    this.applicationProvider = new Factory() {
      // The reference is copied from the builder when initialize runs, so later calls on that
      // builder do not reach this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Object get() {
        return provideApplication();
      }

      public Application provideApplication() {
        return Preconditions.checkNotNull(
          appComponent.Application(), 
          "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each data source here is made from MembersInjectors.noOp(), which injects no fields, and
    // from applicationProvider. None of them takes another's provider, so their order among
    // themselves is free as long as applicationProvider is already set.
    this.accountDataSourceProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.digLocalFactoryProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.categoryDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.authDataSourceModuleProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.imageDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepositoryFactoryProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatRepositoryFactoryProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.addressDataSourceProvider2 = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelLocalSourceProvider2 = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localAccountFactoryProvider2 = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.giftLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localAlbumFactoryProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceModuleProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.apiDataSourceProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeRepoProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.apiClientModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // Needs apiClientModuleProvider from the line above, and AuthRepoProvider.create on the next
    // line combines this injector with applicationProvider, so these three lines must keep their
    // order.
    this.apiServiceModuleInjector = AuthRemoteSource.create(apiClientModuleProvider);
    this.authRepoProvider = AuthRepoProvider.create(apiServiceModuleInjector, applicationProvider);
    this.detailDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSourceProvider2 = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.keyLocalSourceProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.authDataSourceProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Takes twenty-three providers by position. The order must match AppRepository_MembersInjector.create,
    // and every one of them must already be assigned above.
    this.appRepositoryInjector = AppRepository_MembersInjector.create(applicationProvider, accountDataSourceProvider, digLocalFactoryProvider, categoryDataSourceProvider, authDataSourceModuleProvider, imageDataSourceModuleProvider, commentRepositoryFactoryProvider, commentDataSourceProvider, chatRepositoryFactoryProvider, addressDataSourceProvider2, channelLocalSourceProvider2, localAccountFactoryProvider2, giftLocalSourceProvider, localAlbumFactoryProvider, cacheDataSourceModuleProvider, apiDataSourceProvider, badgeRepoProvider, authRepoProvider, apiClientModuleProvider, detailDataSourceProvider, commentDataSourceProvider2, keyLocalSourceProvider, authDataSourceProvider);
    // Works like applicationProvider, but for AppComponent.serviceManager(). Nothing above needs
    // it, but every repository factory below takes it, so it must stay ahead of them.
    this.serviceManagerProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Object get() {
        return provideServiceManager();
      }

      public RemoteServiceManager provideServiceManager() {
        return Preconditions.checkNotNull(
          appComponent.serviceManager(), 
          "Cannot return null from a non-@Nullable component method");
      }
    };
    // Pairs the AppRepository field injector with the service manager. The result feeds both
    // userRepository2Injector and the presenter injector.
    this.repositoryProvider = AppRepository_Factory.create(appRepositoryInjector, serviceManagerProvider);
    this.repositoryFactoryProvider = CoverRepository_Factory.create(serviceManagerProvider);
    // UserRepository2 gets its fields from the LocalDataSource2, AccountSourceFactory,
    // AppRepository, Application and CoverRepository providers. The UserRepository2 provider built
    // from it is then the only input to UserRepository's field injector, so these four lines form
    // a chain that cannot be reordered.
    this.userRepository2Injector = UserRepository2_MembersInjector.create(this.localAlbumFactoryProvider, this.accountDataSourceProvider, this.repositoryProvider, applicationProvider, this.repositoryFactoryProvider);
    this.userRepository2Provider = UserRepository2_Factory.create(this.userRepository2Injector, this.serviceManagerProvider);
    this.userRepositoryInjector = UserRepository_MembersInjector.create(this.userRepository2Provider);
    this.userRepositoryProvider = UserRepository_Factory.create(this.userRepositoryInjector, this.serviceManagerProvider);
    this.localRecordFactoryProvider2 = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // UserInfoRepository gets LocalDataSource2 and AccountDataSourceModule fields. Its provider is
    // stored in chatDataSourceProvider and reaches the presenter in the UserInfoRepository slot.
    this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(this.localAlbumFactoryProvider, this.addressDataSourceProvider2);
    this.chatDataSourceProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryInjector, this.serviceManagerProvider, applicationProvider);
    // This is the PayRepository source that fills the presenter's dataManager field, which every
    // order and payment request of the presenter goes through.
    this.dataManagerProvider = OrderRepositoryFactory.create(this.serviceManagerProvider);
    // The seven providers are positional and must follow the create parameters: Application,
    // AppRepository, UserRepository, LocalDataSource2, UserDataSource, UserInfoRepository,
    // PayRepository.
    this.miniPresenterInjector = MyOrderDetailMiniPresenter_MembersInjector.create(this.applicationProvider, this.repositoryProvider, this.userRepositoryProvider, this.localAlbumFactoryProvider, this.localRecordFactoryProvider2, this.chatDataSourceProvider, this.dataManagerProvider);
    // builder.miniModule is read once here. build has already rejected a missing module, so this
    // factory always receives one.
    this.viewProvider = MyOrderDetailMiniModule_ProvideViewFactory.create(builder.miniModule);
    // Each get on this provider builds a new presenter with the module's view and then injects its
    // fields; nothing caches the result.
    this.presenterProvider = MyOrderDetailMiniPresenter_Factory.create(this.miniPresenterInjector, this.viewProvider);
    // Comes last because it needs presenterProvider, and injectActivity depends on this field
    // being set.
    this.activityMembersInjector = MyOrderDetailMiniActivityMembersInjector.create(this.presenterProvider);
  }

  /**
   * Hands the activity to the injector, which throws NullPointerException for null and otherwise
   * passes presenterProvider to BaseActivity_MembersInjector.
   */
  public void injectActivity(MyOrderDetailMiniActivity myOrderDetailMiniActivity) {
    activityMembersInjector.injectMembers(myOrderDetailMiniActivity);
  }

  /**
   * Collects the two inputs. Each setter rejects null at once through checkNotNull and returns the
   * builder for chaining, and a second call replaces the earlier value.
   */
  public static final class Builder {
    private MyOrderDetailMiniModule miniModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the component, so when both are missing the error names
     * MyOrderDetailMiniModule. The component reads both values during initialize.
     */
    public MyOrderDetailMiniComponent build() {
      if (miniModule == null) {
        throw new IllegalStateException(MyOrderDetailMiniModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyOrderDetailMiniComponentImpl(this);
    }

    public Builder miniModule(MyOrderDetailMiniModule miniModule) {
      this.miniModule = Preconditions.checkNotNull(miniModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
