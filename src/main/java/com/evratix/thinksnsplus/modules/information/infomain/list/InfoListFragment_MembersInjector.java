/*
 * Fills the presenter field of an InfoListFragment from a Provider, so the fragment gets its
 * InfoListPresenter without building it. injectMembers rejects a null fragment and then asks the
 * provider for a presenter on every call. The static injectPresenterField does the same assignment
 * with a provider passed in.
 */
package com.evratix.thinksnsplus.modules.information.infomain.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoListFragment_MembersInjector implements MembersInjector<InfoListFragment> {
    private final Provider<InfoListPresenter> presenterProvider;

    public InfoListFragment_MembersInjector(Provider<InfoListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InfoListFragment> create(
            Provider<InfoListPresenter> presenterProvider) {
        return new InfoListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(InfoListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenterField(
            InfoListFragment instance, Provider<InfoListPresenter> presenterProvider) {
        // There is no explicit null check here, so a null instance fails on the field write
        // itself.
        instance.presenter = presenterProvider.get();
    }
}
