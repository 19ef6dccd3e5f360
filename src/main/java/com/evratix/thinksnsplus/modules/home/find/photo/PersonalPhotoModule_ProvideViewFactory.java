/*
 * Supplies the module's view on demand. get goes through provideView, which throws
 * NullPointerException with a message if the module returns null. The static provideViewOf returns
 * the module's value without that check.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalPhotoModule_ProvideViewFactory implements Factory<PersonalPhotoContract.View> {
  private final PersonalPhotoModule module;

  public PersonalPhotoModule_ProvideViewFactory(PersonalPhotoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonalPhotoContract.View get() {
    return provideView();
  }

  public static Factory<PersonalPhotoContract.View> create(PersonalPhotoModule module) {
    return new PersonalPhotoModule_ProvideViewFactory(module);
  }

  public static PersonalPhotoContract.View provideViewOf(PersonalPhotoModule module) {
    return module.provideView();
  }

  public PersonalPhotoContract.View provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
