/*
 * Builds the object graph behind the music player screen. A Builder collects the share module, the
 * music play module and the app-wide component, and the private constructor runs initialize once
 * to turn them into a chain of providers. The chain starts from the application and the service
 * manager, which are read from the app component. It feeds a set of local data sources into the
 * app repository's members injector, stacks the user, user info and music repositories on top, and
 * ends in one presenter provider. inject and injectActivity then hand that presenter to an
 * activity.
 */
package com.evratix.thinksnsplus.modules.music_fm.music_play;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ShareDataSource;
import com.evratix.thinksnsplus.data.source.local.ShareDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MusicRepository;
import com.evratix.thinksnsplus.data.source.repository.MusicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MusicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that wires the music player screen: its presenter, the repositories and the local data sources behind them.
 */
public final class MusicPlayComponentImpl implements MusicPlayComponent {
	/**
	 * Read from the app component on every get. Every repository factory below takes it as its
	 * service argument.
	 */
	private Provider<RemoteServiceManager> serviceManager;
	private Provider<AppRepository> appRepositoryProvider;
	private Provider<CoverRepository> commonRepositoryProvider;
	private MembersInjector<UserRepository2> authRepositoryInjector;
	private Provider<UserRepository2> authRepositoryProvider;
	private MembersInjector<UserRepository> userRepositoryInjector;
	private Provider<UserRepository> userRepositoryProvider;
	private Provider<UserDataSource> userDataSourceProvider;
	private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
	private Provider<UserInfoRepository> userInfoRepositoryProvider;
	private Provider<ShareDataSource> shareDataSourceProvider;
	private MembersInjector<MusicRepository> musicRepositoryInjector;
	private Provider<MusicRepository> musicRepositoryProvider;
	private Provider<SharePolicy> sharePolicy;
	private MembersInjector<MusicPlayPresenter> presenterInjector;
	private Provider<MusicPlayContract.View> viewProvider;
	/**
	 * Wrapped in DoubleCheck, so this component creates a single presenter and returns it to every
	 * later caller.
	 */
	private Provider<MusicPlayPresenter> presenterProvider;
	private MembersInjector<MusicPlayActivity> activityInjector;
	private Provider<Application> application;
	private Provider<AccountSourceFactory> accountDataSourceProvider;
	private Provider<LocalDataSource> localDataSourceProvider;
	private Provider<ChatDataSource> chatDataSourceProvider;
	private Provider<CacheDataSource> cacheDataSourceProvider;
	private Provider<FileDataSourceModule> fileDataSourceProvider;
	private Provider<CommentDataSource2> commentDataSourceProvider;
	private Provider<ChannelDataSource> channelDataSourceProvider;
	private Provider<ChatRemoteSource> messageDataSourceProvider;
	private Provider<AccountDataSourceModule> addressDataSourceProvider;
	private Provider<BadgeLocalSource> badgeLocalSourceProvider;
	private Provider<DeviceDataSourceModule> deviceDataSourceProvider;
	private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;
	private Provider<LocalDataSource2> userInfoDataSourceProvider;
	private Provider<AlbumRepoProvider> albumDataSourceProvider;
	private Provider<BaseRepoModule> feedDataSourceProvider;
	private Provider<CurrencyDataSourceModule> currencyDataSourceProvider;
	private Provider<CacheModule> imageDataSourceProvider;
	private MembersInjector<ApiServiceModule> imageCacheDataSourceInjector;
	private Provider<ApiServiceModule> imageCacheDataSourceProvider;
	private Provider<CircleMemberDataSource> configDataSourceProvider;
	private Provider<BadgeLocalFactory> digDataSourceProvider;
	private Provider<CommentRepoProvider> keyDataSourceProvider;
	private Provider<ConfigLocalFactory> giftDataSourceProvider;
	/**
	 * Fills the data-source fields of an AppRepository. The AppRepository factory takes it as an
	 * argument, so it is assigned before that factory is created.
	 */
	private MembersInjector<AppRepository> repositoryInjector;

	@Override
	public void inject(Object instance) {
		// Any object that is not a MusicPlayActivity is rejected here with ClassCastException.
		injectActivity((MusicPlayActivity) instance);
	}

	/**
	 * Instances come only from Builder.build, which has already checked that all three inputs are
	 * set. initialize can therefore read the builder's fields without null checks.
	 */
	private MusicPlayComponentImpl(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		// Each get asks the app component for the Application again. If the app component returns
		// null, get throws NullPointerException with this message. The app component is copied
		// from the builder when this factory is created, so a later change to the builder does not
		// reach it.
		this.application =
				new Factory() {
					private final AppComponent appComponent = builder.appComponent;

					@Override
					public Object get() {
						return getApplication();
					}

					public Application getApplication() {
						return Preconditions.checkNotNull(appComponent.Application(),
								"Cannot return null from a non-@Nullable component method");
					}
				};

		// Each plain data source is built from a no-op members injector and the application
		// provider. Later create calls read these fields as arguments. A field that is still
		// unassigned at that point would pass null, so every provider is created before its first
		// use.
		this.accountDataSourceProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);

		this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), application);

		this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), application);

		this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), application);

		this.fileDataSourceProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), application);

		this.commentDataSourceProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), application);

		this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), application);

		this.messageDataSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), application);

		this.addressDataSourceProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

		this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), application);

		this.deviceDataSourceProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

		this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), application);

		this.userInfoDataSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), application);

		this.albumDataSourceProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), application);

		this.feedDataSourceProvider =
				ApiDataSource.create(
						MembersInjectors.noOp(), application);

		this.currencyDataSourceProvider =
				CurrencyDataSourceModule_Factory.create(
						MembersInjectors.noOp(), application);

		this.imageDataSourceProvider = ApiClientModule.create(MembersInjectors.noOp(), application);

		// ApiServiceModule is the one data source with injected fields, so its members
		// injector must exist before its factory is created.
		this.imageCacheDataSourceInjector = AuthRemoteSource.create(imageDataSourceProvider);

		// Uses the injector made on the line above, so each ApiServiceModule this provider yields
		// gets the CacheModule provider injected.
		this.imageCacheDataSourceProvider = AuthRepoProvider.create(imageCacheDataSourceInjector, application);

		this.configDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), application);

		this.digDataSourceProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), application);

		this.keyDataSourceProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), application);

		this.giftDataSourceProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), application);

		// Receives the application and every data-source provider built above. Arguments bind by
		// position only, so this order has to follow the parameters of
		// AppRepository_MembersInjector.create. If two providers were swapped, the wrong source
		// would be set on the repository.
		this.repositoryInjector =
				AppRepository_MembersInjector.create(
						application,
						accountDataSourceProvider,
						localDataSourceProvider,
						chatDataSourceProvider,
						cacheDataSourceProvider,
						fileDataSourceProvider,
						commentDataSourceProvider,
						channelDataSourceProvider,
						messageDataSourceProvider,
						addressDataSourceProvider,
						badgeLocalSourceProvider,
						deviceDataSourceProvider,
						favoriteLocalSourceProvider,
						userInfoDataSourceProvider,
						albumDataSourceProvider,
						feedDataSourceProvider,
						currencyDataSourceProvider,
						imageCacheDataSourceProvider,
						imageDataSourceProvider,
						configDataSourceProvider,
						digDataSourceProvider,
						keyDataSourceProvider,
						giftDataSourceProvider
				);

		// Built the same way as the application factory. Each get reads the service manager from
		// the app component and rejects a null result. The repository factories from here on need
		// it, so it has to exist before appRepositoryProvider is created.
		this.serviceManager =
				new Factory() {
					private final AppComponent appComponent = builder.appComponent;

					@Override
					public Object get() {
						return getServiceManager();
					}

					public RemoteServiceManager getServiceManager() {
						return Preconditions.checkNotNull(appComponent.serviceManager(),
								"Cannot return null from a non-@Nullable component method");
					}
				};

		// Combines the data-source injector with the service manager, so both must already be
		// assigned at this point.
		this.appRepositoryProvider = AppRepository_Factory.create(repositoryInjector, serviceManager);

		// Needs only the service manager and has no members injector.
		this.commonRepositoryProvider = CoverRepository_Factory.create(serviceManager);

		// UserRepository2 depends on AppRepository and CoverRepository, so both providers have to
		// be created before this line.
		this.authRepositoryInjector = UserRepository2_MembersInjector.create(userInfoDataSourceProvider,
				accountDataSourceProvider, appRepositoryProvider, application, commonRepositoryProvider);

		// This provider is shared. UserRepository's injector and MusicRepository's injector both
		// take it below.
		this.authRepositoryProvider = UserRepository2_Factory.create(authRepositoryInjector, serviceManager);

		// UserRepository is wired through UserRepository2, and so it depends on the chain set up
		// just above.
		this.userRepositoryInjector = UserRepository_MembersInjector.create(authRepositoryProvider);

		// Like the other repositories, it is built from its injector and the shared service
		// manager.
		this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryInjector, serviceManager);

		this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), application);

		// Gets the LocalDataSource2 provider and the AccountDataSourceModule provider injected.
		// Its factory also takes the service manager and the application.
		this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(userInfoDataSourceProvider,
				addressDataSourceProvider);

		this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryInjector, serviceManager,
				application);

		// Only the presenter uses this provider.
		this.shareDataSourceProvider = ShareDataSource_Factory.create(MembersInjectors.noOp(), application);

		// MusicRepository's injected members come from the application, the UserRepository2
		// provider and the BadgeLocalFactory provider. All three are already assigned at this
		// point.
		this.musicRepositoryInjector = MusicRepository_MembersInjector.create(application, authRepositoryProvider,
				digDataSourceProvider);

		this.musicRepositoryProvider = MusicRepository_Factory.create(musicRepositoryInjector, serviceManager);

		// Reads builder.shareModule directly. build has already ensured it is non-null.
		this.sharePolicy = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

		// Arguments bind by position to the presenter injector's parameters, in this order:
		// application, app repository, user repository, user info data source, user data source,
		// user info repository, share data source, music repository, share policy. Reordering them
		// would set the wrong field or fail to type-check.
		this.presenterInjector = MusicPlayPresenterMembersInjector.create(application, appRepositoryProvider,
				userRepositoryProvider, userInfoDataSourceProvider, userDataSourceProvider, userInfoRepositoryProvider,
				shareDataSourceProvider, musicRepositoryProvider, sharePolicy);

		// The view comes from the module given to the builder. MusicPlayViewFactory rejects a null
		// view.
		this.viewProvider = MusicPlayViewFactory.create(builder.musicPlayModule);

		// MusicPlayPresenterFactory builds and injects a new presenter on each get. DoubleCheck
		// makes the first get create the presenter and every later get return that same one.
		this.presenterProvider = DoubleCheck.provider(MusicPlayPresenterFactory.create(presenterInjector, viewProvider));

		// Assigned last because it needs presenterProvider.
		this.activityInjector = MusicPlayActivityMembersInjector.create(presenterProvider);
	}

	/**
	 * A null activity makes the activity injector throw NullPointerException before any field is
	 * set.
	 */
	public void injectActivity(MusicPlayActivity activity) {
		activityInjector.injectMembers(activity);
	}

	/**
	 * Collects the three inputs that build requires. Each setter rejects null immediately, and
	 * calling a setter twice keeps the last value.
	 */
	public static final class Builder {
		private ShareModule shareModule;
		private MusicPlayModule musicPlayModule;
		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Checks run in a fixed order. For example, with only appComponent set, build throws
		 * IllegalStateException naming ShareModule, although MusicPlayModule is missing as well.
		 */
		public MusicPlayComponent build() {
			if(shareModule == null) {
				throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
			}
			if(musicPlayModule == null) {
				throw new IllegalStateException(MusicPlayModule.class.getCanonicalName() + " must be set");
			}
			if(appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new MusicPlayComponentImpl(this);
		}

		public Builder shareModule(ShareModule shareModule) {
			// Preconditions.checkNotNull throws NullPointerException for null, so a null never
			// reaches build's checks.
			this.shareModule = Preconditions.checkNotNull(shareModule);
			return this;
		}

		public Builder musicPlayModule(MusicPlayModule musicPlayModule) {
			this.musicPlayModule = Preconditions.checkNotNull(musicPlayModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			// Returns this builder, so the setters can be chained before build.
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
