/*
 * Declares a fragment-scoped Dagger component that depends on AppComponent, takes its bindings
 * from MyCodePresenterModule and ShareModule, and extends InjectComponent typed to MyCodeActivity.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import app.mycode.di.MyCodePresenterModule;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {MyCodePresenterModule.class, ShareModule.class})
public interface MyCodeComponent extends InjectComponent<MyCodeActivity> {
}
