package com.evratix.thinksnsplus.modules.chat.edit.manager;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AlbumDataSource;
import com.evratix.thinksnsplus.data.source.cache.AlbumDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.BadgeDataSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource;
import com.evratix.thinksnsplus.data.source.cache.CommentDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ConfigDataSource;
import com.evratix.thinksnsplus.data.source.cache.ConfigDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSource;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSource;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FavoriteDataSource;
import com.evratix.thinksnsplus.data.source.cache.FavoriteDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FavoriteDataSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.cache.FileDataSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.GiftDataSource;
import com.evratix.thinksnsplus.data.source.cache.GiftDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSource;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.KeyDataSource;
import com.evratix.thinksnsplus.data.source.cache.KeyDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.LocalAccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.LocalAccountDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.RecordDataSource;
import com.evratix.thinksnsplus.data.source.cache.RecordDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ThemeDataSource;
import com.evratix.thinksnsplus.data.source.cache.ThemeDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.UnitDataSource;
import com.evratix.thinksnsplus.data.source.cache.UnitDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.cache.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepository;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AlbumRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the dependency graph that supplies GroupManagerActivity's presenter from a
 * GroupManagerModule and an AppComponent. No provider here is wrapped in a caching provider.
 */
public final class GroupManagerComponentImpl implements GroupManagerComponent {
  /**
   * Field names do not match their types; for example, groupRepositoryProvider holds
   * AppRepository. Go by the declared type.
   */
  private Provider<AppRepository> groupRepositoryProvider;

  private Provider<GroupManagerPresenter> presenterFactoryProvider;

  private Provider<AccountDataSource> dataSourceProvider;

  private Provider<DigDataSource> dataSourceProvider1;

  private Provider<CoverRepository> remoteDataSourceProvider;

  private Provider<Application> applicationProvider;

  private Provider<UserRepository> repositoryProvider;

  private Provider<CategoryDataSource> dataSourceProvider2;

  private Provider<AuthDataSource> dataSourceProvider3;

  private MembersInjector<GroupManagerPresenter> presenterInjector;

  private MembersInjector<AlbumRepository> groupDataMembersInjector;

  private Provider<ImageDataSource> dataSourceProvider4;

  private Provider<AlbumRepository> groupDataProvider;

  private Provider<CommentDataSource> dataSourceProvider5;

  private Provider<CurrencyDataSource> dataSourceProvider6;

  private MembersInjector<UserRepository> repositoryMembersInjector;

  private Provider<RecordDataSource> dataSourceProvider7;

  private Provider<CircleMemberDataSource> dataSourceProvider8;

  private Provider<ChannelDataSource> dataSourceProvider9;

  private Provider<AddressDataSource> dataSourceProvider10;

  private Provider<GiftDataSource> dataSourceProvider11;

  private Provider<AlbumDataSource> dataSourceProvider12;

  private Provider<CacheDataSource> dataSourceProvider13;

  private Provider<LocalAccountDataSource> dataSourceProvider14;

  private Provider<BadgeDataSource> dataSourceProvider15;

  private MembersInjector<UserInfoRepository> contractMembersInjector;

  private Provider<ConfigDataSource> dataSourceProvider16;

  private Provider<FavoriteDataSource> dataSourceProvider17;

  private Provider<FileDataSource> dataSourceProvider18;

  private Provider<KeyDataSource> dataSourceProvider19;

  private Provider<DeviceDataSource> dataSourceProvider20;

  private Provider<ThemeDataSource> dataSourceProvider21;

  private Provider<UserDataSource> dataSourceProvider22;

  private Provider<UserInfoRepository> dataSourceProvider23;

  private MembersInjector<AppRepository> repositoryFactoryInjector;

  private MembersInjector<FavoriteDataSource> dataSourceMembersInjector;

  private MembersInjector<GroupManagerActivity> activityMembersInjector;

  private Provider<UnitDataSource> localDataSourceProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<GroupManagerContract.View> viewProvider;

  private Provider<GroupRepository> contractProvider1;

  private MembersInjector<GroupRepository> repositoryFactoryInjector1;

  /**
   * The cast is unconditional, so passing anything other than a GroupManagerActivity throws
   * ClassCastException.
   */
  @Override
  public void inject(Object into) {
    injectActivity((GroupManagerActivity) into);
  }

  public static final class Builder {
    private GroupManagerModule groupManagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the app component are required. The exception names whichever one is
     * missing.
     */
    public GroupManagerComponent build() {
      if (groupManagerModule == null) {
        throw new IllegalStateException(GroupManagerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GroupManagerComponentImpl(this);
    }

    public Builder setGroupManagerModule(GroupManagerModule module) {
      // A null module is rejected here with NullPointerException, so build only ever sees an unset
      // field, never a null that was passed in.
      this.groupManagerModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // A null component is rejected here for the same reason as the module setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Only reachable through Builder.build, which has already checked both fields.
   */
  private GroupManagerComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each create call captures the provider references passed to it at that moment,
   * so a provider used before its assignment line would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads Application from the app component on every get(). A null from the component throws
    // instead of spreading into the data sources.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Data sources with no injected members get a no-op members injector and depend only on
    // Application.
    this.dataSourceProvider = AccountDataSource_Factory.create(MembersInjectors.<AccountDataSource>noOp(), applicationProvider);

    this.dataSourceProvider1 = DigDataSource_Factory.create(MembersInjectors.<DigDataSource>noOp(), applicationProvider);

    this.dataSourceProvider2 = CategoryDataSource_Factory.create(MembersInjectors.<CategoryDataSource>noOp(), applicationProvider);

    this.dataSourceProvider3 = AuthDataSource_Factory.create(MembersInjectors.<AuthDataSource>noOp(), applicationProvider);

    this.dataSourceProvider4 = ImageDataSource_Factory.create(MembersInjectors.<ImageDataSource>noOp(), applicationProvider);

    this.dataSourceProvider5 = CommentDataSource_Factory.create(MembersInjectors.<CommentDataSource>noOp(), applicationProvider);

    this.dataSourceProvider6 = CurrencyDataSource_Factory.create(MembersInjectors.<CurrencyDataSource>noOp(), applicationProvider);

    this.dataSourceProvider7 = RecordDataSource_Factory.create(MembersInjectors.<RecordDataSource>noOp(), applicationProvider);

    this.dataSourceProvider8 = CircleMemberDataSource_Factory.create(MembersInjectors.<CircleMemberDataSource>noOp(), applicationProvider);

    this.dataSourceProvider9 = ChannelDataSource_Factory.create(MembersInjectors.<ChannelDataSource>noOp(), applicationProvider);

    this.dataSourceProvider10 = AddressDataSource_Factory.create(MembersInjectors.<AddressDataSource>noOp(), applicationProvider);

    this.dataSourceProvider11 = GiftDataSource_Factory.create(MembersInjectors.<GiftDataSource>noOp(), applicationProvider);

    this.dataSourceProvider12 = AlbumDataSource_Factory.create(MembersInjectors.<AlbumDataSource>noOp(), applicationProvider);

    this.dataSourceProvider13 = CacheDataSource_Factory.create(MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.dataSourceProvider14 = LocalAccountDataSource_Factory.create(MembersInjectors.<LocalAccountDataSource>noOp(), applicationProvider);

    this.dataSourceProvider15 = BadgeDataSource_Factory.create(MembersInjectors.<BadgeDataSource>noOp(), applicationProvider);

    this.dataSourceProvider16 = ConfigDataSource_Factory.create(MembersInjectors.<ConfigDataSource>noOp(), applicationProvider);

    // FavoriteDataSource needs ConfigDataSource injected into its members, so this must follow
    // dataSourceProvider16.
    this.dataSourceMembersInjector = FavoriteDataSource_MembersInjector.create(dataSourceProvider16);

    this.dataSourceProvider17 = FavoriteDataSource_Factory.create(dataSourceMembersInjector, applicationProvider);

    this.dataSourceProvider18 = FileDataSource_Factory.create(MembersInjectors.<FileDataSource>noOp(), applicationProvider);

    this.dataSourceProvider19 = KeyDataSource_Factory.create(MembersInjectors.<KeyDataSource>noOp(), applicationProvider);

    this.dataSourceProvider20 = DeviceDataSource_Factory.create(MembersInjectors.<DeviceDataSource>noOp(), applicationProvider);

    this.dataSourceProvider21 = ThemeDataSource_Factory.create(MembersInjectors.<ThemeDataSource>noOp(), applicationProvider);

    // Arguments are positional and follow AppRepository_MembersInjector.create's parameter list.
    // That is why dataSourceProvider17 comes before dataSourceProvider16; field numbering does not
    // set the order.
    this.repositoryFactoryInjector = AppRepository_MembersInjector.create(applicationProvider, dataSourceProvider, dataSourceProvider1, dataSourceProvider2, dataSourceProvider3, dataSourceProvider4, dataSourceProvider5, dataSourceProvider6, dataSourceProvider7, dataSourceProvider8, dataSourceProvider9, dataSourceProvider10, dataSourceProvider11, dataSourceProvider12, dataSourceProvider13, dataSourceProvider14, dataSourceProvider15, dataSourceProvider17, dataSourceProvider16, dataSourceProvider18, dataSourceProvider19, dataSourceProvider20, dataSourceProvider21);

    // Supplies RemoteServiceManager from the app component on each get(), rejecting null like the
    // Application provider.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // AppRepository needs its members injector and the service manager, so both are created above.
    this.groupRepositoryProvider = AppRepository_Factory.create(repositoryFactoryInjector, serviceManagerProvider);

    this.remoteDataSourceProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // AlbumRepository's members take AlbumDataSource, AccountDataSource, AppRepository,
    // Application and CoverRepository, so this comes after groupRepositoryProvider and
    // remoteDataSourceProvider.
    this.groupDataMembersInjector = AlbumRepository_MembersInjector.create(dataSourceProvider12, dataSourceProvider, groupRepositoryProvider, applicationProvider, remoteDataSourceProvider);

    this.groupDataProvider = AlbumRepository_Factory.create(groupDataMembersInjector, serviceManagerProvider);

    // UserRepository's members receive the AlbumRepository provider, giving the chain
    // AppRepository, then AlbumRepository, then UserRepository.
    this.repositoryMembersInjector = UserRepository_MembersInjector.create(groupDataProvider);

    this.repositoryProvider = UserRepository_Factory.create(repositoryMembersInjector, serviceManagerProvider);

    this.dataSourceProvider22 = UserDataSource_Factory.create(MembersInjectors.<UserDataSource>noOp(), applicationProvider);

    // UserInfoRepository's members take AlbumDataSource and CircleMemberDataSource.
    this.contractMembersInjector = UserInfoRepository_MembersInjector.create(dataSourceProvider12, dataSourceProvider8);

    this.dataSourceProvider23 = UserInfoRepository_Factory.create(contractMembersInjector, serviceManagerProvider, applicationProvider);

    this.localDataSourceProvider = UnitDataSource_Factory.create(MembersInjectors.<UnitDataSource>noOp(), applicationProvider);

    // GroupRepository's members take CoverRepository, AlbumDataSource and UnitDataSource.
    this.repositoryFactoryInjector1 = GroupRepository_MembersInjector.create(remoteDataSourceProvider, dataSourceProvider12, localDataSourceProvider);

    this.contractProvider1 = GroupRepository_Factory.create(repositoryFactoryInjector1, serviceManagerProvider);

    // The seven providers must match GroupManagerPresenter_MembersInjector.create's parameter
    // order: Application, AppRepository, UserRepository, AlbumDataSource, UserDataSource,
    // UserInfoRepository, GroupRepository.
    this.presenterInjector = GroupManagerPresenter_MembersInjector.create(applicationProvider, groupRepositoryProvider, repositoryProvider, dataSourceProvider12, dataSourceProvider22, dataSourceProvider23, contractProvider1);

    // The view comes from the module instance given to the builder.
    this.viewProvider = GroupManagerModule_ProvideViewFactory.create(builder.groupManagerModule);

    this.presenterFactoryProvider = GroupManagerPresenter_Factory.create(presenterInjector, viewProvider);

    // Last step, because the activity injector needs the finished presenter factory.
    this.activityMembersInjector = GroupManagerActivity_MembersInjector.create(presenterFactoryProvider);
  }

  /**
   * A null activity is rejected with NullPointerException by the activity injector.
   */
  public void injectActivity(GroupManagerActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }
}
