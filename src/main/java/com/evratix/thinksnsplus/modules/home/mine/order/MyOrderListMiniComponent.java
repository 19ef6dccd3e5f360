/*
 * Same wiring as MyOrderListComponent but for MyOrderListMiniFragment, with bindings from
 * MyOrderListMiniModule and AppComponent in fragment scope.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MyOrderListMiniModule.class)
public interface MyOrderListMiniComponent extends InjectComponent<MyOrderListMiniFragment> {

}
