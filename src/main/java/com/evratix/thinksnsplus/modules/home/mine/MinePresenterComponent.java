/*
 * Dagger component, scoped per fragment, that uses AppComponent and DriverMineModule to inject a
 * MineFragment's dependencies.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = {AppComponent.class}, modules = DriverMineModule.class)
public interface MinePresenterComponent extends InjectComponent<MineFragment> {

}
