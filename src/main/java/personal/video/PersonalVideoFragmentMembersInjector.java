/*
 * A Dagger members injector that sets the fragment's public presenter field from a Provider.
 * create is a static factory for it, and injection throws NullPointerException on a null fragment.
 */
package personal.video;

import com.evratix.thinksnsplus.modules.home.find.video.PersonalVideoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PersonalVideoFragmentMembersInjector
        implements MembersInjector<PersonalVideoFragment> {
  private final Provider<PersonalVideoPresenter> provider;

  public PersonalVideoFragmentMembersInjector(
      Provider<PersonalVideoPresenter> mPersonalVideoPresenterProvider) {

    provider = mPersonalVideoPresenterProvider;
  }

  public static MembersInjector<PersonalVideoFragment> create(
      Provider<PersonalVideoPresenter> mPersonalVideoPresenterProvider) {

    return new PersonalVideoFragmentMembersInjector(mPersonalVideoPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalVideoFragment instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // provider.get() runs once per injection; whether it returns a shared presenter depends on
      // that provider.
      instance.presenter = provider.get();
    }
  }
}
