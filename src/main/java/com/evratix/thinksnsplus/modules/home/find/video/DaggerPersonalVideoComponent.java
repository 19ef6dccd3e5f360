package com.evratix.thinksnsplus.modules.home.find.video;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource;
import com.evratix.thinksnsplus.data.source.local.AccountLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AlbumLocalSource;
import com.evratix.thinksnsplus.data.source.local.AlbumLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AnswerCommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.AnswerCommentLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AnswerCommentLocalSource_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AnswerDigLocalSource;
import com.evratix.thinksnsplus.data.source.local.AnswerDigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.AnswerLocalSource;
import com.evratix.thinksnsplus.data.source.local.AnswerLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChannelLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.CommentLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DigLocalSource;
import com.evratix.thinksnsplus.data.source.local.DigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource;
import com.evratix.thinksnsplus.data.source.local.DynamicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource;
import com.evratix.thinksnsplus.data.source.local.GroupLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.InfoLocalSource;
import com.evratix.thinksnsplus.data.source.local.InfoLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.LocationLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocationLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSource;
import com.evratix.thinksnsplus.data.source.local.MessageLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.MusicLocalSource;
import com.evratix.thinksnsplus.data.source.local.MusicLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.NewsLocalSource;
import com.evratix.thinksnsplus.data.source.local.NewsLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.QuestionLocalSource;
import com.evratix.thinksnsplus.data.source.local.QuestionLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.SystemConfigLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.UserTagLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserTagLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.local.VideoLocalSource;
import com.evratix.thinksnsplus.data.source.local.VideoLocalSource_Factory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AppRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.CommonRepository;
import com.evratix.thinksnsplus.data.source.repository.CommonRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommonRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ServiceRepository;
import com.evratix.thinksnsplus.data.source.repository.ServiceRepository_Factory;
import app.di.factory.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_MembersInjector;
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
 * Wires the local sources and repositories the video presenter needs, with one presenter instance
 * per component.
 */
public final class DaggerPersonalVideoComponent implements PersonalVideoComponent {
  private Provider<Application> applicationProvider;

  private Provider<AccountLocalSource> accountLocalSourceProvider;

  private Provider<DynamicLocalSource> dynamicLocalSourceProvider;

  private Provider<DynamicDetailLocalSource> dynamicDetailLocalSourceProvider;

  private Provider<CommentLocalSource> commentLocalSourceProvider;

  private Provider<DigLocalSource> digLocalSourceProvider;

  private Provider<DynamicCommentLocalSource> dynamicCommentLocalSourceProvider;

  private Provider<ChannelLocalSource> channelLocalSourceProvider;

  private Provider<ChatLocalSource> chatLocalSourceProvider;

  private Provider<SystemConfigLocalSource> systemConfigLocalSourceProvider;

  private Provider<GroupLocalSource> groupLocalSourceProvider;

  private Provider<QuestionLocalSource> questionLocalSourceProvider;

  private Provider<MusicLocalSource> musicLocalSourceProvider;

  private Provider<UserInfoLocalSource> userInfoLocalSourceProvider;

  private Provider<NewsLocalSource> newsLocalSourceProvider;

  private Provider<AlbumLocalSource> albumLocalSourceProvider;

  private Provider<UserTagLocalSource> userTagLocalSourceProvider;

  private Provider<AnswerLocalSource> answerLocalSourceProvider;

  private MembersInjector<AnswerCommentLocalSource> answerCommentLocalSourceMembersInjector;

  private Provider<AnswerCommentLocalSource> answerCommentLocalSourceProvider;

  private Provider<AnswerDigLocalSource> answerDigLocalSourceProvider;

  private Provider<LocationLocalSource> locationLocalSourceProvider;

  private Provider<MessageLocalSource> messageLocalSourceProvider;

  private Provider<InfoLocalSource> infoLocalSourceProvider;

  private MembersInjector<AppRepository> appRepositoryMembersInjector;

  private Provider<RemoteServiceManager> serviceManagerProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<ServiceRepository> serviceRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommonRepository> commonRepositoryMembersInjector;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<VideoLocalSource> videoLocalSourceProvider;

  private MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<PersonalVideoPresenter> personalVideoPresenterMembersInjector;

  private Provider<PersonalVideoContract.View> provideViewProvider;

  private Provider<PersonalVideoPresenter> personalVideoPresenterProvider;

  private MembersInjector<PersonalVideoFragment> personalVideoFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after it has checked that both the module and the AppComponent
   * are set.
   */
  private DaggerPersonalVideoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built only from providers assigned above it. Moving an
   * assignment below its first use passes a null provider into a factory.
   */
  private void initialize(final Builder builder) {

    // Looks up the Application from AppComponent on every get() and fails fast if the parent
    // component returns null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return application();
          }

          public Application application() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // These local sources need no member injection, so they take a no-op injector and only the
    // Application.
    this.accountLocalSourceProvider =
        AccountLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicLocalSourceProvider =
        DynamicLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailLocalSourceProvider =
        DynamicDetailLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentLocalSourceProvider =
        CommentLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.digLocalSourceProvider =
        DigLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicCommentLocalSourceProvider =
        DynamicCommentLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.channelLocalSourceProvider =
        ChannelLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.chatLocalSourceProvider =
        ChatLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.systemConfigLocalSourceProvider =
        SystemConfigLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.groupLocalSourceProvider =
        GroupLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.questionLocalSourceProvider =
        QuestionLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.musicLocalSourceProvider =
        MusicLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoLocalSourceProvider =
        UserInfoLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.newsLocalSourceProvider =
        NewsLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.albumLocalSourceProvider =
        AlbumLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userTagLocalSourceProvider =
        UserTagLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.answerLocalSourceProvider =
        AnswerLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // AnswerCommentLocalSource is the one local source with injected fields, so
    // answerLocalSourceProvider has to be built before this injector.
    this.answerCommentLocalSourceMembersInjector =
        AnswerCommentLocalSource_MembersInjector.create(answerLocalSourceProvider);

    // This factory runs the member injector right after construction, so each instance arrives
    // with its injected AnswerLocalSource.
    this.answerCommentLocalSourceProvider =
        AnswerCommentLocalSource_Factory.create(
            answerCommentLocalSourceMembersInjector, applicationProvider);

    this.answerDigLocalSourceProvider =
        AnswerDigLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.locationLocalSourceProvider =
        LocationLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.messageLocalSourceProvider =
        MessageLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.infoLocalSourceProvider =
        InfoLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // AppRepository takes the Application and every local source through field injection. All of
    // them must already be assigned at this point.
    this.appRepositoryMembersInjector =
        AppRepository_MembersInjector.create(
            applicationProvider,
            accountLocalSourceProvider,
            dynamicLocalSourceProvider,
            dynamicDetailLocalSourceProvider,
            commentLocalSourceProvider,
            digLocalSourceProvider,
            dynamicCommentLocalSourceProvider,
            channelLocalSourceProvider,
            chatLocalSourceProvider,
            systemConfigLocalSourceProvider,
            groupLocalSourceProvider,
            questionLocalSourceProvider,
            musicLocalSourceProvider,
            userInfoLocalSourceProvider,
            newsLocalSourceProvider,
            albumLocalSourceProvider,
            userTagLocalSourceProvider,
            answerCommentLocalSourceProvider,
            answerLocalSourceProvider,
            answerDigLocalSourceProvider,
            locationLocalSourceProvider,
            messageLocalSourceProvider,
            infoLocalSourceProvider);

    // Like applicationProvider, this fetches RemoteServiceManager from AppComponent on each get()
    // and rejects null.
    this.serviceManagerProvider =
        new Factory<RemoteServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RemoteServiceManager get() {
            return serviceManager();
          }

          public RemoteServiceManager serviceManager() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built after its members injector and the service manager, because the factory captures both
    // providers.
    this.appRepositoryProvider =
        AppRepository_Factory.create(appRepositoryMembersInjector, serviceManagerProvider);

    this.serviceRepositoryProvider = ServiceRepository_Factory.create(serviceManagerProvider);

    // UserInfoRepository depends on appRepositoryProvider and serviceRepositoryProvider, so those
    // two are assigned first.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoLocalSourceProvider,
            accountLocalSourceProvider,
            appRepositoryProvider,
            applicationProvider,
            serviceRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // CommonRepository only needs the UserInfoRepository provider injected.
    this.commonRepositoryMembersInjector =
        CommonRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commonRepositoryProvider =
        CommonRepository_Factory.create(commonRepositoryMembersInjector, serviceManagerProvider);

    // VideoLocalSource is created here because nothing before the presenter injector uses it.
    this.videoLocalSourceProvider =
        VideoLocalSource_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(
            userInfoLocalSourceProvider, systemConfigLocalSourceProvider);

    this.systemRepositoryProvider =
        SystemRepository_Factory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, applicationProvider);

    // BaseDynamicRepository supplies the personal video list request that the presenter makes.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            userInfoRepositoryProvider,
            applicationProvider,
            dynamicCommentLocalSourceProvider,
            dynamicLocalSourceProvider,
            dynamicDetailLocalSourceProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    // These are the presenter's injected fields. The presenter itself declares only
    // dynamicRepository, so the rest are fields it inherits.
    this.personalVideoPresenterMembersInjector =
        PersonalVideoPresenterMembersInjector.create(
            applicationProvider,
            appRepositoryProvider,
            commonRepositoryProvider,
            userInfoLocalSourceProvider,
            videoLocalSourceProvider,
            systemRepositoryProvider,
            baseDynamicRepositoryProvider);

    // The view comes from the module instance, which holds the fragment that created this
    // component.
    this.provideViewProvider =
        PersonalVideoModuleProvideViewFactory.create(builder.personalVideoModule);

    // DoubleCheck caches the first presenter, so every get() on this component returns that same
    // instance, in line with @FragmentScoped.
    this.personalVideoPresenterProvider =
        DoubleCheck.provider(
            PersonalVideoPresenterFactory.create(
                personalVideoPresenterMembersInjector, provideViewProvider));

    // This injector assigns the cached presenter to the fragment's public presenter field.
    this.personalVideoFragmentMembersInjector =
        PersonalVideoFragmentMembersInjector.create(personalVideoPresenterProvider);
  }

  @Override
  public void inject(PersonalVideoFragment fragment) {
    personalVideoFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PersonalVideoModule personalVideoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with IllegalStateException instead
     * of failing later during injection.
     */
    public PersonalVideoComponent build() {
      if (personalVideoModule == null) {
        throw new IllegalStateException(PersonalVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalVideoComponent(this);
    }

    /**
     * Null is rejected immediately, so build() only has to check for values that were never set.
     */
    public Builder personalVideoModule(PersonalVideoModule personalVideoModule) {
      this.personalVideoModule = Preconditions.checkNotNull(personalVideoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
