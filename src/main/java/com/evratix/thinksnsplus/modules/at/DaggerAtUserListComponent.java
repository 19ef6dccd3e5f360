/*
 * Wires the object graph for the AtUserActivity screen. A Builder must be given an AtUserModule
 * and an AppComponent, and build() then constructs the component. Its initialize step creates
 * every provider and members injector once, reading the Application and RemoteServiceManager from
 * the AppComponent and the view from the module. The providers form a chain: local data sources
 * feed AppRepository, which feeds UserRepository2, which feeds UserRepository. These, together
 * with UserInfoRepository, feed the AtUserPresenter injector, and inject(activity) runs the
 * activity's members injector, which is built on the presenter provider at the end of that chain.
 */
package com.evratix.thinksnsplus.modules.at;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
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

import javax.inject.Provider;

/**
 * No provider built here is wrapped in a caching layer, so whether two get() calls share an
 * instance is decided by each factory's own get(); AtUserPresenterFactory, for one, builds a new
 * presenter every time.
 */
public final class DaggerAtUserListComponent implements AtUserListComponent {
   /**
    * Every field is assigned once, in initialize, and never reassigned. Several names do not match
    * the type held, such as giftLocalSourceProvider holding a FavoriteLocalSource provider, so
    * read the generic type.
    */
   private Provider<RemoteServiceManager> remoteServiceManagerProvider;
   private Provider<AppRepository> appRepositoryProvider;
   private Provider<CoverRepository> coverRepositoryProvider;
   private MembersInjector<UserRepository2> userRepository2MembersInjector;
   private Provider<UserRepository2> userRepository2Provider;
   private MembersInjector<UserRepository> userRepositoryMembersInjector;
   private Provider<UserRepository> userRepositoryProvider;
   private Provider<UserDataSource> userCacheProvider;
   private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
   private Provider<UserInfoRepository> userInfoRepositoryProvider;
   private MembersInjector<AtUserPresenter> atUserPresenterMembersInjector;
   private Provider<AtUserContract.View> viewProvider;
   private Provider<AtUserPresenter> atUserPresenterProvider;
   private MembersInjector<AtUserActivity> atUserActivityMembersInjector;
   /**
    * Provider over the AppComponent's Application, handed to almost every data-source factory
    * below.
    */
   private Provider<Application> application;
   private Provider<AccountSourceFactory> accountSourceFactoryProvider;
   private Provider<LocalDataSource> digLocalFactoryProvider;
   private Provider<ChatDataSource> chatDataSourceProvider;
   private Provider<CacheDataSource> cacheDataSourceProvider;
   private Provider<FileDataSourceModule> imageDataSourceModuleProvider;
   private Provider<CommentDataSource2> commentDataSource2Provider;
   private Provider<ChannelDataSource> channelDataSourceProvider;
   private Provider<ChatRemoteSource> chatRemoteSourceProvider;
   private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;
   private Provider<BadgeLocalSource> channelLocalSourceProvider;
   private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;
   private Provider<FavoriteLocalSource> giftLocalSourceProvider;
   private Provider<LocalDataSource2> localDataSourceProvider;
   private Provider<AlbumRepoProvider> baseRepoModuleProvider;
   private Provider<BaseRepoModule> currencyDataSourceModuleProvider;
   private Provider<CurrencyDataSourceModule> badgeRepoProvider;
   private Provider<CacheModule> cacheModuleProvider;
   private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;
   private Provider<ApiServiceModule> apiServiceModuleProvider;
   private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
   private Provider<BadgeLocalFactory> keyLocalSourceProvider;
   private Provider<CommentRepoProvider> badgeLocalFactoryProvider;
   private Provider<ConfigLocalFactory> userCurrencyRepositoryProvider;
   private MembersInjector<AppRepository> appRepositoryMembersInjector;

   /**
    * Private, so only Builder.build() calls it, and build() has already checked that both the
    * module and the AppComponent are set; initialize can therefore read them without null checks.
    */
   private DaggerAtUserListComponent(final DaggerAtUserListComponent.Builder builder) {
      assert builder != null;
      this.initialize(builder);
   }

   public static DaggerAtUserListComponent.Builder builder() {
      return new DaggerAtUserListComponent.Builder();
   }

   /**
    * Order matters here: each create call stores the provider references it is given, so a field
    * must be assigned before any later line passes it on. The shown factories, such as
    * AtUserPresenterFactory, assert that their arguments are non-null.
    */
   private void initialize(final DaggerAtUserListComponent.Builder builder) {
      this.application = new Factory<Application>() {
         // The AppComponent is read from the builder once, when this factory is created, while
         // Application() is called again on every get(); a null result throws a
         // NullPointerException with the message below.
         private final AppComponent appComponent = builder.appComponent;

         @Override
         public Application get() {
            return Preconditions.checkNotNull(this.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
         }
      };
      // Each of these data-source factories gets a no-op members injector, so nothing is injected
      // beyond construction, plus the Application provider; the resulting providers are all
      // collected into the AppRepository injector further down.
      this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), this.application);
      this.digLocalFactoryProvider = DigLocalFactory.create(MembersInjectors.noOp(), this.application);
      this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), this.application);
      this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), this.application);
      this.imageDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), this.application);
      this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), this.application);
      this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), this.application);
      this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), this.application);
      this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
      this.channelLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), this.application);
      this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
      this.giftLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), this.application);
      this.localDataSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), this.application);
      this.baseRepoModuleProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);
      this.currencyDataSourceModuleProvider = ApiDataSource.create(MembersInjectors.noOp(), this.application);
      this.badgeRepoProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), this.application);
      // cacheModuleProvider is used twice, for the ApiServiceModule members injector next and
      // again directly in the AppRepository injector, so it has to exist first.
      this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), this.application);
      this.apiServiceModuleMembersInjector = AuthRemoteSource.create(this.cacheModuleProvider);
      // ApiServiceModule is the only source in this block whose factory gets a real members
      // injector, which is why that injector is built just before it.
      this.apiServiceModuleProvider = AuthRepoProvider.create(this.apiServiceModuleMembersInjector, this.application);
      this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), this.application);
      this.keyLocalSourceProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);
      this.badgeLocalFactoryProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), this.application);
      // Holds the ConfigLocalFactory factory, whatever the field name says.
      this.userCurrencyRepositoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), this.application);
      // Arguments are positional and must follow AppRepository_MembersInjector.create's parameter
      // order, and every provider passed has to be assigned by this point.
      this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(this.application, this.accountSourceFactoryProvider, this.digLocalFactoryProvider, this.chatDataSourceProvider, this.cacheDataSourceProvider, this.imageDataSourceModuleProvider, this.commentDataSource2Provider, this.channelDataSourceProvider, this.chatRemoteSourceProvider, this.accountDataSourceModuleProvider, this.channelLocalSourceProvider, this.deviceDataSourceModuleProvider, this.giftLocalSourceProvider, this.localDataSourceProvider, this.baseRepoModuleProvider, this.currencyDataSourceModuleProvider, this.badgeRepoProvider, this.apiServiceModuleProvider, this.cacheModuleProvider, this.circleMemberDataSourceProvider, this.keyLocalSourceProvider, this.badgeLocalFactoryProvider, this.userCurrencyRepositoryProvider);
      // Same pattern as the Application factory, but it supplies the RemoteServiceManager, which
      // each repository factory below takes as a constructor input.
      this.remoteServiceManagerProvider = new Factory<RemoteServiceManager>() {
         private final AppComponent appComponent = builder.appComponent;

         @Override
         public RemoteServiceManager get() {
            return Preconditions.checkNotNull(this.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
         }
      };
      // AppRepository needs both its members injector, built from the data sources, and the
      // service manager; its provider in turn feeds UserRepository2 and the presenter.
      this.appRepositoryProvider = AppRepository_Factory.create(this.appRepositoryMembersInjector, this.remoteServiceManagerProvider);
      this.coverRepositoryProvider = CoverRepository_Factory.create(this.remoteServiceManagerProvider);
      // Depends on appRepositoryProvider and coverRepositoryProvider, so both must be created
      // first.
      this.userRepository2MembersInjector = UserRepository2_MembersInjector.create(this.localDataSourceProvider, this.accountSourceFactoryProvider, this.appRepositoryProvider, this.application, this.coverRepositoryProvider);
      this.userRepository2Provider = UserRepository2_Factory.create(this.userRepository2MembersInjector, this.remoteServiceManagerProvider);
      // The repositories chain strictly: UserRepository's injector needs the UserRepository2
      // provider, so these steps cannot be swapped.
      this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(this.userRepository2Provider);
      this.userRepositoryProvider = UserRepository_Factory.create(this.userRepositoryMembersInjector, this.remoteServiceManagerProvider);
      // UserDataSource is used only by the presenter injector, so it is built just before that
      // injector rather than with the other sources.
      this.userCacheProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), this.application);
      // Reuses the LocalDataSource2 and AccountDataSourceModule providers already built for
      // AppRepository.
      this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(this.localDataSourceProvider, this.accountDataSourceModuleProvider);
      this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(this.userInfoRepositoryMembersInjector, this.remoteServiceManagerProvider, this.application);
      // The seven providers go in AtUserPresenter_MembersInjector's constructor order;
      // userRepository2Provider is the same provider object already given to UserRepository's
      // injector, and localDataSourceProvider is likewise shared with the injectors above.
      this.atUserPresenterMembersInjector = AtUserPresenter_MembersInjector.create(this.application, this.appRepositoryProvider, this.userRepositoryProvider, this.localDataSourceProvider, this.userCacheProvider, this.userInfoRepositoryProvider, this.userRepository2Provider);
      // Only stores the module taken from the builder; provideView() is not called until the
      // presenter provider's get() runs.
      this.viewProvider = AtUserViewFactory.create(builder.module);
      this.atUserPresenterProvider = AtUserPresenterFactory.create(this.atUserPresenterMembersInjector, this.viewProvider);
      // Last in the chain: through the presenter provider, the activity injector depends on every
      // provider above.
      this.atUserActivityMembersInjector = AtUserActivity_MembersInjector.create(this.atUserPresenterProvider);
   }

   /**
    * Delegates to the activity's members injector; each time the presenter provider's get() is
    * called along the way, a new presenter with a freshly requested view is built.
    */
   @Override
   public void inject(final AtUserActivity activity) {
      this.atUserActivityMembersInjector.injectMembers(activity);
   }

   /**
    * Both setters must be called before build(); a builder can build more than once, and calling a
    * setter again replaces the earlier value.
    */
   public static final class Builder {
      private AtUserModule module;
      private AppComponent appComponent;

      private Builder() {
      }

      /**
       * The module is checked first, so with neither set the exception names AtUserModule; the
       * message is the type's canonical name followed by " must be set".
       */
      public AtUserListComponent build() {
         if (this.module == null) {
            throw new IllegalStateException(AtUserModule.class.getCanonicalName() + " must be set");
         } else if (this.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
         } else {
            return new DaggerAtUserListComponent(this);
         }
      }

      public DaggerAtUserListComponent.Builder module(final AtUserModule module) {
         // checkNotNull throws a NullPointerException at once on null, so build()'s checks only
         // catch a setter that was never called.
         this.module = Preconditions.checkNotNull(module);
         return this;
      }

      public DaggerAtUserListComponent.Builder appComponent(final AppComponent appComponent) {
         // Same null rule as module(); returning this lets the calls be chained.
         this.appComponent = Preconditions.checkNotNull(appComponent);
         return this;
      }
   }
}
