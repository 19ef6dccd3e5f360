/*
 * Injects a DynamicFragment's presenter. The stored Provider supplies a DynamicListPresenter to
 * mPresenter when injectMembers runs, and injectPresenter makes the same assignment from a
 * Provider the caller gives.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
  private final Provider<DynamicListPresenter> presenterProvider;

  public DynamicFragment_MembersInjector(Provider<DynamicListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicFragment> create(
      Provider<DynamicListPresenter> presenterProvider) {
    return new DynamicFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicFragment instance) {
    // A null instance is rejected with a clear message rather than failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this method does no null check on instance.
   */
  public static void injectPresenter(
      DynamicFragment instance, Provider<DynamicListPresenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
