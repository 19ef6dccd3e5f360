/*
 * Fragment-scoped Dagger component that injects MyFindPersonalPageActivity from
 * MyFindPersonalPagerModule and ShareModule, taking other bindings from AppComponent.
 */
package com.evratix.thinksnsplus.modules.home.find;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import app.home.find.di.MyFindPersonalPagerModule;

import dagger.Component;

@FragmentScoped
@Component(modules = {MyFindPersonalPagerModule.class, ShareModule.class}, dependencies = AppComponent.class)
public interface MyFindPersonalPagerComponent extends InjectComponent<MyFindPersonalPageActivity> {
}
