/*
 * Binds the like-list view so the presenter can be built around it.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import dagger.Module;
import dagger.Provides;

/** Supplies the like-list view (the screen's fragment). */
@Module
public class DigListModule {
    /**
     * The fragment passed in, returned by every provideView call.
     */
    private final DigListContract.View view;

    public DigListModule(DigListContract.View view) {
        this.view = view;
    }

    @Provides
    DigListContract.View provideView() {
        return view;
    }
}
