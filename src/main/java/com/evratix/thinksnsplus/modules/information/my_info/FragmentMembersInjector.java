/*
 * Gives a ManuscriptListFragment its presenter by asking a ManuscriptListPresenter provider for a
 * value and storing it in the fragment's presenter field. The provider is fixed at construction,
 * and both the static helper and injectMembers ask it for a fresh value on every call.
 */
package com.evratix.thinksnsplus.modules.information.my_info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<ManuscriptListFragment> {
    private final Provider<ManuscriptListPresenter> presenterProvider;

    public static void injectPresenter(ManuscriptListFragment instance, Provider<ManuscriptListPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<ManuscriptListFragment> create(Provider<ManuscriptListPresenter> presenterProvider) {
        return new FragmentMembersInjector(presenterProvider);
    }

    public FragmentMembersInjector(Provider<ManuscriptListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ManuscriptListFragment instance) {
        // Null is rejected before the provider is asked, so no presenter is built for a missing
        // fragment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
