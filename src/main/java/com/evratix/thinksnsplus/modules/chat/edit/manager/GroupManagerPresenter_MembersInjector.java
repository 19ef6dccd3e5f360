/*
 * Fills a GroupManagerPresenter's injected fields from seven providers captured at construction.
 * injectMembers first sets the context and runs listener setup through the base-presenter helpers.
 * It then hands the app, user, data-source, user-data-source and user-info providers to
 * PresenterInjector, and finally assigns the contract field straight from the GroupRepository
 * provider. injectContract performs only that last assignment.
 */
package com.evratix.thinksnsplus.modules.chat.edit.manager;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.cache.AlbumDataSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupManagerPresenter_MembersInjector implements MembersInjector<GroupManagerPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> serviceProvider;

  private final Provider<AlbumDataSource> dataSourceProvider;

  private final Provider<UserDataSource> localDataProvider;

  private final Provider<UserInfoRepository> presenterDataProvider;

  private final Provider<GroupRepository> contractProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; without them, a null provider is
   * stored as is.
   */
  public GroupManagerPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider, Provider<UserRepository> serviceProvider,
      Provider<AlbumDataSource> dataSourceProvider, Provider<UserDataSource> localDataProvider,
      Provider<UserInfoRepository> presenterDataProvider,
      Provider<GroupRepository> contractProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert localDataProvider != null;
    this.localDataProvider = localDataProvider;
    assert presenterDataProvider != null;
    this.presenterDataProvider = presenterDataProvider;
    assert contractProvider != null;
    this.contractProvider = contractProvider;
  }

  /**
   * The component passes all seven providers by position, so this parameter order and that call
   * must change together.
   */
  public static MembersInjector<GroupManagerPresenter> create(Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider, Provider<UserRepository> serviceProvider,
      Provider<AlbumDataSource> dataSourceProvider, Provider<UserDataSource> localDataProvider,
      Provider<UserInfoRepository> presenterDataProvider,
      Provider<GroupRepository> contractProvider) {  
      return new GroupManagerPresenter_MembersInjector(applicationProvider, repositoryProvider, serviceProvider, dataSourceProvider, localDataProvider, presenterDataProvider, contractProvider);
  }

  @Override
  public void injectMembers(GroupManagerPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two base-presenter steps run before the repository fields and the contract.
    // injectSetupListeners takes no provider and acts on the instance alone.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, serviceProvider);
    PresenterInjector.injectDataSource(instance, dataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, localDataProvider);
    PresenterInjector.injectUserInfoRepository(instance, presenterDataProvider);
    // Assigned directly, with one get per injection, so each presenter receives whatever
    // GroupRepository the provider returns at that moment.
    instance.contract = contractProvider.get();
  }

  /**
   * Performs only the last step of injectMembers, without running the other six injections.
   */
  public static void injectContract(GroupManagerPresenter instance,
      Provider<GroupRepository> contractProvider) {  
    instance.contract = contractProvider.get();
  }

}
