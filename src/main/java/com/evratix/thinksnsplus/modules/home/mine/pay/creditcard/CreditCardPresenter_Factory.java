/*
 * Creates a CreditCardPresenter on each get(): the view comes from viewProvider, the presenter is
 * constructed with it, and the members injector then fills its injected fields before the instance
 * is returned. DaggerCreditCardComponent obtains this factory through create.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreditCardPresenter_Factory implements Factory<CreditCardPresenter> {
  private final MembersInjector<CreditCardPresenter> membersInjector;

  private final Provider<CreditCardContract.View> viewProvider;

  public CreditCardPresenter_Factory(
      MembersInjector<CreditCardPresenter> membersInjector,
      Provider<CreditCardContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreditCardPresenter get() {
    // Construction comes before injection, so the presenter's injected fields are still null
    // inside its constructor; every call makes a new instance.
    return MembersInjectors.injectMembers(membersInjector, new CreditCardPresenter(viewProvider.get()));
  }

  public static Factory<CreditCardPresenter> create(
      MembersInjector<CreditCardPresenter> membersInjector,
      Provider<CreditCardContract.View> viewProvider) {
    return new CreditCardPresenter_Factory(membersInjector, viewProvider);
  }
}
