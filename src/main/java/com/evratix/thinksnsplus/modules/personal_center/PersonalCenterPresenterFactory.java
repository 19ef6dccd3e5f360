/*
 * Creates a PersonalCenterPresenter on each get() call by passing it the view from viewProvider,
 * then running membersInjector over it before returning it.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalCenterPresenterFactory implements Factory<PersonalCenterPresenter> {
    private final MembersInjector<PersonalCenterPresenter> membersInjector;
    private final Provider<PersonalCenterContract.View> viewProvider;

    public PersonalCenterPresenterFactory(
            MembersInjector<PersonalCenterPresenter> membersInjector,
            Provider<PersonalCenterContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public PersonalCenterPresenter get() {
        // The personal center component wraps this factory in DoubleCheck, so there it runs at
        // most once per component; called directly, each get() builds a fresh presenter and asks
        // viewProvider again.
        return MembersInjectors.injectMembers(
                membersInjector, new PersonalCenterPresenter(viewProvider.get()));
    }

    public static Factory<PersonalCenterPresenter> create(
            MembersInjector<PersonalCenterPresenter> membersInjector,
            Provider<PersonalCenterContract.View> viewProvider) {
        return new PersonalCenterPresenterFactory(membersInjector, viewProvider);
    }
}
