/*
 * Sets PersonalVideoFragment.presenter from a presenter provider. The component creates one of
 * these injectors and calls injectMembers from its inject method.
 */
package com.evratix.thinksnsplus.modules.home.find.video;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalVideoFragmentMembersInjector implements MembersInjector<PersonalVideoFragment> {
  /**
   * In DaggerPersonalVideoComponent this provider is DoubleCheck-wrapped, so each injection
   * through one component gets the same presenter.
   */
  private final Provider<PersonalVideoPresenter> presenterProvider;

  @Override
  public void injectMembers(PersonalVideoFragment instance) {
    injectFragment(instance);
  }

  public PersonalVideoFragmentMembersInjector(Provider<PersonalVideoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalVideoFragment> create(
      Provider<PersonalVideoPresenter> presenterProvider) {
    return new PersonalVideoFragmentMembersInjector(presenterProvider);
  }

  /**
   * Rejects a null fragment before calling the provider, so no presenter is built for it.
   */
  public void injectFragment(PersonalVideoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
