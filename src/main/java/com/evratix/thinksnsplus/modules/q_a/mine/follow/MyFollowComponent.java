/*
 * Declares the fragment-scoped Dagger component for the follow screen, built from MyFollowModule
 * on top of AppComponent, whose one job is injecting a MyFollowFragment.
 */
package com.evratix.thinksnsplus.modules.q_a.mine.follow;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = MyFollowModule.class, dependencies = AppComponent.class)
public interface MyFollowComponent extends InjectComponent<MyFollowFragment> {

}
