package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountDao;
import com.evratix.thinksnsplus.data.source.local.AccountDao_Factory;
import com.evratix.thinksnsplus.data.source.local.AnswerDao;
import com.evratix.thinksnsplus.data.source.local.AnswerDao_Factory;
import com.evratix.thinksnsplus.data.source.local.AreaDao;
import com.evratix.thinksnsplus.data.source.local.AreaDao_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelDao;
import com.evratix.thinksnsplus.data.source.local.ChannelDao_Factory;
import com.evratix.thinksnsplus.data.source.local.CollectionDao;
import com.evratix.thinksnsplus.data.source.local.CollectionDao_Factory;
import com.evratix.thinksnsplus.data.source.local.ConversationDao;
import com.evratix.thinksnsplus.data.source.local.ConversationDao_Factory;
import com.evratix.thinksnsplus.data.source.local.DigDao;
import com.evratix.thinksnsplus.data.source.local.DigDao_Factory;
import com.evratix.thinksnsplus.data.source.local.DraftDao;
import com.evratix.thinksnsplus.data.source.local.DraftDao_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentDao;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentDao_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDao;
import com.evratix.thinksnsplus.data.source.local.DynamicDao_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailDao;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailDao_Factory;
import com.evratix.thinksnsplus.data.source.local.FollowDao;
import com.evratix.thinksnsplus.data.source.local.FollowDao_Factory;
import com.evratix.thinksnsplus.data.source.local.GroupDao;
import com.evratix.thinksnsplus.data.source.local.GroupDao_Factory;
import com.evratix.thinksnsplus.data.source.local.MessageDao;
import com.evratix.thinksnsplus.data.source.local.MessageDao_Factory;
import com.evratix.thinksnsplus.data.source.local.MusicDao;
import com.evratix.thinksnsplus.data.source.local.MusicDao_Factory;
import com.evratix.thinksnsplus.data.source.local.NewsCategoryDao;
import com.evratix.thinksnsplus.data.source.local.NewsCategoryDao_Factory;
import com.evratix.thinksnsplus.data.source.local.NewsDao;
import com.evratix.thinksnsplus.data.source.local.NewsDao_Factory;
import com.evratix.thinksnsplus.data.source.local.NewsDao_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.NoticeDao;
import com.evratix.thinksnsplus.data.source.local.NoticeDao_Factory;
import com.evratix.thinksnsplus.data.source.local.QuestionDao;
import com.evratix.thinksnsplus.data.source.local.QuestionDao_Factory;
import com.evratix.thinksnsplus.data.source.local.RewardDao;
import com.evratix.thinksnsplus.data.source.local.RewardDao_Factory;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryDao;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryDao_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemDao;
import com.evratix.thinksnsplus.data.source.local.SystemDao_Factory;
import com.evratix.thinksnsplus.data.source.local.TopicDao;
import com.evratix.thinksnsplus.data.source.local.TopicDao_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoDao;
import com.evratix.thinksnsplus.data.source.local.UserInfoDao_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.CommonRepository;
import com.evratix.thinksnsplus.data.source.repository.CommonRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommonRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.SendDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.SendDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SendDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UploadRepository;
import com.evratix.thinksnsplus.data.source.repository.UploadRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the whole dependency graph once per component; each activity creation that calls
 * componentInject gets a fresh component and therefore a fresh presenter.
 */
public final class DaggerSelectDynamicTypeComponent implements SelectDynamicTypeComponent {
  private Provider<Application> applicationProvider;

  private Provider<UserInfoDao> userInfoDaoProvider;

  private Provider<FollowDao> followDaoProvider;

  private Provider<DynamicDao> dynamicDaoProvider;

  private Provider<DynamicDetailDao> dynamicDetailDaoProvider;

  private Provider<DynamicCommentDao> dynamicCommentDaoProvider;

  private Provider<DigDao> digDaoProvider;

  private Provider<CollectionDao> collectionDaoProvider;

  private Provider<ChannelDao> channelDaoProvider;

  private Provider<TopicDao> topicDaoProvider;

  private Provider<GroupDao> groupDaoProvider;

  private Provider<MessageDao> messageDaoProvider;

  private Provider<ConversationDao> conversationDaoProvider;

  private Provider<AccountDao> accountDaoProvider;

  private Provider<NoticeDao> noticeDaoProvider;

  private Provider<AreaDao> areaDaoProvider;

  private Provider<SearchHistoryDao> searchHistoryDaoProvider;

  private Provider<NewsCategoryDao> newsCategoryDaoProvider;

  private MembersInjector<NewsDao> newsDaoMembersInjector;

  private Provider<NewsDao> newsDaoProvider;

  private Provider<QuestionDao> questionDaoProvider;

  private Provider<AnswerDao> answerDaoProvider;

  private Provider<RewardDao> rewardDaoProvider;

  private Provider<MusicDao> musicDaoProvider;

  private MembersInjector<CommonRepository> commonRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<UploadRepository> uploadRepositoryProvider;

  private MembersInjector<SendDynamicRepository> sendDynamicRepositoryMembersInjector;

  private Provider<SendDynamicRepository> sendDynamicRepositoryProvider;

  private MembersInjector<DynamicRepository> dynamicRepositoryMembersInjector;

  private Provider<DynamicRepository> dynamicRepositoryProvider;

  private Provider<SystemDao> systemDaoProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<DraftDao> draftDaoProvider;

  private MembersInjector<SelectDynamicTypePresenter> selectDynamicTypePresenterMembersInjector;

  private Provider<SelectDynamicTypeContract.View> provideViewProvider;

  private Provider<SelectDynamicTypePresenter> selectDynamicTypePresenterProvider;

  private MembersInjector<SelectDynamicTypeActivity> selectDynamicTypeActivityMembersInjector;

  /**
   * initialize needs both builder fields set, which build() has already checked.
   */
  private DaggerSelectDynamicTypeComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  
    // The Application comes from the parent AppComponent on every get(), and a null from it fails
    // at once instead of being injected.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
  
    // Each DAO provider is unscoped, so every get() creates a new DAO instance over the same
    // Application.
    this.userInfoDaoProvider = UserInfoDao_Factory.create(MembersInjectors.<UserInfoDao>noOp(), applicationProvider);
  
    this.followDaoProvider = FollowDao_Factory.create(MembersInjectors.<FollowDao>noOp(), applicationProvider);
  
    this.dynamicDaoProvider = DynamicDao_Factory.create(MembersInjectors.<DynamicDao>noOp(), applicationProvider);
  
    this.dynamicDetailDaoProvider = DynamicDetailDao_Factory.create(MembersInjectors.<DynamicDetailDao>noOp(), applicationProvider);
  
    this.dynamicCommentDaoProvider = DynamicCommentDao_Factory.create(MembersInjectors.<DynamicCommentDao>noOp(), applicationProvider);
  
    this.digDaoProvider = DigDao_Factory.create(MembersInjectors.<DigDao>noOp(), applicationProvider);
  
    this.collectionDaoProvider = CollectionDao_Factory.create(MembersInjectors.<CollectionDao>noOp(), applicationProvider);
  
    this.channelDaoProvider = ChannelDao_Factory.create(MembersInjectors.<ChannelDao>noOp(), applicationProvider);
  
    this.topicDaoProvider = TopicDao_Factory.create(MembersInjectors.<TopicDao>noOp(), applicationProvider);
  
    this.groupDaoProvider = GroupDao_Factory.create(MembersInjectors.<GroupDao>noOp(), applicationProvider);
  
    this.messageDaoProvider = MessageDao_Factory.create(MembersInjectors.<MessageDao>noOp(), applicationProvider);
  
    this.conversationDaoProvider = ConversationDao_Factory.create(MembersInjectors.<ConversationDao>noOp(), applicationProvider);
  
    this.accountDaoProvider = AccountDao_Factory.create(MembersInjectors.<AccountDao>noOp(), applicationProvider);
  
    this.noticeDaoProvider = NoticeDao_Factory.create(MembersInjectors.<NoticeDao>noOp(), applicationProvider);
  
    this.areaDaoProvider = AreaDao_Factory.create(MembersInjectors.<AreaDao>noOp(), applicationProvider);
  
    this.searchHistoryDaoProvider = SearchHistoryDao_Factory.create(MembersInjectors.<SearchHistoryDao>noOp(), applicationProvider);
  
    this.newsCategoryDaoProvider = NewsCategoryDao_Factory.create(MembersInjectors.<NewsCategoryDao>noOp(), applicationProvider);
  
    // NewsDao is the only DAO with field injection, so its provider must be created after
    // newsCategoryDaoProvider, whose instances it receives.
    this.newsDaoMembersInjector = NewsDao_MembersInjector.create(newsCategoryDaoProvider);
  
    this.newsDaoProvider = NewsDao_Factory.create(newsDaoMembersInjector, applicationProvider);
  
    this.questionDaoProvider = QuestionDao_Factory.create(MembersInjectors.<QuestionDao>noOp(), applicationProvider);
  
    this.answerDaoProvider = AnswerDao_Factory.create(MembersInjectors.<AnswerDao>noOp(), applicationProvider);
  
    this.rewardDaoProvider = RewardDao_Factory.create(MembersInjectors.<RewardDao>noOp(), applicationProvider);
  
    this.musicDaoProvider = MusicDao_Factory.create(MembersInjectors.<MusicDao>noOp(), applicationProvider);
  
    // CommonRepository takes twenty-three providers by field injection; all the DAO providers
    // above must exist before this line, because create stores the references as they are now.
    this.commonRepositoryMembersInjector =
        CommonRepository_MembersInjector.create(
            applicationProvider,
            userInfoDaoProvider,
            followDaoProvider,
            dynamicDaoProvider,
            dynamicDetailDaoProvider,
            dynamicCommentDaoProvider,
            digDaoProvider,
            collectionDaoProvider,
            channelDaoProvider,
            topicDaoProvider,
            groupDaoProvider,
            messageDaoProvider,
            conversationDaoProvider,
            accountDaoProvider,
            noticeDaoProvider,
            areaDaoProvider,
            searchHistoryDaoProvider,
            newsDaoProvider,
            newsCategoryDaoProvider,
            questionDaoProvider,
            answerDaoProvider,
            rewardDaoProvider,
            musicDaoProvider);
  
    // RemoteServiceManager is fetched lazily from the parent component on each get(), with the same null
    // check as the Application.
    this.serviceManagerProvider = new Factory<RemoteServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RemoteServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
  
    this.commonRepositoryProvider =
        CommonRepository_Factory.create(commonRepositoryMembersInjector, serviceManagerProvider);
  
    this.uploadRepositoryProvider = UploadRepository_Factory.create(serviceManagerProvider);
  
    // SendDynamicRepository depends on CommonRepository, so commonRepositoryProvider and
    // uploadRepositoryProvider must be assigned before this injector is built.
    this.sendDynamicRepositoryMembersInjector =
        SendDynamicRepository_MembersInjector.create(
            accountDaoProvider,
            userInfoDaoProvider,
            commonRepositoryProvider,
            applicationProvider,
            uploadRepositoryProvider);
  
    this.sendDynamicRepositoryProvider =
        SendDynamicRepository_Factory.create(sendDynamicRepositoryMembersInjector, serviceManagerProvider);
  
    // DynamicRepository in turn needs SendDynamicRepository, so the order CommonRepository,
    // SendDynamicRepository, DynamicRepository cannot be reversed.
    this.dynamicRepositoryMembersInjector =
        DynamicRepository_MembersInjector.create(sendDynamicRepositoryProvider);
  
    this.dynamicRepositoryProvider =
        DynamicRepository_Factory.create(dynamicRepositoryMembersInjector, serviceManagerProvider);
  
    this.systemDaoProvider = SystemDao_Factory.create(MembersInjectors.<SystemDao>noOp(), applicationProvider);
  
    // UserInfoRepository reuses the account and topic DAO providers created earlier for
    // CommonRepository.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(accountDaoProvider, topicDaoProvider);
  
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);
  
    this.draftDaoProvider = DraftDao_Factory.create(MembersInjectors.<DraftDao>noOp(), applicationProvider);
  
    // The presenter receives eight providers; since none of them is scoped, the presenter's
    // repositories are separate instances from those inside other repositories.
    this.selectDynamicTypePresenterMembersInjector =
        SelectDynamicTypePresenter_MembersInjector.create(
            applicationProvider,
            commonRepositoryProvider,
            dynamicRepositoryProvider,
            accountDaoProvider,
            systemDaoProvider,
            userInfoRepositoryProvider,
            sendDynamicRepositoryProvider,
            draftDaoProvider);
  
    // The view is read from the module that the builder holds, which is the fragment given in the
    // activity.
    this.provideViewProvider =
        SelectDynamicTypeViewFactory.create(builder.selectDynamicTypeModule);
  
    // DoubleCheck memoises the presenter, so repeated get() calls within this component return the
    // same instance and the view is read only once.
    this.selectDynamicTypePresenterProvider =
        DoubleCheck.provider(
            SelectDynamicTypePresenterFactory.create(
                selectDynamicTypePresenterMembersInjector, provideViewProvider));
  
    // The activity injector is built last because it needs the memoised presenter provider.
    this.selectDynamicTypeActivityMembersInjector =
        SelectDynamicTypeActivity_MembersInjector.create(selectDynamicTypePresenterProvider);
  }

  @Override
  public void inject(SelectDynamicTypeActivity activity) {  
    // Only the presenter field of the activity is filled; everything else in the graph is reached
    // through the presenter.
    selectDynamicTypeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectDynamicTypeModule selectDynamicTypeModule;

    private AppComponent appComponent;

    private Builder() {  }
  
    /**
     * Both the module and the AppComponent are required; leaving either unset fails here with
     * IllegalStateException rather than later at injection.
     */
    public SelectDynamicTypeComponent build() {  
      if (selectDynamicTypeModule == null) {
        throw new IllegalStateException(SelectDynamicTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectDynamicTypeComponent(this);
    }
  
    public Builder selectDynamicTypeModule(SelectDynamicTypeModule selectDynamicTypeModule) {  
      // A null module is rejected immediately, before build() is reached.
      this.selectDynamicTypeModule = Preconditions.checkNotNull(selectDynamicTypeModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
