/*
 * Keeps the topic-detail view passed to its constructor and provides that same instance wherever
 * TopicDetailContract.View is needed.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class TopicDetailModule {
    private final TopicDetailContract.View view;

    public TopicDetailModule(TopicDetailContract.View view) {
        this.view = view;
    }

    @Provides
    TopicDetailContract.View provideView() {
        return view;
    }
}
