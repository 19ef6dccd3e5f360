/*
 * Carries the screen's view into the dependency graph: the constructor stores it, and provideView
 * returns that same reference on every call.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicDetailModule {
    private DynamicDetailContract.View view;

    public DynamicDetailModule(DynamicDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public DynamicDetailContract.View provideView(){
        return view;
    }
}
