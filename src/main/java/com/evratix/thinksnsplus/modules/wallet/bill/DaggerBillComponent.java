/*
 * Builds the object graph that gives BillActivity its BillPresenter. The Builder must receive a
 * BillPresenterModule and an AppComponent before build(), and initialize() then wires the
 * providers in dependency order. The Application and RemoteServiceManager come from AppComponent
 * on each get(), and most local and cache data sources are built from the Application alone. The
 * repositories receive those data sources through members injectors, and the presenter receives
 * the repositories plus the view supplied by the module. inject() is the one entry point, and it
 * fills BillActivity's fields from the end of that chain.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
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
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider is assigned once inside initialize() and never replaced, so a line there can only
 * use providers assigned above it.
 */
public final class DaggerBillComponent implements BillComponent {
	/**
	 * Supplies the Application to every data source built below; its get() fails fast when
	 * AppComponent returns null.
	 */
	private Provider<Application> applicationProvider;
	private Provider<AccountSourceFactory> accountDataSourceProvider;
	private Provider<LocalDataSource> digLocalFactoryProvider;
	private Provider<ChatDataSource> categoryDataSourceProvider;
	private Provider<CacheDataSource> authDataSourceModuleProvider;
	private Provider<FileDataSourceModule> imageDataSourceModuleProvider;
	private Provider<CommentDataSource2> commentRepositoryFactoryProvider;
	private Provider<ChannelDataSource> commentDataSourceProvider;
	private Provider<ChatRemoteSource> chatRepositoryFactoryProvider;
	private Provider<AccountDataSourceModule> addressDataSourceProvider;
	private Provider<BadgeLocalSource> channelLocalSourceProvider;
	private Provider<DeviceDataSourceModule> localAccountFactoryProvider;
	private Provider<FavoriteLocalSource> giftLocalSourceProvider;
	private Provider<LocalDataSource2> localAlbumFactoryProvider;
	private Provider<AlbumRepoProvider> cacheDataSourceModuleProvider;
	private Provider<BaseRepoModule> apiDataSourceProvider;
	private Provider<CurrencyDataSourceModule> badgeRepoProvider;
	private Provider<CacheModule> apiClientModuleProvider;
	/**
	 * The only data-source injector here that is not a no-op.
	 */
	private MembersInjector<ApiServiceModule> authRemoteSourceMembersInjector;
	private Provider<ApiServiceModule> authRemoteSourceProvider;
	private Provider<CircleMemberDataSource> detailDataSourceProvider;
	private Provider<BadgeLocalFactory> channelDataSourceModuleProvider;
	private Provider<CommentRepoProvider> keyLocalSourceProvider;
	private Provider<ConfigLocalFactory> authDataSourceProvider;
	private MembersInjector<AppRepository> appRepositoryMembersInjector;
	private Provider<RemoteServiceManager> serviceManagerProvider;
	private Provider<AppRepository> repositoryProvider;
	private Provider<CoverRepository> billRepositoryProvider;
	private MembersInjector<UserRepository2> userInfoRepositoryMembersInjector;
	private Provider<UserRepository2> userInfoRepositoryProvider;
	private MembersInjector<UserRepository> albumRepositoryMembersInjector;
	private Provider<UserRepository> albumRepositoryProvider;
	private Provider<UserDataSource> localRecordFactoryProvider;
	private MembersInjector<UserInfoRepository> commentRepositoryMembersInjector;
	private Provider<UserInfoRepository> commentRepositoryProvider;
	private MembersInjector<FeeRepository> feeRepositoryMembersInjector;
	private Provider<FeeRepository> feeRepositoryProvider;
	/**
	 * The presenter injector and the view and presenter providers form the end of the chain;
	 * billActivityMembersInjector sits on top of them, and inject() uses it.
	 */
	private MembersInjector<BillPresenter> presenterMembersInjector;
	private Provider<BillContract.View> viewProvider;
	private Provider<BillPresenter> presenterProvider;
	private MembersInjector<BillActivity> billActivityMembersInjector;

	/**
	 * Private, so instances come only from Builder.build(), which has already rejected a missing
	 * module or AppComponent; the assert adds a check only when assertions are enabled.
	 */
	private DaggerBillComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Callers chain billModule(...) and appComponent(...) in either order, then call build().
	 */
	public static Builder builder() {
		return new Builder();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		// Reads the Application from the parent AppComponent on every get() instead of caching it;
		// the null check turns a null return into a NullPointerException with the quoted message.
		this.applicationProvider = new Factory<Application>() {
			// Copied from the builder when this factory is created, so the factory keeps its own
			// reference.
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public Application get() {
				return Preconditions.checkNotNull(
						appComponent.Application(),
						"Cannot return null from a non-@Nullable component method");
			}

		};

		// Each data source here is built from the Application alone; MembersInjectors.noOp() means
		// no fields are injected into it afterwards.
		this.accountDataSourceProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.digLocalFactoryProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

		this.categoryDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.authDataSourceModuleProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.imageDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

		this.commentRepositoryFactoryProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.commentDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.chatRepositoryFactoryProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

		this.addressDataSourceProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.channelLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.localAccountFactoryProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.giftLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.localAlbumFactoryProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.cacheDataSourceModuleProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.apiDataSourceProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

		this.badgeRepoProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.apiClientModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

		// ApiServiceModule is the only data source here that also gets a field injected, the
		// CacheModule provider. That provider must already be assigned above.
		this.authRemoteSourceMembersInjector = AuthRemoteSource.create(apiClientModuleProvider);

		// Yields ApiServiceModule instances that are built from the Application and then given
		// their injected field by the injector above.
		this.authRemoteSourceProvider = AuthRepoProvider.create(authRemoteSourceMembersInjector, applicationProvider);

		// These four data sources follow the same Application-only pattern and must come before
		// the AppRepository injector, which reads all of them.
		this.detailDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

		this.channelDataSourceModuleProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.keyLocalSourceProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.authDataSourceProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		// AppRepository receives its data sources as injected fields. The argument order must
		// match AppRepository_MembersInjector.create, and every provider named here must already
		// be assigned, because Java passes each field's current value at this call.
		this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(applicationProvider, accountDataSourceProvider, digLocalFactoryProvider, categoryDataSourceProvider, authDataSourceModuleProvider, imageDataSourceModuleProvider, commentRepositoryFactoryProvider, commentDataSourceProvider, chatRepositoryFactoryProvider, addressDataSourceProvider, channelLocalSourceProvider, localAccountFactoryProvider, giftLocalSourceProvider, localAlbumFactoryProvider, cacheDataSourceModuleProvider, apiDataSourceProvider, badgeRepoProvider, authRemoteSourceProvider, apiClientModuleProvider, detailDataSourceProvider, channelDataSourceModuleProvider, keyLocalSourceProvider, authDataSourceProvider);

		// Same pattern as the Application factory, pulling the RemoteServiceManager from
		// AppComponent on each get() with the same null check.
		this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public RemoteServiceManager get() {
				return Preconditions.checkNotNull(
						appComponent.serviceManager(),
						"Cannot return null from a non-@Nullable component method");
			}

		};

		// Every repository factory here takes the RemoteServiceManager provider; this one also
		// takes the AppRepository injector above.
		this.repositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

		// Built only from the RemoteServiceManager, with no field injection.
		this.billRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

		// UserRepository2 has the AppRepository and CoverRepository providers injected, so both
		// must be assigned before this line.
		this.userInfoRepositoryMembersInjector = UserRepository2_MembersInjector.create(localAlbumFactoryProvider, accountDataSourceProvider, repositoryProvider, applicationProvider, billRepositoryProvider);

		// The UserRepository2 provider is the only injected dependency of both UserRepository and
		// FeeRepository below.
		this.userInfoRepositoryProvider = UserRepository2_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

		// UserRepository and FeeRepository depend on userInfoRepositoryProvider and must stay
		// below it.
		this.albumRepositoryMembersInjector = UserRepository_MembersInjector.create(userInfoRepositoryProvider);

		this.albumRepositoryProvider = UserRepository_Factory.create(albumRepositoryMembersInjector, serviceManagerProvider);

		// UserDataSource is built from the Application; the presenter injector is its only reader.
		this.localRecordFactoryProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		// UserInfoRepository gets the LocalDataSource2 and AccountDataSourceModule providers as
		// fields, and its factory below also takes the Application.
		this.commentRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(localAlbumFactoryProvider, addressDataSourceProvider);

		this.commentRepositoryProvider = UserInfoRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

		this.feeRepositoryMembersInjector = FeeRepository_MembersInjector.create(userInfoRepositoryProvider);

		this.feeRepositoryProvider = FeeRepository_Factory.create(feeRepositoryMembersInjector, serviceManagerProvider);

		// BillPresenter's field dependencies, drawn from the providers above; the argument order
		// must match BillPresenter_MembersInjector.create.
		this.presenterMembersInjector = BillPresenter_MembersInjector.create(applicationProvider, repositoryProvider, albumRepositoryProvider, localAlbumFactoryProvider, localRecordFactoryProvider, commentRepositoryProvider, localAccountFactoryProvider, feeRepositoryProvider);

		// The view comes from the module given to the Builder; build() has already ensured that
		// the module is non-null.
		this.viewProvider = BillPresenterModule_ProvideViewFactory.create(builder.billModule);

		// The view is the create() argument of the presenter factory; the presenter's other
		// dependencies arrive through presenterMembersInjector.
		this.presenterProvider = BillPresenter_Factory.create(presenterMembersInjector, viewProvider);

		// The presenter provider is BillActivity's only injected dependency.
		this.billActivityMembersInjector = BillActivity_MembersInjector.create(presenterProvider);

	}

	@Override
	public void inject(BillActivity billActivity) {
		// Fills BillActivity's injected fields by asking presenterProvider for a presenter; it
		// must run before the activity uses those fields.
		billActivityMembersInjector.injectMembers(billActivity);
	}

	/**
	 * Collects the two required inputs; each setter rejects null at once, and build() rejects an
	 * input that was never set.
	 */
	public static final class Builder {
		private BillPresenterModule billModule;
		private AppComponent appComponent;

		private Builder() {
		}

		public BillComponent build() {
			// A missing input fails here with an IllegalStateException naming its class, rather
			// than later as a null inside a provider.
			if (billModule == null) {
				throw new IllegalStateException(BillPresenterModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			// The constructor copies what it needs from this builder into the providers during
			// initialize().
			return new DaggerBillComponent(this);
		}

		public Builder billModule(BillPresenterModule billModule) {
			this.billModule = Preconditions.checkNotNull(billModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
