/*
 * Dagger component, fragment-scoped, that combines TopicListModule with AppComponent; it injects
 * TopicListPresenter through InjectComponent's method and TopicListFragment through its own.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = {TopicListModule.class}, dependencies = {AppComponent.class})
public interface TopicListComponent extends InjectComponent<TopicListPresenter> {
    void inject(TopicListFragment topicListFragment);
}
