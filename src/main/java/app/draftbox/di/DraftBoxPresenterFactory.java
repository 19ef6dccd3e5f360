/*
 * Builds a DraftBoxPresenter by constructing it with the current view and then running the members
 * injector over it, so every get yields a new, fully injected presenter.
 */
package app.draftbox.di;

import com.evratix.thinksnsplus.modules.draftbox.DraftBoxContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DraftBoxPresenterFactory implements Factory<DraftBoxPresenter> {
    private final MembersInjector<DraftBoxPresenter> presenterMembersInjector;
    private final Provider<DraftBoxContract.View> viewProvider;

    public DraftBoxPresenterFactory(MembersInjector<DraftBoxPresenter> draftBoxPresenterMembersInjector, Provider<DraftBoxContract.View> rootViewProvider) {
        this.presenterMembersInjector = draftBoxPresenterMembersInjector;
        this.viewProvider = rootViewProvider;
    }

    public static Factory<DraftBoxPresenter> create(MembersInjector<DraftBoxPresenter> draftBoxPresenterMembersInjector, Provider<DraftBoxContract.View> rootViewProvider) {
        return new DraftBoxPresenterFactory(draftBoxPresenterMembersInjector, rootViewProvider);
    }

    @Override
    public DraftBoxPresenter get() {
        // The constructor needs the view first. MembersInjectors.injectMembers then fills the
        // remaining fields of the new object and returns that same instance.
        return MembersInjectors.injectMembers(this.presenterMembersInjector, new DraftBoxPresenter(this.viewProvider.get()));
    }
}
