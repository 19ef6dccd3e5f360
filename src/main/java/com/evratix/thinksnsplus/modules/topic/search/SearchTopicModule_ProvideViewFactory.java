/*
 * Exposes SearchTopicModule.provideView as a Dagger Factory, so the view reaches the presenter
 * factory, and turns a null view into an immediate failure.
 */
package com.evratix.thinksnsplus.modules.topic.search;

import dagger.internal.Factory;

public final class SearchTopicModule_ProvideViewFactory implements Factory<SearchTopicContract.View> {
    private final SearchTopicModule module;

    public SearchTopicModule_ProvideViewFactory(SearchTopicModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<SearchTopicContract.View> create(SearchTopicModule module) {
        return new SearchTopicModule_ProvideViewFactory(module);
    }

    @Override
    public SearchTopicContract.View get() {
        // Calls the module on every get(), with no caching in this class.
        SearchTopicContract.View provided = module.provideView();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Direct call with no null check, unlike get().
     */
    public static SearchTopicContract.View proxyProvideView(SearchTopicModule instance) {
        return instance.provideView();
    }
}
