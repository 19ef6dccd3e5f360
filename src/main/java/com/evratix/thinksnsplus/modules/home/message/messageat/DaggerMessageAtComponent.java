/*
 * Wires together the data sources, repositories and presenter for MessageAtActivity. The Builder
 * collects a MessageAtModule and an AppComponent, and build() checks that both are present. The
 * constructor then runs initialize once, which fills every provider and injector field in
 * dependency order. The Application and RemoteServiceManager come from the AppComponent, and most
 * data sources are made from the application provider alone. Repositories are layered on those
 * sources, and the presenter provider combines the presenter injector with the module's view.
 * inject hands the activity to the last injector in that chain, and because fields are written
 * only in initialize, the graph does not change after construction.
 */
package com.evratix.thinksnsplus.modules.home.message.messageat;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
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
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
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
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository3;
import com.evratix.thinksnsplus.data.source.repository.MessageRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component wiring the data sources, repositories and presenter for {@link MessageAtActivity}.
 */
public final class DaggerMessageAtComponent implements MessageAtComponent {
  /**
   * Set to true in the static block, so the guard `!$assertionsOff && builder == null` in the
   * constructor is always false and never throws; build() is the only caller and always passes
   * itself.
   */
  private static final boolean $assertionsOff;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CacheModule> cacheModuleProvider;

  /**
   * Injector for ApiServiceModule, built from cacheModuleProvider; unlike the other data-source
   * factories, which get MembersInjectors.noOp(), the ApiServiceModule factory receives this one.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

  private Provider<CommentDataSource2> commentLocalSourceProvider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<LocalDataSource2> localUserSourceProvider;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<CoverRepository> coverRepositoryProvider;

  /**
   * Despite the chat prefix, this is typed for UserRepository and is built from
   * userRepositoryProvider alone.
   */
  private MembersInjector<UserRepository> chatRepositoryMembersInjector;

  private MembersInjector<UserRepository2> userRepositoryMembersInjector;

  private Provider<UserRepository> chatRepositoryProvider;

  private Provider<UserRepository2> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<CommentRepository3> commentInfoRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<MessageAtPresenter> messageAtPresenterMembersInjector;

  private Provider<MessageAtContract.View> provideViewProvider;

  private Provider<MessageAtPresenter> providePresenterProvider;

  private MembersInjector<MessageAtActivity> messageAtActivityMembersInjector;

  static {
    $assertionsOff = true;
  }

  /**
   * Entry point declared by MessageAtComponent; it only delegates to injectActivity, so both paths
   * run the same injector.
   */
  @Override
  public void inject(MessageAtActivity messageAtActivity) {
    injectActivity(messageAtActivity);
  }

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both the module
   * and the AppComponent are set before initialize runs.
   */
  private DaggerMessageAtComponent(Builder builder) {
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder on each call, so builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current value of the fields passed to it, so
   * a provider or injector must be assigned above the line that passes it on, or a null is handed
   * in. For example, cacheModuleProvider is set before AuthRemoteSource.create reads it, and
   * serviceManagerProvider is set before AppRepository_Factory.create.
   */
  private void initialize(final Builder builder) {

    // Adapts the parent AppComponent into a provider: the component reference is read from the
    // builder once, when this factory is created, and every get() asks it again for the
    // Application, throwing NullPointerException with the given message if it returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                component.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each local source from here on gets a no-op members injector plus the application provider,
    // so this graph injects no fields into them and gives them only the Application.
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

    this.commentLocalSourceProvider =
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

    this.localUserSourceProvider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Assigned ahead of AuthRemoteSource.create, two steps below, because that call takes this
    // field's current value.
    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceModuleMembersInjector =
        AuthRemoteSource.create(cacheModuleProvider);

    // The only data-source factory here that is given a real injector rather than
    // MembersInjectors.noOp().
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // AppRepository's injector takes 23 providers by position, so adding or moving a source means
    // keeping this argument list in the parameter order that AppRepository_MembersInjector.create
    // declares.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceModuleProvider,
            commentLocalSourceProvider,
            channelDataSourceProvider,
            chatRemoteSourceProvider,
            accountDataSourceModuleProvider,
            badgeLocalSourceProvider,
            deviceDataSourceModuleProvider,
            favoriteLocalSourceProvider,
            localUserSourceProvider,
            albumRepoProvider,
            baseRepoModuleProvider,
            currencyDataSourceModuleProvider,
            apiServiceModuleProvider,
            cacheModuleProvider,
            circleMemberDataSourceProvider,
            badgeLocalFactoryProvider,
            commentRepoProvider,
            configLocalFactoryProvider);


    // Second adapter over the AppComponent, for RemoteServiceManager; like the Application
    // adapter, it asks the component again on every get() and rejects a null result.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                component.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Repositories start here, and each factory pairs an injector with serviceManagerProvider,
    // which is why that adapter is set up just above.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    // CoverRepository needs no injector, only the service manager.
    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 depends on appRepositoryProvider and coverRepositoryProvider, so both must
    // already be assigned.
    this.userRepositoryMembersInjector =
        UserRepository2_MembersInjector.create(
            localUserSourceProvider,
            accountSourceFactoryProvider,
            appRepositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.userRepositoryProvider =
        UserRepository2_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);

    // Fed only the UserRepository2 provider, so it must follow the assignment just above.
    this.chatRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepositoryProvider);

    this.chatRepositoryProvider =
        UserRepository_Factory.create(chatRepositoryMembersInjector, serviceManagerProvider);

    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Shares the LocalDataSource2 provider with UserRepository2 and the presenter, and adds the
    // account data source.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localUserSourceProvider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector,
            serviceManagerProvider,
            applicationProvider);

    // The CommentRepository3 provider comes from MessageRepoFactory and needs only the service
    // manager.
    this.commentInfoRepositoryProvider = MessageRepoFactory.create(serviceManagerProvider);

    // Reuses providers already built for other parts of the graph, including the UserRepository2
    // provider and three local sources.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            userRepositoryProvider,
            applicationProvider,
            commentLocalSourceProvider,
            localDataSourceProvider,
            chatDataSourceProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepositoryMembersInjector,
            serviceManagerProvider);

    // The presenter's injector takes nine providers, from the Application through
    // BaseDynamicRepository, and all of them are assigned above, so this step has to stay near the
    // end.
    this.messageAtPresenterMembersInjector =
        MessageAtPresenter_MembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            chatRepositoryProvider,
            localUserSourceProvider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            userRepositoryProvider,
            commentInfoRepositoryProvider,
            baseDynamicRepositoryProvider);

    // The only step that reads messageAtModule, which build() guarantees is non-null.
    this.provideViewProvider =
        MessageAtModule_ProvideViewFactory.create(builder.messageAtModule);

    // Combines the presenter injector with the view provider, so the view provider must be set up
    // first.
    this.providePresenterProvider =
        MessageAtModule_ProvidePresenterFactory.create(
            messageAtPresenterMembersInjector, provideViewProvider);

    // Last step: the activity injector needs only the presenter provider, and inject() uses
    // nothing else from this graph.
    this.messageAtActivityMembersInjector =
        MessageAtActivityMembersInjector.create(providePresenterProvider);
  }

  /**
   * Public form of inject(); a null activity is rejected inside the injector with
   * NullPointerException.
   */
  public void injectActivity(MessageAtActivity messageAtActivity) {
    messageAtActivityMembersInjector.injectMembers(messageAtActivity);
  }

  /**
   * Collects the two inputs the graph cannot make itself; the setters can be called in either
   * order, and a later call replaces the earlier value.
   */
  public static final class Builder {
    private MessageAtModule messageAtModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type, and checks the module before the
     * AppComponent, so with neither set the message names MessageAtModule.
     */
    public MessageAtComponent build() {
      if (messageAtModule == null) {
        throw new IllegalStateException(
            MessageAtModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageAtComponent(this);
    }

    /**
     * A null argument throws here, via Preconditions.checkNotNull, and leaves the field unset.
     */
    public Builder messageAtModule(MessageAtModule messageAtModule) {
      this.messageAtModule = Preconditions.checkNotNull(messageAtModule);
      return this;
    }

    /**
     * A null argument throws at once rather than surfacing later as the "must be set" error from
     * build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
