/*
 * Builds the object graph for the question-detail editing screen and injects it into
 * EditeQuestionDetailActivity and EditeAnswerDetailActivity. A Builder collects an
 * EditeQuestionDetailModule and an AppComponent, and the private constructor wires every Provider
 * once in initialize. Application and RemoteServiceManager come from the AppComponent. Data
 * sources are built from the application, repositories from those sources and the service manager,
 * and the presenter from the repositories plus the view the module supplies. Both inject methods
 * set the same kind of presenter, so the question and answer editing activities share one wiring.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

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
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.modules.q_a.answer.EditeAnswerDetailActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditeQuestionDetailComponent implements EditeQuestionDetailComponent {
  /**
   * Used by inject(EditeQuestionDetailActivity); it sets the presenter taken from
   * editeQuestionDetailPresenterProvider.
   */
  private MembersInjector<EditeQuestionDetailActivity> editeQuestionDetailActivityMembersInjector;

  /**
   * Built from the same presenter provider as the question activity, so the answer activity also
   * receives an EditeQuestionDetailPresenter.
   */
  private MembersInjector<EditeAnswerDetailActivity> editeAnswerDetailActivityMembersInjector;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Root of most of the graph: nearly every data source below is created from this provider alone.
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
   * Unlike the other data sources, ApiServiceModule gets field injection, fed from
   * cacheModuleProvider.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  /**
   * Supplied by the AppComponent and passed to every repository factory below.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<QARepository> qARepositoryMembersInjector;

  private Provider<QARepository> qARepositoryProvider;

  /**
   * Collects nine providers (application, app, user, user-info, cover and QA repositories, plus
   * three data sources) to fill the presenter's fields.
   */
  private MembersInjector<EditeQuestionDetailPresenter> editeQuestionDetailPresenterMembersInjector;

  /**
   * Comes from the module instance handed to the Builder, so the view is whatever that module was
   * built with.
   */
  private Provider<EditeQuestionDetailContract.View> editeQuestionDetailViewProvider;

  private Provider<EditeQuestionDetailPresenter> editeQuestionDetailPresenterProvider;

  /**
   * The assert only runs when assertions are enabled; build() is what actually guarantees both
   * builder fields are set. All fields are assigned here, before any inject call can use them.
   */
  private DaggerEditeQuestionDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must set both the module and the AppComponent before build(), or build() throws.
   */
  public static Builder builder() {  
    return new Builder();
  }

  
  /**
   * Order matters: each provider is built only from providers assigned above it, so moving an
   * assignment above its inputs would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {  
    // Keeps builder.appComponent at wiring time; each get() asks it again and throws a
    // NullPointerException with the given message if it returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Here and in the similar calls below, a no-op members injector means nothing is injected
    // after the object is built; each source depends only on the application provider.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    // DigLocalFactory is the factory used for the LocalDataSource provider.
    this.localDataSourceProvider =
        DigLocalFactory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    // ImageDataSourceModule is the factory used for the FileDataSourceModule provider.
    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(
            MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    // ChatRepositoryFactory is the factory used for the ChatRemoteSource provider.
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
                    MembersInjectors.noOp(), applicationProvider);
    // ApiDataSource is the factory used for the BaseRepoModule provider, which is later shared by
    // AppRepository, QARepository and the presenter.
    this.baseRepoModuleProvider =
        ApiDataSource.create(
            MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.noOp(), applicationProvider);
    // Must be assigned before the ApiServiceModule members injector at the next step, which reads
    // it.
    this.cacheModuleProvider =
        ApiClientModule.create(
            MembersInjectors.noOp(), applicationProvider);
    // AuthRemoteSource yields the members injector for ApiServiceModule, fed from the cache module
    // provider.
    this.apiServiceModuleMembersInjector =
            AuthRemoteSource.create(cacheModuleProvider);
    // AuthRepoProvider combines that injector with the application, so ApiServiceModule is both
    // constructed and field-injected.
    this.apiServiceModuleProvider =
            AuthRepoProvider.create(apiServiceModuleMembersInjector, applicationProvider);
    // DetailDataSource is the factory used for the CircleMemberDataSource provider.
    this.circleMemberDataSourceProvider =
            DetailDataSource.create(
                    MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider =
            BadgeLocalFactory_Factory.create(
                    MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProvider =
            CommentRepoProvider_Factory.create(
                    MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider =
            ConfigLocalFactory_Factory.create(
                    MembersInjectors.noOp(), applicationProvider);
    // Passes the application plus 22 data-source providers. The argument order must match the
    // injector's create signature, and every provider in the list must already be assigned above.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(applicationProvider, accountSourceFactoryProvider, localDataSourceProvider, chatDataSourceProvider, cacheDataSourceProvider, fileDataSourceModuleProvider, commentDataSource2Provider, channelDataSourceProvider, chatRemoteSourceProvider, accountDataSourceModuleProvider, badgeLocalSourceProvider, deviceDataSourceModuleProvider, favoriteLocalSourceProvider, localDataSource2Provider, albumRepoProvider, baseRepoModuleProvider, currencyDataSourceModuleProvider, apiServiceModuleProvider, cacheModuleProvider, circleMemberDataSourceProvider, badgeLocalFactoryProvider, commentRepoProvider, configLocalFactoryProvider);
    // Same pattern as the application factory: reads serviceManager() from the AppComponent on
    // every get() and rejects a null result.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                    appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // AppRepository is constructed with the service manager and then field-injected with the data
    // sources wired above.
    this.appRepositoryProvider = 
        com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);
    // CoverRepository needs only the service manager, so it can be built here, ahead of
    // UserRepository2, which depends on it.
    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);
    // UserRepository2 takes the AppRepository and CoverRepository providers, so both must exist
    // first. This gives a chain from AppRepository to UserRepository2 to UserRepository.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(localDataSource2Provider, accountSourceFactoryProvider, appRepositoryProvider, applicationProvider, coverRepositoryProvider);
    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);
    // UserRepository's only injected dependency is the UserRepository2 provider.
    this.userRepositoryMembersInjector =
            UserRepository_MembersInjector.create(userRepository2Provider);
    this.userRepositoryProvider =
            UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);
    this.userDataSourceProvider =
            UserDataSource_Factory.create(
                    MembersInjectors.noOp(), applicationProvider);
    // UserInfoRepository is injected with LocalDataSource2 and AccountDataSourceModule, and
    // constructed with the service manager and the application.
    this.userInfoRepositoryMembersInjector =
            UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.userInfoRepositoryProvider =
            UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // QARepository also depends on userRepository2Provider, so it has to follow it.
    this.qARepositoryMembersInjector =
        com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector.create(
            applicationProvider,
            albumRepoProvider,
            baseRepoModuleProvider, userRepository2Provider);
    this.qARepositoryProvider =
            com.evratix.thinksnsplus.data.source.repository.QARepository_Factory.create(qARepositoryMembersInjector, serviceManagerProvider);
    // EditeQuestionDetailPresenterFactory.create returns the presenter's members injector rather
    // than a provider; it is combined with the view in the next two steps.
    this.editeQuestionDetailPresenterMembersInjector = EditeQuestionDetailPresenterFactory.create(applicationProvider, appRepositoryProvider, userRepositoryProvider, localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider, coverRepositoryProvider, qARepositoryProvider, baseRepoModuleProvider);
    this.editeQuestionDetailViewProvider =
        EditeQuestionDetailModule_ProvideViewFactory.create(
            builder.editeQuestionDetailModule);
    // Each presenter comes from the module's provide method with the view, then has its fields
    // filled by the injector above.
    this.editeQuestionDetailPresenterProvider =
        EditeQuestionDetailModule_ProvidePresenterFactory.create(
            editeQuestionDetailPresenterMembersInjector, editeQuestionDetailViewProvider);
    this.editeQuestionDetailActivityMembersInjector =
        EditeQuestionDetailActivity_MembersInjector.create(editeQuestionDetailPresenterProvider);
    // The answer activity's injector takes the question presenter provider, so both screens get an
    // EditeQuestionDetailPresenter.
    this.editeAnswerDetailActivityMembersInjector =
        com.evratix.thinksnsplus.modules.q_a.answer.EditeAnswerDetailActivity_MembersInjector.create(editeQuestionDetailPresenterProvider);
  }

  /**
   * Sets the activity's presenter; fails if the activity is null.
   */
  @Override
  public void inject(EditeQuestionDetailActivity editeQuestionDetailActivity) {  
    editeQuestionDetailActivityMembersInjector.injectMembers(editeQuestionDetailActivity);
  }

  @Override
  public void inject(EditeAnswerDetailActivity editeAnswerDetailActivity) {
    editeAnswerDetailActivityMembersInjector.injectMembers(editeAnswerDetailActivity);
  }

  /**
   * Holds the two required inputs until build(); each setter rejects null at once.
   */
  public static final class Builder {
    private EditeQuestionDetailModule editeQuestionDetailModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Checks the module first, so when both inputs are missing the message names
     * EditeQuestionDetailModule.
     */
    public EditeQuestionDetailComponent build() {  
      if (editeQuestionDetailModule == null) {
        throw new IllegalStateException(
            EditeQuestionDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditeQuestionDetailComponent(this);
    }

    /**
     * Throws a NullPointerException on null and returns this for chaining; calling it again
     * replaces the earlier module.
     */
    public Builder editeQuestionDetailModule(EditeQuestionDetailModule editeQuestionDetailModule) {
      this.editeQuestionDetailModule = Preconditions.checkNotNull(editeQuestionDetailModule);

      return this;
    }

    /**
     * Same contract as the module setter: a null AppComponent fails here rather than at build().
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }
  }
}
