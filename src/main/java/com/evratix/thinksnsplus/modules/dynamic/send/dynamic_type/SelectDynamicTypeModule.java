/*
 * Supplies the presenter's view. The activity passes its fragment in, and provideView returns that
 * same reference unchecked, so a null is caught only by SelectDynamicTypeViewFactory.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectDynamicTypeModule {
    private SelectDynamicTypeContract.View view;

    public SelectDynamicTypeModule(SelectDynamicTypeContract.View view) {
        this.view = view;
    }

    @Provides
    public SelectDynamicTypeContract.View provideView() {
        return this.view;
    }

}
