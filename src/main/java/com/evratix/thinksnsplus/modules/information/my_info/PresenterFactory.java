/*
 * Creates a new ManuscriptListPresenter on every get. It pulls a view and a ChatRepository from
 * the providers held at construction, passes them to the constructor, and then applies the member
 * injector to fill the remaining fields. The fragment injector calls get once per injection, so
 * each injected fragment gets its own presenter.
 */
package com.evratix.thinksnsplus.modules.information.my_info;

import com.evratix.thinksnsplus.data.source.repository.ChatRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<ManuscriptListPresenter> {
    private final MembersInjector<ManuscriptListPresenter> presenterInjector;

    private final Provider<ManuscriptListContract.View> viewProvider;

    private final Provider<ChatRepository> chatRepositoryProvider;

    public PresenterFactory(MembersInjector<ManuscriptListPresenter> presenterInjector, Provider<ManuscriptListContract.View> viewProvider, Provider<ChatRepository> chatRepositoryProvider) {
        // These asserts only run when Java assertions are enabled. Otherwise a null provider fails
        // later, at the first get.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;

        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;

    }

    @Override
    public ManuscriptListPresenter get() {
        // Both providers are read before construction, and the member injection runs after it.
        // MembersInjectors.injectMembers returns the same instance once its members are filled.
        return MembersInjectors.injectMembers(presenterInjector,
                new ManuscriptListPresenter(viewProvider.get(), chatRepositoryProvider.get()));
    }

    public static Factory<ManuscriptListPresenter> create(MembersInjector<ManuscriptListPresenter> presenterInjector,
                                                          Provider<ManuscriptListContract.View> viewProvider,
                                                          Provider<ChatRepository> chatRepositoryProvider) {
        return new PresenterFactory(presenterInjector, viewProvider, chatRepositoryProvider);
    }
}
