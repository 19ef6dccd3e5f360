/*
 * Dagger factory that builds a new SnListPresenter on each get. It constructs the presenter with
 * the view from the provider, then runs the members injector to fill the field-injected dataSource
 * and deviceRepository.
 */
package com.renvenix.diagnose.activity.serialnumber;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SnListPresenterFactory implements Factory<SnListPresenter> {
    private final MembersInjector<SnListPresenter> membersInjector;
    /**
     * Holds the SnContract.View2 provider received as viewProvider.
     */
    private final Provider<SnContract.View2> presenterProvider;

    @Override
    public SnListPresenter get() {
        return createPresenter();
    }

    public SnListPresenterFactory(MembersInjector<SnListPresenter> membersInjector, Provider<SnContract.View2> viewProvider) {
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
        assert (viewProvider != null);
        this.presenterProvider = viewProvider;
    }

    public SnListPresenter createPresenter() {
        // MembersInjectors.injectMembers injects the instance and returns it, so the constructor's
        // view is set before the injected fields are filled.
        return MembersInjectors.injectMembers(this.membersInjector, new SnListPresenter(this.presenterProvider.get()));
    }

    public static Factory<SnListPresenter> create(MembersInjector<SnListPresenter> membersInjector, Provider<SnContract.View2> viewProvider) {
        return new SnListPresenterFactory(membersInjector, viewProvider);
    }
}
