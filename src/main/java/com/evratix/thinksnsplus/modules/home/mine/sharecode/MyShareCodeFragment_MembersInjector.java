/*
 * Sets the fragment's shareCodeHelper field to a presenter taken from the supplied provider.
 * MyShareCodeComponentImpl creates this injector last in initialize and calls it from
 * injectFragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyShareCodeFragment_MembersInjector implements MembersInjector<MyShareCodeFragment> {
    private final Provider<MyShareCodePresenter> presenterProvider;

    public MyShareCodeFragment_MembersInjector(Provider<MyShareCodePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyShareCodeFragment> create(Provider<MyShareCodePresenter> presenterProvider) {
        return new MyShareCodeFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyShareCodeFragment instance) {
        // A null fragment fails here, before the provider is touched, so no presenter is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on every injection. With the presenter factory used in this
        // graph, that means a new presenter each time.
        instance.shareCodeHelper = presenterProvider.get();
    }
}
