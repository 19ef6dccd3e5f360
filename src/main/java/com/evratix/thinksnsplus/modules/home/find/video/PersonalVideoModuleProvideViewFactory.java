/*
 * Exposes PersonalVideoModule.provideView as a Factory, so the presenter factory can receive the
 * view through a Provider.
 */
package com.evratix.thinksnsplus.modules.home.find.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalVideoModuleProvideViewFactory implements Factory<PersonalVideoContract.View> {
  private final PersonalVideoModule module;

  @Override
  public PersonalVideoContract.View get() {
    return provideView();
  }

  public PersonalVideoModuleProvideViewFactory(PersonalVideoModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Throws a NullPointerException with this message if the module holds a null view.
   */
  public PersonalVideoContract.View provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalVideoContract.View> create(PersonalVideoModule module) {
    return new PersonalVideoModuleProvideViewFactory(module);
  }

  /**
   * Calls the module directly and skips the null check that provideView applies.
   */
  public static PersonalVideoContract.View provideViewStatic(PersonalVideoModule instance) {
    return instance.provideView();
  }
}
