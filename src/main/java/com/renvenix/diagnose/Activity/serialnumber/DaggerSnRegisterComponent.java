/*
 * Supplies dependencies to SnRegisterFragment and the other fragments, presenters and services
 * listed in SnRegisterComponent, drawing everything from one parent AppComponent. The Builder
 * takes that AppComponent, and the private constructor runs initialize once. Initialize wraps the
 * parent's service manager and Application in providers, stacks repository factories on top of
 * them, and stores one members injector per target type. Each of the 22 inject methods then passes
 * its argument to the matching stored injector. Initialize feeds earlier fields into later create
 * calls, so the assignments must stay in dependency order; a field read before it is assigned
 * would be passed in as null.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.app.Application;

import com.renvenix.cache.TpmsDiagnoseManager;
import com.renvenix.cache.TpmsManagerMembersInjector;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;
import app.order.client.RemoteOrderClient;
import app.order.client.OrderClientFactory;
import app.order.client.EvtaVoOrderServiceImpl;
import app.order.client.EvtaVoOrderServiceImpl_MembersInjector;
import com.renvenix.diagnose.activity.brand.SelectCarBrandFragment;
import app.car.brand.CarBrandFragment_MembersInjector;
import com.renvenix.diagnose.activity.model.SelectCarModelFragment;
import app.ui.carmodel.SelectCarModelFragment_MembersInjector;
import com.renvenix.diagnose.activity.shop.AddShopAddressFragment;
import app.shop.inject.AddShopAddressFragmentInjector;
import com.renvenix.diagnose.activity.shop.OrderFragment;
import app.shop.inject.OrderFragmentInjector;
import com.renvenix.diagnose.activity.shop.OrderListFragment;
import com.renvenix.diagnose.activity.shop.OrderListFragmentInjector;
import com.renvenix.diagnose.activity.shop.PayFragment;
import com.renvenix.diagnose.activity.shop.PayFragmentMembersInjector;
import com.renvenix.diagnose.activity.shop.SelectAddressFragment;
import app.shop.inject.SelectAddressFragmentInjector;
import com.renvenix.diagnose.activity.shop.SendCommentFragment;
import app.shop.inject.SendCommentFragmentInjector;
import com.renvenix.diagnose.activity.shop.ShopAddressFragment;
import app.shop.inject.ShopAddressFragmentInjector;
import com.renvenix.diagnose.activity.shop.ShopCartFragment;
import app.shop.inject.ShopCartFragmentInjector;
import com.renvenix.diagnose.activity.shop.ShopDeviceDetailFragment;
import app.shop.inject.ShopDeviceDetailFragmentInjector;
import com.renvenix.diagnose.activity.shop.ShopListSelectSoftFragment;
import app.shop.inject.ShopListSelectSoftFragmentInjector;
import com.renvenix.diagnose.activity.shop.SoftDetailFragment2;
import app.shop.inject.SoftDetailFragment2Injector;
import com.renvenix.diagnose.activity.year.TormeLioFragment;
import app.tormelio.TormeLioFragment_MembersInjector;
import app.lorvilix.AutoSoftPresenterFactory;
import app.lorvilix.AutoSoftPresenter;
import app.lorvilix.CommentPresenter;
import app.lorvilix.RepositoryMembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.OrderRepositoryFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepository;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import app.di.factory.CommonRepository;
import app.di.factory.CommonRepository_Factory;
import app.di.factory.CommonRepository_MembersInjector;
import diagnose.cloud.CloudRepository;
import diagnose.cloud.CloudRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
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
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;

import com.evratix.thinksnsplus.modules.home.acceleration.AccelerationTimerFragment;
import com.evratix.thinksnsplus.modules.home.acceleration.AccelerationTimerFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdFragment;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSnRegisterComponent implements SnRegisterComponent {
    /**
     * Because this constant is true, the null check in the constructor short-circuits and never
     * throws, whatever builder is passed.
     */
    private static final boolean $assertionsOff = true;
    /**
     * Provides AccelerationTimerRepository, and only the acceleration timer injector reads it.
     */
    private Provider<AccelerationTimerRepository> repositoryProvider;
    private MembersInjector<AccelerationTimerFragment> accelerationTimerInjector;
    private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;
    private Provider<AccountSourceFactory> accountSourceFactoryProvider;
    private MembersInjector<AddShopAddressFragment> addShopAddressInjector;
    /**
     * Despite its name, this holds the CacheModule provider. Both the AuthRemoteSource injector
     * and the AppRepository injector read it.
     */
    private Provider<CacheModule> apiClientProvider;
    private MembersInjector<AppRepository> repositoryInjector;
    /**
     * Provides AppRepository, and its only consumer is the UserRepository2 injector.
     */
    private Provider<AppRepository> repositoryBridgeProvider;
    private Provider<Application> applicationProvider;
    private MembersInjector<ApiServiceModule> authRepositoryInjector;
    private Provider<ApiServiceModule> authRepositoryProvider;
    private MembersInjector<SelectCarBrandFragment> brandInjector;
    private Provider<BaseRepoModule> apiLocalSourceProvider;
    /**
     * The RemoteRepository provider shared by the register, pay, order list, TpmsDiagnoseManager
     * and TPMS register injectors.
     */
    private Provider<RemoteRepository> snRegisterSource;
    /**
     * Provides RemoteOrderClient, which is used only to inject EvtaVoOrderServiceImpl.
     */
    private Provider<RemoteOrderClient> renvenixDataLoader;
    private MembersInjector<EvtaVoOrderServiceImpl> renvenixDataInjector;
    private MembersInjector<TpmsDiagnoseManager> renvenixBaseInjector;
    private Provider<CommonRepository> commonRepositoryProvider;
    private MembersInjector<CommonRepository> commonRepositoryInjector;
    private Provider<CloudRepository> cloudRepositoryProvider;
    private Provider<FileDataSourceModule> fileDataSourceModuleProvider;
    private Provider<BadgeLocalSource> badgeLocalSourceProvider;
    private Provider<CommentRepoProvider> keyLocalDataSourceProvider;
    private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
    /**
     * Provides CoverRepository, and only the UserRepository2 injector reads it.
     */
    private Provider<CoverRepository> cacheProvider;
    private Provider<ChatDataSource> chatDataSourceProvider;
    private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;
    private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
    private Provider<LocalDataSource> digLocalSourceProvider;
    private Provider<ConfigLocalFactory> carSourceProvider;
    private MembersInjector<ShopDeviceDetailFragment> deviceDetailInjector;
    private Provider<CommentDataSource2> commentDataSource2Provider;
    private MembersInjector<CommentPresenter> commentPromptInjector;
    private Provider<CacheDataSource> cacheDataSourceProvider;
    private Provider<AlbumRepoProvider> albumRepoProvider;
    private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;
    private MembersInjector<ShopListSelectSoftFragment> listSoftInjector;
    private Provider<ChatRemoteSource> chatRemoteSourceProvider;
    private MembersInjector<PayFragment> payInjector;
    private MembersInjector<OrderListFragment> orderListInjector;
    private MembersInjector<OrderFragment> orderInjector;
    private MembersInjector<AutoSoftPresenter> autoSoftInjector;
    private Provider<ChannelDataSource> channelDataSourceProvider;
    private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;
    /**
     * Provides LocalDataSource2, which is passed to both the AppRepository injector and the
     * UserRepository2 injector.
     */
    private Provider<LocalDataSource2> localAlbumSourceProvider;
    /**
     * The root provider for every remote repository factory in initialize, so it is assigned
     * first.
     */
    private Provider<RemoteServiceManager> remoteServiceProvider;
    /**
     * Despite its name, this holds the PayRepository provider. The pay injector and the
     * soft-detail injector are its only readers.
     */
    private Provider<PayRepository> localDataSource;
    private MembersInjector<ShopAddressFragment> shopAddressInjector;
    private MembersInjector<SelectAddressFragment> selectAddressInjector;
    private Provider<UserRepository2> userRepositoryProvider;
    private MembersInjector<RegisterNamePwdFragment> registerNamePwdInjector;
    private MembersInjector<UserRepository2> userRepositoryInjector;
    private MembersInjector<SendCommentFragment> sendCommentInjector;
    private MembersInjector<SoftDetailFragment2> softDetailInjector;
    private MembersInjector<SnRegisterFragment> snRegisterInjector;
    private MembersInjector<ShopCartFragment> shopCartInjector;
    private MembersInjector<SelectCarModelFragment> modelInjector;
    private MembersInjector<TormeLioFragment> yearInjector;
    private MembersInjector<SnTpmsRegisterFragment> tpmsRegisterInjector;

    /**
     * Reachable only through Builder.build, which passes itself after checking that appComponent
     * is set. All providers and injectors are therefore assigned before any inject method can run.
     */
    private DaggerSnRegisterComponent(Builder builder) {
        if (!($assertionsOff || builder != null)) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    /**
     * Each call returns a fresh Builder, and each build on it creates a separate component with
     * its own providers and injectors.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Adapts the parent AppComponent into a Provider. Each get() calls serviceManager() on it
        // again, and Preconditions.checkNotNull throws NullPointerException with the message below
        // if that call returns null.
        this.remoteServiceProvider = new Factory<RemoteServiceManager>() {
            // Copied from the builder when this anonymous factory is created inside initialize. A
            // different AppComponent set on the builder later does not reach this component.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RemoteServiceManager get() {
                return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This one RemoteRepository provider feeds the register, pay, order list, comment prompt,
        // TPMS and AutoSoft injectors below. Changing it changes all of them.
        this.snRegisterSource = RemoteRepositoryFactory.create(this.remoteServiceProvider);
        this.snRegisterInjector = SnRegisterFragment_MembersInjector.create(this.snRegisterSource);
        // The shop, order, address and comment fragments hold CloudRepository fields.
        this.cloudRepositoryProvider = CloudRepositoryFactory.create(this.remoteServiceProvider);
        this.shopCartInjector = ShopCartFragmentInjector.create(this.cloudRepositoryProvider);
        // Must be assigned before the pay and soft-detail injectors, which both take it as their
        // second argument.
        this.localDataSource = OrderRepositoryFactory.create(this.remoteServiceProvider);
        // The pay injector receives two providers: the RemoteRepository provider and the
        // PayRepository provider.
        this.payInjector = PayFragmentMembersInjector.create(this.snRegisterSource, this.localDataSource);
        this.orderListInjector = OrderListFragmentInjector.create(this.snRegisterSource);
        this.orderInjector = OrderFragmentInjector.create(this.cloudRepositoryProvider);
        this.softDetailInjector = SoftDetailFragment2Injector.create(this.cloudRepositoryProvider, this.localDataSource);
        this.listSoftInjector = ShopListSelectSoftFragmentInjector.create(this.cloudRepositoryProvider);
        this.sendCommentInjector = SendCommentFragmentInjector.create(this.cloudRepositoryProvider);
        // CommentPresenter, and AutoSoftPresenter on the next line, are injected from the
        // CloudRepository provider, not from the RemoteRepository provider.
        this.commentPromptInjector = RepositoryMembersInjector.create(this.cloudRepositoryProvider);
        this.autoSoftInjector = AutoSoftPresenterFactory.create(this.cloudRepositoryProvider);
        this.deviceDetailInjector = ShopDeviceDetailFragmentInjector.create(this.cloudRepositoryProvider);
        this.shopAddressInjector = ShopAddressFragmentInjector.create(this.cloudRepositoryProvider);
        this.selectAddressInjector = SelectAddressFragmentInjector.create(this.cloudRepositoryProvider);
        this.addShopAddressInjector = AddShopAddressFragmentInjector.create(this.cloudRepositoryProvider);
        // Built on the same service-manager provider as the other remote repositories, but used
        // only for AccelerationTimerFragment.
        this.repositoryProvider = AccelerationTimerRepositoryFactory.create(this.remoteServiceProvider);
        this.accelerationTimerInjector = AccelerationTimerFragment_MembersInjector.create(this.repositoryProvider);
        // Same pattern as the service-manager provider, but it reads Application() from the
        // AppComponent. Nothing assigned before this point needs it, and everything from the
        // common repository onward does.
        this.applicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The common repository is member-injected with the Application before the factory uses
        // it. Brand, model and year selection all share this provider.
        this.commonRepositoryInjector = CommonRepository_MembersInjector.create(this.applicationProvider);
        this.commonRepositoryProvider = CommonRepository_Factory.create(this.commonRepositoryInjector, this.remoteServiceProvider);
        this.brandInjector = CarBrandFragment_MembersInjector.create(this.commonRepositoryProvider);
        this.modelInjector = SelectCarModelFragment_MembersInjector.create(this.commonRepositoryProvider);
        this.yearInjector = TormeLioFragment_MembersInjector.create(this.commonRepositoryProvider);
        // The order client and its injector depend only on the service-manager provider, so their
        // position among these steps could move without effect.
        this.renvenixDataLoader = OrderClientFactory.create(this.remoteServiceProvider);
        this.renvenixDataInjector = EvtaVoOrderServiceImpl_MembersInjector.create(this.renvenixDataLoader);
        // TpmsDiagnoseManager is not a fragment, yet it receives the same RemoteRepository
        // provider as SnTpmsRegisterFragment on the next line.
        this.renvenixBaseInjector = TpmsManagerMembersInjector.create(this.snRegisterSource);
        this.tpmsRegisterInjector = SnTpmsRegisterFragment_MembersInjector.create(this.snRegisterSource);
        // From here through the ConfigLocalFactory provider, most factories get
        // MembersInjectors.noOp(), so no fields are injected after they construct an object, and
        // only Application flows in. All of these feed the AppRepository injector.
        // LocalDataSource2 and AccountSourceFactory also feed the UserRepository2 injector.
        this.localAlbumSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.digLocalSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.applicationProvider);
        this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.apiLocalSourceProvider = ApiDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
        this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Must precede the AuthRemoteSource injector on the next line, which takes this provider
        // as its only input.
        this.apiClientProvider = ApiClientModule.create(MembersInjectors.noOp(), this.applicationProvider);
        this.authRepositoryInjector = AuthRemoteSource.create(this.apiClientProvider);
        // Unlike its neighbours, this factory gets a real injector (the AuthRemoteSource one) in
        // place of a no-op, plus the Application provider.
        this.authRepositoryProvider = AuthRepoProvider.create(this.authRepositoryInjector, this.applicationProvider);
        this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), this.applicationProvider);
        this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.keyLocalDataSourceProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        this.carSourceProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.applicationProvider);
        // Takes 23 providers in a fixed order, and each one must already be assigned above. The
        // order of the arguments has to match the parameter order of AppRepository_MembersInjector.create.
        this.repositoryInjector = AppRepository_MembersInjector.create(this.applicationProvider, this.accountSourceFactoryProvider, this.digLocalSourceProvider, this.chatDataSourceProvider, this.cacheDataSourceProvider, this.fileDataSourceModuleProvider, this.commentDataSource2Provider, this.channelDataSourceProvider, this.chatRemoteSourceProvider, this.accountDataSourceModuleProvider, this.badgeLocalSourceProvider, this.deviceDataSourceModuleProvider, this.favoriteLocalSourceProvider, this.localAlbumSourceProvider, this.albumRepoProvider, this.apiLocalSourceProvider, this.currencyDataSourceModuleProvider, this.authRepositoryProvider, this.apiClientProvider, this.circleMemberDataSourceProvider, this.badgeLocalFactoryProvider, this.keyLocalDataSourceProvider, this.carSourceProvider);
        // AppRepository is produced by applying the 23-provider injector and the service-manager
        // provider.
        this.repositoryBridgeProvider = AppRepository_Factory.create(this.repositoryInjector, this.remoteServiceProvider);
        this.cacheProvider = CoverRepository_Factory.create(this.remoteServiceProvider);
        // Depends on the AppRepository provider, so the whole chain must already be in place. That
        // chain runs Application, then the local sources, then the AppRepository injector, then
        // AppRepository, then this injector, then UserRepository2, then the RegisterNamePwd
        // injector.
        this.userRepositoryInjector = UserRepository2_MembersInjector.create(this.localAlbumSourceProvider, this.accountSourceFactoryProvider, this.repositoryBridgeProvider, this.applicationProvider, this.cacheProvider);
        this.userRepositoryProvider = UserRepository2_Factory.create(this.userRepositoryInjector, this.remoteServiceProvider);
        this.registerNamePwdInjector = RegisterNamePwdFragmentMembersInjector.create(this.userRepositoryProvider);
    }

    /**
     * Sets remoteRepository from the shared RemoteRepository provider. A null fragment makes the
     * injector throw NullPointerException.
     */
    public void inject(SnRegisterFragment instance) {
        this.snRegisterInjector.injectMembers(instance);
    }

    /**
     * This method and each one below delegate to the single injector built for that type in
     * initialize. No state changes between calls.
     */
    public void injectShopCart(ShopCartFragment instance) {
        this.shopCartInjector.injectMembers(instance);
    }

    /**
     * Uses the only injector here that combines the RemoteRepository and PayRepository providers.
     */
    public void injectPay(PayFragment instance) {
        this.payInjector.injectMembers(instance);
    }

    public void injectOrderList(OrderListFragment instance) {
        this.orderListInjector.injectMembers(instance);
    }

    public void injectOrder(OrderFragment instance) {
        this.orderInjector.injectMembers(instance);
    }

    public void injectSoftDetail(SoftDetailFragment2 instance) {
        this.softDetailInjector.injectMembers(instance);
    }

    public void injectListSelectSoft(ShopListSelectSoftFragment instance) {
        this.listSoftInjector.injectMembers(instance);
    }

    public void injectSendComment(SendCommentFragment instance) {
        this.sendCommentInjector.injectMembers(instance);
    }

    /**
     * CommentPresenter is a presenter, not a fragment. It is injected from the CloudRepository
     * provider.
     */
    public void injectCommentPrompt(CommentPresenter instance) {
        this.commentPromptInjector.injectMembers(instance);
    }

    public void injectAutoSoft(AutoSoftPresenter instance) {
        this.autoSoftInjector.injectMembers(instance);
    }

    public void injectDeviceDetail(ShopDeviceDetailFragment instance) {
        this.deviceDetailInjector.injectMembers(instance);
    }

    public void injectShopAddress(ShopAddressFragment instance) {
        this.shopAddressInjector.injectMembers(instance);
    }

    public void injectSelectAddress(SelectAddressFragment instance) {
        this.selectAddressInjector.injectMembers(instance);
    }

    public void injectAddShopAddress(AddShopAddressFragment instance) {
        this.addShopAddressInjector.injectMembers(instance);
    }

    public void injectAccelerationTimer(AccelerationTimerFragment instance) {
        this.accelerationTimerInjector.injectMembers(instance);
    }

    /**
     * The brand, model and TormeLioFragment methods all resolve through the one CommonRepository
     * provider.
     */
    public void injectBrandFragment(SelectCarBrandFragment instance) {
        this.brandInjector.injectMembers(instance);
    }

    public void injectModelFragment(SelectCarModelFragment instance) {
        this.modelInjector.injectMembers(instance);
    }

    public void injectYearFragment(TormeLioFragment instance) {
        this.yearInjector.injectMembers(instance);
    }

    /**
     * Injects a service object rather than a UI class, using the RemoteOrderClient provider.
     */
    public void injectEvtaVoOrderService(EvtaVoOrderServiceImpl instance) {
        this.renvenixDataInjector.injectMembers(instance);
    }

    /**
     * Injects a manager object with the same RemoteRepository provider that the register fragments
     * use.
     */
    public void injectTpmsDiagnoseManager(TpmsDiagnoseManager instance) {
        this.renvenixBaseInjector.injectMembers(instance);
    }

    public void injectTpmsRegister(SnTpmsRegisterFragment instance) {
        this.tpmsRegisterInjector.injectMembers(instance);
    }

    /**
     * Reaches the end of the longest chain in initialize: UserRepository2 depends on AppRepository
     * and its 23 providers.
     */
    public void injectRegisterNamePwd(RegisterNamePwdFragment registerNamePwdFragment) {
        this.registerNamePwdInjector.injectMembers(registerNamePwdFragment);
    }

    /**
     * Holds the single required dependency until build is called.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the AppComponent class when appComponent was never
         * set. Otherwise it returns a new component on every call.
         */
        public SnRegisterComponent build() {
            if (this.appComponent != null) {
                return new DaggerSnRegisterComponent(this);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for null, so a built component
         * never holds a null AppComponent. Returns this so calls can be chained before build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
