/*
 * Assembles the objects for the user-tag editing screen and injects them into an
 * EditUserTagActivity. A Builder collects an AppComponent and an EditUserTagModule, and build()
 * checks both. The constructor then runs initialize, which turns the AppComponent's Application
 * and RemoteServiceManager into providers. It wires these, step by step, into DAO providers,
 * members injectors and repository providers. These feed the presenter's members injector, the
 * presenter factory combines that with the module's view, and inject() hands the resulting
 * presenter provider to the activity. Every provider sits in a field that later steps read, so
 * initialize must assign each one before any step that uses it.
 */
package app.base.di;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagActivity;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagComponent;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.client.core.data.source.local.CacheDao;
import app.client.core.data.source.local.CacheDao_Factory;
import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.client.core.data.source.local.CollectionDao;
import app.client.core.data.source.local.CollectionDao_Factory;
import app.di.dao.CommentedBeanGreenDao;
import app.di.dao.CommentedBeanGreenDaoFactory;
import app.client.core.data.source.local.DataSourceDao;
import app.client.core.data.source.local.DataSourceDao_Factory;
import app.client.core.data.source.local.DictionaryDao;
import app.client.core.data.source.local.DictionaryDao_Factory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.di.dao.DynamicToolBeanGreenDao;
import app.di.dao.DynamicToolBeanGreenDaoFactory;
import app.client.core.data.source.local.FaceDao;
import app.client.core.data.source.local.FaceDao_Factory;
import app.client.core.data.source.local.FeedDao;
import app.client.core.data.source.local.FeedDao_Factory;
import app.client.core.data.source.local.FollowDao;
import app.client.core.data.source.local.FollowDao_Factory;
import app.client.core.data.source.local.GroupDao;
import app.client.core.data.source.local.GroupDao_Factory;
import app.client.core.data.source.local.MessageDao;
import app.client.core.data.source.local.MessageDao_Factory;
import app.client.core.data.source.local.NotificationDao;
import app.client.core.data.source.local.NotificationDao_Factory;
import app.client.core.data.source.local.PostDao;
import app.client.core.data.source.local.PostDao_Factory;
import app.client.core.data.source.local.SearchDao;
import app.client.core.data.source.local.SearchDao_Factory;
import app.di.dao.TagCategoryBeanGreenDao;
import app.client.core.data.source.local.TagCategoryBeanGreenDao_Factory;
import app.client.core.data.source.local.TagCategoryBeanGreenDao_MembersInjector;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.client.core.data.source.local.UserInfoDao;
import app.client.core.data.source.local.UserInfoDao_Factory;
import app.di.dao.UserTagBeanGreenDao;
import app.di.dao.UserTagBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.DynamicBeanMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.di.factory.SystemRepositoryFactory2;
import app.di.factory.ApiServiceProvider;
import app.di.factory.ApiServiceFactory;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import app.di.factory.CertificationDetailHolder;

import javax.inject.Provider;

public final class DaggerEditUserTagComponent implements EditUserTagComponent {
  /**
   * Asks the AppComponent for the Application; most providers built in initialize take it, and
   * each plain DAO provider takes it as its only input besides a no-op injector.
   */
  private Provider<Application> applicationProvider;

  /**
   * Like every field of this class, this is assigned once, in initialize, and never reassigned.
   * Java lets final fields be set only in a constructor or initializer, so these fields are
   * non-final.
   */
  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<CacheDao> cacheProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  /**
   * Asks the AppComponent for the RemoteServiceManager; the SystemRepository, AuthRepository2,
   * ApiServiceProvider and UserInfoRepository2 providers are all built on it.
   */
  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<DynamicBeanGreenDao> commentRepositoryProvider;

  private Provider<DynamicDetailBeanV2GreenDao> walletRepositoryProvider;

  private Provider<UserInfoDao> userInfoDaoProvider;

  private Provider<PostDao> postRepositoryProvider;

  private Provider<DynamicToolBeanGreenDao> topicRepositoryProvider;

  private Provider<GroupDao> groupRepositoryProvider;

  private Provider<FeedDao> feedRepositoryProvider;

  private Provider<CommentedBeanGreenDao> authDaoProvider;

  private Provider<FollowDao> followRepositoryProvider;

  private Provider<MessageDao> messageRepositoryProvider;

  private Provider<NotificationDao> notificationRepositoryProvider;

  private Provider<SearchDao> searchRepositoryProvider;

  private Provider<CollectionDao> collectionRepositoryProvider;

  private Provider<UserTagBeanGreenDao> tagDaoProvider;

  private Provider<CirclePostCommentBeanGreenDao> loginRepositoryProvider;

  private MembersInjector<CirclePostListBeanGreenDao> ownerMembersInjector;

  private Provider<CirclePostListBeanGreenDao> ownerProvider;

  private Provider<CircleInfoGreenDao> configRepositoryProvider;

  private Provider<DictionaryDao> dictionaryRepositoryProvider;

  private Provider<DataSourceDao> dataSourceProvider;

  private Provider<FaceDao> face1ProvideApiServiceRepositoryProvider;

  private MembersInjector<AuthRepository2> authRepositoryMembersInjector;

  private Provider<AuthRepository2> authRepositoryProvider;

  private Provider<ApiServiceProvider> serviceRepositoryProvider;

  private MembersInjector<UserInfoRepository2> userTagRepositoryMembersInjector;

  private Provider<UserInfoRepository2> userTagRepositoryProvider;

  private MembersInjector<TagCategoryBeanGreenDao> userTagBeanMembersInjector;

  private Provider<TagCategoryBeanGreenDao> userTagBeanDaoProvider;

  private MembersInjector<EditUserTagPresenter> presenterMembersInjector;

  private Provider<EditUserTagContract.View> viewProvider;

  /**
   * Each get() constructs a new presenter from the view and then runs presenterMembersInjector on
   * it; no caching wrapper is applied here.
   */
  private Provider<EditUserTagPresenter> presenterProvider;

  /**
   * The only injector inject() uses; every other field feeds, directly or through other fields,
   * the chain that ends here.
   */
  private MembersInjector<EditUserTagActivity> activityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerEditUserTagComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the current value of the fields passed to it, so a field passed
   * before its own assignment would be captured as null. The order below keeps every dependency
   * ahead of the steps that use it.
   */
  private void initialize(final Builder builder) {
    // Copies builder.appComponent into the anonymous factory now. Each get() asks the AppComponent
    // again, and a null answer throws a NullPointerException with this message.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.cacheProvider = CacheDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // The SystemRepository injector takes the user-info and cache DAO providers, which is why
    // those two are assigned just before it.
    this.systemRepositoryMembersInjector = SystemRepositoryFactory2.create(userInfoBeanGreenDaoProvider, cacheProvider);
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.systemRepositoryProvider = SystemRepositoryFactory.create(systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
    // Plain DAO providers: each pairs a no-op members injector, which sets nothing, with the
    // Application provider. None reads another, so their relative order is free, but all must come
    // before the AuthRepository2 injector that takes them.
    this.commentRepositoryProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.walletRepositoryProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoDaoProvider = UserInfoDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.postRepositoryProvider = PostDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.topicRepositoryProvider = DynamicToolBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.groupRepositoryProvider = GroupDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.feedRepositoryProvider = FeedDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.authDaoProvider = CommentedBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.followRepositoryProvider = FollowDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.messageRepositoryProvider = MessageDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.notificationRepositoryProvider = NotificationDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.searchRepositoryProvider = SearchDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.collectionRepositoryProvider = CollectionDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.tagDaoProvider = UserTagBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.loginRepositoryProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    // Unlike the plain DAOs, CirclePostListBeanGreenDao gets a real injector that receives the
    // CirclePostCommentBeanGreenDao provider, so that provider must be assigned first.
    this.ownerMembersInjector = CirclePostListBeanGreenDao_MembersInjector.create(loginRepositoryProvider);
    this.ownerProvider = CirclePostListBeanGreenDaoFactory.create(ownerMembersInjector, applicationProvider);
    this.configRepositoryProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), applicationProvider);
    this.dictionaryRepositoryProvider = DictionaryDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dataSourceProvider = DataSourceDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.face1ProvideApiServiceRepositoryProvider = FaceDao_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Passes 23 providers by position, so any change must follow the parameter order of
    // DynamicBeanMembersInjector.create: the Application provider comes first and the FaceDao
    // provider last. The cache and user-info DAO providers given here are the same objects already
    // handed to the SystemRepository injector.
    this.authRepositoryMembersInjector = DynamicBeanMembersInjector.create(applicationProvider, commentRepositoryProvider, walletRepositoryProvider, userInfoDaoProvider, postRepositoryProvider, topicRepositoryProvider, groupRepositoryProvider, feedRepositoryProvider, authDaoProvider, cacheProvider, followRepositoryProvider, messageRepositoryProvider, notificationRepositoryProvider, userInfoBeanGreenDaoProvider, searchRepositoryProvider, collectionRepositoryProvider, tagDaoProvider, ownerProvider, loginRepositoryProvider, configRepositoryProvider, dictionaryRepositoryProvider, dataSourceProvider, face1ProvideApiServiceRepositoryProvider);
    this.authRepositoryProvider = AuthRepositoryFactory.create(authRepositoryMembersInjector, serviceManagerProvider);
    this.serviceRepositoryProvider = ApiServiceFactory.create(serviceManagerProvider);
    // This injector needs the AuthRepository2 and ApiServiceProvider providers from the two lines
    // above. It also reuses the user-info and DynamicBeanGreenDao providers.
    this.userTagRepositoryMembersInjector = CertificationDetailHolder.create(userInfoBeanGreenDaoProvider, commentRepositoryProvider, authRepositoryProvider, applicationProvider, serviceRepositoryProvider);
    this.userTagRepositoryProvider = UserInfoRepositoryFactory.create(userTagRepositoryMembersInjector, serviceManagerProvider);
    // Gives TagCategoryBeanGreenDao the UserTagBeanGreenDao provider assigned earlier; that same
    // provider object is passed again at the presenter step.
    this.userTagBeanMembersInjector = TagCategoryBeanGreenDao_MembersInjector.create(tagDaoProvider);
    this.userTagBeanDaoProvider = TagCategoryBeanGreenDao_Factory.create(userTagBeanMembersInjector, applicationProvider);
    // Draws on the system and user-info repositories and both tag DAOs built above, in the order
    // RepositoryPresenterMembersInjector.create expects.
    this.presenterMembersInjector = RepositoryPresenterMembersInjector.create(applicationProvider, systemRepositoryProvider, userTagRepositoryProvider, userTagBeanDaoProvider, tagDaoProvider);
    // Reads builder.presenterModule, which build() has checked is non-null; a null view held
    // inside the module fails only when the view is requested.
    this.viewProvider = EditUserTagModule_ProvideViewFactory.create(builder.presenterModule);
    this.presenterProvider = EditUserTagPresenter_Factory.create(presenterMembersInjector, viewProvider);
    // The activity injector depends on the whole chain above, so it must remain the last step.
    this.activityMembersInjector = EditUserTagActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Adds no check of its own; a null activity is rejected by the injector's requireNonNull.
   */
  @Override
  public void inject(EditUserTagActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters may be called in any order and more than once; the last value set is the one used.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private EditUserTagModule presenterModule;

    private Builder() {
    }

    /**
     * checkNotNull makes a null argument fail here with a NullPointerException, not later at
     * build().
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setPresenterModule(EditUserTagModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Setters reject null, so these checks fire only when a setter was never called. With neither
     * set, the module is checked first, so the error names EditUserTagModule.
     */
    public EditUserTagComponent build() {
      if(presenterModule == null)  {
        throw new IllegalStateException(EditUserTagModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null)  {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize copies what it needs from the builder while it runs, so later setter calls on
      // the same builder do not change this component.
      return new DaggerEditUserTagComponent(this);
    }
  }
}
