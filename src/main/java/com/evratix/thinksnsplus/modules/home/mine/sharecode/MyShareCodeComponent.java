/*
 * Fragment-scoped component that injects MyShareCodeFragment from MyShareCodeModule and the
 * objects the AppComponent exposes.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = MyShareCodeModule.class, dependencies = AppComponent.class)
public interface MyShareCodeComponent extends InjectComponent<MyShareCodeFragment> {
}
