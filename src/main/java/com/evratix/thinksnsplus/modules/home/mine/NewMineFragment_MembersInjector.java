/*
 * Injects NewMineFragment's mineDataManager field from a single MineDataManager provider.
 * injectMembers routes to injectFragment, which rejects a null fragment before asking the provider
 * for a value.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import app.mine.di.MineDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMineFragment_MembersInjector implements MembersInjector<NewMineFragment> {
    private static final boolean assertionsDisabled;
    private final Provider<MineDataManager> mPresenterProvider;

    @Override
    public void injectMembers(NewMineFragment instance) {
        injectFragment(instance);
    }

    public NewMineFragment_MembersInjector(Provider<MineDataManager> mPresenterProvider) {
        if (!assertionsDisabled && mPresenterProvider == null) {
            throw new AssertionError();
        }
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewMineFragment> create(Provider<MineDataManager> mPresenterProvider) {
        return new NewMineFragment_MembersInjector(mPresenterProvider);
    }

    public void injectFragment(NewMineFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on each injection, so injecting the same fragment again replaces
        // mineDataManager with whatever the provider returns at that time.
        instance.mineDataManager = this.mPresenterProvider.get();
    }

    static {
        assertionsDisabled = true;
    }
}
