/*
 * Builds a Dagger MembersInjector for QuestionFragment that holds six providers and, in
 * injectMembers, passes each one to a static helper of BasePresenter_MembersInjector or
 * AppBasePresenter_MembersInjector, which fills the instance's fields. The providers are fixed at
 * construction and shared by every injection this object performs. Field names do not match their
 * types here: userRepositoryProvider holds AppRepository and questionRepositoryProvider holds
 * UserRepository. Follow the generic types when tracing which provider feeds which helper.
 */
package com.evratix.thinksnsplus.modules.q_a.mine.question;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {

  private final Provider<Application> contextProvider;
  private final Provider<UserRepository> questionRepositoryProvider;
  private final Provider<AppRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> dataSourceProvider;
  private final Provider<UserDataSource> localDataSourceProvider;
  private final Provider<UserInfoRepository> topicRepositoryProvider;

  /**
   * Parameters come in the order Application, AppRepository, UserRepository, LocalDataSource2,
   * UserDataSource, UserInfoRepository, which differs from the field declaration order, and create
   * passes its arguments through in this same order.
   */
  public QuestionFragment_MembersInjector(
      Provider<Application> contextProvider,
      Provider<AppRepository> userRepositoryProvider,
      Provider<UserRepository> questionRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> localDataSourceProvider,
      Provider<UserInfoRepository> topicRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled, so in a normal run a null
    // provider is stored without complaint.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert topicRepositoryProvider != null;
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<Application> contextProvider,
      Provider<AppRepository> userRepositoryProvider,
      Provider<UserRepository> questionRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> localDataSourceProvider,
      Provider<UserInfoRepository> topicRepositoryProvider) {
    return new QuestionFragment_MembersInjector(
        contextProvider,
        userRepositoryProvider,
        questionRepositoryProvider,
        dataSourceProvider,
        localDataSourceProvider,
        topicRepositoryProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    // With a null target the method throws before any helper is called or any provider is handed
    // out.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Unlike the other helpers this one takes no provider, so it acts on the instance alone, after
    // the context has been injected.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectAppRepository(instance, userRepositoryProvider);
    AppBasePresenter_MembersInjector.injectUserRepository(instance, questionRepositoryProvider);
    AppBasePresenter_MembersInjector.injectLocalDataSource(instance, dataSourceProvider);
    AppBasePresenter_MembersInjector.injectUserDataSource(instance, localDataSourceProvider);
    AppBasePresenter_MembersInjector.injectUserInfoRepository(instance, topicRepositoryProvider);
  }
}
