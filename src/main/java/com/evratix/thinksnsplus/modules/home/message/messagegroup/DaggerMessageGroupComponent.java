package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiClientModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChatRepositoryFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DetailDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.DigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.ImageDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.local.LocalAccountFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalRecordFactory_Factory;
import com.evratix.thinksnsplus.data.source.cache.UnitSource;
import com.evratix.thinksnsplus.data.source.local.UnitSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_Factory_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageGroupComponent implements MessageGroupComponent {
  private Provider<Application> application;

  private Provider<AccountDataSource> accountDataSourceModule;

  private Provider<CategoryDataSource> chatDataSource;

  private Provider<DigLocalFactory> localDataSource;

  private Provider<AuthDataSourceModule> cacheDataSource;

  private Provider<ImageDataSourceModule> fileDataSourceModule;

  private Provider<CommentRepositoryFactory> commentDataSource2;

  private Provider<CommentDataSource> channelDataSource;

  private Provider<ChatRepositoryFactory> chatRemoteSource;

  private Provider<AddressDataSource> accountDataSourceModule2;

  private Provider<ChannelLocalSource> badgeLocalSource;

  private Provider<LocalAccountFactory> deviceDataSourceModule;

  private Provider<GiftLocalSource> favoriteLocalSource;

  private Provider<LocalDataSource2> localDataSource2;

  private Provider<CacheDataSourceModule> albumRepoProvider;

  private Provider<ApiDataSource> baseRepoModule;

  private Provider<BadgeRepoProvider> currencyDataSourceModule;

  private Provider<ApiClientModule> cacheModule;

  private dagger.MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModule;

  private Provider<DetailDataSource> circleMemberDataSource;

  private Provider<ChannelDataSourceModule> badgeLocalFactory;

  private Provider<KeyLocalSource> commentRepoProvider;

  private Provider<AuthDataSource> configLocalFactory;

  private dagger.MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManager;

  private Provider<AppRepository> appRepository;

  private Provider<ChatRepository2> coverRepository;

  private dagger.MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2;

  private dagger.MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepository;

  private Provider<UserDataSource> userDataSource;

  private dagger.MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepository;

  private Provider<UnitSource> themeSource;

  private dagger.MembersInjector<GroupRepository> groupRepositoryMembersInjector;

  private Provider<GroupRepository> groupRepository;

  private dagger.MembersInjector<MessageGroupPresenter> messageGroupPresenterMembersInjector;

  private Provider<MessageGroupContract.View> getViewProvider;

  private Provider<MessageGroupPresenter> messageGroupPresenterProvider;

  private dagger.MembersInjector<MessageGroupActivity> messageGroupActivityMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerMessageGroupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each provider is built from providers assigned above it, so statements must stay in dependency
   * order. A provider passed in before it is assigned is captured as null and trips the null
   * assertions in the receiving constructor.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Looks up the application from the parent component on every get(), and fails fast with a
    // NullPointerException if the parent returns null.
    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each of these factories gets a no-op members injector, so the instance it produces gets no
    // field injection after construction. None of them is wrapped in DoubleCheck, so every get()
    // makes a new instance.
    this.accountDataSourceModule = AccountDataSource_Factory.create(MembersInjectors.<AccountDataSource>noOp(), application);
    
    this.localDataSource = DigLocalFactory_Factory.create(MembersInjectors.<DigLocalFactory>noOp(), application);

    this.chatDataSource = CategoryDataSource_Factory.create(MembersInjectors.<CategoryDataSource>noOp(), application);

    this.cacheDataSource = AuthDataSourceModule_Factory.create(MembersInjectors.<AuthDataSourceModule>noOp(), application);

    this.fileDataSourceModule = ImageDataSourceModule_Factory.create(MembersInjectors.<ImageDataSourceModule>noOp(), application);

    this.commentDataSource2 = CommentRepositoryFactory_Factory.create(MembersInjectors.<CommentRepositoryFactory>noOp(), application);

    this.channelDataSource = CommentDataSource_Factory.create(MembersInjectors.<CommentDataSource>noOp(), application);

    this.chatRemoteSource = ChatRepositoryFactory_Factory.create(MembersInjectors.<ChatRepositoryFactory>noOp(), application);

    this.accountDataSourceModule2 = AddressDataSource_Factory.create(MembersInjectors.<AddressDataSource>noOp(), application);

    this.badgeLocalSource = ChannelLocalSource_Factory.create(MembersInjectors.<ChannelLocalSource>noOp(), application);

    this.deviceDataSourceModule =
        LocalAccountFactory_Factory.create(MembersInjectors.<LocalAccountFactory>noOp(), application);

    this.favoriteLocalSource = GiftLocalSource_Factory.create(MembersInjectors.<GiftLocalSource>noOp(), application);

    this.localDataSource2 = LocalAlbumFactory.create(MembersInjectors.<LocalDataSource2>noOp(), application);

    this.albumRepoProvider = CacheDataSourceModule_Factory.create(MembersInjectors.<CacheDataSourceModule>noOp(), application);

    this.baseRepoModule = ApiDataSource_Factory.create(MembersInjectors.<ApiDataSource>noOp(), application);

    this.currencyDataSourceModule = BadgeRepoProvider_Factory.create(MembersInjectors.<BadgeRepoProvider>noOp(), application);

    this.cacheModule = ApiClientModule_Factory.create(MembersInjectors.<ApiClientModule>noOp(), application);

    // Unlike the sources above, this type has fields to inject, and they are filled from
    // cacheModule. That is why cacheModule must be assigned first.
    this.apiServiceModuleMembersInjector = AuthRemoteSource.create(cacheModule);

    this.apiServiceModule = AuthRepoProvider.create(apiServiceModuleMembersInjector, application);

    this.circleMemberDataSource = DetailDataSource_Factory.create(MembersInjectors.<DetailDataSource>noOp(), application);

    this.badgeLocalFactory =
        ChannelDataSourceModule_Factory.create(MembersInjectors.<ChannelDataSourceModule>noOp(), application);

    this.commentRepoProvider = KeyLocalSource_Factory.create(MembersInjectors.<KeyLocalSource>noOp(), application);

    this.configLocalFactory = AuthDataSource_Factory.create(MembersInjectors.<AuthDataSource>noOp(), application);

    // This injector needs every provider listed, so all of them must already be assigned at this
    // point. The argument order must match the parameter order of ApplicationRepository.create.
    this.appRepositoryMembersInjector = ApplicationRepository.create(application, accountDataSourceModule,
            localDataSource, chatDataSource, cacheDataSource, fileDataSourceModule, commentDataSource2,
            channelDataSource, chatRemoteSource, accountDataSourceModule2, badgeLocalSource, deviceDataSourceModule,
            favoriteLocalSource, localDataSource2, albumRepoProvider, baseRepoModule, currencyDataSourceModule,
            apiServiceModule, cacheModule, circleMemberDataSource, badgeLocalFactory, commentRepoProvider,
            configLocalFactory);

    // Like the application provider, this one defers to the parent component on each call and
    // rejects a null result.
    this.serviceManager =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appRepository = AppRepository_Factory.create(appRepositoryMembersInjector, serviceManager);

    this.coverRepository = CoverRepository_Factory.create(serviceManager);

    // This depends on appRepository and coverRepository, so both of those must be built before
    // this step.
    this.userRepository2MembersInjector =
        UserRepository2_Factory.create(
            localDataSource2, accountDataSourceModule, appRepository, application, coverRepository);

    this.userRepository2 = UserRepository2_Factory_Factory.create(userRepository2MembersInjector, serviceManager);

    this.userRepositoryMembersInjector = UserRepository_Factory.create(userRepository2);

    this.userRepository = UserRepository_Factory_Factory.create(userRepositoryMembersInjector, serviceManager);

    this.userDataSource = LocalRecordFactory_Factory.create(MembersInjectors.<UserDataSource>noOp(), application);

    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_Factory.create(localDataSource2, accountDataSourceModule2);

    this.userInfoRepository =
        UserInfoRepository_Factory_Factory.create(
            userInfoRepositoryMembersInjector, serviceManager, application);

    this.themeSource = UnitSource_Factory.create(MembersInjectors.<UnitSource>noOp(), application);

    // userRepository2 and userInfoRepository must already exist, since this injector captures them
    // here.
    this.groupRepositoryMembersInjector =
        GroupRepository_Factory.create(
            application, userRepository2, localDataSource2, userInfoRepository, themeSource);

    this.groupRepository = GroupRepository_Factory_Factory.create(groupRepositoryMembersInjector, serviceManager);

    this.messageGroupPresenterMembersInjector =
        MessageGroupPresenter_MembersInjector.create(
            application,
            appRepository,
            userRepository,
            localDataSource2,
            userDataSource,
            userInfoRepository,
            groupRepository);

    // builder.messageGroupModule is read once, at this point. Changing the builder after build()
    // has no effect on this component.
    this.getViewProvider =
        MessageGroupModule_ProvideViewFactory.create(builder.messageGroupModule);

    // DoubleCheck caches the first presenter it creates. Every later injection from this component
    // gets that same instance, while each provider above still yields a fresh object per call.
    this.messageGroupPresenterProvider =
        DoubleCheck.provider(
            MessageGroupPresenter_Factory.create(
                messageGroupPresenterMembersInjector, getViewProvider));

    this.messageGroupActivityMembersInjector =
        MessageGroupActivity_MembersInjector.create(messageGroupPresenterProvider);
  }

  /**
   * Fills the activity's presenter field. Calling this twice on one component reuses the cached
   * presenter.
   */
  @Override
  public void inject(MessageGroupActivity messageGroupActivity) {
    messageGroupActivityMembersInjector.injectMembers(messageGroupActivity);
  }

  /**
   * Both the module and the parent component are required. build() throws IllegalStateException if
   * either was never set.
   */
  public static final class Builder {
    private MessageGroupModule messageGroupModule;

    private AppComponent appComponent;

    private Builder() {}

    public MessageGroupComponent build() {
      if (messageGroupModule == null) {
        throw new IllegalStateException(MessageGroupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageGroupComponent(this);
    }

    public Builder moduleSetter(MessageGroupModule messageGroupModule) {
      // A null module is rejected here, at the time it is set, not later in build().
      this.messageGroupModule = Preconditions.checkNotNull(messageGroupModule);
      return this;
    }

    public Builder appComponentSetter(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
