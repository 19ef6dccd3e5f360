/*
 * Builds a presenter by constructing it with the view from viewProvider and then running the
 * members injector on it. So the repository and base fields are filled only after the constructor
 * returns and cannot be used inside it.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalPhotoPresenter_Factory implements Factory<PersonalPhotoPresenter> {
  private final MembersInjector<PersonalPhotoPresenter> presenterMembersInjector;
  private final Provider<PersonalPhotoContract.View> viewProvider;

  /**
   * Both arguments must be non-null, but the asserts check this only when assertions are enabled.
   */
  public PersonalPhotoPresenter_Factory(
      MembersInjector<PersonalPhotoPresenter> presenterMembersInjector,
      Provider<PersonalPhotoContract.View> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonalPhotoPresenter get() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new PersonalPhotoPresenter(viewProvider.get()));
  }

  public static Factory<PersonalPhotoPresenter> create(
      MembersInjector<PersonalPhotoPresenter> presenterMembersInjector,
      Provider<PersonalPhotoContract.View> viewProvider) {
    return new PersonalPhotoPresenter_Factory(presenterMembersInjector, viewProvider);
  }
}
