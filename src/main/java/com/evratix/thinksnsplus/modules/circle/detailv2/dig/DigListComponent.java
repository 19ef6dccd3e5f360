package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/** The like-list screen's graph on AppComponent; it injects DigListActivity. */
@FragmentScoped
@Component(modules = DigListModule.class, dependencies = AppComponent.class)
public interface DigListComponent extends InjectComponent<DigListActivity> {
}
