/*
 * Holds the view given to its constructor and returns that same view from provideView, for Dagger
 * to pass to the presenter.
 */
package com.evratix.thinksnsplus.modules.home.find;

import dagger.Module;
import dagger.Provides;

@Module
public class MyFindPersonalPagerModule {

    private MyFindPersonalPagerContract.View view;


    public MyFindPersonalPagerModule(MyFindPersonalPagerContract.View view) {

        this.view = view;
    }

    @Provides
    public MyFindPersonalPagerContract.View provideView() {
        return view;
    }


}
