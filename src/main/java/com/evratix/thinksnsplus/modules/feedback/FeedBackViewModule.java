package com.evratix.thinksnsplus.modules.feedback;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the feedback screen's fragment to its presenter as the contract view.
 */
@Module
public class FeedBackViewModule {
    private final FeedBackContract.View view;

    public FeedBackViewModule(FeedBackContract.View view) {
        this.view = view;
    }

    @Provides
    FeedBackContract.View provideView() {
        return view;
    }
}
