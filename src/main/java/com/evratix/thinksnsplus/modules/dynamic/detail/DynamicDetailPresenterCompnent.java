/*
 * Fragment-scoped Dagger component that depends on AppComponent, uses the share and detail
 * modules, and injects a DynamicDetailActivity through InjectComponent.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {ShareModule.class, DynamicDetailModule.class})
public interface DynamicDetailPresenterCompnent extends InjectComponent<DynamicDetailActivity> {
}
