/*
 * Builds the object graph for the dynamic detail screen: initialize turns the three modules held
 * by the Builder into a web of providers and members-injectors, and inject hands a
 * DynamicDetailActivity to the finished activity injector. Application and RemoteServiceManager
 * come from the parent AppComponent, the view from DynamicDetailModule and the share policy from
 * ShareModule. Small data-source factories feed members-injectors, those feed larger repository
 * factories, and all of them meet in the presenter's injector. Only the presenter provider is
 * wrapped in DoubleCheck, so this component holds a single presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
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
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ListenerDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicBeanDataSource;
import com.evratix.thinksnsplus.data.source.local.DynamicBeanDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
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
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.PermissionRepository;
import com.evratix.thinksnsplus.data.source.repository.PermissionRepository_Factory;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), because the constructor is private. Every field is
 * assigned once, in initialize, and is not reassigned afterwards.
 */
public final class DynamicDetailComponentImpl implements DynamicDetailPresenterCompnent {
  /**
   * Asks the parent component on every get(). Several repository factories below share this one
   * provider.
   */
  private Provider<RemoteServiceManager> serviceManager;

  private Provider<AppRepository> dynamicRepository;

  private Provider<CoverRepository> dynamicCache;

  private MembersInjector<UserRepository2> albumRepoFactoryC;

  private Provider<UserRepository2> albumRepoFactoryB;

  private MembersInjector<UserRepository> albumDataRepoFactory;

  private Provider<UserRepository> commentRepository2;

  private Provider<UserDataSource> localRecordFactory;

  private MembersInjector<UserInfoRepository> commentDataRepoFactory;

  private Provider<UserInfoRepository> chatDataSource;

  private Provider<DynamicBeanDataSource> dynamicBeanFactory;

  private Provider<PermissionRepository> walletRepository;

  private Provider<SharePolicy> sharePolicy;

  private Provider<DraftLocalFactory> liveDataSource;

  private MembersInjector<ConfigLocalSource> listenerDataSource;

  private Provider<ConfigLocalSource> baseDataSource;

  private MembersInjector<BaseDynamicRepository> feedRepository;

  private Provider<BaseDynamicRepository> commentRepository;

  private MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterInjector;

  private Provider<DynamicDetailContract.View> contractView;

  /**
   * DoubleCheck caches the presenter: the first get() builds and injects it, and later calls
   * return that same instance.
   */
  private Provider<DynamicDetailPresenter> dynamicDetailPresenter;

  private MembersInjector<DynamicDetailActivity> dynamicDetailActivityInjector;

  /**
   * Delegates to AppComponent.Application() on every get(). Almost every factory in initialize
   * takes it.
   */
  private Provider<Application> application;

  private Provider<AccountSourceFactory> accountDataSource;

  private Provider<LocalDataSource> digLocalFactory;

  private Provider<ChatDataSource> categoryDataSource;

  private Provider<CacheDataSource> authDataSourceModule;

  private Provider<FileDataSourceModule> imageDataSourceModule;

  private Provider<CommentDataSource2> commentRepositoryFactory;

  private Provider<ChannelDataSource> commentDataSource;

  private Provider<ChatRemoteSource> chatRepositoryFactory;

  private Provider<AccountDataSourceModule> addressDataSource;

  private Provider<BadgeLocalSource> channelLocalSource;

  private Provider<DeviceDataSourceModule> localAccountFactory;

  private Provider<FavoriteLocalSource> giftLocalSource;

  private Provider<LocalDataSource2> localAlbumFactory;

  private Provider<AlbumRepoProvider> cacheDataSourceModule;

  private Provider<BaseRepoModule> apiDataSource;

  private Provider<CurrencyDataSourceModule> badgeRepoProvider;

  private Provider<CacheModule> apiClientModule;

  private MembersInjector<ApiServiceModule> authRemoteSourceInjector;

  private Provider<ApiServiceModule> authRepoProvider;

  private Provider<CircleMemberDataSource> detailDataSource;

  private Provider<BadgeLocalFactory> channelDataSourceModule;

  private Provider<CommentRepoProvider> keyLocalSource;

  private Provider<ConfigLocalFactory> authDataSource;

  private MembersInjector<AppRepository> applicationRepositoryInjector;

  /**
   * build() always passes itself, so the assert only guards direct misuse and runs only with
   * assertions enabled.
   */
  private DynamicDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.appComponent into its own field when initialize runs,
    // so later changes to the builder do not affect this component. A null Application is caught
    // by checkNotNull as a NullPointerException when get() is called, not when build() runs.
    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // These sources take only the application provider, and MembersInjectors.noOp() means nothing
    // is injected into them after construction. Each field must be assigned before
    // applicationRepositoryInjector is created, because Java passes the field's current value; a
    // field assigned later would arrive as null.
    this.accountDataSource = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);
    this.digLocalFactory = DigLocalFactory.create(MembersInjectors.noOp(), application);
    this.categoryDataSource = ChatDataSource_Factory.create(MembersInjectors.noOp(), application);
    this.authDataSourceModule = CacheDataSource_Factory.create(MembersInjectors.noOp(), application);
    this.imageDataSourceModule = ImageDataSourceModule.create(MembersInjectors.noOp(), application);
    this.commentRepositoryFactory = CommentDataSource2_Factory.create(MembersInjectors.noOp(), application);
    this.commentDataSource = ChannelDataSource_Factory.create(MembersInjectors.noOp(), application);
    this.chatRepositoryFactory = ChatRepositoryFactory.create(MembersInjectors.noOp(), application);
    this.addressDataSource = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
    this.channelLocalSource = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), application);
    this.localAccountFactory = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
    this.giftLocalSource = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), application);
    this.localAlbumFactory = LocalDataSource2_Factory.create(MembersInjectors.noOp(), application);
    this.cacheDataSourceModule = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), application);
    this.apiDataSource = ApiDataSource.create(MembersInjectors.noOp(), application);
    this.badgeRepoProvider = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), application);
    this.apiClientModule = ApiClientModule.create(MembersInjectors.noOp(), application);
    // ApiServiceModule is the one local source with member injection, and it needs
    // apiClientModule, so that provider must exist before this line.
    this.authRemoteSourceInjector = AuthRemoteSource.create(apiClientModule);
    // Uses the injector created on the previous line, so the two lines must stay in this order.
    this.authRepoProvider = AuthRepoProvider.create(authRemoteSourceInjector, application);
    // These remaining application-only sources also feed applicationRepositoryInjector, so they
    // must stay above it.
    this.detailDataSource = DetailDataSource.create(MembersInjectors.noOp(), application);
    this.channelDataSourceModule = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), application);
    this.keyLocalSource = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), application);
    this.authDataSource = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), application);
    // Twenty-three providers are passed positionally. Each argument is the field's value at this
    // moment, so everything listed must already be assigned above.
    this.applicationRepositoryInjector =
        AppRepository_MembersInjector.create(
            application,
            accountDataSource,
            digLocalFactory,
            categoryDataSource,
            authDataSourceModule,
            imageDataSourceModule,
            commentRepositoryFactory,
            commentDataSource,
            chatRepositoryFactory,
            addressDataSource,
            channelLocalSource,
            localAccountFactory,
            giftLocalSource,
            localAlbumFactory,
            cacheDataSourceModule,
            apiDataSource,
            badgeRepoProvider,
            authRepoProvider,
            apiClientModule,
            detailDataSource,
            channelDataSourceModule,
            keyLocalSource,
            authDataSource);
    // Same pattern as application: AppComponent.serviceManager() is read on each get(), and a null
    // result throws NullPointerException. This provider must exist before the repository factories
    // that follow.
    this.serviceManager =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Order matters along this chain: AppRepository and CoverRepository feed albumRepoFactoryC,
    // which feeds albumRepoFactoryB, which feeds albumDataRepoFactory and then commentRepository2.
    // Moving a step earlier would pass an unassigned null field forward.
    this.dynamicRepository = AppRepository_Factory.create(applicationRepositoryInjector, serviceManager);
    this.dynamicCache = CoverRepository_Factory.create(serviceManager);
    this.albumRepoFactoryC =
        UserRepository2_MembersInjector.create(
            localAlbumFactory, accountDataSource, dynamicRepository, application, dynamicCache);
    // This single UserRepository2 provider is reused later by feedRepository and by the presenter
    // injector.
    this.albumRepoFactoryB = UserRepository2_Factory.create(albumRepoFactoryC, serviceManager);
    this.albumDataRepoFactory = UserRepository_MembersInjector.create(albumRepoFactoryB);
    this.commentRepository2 =
        UserRepository_Factory.create(albumDataRepoFactory, serviceManager);
    // The presenter injector is the only consumer of this provider.
    this.localRecordFactory = UserDataSource_Factory.create(MembersInjectors.noOp(), application);
    // Reuses localAlbumFactory and addressDataSource, the same providers already handed to
    // AppRepository's injector.
    this.commentDataRepoFactory =
        UserInfoRepository_MembersInjector.create(localAlbumFactory, addressDataSource);
    this.chatDataSource =
        UserInfoRepository_Factory.create(commentDataRepoFactory, serviceManager, application);
    this.dynamicBeanFactory = DynamicBeanDataSource_Factory.create(MembersInjectors.noOp(), application);
    // Like dynamicCache, it depends only on serviceManager.
    this.walletRepository = PermissionRepository_Factory.create(serviceManager);
    // Reads builder.shareModule. build() has already guaranteed that it is non-null.
    this.sharePolicy = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
    this.liveDataSource = DraftLocalFactory_Factory.create(MembersInjectors.noOp(), application);
    // ConfigLocalSource also receives member injection: the DraftLocalFactory provider feeds this
    // injector, and the injector feeds baseDataSource. These three lines must keep their order.
    this.listenerDataSource = ListenerDataSource.create(liveDataSource);
    this.baseDataSource = ConfigLocalSource_Factory.create(listenerDataSource, application);
    // Needs albumRepoFactoryB, commentRepositoryFactory, digLocalFactory and categoryDataSource,
    // so it must stay below all of their assignments.
    this.feedRepository =
        BaseDynamicRepository_MembersInjector.create(
            albumRepoFactoryB, application, commentRepositoryFactory, digLocalFactory, categoryDataSource);
    this.commentRepository =
        BaseDynamicRepository_Factory.create(feedRepository, serviceManager);
    // Fifteen providers go into the presenter injector by position. Several field names differ
    // from their types, so match by type: dynamicRepository is AppRepository, commentRepository2
    // is UserRepository, localRecordFactory is UserDataSource, chatDataSource is
    // UserInfoRepository, imageDataSourceModule is FileDataSourceModule, dynamicBeanFactory is
    // DynamicBeanDataSource, commentRepositoryFactory is CommentDataSource2, digLocalFactory is
    // LocalDataSource, walletRepository is PermissionRepository, albumRepoFactoryB is
    // UserRepository2, baseDataSource is ConfigLocalSource and commentRepository is
    // BaseDynamicRepository.
    this.dynamicDetailPresenterInjector =
        DynamicDetailPresenter_MembersInjector.create(
            application,
            dynamicRepository,
            commentRepository2,
            localAlbumFactory,
            localRecordFactory,
            chatDataSource,
            imageDataSourceModule,
            dynamicBeanFactory,
            commentRepositoryFactory,
            digLocalFactory,
            walletRepository,
            sharePolicy,
            albumRepoFactoryB,
            baseDataSource,
            commentRepository);
    // Supplies the view from builder.dynamicDetailModule. A null view is only detected when the
    // presenter is first built.
    this.contractView =
        DynamicDetailModule_ProvideViewFactory.create(builder.dynamicDetailModule);
    // The presenter is built lazily, on the first get(), and every later injection through this
    // component receives that same instance.
    this.dynamicDetailPresenter =
        DoubleCheck.provider(
            DynamicDetailPresenterFactory.create(dynamicDetailPresenterInjector, contractView));
    // This injector comes last because it needs the cached presenter provider from the line above.
    this.dynamicDetailActivityInjector =
        DynamicDetailActivity_MembersInjector.create(dynamicDetailPresenter);
  }

  @Override
  public void inject(DynamicDetailActivity activity) {
    dynamicDetailActivityInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null with NullPointerException, and calling a setter again overwrites the
   * module it set earlier.
   */
  public static final class Builder {
    private ShareModule shareModule;

    private DynamicDetailModule dynamicDetailModule;

    private AppComponent appComponent;

    /**
     * Private, so a Builder can only be obtained through DynamicDetailComponentImpl.builder().
     */
    private Builder() {}

    /**
     * Checks shareModule, then dynamicDetailModule, then appComponent. The first unset one throws
     * IllegalStateException naming its class, so a missing module fails here rather than later
     * during injection.
     */
    public DynamicDetailPresenterCompnent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (dynamicDetailModule == null) {
        throw new IllegalStateException(
            DynamicDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DynamicDetailComponentImpl(this);
    }

    public Builder dynamicDetailModule(DynamicDetailModule dynamicDetailModule) {
      this.dynamicDetailModule = Preconditions.checkNotNull(dynamicDetailModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
