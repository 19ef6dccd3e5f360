/*
 * Declares a fragment-scoped Dagger component for the mini order-detail activity. It takes its
 * view from MyOrderDetailMiniModule and its shared services from AppComponent, and gets its inject
 * method from InjectComponent.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

@FragmentScoped
@dagger.Component(
        modules = {MyOrderDetailMiniModule.class},
        dependencies = {AppComponent.class}
)
public interface MyOrderDetailMiniComponent extends InjectComponent<MyOrderDetailMiniActivity> {
}
