/*
 * Wires the objects behind the message conversation screen. initialize builds a chain of Dagger
 * providers and members-injectors in dependency order. The chain starts from the Application and
 * RemoteServiceManager exposed by an AppComponent and ends in injectors for
 * MessageConversationFragment and ChooseFriendActivity. A Builder must receive both a
 * MessageConversationPresenterModule and an AppComponent before build creates the component. The
 * constructor runs initialize once, so every field is set before any inject call can read it. Both
 * presenters draw their view from the same module-backed provider, and only the conversation
 * presenter is cached per component.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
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
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.cache.UnitSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivityMembersInjector;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendPresenter;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendPresenterFactory;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendPresenterMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is assigned exactly once in initialize; Provider fields create or fetch an object
 * each time get is called, while MembersInjector fields fill the fields of an object that already
 * exists.
 */
public final class MessageConversationComponentImpl implements MessageConversationComponent {
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountSourceProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<ChatDataSource> chatDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceProvider;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<ChatRemoteSource> chatRemoteSourceProvider;

  private Provider<AccountDataSourceModule> accountDataSourceModuleProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<DeviceDataSourceModule> deviceDataSourceProvider;

  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  private Provider<LocalDataSource2> localDataSource2Provider;

  private Provider<AlbumRepoProvider> albumRepoProvider;

  private Provider<BaseRepoModule> baseRepoModuleProvider;

  private Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;

  private Provider<CacheModule> cacheModuleProvider;

  /**
   * Built from cacheModuleProvider and then passed into the factory for apiServiceModuleProvider,
   * so both fields depend on the cache module source being set up first.
   */
  private MembersInjector<ApiServiceModule> apiServiceInjector;

  private Provider<ApiServiceModule> apiServiceModuleProvider;

  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;

  private Provider<BadgeLocalFactory> badgeLocalFactoryProvider;

  private Provider<CommentRepoProvider> commentRepoProvider;

  private Provider<ConfigLocalFactory> configLocalFactoryProvider;

  private MembersInjector<AppRepository> appRepositoryInjector;

  private Provider<AppRepository> repositoryProvider;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<CoverRepository> messageRepositoryProvider;

  private MembersInjector<UserRepository2> conversationRepositoryFactory;

  private Provider<UserRepository2> conversationRepositoryProvider;

  private MembersInjector<UserRepository> conversationSourceFactory;

  private Provider<UserRepository> conversationSourceProvider;

  private Provider<UserDataSource> userSourceProvider;

  private MembersInjector<UserInfoRepository> messageSourceFactory;

  private Provider<UserInfoRepository> messageSourceProvider;

  private Provider<ThemeSource> chatSourceProvider;

  private MembersInjector<GroupRepository> chatRepositoryFactory;

  private Provider<GroupRepository> chatRepositoryProvider;

  /**
   * Receives eight providers and is handed to MessageConversationPresenterFactory instead of being
   * called directly by this component.
   */
  private MembersInjector<MessageConversationPresenter> presenterFactory;

  /**
   * Comes from the module given to the Builder and is shared by the conversation presenter factory
   * and the choose-friend presenter factory.
   */
  private Provider<MessageConversationContract.View> viewProvider;

  /**
   * Holds the DoubleCheck-wrapped factory, so one MessageConversationPresenter exists per
   * component instance.
   */
  private Provider<MessageConversationPresenter> presenterProvider;

  private MembersInjector<MessageConversationFragment> fragmentInjector;

  private MembersInjector<ChooseFriendPresenter> privateLetterPresenterFactory;

  private Provider<ChooseFriendPresenter> privateLetterPresenterProvider;

  private MembersInjector<ChooseFriendActivity> chooseFriendInjector;

  /**
   * Always true, so every `!assertionsOff && ...` test short-circuits to false and the
   * constructor's null check never throws.
   */
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  @Override
  public void inject(MessageConversationFragment o) {
    // ChooseFriendActivity has its own typed overload.
    injectFragment(o);
  }

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module or app component.
   */
  private MessageConversationComponentImpl(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    // Performs all wiring up front; no provider or injector field is read before this returns.
    initialize(builder);
  }

  /**
   * Construction starts here: set module and appComponent in either order, then call build.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters because each create call receives the current value of the fields it names. A
   * field must be assigned before any later statement passes it on. For example, moving the
   * cacheModuleProvider assignment below apiServiceInjector would hand null into
   * AuthRemoteSource.create.
   */
  private void initialize(final Builder builder) {
    // Keeps the AppComponent and asks it for the Application on every get, instead of storing an
    // Application here.
    this.applicationProvider =
        new Provider_Application(builder.appComponent);
    // Many data sources below follow this pattern: a no-op members injector, so nothing is
    // field-injected after construction, plus the shared application provider.
    this.accountSourceProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatRemoteSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.accountDataSourceModuleProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.deviceDataSourceProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSource2Provider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.albumRepoProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.baseRepoModuleProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceModuleProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheModuleProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // Needs cacheModuleProvider, assigned just above. It is the only injector in this block of
    // application-backed sources other than MembersInjectors.noOp().
    this.apiServiceInjector = AuthRemoteSource.create(cacheModuleProvider);
    this.apiServiceModuleProvider =
        AuthRepoProvider.create(apiServiceInjector, applicationProvider);
    this.circleMemberDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalFactoryProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentRepoProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalFactoryProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Takes the application plus all 22 data-source providers built above, so this statement must
    // follow every one of them.
    this.appRepositoryInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceProvider,
            commentDataSource2Provider,
            channelDataSourceProvider,
            chatRemoteSourceProvider,
            accountDataSourceModuleProvider,
            badgeLocalSourceProvider,
            deviceDataSourceProvider,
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
    // Assigned after the data sources but still before its first reader, AppRepository_Factory on
    // the next statement.
    this.serviceManagerProvider =
        new Provider_ServiceManager(builder.appComponent);
    // Pairs appRepositoryInjector with the service manager. The UserRepository2 injector and both
    // presenter injectors take this provider.
    this.repositoryProvider =
        AppRepository_Factory.create(
            appRepositoryInjector, this.serviceManagerProvider);
    // Needs only the service manager; its only consumer in this component is the UserRepository2
    // injector below.
    this.messageRepositoryProvider =
        CoverRepository_Factory.create(serviceManagerProvider);
    // UserRepository2 depends on the AppRepository and CoverRepository providers, so both are
    // built first. Its provider then feeds UserRepository, GroupRepository, both presenters and
    // the fragment.
    this.conversationRepositoryFactory =
        UserRepository2_MembersInjector.create(
            localDataSource2Provider,
            accountSourceProvider,
            repositoryProvider,
            applicationProvider,
            messageRepositoryProvider);
    this.conversationRepositoryProvider =
        UserRepository2_Factory.create(
            conversationRepositoryFactory, serviceManagerProvider);
    // The UserRepository2 provider is UserRepository's only injected dependency, which is why this
    // comes after conversationRepositoryProvider.
    this.conversationSourceFactory =
        UserRepository_MembersInjector.create(conversationRepositoryProvider);
    this.conversationSourceProvider =
        UserRepository_Factory.create(
            conversationSourceFactory, serviceManagerProvider);
    // Uses the same no-op pattern as the earlier sources. It is created late only because the
    // presenter injectors are its first readers.
    this.userSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Injects LocalDataSource2 and AccountDataSourceModule; the factory on the next statement also
    // receives the application provider.
    this.messageSourceFactory =
        UserInfoRepository_MembersInjector.create(localDataSource2Provider, accountDataSourceModuleProvider);
    this.messageSourceProvider =
        UserInfoRepository_Factory.create(
            messageSourceFactory, serviceManagerProvider, this.applicationProvider);
    this.chatSourceProvider =
        UnitSource.create(MembersInjectors.noOp(), applicationProvider);
    // Has the deepest chain here. It needs UserRepository2, which is built on AppRepository and
    // CoverRepository, and also UserInfoRepository and the ThemeSource provider, so it is wired
    // after all of them.
    this.chatRepositoryFactory =
        GroupRepository_MembersInjector.create(
            applicationProvider,
            conversationRepositoryProvider,
            localDataSource2Provider,
            messageSourceProvider,
            chatSourceProvider);
    this.chatRepositoryProvider =
        GroupRepository_Factory.create(chatRepositoryFactory, serviceManagerProvider);
    // Uses the same eight providers, in the same order, as privateLetterPresenterFactory below.
    // They are separate lists, so a dependency added to one is not added to the other.
    this.presenterFactory =
        MessageConversationPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            conversationSourceProvider,
            localDataSource2Provider,
            userSourceProvider,
            messageSourceProvider,
            chatRepositoryProvider,
            conversationRepositoryProvider);
    // Calls into the module once, during initialize. builder.module is non-null here because build
    // checked it.
    this.viewProvider = MessageConversationViewFactory.create(builder.module);
    // DoubleCheck memoizes, so the first get creates the presenter with the view it receives.
    // Every later get, including repeated fragment injections through this component, returns that
    // same instance.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(MessageConversationPresenterFactory.create(presenterFactory, viewProvider));
    // Gives the fragment the cached presenter plus the UserRepository2 and LocalDataSource2
    // providers.
    this.fragmentInjector =
        MessageConversationFragmentMembersInjector.create(
            presenterProvider, conversationRepositoryProvider, localDataSource2Provider);
    this.privateLetterPresenterFactory =
        ChooseFriendPresenterMembersInjector.create(
            applicationProvider,
            repositoryProvider,
            conversationSourceProvider,
            localDataSource2Provider,
            userSourceProvider,
            messageSourceProvider,
            chatRepositoryProvider,
            conversationRepositoryProvider);
    // Not wrapped in DoubleCheck, so this component adds no caching for ChooseFriendPresenter; it
    // shares viewProvider with the conversation presenter.
    this.privateLetterPresenterProvider =
        ChooseFriendPresenterFactory.create(privateLetterPresenterFactory, viewProvider);
    // Built last because it needs privateLetterPresenterProvider. Each
    // inject(ChooseFriendActivity) call goes through this injector.
    this.chooseFriendInjector =
        ChooseFriendActivityMembersInjector.create(privateLetterPresenterProvider);
  }

  /**
   * Each call runs the fragment injector, which calls get on its presenter, repository and source
   * providers once per fragment.
   */
  public void injectFragment(MessageConversationFragment messageConversationFragment) {
    fragmentInjector.injectMembers(messageConversationFragment);
  }

  /**
   * Hands the activity to the injector built last in initialize; the activity's presenter comes
   * from privateLetterPresenterProvider.
   */
  @Override
  public void inject(ChooseFriendActivity chooseFriendActivity) {
    chooseFriendInjector.injectMembers(chooseFriendActivity);
  }

  /**
   * Collects the two required inputs. Setters return this for chaining and can be called in any
   * order, or again to replace a value, before build.
   */
  public static final class Builder {
    private MessageConversationPresenterModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks module first, so when both inputs are missing the exception names
     * MessageConversationPresenterModule.
     */
    public MessageConversationComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            MessageConversationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads module and appComponent only during construction, so later setter calls
      // don't affect this component. Calling build twice yields two components, each with its own
      // cached presenter.
      return new MessageConversationComponentImpl(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build reports a missing module only if
     * this was never called.
     */
    public Builder module(MessageConversationPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rejection as module; the stored component backs both the application and service
     * manager adapters.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's Application method to the Provider interface the factories expect.
   */
  private static final class Provider_Application
      implements Factory<Application> {
    private final AppComponent appComponent;

    Provider_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null from the AppComponent fails here with NullPointerException and this message,
      // instead of reaching the factories.
      return Preconditions.checkNotNull(
          appComponent.Application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for RemoteServiceManager, read by the AppRepository, CoverRepository,
   * UserRepository2, UserRepository, UserInfoRepository and GroupRepository factories.
   */
  private static final class Provider_ServiceManager
      implements Factory<RemoteServiceManager> {
    private final AppComponent appComponent;

    Provider_ServiceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteServiceManager get() {
      // Asks the AppComponent again on each get; a null result throws NullPointerException here.
      return Preconditions.checkNotNull(
          appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
