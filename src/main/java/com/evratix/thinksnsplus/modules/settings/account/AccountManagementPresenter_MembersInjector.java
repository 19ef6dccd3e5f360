/*
 * Fills the fields of an account-management presenter for Dagger. injectMembers delegates to
 * injectPresenter. That method first applies the base presenter's context injection and listener
 * setup. It then takes one instance each from the user-repository, local-data-source and
 * app-repository providers and stores them in the presenter. The four providers are fixed at
 * construction and asked again on every injection. Whether two presenters share a repository
 * therefore depends on how those providers are built.
 */
package com.evratix.thinksnsplus.modules.settings.account;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagementPresenter_MembersInjector
    implements MembersInjector<AccountManagementPresenter>{
  private final Provider<Application> contextProvider;
  private final Provider<UserRepository2> userRepositoryProvider;
  private final Provider<LocalDataSource2> dataSourceProvider;
  private final Provider<AppRepository> repositoryProvider;

  public AccountManagementPresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<UserRepository2> userRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<AppRepository> repositoryProvider) {
    // These asserts are active only with assertions enabled. Otherwise a null provider is caught
    // only when injection calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(AccountManagementPresenter instance) {
    injectPresenter(instance);
  }

  public static MembersInjector<AccountManagementPresenter> create(
      Provider<Application> contextProvider,
      Provider<UserRepository2> userRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<AppRepository> repositoryProvider) {
    return new AccountManagementPresenter_MembersInjector(
        contextProvider, userRepositoryProvider, dataSourceProvider, repositoryProvider);
  }

  /**
   * A null presenter throws NullPointerException before any provider is asked. A failed call
   * therefore creates no repositories.
   */
  public void injectPresenter(AccountManagementPresenter presenter) {
    if (presenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so the context and listener setup are in place before
    // the subclass fields are assigned.
    BasePresenter_MembersInjector.injectMContext(presenter, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(presenter);
    // Each field triggers its own get() call on every injection.
    presenter.userRepository = userRepositoryProvider.get();
    presenter.dataSource = dataSourceProvider.get();
    presenter.repository = repositoryProvider.get();
  }

  /**
   * Each static helper sets one field with a single get() call. Unlike injectPresenter, it has no
   * explicit null check, so a null instance fails at the assignment.
   */
  public static void injectUserRepository(
      AccountManagementPresenter instance, Provider<UserRepository2> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectDataSource(
      AccountManagementPresenter instance, Provider<LocalDataSource2> dataSourceProvider) {
    instance.dataSource = dataSourceProvider.get();
  }

  public static void injectRepository(
      AccountManagementPresenter instance, Provider<AppRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
