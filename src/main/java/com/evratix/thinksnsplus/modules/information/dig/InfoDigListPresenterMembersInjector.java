/*
 * Fills an InfoDigListPresenter's dependencies after it has been constructed. It holds eight
 * providers. injectMembers sets the base presenter's context, runs the base listener setup, sets
 * five repository and data-source fields through PresenterInjector, and assigns infoRepository and
 * dataSource directly. The two static helpers set those last two fields one at a time in the same
 * way.
 */
package com.evratix.thinksnsplus.modules.information.dig;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider's get runs once per injectMembers call, so the presenter receives whatever
 * instances those providers return at that moment.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public final class InfoDigListPresenterMembersInjector implements MembersInjector<InfoDigListPresenter> {
    private final Provider<Application> contextProvider;

    private final Provider<AppRepository> dataRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

  // Supplies the LocalDataSource2 handed to PresenterInjector.injectLocalDataSource2.
  private final Provider<LocalDataSource2> settingsProvider;

  private final Provider<UserDataSource> cacheProvider;

  // Supplies the UserInfoRepository handed to PresenterInjector.injectUserInfoRepository.
  private final Provider<UserInfoRepository> feedRepositoryProvider;

  // Supplies the ChatRepository stored in the presenter's infoRepository field.
  private final Provider<ChatRepository> infoRepositoryProvider;

  // Supplies the UserRepository2 stored in the presenter's dataSource field.
  private final Provider<UserRepository2> dataSourceProvider;

  public InfoDigListPresenterMembersInjector(
      Provider<Application> contextProvider,
      Provider<AppRepository> dataRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> settingsProvider,
      Provider<UserDataSource> cacheProvider,
      Provider<UserInfoRepository> feedRepositoryProvider,
      Provider<ChatRepository> infoRepositoryProvider,
      Provider<UserRepository2> dataSourceProvider) {  
    // These asserts only fire when assertions are enabled; the component passes providers it has
    // already assigned in initialize.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
    assert infoRepositoryProvider != null;
    this.infoRepositoryProvider = infoRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  // Parameters are forwarded to the constructor in the same order; only their positions matter,
  // not the differing parameter names.
  public static MembersInjector<InfoDigListPresenter> create(
      Provider<Application> contextProvider,
      Provider<AppRepository> dataRepositoryProvider2,
      Provider<UserRepository> userRepositoryProvider2,
      Provider<LocalDataSource2> settingsProvider,
      Provider<UserDataSource> cacheProvider,
      Provider<UserInfoRepository> feedRepositoryProvider,
      Provider<ChatRepository> infoRepositoryProvider,
      Provider<UserRepository2> dataSourceProvider) {  
    return new InfoDigListPresenterMembersInjector(
        contextProvider,
        dataRepositoryProvider2,
        userRepositoryProvider2,
        settingsProvider,
        cacheProvider,
        feedRepositoryProvider,
        infoRepositoryProvider,
        dataSourceProvider);
  }

  @Override
  public void injectMembers(InfoDigListPresenter instance) {  
    // Null is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set first, and the listener setup, which takes no provider, runs right after
    // it, before any repository field is filled.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, dataRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, settingsProvider);
    PresenterInjector.injectUserDataSource(instance, cacheProvider);
    PresenterInjector.injectUserInfoRepository(instance, feedRepositoryProvider);
    // These two fields are assigned directly rather than through a helper, which works because
    // they are visible within this package.
    instance.infoRepository = infoRepositoryProvider.get();
    instance.dataSource = dataSourceProvider.get();
  }

  // Sets just infoRepository by drawing one value from the provider, the same assignment
  // injectMembers makes inline.
  public static void injectInfoRepository(
      InfoDigListPresenter instance, Provider<ChatRepository> infoRepositoryProvider) {  
    instance.infoRepository = infoRepositoryProvider.get();
  }

  // Sets just dataSource in the same way, from one get on the UserRepository2 provider.
  public static void injectDataSource(
      InfoDigListPresenter instance, Provider<UserRepository2> dataSourceProvider) {  
    instance.dataSource = dataSourceProvider.get();
  }
}
