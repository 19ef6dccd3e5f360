/*
 * Supplies the MyOrderListContract.View given to its constructor. provideView returns that same
 * instance every time and does no null check of its own.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import dagger.Module;
import dagger.Provides;

@Module
public class MyOrderListModule {
    private final MyOrderListContract.View view;

    public MyOrderListModule(MyOrderListContract.View view) {
        this.view = view;
    }

    @Provides
    MyOrderListContract.View provideView(){
        return view;
    }
}
