/*
 * Provider that asks the presenter module for its view on every get, without caching, and throws a
 * NullPointerException with this message when the module returns null.
 */
package app.personalcenter.di;

import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalCenterViewFactory implements Factory<PersonalCenterContract.View> {
    private final PersonalCenterPresenterModule module;

    public PersonalCenterViewFactory(PersonalCenterPresenterModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public PersonalCenterContract.View get() {
        // A module built with a null view therefore fails here, at the first get, not when it is
        // constructed.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonalCenterContract.View> create(PersonalCenterPresenterModule module) {
        return new PersonalCenterViewFactory(module);
    }
}
