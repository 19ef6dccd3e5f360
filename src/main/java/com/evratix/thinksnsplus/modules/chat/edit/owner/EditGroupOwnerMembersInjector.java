/*
 * Fills the fields of an EditGroupOwnerPresenter that has already been constructed, using seven
 * providers supplied at creation. injectMembers sets the base presenter's context and listener
 * setup first. It then sets five repository and data-source fields through PresenterInjector, and
 * finally the presenter's own listener field. The static injectPresenter sets only that last
 * field.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ListenerRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so one injector can serve many presenters and each injection
 * draws from the providers again.
 */
public final class EditGroupOwnerMembersInjector implements MembersInjector<EditGroupOwnerPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> dataRepositoryProvider;

  private final Provider<LocalDataSource2> dataSourceProvider;

  private final Provider<UserDataSource> cacheSourceProvider;

  private final Provider<UserInfoRepository> dataStoreProvider;

  private final Provider<ListenerRepository> listenerProvider;

  public EditGroupOwnerMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> dataRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> cacheSourceProvider,
      Provider<UserInfoRepository> dataStoreProvider,
      Provider<ListenerRepository> listenerProvider) {

    // Null checks here depend on JVM assertions being enabled; otherwise a null provider is
    // accepted and fails only when injectMembers uses it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert cacheSourceProvider != null;
    this.cacheSourceProvider = cacheSourceProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Static entry point taking the same arguments in the same order as the constructor, returning
   * the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<EditGroupOwnerPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> dataRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> cacheSourceProvider,
      Provider<UserInfoRepository> dataStoreProvider,
      Provider<ListenerRepository> listenerProvider) {
    return new EditGroupOwnerMembersInjector(
            applicationProvider,
            repositoryProvider,
            dataRepositoryProvider,
            dataSourceProvider,
            cacheSourceProvider,
            dataStoreProvider,
            listenerProvider);
  }

  @Override
  public void injectMembers(EditGroupOwnerPresenter instance) {
    // A null presenter is rejected before any field is touched, so injection never half-completes
    // on a missing instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter members first, then the app-level repositories, then this presenter's own field
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    // Takes no provider and acts on the instance alone, after mContext has been set by the
    // previous step.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, dataRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, cacheSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, dataStoreProvider);
    // Written as a direct field assignment, so listener must be visible from this package. get()
    // runs on every injection, so whether presenters share one ListenerRepository is up to the
    // provider.
    instance.listener = listenerProvider.get();
  }

  /**
   * Sets only the listener and leaves the base and repository fields untouched. It has no explicit
   * null check, so a null instance fails at the field write with a plain NullPointerException.
   */
  public static void injectPresenter(EditGroupOwnerPresenter instance, Provider<ListenerRepository> listenerProvider) {
    instance.listener = listenerProvider.get();
  }
}
