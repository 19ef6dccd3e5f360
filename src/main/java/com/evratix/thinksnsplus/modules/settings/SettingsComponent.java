/*
 * Dagger component, scoped per fragment, that builds SettingsActivity's dependencies from
 * SettingsModule plus whatever AppComponent exposes, and injects them into it.
 */
package com.evratix.thinksnsplus.modules.settings;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import app.settings.SettingsModule;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SettingsModule.class)
public interface SettingsComponent extends InjectComponent<SettingsActivity> {
}
