/*
 * Opens the question editor in answer mode: the extras carry a question id, and the inherited
 * fragment reads it to switch to writing an answer.
 */
package com.evratix.thinksnsplus.modules.q_a.answer;

import android.content.Context;
import android.content.Intent;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.q_a.publish.detail.DaggerEditeQuestionDetailComponent;
import com.evratix.thinksnsplus.modules.q_a.publish.detail.EditeQuestionDetailActivity;
import com.evratix.thinksnsplus.modules.q_a.publish.detail.EditeQuestionDetailModule;

/** Answers a question: the question editor's page given the question's id (DaggerEditeQuestionDetailComponent injects both). */
public class EditeAnswerDetailActivity extends EditeQuestionDetailActivity {

    public static void startActivity(Context context, Long questionId) {
        Intent intent = new Intent(context, EditeAnswerDetailActivity.class);
        // The key must be "question_id": EditeQuestionDetailFragment treats its presence as answer
        // mode and publishes the answer against that id.
        intent.putExtra("question_id", questionId);
        context.startActivity(intent);
    }

    /**
     * Overridden so that inject is called with this class's static type. That picks the
     * component's EditeAnswerDetailActivity overload rather than the one for the parent activity.
     */
    @Override
    protected void componentInject() {
        DaggerEditeQuestionDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .editeQuestionDetailModule(new EditeQuestionDetailModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
