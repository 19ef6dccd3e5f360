/*
 * Builds a new LocationSearchPresenter on each get. It reads the view from rootViewProvider,
 * constructs the presenter with that view, and then runs the members injector, so the injected
 * fields are set before the presenter is returned.
 */
package app.modules.location.search;

import com.evratix.thinksnsplus.modules.edit_userinfo.location.search.LocationSearchContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationSearchPresenterFactory implements Factory<LocationSearchPresenter> {
    private final MembersInjector<LocationSearchPresenter> presenterMembersInjector;
    private final Provider<LocationSearchContract.View> rootViewProvider;

    public LocationSearchPresenterFactory(MembersInjector<LocationSearchPresenter> presenterMembersInjector, Provider<LocationSearchContract.View> rootViewProvider) {
        this.presenterMembersInjector = presenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static  Factory<LocationSearchPresenter> create(MembersInjector<LocationSearchPresenter> presenterMembersInjector, Provider<LocationSearchContract.View> rootViewProvider){
        return new LocationSearchPresenterFactory(presenterMembersInjector,rootViewProvider);
    }

    @Override
    public LocationSearchPresenter get() {
        // Injection runs only after the constructor returns, so constructor code cannot use the
        // repositories injected here.
        return MembersInjectors.injectMembers(presenterMembersInjector, new LocationSearchPresenter(rootViewProvider.get()));
    }
}
