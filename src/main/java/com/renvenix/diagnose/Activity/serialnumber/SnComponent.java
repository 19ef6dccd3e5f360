/*
 * Declares the fragment-scoped component that takes SnListModule, depends on AppComponent and
 * injects SnListFragment through InjectComponent.
 */
package com.renvenix.diagnose.activity.serialnumber;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = SnListModule.class,
    dependencies = AppComponent.class)
public interface SnComponent
    extends InjectComponent<SnListFragment> {
}
