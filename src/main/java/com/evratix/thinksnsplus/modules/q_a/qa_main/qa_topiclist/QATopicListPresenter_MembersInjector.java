/*
 * Fills the injected fields of an already constructed QATopicListPresenter from eight providers.
 * The application context and five repositories and data sources go through the
 * BasePresenter_MembersInjector and PresenterInjector helpers. The Q&A data source and repository
 * are written straight onto the presenter's fields. The static single-field methods repeat those
 * last two assignments for callers that need only one of them.
 */
package com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.QADataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QATopicListPresenter_MembersInjector
    implements MembersInjector<QATopicListPresenter> {
  private final Provider<Application> applicationProvider;

  /**
   * Field names here do not follow the types. This one supplies AppRepository,
   * userDataSourceProvider supplies LocalDataSource2, systemDataSourceProvider supplies
   * UserDataSource and systemRepositoryProvider supplies UserInfoRepository. Go by the types when
   * wiring or changing these.
   */
  private final Provider<AppRepository> serviceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataSource2> userDataSourceProvider;

  private final Provider<UserDataSource> systemDataSourceProvider;

  private final Provider<UserInfoRepository> systemRepositoryProvider;

  private final Provider<QADataSource> qaDataSourceProvider;

  private final Provider<QARepository> qaRepositoryProvider;

  @Override
  public void injectMembers(QATopicListPresenter o) {
    injectPresenter(o);
  }

  public QATopicListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> serviceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> userDataSourceProvider,
      Provider<UserDataSource> systemDataSourceProvider,
      Provider<UserInfoRepository> systemRepositoryProvider,
      Provider<QADataSource> qaDataSourceProvider,
      Provider<QARepository> qaRepositoryProvider) {
    // These asserts are active only when assertions are enabled. Without them, a null provider is
    // stored and fails later when injectPresenter calls it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert serviceRepositoryProvider != null;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert systemDataSourceProvider != null;
    this.systemDataSourceProvider = systemDataSourceProvider;
    assert systemRepositoryProvider != null;
    this.systemRepositoryProvider = systemRepositoryProvider;
    assert qaDataSourceProvider != null;
    this.qaDataSourceProvider = qaDataSourceProvider;
    assert qaRepositoryProvider != null;
    this.qaRepositoryProvider = qaRepositoryProvider;
  }

  public static MembersInjector<QATopicListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> serviceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> userDataSourceProvider,
      Provider<UserDataSource> systemDataSourceProvider,
      Provider<UserInfoRepository> systemRepositoryProvider,
      Provider<QADataSource> qaDataSourceProvider,
      Provider<QARepository> qaRepositoryProvider) {
    return new QATopicListPresenter_MembersInjector(
        applicationProvider,
        serviceRepositoryProvider,
        userRepositoryProvider,
        userDataSourceProvider,
        systemDataSourceProvider,
        systemRepositoryProvider,
        qaDataSourceProvider,
        qaRepositoryProvider);
  }

  /**
   * The null check comes before any assignment, so a null instance fails at once and nothing is
   * half-injected.
   */
  public void injectPresenter(QATopicListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters here. When injectSetupListeners runs, mContext has already been set, but none
    // of the repository or Q&A fields below are assigned yet.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each PresenterInjector helper receives the provider itself rather than an instance taken
    // from it.
    PresenterInjector.injectAppRepository(instance, serviceRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, userDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, systemDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, systemRepositoryProvider);
    // Each assignment calls get() once per injection. Whether the presenter then shares an object
    // with others or gets a new one depends on how the provider is scoped.
    instance.qaDataSource = qaDataSourceProvider.get();
    instance.qaRepository = qaRepositoryProvider.get();
  }

  /**
   * This does the same assignment as injectPresenter, but with no null check on instance. A null
   * instance throws a NullPointerException at the field write.
   */
  public static void injectQaDataSource(
      QATopicListPresenter instance, Provider<QADataSource> qaDataSourceProvider) {
    instance.qaDataSource = qaDataSourceProvider.get();
  }

  /**
   * Sets only qaRepository; the other fields are left as they are, so callers must inject the rest
   * themselves if they need them.
   */
  public static void injectQaRepository(
      QATopicListPresenter instance, Provider<QARepository> qaRepositoryProvider) {
    instance.qaRepository = qaRepositoryProvider.get();
  }
}
