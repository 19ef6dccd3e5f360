/*
 * Dagger component for the question editor, scoped per fragment. Its two inject methods let both
 * the question editor and the answer activity that extends it be filled from
 * EditeQuestionDetailModule.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.q_a.answer.EditeAnswerDetailActivity;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = EditeQuestionDetailModule.class)
public interface EditeQuestionDetailComponent {
    void inject(EditeQuestionDetailActivity activity);

    void inject(EditeAnswerDetailActivity activity);
}
