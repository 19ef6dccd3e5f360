/*
 * Keeps the topic-list view passed to its constructor and provides that same instance wherever
 * TopicListContract.View is needed.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import dagger.Module;
import dagger.Provides;

@Module
public class TopicListModule {
    private final TopicListContract.View view;

    public TopicListModule(TopicListContract.View view) {
        this.view = view;
    }

    @Provides
    public TopicListContract.View provideView() {
        return view;
    }
}
