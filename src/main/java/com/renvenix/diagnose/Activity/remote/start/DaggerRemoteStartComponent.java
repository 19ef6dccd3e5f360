/*
 * Assembles the object graph for the remote start screen from a parent AppComponent and a
 * RemoteStartModule. The Builder checks that both are supplied, and the constructor then runs
 * initialize. initialize builds a chain of providers and member injectors, each from ones assigned
 * before it. The chain ends in a presenter provider, which the activity injector uses. Calling
 * inject fills the activity's presenter. That presenter comes with its context, its repositories
 * and a BaseDynamicRepository, each created through the providers wired here.
 */
package com.renvenix.diagnose.activity.remote.start;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.FeedRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2Injector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRemoteStartComponent implements RemoteStartComponent {
	/**
	 * Because this is true, every "assert x != null || assertionsOff" in these classes passes even
	 * when assertions are enabled.
	 */
	private static final boolean assertionsOff = true;
	/**
	 * Supplies the Application from the parent component. Most factories in initialize take it as
	 * their only dependency.
	 */
	private Provider<Application> applicationProvider;
	private Provider<AccountSourceFactory> userProvider;
	private Provider<LocalDataSource> tokenProvider;
	private Provider<ChatDataSource> preferenceProvider;
	private Provider<CacheDataSource> storageProvider;
	private Provider<FileDataSourceModule> deviceProvider;
	private Provider<CommentDataSource2> accountProvider;
	private Provider<ChannelDataSource> configProvider;
	private Provider<ChatRemoteSource> loggerProvider;
	private Provider<AccountDataSourceModule> databaseProvider;
	private Provider<BadgeLocalSource> fileProvider;
	private Provider<DeviceDataSourceModule> keyValueProvider;
	private Provider<FavoriteLocalSource> httpProvider;
	private Provider<LocalDataSource2> dynamicProvider;
	private Provider<AlbumRepoProvider> commentProvider;
	private Provider<BaseRepoModule> cacheProvider;
	private Provider<CurrencyDataSourceModule> downloadProvider;
	private Provider<CacheModule> sessionProvider;
	/**
	 * A members injector rather than a provider. repositoryProvider uses it to fill
	 * ApiServiceModule instances after they are created.
	 */
	private MembersInjector<ApiServiceModule> repositoryInjector;
	private Provider<ApiServiceModule> repositoryProvider;
	private Provider<CircleMemberDataSource> serviceCacheProvider;
	private Provider<BadgeLocalFactory> messageProvider;
	private Provider<CommentRepoProvider> settingsProvider;
	private Provider<ConfigLocalFactory> userInfoProvider;
	/**
	 * Fills AppRepository members from twenty-three providers. dataRepositoryProvider applies it
	 * to each instance it creates.
	 */
	private MembersInjector<AppRepository> dataRepositoryMembersInjector;
	/**
	 * Supplies the parent component's RemoteServiceManager. Five repository factories in
	 * initialize take it as a constructor input.
	 */
	private Provider<RemoteServiceManager> serviceManagerProvider;
	private Provider<AppRepository> dataRepositoryProvider;
	private Provider<CoverRepository> apiProvider;
	private MembersInjector<UserRepository2> userRepository2MembersInjector;
	private Provider<UserRepository2> userRepository2Provider;
	private MembersInjector<UserRepository> userRepositoryMembersInjector;
	private Provider<UserRepository> userRepositoryProvider;
	private Provider<UserDataSource> userDataSourceProvider;
	private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
	private Provider<UserInfoRepository> userInfoRepositoryProvider;
	private MembersInjector<BaseDynamicRepository> dynamicRepositoryMembersInjector;
	/**
	 * Supplies the BaseDynamicRepository that the presenter injector stores in
	 * RemoteStartPresenter.repository, which all four presenter calls use.
	 */
	private Provider<BaseDynamicRepository> dynamicRepositoryProvider;
	private MembersInjector<RemoteStartPresenter> presenterMembersInjector;
	/**
	 * Returns the view held by the RemoteStartModule given to the Builder.
	 */
	private Provider<RemoteStartContract.View2> viewProvider;
	private Provider<RemoteStartPresenter> presenterProvider;
	/**
	 * The only injector that inject and injectActivity use. It sets the activity's presenter from
	 * presenterProvider.
	 */
	private MembersInjector<RemoteStartActivity> activityMembersInjector;
	/**
	 * Entry point declared by the component interface. It has the same effect as calling
	 * injectActivity directly.
	 */
	@Override
	public void inject(RemoteStartActivity instance){
		injectActivity(instance);
	}

	/**
	 * Only Builder.build calls this, after both checks pass, so initialize can read
	 * builder.appComponent and builder.module without meeting null.
	 */
	private DaggerRemoteStartComponent(Builder builder) {
		assert builder != null || assertionsOff;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The order of assignments matters. Each create call receives provider fields that must
	 * already be set above it, and moving a line above one of its inputs would hand that factory a
	 * null field. None of the providers is wrapped in a caching provider here, so the sharing of
	 * instances between injections depends on the factories themselves.
	 */
	private void initialize(final Builder builder) {

		// Adapts AppComponent.Application() to a Provider. The component is called only when get()
		// runs, and a null result fails with the message below instead of spreading into the
		// graph.
		this.applicationProvider = new Factory<Application>() {
			private final AppComponent appComponent;

			@Override
			public Application get() {
				return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
			}

			{
				// The instance initializer copies builder.appComponent once, when the adapter is
				// created. Setting the builder's component again later does not change what this
				// adapter calls.
				this.appComponent = builder.appComponent;
			}
		}
		;
		// This and the similar lines that follow pass a no-op members injector and the Application
		// provider. These sources therefore need only the Application and no field injection.
		this.userProvider = AccountDataSource.create(MembersInjectors.noOp(), applicationProvider);
		this.tokenProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
		this.preferenceProvider = CategoryDataSource.create(MembersInjectors.noOp(), applicationProvider);
		this.storageProvider = AuthDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
		this.deviceProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
		this.accountProvider = CommentRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
		this.configProvider = CommentDataSource.create(MembersInjectors.noOp(), applicationProvider);
		this.loggerProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
		this.databaseProvider = AddressDataSource.create(MembersInjectors.noOp(), applicationProvider);
		this.fileProvider = ChannelLocalSource.create(MembersInjectors.noOp(), applicationProvider);
		this.keyValueProvider = LocalAccountFactory.create(MembersInjectors.noOp(), applicationProvider);
		this.httpProvider = GiftLocalSource.create(MembersInjectors.noOp(), applicationProvider);
		this.dynamicProvider = LocalAlbumFactory.create(MembersInjectors.noOp(), applicationProvider);
		this.commentProvider = CacheDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
		this.cacheProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
		this.downloadProvider = BadgeRepoProvider.create(MembersInjectors.noOp(), applicationProvider);
		this.sessionProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
		// Must come after sessionProvider is assigned, because it is this injector's only input.
		this.repositoryInjector = AuthRemoteSource.create(sessionProvider);
		// Combines repositoryInjector with the Application provider, so ApiServiceModule depends
		// on sessionProvider as well.
		this.repositoryProvider = AuthRepoProvider.create(repositoryInjector, applicationProvider);
		this.serviceCacheProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
		this.messageProvider = ChannelDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
		this.settingsProvider = KeyLocalSource.create(MembersInjectors.noOp(), applicationProvider);
		this.userInfoProvider = AuthDataSource.create(MembersInjectors.noOp(), applicationProvider);
		// Takes every source provider assigned above, from userProvider through userInfoProvider.
		// Any that are moved below this line would be passed as null.
		this.dataRepositoryMembersInjector = ApplicationRepository.create(applicationProvider, userProvider, tokenProvider, preferenceProvider, storageProvider, deviceProvider, accountProvider, configProvider, loggerProvider, databaseProvider, fileProvider, keyValueProvider, httpProvider, dynamicProvider, commentProvider, cacheProvider, downloadProvider, repositoryProvider, sessionProvider, serviceCacheProvider, messageProvider, settingsProvider, userInfoProvider);
		// Second adapter of the same kind, for serviceManager(). It also defers the call until
		// get() and rejects a null result.
		this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
			private final AppComponent appComponent;

			@Override
			public RemoteServiceManager get() {
				return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
			}

			{
				this.appComponent = builder.appComponent;
			}
		}
		;
		// AppRepository is created from the service manager and then filled by
		// dataRepositoryMembersInjector, so its twenty-three dependencies all feed into it.
		this.dataRepositoryProvider = AppRepositoryFactory.create(dataRepositoryMembersInjector, serviceManagerProvider);
		this.apiProvider = ChatRepository2.create(serviceManagerProvider);
		// Needs dataRepositoryProvider and apiProvider, so it has to follow both of the lines
		// above.
		this.userRepository2MembersInjector = UserRepository2Injector.create(dynamicProvider, userProvider, dataRepositoryProvider, applicationProvider, apiProvider);
		this.userRepository2Provider = UserRepository2Factory.create(userRepository2MembersInjector, serviceManagerProvider);
		// UserRepository's injector depends only on userRepository2Provider. The chain is
		// UserRepository, then UserRepository2, then AppRepository.
		this.userRepositoryMembersInjector = AlbumDataRepoFactory.create(userRepository2Provider);
		this.userRepositoryProvider = CommentRepository2.create(userRepositoryMembersInjector, serviceManagerProvider);
		this.userDataSourceProvider = LocalRecordFactory.create(MembersInjectors.noOp(), applicationProvider);
		// UserInfoRepository members come from dynamicProvider and databaseProvider. Its factory
		// then adds the service manager and the Application as constructor inputs.
		this.userInfoRepositoryMembersInjector = CommentDataRepoFactory.create(dynamicProvider, databaseProvider);
		this.userInfoRepositoryProvider = UserInfoRepositoryFactory.create(userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
		// BaseDynamicRepository members need userRepository2Provider and three of the
		// Application-only sources.
		this.dynamicRepositoryMembersInjector = FeedRepository.create(userRepository2Provider, applicationProvider, accountProvider, tokenProvider, preferenceProvider);
		this.dynamicRepositoryProvider = CommentRepository.create(dynamicRepositoryMembersInjector, serviceManagerProvider);
		// The seven arguments are matched by position to RemoteStartPresenter_MembersInjector's
		// constructor, whose field names differ from these. For example, dynamicProvider here
		// becomes remoteDataSourceProvider there, and userInfoRepositoryProvider becomes
		// dynamicProvider.
		this.presenterMembersInjector = RemoteStartPresenter_MembersInjector.create(applicationProvider, dataRepositoryProvider, userRepositoryProvider, dynamicProvider, userDataSourceProvider, userInfoRepositoryProvider, dynamicRepositoryProvider);
		// builder.module is not null here, because build refuses to construct the component
		// without it.
		this.viewProvider = RemoteStartModule_ProvideViewFactory.create(builder.module);
		// Each get() on this provider creates a presenter from the module's view and then runs
		// presenterMembersInjector on it.
		this.presenterProvider = RemoteStartPresenter_Factory.create(presenterMembersInjector, viewProvider);
		this.activityMembersInjector = RemoteStartActivityMembersInjector.create(presenterProvider);
	}

	/**
	 * Routes through activityMembersInjector. That injector throws NullPointerException for a null
	 * activity.
	 */
	public void injectActivity(RemoteStartActivity activity) {
		activityMembersInjector.injectMembers(activity);
	}

	/**
	 * Collects the two required dependencies. Both setters must be called before build.
	 */
	public static final class Builder {
		private RemoteStartModule module;
		private AppComponent appComponent;

		private Builder() {
		}


		/**
		 * The module is checked first. If neither value is set, the exception names only
		 * RemoteStartModule.
		 */
		public RemoteStartComponent build() {
			if(module == null){
				throw new IllegalStateException(RemoteStartModule.class.getCanonicalName() + " must be set");
			}
			if(appComponent == null){
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerRemoteStartComponent(this);
		}

		/**
		 * Rejects null at once through checkNotNull. Calling it again replaces the module, and it
		 * returns this so calls can be chained.
		 */
		public Builder module(RemoteStartModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}

		/**
		 * Same rules as module: null is refused here, a second call overwrites the first, and the
		 * builder is returned for chaining.
		 */
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
