package com.evratix.thinksnsplus.modules.home.acceleration.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListFragment;
import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListModule;

import dagger.Component;

/**
 * Dagger component scoped to one fragment, taking shared bindings from AppComponent and the list
 * bindings from AccelerationListModule.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class,modules = {AccelerationListModule.class})
public interface AccelerationListModuleComponent extends InjectComponent<AccelerationListFragment> {
}
