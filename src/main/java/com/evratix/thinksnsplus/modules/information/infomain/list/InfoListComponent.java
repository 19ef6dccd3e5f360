/*
 * Declares the fragment-scoped injection component for the news list, built on AppComponent, with
 * InfoListModule supplying the view.
 */
package com.evratix.thinksnsplus.modules.information.infomain.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = InfoListModule.class)
public interface InfoListComponent extends InjectComponent<InfoListFragment> {
}
