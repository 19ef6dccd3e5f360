/*
 * Gives a ChooseGenderActivity its presenter by passing the stored presenter provider to the base
 * activity injector, and throws a NullPointerException for a null activity.
 */
package app.register.gender.di;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.register.gender.ChooseGenderActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChooseGenderActivity_MembersInjector
    implements MembersInjector<ChooseGenderActivity> {
  private final Provider<ChooseGenderPresenter> presenterProvider;

  public ChooseGenderActivity_MembersInjector(
      Provider<ChooseGenderPresenter> mPresenterProvider) {
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseGenderActivity> create(
      Provider<ChooseGenderPresenter> mPresenterProvider) {
    return new ChooseGenderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseGenderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In the component, this provider builds a new presenter on every get(), so each injected
    // activity receives its own presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
