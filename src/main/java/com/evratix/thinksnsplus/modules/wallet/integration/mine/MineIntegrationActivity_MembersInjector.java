/*
 * Fills the presenter field of a MineIntegrationActivity by handing its presenter provider to the
 * base activity's injection helper.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds a single presenter provider. DaggerMineIntegrationComponent creates one of these and
 * reuses it for every activity it injects.
 */
public final class MineIntegrationActivity_MembersInjector implements MembersInjector<MineIntegrationActivity> {
    private static final boolean $assertionsOff;
    private final Provider<MineIntegrationPresenter> presenterProvider;

    static {
        $assertionsOff = true;
    }

    public MineIntegrationActivity_MembersInjector(Provider<MineIntegrationPresenter> presenterProvider) {
        if (!$assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MineIntegrationActivity> create(Provider<MineIntegrationPresenter> presenterProvider) {
        return new MineIntegrationActivity_MembersInjector(presenterProvider);
    }

    /**
     * A null instance is rejected before the provider is touched. The provider itself, not a
     * presenter, is passed on, so the call to get() happens inside BaseActivity_MembersInjector.
     */
    @Override
    public void injectMembers(MineIntegrationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }
}
