/*
 * Dagger members injector for the publish presenter, built from nine providers. injectMembers
 * first rejects a null instance. It then fills the fields in a fixed order: context and listener
 * setup through the common base injector, five app and user stores through PresenterInjector, and
 * last the cover, question-and-answer and repo-module fields. Each provider is read once per
 * injection, so every presenter gets whatever instance its provider returns at that moment.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Members injector of EditeQuestionDetailPresenter: the base presenter's stores, then its own. */
public final class EditeQuestionDetailPresenterFactory implements MembersInjector<EditeQuestionDetailPresenter> {
  /**
   * Providers are stored, not resolved; nothing is fetched until injectMembers runs, so one
   * injector instance can serve many presenters.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> localDataSource2Provider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  private final Provider<CoverRepository> coverRepositoryProvider;
  private final Provider<QARepository> qaRepositoryProvider;
  private final Provider<BaseRepoModule> baseRepoModuleProvider;

  /**
   * The providers are stored without any check; a null one only surfaces when injectMembers reads
   * it.
   */
  public EditeQuestionDetailPresenterFactory(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CoverRepository> coverRepositoryProvider,
      Provider<QARepository> qaRepositoryProvider,
      Provider<BaseRepoModule> baseRepoModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.localDataSource2Provider = localDataSource2Provider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.coverRepositoryProvider = coverRepositoryProvider;
    this.qaRepositoryProvider = qaRepositoryProvider;
    this.baseRepoModuleProvider = baseRepoModuleProvider;
  }

  /**
   * Passes the nine providers straight to the constructor in the same positional order.
   */
  public static MembersInjector<EditeQuestionDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CoverRepository> coverRepositoryProvider,
      Provider<QARepository> qaRepositoryProvider,
      Provider<BaseRepoModule> baseRepoModuleProvider) {
    return new EditeQuestionDetailPresenterFactory(applicationProvider, appRepositoryProvider, userRepositoryProvider,
        localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider, coverRepositoryProvider,
        qaRepositoryProvider, baseRepoModuleProvider);
  }

  @Override
  public void injectMembers(EditeQuestionDetailPresenter instance) {
    // A null presenter fails with a null-pointer error before any provider is read, so no store is
    // fetched for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, from the most general class down, before the app-specific
    // stores and then this class's own repositories.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // These direct field writes work only because the three fields are package-visible in the same
    // package; qaRepository must be set here for either publish call to work.
    instance.coverRepository = coverRepositoryProvider.get();
    instance.qaRepository = qaRepositoryProvider.get();
    instance.baseRepoModule = baseRepoModuleProvider.get();
  }
}
