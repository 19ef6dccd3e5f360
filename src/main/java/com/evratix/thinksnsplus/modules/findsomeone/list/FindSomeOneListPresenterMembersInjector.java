/*
 * Fills the fields of an already constructed FindSomeOneListPresenter from six providers.
 * Base-presenter helpers first set the context and run the listener setup. PresenterInjector then
 * sets the app repository, user repository, LocalDataSource2, UserDataSource and
 * UserInfoRepository. The component hands this injector to FindSomeOneListPresenterFactory, which
 * runs it right after the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindSomeOneListPresenterMembersInjector implements MembersInjector<FindSomeOneListPresenter> {
  /**
   * Field names do not follow the types: userProvider supplies UserRepository, dataProvider
   * LocalDataSource2, userInfoProvider UserDataSource, and followProvider UserInfoRepository.
   * Match by type when changing the create arguments.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<UserRepository> userProvider;
  private final Provider<LocalDataSource2> dataProvider;
  private final Provider<UserDataSource> userInfoProvider;
  private final Provider<UserInfoRepository> followProvider;

  public FindSomeOneListPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> userProvider,
      Provider<LocalDataSource2> dataProvider,
      Provider<UserDataSource> userInfoProvider,
      Provider<UserInfoRepository> followProvider) {
    // Checked only when JVM assertions are enabled. Otherwise a null provider is stored and only
    // fails where it is used.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert followProvider != null;
    this.followProvider = followProvider;
  }

  /**
   * The parameter order is the one the component passes: application, app repository, user
   * repository, LocalDataSource2, UserDataSource, UserInfoRepository.
   */
  public static MembersInjector<FindSomeOneListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> userProvider,
      Provider<LocalDataSource2> dataProvider,
      Provider<UserDataSource> userInfoProvider,
      Provider<UserInfoRepository> followProvider) {
    return new FindSomeOneListPresenterMembersInjector(
        applicationProvider, repositoryProvider, userProvider, dataProvider, userInfoProvider,
        followProvider);
  }

  @Override
  public void injectMembers(FindSomeOneListPresenter instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set first. injectSetupListeners receives only the instance and runs before
    // this method assigns any repository.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The five PresenterInjector calls each set one field from their own provider, so the order
    // among them is free.
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, userProvider);
    PresenterInjector.injectLocalDataSource2(instance, dataProvider);
    PresenterInjector.injectUserDataSource(instance, userInfoProvider);
    PresenterInjector.injectUserInfoRepository(instance, followProvider);
  }
}
