/*
 * Creates GalleryPresenter instances in two steps: construct with a view and a LocalDataSource,
 * then fill its remaining fields through a members injector.
 */
package com.evratix.thinksnsplus.modules.gallery;

import com.evratix.thinksnsplus.data.source.local.LocalDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter and asks both providers again, so the presenter gets whatever
 * they return at that moment.
 */
public final class GalleryPresenter_Factory implements Factory<GalleryPresenter> {
  private final MembersInjector<GalleryPresenter> membersInjector;

  private final Provider<GalleryConstract.View> viewProvider;

  private final Provider<LocalDataSource> serviceProvider;

  /**
   * The asserts are checked only when assertions are enabled; without them a null argument
   * surfaces on the first get().
   */
  public GalleryPresenter_Factory(MembersInjector<GalleryPresenter> membersInjector,
      Provider<GalleryConstract.View> viewProvider,
      Provider<LocalDataSource> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GalleryPresenter get() {
    // Field injection runs after the constructor, so fields set by the injector are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new GalleryPresenter(viewProvider.get(), serviceProvider.get()));
  }

  /**
   * Static entry point used by the component; it takes the injector first, in the same order as
   * the constructor.
   */
  public static Factory<GalleryPresenter> create(MembersInjector<GalleryPresenter> membersInjector,
      Provider<GalleryConstract.View> viewProvider,
      Provider<LocalDataSource> serviceProvider) {
    return new GalleryPresenter_Factory(membersInjector, viewProvider, serviceProvider);
  }
}
