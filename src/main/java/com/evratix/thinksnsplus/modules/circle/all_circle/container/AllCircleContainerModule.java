/*
 * Holds the container view passed in by the caller and returns that same object whenever
 * AllCircleContainerContract.View is requested.
 */
package com.evratix.thinksnsplus.modules.circle.all_circle.container;

import dagger.Module;
import dagger.Provides;

@Module
public class AllCircleContainerModule {
    AllCircleContainerContract.View view ;
    public AllCircleContainerModule(AllCircleContainerContract.View view) {
        this.view = view;
    }

    @Provides
    AllCircleContainerContract.View provideView(){
        return  view ;
    }
}
