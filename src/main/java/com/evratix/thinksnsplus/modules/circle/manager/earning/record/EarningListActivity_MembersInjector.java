/*
 * Injects the presenter provider into an EarningListActivity by handing it to the base activity
 * injector. The component creates one instance from its presenter provider and calls injectMembers
 * for each activity it injects.
 */
package com.evratix.thinksnsplus.modules.circle.manager.earning.record;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningListActivity_MembersInjector implements MembersInjector<EarningListActivity> {
    private static final boolean $assertionsOff;
    private final Provider<EarningListPresenter> presenterProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public void injectMembers(EarningListActivity target) {
        this.injectActivity(target);
    }

    /**
     * The null check never fires because $assertionsOff is always true, so a null provider is
     * stored as is and only surfaces when injection uses it.
     */
    public EarningListActivity_MembersInjector(Provider<EarningListPresenter> presenterProvider) {
        if (!$assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        } else {
            this.presenterProvider = presenterProvider;
        }
    }

    public static MembersInjector<EarningListActivity> create(Provider<EarningListPresenter> presenterProvider) {
        return new EarningListActivity_MembersInjector(presenterProvider);
    }

    /**
     * Rejects a null activity explicitly. It then passes the provider object itself, not a
     * presenter instance, to BaseActivity_MembersInjector.injectMPresenter.
     */
    public void injectActivity(EarningListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
        }
    }
}
