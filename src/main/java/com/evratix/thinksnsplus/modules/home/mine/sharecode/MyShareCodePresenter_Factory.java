/*
 * Produces a new MyShareCodePresenter on every get(), with no caching. It constructs the presenter
 * with the view from viewProvider, then runs the members injector to fill its repository fields
 * before returning it.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyShareCodePresenter_Factory implements Factory<MyShareCodePresenter> {
    private final MembersInjector<MyShareCodePresenter> membersInjector;
    private final Provider<MyShareCodeContract.View> viewProvider;

    public MyShareCodePresenter_Factory(
            MembersInjector<MyShareCodePresenter> membersInjector,
            Provider<MyShareCodeContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public MyShareCodePresenter get() {
        // Construction happens before injection, so the presenter's constructor can use the view
        // but not the injected repositories. MembersInjectors.injectMembers returns the same
        // instance after injecting it.
        return MembersInjectors.injectMembers(
                membersInjector, new MyShareCodePresenter(viewProvider.get()));
    }

    public static Factory<MyShareCodePresenter> create(
            MembersInjector<MyShareCodePresenter> membersInjector,
            Provider<MyShareCodeContract.View> viewProvider) {
        return new MyShareCodePresenter_Factory(membersInjector, viewProvider);
    }
}
