/*
 * Adapts PersonalPhotoModule to a Factory. get and proxyProvideView both call provideView on the
 * module, and get also rejects a null result.
 */
package personal.photo;

import com.evratix.thinksnsplus.modules.home.find.photo.PersonalPhotoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 带参factory
 */
public final class PersonalPhotoModule_ProvideViewFactory implements Factory<PersonalPhotoContract.View> {
  private final PersonalPhotoModule module;

  public PersonalPhotoModule_ProvideViewFactory(PersonalPhotoModule module) {
    this.module = module;
  }

  public static Factory<PersonalPhotoContract.View> create(PersonalPhotoModule module) {
    return new PersonalPhotoModule_ProvideViewFactory(module);
  }

  /** Proxies {@link PersonalPhotoModule#provideView()}. */
  public static PersonalPhotoContract.View proxyProvideView(PersonalPhotoModule instance) {
    return instance.provideView();
  }

  @Override
  public PersonalPhotoContract.View get() {
    // A module built with a null view is accepted when constructed, but its first get here fails
    // with a NullPointerException.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
