/*
 * Dagger component for the email-code registration screen: it takes shared bindings from
 * AppComponent, adds those of RegisterEmailCodeModule, and injects RegisterEmailCodeActivity under
 * fragment scope.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import com.evratix.thinksnsplus.modules.register2.emailcode.RegisterEmailCodeModule;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RegisterEmailCodeModule.class)
public interface RegisterEmailCodeComponent extends InjectComponent<RegisterEmailCodeActivity> {
}
