/*
 * Fills a GalleryPictureFragment's presenter field from a presenter provider; the component builds
 * one injector of this kind and uses it for every fragment it injects.
 */
package com.evratix.thinksnsplus.modules.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryPictureFragment_MembersInjector implements MembersInjector<GalleryPictureFragment> {
  private final Provider<GalleryPresenter> presenterProvider;

  /**
   * The assert is checked only when assertions are enabled; otherwise a null provider fails at the
   * first injection.
   */
  public GalleryPictureFragment_MembersInjector(Provider<GalleryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryPictureFragment> create(Provider<GalleryPresenter> presenterProvider) {
    return new GalleryPictureFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GalleryPictureFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the fragment gets whatever instance that provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same field write as injectMembers but without the explicit null check; a null instance fails
   * on the field write instead.
   */
  public static void injectPresenter(GalleryPictureFragment instance, Provider<GalleryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
