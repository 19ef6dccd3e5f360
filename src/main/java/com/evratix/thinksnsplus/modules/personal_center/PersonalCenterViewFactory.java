/*
 * Turns PersonalCenterModule's view method into a Factory: each get() returns the module's view
 * and throws a NullPointerException with a message if it is null.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalCenterViewFactory implements Factory<PersonalCenterContract.View> {
    private final PersonalCenterModule module;

    public PersonalCenterViewFactory(PersonalCenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PersonalCenterContract.View get() {
        return Preconditions.checkNotNull(
                module.providePersonalCenterView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by the personal center component with the module taken from its builder.
     */
    public static Factory<PersonalCenterContract.View> create(PersonalCenterModule module) {
        return new PersonalCenterViewFactory(module);
    }
}
