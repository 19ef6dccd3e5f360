/*
 * Builds the object graph that puts a presenter into VehiclePurchaseActivity. Builder collects a
 * VehiclePurchaseModule and an AppComponent, and build checks that both are set. The private
 * constructor then runs initialize once, which wires providers and members injectors into fields
 * in dependency order. Application and RemoteServiceManager come from AppComponent; the data
 * sources, repositories and presenter are chained from them, and the chain ends in
 * activityMembersInjector. After construction, inject or injectVehiclePurchaseActivity passes an
 * activity to that injector, which sets its presenter.
 */
package com.renvenix.diagnose.activity.purchase;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.OrderRepositoryFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import app.ui.vehiclepurchase.VehiclePurchaseContract;
import app.ui.vehiclepurchase.VehiclePurchasePresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class VehiclePurchaseComponent implements VehiclePurchaseComponent2 {

  /**
   * These fields are written only in initialize and are read by later create calls and by
   * injectVehiclePurchaseActivity. None is wrapped in a caching provider here, so whether repeated
   * get calls share an instance depends on each factory.
   */
  private Provider<Application> applicationProvider;
  private Provider<AccountSourceFactory> vehiclePurchasePriceProvider;
  private Provider<LocalDataSource> vehiclePurchaseTaxProvider;
  private Provider<ChatDataSource> vehiclePurchaseFreightProvider;
  private Provider<CacheDataSource> vehiclePurchaseIntegralProvider;
  private Provider<FileDataSourceModule> vehiclePurchaseTotalProvider;
  private Provider<CommentDataSource2> vehiclePurchaseOrderProvider;
  private Provider<ChannelDataSource> vehiclePurchaseCarProvider;
  private Provider<ChatRemoteSource> vehiclePurchaseInfoProvider;
  private Provider<AccountDataSourceModule> vehiclePurchaseDetailProvider;
  private Provider<BadgeLocalSource> vehiclePurchaseMessageProvider;
  private Provider<DeviceDataSourceModule> vehiclePurchasePayProvider;
  private Provider<FavoriteLocalSource> vehiclePurchaseTokenProvider;
  private Provider<LocalDataSource2> vehiclePurchaseRepositoryProvider;
  private Provider<AlbumRepoProvider> vehiclePurchaseSystemProvider;
  private Provider<BaseRepoModule> vehiclePurchaseConfigProvider;
  private Provider<CurrencyDataSourceModule> vehiclePurchaseUserProvider;
  private Provider<ApiServiceModule> vehiclePurchaseFactoryProvider;
  /**
   * This is a members injector, not a provider. AuthRepoProvider.create takes it so that the
   * objects vehiclePurchaseFactoryProvider builds get their fields set.
   */
  private MembersInjector<ApiServiceModule> vehiclePurchaseFactory;
  private Provider<CacheModule> vehiclePurchaseCacheProvider;
  private Provider<CircleMemberDataSource> vehiclePurchaseListProvider;
  private Provider<BadgeLocalFactory> vehiclePurchaseOrderListProvider;
  private Provider<CommentRepoProvider> vehiclePurchaseDataProvider;
  private Provider<ConfigLocalFactory> vehiclePurchaseStoreProvider;
  private MembersInjector<AppRepository> repositoryComponent;
  private Provider<AppRepository> repositoryProvider;
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private Provider<CoverRepository> remoteRepositoryProvider;
  private MembersInjector<UserRepository2> presenterMembersInjector;
  private Provider<UserRepository2> presenterProvider;
  private MembersInjector<UserRepository> presenterFactory;
  private Provider<UserRepository> presenterFactoryProvider;
  private Provider<UserDataSource> dynamicRepositoryProvider;
  private MembersInjector<UserInfoRepository> dynamicFactory;
  private Provider<UserInfoRepository> dynamicProvider;
  private MembersInjector<BaseDynamicRepository> baseDynamicFactory;
  private Provider<BaseDynamicRepository> baseDynamicProvider;
  private Provider<PayRepository> userRepositoryProvider;
  private MembersInjector<VehiclePurchasePresenter> viewModelFactory;
  private Provider<VehiclePurchaseContract.View2> viewProvider;
  private Provider<VehiclePurchasePresenter> presenterModuleProvider;
  private MembersInjector<VehiclePurchaseActivity> activityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked module and appComponent. The assert runs only when the JVM has assertions enabled.
   */
  private VehiclePurchaseComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is read by value when it is passed to a later create call. If an assignment were
   * moved below its first use, that factory would be handed null instead of the provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // The builder's appComponent reference is captured in a final field when this factory is
    // created, so the builder is not read again. Each get asks AppComponent for the Application,
    // and Preconditions.checkNotNull turns a null return into a NullPointerException with this
    // message.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This call and the similar ones below build each local or cache source from the Application
    // alone. MembersInjectors.noOp() means the created object gets no field injection.
    this.vehiclePurchasePriceProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseTaxProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseFreightProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseIntegralProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseTotalProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseOrderProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseCarProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseInfoProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseDetailProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseMessageProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchasePayProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseTokenProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseRepositoryProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseSystemProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseConfigProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseUserProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // This is assigned before the next two lines because AuthRemoteSource.create takes it. Its
    // injector then feeds AuthRepoProvider.create, which makes that provider one of the few here
    // built with a real members injector instead of noOp().
    this.vehiclePurchaseCacheProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseFactory = AuthRemoteSource.create(vehiclePurchaseCacheProvider);

    this.vehiclePurchaseFactoryProvider = AuthRepoProvider.create(vehiclePurchaseFactory, applicationProvider);

    this.vehiclePurchaseListProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseOrderListProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseDataProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.vehiclePurchaseStoreProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The argument order must match the parameter order of AppRepository_MembersInjector.create; the
    // provider types alone do not catch two swapped entries of the same type.
    this.repositoryComponent = AppRepository_MembersInjector.create(applicationProvider, vehiclePurchasePriceProvider, vehiclePurchaseTaxProvider, vehiclePurchaseFreightProvider, vehiclePurchaseIntegralProvider, vehiclePurchaseTotalProvider, vehiclePurchaseOrderProvider, vehiclePurchaseCarProvider, vehiclePurchaseInfoProvider, vehiclePurchaseDetailProvider, vehiclePurchaseMessageProvider, vehiclePurchasePayProvider, vehiclePurchaseTokenProvider, vehiclePurchaseRepositoryProvider, vehiclePurchaseSystemProvider, vehiclePurchaseConfigProvider, vehiclePurchaseUserProvider, vehiclePurchaseFactoryProvider, vehiclePurchaseCacheProvider, vehiclePurchaseListProvider, vehiclePurchaseOrderListProvider, vehiclePurchaseDataProvider, vehiclePurchaseStoreProvider);

    // This factory reaches AppComponent the same way as applicationProvider, here for the
    // RemoteServiceManager. It must be assigned before AppRepository_Factory and every later
    // factory that takes serviceManagerProvider.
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

    // AppRepository gets its fields from repositoryComponent and its constructor argument from
    // serviceManagerProvider, so both must exist before this call.
    this.repositoryProvider = AppRepository_Factory.create(repositoryComponent, serviceManagerProvider);

    this.remoteRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 needs repositoryProvider and remoteRepositoryProvider, so both must already
    // be assigned. Its provider is held in presenterProvider and is used in the next line and in
    // the BaseDynamicRepository injector.
    this.presenterMembersInjector = UserRepository2_MembersInjector.create(vehiclePurchaseRepositoryProvider, vehiclePurchasePriceProvider, repositoryProvider, applicationProvider, remoteRepositoryProvider);

    this.presenterProvider = UserRepository2_Factory.create(presenterMembersInjector, serviceManagerProvider);

    // The UserRepository injector takes the UserRepository2 provider. This forms a chain of
    // AppRepository, then UserRepository2, then UserRepository, and each step must be assigned
    // before the next one.
    this.presenterFactory = UserRepository_MembersInjector.create(presenterProvider);

    this.presenterFactoryProvider = UserRepository_Factory.create(presenterFactory, serviceManagerProvider);

    // This is a data source built from the Application alone, like those at the top. It goes only
    // to the presenter's members injector below.
    this.dynamicRepositoryProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicFactory = UserInfoRepository_MembersInjector.create(vehiclePurchaseRepositoryProvider, vehiclePurchaseDetailProvider);

    this.dynamicProvider = UserInfoRepository_Factory.create(dynamicFactory, serviceManagerProvider, applicationProvider);

    // Needs presenterProvider, so it must follow the UserRepository2 wiring above.
    this.baseDynamicFactory = BaseDynamicRepository_MembersInjector.create(presenterProvider, applicationProvider, vehiclePurchaseOrderProvider, vehiclePurchaseTaxProvider, vehiclePurchaseFreightProvider);

    this.baseDynamicProvider = BaseDynamicRepository_Factory.create(baseDynamicFactory, serviceManagerProvider);

    // This is built from serviceManagerProvider only. It is the PayRepository source handed to the
    // presenter's members injector, and PayRepository is the type of the presenter's
    // dataRepository field.
    this.userRepositoryProvider = OrderRepositoryFactory.create(serviceManagerProvider);

    // This collects the eight providers used for the presenter's field injection. As with the
    // AppRepository injector, their order must match the parameters of
    // PurchasePresenter_MembersInjector.create.
    this.viewModelFactory = PurchasePresenter_MembersInjector.create(applicationProvider, repositoryProvider, presenterFactoryProvider, vehiclePurchaseRepositoryProvider, dynamicRepositoryProvider, dynamicProvider, baseDynamicProvider, userRepositoryProvider);

    // builder.module is read once, here, during construction. The View2 it supplies is the view
    // that was given to the VehiclePurchaseModule constructor.
    this.viewProvider = PurchaseModuleProvideFactory.create(builder.module);

    // The presenter provider combines the view provider, used for the constructor argument, with
    // viewModelFactory, used for the presenter's fields. Both must be assigned before this line.
    this.presenterModuleProvider = PurchasePresenterFactory.create(viewModelFactory, viewProvider);

    // This is the last link in the chain. The activity injector pulls a presenter from
    // presenterModuleProvider each time it injects.
    this.activityMembersInjector = VehiclePurchaseActivity_MembersInjector.create(presenterModuleProvider);
  }

  /**
   * This is the InjectComponent entry point. It delegates to the public method, so both paths
   * inject in the same way.
   */
  @Override
  public void inject(VehiclePurchaseActivity target) {
    injectVehiclePurchaseActivity(target);
  }

  public void injectVehiclePurchaseActivity(VehiclePurchaseActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs. Each setter rejects null at once through
   * Preconditions.checkNotNull, and build rejects a value that was never set, so a component never
   * starts without either one.
   */
  public static final class Builder {
    private VehiclePurchaseModule module;
    private AppComponent appComponent;

    private Builder() {
      
    }

    /**
     * The module is checked before appComponent, so when neither is set the exception names
     * VehiclePurchaseModule. The return type is the interface, not this concrete class.
     */
    public VehiclePurchaseComponent2 build() {
      if (module == null) {
        throw new IllegalStateException(VehiclePurchaseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VehiclePurchaseComponent(this);
    }

    /**
     * Calling a setter again replaces the stored value, so the last value set before build is the
     * one used.
     */
    public Builder vehiclePurchaseModule(VehiclePurchaseModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
