/*
 * Builds InfoContainerPresenter objects. The constructor receives the container view, then a
 * members injector fills the presenter's fields before it is returned. Both dependencies are held
 * as providers, so nothing is resolved until get() runs.
 */
package app.info.container.di;

import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InfoContainerPresenter_Factory implements Factory<InfoContainerPresenter> {

    private final MembersInjector<InfoContainerPresenter> membersInjector;

    private final Provider<InfoMainContract.InfoContainerView> rootContainerViewProvider;

    public InfoContainerPresenter_Factory(MembersInjector<InfoContainerPresenter> membersInjector,
            Provider<InfoMainContract.InfoContainerView> rootContainerViewProvider) {
        this.membersInjector = membersInjector;
        this.rootContainerViewProvider = rootContainerViewProvider;
    }

    @Override
    public InfoContainerPresenter get() {
        // Each call creates a new presenter and asks the view provider once.
        // MembersInjectors.injectMembers runs the injector on that new object and returns the same
        // object.
        return MembersInjectors.injectMembers(membersInjector, new InfoContainerPresenter(rootContainerViewProvider.get()));
    }

    public static Factory<InfoContainerPresenter> create(MembersInjector<InfoContainerPresenter> membersInjector,
            Provider<InfoMainContract.InfoContainerView> rootContainerViewProvider) {
        return new InfoContainerPresenter_Factory(membersInjector, rootContainerViewProvider);
    }


}
