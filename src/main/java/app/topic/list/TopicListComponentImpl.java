/*
 * Builds the dependency graph for the topic list screen and injects a presenter into TopicListData
 * and TopicListFragment. The Builder collects an AppComponent, which supplies the Application and
 * the remote service manager, and a TopicListPresenterModule, which supplies the view. initialize
 * wires the providers bottom up: local DAO factories on the Application, then the auth, user info,
 * comment and system repositories on those DAOs and the service manager, and then the presenter
 * members injector, view, topic repository and presenter factory. Both inject methods go through
 * injectors that obtain a presenter from one shared presenter provider.
 */
package app.topic.list;

import android.app.Application;

import app.di.dao.CircleInfoGreenDao;
import app.di.dao.CircleInfoGreenDaoFactory;
import app.di.dao.CirclePostCommentBeanGreenDao;
import app.di.dao.CirclePostCommentBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao;
import app.di.dao.CirclePostListBeanGreenDaoFactory;
import app.di.dao.CirclePostListBeanGreenDao_MembersInjector;
import app.data.source.local.DraftDao;
import app.data.source.local.DraftDaoFactory;
import app.di.dao.DynamicBeanGreenDao;
import app.di.dao.DynamicBeanGreenDaoFactory;
import app.di.dao.DynamicDetailBeanV2GreenDao;
import app.di.dao.DynamicDetailBeanV2GreenDaoFactory;
import app.data.source.local.FeedDao;
import app.data.source.local.FeedDaoFactory;
import app.data.source.local.GroupDao;
import app.data.source.local.GroupDaoFactory;
import app.di.dao.GroupInfoBeanGreenDao;
import app.di.dao.GroupInfoBeanGreenDaoFactory;
import app.data.source.local.LangDao;
import app.data.source.local.LangDaoFactory;
import app.data.source.local.MessageDao;
import app.data.source.local.MessageDaoFactory;
import app.data.source.local.NoticeBeanDao;
import app.data.source.local.NoticeBeanDaoFactory;
import app.data.source.local.NoticeDao;
import app.data.source.local.NoticeDaoFactory;
import app.data.source.local.PaymentDao;
import app.data.source.local.PaymentDaoFactory;
import app.data.source.local.PushDao;
import app.data.source.local.PushDaoFactory;
import app.data.source.local.SearchBeanDao;
import app.data.source.local.SearchBeanDaoFactory;
import app.data.source.local.SearchDao;
import app.data.source.local.SearchDaoFactory;
import app.data.source.local.SessionDao;
import app.data.source.local.SessionDaoFactory;
import app.di.dao.SettingsDao;
import app.data.source.local.SettingsDaoFactory;
import app.data.source.local.TagBeanDao;
import app.data.source.local.TagBeanDaoFactory;
import app.data.source.local.TagDao;
import app.data.source.local.TagDaoFactory;
import app.data.source.local.TopicDao;
import app.data.source.local.TopicDaoFactory;
import app.di.dao.UserInfoBeanGreenDao;
import app.di.dao.UserInfoBeanGreenDaoFactory;
import app.di.dao.WalletBeanGreenDao;
import app.di.dao.WalletBeanGreenDaoFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import app.di.factory.ApiServiceFactory;
import app.di.factory.ApiServiceProvider;
import app.di.factory.AuthRepository2;
import app.di.factory.AuthRepositoryFactory;
import app.di.factory.AuthRepositoryMembersInjector;
import app.di.factory.CommentRepository;
import app.di.factory.CommentRepositoryFactory;
import app.di.factory.CommentRepositoryMembersInjector;
import app.di.factory.SystemRepository;
import app.di.factory.SystemRepositoryFactory;
import app.data.source.repository.SystemRepositoryMembersInjector;
import app.di.factory.TopicRepository;
import app.di.factory.TopicRepositoryFactory;
import app.data.source.repository.TopicRepositoryMembersInjector;
import app.di.factory.UserInfoRepository2;
import app.di.factory.UserInfoRepositoryFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepositoryMembersInjector;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.topic.main.TopicListComponent;
import com.evratix.thinksnsplus.modules.topic.main.TopicListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicListComponentImpl implements TopicListComponent {
  /**
   * Adapts the parent AppComponent's Application into a Provider; every DAO factory below depends
   * on it, so it is assigned first.
   */
  private Provider<Application> applicationProvider;

  private Provider<DynamicBeanGreenDao> cacheDaoProvider;

  private Provider<DynamicDetailBeanV2GreenDao> chatDaoProvider;

  private Provider<MessageDao> messageDaoProvider;

  private Provider<FeedDao> feedDaoProvider;

  private Provider<DraftDao> draftDaoProvider;

  private Provider<GroupDao> groupDaoProvider;

  private Provider<TagDao> tagDaoProvider;

  private Provider<LangDao> langDaoProvider;

  private Provider<SearchDao> searchDaoProvider;

  private Provider<NoticeDao> noticeDaoProvider;

  private Provider<SessionDao> sessionDaoProvider;

  private Provider<PushDao> pushDaoProvider;

  private Provider<UserInfoBeanGreenDao> userInfoBeanGreenDaoProvider;

  private Provider<PaymentDao> paymentDaoProvider;

  private Provider<SettingsDao> settingsDaoProvider;

  private Provider<TopicDao> topicDaoProvider;

  /**
   * Assigned inside the draftProvider expression in initialize rather than on a line of its own;
   * it feeds the draft DAO's members injector.
   */
  private Provider<CirclePostCommentBeanGreenDao> commentDaoProvider;

  /**
   * Fills the members of the CirclePostListBeanGreenDao built by draftProvider, using
   * commentDaoProvider.
   */
  private MembersInjector<CirclePostListBeanGreenDao> draftInjector;

  private Provider<CirclePostListBeanGreenDao> draftProvider;

  private Provider<CircleInfoGreenDao> groupProvider;

  private Provider<TagBeanDao> tagProvider;

  private Provider<SearchBeanDao> searchProvider;

  private Provider<NoticeBeanDao> noticeProvider;

  private MembersInjector<AuthRepository2> authRepositoryInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AuthRepository2> authRepositoryProvider;

  /**
   * Provides the ApiServiceProvider built from the service manager; only the user info repository
   * injector takes it.
   */
  private Provider<ApiServiceProvider> repositoryProvider;

  private MembersInjector<UserInfoRepository2> userInfoRepositoryInjector;

  private Provider<UserInfoRepository2> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<WalletBeanGreenDao> walletBeanGreenDaoProvider;

  private MembersInjector<SystemRepository> systemRepositoryInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Built from the application, auth, comment, user info DAO, wallet DAO and system repository
   * providers, and handed to the presenter factory.
   */
  private MembersInjector<TopicListPresenter> topicListPresenterInjector;

  private Provider<TopicListContract.View> topicListViewProvider;

  private MembersInjector<TopicRepository> topicRepositoryInjector;

  private Provider<TopicRepository> topicRepositoryProvider;

  /**
   * GroupInfoBeanGreenDao provider that is passed only to the presenter factory.
   */
  private Provider<GroupInfoBeanGreenDao> extraDataProvider;

  /**
   * Shared by both inject paths: the TopicListData and TopicListFragment injectors each call get
   * on it during injection.
   */
  private Provider<TopicListPresenter> topicListPresenterProvider;

  private MembersInjector<TopicListData> topicListDataInjector;

  private MembersInjector<TopicListFragment> topicListFragmentInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * dependencies are set.
   */
  private TopicListComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the current value of a provider field, so a
   * field used as an argument must already be assigned or null is captured. For example,
   * authRepositoryProvider and repositoryProvider are set before the user info chain that takes
   * them as arguments.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Captures the AppComponent once, when initialize runs; later changes to the builder do
          // not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Asks the AppComponent on every get instead of caching the result, and throws
            // NullPointerException with this message if it returns null.
            return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each plain DAO factory gets a no-op members injector, which fills nothing after
    // construction, plus the shared applicationProvider.
    this.cacheDaoProvider = DynamicBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.chatDaoProvider = DynamicDetailBeanV2GreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.messageDaoProvider = MessageDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.feedDaoProvider = FeedDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.draftDaoProvider = DraftDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.groupDaoProvider = GroupDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.tagDaoProvider = TagDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.langDaoProvider = LangDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.searchDaoProvider = SearchDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.noticeDaoProvider = NoticeDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.sessionDaoProvider = SessionDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.pushDaoProvider = PushDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.userInfoBeanGreenDaoProvider = UserInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.paymentDaoProvider = PaymentDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.settingsDaoProvider = SettingsDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.topicDaoProvider = TopicDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Evaluated inside out: commentDaoProvider is created first, then a members injector for the
    // draft DAO that uses it, then draftProvider from that injector; the two inner fields are set
    // as side effects of this expression.
    this.draftProvider = CirclePostListBeanGreenDaoFactory.create(draftInjector = CirclePostListBeanGreenDao_MembersInjector.create((commentDaoProvider = CirclePostCommentBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider))), this.applicationProvider);
    this.groupProvider = CircleInfoGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.tagProvider = TagBeanDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.searchProvider = SearchBeanDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    this.noticeProvider = NoticeBeanDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Takes the application and all twenty-two DAO providers built above, so every one of them
    // must already be assigned at this point.
    this.authRepositoryInjector = AuthRepositoryMembersInjector.create(this.applicationProvider, cacheDaoProvider, chatDaoProvider, messageDaoProvider, feedDaoProvider, draftDaoProvider, groupDaoProvider, tagDaoProvider, langDaoProvider, searchDaoProvider, noticeDaoProvider, sessionDaoProvider, pushDaoProvider, userInfoBeanGreenDaoProvider, paymentDaoProvider, settingsDaoProvider, topicDaoProvider, draftProvider, commentDaoProvider, groupProvider, tagProvider, searchProvider, noticeProvider);
    // Same pattern as applicationProvider, for the remote service manager that every repository
    // factory below takes.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Pairs the auth repository's members injector with the service manager provider its factory
    // takes.
    this.authRepositoryProvider =
        AuthRepositoryFactory.create(
            authRepositoryInjector, serviceManagerProvider);
    this.repositoryProvider = ApiServiceFactory.create(serviceManagerProvider);
    // Evaluated inside out: the user info members injector is built first (user info DAO, cache
    // DAO, auth repository, application, API service), then userInfoRepositoryProvider from it,
    // then the comment repository injector that depends on that provider, and last
    // commentRepositoryProvider. All four fields are set by this one line.
    this.commentRepositoryProvider = CommentRepositoryFactory.create((commentRepositoryInjector = CommentRepositoryMembersInjector.create((userInfoRepositoryProvider = UserInfoRepositoryFactory.create((userInfoRepositoryInjector = UserInfoRepositoryMembersInjector.create(userInfoBeanGreenDaoProvider, cacheDaoProvider, authRepositoryProvider, this.applicationProvider, repositoryProvider)), serviceManagerProvider)))), serviceManagerProvider);
    this.walletBeanGreenDaoProvider = WalletBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // The system repository's members injector uses only the user info and search DAOs, while its
    // factory also takes the service manager and the application.
    this.systemRepositoryProvider = SystemRepositoryFactory.create((systemRepositoryInjector = SystemRepositoryMembersInjector.create(userInfoBeanGreenDaoProvider, searchDaoProvider)), serviceManagerProvider, this.applicationProvider);
    this.topicListPresenterInjector =
        TopicListInjectorFactory.create(applicationProvider, authRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoProvider, walletBeanGreenDaoProvider, systemRepositoryProvider);
    // The view comes from the presenter module passed to the builder, read once here.
    this.topicListViewProvider =
        TopicListModule.create(builder.presenterModule);
    // Depends on userInfoRepositoryProvider, so it must stay after the comment repository line
    // that assigns that field.
    this.topicRepositoryProvider = TopicRepositoryFactory.create((topicRepositoryInjector = TopicRepositoryMembersInjector.create(userInfoRepositoryProvider, this.applicationProvider, groupDaoProvider, chatDaoProvider, messageDaoProvider)), serviceManagerProvider);
    this.extraDataProvider = GroupInfoBeanGreenDaoFactory.create(MembersInjectors.noOp(), this.applicationProvider);
    // Combines the presenter's members injector with the view, topic repository and group info DAO
    // providers; both inject paths below obtain presenters from this provider.
    this.topicListPresenterProvider =
        TopicListPresenterFactory.create(topicListPresenterInjector, topicListViewProvider, topicRepositoryProvider, extraDataProvider);
    this.topicListDataInjector =
        TopicListDataMembersInjector.create(topicListPresenterProvider);
    this.topicListFragmentInjector =
        TopicListFragmentMembersInjector.create(topicListPresenterProvider);
  }

  /**
   * Sets the presenter on the given TopicListData; a null argument fails with NullPointerException
   * in the injector before any presenter is requested.
   */
  @Override
  public void inject(TopicListData data) {
    topicListDataInjector.injectMembers(data);
  }

  /**
   * Sets the presenter on the given fragment; a null argument fails in the injector before any
   * presenter is requested.
   */
  @Override
  public void inject(TopicListFragment fragment) {
    topicListFragmentInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required dependencies: the setters reject null at once, and build rejects any
   * that were never set.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private TopicListPresenterModule presenterModule;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException on null, so a missing component shows up at this call rather
      // than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder presenterModule(TopicListPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * presenterModule is checked first, so when both are missing the exception names
     * TopicListPresenterModule.
     */
    public TopicListComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(TopicListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TopicListComponentImpl(this);
    }
  }
}
