/*
 * Builds the object graph for the my-code screen. A Builder collects an AppComponent, a
 * ShareModule and a MyCodeModule, build checks that all three are set, and the constructor runs
 * initialize to wire providers and members injectors. Application and RemoteServiceManager are
 * read from the AppComponent through two small factories. The data-source providers take the
 * application provider and feed AppRepository's members injector, and, with the service manager,
 * the repository factories. Those in turn feed MyCodePresenter's injector, and inject hands a
 * MyCodeActivity to an injector that sets its presenter from the DoubleCheck-wrapped presenter
 * provider.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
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
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerMyCodeComponent implements MyCodeComponent
{
	/**
	 * Set to true in the static block below, so the builder null check in the constructor is never
	 * taken.
	 */
	private static final boolean assertionsOff;

	static
	{
		assertionsOff = true;
	}

	/**
	 * Every field below is assigned once by initialize, in dependency order, and only read
	 * afterward.
	 */
	private Provider<RemoteServiceManager> serviceManagerProvider;
	private Provider<Application> applicationProvider;
	private Provider<UserDataSource> dataProvider;
	private Provider<MyCodeContract.View> viewProvider;
	private Provider<AccountSourceFactory> settingsProvider;
	private Provider<ConfigLocalFactory> bannerProvider;
	private Provider<LocalDataSource> messageProvider;
	private Provider<ChatDataSource> feedProvider;
	private Provider<CacheDataSource> postProvider;
	private Provider<FileDataSourceModule> commentProvider;
	private Provider<CommentDataSource2> likeProvider;
	private Provider<ChannelDataSource> followProvider;
	private Provider<ChatRemoteSource> shareProvider;
	private Provider<AccountDataSourceModule> groupProvider;
	private Provider<BadgeLocalSource> chatProvider;
	private Provider<DeviceDataSourceModule> walletProvider;
	private Provider<FavoriteLocalSource> notificationProvider;
	private Provider<LocalDataSource2> databaseProvider;
	private Provider<AlbumRepoProvider> cacheProvider;
	private Provider<BaseRepoModule> fileProvider;
	private Provider<CurrencyDataSourceModule> tokenProvider;
	private Provider<CacheModule> authDataSourceProvider;
	private Provider<UserRepository2> presenterProvider;
	private Provider<CircleMemberDataSource> uploadProvider;
	private Provider<BadgeLocalFactory> reportProvider;
	private Provider<CommentRepoProvider> searchProvider;
	private Provider<CoverRepository> remoteDataSourceProvider;
	private Provider<AppRepository> dataRepositoryProvider;
	private Provider<MyCodePresenter> presenterFactoryProvider;
	private MembersInjector<AppRepository> repositoryMembersInjector;
	private MembersInjector<UserRepository2> presenterMembersInjector;
	private MembersInjector<MyCodePresenter> presenterFactoryMembersInjector;
	private MembersInjector<UserRepository> modelMembersInjector;
	private MembersInjector<UserInfoRepository> imageMembersInjector;
	private MembersInjector<ApiServiceModule> authMembersInjector;
	private MembersInjector<MyCodeActivity> activityMembersInjector;
	private Provider<UserRepository> modelProvider;
	private Provider<UserInfoRepository> imageProvider;
	private Provider<SharePolicy> sharePolicyProvider;
	private Provider<ApiServiceModule> authRepositoryProvider;

	/**
	 * Private, so instances come only from Builder.build, which has already checked that every
	 * dependency is set.
	 */
	private DaggerMyCodeComponent(Builder builder)
	{
		if (!assertionsOff && builder == null)
		{
			throw new AssertionError();
		}
		initialize(builder);
	}

	/**
	 * The only way for callers to get a Builder, since its constructor is private.
	 */
	public static Builder newBuilder()
	{
		return new Builder();
	}

	/**
	 * Assigns providers so that each create call receives fields that were set earlier in this
	 * method. Moving a line above the ones it reads would pass a still-null field into that
	 * factory.
	 */
	private void initialize(final Builder builder)
	{

		// Asks the AppComponent for the Application on every get rather than caching it.
		// checkNotNull turns a null result into a NullPointerException carrying the given message.
		this.applicationProvider = new Factory<Application>()
		{
			// Captures the AppComponent when this factory is created; build has already rejected a
			// null one.
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public Application get()
			{
				return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
			}
		};

		// The data-source providers from here to bannerProvider each take only the application
		// provider and a no-op members injector, so none of them has fields injected.
		this.settingsProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.messageProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

		this.feedProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.postProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.commentProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

		this.likeProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.followProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.shareProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

		this.groupProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.chatProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.walletProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.notificationProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.databaseProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.cacheProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.fileProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

		this.tokenProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.authDataSourceProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

		// Unlike its neighbours, the auth repository provider gets a real members injector built
		// on authDataSourceProvider, so that provider must already be set.
		this.authMembersInjector = AuthRemoteSource.create(authDataSourceProvider);

		// Combines the injector from the line above with the application provider.
		this.authRepositoryProvider = AuthRepoProvider.create(authMembersInjector, applicationProvider);

		this.uploadProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

		this.reportProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.searchProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

		this.bannerProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

		// Takes the application provider plus the twenty-two data-source providers set above, in
		// the positional order that AppRepository_MembersInjector.create declares. All of them
		// must be assigned before this line.
		this.repositoryMembersInjector = AppRepository_MembersInjector.create(applicationProvider, settingsProvider, messageProvider, feedProvider, postProvider, commentProvider, likeProvider, followProvider, shareProvider, groupProvider, chatProvider, walletProvider, notificationProvider, databaseProvider, cacheProvider, fileProvider, tokenProvider, authRepositoryProvider, authDataSourceProvider, uploadProvider, reportProvider, searchProvider, bannerProvider);

		// Like the application factory, this fetches the RemoteServiceManager from the
		// AppComponent on each get and rejects a null result.
		this.serviceManagerProvider = new Factory<RemoteServiceManager>()
		{
			private final AppComponent appComponent = builder.appComponent;

			@Override
			public RemoteServiceManager get()
			{
				return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
			}
		};

		// Needs both repositoryMembersInjector and serviceManagerProvider, which is why it comes
		// after the service manager factory.
		this.dataRepositoryProvider = AppRepository_Factory.create(repositoryMembersInjector, serviceManagerProvider);

		this.remoteDataSourceProvider = CoverRepository_Factory.create(serviceManagerProvider);

		// Reads dataRepositoryProvider and remoteDataSourceProvider, so it must follow both of
		// them.
		this.presenterMembersInjector = UserRepository2_MembersInjector.create(databaseProvider, settingsProvider, dataRepositoryProvider, applicationProvider, remoteDataSourceProvider);

		// The following lines form a chain: the UserRepository2 provider feeds UserRepository's
		// injector, which feeds modelProvider, so their order matters.
		this.presenterProvider = UserRepository2_Factory.create(presenterMembersInjector, serviceManagerProvider);

		this.modelMembersInjector = UserRepository_MembersInjector.create(presenterProvider);

		this.modelProvider = UserRepository_Factory.create(modelMembersInjector, serviceManagerProvider);

		// Only the presenter's injector reads this provider, so it can be set this late.
		this.dataProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

		// Reuses the databaseProvider and groupProvider created above for the AppRepository
		// wiring.
		this.imageMembersInjector = UserInfoRepository_MembersInjector.create(databaseProvider, groupProvider);

		this.imageProvider = UserInfoRepository_Factory.create(imageMembersInjector, serviceManagerProvider, applicationProvider);

		// Reads builder.shareModule directly; build guarantees it is not null.
		this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

		// Collects the seven providers that MyCodePresenter's members need, so every one of them,
		// including sharePolicyProvider, must be set before this call.
		this.presenterFactoryMembersInjector = MyCodePresenter_MembersInjector.create(applicationProvider, dataRepositoryProvider, modelProvider, databaseProvider, dataProvider, imageProvider, sharePolicyProvider);

		// The view comes from the MyCodeModule that was passed to the builder.
		this.viewProvider = MyCodeViewFactory.create(builder.myCodeModule);

		// The presenter factory is wrapped by DoubleCheck.provider, so all later get calls go through that wrapper
		// rather than straight to the factory.
		this.presenterFactoryProvider = DoubleCheck.provider(MyCodePresenterFactory.create(presenterFactoryMembersInjector, viewProvider));

		// The activity injector holds the wrapped provider, so every activity injected through
		// this component receives the same presenter instance.
		this.activityMembersInjector = MyCodeActivityMembersInjector.create(presenterFactoryProvider);
	}

	/**
	 * Delegates to the activity members injector, which throws NullPointerException for a null
	 * activity.
	 */
	public void injectActivity(MyCodeActivity activity)
	{
		activityMembersInjector.injectMembers(activity);
	}

	/**
	 * Casts without a type check, so anything other than a MyCodeActivity throws
	 * ClassCastException. A null passes the cast and then fails in the injector.
	 */
	@Override
	public void inject(Object activity)
	{
		injectActivity((MyCodeActivity) activity);
	}

	/**
	 * Collects the three dependencies. Each setter rejects null at once and returns the builder
	 * for chaining, and build succeeds only after all three are set.
	 */
	public static final class Builder
	{
		private ShareModule shareModule;
		private AppComponent appComponent;
		private MyCodeModule myCodeModule;

		private Builder()
		{
		}

		public MyCodeComponent build()
		{
			// The checks run in this order, so when several dependencies are missing the message
			// names the ShareModule first.
			if (shareModule == null)
			{
				throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
			}
			if (myCodeModule == null)
			{
				throw new IllegalStateException(MyCodeModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null)
			{
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerMyCodeComponent(this);
		}

		public Builder setMyCodeModule(MyCodeModule myCodeModule)
		{
			this.myCodeModule = Preconditions.checkNotNull(myCodeModule);
			return this;
		}

		public Builder setShareModule(ShareModule shareModule)
		{
			this.shareModule = Preconditions.checkNotNull(shareModule);
			return this;
		}

		public Builder setAppComponent(AppComponent appComponent)
		{
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
