/*
 * Builds the object graph that supplies a QATopicListFragment with its presenter, linking a chain
 * of providers once at construction. The builder must receive a QATopicListModule and an
 * AppComponent. initialize() turns the AppComponent's Application and service manager into
 * providers, feeds the Application provider into the local data sources, and combines those into
 * AppRepository and the other repositories. It then hands the repositories and the module's view
 * to the presenter factory. The only state is the provider and injector fields, each set in
 * initialize() after its inputs; injectFragment, reached directly or through inject, uses the last
 * injector to set the fragment's presenter.
 */
package com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.cache.ChatRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.cache.AuthRepoProvider;
import com.evratix.thinksnsplus.data.source.cache.AuthRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.cache.ApiClientModule;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.QADataSource;
import com.evratix.thinksnsplus.data.source.cache.QADataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QATopicListComponentImpl implements QATopicListComponent {
  /**
   * Set to true in the static block and never changed, so the constructor's assertion is skipped;
   * build() has already rejected a builder with a missing field.
   */
  private static final boolean $assertionsOff;
  /**
   * These fields are assigned only in initialize() and not reassigned afterwards. Each provider is
   * passed by reference into later factories, so using a field before its assignment would hand
   * those factories null.
   */
  private Provider<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager> serviceManagerProvider;
  private Provider<AppRepository> dataRepositoryProvider;
  private Provider<CoverRepository> chatApiProvider;
  private MembersInjector<UserRepository2> userRepositoryMembersInjector;
  private Provider<UserRepository2> userRepositoryProvider;
  private MembersInjector<UserRepository> commentRepositoryMembersInjector;
  private Provider<UserRepository> commentRepoProvider;
  private Provider<UserDataSource> localrecordRepositoryProvider;
  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  private Provider<QADataSource> qaDataSourceProvider;
  private MembersInjector<QARepository> qaRepositoryMembersInjector;
  private Provider<QARepository> qaRepositoryProvider;
  private MembersInjector<QATopicListPresenter> presenterMembersInjector;
  private Provider<QATopicListConstact.View> viewProvider;
  private Provider<QATopicListPresenter> presenterProvider;
  private MembersInjector<QATopicListFragment> fragmentMembersInjector;
  private Provider<Application> applicationProvider;
  private Provider<AccountSourceFactory> accountDataSourceProvider;
  private Provider<LocalDataSource> digLocalSourceProvider;
  private Provider<ChatDataSource> categoryDataSourceProvider;
  private Provider<CacheDataSource> cacheDataSourceProvider;
  private Provider<FileDataSourceModule> fileDataSourceProvider;
  private Provider<CommentDataSource2> commentLocalSourceProvider;
  private Provider<ChannelDataSource> channelDataSourceProvider;
  private Provider<ChatRemoteSource> chatLocalSourceProvider;
  private Provider<AccountDataSourceModule> addressDataSourceProvider;
  private Provider<BadgeLocalSource> badgeLocalSourceProvider;
  private Provider<DeviceDataSourceModule> deviceDataSourceProvider;
  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;
  private Provider<LocalDataSource2> localDataSourceProvider;
  private Provider<AlbumRepoProvider> albumLocalSourceProvider;
  private Provider<BaseRepoModule> imageDataSourceProvider;
  private Provider<CurrencyDataSourceModule> userDataSourceProvider;
  private Provider<CacheModule> giftLocalSourceProvider;
  private MembersInjector<ApiServiceModule> circleMemberDataSourceMembersInjector;
  private Provider<ApiServiceModule> circleMemberDataSourceProvider;
  private Provider<CircleMemberDataSource> detailDataSourceProvider;
  private Provider<BadgeLocalFactory> keyLocalSourceProvider;
  private Provider<CommentRepoProvider> currencyDataSourceProvider;
  private Provider<ConfigLocalFactory> configLocalSourceProvider;
  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  static {
    $assertionsOff = true;
  }

  /**
   * Takes any object but casts it, so an argument that is not a QATopicListFragment throws
   * ClassCastException before any injection happens.
   */
  @Override
  public void inject(Object object) {
    injectFragment((QATopicListFragment) object);
  }

  /**
   * Private, so instances come only from QATopicListComponentBuilder.build(), which has already
   * checked both fields.
   */
  private QATopicListComponentImpl(QATopicListComponentBuilder builder) {
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    // All wiring happens here, once, so a component can inject a fragment as soon as build()
    // returns it.
    initialize(builder);
  }

  /**
   * Typical use: builder().topicListModule(module).appComponent(appComponent).build() yields a
   * ready component; skipping either setter makes build() throw.
   */
  public static QATopicListComponentBuilder builder() {
    return new QATopicListComponentBuilder();
  }

  /**
   * Calls get() on none of the providers itself. It only links them, in an order where every
   * provider a step takes has already been assigned by an earlier step.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final QATopicListComponentBuilder builder) {
    // The AppComponent is read from the builder when this factory is created, so the builder must
    // already hold it. Each get() asks the AppComponent again and throws NullPointerException with
    // the given message if it returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponentField;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // From here to configLocalSourceProvider, each local source takes only the Application
    // provider. MembersInjectors.noOp() means no fields are filled after construction, with the
    // one exception of circleMemberDataSourceProvider further down.
    this.accountDataSourceProvider =
        AccountSourceFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.digLocalSourceProvider =
        DigLocalFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.categoryDataSourceProvider =
        ChatDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceProvider =
        ImageDataSourceModule.create(MembersInjectors.noOp(), applicationProvider);
    this.commentLocalSourceProvider =
        CommentDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatLocalSourceProvider =
        ChatRepositoryFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.addressDataSourceProvider =
        AccountDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.deviceDataSourceProvider =
        DeviceDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider =
        LocalDataSource2_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.albumLocalSourceProvider =
        AlbumRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.imageDataSourceProvider =
        ApiDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.userDataSourceProvider =
        CurrencyDataSourceModule_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.giftLocalSourceProvider =
        ApiClientModule.create(MembersInjectors.noOp(), applicationProvider);
    // ApiServiceModule is the one local source with a field to fill, so
    // giftLocalSourceProvider must already be assigned here.
    this.circleMemberDataSourceMembersInjector =
        AuthRemoteSource.create(giftLocalSourceProvider);
    // Unlike its neighbours, this provider gets circleMemberDataSourceMembersInjector instead of a
    // no-op injector.
    this.circleMemberDataSourceProvider =
        AuthRepoProvider.create(circleMemberDataSourceMembersInjector, applicationProvider);
    this.detailDataSourceProvider =
        DetailDataSource.create(MembersInjectors.noOp(), applicationProvider);
    this.keyLocalSourceProvider =
        BadgeLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceProvider =
        CommentRepoProvider_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalSourceProvider =
        ConfigLocalFactory_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Takes applicationProvider and every local-source provider above, so it has to come after
    // that whole block. Moving any local-source assignment below this point would pass null into
    // the injector.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountDataSourceProvider,
            digLocalSourceProvider,
            categoryDataSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceProvider,
            commentLocalSourceProvider,
            channelDataSourceProvider,
            chatLocalSourceProvider,
            addressDataSourceProvider,
            badgeLocalSourceProvider,
            deviceDataSourceProvider,
            favoriteLocalSourceProvider,
            localDataSourceProvider,
            albumLocalSourceProvider,
            imageDataSourceProvider,
            userDataSourceProvider,
            circleMemberDataSourceProvider,
            giftLocalSourceProvider,
            detailDataSourceProvider,
            keyLocalSourceProvider,
            currencyDataSourceProvider,
            configLocalSourceProvider);
    // Built the same way as applicationProvider, but for the AppComponent's service manager. It
    // must precede dataRepositoryProvider and every repository factory below, since each of them
    // takes it.
    this.serviceManagerProvider =
        new Factory<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponentField;

          @Override
          public com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Pairs the AppRepository injector with the service manager; the same
    // injector-plus-service-manager pattern builds UserRepository2, UserRepository,
    // UserInfoRepository and QARepository below.
    this.dataRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);
    // CoverRepository takes only the service manager and no members injector.
    this.chatApiProvider = CoverRepository_Factory.create(serviceManagerProvider);
    // UserRepository2 takes the AppRepository and CoverRepository providers, so those two
    // assignments must stay above this one.
    this.userRepositoryMembersInjector =
        UserRepository2_MembersInjector.create(
            localDataSourceProvider,
            accountDataSourceProvider,
            dataRepositoryProvider,
            applicationProvider,
            chatApiProvider);
    // userRepositoryProvider yields UserRepository2, despite its name.
    this.userRepositoryProvider =
        UserRepository2_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);
    // UserRepository here and QARepository below both take userRepositoryProvider, which must
    // be set before either.
    this.commentRepositoryMembersInjector =
        UserRepository_MembersInjector.create(userRepositoryProvider);
    this.commentRepoProvider =
        UserRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // Another source that takes only the Application provider; among the providers here, only the
    // presenter injector uses it.
    this.localrecordRepositoryProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Reuses localDataSourceProvider and addressDataSourceProvider from the local-source block, so
    // that block must stay above.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSourceProvider, addressDataSourceProvider);
    // Takes the Application provider in addition to the injector and service manager, unlike the
    // other repository factories here.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    this.qaDataSourceProvider =
        QADataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // The album and image source providers come from the local-source block;
    // userRepositoryProvider (UserRepository2) is the reason UserRepository2 is wired earlier.
    this.qaRepositoryMembersInjector =
        QARepository_MembersInjector.create(
            applicationProvider,
            albumLocalSourceProvider,
            imageDataSourceProvider,
            userRepositoryProvider);
    this.qaRepositoryProvider =
        QARepository_Factory.create(qaRepositoryMembersInjector, serviceManagerProvider);
    // Eight providers go into the presenter's injector, so every repository and source it needs
    // must be assigned by this point.
    this.presenterMembersInjector =
        QATopicListPresenter_MembersInjector.create(
            applicationProvider,
            dataRepositoryProvider,
            commentRepoProvider,
            localDataSourceProvider,
            localrecordRepositoryProvider,
            userInfoRepositoryProvider,
            qaDataSourceProvider,
            qaRepositoryProvider);
    // The view comes from the QATopicListModule the caller passed to the builder, which is why
    // build() refuses to run without one.
    this.viewProvider =
        QATopicListModule_ProvideViewFactory.create(builder.topicListModuleField);
    // Combines the presenter's members injector with the view provider; the fragment injector
    // below depends on this.
    this.presenterProvider =
        QATopicListPresenter_Factory.create(presenterMembersInjector, viewProvider);
    // Last step, because it takes presenterProvider. injectFragment relies on this field being
    // set.
    this.fragmentMembersInjector = QATopicListMembersInjector.create(presenterProvider);
  }

  /**
   * Each call sets fragment.presenter to a value from presenterProvider. Injecting the same
   * fragment twice replaces its presenter with whatever the provider returns the second time.
   */
  public void injectFragment(QATopicListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs the component needs. Setters reject null with NullPointerException,
   * and build() reports any input that was never set.
   */
  public static final class QATopicListComponentBuilder {
    private QATopicListModule topicListModuleField;
    private AppComponent appComponentField;

    private QATopicListComponentBuilder() {
    }

    /**
     * The module is checked first. With neither input set, the message names QATopicListModule;
     * with only the module set, it throws IllegalStateException with AppComponent's canonical name
     * followed by " must be set".
     */
    public QATopicListComponent build() {
      if (topicListModuleField == null) {
        throw new IllegalStateException(
            QATopicListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponentField == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new QATopicListComponentImpl(this);
    }

    /**
     * Returns this so calls can be chained; calling it again replaces the earlier module.
     */
    public QATopicListComponentBuilder topicListModule(QATopicListModule topicListModule) {
      this.topicListModuleField = Preconditions.checkNotNull(topicListModule);
      return this;
    }

    /**
     * Must be called before build(), because both AppComponent-backed factories in initialize()
     * read this field when they are created.
     */
    public QATopicListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponentField = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
