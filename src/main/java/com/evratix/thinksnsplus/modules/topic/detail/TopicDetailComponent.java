/*
 * Declares the FragmentScoped component that injects TopicDetailActivity, depending on
 * AppComponent and using ShareModule and TopicDetailModule; DaggerTopicDetailComponent implements
 * it.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(
        dependencies = AppComponent.class, modules = {ShareModule.class, TopicDetailModule
        .class}
)
public interface TopicDetailComponent extends InjectComponent<TopicDetailActivity> {
}
