/*
 * Passes the view given to its constructor into the dependency graph; provideView returns that
 * same object every time it is requested.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import dagger.Module;
import dagger.Provides;

@Module
public class MyOrderListMiniModule {
    private final MyOrderListMiniContract.View view;

    public MyOrderListMiniModule(MyOrderListMiniContract.View view) {
        this.view = view;
    }

    @Provides
    MyOrderListMiniContract.View provideView() {
        return view;
    }
}
