/*
 * Fills the fields of a TopicDetailPresenter after it is constructed, using nine providers handed
 * over by DaggerTopicDetailComponent. injectMembers works from general to specific: first the
 * BasePresenter_MembersInjector steps, then five PresenterInjector steps for the shared
 * repositories and data sources, then the presenter's own topicLocalSource, sharePolicy and
 * qaRepository fields. Every value is pulled at injection time, so each presenter receives
 * whatever the providers return at that moment.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.topic;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.TopicLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicDetailPresenterMembersInjector
    implements MembersInjector<TopicDetailPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataSource2> localDataSource2Provider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<TopicLocalSource> topicLocalSourceProvider;

  private final Provider<SharePolicy> sharePolicyProvider;

  private final Provider<QARepository> qaRepositoryProvider;

  /**
   * The parameter order is fixed and must match the argument list in DaggerTopicDetailComponent.
   * The asserts only run with Java assertions enabled.
   */
  public TopicDetailPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<TopicLocalSource> topicLocalSourceProvider,
      Provider<SharePolicy> sharePolicyProvider,
      Provider<QARepository> qaRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localDataSource2Provider != null;
    this.localDataSource2Provider = localDataSource2Provider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert topicLocalSourceProvider != null;
    this.topicLocalSourceProvider = topicLocalSourceProvider;
    assert sharePolicyProvider != null;
    this.sharePolicyProvider = sharePolicyProvider;
    assert qaRepositoryProvider != null;
    this.qaRepositoryProvider = qaRepositoryProvider;
  }

  public static MembersInjector<TopicDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<TopicLocalSource> topicLocalSourceProvider,
      Provider<SharePolicy> sharePolicyProvider,
      Provider<QARepository> qaRepositoryProvider) {
    return new TopicDetailPresenterMembersInjector(
        applicationProvider,
        appRepositoryProvider,
        userRepositoryProvider,
        localDataSource2Provider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        topicLocalSourceProvider,
        sharePolicyProvider,
        qaRepositoryProvider);
  }

  /**
   * A null instance is rejected before any provider is read, so no get call runs for it.
   */
  @Override
  public void injectMembers(TopicDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application context is set before the setup step that follows.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    // Takes no provider and runs after the context step but before any repository or field below
    // is assigned. Moving it changes which members are already set when it runs.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each of these five helpers takes a provider rather than a value, unlike the three direct
    // assignments that follow.
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // The presenter's own fields are assigned directly from this class, so they cannot be private.
    instance.topicLocalSource = topicLocalSourceProvider.get();
    instance.sharePolicy = sharePolicyProvider.get();
    instance.qaRepository = qaRepositoryProvider.get();
  }

  /**
   * Sets only topicLocalSource, as injectMembers does. It has no null check, so a null instance
   * fails with a NullPointerException on the assignment.
   */
  public static void injectTopicLocalSource(
      TopicDetailPresenter instance, Provider<TopicLocalSource> topicLocalSourceProvider) {
    instance.topicLocalSource = topicLocalSourceProvider.get();
  }

  /**
   * Same shape as injectTopicLocalSource, but for qaRepository only.
   */
  public static void injectQaRepository(
      TopicDetailPresenter instance, Provider<QARepository> qaRepositoryProvider) {
    instance.qaRepository = qaRepositoryProvider.get();
  }
}
