/*
 * Sets the creditCardPresenter field of a CreditCardFragment that already exists, using
 * presenterProvider. injectMembers and injectFragment do the same work, and a null fragment throws
 * a NullPointerException before the provider is asked.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardFragment_MembersInjector
    implements MembersInjector<CreditCardFragment> {

  @Override
  public void injectMembers(CreditCardFragment instance) {
      injectFragment(instance);
  }

  private final Provider<CreditCardPresenter> presenterProvider;

  public CreditCardFragment_MembersInjector(Provider<CreditCardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreditCardFragment> create(Provider<CreditCardPresenter> presenterProvider) {
    return new CreditCardFragment_MembersInjector(presenterProvider);
  }

  public void injectFragment(CreditCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a new get() on each injection. The field must be non-private for this direct
    // assignment to compile.
    instance.creditCardPresenter = presenterProvider.get();
  }

}
