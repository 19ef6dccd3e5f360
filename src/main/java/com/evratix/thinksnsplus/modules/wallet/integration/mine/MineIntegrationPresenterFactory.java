/*
 * Builds MineIntegrationPresenter instances: the view from the view provider goes into the
 * constructor, then the members injector fills the presenter's fields, and the injected instance
 * is returned.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Stateless apart from the two providers. It builds a new presenter on each get() call.
 */
public final class MineIntegrationPresenterFactory implements Factory<MineIntegrationPresenter> {
    private static final boolean $assertionsOff;
    private final MembersInjector<MineIntegrationPresenter> membersInjector;
    private final Provider<MineIntegrationContract.View> viewProvider;

    static {
        $assertionsOff = true;
    }

    public MineIntegrationPresenterFactory(MembersInjector<MineIntegrationPresenter> membersInjector, Provider<MineIntegrationContract.View> viewProvider) {
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!$assertionsOff && viewProvider == null) {
            throw new AssertionError();
        }
        this.viewProvider = viewProvider;
    }

    /**
     * Construction comes before field injection, so the presenter's constructor sees only the
     * view; its injected fields are still unset until injectMembers runs on the finished object.
     */
    @Override
    public MineIntegrationPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MineIntegrationPresenter(viewProvider.get()));
    }

    public static Factory<MineIntegrationPresenter> create(MembersInjector<MineIntegrationPresenter> membersInjector, Provider<MineIntegrationContract.View> viewProvider) {
        return new MineIntegrationPresenterFactory(membersInjector, viewProvider);
    }
}
