/*
 * Binds the circle page view so the presenter can be built around it.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleDetailModule {
    private final CircleDetailContract.View view;

    public CircleDetailModule(CircleDetailContract.View view) {
        this.view = view;
    }

    /**
     * Returns the fragment passed to the constructor.
     */
    @Provides
    public CircleDetailContract.View provideView() {
        return view;
    }
}
