/*
 * Dagger component in fragment scope that injects MyOrderListFragment, taking app-wide bindings
 * from AppComponent and screen bindings from MyOrderListModule.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MyOrderListModule.class)
public interface MyOrderListComponent extends InjectComponent<MyOrderListFragment> {

}
