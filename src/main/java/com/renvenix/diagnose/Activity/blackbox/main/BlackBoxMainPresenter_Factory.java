/*
 * Produces a BlackBoxMainPresenter on each get() call. The view from viewProvider goes to the
 * constructor, then membersInjector fills the presenter's injected fields before the instance is
 * returned. Nothing is cached here, so every call yields a new presenter.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlackBoxMainPresenter_Factory implements Factory {
    private static final boolean $assertionsOff = true;
    private final MembersInjector<BlackBoxMainPresenter> membersInjector;
    private final Provider<BlackBoxMainContract.View> viewProvider;

    public BlackBoxMainPresenter_Factory(MembersInjector<BlackBoxMainPresenter> membersInjector, Provider<BlackBoxMainContract.View> viewProvider) {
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
     * Constructor injection has to come first because field injection needs an existing object;
     * the injected instance itself is returned.
     */
    public BlackBoxMainPresenter newInstance() {
        return MembersInjectors.injectMembers(this.membersInjector, new BlackBoxMainPresenter(this.viewProvider.get()));
    }

    public static Factory<BlackBoxMainPresenter> create(MembersInjector<BlackBoxMainPresenter> membersInjector, Provider<BlackBoxMainContract.View> viewProvider) {
        return new BlackBoxMainPresenter_Factory(membersInjector, viewProvider);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
