/*
 * Hosts the question detail fragment. The launch extras become its arguments, and a Dagger
 * component from qa.questiondetail.di fills the activity, with the container fragment as the view.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.question;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppApplication;

import qa.questiondetail.di.QuestionDetailDaggerComponent;
import qa.questiondetail.di.QuestionDetailModule;
import qa.questiondetail.di.QuestionDetailPresenter;

/** 问题详情 (question detail): opened by CustomWEBActivity from an advert/route link with the question id in the extras. */
public class QuestionDetailActivity extends TSActivity<QuestionDetailPresenter, QuestionDetailFragment> {

    public static void startQuestionDetail(Context context, Long questionId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        // The fragment reads "question_id" both to load the question and to open the answer editor
        // for it, so the key must stay the same in all three places.
        intent.putExtra("question_id", questionId);
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        return QuestionDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // ShareModule gets this activity. The QuestionDetailModule passed as presenterModule gets
        // the container fragment as the view.
        QuestionDetailDaggerComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .presenterModule(new QuestionDetailModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
