/*
 * Assembles everything the group-name editing screen needs and injects it into an
 * EditGroupNameActivity. A Builder collects an EditGroupNameModule and an AppComponent, and
 * build() refuses to continue unless both are set. The private constructor then runs initialize
 * once, which turns the Application and RemoteServiceManager from the AppComponent into providers
 * and wires data-source factories over the Application. Those feed members injectors and factories
 * for AppRepository, UserRepository2, UserRepository and UserInfoRepository, which in turn feed
 * the presenter's injector. inject or injectActivity finally hands the activity to an injector
 * that pulls a presenter from presenterProvider.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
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
 * Every provider and injector field is assigned only in initialize, once per component, and no
 * method reassigns it later.
 */
public final class DaggerEditGroupNameComponent implements EditGroupNameComponent {
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountSourceProvider;

  private Provider<LocalDataSource> localSourceProvider;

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
   * ApiServiceModule is the one source here with a real members injector: it is created from
   * cacheModuleProvider, so each ApiServiceModule also receives a CacheModule after construction.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> remoteSourceProvider;

  private MembersInjector<UserRepository2> membersInjectorProvider;

  private Provider<UserRepository2> groupProvider;

  private MembersInjector<UserRepository> groupMembersInjector;

  private Provider<UserRepository> groupRepositoryProvider;

  private Provider<UserDataSource> chatProvider;

  private MembersInjector<UserInfoRepository> conversationMembersInjector;

  private Provider<UserInfoRepository> conversationProvider;

  private MembersInjector<EditGroupNamePresenter> presenterMembersInjector;

  private Provider<EditGroupNameContract.View> viewProvider;

  private Provider<EditGroupNamePresenter> presenterProvider;

  private MembersInjector<EditGroupNameActivity> activityMembersInjector;

  /**
   * The cast throws ClassCastException for any argument that is not an EditGroupNameActivity. A
   * null argument passes the cast, and EditGroupNameActivityMembersInjector then rejects it with
   * NullPointerException.
   */
  @Override
  public void inject(Object activity) {
    injectActivity((EditGroupNameActivity) activity);
  }

  /**
   * Only Builder.build calls this, and only after checking that both builder fields are non-null,
   * so initialize can read them without further checks. The assert only runs when the JVM has
   * assertions enabled.
   */
  private DaggerEditGroupNameComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives providers assigned on earlier lines, and a field
   * that is not yet assigned is still null. Moving a line above the providers it uses would hand
   * that null to the factory or injector.
   */
  private void initialize(final Builder builder) {
    // The AppComponent is read from the builder once, when this factory is built. Each get() then
    // asks the AppComponent again, and Preconditions.checkNotNull turns a null answer into a
    // NullPointerException carrying the message below.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // This line and the ones that follow pass MembersInjectors.noOp(), which does nothing after
    // construction, so these sources receive only the Application passed to their factory. The
    // factory class does not always share the type's name: LocalDataSource comes from
    // DigLocalFactory.create, and FileDataSourceModule comes from ImageDataSourceModule.create.
    this.accountSourceProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);
    this.localSourceProvider =
        DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), applicationProvider);
    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), applicationProvider);
    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);
    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);
    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);
    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);
    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), applicationProvider);
    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), applicationProvider);
    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), applicationProvider);
    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), applicationProvider);
    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), applicationProvider);
    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), applicationProvider);
    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), applicationProvider);
    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), applicationProvider);
    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), applicationProvider);
    // cacheModuleProvider must already be set when this line runs, because the ApiServiceModule
    // injector captures it here. apiServiceModuleProvider then builds each ApiServiceModule with
    // the Application and applies that injector.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModuleProvider);
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);
    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);
    // The field names from here on do not match their types. The types are what count: this one
    // provides BadgeLocalFactory, the next CommentRepoProvider, then ConfigLocalFactory.
    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), applicationProvider);
    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), applicationProvider);
    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), applicationProvider);
    // The AppRepository injector takes 23 providers, and every one of them is assigned above this
    // point. apiServiceModuleProvider is passed before cacheModuleProvider in the argument list,
    // even though they were created in the opposite order.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceProvider,
            localSourceProvider,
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
    // The service manager is only wired here, after the AppRepository injector, which does not
    // take it. It must still come before the four repository factories below, because each of them
    // takes it.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // AppRepository instances are constructed with the RemoteServiceManager, and the 23-provider
    // injector above then fills their members.
    this.repositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);
    this.remoteSourceProvider =
        CoverRepository_Factory.create(serviceManagerProvider);
    // The UserRepository2 injector takes repositoryProvider, so injecting a UserRepository2
    // involves an AppRepository as well. The chain runs UserRepository, then UserRepository2, then
    // AppRepository.
    this.membersInjectorProvider =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceProvider,
            repositoryProvider,
            applicationProvider,
            remoteSourceProvider);
    this.groupProvider =
        UserRepository2_Factory.create(membersInjectorProvider, serviceManagerProvider);
    // UserRepository gets only one injected dependency, the UserRepository2 from groupProvider, on
    // top of the RemoteServiceManager its factory passes in.
    this.groupMembersInjector = UserRepository_MembersInjector.create(groupProvider);
    this.groupRepositoryProvider =
        UserRepository_Factory.create(groupMembersInjector, serviceManagerProvider);
    this.chatProvider =
        UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);
    // UserInfoRepository is built with the RemoteServiceManager and the Application, then injected
    // with LocalDataSource2 and AccountDataSourceModule.
    this.conversationMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.conversationProvider =
        UserInfoRepository_Factory.create(
            conversationMembersInjector, serviceManagerProvider, applicationProvider);
    // The presenter is injected with UserRepository through groupRepositoryProvider, not with
    // UserRepository2 directly. It also takes the Application, AppRepository, LocalDataSource2,
    // UserDataSource and UserInfoRepository.
    this.presenterMembersInjector =
        EditGroupNamePresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            groupRepositoryProvider,
            localDataSource2Provider,
            chatProvider,
            conversationProvider);
    // The module is captured from the builder at this point, and build() has already made sure it
    // is non-null.
    this.viewProvider = EditGroupNameViewProvider.create(builder.editGroupNameModule);
    this.presenterProvider =
        EditGroupNamePresenterProvider.create(presenterMembersInjector, viewProvider);
    // The activity injector keeps the presenter provider rather than a single presenter, so what
    // the activity receives is decided at each injection.
    this.activityMembersInjector =
        EditGroupNameActivityMembersInjector.create(presenterProvider);
  }

  /**
   * This typed entry point skips the cast that inject(Object) performs, and inject(Object)
   * delegates to it.
   */
  public void injectActivity(EditGroupNameActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once with NullPointerException. Calling a setter twice keeps the
   * last value. The built component copies the module and AppComponent into its providers during
   * initialize, so changing this builder afterwards does not affect a component that was already
   * built. Each build() call creates a new component with its own providers.
   */
  public static final class Builder {
    private EditGroupNameModule editGroupNameModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. If neither value was set, the IllegalStateException names
     * EditGroupNameModule.
     */
    public EditGroupNameComponent build() {
      if (editGroupNameModule == null) {
        throw new IllegalStateException(EditGroupNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditGroupNameComponent(this);
    }

    public Builder editGroupNameModule(EditGroupNameModule editGroupNameModule) {
      this.editGroupNameModule = Preconditions.checkNotNull(editGroupNameModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
