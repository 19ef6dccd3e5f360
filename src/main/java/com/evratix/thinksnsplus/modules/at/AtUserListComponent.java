package com.evratix.thinksnsplus.modules.at;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/** The at-user screen's graph on AppComponent; it injects AtUserActivity. */
@FragmentScoped
@Component(modules = AtUserModule.class, dependencies = AppComponent.class)
public interface AtUserListComponent extends InjectComponent<AtUserActivity> {
}
