/*
 * Builds MyMusicAlbumListPresenter objects: each get call constructs a new presenter from the view
 * that viewProvider supplies, then runs the members injector over it before returning it. Both
 * providers are stored once, through either the constructor or the static create method.
 */
package com.evratix.thinksnsplus.modules.music_fm.paided_music.music_album;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyMusicAlbumListPresenter_Factory implements Factory<MyMusicAlbumListPresenter> {
  private final MembersInjector<MyMusicAlbumListPresenter> membersInjector;
  private final Provider<MyMusicAblumListContract.View> viewProvider;

  @Override
  public MyMusicAlbumListPresenter get() {
    return newInstance();
  }

  public MyMusicAlbumListPresenter_Factory(
      MembersInjector<MyMusicAlbumListPresenter> membersInjector,
      Provider<MyMusicAblumListContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * Fetches a view and passes it to the presenter constructor, then returns that same presenter
   * once membersInjector has filled its fields. Nothing is cached, so two calls give two separate
   * presenters.
   */
  public MyMusicAlbumListPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new MyMusicAlbumListPresenter(viewProvider.get()));
  }

  public static Factory<MyMusicAlbumListPresenter> create(
      MembersInjector<MyMusicAlbumListPresenter> membersInjector,
      Provider<MyMusicAblumListContract.View> viewProvider) {
    return new MyMusicAlbumListPresenter_Factory(membersInjector, viewProvider);
  }
}
