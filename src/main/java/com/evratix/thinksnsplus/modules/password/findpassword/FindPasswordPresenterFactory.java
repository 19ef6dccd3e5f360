/*
 * Builds a FindPasswordPresenter on demand: get() constructs it with the view taken from
 * viewProvider, then runs membersInjector on it so its injected fields are set before the caller
 * receives it.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindPasswordPresenterFactory implements Factory<FindPasswordPresenter> {

    private final MembersInjector<FindPasswordPresenter> membersInjector;
    private final Provider<FindPasswordContract.View> viewProvider;

    public FindPasswordPresenterFactory(
            MembersInjector<FindPasswordPresenter> membersInjector,
            Provider<FindPasswordContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public FindPasswordPresenter get() {
        // Constructor injection happens first and field injection second;
        // MembersInjectors.injectMembers returns the same instance after injecting it, so each
        // call yields a new, fully injected presenter.
        return MembersInjectors.injectMembers(
                membersInjector, new FindPasswordPresenter(viewProvider.get()));
    }

    public static Factory<FindPasswordPresenter> create(
            MembersInjector<FindPasswordPresenter> membersInjector,
            Provider<FindPasswordContract.View> viewProvider) {
        return new FindPasswordPresenterFactory(membersInjector, viewProvider);
    }
}
