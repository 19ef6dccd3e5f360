/*
 * Members injector for MineFragment that fills its presenter field with one get() from the given
 * MinePresenter provider per injection.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> presenterProvider;

  public FragmentInjector(Provider<MinePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> presenterProvider) {
    return new FragmentInjector(presenterProvider);
  }

  /**
   * A null fragment throws NullPointerException before the provider is asked for a presenter.
   */
  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
