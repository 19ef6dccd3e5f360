/*
 * Injects the fields of QASearchListPresenter from nine providers that are held from construction
 * onward. injectMembers first sets the base presenter's context and runs its setup-listeners step.
 * It then fills the shared repositories and data sources through PresenterInjector. Last, it
 * assigns the three fields that this presenter declares: repository, dataSource and answerSource.
 * Each static inject method sets one of those three fields, for callers that hold only that
 * provider.
 */
package com.evratix.thinksnsplus.modules.q_a.search.list.qa;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.cache.QADataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QASearchListPresenterMembersInjector implements MembersInjector<QASearchListPresenter> {
  /**
   * The first six providers feed inherited members through BasePresenter_MembersInjector and
   * PresenterInjector. The last three feed this presenter's own fields.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> postRepositoryProvider;

  private final Provider<LocalDataSource2> dataSourceProvider;

  private final Provider<UserDataSource> cacheSourceProvider;

  private final Provider<UserInfoRepository> pushRepositoryProvider;

  /**
   * Supplies a UserRepository2, which injectMembers stores in the presenter's repository field.
   */
  private final Provider<UserRepository2> qaRepositoryProvider;

  /**
   * Supplies a QARepository, which is stored in the dataSource field.
   */
  private final Provider<QARepository> questionRepositoryProvider;

  /**
   * Supplies the QADataSource that is stored in answerSource.
   */
  private final Provider<QADataSource> answerSourceProvider;

  public QASearchListPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> postRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> cacheSourceProvider,
      Provider<UserInfoRepository> pushRepositoryProvider,
      Provider<UserRepository2> qaRepositoryProvider,
      Provider<QARepository> questionRepositoryProvider,
      Provider<QADataSource> answerSourceProvider) {
    // Each assert checks only when Java assertions are enabled. With them off, a null provider is
    // kept and fails at its first get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert postRepositoryProvider != null;
    this.postRepositoryProvider = postRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert cacheSourceProvider != null;
    this.cacheSourceProvider = cacheSourceProvider;
    assert pushRepositoryProvider != null;
    this.pushRepositoryProvider = pushRepositoryProvider;
    assert qaRepositoryProvider != null;
    this.qaRepositoryProvider = qaRepositoryProvider;
    assert questionRepositoryProvider != null;
    this.questionRepositoryProvider = questionRepositoryProvider;
    assert answerSourceProvider != null;
    this.answerSourceProvider = answerSourceProvider;
  }

  /**
   * Takes the providers in the same order as the constructor. Each parameter has a distinct
   * Provider type, so swapped arguments do not compile.
   */
  public static MembersInjector<QASearchListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> postRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> cacheSourceProvider,
      Provider<UserInfoRepository> pushRepositoryProvider,
      Provider<UserRepository2> qaRepositoryProvider,
      Provider<QARepository> questionRepositoryProvider,
      Provider<QADataSource> answerSourceProvider) {
    return new QASearchListPresenterMembersInjector(
        applicationProvider,
        repositoryProvider,
        postRepositoryProvider,
        dataSourceProvider,
        cacheSourceProvider,
        pushRepositoryProvider,
        qaRepositoryProvider,
        questionRepositoryProvider,
        answerSourceProvider);
  }

  @Override
  public void injectMembers(QASearchListPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    // At this point this injector has set only mContext. The setup-listeners step therefore sees
    // none of the repositories or data sources that are injected below.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, postRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, cacheSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, pushRepositoryProvider);
    // Each get() runs once per injection, so whether these objects are shared across presenters
    // depends on each provider's binding scope.
    instance.repository = qaRepositoryProvider.get();
    instance.dataSource = questionRepositoryProvider.get();
    instance.answerSource = answerSourceProvider.get();
  }

  /**
   * Sets only the repository field, with no null check on the presenter.
   */
  public static void injectRepository(
      QASearchListPresenter instance, Provider<UserRepository2> qaRepositoryProvider) {
    instance.repository = qaRepositoryProvider.get();
  }

  public static void injectDataSource(
      QASearchListPresenter instance, Provider<QARepository> questionRepositoryProvider) {
    instance.dataSource = questionRepositoryProvider.get();
  }

  public static void injectAnswerSource(
      QASearchListPresenter instance, Provider<QADataSource> answerSourceProvider) {
    instance.answerSource = answerSourceProvider.get();
  }
}
