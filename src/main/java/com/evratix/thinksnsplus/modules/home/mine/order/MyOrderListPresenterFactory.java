/*
 * Creates MyOrderListPresenter instances: get constructs a presenter with the view from
 * viewProvider, then runs the members injector on it, so orderDataSource and the base fields are
 * filled before the presenter is returned.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOrderListPresenterFactory implements Factory<MyOrderListPresenter> {
    private static final boolean assertionsOff;
    private final MembersInjector<MyOrderListPresenter> membersInjector;
    private final Provider<MyOrderListContract.View> viewProvider;

    static {
        assertionsOff = true;
    }

    public MyOrderListPresenterFactory(MembersInjector<MyOrderListPresenter> membersInjector, Provider<MyOrderListContract.View> viewProvider) {

        // Because assertionsOff is true, these null checks never throw and both arguments are
        // stored as given.
        if (!assertionsOff && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
            if (!assertionsOff && viewProvider == null) {
                throw new AssertionError();
            } else {
                this.viewProvider = viewProvider;
            }
        }
    }

    @Override
    public MyOrderListPresenter get() {
        // The view provider is asked once per get(), and each call builds and injects a separate
        // presenter object.
        return MembersInjectors.injectMembers(this.membersInjector, new MyOrderListPresenter(this.viewProvider.get()));
    }

    public static Factory<MyOrderListPresenter> create(MembersInjector<MyOrderListPresenter> membersInjector, Provider<MyOrderListContract.View> viewProvider) {

        return new MyOrderListPresenterFactory(membersInjector, viewProvider);
    }
}
