/*
 * Dagger module that wraps one view instance. Each call to provideView returns that same screen to
 * the graph.
 */
package com.evratix.thinksnsplus.modules.topic.search;

import dagger.Module;
import dagger.Provides;

/** Supplies the topic search list view. */
@Module
public class SearchTopicModule {
    private final SearchTopicContract.View view;

    public SearchTopicModule(SearchTopicContract.View view) {
        this.view = view;
    }

    @Provides
    SearchTopicContract.View provideView() {
        return view;
    }
}
