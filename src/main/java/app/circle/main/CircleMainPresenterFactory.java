/*
 * Provides CircleMainPresenter objects: each get() constructs a new presenter with the view from
 * rootViewProvider, then runs the members injector on it before returning it.
 */
package app.circle.main;

import com.evratix.thinksnsplus.modules.circle.main.CircleMainContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleMainPresenterFactory implements Factory<CircleMainPresenter> {

    private final MembersInjector<CircleMainPresenter> membersInjector;

    private final Provider<CircleMainContract.View> rootViewProvider;

    public CircleMainPresenterFactory(MembersInjector<CircleMainPresenter> membersInjector, Provider<CircleMainContract.View> rootViewProvider) {

        this.membersInjector = membersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    public static Factory<CircleMainPresenter> create(MembersInjector<CircleMainPresenter> membersInjector, Provider<CircleMainContract.View> rootViewProvider) {
        return new CircleMainPresenterFactory(membersInjector, rootViewProvider);
    }

    @Override
    public CircleMainPresenter get() {
        // The view is fetched before construction because the presenter takes it as a constructor
        // argument; all other dependencies arrive afterwards through membersInjector, so the
        // constructor must not rely on them.
        return MembersInjectors.injectMembers(membersInjector, new CircleMainPresenter(rootViewProvider.get()));
    }
}
