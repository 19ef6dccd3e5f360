/*
 * Dagger component at fragment scope that injects PersonalVideoFragment, taking its objects from
 * PersonalVideoModule and the app-wide AppComponent it depends on.
 */
package com.evratix.thinksnsplus.modules.home.find.video;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

import personal.video.PersonalVideoFragment;
import personal.video.PersonalVideoModule;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = PersonalVideoModule.class)
public interface PersonalVideoComponent  extends InjectComponent<PersonalVideoFragment> {
}
