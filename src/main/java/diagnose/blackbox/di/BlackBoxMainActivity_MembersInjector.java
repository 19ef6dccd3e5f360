/*
 * Puts the presenter into a BlackBoxMainActivity: DaggerBlackBoxMainComponent creates this
 * injector with its presenter provider, and its inject method calls injectMembers for each
 * activity.
 */
package diagnose.blackbox.di;

import com.renvenix.diagnose.activity.blackbox.main.BlackBoxMainActivity;
import com.evratix.common.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("unchecked")
public final class BlackBoxMainActivity_MembersInjector implements MembersInjector<BlackBoxMainActivity> {
  private final Provider<BlackBoxMainPresenter> mPresenterProvider;

  public BlackBoxMainActivity_MembersInjector(Provider<BlackBoxMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlackBoxMainActivity> create(
      Provider<BlackBoxMainPresenter> mPresenterProvider) {
    return new BlackBoxMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlackBoxMainActivity instance) {
    // A null activity fails here with a NullPointerException before any provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter; in the component's wiring, each get() on
    // it builds a new presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
