/*
 * Declares the fragment-scoped component that injects DriverMineFragment from DriverMineModule and
 * the app-wide AppComponent; DaggerDriverMinePresenterComponent implements it.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;
import com.evratix.thinksnsplus.modules.home.mine.DriverMineFragment;
import com.evratix.thinksnsplus.modules.home.mine.DriverMineModule;

import dagger.Component;

@FragmentScoped
@Component(modules = DriverMineModule.class, dependencies = AppComponent.class)
public interface DriverMinePresenterComponent extends InjectComponent<DriverMineFragment> {
}
