/*
 * Builds MyOrderDetailPresenter objects for Dagger. The view from presenterProvider goes to the
 * constructor, and membersInjector then fills the new object's injected fields. Each get() call
 * builds a fresh presenter, and nothing is cached.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOrderDetailPresenter_Factory implements Factory<MyOrderDetailPresenter> {
    @Override
    public MyOrderDetailPresenter get() {
        return newInstance();
    }
    private final MembersInjector<MyOrderDetailPresenter>
            membersInjector;
    private final Provider<MyOrderDetailContract.View> presenterProvider;

    public MyOrderDetailPresenter_Factory(
            MembersInjector<MyOrderDetailPresenter> membersInjector,
            Provider<MyOrderDetailContract.View> presenterProvider) {
        // These checks run only when Java assertions are enabled. Without them, a null provider is
        // accepted here and fails later in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The order matters: the constructor runs first, then injectMembers sets payRepository and the
     * base presenter fields. Only after that can the returned presenter make requests.
     */
    public MyOrderDetailPresenter newInstance() {
         return MembersInjectors
        .injectMembers(membersInjector, new MyOrderDetailPresenter(presenterProvider.get()));
  }

    public static Factory<MyOrderDetailPresenter>
    create(
            MembersInjector<MyOrderDetailPresenter> membersInjector,
            Provider<MyOrderDetailContract.View> presenterProvider) {
         return new MyOrderDetailPresenter_Factory(membersInjector, presenterProvider);
         }

}
