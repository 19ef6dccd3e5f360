/*
 * Dagger component that injects ExpertSearchActivity from ExpertSearchModule and the bindings
 * AppComponent exposes, under the fragment scope.
 */
package com.evratix.thinksnsplus.modules.q_a.reward.expert_search;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ExpertSearchModule.class)
public interface ExpertSearchComponent extends InjectComponent<ExpertSearchActivity> {

}
