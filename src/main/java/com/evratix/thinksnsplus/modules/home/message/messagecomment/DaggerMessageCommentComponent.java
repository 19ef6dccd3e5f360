/*
 * Builds the object graph that gives a MessageCommentActivity its presenter, from a
 * MessageCommentPresenterModule and an AppComponent. Builder checks both inputs, and the private
 * constructor runs initialize once, which creates every provider and injector in dependency order
 * and keeps them in fields. Application and RemoteServiceManager come from the AppComponent. Data
 * sources are built on the application, repositories on those and on the service manager, and the
 * presenter on nine of them plus the view from the module. inject then passes the activity to the
 * finished activity injector.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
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
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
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
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository3;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.MessageRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageCommentComponent implements MessageCommentComponent {
  /**
   * Set true in the static block, so the constructor's assert never fails; build() always passes
   * its own Builder anyway.
   */
  private static final boolean $assertionsOff;

  /**
   * Asks the AppComponent on each get(). Most data source factories below take it as their only
   * dependency besides a no-op injector.
   */
  private Provider<Application> applicationProvider;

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

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> applicationRepositoryProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  private Provider<CacheModule> cacheModuleProvider;

  /**
   * Built from cacheModuleProvider and passed to the ApiServiceModule factory. It is the one
   * injector other than MembersInjectors.noOp() that a data-source factory receives here.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  /**
   * Holds the MembersInjector<AppRepository> that gathers 23 data-source providers; initialize
   * combines it with serviceManagerProvider to make repositoryProvider.
   */
  private MembersInjector<AppRepository> appRepositoryFactory;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  /**
   * Feeds both the UserRepository2 injector and the presenter injector.
   */
  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2Injector;

  /**
   * Used three times: by the UserRepository injector, the BaseDynamicRepository injector and the
   * presenter injector.
   */
  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Made by MessageRepoFactory from serviceManagerProvider alone, with no data source input.
   */
  private Provider<CommentRepository3> commentRepository3Provider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  static {
    // Because of this, the constructor's assert can never fail.
    $assertionsOff = true;
  }

  /**
   * Private, so only Builder.build() can create a component, and it has already rejected an unset
   * module or AppComponent. All wiring finishes in initialize before the constructor returns.
   */
  private DaggerMessageCommentComponent(Builder builder) {  
    assert builder != null || $assertionsOff;
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call; module and appComponent must both be set before build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order is a dependency order. Each create call receives the current value of the
   * provider fields passed to it, so a field passed before it is assigned would arrive as null and
   * stay null inside the dependent. For example, serviceManagerProvider is assigned before
   * AppRepository_Factory.create so that repositoryProvider receives it.
   */
  private void initialize(final Builder builder) {  this.applicationProvider = new Factory<Application>(){
      // Read once when the anonymous factory is created, so calling appComponent() on the Builder
      // after build() does not change this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        // Runs on every get() with no caching; a null from the AppComponent becomes a
        // NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    }

// Data sources come first. Each factory here receives MembersInjectors.noOp() and
// applicationProvider, except the ApiServiceModule factory, which receives the injector made from
// cacheModuleProvider; so cacheModuleProvider and then apiServiceModuleMembersInjector must be set
// before it. All of them must exist before AppRepository_MembersInjector.create takes them. The
// service manager factory that follows works like the Application one, but calls
// appComponent.serviceManager().
;this.accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);this.localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);this.chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);this.cacheDataSourceProvider = CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);this.fileDataSourceModuleProvider = ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);this.commentDataSource2Provider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);this.channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);this.chatRemoteSourceProvider = ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);this.accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);this.badgeLocalSourceProvider = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);this.deviceDataSourceModuleProvider = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);this.favoriteLocalSourceProvider = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);this.localDataSource2Provider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);this.applicationRepositoryProvider = ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);this.currencyDataSourceModuleProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);this.cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(),applicationProvider);this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);this.apiServiceModuleProvider = AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);this.circleMemberDataSourceProvider = DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);this.badgeLocalFactoryProvider = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);this.configLocalFactoryProvider = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);this.appRepositoryFactory = AppRepository_MembersInjector.create(applicationProvider, accountSourceFactoryProvider, localDataSourceProvider, chatDataSourceProvider, cacheDataSourceProvider, fileDataSourceModuleProvider, commentDataSource2Provider, channelDataSourceProvider, chatRemoteSourceProvider, accountDataSourceModuleProvider, badgeLocalSourceProvider, deviceDataSourceModuleProvider, favoriteLocalSourceProvider, localDataSource2Provider, albumRepoProvider, applicationRepositoryProvider, currencyDataSourceModuleProvider, apiServiceModuleProvider, cacheModuleProvider, circleMemberDataSourceProvider, badgeLocalFactoryProvider, commentRepoProvider, configLocalFactoryProvider);this.serviceManagerProvider = new Factory<RemoteServiceManager>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {  
        // Asks the AppComponent each time, like the Application factory; every repository factory
        // assigned after this point depends on this provider.
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    }

// Repository chain. AppRepository and CoverRepository feed the UserRepository2 injector, and
// UserRepository2 then feeds the UserRepository injector, the BaseDynamicRepository injector and
// the presenter injector. The presenter injector takes nine providers in
// MessageCommentPresenter_MembersInjector's parameter order. Only the presenter provider is
// wrapped in DoubleCheck.provider, so every get() on it within this component returns the same
// presenter. The activity injector, built last, reads from that cached provider.
;this.repositoryProvider = AppRepository_Factory.create(appRepositoryFactory, serviceManagerProvider);this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);this.userRepository2Injector = UserRepository2_MembersInjector.create(localDataSource2Provider, accountSourceFactoryProvider, repositoryProvider, applicationProvider, coverRepositoryProvider);this.userRepository2Provider = UserRepository2_Factory.create(userRepository2Injector, serviceManagerProvider);this.userRepositoryInjector = UserRepository_MembersInjector.create(userRepository2Provider);this.userRepositoryProvider = UserRepository_Factory.create(userRepositoryInjector, serviceManagerProvider);this.userDataSourceProvider = UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);this.userInfoRepositoryInjector = UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryInjector, serviceManagerProvider, applicationProvider);this.commentRepository3Provider = MessageRepoFactory.create(serviceManagerProvider);this.baseDynamicRepositoryInjector = BaseDynamicRepository_MembersInjector.create(userRepository2Provider, applicationProvider, commentDataSource2Provider, localDataSourceProvider, chatDataSourceProvider);this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(baseDynamicRepositoryInjector, serviceManagerProvider);this.messageCommentPresenterInjector = MessageCommentPresenter_MembersInjector.create(applicationProvider, repositoryProvider, userRepositoryProvider, localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider, userRepository2Provider, commentRepository3Provider, baseDynamicRepositoryProvider);this.viewProvider = MessageCommentViewFactory.create(builder.module);this.messageCommentPresenterProvider = DoubleCheck.provider(MessageCommentPresenter_Factory.create(messageCommentPresenterInjector, viewProvider));this.messageCommentActivityInjector = MessageCommentActivity_MembersInjector.create(messageCommentPresenterProvider);}


  /**
   * Declared by MessageCommentComponent; forwards to injectActivity.
   */
  @Override
  public void inject(MessageCommentActivity activity) {  
    injectActivity(activity);
  }

  /**
   * Declared here but, like the fields above, assigned in initialize; these four form the
   * presenter and activity end of the graph.
   */
  private MembersInjector<MessageCommentPresenter> messageCommentPresenterInjector;

  /**
   * Made by MessageCommentViewFactory from builder.module; this is the only provider here that
   * uses the module.
   */
  private Provider<MessageCommentContract.View> viewProvider;

  /**
   * Caches the presenter per component instance through DoubleCheck, so every activity injected by
   * one component gets the same presenter.
   */
  private Provider<MessageCommentPresenter> messageCommentPresenterProvider;

  private MembersInjector<MessageCommentActivity> messageCommentActivityInjector;

  /**
   * Public counterpart of inject. It relies on messageCommentActivityInjector, which the private
   * constructor always assigns through initialize.
   */
  public void injectActivity(MessageCommentActivity instance) {  
    messageCommentActivityInjector.injectMembers(instance);
  }

  /**
   * Collects the two inputs. Each setter returns the Builder for chaining and can be called again
   * to replace its value before build().
   */
  public static final class Builder {
    private MessageCommentPresenterModule module;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Checks module before appComponent, so with both unset the exception names
     * MessageCommentPresenterModule. Each call builds a new component with its own providers, so
     * two components built from one Builder do not share a cached presenter.
     */
    public MessageCommentComponent build() {  
      if(module == null) {  
      throw new IllegalStateException(MessageCommentPresenterModule.class.getCanonicalName() + " must be set");
    }

      if(appComponent == null) {  
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }

      return new DaggerMessageCommentComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so build() reports an unset module
     * only when this setter was never called.
     */
    public Builder module(MessageCommentPresenterModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null check as module(); the value is later read by the two anonymous factories in
     * initialize.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
