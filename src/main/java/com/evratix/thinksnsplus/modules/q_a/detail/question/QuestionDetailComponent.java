/*
 * Dagger component for the question detail page, scoped per fragment. It takes app bindings from
 * AppComponent and adds the share bindings and QuestionDetailModule from qa.questiondetail.di.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.question;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;
import qa.questiondetail.di.QuestionDetailModule;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {ShareModule.class, QuestionDetailModule.class})
public interface QuestionDetailComponent extends InjectComponent<QuestionDetailActivity> {
}
