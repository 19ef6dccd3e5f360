/*
 * Wires the object graph for the message-group screen. initialize starts from two inputs: the
 * Application and RemoteServiceManager taken from the parent AppComponent, and the view supplied
 * by MessageGroupModule. On top of these it layers data-source, repository and presenter
 * providers, each built from providers assigned earlier in the method. Most repositories come as a
 * pair, a members injector plus a factory created from it and serviceManager. The presenter
 * provider is memoized, so an activity injected through inject gets the one presenter this
 * component owns, and a component can only be made through builder() with both inputs set.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.UnitSource;
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageGroupComponent implements MessageGroupComponent {
  /**
   * Every data-source provider below takes this as its only dependency besides its no-op injector.
   */
  private Provider<Application> application;

  /**
   * Holds AccountSourceFactory, not AccountDataSourceModule (that is accountDataSourceModule2);
   * both go to AppRepository's injector, this one also to UserRepository2's and the other to
   * UserInfoRepository's.
   */
  private Provider<AccountSourceFactory> accountDataSourceModule;

  private Provider<ChatDataSource> chatDataSource;

  private Provider<LocalDataSource> localDataSource;

  private Provider<CacheDataSource> cacheDataSource;

  private Provider<FileDataSourceModule> fileDataSourceModule;

  private Provider<CommentDataSource2> commentDataSource2;

  private Provider<ChannelDataSource> channelDataSource;

  private Provider<ChatRemoteSource> chatRemoteSource;

  private Provider<AccountDataSourceModule> accountDataSourceModule2;

  private Provider<BadgeLocalSource> badgeLocalSource;

  private Provider<DeviceDataSourceModule> deviceDataSourceModule;

  private Provider<FavoriteLocalSource> favoriteLocalSource;

  private Provider<LocalDataSource2> localDataSource2;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> baseRepoModule;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModule;

  private Provider<CacheModule> cacheModule;

  /**
   * Members injectors are kept in fields next to their providers because the matching factory is
   * created from the injector.
   */
  private dagger.MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModule;

  private Provider<CircleMemberDataSource> circleMemberDataSource;

  private Provider<BadgeLocalFactory> badgeLocalFactory;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactory;

  private dagger.MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Each of the six repository factories receives this provider as a constructor input.
   */
  private Provider<RemoteServiceManager> serviceManager;

  private Provider<AppRepository> appRepository;

  private Provider<CoverRepository> coverRepository;

  private dagger.MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2;

  private dagger.MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepository;

  private Provider<UserDataSource> userDataSource;

  private dagger.MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepository;

  private Provider<ThemeSource> themeSource;

  private dagger.MembersInjector<GroupRepository> groupRepositoryMembersInjector;

  private Provider<GroupRepository> groupRepository;

  private dagger.MembersInjector<MessageGroupPresenter> messageGroupPresenterMembersInjector;

  private Provider<MessageGroupContract.View> getViewProvider;

  private Provider<MessageGroupPresenter> messageGroupPresenterProvider;

  private dagger.MembersInjector<MessageGroupActivity> messageGroupActivityMembersInjector;

  /**
   * The only way to construct the component, since the constructor is private and takes the filled
   * builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  private DaggerMessageGroupComponent(Builder builder) {
    // Checked only when the VM runs with assertions enabled; build() already guarantees a non-null
    // builder with both inputs set.
    assert builder != null;
    // Every field that inject's chain reads is set here, so the component is usable only after
    // this returns.
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.application =
        new Factory<Application>() {
          // Reads the AppComponent from the builder once, when initialize runs, so later changes
          // to the builder do not reach this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Each get() asks the parent component again instead of caching; a null Application
            // fails here with NullPointerException rather than later inside a data source.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // A no-op members injector means nothing is field-injected after construction, so these
    // providers need only the Application provider.
    this.accountDataSourceModule = AccountSourceFactory_Factory.create(MembersInjectors.<AccountSourceFactory>noOp(), application);
    
    // Assigned in a different order from the field declarations, which is harmless because none of
    // these no-op providers reads another.
    this.localDataSource = DigLocalFactory.create(MembersInjectors.<LocalDataSource>noOp(), application);

    this.chatDataSource = ChatDataSource_Factory.create(MembersInjectors.<ChatDataSource>noOp(), application);

    this.cacheDataSource = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), application);

    this.fileDataSourceModule = ImageDataSourceModule.create(MembersInjectors.<FileDataSourceModule>noOp(), application);

    this.commentDataSource2 = CommentDataSource2_Factory.create(MembersInjectors.<CommentDataSource2>noOp(), application);

    this.channelDataSource = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), application);

    this.chatRemoteSource = ChatRepositoryFactory.create(MembersInjectors.<ChatRemoteSource>noOp(), application);

    this.accountDataSourceModule2 = AccountDataSourceModule_Factory.create(MembersInjectors.<AccountDataSourceModule>noOp(), application);

    this.badgeLocalSource = BadgeLocalSource_Factory.create(MembersInjectors.<BadgeLocalSource>noOp(), application);

    this.deviceDataSourceModule =
        DeviceDataSourceModule_Factory.create(MembersInjectors.<DeviceDataSourceModule>noOp(), application);

    this.favoriteLocalSource = FavoriteLocalSource_Factory.create(MembersInjectors.<FavoriteLocalSource>noOp(), application);

    this.localDataSource2 = LocalDataSource2_Factory.create(MembersInjectors.<LocalDataSource2>noOp(), application);

    this.albumRepoProvider = AlbumRepoProvider_Factory.create(MembersInjectors.<AlbumRepoProvider>noOp(), application);

    this.baseRepoModule = ApiDataSource.create(MembersInjectors.<BaseRepoModule>noOp(), application);

    this.currencyDataSourceModule = CurrencyDataSourceModule_Factory.create(MembersInjectors.<CurrencyDataSourceModule>noOp(), application);

    this.cacheModule = ApiClientModule.create(MembersInjectors.<CacheModule>noOp(), application);

    // cacheModule must be assigned before this statement: the provider reference is captured when
    // create runs, so a field still null here would be captured as null.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModule);

    // Combines that injector with the Application provider; the result goes into AppRepository's
    // injector alongside cacheModule itself.
    this.apiServiceModule = AuthRepoProvider.create(apiServiceModuleMembersInjector, application);

    this.circleMemberDataSource = DetailDataSource.create(MembersInjectors.<CircleMemberDataSource>noOp(), application);

    this.badgeLocalFactory =
        BadgeLocalFactory_Factory.create(MembersInjectors.<BadgeLocalFactory>noOp(), application);

    this.commentRepoProvider = CommentRepoProvider_Factory.create(MembersInjectors.<CommentRepoProvider>noOp(), application);

    this.configLocalFactory = ConfigLocalFactory_Factory.create(MembersInjectors.<ConfigLocalFactory>noOp(), application);

    // This injector needs every provider listed, so all of them must already be assigned at this
    // point. The argument order must match the parameter order of AppRepository_MembersInjector.create.
    this.appRepositoryMembersInjector = AppRepository_MembersInjector.create(application, accountDataSourceModule,
            localDataSource, chatDataSource, cacheDataSource, fileDataSourceModule, commentDataSource2,
            channelDataSource, chatRemoteSource, accountDataSourceModule2, badgeLocalSource, deviceDataSourceModule,
            favoriteLocalSource, localDataSource2, albumRepoProvider, baseRepoModule, currencyDataSourceModule,
            apiServiceModule, cacheModule, circleMemberDataSource, badgeLocalFactory, commentRepoProvider,
            configLocalFactory);

    // Same per-call lookup as application, here for the RemoteServiceManager that the repository
    // factories take.
    this.serviceManager =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes the injector built above, so this line has to stay after that injector's assignment.
    this.appRepository = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManager);

    // CoverRepository needs only serviceManager and no members injector.
    this.coverRepository = CoverRepository_Factory.create(serviceManager);

    // This injector pulls in appRepository and coverRepository, which is why both are created
    // before it.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2, accountDataSourceModule, appRepository, application, coverRepository);

    this.userRepository2 = UserRepository2_Factory.create(userRepository2MembersInjector, serviceManager);

    // UserRepository is layered on UserRepository2: its injector's only dependency is the
    // userRepository2 provider.
    this.userRepositoryMembersInjector = UserRepository_MembersInjector.create(userRepository2);

    this.userRepository = UserRepository_Factory.create(userRepositoryMembersInjector, serviceManager);

    this.userDataSource = UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), application);

    // Uses accountDataSourceModule2 (AccountDataSourceModule), not the AccountSourceFactory
    // provider held in accountDataSourceModule.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSource2, accountDataSourceModule2);

    // Unlike the other repository factories, this one also takes the Application provider as a
    // constructor input.
    this.userInfoRepository =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManager, application);

    // UnitSource supplies the ThemeSource provider, which only GroupRepository's injector
    // consumes.
    this.themeSource = UnitSource.create(MembersInjectors.<ThemeSource>noOp(), application);

    // GroupRepository comes last among the repositories because its injector depends on
    // userRepository2, userInfoRepository and themeSource.
    this.groupRepositoryMembersInjector =
        GroupRepository_MembersInjector.create(
            application, userRepository2, localDataSource2, userInfoRepository, themeSource);

    this.groupRepository = GroupRepository_Factory.create(groupRepositoryMembersInjector, serviceManager);

    // Argument order must match MessageGroupPresenter_MembersInjector.create: application,
    // appRepository, userRepository, localDataSource2, userDataSource, userInfoRepository,
    // groupRepository.
    this.messageGroupPresenterMembersInjector =
        MessageGroupPresenter_MembersInjector.create(
            application,
            appRepository,
            userRepository,
            localDataSource2,
            userDataSource,
            userInfoRepository,
            groupRepository);

    // The view comes from the module instance handed to the builder, not from the parent
    // component.
    this.getViewProvider =
        MessageGroupModule_ProvideViewFactory.create(builder.messageGroupModule);

    // DoubleCheck memoizes: the first get() constructs the presenter with the view and runs its
    // injector, and later calls return that same object, so one presenter exists per component.
    this.messageGroupPresenterProvider =
        DoubleCheck.provider(
            MessageGroupPresenter_Factory.create(
                messageGroupPresenterMembersInjector, getViewProvider));

    // Receives the memoized provider, so every activity injected by this component is given the
    // same presenter provider.
    this.messageGroupActivityMembersInjector =
        MessageGroupActivity_MembersInjector.create(messageGroupPresenterProvider);
  }

  @Override
  public void inject(MessageGroupActivity messageGroupActivity) {
    // A null activity makes the activity injector throw NullPointerException before anything is
    // injected.
    messageGroupActivityMembersInjector.injectMembers(messageGroupActivity);
  }

  /**
   * Collects the two required inputs; each setter rejects null at once and returns this so calls
   * can be chained.
   */
  public static final class Builder {
    private MessageGroupModule messageGroupModule;

    private AppComponent appComponent;

    private Builder() {}

    public MessageGroupComponent build() {
      // Both checks run before construction, so an incomplete builder throws IllegalStateException
      // naming the missing class instead of failing later inside a provider.
      if (messageGroupModule == null) {
        throw new IllegalStateException(MessageGroupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageGroupComponent(this);
    }

    public Builder moduleSetter(MessageGroupModule messageGroupModule) {
      // checkNotNull throws NullPointerException on null, so a null module is rejected here rather
      // than at build().
      this.messageGroupModule = Preconditions.checkNotNull(messageGroupModule);
      return this;
    }

    public Builder appComponentSetter(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
