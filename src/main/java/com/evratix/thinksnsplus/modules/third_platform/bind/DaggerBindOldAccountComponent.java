/*
 * Builds the object graph for the bind-old-account screen and injects it into a
 * BindOldAccountActivity. The Builder collects an AppComponent and a BindOldAccountModule, and the
 * constructor runs initialize once to wire a chain of providers. The application and
 * RemoteServiceManager come from the AppComponent, and many local sources are built on the
 * application. These feed an AppRepository, which feeds a UserRepository2, and both, together with
 * two sources, feed the presenter's members injector. The presenter provider is wrapped in
 * DoubleCheck and handed to the activity injector, and inject(activity) applies the chain to a
 * target.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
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
import com.evratix.thinksnsplus.data.source.local.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryB;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepoFactoryC;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per node of the graph; each field is assigned once in
 * initialize and never reassigned afterwards.
 */
public final class DaggerBindOldAccountComponent implements BindOldAccountComponent {
	private Provider<Application> applicationProvider;

	private Provider<LocalDataSource2> localDataSource2Provider;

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

	private Provider<AlbumRepoProvider> albumRepoProviderProvider;

	private Provider<BaseRepoModule> baseRepoModuleProvider;

	private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

	private Provider<CacheModule> cacheModuleProvider;

	/**
	 * From here on, several field names differ from their Provider types (for example
	 * badgeLocalFactoryProvider holds a Provider<CircleMemberDataSource>), so trace what a field
	 * supplies by its declared type.
	 */
	private MembersInjector<ApiServiceModule> circleMemberDataSourceMembersInjector;

	private Provider<ApiServiceModule> circleMemberDataSourceProvider;

	private Provider<CircleMemberDataSource> badgeLocalFactoryProvider;

	private Provider<BadgeLocalFactory> commentRepoProviderProvider;

	private Provider<CommentRepoProvider> configLocalFactoryProvider;

	private Provider<ConfigLocalFactory> appRepositoryLocalSourceProvider;

	private MembersInjector<AppRepository> appRepositoryMembersInjector;

	private Provider<RemoteServiceManager> serviceManagerProvider;

	private Provider<AppRepository> appRepositoryProvider;

	private Provider<ChatRepository2> chatRepository2Provider;

	private MembersInjector<UserRepository2> tmpUserRepository2MembersInjector;

	private Provider<UserRepository2> userRepository2Provider;

	private Provider<UserDataSource> userDataSourceProvider;

	private Provider<BindOldAccountContract.View> provideViewProvider;

	private MembersInjector<BindOldAccountPresenter> bindOldAccountPresenterMembersInjector;

	private Provider<BindOldAccountPresenter> bindOldAccountPresenterProvider;

	private MembersInjector<BindOldAccountActivity> bindOldAccountActivityMembersInjector;

	/**
	 * Private, so instances come only from Builder.build(), which has already checked that both
	 * inputs are set; the assert runs only when assertions are enabled.
	 */
	private DaggerBindOldAccountComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Assignment order matters because each create call receives the current value of the fields
	 * passed to it. A provider must therefore be assigned before any call that uses it; moving the
	 * AppRepository_Factory call above the serviceManagerProvider assignment, for instance, would
	 * pass it null.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		// Adapts the AppComponent into a Provider<Application>. The component is captured from the
		// builder when this factory is created, and every get() asks it again, turning a null
		// result into a NullPointerException with the given message.
		this.applicationProvider = new Factory<Application>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public Application get() {
				return Preconditions.checkNotNull(appComponent.Application() , "Cannot return null from a non-@Nullable component method");
			}
		};
		// Most sources are built this same way: a no-op members injector, so no fields are filled
		// after construction, plus the shared application provider.
		this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp() , applicationProvider);
		this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp() , applicationProvider);
		this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp() , applicationProvider);
		this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp() , applicationProvider);
		this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp() , applicationProvider);
		this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp() , applicationProvider);
		this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp() , applicationProvider);
		this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp() , applicationProvider);
		this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp() , applicationProvider);
		this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp() , applicationProvider);
		this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp() , applicationProvider);
		this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp() , applicationProvider);
		this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp() , applicationProvider);
		this.albumRepoProviderProvider = AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp() , applicationProvider);
		this.baseRepoModuleProvider = ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp() , applicationProvider);
		this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp() , applicationProvider);
		this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.<CacheModule>noOp() , applicationProvider);
		// Unlike the sources around it, this one gets a real members injector built from
		// cacheModuleProvider. The cache module provider must therefore be assigned before this
		// line, and this injector before the next one.
		this.circleMemberDataSourceMembersInjector = AuthRemoteSource.create(cacheModuleProvider);
		this.circleMemberDataSourceProvider = AuthRepoProvider.create(circleMemberDataSourceMembersInjector , applicationProvider);
		this.badgeLocalFactoryProvider = DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp() , applicationProvider);
		this.commentRepoProviderProvider = BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp() , applicationProvider);
		this.configLocalFactoryProvider = CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp() , applicationProvider);
		this.appRepositoryLocalSourceProvider = ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp() , applicationProvider);
		// Collects the application provider and 22 source providers into AppRepository's members
		// injector; cacheModuleProvider reaches it both directly and through
		// circleMemberDataSourceProvider. The arguments are positional, so adding or reordering a
		// source means changing this call and the injector's parameter list together.
		this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(applicationProvider , accountSourceFactoryProvider , localDataSourceProvider , chatDataSourceProvider , cacheDataSourceProvider , fileDataSourceModuleProvider , commentDataSource2Provider , channelDataSourceProvider , chatRemoteSourceProvider , accountDataSourceModuleProvider , badgeLocalSourceProvider , deviceDataSourceModuleProvider , favoriteLocalSourceProvider , localDataSource2Provider , albumRepoProviderProvider , baseRepoModuleProvider , currencyDataSourceModuleProvider , circleMemberDataSourceProvider , cacheModuleProvider , badgeLocalFactoryProvider , commentRepoProviderProvider , configLocalFactoryProvider , appRepositoryLocalSourceProvider);
		// Uses the same adapter pattern as the application provider to expose the AppComponent's
		// RemoteServiceManager; it must be assigned before the repository factories below that
		// take it.
		this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public RemoteServiceManager get() {
				return Preconditions.checkNotNull(appComponent.serviceManager() , "Cannot return null from a non-@Nullable component method");
			}
		};
		// AppRepository is built with the service manager and completed by the members injector
		// above; it is not wrapped in DoubleCheck here, so this level adds no caching.
		this.appRepositoryProvider = AppRepository_Factory.create(appRepositoryMembersInjector , serviceManagerProvider);
		this.chatRepository2Provider = ChatRepository2_Factory.create(serviceManagerProvider);
		// UserRepository2's injector takes appRepositoryProvider and chatRepository2Provider, so
		// both must be wired first; the next line then pairs that injector with the service
		// manager.
		this.tmpUserRepository2MembersInjector = AlbumRepoFactoryC.create(localDataSource2Provider , accountSourceFactoryProvider , appRepositoryProvider , applicationProvider , chatRepository2Provider);
		this.userRepository2Provider = AlbumRepoFactoryB.create(tmpUserRepository2MembersInjector , serviceManagerProvider);
		this.userDataSourceProvider = LocalRecordFactory.create(MembersInjectors.<UserDataSource>noOp() , applicationProvider);
		// The presenter's injector reuses the appRepositoryProvider and localDataSource2Provider
		// already given to the repositories, adding the UserRepository2 chain and a
		// UserDataSource.
		this.bindOldAccountPresenterMembersInjector = BindOldAccountPresenter_MembersInjector.create(applicationProvider , userRepository2Provider , appRepositoryProvider , localDataSource2Provider , userDataSourceProvider);
		// The view comes from the module set on the builder, which build() guarantees is non-null.
		this.provideViewProvider = BindOldAccountModule_ProvideViewFactory.create(builder.module);
		// DoubleCheck caches the first presenter the factory builds and returns that same instance
		// on later get() calls, so one presenter serves this component however often it is
		// requested.
		this.bindOldAccountPresenterProvider = DoubleCheck.provider(BindOldAccountPresenter_Factory.create(bindOldAccountPresenterMembersInjector , provideViewProvider));
		this.bindOldAccountActivityMembersInjector = BindOldAccountActivity_MembersInjector.create(bindOldAccountPresenterProvider);
	}

	/**
	 * Hands the activity to its members injector, which holds the DoubleCheck presenter provider
	 * wired above.
	 */
	@Override
	public void inject(BindOldAccountActivity activity) {
		bindOldAccountActivityMembersInjector.injectMembers(activity);
	}

	/**
	 * Collects the two required inputs; each setter rejects null at once through
	 * Preconditions.checkNotNull, and if a setter is called twice the last value wins.
	 */
	public static final class Builder {
		private AppComponent appComponent;

		private BindOldAccountModule module;

		private Builder() {
		}

		/**
		 * The module is checked before the AppComponent, so when neither was set the error names
		 * BindOldAccountModule by its canonical class name.
		 */
		public BindOldAccountComponent build() {
			if (module == null) {
				throw new IllegalStateException(BindOldAccountModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerBindOldAccountComponent(this);
		}

		public Builder setModule(BindOldAccountModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}

}
