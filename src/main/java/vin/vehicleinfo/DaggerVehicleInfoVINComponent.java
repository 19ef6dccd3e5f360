/*
 * Builds the object graph that injects VehicleInfoVINActivity. Builder collects a
 * VehicleInfoVINPresenterModule and an AppComponent, and build checks that both are set. The
 * private constructor then runs initialize once. Application and RemoteServiceManager reach the
 * graph through two adapter providers over the AppComponent. From those, the DAO, data-source and
 * repository factories are composed bottom-up, so each provider exists before anything that takes
 * it. The last provider in that chain feeds the activity members injector held in the only field,
 * and inject delegates to it.
 */
package vin.vehicleinfo;

import android.app.Application;

import com.renvenix.diagnose.activity.readvin.vehicle.VehicleInfoVINActivity;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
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
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import app.di.dao.AnswerDraftBeanGreenDaoFactory;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.di.dao.DigedBeanGreenDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicCommentBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.di.dao.InfoDraftBeanGreenDaoFactory;
import app.di.dao.InfoListDataBeanGreenDaoFactory;
import app.di.dao.MusicAlbumListBeanGreenDaoFactory;
import app.di.dao.PostDraftBeanGreenDaoFactory;
import app.di.dao.QAPublishBeanGreenDaoFactory;
import app.di.dao.RechargeSuccessBeanGreenDaoFactory;
import app.di.dao.SystemConversationBeanGreenDao;
import app.di.dao.SystemConversationBeanGreenDaoFactory;
import app.di.dao.TopDynamicBeanGreenDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.UserTagBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import app.di.factory.ApiServiceFactory;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepository_MembersInjector;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepository_MembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepository2_MembersInjector;
import app.di.factory.UserInfoRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The VIN vehicle info screen's graph on AppComponent: the base presenter stores of app.di and
 * the dynamic repository of data.source, for VehicleInfoVINPresenter.
 */
public final class DaggerVehicleInfoVINComponent implements VehicleInfoVINComponent {
  /**
   * Assigned once, at the end of initialize. Every instance comes from Builder.build, so inject
   * never sees this field unset.
   */
  private MembersInjector<VehicleInfoVINActivity> activityMembersInjector;

  /**
   * Private, so every instance comes through Builder.build, which has already rejected a missing
   * module or AppComponent. initialize reads both of them from the builder.
   */
  private DaggerVehicleInfoVINComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with neither dependency set, so both setters must be called
   * before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are declared in dependency order: a local must exist before any factory call that
   * takes it, so moving a line above the providers it uses will not compile. Providers needed by
   * more than one consumer are kept in locals and passed to each of them, so those consumers draw
   * from the same provider object. Single-use ones are created inline.
   */
  private void initialize(final Builder builder) {
    // Adapts the AppComponent's Application method into a Provider. The component method is called
    // on each get, not here. The builder is captured, so its appComponent field is read at that
    // time.
    Provider<Application> contextProvider = new Factory<Application>() {
      @Override
      public Application get() {
        // If the AppComponent returns null, this throws NullPointerException with the given
        // message at get time, instead of handing null to a DAO or repository.
        return Preconditions.checkNotNull(builder.appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same adapter pattern for the remote service manager. Each repository factory below takes it
    // as its second argument.
    Provider<RemoteServiceManager> serviceManagerProvider = new Factory<RemoteServiceManager>() {
      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(builder.appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // These four DAO providers are held in locals because each goes to more than one consumer. For
    // example, the user info DAO provider goes to the DAO injector, the user info repository, the
    // system repository and the presenter.
    Provider<DynamicBeanGreenDao> dynamicBeanGreenDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    Provider<SystemConversationBeanGreenDao> systemConversationProvider = SystemConversationBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    // Passed twice in the next call: once into the circle-post-list DAO's own members injector,
    // and once directly as a slot of its own.
    Provider<CirclePostCommentBeanGreenDao> circlePostCommentProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    // One members injector receives the context followed by twenty-two DAO providers, all by
    // position. DynamicBeanMembersInjector's parameter order decides which slot each fills, so
    // these arguments must stay in exactly this order.
    MembersInjector<AuthRepository2> authRepositoryMembersInjector = DynamicBeanMembersInjector.create(contextProvider, dynamicBeanGreenDaoProvider,
        DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        TopDynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        DynamicDetailBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        DynamicCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        DigedBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        systemConversationProvider,
        GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        RechargeSuccessBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        InfoListDataBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        userInfoBeanGreenDaoProvider,
        QAPublishBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        AnswerDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        CirclePostListBeanGreenDaoFactory.create(CirclePostListBeanGreenDao_MembersInjector.create(circlePostCommentProvider), contextProvider),
        circlePostCommentProvider,
        CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        MusicAlbumListBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        PostDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider),
        InfoDraftBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider));
    // Combines the injector above with the service manager. The user info repository and the
    // presenter injector both take this provider, so it must come before them.
    Provider<AuthRepository2> authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
    // Depends on the auth repository provider, so it has to follow it. The API service provider is
    // created inline because nothing else in this graph takes it.
    Provider<UserInfoRepository2> userInfoRepository2Provider = UserInfoRepositoryFactory.create(
        UserInfoRepository2_MembersInjector.create(userInfoBeanGreenDaoProvider, dynamicBeanGreenDaoProvider, authRepositoryProvider, contextProvider,
            ApiServiceFactory.create(serviceManagerProvider)), serviceManagerProvider);
    // Its members injector needs only the user info repository provider, which is why it is
    // declared after that provider.
    Provider<CommentRepository> commentRepositoryProvider = CommentRepositoryFactory.create(CommentRepository_MembersInjector.create(userInfoRepository2Provider), serviceManagerProvider);
    // Taken only by the presenter's members injector.
    Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), contextProvider);
    // Reuses the user info and system conversation DAO providers declared above, and also takes
    // the context as a third factory argument.
    Provider<SystemRepository> systemRepositoryProvider = SystemRepositoryFactory.create(
        SystemRepository_MembersInjector.create(userInfoBeanGreenDaoProvider, systemConversationProvider), serviceManagerProvider, contextProvider);

    // The dynamic repository (checkOrder) stands on the data.source stores.
    Provider<AccountSourceFactory> accountSourceFactoryProvider = AccountSourceFactory_Factory.create(MembersInjectors.noOp(), contextProvider);
    // This local and the next three are each passed to two consumers: the app repository, plus
    // either the dynamic repository or the user repository. Sharing the provider keeps those
    // consumers on one provider object.
    Provider<LocalDataSource> localDataSourceProvider = DigLocalFactory.create(MembersInjectors.noOp(), contextProvider);
    Provider<ChatDataSource> chatDataSourceProvider = ChatDataSource_Factory.create(MembersInjectors.noOp(), contextProvider);
    Provider<CommentDataSource2> commentLocalSourceProvider = CommentDataSource2_Factory.create(MembersInjectors.noOp(), contextProvider);
    Provider<LocalDataSource2> localUserSourceProvider = LocalDataSource2_Factory.create(MembersInjectors.noOp(), contextProvider);
    // Goes into AuthRemoteSource and also straight into the app repository, so it is held in a
    // local.
    Provider<CacheModule> cacheModuleProvider = ApiClientModule.create(MembersInjectors.noOp(), contextProvider);
    // AppRepository_MembersInjector receives the context and twenty-two source providers by
    // position, so the order of these arguments must match its parameters.
    Provider<AppRepository> appRepositoryProvider = AppRepository_Factory.create(
        AppRepository_MembersInjector.create(
            contextProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            chatDataSourceProvider,
            CacheDataSource_Factory.create(MembersInjectors.noOp(), contextProvider),
            ImageDataSourceModule.create(MembersInjectors.noOp(), contextProvider),
            commentLocalSourceProvider,
            ChannelDataSource_Factory.create(MembersInjectors.noOp(), contextProvider),
            ChatRepositoryFactory.create(MembersInjectors.noOp(), contextProvider),
            AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), contextProvider),
            BadgeLocalSource_Factory.create(MembersInjectors.noOp(), contextProvider),
            DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), contextProvider),
            FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), contextProvider),
            localUserSourceProvider,
            AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), contextProvider),
            ApiDataSource.create(MembersInjectors.noOp(), contextProvider),
            CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), contextProvider),
            AuthRepoProvider.create(AuthRemoteSource.create(cacheModuleProvider), contextProvider),
            cacheModuleProvider,
            DetailDataSource.create(MembersInjectors.noOp(), contextProvider),
            BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), contextProvider),
            CommentRepoProvider_Factory.create(MembersInjectors.noOp(), contextProvider),
            ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), contextProvider)),
        serviceManagerProvider);
    // Stands on the local user source, the account source factory and the app repository, so it
    // comes after all three. The cover repository provider is created inline.
    Provider<UserRepository2> userRepository2Provider = UserRepository2_Factory.create(
        UserRepository2_MembersInjector.create(localUserSourceProvider, accountSourceFactoryProvider, appRepositoryProvider,
            contextProvider, CoverRepository_Factory.create(serviceManagerProvider)),
        serviceManagerProvider);
    // This is the repository the presenter calls. It takes the user repository plus three sources
    // shared with the app repository, so all of those providers must be declared before it.
    Provider<BaseDynamicRepository> dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(
        BaseDynamicRepository_MembersInjector.create(userRepository2Provider, contextProvider, commentLocalSourceProvider, localDataSourceProvider,
            chatDataSourceProvider), serviceManagerProvider);

    // Positional arguments match VehicleInfoVINPresenter_MembersInjector: application, auth,
    // comment, user info DAO, wallet DAO, system, dynamic repository.
    Provider<VehicleInfoVINPresenter> presenterProvider = VehicleInfoVINPresenter_Factory.create(
        VehicleInfoVINPresenter_MembersInjector.create(contextProvider, authRepositoryProvider, commentRepositoryProvider,
            userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider, dynamicRepositoryProvider),
        VehicleInfoVINPresenterModule_ProvideViewFactory.create(builder.presenterModule));
    // VehicleInfoVINPresenter_Factory constructs a new presenter on each get. Each request
    // therefore yields a separate presenter, built around the view from the module.
    this.activityMembersInjector = VehicleInfoVINActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Called with the activity to be filled. The members injector throws NullPointerException if
   * given null.
   */
  @Override
  public void inject(VehicleInfoVINActivity injectData) {
    // Requires initialize to have run, which the constructor guarantees.
    activityMembersInjector.injectMembers(injectData);
  }

  /**
   * Collects the two required inputs. Setters reject null immediately, and build rejects any input
   * that was never set.
   */
  public static final class Builder {
    /**
     * Holds the view that reaches the presenter constructor through the provide-view factory.
     */
    private VehicleInfoVINPresenterModule presenterModule;

    /**
     * The providers built in initialize read this field on each get. Calling appComponent on the
     * same builder after build therefore changes what an already built component receives.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first. For example, a builder with neither input set throws with the
     * module's canonical name, not AppComponent's.
     */
    public VehicleInfoVINComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(VehicleInfoVINPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVehicleInfoVINComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null. An explicit null therefore
     * fails here rather than at build's IllegalStateException check.
     */
    public Builder vehicleInfoVINPresenterModule(VehicleInfoVINPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Same null rejection as the module setter.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
