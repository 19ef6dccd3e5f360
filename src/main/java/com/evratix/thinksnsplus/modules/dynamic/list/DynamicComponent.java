/*
 * Declares a fragment-scoped Dagger component that takes shared bindings from AppComponent and
 * adds ShareModule and DynamicViewModule to inject a DynamicFragment.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,
    modules = {ShareModule.class, DynamicViewModule.class})
public interface DynamicComponent extends InjectComponent<DynamicFragment> {

}
