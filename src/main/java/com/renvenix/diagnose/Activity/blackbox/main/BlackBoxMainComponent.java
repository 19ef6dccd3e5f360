/*
 * Declares the Dagger component for the black-box main screen, built on the app-wide component and
 * the black-box main module, under the fragment scope annotation.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

@dagger.Component(
	dependencies = AppComponent.class,
	modules = BlackBoxMainModule.class)
@FragmentScoped
public interface BlackBoxMainComponent  extends InjectComponent<BlackBoxMainActivity> {

}
