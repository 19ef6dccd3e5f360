package com.renvenix.diagnose.activity.serialnumber;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.PayRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalAccountFactory;
import com.evratix.thinksnsplus.data.source.local.LocalAlbumFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalRecordFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.repository.AlbumDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.DeviceListRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.DeviceListRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ApplicationRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository2;
import com.evratix.thinksnsplus.data.source.repository.CommentDataRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository2;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.data.api2.RemoteRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the serial-number screen: it builds providers from an AppComponent plus a
 * FragmentModule and injects SnRegisterFragment. Each provider is wired once in initialize, so a
 * provider must be assigned before any later one that takes it as an argument.
 */
public final class DaggerSnComponent implements SnComponent {
  /**
   * Set to true in the static block, so the null-builder check in the constructor never runs;
   * Builder.build already rejects missing modules.
   */
  private static final boolean $assertionsOff;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> repositoryProvider;

  private Provider<CoverRepository> deviceRepositoryProvider;

  private MembersInjector<UserRepository2> deviceListMembersInjector;

  private Provider<UserRepository2> deviceListRepositoryProvider;

  private MembersInjector<UserRepository> bindingRepositoryMembersInjector;

  private Provider<UserRepository> bindingRepositoryProvider;

  private Provider<UserDataSource> deviceInfoProvider;

  private MembersInjector<UserInfoRepository> vinRepositoryMembersInjector;

  private Provider<UserInfoRepository> vinRepositoryProvider;

  private Provider<PayRepository> dataSourceProvider;

  private Provider<RemoteRepository> deviceDataProvider;

  private MembersInjector<SnPresenter> presenterMembersInjector;

  private Provider<SnContract.View2> viewProvider;

  private Provider<SnPresenter> presenterProvider;

  private MembersInjector<SnRegisterFragment> componentMembersInjector;

  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> userDataSourceProvider;

  private Provider<LocalDataSource> chatDataSourceProvider;

  private Provider<ChatDataSource> feedDataSourceProvider;

  private Provider<CacheDataSource> followDataSourceProvider;

  private Provider<FileDataSourceModule> groupDataSourceProvider;

  private Provider<CommentDataSource2> imageDataSourceProvider;

  private Provider<ChannelDataSource> messageDataSourceProvider;

  private Provider<ChatRemoteSource> noticeDataSourceProvider;

  private Provider<AccountDataSourceModule> orderDataSourceProvider;

  private Provider<BadgeLocalSource> paymentDataSourceProvider;

  private Provider<DeviceDataSourceModule> postDataSourceProvider;

  private Provider<FavoriteLocalSource> rankDataSourceProvider;

  private Provider<LocalDataSource2> reportDataSourceProvider;

  private Provider<AlbumRepoProvider> searchDataSourceProvider;

  private Provider<BaseRepoModule> tagDataSourceProvider;

  private Provider<CurrencyDataSourceModule> topicDataSourceProvider;

  private Provider<CacheModule> vinDataSourceProvider;

  private MembersInjector<ApiServiceModule> commentMembersInjector;

  private Provider<ApiServiceModule> commentDataSourceProvider;

  private Provider<CircleMemberDataSource> voteDataSourceProvider;

  private Provider<BadgeLocalFactory> walletDataSourceProvider;

  private Provider<CommentRepoProvider> withdrawDataSourceProvider;

  private Provider<ConfigLocalFactory> zoneDataSourceProvider;

  private MembersInjector<AppRepository> repositoryMembersInjector;

  static {
    $assertionsOff = true;
  }

  /**
   * The cast makes any argument other than a SnRegisterFragment fail with ClassCastException.
   */
  @Override
public void inject(Object instance) {
    injectMembers((SnRegisterFragment) instance);
  }

  /**
   * Private so instances come only from Builder.build, which has already checked that both modules
   * are set.
   */
  private DaggerSnComponent(Builder builder) {  
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every field read here is assigned earlier in this method, and a provider still
   * null when passed on would fail only when get() is first called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Resolved lazily from the parent AppComponent on each get(); a null Application fails fast
    // via checkNotNull instead of surfacing later in a data source.
    this.applicationProvider = 
        new Factory<Application>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public Application get() {  
            return Preconditions.checkNotNull(component.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each of these sources needs only the Application and takes no member injection, hence the
    // no-op injector.
    this.userDataSourceProvider =
        AccountDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.chatDataSourceProvider =
        DigLocalFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.feedDataSourceProvider =
        CategoryDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.followDataSourceProvider =
        AuthDataSourceModule.create(
            MembersInjectors.noOp(), applicationProvider);

    this.groupDataSourceProvider =
        ImageDataSourceModule.create(
            MembersInjectors.noOp(), applicationProvider);

    this.imageDataSourceProvider =
        CommentRepositoryFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.messageDataSourceProvider =
        CommentDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.noticeDataSourceProvider =
        ChatRepositoryFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.orderDataSourceProvider =
        AddressDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.paymentDataSourceProvider =
        ChannelLocalSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.postDataSourceProvider =
        LocalAccountFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.rankDataSourceProvider =
        GiftLocalSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.reportDataSourceProvider =
        LocalAlbumFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.searchDataSourceProvider =
        CacheDataSourceModule.create(
            MembersInjectors.noOp(), applicationProvider);

    this.tagDataSourceProvider =
        ApiDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.topicDataSourceProvider =
        BadgeRepoProvider.create(
            MembersInjectors.noOp(), applicationProvider);

    this.vinDataSourceProvider =
        ApiClientModule.create(
            MembersInjectors.noOp(), applicationProvider);

    // This injector takes vinDataSourceProvider, so that provider must be assigned above it.
    this.commentMembersInjector = AuthRemoteSource.create(vinDataSourceProvider);

    // Unlike its neighbours, this source gets a real members injector instead of a no-op one.
    this.commentDataSourceProvider =
        AuthRepoProvider.create(commentMembersInjector, applicationProvider);

    this.voteDataSourceProvider =
        DetailDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.walletDataSourceProvider =
        ChannelDataSourceModule.create(
            MembersInjectors.noOp(), applicationProvider);

    this.withdrawDataSourceProvider =
        KeyLocalSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.zoneDataSourceProvider =
        AuthDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    // The argument order must match the order of parameters in ApplicationRepository.create; all
    // providers are positional and some share generic shapes, so a swap may compile and still
    // inject the wrong source.
    this.repositoryMembersInjector =
        ApplicationRepository.create(
            applicationProvider,
            userDataSourceProvider,
            chatDataSourceProvider,
            feedDataSourceProvider,
            followDataSourceProvider,
            groupDataSourceProvider,
            imageDataSourceProvider,
            messageDataSourceProvider,
            noticeDataSourceProvider,
            orderDataSourceProvider,
            paymentDataSourceProvider,
            postDataSourceProvider,
            rankDataSourceProvider,
            reportDataSourceProvider,
            searchDataSourceProvider,
            tagDataSourceProvider,
            topicDataSourceProvider,
            commentDataSourceProvider,
            vinDataSourceProvider,
            voteDataSourceProvider,
            walletDataSourceProvider,
            withdrawDataSourceProvider,
            zoneDataSourceProvider);

    // Same lazy, non-null lookup as applicationProvider, for the service manager exposed by
    // AppComponent.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public RemoteServiceManager get() {  
            return Preconditions.checkNotNull(component.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The repository is built by serviceManagerProvider and then injected with the twenty-plus
    // sources above through repositoryMembersInjector.
    this.repositoryProvider =
        AppRepositoryFactory.create(repositoryMembersInjector, serviceManagerProvider);

    this.deviceRepositoryProvider =
        ChatRepository2.create(serviceManagerProvider);

    // Device-list injection depends on repositoryProvider and deviceRepositoryProvider, which must
    // both exist at this point.
    this.deviceListMembersInjector =
        DeviceListRepositoryMembersInjector.create(
            reportDataSourceProvider,
            userDataSourceProvider,
            repositoryProvider,
            applicationProvider,
            deviceRepositoryProvider);

    this.deviceListRepositoryProvider =
        DeviceListRepositoryFactory.create(deviceListMembersInjector, serviceManagerProvider);

    // The binding repository is injected with the device-list repository, so the chain is
    // serviceManager, then repositoryProvider, then device list, then binding.
    this.bindingRepositoryMembersInjector =
        AlbumDataRepoFactory.create(deviceListRepositoryProvider);

    this.bindingRepositoryProvider =
        CommentRepository2.create(bindingRepositoryMembersInjector, serviceManagerProvider);

    this.deviceInfoProvider =
        LocalRecordFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.vinRepositoryMembersInjector =
        CommentDataRepoFactory.create(reportDataSourceProvider, orderDataSourceProvider);

    this.vinRepositoryProvider =
        UserInfoRepositoryFactory.create(
            vinRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.dataSourceProvider =
        PayRepositoryFactory.create(serviceManagerProvider);

    this.deviceDataProvider =
        RemoteRepositoryFactory.create(serviceManagerProvider);

    // The presenter is injected with these eight providers in this positional order, which must
    // match SnPresenterMembersInjector.create.
    this.presenterMembersInjector =
        SnPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            bindingRepositoryProvider,
            reportDataSourceProvider,
            deviceInfoProvider,
            vinRepositoryProvider,
            dataSourceProvider,
            deviceDataProvider);

    // The view comes from the FragmentModule supplied to the Builder; build() ensures that module
    // is non-null.
    this.viewProvider =
        SnViewFactory.create(builder.fragmentModule);

    this.presenterProvider =
        SnPresenterFactory.create(presenterMembersInjector, viewProvider);

    // The fragment receives the presenter and also deviceDataProvider directly, sharing the same
    // factory the presenter uses.
    this.componentMembersInjector =
        SnRegisterFragmentMembersInjector.create(presenterProvider, deviceDataProvider);
  }

  public void injectMembers(SnRegisterFragment snfragment) {
    
    componentMembersInjector.injectMembers(snfragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both modules are mandatory; a missing one throws IllegalStateException naming the module
     * class instead of failing later during injection.
     */
    public SnComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSnComponent(this);
    }

    public Builder setFragmentModule(FragmentModule fragmentModule) {
      // Null is rejected here at once, so build() only has to detect a setter that was never
      // called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
