package com.evratix.thinksnsplus.modules.home.mine.order;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.PayRepositoryFactory;
import com.evratix.thinksnsplus.data.source.local.AccountDataSource;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AddressDataSource;
import com.evratix.thinksnsplus.data.source.local.AddressDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AlbumLocalSource;
import com.evratix.thinksnsplus.data.source.local.AlbumLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiClientSource;
import com.evratix.thinksnsplus.data.source.local.ApiClientSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.ApiDataSource;
import com.evratix.thinksnsplus.data.source.local.ApiDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceSource;
import com.evratix.thinksnsplus.data.source.local.ApiServiceSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ApiServiceSourceMembersInjector;
import com.evratix.thinksnsplus.data.source.local.AuthDataSource;
import com.evratix.thinksnsplus.data.source.local.AuthDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CacheLocalSource;
import com.evratix.thinksnsplus.data.source.local.CacheLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.local.CategoryDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.local.DetailDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.DigLocalSource;
import com.evratix.thinksnsplus.data.source.local.DigLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.local.GiftLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.ImageDataSource;
import com.evratix.thinksnsplus.data.source.local.ImageDataSourceFactory;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.local.KeyLocalSourceFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSourceFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.AppRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserAccountRepository;
import com.evratix.thinksnsplus.data.source.repository.UserAccountRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserAccountRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserRepositoryMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOrderListComponentImpl implements MyOrderListComponent {

  /**
   * Builds every provider in dependency order: each provider must exist before any later provider
   * that takes it as an argument, or a null would be passed in. Nothing is resolved here;
   * instances are created only when get() is called.
   */
  private void initialize(final Builder builder) {

    // Adapts the parent AppComponent's Application into a Provider so the factories below can
    // depend on it. Each get() asks the parent again and is not cached here.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return provideApplication();
          }

          public Application provideApplication() {
            // Fails fast with a NullPointerException if the parent component returns null, instead
            // of letting a null Application reach the data sources.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // These data sources have no injected fields, so they get a no-op members injector and only
    // need the Application.
    this.accountDataSourceProvider =
        AccountDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.digLocalSourceProvider =
        DigLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.categoryDataSourceProvider =
        CategoryDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.imageDataSourceProvider =
        ImageDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentLocalSourceProvider =
        CommentLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentDataSourceProvider =
        CommentDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatLocalSourceProvider =
        ChatLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.addressDataSourceProvider =
        AddressDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelLocalSourceProvider =
        ChannelLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.accountLocalSourceProvider =
        AccountLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.giftLocalSourceProvider =
        GiftLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumLocalSourceProvider =
        AlbumLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.cacheLocalSourceProvider =
        CacheLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiDataSourceProvider =
        ApiDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.badgeLocalSourceProvider =
        BadgeLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Must be created before apiServiceSourceMembersInjector, which injects an ApiClientSource
    // into each ApiServiceSource.
    this.apiClientSourceProvider =
        ApiClientSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.apiServiceSourceMembersInjector =
        ApiServiceSourceMembersInjector.create(apiClientSourceProvider);

    this.apiServiceSourceProvider =
        ApiServiceSourceFactory.create(apiServiceSourceMembersInjector, applicationProvider);

    this.detailDataSourceProvider =
        DetailDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelDataSourceProvider =
        ChannelDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.keyLocalSourceProvider =
        KeyLocalSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    this.authDataSourceProvider =
        AuthDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    // The argument order must match AppRepositoryMembersInjector.create's parameter list. Several
    // arguments share a Provider shape, so a swap may still compile but inject the wrong source.
    this.appRepositoryMembersInjector =
        AppRepositoryMembersInjector.create(
            applicationProvider,
            accountDataSourceProvider,
            digLocalSourceProvider,
            categoryDataSourceProvider,
            cacheDataSourceProvider,
            imageDataSourceProvider,
            commentLocalSourceProvider,
            commentDataSourceProvider,
            chatLocalSourceProvider,
            addressDataSourceProvider,
            channelLocalSourceProvider,
            accountLocalSourceProvider,
            giftLocalSourceProvider,
            albumLocalSourceProvider,
            cacheLocalSourceProvider,
            apiDataSourceProvider,
            badgeLocalSourceProvider,
            apiServiceSourceProvider,
            apiClientSourceProvider,
            detailDataSourceProvider,
            channelDataSourceProvider,
            keyLocalSourceProvider,
            authDataSourceProvider);

    // Same pattern as applicationProvider: it defers to the parent component and rejects a null
    // RemoteServiceManager.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return provideRemoteServiceManager();
          }

          public RemoteServiceManager provideRemoteServiceManager() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This needs both the members injector above and serviceManagerProvider, so it can only be
    // built after both exist.
    this.appRepositoryProvider =
        AppRepositoryFactory.create(appRepositoryMembersInjector, serviceManagerProvider);

    this.coverRepositoryProvider = CoverRepositoryFactory.create(serviceManagerProvider);

    // The user repositories chain together: UserAccountRepository feeds UserRepository, so the
    // account provider has to be assigned first.
    this.userAccountRepositoryMembersInjector =
        UserAccountRepositoryMembersInjector.create(
            albumLocalSourceProvider,
            accountDataSourceProvider,
            appRepositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.userAccountRepositoryProvider =
        UserAccountRepositoryFactory.create(userAccountRepositoryMembersInjector, serviceManagerProvider);

    this.userRepositoryMembersInjector =
        UserRepositoryMembersInjector.create(userAccountRepositoryProvider);

    this.userRepositoryProvider =
        UserRepositoryFactory.create(userRepositoryMembersInjector, serviceManagerProvider);

    this.userDataSourceProvider =
        UserDataSourceFactory.create(MembersInjectors.noOp(), applicationProvider);

    // Only the album and address sources are injected into UserInfoRepository. The service manager
    // and Application go through its factory.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepositoryMembersInjector.create(albumLocalSourceProvider, addressDataSourceProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepositoryFactory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.payRepositoryProvider = PayRepositoryFactory.create(serviceManagerProvider);

    // The argument order must match MyOrderListPresenterMembersInjector.create.
    this.myOrderListPresenterMembersInjector =
        MyOrderListPresenterMembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            userRepositoryProvider,
            albumLocalSourceProvider,
            userDataSourceProvider,
            userInfoRepositoryProvider,
            payRepositoryProvider);

    // The view comes from the module that the Builder requires, so it is the same object that was
    // passed to MyOrderListModule.
    this.viewProvider = MyOrderListModuleProvideViewFactory.create(builder.module);

    this.myOrderListPresenterProvider =
        MyOrderListPresenterFactory.create(myOrderListPresenterMembersInjector, viewProvider);

    // Last in the chain: each fragment injection asks myOrderListPresenterProvider for a presenter
    // and does not reuse an earlier one.
    this.fragmentMembersInjector =
        MyOrderListFragmentMembersInjector.create(myOrderListPresenterProvider);
  }

  /**
   * Fills the fragment's injected fields. This can be repeated on any MyOrderListFragment after
   * build().
   */
  @Override
  public void inject(MyOrderListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * It is only reachable through Builder.build(), which has already checked both required inputs.
   */
  private MyOrderListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  private Provider<Application> applicationProvider;

  private Provider<AccountDataSource> accountDataSourceProvider;

  private Provider<DigLocalSource> digLocalSourceProvider;

  private Provider<CategoryDataSource> categoryDataSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<ImageDataSource> imageDataSourceProvider;

  private Provider<CommentLocalSource> commentLocalSourceProvider;

  private Provider<CommentDataSource> commentDataSourceProvider;

  private Provider<ChatLocalSource> chatLocalSourceProvider;

  private Provider<AddressDataSource> addressDataSourceProvider;

  private Provider<ChannelLocalSource> channelLocalSourceProvider;

  private Provider<AccountLocalSource> accountLocalSourceProvider;

  private Provider<GiftLocalSource> giftLocalSourceProvider;

  private Provider<AlbumLocalSource> albumLocalSourceProvider;

  private Provider<CacheLocalSource> cacheLocalSourceProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  private Provider<BadgeLocalSource> badgeLocalSourceProvider;

  private Provider<ApiClientSource> apiClientSourceProvider;

  private MembersInjector<ApiServiceSource> apiServiceSourceMembersInjector;

  private Provider<ApiServiceSource> apiServiceSourceProvider;

  private Provider<DetailDataSource> detailDataSourceProvider;

  private Provider<ChannelDataSource> channelDataSourceProvider;

  private Provider<KeyLocalSource> keyLocalSourceProvider;

  private Provider<AuthDataSource> authDataSourceProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserAccountRepository> userAccountRepositoryMembersInjector;

  private Provider<UserAccountRepository> userAccountRepositoryProvider;

  private MembersInjector<UserRepository> userRepositoryMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<PayRepository> payRepositoryProvider;

  private MembersInjector<MyOrderListPresenter> myOrderListPresenterMembersInjector;

  private Provider<MyOrderListContract.View> viewProvider;

  private Provider<MyOrderListPresenter> myOrderListPresenterProvider;

  private MembersInjector<MyOrderListFragment> fragmentMembersInjector;

  /**
   * Both setters reject null right away, and build() rejects a missing one. A component can
   * therefore never start with an unset module or parent.
   */
  public static final class Builder {
    private MyOrderListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myOrderListModule(MyOrderListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before the parent component, so if both are missing the error names
     * the module.
     */
    public MyOrderListComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            MyOrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyOrderListComponentImpl(this);
    }
  }
}
