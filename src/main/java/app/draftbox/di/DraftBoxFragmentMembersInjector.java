/*
 * Sets a DraftBoxFragment's presenter field from a DraftBoxPresenter provider. The component
 * creates one injector and calls injectMembers each time a fragment is injected.
 */
package app.draftbox.di;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DraftBoxFragmentMembersInjector implements MembersInjector<DraftBoxFragment> {
    private final Provider<DraftBoxPresenter> presenterProvider;

    public DraftBoxFragmentMembersInjector(Provider<DraftBoxPresenter> mDraftBoxPresenterProvider) {
        this.presenterProvider = mDraftBoxPresenterProvider;
    }

    public static MembersInjector<DraftBoxFragment> create(Provider<DraftBoxPresenter> mDraftBoxPresenterProvider) {
        return new DraftBoxFragmentMembersInjector(mDraftBoxPresenterProvider);
    }

    public static void injectPresenter(DraftBoxFragment instance, Provider<DraftBoxPresenter> mDraftBoxPresenterProvider) {
        instance.presenter = mDraftBoxPresenterProvider.get();
    }

    @Override
    public void injectMembers(DraftBoxFragment instance) {
        // A null fragment fails here with a message before the provider is touched; the static
        // injectPresenter has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
