/*
 * Fills a constructed search presenter's fields: the Application context and listener setup
 * through BasePresenter_MembersInjector, then five repository and data source fields through
 * PresenterInjector. SearchPresenterFactory runs it right after building each presenter, and
 * DaggerInfoSearchComponent supplies the six providers.
 */
package com.evratix.thinksnsplus.modules.information.infosearch;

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

public final class SearchPresenterMembersInjector
    implements MembersInjector<MusicCommentActivityMembersInjector> {
  private final Provider<Application> contextProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> dataProvider;

  private final Provider<LocalDataSource2> userProvider;

  private final Provider<UserDataSource> feedProvider;

  private final Provider<UserInfoRepository> settingsProvider;

  /**
   * Go by the types, not the names: dataProvider holds UserRepository, userProvider
   * LocalDataSource2, feedProvider UserDataSource and settingsProvider UserInfoRepository. Because
   * all six provider types differ, passing them to create in the wrong order fails to compile.
   */
  public SearchPresenterMembersInjector(
      Provider<Application> contextProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> dataProvider,
      Provider<LocalDataSource2> userProvider,
      Provider<UserDataSource> feedProvider,
      Provider<UserInfoRepository> settingsProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert feedProvider != null;
    this.feedProvider = feedProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(MusicCommentActivityMembersInjector instance) {
    // A null presenter throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter fields come first: mContext is set, then injectSetupListeners runs, and only
    // after that are the five PresenterInjector fields assigned, so this injector has not yet set
    // them when the listener setup runs.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each call receives the provider itself rather than a value, so when get is called on it is
    // left to PresenterInjector.
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, dataProvider);
    PresenterInjector.injectLocalDataSource2(instance, userProvider);
    PresenterInjector.injectUserDataSource(instance, feedProvider);
    PresenterInjector.injectUserInfoRepository(instance, settingsProvider);
  }

  public static MembersInjector<MusicCommentActivityMembersInjector> create(
      Provider<Application> contextProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> dataProvider,
      Provider<LocalDataSource2> userProvider,
      Provider<UserDataSource> feedProvider,
      Provider<UserInfoRepository> settingsProvider) {
    return new SearchPresenterMembersInjector(
        contextProvider, repositoryProvider, dataProvider, userProvider, feedProvider, settingsProvider);
  }
}
