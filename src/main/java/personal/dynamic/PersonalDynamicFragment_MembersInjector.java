/*
 * Injects the presenter into a PersonalDynamicFragment by assigning the fragment's presenter field
 * from the provider given at construction. DaggerPersonalDynamicComponent creates it through
 * create, passing its DoubleCheck-wrapped presenter provider. A null fragment is rejected with
 * NullPointerException before the provider is touched.
 */
package personal.dynamic;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PersonalDynamicFragment_MembersInjector
    implements MembersInjector<PersonalDynamicFragment> {
  private final Provider<PersonalDynamicPresenter> presenterProvider;

  public PersonalDynamicFragment_MembersInjector(
      Provider<PersonalDynamicPresenter> mPersonalDynamicPresenterProvider) {
    this.presenterProvider = mPersonalDynamicPresenterProvider;
  }

  public static MembersInjector<PersonalDynamicFragment>
      create(Provider<PersonalDynamicPresenter> mPersonalDynamicPresenterProvider) {
    return new PersonalDynamicFragment_MembersInjector(mPersonalDynamicPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalDynamicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
