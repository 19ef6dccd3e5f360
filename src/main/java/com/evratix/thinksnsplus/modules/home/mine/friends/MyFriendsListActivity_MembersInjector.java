/*
 * Supplies MyFriendsListActivity with its presenter. injectMembers routes to injectActivity, which
 * rejects a null activity. It then hands the stored provider, not a resolved value, to
 * BaseActivity_MembersInjector.injectMPresenter. With the DoubleCheck provider built by
 * DaggerMyFriendsListComponent, every activity injected through one component shares the same
 * presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFriendsListActivity_MembersInjector implements MembersInjector<MyFriendsListActivity> {
    private static final boolean assertionsDisabled;
    private final Provider<MyFriendsListPresenter> presenterProvider;

    @Override
    public void injectMembers(MyFriendsListActivity instance) {
        injectActivity(instance);
    }

    public MyFriendsListActivity_MembersInjector(Provider<MyFriendsListPresenter> presenterProvider) {
        // assertionsDisabled is true, so this never throws; a null provider is only detected once
        // something tries to use it.
        if (!assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyFriendsListActivity> create(Provider<MyFriendsListPresenter> presenterProvider) {
        return new MyFriendsListActivity_MembersInjector(presenterProvider);
    }

    public void injectActivity(MyFriendsListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on, so the presenter is obtained inside the base-activity
        // helper rather than in this class.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }

    static {
        assertionsDisabled = true;
    }
}
