/*
 * Declares the Dagger component for the manuscript list fragment, with bindings from
 * ManuscriptListModule and shared objects from AppComponent.
 */
package com.evratix.thinksnsplus.modules.information.my_info;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * The inject method comes from InjectComponent.
 */
@FragmentScoped
@Component(modules = {ManuscriptListModule.class}, dependencies = {AppComponent.class})
public interface ManuscriptListComponent extends InjectComponent<ManuscriptListFragment> {
}
