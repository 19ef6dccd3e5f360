/*
 * Builds a CreditCardPresenter on each get. It constructs the presenter with the view from
 * rootViewProvider, then runs the members injector on it so the repository and context fields are
 * filled in. The same instance is returned. DaggerCreditCardComponent wires it between the view
 * provider and the fragment injector.
 */
package creditcard.di;

import com.evratix.thinksnsplus.modules.home.mine.pay.creditcard.CreditCardContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreditCardPresenterFactory implements Factory<CreditCardPresenter> {
  private final MembersInjector<CreditCardPresenter> creditCardPresenterMembersInjector;

  private final Provider<CreditCardContract.View> rootViewProvider;

  public CreditCardPresenterFactory(
      MembersInjector<CreditCardPresenter> creditCardPresenterMembersInjector,
      Provider<CreditCardContract.View> rootViewProvider) {
    this.creditCardPresenterMembersInjector = creditCardPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CreditCardPresenter get() {
    // The constructor has to run before member injection because the presenter needs an instance
    // to receive its fields. A new presenter is created on every call.
    return MembersInjectors.injectMembers(creditCardPresenterMembersInjector, new CreditCardPresenter(rootViewProvider.get()));
  }

  public static Factory<CreditCardPresenter> create(
      MembersInjector<CreditCardPresenter> creditCardPresenterMembersInjector,
      Provider<CreditCardContract.View> rootViewProvider) {
    return new CreditCardPresenterFactory(creditCardPresenterMembersInjector, rootViewProvider);
  }
}
