/*
 * Wires the answer-details screen together. The Builder collects the application component, a
 * share module and an answer-details module, and build() creates a component whose constructor
 * runs initialize once. initialize creates every provider and members injector in dependency
 * order: first the application and service manager read from AppComponent, then local sources and
 * repositories, then the presenter, and finally the activity injector. inject(activity) only runs
 * that last injector, which reaches the rest of the graph through the presenter provider. All
 * fields are assigned during construction and not reassigned afterwards.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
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
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource_Factory;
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
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.MessageDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoDataSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Describe 问题回答详情
 */
public final class DaggerAnswerDetailsComponent implements AnswerDetailsComponent {
  /**
   * Set once in initialize. Every provider below that needs the Application receives this same
   * object.
   */
  private Provider<Application> application;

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
   * Kept only so it can be passed to AuthRepoProvider.create when apiServiceModuleProvider is
   * built.
   */
  private MembersInjector<ApiServiceModule> apiServiceModuleMembersInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<RemoteServiceManager> remoteServiceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> provideUserDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<SharePolicy> provideSharePolicyProvider;

  private Provider<MessageDataSource> messageDataSourceProvider;

  private Provider<UserInfoDataSource> userInfoDataSourceProvider;

  private Provider<DraftLocalFactory> draftLocalFactoryProvider;

  private MembersInjector<ConfigLocalSource> configLocalSourceMembersInjector;

  private Provider<ConfigLocalSource> configLocalSourceProvider;

  private MembersInjector<QARepository> qaRepositoryMembersInjector;

  private Provider<QARepository> qaRepositoryProvider;

  private MembersInjector<AnswerDetailsPresenter> answerDetailsPresenterMembersInjector;

  private Provider<AnswerDetailsConstract.View> proxyViewProvider;

  /**
   * Holds the DoubleCheck-wrapped factory, so each component instance has at most one presenter.
   */
  private Provider<AnswerDetailsPresenter> answerDetailsPresenterProvider;

  /**
   * This is the only injector that inject() uses; everything else in the component exists to feed
   * it.
   */
  private MembersInjector<AnswerDetailsActivity> answerDetailsActivityMembersInjector;

  /**
   * The constructor is private, so a component comes only from Builder.build, which has already
   * checked that all three inputs are set.
   */
  private DaggerAnswerDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The application is read from AppComponent on every get() rather than cached, and a null
    // result throws at that point with the message below. The anonymous factory copies
    // builder.appComponent into its own field when it is created.
    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each simple source from here on takes a no-op members injector plus the application
    // provider. They depend on nothing else in this graph, so their order among themselves is
    // free.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(
            MembersInjectors.noOp(), application);

    // Here and in several places below, the factory's class name differs from the field it fills.
    // The field's declared type is what the rest of the graph receives.
    this.localDataSourceProvider =
        DigLocalFactory.create(
            MembersInjectors.noOp(), application);

    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(
            MembersInjectors.noOp(), application);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(
            MembersInjectors.noOp(), application);

    this.fileDataSourceModuleProvider =
        ImageDataSourceModule.create(
            MembersInjectors.noOp(), application);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(
            MembersInjectors.noOp(), application);

    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(
            MembersInjectors.noOp(), application);

    this.chatRemoteSourceProvider =
        com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory.create(
            MembersInjectors.noOp(), application);

    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(
            MembersInjectors.noOp(), application);

    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(
            MembersInjectors.noOp(), application);

    this.deviceDataSourceModuleProvider =
        DeviceDataSourceModule_Factory.create(
            MembersInjectors.noOp(), application);

    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(
            MembersInjectors.noOp(), application);

    // localDataSource2Provider is handed to four consumers: the AppRepository, UserRepository2 and
    // UserInfoRepository injectors and the presenter injector.
    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(
            MembersInjectors.noOp(), application);

    // albumRepoProvider and the baseRepoModuleProvider below are later shared by both the
    // AppRepository and QARepository injectors.
    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(
            MembersInjectors.noOp(), application);

    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), application);

    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(
            MembersInjectors.noOp(), application);

    // cacheModuleProvider must be assigned before the next statement, which reads its value when
    // the ApiServiceModule injector is created. Moving it lower would pass null.
    this.cacheModuleProvider =
        ApiClientModule.create(
            MembersInjectors.noOp(), application);

    this.apiServiceModuleMembersInjector =
        AuthRemoteSource.create(cacheModuleProvider);

    // This provider depends on the injector just built, so it has to come after it.
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(
            apiServiceModuleMembersInjector, application);

    this.circleMemberDataSourceProvider =
        DetailDataSource.create(
            MembersInjectors.noOp(), application);

    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(
            MembersInjectors.noOp(), application);

    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(
            MembersInjectors.noOp(), application);

    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(
            MembersInjectors.noOp(), application);

    // All twenty-two providers listed after application must already be assigned, because their
    // current values are captured now. Together with application they make twenty-three arguments,
    // in the order AppRepository_MembersInjector.create expects. cacheModuleProvider reaches this
    // injector twice: directly, and inside apiServiceModuleProvider.
    this.appRepositoryMembersInjector =
        com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector.create(
            application,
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
            apiServiceModuleProvider,
            cacheModuleProvider,
            circleMemberDataSourceProvider,
            badgeLocalFactoryProvider,
            commentRepoProvider,
            configLocalFactoryProvider);

    // Like the application provider, this asks AppComponent for the service manager on every get()
    // and throws if it returns null.
    this.remoteServiceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The factory is handed the injector above together with the service-manager provider, which
    // is why both must already exist.
    this.appRepositoryProvider =
        AppRepository_Factory.create(
            appRepositoryMembersInjector, remoteServiceManagerProvider);

    // CoverRepository takes only the service manager, with no members injector.
    this.coverRepositoryProvider = CoverRepository_Factory.create(remoteServiceManagerProvider);

    // UserRepository2 needs the AppRepository and CoverRepository providers, so those two are
    // created first. userRepository2Provider is then reused by UserRepository, QARepository and
    // the presenter.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceFactoryProvider,
            appRepositoryProvider,
            application,
            coverRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(
            userRepository2MembersInjector, remoteServiceManagerProvider);

    // UserRepository's injector takes only userRepository2Provider, so that provider must already
    // be set.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepository2Provider);

    // Pairs that injector with the service manager, as the other repository factories here do.
    this.userRepositoryProvider =
        UserRepository_Factory.create(
            userRepositoryMembersInjector, remoteServiceManagerProvider);

    this.provideUserDataSourceProvider =
        UserDataSource_Factory.create(
            MembersInjectors.noOp(), application);

    // Uses the same localDataSource2Provider and accountDataSourceModuleProvider objects that
    // AppRepository's injector received.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            localDataSource2Provider, accountDataSourceModuleProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, remoteServiceManagerProvider, application);

    // The share policy comes from the builder's ShareModule, which build() guarantees is non-null.
    this.provideSharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    // The message and user-info sources go only to the presenter. Like the other simple sources,
    // each takes a no-op injector and the application.
    this.messageDataSourceProvider =
        com.evratix.thinksnsplus.data.source.local.MessageDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.userInfoDataSourceProvider =
        UserInfoDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.draftLocalFactoryProvider =
        DraftLocalFactory_Factory.create(MembersInjectors.noOp(), application);

    // The ConfigLocalSource injector is built from draftLocalFactoryProvider, so that provider is
    // set on the line above.
    this.configLocalSourceMembersInjector =
        com.evratix.thinksnsplus.data.source.cache.ListenerDataSource.create(draftLocalFactoryProvider);

    this.configLocalSourceProvider =
        ConfigLocalSource_Factory.create(configLocalSourceMembersInjector, application);

    // QARepository receives the same application, album, base-repo and UserRepository2 providers
    // used elsewhere in the graph, not new ones.
    this.qaRepositoryMembersInjector =
        QARepository_MembersInjector.create(
            application, albumRepoProvider, baseRepoModuleProvider, userRepository2Provider);

    // Follows the same pattern as the other repositories: injector first, service-manager provider
    // second.
    this.qaRepositoryProvider =
        QARepository_Factory.create(
            qaRepositoryMembersInjector, remoteServiceManagerProvider);

    // The twelve providers go in the positional order of AnswerDetailsPresenter_MembersInjector's
    // constructor. Several of them, such as userRepository2Provider, are the same objects already
    // used inside the repositories above.
    this.answerDetailsPresenterMembersInjector =
        AnswerDetailsPresenter_MembersInjector.create(
            application,
            appRepositoryProvider,
            userRepositoryProvider,
            localDataSource2Provider,
            provideUserDataSourceProvider,
            userInfoRepositoryProvider,
            provideSharePolicyProvider,
            userRepository2Provider,
            messageDataSourceProvider,
            userInfoDataSourceProvider,
            configLocalSourceProvider,
            qaRepositoryProvider);

    // The view comes from the builder's AnswerDetailsModule through AnswerDetailsViewFactory,
    // which rejects a null view.
    this.proxyViewProvider = AnswerDetailsViewFactory.create(builder.answerDetailsModule);

    // The presenter factory is wrapped in dagger.internal.DoubleCheck.provider before use, so every consumer sees
    // the wrapped provider and not the bare factory.
    this.answerDetailsPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            AnswerDetailsPresenterFactory.create(
                answerDetailsPresenterMembersInjector, proxyViewProvider));

    // The activity injector receives the wrapped provider, so every get() through it returns the
    // same presenter, and the view is requested only on the first one.
    this.answerDetailsActivityMembersInjector =
        AnswerDetailsActivity_MembersInjector.create(answerDetailsPresenterProvider);
  }

  /**
   * A null activity throws a NullPointerException from the activity injector's own check.
   */
  @Override
  public void inject(AnswerDetailsActivity activity) {
    answerDetailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once and returns the builder,
   * and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ShareModule shareModule;

    private AnswerDetailsModule answerDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks ShareModule, then AnswerDetailsModule, then AppComponent, and reports the first one
     * missing. For example, with only appComponent and shareModule set, it throws
     * IllegalStateException with
     * "com.evratix.thinksnsplus.modules.q_a.detail.answer.AnswerDetailsModule must be set". Each
     * successful call builds a new component with its own presenter.
     */
    public AnswerDetailsComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (answerDetailsModule == null) {
        throw new IllegalStateException(
            AnswerDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerDetailsComponent(this);
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder answerDetailsModule(AnswerDetailsModule answerDetailsModule) {
      this.answerDetailsModule = Preconditions.checkNotNull(answerDetailsModule);
      return this;
    }

    /**
     * checkNotNull throws a NullPointerException here, so a null AppComponent fails at this setter
     * rather than at build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
