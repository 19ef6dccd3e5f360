/*
 * Dagger module that exposes the view given to its constructor, the fragment in onCreate, as
 * SnContract.View2.
 */
package com.renvenix.diagnose.activity.serialnumber;

import dagger.Module;
import dagger.Provides;

@Module
public class SnListModule {

    private final SnContract.View2 view;

    public SnListModule(SnContract.View2 view) {
        this.view = view;
    }

    @Provides
    SnContract.View2 provideView() {
        return view;
    }

}
