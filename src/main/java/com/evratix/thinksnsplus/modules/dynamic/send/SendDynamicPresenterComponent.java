/*
 * A fragment-scoped Dagger component that installs SendDynamicModule, takes dependencies from
 * AppComponent, and is typed on SendDynamicActivity through InjectComponent.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = SendDynamicModule.class, dependencies = AppComponent.class)
public interface SendDynamicPresenterComponent extends InjectComponent<SendDynamicActivity>{
}
