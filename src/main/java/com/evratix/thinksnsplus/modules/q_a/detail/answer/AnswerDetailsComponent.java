/*
 * Dagger component for the answer detail page, scoped per fragment. It takes app-wide bindings
 * from AppComponent and adds the share and view bindings from its two modules.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {ShareModule.class, AnswerDetailsModule.class})
public interface AnswerDetailsComponent extends InjectComponent<AnswerDetailsActivity> {
}
