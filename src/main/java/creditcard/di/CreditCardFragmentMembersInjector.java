/*
 * Puts a presenter into a CreditCardFragment's presenter field, taken from the provider this
 * injector was built with. DaggerCreditCardComponent builds it through create and calls
 * injectMembers from its inject method. Every call asks the provider again, and
 * CreditCardPresenterFactory returns a new presenter each time.
 */
package creditcard.di;

import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardFragment;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreditCardFragmentMembersInjector implements MembersInjector<CreditCardFragment> {
  private final Provider<CreditCardPresenter> presenterProvider;

  public CreditCardFragmentMembersInjector(Provider<CreditCardPresenter> mCreditCardPresenterProvider) {
    this.presenterProvider = mCreditCardPresenterProvider;
  }

  public static MembersInjector<CreditCardFragment> create(
      Provider<CreditCardPresenter> mCreditCardPresenterProvider) {
    return new CreditCardFragmentMembersInjector(mCreditCardPresenterProvider);
  }

  @Override
  public void injectMembers(CreditCardFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }
}
