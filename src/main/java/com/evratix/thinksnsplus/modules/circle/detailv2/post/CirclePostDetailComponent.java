/*
 * Declares a fragment-scoped graph that depends on AppComponent, adds ShareModule and
 * CirclePostDetailPresenterModule, and injects CirclePostDetailActivity.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.post;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import circle.postdetail.di.CirclePostDetailPresenterModule;
import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {ShareModule.class, CirclePostDetailPresenterModule.class})
public interface CirclePostDetailComponent extends InjectComponent<CirclePostDetailActivity> {
}
