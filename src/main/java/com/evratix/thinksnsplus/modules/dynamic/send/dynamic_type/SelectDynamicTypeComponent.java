/*
 * Declares a fragment-scoped component that combines SelectDynamicTypeModule with what
 * AppComponent exposes; its inject method, inherited from InjectComponent, takes a
 * SelectDynamicTypeActivity.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = SelectDynamicTypeModule.class,
        dependencies = AppComponent.class)
public interface SelectDynamicTypeComponent extends InjectComponent<SelectDynamicTypeActivity> {

}
