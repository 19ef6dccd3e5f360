/*
 * Supplies PersonalDynamicContract.View by calling the module's provideView on every get, with no
 * caching. A null view from the module raises NullPointerException with the message below, so the
 * check runs on each request rather than when the factory is created.
 */
package personal.dynamic;

import com.evratix.thinksnsplus.modules.home.find.prsonal.PersonalDynamicContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDynamicModule_ProvideViewFactory
    implements Factory<PersonalDynamicContract.View> {
  private final PersonalDynamicModule module;

  public PersonalDynamicModule_ProvideViewFactory(PersonalDynamicModule module) {
    this.module = module;
  }

  public static Factory<PersonalDynamicContract.View> create(PersonalDynamicModule module) {
    return new PersonalDynamicModule_ProvideViewFactory(module);
  }

  @Override
  public PersonalDynamicContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
