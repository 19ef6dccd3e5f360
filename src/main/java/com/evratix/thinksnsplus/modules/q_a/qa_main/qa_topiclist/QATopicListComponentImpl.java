package com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource;
import com.evratix.thinksnsplus.data.source.cache.AccountDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource;
import com.evratix.thinksnsplus.data.source.cache.AddressDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.AlbumLocalSource;
import com.evratix.thinksnsplus.data.source.cache.AlbumLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.cache.BadgeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource;
import com.evratix.thinksnsplus.data.source.cache.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource;
import com.evratix.thinksnsplus.data.source.cache.CategoryDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.cache.ChannelDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ChatLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CircleMemberDataSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.cache.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.cache.CommentLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.cache.ConfigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSource;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource;
import com.evratix.thinksnsplus.data.source.cache.DetailDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSource;
import com.evratix.thinksnsplus.data.source.cache.DeviceDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.DigLocalSource;
import com.evratix.thinksnsplus.data.source.cache.DigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.cache.FavoriteLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSource;
import com.evratix.thinksnsplus.data.source.cache.FileDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSource;
import com.evratix.thinksnsplus.data.source.cache.GiftLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSource;
import com.evratix.thinksnsplus.data.source.cache.ImageDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSource;
import com.evratix.thinksnsplus.data.source.cache.KeyLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.cache.LocalDataSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordSource;
import com.evratix.thinksnsplus.data.source.cache.LocalRecordSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.QADataSource;
import com.evratix.thinksnsplus.data.source.cache.QADataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.cache.UserDataSource_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.QARepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the topic list presenter and every repository it needs. Create it only through builder(),
 * whose build() checks both inputs before this constructor runs.
 */
public final class QATopicListComponentImpl implements QATopicListComponent {
  private static final boolean $assertionsOff;
  private Provider<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager> serviceManagerProvider;
  private Provider<AppRepository> dataRepositoryProvider;
  private Provider<ChatRepository> chatApiProvider;
  private MembersInjector<UserRepository> userRepositoryMembersInjector;
  private Provider<UserRepository> userRepositoryProvider;
  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
  private Provider<CommentRepository> commentRepoProvider;
  private Provider<LocalRecordSource> localrecordRepositoryProvider;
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
  private Provider<AccountDataSource> accountDataSourceProvider;
  private Provider<DigLocalSource> digLocalSourceProvider;
  private Provider<CategoryDataSource> categoryDataSourceProvider;
  private Provider<CacheDataSource> cacheDataSourceProvider;
  private Provider<FileDataSource> fileDataSourceProvider;
  private Provider<CommentLocalSource> commentLocalSourceProvider;
  private Provider<ChannelDataSource> channelDataSourceProvider;
  private Provider<ChatLocalSource> chatLocalSourceProvider;
  private Provider<AddressDataSource> addressDataSourceProvider;
  private Provider<BadgeLocalSource> badgeLocalSourceProvider;
  private Provider<DeviceDataSource> deviceDataSourceProvider;
  private Provider<FavoriteLocalSource> favoriteLocalSourceProvider;
  private Provider<LocalDataSource> localDataSourceProvider;
  private Provider<AlbumLocalSource> albumLocalSourceProvider;
  private Provider<ImageDataSource> imageDataSourceProvider;
  private Provider<UserDataSource> userDataSourceProvider;
  private Provider<GiftLocalSource> giftLocalSourceProvider;
  private MembersInjector<CircleMemberDataSource> circleMemberDataSourceMembersInjector;
  private Provider<CircleMemberDataSource> circleMemberDataSourceProvider;
  private Provider<DetailDataSource> detailDataSourceProvider;
  private Provider<KeyLocalSource> keyLocalSourceProvider;
  private Provider<CurrencyDataSource> currencyDataSourceProvider;
  private Provider<ConfigLocalSource> configLocalSourceProvider;
  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  static {
    $assertionsOff = true;
  }

  @Override
  public void inject(Object object) {
    // Any object other than a QATopicListFragment fails here with ClassCastException.
    injectFragment((QATopicListFragment) object);
  }

  private QATopicListComponentImpl(QATopicListComponentBuilder builder) {
    // Because $assertionsOff is always true, this guard never throws. A null builder cannot arrive
    // through build() anyway.
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static QATopicListComponentBuilder builder() {
    return new QATopicListComponentBuilder();
  }

  /**
   * Order matters here. Each create call receives the provider value current at that moment, so a
   * provider assigned after its first use would be passed in as null. Keep every assignment below
   * the ones it reads.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final QATopicListComponentBuilder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Copies the AppComponent reference when initialize runs. Later changes to the builder
          // do not reach this component.
          private final AppComponent appComponent = builder.appComponentField;

          @Override
          public Application get() {
            // AppComponent is asked again on every get(). A null answer becomes a
            // NullPointerException with this message instead of reaching a consumer.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Plain local sources take only the Application. noOp means no fields are filled after
    // construction.
    this.accountDataSourceProvider =
        AccountDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.digLocalSourceProvider =
        DigLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.categoryDataSourceProvider =
        CategoryDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.fileDataSourceProvider =
        FileDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentLocalSourceProvider =
        CommentLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.channelDataSourceProvider =
        ChannelDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.chatLocalSourceProvider =
        ChatLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.addressDataSourceProvider =
        AddressDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.badgeLocalSourceProvider =
        BadgeLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.deviceDataSourceProvider =
        DeviceDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.favoriteLocalSourceProvider =
        FavoriteLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.localDataSourceProvider =
        LocalDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.albumLocalSourceProvider =
        AlbumLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.imageDataSourceProvider =
        ImageDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userDataSourceProvider =
        UserDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.giftLocalSourceProvider =
        GiftLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // CircleMemberDataSource is the one local source with a field to fill, so
    // giftLocalSourceProvider must already be assigned here.
    this.circleMemberDataSourceMembersInjector =
        CircleMemberDataSource_MembersInjector.create(giftLocalSourceProvider);
    this.circleMemberDataSourceProvider =
        CircleMemberDataSource_Factory.create(circleMemberDataSourceMembersInjector, applicationProvider);
    this.detailDataSourceProvider =
        DetailDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.keyLocalSourceProvider =
        KeyLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.currencyDataSourceProvider =
        CurrencyDataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.configLocalSourceProvider =
        ConfigLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // AppRepository fields come from the Application and all 22 local sources. Every one of them
    // has to be assigned before this point.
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
    // Same pattern as applicationProvider: a null from serviceManager() is rejected on each get().
    this.serviceManagerProvider =
        new Factory<com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponentField;

          @Override
          public com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Needs appRepositoryMembersInjector and serviceManagerProvider, both assigned above.
    this.dataRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);
    this.chatApiProvider = ChatRepository_Factory.create(serviceManagerProvider);
    // UserRepository takes the AppRepository and ChatRepository providers, so those two
    // assignments must stay above this one.
    this.userRepositoryMembersInjector =
        UserRepository_MembersInjector.create(
            localDataSourceProvider,
            accountDataSourceProvider,
            dataRepositoryProvider,
            applicationProvider,
            chatApiProvider);
    this.userRepositoryProvider =
        UserRepository_Factory.create(userRepositoryMembersInjector, serviceManagerProvider);
    // CommentRepository here and QARepository below both take userRepositoryProvider, which must
    // be set before either.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userRepositoryProvider);
    this.commentRepoProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.localrecordRepositoryProvider =
        LocalRecordSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(localDataSourceProvider, addressDataSourceProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    this.qaDataSourceProvider =
        QADataSource_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.qaRepositoryMembersInjector =
        QARepository_MembersInjector.create(
            applicationProvider,
            albumLocalSourceProvider,
            imageDataSourceProvider,
            userRepositoryProvider);
    this.qaRepositoryProvider =
        QARepository_Factory.create(qaRepositoryMembersInjector, serviceManagerProvider);
    // Presenter fields come from eight providers, all assigned above. A new presenter dependency
    // needs its provider assigned before this call.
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
    // Reads topicListModuleField, which build() has already checked is not null.
    this.viewProvider =
        QATopicListModule_ProvideViewFactory.create(builder.topicListModuleField);
    // Must follow both presenterMembersInjector and viewProvider.
    this.presenterProvider =
        QATopicListPresenter_Factory.create(presenterMembersInjector, viewProvider);
    // Last step. The fragment injector only needs presenterProvider.
    this.fragmentMembersInjector = QATopicListMembersInjector.create(presenterProvider);
  }

  /**
   * Same as inject(Object), without the cast.
   */
  public void injectFragment(QATopicListFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters must be called before build(). Calling one twice keeps the last value.
   */
  public static final class QATopicListComponentBuilder {
    private QATopicListModule topicListModuleField;
    private AppComponent appComponentField;

    private QATopicListComponentBuilder() {
    }

    public QATopicListComponent build() {
      // A missing module or AppComponent fails here with IllegalStateException, not later during
      // injection.
      if (topicListModuleField == null) {
        throw new IllegalStateException(
            QATopicListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponentField == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new QATopicListComponentImpl(this);
    }

    public QATopicListComponentBuilder topicListModule(QATopicListModule topicListModule) {
      // Null is rejected at once, so build() only ever sees unset fields, never explicit nulls.
      this.topicListModuleField = Preconditions.checkNotNull(topicListModule);
      return this;
    }

    public QATopicListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponentField = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
