/*
 * Builds the object graph for the friend-search screen and injects it into SearchFriendsActivity.
 * Builder2 collects a SearchFriendsModule and an AppComponent, and build() refuses to go on
 * without both; the constructor then runs initialize once. initialize chains providers: the
 * Application and RemoteServiceManager come from the AppComponent, the local and cache sources are
 * built from the Application, those sources feed the repositories, the repositories feed the
 * presenter's members injector, and the presenter provider feeds the activity injector. inject and
 * injectActivity only run that last injector, so they rely on initialize having filled every field
 * first.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.cache.UnitSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.FriendsRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class SearchFriendsComponentImpl implements SearchFriendsComponent{
	/**
	 * Resolved from the AppComponent on each get() and passed to each repository factory below.
	 */
	private Provider<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager> remoteServiceManager;

	private Provider<AppRepository> appRepository;

	private Provider<CoverRepository> coverRepository;

	private MembersInjector<UserRepository2> userRepository2MembersInjector;

	private Provider<UserRepository2> userRepository2;

	private MembersInjector<UserRepository> userRepositoryMembersInjector;

	private Provider<UserRepository> userRepository;

	private Provider<UserDataSource> userDataSource;

	private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

	private Provider<UserInfoRepository> userInfoRepository;

	private Provider<ThemeSource> themeSource;

	private MembersInjector<FriendsRepository> repositoryMembersInjector;

	private Provider<FriendsRepository> repository;

	private MembersInjector<SearchFriendsPresenter> presenterMembersInjector;

	/**
	 * Read from the builder's module; it is asked for a view when the presenter provider builds a
	 * presenter.
	 */
	private Provider<SearchFriendsContract.View> view;

	/**
	 * Wrapped in DoubleCheck, so one presenter serves every activity this component injects.
	 */
	private Provider<SearchFriendsPresenter> presenterProvider;

	private MembersInjector<SearchFriendsActivity> activityMembersInjector;




	/**
	 * Passed to most factories in initialize; each get() goes back to the AppComponent.
	 */
	private  Provider<Application> application;

	private Provider<AccountSourceFactory> accountDataSource;

	private Provider<LocalDataSource> localDataSource;

	private Provider<ChatDataSource> chatDataSource;

	private Provider<CacheDataSource> cacheDataSource;

	private Provider<FileDataSourceModule> fileDataSourceModule;

	private Provider<CommentDataSource2> commentDataSource2;

	private Provider<ChannelDataSource> channelDataSource;

	private Provider<ChatRemoteSource> chatRemoteSource;

	private Provider<AccountDataSourceModule> accountDataSourceModule;

	private Provider<BadgeLocalSource> badgeLocalSource;

	private Provider<DeviceDataSourceModule> deviceDataSourceModule;

	private Provider<FavoriteLocalSource> favoriteLocalSource;

	private Provider<LocalDataSource2> localDataSource2;

	private Provider<AlbumRepoProvider> albumRepoProvider;

	private Provider<CurrencyDataSourceModule> currencyDataSourceModule;

	private Provider<com.evratix.thinksnsplus.data.source.local.BaseRepoModule> baseRepoModule;

	private Provider<CacheModule> cacheModule;

	private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

	/**
	 * Built from apiServiceModuleMembersInjector, which in turn needs cacheModule.
	 */
	private Provider<ApiServiceModule> apiServiceModule;

	private Provider<CircleMemberDataSource> circleMemberDataSource;

	private Provider<BadgeLocalFactory> badgeLocalFactory;

	private Provider<CommentRepoProvider> commentRepoProvider;

	private Provider<ConfigLocalFactory> configLocalFactory;

	/**
	 * Holds the Application and each source built above it in initialize, and is handed to the
	 * AppRepository factory.
	 */
	private MembersInjector<AppRepository> applicationRepositoryMembersInjector;

	/**
	 * Accepts any object but casts it, so anything other than a SearchFriendsActivity throws
	 * ClassCastException before injection starts.
	 */
	@Override
	public void inject(Object activity) {
		injectActivity((SearchFriendsActivity) activity);
	}

	/**
	 * Private so that only Builder2.build, after its checks, can create a component; all wiring
	 * happens here, once.
	 */
	private SearchFriendsComponentImpl(Builder2 builder) {  
		assert builder != null;
		initialize(builder);


	}

	public static Builder2 builder() {  
		return new Builder2();
	}

	/**
	 * Assignment order matters: each factory receives the current value of the fields it reads, so
	 * a field read before its own assignment line would be captured as null.
	 */
	private void initialize(final Builder2 builder) {  


		// Each get() asks the AppComponent again and throws NullPointerException if it returns
		// null; builder.appComponent is copied into this anonymous class when it is created.
		this.application = new Factory<Application>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public Application get() {  
				return provideApplication();
			}

			public Application provideApplication() {  
				return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
			}
		};

		// These sources take a no-op members injector, so nothing is injected into them after
		// construction; their only input here is the Application.
		this.accountDataSource = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.application);

		this.localDataSource = DigLocalFactory.create(MembersInjectors.noOp(), this.application);

		this.chatDataSource = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.application);

		this.cacheDataSource = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.application);

		this.fileDataSourceModule = ImageDataSourceModule.create(MembersInjectors.noOp(), this.application);

		this.commentDataSource2 = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.application);

		this.channelDataSource = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.application);

		this.chatRemoteSource = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.application);

		this.accountDataSourceModule = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);

		this.badgeLocalSource = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.application);

		this.deviceDataSourceModule = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);

		this.favoriteLocalSource = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.application);

		this.localDataSource2 = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.application);

		this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);

		this.baseRepoModule = com.evratix.thinksnsplus.data.source.cache.ApiDataSource.create(MembersInjectors.noOp(), this.application);

		this.currencyDataSourceModule = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);

		this.cacheModule = ApiClientModule.create(MembersInjectors.noOp(), this.application);

		// cacheModule feeds the injector for ApiServiceModule, which is why it is assigned before
		// these two lines.
		this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModule);
		this.apiServiceModule = AuthRepoProvider.create(apiServiceModuleMembersInjector,application);

		this.circleMemberDataSource = DetailDataSource.create(MembersInjectors.noOp(), this.application);

		this.badgeLocalFactory = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);

		this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);

		this.configLocalFactory = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);

		// Must come after every provider it lists; appRepository below is built from it.
		this.applicationRepositoryMembersInjector = com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector.create(this.application, this.accountDataSource, this.localDataSource, this.chatDataSource, this.cacheDataSource, this.fileDataSourceModule, this.commentDataSource2, this.channelDataSource, this.chatRemoteSource, this.accountDataSourceModule, this.badgeLocalSource, this.deviceDataSourceModule, this.favoriteLocalSource, this.localDataSource2, this.albumRepoProvider, this.baseRepoModule, this.currencyDataSourceModule, this.apiServiceModule, this.cacheModule, this.circleMemberDataSource, this.badgeLocalFactory, this.commentRepoProvider, this.configLocalFactory);

		// Same pattern as application: resolved from the AppComponent on each get(), with null
		// rejected by a NullPointerException.
		this.remoteServiceManager = new Factory<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager>() {
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager get() {  
				return provideRemoteServiceManager();
			}

			public com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager provideRemoteServiceManager() {  
				return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		// AppRepository needs its members injector and the remote service manager, so both lines
		// above must precede it; CoverRepository needs only the service manager.
		this.appRepository = com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory.create(this.applicationRepositoryMembersInjector, this.remoteServiceManager);
		this.coverRepository = CoverRepository_Factory.create(this.remoteServiceManager);

		// UserRepository2 depends on appRepository and coverRepository, and UserRepository in turn
		// on UserRepository2, which fixes this sequence.
		this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(this.localDataSource2, this.accountDataSource, this.appRepository, this.application, this.coverRepository);

		this.userRepository2 = UserRepository2_Factory.create(this.userRepository2MembersInjector, this.remoteServiceManager);

		this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(this.userRepository2);

		this.userRepository = UserRepository_Factory.create(this.userRepositoryMembersInjector, this.remoteServiceManager);
		this.userDataSource = UserDataSource_Factory.create(MembersInjectors.noOp(), this.application);

		this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.localDataSource2, this.accountDataSourceModule);

		// Unlike the other repository factories here, this one also takes the Application
		// alongside the service manager.
		this.userInfoRepository = com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector, this.remoteServiceManager, this.application);

		this.themeSource = UnitSource.create(MembersInjectors.noOp(), this.application);

		// FriendsRepository draws on coverRepository, localDataSource2 and themeSource, so
		// themeSource is assigned just above.
		this.repositoryMembersInjector = com.evratix.thinksnsplus.data.source.repository.FriendsRepository_MembersInjector.create(this.coverRepository, this.localDataSource2, this.themeSource);

		this.repository = com.evratix.thinksnsplus.data.source.repository.FriendsRepository_Factory.create(this.repositoryMembersInjector, this.remoteServiceManager);

		// The presenter injector gets the shared sources plus the friends repository; the view
		// comes separately from the builder's module.
		this.presenterMembersInjector = SearchFriendsPresenter_MembersInjector.create(this.application, this.appRepository, this.userRepository, this.localDataSource2, this.userDataSource, this.userInfoRepository, this.repository);
		this.view = SearchFriendsModule_ProvideViewFactory.create(builder.module);
		// DoubleCheck memoizes the presenter: the first get() builds it with the view and runs the
		// members injector, and later calls return that same instance.
		this.presenterProvider = dagger.internal.DoubleCheck.provider(SearchFriendsModule_ProvidePresenterFactory.create(presenterMembersInjector, view));
		// No presenter is built during initialize; the activity injector only holds the memoized
		// provider.
		this.activityMembersInjector = SearchFriendsActivity_MembersInjector.create(presenterProvider);
	}

	/**
	 * A null activity is rejected by the activity injector with NullPointerException.
	 */
	public void injectActivity(SearchFriendsActivity activity) {  
		activityMembersInjector.injectMembers(activity);
	}

	/**
	 * Both setters must be called before build(); calling one twice keeps the last value.
	 */
	public static final class Builder2 {
		private SearchFriendsModule module;
		private AppComponent appComponent;

		private Builder2() {
		}

		/**
		 * The module is checked first, so when both are missing the message names
		 * SearchFriendsModule.
		 */
		public SearchFriendsComponent build() {  
			if(module == null) {
				throw new IllegalStateException(SearchFriendsModule.class.getCanonicalName() + " must be set");
			}
			if(appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new SearchFriendsComponentImpl(this);
		}

		/**
		 * Null is rejected right away with NullPointerException rather than left for build() to
		 * catch.
		 */
		public Builder2 module(SearchFriendsModule module) {  
			this.module = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder2 appComponent(AppComponent appComponent) {  
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
