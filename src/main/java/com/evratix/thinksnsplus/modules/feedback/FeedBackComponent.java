package com.evratix.thinksnsplus.modules.feedback;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Injects the feedback screen with its presenter.
 */
@FragmentScoped
@Component(modules = FeedBackViewModule.class, dependencies = AppComponent.class)
public interface FeedBackComponent extends InjectComponent<FeedBackActivity> {
}
