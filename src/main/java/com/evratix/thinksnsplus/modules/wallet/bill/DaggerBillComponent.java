package com.evratix.thinksnsplus.modules.wallet.bill;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.cache.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.BadgeRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.CommentRepositoryFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalAccountFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalAlbumFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordFactory_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepository;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BillActivity with its presenter. The BillPresenterModule and the AppComponent it needs
 * both come in through the Builder. No provider here is wrapped for reuse, so every get() call
 * hands back whatever the factory produces on that call.
 */
public final class DaggerBillComponent implements BillComponent {
	private Provider<Application> applicationProvider;
	private Provider<AccountDataSource> accountDataSourceProvider;
	private Provider<DigLocalFactory> digLocalFactoryProvider;
	private Provider<CategoryDataSource> categoryDataSourceProvider;
	private Provider<AuthDataSourceModule> authDataSourceModuleProvider;
	private Provider<ImageDataSourceModule> imageDataSourceModuleProvider;
	private Provider<CommentRepositoryFactory> commentRepositoryFactoryProvider;
	private Provider<CommentDataSource> commentDataSourceProvider;
	private Provider<ChatRepositoryFactory> chatRepositoryFactoryProvider;
	private Provider<AddressDataSource> addressDataSourceProvider;
	private Provider<ChannelLocalSource> channelLocalSourceProvider;
	private Provider<LocalAccountFactory> localAccountFactoryProvider;
	private Provider<GiftLocalSource> giftLocalSourceProvider;
	private Provider<LocalAlbumFactory> localAlbumFactoryProvider;
	private Provider<CacheDataSourceModule> cacheDataSourceModuleProvider;
	private Provider<ApiDataSource> apiDataSourceProvider;
	private Provider<BadgeRepoProvider> badgeRepoProvider;
	private Provider<ApiClientModule> apiClientModuleProvider;
	private MembersInjector<AuthRemoteSource> authRemoteSourceMembersInjector;
	private Provider<AuthRemoteSource> authRemoteSourceProvider;
	private Provider<DetailDataSource> detailDataSourceProvider;
	private Provider<ChannelDataSourceModule> channelDataSourceModuleProvider;
	private Provider<KeyLocalSource> keyLocalSourceProvider;
	private Provider<AuthDataSource> authDataSourceProvider;
	private MembersInjector<AppRepository> appRepositoryMembersInjector;
	private Provider<RemoteServiceManager> serviceManagerProvider;
	private Provider<AppRepository> repositoryProvider;
	private Provider<BillRepository> billRepositoryProvider;
	private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
	private Provider<UserInfoRepository> userInfoRepositoryProvider;
	private MembersInjector<AlbumRepository> albumRepositoryMembersInjector;
	private Provider<AlbumRepository> albumRepositoryProvider;
	private Provider<LocalRecordFactory> localRecordFactoryProvider;
	private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
	private Provider<CommentRepository> commentRepositoryProvider;
	private MembersInjector<FeeRepository> feeRepositoryMembersInjector;
	private Provider<FeeRepository> feeRepositoryProvider;
	private MembersInjector<BillPresenter> presenterMembersInjector;
	private Provider<BillContract.View> viewProvider;
	private Provider<BillPresenter> presenterProvider;
	private MembersInjector<BillActivity> billActivityMembersInjector;

	/**
	 * Only Builder.build() reaches this, and build() has already checked both modules for null.
	 * The assert runs only when assertions are enabled.
	 */
	private DaggerBillComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		// The Application is taken from the parent AppComponent on every get(), not once. If the
		// parent returns null, get() throws NullPointerException with the message below.
		this.applicationProvider = new Factory<Application>() {
			// Read from the builder once, when initialize runs. Changing the builder later does
			// not affect this component.
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public Application get() {
				return Preconditions.checkNotNull(
						appComponent.Application(),
						"Cannot return null from a non-@Nullable component method");
			}

		};

		// These sources take only the Application through their factory and get no field
		// injection, hence the no-op members injector.
		this.accountDataSourceProvider = AccountDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.digLocalFactoryProvider = DigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.categoryDataSourceProvider = CategoryDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.authDataSourceModuleProvider = AuthDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.imageDataSourceModuleProvider = ImageDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.commentRepositoryFactoryProvider = CommentRepositoryFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.commentDataSourceProvider = CommentDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.chatRepositoryFactoryProvider = ChatRepositoryFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.addressDataSourceProvider = AddressDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.channelLocalSourceProvider = ChannelLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.localAccountFactoryProvider = LocalAccountFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.giftLocalSourceProvider = GiftLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.localAlbumFactoryProvider = LocalAlbumFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.cacheDataSourceModuleProvider = CacheDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.apiDataSourceProvider = ApiDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.badgeRepoProvider = BadgeRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.apiClientModuleProvider = ApiClientModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

		// AuthRemoteSource is the only data source here that also gets a field injected, the
		// ApiClientModule provider. That provider must already be assigned above.
		this.authRemoteSourceMembersInjector = AuthRemoteSource_MembersInjector.create(apiClientModuleProvider);

		this.authRemoteSourceProvider = AuthRemoteSource_Factory.create(authRemoteSourceMembersInjector, applicationProvider);

		this.detailDataSourceProvider = DetailDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.channelDataSourceModuleProvider = ChannelDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.keyLocalSourceProvider = KeyLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.authDataSourceProvider = AuthDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		// Takes the Application plus every data-source provider assigned above. The argument order
		// must match AppRepository_MembersInjector.create exactly.
		this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(applicationProvider, accountDataSourceProvider, digLocalFactoryProvider, categoryDataSourceProvider, authDataSourceModuleProvider, imageDataSourceModuleProvider, commentRepositoryFactoryProvider, commentDataSourceProvider, chatRepositoryFactoryProvider, addressDataSourceProvider, channelLocalSourceProvider, localAccountFactoryProvider, giftLocalSourceProvider, localAlbumFactoryProvider, cacheDataSourceModuleProvider, apiDataSourceProvider, badgeRepoProvider, authRemoteSourceProvider, apiClientModuleProvider, detailDataSourceProvider, channelDataSourceModuleProvider, keyLocalSourceProvider, authDataSourceProvider);

		// Same pattern as the Application provider: it asks the parent component on each get() and
		// rejects null.
		this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public RemoteServiceManager get() {
				return Preconditions.checkNotNull(
						appComponent.serviceManager(),
						"Cannot return null from a non-@Nullable component method");
			}

		};

		// Needs both the AppRepository injector and serviceManagerProvider, so it must come after
		// both.
		this.repositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

		// Built only from the RemoteServiceManager, with no field injection.
		this.billRepositoryProvider = BillRepository_Factory.create(serviceManagerProvider);

		// UserInfoRepository has the AppRepository and BillRepository providers injected, so both
		// must be assigned before this line.
		this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(localAlbumFactoryProvider, accountDataSourceProvider, repositoryProvider, applicationProvider, billRepositoryProvider);

		this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

		// AlbumRepository and FeeRepository depend on userInfoRepositoryProvider and must stay
		// below it.
		this.albumRepositoryMembersInjector = AlbumRepository_MembersInjector.create(userInfoRepositoryProvider);

		this.albumRepositoryProvider = AlbumRepository_Factory.create(albumRepositoryMembersInjector, serviceManagerProvider);

		this.localRecordFactoryProvider = LocalRecordFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(localAlbumFactoryProvider, addressDataSourceProvider);

		this.commentRepositoryProvider = CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

		this.feeRepositoryMembersInjector = FeeRepository_MembersInjector.create(userInfoRepositoryProvider);

		this.feeRepositoryProvider = FeeRepository_Factory.create(feeRepositoryMembersInjector, serviceManagerProvider);

		// BillPresenter takes eight providers by field injection. Its constructor takes only the
		// view.
		this.presenterMembersInjector = BillPresenter_MembersInjector.create(applicationProvider, repositoryProvider, albumRepositoryProvider, localAlbumFactoryProvider, localRecordFactoryProvider, commentRepositoryProvider, localAccountFactoryProvider, feeRepositoryProvider);

		// The view comes from the BillPresenterModule given to the builder.
		this.viewProvider = BillPresenterModule_ProvideViewFactory.create(builder.billModule);

		this.presenterProvider = BillPresenter_Factory.create(presenterMembersInjector, viewProvider);

		// Each inject() pulls a presenter from presenterProvider.
		this.billActivityMembersInjector = BillActivity_MembersInjector.create(presenterProvider);

	}

	@Override
	public void inject(BillActivity billActivity) {
		billActivityMembersInjector.injectMembers(billActivity);
	}

	public static final class Builder {
		private BillPresenterModule billModule;
		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * billModule is checked first, so when both modules are missing the message names
		 * BillPresenterModule.
		 */
		public BillComponent build() {
			if (billModule == null) {
				throw new IllegalStateException(BillPresenterModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerBillComponent(this);
		}

		/**
		 * A null module is rejected here with NullPointerException. A setter that is never called
		 * is caught only in build().
		 */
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
