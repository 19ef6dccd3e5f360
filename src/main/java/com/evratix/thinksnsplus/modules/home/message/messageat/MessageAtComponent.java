/*
 * Dagger component, scoped per fragment, that injects MessageAtActivity from MessageAtModule plus
 * whatever AppComponent exposes.
 */
package com.evratix.thinksnsplus.modules.home.message.messageat;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageAtModule.class)
public interface MessageAtComponent extends InjectComponent<MessageAtActivity>{

}
