/*
 * Holds the view given to the constructor and supplies it as MyOrderDetailContract.View; a null
 * view is accepted here without a check.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class MyOrderDetailModule {
    private final MyOrderDetailContract.View view;

    public MyOrderDetailModule(MyOrderDetailContract.View view) {
        this.view = view;
    }

    @Provides
    MyOrderDetailContract.View provideView() {
        return view;
    }
}
