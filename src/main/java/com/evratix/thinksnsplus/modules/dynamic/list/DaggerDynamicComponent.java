/*
 * Wires a DynamicFragment to its DynamicListPresenter with Dagger providers. A Builder collects a
 * DynamicViewModule and an AppComponent, and the constructor runs initialize once. initialize
 * assigns every provider field in dependency order: the Application and RemoteServiceManager come
 * from the AppComponent, data sources are built on the Application, and repositories are built on
 * those sources plus the service manager. The presenter is then built from the module's view, the
 * repositories and several sources. Injecting a fragment hands it that presenter through a members
 * injector, and the presenter provider is wrapped so one component yields one presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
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
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.cache.ListenerDataSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per dependency in the graph. Fields are assigned only
 * inside initialize, which the constructor runs before returning, so every field is set before
 * inject can be reached.
 */
public final class DaggerDynamicComponent implements DynamicComponent {
  /**
   * Fixed at true, so the constructor's guard condition is always false and never throws;
   * Builder.build, the only caller of the constructor, passes itself.
   */
  private static final boolean assertionsDisabled = true;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  private Provider<Application> applicationProvider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<LocalDownloadFactory> localDownloadFactoryProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<CacheModule> cacheModuleProvider;

  /**
   * Typed as a members injector for ApiServiceModule. It is built from cacheModuleProvider and
   * then passed to AuthRepoProvider.create, which produces authRepoProvider.
   */
  private MembersInjector<ApiServiceModule> authRemoteSourceLazy;

  private Provider<ApiServiceModule> authRepoProvider;

  private MembersInjector<AppRepository> appRepositoryLazy;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private MembersInjector<UserRepository2> userRepository2Lazy;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryLazy;

  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryLazy;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<DynamicListPresenter> dynamicListPresenterLazy;

  private Provider<DynamicContract.View> viewProvider;

  /**
   * The only provider here wrapped in DoubleCheck during initialize, so it hands out a single
   * presenter per component instance.
   */
  private Provider<DynamicListPresenter> dynamicListPresenterProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

  private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<DeviceDataSourceModule> deviceDataSourceModuleProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private Provider<DraftLocalFactory> draftLocalFactoryProvider;

  private MembersInjector<ConfigLocalSource> configLocalSourceLazy;

  private Provider<ConfigLocalSource> configLocalSourceProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryLazy;

  @Override
  public void inject(DynamicFragment object) {
    // Satisfies the DynamicComponent interface by delegating to injectFragment, so both entry
    // points run the same members injector.
    injectFragment(object);
  }

  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing module or
   * AppComponent. initialize must finish here because inject reads the fields it assigns.
   */
  private DaggerDynamicComponent(Builder builder) {  
    if (!assertionsDisabled && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  /**
   * Returns a builder with both required values unset; module and appComponent must both be set
   * before build, or build throws.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  
  /**
   * Assigns each field in dependency order. A create call receives the current value of each field
   * passed to it, so a field still holding Java's default null at that point would be captured as
   * null. For example, appRepositoryProvider must come after serviceManagerProvider and
   * appRepositoryLazy, and userRepositoryProvider after userRepository2Provider, which itself
   * needs appRepositoryProvider.
   */
  private void initialize(final Builder builder) {   
    // Copies builder.appComponent into the anonymous factory's own field once. Each get asks the
    // AppComponent again, and Preconditions.checkNotNull throws with the given message if it
    // returns null.
    this.applicationProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
   
    // MembersInjectors.noOp() is Dagger's injector that injects nothing. These sources therefore
    // get no field injection from this component, and the Application provider is their only
    // input.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Several fields here are filled by factories whose names differ from the field's type, as
    // with DigLocalFactory filling localDataSourceProvider. Follow the create call, not the field
    // name, when tracing where a dependency comes from.
    this.localDataSourceProvider =
        DigLocalFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(
            MembersInjectors.noOp(), applicationProvider);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
   
    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
  
    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.noOp(), this.applicationProvider);

    this.baseRepoModuleProvider =
        ApiDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Must be assigned before the next statement, because AuthRemoteSource.create receives this
    // provider. Its result in turn feeds authRepoProvider.
    this.cacheModuleProvider =
        ApiClientModule.create(
            MembersInjectors.noOp(), applicationProvider);

    this.authRemoteSourceLazy =
        AuthRemoteSource.create(cacheModuleProvider);


  
    this.authRepoProvider =
        AuthRepoProvider.create(
            authRemoteSourceLazy, applicationProvider);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
   
    // Twenty-three providers are passed by position. Their order has to match the parameter order
    // of AppRepository_MembersInjector.create exactly, and swapping two of the same type would compile
    // without error but inject the wrong source.
    this.appRepositoryLazy =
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
            authRepoProvider,
            cacheModuleProvider,
            circleMemberDataSourceProvider,
            badgeLocalFactoryProvider,
            commentRepoProvider,
            configLocalFactoryProvider);

    // Same capture-and-check pattern as applicationProvider. It is assigned here because the
    // repository factories that follow all take it.
    this.serviceManagerProvider = new Factory() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Combines the twenty-three-provider members injector above with the service manager. Every
    // repository built from here down also takes serviceManagerProvider.
    this.appRepositoryProvider =
        AppRepository_Factory.create(
            appRepositoryLazy, serviceManagerProvider);
   
    this.coverRepositoryProvider =
        CoverRepository_Factory.create(serviceManagerProvider);

    // Takes appRepositoryProvider and coverRepositoryProvider, so both must already be assigned;
    // UserRepository2 sits one level above AppRepository in the chain.
    this.userRepository2Lazy =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            appRepositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(
            userRepository2Lazy, serviceManagerProvider);

    // UserRepository's only injected member comes from UserRepository2. That makes the chain run
    // from the sources to AppRepository, then UserRepository2, then UserRepository.
    this.userRepositoryLazy =
        UserRepository_MembersInjector.create(userRepository2Provider);

    this.userRepositoryProvider =
        UserRepository_Factory.create(
            userRepositoryLazy, serviceManagerProvider);

    // Draws on two local sources only, localDataSource2Provider and
    // accountDataSourceModuleProvider, both assigned earlier.
    this.userInfoRepositoryLazy =
        UserInfoRepository_MembersInjector.create(
            localDataSource2Provider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryLazy,serviceManagerProvider,applicationProvider);
   
    this.userDataSourceProvider =
        UserDataSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Six providers for the presenter's injected members. As with the app repository, their order
    // must match the parameter order of DynamicListPresenter_MembersInjector.create.
    this.dynamicListPresenterLazy =
        DynamicListPresenter_MembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            userDataSourceProvider,
            userInfoRepositoryProvider);

    // The only value taken from DynamicViewModule. Builder.build has already ensured
    // builder.module is non-null before this runs.
    this.viewProvider =
        DynamicViewModule_ProvideViewFactory.create(builder.module);

    this.draftLocalFactoryProvider =
        DraftLocalFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // draftLocalFactoryProvider is assigned just above because this injector captures it.
    this.configLocalSourceLazy =
        ListenerDataSource.create(draftLocalFactoryProvider);

    this.configLocalSourceProvider =
        ConfigLocalSource_Factory.create(
            configLocalSourceLazy, applicationProvider);

    this.localDownloadFactoryProvider =
        LocalDownloadFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Reuses userRepository2Provider and three sources that the presenter also receives, so the
    // repository and the presenter draw from the same providers.
    this.baseDynamicRepositoryLazy =
        BaseDynamicRepository_MembersInjector.create(
            userRepository2Provider, applicationProvider,commentDataSource2Provider ,
            localDataSourceProvider,chatDataSourceProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepositoryLazy, serviceManagerProvider);

    // DoubleCheck.provider caches the first object the wrapped factory returns. The first get
    // builds a DynamicListPresenter from its members injector, the view and six other providers. A
    // second get on the same component returns that same object instead of building another.
    this.dynamicListPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            DynamicListPresenter_Factory.create(
                dynamicListPresenterLazy,
                viewProvider,
                configLocalSourceProvider,
                localDataSourceProvider,
                commentDataSource2Provider,
                localDownloadFactoryProvider,
                chatDataSourceProvider,
                baseDynamicRepositoryProvider));

    // Built last because it needs the cached presenter provider assigned just above.
    this.dynamicFragmentMembersInjector =
        DynamicFragment_MembersInjector.create(dynamicListPresenterProvider);
  }

  /**
   * Public as well as reachable through inject. It can never see unassigned fields, since
   * initialize runs inside the constructor.
   */
  public void injectFragment(DynamicFragment fragment) {
    dynamicFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. The setters reject null immediately, and build rejects any
   * value that was never set.
   */
  public static final class Builder {
   
    private DynamicViewModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks module first, then appComponent. newBuilder().module(m).build() throws
     * IllegalStateException with "com.evratix.thinksnsplus.base.AppComponent must be set"; with
     * neither set, the message names DynamicViewModule instead. Each successful call constructs a
     * fresh component with its own providers, so components do not share a presenter.
     */
    public DynamicComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            DynamicViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicComponent(this);
    }

    // The share module is only null-checked; this component does not use it.
    @Deprecated
    public Builder shareModule(ShareModule shareModule) {
      Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder module(DynamicViewModule module) {
      // checkNotNull rejects null here at the call rather than leaving it for build; calling this
      // again replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

   
    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection as module; the stored component later supplies the
      // Application and RemoteServiceManager to every provider.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
