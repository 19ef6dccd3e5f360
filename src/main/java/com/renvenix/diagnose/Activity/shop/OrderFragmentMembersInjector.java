/*
 * Puts a RemoteRepository into the orderService field of an OrderFragment. The constructor or
 * create stores a provider. Then injectMembers or injectOrderFragment calls get on that provider
 * once per call and assigns the result.
 */
package com.renvenix.diagnose.activity.shop;

import javax.inject.Provider;

import com.renvenix.data.api2.RemoteRepository;

import dagger.MembersInjector;

public final class OrderFragmentMembersInjector implements MembersInjector {
    private static final boolean $assertionsOff;
    private final Provider<RemoteRepository> dataProvider;

    @Override
    public void injectMembers(Object obj) {
        injectOrderFragment((OrderFragment) obj);
    }

    static {

        $assertionsOff = true;
    }

    public OrderFragmentMembersInjector(Provider<RemoteRepository> dataProvider) {
        // The static block sets $assertionsOff to true, so this test always passes and the
        // provider is stored without a null check. The AssertionError line runs only if that flag
        // is false.
        if ($assertionsOff || dataProvider != null) {
            this.dataProvider = dataProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<OrderFragment> create(Provider<RemoteRepository> dataProvider) {
        return new OrderFragmentMembersInjector(dataProvider);
    }

    public void injectOrderFragment(OrderFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.orderService = this.dataProvider.get();
    }

    public static void injectDataField(OrderFragment instance, Provider<RemoteRepository> dataProvider) {
        instance.orderService = dataProvider.get();
    }
}
