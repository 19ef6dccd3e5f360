/*
 * Fills the fields of an EditGroupNamePresenter after it has been constructed. The component
 * passes six providers to create. injectMembers hands each provider to a helper on
 * BasePresenter_MembersInjector or PresenterInjector, in a fixed sequence: the Application context
 * first, then a listener-setup step, then the repositories and data sources. The injector keeps
 * providers rather than values, so each injection pulls from them afresh. The types, not the field
 * names, say what each field supplies.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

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

public final class EditGroupNamePresenterMembersInjector implements MembersInjector<EditGroupNamePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * dataSourceProvider supplies LocalDataSource2, chatSourceProvider supplies UserDataSource, and
   * conversationSourceProvider supplies UserInfoRepository.
   */
  private final Provider<LocalDataSource2> dataSourceProvider;

  private final Provider<UserDataSource> chatSourceProvider;

  private final Provider<UserInfoRepository> conversationSourceProvider;

  /**
   * The asserts only run with assertions enabled; otherwise a null provider is stored as given.
   */
  public EditGroupNamePresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> chatSourceProvider,
      Provider<UserInfoRepository> conversationSourceProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert chatSourceProvider != null;
    this.chatSourceProvider = chatSourceProvider;
    assert conversationSourceProvider != null;
    this.conversationSourceProvider = conversationSourceProvider;
  }

  public static MembersInjector<EditGroupNamePresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> chatSourceProvider,
      Provider<UserInfoRepository> conversationSourceProvider) {
    return new EditGroupNamePresenterMembersInjector(
        applicationProvider,
        repositoryProvider,
        userRepositoryProvider,
        dataSourceProvider,
        chatSourceProvider,
        conversationSourceProvider);
  }

  /**
   * A null presenter is rejected with NullPointerException before any helper runs.
   */
  @Override
  public void injectMembers(EditGroupNamePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    // This is the only step that receives no provider, so it works on the presenter alone. It sits
    // between the context and the repository steps.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, chatSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, conversationSourceProvider);
  }
}
