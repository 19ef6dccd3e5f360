/*
 * Fills the injectable fields of a MyMusicAlbumListPresenter from eight providers held since
 * construction. injectMembers sets the base presenter members first, then hands five providers to
 * PresenterInjector, then assigns the presenter's own repositoryDataSource and commentDataSource
 * fields. The two static methods set only one of those last two fields each. Provider get calls
 * happen during injection, not at construction, so the presenter receives whatever each provider
 * returns at that moment.
 */
package com.evratix.thinksnsplus.modules.music_fm.paided_music.music_album;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.RepositoryDataSource;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMusicAlbumListPresenter_MembersInjector implements MembersInjector<MyMusicAlbumListPresenter> {
  private final Provider<Application> application;
  private final Provider<AppRepository> userRepository;
  private final Provider<UserRepository> albumRepository;
  private final Provider<LocalDataSource2> musicDataSource;
  private final Provider<UserDataSource> fileDataSource;
  private final Provider<UserInfoRepository> musicRepository;
  private final Provider<RepositoryDataSource> repositoryDataSource;
  private final Provider<BadgeLocalFactory> commentDataSource;

  /**
   * Providers are bound by position, so callers must pass them in exactly this order. For example,
   * the second argument, a Provider<AppRepository>, becomes the field userRepository. The null
   * checks are assert statements and only run when the JVM has assertions enabled.
   */
  public MyMusicAlbumListPresenter_MembersInjector(
      Provider<Application> application,
      Provider<AppRepository> userRepository,
      Provider<UserRepository> albumRepository,
      Provider<LocalDataSource2> musicDataSource,
      Provider<UserDataSource> fileDataSource,
      Provider<UserInfoRepository> musicRepository,
      Provider<RepositoryDataSource> repositoryDataSource,
      Provider<BadgeLocalFactory> commentDataSource) {
    assert application != null;
    this.application = application;
    assert userRepository != null;
    this.userRepository = userRepository;
    assert albumRepository != null;
    this.albumRepository = albumRepository;
    assert musicDataSource != null;
    this.musicDataSource = musicDataSource;
    assert fileDataSource != null;
    this.fileDataSource = fileDataSource;
    assert musicRepository != null;
    this.musicRepository = musicRepository;
    assert repositoryDataSource != null;
    this.repositoryDataSource = repositoryDataSource;
    assert commentDataSource != null;
    this.commentDataSource = commentDataSource;
  }

  /**
   * Takes the same argument order as the constructor and returns a separate injector holding the
   * given providers.
   */
  public static MembersInjector<MyMusicAlbumListPresenter> create(
      Provider<Application> application,
      Provider<AppRepository> userRepository,
      Provider<UserRepository> albumRepository,
      Provider<LocalDataSource2> musicDataSource,
      Provider<UserDataSource> fileDataSource,
      Provider<UserInfoRepository> musicRepository,
      Provider<RepositoryDataSource> repositoryDataSource,
      Provider<BadgeLocalFactory> commentDataSource) {
    return new MyMusicAlbumListPresenter_MembersInjector(application, userRepository, albumRepository, musicDataSource, fileDataSource, musicRepository, repositoryDataSource, commentDataSource);
  }

  @Override
  public void injectMembers(MyMusicAlbumListPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter members come first. The application provider itself is passed along rather
    // than its value, so the get call is left to BasePresenter_MembersInjector.
    BasePresenter_MembersInjector.injectMContext(instance, application);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.a(instance, userRepository);
    PresenterInjector.b(instance, albumRepository);
    PresenterInjector.c(instance, musicDataSource);
    PresenterInjector.d(instance, fileDataSource);
    PresenterInjector.e(instance, musicRepository);
    // Each of these fields gets one value fetched right now with a single get call, the same
    // assignment the static methods below make one field at a time.
    instance.repositoryDataSource = repositoryDataSource.get();
    instance.commentDataSource = commentDataSource.get();
  }

  /**
   * Sets only repositoryDataSource and leaves every other field as it is. With a null instance,
   * Java evaluates provider.get() first and then throws NullPointerException at the assignment.
   */
  public static void injectRepositoryDataSource(MyMusicAlbumListPresenter instance,
      Provider<RepositoryDataSource> repositoryDataSourceProvider) {
    instance.repositoryDataSource = repositoryDataSourceProvider.get();
  }

  /**
   * Counterpart for commentDataSource alone, with the same single get call and the same null
   * behaviour.
   */
  public static void injectCommentDataSource(MyMusicAlbumListPresenter instance,
      Provider<BadgeLocalFactory> commentDataSourceProvider) {
    instance.commentDataSource = commentDataSourceProvider.get();
  }
}
