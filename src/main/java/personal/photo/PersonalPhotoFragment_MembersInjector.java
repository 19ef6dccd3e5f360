/*
 * Sets a photo fragment's presenter field from the provider given at creation; the component
 * builds one of these and calls injectMembers from inject.
 */
package personal.photo;

import com.evratix.thinksnsplus.modules.home.find.photo.PersonalPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger注入工具类
 */
public final class PersonalPhotoFragment_MembersInjector implements MembersInjector<PersonalPhotoFragment> {
  private final Provider<PersonalPhotoPresenter> presenterProvider;

  public PersonalPhotoFragment_MembersInjector(Provider<PersonalPhotoPresenter> mPersonalPhotoPresenterProvider) {
    this.presenterProvider = mPersonalPhotoPresenterProvider;
  }

  public static MembersInjector<PersonalPhotoFragment> create(Provider<PersonalPhotoPresenter> mPersonalPhotoPresenterProvider) {
    return new PersonalPhotoFragment_MembersInjector(mPersonalPhotoPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalPhotoFragment instance) {
    // Rejects a null fragment before calling the provider, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With a DoubleCheck-wrapped provider, every fragment injected this way receives the
    // component's single presenter.
    instance.mPersonalPhotoPresenter = presenterProvider.get();
  }
}
