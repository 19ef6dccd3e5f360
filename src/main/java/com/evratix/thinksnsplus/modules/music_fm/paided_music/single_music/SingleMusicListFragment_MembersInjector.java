/*
 * Sets the presenter field of a SingleMusicListFragment from a presenter provider. injectMembers
 * rejects a null fragment, then calls get once per injection. The static injectPresenter makes the
 * same assignment without that guard, and create is how DaggerSingleMusicListComponent obtains
 * this injector.
 */
package com.evratix.thinksnsplus.modules.music_fm.paided_music.single_music;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleMusicListFragment_MembersInjector implements MembersInjector<SingleMusicListFragment> {
  private final Provider<SingleMusicListPresenter> presenterProvider;

  public SingleMusicListFragment_MembersInjector(
      Provider<SingleMusicListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleMusicListFragment> create(
      Provider<SingleMusicListPresenter> presenterProvider) {
    return new SingleMusicListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleMusicListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per call, so injecting the same fragment twice replaces its presenter with whatever
    // the provider returns the second time.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SingleMusicListFragment instance,
      Provider<SingleMusicListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
