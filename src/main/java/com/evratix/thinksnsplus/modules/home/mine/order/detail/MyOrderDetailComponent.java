/*
 * A fragment-scoped Dagger component that draws on the app-wide component and CertificateModel to
 * inject the order detail activity through InjectComponent.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = CertificateModel.class, dependencies = AppComponent.class)
public interface MyOrderDetailComponent extends InjectComponent<MyOrderDetailActivity>{
}
