/*
 * Wires the object graph for the message screen and uses it to fill a MessageCenterFragment. A
 * Builder must receive both a MessageModule and an AppComponent, and build passes them to the
 * private constructor, which runs initialize exactly once. initialize takes the Application and
 * RemoteServiceManager from the AppComponent and builds the data sources from the application
 * provider. It then builds the repositories on top of those sources, then the MessagePresenter and
 * the view from the module, and finally the fragment injector. The order of assignments in
 * initialize matters because each create call captures fields assigned earlier, and a field read
 * before its assignment would be captured as null.
 */
package com.evratix.thinksnsplus.modules.home.message;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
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
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageDataRepository;
import com.evratix.thinksnsplus.data.source.repository.MessageDataRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageDataRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Root dependency of the graph: most factories in initialize take only this provider, so it must
   * be assigned first.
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
  private Provider<BaseRepoModule> baseRepoModuleProvider;
  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;
  private Provider<CacheModule> cacheModuleProvider;
  /**
   * Members injector for ApiServiceModule built from cacheModuleProvider, unlike the no-op
   * injectors given to the other sources.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleInjector;
  private Provider<ApiServiceModule> apiServiceModuleProvider;
  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;
  private Provider<CommentRepoProvider> commentRepoProvider;
  private Provider<ConfigLocalFactory> configLocalFactoryProvider;
  private MembersInjector<AppRepository> appRepositoryInjector;
  private Provider<RemoteServiceManager> serviceManagerProvider;
  private Provider<AppRepository> repositoryProvider;
  private Provider<CoverRepository> coverRepositoryProvider;
  private MembersInjector<UserRepository2> userRepository2Injector;
  private Provider<UserRepository2> userRepository2Provider;
  private MembersInjector<UserRepository> userRepositoryInjector;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<UserDataSource> userDataSourceProvider;
  private MembersInjector<UserInfoRepository> userInfoRepositoryInjector;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  /**
   * Despite the field names, these two fields build MessageDataRepository, and the two
   * messageRepository fields below build the MessagePresenter.
   */
  private MembersInjector<MessageDataRepository> aggregateRepositoryInjector;
  private Provider<MessageDataRepository> aggregateRepositoryProvider;
  private MembersInjector<MessagePresenter> messageRepositoryInjector;
  private Provider<MessageContract.View> viewProvider;
  private Provider<MessagePresenter> messageRepositoryProvider;
  private MembersInjector<MessageCenterFragment> messageCenterInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or component,
   * so initialize can read both builder fields directly.
   */
  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: call messageModule and appComponent on the returned Builder, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies builder.appComponent into its own field when the anonymous factory is created, so
    // replacing the component on the builder after build does not reach this provider.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Asks the AppComponent again on every get(); a null Application throws
            // NullPointerException with this message instead of flowing into the data sources.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // MembersInjectors.noOp() gives these sources no field injection after construction; each one
    // depends only on the application provider.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // cacheModuleProvider must exist before the ApiServiceModule injector that reads it, and that
    // injector must exist before apiServiceModuleProvider; cacheModuleProvider is also handed to
    // appRepositoryInjector directly.
    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    this.apiServiceModuleInjector =
        AuthRemoteSource.create(cacheModuleProvider);
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleInjector, applicationProvider);
    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Gathers every data-source provider assigned above, which is why it comes after all of them;
    // the injector is applied to each AppRepository that repositoryProvider produces.
    this.appRepositoryInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceModuleProvider,
            commentDataSource2Provider,
            channelDataSourceProvider,
            chatRemoteSourceProvider,
            accountDataSourceModuleProvider,
            badgeLocalSourceProvider,
            deviceDataSourceModuleProvider,
            favoriteLocalSourceProvider,
            localDataSource2Provider,
            albumRepoProvider,
            baseRepoModuleProvider,
            currencyDataSourceModuleProvider,
            apiServiceModuleProvider,
            cacheModuleProvider,
            circleMemberDataSourceProvider,
            badgeLocalFactoryProvider,
            commentRepoProvider,
            configLocalFactoryProvider);
    // Same null-rejecting wrapper as applicationProvider, here for the RemoteServiceManager; it
    // only has to be assigned before the first repository factory that uses it.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every repository factory from here on receives serviceManagerProvider, with its other
    // dependencies coming through a members injector.
    this.repositoryProvider =
        AppRepository_Factory.create(appRepositoryInjector, serviceManagerProvider);
    this.coverRepositoryProvider =
        CoverRepository_Factory.create(serviceManagerProvider);
    // Starts the dependency chain repositoryProvider and coverRepositoryProvider, then
    // UserRepository2, then UserRepository, so these assignments must stay in this order.
    this.userRepository2Injector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            repositoryProvider,
            applicationProvider,
            coverRepositoryProvider);
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2Injector, serviceManagerProvider);
    this.userRepositoryInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryInjector, serviceManagerProvider);
    // Read only by the presenter injector below, so it just has to be assigned before that
    // injector.
    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoRepositoryInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryInjector, serviceManagerProvider, applicationProvider);
    // Needs both userRepository2Provider and userInfoRepositoryProvider, so it must follow both of
    // them.
    this.aggregateRepositoryInjector =
        MessageDataRepository_MembersInjector.create(
            applicationProvider,
            userRepository2Provider,
            localDataSource2Provider,
            userInfoRepositoryProvider);
    this.aggregateRepositoryProvider =
        MessageDataRepository_Factory.create(aggregateRepositoryInjector, serviceManagerProvider);
    // Combines the application, repository and data-source providers with the three repository
    // chains built above; the result is applied to each presenter the factory creates.
    this.messageRepositoryInjector =
        MessagePresenter_MembersInjector.create(
            applicationProvider,
            repositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            aggregateRepositoryProvider,
            userRepository2Provider);
    // The view comes from the MessageModule that build required, so builder.messageModule is never
    // null here.
    this.viewProvider = MessageModule_ProvideViewFactory.create(builder.messageModule);
    // This is the only binding wrapped by dagger.internal.DoubleCheck.a. Unlike the unwrapped providers, it
    // hands out a single presenter instance for each component rather than a new one per get().
    this.messageRepositoryProvider =
        dagger.internal.DoubleCheck.provider(MessagePresenter_Factory.create(messageRepositoryInjector, viewProvider));
    // Assigned last because it needs the cached presenter provider, so every fragment injected
    // through one component receives the same MessagePresenter.
    this.messageCenterInjector =
        MessageCenterFragmentMembersInjector.create(messageRepositoryProvider, userRepository2Provider, localDataSource2Provider);
  }

  @Override
  public void inject(MessageCenterFragment messageFragmentInjector) {
    messageCenterInjector.injectMembers(messageFragmentInjector);
  }

  /**
   * Both fields start null, and build refuses to proceed until each one has been set.
   */
  public static final class Builder {
    private MessageModule messageModule;
    private AppComponent appComponent;

    private Builder() {}

    public MessageComponent build() {
      // For example, calling build after only appComponent(...) throws IllegalStateException with
      // MessageModule's canonical name followed by " must be set".
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      // A null argument fails here with NullPointerException rather than later in build; calling
      // the setter again replaces the earlier module, and returning this allows chaining.
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rule as messageModule: null is rejected at once, a repeat call overwrites the
      // previous value, and the builder is returned for chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
