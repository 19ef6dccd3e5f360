package com.evratix.thinksnsplus.modules.information.infomain.container;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/** Injects InfoActivity (InfoContainerComponentImpl.inject takes the activity as an Object). */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = InfoContainerModule.class)
public interface InfoContainerComponent extends InjectComponent<Object> {
}
