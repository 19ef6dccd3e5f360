/*
 * Declares a fragment-scoped Dagger component that combines AppComponent's bindings with
 * MineModule and, through InjectComponent, targets NewMineFragment.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import app.mine.di.MineModule;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface NewMinePresenterComponent extends InjectComponent<NewMineFragment> {
}
