package com.evratix.thinksnsplus.modules.home.find;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.AdvertLocalSource;
import com.evratix.thinksnsplus.data.source.local.AdvertLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CollectLocalSource;
import com.evratix.thinksnsplus.data.source.local.CollectLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2_Factory;
import com.evratix.thinksnsplus.data.source.local.ConversationListLocalSource;
import com.evratix.thinksnsplus.data.source.local.ConversationListLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ConversationListLocalSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.ConversationLocalSource;
import com.evratix.thinksnsplus.data.source.local.ConversationLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DraftLocalSource;
import com.evratix.thinksnsplus.data.source.local.DraftLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FileDataSourceModule_Factory;
import com.evratix.thinksnsplus.data.source.local.FollowLocalSource;
import com.evratix.thinksnsplus.data.source.local.FollowLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory_Factory;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSource;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.MusicLocalSource;
import com.evratix.thinksnsplus.data.source.local.MusicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource;
import com.evratix.thinksnsplus.data.source.local.NoticeLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.QuestionLocalSource;
import com.evratix.thinksnsplus.data.source.local.QuestionLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.RewardLocalSource;
import com.evratix.thinksnsplus.data.source.local.RewardLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryLocalSource;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.SystemConfigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.local.TopicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserTagLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserTagLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeedRepository;
import com.evratix.thinksnsplus.data.source.repository.FeedRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.FeedRepository_MembersInjector;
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

/**
 * Wires the personal page screen: the presenter, its view and every repository and data source the
 * presenter asks for, built from the three modules and the parent component held by the Builder.
 */
@SuppressWarnings("unused")
public final class MyFindPersonalPagerComponentImpl implements MyFindPersonalPagerComponent {
  private Provider<Application> applicationProvider;

  private Provider<AccountSourceFactory> accountSourceFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<DynamicLocalSource> dynamicLocalSourceProvider;

  private Provider<CacheDataSource> cacheDataSourceProvider;

  private Provider<FileDataSourceModule> fileDataSourceModuleProvider;

  private Provider<CommentDataSource2> commentDataSource2Provider;

  private Provider<MessageLocalSource> messageLocalSourceProvider;

  private Provider<GroupLocalSource> groupLocalSourceProvider;

  private Provider<TopicLocalSource> topicLocalSourceProvider;

  private Provider<NoticeLocalSource> noticeLocalSourceProvider;

  private Provider<DraftLocalSource> draftLocalSourceProvider;

  private Provider<MusicLocalSource> musicLocalSourceProvider;

  private Provider<UserInfoLocalSource> userInfoLocalSourceProvider;

  private Provider<RewardLocalSource> rewardLocalSourceProvider;

  private Provider<AdvertLocalSource> advertLocalSourceProvider;

  private Provider<UserTagLocalSource> userTagLocalSourceProvider;

  private Provider<ConversationLocalSource> conversationLocalSourceProvider;

  private MembersInjector<ConversationListLocalSource> conversationListLocalSourceMembersInjector;

  private Provider<ConversationListLocalSource> conversationListLocalSourceProvider;

  private Provider<CollectLocalSource> collectLocalSourceProvider;

  private Provider<SearchHistoryLocalSource> searchHistoryLocalSourceProvider;

  private Provider<SystemConfigLocalSource> systemConfigLocalSourceProvider;

  private Provider<QuestionLocalSource> questionLocalSourceProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CoverRepository> coverRepositoryProvider;

  private MembersInjector<UserRepository2> userRepository2MembersInjector;

  private Provider<UserRepository2> userRepository2Provider;

  private MembersInjector<FeedRepository> feedRepositoryMembersInjector;

  private Provider<FeedRepository> feedRepositoryProvider;

  private Provider<FollowLocalSource> followLocalSourceProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<LocalDownloadFactory> localDownloadFactoryProvider;

  private Provider<ChatLocalSource> chatLocalSourceProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<SharePolicy> sharePolicyProvider;

  private MembersInjector<MyFindPersonalPagerPresenter> presenterMembersInjector;

  private Provider<MyFindPersonalPagerContract.View> viewProvider;

  private Provider<MyFindPersonalPagerPresenter> presenterProvider;

  private MembersInjector<MyFindPersonalPageActivity> fragmentMembersInjector;

  /**
   * Only the Builder creates instances, and build() has already rejected any missing module or
   * parent component.
   */
  private MyFindPersonalPagerComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before anything that takes it as an argument. The factories keep the
   * reference they are handed, so moving an assignment below its first use would pass them null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Application and RemoteServiceManager come from the parent component, not from a module here. Each
    // get() asks the parent again and fails fast if the parent returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // None of the providers in this method is wrapped in a caching provider. Whether get() returns
    // a shared object or a new one is left to each factory.
    this.accountSourceFactoryProvider =
        AccountSourceFactory_Factory.create(
            MembersInjectors.<AccountSourceFactory>noOp(), applicationProvider);

    this.localDataSourceProvider =
        LocalDataSource_Factory.create(
            MembersInjectors.<LocalDataSource>noOp(), applicationProvider);

    this.dynamicLocalSourceProvider =
        DynamicLocalSource_Factory.create(
            MembersInjectors.<DynamicLocalSource>noOp(), applicationProvider);

    this.cacheDataSourceProvider =
        CacheDataSource_Factory.create(
            MembersInjectors.<CacheDataSource>noOp(), applicationProvider);

    this.fileDataSourceModuleProvider =
        FileDataSourceModule_Factory.create(
            MembersInjectors.<FileDataSourceModule>noOp(), applicationProvider);

    this.commentDataSource2Provider =
        CommentDataSource2_Factory.create(
            MembersInjectors.<CommentDataSource2>noOp(), applicationProvider);

    this.messageLocalSourceProvider =
        MessageLocalSource_Factory.create(
            MembersInjectors.<MessageLocalSource>noOp(), applicationProvider);

    this.groupLocalSourceProvider =
        GroupLocalSource_Factory.create(
            MembersInjectors.<GroupLocalSource>noOp(), applicationProvider);

    this.topicLocalSourceProvider =
        TopicLocalSource_Factory.create(
            MembersInjectors.<TopicLocalSource>noOp(), applicationProvider);

    this.noticeLocalSourceProvider =
        NoticeLocalSource_Factory.create(
            MembersInjectors.<NoticeLocalSource>noOp(), applicationProvider);

    this.draftLocalSourceProvider =
        DraftLocalSource_Factory.create(
            MembersInjectors.<DraftLocalSource>noOp(), applicationProvider);

    this.musicLocalSourceProvider =
        MusicLocalSource_Factory.create(
            MembersInjectors.<MusicLocalSource>noOp(), applicationProvider);

    this.userInfoLocalSourceProvider =
        UserInfoLocalSource_Factory.create(
            MembersInjectors.<UserInfoLocalSource>noOp(), applicationProvider);

    this.rewardLocalSourceProvider =
        RewardLocalSource_Factory.create(
            MembersInjectors.<RewardLocalSource>noOp(), applicationProvider);

    this.advertLocalSourceProvider =
        AdvertLocalSource_Factory.create(
            MembersInjectors.<AdvertLocalSource>noOp(), applicationProvider);

    this.userTagLocalSourceProvider =
        UserTagLocalSource_Factory.create(
            MembersInjectors.<UserTagLocalSource>noOp(), applicationProvider);

    this.conversationLocalSourceProvider =
        ConversationLocalSource_Factory.create(
            MembersInjectors.<ConversationLocalSource>noOp(), applicationProvider);

    // ConversationListLocalSource is the only local source here with a real members injector. It
    // is handed conversationLocalSourceProvider, so that provider must be assigned first.
    this.conversationListLocalSourceMembersInjector =
        ConversationListLocalSource_MembersInjector.create(conversationLocalSourceProvider);

    this.conversationListLocalSourceProvider =
        ConversationListLocalSource_Factory.create(
            conversationListLocalSourceMembersInjector, applicationProvider);

    this.collectLocalSourceProvider =
        CollectLocalSource_Factory.create(
            MembersInjectors.<CollectLocalSource>noOp(), applicationProvider);

    this.searchHistoryLocalSourceProvider =
        SearchHistoryLocalSource_Factory.create(
            MembersInjectors.<SearchHistoryLocalSource>noOp(), applicationProvider);

    this.systemConfigLocalSourceProvider =
        SystemConfigLocalSource_Factory.create(
            MembersInjectors.<SystemConfigLocalSource>noOp(), applicationProvider);

    this.questionLocalSourceProvider =
        QuestionLocalSource_Factory.create(
            MembersInjectors.<QuestionLocalSource>noOp(), applicationProvider);

    // This call fills AppRepository's injected fields from the local sources listed in the order
    // the create method expects. Reordering arguments of the same Provider type would still
    // compile but would wire the wrong objects.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            dynamicLocalSourceProvider,
            cacheDataSourceProvider,
            fileDataSourceModuleProvider,
            commentDataSource2Provider,
            messageLocalSourceProvider,
            groupLocalSourceProvider,
            topicLocalSourceProvider,
            noticeLocalSourceProvider,
            draftLocalSourceProvider,
            musicLocalSourceProvider,
            userInfoLocalSourceProvider,
            rewardLocalSourceProvider,
            advertLocalSourceProvider,
            userTagLocalSourceProvider,
            conversationListLocalSourceProvider,
            conversationLocalSourceProvider,
            collectLocalSourceProvider,
            searchHistoryLocalSourceProvider,
            systemConfigLocalSourceProvider,
            questionLocalSourceProvider);

    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // AppRepository needs both its members injector and RemoteServiceManager, so both are assigned above
    // this line.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    this.coverRepositoryProvider = CoverRepository_Factory.create(serviceManagerProvider);

    // UserRepository2 depends on appRepositoryProvider and coverRepositoryProvider. Both must
    // exist before this line.
    this.userRepository2MembersInjector =
        UserRepository2_MembersInjector.create(
            userInfoLocalSourceProvider,
            accountSourceFactoryProvider,
            appRepositoryProvider,
            applicationProvider,
            coverRepositoryProvider);

    this.userRepository2Provider =
        UserRepository2_Factory.create(userRepository2MembersInjector, serviceManagerProvider);

    // FeedRepository receives UserRepository2 through field injection, so userRepository2Provider
    // must be built first.
    this.feedRepositoryMembersInjector =
        FeedRepository_MembersInjector.create(userRepository2Provider);

    this.feedRepositoryProvider =
        FeedRepository_Factory.create(feedRepositoryMembersInjector, serviceManagerProvider);

    this.followLocalSourceProvider =
        FollowLocalSource_Factory.create(
            MembersInjectors.<FollowLocalSource>noOp(), applicationProvider);

    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoLocalSourceProvider, topicLocalSourceProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    this.localDownloadFactoryProvider =
        LocalDownloadFactory_Factory.create(
            MembersInjectors.<LocalDownloadFactory>noOp(), applicationProvider);

    this.chatLocalSourceProvider =
        ChatLocalSource_Factory.create(
            MembersInjectors.<ChatLocalSource>noOp(), applicationProvider);

    // BaseDynamicRepository reuses the same userRepository2, comment and local source providers
    // that the presenter receives.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            userRepository2Provider,
            applicationProvider,
            commentDataSource2Provider,
            localDataSourceProvider,
            dynamicLocalSourceProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // Share policy comes from the ShareModule supplied to the Builder, and build() rejects a
    // missing one.
    this.sharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    // The argument order must match the presenter's injected fields as that injector expects them.
    // Several arguments share a Provider type, so a swap would not be caught at compile time.
    this.presenterMembersInjector =
        MyFindPersonalPagerPresenter_MembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            feedRepositoryProvider,
            userInfoLocalSourceProvider,
            followLocalSourceProvider,
            userInfoRepositoryProvider,
            accountSourceFactoryProvider,
            localDataSourceProvider,
            coverRepositoryProvider,
            userRepository2Provider,
            fileDataSourceModuleProvider,
            commentDataSource2Provider,
            cacheDataSourceProvider,
            localDownloadFactoryProvider,
            chatLocalSourceProvider,
            baseDynamicRepositoryProvider,
            sharePolicyProvider);

    // The view is whatever object the MyFindPersonalPagerModule was constructed with. Its factory
    // rejects null at get() time.
    this.viewProvider =
        MyFindPersonalPagerModule_ProvideViewFactory.create(builder.myFindPersonalPagerModule);

    this.presenterProvider =
        MyFindPersonalPagerPresenter_Factory.create(presenterMembersInjector, viewProvider);

    // Last in the chain. Injecting the activity builds a presenter, which in turn pulls every
    // provider above.
    this.fragmentMembersInjector =
        MyFindPersonalPageActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MyFindPersonalPageActivity fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ShareModule shareModule;

    private MyFindPersonalPagerModule myFindPersonalPagerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * All three inputs are required. Each missing one is reported by name, checked in the order
     * share module, page module, parent component.
     */
    public MyFindPersonalPagerComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (myFindPersonalPagerModule == null) {
        throw new IllegalStateException(MyFindPersonalPagerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyFindPersonalPagerComponentImpl(this);
    }

    /**
     * The setters reject null at once, so build() can only fail for a setter that was never
     * called.
     */
    public Builder myFindPersonalPagerModule(MyFindPersonalPagerModule myFindPersonalPagerModule) {
      this.myFindPersonalPagerModule = Preconditions.checkNotNull(myFindPersonalPagerModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
