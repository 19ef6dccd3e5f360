/*
 * Assembles the object graph for the serial-number list. Two anonymous factories pull the
 * Application and the RemoteServiceManager out of the AppComponent, and per-source factories build
 * the local data sources from the Application. These feed a chain of repositories (AppRepository,
 * then UserRepository2, then UserRepository) plus UserInfoRepository, PayRepository and
 * RemoteRepository. All of them meet in the SnListPresenter injector, whose presenter also takes
 * the View2 from SnListModule. The fragment injector then receives the presenter provider and the
 * RemoteRepository provider. All wiring runs once, from the constructor; inject afterwards only
 * runs the prepared members injector.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.OrderRepositoryFactory;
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
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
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
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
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
 * SnListModule and injects SnListFragment. Each provider is wired once in initialize, so a
 * provider must be assigned before any later one that takes it as an argument.
 */
public final class DaggerSnComponent implements SnComponent {
  /**
   * Assigned true in the static block and never changed, so the constructor's null check on the
   * builder never throws; the checks on this component's inputs live in Builder instead.
   */
  private static final boolean $assertionsOff;

  /**
   * Yields component.serviceManager() on each get(). It is handed to every repository factory from
   * AppRepository down to RemoteRepository, so it must be assigned before any of them.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> repositoryProvider;

  /**
   * Holds a CoverRepository built only from the service manager; its one consumer is the
   * UserRepository2 injector.
   */
  private Provider<CoverRepository> deviceRepositoryProvider;

  /**
   * Members injector for UserRepository2. It receives the AppRepository provider, so
   * UserRepository2 sits one step below AppRepository in the chain.
   */
  private MembersInjector<UserRepository2> deviceListMembersInjector;

  private Provider<UserRepository2> deviceListRepositoryProvider;

  private MembersInjector<UserRepository> bindingRepositoryMembersInjector;

  /**
   * Provider for UserRepository, whose injector takes the UserRepository2 provider; this end of
   * the chain reaches the presenter as its binding repository.
   */
  private Provider<UserRepository> bindingRepositoryProvider;

  private Provider<UserDataSource> deviceInfoProvider;

  private MembersInjector<UserInfoRepository> vinRepositoryMembersInjector;

  private Provider<UserInfoRepository> vinRepositoryProvider;

  private Provider<PayRepository> dataSourceProvider;

  /**
   * A single RemoteRepository provider shared by the presenter injector and the fragment injector,
   * so both are fed from the same factory.
   */
  private Provider<RemoteRepository> deviceDataProvider;

  private MembersInjector<SnListPresenter> presenterMembersInjector;

  /**
   * Supplies the View2 taken from the SnListModule given to the Builder; SnListPresenterFactory
   * pairs it with the presenter injector.
   */
  private Provider<SnContract.View2> viewProvider;

  private Provider<SnListPresenter> presenterProvider;

  private MembersInjector<SnListFragment> componentMembersInjector;

  /**
   * Source of the Application for nearly every data-source factory; its get() asks the
   * AppComponent each time rather than holding a value.
   */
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

  /**
   * LocalDataSource2 provider with four consumers: the AppRepository injector, the UserRepository2
   * injector, the UserInfoRepository injector and the presenter injector.
   */
  private Provider<LocalDataSource2> reportDataSourceProvider;

  private Provider<AlbumRepoProvider> searchDataSourceProvider;

  private Provider<BaseRepoModule> tagDataSourceProvider;

  private Provider<CurrencyDataSourceModule> topicDataSourceProvider;

  /**
   * CacheModule provider used twice: directly by the AppRepository injector, and indirectly
   * through commentMembersInjector, which injects it into ApiServiceModule.
   */
  private Provider<CacheModule> vinDataSourceProvider;

  private MembersInjector<ApiServiceModule> commentMembersInjector;

  private Provider<ApiServiceModule> commentDataSourceProvider;

  private Provider<CircleMemberDataSource> voteDataSourceProvider;

  private Provider<BadgeLocalFactory> walletDataSourceProvider;

  private Provider<CommentRepoProvider> withdrawDataSourceProvider;

  private Provider<ConfigLocalFactory> zoneDataSourceProvider;

  /**
   * Takes twenty-three providers and is later combined with the service manager in
   * AppRepository_Factory.
   */
  private MembersInjector<AppRepository> repositoryMembersInjector;

  static {
    $assertionsOff = true;
  }

  /**
   * Injects the serial-number list page.
   */
  @Override
public void inject(SnListFragment instance) {
    // Delegates to injectMembers, so the fragment receives exactly what componentMembersInjector
    // was built with in initialize.
    injectMembers(instance);
  }

  /**
   * Reached only from Builder.build, which has already checked that both the module and the
   * AppComponent are set before initialize reads them.
   */
  private DaggerSnComponent(Builder builder) {  
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  /**
   * Entry point for callers: set snListModule and appComponent on the returned Builder, then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor, and assigns every field in dependency order. A field read
   * before its own assignment line is still null at that point, so the factory or injector that
   * received it would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Captures builder.appComponent when this factory is created, so later changes to the Builder
    // do not reach it. checkNotNull turns a null Application from the component into a
    // NullPointerException carrying the given message.
    this.applicationProvider = 
        new Factory<Application>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public Application get() {  
            return Preconditions.checkNotNull(component.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each plain data source is built the same way: a no-op members injector, so nothing is
    // injected after construction, plus the Application provider as its only dependency.
    this.userDataSourceProvider =
        AccountSourceFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.chatDataSourceProvider =
        DigLocalFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.feedDataSourceProvider =
        ChatDataSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.followDataSourceProvider =
        CacheDataSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.groupDataSourceProvider =
        ImageDataSourceModule.create(
            MembersInjectors.noOp(), applicationProvider);

    this.imageDataSourceProvider =
        CommentDataSource2_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.messageDataSourceProvider =
        ChannelDataSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.noticeDataSourceProvider =
        ChatRepositoryFactory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.orderDataSourceProvider =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.paymentDataSourceProvider =
        BadgeLocalSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.postDataSourceProvider =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.rankDataSourceProvider =
        FavoriteLocalSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.reportDataSourceProvider =
        LocalDataSource2_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.searchDataSourceProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.tagDataSourceProvider =
        ApiDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.topicDataSourceProvider =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.vinDataSourceProvider =
        ApiClientModule.create(
            MembersInjectors.noOp(), applicationProvider);

    // Depends on vinDataSourceProvider, which is why that provider is assigned just above; this
    // injector in turn feeds commentDataSourceProvider in the next statement.
    this.commentMembersInjector = AuthRemoteSource.create(vinDataSourceProvider);

    // Unlike its sibling sources, ApiServiceModule gets a real members injector here instead of a
    // no-op one.
    this.commentDataSourceProvider =
        AuthRepoProvider.create(commentMembersInjector, applicationProvider);

    this.voteDataSourceProvider =
        DetailDataSource.create(
            MembersInjectors.noOp(), applicationProvider);

    this.walletDataSourceProvider =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.withdrawDataSourceProvider =
        CommentRepoProvider_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.zoneDataSourceProvider =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // The argument order must match the order of parameters in AppRepository_MembersInjector.create; all
    // providers are positional and some share generic shapes, so a swap may compile and still
    // inject the wrong source.
    this.repositoryMembersInjector =
        AppRepository_MembersInjector.create(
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

    // Same pattern as applicationProvider, but pulls component.serviceManager(). It is assigned at
    // this point because everything from repositoryProvider onward needs it.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent component = builder.appComponent;

          @Override
          public RemoteServiceManager get() {  
            return Preconditions.checkNotNull(component.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the twenty-three-provider injector with the service manager; this provider heads
    // the chain and is consumed by the UserRepository2 injector and by the presenter injector.
    this.repositoryProvider =
        AppRepository_Factory.create(repositoryMembersInjector, serviceManagerProvider);

    this.deviceRepositoryProvider =
        CoverRepository_Factory.create(serviceManagerProvider);

    // The argument order here must match UserRepository2_MembersInjector.create, for the same
    // positional reason as the AppRepository injector.
    this.deviceListMembersInjector =
        UserRepository2_MembersInjector.create(
            reportDataSourceProvider,
            userDataSourceProvider,
            repositoryProvider,
            applicationProvider,
            deviceRepositoryProvider);

    this.deviceListRepositoryProvider =
        UserRepository2_Factory.create(deviceListMembersInjector, serviceManagerProvider);

    // UserRepository depends on UserRepository2, so deviceListRepositoryProvider must be assigned
    // first.
    this.bindingRepositoryMembersInjector =
        UserRepository_MembersInjector.create(deviceListRepositoryProvider);

    this.bindingRepositoryProvider =
        UserRepository_Factory.create(bindingRepositoryMembersInjector, serviceManagerProvider);

    this.deviceInfoProvider =
        UserDataSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    // Injects UserInfoRepository with the LocalDataSource2 and AccountDataSourceModule providers;
    // its factory below also takes the Application.
    this.vinRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(reportDataSourceProvider, orderDataSourceProvider);

    this.vinRepositoryProvider =
        UserInfoRepository_Factory.create(
            vinRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.dataSourceProvider =
        OrderRepositoryFactory.create(serviceManagerProvider);

    this.deviceDataProvider =
        RemoteRepositoryFactory.create(serviceManagerProvider);

    // The presenter is injected with these eight providers in this positional order, which must
    // match SnTpmsPresenterMembersInjector.create.
    this.presenterMembersInjector =
        SnTpmsPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            bindingRepositoryProvider,
            reportDataSourceProvider,
            deviceInfoProvider,
            vinRepositoryProvider,
            dataSourceProvider,
            deviceDataProvider);

    // The view comes from the SnListModule supplied to the Builder; build() ensures that module
    // is non-null.
    this.viewProvider =
        SnListModuleViewFactory.create(builder.snListModule);

    // Built only after both the presenter injector and viewProvider exist; this presenter provider
    // is the one handed to the fragment.
    this.presenterProvider =
        SnListPresenterFactory.create(presenterMembersInjector, viewProvider);

    // The fragment gets the presenter provider and the same RemoteRepository provider that the
    // presenter uses.
    this.componentMembersInjector =
        SnListFragmentInjector.create(presenterProvider, deviceDataProvider);
  }

  /**
   * Each call hands the given fragment to componentMembersInjector, which was built once in
   * initialize.
   */
  public void injectMembers(SnListFragment snfragment) {
    
    componentMembersInjector.injectMembers(snfragment);
  }

  /**
   * Collects the two required inputs. The setters reject null at once through checkNotNull, and
   * build reports any input that was never set.
   */
  public static final class Builder {
    private SnListModule snListModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, so with neither input set the exception names SnListModule; the
     * message is the canonical class name followed by " must be set".
     */
    public SnComponent build() {
      if (snListModule == null) {
        throw new IllegalStateException(SnListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSnComponent(this);
    }

    public Builder snListModule(SnListModule snListModule) {
      this.snListModule = Preconditions.checkNotNull(snListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
