/*
 * Dagger component at fragment scope that injects PersonalDynamicFragment, taking its objects from
 * PersonalDynamicModule, ShareModule and the app-wide AppComponent it depends on.
 */
package com.evratix.thinksnsplus.modules.home.find.prsonal;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

import personal.dynamic.PersonalDynamicFragment;
import personal.dynamic.PersonalDynamicModule;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {PersonalDynamicModule.class, ShareModule.class})
public interface PersonalDynamicComponent  extends InjectComponent<PersonalDynamicFragment> {
}
