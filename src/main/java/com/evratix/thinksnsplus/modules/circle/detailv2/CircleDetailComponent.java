/*
 * Dagger component with fragment scope that builds on AppComponent plus CircleDetailModule and
 * ShareModule, and injects CircleDetailActivity and both CircleDetailFragment and
 * CircleDetailBaseFragment instances.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {CircleDetailModule.class, ShareModule.class})
public interface CircleDetailComponent extends InjectComponent<CircleDetailActivity> {

    void inject(CircleDetailFragment circleDetailFragment);

    void inject(CircleDetailBaseFragment circleDetailBaseFragment);

}
