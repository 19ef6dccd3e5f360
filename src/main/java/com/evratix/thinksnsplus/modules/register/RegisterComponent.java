/*
 * Declares the Dagger component that injects RegisterActivity, combining RegisterModule with
 * bindings exposed by the app-wide AppComponent, under fragment scope.
 */
package com.evratix.thinksnsplus.modules.register;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = RegisterModule.class,dependencies = AppComponent.class)
public interface RegisterComponent extends InjectComponent<RegisterActivity> {
}
