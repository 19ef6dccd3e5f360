/*
 * Sets the fragment's photoPresenter field from the presenter provider when the fragment is
 * injected, and rejects a null fragment with NullPointerException. The static create method only
 * wraps the constructor.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalPhotoFragment_MembersInjector implements MembersInjector<PersonalPhotoFragment> {
  private final Provider<PersonalPhotoPresenter> presenterProvider;

  public PersonalPhotoFragment_MembersInjector(Provider<PersonalPhotoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalPhotoFragment> create(
      Provider<PersonalPhotoPresenter> presenterProvider) {
    return new PersonalPhotoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalPhotoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.photoPresenter = presenterProvider.get();
  }
}
