/*
 * Builds a ChooseBindPresenter on each get(). It fetches the view, calls the constructor, then
 * runs the members injector over the new instance before returning it. Nothing is cached here, so
 * each call yields a new presenter unless a caller wraps this factory.
 */
package app.thirdplatform.choosebind;

import com.evratix.thinksnsplus.modules.third_platform.choose_bind.ChooseBindContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChooseBindPresenterFactory implements Factory<ChooseBindPresenter> {
    private final MembersInjector<ChooseBindPresenter> membersInjector;

    private final Provider< ChooseBindContract.View> rootViewProvider;

    public ChooseBindPresenterFactory(
            MembersInjector<ChooseBindPresenter> chooseBindPresenterMembersInjector,
            Provider< ChooseBindContract.View> rootViewProvider) {
        this.membersInjector = chooseBindPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public ChooseBindPresenter get() {
        // Constructor injection runs first and field injection second, so the injected fields are
        // still unset while the ChooseBindPresenter constructor runs.
        return MembersInjectors. injectMembers(
                membersInjector, new ChooseBindPresenter(rootViewProvider.get()));
    }

    public static Factory<ChooseBindPresenter> create(
            MembersInjector<ChooseBindPresenter> chooseBindPresenterMembersInjector,
            Provider< ChooseBindContract.View> rootViewProvider) {
        return new ChooseBindPresenterFactory(chooseBindPresenterMembersInjector, rootViewProvider);
    }
}
