/*
 * Injects a DriverMineFragment by setting its dataManager field to a MinePresenter taken from the
 * supplied provider.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverMineFragment_MembersInjector implements MembersInjector<DriverMineFragment> {
  private final Provider<MinePresenter> presenterProvider;

  public DriverMineFragment_MembersInjector(Provider<MinePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverMineFragment> create(Provider<MinePresenter> presenterProvider) {
    return new DriverMineFragment_MembersInjector(presenterProvider);
  }

  /**
   * A null fragment throws NullPointerException before the provider is touched. Otherwise, get()
   * is called once per injection, so sharing of presenters between fragments depends entirely on
   * the provider given to create().
   */
  @Override
  public void injectMembers(DriverMineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = presenterProvider.get();
  }
}
