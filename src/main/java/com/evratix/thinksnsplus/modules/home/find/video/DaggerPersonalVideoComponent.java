/*
 * Builds the object graph that gives a PersonalVideoFragment its PersonalVideoPresenter. The
 * Builder takes a PersonalVideoModule and an AppComponent, and the constructor calls initialize
 * once. initialize assigns every provider in dependency order: AppComponent-backed providers for
 * the Application and the RemoteServiceManager, then the local sources, then the repository
 * injectors and factories, and last the presenter and the fragment injector. Each field is written
 * only in initialize and is only read afterwards. Only the presenter provider is wrapped in
 * DoubleCheck, so one component instance always hands out the same presenter.
 */
package com.evratix.thinksnsplus.modules.home.find.video;

import android.app.Application;

import personal.video.PersonalVideoFragment;
import personal.video.PersonalVideoFragmentMembersInjector;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the single inject method of PersonalVideoComponent; the object graph exists once per
 * instance, and a new instance is built with newBuilder().
 */
public final class DaggerPersonalVideoComponent implements PersonalVideoComponent {
  /**
   * Backed by AppComponent.Application(). It is passed to nearly every factory below, so it must
   * be assigned first.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountLocalSourceProvider;

  private Provider<LocalDataSource> dynamicLocalSourceProvider;

  private Provider<ChatDataSource> dynamicDetailLocalSourceProvider;

  private Provider<CacheDataSource> commentLocalSourceProvider;

  private Provider<FileDataSourceModule> digLocalSourceProvider;

  private Provider<CommentDataSource2> dynamicCommentLocalSourceProvider;

  private Provider<ChannelDataSource> channelLocalSourceProvider;

  private Provider<ChatRemoteSource> chatLocalSourceProvider;

  private Provider<AccountDataSourceModule> systemConfigLocalSourceProvider;

  private Provider<BadgeLocalSource> groupLocalSourceProvider;

  private Provider<DeviceDataSourceModule> questionLocalSourceProvider;

  private Provider<FavoriteLocalSource> musicLocalSourceProvider;

  private Provider<LocalDataSource2> userInfoLocalSourceProvider;

  private Provider<AlbumRepoProvider> newsLocalSourceProvider;

  private Provider<BaseRepoModule> albumLocalSourceProvider;

  private Provider<CurrencyDataSourceModule> userTagLocalSourceProvider;

  private Provider<CacheModule> answerLocalSourceProvider;

  /**
   * The only local-source members injector that is not a no-op; it is built from
   * answerLocalSourceProvider.
   */
  private MembersInjector<ApiServiceModule> answerCommentLocalSourceMembersInjector;

  private Provider<ApiServiceModule> answerCommentLocalSourceProvider;

  private Provider<CircleMemberDataSource> answerDigLocalSourceProvider;

  private Provider<BadgeLocalFactory> locationLocalSourceProvider;

  private Provider<CommentRepoProvider> messageLocalSourceProvider;

  private Provider<ConfigLocalFactory> infoLocalSourceProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  /**
   * Backed by AppComponent.serviceManager(). It is handed to every repository factory.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> serviceRepositoryProvider;

  private MembersInjector<UserRepository2> userInfoRepositoryMembersInjector;

  private Provider<UserRepository2> userInfoRepositoryProvider;

  private MembersInjector<UserRepository> commonRepositoryMembersInjector;

  private Provider<UserRepository> commonRepositoryProvider;

  private Provider<UserDataSource> videoLocalSourceProvider;

  private MembersInjector<UserInfoRepository> systemRepositoryMembersInjector;

  private Provider<UserInfoRepository> systemRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<PersonalVideoPresenter> personalVideoPresenterMembersInjector;

  /**
   * Returns the view held by the builder's PersonalVideoModule, which is the fragment that built
   * this component.
   */
  private Provider<PersonalVideoContract.View> provideViewProvider;

  /**
   * The DoubleCheck wrapper makes this provider build and inject a presenter on its first get and
   * return that same instance on every later get.
   */
  private Provider<PersonalVideoPresenter> personalVideoPresenterProvider;

  /**
   * The only member used after initialize; inject delegates to it.
   */
  private MembersInjector<PersonalVideoFragment> personalVideoFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after it has checked that both inputs are set. The assert is
   * evaluated only when the JVM runs with assertions enabled.
   */
  private DaggerPersonalVideoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Start here: set both the module and the AppComponent on the builder, then call build.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of the fields passed to it. A provider used before
   * its assignment would be handed over as null, so the order of these statements is the
   * dependency order.
   */
  private void initialize(final Builder builder) {

    // Adapts the parent AppComponent into a Provider so that factories can depend on the
    // Application like any other binding.
    this.applicationProvider =
        new Factory<Application>() {
          // Reads the AppComponent when this factory is constructed. A later call on the builder
          // does not change what this factory uses.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return application();
          }

          // If the AppComponent returns null, checkNotNull throws a NullPointerException with this
          // message at the moment get is called, not later where the Application is used.
          public Application application() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Every local source built with MembersInjectors.noOp() gets only the Application provider.
    // None of them receives field injection from this component.
    this.accountLocalSourceProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicLocalSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailLocalSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentLocalSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.digLocalSourceProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicCommentLocalSourceProvider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelLocalSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatLocalSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.systemConfigLocalSourceProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.groupLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.questionLocalSourceProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.musicLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoLocalSourceProvider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.newsLocalSourceProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumLocalSourceProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.userTagLocalSourceProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.answerLocalSourceProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);

    // ApiServiceModule is the one local source with injected fields, so
    // answerLocalSourceProvider has to be built before this injector.
    this.answerCommentLocalSourceMembersInjector =
        AuthRemoteSource.create(answerLocalSourceProvider);

    // This factory runs the member injector right after construction, so each instance arrives
    // with its injected CacheModule.
    this.answerCommentLocalSourceProvider =
        AuthRepoProvider.create(
            answerCommentLocalSourceMembersInjector, applicationProvider);

    this.answerDigLocalSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);

    this.locationLocalSourceProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.messageLocalSourceProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.infoLocalSourceProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // Passes 23 providers to AppRepository's members injector: the Application plus all 22 local
    // sources built above. This is why every local source must be assigned before this statement.
    // The arguments must follow the parameter order of AppRepository_MembersInjector.create.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountLocalSourceProvider,
            dynamicLocalSourceProvider,
            dynamicDetailLocalSourceProvider,
            commentLocalSourceProvider,
            digLocalSourceProvider,
            dynamicCommentLocalSourceProvider,
            channelLocalSourceProvider,
            chatLocalSourceProvider,
            systemConfigLocalSourceProvider,
            groupLocalSourceProvider,
            questionLocalSourceProvider,
            musicLocalSourceProvider,
            userInfoLocalSourceProvider,
            newsLocalSourceProvider,
            albumLocalSourceProvider,
            userTagLocalSourceProvider,
            answerCommentLocalSourceProvider,
            answerLocalSourceProvider,
            answerDigLocalSourceProvider,
            locationLocalSourceProvider,
            messageLocalSourceProvider,
            infoLocalSourceProvider);

    // Works like applicationProvider, but for RemoteServiceManager. A null from
    // appComponent.serviceManager() throws a NullPointerException on get.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return serviceManager();
          }

          public RemoteServiceManager serviceManager() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Pairs AppRepository's members injector with the service manager provider, which is the
    // constructor-side dependency of every repository factory here.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    // CoverRepository needs only the service manager and gets no members injector.
    this.serviceRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 depends on appRepositoryProvider and serviceRepositoryProvider, so those
    // two are assigned first.
    this.userInfoRepositoryMembersInjector =
        UserRepository2_MembersInjector.create(
            userInfoLocalSourceProvider,
            accountLocalSourceProvider,
            appRepositoryProvider,
            applicationProvider,
            serviceRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserRepository2_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // UserRepository only needs the UserRepository2 provider injected.
    this.commonRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userInfoRepositoryProvider);

    // Closes the chain UserRepository → UserRepository2 → AppRepository and CoverRepository, so
    // all three must already be assigned.
    this.commonRepositoryProvider =
        UserRepository_Factory.create(commonRepositoryMembersInjector, serviceManagerProvider);

    // UserDataSource is created here because nothing before the presenter injector uses it.
    this.videoLocalSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // UserInfoRepository receives two local sources, userInfoLocalSourceProvider and
    // systemConfigLocalSourceProvider.
    this.systemRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoLocalSourceProvider, systemConfigLocalSourceProvider);

    // Unlike the other repository factories, this one also takes the Application provider
    // alongside the service manager.
    this.systemRepositoryProvider =
        UserInfoRepository_Factory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // BaseDynamicRepository reuses userInfoRepositoryProvider (UserRepository2) and three local
    // sources. The presenter's dynamicRepository field has this type.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            userInfoRepositoryProvider,
            applicationProvider,
            dynamicCommentLocalSourceProvider,
            dynamicLocalSourceProvider,
            dynamicDetailLocalSourceProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // Gathers the presenter's member providers: the Application, three repositories built above,
    // two local sources and BaseDynamicRepository. Every one of them must be assigned before this
    // point.
    this.personalVideoPresenterMembersInjector =
        PersonalVideoPresenterMembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            commonRepositoryProvider,
            userInfoLocalSourceProvider,
            videoLocalSourceProvider,
            systemRepositoryProvider,
            baseDynamicRepositoryProvider);

    // The view comes from the module the builder received, so the presenter built here reports
    // back to the fragment that created the component.
    this.provideViewProvider =
        PersonalVideoModuleProvideViewFactory.create(builder.personalVideoModule);

    // DoubleCheck memoizes in a thread-safe way. The fragment builds a fresh component in each
    // onCreate, so each fragment instance ends up with its own presenter.
    this.personalVideoPresenterProvider =
        DoubleCheck.provider(
            PersonalVideoPresenterFactory.create(
                personalVideoPresenterMembersInjector, provideViewProvider));

    // This injector reads the memoized presenter provider, so repeated inject calls on this
    // component assign the same presenter.
    this.personalVideoFragmentMembersInjector =
        PersonalVideoFragmentMembersInjector.create(personalVideoPresenterProvider);
  }

  /**
   * The component's only entry point: it sets fragment.presenter. A null fragment makes the
   * injector throw a NullPointerException.
   */
  @Override
  public void inject(PersonalVideoFragment fragment) {
    personalVideoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null at once. build then rejects any input that was never set, so a
   * component never exists without its module and its AppComponent.
   */
  public static final class Builder {
    private PersonalVideoModule personalVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, setting only appComponent and calling build throws an IllegalStateException
     * naming PersonalVideoModule's canonical class name followed by "must be set". The module is
     * checked before the AppComponent.
     */
    public PersonalVideoComponent build() {
      if (personalVideoModule == null) {
        throw new IllegalStateException(PersonalVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalVideoComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException here, so a null module fails at the call site
     * instead of in build.
     */
    public Builder personalVideoModule(PersonalVideoModule personalVideoModule) {
      this.personalVideoModule = Preconditions.checkNotNull(personalVideoModule);
      return this;
    }

    /**
     * Like personalVideoModule, this throws on null. The AppComponent is read later by the two
     * AppComponent-backed factories in initialize.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
