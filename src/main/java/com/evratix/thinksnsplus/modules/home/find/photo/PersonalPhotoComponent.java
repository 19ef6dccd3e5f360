/*
 * Fragment-scoped Dagger component that injects PersonalPhotoFragment using PersonalPhotoModule,
 * with other bindings supplied by AppComponent.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import personal.photo.PersonalPhotoFragment;
import personal.photo.PersonalPhotoModule;

@FragmentScoped
@dagger.Component(modules = PersonalPhotoModule.class, dependencies = AppComponent.class)
public interface PersonalPhotoComponent extends InjectComponent<PersonalPhotoFragment> {
}
