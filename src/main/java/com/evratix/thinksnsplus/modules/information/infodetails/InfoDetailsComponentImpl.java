/*
 * Builds the object graph for the info-details screen and injects it into an InfoDetailsActivity.
 * A Builder gathers an InfoDetailsModule, a ShareModule and an AppComponent, and build checks all
 * three. The private constructor then runs initialize once, which fills every provider and
 * members-injector field in dependency order, from the app component's Application and
 * RemoteServiceManager through sources and repositories up to the presenter and the activity
 * injector. Only the presenter provider is wrapped in DoubleCheck, so every activity injected
 * through one component instance gets the same presenter. After initialize the fields are only
 * read.
 */
package com.evratix.thinksnsplus.modules.information.infodetails;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.BusinessDataSource;
import com.evratix.thinksnsplus.data.source.local.BusinessDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ShareInfoSource;
import com.evratix.thinksnsplus.data.source.local.ShareInfoSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ShareInfoSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory;
import com.evratix.thinksnsplus.data.source.local.DraftLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ListenerDataSource;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.PermissionRepository;
import com.evratix.thinksnsplus.data.source.repository.PermissionRepository_Factory;
import app.infodetails.di.InfoDetailsModule;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoDetailsComponentImpl implements InfoDetailsComponent {
  private static final boolean $assertionsOff;

  /**
   * Provider of AppRepository, built at the end of the AppRepository chain from
   * repositoryBundleMembers and remoteService, and used by both the UserRepository2 injector and
   * the presenter injector.
   */
  private Provider<AppRepository> repositoryBundle;

  private Provider<InfoDetailsConstract.View> view;

  private Provider<SharePolicy> sharePolicy;

  private Provider<BusinessDataSource> businessDataSource;

  private Provider<ChatRepository> chatRepository;

  private Provider<PermissionRepository> permissionRepository;

  /**
   * Wrapped in DoubleCheck, so the first get builds and injects a presenter and every later get on
   * this component returns that same object.
   */
  private Provider<InfoDetailsPresenter> presenter;

  private Provider<CoverRepository> imageRepository;

  private Provider<UserRepository> settingsRepository;

  private Provider<UserDataSource> coverDataSource;

  private Provider<UserInfoRepository> postRepository;

  private Provider<ShareInfoSource> shareInfoSource;

  private Provider<ConfigLocalSource> resultDataSource;

  private Provider<UserRepository2> commentRepository;

  /**
   * Fills twenty-three providers, the Application plus twenty-two sources, into each AppRepository
   * after it is constructed.
   */
  private MembersInjector<AppRepository> repositoryBundleMembers;

  private Provider<AccountSourceFactory> subscribeDataSource;

  private Provider<LocalDataSource> feedDataSource;

  private Provider<ChatDataSource> channelDataSource;

  private Provider<CacheDataSource> cacheDataSource;

  private Provider<FileDataSourceModule> searchDataSource;

  private Provider<CommentDataSource2> messageDataSource;

  private Provider<ChannelDataSource> commentDataSource;

  private Provider<ChatRemoteSource> groupDataSource;

  private Provider<AccountDataSourceModule> downloadDataSource;

  private Provider<BadgeLocalSource> followDataSource;

  private Provider<DeviceDataSourceModule> fileDataSource;

  private Provider<FavoriteLocalSource> payDataSource;

  /**
   * Shared widely: passed to the AppRepository, UserRepository2, UserInfoRepository and
   * ChatRepository injectors and to the presenter injector, where it becomes the presenter's
   * localDataSource.
   */
  private Provider<LocalDataSource2> configDataSource;

  private Provider<AlbumRepoProvider> collectDataSource;

  private Provider<BaseRepoModule> readDataSource;

  private Provider<CurrencyDataSourceModule> profileDataSource;

  private Provider<Application> application;

  private Provider<CacheModule> syncDataSource;

  private MembersInjector<ApiServiceModule> sessionDataSourceMembers;

  private Provider<ApiServiceModule> sessionDataSource;

  private Provider<CircleMemberDataSource> listDataSource;

  private Provider<BadgeLocalFactory> likeDataSource;

  private Provider<CommentRepoProvider> signDataSource;

  private Provider<ConfigLocalFactory> voteDataSource;

  /**
   * Passed to the factories of AppRepository, CoverRepository, UserRepository2, UserRepository,
   * UserInfoRepository, ChatRepository and PermissionRepository.
   */
  private Provider<RemoteServiceManager> remoteService;

  private MembersInjector<UserRepository2> commentRepositoryMembers;

  private MembersInjector<ChatRepository> chatRepositoryMembers;

  private Provider<DraftLocalFactory> videoDataSource;

  private MembersInjector<ConfigLocalSource> resultDataSourceMembers;

  private MembersInjector<UserInfoRepository> postRepositoryMembers;

  private MembersInjector<UserRepository> settingsRepositoryMembers;

  private MembersInjector<ShareInfoSource> shareInfoSourceMembers;

  /**
   * Built last in initialize and read only by injectActivity.
   */
  private MembersInjector<InfoDetailsActivity> activityMembers;

  private MembersInjector<InfoDetailsPresenter> presenterMembers;

  @Override
  public void inject(Object activity) {
    // The cast throws ClassCastException for any object that is not an InfoDetailsActivity; a null
    // passes the cast and reaches the activity injector's null check, which throws
    // NullPointerException.
    injectActivity((InfoDetailsActivity)activity);
  }

  static {
    $assertionsOff = true;
  }

  private InfoDetailsComponentImpl(Builder builder) {
    // Only build calls this constructor, passing its own builder, so builder is never null here;
    // the assertion is switched off by the static block anyway.
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters throughout: each create call receives the current value of the fields it names,
   * so every field must be assigned above the first line that passes it, or a null is handed over
   * instead of a provider.
   */
  private void initialize(final Builder builder) {

    // The anonymous factory copies appComponent at this point and calls appComponent.Application()
    // on each get without caching; a null Application makes get throw NullPointerException with
    // the given message, at use time rather than at build time.
    this.application =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }


          public Application provideApplication() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Most local sources follow this pattern: MembersInjectors.noOp() because they have no members
    // to fill, plus the Application provider as their only argument.
    this.subscribeDataSource = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), application);

    this.feedDataSource = DigLocalFactory.create(MembersInjectors.noOp(), application);

    this.channelDataSource = ChatDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.cacheDataSource = CacheDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.searchDataSource = ImageDataSourceModule.create(MembersInjectors.noOp(), application);

    this.messageDataSource = CommentDataSource2_Factory.create(MembersInjectors.noOp(), application);

    this.commentDataSource = ChannelDataSource_Factory.create(MembersInjectors.noOp(), application);

    this.groupDataSource = ChatRepositoryFactory.create(MembersInjectors.noOp(), application);

    this.downloadDataSource = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.followDataSource = BadgeLocalSource_Factory.create(MembersInjectors.noOp(), application);

    this.fileDataSource = DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.payDataSource = FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), application);

    this.configDataSource = LocalDataSource2_Factory.create(MembersInjectors.noOp(), application);

    this.collectDataSource = AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), application);

    this.readDataSource = ApiDataSource.create(MembersInjectors.noOp(), application);

    this.profileDataSource = CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), application);

    this.syncDataSource = ApiClientModule.create(MembersInjectors.noOp(), application);

    // syncDataSource is assigned two lines up because this injector takes it, and
    // sessionDataSource below takes this injector, so these three assignments cannot be reordered.
    this.sessionDataSourceMembers = AuthRemoteSource.create(syncDataSource);

    this.sessionDataSource = AuthRepoProvider.create(sessionDataSourceMembers, application);

    // The remaining AppRepository sources; all of them must exist before repositoryBundleMembers
    // is built next.
    this.listDataSource = DetailDataSource.create(MembersInjectors.noOp(), application);

    this.likeDataSource = BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), application);

    this.signDataSource = CommentRepoProvider_Factory.create(MembersInjectors.noOp(), application);

    this.voteDataSource = ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), application);

    // These arguments are matched to AppRepository_MembersInjector.create by position, so reordering them
    // would wire the wrong source into a slot of the same type only by luck.
    this.repositoryBundleMembers = AppRepository_MembersInjector.create(
        application,
        subscribeDataSource,
        feedDataSource,
        channelDataSource,
        cacheDataSource,
        searchDataSource,
        messageDataSource,
        commentDataSource,
        groupDataSource,
        downloadDataSource,
        followDataSource,
        fileDataSource,
        payDataSource,
        configDataSource,
        collectDataSource,
        readDataSource,
        profileDataSource,
        sessionDataSource,
        syncDataSource,
        listDataSource,
        likeDataSource,
        signDataSource,
        voteDataSource);

    // Same pattern as the Application factory, reading appComponent.serviceManager() on every get;
    // it is first needed by the repository factories, so building it after repositoryBundleMembers
    // is fine.
    this.remoteService =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return provideRemoteService();
          }


          public RemoteServiceManager provideRemoteService() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs both repositoryBundleMembers and remoteService, the last two pieces of the
    // AppRepository chain.
    this.repositoryBundle = AppRepository_Factory.create(repositoryBundleMembers, remoteService);

    // builder.module is read now, so later setModule calls on the same builder do not affect this
    // component; each get of view calls provideView again.
    this.view = InfoDetailsViewFactory.create(builder.module);

    // Likewise reads builder.shareModule once, here.
    this.sharePolicy = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    this.businessDataSource = BusinessDataSource_Factory.create(MembersInjectors.noOp(), application);

    // Built before the UserRepository2 injector below, which takes it together with
    // repositoryBundle.
    this.imageRepository = CoverRepository_Factory.create(remoteService);

    this.commentRepositoryMembers = UserRepository2_MembersInjector.create(
        configDataSource, subscribeDataSource, repositoryBundle, application, imageRepository);

    // UserRepository2 is a link in a chain: the UserRepository injector below takes it, so it must
    // be assigned first.
    this.commentRepository = UserRepository2_Factory.create(commentRepositoryMembers, remoteService);

    this.settingsRepositoryMembers = UserRepository_MembersInjector.create(commentRepository);

    // UserRepository is built from its injector and remoteService; that injector holds only the
    // UserRepository2 provider.
    this.settingsRepository = UserRepository_Factory.create(settingsRepositoryMembers, remoteService);

    this.coverDataSource = UserDataSource_Factory.create(MembersInjectors.noOp(), application);

    // Reuses configDataSource and downloadDataSource, the same providers already passed to the
    // AppRepository injector.
    this.postRepositoryMembers = UserInfoRepository_MembersInjector.create(configDataSource, downloadDataSource);

    this.postRepository = UserInfoRepository_Factory.create(
        postRepositoryMembers, remoteService, application);

    // ShareInfoSource is injected with payDataSource and constructed with the Application.
    this.shareInfoSourceMembers = ShareInfoSource_MembersInjector.create(payDataSource);

    this.shareInfoSource = ShareInfoSource_Factory.create(shareInfoSourceMembers, application);

    // videoDataSource is used only to build resultDataSourceMembers right after it.
    this.videoDataSource = DraftLocalFactory_Factory.create(MembersInjectors.noOp(), application);

    this.resultDataSourceMembers = ListenerDataSource.create(videoDataSource);

    // ConfigLocalSource is built from that injector and the Application.
    this.resultDataSource = ConfigLocalSource_Factory.create(resultDataSourceMembers, application);

    // Takes commentRepository, configDataSource and the Application, so the UserRepository2
    // provider must already be in place.
    this.chatRepositoryMembers = ChatRepository_MembersInjector.create(commentRepository, configDataSource, application);

    this.chatRepository = ChatRepository_Factory.create(chatRepositoryMembers, remoteService);

    // Needs only remoteService, so its position among these lines is free as long as it comes
    // before presenterMembers.
    this.permissionRepository = PermissionRepository_Factory.create(remoteService);

    // Arguments match PresenterMembersInjector's constructor by position, for example
    // settingsRepository in third place becomes the presenter's userRepository and
    // configDataSource in fourth place its localDataSource; all thirteen parameter types differ,
    // so a swapped pair fails to compile.
    this.presenterMembers =
        PresenterMembersInjector.create(
            application,
            repositoryBundle,
            settingsRepository,
            configDataSource,
            coverDataSource,
            postRepository,
            sharePolicy,
            businessDataSource,
            commentRepository,
            shareInfoSource,
            resultDataSource,
            chatRepository,
            permissionRepository);

    // PresenterFactory itself makes a new presenter on every get; DoubleCheck caches the first one
    // for the life of this component, and a second component built from the builder gets its own
    // presenter.
    this.presenter = DoubleCheck.provider(PresenterFactory.create(presenterMembers, view));

    // Last step, since it needs the cached presenter provider.
    this.activityMembers = ActivityMembersInjector.create(presenter);
  }

  public void injectActivity(InfoDetailsActivity activity) {
    // activityMembers is always set here because the constructor runs initialize before the
    // instance is returned.
    activityMembers.injectMembers(activity);
  }

  /**
   * Collects the three inputs; setters reject null right away with NullPointerException from
   * checkNotNull, and build rejects any input left unset with IllegalStateException.
   */
  public static final class Builder {
    private InfoDetailsModule module;

    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder() {}

    public InfoDetailsComponent build() {
      // Checks run in this order, so the message names the first missing input; a builder with
      // only appComponent set fails with ShareModule's canonical name.
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(InfoDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call creates a fresh component with its own providers and presenter cache, so calling
      // build twice on one builder gives two separate graphs.
      return new InfoDetailsComponentImpl(this);
    }

    public Builder setShareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder setModule(InfoDetailsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
