/*
 * Holds the view passed to the constructor and supplies it as MyOrderDetailMiniContract.View; a
 * null is only caught when the view factory reads it.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class MyOrderDetailMiniModule {
    private final MyOrderDetailMiniContract.View view;

    public MyOrderDetailMiniModule(MyOrderDetailMiniContract.View view) {
        this.view = view;
    }

    @Provides
    MyOrderDetailMiniContract.View provideView() {
        return view;
    }
}
