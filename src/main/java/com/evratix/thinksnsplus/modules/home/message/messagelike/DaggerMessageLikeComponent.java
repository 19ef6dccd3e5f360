/*
 * Builds the Like screen's object graph by hand. initialize turns the AppComponent's application
 * and service manager into providers, layers local sources, AppRepository and UserRepository2 on
 * them, and feeds all of that into a cached MessageLikePresenter factory. inject then puts that
 * presenter into MessageLikeActivity through an injector created in the same pass. Builder gathers
 * the AppComponent and MessageLikeModule and refuses to build until both are set. Only the
 * presenter's provider is wrapped in DoubleCheck, so passing one provider object to several
 * consumers does not by itself make them share an instance.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import android.app.Application;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.MessageRepoFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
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

/** The Like screen's graph: the app's repositories for MessageLikePresenter, one presenter per component. */
public final class DaggerMessageLikeComponent implements MessageLikeComponent {
  /**
   * Assigned once in initialize and used by inject; it is the only state the component keeps.
   */
  private MembersInjector<MessageLikeActivity> messageLikeActivityMembersInjector;

  /**
   * Reached only from Builder.build, after both builder fields have been checked, so initialize
   * can read them without null checks.
   */
  private DaggerMessageLikeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider variable must exist before a later factory takes it, so a new
   * binding has to be added above its first consumer.
   */
  private void initialize(final Builder builder) {
    // Reads the AppComponent on every get rather than once. A null application fails here with a
    // NullPointerException carrying this message. The anonymous class keeps the builder reachable
    // as long as the graph lives.
    Provider<Application> applicationProvider = new Factory<Application>() {
      @Override
      public Application get() {
        return Preconditions.checkNotNull(builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same pattern for the service manager, which the repository factories below receive.
    Provider<RemoteServiceManager> serviceManagerProvider = new Factory<RemoteServiceManager>() {
      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(builder.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Local sources get MembersInjectors.noOp(), so no field injection runs on them. These eight
    // are kept in variables because each is passed to more than one consumer below.
    Provider<AccountSourceFactory> accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    Provider<LocalDataSource> localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    Provider<ChatDataSource> chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    Provider<CommentDataSource2> commentLocalSourceProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    Provider<ChannelDataSource> channelDataSourceProvider = ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    Provider<AccountDataSourceModule> accountDataSourceModuleProvider = AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    Provider<LocalDataSource2> localUserSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    Provider<CacheModule> cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // The members injector's arguments are positional, so their order must match
    // AppRepository_MembersInjector.create. Swapping two providers of the same type would still
    // compile but wire the wrong source. AuthRemoteSource is built on cacheModuleProvider, which
    // is also passed in its own right a few entries later.
    Provider<AppRepository> appRepositoryProvider = AppRepository_Factory.create(
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider),
            ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider),
            commentLocalSourceProvider,
            channelDataSourceProvider,
            ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider),
            accountDataSourceModuleProvider,
            BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider),
            DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider),
            FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider),
            localUserSourceProvider,
            AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider),
            ApiDataSource.create(MembersInjectors.noOp(), applicationProvider),
            CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider),
            AuthRepoProvider.create(AuthRemoteSource.create(cacheModuleProvider), applicationProvider),
            cacheModuleProvider,
            DetailDataSource.create(MembersInjectors.noOp(), applicationProvider),
            BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider),
            CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider),
            ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider)),
        serviceManagerProvider);
    // Built before the presenter because the user repository, the dynamic repository and the
    // presenter's injector below all take it.
    Provider<UserRepository2> userRepository2Provider = UserRepository2_Factory.create(
        UserRepository2_MembersInjector.create(localUserSourceProvider, accountSourceFactoryProvider, appRepositoryProvider,
            applicationProvider, CoverRepository_Factory.create(serviceManagerProvider)),
        serviceManagerProvider);
    // DoubleCheck caches the first presenter, so every get on this component returns the same one.
    // The view comes from the module given to the builder, which MessageLikeActivity fills with
    // its container fragment.
    Provider<MessageLikePresenter> presenterProvider = DoubleCheck.provider(MessageLikePresenter_Factory.create(
        MessageLikePresenter_MembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            UserRepository_Factory.create(UserRepository_MembersInjector.create(userRepository2Provider), serviceManagerProvider),
            localUserSourceProvider,
            UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider),
            UserInfoRepository_Factory.create(UserInfoRepository_MembersInjector.create(localUserSourceProvider, accountDataSourceModuleProvider),
                serviceManagerProvider, applicationProvider),
            channelDataSourceProvider,
            userRepository2Provider,
            MessageRepoFactory.create(serviceManagerProvider),
            BaseDynamicRepository_Factory.create(BaseDynamicRepository_MembersInjector.create(userRepository2Provider, applicationProvider,
                commentLocalSourceProvider, localDataSourceProvider, chatDataSourceProvider), serviceManagerProvider)),
        MessageLikeModule_ProvideViewFactory.create(builder.messageLikeModule)));
    // Hands the presenter provider to BaseActivity_MembersInjector, which sets the activity's
    // mPresenter.
    this.messageLikeActivityMembersInjector = new MembersInjector<MessageLikeActivity>() {
      @Override
      public void injectMembers(MessageLikeActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
      }
    };
  }

  /**
   * Works on any instance, since the constructor always runs initialize first. Repeated calls on
   * one component inject the same cached presenter.
   */
  @Override
  public void inject(MessageLikeActivity messageLikeActivity) {
    messageLikeActivityMembersInjector.injectMembers(messageLikeActivity);
  }

  /**
   * Collects the two inputs. Each setter rejects null at once through checkNotNull, and calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private MessageLikeModule messageLikeModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent. For example, skipping messageLikeModule(...)
     * throws IllegalStateException with
     * "com.evratix.thinksnsplus.modules.home.message.messagelike.MessageLikeModule must be set".
     */
    public MessageLikeComponent build() {
      if (messageLikeModule == null) {
        throw new IllegalStateException(MessageLikeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageLikeComponent(this);
    }

    public Builder messageLikeModule(MessageLikeModule messageLikeModule) {
      this.messageLikeModule = Preconditions.checkNotNull(messageLikeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
