/*
 * Creates the news container presenter for dependency injection. Each get() asks the view provider
 * for a view and passes it to the InfoContainerPresenter constructor. It then runs the members
 * injector on the new object, so its injected fields are filled before it is returned. Nothing is
 * cached here, so every get() builds a new presenter.
 */
package com.evratix.thinksnsplus.modules.information.infomain.container;

import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoPresenterProvider implements Factory<InfoContainerPresenter> {
    private final MembersInjector<InfoContainerPresenter> membersInjector;
    private final Provider<InfoMainContract.InfoContainerView> viewProvider;

    public InfoPresenterProvider(MembersInjector<InfoContainerPresenter> membersInjector,
                                 Provider<InfoMainContract.InfoContainerView> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public InfoContainerPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new InfoContainerPresenter(viewProvider.get()));
    }

    public static Factory<InfoContainerPresenter> create(MembersInjector<InfoContainerPresenter> membersInjector,
                                                         Provider<InfoMainContract.InfoContainerView> viewProvider) {
        return new InfoPresenterProvider(membersInjector, viewProvider);
    }
}
