/*
 * Declares the fragment-scoped component that injects QATopicListFragment, built from
 * QATopicListModule plus what AppComponent exposes.
 */
package com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = QATopicListModule.class, dependencies = AppComponent.class)
public interface QATopicListComponent extends InjectComponent<QATopicListFragment> {

}
