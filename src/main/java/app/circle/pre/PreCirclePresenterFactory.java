/*
 * Supplies PreCirclePresenter instances from a view provider and a presenter members injector.
 */
package app.circle.pre;

import com.evratix.thinksnsplus.modules.circle.pre.PreCircleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PreCirclePresenterFactory implements Factory<PreCirclePresenter> {
    private final MembersInjector<PreCirclePresenter> membersInjector;
    private final Provider<PreCircleContract.View> viewProvider;

    public PreCirclePresenterFactory(
            MembersInjector<PreCirclePresenter> membersInjector, Provider<PreCircleContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public PreCirclePresenter get() {
        // Each get asks viewProvider for a view and constructs a new presenter with it.
        // MembersInjectors.injectMembers then runs the injector on that presenter and returns it,
        // so injected fields are set after the constructor has finished.
        return MembersInjectors.injectMembers(
                membersInjector, new PreCirclePresenter(viewProvider.get()));
    }

    public static Factory<PreCirclePresenter> create(
            MembersInjector<PreCirclePresenter> membersInjector, Provider<PreCircleContract.View> viewProvider) {
        return new PreCirclePresenterFactory(membersInjector, viewProvider);
    }
}
