package com.evratix.thinksnsplus.modules.topic.search;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.search.list.SearchTopicListFragment;

import dagger.Component;

/** The topic search graph on AppComponent: the screen and its list fragment. */
@FragmentScoped
@Component(modules = SearchTopicModule.class, dependencies = AppComponent.class)
public interface SearchTopicComponent {
    void inject(SearchTopicActivity activity);

    void inject(SearchTopicListFragment fragment);
}
